/*
 * Shares links to QQ through the Tencent SDK. initTencent creates one shared Tencent instance for
 * the given app id. shareToQq builds the share Bundle and launches the share from an Activity, and
 * ShareListener reports the outcome as toasts. The hosting activity forwards its onActivityResult
 * here for the SDK. initTencent must run before shareToQq, which uses the instance directly.
 */
package com.solbedor.shenluntiku.integration.share2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.List;

import me.garrevex.man.integration.EventManager;
import me.garrevex.man.util.ToastUtils;

public class QqShareHelper {

    private static QqShareHelper instance = null;

    private Tencent tencent;


    private QqShareHelper() {

    }

    public static synchronized QqShareHelper getInstance() {
        if (null == instance) {
            instance = new QqShareHelper();
        }
        return instance;
    }

    public void initTencent(Context context,String qqShareId) {
        // A later call with a different id keeps the first instance.
        if (null == tencent) {
            tencent = Tencent.createInstance(qqShareId,context);
        }

    }

    /**
     * The context must be an Activity because of the cast below; a null or empty icon falls back
     * to a fixed default image address.
     */
    public void shareToQq(Context context, String url, String title, String desc,String icon) {

        Bundle bundle = new Bundle();
        bundle.putInt("req_type", 1);
        bundle.putString("title", title);
        bundle.putString("summary", desc);
        bundle.putString("targetUrl", url);
        if (!TextUtils.isEmpty(icon)) {
            bundle.putString("imageUrl", icon);
        }else{
            bundle.putString("imageUrl", "http://cdn.example/shenlun_picture/108@2x.png");
        }

        bundle.putInt("cflag", 2);
        tencent.shareToQQ((Activity) context, bundle, new ShareListener());

    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Skipped until initTencent has created the instance.
        if (tencent != null) {
            Tencent.onActivityResultData(requestCode, resultCode, data, null);
        }

    }

    /**
     * Scans every installed package for either QQ package name, ignoring case, and returns at the
     * first match; a null or empty list gives false.
     */
    public boolean isQqInstalled(Context context) {
        boolean hasInstalled = false;
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> pinfo = pm.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equalsIgnoreCase("com.tencent.qqlite") || pn.equalsIgnoreCase("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return hasInstalled;
    }

    /**
     * On success it also posts event 8040 through EventManager; on error it logs the SDK's code,
     * message and detail; cancel only shows a toast.
     */
    private class ShareListener implements IUiListener {
        @Override
        public void onComplete(Object response) {
            ToastUtils.show("分享成功");
            EventManager.getInstance().post(8040);

        }

        @Override
        public void onError(UiError error) {
            ToastUtils.show("分享失败");
            Log.e(QqShareHelper.class.getSimpleName(), "onError:code:" + error.errorCode + ", msg:" + error.errorMessage + ", detail:" + error.errorDetail);

        }

        @Override
        public void onCancel() {
            ToastUtils.show("取消分享");
        }
    }



}
