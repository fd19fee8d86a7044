package com.zalnevex.autobundle;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * Entry point for screens: binds their {@link AutoBundleField} fields from the launch Intent, the
 * fragment arguments or saved state, and packs them for saving. The work is done by the generated
 * {@code AutoBundleBindingDispatcher}, which is looked up by name because it is generated with the
 * app's screens.
 */
public final class AutoBundle {

    private static final String DISPATCHER = "com.zalnevex.autobundle.AutoBundleBindingDispatcher";

    private static AutoBundleDispatcher dispatcher;

    private AutoBundle() {
    }

    private static synchronized AutoBundleDispatcher dispatcher() {
        if (dispatcher == null) {
            try {
                dispatcher = (AutoBundleDispatcher) Class.forName(DISPATCHER).newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Missing " + DISPATCHER, e);
            }
        }
        return dispatcher;
    }

    /** Binds from the Intent extras of an activity or the arguments of a fragment. */
    public static void bind(Object target) {
        if (dispatcher().bind(target)) {
            return;
        }
        Bundle args = null;
        if (target instanceof Activity) {
            args = ((Activity) target).getIntent().getExtras();
        } else if (target instanceof Fragment) {
            args = ((Fragment) target).getArguments();
        }
        if (args != null) {
            dispatcher().bind(target, args);
        }
    }

    public static void bind(Object target, Bundle bundle) {
        dispatcher().bind(target, bundle);
    }

    public static void pack(Object target, Bundle bundle) {
        dispatcher().pack(target, bundle);
    }
}
