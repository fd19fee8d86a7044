/*
 * Collects the user's exam type, position and region (province, city, area), shows each choice in
 * its label, and saves them to the stored user profile. initData fills the fields from
 * UserDataManager, and an exam-type list opens at once if none is stored. Clicks ask examPicker,
 * postPicker or areaLoader to load options. The lists come back through showExamTypes,
 * showPositions and showProvinces, which open bottom sheets or a three-wheel picker that write
 * into the same fields. onSureClick checks that all fields are set and hands their ids to the
 * presenter. save() writes the fields back and leaves the screen, opening the exercise list first
 * when from is 1.
 */
package com.solbedor.shenluntiku.mvp.view.activity.interview;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.CityPickerView;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;
import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.di.component.interview.ComponentBuilder;
import com.solbedor.shenluntiku.di.module.AreaModule;
import com.solbedor.shenluntiku.di.module.ExamModule;
import com.solbedor.shenluntiku.di.module.PositionModule;
import com.solbedor.shenluntiku.di.module.interview.ActivityModule;
import com.solbedor.shenluntiku.mvp.contract.AreaContract;
import com.solbedor.shenluntiku.mvp.contract.AreaView;
import com.solbedor.shenluntiku.mvp.contract.PostContract;
import com.solbedor.shenluntiku.mvp.contract.interview.BaoKaoInfoContract.BaoKaoInfoView;
import com.solbedor.shenluntiku.mvp.presenter.AreaPresenter;
import com.solbedor.shenluntiku.mvp.presenter.ExamPicker;
import com.solbedor.shenluntiku.mvp.presenter.PositionPicker;
import com.solbedor.shenluntiku.mvp.presenter.interview.BaoKaoInfoPresenter;
import com.solbedor.shenluntiku.mvp.model.bean.Area;
import com.solbedor.shenluntiku.mvp.model.bean.City;
import com.solbedor.shenluntiku.mvp.model.bean.District;
import com.solbedor.shenluntiku.mvp.model.bean.ExamType;
import com.solbedor.shenluntiku.mvp.model.bean.PositionInfo;
import com.solbedor.shenluntiku.mvp.model.bean.Province;
import com.solbedor.shenluntiku.mvp.model.bean.UserInfo;
import com.solbedor.shenluntiku.mvp.model.data.manager.UserDataManager;
import com.solbedor.shenluntiku.mvp.view.activity.interview.respond.ExercisesListActivity;
import com.solbedor.shenluntiku.mvp.view.widget.BottomSheetListView;
import com.zalnevex.autobundle.AutoBundleField;

import java.util.ArrayList;
import java.util.List;

import me.garrevex.man.base.BaseActivity;
import me.garrevex.man.di.component.AppComponent;
import me.garrevex.man.util.ToastUtil;

public class BaoKaoInfoActivity extends BaseActivity<BaoKaoInfoPresenter> implements BaoKaoInfoView, PostContract.VideoViewContract, AreaContract.InfoViewContract, AreaView.AreaViewContract{
    /**
     * The three helpers below load the exam types, positions and region lists. Their results
     * arrive through this activity's view callbacks.
     */
    ExamPicker examPicker;
    PositionPicker postPicker;
    AreaPresenter areaLoader;
    @BindView(R.id.areaTV) TextView areaTV;
    @BindView(R.id.examTV) TextView examTV;
    @BindView(R.id.postTV) TextView postTV;
    @BindView(R.id.tips)TextView tipsTV;

    /**
     * Entry mode read from the launching intent. A value of 2 hides the tips label, and a value of
     * 1 opens the exercise list after saving.
     */
    @AutoBundleField int from;
    /**
     * provinces is cached after the first successful load. cities and areas always hold the lists
     * currently shown in the picker's second and third wheels, so the confirm callback reads from
     * them.
     */
    private List<Province> provinces;
    private List<City> cities;
    private List<Area> areas;
    private Province province;
    private City city;
    private Area area;
    private ExamType examType ;
    private PositionInfo position;

    @Override
    public void injectComponent(AppComponent appComponent) {
        ComponentBuilder.builder()
                .appComponent(appComponent)
                .activityModule(new ActivityModule(this))
                .areaModule(new AreaModule(this))
                .examModule(new ExamModule(this))
                .positionModule(new PositionModule(this))
                .build().inject(this);
    }

    @Override
    protected boolean useTitleBar() {
        return true;
    }

