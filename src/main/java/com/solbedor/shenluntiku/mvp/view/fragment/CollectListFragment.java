/*
 * Shows one category of the user's favourites (collectType) as a paged pull-to-refresh list and
 * opens the matching detail screen when a row is tapped. Lecture-type lists also mirror the voice
 * player's play state. onLazyInitView and onRefresh request the first page with isNew true.
 * showCollectList creates the adapter on the first data and replaces or appends rows. handlePaging
 * then stores nextUrl, which the load-more listener sends back with isNew false. An EventBus event
 * with code 1040 removes a row by resource type and id. collectType must be set through
 * newInstance or the AutoBundle bind before initData, which reads it.
 */
package com.solbedor.shenluntiku.mvp.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.di.component.DaggerCollectListComponent;
import com.solbedor.shenluntiku.di.module.CollectListModule;
import com.solbedor.shenluntiku.integration.voice.PlayStatus;
import com.solbedor.shenluntiku.integration.voice.PlayStatusCallback;
import com.solbedor.shenluntiku.integration.voice.PlayStatusListener;
import com.solbedor.shenluntiku.integration.voice.VoicePlayerManager;
import com.solbedor.shenluntiku.mvp.contract.CollectListContract;
import com.solbedor.shenluntiku.mvp.presenter.CollectListPresenter;
import com.solbedor.shenluntiku.mvp.model.bean.Analysis;
import com.solbedor.shenluntiku.mvp.model.bean.CollectDetail;
import com.solbedor.shenluntiku.mvp.model.bean.CollectType;
import com.solbedor.shenluntiku.mvp.model.bean.MediaInfo;
import com.solbedor.shenluntiku.mvp.model.bean.PagingBean;
import com.solbedor.shenluntiku.mvp.model.bean.SubjectInfo;
import com.solbedor.shenluntiku.mvp.model.data.manager.CollectManager;
import com.solbedor.shenluntiku.mvp.view.adapter.CollectAdapter;
import com.solbedor.shenluntiku.mvp.view.activity.MusicPlayerActivity;
import com.solbedor.shenluntiku.mvp.view.activity.NativeAnalysisDetailActivityAutoBundle;
import com.solbedor.shenluntiku.mvp.view.activity.SubjectInfoActivityAutoBundle;
import com.solbedor.shenluntiku.mvp.view.activity.VideoPlayerActivityAutoBundle;
import com.solbedor.shenluntiku.mvp.view.widget.ErrorView;
import com.tendcloud.tenddata.TCAgent;
import com.zalnevex.autobundle.AutoBundleField;

import java.util.ArrayList;
import java.util.List;

