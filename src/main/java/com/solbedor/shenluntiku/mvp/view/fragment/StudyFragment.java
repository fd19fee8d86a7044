package com.solbedor.shenluntiku.mvp.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.di.component.StudyComponent;
import com.solbedor.shenluntiku.di.module.LectureDataModule;
import com.solbedor.shenluntiku.di.module.StudyModule;
import com.solbedor.shenluntiku.app.BootstrapApplication;
import com.solbedor.shenluntiku.integration.analytics.AnalyticsTracker;
import com.solbedor.shenluntiku.integration.voice.PlayStatus;
import com.solbedor.shenluntiku.integration.voice.VoiceInitializer;
import com.solbedor.shenluntiku.integration.voice.VoicePlayerManager;
import com.solbedor.shenluntiku.integration.voice.PlayStatusCallback;
import com.solbedor.shenluntiku.integration.voice.PlayStatusListener;
import com.solbedor.shenluntiku.mvp.contract.MediaListContract;
import com.solbedor.shenluntiku.mvp.contract.StudyContract;
import com.solbedor.shenluntiku.mvp.presenter.AnalysisReadPresenter;
import com.solbedor.shenluntiku.mvp.presenter.StudyPresenter;
import com.solbedor.shenluntiku.mvp.model.bean.BoxPlayMedia;
import com.solbedor.shenluntiku.mvp.model.bean.MediaInfo;
import com.solbedor.shenluntiku.mvp.model.bean.Readable;
import com.solbedor.shenluntiku.mvp.model.bean.StudyType;
import com.solbedor.shenluntiku.mvp.model.data.local.CollectManager;
import com.solbedor.shenluntiku.mvp.view.adapter.StudyTypeAdapter;
import com.solbedor.shenluntiku.mvp.view.activity.StudySetUpActivity;
import com.solbedor.shenluntiku.mvp.view.widget.ErrorView;
import com.solbedor.shenluntiku.mvp.view.widget.StickyMusicView;
import com.solbedor.shenluntiku.util.JsonUtils;

import java.util.List;

import me.garrevex.man.base.BaseFragment;
import me.garrevex.man.di.component.AppComponent;
import me.garrevex.man.util.RecyclerViewUtils;
import me.garrevex.man.util.ToastUtils;
import me.yokeyword.fragmentation.ISupportFragment;

/**
 * Lists study types with pull-to-refresh and an error view. It shows a sticky player header once
 * audio is playing or a saved playlist exists. The playlist and position are restored from
 * CollectManager at start and saved while playing.
 */
public class StudyFragment extends BaseFragment<StudyPresenter> implements SwipeRefreshLayout.OnRefreshListener, MediaListContract.MediaListContractView, StudyContract.StudyView {

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;


    @BindView(R.id.errorView)
    ErrorView errorView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    AnalysisReadPresenter presenter;
    StudyTypeAdapter adapter;
    PlayStatusCallback playListener;
    StickyMusicView musicView;

    public static ISupportFragment newInstance() {
        return new StudyFragment();
    }

