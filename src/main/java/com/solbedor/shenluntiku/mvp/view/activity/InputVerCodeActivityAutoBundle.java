package com.solbedor.shenluntiku.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.solbedor.shenluntiku.mvp.model.bean.VerCode;

public final class InputVerCodeActivityAutoBundle {

    /**
     * Start creating arguments for {@code InputVerCodeActivity}.
     *
     * @param phone non-null value: String
     * @param verCode non-null value: VerCode
     */
    @NonNull
    public static Builder builder(@NonNull String phone, @NonNull VerCode verCode) {
        return new Builder(phone, verCode);
    }

    /**
     * Will inject the values to the fields of the target object.
     *
     * @param target activity instance which requires "inject"
     * @param intent received intent which was provided to the activity originally
     */
    public static void bind(@NonNull InputVerCodeActivity target, @NonNull Intent intent) {
        if (intent.getExtras() != null) {
            InputVerCodeActivityAutoBundle.bind(target, intent.getExtras());
        }
    }

    /**
     * Will inject the values to the fields of the target object.
     *
     * @param target activity instance which requires "inject"
     * @param extras received extras bundle
     */
    public static void bind(@NonNull InputVerCodeActivity target, @NonNull Bundle extras) {
        if (!extras.containsKey("phone")) {
            throw new IllegalStateException("phone is required, but not found in the bundle.");
        }
        target.phone = extras.getString("phone");
        if (!extras.containsKey("verCode")) {
            throw new IllegalStateException("verCode is required, but not found in the bundle.");
        }
        target.verCode = (VerCode) extras.getSerializable("verCode");
    }

    /**
     * Writes the values of the target object's fields into the bundle.
     *
     * @param target activity instance whose values are stored
     */
    public static void pack(@NonNull InputVerCodeActivity target, @NonNull Bundle extras) {
        if (target.phone == null) {
            throw new IllegalStateException("phone must not be null.");
        } else {
          extras.putString("phone", target.phone);
        }
        if (target.verCode == null) {
            throw new IllegalStateException("verCode must not be null.");
        } else {
          extras.putSerializable("verCode", target.verCode);
        }
    }

    /**
     * Builds the {@code Intent} that starts {@code InputVerCodeActivity}.
     */
    public static final class Builder {
        private final Bundle mBundle = new Bundle();

        public Builder(@NonNull String phone, @NonNull VerCode verCode) {
            mBundle.putString("phone", phone);
            mBundle.putSerializable("verCode", verCode);
        }

        @NonNull
        public Intent createIntent(@NonNull Context context) {
            Intent intent = new Intent(context, InputVerCodeActivity.class);
            intent.putExtras(mBundle);
            return intent;
        }
    }
}
