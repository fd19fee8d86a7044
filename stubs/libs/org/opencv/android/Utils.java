// Stand-in for the OpenCV Android bridge (org.opencv.android, in org.opencv:opencv AAR whose natives run only on Android): not served for this host; only what this project calls.
package org.opencv.android;

import android.graphics.Bitmap;

import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;

public class Utils {
    /** Copies an 8-bit gray, RGB or RGBA Mat into a Bitmap of the same size. */
    public static void matToBitmap(Mat mat, Bitmap bmp) {
        int w = mat.cols(), h = mat.rows();
        if (mat.depth() != CvType.CV_8U || w != bmp.getWidth() || h != bmp.getHeight()) {
            throw new IllegalArgumentException("Mat must be 8-bit and the size of the Bitmap");
        }
        Mat rgba = new Mat();
        if (mat.channels() == 1) Imgproc.cvtColor(mat, rgba, Imgproc.COLOR_GRAY2RGBA);
        else if (mat.channels() == 3) Imgproc.cvtColor(mat, rgba, Imgproc.COLOR_RGB2RGBA);
        else mat.copyTo(rgba);
        byte[] px = new byte[w * h * 4];
        rgba.get(0, 0, px);
        rgba.release();
        int[] argb = new int[w * h];
        for (int i = 0; i < argb.length; i++) {
            argb[i] = (px[4 * i + 3] & 255) << 24 | (px[4 * i] & 255) << 16 | (px[4 * i + 1] & 255) << 8 | (px[4 * i + 2] & 255);
        }
        bmp.setPixels(argb, 0, w, 0, 0, w, h);
    }
}
