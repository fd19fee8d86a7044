// Stand-in for the OpenCV Android bridge (org.opencv.android, in org.opencv:opencv AAR whose natives run only on Android): not served for this host; only what this project calls.
package org.opencv.android;

import android.util.Log;

public class OpenCVLoader {
    /** Loads the OpenCV natives that the openpnp jar carries for this machine; false if they won't load. */
    public static boolean initDebug() {
        try {
            nu.pattern.OpenCV.loadLocally();
            return true;
        } catch (Throwable t) {
            Log.e("OpenCV/StaticHelper", "OpenCV libs init failed", t);
            return false;
        }
    }
}
