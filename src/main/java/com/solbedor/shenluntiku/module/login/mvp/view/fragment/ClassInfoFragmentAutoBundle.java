package com.solbedor.shenluntiku.module.login.mvp.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.solbedor.shenluntiku.module.login.mvp.model.bean.CollectInfo;

/**
 * Moves pager and collectInfo to and from a Bundle under "pager" and "collectInfo". bind and pack
 * must agree on these keys.
 */
public final class ClassInfoFragmentAutoBundle {


    @NonNull
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {

        private final Bundle mBundle = new Bundle();

    }


    /**
     * Binds all set extras to the given {@link ClassInfoFragment}.
     */
    public static void bind(@NonNull final ClassInfoFragment target) {
        // Without arguments pager stays 0 and collectInfo stays null.
        if (target.getArguments() != null) {
            bind(target, target.getArguments());
        }
    }

    /**
     * Binds all set extras in the given {@link Bundle} to the given {@link ClassInfoFragment}.
     */
    public static void bind(@NonNull final ClassInfoFragment target, @NonNull final Bundle bundle) {
        // Each field is set only when its key is present.
        if (bundle.containsKey("pager")) {
            target.setPager(bundle.getInt("pager"));
        }
        if (bundle.containsKey("collectInfo")) {
            target.setCollectInfo((CollectInfo) bundle.getSerializable("collectInfo"));
        }
    }

    /**
     * Packs all annotated fields in the given {@link ClassInfoFragment} as extras to the given {@link Bundle}.
     */
    public static void pack(@NonNull final ClassInfoFragment target, @NonNull final Bundle bundle) {
        bundle.putInt("pager", target.pager);
        // A null collectInfo is skipped, so binding that bundle later leaves the field untouched.
        if (target.collectInfo != null) {
            bundle.putSerializable("collectInfo", target.collectInfo);
        }
    }
}
