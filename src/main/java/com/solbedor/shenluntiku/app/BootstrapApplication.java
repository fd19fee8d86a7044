/*
 * Starts the app's third-party integrations when the process launches. onCreate runs the base App
 * setup and then initIntegrations. That method sets up the file downloader, speech synthesis and
 * recognition, the video player and rich text right away. It defers OSS upload, page tracking,
 * push, the job queue, sharing, voice playback and audio focus to a 1 ms timer observed on the
 * main thread. attachBaseContext installs MultiDex before any of this runs.
 */
package com.solbedor.shenluntiku.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.support.multidex.MultiDex;

import com.baijiahulian.BJVideoPlayerSDK;
import com.liulishuo.filedownloader.FileDownloader;
import com.logger.core.Logger;
import com.solbedor.shenluntiku.integration.alipush.PushManager;
import com.solbedor.shenluntiku.integration.aliyunoss.OssUploader;
import com.solbedor.shenluntiku.integration.analytics.AnalyticsHelper;
import com.solbedor.shenluntiku.integration.baidu.speech.SpeechRecognizerManager;
import com.solbedor.shenluntiku.integration.baidu.tts.TtsController;
import com.solbedor.shenluntiku.integration.jobqueue.JobManagerHolder;
import com.solbedor.shenluntiku.integration.share2.QqShareHelper;
import com.solbedor.shenluntiku.integration.voice.AudioFocusManager;
import com.solbedor.shenluntiku.integration.voice.VoicePlayer;
import com.solbedor.shenluntiku.module.common.mvp.model.data.RemoteCalls;
import com.solbedor.shenluntiku.util.RichTextHelper;
import com.solbedor.shenluntiku.wxapi.WeChatManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import me.garrevex.man.base.App;

/**
 * 项目初始化器 自定义启动
 */
public class BootstrapApplication extends App {

    @Override
    public void onCreate() {
        // Base App setup runs before any integration here is started.
        super.onCreate();
        initIntegrations();
    }

    private void initIntegrations() {
        initDownloader();
        initSpeech();
        initVideoPlayer();
        initAppComponent();
        // The timer fires on a background scheduler and observeOn posts the callback back to the
        // main looper, so the whole block still runs on the main thread, but in a later turn after
        // onCreate has returned.
        Observable.timer(1, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    // Only the deferred block is timed; the log divides by 1000.0, so 350 ms is
                    // logged as 0.35 seconds.
                    long l = System.currentTimeMillis();
                    initOss();
                    initActivityTracking();

                    initPush();

                    initAnalytics();

                    initShare();

                    VoicePlayer.getInstance().init(this);
                    AudioFocusManager.getInstance().init(this);
                    Logger.logObject("启动时间" + (System.currentTimeMillis() - l) / 1000.0 + "秒");
                });

    }

    private void initAppComponent() {
        RichTextHelper.init(this);
    }

    private void initSpeech() {
        TtsController.getInstance().init(this);
        SpeechRecognizerManager.getInstance().init(this);
    }

    private void initOss() {

        // Passes RemoteCalls::fetchStsToken as a method reference rather than a fixed credential,
        // so token retrieval is delegated to RemoteCalls.
        OssUploader.init(this, "shenlun", "http://resources.app.example", RemoteCalls::fetchStsToken);
    }

    private void initDownloader() {
        FileDownloader.setup(this);
    }

    private void initShare() {
        QqShareHelper.getInstance().initTencent(this, "YOUR_QQ_APP_ID");
        WeChatManager.getInstance().register(this, "YOUR_WECHAT_APP_ID", "");
    }

    private void initPush() {
        PushManager.getInstance().init(this);
    }

    /**
     * Despite the method name, this only initializes the job queue holder; page analytics is set
     * up in initActivityTracking.
     */
    private void initAnalytics() {
        JobManagerHolder.getInstance().init(this);
    }

    private void initVideoPlayer() {
        BJVideoPlayerSDK.getInstance().init(this);
    }

    private void initActivityTracking() {
        AnalyticsHelper.getInstance().init(this);
        // Pairs startPage on resume with endPage on pause, so each foreground span of an activity
        // is reported once. An activity already resumed when this is registered gets no startPage
        // until its next resume.
        this.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {
                AnalyticsHelper.getInstance().startPage(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                AnalyticsHelper.getInstance().endPage(activity);
            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed in attachBaseContext so classes in secondary dex files can be loaded before
        // onCreate and its integrations run.
        MultiDex.install(base);
    }
}
