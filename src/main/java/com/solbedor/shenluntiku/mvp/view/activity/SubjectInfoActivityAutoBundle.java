/*
 * Carries a SubjectInfo to SubjectInfoActivity under the key "subjectInfo", as a Serializable. The
 * builder puts it into an intent, bind reads it back into the activity's field, and pack writes
 * the field into a state bundle.
 */
package com.solbedor.shenluntiku.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.solbedor.shenluntiku.mvp.model.bean.SubjectInfo;

public final class SubjectInfoActivityAutoBundle {
	@NonNull
	public static Builder builder(@NonNull SubjectInfo subjectInfo) {
		return new Builder(subjectInfo);
	}

	public static final class Builder {
		/**
		 * One bundle per builder, filled in the constructor and copied into each intent made.
		 */
		private final Bundle bundle = new Bundle();

		public Builder(@NonNull SubjectInfo subjectInfo) {
			bundle.putSerializable("subjectInfo", subjectInfo);
		}

		@NonNull public Intent createIntent(@NonNull Context context) {
			Intent intent = new Intent(context, SubjectInfoActivity.class);
			intent.putExtras(bundle);
			return intent;
		}
	}

	/**
	 * An intent without extras leaves the field as it was instead of throwing.
	 */
	public static void bind(@NonNull SubjectInfoActivity target, @NonNull Intent intent) {
		Bundle extras = intent.getExtras();
		if (extras != null) {
			bind(target, extras);
		}
	}

	public static void bind(@NonNull SubjectInfoActivity target, @NonNull Bundle state) {
		// The key must be present. A present key with a null value still passes and sets the field
		// to null.
		if (!state.containsKey("subjectInfo")) {
			throw new IllegalStateException("subjectInfo is required, but not found in the bundle.");
		}
		target.subjectInfo = (SubjectInfo) state.getSerializable("subjectInfo");
	}

	public static void pack(@NonNull SubjectInfoActivity source, @NonNull Bundle state) {
		// Refuses a null subject, so a saved state always holds a value that bind can restore.
		if (source.subjectInfo == null) {
			throw new IllegalStateException("subjectInfo must not be null.");
		}
		state.putSerializable("subjectInfo", source.subjectInfo);
	}
}
