/*
 * Plays one video with the BJPlayerView player and shows a title and description underneath. The
 * fields filePath and title, and the optional introduction and introRich, are filled from the
 * launch intent through AutoBundle. initData lays out the text area, sizes the player, attaches
 * its top, center and bottom presenters, reads an app id from manifest meta-data, then starts
 * playback. The lifecycle, back-press and configuration callbacks forward to the player so it
 * pauses, resumes, releases and rotates with the activity.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.activity;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.baijiahulian.common.networkv2.HttpException;
import com.baijiahulian.player.BJPlayerView;
import com.baijiahulian.player.OnPlayerViewListener;
import com.baijiahulian.player.bean.SectionItem;
import com.baijiahulian.player.bean.VideoItem;
import com.baijiahulian.player.playerview.BJCenterViewPresenter;
import com.baijiahulian.player.playerview.BJTopViewPresenter;
import com.baijiahulian.player.playerview.IPlayerTopContact;
import com.blankj.utilcode.util.ScreenUtils;
import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.common.mvp.view.activity.player.PlayerBottomController;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.TextViewExpandable;
import com.solbedor.shenluntiku.util.RichTextHelper;
import com.zalnevex.autobundle.AutoBundleField;

import me.garrevex.man.base.MvpActivity;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.util.ToastUtils;

/**
 * Extends the raw MvpActivity type with no presenter type argument.
 */
public class BJYNativePlayerActivity extends MvpActivity {

    @BindView(R.id.mediaPlayer)
    BJPlayerView mediaPlayer;

    @AutoBundleField
    String filePath;

    @AutoBundleField
    String title;

    /**
     * Optional extra, so it may be null. initPlayer checks it with TextUtils.isEmpty and falls
     * back to a placeholder text.
     */
    @AutoBundleField(required = false)
    String introduction;

    /**
     * When non-empty, this rich-text description is shown instead of the plain title and
     * introduction.
     */
    @AutoBundleField(required = false)
    String introRich;


