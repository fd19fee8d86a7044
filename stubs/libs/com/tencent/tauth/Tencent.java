// Stand-in for the QQ open SDK (com.tencent.tauth, qqopensdk): not served by the registry; only what this project calls.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Shares through the QQ app when it is installed: starts it for a result and keeps the listener,
 * which onActivityResultData then calls with QQ's answer. Without QQ the listener gets onError at once.
 */
public class Tencent {
    static final int REQUEST_QQ_SHARE = 10103;
    private static IUiListener pending;
    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        for (String pkg : new String[]{"com.tencent.mobileqq", "com.tencent.qqlite"}) {
            try {
                activity.getPackageManager().getPackageInfo(pkg, 0);
            } catch (PackageManager.NameNotFoundException e) {
                continue;
            }
            pending = listener;
            activity.startActivityForResult(new Intent().setPackage(pkg).putExtras(params).putExtra("appid", appId), REQUEST_QQ_SHARE);
            return;
        }
        listener.onError(new UiError(-6, "QQ is not installed", null));
    }

    /** Passes QQ's result to the given listener, or to the one kept by shareToQQ when it is null. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != REQUEST_QQ_SHARE || (listener == null && pending == null)) return false;
        IUiListener l = listener != null ? listener : pending;
        pending = null;
        int code = data == null ? 0 : data.getIntExtra("key_error_code", 0);
        if (resultCode != Activity.RESULT_OK) {
            l.onCancel();
        } else if (code != 0) {
            l.onError(new UiError(code, data.getStringExtra("key_error_msg"), data.getStringExtra("key_error_detail")));
        } else {
            l.onComplete(data == null ? null : data.getStringExtra("key_response"));
        }
        return true;
    }
}
