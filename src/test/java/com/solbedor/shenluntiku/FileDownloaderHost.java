package com.solbedor.shenluntiku;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.IBinder;

import com.liulishuo.filedownloader.services.FileDownloadService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Robolectric starts no service an app binds: it answers bindService with a null binder, and
 * FileDownloader fails on its first download (audio, PDF). A device starts the service the
 * manifest declares; here FileDownloader's own service is built in the test's process and its
 * binder handed to bindService. One service serves every test, as FileDownloader (a process-wide
 * singleton) stays connected to it. TestBootstrapApplication binds it for each test's app.
 */
public final class FileDownloaderHost {

    private static IBinder binder;

    private FileDownloaderHost() {
    }

    public static void bind() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, FileDownloadService.SeparateProcessService.class);
        if (binder == null) {
            binder = Robolectric.buildService(FileDownloadService.SeparateProcessService.class, intent).create().get().onBind(intent);
        }
        shadowOf(app).setComponentNameAndServiceForBindService(intent.getComponent(), binder);
    }
}
