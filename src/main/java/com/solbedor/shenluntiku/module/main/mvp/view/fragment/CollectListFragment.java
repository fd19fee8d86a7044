/*
 * Shows the paged favourites of one CollectType, which a CollectDetailPresenter loads by that
 * type's favourTypeId, and handles taps according to each item's type. The first load runs in
 * onLazyInitView. Pages come back through displayCollectDetails, and failures through displayError
 * or displayMessage. For the lecture resource type, a listener on the shared VoicePlayer lets the
 * adapter mark the item now playing. That listener is removed in onDestroy. Event-bus events with
 * code 1040 remove a matching item, and onResume and onPause send TCAgent page start and end
 * events named after the favour type.
 */
package com.solbedor.shenluntiku.module.main.mvp.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.integration.voice.EmptyPlayerListener;
import com.solbedor.shenluntiku.integration.voice.PlayStatus;
import com.solbedor.shenluntiku.integration.voice.PlayerListener;
import com.solbedor.shenluntiku.integration.voice.VoicePlayer;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.Analysis;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.CollectDetail;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.CollectType;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.MediaInfo;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.PagingBean;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.SubjectInfo;
import com.solbedor.shenluntiku.module.common.mvp.model.data.b.ObjectBoxCache;
import com.solbedor.shenluntiku.module.common.mvp.view.adapter.CollectDetailAdapter;
import com.solbedor.shenluntiku.module.common.mvp.view.activity.MusicPlayerActivity;
import com.solbedor.shenluntiku.module.common.mvp.view.activity.SubjectInfoActivityAutoBundle;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.ErrorView;
import com.solbedor.shenluntiku.module.main.component.DaggerCollectListFragmentComponent;
import com.solbedor.shenluntiku.module.main.module.ExamModule;
import com.solbedor.shenluntiku.module.main.mvp.contract.CollectContract;
import com.solbedor.shenluntiku.module.main.mvp.presenter.CollectDetailPresenter;
import com.tendcloud.tenddata.TCAgent;
import com.zalnevex.autobundle.AutoBundleField;

import java.util.ArrayList;
import java.util.List;

