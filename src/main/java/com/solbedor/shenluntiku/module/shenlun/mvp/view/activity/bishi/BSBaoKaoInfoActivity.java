/*
 * Collects five choices in a fixed order (exam type, province and city, district, unit, post) and
 * submits them for courseId. Tapping a field asks examInfoPresenter to load its options, and each
 * show* callback opens a picker over the list it receives. A pick stores the chosen id and calls
 * resetFieldsFrom to clear every later level. A combineLatest over the five field texts enables
 * each field only once the one before it has text, and enables the confirm menu only when all five
 * have text. The menu opens a summary dialog whose confirm button calls presenter.submitPaper with
 * the stored ids, and showSubmitSuccess then branches on isNeedTest and finishes.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.bishi;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.CityPickerView;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.common.di.provider.PostModule;
import com.solbedor.shenluntiku.module.common.mvp.contract.PostContract;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.Area;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.City;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.DistrictWrap;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.ExamType;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.Province;
import com.solbedor.shenluntiku.module.common.mvp.presenter.ExamInfoPresenter;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.BottomSheetListView;
import com.solbedor.shenluntiku.module.shenlun.component.BSBaoKaoInfoComponentImpl;
import com.solbedor.shenluntiku.module.shenlun.di.SecondModule;
import com.solbedor.shenluntiku.module.shenlun.mvp.contract.ExamReportContract;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.PostInfo;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.UnitInfo;
import com.solbedor.shenluntiku.module.shenlun.mvp.presenter.PaperSubmitPresenter;
import com.zalnevex.autobundle.AutoBundleField;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.garrevex.man.base.MvpActivity;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.integration.EventManager;
import me.garrevex.man.util.ToastUtils;

@Deprecated
public class BSBaoKaoInfoActivity extends MvpActivity<PaperSubmitPresenter> implements PostContract.View2, ExamReportContract.View2 {
    @BindView(R.id.areaTV)
    TextView areaTV;
    /**
     * courseId and isNeedTest come from the launch extras, since isAutoBundleEnabled returns true,
     * and both are required keys in BSBaoKaoInfoActivityAutoBundle.bind.
     */
    @AutoBundleField
    int courseId;
    @BindView(R.id.districtTV)
    TextView districtTV;
    /**
     * Loads the option lists for the five fields; the MvpActivity presenter is used here only for
     * submitPaper.
     */
    ExamInfoPresenter examInfoPresenter;
    /**
     * When this equals 1, showSubmitSuccess opens BSExamInfoActivity; any other value posts event
     * 2530 instead.
     */
    @AutoBundleField
    int isNeedTest;
    @BindView(R.id.menuView)
    LinearLayout menuView;
    @BindView(R.id.postTV)
    TextView postTV;
    @BindView(R.id.typeTV)
    TextView typeTV;
    @BindView(R.id.unitsTV)
    TextView unitsTV;
    /**
     * Built on the first confirm tap and reused afterwards; the five *NameTV fields below live in
     * its layout and stay null until then.
     */
    Dialog confirmDialog = null;
    TextView menuConfirmTV;
    TextView examNameTV;
    TextView areaNameTV;
    TextView districtNameTV;
    TextView unitNameTV;
    TextView postNameTV;
    /**
     * Each id is -1 while its level has no selection, and resetFieldsFrom writes -1 back when a
     * level is cleared. The loaders and submitPaper receive these ids exactly as stored.
     */
    private long typeId = -1;
    private long provinceId = -1;
    private long cityId = -1;
    private long districtId = -1;
    private int unitId = -1;
    private int postId = -1;

    @Override
    public void injectComponent(AppComponent appComponent) {
        // SecondModule and PostModule both receive this activity, which implements both view
        // contracts.
        BSBaoKaoInfoComponentImpl.builder().setAppDependency(appComponent).setBsBaoKaoInfoModule(
                new SecondModule(this)
        ).setCommonModule(new PostModule(this))
                .build().inject(this);
    }

    /**
     * setupConfirmMenu must run before initListeners. The combineLatest subscriber there runs at once and
     * writes menuConfirmTV, which setupConfirmMenu creates.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        setupConfirmMenu();
        initListeners();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_bs_baokao_info;
    }

    @Override
    protected boolean isAutoBundleEnabled() {
        return true;
    }

    @Override
    public void showLoading() {
        helper.toggleLoading(false);
    }

    @Override
    public void hideLoading() {
        helper.toggleLoading();
    }

    /**
     * Lists type names in the same order as types, so a sheet index maps straight to an entry, and
     * the bound check ignores any index past the end. Picking the type already chosen changes
     * nothing. A different type clears area through post with resetFieldsFrom(1), because loadCity
     * and loadUnits were given the old typeId.
     */
    @Override
    public void showExamTypes(List<ExamType> types) {
        final BottomSheetListView bottomSheetListView = new BottomSheetListView(this);
        bottomSheetListView.setListener(new BottomSheetListView.SimpleBottomSheetListener() {
            @Override
            public void onOtherButtonClick(String title, int index) {
                if (index <= types.size() - 1) {
                    long currentTypeId = types.get(index).getId();
                    if (typeId != currentTypeId) {
                        typeTV.setText(title);
                        typeId = currentTypeId;
                        resetFieldsFrom(1);
                    }
                }
            }
        });
        List<String> names = new ArrayList<>();
        for (ExamType examType : types) {
            names.add(examType.getName());
        }
        bottomSheetListView.setOtherButtonTitles(names.toArray(new String[0]));
        bottomSheetListView.show();
    }

    @Override
    public void showDistrict(DistrictWrap districtWrap) {
        // options1 and options2 are column indexes into the province list and the current city
        // list; if either falls outside its list, nothing changes. A new province or a new city
        // alone is enough to clear district, unit and post through resetFieldsFrom(2).
        CityPickerView pickerView = new CityPickerView.Builder(this, (options1, options2, options3, v) -> {
            Province province = null;
            if (options1 <= districtWrap.getProvince().size() - 1) {
                province = districtWrap.getProvince().get(options1);
            }
            City city = null;
            if (options2 <= districtWrap.getCurrentCity().size() - 1) {
                city = districtWrap.getCurrentCity().get(options2);
            }

            if (null != province && null != city) {
                if (provinceId != province.getId() || cityId != city.getId()) {
                    provinceId = province.getId();
                    cityId = city.getId();
                    areaTV.setText(String.format("%s-%s", province.getName(), city.getName()));
                    resetFieldsFrom(2);
                }
            }


        }).setLayoutRes(R.layout.view_sheng_shi_picker, null).setVisibleItemCount(10)
                .build();

        // The second argument is the index DistrictWrap finds for the stored provinceId, and
        // likewise for cityId below, so reopening starts at the current area. On the first open
        // both ids are still -1.
        pickerView.setOption1Items(districtWrap.getProvince(), districtWrap.getProvinceIndexById(provinceId));
        districtWrap.getCityListById(provinceId);
        int position = districtWrap.getCityIndexById(cityId);
        pickerView.setOption2Items(districtWrap.getCurrentCity(), position);
        // Scrolling the province column loads that province's cities into the second column and
        // moves it to index 0.
        pickerView.setOption1SelectListener(options1 -> {
            if (options1 <= districtWrap.getProvince().size() - 1)
                pickerView.setOption2Items(districtWrap.getCityListById(districtWrap.getProvince().get(options1).getId()), 0);
        });

        pickerView.show();
    }

    /**
     * Returns without a sheet when the wrap or its area list is null. A different area stores
     * districtId and clears unit and post with resetFieldsFrom(3); picking the same area keeps
     * them.
     */
    @Override
    public void showDistrictById(final DistrictWrap districtWrap) {
        if (null == districtWrap || null == districtWrap.getArea()) return;
        final BottomSheetListView bottomSheetListView = new BottomSheetListView(this);
        bottomSheetListView.setListener(new BottomSheetListView.SimpleBottomSheetListener() {
            @Override
            public void onOtherButtonClick(String title, int index) {
                if (index <= districtWrap.getArea().size() - 1) {
                    Area currentArea = districtWrap.getArea().get(index);
                    if (districtId != currentArea.getId()) {
                        districtId = currentArea.getId();
                        districtTV.setText(currentArea.getName());
                        resetFieldsFrom(3);
                    }
                }
            }
        });
        List<String> names = new ArrayList<>();
        for (Area area : districtWrap.getArea()) {
            names.add(area.getName());
        }
        bottomSheetListView.setOtherButtonTitles(names.toArray(new String[0]));
        bottomSheetListView.show();
    }

    /**
     * Units are compared by getRuId. A different unit clears only the post through
     * resetFieldsFrom(4), since loadPosts takes unitId.
     */
    @Override
    public void showUnits(final List<UnitInfo> units) {
        final BottomSheetListView bottomSheetListView = new BottomSheetListView(this);
        bottomSheetListView.setListener(new BottomSheetListView.SimpleBottomSheetListener() {
            @Override
            public void onOtherButtonClick(String title, int index) {
                if (index <= units.size() - 1) {
                    UnitInfo unitInfo = units.get(index);
                    if (unitId != unitInfo.getRuId()) {
                        unitId = unitInfo.getRuId();
                        unitsTV.setText(unitInfo.getName());
                        resetFieldsFrom(4);
                    }
                }
            }
        });
        List<String> names = new ArrayList<>();
        for (UnitInfo unitInfo : units) {
            names.add(unitInfo.getName());
        }
        bottomSheetListView.setOtherButtonTitles(names.toArray(new String[0]));
        bottomSheetListView.show();
    }

    /**
     * Post is the last level, so a new pick only stores postId and sets the label, with nothing
     * after it to clear.
     */
    @Override
    public void showPosts(final List<PostInfo> posts) {
        final BottomSheetListView bottomSheetListView = new BottomSheetListView(this);
        bottomSheetListView.setListener(new BottomSheetListView.SimpleBottomSheetListener() {
            @Override
            public void onOtherButtonClick(String title, int index) {
                if (index <= posts.size() - 1) {
                    PostInfo postInfo = posts.get(index);
                    if (postId != postInfo.getOccId()) {
                        postId = postInfo.getOccId();
                        postTV.setText(postInfo.getName());
                    }
                }
            }
        });
        List<String> names = new ArrayList<>();
        for (PostInfo postInfo : posts) {
            names.add(postInfo.getName());
        }
        bottomSheetListView.setOtherButtonTitles(names.toArray(new String[0]));
        bottomSheetListView.show();
    }

    @Override
    public void showError(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void showMessage(String message) {

    }

    /**
     * Both branches finish this screen. With isNeedTest == 1 it opens BSExamInfoActivity for the
     * same courseId with hasSubmit true, which makes that screen post event 2515 if it is left
     * without submitting. Otherwise it posts event 2530 carrying courseId.
     */
    @Override
    public void showSubmitSuccess() {
        if (isNeedTest == 1) {
            startActivity(BSExamInfoActivityAutoBundle.builder(
                    courseId
            ).withHasSubmit(true).build(activity));
        } else {
            EventManager.getInstance().post(2530, courseId);
        }

        finish();
    }

    /**
     * The added text item starts disabled. The click listener sits on menuView itself, and
     * initListeners enables or disables both views together, so a tap does nothing until all five
     * fields have text.
     */
    private void setupConfirmMenu() {
        menuConfirmTV = (TextView) LayoutInflater.from(activity).inflate(R.layout.menu_text, null);
        menuConfirmTV.setText("确定");
        menuConfirmTV.setEnabled(false);
        menuView.addView(menuConfirmTV);
        menuView.setVisibility(View.VISIBLE);

        menuView.setOnClickListener(v -> {

            showConfirmDialog();

        });
    }

    private void initListeners() {
        // throttleFirst passes the first tap and drops any further taps in the next 300 ms, so a
        // double tap cannot open two sheets. In each handler below, canRefresh is true only while
        // the tapped field is blank, and each loader gets the ids of the levels before it.
        RxView.clicks(typeTV).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(ignored -> {
            examInfoPresenter.loadExamTypes();
        });

        RxView.clicks(areaTV).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(ignored -> {
            boolean canRefresh = TextUtils.isEmpty(areaTV.getText().toString());
            examInfoPresenter.loadCity(canRefresh, typeId);
        });

        RxView.clicks(districtTV).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(ignored -> {
            boolean canRefresh = TextUtils.isEmpty(districtTV.getText().toString());
            examInfoPresenter.loadDistrict(canRefresh, cityId);
        });

        RxView.clicks(unitsTV).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(ignored -> {
            boolean canRefresh = TextUtils.isEmpty(unitsTV.getText().toString());
            examInfoPresenter.loadUnits(canRefresh, typeId, provinceId, cityId, districtId);
        });

        RxView.clicks(postTV).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(ignored -> {
            boolean canRefresh = TextUtils.isEmpty(postTV.getText().toString());
            examInfoPresenter.loadPosts(canRefresh, unitId);
        });
        // textChanges emits each field's current text on subscribe, so this runs once at start:
        // with all fields blank, areaTV, districtTV, unitsTV and postTV are disabled and the menu
        // is off. typeTV is never disabled here. Example: with type and area filled and the rest
        // blank, districtTV is enabled, unitsTV and postTV are disabled, and canSubmit is false.
        // The blanking done by resetFieldsFrom runs it again, locking the later fields.
        Observable.combineLatest(
                RxTextView.textChanges(typeTV),
                RxTextView.textChanges(areaTV),
                RxTextView.textChanges(districtTV),
                RxTextView.textChanges(unitsTV),
                RxTextView.textChanges(postTV),
                (typeEvent, areaEvent, districtEvent, unitsEvent, postEvent) -> {
                    boolean canSubmit = true;
                    boolean type = !TextUtils.isEmpty(typeEvent);
                    boolean area = !TextUtils.isEmpty(areaEvent);
                    boolean district = !TextUtils.isEmpty(districtEvent);
                    boolean units = !TextUtils.isEmpty(unitsEvent);
                    boolean post = !TextUtils.isEmpty(postEvent);
                    areaTV.setEnabled(type);
                    districtTV.setEnabled(area);
                    unitsTV.setEnabled(district);
                    postTV.setEnabled(units);
                    if (!type || !area || !district || !units || !post) {
                        canSubmit = false;
                    }
                    return canSubmit;


                }).subscribe(enabled -> {
            menuConfirmTV.setEnabled(enabled);
            menuView.setEnabled(enabled);
        });
    }

    // Clears every selection after the given level; cases fall through on purpose
    private void resetFieldsFrom(int position) {
        // position + 1 selects the first case entered: position 1 starts at case 2 and clears area
        // onward, while 4 reaches case 5 and clears only the post. Example: resetFieldsFrom(3)
        // enters case 4, clears units and post, and keeps area and district. Position 0, or any
        // value above 4, lands in default and clears nothing.
        switch (position + 1) {
            case 2:
                areaTV.setText("");
                provinceId = -1;
                cityId = -1;

            case 3:
                districtTV.setText("");
                districtId = -1;

            case 4:
                unitsTV.setText("");
                unitId = -1;

            case 5:
                postTV.setText("");
                postId = -1;


                break;

            default:
                break;
        }
    }

    private void showConfirmDialog() {


        // The dialog, its views and its two button subscriptions are created only on the first
        // call; later calls reuse them.
        if (null == confirmDialog) {
            View test = LayoutInflater.from(activity).inflate(R.layout.view_dialog_bao_kao_check, null);
            examNameTV = test.findViewById(R.id.examNameTV);
            areaNameTV = test.findViewById(R.id.areaNameTV);
            districtNameTV = test.findViewById(R.id.districtNameTV);
            unitNameTV = test.findViewById(R.id.unitNameTV);
            postNameTV = test.findViewById(R.id.postNameTV);
            Button backBTN = test.findViewById(R.id.backBTN);
            Button confirmBTN = test.findViewById(R.id.confirmBTN);
            confirmDialog = new AlertDialog.Builder(activity).setTitle("").setView(test).create();

            // Neither the back key nor an outside touch closes it, so it closes only through
            // backBTN or confirmBTN.
            confirmDialog.setCancelable(false);
            confirmDialog.setCanceledOnTouchOutside(false);
            RxView.clicks(backBTN).subscribe(ignored -> {
                if (confirmDialog.isShowing())
                    confirmDialog.dismiss();

            });

            // Dismisses first, then sends the ids as stored at the moment of the tap, which match
            // the labels copied into the summary below.
            RxView.clicks(confirmBTN).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(ignored -> {
                if (confirmDialog.isShowing()) confirmDialog.dismiss();

                presenter.submitPaper(courseId, typeId, provinceId, cityId, districtId, unitId, postId);

            });
        }
        // The summary labels are refilled on every show, so they reflect the current picks rather
        // than those from the first dialog.
        examNameTV.setText(typeTV.getText().toString());
        areaNameTV.setText(areaTV.getText().toString());
        districtNameTV.setText(districtTV.getText().toString());
        unitNameTV.setText(unitsTV.getText().toString());
        postNameTV.setText(postTV.getText().toString());

        confirmDialog.show();

    }

}
