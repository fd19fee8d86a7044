// Stand-in for the OpenCV Android bridge (org.opencv.android, in org.opencv:opencv AAR whose natives run only on Android): not served for this host; only what this project calls.
package org.opencv.android;

import android.content.Context;
import android.util.AttributeSet;

public class JavaCameraView extends CameraBridgeViewBase {
    public JavaCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
