// Stand-in for the OpenCV Android bridge (org.opencv.android, in org.opencv:opencv AAR whose natives run only on Android): not served for this host; only what this project calls.
package org.opencv.android;

import android.content.Context;

public abstract class BaseLoaderCallback implements LoaderCallbackInterface {
    public BaseLoaderCallback(Context context) {
    }
}
