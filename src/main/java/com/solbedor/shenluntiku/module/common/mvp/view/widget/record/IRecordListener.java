/*
 * Default listener that RecordView installs when it is built. File names come from RecordFiles,
 * re-recording asks for confirmation in a dialog, and completion and submission are only logged.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.widget.record;

import android.content.Context;
import android.util.Log;

import com.solbedor.shenluntiku.integration.recorder.RecordFiles;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.MaterialDialog;

import java.io.File;

public class IRecordListener implements IBaseRecordListener {

    @Override
    public String getFileName() {
        return RecordFiles.generateFileName();
    }


    @Override
    public void onReRecord(Context mCtx, RecordView recordView) {
        MaterialDialog materialDialog = new MaterialDialog(mCtx);
        materialDialog.setTitle("提示");
        materialDialog.setMessage("确定要重新录制语音?");
        materialDialog.setNegativeButton("取消");
        // Only the positive button acts. onRecord resets the view to its start state and
        // interrupts and deletes any take still recording.
        materialDialog.setPositiveButton("确定", view -> recordView.onRecord());
        materialDialog.show();
    }

    @Override
    public void onRecordComplete(String recordAbsolutePath) {
        Log.e("tag", "filePath = " + recordAbsolutePath);
    }

    @Override
    public void onSubmit(File outPutFile) {
        Log.d("tag", outPutFile.toString());
    }
}
