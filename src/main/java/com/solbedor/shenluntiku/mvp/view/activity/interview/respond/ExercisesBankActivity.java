/*
 * Shows a paged, pull-to-refresh list of interview question banks that can be filtered by
 * position, province, year, sub-type and answer status. At start-up the presenter is asked for the
 * filter options. The year and sub-type sheets are built when showYears and showSubTypes deliver
 * their lists; the position and province sheets are built on the first tap through the injected
 * pickers. Each filter choice writes one shared field and calls onRefresh, which rebuilds the
 * query from all five fields and reloads the first page. Further pages follow the nextUrl that
 * comes back with each page. Tapping a bank opens its detail directly once it has practice ids;
 * otherwise the presenter first supplies those ids through onPracticeCreated.
 */
package com.solbedor.shenluntiku.mvp.view.activity.interview.respond;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.di.component.interview.respond.ActivityComponent;
import com.solbedor.shenluntiku.di.module.interview.respond.ActivityModule;
import com.solbedor.shenluntiku.di.module.AreaModule;
import com.solbedor.shenluntiku.di.module.PositionModule;
import com.solbedor.shenluntiku.mvp.contract.AreaContract;
import com.solbedor.shenluntiku.mvp.contract.PostContract;
import com.solbedor.shenluntiku.mvp.contract.interview.respond.InterviewBankContract;
import com.solbedor.shenluntiku.mvp.presenter.AreaPresenter;
import com.solbedor.shenluntiku.mvp.presenter.PositionPicker;
import com.solbedor.shenluntiku.mvp.presenter.interview.respond.BankPresenter;
import com.solbedor.shenluntiku.mvp.model.bean.PagingBean;
import com.solbedor.shenluntiku.mvp.model.bean.PositionInfo;
import com.solbedor.shenluntiku.mvp.model.bean.Province;
import com.solbedor.shenluntiku.mvp.model.bean.interview.BankOption;
import com.solbedor.shenluntiku.mvp.model.bean.interview.InterviewBank;
import com.solbedor.shenluntiku.mvp.view.adapter.interview.InterviewBankAdapter;
import com.solbedor.shenluntiku.mvp.view.widget.BottomSheetListView;
import com.solbedor.shenluntiku.mvp.view.widget.ErrorView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.garrevex.man.base.BaseActivity;
import me.garrevex.man.di.component.AppComponent;

