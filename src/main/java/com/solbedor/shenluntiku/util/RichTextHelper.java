/*
 * Renders HTML into a TextView through the RichText library and connects its links and images to
 * the app's screens. Both loadRichText overloads build the same chain: a grey placeholder drawable
 * for images, link taps and long presses that start the intent WebViewActivityAutoBundle builds
 * for the URL, and image taps that open a preview of every image. Data URLs are recognised and
 * unpacked with the shared base64Pattern through isBase64Image and extractBase64. init prepares
 * RichText's cache directory from a Context.
 */
package com.solbedor.shenluntiku.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.common.mvp.view.activity.WebViewActivityAutoBundle;
import com.previewlibrary.enitity.IThumbViewInfo;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.callback.OnUrlLongClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RichTextHelper {
    /**
     * Anchored at the start of the input, the pattern matches "data:image/", then a lazy run of
     * word characters, then ";", then the shortest text up to the first "base64,". Group 1 takes
     * the rest of the line. For "data:image/png;base64,AAAA", group 1 is "AAAA", and an http URL
     * does not match.
     */
    private static final Pattern base64Pattern = Pattern.compile("^data:image/\\w+?;.*?base64,(.*)");

    /**
     * @param activity    当前的Activity
     * @param content     富文本内容
     * @param imageTarget 显示富文本的TextView，同时用于获取图片在屏幕的位置。
     */
    public static RichText loadRichText(final Activity activity, String content, final TextView imageTarget) {
        // A null content is replaced by an empty string before it reaches fromHtml.
        content = content == null ? "" : content;
        // into(imageTarget) ends the chain: it renders into the TextView and returns the RichText
        // that goes back to the caller, with the listeners below attached.
        return RichText
                .fromHtml(content)
                .placeHolder((imageHolder, compoundDrawable, richTextConfig) -> Utils.getApp().getResources().getDrawable(R.drawable.bg_default_grey))
                .urlClick((com.zzhoujay.richtext.callback.OnUrlClickListener) url -> {
                    activity.startActivity(WebViewActivityAutoBundle.builder(url).createIntent(activity));
                    return true;
                })
                .urlLongClick((OnUrlLongClickListener) url -> {
                    activity.startActivity(WebViewActivityAutoBundle.builder(url).createIntent(activity));
                    return true;
                })
                .imageClick((imageUrls, position) -> {

                    //图片list 大图浏览列表
                    List<IThumbViewInfo> thumbViewInfoList = new ArrayList<>();
                    // The visible rectangle of the whole TextView is taken once per tap and shared
                    // by every entry. Each preview therefore starts from the TextView's bounds,
                    // not from its own image's position.
                    android.graphics.Rect bounds = new Rect();
                    imageTarget.getGlobalVisibleRect(bounds);
                    //添加到图片信息集合
                    for (String url : imageUrls) {
                        // For example, "data:image/png;base64,AAAA" becomes "base64:AAAA", while
                        // other URLs pass through unchanged.
                        if (isBase64Image(url)) {
                            // For data URLs the base64 payload is passed with a "base64:" marker
                            // in place of the data: prefix.
                            ImagePreview.ThumbViewInfo info = new ImagePreview.ThumbViewInfo("base64:"+extractBase64(url),bounds);
                            thumbViewInfoList.add(info);
                        } else {
                            ImagePreview.ThumbViewInfo info = new ImagePreview.ThumbViewInfo(url,bounds);
                            thumbViewInfoList.add(info);
                        }

                    }
                    // The list holds one entry per URL in imageUrls order, so the tapped position
                    // indexes it directly.
                    ImagePreview.previewFromActivity(activity, thumbViewInfoList, position);

                })
                .into(imageTarget);
    }

    /**
     * @param fragment    当前的Fragment
     * @param content     富文本内容
     * @param imageTarget 显示富文本的TextView，同时用于获取图片在屏幕的位置。
     */
    public static RichText loadRichText(final Fragment fragment, String content, final TextView imageTarget) {
        // Works like the Activity overload, except that intents are built with the TextView's
        // context and links open only while fragment.getActivity() is non-null. When it is null,
        // the tap still returns true and nothing opens.
        return RichText
                .fromHtml(content)
                .placeHolder((imageHolder, compoundDrawable, richTextConfig) -> Utils.getApp().getResources().getDrawable(R.drawable.bg_default_grey))
                .urlClick((com.zzhoujay.richtext.callback.OnUrlClickListener) url -> {
                    if (fragment.getActivity() != null) {
                        fragment.getActivity().startActivity(WebViewActivityAutoBundle.builder(url).createIntent(imageTarget.getContext()));
                    }
                    return true;
                })
                .urlLongClick((OnUrlLongClickListener) url -> {
                    if (fragment.getActivity() != null) {
                        fragment.getActivity().startActivity(WebViewActivityAutoBundle.builder(url).createIntent(imageTarget.getContext()));
                    }
                    return true;
                })
                .imageClick((imageUrls, position) -> {
                    //图片list 大图浏览列表
                    List<IThumbViewInfo> thumbViewInfoList = new ArrayList<>();
                    android.graphics.Rect bounds = new Rect();
                    imageTarget.getGlobalVisibleRect(bounds);
                    //添加到图片信息集合
                    for (String url : imageUrls) {
                        if (isBase64Image(url)) {
                            // This overload prefixes the payload with "base64:", as the
                            // Activity overload does.
                            ImagePreview.ThumbViewInfo info = new ImagePreview.ThumbViewInfo("base64:"+extractBase64(url),bounds);
                            thumbViewInfoList.add(info);
                        } else {
                            ImagePreview.ThumbViewInfo info = new ImagePreview.ThumbViewInfo(url,bounds);
                            thumbViewInfoList.add(info);
                        }
                    }
                    // Opens the preview through the Fragment instead of an Activity.
                    ImagePreview.previewFromFragment(fragment, thumbViewInfoList, position);

                })
                .into(imageTarget);
    }

    /**
     * 初始化
     *
     * @param context 上下文
     */
    public static void init(Context context) {
        RichText.initCacheDir(context);
    }

    public static boolean isBase64Image(String url) {
        Matcher matcher = base64Pattern.matcher(url);
        return matcher.find();
    }

    /**
     * 从data url中提取base64数据
     */
    public static String extractBase64(String dataUrl) {
        // Each call uses a new Matcher, so concurrent callers share only the immutable Pattern.
        // Returns null for any string that is not a base64 data URL.
        Matcher matcher = base64Pattern.matcher(dataUrl);
        return matcher.find() ? matcher.group(1) : null;
    }

}
