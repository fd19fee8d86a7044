/*
 * Plays one audio item, passed in as a MediaInfo extra, through the shared VoicePlayer, with
 * MusicPlayerViewWidget as the on-screen control. initData hands the item to the player as a
 * single item and starts it at index 0. The widget is paused in onPause and stopped in onDestroy
 * before the base teardown.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.activity;

import android.os.Bundle;

import butterknife.BindView;

import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.integration.voice.VoicePlayer;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.MediaInfo;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.media.MusicPlayerViewWidget;
import com.zalnevex.autobundle.AutoBundleField;

import me.garrevex.man.base.MvpActivity;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.util.ToastUtils;

public class OneAudioPlayActivity extends MvpActivity {

    @BindView(R.id.playViewWidget)
    MusicPlayerViewWidget playViewWidget;

    @AutoBundleField
    MediaInfo mediaInfo;

    @Override
    protected void injectComponent(AppComponent appComponent) {

    }

    @Override
    protected boolean isAutoBundleEnabled() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_one_audio_play;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // This runs before the null check, so the widget is set up even when loading fails.
        playViewWidget.setSwitchViewHide();
        if (mediaInfo != null) {
            // The fixed title set after the branch replaces this one.
            setTitle(mediaInfo.getTitle());
            VoicePlayer.getInstance().setSingleItem(mediaInfo);
            // Index 0 targets the one item just passed to setSingleItem.
            VoicePlayer.getInstance().playAt(0);
        } else {
            ToastUtils.show("音频加载失败，请退出重试。");
        }
        setTitle("语音资料");
    }

    @Override
    protected void onPause() {
        super.onPause();
        playViewWidget.onPause();
    }

    @Override
    protected void onDestroy() {
        // The widget is stopped before the base class tears the activity down.
        playViewWidget.onStop();
        super.onDestroy();
    }
}
