/*
 * Shows a paged, pull-to-refresh list of interview video analyses under a collapsing header.
 * initData sets up the views and asks the presenter for the first page. The presenter answers
 * through showAnalysis or showError, and showLoading and hideLoading drive the spinner. The
 * adapter is built when the first page arrives, and each page's next URL decides whether scrolling
 * near the end asks for more. firstLoad and collapseRange are shared by the header code: the
 * header keeps its collapsed look until data arrives, then the range is measured from the real
 * layout and scrolling fades the back icon and title.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.common.component.AnalysisListInjectorImpl;
import com.solbedor.shenluntiku.module.common.di.module.AnalysisModule;
import com.solbedor.shenluntiku.module.common.di.provider.ReadableModule;
import com.solbedor.shenluntiku.module.common.mvp.contract.AnalysisContract;
import com.solbedor.shenluntiku.module.common.mvp.contract.ReadableContract;
import com.solbedor.shenluntiku.module.common.mvp.presenter.AnalysisPresenter2;
import com.solbedor.shenluntiku.module.common.mvp.presenter.ReadablePresenter;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.Analysis;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.PagingBean;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.Readable;
import com.solbedor.shenluntiku.module.common.mvp.model.data.DataHolder.ObjectBoxCache;
import com.solbedor.shenluntiku.module.common.mvp.view.adapter.AnalysisAdapter;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.ErrorView;

import java.util.ArrayList;
import java.util.List;

import me.garrevex.man.base.MvpActivity;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.util.UiUtils;

public class OpenClassActivity extends MvpActivity<AnalysisPresenter2> implements SwipeRefreshLayout.OnRefreshListener, AnalysisContract.View2, ReadableContract.View2{

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.listView)
    RecyclerView recyclerView;
    @BindView(R.id.toolbar)
    Toolbar toolBar;
    @BindView(R.id.toolbarTitleTV)
    TextView barTitleTV;
    @BindView(R.id.emptyTitleTV)
    TextView emptyTitleTV;
    @BindView(R.id.backIV)
    ImageView backIV;
    @BindView(R.id.backgroundIV)
    ImageView backGroundIV;
    @BindView(R.id.backgroundView)
    View backGroudView;
    @BindView(R.id.appBar)
    AppBarLayout appBarLayout;
    @BindView(R.id.contentView)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.errorLayout)
    LinearLayout errorLayout;
    @BindView(R.id.errorView)
    ErrorView errorView;
    AnalysisAdapter adapter;
    String nextUrl;
    ReadablePresenter readHelper;
    /**
     * Collapse distance in pixels. This 104dp value is used only until measureHeaders replaces it
     * with the app bar height minus the toolbar height.
     */
    int collapseRange = SizeUtils.dp2px(104);
    /**
     * Stays true until the first page is shown. While it is true, app bar offset changes are
     * ignored.
     */
    boolean firstLoad=true;

    @Override
    public void injectComponent(AppComponent appComponent) {
        AnalysisListInjectorImpl.builder().analysisModule(new AnalysisModule(this)).readableModule(new ReadableModule(this))
                .appComponent(appComponent).build().inject(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // initViews must come first: it registers the listeners and sets the collapsed header
        // look before the request starts.
        initViews();
        loadVideos();
    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    public boolean isToolbarEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_collapsing_layout;
    }

    @Override
    public void showToast(String message) {
    }

    @Override
    public void showLoading() {
      swipeRefreshLayout.setRefreshing(true);

    }

    @Override
    public void hideLoading() {
       swipeRefreshLayout.setRefreshing(false);
    // This also closes any pending load-more, so a finished next-page request clears the footer
    // spinner as well.
    if (adapter != null && adapter.isLoading()) {
      adapter.loadMoreComplete();
    }

    }

    @OnClick({R.id.backIV, R.id.emptyBackIV})
    public void onBackClick() {
      onBackPressed();
    }

    @Override
    public void onRefresh() {
       loadVideos();
    }
    private void initViews() {
       swipeRefreshLayout.setOnRefreshListener(this);
      barTitleTV.setText("面试公开课");
      emptyTitleTV.setText("面试公开课");
    errorLayout.setVisibility(View.GONE);
    backGroundIV.setImageResource(R.drawable.bg_open_class);
    backGroudView.setVisibility(View.GONE);
    // An offset of -collapseRange gives off 0 and alpha 0. That means a black back icon and a
    // fully opaque black title, which is the collapsed look.
    applyScrollOffset(-collapseRange);
    appBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
      // Offsets are ignored until measureHeaders has run, so the look set above stays until data
      // arrives.
      if(!firstLoad) {
        applyScrollOffset(verticalOffset);
      }
    });
    // Retry shows the content view again, which showError had hidden, and requests the first page
    // again.
    errorView.setApiErrorOnClickListener((View v) -> {
        errorLayout.setVisibility(View.GONE);
        coordinatorLayout.setVisibility(View.VISIBLE);
        loadVideos();
      });
    }

    @Override
    protected void onDestroy() {
      super.onDestroy();
    }
    private void initList() {
      UiUtils.configRecyclerView(recyclerView, new LinearLayoutManager(this));
      adapter =new AnalysisAdapter(R.layout.list_videoanalysis_item);
      adapter.bindToRecyclerView(recyclerView);
      // Load-more stays off while the list does not fill the screen. A preload number of 3 makes
      // the listener fire when the user nears the last three items.
      adapter.disableLoadMoreIfNotFullPage();
      adapter.setPreLoadNumber(3);
      adapter.setOnLoadMoreListener(() -> {
          // nextUrl comes from the last page received. A null value means no further page exists,
          // so the footer shows its end state.
          if (nextUrl != null) {
            presenter.loadAnalysisMore(false,nextUrl);
          } else {
            adapter.loadMoreEnd();
          }
        }, recyclerView);
      adapter.setOnItemClickListener((BaseQuickAdapter listAdapter, View view, int position) -> {
        Analysis analysis = (Analysis) adapter.getItem(position);
        // Only unread items are passed to markRead, and the updated row comes back through
        // showReadable.
        if(analysis!=null&&!analysis.isRead()) {
          readHelper.markRead(analysis);
        }
      });
    }
    private  void loadVideos(){
      presenter.searchAnalysis(true,"http://api.example/api/v2/videos/interview");
    }

    // Fades the back icon and title colour as the app bar collapses.
    private void applyScrollOffset(int verticalOffset) {
      // Example with collapseRange 300: an offset of -150 gives off 150 and alpha 127, so the icon
      // is mid-grey and the title has alpha 128. An offset of 0 gives alpha 255, so the icon is
      // white and the title invisible. A negative off is clamped to 0.
      int off=collapseRange+verticalOffset;
      if(off<0){
        off=0;
      }
      int alpha= (off*255)/collapseRange;
      backIV.setColorFilter(Color.argb(255,alpha,alpha,alpha));
      barTitleTV.setTextColor(Color.argb(255-alpha,alpha,alpha,alpha));
    }

  @Override
  public void showAnalysis(boolean refresh, PagingBean<List<Analysis>> pagingBean) {
    measureHeaders();
     List<Analysis>analyses=pagingBean.getData();
     analyses= markReadStatus(analyses);
    // The adapter and its listeners are created with the first result, so adapter is null until a
    // page arrives.
    if(adapter==null) {
      initList();
    }
    errorView.hideAllView();
    // A refresh replaces the whole list, even with an empty one. An empty next page leaves the
    // list unchanged.
    if(refresh){
      adapter.setNewData(analyses);
    }else if(analyses!=null&&analyses.size()>0){
      adapter.addData(analyses);
    }
    updateLoadMore(pagingBean);
  }
  @Override
  public void showError(String message) {
    errorLayout.setVisibility(View.VISIBLE);
    coordinatorLayout.setVisibility(View.GONE);
    errorView.showApiErrorView(message);
  }

  private void measureHeaders() {
    if(firstLoad) {
      backGroudView.setVisibility(View.VISIBLE);
      // The range is measured once from the laid-out views, and the header is then redrawn fully
      // expanded (offset 0).
      collapseRange=SizeUtils.getMeasuredHeight(appBarLayout)-SizeUtils.getMeasuredHeight(toolBar);
      applyScrollOffset(0);
    }
    firstLoad=false;
  }

  private void updateLoadMore(PagingBean pagingBean) {
    nextUrl=pagingBean.getNextUrl();
    if(nextUrl!=null) {
      adapter.setEnableLoadMore(true);
      adapter.loadMoreComplete();
    }else{
      adapter.loadMoreEnd();
    }
  }
  private List<Analysis> markReadStatus(List<Analysis> analyses) {
    if(analyses==null){
      // A null page becomes an empty list, so a refresh clears the adapter instead of passing it
      // null.
      analyses=new ArrayList<>();
    }else{
      for (Analysis analysis:analyses){
        // The read flag comes from the local cache by id and resource type and overwrites whatever
        // value the page carried.
        if(!ObjectBoxCache.getInstance().isUnread(analysis.getId(),analysis.getResourceType())){
          analysis.setRead(true);
        }else{
          analysis.setRead(false);
        }
      }
    }
    return analyses;
  }
  @Override
  public void showReadable(Readable readable) {
    // indexOf depends on equals between the Readable and the listed analyses. A row that is no
    // longer in the list is skipped.
    int index=adapter.getData().indexOf(readable);
    if(index>=0){
      adapter.notifyItemChanged(index);
    }
  }

}
