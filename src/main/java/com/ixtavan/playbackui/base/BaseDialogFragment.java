package com.ixtavan.playbackui.base;

import android.support.v4.app.DialogFragment;

/**
 * Base of the playback screens' dialogs.
 */
public class BaseDialogFragment extends DialogFragment {
}
