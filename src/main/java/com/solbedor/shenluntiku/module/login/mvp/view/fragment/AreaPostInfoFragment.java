/*
 * Collects a job position and a province-city-area choice as one step of a paged flow, storing
 * both in a shared CollectInfo and enabling Next only when both labels are filled. initData first
 * shows any values already in CollectInfo, then subscribes to click streams. The position row
 * builds a bottom sheet from the loaded positions, and the area row opens a three-level picker fed
 * by DistrictPresenter lookups. Picker choices are kept in the selected fields so that reopening
 * starts on the previous choice, and Next posts event 2505 with the page index.
 */
package com.solbedor.shenluntiku.module.login.mvp.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.CityPickerView;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.common.provider.NoteModule;
import com.solbedor.shenluntiku.module.common.di.provider.PositionModule;
import com.solbedor.shenluntiku.module.common.mvp.contract.DistrictContract;
import com.solbedor.shenluntiku.module.common.mvp.contract.PositionContract;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.Area;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.City;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.PositionInfo;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.Province;
import com.solbedor.shenluntiku.module.common.mvp.presenter.DistrictPresenter;
import com.solbedor.shenluntiku.module.common.mvp.presenter.PositionPresenter;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.BottomSheetListView;
import com.solbedor.shenluntiku.module.login.component.AreaPostInfoComponentImpl;
import com.solbedor.shenluntiku.module.login.di.SKInfoModule;
import com.solbedor.shenluntiku.module.login.mvp.contract.LoginFlowContract;
import com.solbedor.shenluntiku.module.login.mvp.presenter.LoginFlowPresenter;
import com.solbedor.shenluntiku.module.login.mvp.model.bean.CollectInfo;
import com.zalnevex.autobundle.AutoBundleField;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.garrevex.man.base.MvpFragment;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.integration.EventManager;

public class AreaPostInfoFragment extends MvpFragment<LoginFlowPresenter> implements DistrictContract.View2, PositionContract.View2, LoginFlowContract.View2 {


    @Override
    protected void injectComponent(AppComponent appComponent) {
        AreaPostInfoComponentImpl.builder().setAppComponent(appComponent).setSKInfoModule(new SKInfoModule(this)).setNoteModule(new NoteModule(this)).setPositionModule(new PositionModule(this)).build().inject(this);
    }

    @BindView(R.id.postView)
    LinearLayout postView;
    @BindView(R.id.postTV)
    TextView postTV;
    @BindView(R.id.areaView)
    LinearLayout areaView;
    @BindView(R.id.areaTV)
    TextView areaTV;
    @BindView(R.id.nextBtn)
    Button nextBtn;
    @AutoBundleField(required = false)
    int pager = 0;
    @AutoBundleField(required = false)
    CollectInfo collectInfo;
    //地区选择
    DistrictPresenter areaDataProvider;
    PositionPresenter positionLoader;
    /**
     * Stays null until a non-empty position list arrives, and while it is null a click loads
     * positions instead of showing the sheet.
     */
    BottomSheetListView positionSheet = null;
    List<Province> provinces;
    List<City> cities;
    List<Area> areas;

    /**
     * Last confirmed picker choice, used to preselect the wheels on the next open; matching is
     * done by indexOf, so the equality of these beans decides whether a match is found.
     */
    Province selectedProvince;
    City selectedCity;
    Area selectedArea;




    @Override
    protected void initData(Bundle savedInstanceState) {
        //反显面板数据
        fillCollectInfo();
        bindEvents();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_area_post_info;
    }

    @Override
    protected boolean isAutoBundleEnabled() {
        return true;
    }

    public void setPager(int pager) {
        this.pager = pager;
    }

    public void setCollectInfo(CollectInfo collectInfo) {
        this.collectInfo = collectInfo;

    }

    @OnClick(R.id.nextBtn)
    public void onNextClick() {
        EventManager.getInstance().post(2505, pager);
    }



    // 对成员性的字段进行反显
    private void fillCollectInfo() {
        //填充岗位信息
        if (collectInfo.getPositionInfo() != null) {
            postTV.setText(collectInfo.getPositionInfo().getName());
        }

        // 填充地区信息
        if (collectInfo.getProvince() != null && collectInfo.getCity() != null && collectInfo.getArea() != null) {
            areaTV.setText(String.format("%s%s%s", collectInfo.getProvince().getName(), collectInfo.getCity().getName(), collectInfo.getArea().getName()));
        }
    }

    /**
     * 绑定事件
     */
    private void bindEvents() {
        //岗位选择
        RxView.clicks(postView).throttleFirst(250, TimeUnit.MILLISECONDS).subscribe(event -> {
            if (positionSheet == null) {
                //加载岗位信息
                positionLoader.loadPositions();
            } else {
                positionSheet.show();

            }

        });

        //地区选择
        RxView.clicks(areaView).throttleFirst(250, TimeUnit.MILLISECONDS).subscribe(event -> {
            // Cached lists are reused only once a picker has been opened before; otherwise
            // districts are loaded, and showProvinces is the view callback that then opens the
            // picker.
            if (provinces != null && cities != null && areas != null) {
                showCityPicker(provinces);
            } else {
                areaDataProvider.loadDistricts();
            }
        });

        //岗位和地区
        Observable<CharSequence> postCheckBtnEnable = RxTextView.textChanges(postTV);
        Observable<CharSequence> areaCheckBtnEnable = RxTextView.textChanges(areaTV);
        // Enables Next only while both labels hold text; combineLatest needs one value from each
        // stream, which textChanges supplies on subscribe, so the button state is set at once from
        // the prefilled labels.
        Observable.combineLatest(postCheckBtnEnable, areaCheckBtnEnable, (postText, areaText) -> !TextUtils.isEmpty(postText) && !TextUtils.isEmpty(areaText))
                .subscribe(aBoolean -> nextBtn.setEnabled(aBoolean));


    }

