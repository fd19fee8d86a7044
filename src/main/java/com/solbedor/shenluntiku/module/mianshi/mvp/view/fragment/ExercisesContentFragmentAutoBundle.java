/*
 * Copies the fragment's argument fields to and from a Bundle under the keys uepId, epId, subject,
 * index and orderId. bind reads only the keys that are present, so a missing key leaves that field
 * as it was. pack writes every key except subject when subject is null.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.solbedor.shenluntiku.module.mianshi.mvp.model.bean.InterviewSubject;

public final class ExercisesContentFragmentAutoBundle {

	/**
	 * Returns a new builder for the fragment's arguments.
	 */
	@NonNull
	public static FragmentBundleBuilder builder() {
		return new FragmentBundleBuilder();
	}

    /**
     * Bind arguments to your Fragment.
     */
    public static void bind(@NonNull ExercisesContentFragment fragment) {
        // Leaves every field unchanged when the fragment has no arguments.
        Bundle args = fragment.getArguments();
        if (args != null) {
            bind(fragment, args);
        }
    }

	/**
	 * Bind arguments using your Bundle.
	 */
    public static void bind(@NonNull ExercisesContentFragment fragment, @NonNull Bundle bundle) {
        if (bundle.containsKey("uepId")) {
            Object obj = bundle.getInt("uepId");
            if (obj != null) {
            fragment.setUepId((int) obj);
            }
        }

        if (bundle.containsKey("epId")) {
            Object obj = bundle.getInt("epId");
            if (obj != null) {
            fragment.setEpId((int) obj);
            }
        }

        if (bundle.containsKey("subject")) {
            // The subject is stored as a Serializable and cast back to InterviewSubject when read.
            fragment.setSubject((InterviewSubject) bundle.getSerializable("subject"));
        }

        if (bundle.containsKey("index")) {
            Object obj = bundle.getInt("index");
            if (obj != null) {
            fragment.setIndex((int) obj);
            }
        }

        if (bundle.containsKey("orderId")) {
            Object obj = bundle.getInt("orderId");
            if (obj != null) {
            fragment.orderId = (int) obj;
            }
        }

    }

    /**
     * Pack the fragment's fields into this Bundle
     */
    public static void pack(@NonNull ExercisesContentFragment fragment, @NonNull Bundle bundle) {
        bundle.putInt("uepId", fragment.uepId);
        bundle.putInt("epId", fragment.epId);
        // A null subject is left out, so a later bind keeps whatever subject the fragment already
        // holds.
        if (fragment.subject != null) {
        bundle.putSerializable("subject", fragment.subject);
        }
        bundle.putInt("index", fragment.index);
        bundle.putInt("orderId", fragment.orderId);
    }


    /**
     * The builder only owns a new, empty Bundle and has no methods.
     */
    public static final class FragmentBundleBuilder {
        private final Bundle bundle = new Bundle();
    }
}