    @BindView(R.id.tvExpand)
    TextViewExpandable tvExpand;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.introRichTV)
    TextView introRichTV;


    /**
     * Left empty, so nothing is injected for this screen.
     */
    @Override
    public void injectComponent(AppComponent appComponent) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initPlayer();
        setPlayerListener();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.a_bjy_native_player;
    }

    @Override
    protected boolean isAutoBundleEnabled() {
        return true;
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mediaPlayer != null) {
            mediaPlayer.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mediaPlayer != null) {
            mediaPlayer.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        // The player is released before the base class's own teardown runs.
        if (mediaPlayer != null) {
            mediaPlayer.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressedSupport() {
        // The player gets the first chance at the back press. Only when its onBackPressed returns
        // false does the activity's normal back handling run.
        if (mediaPlayer != null) {
            if (mediaPlayer.onBackPressed()) {
                return;
            } else {
                super.onBackPressedSupport();
            }
        } else {
            super.onBackPressedSupport();
        }
    }


    private void initPlayer() {
        setToolbarVisibility(View.GONE);
        // Two layouts are possible. With no rich intro, the plain title (only if non-empty) and
        // the expandable text are shown, and the text falls back to a "no intro for this video"
        // message. Otherwise only introRichTV is shown and filled from HTML-like rich text.
        if (TextUtils.isEmpty(introRich)) {
            if (!TextUtils.isEmpty(title)) {
                tvTitle.setText(title);
                tvTitle.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(introduction)) {
                tvExpand.setText("暂无该视频简介");
            } else {
                tvExpand.setText(introduction);
            }
            tvExpand.resetState(true);
            tvExpand.setVisibility(View.VISIBLE);
        } else {
            introRichTV.setVisibility(View.VISIBLE);
            RichTextHelper.loadRichText(this, introRich, introRichTV);
        }

        // The player keeps a 16:9 box across the full width. Example: a width of 1080 gives 1080 ×
        // 9 / 16 = 607.5, which the cast truncates to 607.
        int playerHeight = (int) (((float) ScreenUtils.getScreenWidth()) * 9f / 16f);
        mediaPlayer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, playerHeight));

        // Fully opaque black fills any area the video frame does not cover.
        mediaPlayer.setVideoEdgePaddingColor(Color.argb(255, 0, 0, 0));
        mediaPlayer.setHeadTailPlayMethod(2);
        // The bottom controller's speed choice is forwarded straight to the player's playback
        // rate.
        mediaPlayer.setBottomPresenter(new PlayerBottomController(mediaPlayer.getBottomView(), new PlayerBottomController.QualityControl() {
            @Override
            public void setSpeedRate(float speedRate) {
                mediaPlayer.setVideoRate(speedRate);
            }
        }));
        BJTopViewPresenter topViewPresenter = new BJTopViewPresenter(mediaPlayer.getTopView());
        // The top bar's back button goes through the activity's back handling rather than closing
        // the player directly.
        topViewPresenter.setOnBackClickListener(v -> onBackPressed());
        mediaPlayer.setTopPresenter(topViewPresenter);
        BJCenterViewPresenter centerViewPresenter = new BJCenterViewPresenter(mediaPlayer.getCenterView());
        mediaPlayer.setCenterPresenter(centerViewPresenter);
        mediaPlayer.getBottomViewPresenter().setSeekBarDraggable(true); //设置播放器底部进度条可拖动
        mediaPlayer.enableSeekGesture(true); //开启播放器的滑动拖动进度手势

        mediaPlayer.setMemoryPlayEnable(true);

        // The video path is set and playback starts only after the meta-data lookup succeeds. On
        // NameNotFoundException, a toast is shown and nothing plays.
        try {
            ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            int appId = info.metaData.getInt("com.baidu.speech.APP_ID");
            mediaPlayer.initPartner(appId, 2);
            mediaPlayer.setVideoPath(filePath);
            mediaPlayer.playVideo();
        } catch (PackageManager.NameNotFoundException e) {
            ToastUtils.show("播放器初始化失败");
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
        }
    }


    private void setPlayerListener() {

        mediaPlayer.setOnPlayerViewListener(new OnPlayerViewListener() {
            @Override
            public void onVideoInfoInitialized(BJPlayerView playerView, HttpException error) {

                // Only a failed video-info load is handled, with a toast. The remaining listener
                // callbacks are empty.
                if (error != null) {
                    playerView.getVideoItem();
                    ToastUtils.show("视频加载失败");
                }

            }

            @Override
            public void onPlay(BJPlayerView playerView) {

            }

            @Override
            public void onPause(BJPlayerView playerView) {


            }

            @Override
            public void onError(BJPlayerView playerView, int code) {

            }

            @Override
            public void onUpdatePosition(BJPlayerView playerView, int duration) {

            }

            @Override
            public void onSeekComplete(BJPlayerView playerView, int stopPoint) {

            }

            @Override
            public void onSpeedUp(BJPlayerView playerView, float speedUpRate) {

            }

            @Override
            public void onVideoDefinition(BJPlayerView playerView, int definition) {

            }

            @Override
            public String getVideoTokenWhenInvalid() {
                return null;
            }

            @Override
            public void onPlayCompleted(BJPlayerView playerView, VideoItem videoItem, SectionItem sectionItem) {

            }

            @Override
            public void onVideoPrepared(BJPlayerView playerView) {

            }

            @Override
            public void onCaton(BJPlayerView playerView) {

            }
        });

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The new configuration is forwarded first. On landscape, the title is set on the player's
        // top presenter, which is then attached again.
        if (mediaPlayer != null) {
            mediaPlayer.onConfigurationChanged(newConfig);
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                if (mediaPlayer.getTopView() != null) {
                    IPlayerTopContact.TopView topViewPresenter = mediaPlayer.getTopViewPresenter();
                    topViewPresenter.setTitle(title);
                    mediaPlayer.setTopPresenter(topViewPresenter);
                }
            }
        }
    }

}
