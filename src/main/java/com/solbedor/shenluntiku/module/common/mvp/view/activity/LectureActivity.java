/*
 * Shows lecture audio items on a collapsing app-bar screen and hands playback to the shared
 * VoicePlayer singleton. Data flows from initData through loadData to presenter.loadCachedMedia,
 * then to showRecentMedia, which shows any cached list and always asks the presenter to fetch; the
 * fetched list arrives in showMedia, and both routes end in showMediaList. A listener added in
 * initViews and removed in onDestroy keeps the adapter's playing highlight in step with playback.
 * The toolbar fades with the app-bar offset only after the first list is shown, when
 * toolbarMaxHeight has been remeasured. Tapping an item marks it read, makes the whole list the
 * playlist and opens MusicPlayerActivity.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.activity;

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
import com.solbedor.shenluntiku.integration.voice.EmptyPlayerListener;
import com.solbedor.shenluntiku.integration.voice.PlayStatus;
import com.solbedor.shenluntiku.integration.voice.PlayerListener;
import com.solbedor.shenluntiku.integration.voice.VoicePlayer;
import com.solbedor.shenluntiku.module.common.component.LectureComponent;
import com.solbedor.shenluntiku.module.common.mvp.contract.MediaContract;
import com.solbedor.shenluntiku.module.common.mvp.contract.ReadableContract;
import com.solbedor.shenluntiku.module.common.mvp.model.data.DataHolder;
import com.solbedor.shenluntiku.module.common.mvp.presenter.MediaPresenter;
import com.solbedor.shenluntiku.module.common.mvp.presenter.ReadablePresenter;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.MediaInfo;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.Readable;
import com.solbedor.shenluntiku.module.common.mvp.view.adapter.LectureAdapter;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.ErrorView;
import com.solbedor.shenluntiku.module.common.provider.ReportModule;
import com.solbedor.shenluntiku.module.common.di.provider.ReadableModule;
import com.zalnevex.autobundle.AutoBundleField;

import java.util.ArrayList;
import java.util.List;

import me.garrevex.man.base.MvpActivity;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.util.UiUtils;

public class LectureActivity extends MvpActivity<MediaPresenter> implements SwipeRefreshLayout.OnRefreshListener, MediaContract.View2, ReadableContract.View2 {

    @BindView(R.id.contentView)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.appBar)
    AppBarLayout appBarLayout;
    @BindView(R.id.backgroundIV)
    ImageView backGroundIV;
    @BindView(R.id.backgroundView)
    View backGroudView;
    @BindView(R.id.toolbar)
    Toolbar toolBar;
    @BindView(R.id.backIV)
    ImageView backIV;
    @BindView(R.id.toolbarTitleTV)
    TextView barTitleTV;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.listView)
    RecyclerView recyclerView;
    LectureAdapter mediaAdapter;

    @BindView(R.id.errorLayout)
    LinearLayout errorLayout;
    @BindView(R.id.emptyTitleTV)
    TextView emptyTitleTV;
    @BindView(R.id.errorView)
    ErrorView errorView;
    /**
     * Kept in a field so that onDestroy can remove the same instance from the process-wide
     * VoicePlayer.
     */
    PlayerListener playListener;
    /**
     * Optional item from the launching extras. When it is present, the first list shown starts
     * playing it, and it is then set to null so later lists do not restart playback.
     */
    @AutoBundleField(required = false)
    MediaInfo mediaInfo;
    //最大高度
    int toolbarMaxHeight = SizeUtils.dp2px(104);
    /**
     * Makes the offset listener ignore changes until the first list is shown, so the fade never
     * uses the unmeasured 104dp guess.
     */
    boolean firstLoad = true;
    /**
     * Used only by markMediaRead to report an item as read. It is separate from the generic
     * presenter, which handles media loading.
     */
    ReadablePresenter mediaPresenter;


    @Override
    protected void initData(Bundle savedInstanceState) {
        initViews();
        loadData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_collapsing_layout;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }


    @Override
    public void injectComponent(AppComponent appComponent) {
        LectureComponent.builder().appComponent(appComponent).reportModule(new ReportModule(this)).readableModule(new ReadableModule(this)).build().inject(this);
    }

    @Override
    public void showMessage(String msg) {
    }


    @Override
    public void showLoading() {
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        // Besides stopping the pull-to-refresh spinner, this also closes an open load-more on the
        // adapter. The adapter is null until the first list is shown, hence the check.
        swipeRefreshLayout.setRefreshing(false);
        if (mediaAdapter != null) {
            if (mediaAdapter.isLoading()) {
                mediaAdapter.loadMoreComplete();
            }
        }

    }


    @OnClick({R.id.backIV, R.id.emptyBackIV})
    public void onBackClick() {
        onBackPressed();
    }


    @Override
    public void onRefresh() {
        loadData();
    }


    private void initViews() {
        swipeRefreshLayout.setOnRefreshListener(this);
        barTitleTV.setText("申论大讲堂");
        emptyTitleTV.setText("申论大讲堂");
        errorLayout.setVisibility(View.GONE);
        backGroundIV.setImageResource(R.drawable.bg_lecture_img);
        backGroudView.setVisibility(View.GONE);
        // Draws the collapsed look before any data arrives: offset -max gives 0 after adding max,
        // so alpha is 0, the back icon is tinted black and the title is opaque black.
        updateToolbarAlpha(-toolbarMaxHeight);
        appBarLayout.addOnOffsetChangedListener((bar, offset) -> {
            if (firstLoad) {
                return;
            }
            updateToolbarAlpha(offset);
        });

        // Retry hides the error panel, shows the content again and restarts the load from the
        // cache.
        errorView.setApiErrorOnClickListener(v -> {
            errorLayout.setVisibility(View.GONE);
            coordinatorLayout.setVisibility(View.VISIBLE);
            loadData();
        });

        initPlayerListener();
    }

    private void initPlayerListener() {
        playListener = new EmptyPlayerListener() {
            @Override
            public void onPlayMp3StatusChange(PlayStatus playStatus) {
                // VoicePlayer is a singleton and can report a status change while this activity is
                // closing, so updates stop once it is finishing.
                if (isFinishing()) {
                    return;
                }
                updatePlayState(playStatus);
            }
        };
        VoicePlayer.getInstance().addListener(playListener);
    }

    /**
     * Only STARTING marks the current media as playing in the adapter. Every other status passes
     * the same current media with false.
     */
    private void updatePlayState(PlayStatus playStatus) {
        if (mediaAdapter != null) {
            if (playStatus != PlayStatus.STARTING) {
                mediaAdapter.setPlayingMedia(VoicePlayer.getInstance().getCurrentMedia(), false);
            } else {
                mediaAdapter.setPlayingMedia(VoicePlayer.getInstance().getCurrentMedia(), true);
            }
        }
    }


    @Override
    protected void onDestroy() {
        // Removed before super.onDestroy so the singleton stops holding this activity's listener.
        VoicePlayer.getInstance().removeListener(playListener);
        super.onDestroy();
    }

    private void initRecyclerView() {
        // Change animations are turned off so notifyItemChanged for a read or playing update
        // redraws the row without a fade.
        recyclerView.getItemAnimator().setChangeDuration(0);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        UiUtils.configRecyclerView(recyclerView, new LinearLayoutManager(this));
        mediaAdapter = new LectureAdapter(null);
        mediaAdapter.bindToRecyclerView(recyclerView);
        mediaAdapter.disableLoadMoreIfNotFullPage();
        mediaAdapter.setPreLoadNumber(3);
        mediaAdapter.setOnItemClickListener((adapter, view, position) -> {
            // markMediaRead calls the presenter only for unread items. The playlist becomes the
            // whole adapter list, and the start index comes from indexOf, which relies on
            // MediaInfo equality.
            MediaInfo mediaInfo = mediaAdapter.getItem(position);
            if (mediaInfo != null) {
                markMediaRead(mediaInfo);
                VoicePlayer.getInstance().setPlaylist(mediaAdapter.getData());
                VoicePlayer.getInstance().playAt(mediaAdapter.getData().indexOf(mediaInfo));
                startActivity(new Intent(this, MusicPlayerActivity.class));
            }

        });

    }


    /**
     * Pull-to-refresh, retry and first start all begin here, so every load shows the cache first
     * and then fetches.
     */
    private void loadData() {
        presenter.loadCachedMedia();
    }


    /**
     * The AppBarLayout offset is 0 when expanded and negative when collapsing. With max 300:
     * offset 0 gives 300 and alpha 255, so the icon is white and the title transparent; offset
     * -150 gives alpha 127, so the icon is grey and the title alpha is 128; offset -300 or lower
     * clamps to 0, so the icon is black and the title opaque black.
     */
    private void updateToolbarAlpha(int offset) {
        offset = toolbarMaxHeight + offset;
        offset = offset < 0 ? 0 : offset;
        int alpha = 255 * offset / toolbarMaxHeight;
        //alpha 255
        backIV.setColorFilter(Color.argb(255, alpha, alpha, alpha));
        barTitleTV.setTextColor(Color.argb(255 - alpha, alpha, alpha, alpha));

    }


    @Override
    public boolean isToolbarEnabled() {
        return false;
    }

    @Override
    protected boolean isAutoBundleEnabled() {
        return true;
    }


    @Override
    public void showRecentMedia(List<MediaInfo> medias) {
        // A null or empty cache leaves the screen unchanged; the network fetch is requested in
        // every case.
        if (medias != null && medias.size() != 0) {
            showMediaList(medias);
        }
        presenter.fetchMedia();
    }

    @Override
    public void showMedia(List<MediaInfo> medias) {
        showMediaList(medias);
    }

    /**
     * Runs on every list shown but measures only the first time. For example, an app bar of 400px
     * with a toolbar of 100px gives a max of 300. updateToolbarAlpha(0) then draws the expanded
     * state, and clearing firstLoad lets the offset listener take over.
     */
    private void onFirstDataLoaded() {
        if (firstLoad) {
            backGroudView.setVisibility(View.VISIBLE);
            toolbarMaxHeight = SizeUtils.getMeasuredHeight(appBarLayout) - SizeUtils.getMeasuredHeight(toolBar);
            updateToolbarAlpha(0);
        }
        firstLoad = false;
    }

    private void showMediaList(List<MediaInfo> medias) {
        onFirstDataLoaded();
        // The adapter and RecyclerView are set up lazily, on the first list that arrives.
        if (mediaAdapter == null) {
            initRecyclerView();
        }
        // A media item passed in the extras starts playback within the displayed list. This runs
        // once, for the first list shown.
        if (mediaInfo != null) {
            VoicePlayer.getInstance().setPlaylist(medias);
            VoicePlayer.getInstance().playAt(medias.indexOf(mediaInfo));

            startActivity(new Intent(this, MusicPlayerActivity.class));
            mediaInfo = null;
        }
        // markReadStatus turns a null list into an empty one, so setNewData always gets a list.
        medias = markReadStatus(medias);
        mediaAdapter.setNewData(medias);
        // Syncs the highlight with the player's current status, because playback may already be
        // running from another screen or from the extras item just above.
        updatePlayState(VoicePlayer.getInstance().getPlayer().getStatus());
        // A new "no more" footer is inflated and set each time a list is shown.
        View noMoreLayout = LayoutInflater.from(activity).inflate(R.layout.no_more_layout, null);
        mediaAdapter.setFooterView(noMoreLayout);
    }

    /**
     * Updates each item in place from the cache's unread flag, looked up by id and resource type,
     * so the adapter shows read state even for freshly fetched items.
     */
    private List<MediaInfo> markReadStatus(List<MediaInfo> medias) {
        if (medias == null) {
            medias = new ArrayList<>();
        } else {
            for (MediaInfo mediaInfo : medias) {
                if (DataHolder.ObjectBoxCache.getInstance().isUnread(mediaInfo.getId(), mediaInfo.getResourceType())) {
                    mediaInfo.setRead(false);
                } else {
                    mediaInfo.setRead(true);
                }
            }
        }
        return medias;
    }

    //标记为已读
    private void markMediaRead(MediaInfo mediaInfo) {
        if (!mediaInfo.isRead()) {
            mediaPresenter.markRead(mediaInfo);
        }
    }

    @Override
    public void showReadable(Readable readable) {
        // Finds the row by MediaInfo equality and refreshes only that row. A readable that is not
        // in the list is ignored.
        int position = mediaAdapter.getData().indexOf(readable);
        if (position >= 0) {
            mediaAdapter.notifyItemChanged(position);
        }
    }
}
