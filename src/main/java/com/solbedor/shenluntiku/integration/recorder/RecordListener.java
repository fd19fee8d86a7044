/*
 * Callbacks a recorder uses to report completion, status changes and each kind of failure.
 */
package com.solbedor.shenluntiku.integration.recorder;

public interface  RecordListener {


    void onComplete();


    void onRecorderStatusChange(RecordStatus status);



    void onFileNotFound();


    void onPermissionError();


    void onRecordMayUsed();


    void onUnknowError();


}
