/*
 * Holds a single JobManager from the birbit job queue library for the whole app. init builds it
 * with a logger that writes to Android Log and with the consumer-thread limits. getJobManager
 * returns null until init has run, and calling init again replaces the manager.
 */
package com.solbedor.shenluntiku.integration.jobqueue;

import android.content.Context;
import android.util.Log;

import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.config.Configuration;
import com.birbit.android.jobqueue.log.CustomLogger;

public class JobManagerHolder {

    private static JobManagerHolder instance;
    private JobManager jobManager;

    public static JobManagerHolder getInstance() {
        if (instance == null) {
            instance = new JobManagerHolder();
        }
        return instance;
    }

    public synchronized JobManager getJobManager() {
        return jobManager;
    }

    public void init(Context context) {
        // Runs between 1 and 3 consumer threads, adds a consumer per 3 queued jobs, and keeps idle
        // consumers for 120 seconds.
        Configuration.Builder builder = new Configuration.Builder(context)
                .customLogger(new CustomLogger() {
                    private static final String TAG = "shenluntikuapp job";

                    @Override
                    public boolean isDebugEnabled() {
                        // Returning true lets debug messages reach d. Verbose messages are still
                        // dropped, because v is empty.
                        return true;
                    }

                    @Override
                    public void d(String text, Object... args) {
                        // The library's text is used as a String.format pattern, with args filling
                        // its placeholders.
                        Log.d(TAG, String.format(text, args));
                    }

                    @Override
                    public void e(Throwable t, String text, Object... args) {
                        Log.e(TAG, String.format(text, args), t);
                    }

                    @Override
                    public void e(String text, Object... args) {
                        Log.e(TAG, String.format(text, args));
                    }

                    @Override
                    public void v(String text, Object... args) {
                    }
                })
                .minConsumerCount(1)
                .maxConsumerCount(3)
                .loadFactor(3)
                .consumerKeepAlive(120);

        jobManager = new JobManager(builder.build());
    }
}
