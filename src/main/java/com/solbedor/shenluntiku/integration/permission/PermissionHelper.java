/*
 * Checks and requests runtime permissions, choosing the path by platform level. On Android 6.0 (M)
 * and later it asks RxPermissions whether a permission is granted; below that it queries
 * AppOpsManager by reflection, using an op field name. The request methods ask RxPermissions for
 * one combined result and report it as a single boolean through PermissionCallback. They tie the
 * subscription to the activity's DESTROY event, which requires the activity to be an MvpActivity.
 * The helper is a lazily created singleton that keeps no state of its own.
 */
package com.solbedor.shenluntiku.integration.permission;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Binder;
import android.os.Build;
import android.support.v4.app.FragmentActivity;

import com.blankj.utilcode.util.LogUtils;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.lang.reflect.Method;

import me.garrevex.man.base.MvpActivity;

public class PermissionHelper {


    private static PermissionHelper instance;

    public static PermissionHelper getInstance() {

        if (instance == null) {
            instance = new PermissionHelper();
        }

        return instance;
    }


    /**
     * Passes a permission string on M and later but an AppOpsManager field name below M, because
     * checkPermission sends the value to RxPermissions or to checkAppOp using the same platform
     * test.
     */
    public boolean hasStoragePermission(Object activityObj) {
        if (isMarshmallou()) {
            return checkPermission(activityObj, "android.permission.WRITE_EXTERNAL_STORAGE");
        }
        return checkPermission(activityObj, "OP_WRITE_EXTERNAL_STORAGE");
    }


    /**
     * The Object parameter must be a FragmentActivity on M and later and a Context below M; any
     * other type throws ClassCastException at the cast.
     */
    private boolean checkPermission(Object activity, String permission) {
        if (isMarshmallou()) {
            return checkFragmentPermission((FragmentActivity) activity, permission);
        } else {
            return checkAppOp((Context) activity, permission);
        }
    }

    private boolean checkFragmentPermission(FragmentActivity activity, String permission) {
        RxPermissions rxPermissions = new RxPermissions(activity);
        return rxPermissions.isGranted(permission);

    }

    /**
     * Reads the public static int field named by op from the AppOpsManager class, then calls
     * checkOp(op, uid, package) reflectively; only MODE_ALLOWED counts as granted. Below API 19
     * the result is false. Any reflection failure, such as a missing field or method, is logged
     * and also gives false.
     */
    private boolean checkAppOp(Context context, String op) {
        boolean hasPermission = false;
        if (Build.VERSION.SDK_INT >= 19) {
            try {
                Object object = context.getSystemService(Context.APP_OPS_SERVICE);
                if (object == null) {
                    return hasPermission;
                }
                Class appOpsClass = object.getClass();
                Class[] parameterTypes = new Class[3];
                parameterTypes[0] = Integer.TYPE;
                parameterTypes[1] = Integer.TYPE;
                parameterTypes[2] = String.class;
                Method method = appOpsClass.getMethod("checkOp", parameterTypes);
                if (method == null) {
                    return hasPermission;
                }
                Object[] args = new Object[3];
                args[0] = appOpsClass.getField(op).getInt(null);
                // Outside an incoming binder call this is the app's own uid, so the op is checked
                // for this package.
                args[1] = Binder.getCallingUid();
                args[2] = context.getPackageName();
                int mode = (Integer) method.invoke(object, args);
                hasPermission = mode == AppOpsManager.MODE_ALLOWED;
            } catch (Exception ex) {
                LogUtils.e(ex.toString());
            }
        }
        return hasPermission;
    }


    /**
     * Asks for storage, camera, fine location and audio in one flow. requestEachCombined folds the
     * four answers into one Permission whose granted is true only if all four were granted. An
     * error in the stream reports false, and a null callback returns before anything is requested.
     */
    public void requestPermissions(FragmentActivity activity, PermissionCallback callback) {
        if (callback == null) return;
        String[] arr = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA", "android.permission.ACCESS_FINE_LOCATION", "android.permission.RECORD_AUDIO"};
        RxPermissions rxPermissions = new RxPermissions(activity);
        rxPermissions
                .requestEachCombined((arr))
                .compose(bindUntilDestroy(activity))
                .subscribe(permission -> {
                            callback.onResult(permission.granted);
                        }, throwable -> callback.onResult(false)
                );
    }


    /**
     * Same flow as requestPermissions, for storage alone.
     */
    public void requestStoragePermission(FragmentActivity activity, PermissionCallback callback) {
        if (callback == null) return;
        String[] arr = {"android.permission.WRITE_EXTERNAL_STORAGE"};
        RxPermissions rxPermissions = new RxPermissions(activity);
        rxPermissions
                .requestEachCombined((arr))
                .compose(bindUntilDestroy(activity))
                .subscribe(permission -> {
                            callback.onResult(permission.granted);
                        }, throwable -> callback.onResult(false)
                );
    }


    /**
     * Casts to MvpActivity, so both request methods need an activity of that type; the
     * subscription ends at DESTROY, so the callback cannot fire after the activity is destroyed.
     */
    private LifecycleTransformer<Permission> bindUntilDestroy(Context context) {
        MvpActivity activity = (MvpActivity) context;
        return activity.bindUntilEvent(ActivityEvent.DESTROY);
    }


    public interface PermissionCallback {
        void onResult(boolean result);
    }

    /**
     * True from API 23 (M) on, the level where runtime permission prompts begin.
     */
    public boolean isMarshmallou() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

}
