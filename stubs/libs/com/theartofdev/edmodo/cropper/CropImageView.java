// Stand-in for Android-Image-Cropper (com.theartofdev.edmodo:android-image-cropper 2.7): not served by the registry; only what this project calls.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Shows an image with a crop window that is dragged to move it and by a corner to resize it
 * (keeping the aspect ratio when fixed). Loading and saving run on a worker thread and report on
 * the main thread. The options (aspect ratio) come from the hosting activity's CropImage bundle.
 */
public class CropImageView extends View {

    /** The app asks for no resizing of the cropped image. */
    public enum RequestSizeOptions { NONE }

    public interface OnSetImageUriCompleteListener {
        void onSetImageUriComplete(CropImageView view, Uri uri, Exception error);
    }

    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropImageView view, CropResult result);
    }

    public static class CropResult {
        private final Uri originalUri, uri;
        private final Exception error;
        private final float[] cropPoints;
        private final Rect cropRect, wholeImageRect;
        private final int rotation, sampleSize;

        CropResult(Uri originalUri, Uri uri, Exception error, float[] cropPoints, Rect cropRect, Rect wholeImageRect,
                   int rotation, int sampleSize) {
            this.originalUri = originalUri;
            this.uri = uri;
            this.error = error;
            this.cropPoints = cropPoints;
            this.cropRect = cropRect;
            this.wholeImageRect = wholeImageRect;
            this.rotation = rotation;
            this.sampleSize = sampleSize;
        }

        public Uri getOriginalUri() {
            return originalUri;
        }

        public Uri getUri() {
            return uri;
        }

        public Exception getError() {
            return error;
        }

        public float[] getCropPoints() {
            return cropPoints;
        }

        public Rect getCropRect() {
            return cropRect;
        }

        public Rect getWholeImageRect() {
            return wholeImageRect;
        }

        public int getRotation() {
            return rotation;
        }

        public int getSampleSize() {
            return sampleSize;
        }
    }

    private static final int MAX_SIDE = 2048;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix matrix = new Matrix();
    private final RectF crop = new RectF();
    private final CropImageOptions options;
    private OnSetImageUriCompleteListener onSetImageUriCompleteListener;
    private OnCropImageCompleteListener onCropImageCompleteListener;
    private Uri imageUri;
    private Bitmap bitmap;
    private int sampleSize = 1, degrees;
    /** Touch state: the crop corner held (0-3), 4 for a move, -1 for none; last touch in bitmap pixels. */
    private int dragging = -1;
    private float lastX, lastY;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Bundle bundle = context instanceof Activity ? ((Activity) context).getIntent().getBundleExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE) : null;
        CropImageOptions given = bundle != null ? bundle.<CropImageOptions>getParcelable(CropImage.CROP_IMAGE_EXTRA_OPTIONS) : null;
        // XML attributes are never read here; the library falls back to them when the intent
        // carries no options, while this stub uses the CropImageOptions defaults.
        options = given != null ? given : new CropImageOptions();
    }

    public void setOnSetImageUriCompleteListener(OnSetImageUriCompleteListener listener) {
        onSetImageUriCompleteListener = listener;
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
        onCropImageCompleteListener = listener;
    }

    /** No progress bar is shown while loading. */
    public void setShowProgressBar(boolean show) {
    }

    public Uri getImageUri() {
        return imageUri;
    }

    public void setImageUriAsync(final Uri uri) {
        imageUri = uri;
        new Thread(() -> {
            Bitmap loaded = null;
            Exception error = null;
            int sample = 1;
            try {
                BitmapFactory.Options o = new BitmapFactory.Options();
                o.inJustDecodeBounds = true;
                decode(uri, o);
                // The sample doubles until the longer side fits in 2048 pixels, so a 5000-pixel
                // side gives 2 (2500, still too big), then 4 (1250). The library sizes its
                // sampling from the screen and the maximum texture size instead.
                while (Math.max(o.outWidth, o.outHeight) / sample > MAX_SIDE) {
                    sample *= 2;
                }
                o = new BitmapFactory.Options();
                o.inSampleSize = sample;
                loaded = decode(uri, o);
                if (loaded == null) {
                    throw new IOException("Failed to decode image: " + uri);
                }
            } catch (Exception e) {
                error = e;
            }
            final Bitmap result = loaded;
            final Exception failure = error;
            final int usedSample = sample;
            main.post(() -> {
                if (result != null) {
                    bitmap = result;
                    sampleSize = usedSample;
                    // The EXIF orientation is not applied here, so the image shows as stored and
                    // the rotation starts at 0; the library rotates the image by its EXIF tag on
                    // load.
                    degrees = 0;
                    resetCrop();
                }
                if (onSetImageUriCompleteListener != null) {
                    onSetImageUriCompleteListener.onSetImageUriComplete(this, uri, failure);
                }
            });
        }).start();
    }

    private Bitmap decode(Uri uri, BitmapFactory.Options o) throws IOException {
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, o);
        }
    }

    /** Crop window: the largest centred rect (of the fixed aspect ratio, if any) within 80 % of the image. */
    private void resetCrop() {
        float w = bitmap.getWidth() * 0.8f, h = bitmap.getHeight() * 0.8f;
        if (options.fixAspectRatio) {
            float ratio = options.aspectRatioX / (float) options.aspectRatioY;
            if (w / h > ratio) w = h * ratio; else h = w / ratio;
        }
        float left = (bitmap.getWidth() - w) / 2, top = (bitmap.getHeight() - h) / 2;
        crop.set(left, top, left + w, top + h);
        invalidate();
    }

    public void rotateImage(int degrees) {
        if (bitmap == null) {
            return;
        }
        Matrix rotation = new Matrix();
        rotation.postRotate(degrees);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), rotation, true);
        this.degrees = ((this.degrees + degrees) % 360 + 360) % 360;
        // Here the crop window goes back to the default rect, while the library turns the existing
        // window along with the image.
        resetCrop();
    }

    public int getRotatedDegrees() {
        return degrees;
    }

    public void setRotatedDegrees(int degrees) {
        if (degrees != this.degrees) {
            rotateImage(degrees - this.degrees);
        }
    }

    /** In the (rotated) image's full-size pixels. */
    public Rect getCropRect() {
        // The library gives this rect in the unrotated source image's pixels rather than the
        // rotated image's.
        return bitmap == null ? null : new Rect(Math.round(crop.left * sampleSize), Math.round(crop.top * sampleSize),
                Math.round(crop.right * sampleSize), Math.round(crop.bottom * sampleSize));
    }

    public void setCropRect(Rect rect) {
        if (bitmap != null && rect != null) {
            crop.set(rect.left / (float) sampleSize, rect.top / (float) sampleSize, rect.right / (float) sampleSize, rect.bottom / (float) sampleSize);
            if (!crop.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight())) {
                resetCrop();
            }
            invalidate();
        }
    }

    public float[] getCropPoints() {
        Rect r = getCropRect();
        return r == null ? null : new float[]{r.left, r.top, r.right, r.top, r.right, r.bottom, r.left, r.bottom};
    }

    public Rect getWholeImageRect() {
        return bitmap == null ? null : new Rect(0, 0, bitmap.getWidth() * sampleSize, bitmap.getHeight() * sampleSize);
    }

    /** Cuts the crop window out of the image and writes it to saveUri. */
    public void saveCroppedImageAsync(final Uri saveUri, final Bitmap.CompressFormat format, final int quality,
                                      final int reqWidth, final int reqHeight, final RequestSizeOptions sizeOptions) {
        final Bitmap source = bitmap;
        final Rect area = new Rect();
        crop.round(area);
        final float[] points = getCropPoints();
        final Rect cropRect = getCropRect(), whole = getWholeImageRect();
        new Thread(() -> {
            Exception error = null;
            try {
                if (source == null) {
                    throw new IllegalStateException("No image is loaded");
                }
                area.intersect(0, 0, source.getWidth(), source.getHeight());
                // The crop is cut from the already sampled and rotated bitmap, so the output has
                // only the loaded resolution; the library decodes the region again from the source
                // uri at full size.
                Bitmap out = Bitmap.createBitmap(source, area.left, area.top, area.width(), area.height());
                try (OutputStream stream = getContext().getContentResolver().openOutputStream(saveUri)) {
                    if (stream == null || !out.compress(format, quality, stream)) {
                        throw new IOException("Failed to write " + saveUri);
                    }
                }
            } catch (Exception e) {
                error = e;
            }
            final CropResult result = new CropResult(imageUri, saveUri, error, points, cropRect, whole, degrees, sampleSize);
            main.post(() -> {
                if (onCropImageCompleteListener != null) {
                    onCropImageCompleteListener.onCropImageComplete(this, result);
                }
            });
        }).start();
    }

    private float scale() {
        return Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        float s = scale();
        matrix.setScale(s, s);
        matrix.postTranslate((getWidth() - bitmap.getWidth() * s) / 2, (getHeight() - bitmap.getHeight() * s) / 2);
        canvas.drawBitmap(bitmap, matrix, paint);
        RectF shown = new RectF(crop), image = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(shown);
        matrix.mapRect(image);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x88000000);
        canvas.drawRect(image.left, image.top, image.right, shown.top, paint);
        canvas.drawRect(image.left, shown.bottom, image.right, image.bottom, paint);
        canvas.drawRect(image.left, shown.top, shown.left, shown.bottom, paint);
        canvas.drawRect(shown.right, shown.top, image.right, shown.bottom, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        paint.setColor(Color.WHITE);
        canvas.drawRect(shown, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        float[] p = {event.getX(), event.getY()};
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        inverse.mapPoints(p);
        float x = p[0], y = p[1];
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                float slop = 24 * getResources().getDisplayMetrics().density / scale();
                float[][] corners = {{crop.left, crop.top}, {crop.right, crop.top}, {crop.right, crop.bottom}, {crop.left, crop.bottom}};
                dragging = crop.contains(x, y) ? 4 : -1;
                for (int i = 0; i < 4; i++) {
                    if (Math.abs(x - corners[i][0]) < slop && Math.abs(y - corners[i][1]) < slop) {
                        dragging = i;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragging == 4) {
                    float dx = Math.max(-crop.left, Math.min(bitmap.getWidth() - crop.right, x - lastX));
                    float dy = Math.max(-crop.top, Math.min(bitmap.getHeight() - crop.bottom, y - lastY));
                    crop.offset(dx, dy);
                } else if (dragging >= 0) {
                    resizeTo(x, y);
                }
                invalidate();
                break;
            default:
                dragging = -1;
        }
        lastX = x;
        lastY = y;
        return true;
    }

    /** Moves the held corner to (x, y); the opposite corner stays. Ignored past the image or under 32 px. */
    private void resizeTo(float x, float y) {
        float ax = dragging == 0 || dragging == 3 ? crop.right : crop.left;
        float ay = dragging < 2 ? crop.bottom : crop.top;
        float w = Math.abs(x - ax), h = Math.abs(y - ay);
        if (options.fixAspectRatio) {
            h = w * options.aspectRatioY / options.aspectRatioX;
        }
        float left = dragging == 0 || dragging == 3 ? ax - w : ax, top = dragging < 2 ? ay - h : ay;
        if (w >= 32 && h >= 32 && left >= 0 && top >= 0 && left + w <= bitmap.getWidth() && top + h <= bitmap.getHeight()) {
            crop.set(left, top, left + w, top + h);
        }
    }
}