import me.garrevex.man.base.MvpFragment;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.event.model.EventMessage;
import me.garrevex.man.util.UiUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CollectListFragment extends MvpFragment<CollectDetailPresenter> implements SwipeRefreshLayout.OnRefreshListener, CollectContract.CollectView {
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.errorView)
    ErrorView errorView;
    /**
     * Null until the first page arrives, and displayError uses that to tell a first load from a
     * later page.
     */
    CollectDetailAdapter adapter;
    /**
     * Next-page link from the last page received. Null means there are no more pages, or that no
     * page has arrived yet.
     */
    String nextUrl;
    /**
     * Set by newInstance or by the argument binding. It is read without a null check in initData,
     * the lifecycle hooks and every load, so it must be set before the view is built.
     */
    @AutoBundleField(required = false)
    CollectType collectType;

    /**
     * Set only for the lecture resource type. It is kept so that onDestroy removes this same
     * instance from the player.
     */
    PlayerListener playerListener;

    @Override
    protected void injectComponent(AppComponent appComponent) {
        // Builds the component with an ExamModule that receives this fragment as its view, then
        // injects this fragment's fields.
        DaggerCollectListFragmentComponent.builder().appComponent(appComponent).collectListModule(new ExamModule(this)).build().inject(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        swipeRefreshLayout.setOnRefreshListener(this);
        errorView.setApiErrorOnClickListener((v) -> {
            // A retry from the error view repeats the first-page load.
            onRefresh();
        });
        // Only lecture favourites observe the player, since only they carry media.
        if ("App\\Models\\Data\\DataLecture".equals(collectType.getResourceType())) {
            bindPlayerListener();
        }
    }

    @Override
    public void onPause() {
        // The page name is "Collect ->" followed by the favour type name, so each tab is counted
        // apart.
        TCAgent.onPageEnd(activity, String.format("Collect ->%s", collectType.getFavourTypeName()));
        super.onPause();
    }

    @Override
    public void onResume() {
        TCAgent.onPageStart(activity, String.format("Collect ->%s", collectType.getFavourTypeName()));
        super.onResume();
    }

    @Override
    public void onDestroy() {
        if (playerListener != null) {
            // VoicePlayer.getInstance() returns a shared player. Removing the listener stops it
            // from calling into this fragment after destroy.
            VoicePlayer.getInstance().removeListener(playerListener);
        }
        super.onDestroy();
    }

    @Override
    protected boolean isAutoBundleEnabled() {
        return true;
    }


    private void initRecyclerView() {
        UiUtils.configRecyclerView(recyclerView, new LinearLayoutManager(getActivity()));
        adapter = new CollectDetailAdapter();
        adapter.bindToRecyclerView(recyclerView);
        // Load-more stays off until the items fill the screen. After that, the next page is
        // requested when 3 items remain below the visible end.
        adapter.disableLoadMoreIfNotFullPage();
        adapter.setPreLoadNumber(3);
        adapter.setOnLoadMoreListener(() -> {
            // Appends the page at nextUrl with refresh=false. With no link, the list is marked as
            // finished.
            if (nextUrl != null) {
                presenter.loadCollectDetails(false, nextUrl);
            } else {
                adapter.loadMoreEnd();
            }
        }, recyclerView);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // The payload class depends on getItemType: 1 and 2 hold an Analysis, 3 a SubjectInfo,
            // and 4 a MediaInfo. Each branch records the payload as collected in ObjectBoxCache by
            // its id and resource type. Only types 3 and 4 open another screen.
            CollectDetail collectDetail = (CollectDetail) adapter.getItem(position);
            if (collectDetail != null && collectDetail.getCollectDetail() != null) {
                if (collectDetail.getItemType() == 1) {
                    Analysis analysis = (Analysis) collectDetail.getCollectDetail();
                    ObjectBoxCache.getInstance().setCollectStatus(analysis.getId(), analysis.getResourceType(), true);

                } else if (collectDetail.getItemType() == 3) {
                    SubjectInfo subjectInfo = (SubjectInfo) collectDetail.getCollectDetail();
                    ObjectBoxCache.getInstance().setCollectStatus(subjectInfo.getuSubId(), subjectInfo.getResourceType(), true);
                    startActivity(SubjectInfoActivityAutoBundle.builder(subjectInfo).createIntent(getContext()));
                } else if (collectDetail.getItemType() == 4) {
                    MediaInfo mediaInfo = (MediaInfo) collectDetail.getCollectDetail();
                    ObjectBoxCache.getInstance().setCollectStatus(mediaInfo.getId(), mediaInfo.getResourceType(), true);
                    // the whole list becomes the playlist, starting at the clicked item
                    List<MediaInfo> playlist = new ArrayList<>();
                    // Each item's payload is cast to MediaInfo, and the adapter's order becomes
                    // the play order.
                    for (CollectDetail d : this.adapter.getData()) {
                        playlist.add((MediaInfo) d.getCollectDetail());
                    }
                    VoicePlayer.getInstance().setPlaylist(playlist);
                    // The tapped payload is in the new playlist, so indexOf gives its position.
                    // For example, tapping the third row starts at index 2 before the player
                    // screen opens.
                    VoicePlayer.getInstance().playAt(playlist.indexOf(mediaInfo));
                    startActivity(new Intent(getActivity(), MusicPlayerActivity.class));
                } else if (collectDetail.getItemType() == 2) {
                    Analysis analysis = (Analysis) collectDetail.getCollectDetail();
                    ObjectBoxCache.getInstance().setCollectStatus(analysis.getId(), analysis.getResourceType(), true);
                }
            }
        });
    }


    private void bindPlayerListener() {
        // EmptyPlayerListener lets this override only the status callback.
        playerListener = new EmptyPlayerListener() {
            @Override
            public void onPlayMp3StatusChange(PlayStatus playerState) {
                // Status changes that arrive after the fragment is detached are ignored.
                if (!isDetached()) {
                    updatePlayStatus(playerState);
                }
            }
        };
        VoicePlayer.getInstance().addListener(playerListener);
    }

    private void updatePlayStatus(PlayStatus playerState) {
        if (adapter != null) {
            // Passes the player's current media with false for every state except STARTING, and
            // with true for STARTING.
            if (playerState != PlayStatus.STARTING) {
                adapter.setPlayingMedia(VoicePlayer.getInstance().getCurrentMedia(), false);
            } else {
                adapter.setPlayingMedia(VoicePlayer.getInstance().getCurrentMedia(), true);
            }
        }
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        loadCollectList();
    }

    private void loadCollectList() {
        // Every load builds the same first-page link from favourTypeId with refresh=true, so
        // refresh and retry replace the list.
        String url = "http://api.tiku.example/api/favourite?favourTypeId=" + collectType.getFavourTypeId();
        presenter.loadCollectDetails(true, url);
    }

    public void setCollectType(CollectType collectType) {
        this.collectType = collectType;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_collect_list;
    }

    public static CollectListFragment newInstance(CollectType collectType) {
        CollectListFragment collectListFragment = new CollectListFragment();
        // Sets collectType on the field directly rather than through the arguments Bundle.
        collectListFragment.setCollectType(collectType);
        return collectListFragment;
    }

    @Override
    public void onRefresh() {
        loadCollectList();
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
        if (adapter != null && adapter.isLoading()) {
            adapter.loadMoreComplete();
        }
    }

    private void updateNextUrl(PagingBean page) {
        nextUrl = page.getNextUrl();
        if (nextUrl != null) {
            adapter.setEnableLoadMore(true);
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void displayMessage(String message) {
        // The presenter's message goes on the empty view here, while displayError uses the API
        // error view.
        errorView.showEmptyView(message);
    }

    @Override
    public void displayCollectDetails(boolean refresh, PagingBean<List<CollectDetail>> page) {
        if (adapter == null) {
            initRecyclerView();
        }
        errorView.hideAllView();
        if (refresh) {
            // A refresh replaces all items. A later page is appended only when it holds at least
            // one item.
            adapter.setNewData(page.getData());

        } else if (page.getData() != null && page.getData().size() > 0) {
            adapter.addData(page.getData());
        }
        if ("App\\Models\\Data\\DataLecture".equals(collectType.getResourceType())) {
            // After the items change, the lecture list reads the player's current status again so
            // that the playing mark covers newly loaded items.
            updatePlayStatus(VoicePlayer.getInstance().getPlayer().getStatus());
        }
        updateNextUrl(page);
    }

    @Override
    public void displayError(String message) {
        // A failed first load shows the error view. A failed later page keeps the items and sets
        // the footer to its failed state.
        if (adapter == null || adapter.getData().size() == 0) {
            errorView.showApiErrorView(message);
        } else {
            adapter.loadMoreFail();
        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage messageEvent) {
        // Only code 1040 is handled. The event's string value is the resource type and its int
        // value is the item id.
        if (messageEvent.getCode() == 1040) {
            int id = messageEvent.getIntValue();
            removeCollectItem(messageEvent.getStringValue(), id);
        }
    }

    /**
     * Finds the first loaded item whose payload class fits the resource type and whose id equals
     * id. The article and video types compare Analysis.getId, the user-choice subject type
     * compares SubjectInfo.getuSubId, and the lecture type compares MediaInfo.getId. With any
     * other type or no match, index stays -1 and nothing changes.
     */
    private void removeCollectItem(String resourceType, int id) {
        if (adapter != null) {
            List<CollectDetail> all = adapter.getData();
            int index = -1;
            if (resourceType.equals("App\\Models\\Data\\DataArticle") || resourceType.equals("App\\Models\\Data\\DataVideo")) {
                for (CollectDetail item : all) {
                    if (item.getCollectDetail() instanceof Analysis && ((Analysis) item.getCollectDetail()).getId() == id) {
                        index = all.indexOf(item);
                        break;
                    }
                }
            } else if (resourceType.equals("App\\Models\\Subject\\UserChoiceSubject")) {
                for (CollectDetail item : all) {
                    if (item.getCollectDetail() instanceof SubjectInfo && ((SubjectInfo) item.getCollectDetail()).getuSubId() == id) {
                        index = all.indexOf(item);
                        break;
                    }
                }
            } else if (resourceType.equals("App\\Models\\Data\\DataLecture")) {
                for (CollectDetail item : all) {
                    if (item.getCollectDetail() instanceof MediaInfo && ((MediaInfo) item.getCollectDetail()).getId() == id) {
                        index = all.indexOf(item);
                        break;
                    }
                }
            }
            if (index > -1) {
                adapter.remove(index);
                // Removing the last item shows the empty view. For example, removing the only
                // favourite of a one-item list leaves the empty view on screen.
                if (adapter.getItemCount() == 0) {
                    errorView.showEmptyView("");
                }
            }
        }
    }

}
