package com.solbedor.shenluntiku.integration.baidu.tts;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * TTS离线资源文件工具类
 */
public class TtsResourceHelper {

    /**
     * 获取资源目录，不存在时创建
     *
     * @param context is the APPs context
     * @return 资源目录，无可用存储时为null
     */
    public static String getResourcePath(Context context) {
        String path = getBaseDir(context);
        if (path != null) {
            // The path is returned whether or not the directory could be created.
            path += "/resource";
            ensureDir(path);
        }
        return path;
    }

    /**
     * 获取基础目录
     *
     * @param context is the app context
     * @return 基础目录，无可用存储时为null
     */
    private static String getBaseDir(Context context) {
        // The app's external cache dir comes first. The shared storage root, as
        // <root>/<package>/baiduTTS, is the fallback, and null means neither is available.
        if (context.getExternalCacheDir() != null) {
            return context.getExternalCacheDir().getAbsolutePath() + "/baiduTTS";

        } else if (isExternalStorageMounted()) {
            return Environment.getExternalStorageDirectory() + "/" +
                    context.getPackageName() + "/baiduTTS";
        }
        return null;
    }

    /**
     * 是否有存储资源
     *
     * @return 是否存在
     */
    private static boolean isExternalStorageMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * 确保目录存在
     *
     * @param dirPath is the dir path
     * @return true exists the dir or create it if not exists.
     */
    public static boolean ensureDir(String dirPath) {
        File file = new File(dirPath);
        // mkdirs also creates missing parents. False means the path neither exists nor could be
        // made.
        return file.exists() || file.mkdirs();
    }

    /**
     * 从assets目录中复制某文件内容
     *
     * @param assetManager  Context使用getAssets获取
     * @param oldPath       String 原文件路径如：/aa
     * @param newPath       String 复制后路径如：xx/bb/cc.dat
     * @param forceReCreate 目标文件已存在时是否覆盖
     */
    public static void copyAsset(AssetManager assetManager,
                                 String oldPath,
                                 String newPath,
                                 boolean forceReCreate) throws IOException {
        InputStream is = null;
        FileOutputStream fos = null;
        File file = new File(newPath);
        // With forceReCreate false, an existing file is kept even if it differs from the asset.
        if (!forceReCreate && file.exists()) {// file exists
            return;
        }
        try {
            int byteCount;
            is = assetManager.open(oldPath);
            fos = new FileOutputStream(newPath);
            byte[] buffer = new byte[1024];
            // read returns -1 at end of stream. A result of 0 writes nothing and the loop reads
            // again.
            while ((byteCount = is.read(buffer, 0, 1024)) >= 0) {
                fos.write(buffer, 0, byteCount);
            }
        } finally {
            // The nested finally closes the input even if closing the output throws.
            try {
                if (fos != null) {
                    fos.close();
                }
            } finally {
                if (is != null) {
                    is.close();
                }
            }
        }
    }
}