public class ExercisesBankActivity extends BaseActivity<BankPresenter> implements SwipeRefreshLayout.OnRefreshListener, InterviewBankContract.BankView, PostContract.VideoViewContract, AreaContract.InfoViewContract {

    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.postOptTV)
    TextView postOptTV;
    @BindView(R.id.postOptView)
    LinearLayout postOptView;
    @BindView(R.id.areaOptTV)
    TextView areaOptTV;
    @BindView(R.id.areaOptView)
    LinearLayout areaOptView;
    @BindView(R.id.yearOptTV)
    TextView yearOptTV;
    @BindView(R.id.yearOptView)
    LinearLayout yearOptView;
    @BindView(R.id.typeOptTV)
    TextView typeOptTV;
    @BindView(R.id.typeOptView)
    LinearLayout typeOptView;
    @BindView(R.id.listView)
    RecyclerView listView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.errorView)
    ErrorView errorView;

    /**
     * URL of the next page, taken from the last response. Null or empty means there are no more
     * pages. It stays empty until the first page arrives.
     */
    String nextUrl = "";
    /**
     * Becomes true once showUserPosition has run. It decides whether an error-view retry reloads
     * only the list or restarts from loadOptions.
     */
    boolean positionSelected = false;
    InterviewBankAdapter adapter;
    @BindView(R.id.menuView)
    LinearLayout menuView;
    TextView menuTV;

    @Inject
    PositionPicker postPresenter;
    @Inject
    AreaPresenter areaPresenter;
    /**
     * answerType, occupationId, provinceId, year and subTypeId are sent with every refresh. A
     * value of 0 or an empty year is the unfiltered state, and entry 0 of each sheet restores it.
     */
    int answerType  = 0;
    int occupationId = 0;
    long provinceId = 0;
    String year = "";
    int subTypeId = 0;

    /**
     * Each sheet stays null until its options exist. While it is null, taps on the position and
     * area bars request data, and taps on the year and type bars do nothing.
     */
    BottomSheetListView menuSheet = null;
    BottomSheetListView postSheet = null;
    BottomSheetListView areaSheet = null;
    BottomSheetListView yearSheet = null;
    BottomSheetListView typeSheet = null;

    @Override
    public void injectComponent(AppComponent appComponent) {
        // Builds the component with this activity as the view for the bank, position and area
        // modules, then fills the @Inject fields postPresenter and areaPresenter.
        ActivityComponent.builder().appComponent(appComponent).activityModule(new ActivityModule(this))
                .positionModule(new PositionModule(this))
                .areaModule(new AreaModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The adapter is created first, because hideLoading, the error callbacks and paging all
        // use it.
        initRecyclerView();
        bindListeners();
        initMenu();
        loadInitialData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_interview_exercises_bank_list;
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
        // Also closes the adapter's load-more state, so that a later scroll can request the next
        // page.
        if (adapter != null && adapter.isLoading()) {
            adapter.loadMoreComplete();
        }
    }

    private void loadInitialData() {
        presenter.loadOptions();
    }

    private void initRecyclerView() {
        listView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new InterviewBankAdapter();
        adapter.bindToRecyclerView(listView);
        // Load-more stays off while the first page does not fill the screen; setPreLoadNumber(3)
        // asks for the next page when three items remain before the end.
        adapter.disableLoadMoreIfNotFullPage();
        adapter.setPreLoadNumber(3);
        adapter.setOnLoadMoreListener(() -> {
            // A null nextUrl ends paging here. The empty-string case is already handled by
            // updatePaging, which calls loadMoreEnd.
            if (nextUrl != null) {
                ((BankPresenter) presenter).loadBanks(false, nextUrl);
            } else {
                adapter.loadMoreEnd();
            }
        }, listView);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            InterviewBank bank = (InterviewBank) this.adapter.getItem(position);
            if (bank != null) {
                // When either id is 0, the presenter's startPractice is asked for new ids, which
                // come back through onPracticeCreated with this position. Otherwise both ids are
                // known and the detail opens at once.
                if(bank.getUepId() ==0 || bank.getUesId() ==0) {
                    ((BankPresenter)presenter).startPractice(position,bank.getsId());
                }else{
                    openDetail(bank.getUepId(),bank.getUesId());
                }
            }
        });
    }

    private void bindListeners() {
        swipeRefreshLayout.setOnRefreshListener(this);
        // throttleFirst keeps only the first click in each 250 ms window, so a quick double tap
        // does not load or show a sheet twice.
        RxView.clicks(postOptView).throttleFirst(250, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    // The first tap loads the positions, and showPositions builds and shows the
                    // sheet. Later taps reuse that sheet.
                    if(postSheet == null){
                        postPresenter.loadPositions();
                    }else{
                        postSheet.show();
                    }
                });
        RxView.clicks(areaOptView).throttleFirst(250, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    if(areaSheet == null){
                        areaPresenter.loadProvinces();
                    }else{
                        areaSheet.show();
                    }
                });
        RxView.clicks(yearOptView).throttleFirst(250, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    // the sheet only exists once the year options have arrived
                    if (yearSheet != null) {
                        yearSheet.show();
                    }
                });
        RxView.clicks(typeOptView).throttleFirst(250, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    // Same rule as the year bar: nothing happens until showSubTypes has built the
                    // sheet.
                    if (typeSheet != null) {
                        typeSheet.show();
                    }
                });
        // Retry after a network error. Once the user's position has been applied, only the list is
        // reloaded; before that, the whole option load starts again.
        errorView.setNetErrorOnClickListener(view -> {
            errorView.hideAllView();
            if (positionSelected) {
                onRefresh();
            } else {
                loadInitialData();
            }
        });
        // The empty view uses the same retry rule, and it is also what showError displays.
        errorView.setEmptyViewOnClickListener(view -> {
            errorView.hideAllView();
            if (positionSelected) {
                onRefresh();
            } else {
                loadInitialData();
            }
        });
    }

    @Override
    public void onRefresh() {
        // Shown again here, because showError and showNetError hide the list.
        swipeRefreshLayout.setVisibility(View.VISIBLE);
        // Example: occupationId 12, provinceId 0, subTypeId 0, year "" and answerType 1 give
        // occId=12&proId=0&stId=0&year=&answerType=1. Zeros and the empty year are sent as they
        // are.
        String url = "http://interview.example/" + String.format("api/interview/libs?occId=%s&proId=%s&stId=%s&year=%s&answerType=%s",occupationId,provinceId,subTypeId,year,answerType);
        // true marks a refresh, so showVideos replaces the list instead of appending to it.
        presenter.loadBanks(true,url);
    }

    @Override
    public void showPositions(List<PositionInfo> positions) {
        // A null or empty list leaves postSheet null, so the next tap requests the positions
        // again.
        if(positions ==null ||positions.size() ==0 ){
            return;
        }
        postSheet = new BottomSheetListView(this);
        postSheet.setListener(new BottomSheetListView.SimpleBottomSheetListener(){
            @Override
            public void onOtherButtonClick(String title, int index) {
                // Entry 0 is the extra item put before the names, so sheet index i maps to
                // positions.get(i - 1). For example, index 3 selects the third position.
                if(index ==0){
                    occupationId = 0;
                    postOptTV.setText("岗位");
                }else{
                    postOptTV.setText(title);
                    PositionInfo post = positions.get(index-1);
                    occupationId = post.getsId();
                }
                onRefresh();
            }
        });
        List<String> dataList = new ArrayList<>();
        dataList.add(0, "不限");
        for (PositionInfo info : positions) {
            dataList.add(info.getName());
        }
        postSheet.setOtherButtonTitles(dataList.toArray(new String[0]));
        // Shown at once, because this runs after a tap on the position bar.
        postSheet.show();
    }

    @Override
    public void showProvinces(List<Province> provinces) {
        if(provinces ==null || provinces.size() ==0){
            return;
        }
        areaSheet = new BottomSheetListView(this);
        areaSheet.setListener(new BottomSheetListView.SimpleBottomSheetListener(){
            @Override
            public void onOtherButtonClick(String title, int index) {
                // The same offset as the position sheet: index i selects provinces.get(i - 1), and
                // index 0 clears provinceId to 0.
                if(index ==0){
                    provinceId = 0;
                    areaOptTV.setText("地区");
                }else{
                    areaOptTV.setText(title);
                    Province province = provinces.get(index-1);
                    provinceId = province.getId();
                }
                onRefresh();
            }
        });
        List<String> dataList = new ArrayList<>();
        dataList.add(0, "不限");
        for (Province province : provinces) {
            dataList.add(province.getName());
        }
        areaSheet.setOtherButtonTitles(dataList.toArray(new String[0]));
        areaSheet.show();
    }

    @Override
    public void showYears(List<String> list) {
        if(list ==null || list.size() ==0){
            return;
        }
        yearSheet = new BottomSheetListView(this);
        yearSheet.setListener(new BottomSheetListView.SimpleBottomSheetListener(){
            @Override
            public void onOtherButtonClick(String title, int index) {
                if(index ==0){
                    yearOptTV.setText("年限");
                    year = "";
                }else{
                    yearOptTV.setText(title);
                    // The chosen title itself becomes the year filter value.
                    year = title;
                }
                onRefresh();
            }
        });
        List<String> dataList = new ArrayList<>();
        dataList.add(0, "不限");
        dataList.addAll(list);
        // Not shown here; the year bar's click shows it later.
        yearSheet.setOtherButtonTitles(dataList.toArray(new String[0]));
    }

    @Override public void showSubTypes(List<BankOption.SubType> subTypes) {
        if(subTypes ==null || subTypes.size() ==0){
            return;
        }
        typeSheet = new BottomSheetListView(this);
        typeSheet.setListener(new BottomSheetListView.SimpleBottomSheetListener(){
            @Override
            public void onOtherButtonClick(String title, int index) {
                if(index ==0){
                    typeOptTV.setText("题型");
                    subTypeId = 0;
                }else{
                    typeOptTV.setText(title);
                    // Index i selects subTypes.get(i - 1), because of the leading entry at index
                    // 0.
                    BankOption.SubType subType = subTypes.get(index-1);
                    subTypeId = subType.getStId();
                }
                onRefresh();
            }
        });
        List<String> dataList = new ArrayList<>();
        dataList.add(0, "不限");
        for (BankOption.SubType subType : subTypes) {
            dataList.add(subType.getStName());
        }
        typeSheet.setOtherButtonTitles(dataList.toArray(new String[0]));
    }

    @Override public void onPracticeCreated(int position,int pid, int eid) {
        // position is the value passed to startPractice. The ids are stored on the item, so the
        // next tap on it opens the detail without another startPractice.
        InterviewBank bank = adapter.getData().get(position);
        bank.setUepId(pid);
        bank.setUesId(eid);
        openDetail(pid,eid);
    }


    @Override
    public void showProgress() {
        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        progressDialog.dismiss();
    }

    @Override
    public void showError(String errorMessage) {
        // The list is cleared and hidden. The empty view appears with empty text, and its click
        // retries according to positionSelected.
        swipeRefreshLayout.setVisibility(View.GONE);
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        errorView.showEmptyView("");
    }

    @Override
    public void showVideos(boolean refresh, PagingBean<List<InterviewBank>> videos) {
        errorView.hideAllView();
        // A refresh replaces the whole list; otherwise the page is appended to the current items.
        if (refresh) {
            adapter.setNewData(videos.getData());
        } else {
            adapter.addData(videos.getData());
        }
        // Must run after the data is set, so that load-more is enabled or ended against the new
        // item count.
        updatePaging(videos);
    }

    @Override
    public void showNetError(String errorMessage) {
        swipeRefreshLayout.setVisibility(View.GONE);
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        errorView.showNetErrorView();
    }

    @Override
    public void showUserPosition(PositionInfo info) {
        // Marks the position as applied. An empty name falls back to the bar's default label and
        // no position filter.
        positionSelected = true;
        if (TextUtils.isEmpty(info.getName())) {
            postOptTV.setText("岗位");
            occupationId = 0;
        } else {
            postOptTV.setText(info.getName());
            occupationId = info.getsId();
        }
        // The filter bar is made visible only here, once a position is known.
        topView.setVisibility(View.VISIBLE);
        onRefresh();
    }
    private void openDetail(int pid,int eid){
        // pid is the builder's required argument, and the uesId is added as an optional extra.
        startActivity(ExercisesDetailActivityAutoBundle.builder(pid).uesId(eid).build(activity));
    }
    private void updatePaging(PagingBean paging) {
        nextUrl = paging.getNextUrl();
        // A non-empty next URL turns load-more back on. Otherwise loadMoreEnd marks the list as
        // complete, and nextUrl keeps the null or empty value.
        if (!TextUtils.isEmpty(nextUrl)) {
            adapter.setEnableLoadMore(true);
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd();
        }
    }

    private void initMenu() {
        menuView.setVisibility(View.VISIBLE);
        menuTV = (TextView) LayoutInflater.from(this).inflate(R.layout.menu_text, null);
        menuTV.setEnabled(true);
        menuTV.setText("全部");
        // Starts at 0 to match the label just set, which is the first entry of the menu sheet.
        answerType = 0;
        menuView.addView(menuTV);
        menuView.setVisibility(View.VISIBLE);
        menuView.setOnClickListener(v -> {
            showMenuSheet();
        });
    }

    private void showMenuSheet() {
        // Built on the first tap and reused afterwards, so the listener and titles are set only
        // once.
        if (menuSheet == null) {
            menuSheet = new BottomSheetListView(this);
            menuSheet.setListener(new BottomSheetListView.SimpleBottomSheetListener() {
                @Override
                public void onOtherButtonClick(String title, int position) {
                    // The label changes even for positions outside 0 to 2.
                    menuTV.setText(title);
                    // The sheet position maps directly onto answerType 0, 1 or 2. Any other
                    // position leaves answerType unchanged but still refreshes.
                    switch (position) {
                        case 0:
                            answerType = 0;
                            break;
                        case 1:
                            answerType = 1;
                            break;
                        case 2:
                            answerType = 2;
                            break;
                        default:
                            break;
                    }
                    onRefresh();
                }
            });
            List<String> dataList = new ArrayList<>();
            dataList.add(0, "全部");
            dataList.add(1, "未做");
            dataList.add(2, "已做");
            menuSheet.setOtherButtonTitles(dataList.toArray(new String[0]));
        }
        menuSheet.show();
    }
}
