package com.solbedor.shenluntiku.integration.bjy;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.solbedor.shenluntiku.integration.bjy.download.DownloadControl;

/**
 * Turns connectivity changes into download actions: mobile data pauses, any other connected
 * network resumes, a network that is not connected cancels, and no network at all deletes.
 */
public class NetworkStateReceiver extends BroadcastReceiver {
    private final DownloadControl control;

    public NetworkStateReceiver(DownloadControl control) {
        this.control = control;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null) {
            control.deleteDownload();
        } else if (!info.isConnected()) {
            control.cancelDownload();
        } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            control.pauseDownload();
        } else {
            control.resumeDownload();
        }
    }
}
