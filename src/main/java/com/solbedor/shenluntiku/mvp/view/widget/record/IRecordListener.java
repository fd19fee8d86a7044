/*
 * Default listener installed by RecordView. It names files through RecordFileHelper, only logs
 * completed and submitted recordings, and asks for confirmation before re-recording.
 */
package com.solbedor.shenluntiku.mvp.view.widget.record;

import android.content.Context;
import android.util.Log;

import com.solbedor.shenluntiku.integration.recorder.RecordFileHelper;
import com.solbedor.shenluntiku.mvp.view.widget.MaterialDialog;

import java.io.File;

public class IRecordListener implements IBaseRecordListener {
    @Override
    public String getFileName() {
        return RecordFileHelper.generateFileName();
    }

    @Override
    public void onSubmit(File file) {
        Log.d("tag", file.toString());
    }

    @Override
    public void onRecordComplete(String filePath) {
        Log.e("tag", "filePath = " + filePath);
    }

    @Override
    public void onReRecord(Context context, RecordView recordView) {
        MaterialDialog materialDialog = new MaterialDialog(context);
        materialDialog.setTitle("提示");
        materialDialog.setMessage("确定要重新录制语音?");
        materialDialog.setNegativeButton("取消");
        // Confirming calls back into the view's onRecord, which discards the current recording and
        // returns the view to its start state; cancelling triggers nothing here.
        materialDialog.setPositiveButton("确定", v -> recordView.onRecord());
        materialDialog.show();
    }
}