    @Override
    protected void setupFragmentComponent(AppComponent appComponent) {

        StudyComponent
                .builder()
                .appComponent(appComponent)
                .studyModule(new StudyModule(this))
                .lectureDataModule(new LectureDataModule(this))
                .build()
                .inject(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        AnalyticsTracker.getInstance().onPageStart(mContext, "StudyFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        AnalyticsTracker.getInstance().onPageEnd(mContext, "StudyFragment");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        swipeRefreshLayout.setOnRefreshListener(this);

        // Hides the error views before reloading, so a retry starts from a blank state.
        errorView.setNetErrorOnClickListener(view -> {
            errorView.hideAllView();
            loadData();
        });
        initRecyclerView();

        // Must come after initRecyclerView, because addMusicView returns early while adapter is
        // null.
        restorePlayback();

    }

    /**
     * Registers a listener with the shared VoicePlayerManager. onDestroy removes it so the
     * singleton stops holding this fragment.
     */
    private void initPlayer() {

        playListener = new PlayStatusListener() {
            @Override
            public void onPlayMp3StatusChange(PlayStatus status) {

                // Called on every status change. addMusicView ignores the call once musicView
                // exists.
                addMusicView();


                // Each time the player enters LOADING, the current media is marked read if it is
                // collected. The playlist and position are then saved.
                if (status == PlayStatus.LOADING) {
                    resumeMediaIfCached(VoicePlayerManager.getInstance().getCurrentMedia());

                    savePlayProgress();

                }

            }
        };


        // Both players are initialised with the application instance rather than the fragment's
        // context.
        VoiceInitializer.getInstance().init(BootstrapApplication.getInstance());
        VoicePlayerManager.getInstance().init(BootstrapApplication.getInstance());
        VoicePlayerManager.getInstance().addPlayStatusCallback(playListener);

    }


    /**
     * Only media already held by CollectManager is passed to presenter.readMedia.
     */
    private void resumeMediaIfCached(MediaInfo mediaInfo) {

        if (CollectManager.getInstance().contains(mediaInfo.getId(), mediaInfo.getResourceType())) {
            presenter.readMedia(mediaInfo);
        }


    }


    /**
     * Adds the header at most once per fragment instance. It returns early if the fragment is
     * detached, the header already exists, or there is no adapter yet.
     */
    private void addMusicView() {
        if (this.isDetached()) return;
        if (musicView != null) return;
        if (adapter == null) return;

        musicView = new StickyMusicView(getContext());

        musicView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        adapter.setHeaderView(musicView);

    }

    /**
     * Saves only when the list is non-empty and the position points inside it. For example, 3
     * items with position 3 is not saved.
     */
    private void savePlayProgress() {


        List<MediaInfo> list = VoicePlayerManager.getInstance().getPlayList();
        int position = VoicePlayerManager.getInstance().getCurrentPosition();
        if (list.size() > 0 && position < list.size()) {
            CollectManager.getInstance().saveBoxPlayMedia(JsonUtils.toJson(list), position);
        }


    }


    /**
     * If the player is idle, the saved playlist and position are loaded back without starting
     * playback. If the player is already active, its live state is saved instead. With no saved
     * snapshot and an idle player, no header is added.
     */
    private void restorePlayback() {
        initPlayer();
        BoxPlayMedia media = CollectManager.getInstance().getBoxPlayMedia();


        if (VoicePlayerManager.getInstance().getPlayer().getPlayStatus() == PlayStatus.IDEL) {
            // 如果没有 缓存 没有缓存 不加载
            if (media != null) {
                List<MediaInfo> list = JsonUtils.fromJsonList(media.getPlayList(), MediaInfo.class);

                int position = media.getCurrentPlayPosition();

                VoicePlayerManager.getInstance().setPlayList(list);
                VoicePlayerManager.getInstance().setCurrentPosition(position);

                addMusicView();

            }
        } else {
            savePlayProgress();
            addMusicView();
        }
    }


    @Override
    public void onDestroy() {
        // Null checks let destruction proceed even if initData never ran.
        if (playListener != null) {
            VoicePlayerManager.getInstance().removePlayStatusCallback(playListener);
        }
        if (musicView != null) {
            musicView.destroyView();
        }
        super.onDestroy();
    }

    @OnClick(R.id.menuView)
    public void onSetClick() {
        startActivity(new Intent(mContext, StudySetUpActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_study;
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showLoading() {
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        loadData();
    }

    @Override
    public void showStudyTypes(List<StudyType> studyTypes) {

        errorView.hideAllView();

        adapter.setNewData(studyTypes);
    }


    /**
     * Matches by reference (==), not equals. A match redraws the whole list.
     */
    @Override
    public void refreshItem(Readable readable) {
        for (StudyType studyType : adapter.getData()) {
            if (studyType.getStudyObj() == readable) {
                int position = adapter.getData().indexOf(studyType);

                Log.d("tag", "position =  " + position);
                if (position >= 0) {
                    adapter.notifyDataSetChanged();
                }
                break;
            }
        }
    }

    /**
     * The full error view appears only when there is nothing to show. Otherwise a toast keeps the
     * loaded list visible.
     */
    @Override
    public void showError(String message) {
        if (adapter == null || adapter.getData().size() == 0) {
            errorView.showNetErrorView();
        } else {
            ToastUtils.show("网络异常");

        }


    }

    private void initRecyclerView() {
        RecyclerViewUtils.configRecyclerView(recyclerView, new LinearLayoutManager(getActivity()));
        // Starts with no data; showStudyTypes fills it.
        adapter = new StudyTypeAdapter(null, presenter);

        adapter.bindToRecyclerView(recyclerView);


    }

    private void loadData() {
        mPresenter.requestStudyTypes();
    }

    @Override
    public void onRefresh() {
        loadData();
    }
}
