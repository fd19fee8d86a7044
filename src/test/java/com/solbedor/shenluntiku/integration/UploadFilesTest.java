/*
 * Checks two things done to an image before upload: the storage key built for it, and the
 * downscaling by ImageCompressor2. Keys are matched against regular expressions for the hour
 * folder and the unique name; compression is checked on generated noisy JPEGs whose decoded sizes
 * are read back.
 */
package com.solbedor.shenluntiku.integration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.solbedor.shenluntiku.integration.aliyunoss.OssPathBuilder;
import com.solbedor.shenluntiku.integration.compress.ImageCompressor2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * What happens to a picture before it is uploaded: its size, and the key it is stored under.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadFilesTest {

    /**
     * Year, month, day and hour folders: four digits, then three pairs, slash-separated.
     */
    private static final String HOUR = "\\d{4}/\\d{2}/\\d{2}/\\d{2}";

    /**
     * Digits and a hyphen, then UUID-shaped lower-case hex groups of 8, 4, 4, 4 and 12.
     */
    private static final String UNIQUE = "\\d+-[0-9a-f]{8}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{12}";

    @Test
    public void keysHaveAnHourFolderAndAUniqueName() {
        String first = OssPathBuilder.buildExamImagePath("png");
        assertTrue(first, first.matches("pic/data/exam/" + HOUR + "/" + UNIQUE + "\\.png"));
        // A second call must give a different key, so keys built within the same hour differ.
        assertNotEquals(first, OssPathBuilder.buildExamImagePath("png"));

        // The dot in the folder a.b does not count: the extension comes from the file name, and a
        // null path gets jpg.
        assertTrue(OssPathBuilder.buildImagePathWithExtension("/sdcard/DCIM/a.b/photo.jpeg")
                .matches("pic/" + HOUR + "/" + UNIQUE + "\\.jpeg"));
        assertTrue(OssPathBuilder.buildImagePathWithExtension(null).matches("pic/" + HOUR + "/" + UNIQUE + "\\.jpg"));
        assertTrue(OssPathBuilder.buildAudioPath("answer.mp3").matches("mp3/" + HOUR + "/answer\\.mp3"));
    }

    /** A JPEG of noise, so that it stays large after compression. */
    private static String picture(int width, int height) throws Exception {
        // Seeded from the size, so each size always gives the same picture; random colours keep
        // JPEG from shrinking it much.
        Random random = new Random(width * 31L + height);
        int[] pixels = new int[width * height];
        for (int i = 0; i < pixels.length; i++) {
            // The alpha byte is forced to opaque, and nextInt supplies the RGB bits.
            pixels[i] = 0xFF000000 | random.nextInt(0xFFFFFF);
        }
        File file = File.createTempFile("picture", ".jpg", RuntimeEnvironment.getApplication().getCacheDir());
        try (OutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getPath();
    }

    private static int[] size(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the bounds are read, so outWidth and outHeight are filled without decoding the
        // pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        return new int[]{options.outWidth, options.outHeight};
    }

    /**
     * Native graphics make Robolectric encode and decode real bitmaps, so the sizes read back are
     * real.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void bigPicturesAreScaledDownByTheirShape() throws Exception {
        ImageCompressor2 compressor = ImageCompressor2.with(RuntimeEnvironment.getApplication());

        // 4:3 with a long side of at least 1664: half size.
        int[] photo = size(compressor.compress(picture(2000, 1500)));
        assertEquals(1000, photo[0]);
        assertEquals(750, photo[1]);

        // 16:9-ish: one step per 1280 of the long side.
        int[] wide = size(compressor.compress(picture(2600, 1440)));
        // 2600 is just over two steps of 1280, and the expected result halves both sides: 2600 x
        // 1440 becomes 1300 x 720.
        assertEquals(1300, wide[0]);
        assertEquals(720, wide[1]);

        // Long and narrow: kept whole while the long side fits 1280 / ratio.
        int[] strip = size(compressor.compress(picture(3000, 1000)));
        // The ratio is 1000/3000, so 1280 / ratio is 3840; the long side, 3000, is below that, so
        // nothing is scaled.
        assertEquals(3000, strip[0]);
        assertEquals(1000, strip[1]);

        // A small file is not touched.
        String small = picture(40, 30);
        // Getting the same path back means the compressor returned the input file itself.
        assertEquals(small, compressor.compress(small).getPath());
    }
}
