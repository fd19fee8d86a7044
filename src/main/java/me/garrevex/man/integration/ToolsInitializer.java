package me.garrevex.man.integration;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

/**
 * Starts the utilities the framework itself uses.
 */
public final class ToolsInitializer {

    private ToolsInitializer() {
    }

    public static void init(Application application) {
        Utils.init(application);
    }
}
