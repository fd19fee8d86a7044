package com.solbedor.shenluntiku.integration.compress;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Compresses pictures with ImageCompressor into JPEG files in the cache dir. Files that are no
 * image or not larger than IGNORE_KB are returned as they are.
 */
public class ImageCompressor2 {
    private static final int IGNORE_KB = 100;
    private final File cacheDir;
    private List<String> paths = new ArrayList<>();

    private ImageCompressor2(Context context) {
        cacheDir = context.getCacheDir();
    }

    public static ImageCompressor2 with(Context context) {
        return new ImageCompressor2(context);
    }

    public ImageCompressor2 load(List<String> paths) {
        this.paths = paths;
        return this;
    }

    public File compress(String path) throws IOException {
        if (!ImageFileUtils.isImageFile(path) || !ImageFileUtils.isFileLargerThan(IGNORE_KB, path)) {
            return new File(path);
        }
        File output = File.createTempFile("compress_", ".jpg", cacheDir);
        return new ImageCompressor(path, output).compressToFile();
    }

    /**
     * One file per loaded path, in order; a path that fails to compress is kept as it is.
     */
    public List<File> get() {
        List<File> files = new ArrayList<>();
        for (String path : paths) {
            try {
                files.add(compress(path));
            } catch (IOException e) {
                files.add(new File(path));
            }
        }
        return files;
    }
}
