/*
 * Lecture list screen with a collapsing header and pull-to-refresh. On start it sets up the views
 * and asks the presenter for the media list. A non-empty first result is shown and a second
 * request is always made, whose result is shown through onMediaListReceived. Each shown list has
 * its read flags set from CollectManager, reflects the player's current item as playing, and
 * builds the adapter on first use. Tapping an item marks it read and hands the whole list to
 * VoicePlayerManager before opening the player. The header's scroll offset drives the back icon's
 * and title's colours once the header has been measured.
 */
package com.solbedor.shenluntiku.mvp.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.di.component.LectureComponentBuilder;
import com.solbedor.shenluntiku.di.module.LectureActivityModule;
import com.solbedor.shenluntiku.di.module.LectureDataModule;
import com.solbedor.shenluntiku.integration.voice.PlayStatus;
import com.solbedor.shenluntiku.integration.voice.PlayStatusCallback;
import com.solbedor.shenluntiku.integration.voice.PlayStatusListener;
import com.solbedor.shenluntiku.integration.voice.VoicePlayerManager;
import com.solbedor.shenluntiku.mvp.contract.MediaListContract;
import com.solbedor.shenluntiku.mvp.contract.ReadContract;
import com.solbedor.shenluntiku.mvp.presenter.AnalysisReadPresenter;
import com.solbedor.shenluntiku.mvp.presenter.LecturePresenter;
import com.solbedor.shenluntiku.mvp.model.bean.MediaInfo;
import com.solbedor.shenluntiku.mvp.model.bean.Readable;
import com.solbedor.shenluntiku.mvp.model.data.local.CollectManager;
import com.solbedor.shenluntiku.mvp.view.adapter.MediaListAdapter;
import com.solbedor.shenluntiku.mvp.view.widget.ErrorView;
import com.zalnevex.autobundle.AutoBundleField;

import java.util.ArrayList;
import java.util.List;

import me.garrevex.man.base.BaseActivity;
import me.garrevex.man.di.component.AppComponent;
import me.garrevex.man.util.RecyclerViewUtils;

import javax.inject.Inject;

