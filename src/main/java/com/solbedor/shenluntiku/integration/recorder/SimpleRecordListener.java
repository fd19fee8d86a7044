package com.solbedor.shenluntiku.integration.recorder;

/**
 * RecordListener with empty callbacks, so a caller overrides only the ones it needs.
 */
public class SimpleRecordListener implements RecordListener {
    @Override
    public void onComplete() {
    }

    @Override
    public void onRecorderStatusChange(RecordStatus status) {
    }

    @Override
    public void onFileNotFound() {
    }

    @Override
    public void onPermissionError() {
    }

    @Override
    public void onRecordMayUsed() {
    }

    @Override
    public void onUnknowError() {
    }
}