    @Override protected void initData(Bundle savedInstanceState) {
        // UserInfo is read once per field. Each value may be null when the user has never saved
        // one.
        examType = UserDataManager.getInstance().getUserInfo().getExamType();
        position = UserDataManager.getInstance().getUserInfo().getOccupation();
        District district = UserDataManager.getInstance().getUserInfo().getDistrict();
        if (district != null) {
            province = district.getProvince();
            city = district.getCity();
            area = district.getArea();
            // setArea dereferences province, so it runs only when a stored district exists.
            setArea(province, city, area);
        }
        if (examType == null) {
            // With no stored exam type, the exam list opens right away. showExamTypes will then
            // pre-select a default.
            onExamClick();
        } else {
            setExamType(examType);
        }
        // setPosition ignores null, so a missing stored position leaves the label untouched.
        setPosition(position);
        if (from == 2) {
            tipsTV.setVisibility(View.GONE);
        }
    }

    @Override public boolean isImmersive() {
        return true;
    }

    @Override protected int getLayoutId() {
        return R.layout.a_interview_area_info;
    }

    @Override public void showMessage(String message) {
    }

    @Override public void showLoading() {
        loadingDialog.show();
    }

    @Override public void hideLoading() {
        loadingDialog.dismiss();
    }

    @OnClick(R.id.examView) public void onExamClick() {
        examPicker.loadExamTypes();
    }

    @OnClick(R.id.postView) public void onPostClick() {
        postPicker.loadPositions();
    }

    @OnClick(R.id.areaView) public void onAreaClick() {
        // The province list is fetched only once. Later clicks reuse the cached list and skip the
        // network or database round trip.
        if (provinces == null) {
            areaLoader.loadProvinces();
        } else {
            showAreaPicker(provinces);
        }
    }

    @OnClick(R.id.commitBtn) public void onSureClick() {
        // Checks run in a fixed order: exam, position, region. Only the first missing one is
        // reported as a toast before returning.
        if (examType == null) {
            ToastUtil.show("请选择考试类型");
            return;
        }
        if (position == null) {
            ToastUtil.show("请选择岗位");
            return;
        }
        if (province == null || area == null || city == null) {
            ToastUtil.show("请选择地区信息");
            return;
        }
        // Only ids are sent. The full objects stay in the fields so that save() can store them
        // after the presenter finishes.
        presenter.saveExamInfo(examType.getsId(), position.getsId(), province.getId(), city.getId(), area.getId());
    }

    @Override
    public void showExamTypes(final List<ExamType> examTypes) {
        // When nothing is chosen yet, the first type whose name contains 国考 becomes the selection
        // before the sheet opens. Dismissing the sheet without tapping therefore still leaves a
        // valid choice.
        if (examType == null) {
            for (final ExamType type : examTypes) {
                if (type.getName().contains("国考")) {
                    setExamType(type);
                    break;
                }
            }
        }
        final BottomSheetListView listView = new BottomSheetListView(this);
        listView.setListener(new BottomSheetListView.SimpleBottomSheetListener() {
            @Override
            public void onOtherButtonClick(String string, int index) {
                // The sheet index matches the list index because the names below are added in the
                // same order as examTypes.
                setExamType(examTypes.get(index));
            }
        });
        final List<String> names = new ArrayList<>();
        for (final ExamType examType : examTypes) {
            names.add(examType.getName());
        }
        listView.setOtherButtonTitles(names.toArray(new String[0]));
        listView.show();
    }

    private void setExamType(final ExamType examType) {
        // A null argument leaves both the field and the label unchanged.
        if (examType != null) {
            this.examType = examType;
            examTV.setText(examType.getName());
        }
    }

    private void setPosition(final PositionInfo position) {
        if (position != null) {
            this.position = position;
            postTV.setText(position.getName());
        }
    }

    @Override
    public void showPositions(final List<PositionInfo> positions) {
        final BottomSheetListView listView = new BottomSheetListView(this);
        listView.setListener(new BottomSheetListView.SimpleBottomSheetListener() {
            @Override
            public void onOtherButtonClick(String string, int index) {
                // As with exam types, the tapped index maps straight into positions because names
                // keeps the same order.
                setPosition(positions.get(index));
            }
        });
        final List<String> names = new ArrayList<>();
        for (final PositionInfo position : positions) {
            names.add(position.getName());
        }
        listView.setOtherButtonTitles(names.toArray(new String[0]));
        listView.show();
    }

