package com.solbedor.shenluntiku.module.login.mvp.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.solbedor.shenluntiku.module.login.mvp.model.bean.CollectInfo;

/**
 * Moves pager and collectInfo to and from a Bundle under the keys "pager" and "collectInfo". bind
 * and pack must use the same keys.
 */
public final class AreaPostInfoFragmentAutoBundle {


    @NonNull
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {

        private final Bundle mBundle = new Bundle();

    }


    /**
     * Binds all set extras to the given {@link AreaPostInfoFragment}.
     */
    public static void bind(@NonNull final AreaPostInfoFragment target) {
        // Without arguments nothing is bound: pager stays 0 and collectInfo stays null.
        if (target.getArguments() != null) {
            bind(target, target.getArguments());
        }
    }

    /**
     * Binds all set extras in the given {@link Bundle} to the given {@link AreaPostInfoFragment}.
     */
    public static void bind(@NonNull final AreaPostInfoFragment target, @NonNull final Bundle bundle) {
        // A missing key leaves the field as it is.
        if (bundle.containsKey("pager")) {
            target.setPager(bundle.getInt("pager"));
        }
        if (bundle.containsKey("collectInfo")) {
            target.setCollectInfo((CollectInfo) bundle.getSerializable("collectInfo"));
        }
    }

    /**
     * Packs all annotated fields in the given {@link AreaPostInfoFragment} as extras to the given {@link Bundle}.
     */
    public static void pack(@NonNull final AreaPostInfoFragment target, @NonNull final Bundle bundle) {
        bundle.putInt("pager", target.pager);
        // A null collectInfo is not written, so a later bind keeps the fragment's current value.
        if (target.collectInfo != null) {
            bundle.putSerializable("collectInfo", target.collectInfo);
        }
    }
}
