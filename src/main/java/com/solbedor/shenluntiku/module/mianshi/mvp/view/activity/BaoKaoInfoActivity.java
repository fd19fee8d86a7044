/*
 * Lets the user choose an exam type, a position and a province/city/area region, prefilled from
 * the stored user info, and submits the choice through the injected ContractPresenter. Exam types
 * are requested in initData and arrive in showExamTypes. Positions are fetched per exam type id
 * when the position field is tapped. Districts are loaded on the first area tap and arrive in
 * showProvinces, which opens the three-level picker. The fields province, city, area, examType and
 * position hold the current selection shared by the pickers, the submit check and onSubmitSuccess,
 * which writes it back to the user info and then finishes the screen.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.CityPickerView;
import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.common.mvp.contract.DistrictContract;
import com.solbedor.shenluntiku.module.common.mvp.contract.ExamAndPostContract;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.Area;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.City;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.District;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.ExamType;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.PositionInfo;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.Province;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.UserInfo;
import com.solbedor.shenluntiku.module.common.mvp.model.data.DataHolder;
import com.solbedor.shenluntiku.module.common.mvp.presenter.DistrictPresenter;
import com.solbedor.shenluntiku.module.common.mvp.presenter.ExamPresenter;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.BottomSheetListView;
import com.solbedor.shenluntiku.module.common.provider.NoteModule;
import com.solbedor.shenluntiku.module.common.provider.UserModule;
import com.solbedor.shenluntiku.module.mianshi.di.activity.DaggerBaoKaoInfoComponent;
import com.solbedor.shenluntiku.module.mianshi.di.injection.ViewModule;
import com.solbedor.shenluntiku.module.mianshi.mvp.contract.Contract;
import com.solbedor.shenluntiku.module.mianshi.mvp.presenter.ContractPresenter;
import com.solbedor.shenluntiku.module.mianshi.mvp.view.activity.respond.ExercisesListActivity;
import com.zalnevex.autobundle.AutoBundleField;

import java.util.ArrayList;
import java.util.List;

import me.garrevex.man.base.MvpActivity;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.util.ToastUtils;

public class BaoKaoInfoActivity extends MvpActivity<ContractPresenter>
        implements DistrictContract.View2, ExamAndPostContract.View2, Contract.View2 {
    @BindView(R.id.examTV)
    TextView examTV;
    @BindView(R.id.postTV)
    TextView postTV;
    @BindView(R.id.areaTV)
    TextView areaTV;

    /**
     * Read from the launch bundle under the key "from". A value of 1 makes a successful submit
     * open ExercisesListActivity, 2 hides the tips text in initData, and any other value ends a
     * submit with a success toast.
     */
    @AutoBundleField
    int from;
    /**
     * Provides the province list, and the cities and areas for a parent id, used to fill each
     * wheel of the region picker.
     */
    DistrictPresenter areaPresenter;
    @BindView(R.id.tips)
    TextView tipsTV;

    /**
     * Start empty so that a picker opened before loading finishes shows an empty sheet instead of
     * failing on null.
     */
    private List<ExamType> examTypes = new ArrayList<>();
    private List<PositionInfo> positions = new ArrayList<>();
    /**
     * Stays null until the first showCityPicker call; onAreaClick treats null as the signal to
     * load districts.
     */
    private List<Province> provinces;
    private List<City> cities;
    private List<Area> areas;
    private Province province;
    private City city;
    private Area area;
    private ExamType examType;
    private PositionInfo position;

    ExamPresenter positionPresenter;

    @Override
    public void injectComponent(AppComponent appComponent) {
        // Builds the Dagger component with this activity as the view for every module and injects
        // its fields.
        DaggerBaoKaoInfoComponent.builder().setAppComponent(appComponent)
                .setModuleComponent(new ViewModule(this))
                .setRepositoryModule(new NoteModule(this))
                .setNetworkModule(new UserModule(this))
                .build().injectBaoKaoInfoActivity(this);

    }


    @Override
    protected boolean isAutoBundleEnabled() {
        return true;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Prefills the selection from the stored user info: showExamType ignores a null type,
        // while showPosition clears the label. When there is no saved district, the area label is
        // left as it is. The exam-type request runs last, and its result comes back through
        // showExamTypes.
        if (from == 2) {
            tipsTV.setVisibility(View.GONE);
        }
        examType = DataHolder.UserInfoManager.getInstance().getUserInfo().getExamType();
        position = DataHolder.UserInfoManager.getInstance().getUserInfo().getOccupation();
        showExamType(examType);
        showPosition(position);
        District district = DataHolder.UserInfoManager.getInstance().getUserInfo().getDistrict();
        if (district != null) {
            province = district.getProvince();
            city = district.getCity();
            area = district.getArea();
            showArea(province, city, area);
        }
        positionPresenter.loadExamAndPost();

    }

    @Override
    public boolean isSwipeBackEnabled() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_interview_area_info;
    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void showLoading() {
        helper.show();
    }

    @Override
    public void hideLoading() {
        helper.hide();
    }


    @OnClick(R.id.examTV)
    public void onExamClick() {
        showExamTypePicker(examTypes);
    }


    @OnClick(R.id.postTV)
    public void onPostClick() {
        // Positions belong to an exam type, so a type whose isNotNull holds is required before the
        // position list can be fetched by its id.
        if (examType == null || !examType.isNotNull()) {
            ToastUtils.show("请先选择考试类型");
            return;
        }
        positions = positionPresenter.getPositions(examType.getId());
        showPositionPicker(positions);
    }

    @OnClick(R.id.areaTV)
    public void onAreaClick() {
        // The first tap only starts loading, and the picker opens when showProvinces receives the
        // list; later taps reuse the cached provinces.
        if (provinces == null) {
            areaPresenter.loadDistricts();
        } else {
            showCityPicker(provinces);
        }

    }

    @OnClick(R.id.sureBtn)
    public void onSureClick() {
        // Checks exam type, then position, then region, stopping at the first gap. All three
        // region levels must be non-null, so a province whose city or area wheel was empty cannot
        // be submitted. Success comes back through onSubmitSuccess.
        if (examType == null || !examType.isNotNull()) {
            ToastUtils.showMessage("请选择考试类型");
            return;
        }
        if (position == null) {
            ToastUtils.showMessage("请选择岗位");
            return;
        }
        if (province == null || area == null || city == null) {
            ToastUtils.showMessage("请选择地区信息");
            return;
        }
        presenter.submitAnswer(examType.getId(), position.getId(), province.getId(), city.getId(), area.getId());
    }

    /**
     * A null argument keeps the current type and its label unchanged.
     */
    private void showExamType(ExamType examType) {
        if (examType != null) {
            this.examType = examType;
            examTV.setText(examType.getName());
        }

    }

    /**
     * Null clears both the label and the selection; the exam-type picker relies on this to drop a
     * position that belonged to the previous type.
     */
    private void showPosition(PositionInfo position) {
        if (position != null) {
            this.position = position;
            postTV.setText(position.getName());
        } else {
            postTV.setText("");
            this.position = null;
        }
    }

    @Override
    public void showExamTypes(List<ExamType> examTypes) {
        // A null list is replaced with an empty one. Without a valid saved type the picker opens
        // at once; otherwise the positions for the saved type are fetched ahead of time.
        this.examTypes = examTypes == null ? new ArrayList<>() : examTypes;

        if (this.examType == null || !this.examType.isNotNull()) {
            showExamTypePicker(this.examTypes);
        } else {
            positions = positionPresenter.getPositions(this.examType.getId());
        }
    }


    @Override
    public void showProvinces(List<Province> provinces) {
        showCityPicker(provinces);
    }

    private void showCityPicker(List<Province> provinces) {
        // Only the first province list is cached, but the wheels below are filled from the
        // argument.
        if (this.provinces == null) {
            this.provinces = provinces;
        }
        int provinceIndex = 0;
        // Each initial wheel index is found with indexOf on the current selection, so it depends
        // on the beans' equals, and it falls back to 0 when there is no match. For example, a
        // saved province at index 3 opens the first wheel at 3 and loads the cities of
        // provinces.get(3).
        if (this.province != null) {
            provinceIndex = provinces.indexOf(this.province);
            if (provinceIndex < 0) {
                provinceIndex = 0;
            }
        }
        cities = areaPresenter.getCities(provinces.get(provinceIndex).getId());
        if (cities == null) {
            cities = new ArrayList<>();
        }
        int cityIndex = 0;
        if (this.city != null) {
            cityIndex = cities.indexOf(this.city);
            if (cityIndex < 0) {
                cityIndex = 0;
            }
        }
        // When the chosen province has no cities, the area wheel gets an empty list instead of
        // calling getAreas.
        if (cities.size() > cityIndex) {
            areas = areaPresenter.getAreas(cities.get(cityIndex).getId());
        } else {
            areas = new ArrayList<>();
        }
        int areaIndex = 0;
        if (area != null && areas != null) {
            areaIndex = areas.indexOf(area);
            if (areaIndex < 0) {
                areaIndex = 0;
            }
        }
        // The confirm callback receives the three wheel indexes. cities and areas are fields that
        // the select listeners below replace, so they match the wheels on screen. An index outside
        // an empty or shorter list sets that level to null, which then blocks submit.
        CityPickerView mPicker = new CityPickerView.Builder(this, (options1,options2,options3,view) -> {
            BaoKaoInfoActivity.this.province = provinces.get(options1);
            if (cities != null && options2 >= 0 && cities.size() - 1 >= options2) {
                BaoKaoInfoActivity.this.city = cities.get(options2);
            } else {
                BaoKaoInfoActivity.this.city = null;
            }
            if (areas != null && options3 >= 0 && areas.size() - 1 >= options3) {
                BaoKaoInfoActivity.this.area = areas.get(options3);
            } else {
                BaoKaoInfoActivity.this.area = null;
            }
            showArea(province, city, area);
        })
                .setVisibleItemCount(10)
                .build();
        mPicker.setOption1Items(provinces, provinceIndex);
        mPicker.setOption2Items(cities, cityIndex);
        mPicker.setOption3Items(areas, areaIndex);
        // Changing the province reloads its cities and the areas of its first city, and resets the
        // two lower wheels to index 0.
        mPicker.setOption1SelectListener(position -> {
            cities = areaPresenter.getCities(provinces.get(position).getId());
            if (cities != null && cities.size() > 0) {
                areas = areaPresenter.getAreas(cities.get(0).getId());
            } else {
                cities = new ArrayList<>();
                areas = new ArrayList<>();
            }
            mPicker.setOption2Items(cities, 0);
            mPicker.setOption3Items(areas, 0);
        });
        // Changing the city reloads only its areas and resets the area wheel to 0.
        mPicker.setOption2SelectListener(position -> {
            if (cities != null && cities.size() > 0 && cities.size() - 1 >= position) {
                areas = areaPresenter.getAreas(cities.get(position).getId());
            } else {
                areas = new ArrayList<>();
            }
            mPicker.setOption3Items(areas, 0);
        });
        mPicker.show();
    }

    private void showArea(Province province, City city, Area area) {
        this.province = province;
        this.city = city;
        this.area = area;
        // Stores the selection and shows the names joined with no separator. A null city or area
        // adds nothing, so a province named A with no city shows just A. The province must not be
        // null.
        areaTV.setText(province.getName() + (city != null ? city.getName() : "") + (area != null ? area.getName() : ""));
    }

    @Override
    public void onSubmitSuccess() {
        // Writes the chosen values into the shared user info, reusing the existing District object
        // when there is one, and passes the result to login. Then it either opens the exercise
        // list (from == 1) or shows a toast, and finishes in both cases.
        UserInfo userInfo = DataHolder.UserInfoManager.getInstance().getUserInfo();
        userInfo.setOccupation(position);
        userInfo.setExamType(examType);
        District district = userInfo.getDistrict();
        if (district == null) {
            district = new District();
        }
        district.setProvince(province);
        district.setCity(city);
        district.setArea(area);
        userInfo.setDistrict(district);
        DataHolder.UserInfoManager.getInstance().login(userInfo);
        if (from == 1) {
            activity.startActivity(new Intent(activity, ExercisesListActivity.class));
        } else {
            ToastUtils.showMessage("设置成功");
        }
        finish();
    }

    public void showExamTypePicker(List<ExamType> examTypes) {
        // With no type chosen yet, the first type whose name contains 国考 is preselected before the
        // sheet appears, so the label is filled even if the sheet is dismissed.
        if (this.examType == null){
            for (ExamType examType : examTypes) {
                if (examType.getName().contains("国考")) {
                    showExamType(examType);
                    break;
                }
            }
        }
        BottomSheetListView bottomSheetListView = new BottomSheetListView(this);
        bottomSheetListView.setListener(new BottomSheetListView.SimpleBottomSheetListener() {
            @Override
            public void onOtherButtonClick(String title, int position) {
                ExamType selectExamType = examTypes.get(position);
                // Only a type with a different id replaces the current one, and replacing it
                // clears the position, since positions depend on the type.
                if (BaoKaoInfoActivity.this.examType == null
                        || selectExamType.getId() != BaoKaoInfoActivity.this.examType.getId()) {
                    showExamType(selectExamType);
                    showPosition(null);
                }
            }
        });
        // Titles are added in list order, so the clicked index maps straight back to examTypes.
        List<String> titles = new ArrayList<>();
        for (ExamType examType : examTypes) {
            titles.add(examType.getName());
        }
        bottomSheetListView.setOtherButtonTitles(titles.toArray(new String[0]));
        bottomSheetListView.show();
    }

    public void showPositionPicker(List<PositionInfo> positions) {
        BottomSheetListView bottomSheetListView = new BottomSheetListView(this);
        bottomSheetListView.setListener(new BottomSheetListView.SimpleBottomSheetListener() {
            @Override
            public void onOtherButtonClick(String title, int position) {
                // The sheet index maps back to positions because the titles below are built in the
                // same order.
                showPosition(positions.get(position));
            }
        });
        List<String> titles = new ArrayList<>();
        for (PositionInfo position : positions) {
            titles.add(position.getName());
        }
        bottomSheetListView.setOtherButtonTitles(titles.toArray(new String[0]));
        bottomSheetListView.show();
    }
}
