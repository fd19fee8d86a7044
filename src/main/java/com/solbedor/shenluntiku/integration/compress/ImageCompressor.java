/*
 * Shrinks an image file and writes it out as a JPEG. The constructor reads only the image bounds,
 * plus EXIF data when the path has a JPEG extension. compressToFile then decodes with a sample
 * size from calculateSampleSize, rotates by the EXIF orientation, encodes at quality 60 and writes
 * the bytes to outputFile. calculateSampleSize rounds the width and height fields up to even in
 * place.
 */
package com.solbedor.shenluntiku.integration.compress;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/*
 * compress image
 * <br/>
 */

class ImageCompressor {

    private int width;
    private int height;
    private String sourcePath;
    private File outputFile;
    /**
     * Null for non-JPEG paths, which turns rotation off in applyExifRotation.
     */
    private ExifInterface exif;

    ImageCompressor(String sourcePath, File outputFile) throws IOException {
        if (ImageFileUtils.isJpegFile(sourcePath))
            exif = new ExifInterface(sourcePath);

        this.outputFile = outputFile;
        this.sourcePath = sourcePath;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        options.inSampleSize = 1;
        BitmapFactory.decodeFile(sourcePath, options);
        width = options.outWidth;
        height = options.outHeight;
    }

    // Calculate sample size
    private int calculateSampleSize() {
        int sampleSize = 1;
        if (width % 2 == 1) {
            width += 1;
        }
        if (height % 2 == 1) {
            height += 1;
        }

        // ratio is short side over long side, so it is at most 1.
        int longSide = Math.max(width, height);
        float ratio = (float) Math.min(width, height) / longSide;

        // Pick the sample size from the aspect ratio and the longer side
        if (ratio <= 1 && ratio > 0.5625) {
            if (longSide >= 1664) {
                sampleSize = longSide >= 1664 && longSide < 4990 ? 2
                        : longSide > 4990 && longSide < 10240 ? 4
                        : longSide / 1280 == 0 ? 1 : longSide / 1280;
            }
        } else if (ratio <= 0.5625 && ratio > 0.5) {
            if (longSide / 1280 != 0) {
                sampleSize = longSide / 1280;
            }
        } else {
            // Ratios at or below 0.5 let the long side reach 1280/ratio before sampling: 1000x4000
            // has ratio 0.25, so ceil(4000/5120) = 1.
            sampleSize = (int) Math.ceil(longSide / (1280.0 / ratio));
        }

        return sampleSize;
    }


    // Rotate the image if orientation is changed.
    private Bitmap applyExifRotation(Bitmap tempBitmap) {
        if (exif == null)
            return tempBitmap;

        Matrix matrix = new Matrix();

        int angle = 0;

        int orientation = exif.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL);

        // Mirrored orientations fall to the default and get no rotation.
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                angle = 90;
                break;

            case ExifInterface.ORIENTATION_ROTATE_180:
                angle = 180;
                break;

            case ExifInterface.ORIENTATION_ROTATE_270:
                angle = 270;
                break;

            default:
                angle = 0;
                break;
        }

        matrix.postRotate(angle);

        return Bitmap.createBitmap(tempBitmap, 0, 0, tempBitmap.getWidth(),
                tempBitmap.getHeight(), matrix, true);
    }

    File compressToFile() throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // BitmapFactory rounds inSampleSize down to a power of two, so a computed 3 decodes like
        // 2.
        options.inSampleSize = calculateSampleSize();

        Bitmap scaledBitmap = BitmapFactory.decodeFile(sourcePath, options);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

        scaledBitmap = applyExifRotation(scaledBitmap);
        // The output is JPEG at quality 60 whatever the source format.
        scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 60, byteArrayOutputStream);

        // The encoded bytes are already in the stream, so the bitmap can be recycled before the
        // file is written.
        scaledBitmap.recycle();

        FileOutputStream fo = new FileOutputStream(outputFile);
        try {
            fo.write(byteArrayOutputStream.toByteArray());
            fo.flush();
        } finally {
            fo.close();
        }
        byteArrayOutputStream.close();
        return outputFile;
    }
}