public class LectureActivity extends BaseActivity<LecturePresenter> implements
        SwipeRefreshLayout.OnRefreshListener, MediaListContract.MediaListContractView, ReadContract.ReadContractView {

    @BindView(R.id.appBar)
    AppBarLayout appBarLayout;
    @BindView(R.id.toolbar)
    Toolbar toolBar;
    @BindView(R.id.backgroundIV)
    ImageView backGroundIV;
    @BindView(R.id.backgroundView)
    View backGroudView;
    @BindView(R.id.contentView)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.emptyTitleTV)
    TextView emptyTitleTV;

    @BindView(R.id.listView)
    RecyclerView recyclerView;

    /**
     * Optional item from the launching intent; if set, the first shown list opens the player at
     * it, after which it is cleared.
     */
    @AutoBundleField(required = false)
    MediaInfo mediaInfo;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.toolbarTitleTV)
    TextView barTitleTV;

    @BindView(R.id.backIV)
    ImageView backIV;

    @BindView(R.id.errorLayout)
    LinearLayout errorLayout;
    @BindView(R.id.errorView)
    ErrorView errorView;

    /**
     * Default collapse distance in pixels until measureHeader replaces it with the measured header
     * height minus the toolbar height. It divides in updateToolbarAlpha, so it must stay non-zero.
     */
    int collapseRange = SizeUtils.dp2px(104);

    /**
     * Stays true until the first list is shown; while true, header offset changes are ignored
     * because collapseRange has not been measured yet.
     */
    boolean firstLoad = true;

    /**
     * Null until the first list arrives, so methods that use it either check for null or run only
     * after a list has been shown.
     */
    MediaListAdapter adapter;

    PlayStatusCallback playerListener;

    @Inject
    AnalysisReadPresenter mediaPresenter;

    @Override
    public void bindComponent(AppComponent appComponent) {
        // Builds the injection component from the app component and two modules given this
        // activity, which also fills mediaPresenter.
        LectureComponentBuilder.builder().appComponent(appComponent).lectureActivityModule(new LectureActivityModule(this)).lectureDataModule(new LectureDataModule(this)).build().inject(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setupViews();
        loadMediaList();
    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    public boolean isActionBarEnabled() {
        return false;
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_collapsing_layout;
    }

    @Override
    public void showMessage(String s) {

    }

    @Override
    public void showLoading() {
        swipeRefreshLayout.setRefreshing(true);

    }

    @Override
    public void hideLoading() {
        // A pending load-more on the adapter is ended too, so its footer stops spinning whenever
        // loading ends.
        swipeRefreshLayout.setRefreshing(false);
        if (adapter != null && adapter.isLoading()) {
            adapter.loadMoreComplete();
        }
    }


    @OnClick({R.id.backIV, R.id.backgroundIV})
    public void onBackClick() {
        onBackPressed();
    }

    @Override
    public void onRefresh() {
        loadMediaList();
    }


    private void setupViews() {
        swipeRefreshLayout.setOnRefreshListener(this);
        barTitleTV.setText("申论大讲堂");
        emptyTitleTV.setText("申论大讲堂");

        errorLayout.setVisibility(View.GONE);

        backGroundIV.setImageResource(R.drawable.bg_lecture_img);
        backGroudView.setVisibility(View.GONE);

        // Starting at the fully collapsed offset gives alpha 0: a black back icon and an opaque
        // black title.
        updateToolbarAlpha(-collapseRange);
        appBarLayout.addOnOffsetChangedListener((appBarLayout1, verticalOffset) -> {
            if (!firstLoad) {
                updateToolbarAlpha(verticalOffset);
            }
        });


        // Retrying hides the error layout, brings back the content and reloads the list.
        errorView.setNetErrorOnClickListener(v -> {
            errorLayout.setVisibility(View.GONE);
            coordinatorLayout.setVisibility(View.VISIBLE);
            loadMediaList();
        });
        initPlayerListener();
    }

    private void initPlayerListener() {
        // Registered with the shared player and removed in onDestroy; updates arriving while the
        // screen is finishing are skipped.
        playerListener = new PlayStatusListener() {
            @Override
            public void onPlayMp3StatusChange(PlayStatus playStatus) {
                if (isFinishing()) {
                    return;
                }
                updatePlayStatus(playStatus);
            }
        };

        VoicePlayerManager.getInstance().addCallback(playerListener);
    }


    private void updatePlayStatus(PlayStatus playStatus) {
        if(adapter!=null){
            // Only STARTING marks the current media as playing; every other status shows it as not
            // playing.
            if(playStatus!=PlayStatus.STARTING){
                adapter.setPlaying(VoicePlayerManager.getInstance().getCurrentMedia(),false);
            }else{
                adapter.setPlaying(VoicePlayerManager.getInstance().getCurrentMedia(),true);
            }
        }
    }


    @Override
    protected void onDestroy() {
        VoicePlayerManager.getInstance().removeCallback(playerListener);
        super.onDestroy();
    }

    private void initRecyclerView() {
        // Change animations are turned off, so rows refreshed by play or read updates are redrawn
        // in place without a change animation.
        recyclerView.getItemAnimator().setChangeDuration(0);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        RecyclerViewUtils.configure(recyclerView, new LinearLayoutManager(this));
        adapter = new MediaListAdapter(null);
        adapter.bindToRecyclerView(recyclerView);
        // Load-more is disabled when the items do not fill the screen, and setPreLoadNumber(3)
        // asks for more when three items remain below.
        adapter.disableLoadMoreIfNotFullPage();
        adapter.setPreLoadNumber(3);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            MediaInfo mediaInfo = (MediaInfo) adapter1.getItem(position);
            if (mediaInfo != null) {
                markRead(mediaInfo);
                // The player receives the adapter's full list and the tapped item's index within
                // it, so it can move on to the next items.
                VoicePlayerManager.getInstance().setPlayList(adapter.getData());
                VoicePlayerManager.getInstance().setPlayIndex(adapter.getData().indexOf(mediaInfo));
                startActivity(new Intent(this, MusicPlayerActivity.class));
            }
        });

    }


    private void loadMediaList() {
        presenter.loadMediaList();
    }


    private void updateToolbarAlpha(int verticalOffset) {
        // Clamps the visible header height at zero and scales it to 0..255, giving 255 when
        // expanded and 0 when collapsed. Example: collapseRange 300, offset -150: 150 * 255 / 300
        // = 127, so the icon turns mid-grey and the title is half opaque.
        int alpha = ((collapseRange + verticalOffset) < 0 ? 0 : (collapseRange + verticalOffset)) * 255 / collapseRange;
        backIV.setColorFilter(Color.argb(255, alpha, alpha, alpha));
        // Title alpha is the inverse of the icon shade, so the title appears as the header
        // collapses.
        barTitleTV.setTextColor(Color.argb(255 - alpha, alpha, alpha, alpha));
    }


    @Override
    public void onMediaListLoaded(List<MediaInfo> mediaInfos) {
        // An empty or null first result is not shown, but the second request below is made in
        // every case.
        if (mediaInfos != null && mediaInfos.size() != 0) {
            showMediaList(mediaInfos);
        }
        presenter.requestMediaList();
    }

    @Override
    public void onMediaListReceived(List<MediaInfo> mediaInfos) {
        // Shown as given; markReadStatus turns a null list into an empty one.
        showMediaList(mediaInfos);
    }

    private void measureHeader() {
        if (firstLoad) {
            backGroudView.setVisibility(View.VISIBLE);
            // Runs once, on the first list, after layout has given the app bar and toolbar their
            // measured heights; updateToolbarAlpha(0) then sets the expanded look.
            collapseRange = SizeUtils.getMeasuredHeight(appBarLayout) - SizeUtils.getMeasuredHeight(toolBar);
            updateToolbarAlpha(0);
        }
        firstLoad = false;
    }

    private void showMediaList(List<MediaInfo> mediaInfos) {
        measureHeader();
        if (adapter == null) {
            initRecyclerView();
        }
        if (mediaInfo != null) {
            VoicePlayerManager.getInstance().setPlayList(mediaInfos);
            // If mediaInfo is not in the list, indexOf gives -1 and that is the index passed to
            // setPlayIndex.
            VoicePlayerManager.getInstance().setPlayIndex(mediaInfos.indexOf(mediaInfo));
            startActivity(new Intent(this, MusicPlayerActivity.class));
            // Cleared so a later refresh does not open the player again.
            mediaInfo = null;
        }

        List<MediaInfo> dataList = markReadStatus(mediaInfos);

        adapter.setNewData(dataList);
        // Reads the player's current status so the row for media already playing is marked when
        // the list appears.
        updatePlayStatus(VoicePlayerManager.getInstance().getPlayer().getPlayStatus());
        View noMoreLayout = LayoutInflater.from(context).inflate(R.layout.no_more_layout, null);
        adapter.setFooterView(noMoreLayout);

    }

    private List<MediaInfo> markReadStatus(List<MediaInfo> mediaInfos) {
        if (mediaInfos == null) {
            mediaInfos = new ArrayList<>();

        } else {
            // Read flags are set on the given objects themselves, and the same list is returned.
            for (MediaInfo mediaInfo : mediaInfos) {
                /**
                 * 是否已阅读，阅读过，就不会在收藏里有
                 */
                if (!CollectManager.getInstance().isUnread(mediaInfo.getId(), mediaInfo.getResourceType())) {
                    mediaInfo.setRead(true);
                } else {
                    mediaInfo.setRead(false);
                }
            }
        }
        return mediaInfos;
    }


    private void markRead(MediaInfo mediaInfo) {
        // Only unread items are sent to the presenter, so tapping an item that is already read
        // makes no request.
        if (!mediaInfo.isRead()) {
            mediaPresenter.markRead(mediaInfo);
        }
    }

    @Override
    public void onReadStatusChanged(Readable readable) {
        // Looks up the item in the adapter's current data; a readable not found gives -1 and is
        // ignored. The adapter must already exist, which holds once a list has been shown.
        int position = adapter.getData().indexOf(readable);
        if (position >= 0) {
            adapter.notifyItemChanged(position);
        }
    }
}
