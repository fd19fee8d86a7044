package com.solbedor.shenluntiku.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

/**
 * Draws the picture code the server asks the user to type (before it sends an SMS code) and keeps
 * it, so the typed text can be compared with getCode().
 */
public class VerCodeUtil {
    private static VerCodeUtil instance;

    private final Random random = new Random();
    private String code;

    public static VerCodeUtil getInstance() {
        if (instance == null) {
            instance = new VerCodeUtil();
        }
        return instance;
    }

    /** The code drawn last, or null. */
    public String getCode() {
        return code;
    }

    /** Draws the code on a light background with a few noise lines. */
    public Bitmap createBitmap(String code) {
        this.code = code;
        int width = 200, height = 70;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(238, 238, 238));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(44);
        paint.setFakeBoldText(true);
        int step = width / (code.length() + 1);
        for (int i = 0; i < code.length(); i++) {
            paint.setColor(Color.rgb(random.nextInt(150), random.nextInt(150), random.nextInt(150)));
            canvas.drawText(String.valueOf(code.charAt(i)), step * (i + 0.6f), 50 + random.nextInt(10) - 5, paint);
        }
        paint.setStrokeWidth(2);
        for (int i = 0; i < 4; i++) {
            paint.setColor(Color.rgb(random.nextInt(200), random.nextInt(200), random.nextInt(200)));
            canvas.drawLine(random.nextInt(width), random.nextInt(height), random.nextInt(width), random.nextInt(height), paint);
        }
        return bitmap;
    }
}
