// Stand-in for PictureSelector (com.github.LuckSiege.PictureSelector:picture_library 2.2.x): not served by the registry; only what this project calls.
package com.luck.picture.lib.config;

public final class PictureMimeType {

    private PictureMimeType() {
    }

    public static int ofImage() {
        return 1;
    }
}
