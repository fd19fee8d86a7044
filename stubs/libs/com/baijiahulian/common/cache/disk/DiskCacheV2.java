// Stand-in for the Baijiayun common library (cache.disk): not served by a registry; only what this project calls.
package com.baijiahulian.common.cache.disk;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * A string cache in a folder, one file per key, under a subfolder for the app version. The size
 * limit is not enforced.
 */
public class DiskCacheV2 {
    private final File dir;

    private DiskCacheV2(File dir) {
        this.dir = dir;
    }

    public static DiskCacheV2 create(File directory, int appVersion, long maxSize) throws IOException {
        File dir = new File(directory, String.valueOf(appVersion));
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create cache folder " + dir);
        }
        return new DiskCacheV2(dir);
    }

    private File fileOf(String key) {
        return new File(dir, key.replaceAll("[^\\w.-]", "_"));
    }

    /** Null when the key has no entry. */
    public String getString(String key) {
        try {
            File file = fileOf(key);
            return file.isFile() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : null;
        } catch (IOException e) {
            return null;
        }
    }

    public void put(String key, String value) {
        try {
            Files.write(fileOf(key).toPath(), value.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
