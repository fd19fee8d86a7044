/*
 * Lists interview question banks, filtered by exam type and position, region, year, question
 * subtype and answer status, and opens a bank's exercise detail when it is tapped. initData sets
 * up the list, the filter listeners and the status menu, then asks the presenter for bank options.
 * The callbacks showSelectedTags and showSubTypes build the year and subtype sheets, and
 * showPosition marks a position as chosen and triggers the first load. Each filter choice writes
 * one of the shared option fields and calls onRefresh, which builds a query from all of them and
 * reloads page one. Later pages follow the nextUrl kept by handlePaging.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.view.activity.respond;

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

import com.bigkoo.pickerview.CityPickerView;
import com.jakewharton.rxbinding2.view.RxView;
import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.common.mvp.contract.DistrictContract;
import com.solbedor.shenluntiku.module.common.mvp.contract.ExamAndPostContract;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.ExamType;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.PagingBean;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.PositionInfo;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.Province;
import com.solbedor.shenluntiku.module.common.mvp.presenter.DistrictPresenter;
import com.solbedor.shenluntiku.module.common.mvp.presenter.ExamPresenter;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.BottomSheetListView;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.ErrorView;
import com.solbedor.shenluntiku.module.common.provider.NoteModule;
import com.solbedor.shenluntiku.module.common.provider.UserModule;
import com.solbedor.shenluntiku.module.mianshi.di.injection.second.ViewModule;
import com.solbedor.shenluntiku.module.mianshi.di.respond.DaggerExercisesBankComponent;
import com.solbedor.shenluntiku.module.mianshi.mvp.contract.interview.InterviewBankContract;
import com.solbedor.shenluntiku.module.mianshi.mvp.factory.InterviewBankPresenter;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.bean.BankOption;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.bean.InterviewBank;
import com.solbedor.shenluntiku.module.mianshi.mvp.view.activity.tiku.TKMSDetailActivityAutoBundle;
import com.solbedor.shenluntiku.module.mianshi.mvp.view.adapter.InterviewBankAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.garrevex.man.base.MvpActivity;
import me.garrevex.man.event.model.EventMessage;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.util.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExercisesBankActivity extends MvpActivity<InterviewBankPresenter> implements SwipeRefreshLayout.OnRefreshListener,
        DistrictContract.View2,
        ExamAndPostContract.View2,
        InterviewBankContract.View2 {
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
    @BindView(R.id.menuView)
    LinearLayout menuView;

    /**
     * Label inside the inflated status menu; its text follows the last status picked.
     */
    TextView menuText;

    DistrictPresenter areaPresenter;
    ExamPresenter postPresenter;
    InterviewBankAdapter adapter;
    /**
     * URL of the next page; handlePaging sets it from each response and the load-more listener
     * reads it.
     */
    String nextUrl = "";
    /**
     * Becomes true once showPosition has run; from then on the error-view and empty-view retries
     * reload the list instead of the bank options.
     */
    boolean positionSelected = false;
    /**
     * True while exam types are being requested for the position picker. It blocks repeat requests
     * and makes showLoading use the dialog instead of the swipe spinner; showExamTypes resets it.
     */
    boolean postPickerLoading = false;
    //==============选项数据==============
    int answerType = 1;
    /**
     * An id of 0 or an empty year is what each sheet sets for its first, unrestricted entry;
     * onRefresh sends all of these values.
     */
    long examTypeId = 0;
    long positionId = 0;
    long areaId = 0;
    String year = "";
    int subTypeId = 0;
    //===============对话框============
    BottomSheetListView menuSheet = null;
    /**
     * Dialogs are built lazily: postPicker and areaSheet after their data first arrives, yearSheet
     * and typeSheet in showSelectedTags and showSubTypes, and menuSheet on the first status click.
     * A null value means the dialog has not been built yet.
     */
    CityPickerView postPicker = null;
    BottomSheetListView areaSheet = null;
    BottomSheetListView yearSheet = null;
    BottomSheetListView typeSheet = null;

    @Override
    public void injectComponent(AppComponent appComponent) {
        DaggerExercisesBankComponent.builder()
                .setAppComponent(appComponent)
                .setModuleComponent(new ViewModule(this))
                .setRepositoryModule(new NoteModule(this))
                .setNetworkModule(new UserModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // loadBankOptions runs last so the adapter and listeners exist before any response arrives.
        initList();
        initListeners();
        initStatusMenu();
        loadBankOptions();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_interview_exercises_bank_list;
    }

    @Override
    public void showMessage10(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }


    @Override
    public void showLoading() {
        // While the picker data is loading, a dialog is shown instead of the swipe spinner,
        // because the list itself is not being refreshed.
        if (postPickerLoading) {
            helper.show();
        } else {
            swipeRefreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void hideLoading() {
        // Both indicators are cleared, whichever one showLoading used, and a pending load-more is
        // completed so the adapter can request the next page again.
        helper.dismiss();
        swipeRefreshLayout.setRefreshing(false);
        if (adapter != null && adapter.isLoading()) {
            adapter.loadMoreComplete();
        }
    }
    private void loadBankOptions() {
        presenter.loadBankOptions();
    }
    //===================================UI========================================
    private void initList() {
        listView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new InterviewBankAdapter();
        adapter.bindToRecyclerView(listView);
        // Load more does not fire when the first page doesn't fill the screen, and otherwise it
        // triggers once the list scrolls to within three items of its end.
        adapter.disableLoadMoreIfNotFullPage();
        adapter.setPreLoadNumber(3);
        adapter.setOnLoadMoreListener(() -> {
            // Pages after the first use the URL from the previous response; passing false tells
            // showBanks to append the page rather than replace the list.
            if (nextUrl != null) {
                presenter.loadBanks(false, nextUrl);
            } else {
                adapter.loadMoreEnd();
            }
        }, listView);

        adapter.setOnItemClickListener((listAdapter, view, position) -> {
            InterviewBank bank = (InterviewBank) adapter.getItem(position);
            if (bank != null) {
                // If either id is 0, the bank has no exercise ids yet, so they are fetched by bank
                // id. showSubjectPage then stores them on the bank, so later taps go straight to
                // the detail.
                if (bank.getUepId() == 0 || bank.getUesId() == 0) {
                    presenter.loadExerciseIds(bank.getsId());
                } else {
                    startDetail(bank.getUepId(), bank.getUesId());
                }
            }
        });
    }

    private void initListeners() {
        swipeRefreshLayout.setOnRefreshListener(this);
        // throttleFirst passes the first click and drops any others within 250 ms, so a double tap
        // cannot send two requests or open two dialogs.
        RxView.clicks(postOptView).throttleFirst(250, TimeUnit.MILLISECONDS).subscribe(o -> {
            // The picker is built once, in showExamTypes; until then a click starts the request,
            // and postPickerLoading ignores further clicks while that request is pending.
            if (postPicker == null) {
                if (!postPickerLoading) {
                    postPickerLoading = true;
                    postPresenter.loadExamAndPost();
                }
            } else {
                postPicker.show();
            }
        });
        RxView.clicks(areaOptView).throttleFirst(250, TimeUnit.MILLISECONDS).subscribe(o -> {
            // Provinces are requested on every click until a non-empty list has produced the sheet
            // in showProvinces.
            if (areaSheet == null) {
                areaPresenter.loadDistricts();
            } else {
                areaSheet.show();
            }
        });

        // the year and type sheets exist only after their options have arrived
        RxView.clicks(yearOptView).throttleFirst(250, TimeUnit.MILLISECONDS).subscribe(o -> {
            if (yearSheet != null) {
                yearSheet.show();
            }
        });

        RxView.clicks(typeOptView).throttleFirst(250, TimeUnit.MILLISECONDS).subscribe(o -> {
            if (typeSheet != null) {
                typeSheet.show();
            }
        });
        // How retry works depends on progress: before showPosition has run, the bank options are
        // requested again; after it, only the list is reloaded.
        errorView.setApiErrorOnClickListener(view -> {
            errorView.hideAllView();
            if (positionSelected) {
                onRefresh();
            } else {
                loadBankOptions();
            }
        });
        // The empty view retries in the same way as the API error view.
        errorView.setEmptyViewOnClickListener(view -> {
            errorView.hideAllView();
            if (positionSelected) {
                onRefresh();
            } else {
                loadBankOptions();
            }
        });

    }

    @Override
    public void onRefresh() {
        // The list is made visible again because showMessage and showToast hide it.
        swipeRefreshLayout.setVisibility(View.VISIBLE);
        // Every filter goes into the query. For example, positionId 12, areaId 0, subTypeId 0, an
        // empty year, answerType 0 and examTypeId 3 give
        // occId=12&proId=0&stId=0&year=&answerType=0&examTypeId=3.
        String url = "http://api.example/" + String.format("api/interview/libs?occId=%s&proId=%s&stId=%s&year=%s&answerType=%s&examTypeId=%s", positionId, areaId, subTypeId, year, answerType, examTypeId);
        presenter.loadBanks(true, url);
    }
    //======================Post=========================

    @Override
    public void showExamTypes(List<ExamType> examTypes) {
        // The flag is cleared first, so an empty response still lets the next click send a new
        // request.
        postPickerLoading = false;
        if (examTypes == null || examTypes.isEmpty()) {
            ToastUtils.show("数据异常，请重试");
        } else {
            // The first picker column holds the exam types and the second holds that type's
            // positions with an extra id-0 entry inserted at index 0. So option2 = 0 means no
            // position limit, and every other index is shifted by one.
            postPicker = new CityPickerView.Builder(this, (option1, option2, option3, v) -> {
                // The selected indexes are checked against the list sizes before they are used to
                // read from these lists.
                if (option1 <= examTypes.size() - 1) {
                    ExamType type = examTypes.get(option1);
                    List<PositionInfo> positions = postPresenter.getPositions(type.getId());
                    positions.add(0, new PositionInfo(0, "不限"));
                    if (option2 <= positions.size() - 1) {
                        PositionInfo position = positions.get(option2);
                        // The list reloads only when the choice differs from the current exam type
                        // and position pair.
                        if (examTypeId == type.getId() && positionId == position.getId()) {
                        } else {
                            examTypeId = type.getId();
                            positionId = position.getId();
                            // A position id of 0 resets the label to its placeholder instead of
                            // showing the entry's name.
                            if (positionId == 0) {
                                postOptTV.setText("岗位");
                            } else {
                                postOptTV.setText(position.getName());
                            }
                            onRefresh();
                        }
                    }
                }
            }).setLayoutRes(R.layout.view_sheng_shi_picker, null).setVisibleItemCount(3).build();
            // Changing the first column rebuilds the second with the new type's positions and
            // selects the id-0 entry.
            postPicker.setOption1SelectListener(option1 -> {
                if (option1 <= examTypes.size() - 1) {
                    ExamType type = examTypes.get(option1);
                    List<PositionInfo> positions = postPresenter.getPositions(type.getId());
                    positions.add(0, new PositionInfo(0, "不限"));
                    postPicker.setOption2Items(positions, 0);
                }
            });

            // The initial columns show the first exam type and its positions, matching the
            // listener above; examTypes is known to be non-empty in this branch.
            postPicker.setOption1Items(examTypes, 0);
            long id = examTypes.get(0).getId();
            List<PositionInfo> positions = postPresenter.getPositions(id);
            positions.add(0, new PositionInfo(0, "不限"));
            postPicker.setOption2Items(positions, 0);
            postPicker.show();
        }
    }

    // =======================Areas=======================

    @Override
    public void showProvinces(List<Province> provinces) {
        // When there are no provinces no sheet is built, so the next area click requests them
        // again.
        if (provinces == null || provinces.size() == 0) {
        } else {
            areaSheet = new BottomSheetListView(this);
            areaSheet.setListener(new BottomSheetListView.SimpleBottomSheetListener() {
                @Override
                public void onOtherButtonClick(String name, int index) {
                    // Index 0 is the extra entry added below, so provinces are read at index - 1;
                    // for example, index 3 selects provinces.get(2).
                    if (index == 0) {
                        areaId = 0;
                        areaOptTV.setText("地区");
                    } else {
                        areaOptTV.setText(name);
                        Province province = provinces.get(index - 1);
                        areaId = province.getId();
                    }
                    ExercisesBankActivity.this.onRefresh();
                }
            });
            List<String> strings = new ArrayList<>();
            strings.add(0, "不限");
            for (Province province : provinces) {
                strings.add(province.getName());
            }
            areaSheet.setOtherButtonTitles(strings.toArray(new String[0]));
            areaSheet.show();
        }
    }

    //=========================BANKS=============================

    @Override
    public void showSelectedTags(List<String> tags) {
        // With no tags, yearSheet stays null and clicks on the year filter do nothing.
        if (tags == null || tags.size() == 0) {
        } else {
            yearSheet = new BottomSheetListView(this);
            yearSheet.setListener(new BottomSheetListView.SimpleBottomSheetListener() {
                @Override
                public void onOtherButtonClick(String name, int index) {
                    // The year label itself is sent as the filter value; index 0 clears it to an
                    // empty string.
                    if (index == 0) {
                        yearOptTV.setText("年限");
                        year = "";
                    } else {
                        yearOptTV.setText(name);
                        year = name;
                    }
                    onRefresh();
                }
            });
            List<String> years = new ArrayList<>();
            years.add(0, "不限");
            years.addAll(tags);
            yearSheet.setOtherButtonTitles(years.toArray(new String[0]));
        }
    }

    @Override
    public void showSubTypes(List<BankOption.SubType> subTypes) {
        if (subTypes == null || subTypes.size() == 0) {
        } else {
            typeSheet = new BottomSheetListView(this);
            typeSheet.setListener(new BottomSheetListView.SimpleBottomSheetListener() {

                @Override
                public void onOtherButtonClick(String name, int index) {
                    if (index == 0) {
                        typeOptTV.setText("题型");
                        subTypeId = 0;
                    } else {
                        typeOptTV.setText(name);
                        // The chosen entry's getStId becomes subTypeId, again offset by one
                        // because of the entry at index 0.
                        BankOption.SubType subType = subTypes.get(index - 1);
                        subTypeId = subType.getStId();
                    }
                    onRefresh();
                }
            });
            List<String> strings = new ArrayList<>();
            strings.add(0, "不限");
            for (BankOption.SubType subType : subTypes) {
                strings.add(subType.getStName());
            }
            typeSheet.setOtherButtonTitles(strings.toArray(new String[0]));

        }
    }

    @Override
    public void showSubjectPage(int bankId, int uepId, int uesId) {
        // The fetched ids are stored on the list item before the detail opens, so the next tap on
        // that item takes the direct path. If the bank is no longer in the adapter, nothing opens.
        InterviewBank bank = adapter.findBankById(bankId);
        if (bank != null) {
            bank.setUepId(uepId);
            bank.setUesId(uesId);
            startDetail(uepId, uesId);
        }
    }

    @Override
    public void showBankOptions() {
        // Bank options load behind the dialog helper rather than the swipe spinner;
        // onRequestComplete dismisses that dialog.
        helper.show();
    }


    @Override
    public void onRequestComplete() {
        helper.dismiss();
    }

    @Override
    public void showMessage(String msg) {
        // On an empty response the list is hidden and emptied, and the empty view is shown with a
        // waiting image; tapping it retries.
        swipeRefreshLayout.setVisibility(View.GONE);
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        errorView.showEmptyView("正在准备，稍后回来看看", R.drawable.img_wait_tag);
    }

    @Override
    public void showBanks(boolean isRefresh, PagingBean<List<InterviewBank>> bank) {
        errorView.hideAllView();
        if (isRefresh) {
            // A refresh replaces the adapter data while a load-more page is appended; paging state
            // is then updated from the same response.
            adapter.setNewData(bank.getData());
        } else {
            adapter.addData(bank.getData());
        }
        handlePaging(bank);
    }

    @Override
    public void showToast(String msg) {
        // A failed request uses the same teardown as showMessage but shows the API error view with
        // the message.
        swipeRefreshLayout.setVisibility(View.GONE);
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        errorView.showApiErrorView(msg);
    }

    @Override
    public void showPosition(PositionInfo info) {
        // Marks that options are done, which changes how retry behaves. It then applies the
        // reported position, or clears it when the position is missing or unnamed, and loads the
        // first page.
        positionSelected = true;
        if (info == null || TextUtils.isEmpty(info.getName())) {
            postOptTV.setText("岗位");
            positionId = 0;
        } else {
            postOptTV.setText(info.getName());
            positionId = info.getId();
        }
        // The filter bar appears at this point, once a position is known.
        topView.setVisibility(View.VISIBLE);
        onRefresh();
    }

    private void startDetail(int uepId, int uesId) {
        startActivity(TKMSDetailActivityAutoBundle.builder(uepId).uesId(uesId).intent(activity));
    }

    private void handlePaging(PagingBean paging) {
        // A non-empty nextUrl re-enables load more; a null or empty one ends it, so the footer
        // shows that the list is complete.
        nextUrl = paging.getNextUrl();
        if (!TextUtils.isEmpty(nextUrl)) {
            adapter.setEnableLoadMore(true);
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd();
        }
    }

    private void initStatusMenu() {
        menuView.setVisibility(View.VISIBLE);
        View view = LayoutInflater.from(this).inflate(R.layout.menu_image_text, null);
        menuText = (TextView) view.findViewById(R.id.menuTV);
        menuText.setEnabled(true);
        menuText.setTextColor(getResources().getColor(R.color.text_grey_92));
        menuText.setText("全部");
        // answerType is set to 0 here to match the initial label, replacing the field's starting
        // value of 1.
        answerType = 0;
        menuView.addView(view);
        menuView.setVisibility(View.VISIBLE);
        // Tapping anywhere in the menu container opens the status sheet.
        menuView.setOnClickListener(v -> showStatusSheet());
    }

    private void showStatusSheet() {
        if (menuSheet == null) {
            menuSheet = new BottomSheetListView(this);
            menuSheet.setListener(new BottomSheetListView.SimpleBottomSheetListener() {
                @Override
                public void onOtherButtonClick(String name, int index) {
                    menuText.setText(name);
                    // The sheet index maps directly to answerType: indexes 0, 1 and 2 follow the
                    // three labels added below.
                    switch (index) {
                        case 0:
                            answerType = 0;
                            break;
                        case 1:
                            answerType = 1;
                            break;
                        case 2:
                            answerType = 2;
                            break;
                    }
                    onRefresh();

                }
            });
            List<String> strings = new ArrayList<>();
            strings.add(0, "全部");
            strings.add(1, "未做");
            strings.add(2, "已做");
            menuSheet.setOtherButtonTitles(strings.toArray(new String[0]));
        }
        menuSheet.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage eventMessage) {
        // Event code 2000 reloads the list with the current filters; other codes are ignored.
        if (eventMessage.getCode() == 2000) {
            onRefresh();
        }
    }
}
