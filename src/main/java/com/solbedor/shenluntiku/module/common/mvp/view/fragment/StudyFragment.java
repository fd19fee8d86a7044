/*
 * Loads study types through presenter.loadStudyTypes; the result comes back through showStudyTypes
 * or showError, while readHelper marks played media as read and showReadable redraws the list.
 * initData wires refresh and retry, creates the adapter, and only then restores playback, because
 * the sticky header needs the adapter. Playback state is shared with the VoicePlayer singleton and
 * persisted in ObjectBoxCache, and the listener added in initPlayer stays registered until
 * onDestroy removes it. The first load waits for onLazyInitView.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.fragment;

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
import com.solbedor.shenluntiku.module.common.component.StudyFragmentComponentImpl;
import com.solbedor.shenluntiku.module.common.di.provider.ReadableModule;
import com.solbedor.shenluntiku.module.common.di.provider.StudyTypeModule;
import com.solbedor.shenluntiku.integration.analytics.AnalyticsHelper;
import com.solbedor.shenluntiku.integration.voice.PlayStatus;
import com.solbedor.shenluntiku.integration.voice.VoicePlayer;
import com.solbedor.shenluntiku.integration.voice.PlayerListener;
import com.solbedor.shenluntiku.integration.voice.EmptyPlayerListener;
import com.solbedor.shenluntiku.module.common.mvp.contract.ReadableContract;
import com.solbedor.shenluntiku.module.common.mvp.contract.StudyTypeContract;
import com.solbedor.shenluntiku.module.common.mvp.presenter.ReadablePresenter;
import com.solbedor.shenluntiku.module.common.mvp.presenter.StudyTypePresenter;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.BoxPlayMedia;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.MediaInfo;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.Readable;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.StudyType;
import com.solbedor.shenluntiku.module.common.mvp.model.data.b.ObjectBoxCache;
import com.solbedor.shenluntiku.module.common.mvp.view.adapter.StudyAdapter;
import com.solbedor.shenluntiku.module.common.mvp.view.activity.StudySetUpActivity;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.ErrorView;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.StickyMusicView;
import com.solbedor.shenluntiku.util.GsonUtils;

import java.util.List;

import me.garrevex.man.base.MvpFragment;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.util.UiUtils;
import me.garrevex.man.util.ToastUtils;
import me.yokeyword.fragmentation.ISupportFragment;

/**
 * Lists study types with pull-to-refresh and an error view. It shows a sticky player header once
 * audio is playing or a saved playlist exists. The playlist and position are restored from
 * ObjectBoxCache at start and saved while playing.
 */
public class StudyFragment extends MvpFragment<StudyTypePresenter> implements SwipeRefreshLayout.OnRefreshListener, ReadableContract.View2, StudyTypeContract.View2 {

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;


    @BindView(R.id.errorView)
    ErrorView errorView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Given to StudyAdapter when the adapter is built and used by resumeMediaIfCached to mark
     * collected media read; it must be set before initRecyclerView runs for the adapter to receive
     * it.
     */
    ReadablePresenter readHelper;
    StudyAdapter adapter;
    /**
     * Held so onDestroy can remove this same instance from the player.
     */
    PlayerListener playListener;
    /**
     * Null until the header is first added; addMusicView treats non-null as "already added", so
     * the header is set at most once.
     */
    StickyMusicView musicView;