    @Override
    public void showMessage(String s) {

    }

    @Override
    public void showLoading() {
        helper.show();
    }

    @Override
    public void hideLoading() {
        helper.hide();
    }


    @Override
    public void showPositions(List<PositionInfo> positions) {
        // A null or empty list leaves positionSheet null, so the next click on the position row
        // tries loading again.
        if (positions == null || positions.size() == 0) return;
        positionSheet = new BottomSheetListView(activity);
        positionSheet.setListener(new BottomSheetListView.SimpleBottomSheetListener() {
            @Override
            public void onOtherButtonClick(String title, int index) {
                // index is a position in the titles array, which is built in the same order as
                // positions, so it picks the matching PositionInfo.
                postTV.setText(title);
                collectInfo.setPositionInfo(positions.get(index));

            }
        });
        List<String> list = new ArrayList<>();
        for (PositionInfo position : positions) {
            list.add(position.getName());
        }
        positionSheet.setOtherButtonTitles(list.toArray(new String[0]));
        positionSheet.show();


    }


    @Override
    public void showProvinces(List<Province> provinces) {
        // Only the first list received is cached; a later call does not replace it, although this
        // call still shows the new list.
        if (this.provinces == null) {
            this.provinces = provinces;
        }
        showCityPicker(provinces);
    }

    private void showCityPicker(List<Province> provinces) {
        if (this.provinces == null) {
            this.provinces = provinces;
        }
        // Preselects each wheel from the last choice, falling back to 0 when nothing was chosen or
        // indexOf finds no match; for example, a saved province at index 3 gives
        // provinceSelectIndex 3, and the saved city is then searched among that province's cities.
        int provinceSelectIndex = 0;
        if (selectedProvince != null) {
            int index = provinces.indexOf(selectedProvince);
            if (index >= 0) {
                provinceSelectIndex = index;
            }
        }


        cities = areaDataProvider.getCities(provinces.get(provinceSelectIndex).getId());
        if (cities == null) {
            cities = new ArrayList<>();
        }
        int citySelectIndex = 0;
        if (selectedCity != null) {
            int index = cities.indexOf(selectedCity);
            if (index >= 0) {
                citySelectIndex = index;
            }
        }

        if (cities.size() > citySelectIndex) {
            areas = areaDataProvider.getAreas(cities.get(citySelectIndex).getId());
        } else {
            areas = new ArrayList<>();
        }

        int areaSelectIndex = 0;
        if (selectedArea != null && areas != null) {
            int index = areas.indexOf(selectedArea);
            if (index >= 0) {
                areaSelectIndex = index;
            }
        }


        // On confirm, the option indexes are checked against the current cities and areas lists,
        // which the wheel listeners below replace to match the shown province and city; an
        // out-of-range index stores null for that level.
        CityPickerView cityPicker = new CityPickerView.Builder(activity, (options1, options2, options3, v) -> {
            selectedProvince = provinces.get(options1);
            if (cities != null && options2 >= 0 && cities.size() - 1 >= options2) {
                selectedCity = cities.get(options2);
            } else {
                selectedCity = null;
            }

            if (areas != null && options3 >= 0 && areas.size() - 1 >= options3) {
                selectedArea = areas.get(options3);
            } else {
                selectedArea = null;
            }

            saveSelection(selectedProvince, selectedCity, selectedArea);


        }).setVisibleItemCount(10).build();
        cityPicker.setOption1Items(provinces, provinceSelectIndex);
        cityPicker.setOption2Items(cities, citySelectIndex);
        cityPicker.setOption3Items(areas, areaSelectIndex);

        // Changing the province reloads its cities and the first city's areas, then resets both
        // lower wheels to 0; a province with no cities gives empty lists for both.
        cityPicker.setOption1SelectListener(index -> {
            cities = areaDataProvider.getCities(provinces.get(index).getId());

            if (cities != null && cities.size() > 0) {
                areas = areaDataProvider.getAreas(cities.get(0).getId());
            } else {
                cities = new ArrayList<>();
                areas = new ArrayList<>();
            }
            cityPicker.setOption2Items(cities, 0);
            cityPicker.setOption3Items(areas, 0);

        });
        // Changing the city reloads only the areas; an index outside cities gives an empty area
        // wheel.
        cityPicker.setOption2SelectListener(index -> {

            if (cities != null && cities.size() > 0 && cities.size() - 1 >= index) {
                areas = areaDataProvider.getAreas(cities.get(index).getId());
            } else {
                areas = new ArrayList<>();
            }
            cityPicker.setOption3Items(areas, 0);

        });

        cityPicker.show();
    }


    /**
     * The province is always written to collectInfo, but a null city or area leaves the earlier
     * value there; the label joins the present names with nothing between, e.g. names P and C with
     * no area show PC.
     */
    private void saveSelection(Province province, City city, Area area) {
        selectedProvince = province;
        selectedCity = city;
        selectedArea = area;
        collectInfo.setProvince(province);
        if (city != null) {
            collectInfo.setCity(city);
        }

        if (area != null) {
            collectInfo.setArea(area);
        }

        areaTV.setText(String.format("%s%s%s", province.getName(), city != null ? city.getName() : "", area != null ? area.getName() : ""));
    }

}
