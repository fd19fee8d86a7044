/*
 * Copies the fragment's uepId, epId, subject, index and orderId to and from a Bundle, using keys
 * equal to the field names. bind sets only the keys that are present, so missing ones keep their
 * defaults, such as index -1. pack writes every key except a null subject.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.view.fragment.tiku;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.solbedor.shenluntiku.module.mianshi.mvp.model.bean.InterviewSubject;

public final class TKMSContentFragmentAutoBundle {

    /**
     * Does nothing when the fragment has no arguments Bundle.
     */
    public static void bind(@NonNull TKMSContentFragment target) {
        Bundle extras = target.getArguments();
        if (extras != null) {
            bind(target, extras);
        }
    }

    public static void bind(@NonNull TKMSContentFragment target, @NonNull Bundle bundle) {
        if (bundle.containsKey("uepId")) {
            target.setUepId(bundle.getInt("uepId"));
        }
        if (bundle.containsKey("epId")) {
            target.setEpId(bundle.getInt("epId"));
        }
        if (bundle.containsKey("subject")) {
            // Read back as a Serializable and cast, matching the putSerializable call in pack.
            target.setSubject((InterviewSubject) bundle.getSerializable("subject"));
        }
        if (bundle.containsKey("index")) {
            target.setIndex(bundle.getInt("index"));
        }
        if (bundle.containsKey("orderId")) {
            // Assigned directly because orderId has no setter.
            target.orderId = bundle.getInt("orderId");
        }
    }

    public static void pack(@NonNull TKMSContentFragment target, @NonNull Bundle state) {
        state.putInt("uepId", target.uepId);
        state.putInt("epId", target.epId);
        if (target.subject != null) {
            state.putSerializable("subject", target.subject);
        }
        state.putInt("index", target.index);
        state.putInt("orderId", target.orderId);
    }

    public static final class Builder {
        private final Bundle bundle;

        private Builder() {
            this.bundle = new Bundle();
        }
    }

    @NonNull
    public static Builder builder() {
        return new Builder();
    }

}
