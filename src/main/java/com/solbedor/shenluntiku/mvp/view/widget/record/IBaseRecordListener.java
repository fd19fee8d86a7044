/*
 * Callbacks a RecordView uses to name its file, report a finished recording, submit it and confirm
 * re-recording.
 */
package com.solbedor.shenluntiku.mvp.view.widget.record;

import android.content.Context;

import java.io.File;

public interface IBaseRecordListener {

    String getFileName();

    void onSubmit(File file);

    void onRecordComplete(String filePath);

    void onReRecord(Context context, RecordView recordView);
}
