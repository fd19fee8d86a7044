package com.solbedor.shenluntiku.util;

import com.logger.core.Logger;
import com.solbedor.shenluntiku.module.common.mvp.model.data.api.ShenlunService;

import io.reactivex.schedulers.Schedulers;

import me.garrevex.man.base.App;

/**
 * Reports a fault the app ran into (e.g. an answer it could not read) through the feedback service.
 */
public class BugReporter {

    public static void sendFeedback(String title, String detail) {
        Logger.logObject(title + ": " + detail);
        App app = App.getInstance();
        if (app == null || app.getAppComponent() == null) {
            return;
        }
        app.getAppComponent().provideRepository().obtainService(ShenlunService.class)
                .submitFeedback(title + "\n" + detail, "")
                .subscribeOn(Schedulers.io())
                .subscribe(result -> {
                }, error -> Logger.logObject("bug report not sent: " + error));
    }
}
