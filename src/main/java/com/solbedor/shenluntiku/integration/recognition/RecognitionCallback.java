/*
 * Receives AnswerSheetRecognizer's outcome: onResult gets one answer string per question (such as
 * "A,C", or empty) plus an annotated frame copy. onMessage gets a failure reason.
 */
package com.solbedor.shenluntiku.integration.recognition;

import java.util.ArrayList;

import org.opencv.core.Mat;

public interface RecognitionCallback {
    void onResult(ArrayList<String> answers, final Mat result);
    void onMessage(String message);
}
