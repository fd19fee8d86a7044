/*
 * Shows a course's curriculum as tabs, one page per content type, with a drop-down menu that leads
 * to the calendar, the rating screen and help. initData builds the popup menu, then asks the
 * presenter for the curriculum. The presenter replies with showCourseInfo while content is pending
 * and with showCurriculum once it is ready. After a per-tab refresh requested through
 * refreshCurriculum, it replies with showCurriculumOf or showLoadError. Tabs and pages are built
 * once from the first list; later loads push new JSON into the matching list pages by tab title.
 * The loading flag decides whether a failure takes over the screen or only shows a toast.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.view.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.SupportFragmentWrap;
import com.solbedor.shenluntiku.module.common.mvp.model.data.DataHolder;
import com.solbedor.shenluntiku.module.common.mvp.view.adapter.FragmentWrapPagerAdapter;
import com.solbedor.shenluntiku.module.common.mvp.view.activity.WebViewActivityAutoBundle;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.ErrorView;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.MaterialDialog;
import com.solbedor.shenluntiku.module.shenlun.component.CourseExpandListComponentImpl;
import com.solbedor.shenluntiku.module.shenlun.di.CurriculumModule;
import com.solbedor.shenluntiku.module.shenlun.mvp.contract.CurriculumContract;
import com.solbedor.shenluntiku.module.shenlun.mvp.presenter.CoursePresenter;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course.Curriculum;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.fragment.CourseExpandListFragment;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.fragment.CourseIntroduceFragment;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.fragment.callback.MessageCallback;
import com.solbedor.shenluntiku.util.BadgeUtil;
import com.solbedor.shenluntiku.util.ImageLoadUtil;
import com.solbedor.shenluntiku.util.TabLayoutHelper;
import com.zalnevex.autobundle.AutoBundleField;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.garrevex.man.base.MvpActivity;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.event.model.EventMessage;
import me.garrevex.man.util.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.Badge;

public class CourseExpandListActivity extends MvpActivity<CoursePresenter> implements CurriculumContract.View2, MessageCallback {
  @BindView(R.id.appBar) AppBarLayout appBar;
  @BindView(R.id.coordinatorLayout) CoordinatorLayout coordinatorLayout;
  @BindView(R.id.menuView) LinearLayout menuView;
  @BindView(R.id.tabLayout) TabLayout tabLayout;
  @BindView(R.id.viewPager) ViewPager viewPager;
  @BindView(R.id.bgImage) ImageView bgImage;
  @BindView(R.id.errorView) ErrorView errorView;
  @BindView(R.id.waitView) LinearLayout waitView;
  /**
   * Added to menuView by setupMenu and used as the anchor the popup drops down from.
   */
  ImageView menuImage;
  @AutoBundleField int courseId;
  FragmentWrapPagerAdapter pagerAdapter = null;
  PopupWindow popupWindow;
  /**
   * Built once by the private showCurriculum. Titles are the curriculum type names that the update
   * and refresh lookups match against.
   */
  List<SupportFragmentWrap> fragments = null;
  /**
   * Set only when the first menu entry has not yet been opened for this course.
   */
  Badge badgeView = null;
  /**
   * True until showCurriculum first succeeds.
   */
  boolean loading = true;

  @Override
  public void injectComponent(AppComponent appComponent) {

    CourseExpandListComponentImpl.builder().setManComponent(appComponent).setModule(new CurriculumModule(this)).build().inject(this);
  }

  @Override
  protected void initData(Bundle savedInstanceState) {

    setTitle("课程详情");
    // The popup must exist before the first load, since showCurriculum enables the menu that shows
    // it.
    initPopupWindow();
    loadInitialCurriculum();
  }

  @Override
  protected int getLayoutId() {

    return R.layout.a_course_expand_list;
  }

  @Override
  public void showMessage(String message) {

  }

  @Override
  public void showLoading() {

  }

  @Override
  public void hideLoading() {


  }

  @Override
  public void showError(String msg) {

    // While the first load is pending this shows the loading view; after that it does nothing.
    if(loading){
      helper.showLoadingView();
    }
  }

  @Override
  public void showLoadError(String msg) {
    helper.hideLoadingView();

    // A non-empty message is used as a tab title, and the list page with that title stops its
    // refresh indicator.
    if(!TextUtils.isEmpty(msg)){
     refreshFragment(msg);
    }
  }

  @Override
  public void showSaveError(String msg) {


    // Before any content has loaded, the error view replaces the content; after that a toast keeps
    // the existing tabs on screen.
    if(loading){
      errorView.showApiErrorView(msg);
      coordinatorLayout.setVisibility(View.GONE);
    }else{
      ToastUtils.show(getString(R.string.error_string));
    }


  }

  @Override
  protected boolean isAutoBundleEnabled() {

    return true;
  }

  @Override
  protected boolean isEventBusEnabled() {

    return true;
  }

  @Override
  public void showCourseInfo(String title, String logoUrl) {

    setTitle(title);
    ImageLoadUtil.loadImage(this, logoUrl, bgImage);
    // Content stays hidden and the wait view is shown until showCurriculum arrives.
    coordinatorLayout.setVisibility(View.GONE);
    waitView.setVisibility(View.VISIBLE);

  }

  @Override
  public void showCurriculum(String title, String bgUrl, List<Curriculum> curriculumList) {

    setTitle(title);
    ImageLoadUtil.loadImage(this, bgUrl, bgImage);

    // The menu button appears only once content has loaded. popupWindow already exists by then,
    // because initPopupWindow runs in initSwipeBack.
    setupMenu();
    // Clearing loading here switches later save errors from the error view to a toast.
    loading = false;
    waitView.setVisibility(View.GONE);
    coordinatorLayout.setVisibility(View.VISIBLE);
    // The title is passed along as the name given to each list page.
    showCurriculum(curriculumList,title);

  }


  @Override
  public void showCurriculumOf(List<Curriculum> list, String typeName) {

    for (Curriculum curriculum : list) {

      // "ALL" refreshes every curriculum's page under its own type name, while any other value
      // refreshes only the page of that type. A type with no matching list page changes nothing.
      if (typeName.equals("ALL")) {
          updateFragmentContent(curriculum.getTypeName(), curriculum.getContent().toString());
      } else {
        if (curriculum.getTypeName().equals(typeName)) {
            updateFragmentContent(typeName, curriculum.getContent().toString());
        }
      }
    }

  }

  @Override
  public void refreshCurriculum(String typeName) {

    // Results come back through showCurriculumOf for this type, or through showLoadError.
    presenter.loadCurriculum(courseId, typeName);


  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(EventMessage event) {


    // Each of these four codes reloads every type by passing "ALL"; other codes are ignored.
    switch (event.getCode()) {
      case 1090:
        presenter.loadCurriculum(courseId, "ALL");
        break;
      case 2000:
        presenter.loadCurriculum(courseId, "ALL");
        break;
      case 2520:
        presenter.loadCurriculum(courseId, "ALL");
        break;
      case 2525:
        presenter.loadCurriculum(courseId, "ALL");
        break;

    }

  }

  private void setupMenu() {

    // Inflated without a parent so it can be added to menuView directly.
    menuImage = (ImageView) LayoutInflater.from(this).inflate(R.layout.menu_image, null);
    menuImage.setBackgroundResource(R.drawable.ico_more);
    menuView.addView(menuImage);
    menuView.setVisibility(View.VISIBLE);
    menuView.setOnClickListener(v -> {
      popupWindow.showAsDropDown(menuImage, 0, 10);
    });

  }

  private void loadInitialCurriculum() {

    // Retrying from the error view hides it and repeats the same empty-type request as the first
    // load.
    errorView.setApiErrorOnClickListener(v -> {
      errorView.hideAllView();
      presenter.loadCurriculum(courseId,"");
    });
    presenter.loadCurriculum(courseId,"");

  }

  private void showCurriculum(List<Curriculum> curriculum_list, String name) {

    // Tabs and pages are built only when none exist, so later calls with a new list change nothing
    // here.
    if(fragments == null || fragments.size() == 0){
      fragments = new ArrayList<>();
      pagerAdapter = new FragmentWrapPagerAdapter(getSupportFragmentManager());
      viewPager.setAdapter(pagerAdapter);
      tabLayout.setupWithViewPager(viewPager, true);
      tabLayout.removeAllTabs();
      for (int i = 0; i < curriculum_list.size(); i++) {

        Curriculum curriculum = curriculum_list.get(i);
        // Entries whose content is empty get neither a tab nor a page.
        String json_content = curriculum.getContent().toString();

        if (!TextUtils.isEmpty(json_content)) {
          TabLayout.Tab tab = tabLayout.newTab();
          tab.setTag(curriculum);
          String tab_name = curriculum.getTypeName();
          tab.setText(tab_name);
          tabLayout.addTab(tab);

          // Type 1 becomes a list page and type 2 an introduction page, both titled with the tab
          // name.
          switch (curriculum.getType()) {
            case 1:
              fragments.add(new SupportFragmentWrap(tab_name, CourseExpandListFragment.newInstance(name, json_content,tab_name)));
              break;
            case 2:
              fragments.add(new SupportFragmentWrap(tab_name, CourseIntroduceFragment.newInstance(json_content)));
              break;
          }
        }
      }
      // Spacing is computed from the final page count, before the adapter receives the pages.
      adjustTabWidth();
      pagerAdapter.setWraps(fragments);
      pagerAdapter.notifyDataSetChanged();
    }




  }

  private void initPopupWindow() {

    View view = getLayoutInflater().inflate(R.layout.layout_course_expand_popupwindow, null);

    TextView oneTV = (TextView) view.findViewById(R.id.oneTV);
    TextView twoTV = (TextView) view.findViewById(R.id.twoTV);
    TextView threeTV = (TextView) view.findViewById(R.id.threeTV);

    // The badge shows until this item is saved for the course in the cache, which the first menu
    // entry does when tapped.
    boolean isNeedShow = !DataHolder.ObjectBoxCache.getInstance().hasItemData(4200, courseId);
    if (isNeedShow) {

      badgeView = BadgeUtil.createBadge(activity, oneTV);
      badgeView.setBadgeNumber(-1);
      badgeView.setBadgeTextSize(3.0F, true);
      badgeView.setGravityOffset(12.0F, 15.0F, true);

    }

    // throttleFirst passes the first tap and drops further taps within 200 ms, so a quick double
    // tap starts one activity.
    com.jakewharton.rxbinding2.view.RxView.clicks(oneTV).throttleFirst(200, TimeUnit.MILLISECONDS).subscribe(o -> {
      popupWindow.dismiss();
      if (badgeView != null) {
        badgeView.hide(true);
        // Saving the item makes hasItemData true on later visits, so the badge is not created
        // again.
        DataHolder.ObjectBoxCache.getInstance().saveItemData(4200, courseId, "");
      }
      startActivity(CourseExpandCalendarActivityAutoBundle.builder(courseId).createIntent(activity));
    });

    com.jakewharton.rxbinding2.view.RxView.clicks(twoTV).throttleFirst(200, TimeUnit.MILLISECONDS).subscribe(o -> {
      popupWindow.dismiss();

      // Below 50 the rating screen is refused with a dialog asking for 50% progress first; 50 or
      // more opens it.
      if (presenter.getProgress() < 50) {

        MaterialDialog materialDialog = new MaterialDialog(this);
        materialDialog.setTitle("提示");
        materialDialog.setMessage("课程进度达到50%后再来评价吧");
        materialDialog.setPositiveButton("确定");
        materialDialog.show();

      } else {

        startActivity(CourseEvaluateActivityAutoBundle.builder(courseId).createIntent(activity));


      }

    });

    com.jakewharton.rxbinding2.view.RxView.clicks(threeTV).throttleFirst(200, TimeUnit.MILLISECONDS).subscribe(o -> {
      popupWindow.dismiss();
      startActivity(WebViewActivityAutoBundle.builder("http://help.example/helpCenter/list").withFeedbackShow(true).createIntent(activity));
    });

    // -2 is WRAP_CONTENT for both sizes, and the last argument makes the popup focusable.
    popupWindow  = new PopupWindow(view, -2, -2, true);
    popupWindow.setTouchable(true);
    popupWindow.setOutsideTouchable(false);
    popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));

  }

  /**
   * 设置TabLayout标签间的间距
   */
  private void adjustTabWidth() {

    if (fragments.isEmpty())
      return;
    // With a 1080 px screen and 3 pages, each tab gets 360 px. At density 3, 90 dp is 270 px, so
    // offset is 90 and each side gets px2dp(45) = 15 dp of padding. An offset of 2 px or less
    // leaves the spacing alone.
    int tabWidth = ScreenUtils.getScreenWidth() / fragments.size();

    int offset = tabWidth - SizeUtils.dp2px(90);
    if (offset <= 2)
      return; // 间距过小，不处理
    // Posted so the spacing is applied on a later main-thread pass, after the tabs just added have
    // been handled.
    tabLayout.post(() -> {
      int paddingLeftRight = SizeUtils.px2dp((tabWidth - SizeUtils.dp2px(90)) / 2);
      TabLayoutHelper.setTabSpacing(tabLayout, paddingLeftRight, paddingLeftRight);
    });
  }

  private void updateFragmentContent(String typeName,String jsonContent){
   // Before the first build, fragments is null and the update is dropped. Matching is by exact tab
   // title, and only list pages are updated.
   if(fragments != null){
     for(SupportFragmentWrap fragmentWrap : fragments){
       if(fragmentWrap.getTitle().equals(typeName)){
         if(fragmentWrap.getFragment() instanceof CourseExpandListFragment){
           CourseExpandListFragment listFragment = (CourseExpandListFragment) fragmentWrap.getFragment();
           listFragment.refreshJsonContent(jsonContent);
         }
       }
     }
   }
  }

  private void refreshFragment(String typeName){
    // Uses the same title match as updateFragmentContent, but stops the refresh indicator instead
    // of loading content.
    if(fragments != null){
      for(SupportFragmentWrap fragmentWrap : fragments){
        if(fragmentWrap.getTitle().equals(typeName)){
          if(fragmentWrap.getFragment() instanceof CourseExpandListFragment){
            CourseExpandListFragment listFragment = (CourseExpandListFragment) fragmentWrap.getFragment();
            listFragment.stopRefreshing();
          }
        }
      }
    }
  }
}