    @Override
    public void showProvinces(final List<Province> provinces) {
        showAreaPicker(provinces);
    }

    private void showAreaPicker(final List<Province> provinces) {
        // Only the first list received is cached. Later calls keep the earlier cache.
        if (this.provinces == null) {
            this.provinces = provinces;
        }
        int index1 = 0;
        if (province != null) {
            // indexOf depends on Province.equals. A stored province missing from the list falls
            // back to the first entry, whose cities are then loaded.
            index1 = provinces.indexOf(province);
            if (index1 < 0)
                index1 = 0;
        }
        cities = areaLoader.getCities((provinces.get(index1)).getId());
        // A null city list becomes empty, so the index checks and the picker below still work.
        if (cities == null)
            cities = new ArrayList<>();
        int index2 = 0;
        if (city != null) {
            index2 = cities.indexOf(city);
            if (index2 < 0)
                index2 = 0;
        }
        // The areas for the pre-selected city are loaded only when that index exists. For example,
        // an empty city list gives index2 0, which fails the size check, so areas stays empty.
        if (cities.size() > index2) {
            areas = areaLoader.getAreas(cities.get(index2).getId());
        } else {
            areas = new ArrayList<>();
        }
        int index3 = 0;
        if (area != null && areas != null) {
            index3 = areas.indexOf(area);
            if (index3 < 0) {
                index3 = 0;
            }
        }
        // The confirm callback reads cities and areas at confirm time, not at build time. The
        // select listeners keep them in step with the wheels. A negative wheel index means that
        // wheel has no item, so that level is stored as null.
        final CityPickerView pickerView = new CityPickerView.Builder(this, (options1, option2, options3, v) -> {
            province = provinces.get(options1);
            if (cities != null && option2 >= 0) {
                city = cities.get(option2);
            } else {
                city = null;
            }
            if (areas != null && options3 >= 0) {
                area = areas.get(options3);
            } else {
                area = null;
            }
            setArea(province, city, area);
        }).setVisibleItemCount(10).build();
        pickerView.setOption1Items(provinces, index1);
        pickerView.setOption2Items(cities, index2);
        pickerView.setOption3Items(areas, index3);
        // Changing the province reloads its cities and the first city's areas, then resets wheels
        // two and three to their first rows.
        pickerView.setOption1SelectListener(option1 -> {
            cities = areaLoader.getCities((provinces.get(option1)).getId());
            if (cities != null && cities.size() > 0) {
                areas = areaLoader.getAreas(cities.get(0).getId());
            } else {
                cities = new ArrayList<>();
                areas = new ArrayList<>();
            }
            pickerView.setOption2Items(cities, 0);
            pickerView.setOption3Items(areas, 0);
        });
        // Changing the city reloads only that city's areas. The argument is the second wheel's
        // index, despite its name.
        pickerView.setOption2SelectListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int options1) {
                if (cities != null && cities.size() > 0) {
                    areas = areaLoader.getAreas(cities.get(options1).getId());
                } else {
                    areas = new ArrayList<>();
                }
                pickerView.setOption3Items(areas, 0);
            }
        });
        pickerView.show();
    }

    /**
     * Updates all three fields together, so a later picker opening and onSureClick see a
     * consistent selection.
     */
    private void setArea(final Province province, final City city, final Area area) {
        this.province = province;
        this.city = city;
        this.area = area;
        // Names are joined without separators, and null levels add nothing. For example, a
        // province with no city gives just the province name.
        areaTV.setText(province.getName() + (city != null ? city.getName() : "") + (area != null ? area.getName() : ""));
    }

    @Override
    public void save() {
        // The shared UserInfo is changed in place. The existing District is reused when present,
        // and a new one is created otherwise.
        final UserInfo userInfo = UserDataManager.getInstance().getUserInfo();
        userInfo.setOccupation(position);
        userInfo.setExamType(examType);
        District district = userInfo.getDistrict();
        if (district == null)
            district = new District();
        district.setProvince(province);
        district.setCity(city);
        district.setArea(area);
        userInfo.setDistrict(district);
        UserDataManager.getInstance().saveUserInfo(userInfo);
        if (from == 1) {
            context.startActivity(new Intent(context, ExercisesListActivity.class));
        } else {
            ToastUtil.show("设置成功");
        }
        // The activity finishes on both paths, after starting the exercise list or after showing
        // the success toast.
        finish();
    }
}
