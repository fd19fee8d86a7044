/*
 * Holds the same six RGBA colours as AnswerSheetRecognizer, plus a RecognitionCallback and a
 * running flag. AnswerSheetRecognizer.setCallback pushes its own callback here, so both objects
 * share one listener.
 */
package com.solbedor.shenluntiku.integration.recognition;

import org.opencv.core.Scalar;

public class OverlayStyle {
    private static final Scalar greenColor = new Scalar(0, 128, 0, 255);
    private static final Scalar redColor = new Scalar(255, 0, 0, 255);
    private static final Scalar orangeColor = new Scalar(255, 165, 0, 255);
    private static final Scalar blueColor = new Scalar(30, 144, 255, 255);
    private static final Scalar whiteColor = new Scalar(255, 255, 255, 255);
    private static final Scalar grayColor = new Scalar(200, 200, 200, 255);

    private RecognitionCallback callback;
    private boolean running = false;

    /**
     * Replaces any earlier callback; whatever is passed, including null, is stored as given.
     */
    public void setCallback(RecognitionCallback callback) {
        this.callback = callback;
    }


}
