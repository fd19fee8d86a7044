// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2:rxpermissions 0.9.x): not served by the registry; only what this project calls.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Permission checks through ContextCompat.checkSelfPermission; requests go through a headless
 * RxPermissionsFragment added to the activity, and all answers are combined into one Permission.
 */
public class RxPermissions {

    private static final String TAG = "RxPermissions";
    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** One Permission for all the names: granted when every one is. */
    public Observable<Permission> requestEachCombined(final String... permissions) {
        return requestEach(permissions).toList().map(answers -> {
            StringBuilder names = new StringBuilder();
            boolean granted = true;
            boolean rationale = false;
            for (Permission answer : answers) {
                names.append(names.length() == 0 ? "" : ", ").append(answer.name);
                granted &= answer.granted;
                rationale |= answer.shouldShowRequestPermissionRationale;
            }
            return new Permission(names.toString(), granted, rationale);
        }).toObservable();
    }

    /**
     * Given no names, this stub emits one granted Permission with an empty name, unlike
     * RxPermissions, which throws IllegalArgumentException. It also never reports a permission as
     * revoked by policy without asking, which the library does.
     */
    private Observable<Permission> requestEach(final String... permissions) {
        return Observable.defer(() -> {
            RxPermissionsFragment fragment = fragment();
            List<Observable<Permission>> answers = new ArrayList<>();
            List<String> ask = new ArrayList<>();
            for (String permission : permissions) {
                if (isGranted(permission)) {
                    answers.add(Observable.just(new Permission(permission, true, false)));
                    continue;
                }
                PublishSubject<Permission> subject = fragment.subjects.get(permission);
                if (subject == null) {
                    subject = PublishSubject.create();
                    fragment.subjects.put(permission, subject);
                    ask.add(permission);
                }
                answers.add(subject);
            }
            if (!ask.isEmpty()) {
                fragment.requestPermissions(ask.toArray(new String[0]), RxPermissionsFragment.REQUEST_CODE);
            }
            return Observable.concat(answers);
        });
    }

    private RxPermissionsFragment fragment() {
        FragmentManager manager = activity.getSupportFragmentManager();
        RxPermissionsFragment fragment = (RxPermissionsFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            manager.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }
}
