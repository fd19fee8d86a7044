/*
 * Copies SubjectInfoFragment's two values between the fragment and a Bundle under the keys
 * "subjectInfo" and "showAnalysis". bind takes the fragment's own arguments, or any given bundle
 * such as saved state, and passes each key it finds to the matching setter. pack writes the
 * current values back into a state bundle, so that a later bind restores them.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.SubjectInfo;

/**
 * Class for handling creation and injection of arguments in {@link com.solbedor.shenluntiku.module.shenlun.mvp.view.fragment.SubjectInfoFragment}
 */
public final class SubjectInfoFragmentAutoBundle {
    @NonNull
    public static Builder builder() {
        return new Builder();
    }

    public static void bind(@NonNull SubjectInfoFragment target) {
        // If no arguments were set, nothing is bound and both fields keep their defaults.
        if (target.getArguments() != null) {
            bind(target, target.getArguments());
        }
    }

    public static void bind(@NonNull SubjectInfoFragment target, @NonNull Bundle bundle) {
        // Each key is checked on its own, so a bundle that holds only one of them leaves the other
        // field untouched.
        if (bundle.containsKey("subjectInfo")) {
            target.setSubjectInfo((com.solbedor.shenluntiku.module.common.mvp.model.bean.SubjectInfo) bundle.getSerializable("subjectInfo"));
        }
        if (bundle.containsKey("showAnalysis")) {
            target.setShowAnalysis(bundle.getBoolean("showAnalysis"));
        }
    }

    public static void pack(@NonNull SubjectInfoFragment target, @NonNull Bundle state) {
        // A null subjectInfo writes no key, so a later bind keeps whatever value the field already
        // has. showAnalysis is always written, false included.
        if (target.subjectInfo != null) {
            state.putSerializable("subjectInfo", target.subjectInfo);
        }
        state.putBoolean("showAnalysis", target.showAnalysis);
    }

    public static final class Builder {
        private final Bundle bundle = new Bundle();

    }
}
