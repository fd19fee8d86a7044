/*
 * Lazily created shared instance that forwards playback UI events to a PBBackListener registered
 * through init: progress, catalogue, help centre and video download. Until init supplies a
 * listener, every forwarding call does nothing and every boolean query returns false, so init must
 * run before the UI relies on these flags.
 */
package com.ixtavan.playbackui.back;

import android.app.Activity;
import android.content.Context;

import com.baijiayun.download.DownloadListener;

public class PBRoomControl {

    private static PBRoomControl INSTANCE = null;

    private PBBackListener backListener;

    public static PBRoomControl getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new PBRoomControl();
        }
        return INSTANCE;
    }

    /**
     * Replaces any earlier listener; passing null returns all methods to their do-nothing or false
     * behaviour.
     */
    public void init(PBBackListener listener) {
        backListener = listener;
    }


    public void setProgressBack(float playProgress) {
        if (backListener != null) {
            backListener.onProgressChange(playProgress);
        }
    }

    public void showCatalogueDialog(Activity activity) {
        if (backListener != null) {
            backListener.onClickCatalogue(activity);
        }
    }

    public boolean isShowCatalogue(){
        // The short-circuit skips the listener when none is set, so the answer defaults to false.
        return backListener != null && backListener.isShowCatalogue();
    }


    public void downloadPlayBackVideo(Context context, String downloadUrl, String name, String iconUrl, DownloadListener downloadListener) {
        if (backListener != null) {
            backListener.onDownloadVideo(context, downloadUrl, name, iconUrl, downloadListener);
        }
    }



    public boolean isDownloadComplete(String downloadUrl){
        return backListener != null && backListener.isDownloadComplete( downloadUrl);
    }

    public boolean isShowDownload() {
        return backListener != null && backListener.isShowDownload();
    }

    public boolean isNotListener() {
        return backListener != null;
    }

    public void goToHelpCenterActivity(Context context) {
        if (backListener != null) {
            backListener.goToHelpCenter(context);
        }
    }

}
