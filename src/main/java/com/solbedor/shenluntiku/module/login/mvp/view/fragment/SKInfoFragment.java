/*
 * Lets the user pick, in order, an exam type, a province and city, a district, a unit and a post.
 * Tapping one of the five text views asks ExamInfoPresenter to load that level's options. The
 * show* methods receive the loaded lists and open a bottom sheet or a city picker. A pick stores
 * the chosen id, shows its name and, when the id changed, calls clearSelectionsFrom to reset every
 * later level. A combined text watch enables each field only while the field before it has text,
 * so the chain fills from top to bottom.
 */
package com.solbedor.shenluntiku.module.login.mvp.view.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.CityPickerView;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.common.di.provider.PostModule;
import com.solbedor.shenluntiku.module.common.mvp.contract.PostContract;
import com.solbedor.shenluntiku.module.common.mvp.presenter.ExamInfoPresenter;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.Area;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.City;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.DistrictWrap;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.ExamType;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.Province;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.BottomSheetListView;
import com.solbedor.shenluntiku.module.login.component.SKInfoComponentImpl;
import com.solbedor.shenluntiku.module.login.di.RegisterModule;
import com.solbedor.shenluntiku.module.login.mvp.contract.RegisterContract;
import com.solbedor.shenluntiku.module.login.mvp.presenter.RegisterPresenter;
import com.solbedor.shenluntiku.module.login.mvp.model.bean.CollectInfo;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.PostInfo;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.UnitInfo;
import com.zalnevex.autobundle.AutoBundleField;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.garrevex.man.base.MvpFragment;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.util.ToastUtils;