import me.garrevex.man.base.BaseFragment;
import me.garrevex.man.di.component.AppComponent;
import me.garrevex.man.event.bean.BusEvent;
import me.garrevex.man.utils.UiUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CollectListFragment extends BaseFragment<CollectListPresenter> implements SwipeRefreshLayout.OnRefreshListener, CollectListContract.View {


    /**
     * Not required by AutoBundle, but initData, onResume, onPause and requestFavourites
     * dereference it, so it must be set before the view is created.
     */
    @AutoBundleField(required = false)
    CollectType collectType;

    CollectAdapter adapter;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.errorView)
    ErrorView errorView;

    /**
     * URL of the next page as given by the server; null means the last page has been loaded. Only
     * handlePaging sets it.
     */
    String nextUrl;
    /**
     * Only created for lecture lists; kept so onDestroy can unregister it from the shared player.
     */
    PlayStatusCallback mp3Listener;


    @Override
    protected void setupFragmentComponent(AppComponent appComponent) {
        DaggerCollectListComponent.builder().appComponent(appComponent).collectListModule(new CollectListModule(this)).build().inject(this);
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        swipeRefreshLayout.setOnRefreshListener(this);
        // Retry from the network error view reloads the first page.
        errorView.setNetErrorOnClickListener(v -> {
            onRefresh();
        });
        // Only lecture lists register with the player, because only their rows show a play state.
        if ("App\\Models\\Data\\DataLecture".equals(collectType.getResourceType())) {
            registerVoiceListener();
        }

    }


    @Override
    public void onPause() {
        // For a favour type name X the page is "Collect ->X", the same string onResume starts, so
        // the two calls pair up.
        TCAgent.onPageEnd(context, String.format("Collect ->%s", collectType.getFavourTypeName()));
        super.onPause();
    }

    @Override
    public void onResume() {
        TCAgent.onPageStart(context, String.format("Collect ->%s", collectType.getFavourTypeName()));
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Unregistering stops the shared player from calling back into a destroyed fragment; the
        // field is null for other types.
        if (mp3Listener != null) {
            VoicePlayerManager.getInstance().removePlayStatusCallback(mp3Listener);
        }
        super.onDestroy();
    }

    @Override
    protected boolean useLazyLoad() {
        // With lazy loading the first request is made from onLazyInitView below.
        return true;
    }

    private void initRecyclerView() {
        UiUtils.configRecyclerView(recyclerView, new LinearLayoutManager(getActivity()));
        adapter = new CollectAdapter();
        adapter.bindToRecyclerView(recyclerView);
        adapter.disableLoadMoreIfNotFullPage();
        adapter.setPreLoadNumber(3);
        // Load-more reuses the server's nextUrl with isNew false so rows are appended; with no
        // nextUrl it only marks the end.
        adapter.setOnLoadMoreListener(() -> {
            if (nextUrl != null) {
                presenter.requestCollectList(false, nextUrl);
            } else {
                adapter.loadMoreEnd();
            }
        }, recyclerView);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            CollectDetail d = ((CollectAdapter) adapter1).getItem(position);
            // Null rows or rows without a detail ignore the tap.
            if (d == null || d.getCollectDetail() == null) {
                return;
            }
            if (d.getItemType() == 1) {//解析
                Analysis a = (Analysis) d.getCollectDetail();
                // Each branch first marks the item as collected in CollectManager, then opens the
                // screen for its type.
                CollectManager.getInstance().setCollectState(a.getId(), a.getResourceType(), true);
                startActivity(NativeAnalysisDetailActivityAutoBundle.builder(a.getId(), a.getResourceType(), a.getDataId()).build(getContext()));
            } else if (d.getItemType() == 3) {//题目
                SubjectInfo subjectInfo = (SubjectInfo) d.getCollectDetail();
                CollectManager.getInstance().setCollectState(subjectInfo.getuSubId(), subjectInfo.getResourceType(), true);
                startActivity(SubjectInfoActivityAutoBundle.builder(subjectInfo).build(getContext()));
            } else if (d.getItemType() == 4) {//音频
                MediaInfo mediaInfo = (MediaInfo) d.getCollectDetail();
                CollectManager.getInstance().setCollectState(mediaInfo.getId(), mediaInfo.getResourceType(), true);
                // Every row is cast to MediaInfo, so this branch relies on the list holding only
                // audio rows, as lecture lists do.
                List<MediaInfo> mpList = new ArrayList<>();
                for (CollectDetail cd : adapter.getData()) {
                    mpList.add((MediaInfo) cd.getCollectDetail());
                }
                VoicePlayerManager.getInstance().setPlayList(mpList);
                // The tapped object is itself in mpList, so indexOf finds it: tapping the third
                // row sets position 2.
                VoicePlayerManager.getInstance().setCurrentPosition(mpList.indexOf(mediaInfo));
                startActivity(new Intent(getActivity(), MusicPlayerActivity.class));
            } else if (d.getItemType() == 2) {//视频解析
                Analysis a = (Analysis) d.getCollectDetail();
                CollectManager.getInstance().setCollectState(a.getId(), a.getResourceType(), true);
                startActivity(VideoPlayerActivityAutoBundle.builder(a.getId(), a.getDataId(), a.getResourceType()).build(getContext()));
            }
        });
    }

    private void registerVoiceListener() {
        mp3Listener = new PlayStatusListener() {
            @Override
            public void onPlayMp3StatusChange(PlayStatus status) {
                // Player callbacks can arrive after the fragment is detached; they are ignored
                // then.
                if (isDetached()) {
                    return;
                }
                updatePlayStatus(status);
            }
        };
        VoicePlayerManager.getInstance().addPlayStatusCallback(mp3Listener);
    }

    /**
     * The adapter is null until the first data arrives, so early callbacks do nothing. STARTING
     * marks the current item as playing, and every other status marks it as not playing.
     */
    private void updatePlayStatus(PlayStatus status) {
        if (adapter != null) {
            if (status != PlayStatus.STARTING) {
                adapter.setPlayState(VoicePlayerManager.getInstance().getCurrentPlaying(), false);
            } else {
                adapter.setPlayState(VoicePlayerManager.getInstance().getCurrentPlaying(), true);
            }
        }
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        requestFavourites();
    }

    private void requestFavourites() {

        // Always page one of the category: favourTypeId 5 gives the query favourTypeId=5.
        String requestUrl = "http://api.example/api/favourite?favourTypeId=" + collectType.getFavourTypeId();
        // true makes showCollectList replace the rows instead of appending.
        presenter.requestCollectList(true, requestUrl);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_collect_list;
    }

    public void setCollectType(CollectType collectType) {
        this.collectType = collectType;
    }

    /**
     * collectType goes straight into the field, not into the fragment's arguments.
     */
    public static CollectListFragment newInstance(CollectType collectType) {
        CollectListFragment collectListFragment = new CollectListFragment();
        collectListFragment.setCollectType(collectType);
        return collectListFragment;
    }

    @Override
    public void onRefresh() {
        requestFavourites();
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
        swipeRefreshLayout.setRefreshing(false);
        // Also ends an in-progress load-more, so the footer does not keep spinning after a load
        // ends.
        if (adapter != null && adapter.isLoading()) {
            adapter.loadMoreComplete();
        }
    }

    private void handlePaging(PagingBean paging) {
        // A non-null nextUrl re-enables load-more for the next page; null shows the end footer.
        nextUrl = paging.getNextUrl();
        if (nextUrl != null) {
            adapter.setEnableLoadMore(true);
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void showEmpty(String msg) {
        errorView.showEmptyView(msg);
    }

    @Override
    public void showCollectList(boolean isNew, PagingBean<List<CollectDetail>> pagingBean) {
        // The adapter is created on the first successful result, which is why the other callbacks
        // check it for null.
        if (adapter == null) {
            initRecyclerView();
        }
        errorView.hideAllView();
        if (isNew) {
            adapter.setNewData(pagingBean.getData());
        } else {
            // An empty or null page adds nothing on load-more, but handlePaging still updates
            // nextUrl.
            if (pagingBean.getData() != null && pagingBean.getData().size() > 0) {
                adapter.addData(pagingBean.getData());
            }
        }

        if ("App\\Models\\Data\\DataLecture".equals(collectType.getResourceType())) {
            // New rows start without a play state, so the player's current status is applied
            // again.
            updatePlayStatus(VoicePlayerManager.getInstance().getPlayer().getPlayStatus());
        }
        handlePaging(pagingBean);
    }

    @Override
    public void onLoadFail(String msg) {

        // With rows already shown, the failure goes to the load-more footer and the list stays.
        // With none, the network error view appears with its retry.
        if (adapter != null && adapter.getData().size() != 0) {
            adapter.loadMoreFail();
        } else {
            errorView.showNetErrorView();
        }

    }


    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BusEvent event) {
        // The event carries the id as int data and the resource type as string data.
        if (event.getCode() == 1040) {
            //通知取消收藏
            int id = event.getIntData();
            removeCollectItem(event.getStringData(), id);
        }
    }

    /**
     * The resource type picks which detail class and id getter to match, and the first match is
     * removed. For example, type DataVideo with id 7 removes the first Analysis row with id 7.
     * Unknown types or no match remove nothing, and removing the last row shows an empty view.
     */
    private void removeCollectItem(String resourceType, int id) {

        if (adapter != null) {
            List<CollectDetail> collectDetails = adapter.getData();
            int index = -1;

            if (resourceType.equals("App\\Models\\Data\\DataArticle") || resourceType.equals("App\\Models\\Data\\DataVideo")) {//解析
                for (CollectDetail cd : collectDetails) {
                    if (cd.getCollectDetail() instanceof Analysis) {
                        if (((Analysis) cd.getCollectDetail()).getId() == id) {
                            index = collectDetails.indexOf(cd);
                            break;
                        }
                    }
                }
            } else if (resourceType.equals("App\\Models\\Subject\\UserChoiceSubject")) {//题目
                for (CollectDetail cd : collectDetails) {
                    if (cd.getCollectDetail() instanceof SubjectInfo) {
                        if (((SubjectInfo) cd.getCollectDetail()).getuSubId() == id) {
                            index = collectDetails.indexOf(cd);
                            break;
                        }
                    }
                }
            } else if (resourceType.equals("App\\Models\\Data\\DataLecture")) {//音频
                for (CollectDetail cd : collectDetails) {
                    if (cd.getCollectDetail() instanceof MediaInfo) {
                        if (((MediaInfo) cd.getCollectDetail()).getId() == id) {
                            index = collectDetails.indexOf(cd);
                            break;
                        }
                    }
                }
            }

            if (index > -1) {
                adapter.remove(index);
                if (adapter.getItemCount() == 0) {
                    errorView.showEmptyView("");
                }
            }
        }

    }
}
