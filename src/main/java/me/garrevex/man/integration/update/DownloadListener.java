package me.garrevex.man.integration.update;

/**
 * Follows one APK download on the main thread: start, percent done (0-100), finish.
 */
public interface DownloadListener {

    void onStart();

    void onProgress(int percent);

    void onFinish();
}