public class SKInfoFragment extends MvpFragment<RegisterPresenter> implements PostContract.View2
        ,RegisterContract.View2{

  /**
   * Filled by the inject(this) call in injectComponent. Every picker tap in bindEvents goes
   * through this presenter.
   */
  @Inject
  ExamInfoPresenter examInfoPresenter;

  Dialog  dialog = null;

  /**
   * 报名类型
   */
  private long typeId = -1;

  /**
   * 省代码
   */
  private long provinceId = -1;
  /**
   * 市代码
   */
  private long cityId = -1;
  /**
   * 区代码
   */
  private long areaId = -1;

  /**
   * Like the long ids above, -1 means nothing is picked. It holds UnitInfo.getRuId(), is sent to
   * loadPosts, and clearSelectionsFrom puts it back to -1.
   */
  private int unitId = -1;
  /**
   * Holds PostInfo.getOccId() of the chosen post. Post is the last level, so changing it clears
   * nothing.
   */
  private int postId = -1;

  /**
   * SKInfoFragmentAutoBundle.bind fills pager and collectInfo through setPager and setCollectInfo.
   * pager stays 0 when its key is absent.
   */
  @AutoBundleField(required = false)
  int pager = 0;

  @AutoBundleField(required = false)
  CollectInfo collectInfo;



  /**
   * Builds the component with this fragment as the view for both RegisterModule and PostModule.
   * inject then fills examInfoPresenter.
   */
  @Override
  public void injectComponent(AppComponent appComponent) {
    SKInfoComponentImpl
            .builder()
            .setAppComponent(appComponent)
            .setRegisterModule(new RegisterModule(this))
            .setPostModule(new PostModule(this))
            .build()
            .inject(this);
  }

  @Override
  protected void initData(Bundle savedInstanceState) {
    // bindEvents dereferences all five @BindView fields, so it relies on
    // SKInfoFragment_ViewBinding having filled them first.
    bindEvents();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.f_sk_info;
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

  /**
   * These five views are assigned by SKInfoFragment_ViewBinding and set back to null by its
   * unbind.
   */
  @BindView(R.id.typeTV)
  TextView typeTV;

  @BindView(R.id.areaTV)
  TextView areaTV;

  @BindView(R.id.districtTV)
  TextView districtTV;

  @BindView(R.id.unitsTV)
  TextView unitsTV;

  @BindView(R.id.postTV)
  TextView postTV;



  @Override
  public void showMessage(String message) {

  }

  @Override
  public void showLoading() {
    helper.show(false);

  }

  @Override
  public void hideLoading() {
    helper.dismiss();
  }

  @Override
  public void showExamTypes(List<ExamType> examTypes) {
    // Names are added in list order, so sheet index i maps to examTypes.get(i).
    BottomSheetListView bottomSheetListView = new BottomSheetListView(activity);

    bottomSheetListView.setListener(new BottomSheetListView.SimpleBottomSheetListener(){
      @Override
      public void onOtherButtonClick(String text, int index) {
        // With an empty list, size()-1 is -1, so every index is rejected and nothing changes.
        if(index<=examTypes.size()-1){
          ExamType examType = examTypes.get(index);
          // Picking the type already chosen keeps the later selections. A new type calls
          // clearSelectionsFrom(1), which clears area, district, unit and post.
          if(typeId != examType.getId()){
            typeTV.setText(text);
            typeId=examType.getId();
            clearSelectionsFrom(1);
          }
        }
      }
    });
    List<String> strings=new ArrayList();
    for (ExamType examType:examTypes){
      strings.add(examType.getName());
    }
    bottomSheetListView.setOtherButtonTitles(strings.toArray(new String[]{}));
    bottomSheetListView.show();
  }

  @Override
  public void showDistrict(DistrictWrap districtWrap) {
    // The first wheel lists provinces and the second lists the cities shown for the current
    // province. Confirming passes both wheel positions into this callback.
    CityPickerView cityPickerView = new CityPickerView.Builder(activity, (options1, options2, options3, v) -> {

      Province province=null;
      if(options1<=districtWrap.getProvince().size()-1){
        province = districtWrap.getProvince().get(options1);
      }

      City city=null;
      if(options2<=districtWrap.getCurrentCity().size()-1){
        city = districtWrap.getCurrentCity().get(options2);
      }

      // The pick is kept only when both indices are in range. If either id changed, the area text
      // becomes "province-city" (for example "P-C"), and district, unit and post are cleared.
      if(province!=null&&city!=null){
        if((provinceId!=province.getId())||(cityId!=city.getId())){
          provinceId = province.getId();
          cityId=city.getId();
          areaTV.setText(String.format("%s-%s",province.getName(),city.getName()));

          clearSelectionsFrom(2);
        }
      }

    })

            .setLayoutRes(R.layout.view_sheng_shi_picker,null)//自定义布局
            .setVisibleItemCount(10)//显示item数量
            .build();

    // Opens on the province and city already chosen. Before the first pick, provinceId and cityId
    // are both -1, and the index lookups are left to DistrictWrap.
    cityPickerView.setOption1Items(districtWrap.getProvince(),districtWrap.getProvinceIndexById(provinceId));
    // The return value of this call is discarded. The lines after it read the city list through
    // getCurrentCity().
    districtWrap.getCityListById(provinceId);
    int cityIndex = districtWrap.getCityIndexById(cityId);
    cityPickerView.setOption2Items(districtWrap.getCurrentCity(),cityIndex);

    // Turning the province wheel refills the city wheel with that province's cities and moves it
    // to index 0. Out-of-range positions are ignored.
    cityPickerView.setOption1SelectListener(options1 -> {
      if(options1<=districtWrap.getProvince().size()-1){
        List<City> cities = districtWrap.getCityListById(districtWrap.getProvince().get(options1).getId());
        cityPickerView.setOption2Items(cities,0);
      }
    });
    cityPickerView.show();
  }

  @Override
  public void showDistrictById(DistrictWrap districtWrap) {
    // A null wrap or a null area list shows no sheet at all.
    if(districtWrap!=null&&districtWrap.getArea()!=null){
      BottomSheetListView bottomSheetListView = new BottomSheetListView(activity);
      bottomSheetListView.setListener(new BottomSheetListView.SimpleBottomSheetListener(){
        @Override
        public void onOtherButtonClick(String text, int index) {
          if(index<=districtWrap.getArea().size()-1){
            Area area = districtWrap.getArea().get(index);
            // Choosing a different district calls clearSelectionsFrom(3), which clears only the
            // unit and post.
            if(areaId!=area.getId()){
              areaId=area.getId();
              districtTV.setText(area.getName());
              clearSelectionsFrom(3);
            }
          }
        }
      });
      List<String> strings = new ArrayList<>();
      for (Area area:districtWrap.getArea()){
        strings.add(area.getName());
      }
      bottomSheetListView.setOtherButtonTitles(strings.toArray(new String[]{}));
      bottomSheetListView.show();
    }

  }

  @Override
  public void showUnits(List<UnitInfo> infoList) {
    BottomSheetListView bottomSheetListView = new BottomSheetListView(activity);
    bottomSheetListView.setListener(new BottomSheetListView.SimpleBottomSheetListener(){
      @Override
      public void onOtherButtonClick(String text, int index) {
        if(index<=infoList.size()-1){
          UnitInfo unit = infoList.get(index);
          // A different unit calls clearSelectionsFrom(4), which clears only the post. Reselecting
          // the same unit keeps the post.
          if(unitId != unit.getRuId()){
            unitId = unit.getRuId();
            unitsTV.setText(unit.getName());
            clearSelectionsFrom(4);
          }

      }
     }
    });
    List<String> strings = new ArrayList<>();
    for (UnitInfo area:infoList){
      strings.add(area.getName());
    }
    bottomSheetListView.setOtherButtonTitles(strings.toArray(new String[]{}));
    bottomSheetListView.show();
  }

  @Override
  public void showPosts(List<PostInfo> posts) {
    BottomSheetListView bottomSheetListView = new BottomSheetListView(activity);
    bottomSheetListView.setListener(new BottomSheetListView.SimpleBottomSheetListener(){
      @Override
      public void onOtherButtonClick(String text, int index) {
        if(index<=posts.size()-1){
          PostInfo postInfo = posts.get(index);
          // Post is the last level, so a new post only updates postId and the text, and clears
          // nothing.
          if(postId != postInfo.getOccId()){
            postId = postInfo.getOccId();
            postTV.setText(postInfo.getName());
          }

        }
      }
    });
    List<String> strings = new ArrayList<>();
    for (PostInfo area:posts){
      strings.add(area.getName());
    }
    bottomSheetListView.setOtherButtonTitles(strings.toArray(new String[]{}));
    bottomSheetListView.show();
  }

  @Override
  public void showError(String message) {
    // The message argument is not displayed; the toast always shows the error_string resource.
    ToastUtils.show(getResources().getString(R.string.error_string));
  }

  private void bindEvents(){
    // throttleFirst passes the first tap and drops any further taps within the next 300 ms, so a
    // double tap starts only one load.
    RxView.clicks(typeTV)
            .throttleFirst(300, TimeUnit.MILLISECONDS)
            .subscribe(o -> {
              examInfoPresenter.loadExamTypes();
            });

    RxView.clicks(areaTV)
            .throttleFirst(300, TimeUnit.MILLISECONDS)
            .subscribe(o -> {
              // hasLoaded is true while the field is still empty, and that flag is passed to the
              // presenter together with typeId.
              boolean hasLoaded = TextUtils.isEmpty(areaTV.getText().toString());
              examInfoPresenter.loadCity(hasLoaded,typeId);
            });

    RxView.clicks(districtTV)
            .throttleFirst(300, TimeUnit.MILLISECONDS)
            .subscribe(o -> {
              boolean hasLoaded = TextUtils.isEmpty(districtTV.getText().toString());
              examInfoPresenter.loadDistrict(hasLoaded,cityId);
            });

    RxView.clicks(unitsTV)
            .throttleFirst(300, TimeUnit.MILLISECONDS)
            .subscribe(o -> {
              boolean hasLoaded = TextUtils.isEmpty(unitsTV.getText().toString());
              // The unit query takes all four earlier ids, and any level still unpicked is sent as
              // -1.
              examInfoPresenter.loadUnits(hasLoaded,typeId, provinceId, cityId, areaId);
            });

    RxView.clicks(postTV)
            .throttleFirst(300, TimeUnit.MILLISECONDS)
            .subscribe(o -> {
              boolean hasLoaded = TextUtils.isEmpty(postTV.getText().toString());
              examInfoPresenter.loadPosts(hasLoaded,unitId);
            });

    // textChanges emits each view's current text on subscription, so the enabled states are set at
    // once and then recomputed on every change. For example, after clearSelectionsFrom(1) empties
    // the four lower fields, areaTV stays enabled only if typeTV has text, and districtTV, unitsTV
    // and postTV all become disabled.
    Observable.combineLatest(RxTextView.textChanges(typeTV),RxTextView.textChanges(areaTV),
            RxTextView.textChanges(districtTV),RxTextView.textChanges(unitsTV),
            RxTextView.textChanges(postTV),(typeCharSequence,areaCharSequence,
                                            districtCharSequence,unitCharSequence,postCharSequence)-> {
              boolean t = !TextUtils.isEmpty(typeCharSequence);
              boolean a = !TextUtils.isEmpty(areaCharSequence);
              boolean d = !TextUtils.isEmpty(districtCharSequence);
              boolean u = !TextUtils.isEmpty(unitCharSequence);
              boolean p = !TextUtils.isEmpty(postCharSequence);
              areaTV.setEnabled(t);
              districtTV.setEnabled(a);
              unitsTV.setEnabled(d);
              postTV.setEnabled(u);
              // The combined value is true only when all five fields have text.
              return t && a && d && u && p;
            }
    ).subscribe(aBoolean -> {

    });
  }

  /**
   * 清除指定页面以下的选项
   * @param start 开始索引
   */
  private void clearSelectionsFrom(int start){
    // The cases have no break, so execution falls through. start 1 enters case 2 and clears area,
    // district, unit and post. start 3 enters case 4 and clears unit and post. start 4 clears only
    // the post. Any other start clears nothing.
    switch (start+1){
      case 2:
        areaTV.setText("");provinceId=-1;cityId=-1;
      case 3:
        districtTV.setText("");areaId=-1;
      case 4:
        unitsTV.setText("");unitId=-1;
      case 5:
        postTV.setText("");postId=-1;
      default:
        break;
    }
  }

}
