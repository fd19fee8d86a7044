/*
 * Plays one video in an embedded player, shows its title and introduction, lets the user download
 * it and reports how far they watched. Launch arguments arrive in auto-bundled fields. initData
 * then sets up the player, its listener and the text area. The listener tracks the furthest
 * position, the current position and the duration. Pressing back or finishing playback turns the
 * furthest position into a whole percentage and submits it through progressPresenter. Lifecycle
 * calls are forwarded to the player, and orientation changes hide or show the download and help
 * icons.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.activity;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.baijiayun.download.DownloadTask;
import com.blankj.utilcode.util.ScreenUtils;
import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.integration.bjy.VideoDownloadManager;
import com.solbedor.shenluntiku.integration.bjy.bean.ExtraInfo;
import com.solbedor.shenluntiku.integration.bjy.download.BjyDownloadListener;
import com.solbedor.shenluntiku.module.common.component.BJYVideoPlayerComponentImpl;
import com.solbedor.shenluntiku.module.common.di.provider.EmptyModule;
import com.solbedor.shenluntiku.module.common.di.module.ScoreModule;
import com.solbedor.shenluntiku.module.common.di.module.ShareModule;
import com.solbedor.shenluntiku.module.common.mvp.contract.EmptyContract;
import com.solbedor.shenluntiku.module.common.mvp.contract.ScoreContract;
import com.solbedor.shenluntiku.module.common.mvp.contract.ShareContract;
import com.solbedor.shenluntiku.module.common.mvp.presenter.ContractPresenter;
import com.solbedor.shenluntiku.module.common.mvp.presenter.FavoritePresenter;
import com.solbedor.shenluntiku.module.common.mvp.presenter.ProgressPresenter;
import com.solbedor.shenluntiku.module.common.mvp.view.activity.player.PlayerBottomController;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.TextViewExpandable;
import com.solbedor.shenluntiku.util.RichTextHelper;
import com.zalnevex.autobundle.AutoBundleField;

import me.garrevex.man.base.MvpActivity;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.util.ToastUtils;

public class BJYVideoPlayerActivity extends MvpActivity<ContractPresenter> implements EmptyContract.View2, ScoreContract.View2, ShareContract.View2 {


    /**
     * These launch arguments are set from the Intent extras by BJYVideoPlayerActivityAutoBundle.
     * Each field without required = false must be present there, or bind throws.
     */
    @AutoBundleField
    String courseTitle;
    @AutoBundleField
    int userCourseDetailId;
    @AutoBundleField
    long videoId;

    @AutoBundleField
    String token;

    @AutoBundleField
    String title;
    @AutoBundleField(required = false)
    String introduction;

    /**
     * type defaults to 0 when the extras carry no type, and it is sent along with every progress
     * submission.
     */
    @AutoBundleField(required = false)
    int type = 0;

    /**
     * A non-empty introRich replaces the plain title and introduction in initData.
     */
    @AutoBundleField(required = false)
    String introRich;

    @BindView(R.id.downloadIV)
    ImageView downloadIV;

    @BindView(R.id.helpView)
    ImageView helpView;

    @BindView(R.id.introRichTV)
    TextView introRichTV;

    @BindView(R.id.mediaPlayer)
    BJPlayerView mediaPlayer;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.tvExpand)
    TextViewExpandable tvExpand;

    @BindView(R.id.menuView)
    LinearLayout menuView;

    FavoritePresenter favoritePresenter;
    ProgressPresenter progressPresenter;

    ImageView selectIV;

    /**
     * maxPosition is the furthest point reached by playback or seeking, and position is the latest
     * one. duration is the length reported when the video is prepared. All three stay 0 until the
     * listener sets them.
     */
    int maxPosition = 0;
    int duration = 0;
    int position = 0;

    /**
     * The listener is created on the first download click and reused by later clicks, so repeated
     * taps share one listener.
     */
    BjyDownloadListener downloadListener;


    @Override
    public void injectComponent(AppComponent appComponent) {
        // Builds the activity's component with three view modules, each taking this activity as
        // the view, and injects its dependencies.
        BJYVideoPlayerComponentImpl.builder()
                .appComponent(appComponent)
                .emptyModule(new EmptyModule(this))
                .shareModule(new ShareModule(this))
                .scoreModule(new ScoreModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // initPlayer already starts playback, and the player listener plus the download and help
        // clicks are attached right after it.
        initPlayer();
        setPlayerListener();

        // The rich introduction takes priority. When introRich is empty, the plain title and
        // introduction are shown. Otherwise only the rich text view is made visible and filled.
        if (TextUtils.isEmpty(introRich)) {
            if (!TextUtils.isEmpty(title)) {
                tvTitle.setText(title);
                tvTitle.setVisibility(View.VISIBLE);
            }

            if (TextUtils.isEmpty(introduction)) {
                // A missing introduction still gets placeholder text, so the expandable view is
                // not left blank.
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


    }


    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    protected boolean isAutoBundleEnabled() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_bjy_video_play;
    }

    @Override
    public void showMessage(String tip) {

    }

    @Override
    public void showLoading() {
        helper.showLoading();
    }

    @Override
    public void hideLoading() {
        helper.hideLoading();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The null check covers the case where the view is not bound. Forwarding lets the player
        // resume and pause together with the activity.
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
        // Releases the player before the activity's own teardown runs.
        if (mediaPlayer != null) {
            mediaPlayer.onDestroy();
        }
        if (downloadListener!=null){
            downloadListener=null;
        }
        super.onDestroy();
    }


    @Override
    public void finish() {
        super.finish();
    }


    @Override
    public void showShareState(int type, boolean isCollect) {
        selectIV.setSelected(isCollect);
    }

    @Override
    public void onBackPressedSupport() {

        // The player gets the back press first. Progress is submitted and the activity closed only
        // when the player does not consume it.
        if (mediaPlayer.onBackPressed()) {
            return;
        }
        // Progress is sent only when something was played and the duration is known, which also
        // keeps the division from using zero.
        if (maxPosition != 0 && duration != 0) {
            // Integer arithmetic truncates before the float conversion: maxPosition 125 with
            // duration 300 gives 12500 / 300 = 41, stored as 41.0.
            float progress = maxPosition * 100 / duration;//百分比
            progressPresenter.submitProgress(userCourseDetailId, type, progress);
        }

        super.onBackPressedSupport();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);                                   //与mediaPlayer结合使用
        if (mediaPlayer != null) {
            mediaPlayer.onConfigurationChanged(newConfig);

            // The download and help icons are hidden in landscape and shown again in portrait.
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                downloadIV.setVisibility(View.GONE);
                helpView.setVisibility(View.GONE);
            } else {
                helpView.setVisibility(View.VISIBLE);
                downloadIV.setVisibility(View.VISIBLE);
            }

        }
    }


    private void initPlayer() {

        setToolbarVisibility(View.GONE);

        // 16:9 player height for the full screen width
        int w = ScreenUtils.getScreenWidth();
        // A screen width of 1080 gives 1080 * 9 / 16 = 607.5, which is truncated to 607.
        int h = (int) (w * 9f / 16f);
        mediaPlayer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h));

        mediaPlayer.setVideoEdgePaddingColor(Color.argb(255, 0, 0, 0));
        mediaPlayer.setHeadTailPlayMethod(2);
        // The custom bottom controller reports the playback rate the user picks, and the lambda
        // applies it to the player.
        PlayerBottomController presenter = new PlayerBottomController(mediaPlayer.getBottomView(), rate -> {
            mediaPlayer.setVideoRate(rate);
        });
        mediaPlayer.setBottomPresenter(presenter);
        BJTopViewPresenter mTopViewPresenter = new BJTopViewPresenter(mediaPlayer.getTopView());
        // The top bar's back button goes through the activity's back handling, so progress can be
        // submitted there too.
        mTopViewPresenter.setOnBackClickListener((view) -> onBackPressed());
        mediaPlayer.setTopPresenter(mTopViewPresenter);
        BJCenterViewPresenter mCenterViewPresenter = new BJCenterViewPresenter(mediaPlayer.getCenterView());
        mediaPlayer.setCenterPresenter(mCenterViewPresenter);
        mediaPlayer.getBottomViewPresenter().setSeekBarDraggable(true);
        mediaPlayer.enableSeekGesture(true);
        mediaPlayer.setMemoryPlayEnable(true);


        VideoDownloadManager.getInstance().checkWritePermission(this);
        // The icon shows whether this video id already has an entry in the download list.
        if (VideoDownloadManager.getInstance().isInDownloadList(String.valueOf(videoId), "video")) {
            downloadIV.setBackgroundResource(R.drawable.ico_download_finish);
        } else {
            downloadIV.setBackgroundResource(R.drawable.ico_download);
        }
        try {
            // The partner id comes from the manifest meta-data. If the package lookup fails,
            // playback is not started and a toast is shown instead.
            ApplicationInfo appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            int appId = appInfo.metaData.getInt("com.baidu.speech.APP_ID");

            mediaPlayer.initPartner(appId, 2);
            // The id and token from the launch arguments must both be set before playVideo starts
            // loading.
            mediaPlayer.setVideoId(videoId, token);
            mediaPlayer.playVideo();
        } catch (PackageManager.NameNotFoundException e) {
            ToastUtils.show("播放器初始化失败");
            e.printStackTrace();
        }
    }

    private void setPlayerListener() {
        mediaPlayer.setOnPlayerViewListener(new OnPlayerViewListener() {
            @Override
            public void onVideoInfoInitialized(BJPlayerView view, HttpException e) {
                if (e != null) {
                    view.getVideoItem();
                    ToastUtils.show("视频加载失败");
                }
            }

            @Override
            public void onPlay(BJPlayerView view) {

            }

            @Override
            public void onPause(BJPlayerView view) {

            }

            @Override
            public void onError(BJPlayerView view, int what) {

            }

            @Override
            public void onUpdatePosition(BJPlayerView view, int position) {
                // maxPosition only grows, so seeking backwards never lowers the reported progress,
                // while position follows every update.
                if (position > maxPosition) {
                    maxPosition = position;
                }
                BJYVideoPlayerActivity.this.position = position;
            }

            @Override
            public void onSeekComplete(BJPlayerView view, int currentPosition) {
                // Seeking forward counts as reached, so it raises maxPosition the same way
                // playback does.
                if (currentPosition > maxPosition) {
                    maxPosition = currentPosition;
                }
                BJYVideoPlayerActivity.this.position = currentPosition;
            }

            @Override
            public void onCaton(BJPlayerView view) {

            }

            @Override
            public void onSpeedUp(BJPlayerView view, float speedRate) {

            }

            @Override
            public void onVideoDefinition(BJPlayerView view, int definition) {

            }

            @Override
            public void onPlayCompleted(BJPlayerView view, VideoItem videoItem, SectionItem sectionItem) {
                // Completion reports the furthest position with the same percentage formula used
                // on back, and position is reset to 0.
                float progress = maxPosition * 100 / duration;//百分比
                position = 0;
                progressPresenter.submitProgress(userCourseDetailId, type, progress);
            }

            @Override
            public void onVideoPrepared(BJPlayerView view) {
                // duration stays 0 until this callback fires, and while it is 0 the back handler
                // submits nothing.
                duration = view.getDuration();
            }

            @Override
            public String getVideoTokenWhenInvalid() {
                return null;
            }
        });


        downloadIV.setOnClickListener((view) -> {

            // Packs title, introduction and introRich into an ExtraInfo. Its toString form is
            // passed to the download manager together with the video id and token.
            ExtraInfo info = new ExtraInfo();
            //保存视频
            info.setVideoId(title);
            info.setLocalPath(introduction);
            info.setSubtitle(introRich);

            if (downloadListener==null){
                downloadListener=new BjyDownloadListener(){
                    @Override
                    public void onFinish(DownloadTask task) {
                        super.onFinish(task);
                        // The finish callback can arrive while the activity is closing, so the
                        // icon switches to the finished image only while it is not finishing.
                        if (!BJYVideoPlayerActivity.this.isFinishing()){
                            downloadIV.setBackgroundResource(R.drawable.ico_download_finish);
                        }
                    }
                };
            }

            VideoDownloadManager.getInstance().downloadVideo(activity,
                    String.valueOf(videoId),
                    token,
                    info.toString(),
                    downloadListener);
        });

        helpView.setOnClickListener(v -> {
            // Opens the help page in WebViewActivity with the feedback option shown.
            startActivity(WebViewActivityAutoBundle.builder("http://help.example/helpCenter/list").withFeedbackShow(true).createIntent(activity));
        });
    }


}
