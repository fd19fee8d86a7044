// Stand-in for the OpenCV Android bridge (org.opencv.android, in org.opencv:opencv AAR whose natives run only on Android): not served for this host; only what this project calls.
package org.opencv.android;

public interface LoaderCallbackInterface {
    int SUCCESS = 0;

    void onManagerConnected(int status);
}
