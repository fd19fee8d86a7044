/*
 * Callbacks RecordView uses to name its output file, confirm a re-record, and report completion
 * and submission.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.widget.record;

import android.content.Context;

import java.io.File;

public interface IBaseRecordListener {

    String getFileName();

    void onReRecord(Context mCtx, RecordView recordView);

    void onRecordComplete(String recordAbsolutePath);

    void onSubmit(File outPutFile);
}