    public static ISupportFragment newInstance() {
        return new StudyFragment();
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {

        // Both modules take this fragment as their view, so one component serves the study-type
        // contract and the readable contract.
        StudyFragmentComponentImpl
                .builder()
                .appComponent(appComponent)
                .studyTypeModule(new StudyTypeModule(this))
                .readableModule(new ReadableModule(this))
                .build()
                .inject(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        AnalyticsHelper.getInstance().onPageStart(getActivity(), "StudyFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        AnalyticsHelper.getInstance().onPageEnd(getActivity(), "StudyFragment");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Pull-to-refresh, the error view's retry and lazy init all end in loadData.
        swipeRefreshLayout.setOnRefreshListener(this);

        errorView.setApiErrorOnClickListener(view -> {
            errorView.hideAllView();
            loadData();
        });
        // The adapter must exist before restorePlayback, since addMusicView returns early while
        // adapter is null; swapping the two calls would drop the header for a restored playlist.
        initRecyclerView();

        restorePlayback();

    }

    /**
     * Registers a listener with the shared VoicePlayer. onDestroy removes it so the
     * singleton stops holding this fragment.
     */
    private void initPlayer() {

        playListener = new EmptyPlayerListener() {
            @Override
            public void onPlayMp3StatusChange(PlayStatus status) {

                // Called on every status change; after the first call it returns at the musicView
                // check.
                addMusicView();


                // On each entry into LOADING, the current media is marked read if collected, and
                // the playlist and index are written to the cache, so the saved position follows
                // the track being loaded.
                if (status == PlayStatus.LOADING) {
                    resumeMediaIfCached(VoicePlayer.getInstance().getCurrentMedia());

                    savePlayProgress();

                }

            }
        };


        // The application initialises the player at start, so only the listener is added here.
        VoicePlayer.getInstance().addListener(playListener);

    }


    /**
     * Only media already collected is passed to readHelper.markRead.
     */
    private void resumeMediaIfCached(MediaInfo mediaInfo) {

        // Collection is looked up by the pair of id and resource type, not by id alone.
        if (ObjectBoxCache.getInstance().isCollected(mediaInfo.getId(), mediaInfo.getResourceType())) {
            readHelper.markRead(mediaInfo);
        }


    }


    private void addMusicView() {
        // Three early exits: detached fragment, header already present, or no adapter yet.
        if (this.isDetached()) return;
        if (musicView != null) return;
        if (adapter == null) return;

        musicView = new StickyMusicView(getContext());

        // Full width, height wraps the player view's content.
        musicView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        adapter.setHeaderView(musicView);

    }

    private void savePlayProgress() {


        List<MediaInfo> list = VoicePlayer.getInstance().getPlaylist();
        int position = VoicePlayer.getInstance().getCurrentIndex();
        // Saves only a non-empty list with an index below its size; with 3 items, index 2 is saved
        // and index 3 is skipped, leaving the previous cache entry as it was.
        if (list.size() > 0 && position < list.size()) {
            // The whole playlist is stored as JSON next to the index, which restorePlayback reads
            // back.
            ObjectBoxCache.getInstance().savePlayMedia(GsonUtils.toJson(list), position);
        }


    }


    private void restorePlayback() {
        // The listener is registered before the playlist is restored, so if selectIndex changes
        // the player status, that change reaches it.
        initPlayer();
        BoxPlayMedia media = ObjectBoxCache.getInstance().getPlayMedia();


        // An idle player means nothing is loaded, so the cache is the source; otherwise the
        // player's live state wins and is written to the cache.
        if (VoicePlayer.getInstance().getPlayer().getStatus() == PlayStatus.IDEL) {
            // 如果没有 缓存 没有缓存 不加载
            if (media != null) {
                // Parses the JSON written by savePlayProgress back into MediaInfo objects.
                List<MediaInfo> list = GsonUtils.fromJsonList(media.getPlayList(), MediaInfo.class);

                int position = media.getCurrentPlayPosition();

                VoicePlayer.getInstance().setPlaylist(list);
                // Selects the saved index in the restored list without starting any other step
                // here.
                VoicePlayer.getInstance().selectIndex(position);

                addMusicView();

            }
        } else {
            savePlayProgress();
            addMusicView();
        }
    }


    @Override
    public void onDestroy() {
        // Removing the listener keeps the singleton player from holding this fragment after it is
        // destroyed.
        if (playListener != null) {
            VoicePlayer.getInstance().removeListener(playListener);
        }
        if (musicView != null) {
            // musicView is set only once a header was added, hence the null check.
            musicView.destroyView();
        }
        super.onDestroy();
    }

    @OnClick(R.id.menuView)
    public void onSetClick() {
        startActivity(new Intent(getContext(), StudySetUpActivity.class));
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
        // The loading state is shown as the swipe layout's spinner.
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        // Runs when the fragment is first shown, so the list request waits for visibility.
        loadData();
    }

    @Override
    public void showStudyTypes(List<StudyType> studyTypes) {

        // A successful load clears any error view before the data replaces the adapter's list.
        errorView.hideAllView();

        adapter.setNewData(studyTypes);
    }


    @Override
    public void showReadable(Readable readable) {
        // Matches by reference: only the StudyType holding this exact Readable instance counts;
        // the loop stops at the first match, and with none nothing is redrawn.
        for (StudyType studyType : (List<StudyType>) adapter.getData()) {
            if (studyType.getStudyObj() == readable) {
                int position = adapter.getData().indexOf(studyType);

                Log.d("tag", "position =  " + position);
                if (position >= 0) {
                    // The whole list is redrawn, not just the matched row.
                    adapter.notifyDataSetChanged();
                }
                break;
            }
        }
    }

    @Override
    public void showError(String message) {
        // The full-screen error view appears only when there is nothing to show; with, say, 10
        // rows already loaded, a failed refresh shows a toast and keeps them.
        if (adapter == null || adapter.getData().size() == 0) {
            errorView.showApiErrorView(message);
        } else {
            ToastUtils.show("网络异常");

        }


    }

    private void initRecyclerView() {
        UiUtils.configRecyclerView(recyclerView, new LinearLayoutManager(getActivity()));
        // Starts with null data; showStudyTypes fills it after the first successful load.
        adapter = new StudyAdapter(null, readHelper);

        adapter.bindToRecyclerView(recyclerView);


    }

    private void loadData() {
        presenter.loadStudyTypes();
    }

    @Override
    public void onRefresh() {
        loadData();
    }
}
