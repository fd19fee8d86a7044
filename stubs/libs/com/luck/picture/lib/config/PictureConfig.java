// Stand-in for PictureSelector (com.github.LuckSiege.PictureSelector:picture_library 2.2.x): not served by the registry; only what this project calls.
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;
    public static final int CHOOSE_REQUEST = 188;

    private PictureConfig() {
    }
}
