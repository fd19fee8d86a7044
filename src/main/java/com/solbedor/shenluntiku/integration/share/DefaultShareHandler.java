/*
 * Implements the share callback. It routes a ShareInfo to the WeChat or QQ helper according to the
 * chosen ShareType, and it ignores favorite changes.
 */
package com.solbedor.shenluntiku.integration.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.blankj.utilcode.util.Utils;
import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.integration.share2.QqShareHelper;
import com.solbedor.shenluntiku.wxapi.WeChatManager;

/**
 * 默认的分享处理器，微信朋友圈，微信，自定义按钮可以参考这个写
 */

public class DefaultShareHandler implements ShareListener {
    @Override
    public void share(Context context, ShareType shareType, ShareInfo shareInfo) {
        String title = shareInfo.getTitle();
        // A null or blank title falls back to the app name string. For example, "  " trims to
        // empty and is replaced, so the target never gets an empty title.
        if (title == null || title.trim().isEmpty())
            title = context.getResources().getString(R.string.app_new_name);
        if (shareType == ShareType.WX) {
            Bitmap thumb = BitmapFactory.decodeResource(Utils.getApp().getResources(), R.mipmap.icon_launcher);
            // Both WeChat branches decode the launcher icon as the thumbnail. They differ only in
            // the last argument: 0 for WX, 1 for MOMENTS. A COPY type matches no branch and does
            // nothing.
            WeChatManager.getInstance().shareWebpage(shareInfo.getUrl(), title, shareInfo.getDescription(), thumb, 0);
        } else if (shareType == ShareType.MOMENTS) {
            Bitmap thumb = BitmapFactory.decodeResource(Utils.getApp().getResources(), R.mipmap.icon_launcher);
            WeChatManager.getInstance().shareWebpage(shareInfo.getUrl(), title, shareInfo.getDescription(), thumb, 1);
        } else if (shareType == ShareType.QQ) {
            QqShareHelper.getInstance().shareToQq(context, shareInfo.getUrl(), title,
                    shareInfo.getDescription(), shareInfo.getImageUrl());
        }

    }

    @Override
    public void onFavoriteChanged(boolean favorite) {

    }
}
