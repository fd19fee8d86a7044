// Stand-in for PictureSelector (com.github.LuckSiege.PictureSelector:picture_library 2.2.x): not served by the registry; only what this project calls.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    /** Set by create(..) and forResult(..): where picked content is copied to, and how many are kept. */
    static Context appContext;
    static int maxResults = Integer.MAX_VALUE;

    private final Activity activity;
    private final Fragment fragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
        appContext = activity.getApplicationContext();
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment.getActivity(), fragment);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(this, true);
    }

    void startForResult(Intent intent, int requestCode) {
        try {
            if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                activity.startActivityForResult(intent, requestCode);
            }
        } catch (ActivityNotFoundException e) {
            Log.e("PictureSelector", "no picker for " + intent.getAction(), e);
        }
    }

    /**
     * The picked images as local files: file uris as they are, content uris and a camera's result
     * picture copied into the cache folder "picture_selector".
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        try {
            for (Uri uri : uris) {
                // The system picker has no count limit, so uris past maxResults are silently
                // dropped here. In the library, its own gallery screen stops the user at
                // maxSelectNum.
                if (uri != null && result.size() < maxResults) {
                    result.add(media("file".equals(uri.getScheme()) ? uri.getPath() : copy(uri, null)));
                }
            }
            // Without an output uri, ACTION_IMAGE_CAPTURE returns only a small bitmap in the
            // "data" extra. This stub saves that bitmap, not the full-size photo the library's
            // camera stores.
            Bitmap photo = data.getParcelableExtra("data");
            if (uris.isEmpty() && photo != null) {
                result.add(media(copy(null, photo)));
            }
        } catch (IOException e) {
            Log.e("PictureSelector", "can't read the picked image", e);
        }
        return result;
    }

    private static LocalMedia media(String path) {
        LocalMedia media = new LocalMedia();
        media.setPath(path);
        return media;
    }

    private static String copy(Uri uri, Bitmap photo) throws IOException {
        File dir = new File(appContext.getCacheDir(), "picture_selector");
        dir.mkdirs();
        File file = File.createTempFile("IMG_", ".jpg", dir);
        try (OutputStream out = new FileOutputStream(file)) {
            if (photo != null) {
                photo.compress(Bitmap.CompressFormat.JPEG, 95, out);
                return file.getPath();
            }
            try (InputStream in = appContext.getContentResolver().openInputStream(uri)) {
                if (in == null) {
                    throw new IOException("can't open " + uri);
                }
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
        }
        return file.getPath();
    }
}
