/*
 * Holds the Application passed in and exposes it, its Resources and its application Context. The
 * constructor accepts null, which fails only when one of these is requested.
 */
package me.garrevex.man.module;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

public class AppModule {

    private final Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    Application getApplication() {
        return application;
    }

    Resources getResources() {
        return application.getResources();
    }

    Context getContext() {
        return application.getApplicationContext();
    }


}
