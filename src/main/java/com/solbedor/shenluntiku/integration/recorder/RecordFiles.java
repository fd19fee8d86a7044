/*
 * Creates empty .mp3 files named by the current time under a recorder folder in the app's external
 * cache dir, or else a package folder on mounted external storage. Returns null when neither is
 * usable or the file can't be created.
 */
package com.solbedor.shenluntiku.integration.recorder;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.IOException;

public class  RecordFiles {


    public static String generateFileName() {

        return System.currentTimeMillis()+".mp3";
    }

    public static File createRecordFile(Context context,String fileName) {
        String fileDir = getRecordDir(context);
        if (fileDir == null) {
            return null;
        }

        File dir = new File(fileDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(fileDir, fileName);
        try {
            // Marked for deletion when the JVM exits; createNewFile does nothing if the file
            // already exists.
            file.deleteOnExit();
            file.createNewFile();
        } catch (IOException e) {
            file = null;
        }

        return file;
    }


    private static String getRecordDir(Context context) {
        if(context.getExternalCacheDir()!=null){
            return context.getExternalCacheDir().getAbsolutePath()+"/recorder";
        }else{
            if(isExternalStorageMounted()){
                return Environment.getExternalStorageDirectory()+"/"+context.getPackageName()+"/recorder";
            }else{
                return null;
            }
        }
    }

    private static boolean isExternalStorageMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }
}
