/*
 * Leads the user through three pages, built from ExamInfoFragment, IdentityInfoFragment and
 * CourseInfoFragment, that all work on one CollectInfo, with a step indicator shown above them.
 * The pages cannot be swiped: they move forward only when an event tagged 2505 arrives, and back
 * steps to the previous page before it leaves the screen. An event from the last page submits
 * collectInfo through the presenter. On success, the loading dialog's text changes after three
 * seconds; two seconds later the main screen opens and this one finishes. The page listener and
 * the back and event handlers keep currentPage, the step indicator and the pager in step.
 */
package com.solbedor.shenluntiku.module.login.mvp.view.activity;

import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.SupportFragmentWrap;
import com.solbedor.shenluntiku.module.common.mvp.model.data.b.UserInfoManager;
import com.solbedor.shenluntiku.module.common.mvp.view.adapter.FragmentWrapPagerAdapter;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.NoSlideViewPager;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.refresh.line.AllSidesDivider;
import com.solbedor.shenluntiku.module.login.component.InfoCollectionComponentImpl;
import com.solbedor.shenluntiku.module.login.di.SafeVerModule;
import com.solbedor.shenluntiku.module.login.mvp.contract.CollectInfoContract;
import com.solbedor.shenluntiku.module.login.mvp.model.bean.CollectInfo;
import com.solbedor.shenluntiku.module.login.mvp.presenter.CollectInfoPresenter;
import com.solbedor.shenluntiku.module.login.mvp.view.adapter.StepIndicatorAdapter;
import com.solbedor.shenluntiku.module.login.mvp.view.fragment.CourseInfoFragment;
import com.solbedor.shenluntiku.module.login.mvp.view.fragment.ExamInfoFragment;
import com.solbedor.shenluntiku.module.login.mvp.view.fragment.IdentityInfoFragment;
import com.solbedor.shenluntiku.module.main.mvp.view.activity.MainActivityAutoBundle;
import com.zalnevex.autobundle.AutoBundleField;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.garrevex.man.base.MvpActivity;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.event.model.EventMessage;
import me.garrevex.man.util.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <pre>
 *     desc   : 信息收集
 * </pre>
 */

public class InfoCollectionActivity extends MvpActivity<CollectInfoPresenter> implements CollectInfoContract.View2 {

  @BindView(R.id.topSchedule) RecyclerView topSchedule;
  @BindView(R.id.viewPager) NoSlideViewPager viewPager;

  FragmentWrapPagerAdapter pagerAdapter;
  StepIndicatorAdapter scheduleAdapter;
  /**
   * Text view inside the loading dialog; it is set in initLoadingDialog, so showLoading and the
   * success timers rely on that having run.
   */
  TextView loadingText;

  /** 当前页 */
  int currentPage = 0;

  /** 传递到下一个页面的数据 */
  @AutoBundleField(required = false) CollectInfo collectInfo = new CollectInfo();

  /** 加载弹窗 */
  Dialog loadingDialog = null;
  /** 加载动画 */
  AnimationDrawable loadingAnimation = null;
  /** 计时任务 */
  CompositeDisposable timerDisposables = new CompositeDisposable();

  @Override
  public void injectComponent(AppComponent appComponent) {
    // Builds the login component with this activity handed to SafeVerModule and injects into this
    // activity; presenter must be set here before any page can submit.
    InfoCollectionComponentImpl.builder()
        .setAppComponent(appComponent)
        .setSafeVerModule(new SafeVerModule(this))
        .build()
        .inject(this);
  }

  @Override
  protected void initData(Bundle savedInstanceState) {
    pagerAdapter = new FragmentWrapPagerAdapter(getSupportFragmentManager());
    viewPager.setAdapter(pagerAdapter);
    // Swiping is turned off, so pages change only through onEvent and back, which keeps
    // currentPage accurate.
    viewPager.setCanSlide(false);
    // initPages must come after the adapter setup because it fills pagerAdapter and reads
    // currentPage.
    initPages();
    initPageListener();
    initLoadingDialog();
  }

  @Override
  protected boolean isEventBusEnabled() {
    return true;
  }

  @Override
  protected boolean isAutoBundleEnabled() {
    return true;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.a_info_collection;
  }

  @Override
  public boolean isSwipeBackEnabled() {
    return false;
  }

  @Override
  public void showMessage(String toast) {
    ToastUtils.show(toast);
  }

  public void onLoading() {
    showLoading();
  }

  @Override
  public void hideLoading() {

  }

  @Override
  public void onBackPressedSupport() {
    // Back steps to the previous page, for example from 2 to 1, and updates the indicator; only on
    // the first page does it leave the screen.
    if(currentPage > 0) {
      --currentPage;
      scheduleAdapter.setSelectedIndex(currentPage);
      scheduleAdapter.notifyDataSetChanged();
      viewPager.setCurrentItem(currentPage);
    } else {
      super.onBackPressedSupport();
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Clearing disposes any pending timers so they cannot touch the dialog or start the main
    // screen after destruction.
    timerDisposables.clear();
    if(loadingDialog != null && loadingDialog.isShowing()) {
      loadingDialog.dismiss();
    }
    if(loadingAnimation != null) {
      loadingAnimation.stop();
      loadingAnimation = null;
    }
  }

  @Override
  public void onCollectSuccess() {
    // The three-second delay runs on the io scheduler and delivers its result on the main thread,
    // where the dialog text can be changed; the disposable is kept so onDestroy can cancel it.
    timerDisposables.add(Observable.timer(3, TimeUnit.SECONDS)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(l -> {
          loadingText.setText("计划定制完成");
          openMainAfterDelay();
        }));
  }

  @Override
  public void showError(String msg) {
    // A null or empty message falls back to the app's generic error string.
    ToastUtils.show(TextUtils.isEmpty(msg) ? getResources().getString(R.string.error_string) : msg);
    if(loadingDialog.isShowing()) {
      loadingDialog.dismiss();
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(EventMessage message) {
    // Only messages tagged 2505 drive the page flow; all others are ignored here.
    if(message.getTag() == 2505) {
      // The index is compared with the step count: with three steps, index 2 gives 3 >= 3 and
      // submits collectInfo, while index 0 or 1 moves on to the next page.
      if(message.getIndex() + 1 >= scheduleAdapter.getData().size()) {
        presenter.submitCollect(collectInfo);
      } else {
        if(viewPager != null) {
          // currentPage is incremented before the pager moves; onPageSelected then stores the same
          // value and refreshes the indicator.
          viewPager.setCurrentItem(++currentPage);
        }
      }
    }
  }

  private void openMainAfterDelay() {
    timerDisposables.add(Observable.timer(2, TimeUnit.SECONDS)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(l -> {
          loadingDialog.dismiss();
          HashMap<String, String> typeMap = new HashMap<>();
          typeMap.put("examType",collectInfo.getExamId()==1 ? "国考":"省考");
          typeMap.put("profession",collectInfo.getIdentityInfoId()==1 ? "学生" : "在职");
          typeMap.put("subject",collectInfo.getSubjectId()==1 ? "申论" : "面试");
          typeMap.put("course",getCourseName(collectInfo.getSubjectTypeId()));
          UserInfoManager.getInstance().setWriting(1);
          // Finishing takes this screen off the back stack, so back from the main screen does not
          // return to the questions.
          startActivity(MainActivityAutoBundle.builder().createIntent(activity));
          finish();
        }));
  }

  /**
   * Maps course ids 1 to 5 to their names; any other id, including the 0 set in initPages, gives
   * the fallback text.
   */
  private String getCourseName(int courseId) {
    String courseName;
    switch (courseId) {
      case 1:
        courseName = "概括题";
        break;
      case 2:
        courseName = "应用文";
        break;
      case 3:
        courseName = "分析题";
        break;
      case 4:
        courseName = "对策题";
        break;
      case 5:
        courseName = "作文题";
        break;
      default:
        courseName = "有误";
        break;
    }

    return courseName;
  }

  private void initPages() {
    List<SupportFragmentWrap> wraps = new ArrayList<>();
    // The index passed to each fragment matches its position in the pager.
    wraps.add(new SupportFragmentWrap("考试", ExamInfoFragment.newInstance(0, collectInfo)));
    wraps.add(new SupportFragmentWrap("身份", IdentityInfoFragment.newInstance(1, collectInfo)));
    // These defaults are set before the ability page is created, so that page starts with subject
    // 1 and subject type 0.
    collectInfo.setSubjectId(1);  // 默认申论
    collectInfo.setSubjectTypeId(0);
    wraps.add(new SupportFragmentWrap("能力", CourseInfoFragment.newInstance(2, collectInfo)));

    pagerAdapter.setWraps(wraps);
    viewPager.setCurrentItem(currentPage);
    pagerAdapter.notifyDataSetChanged();

    // One grid column per page lays the step indicator out in a single row.
    topSchedule.setLayoutManager(new GridLayoutManager(activity, wraps.size()));
    topSchedule.addItemDecoration(new AllSidesDivider(16, 20, wraps.size(), true));

    scheduleAdapter = new StepIndicatorAdapter();
    topSchedule.setAdapter(scheduleAdapter);
    // The list only supplies one entry per page; all of its elements are null.
    List<String> data = Arrays.asList(new String[wraps.size()]);
    scheduleAdapter.setSelectedIndex(currentPage);
    scheduleAdapter.setNewData(data);
  }

  private void initPageListener() {
    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {
        // Keeps currentPage and the indicator in step with whatever moved the pager.
        currentPage = position;
        scheduleAdapter.setSelectedIndex(currentPage);
        scheduleAdapter.notifyDataSetChanged();
      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });
  }

  private void initLoadingDialog() {
    View dialogView = LayoutInflater.from(this).inflate(R.layout.view_dialog_collection_loading,null);
    dialogView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT));
    loadingDialog = new AlertDialog.Builder(this,R.style.Dialog)
        .setTitle("")
        .setView(dialogView)
        .create();
    // Neither back nor an outside touch can dismiss the dialog, so it stays up until showError,
    // the success timer or onDestroy closes it.
    loadingDialog.setCancelable(false);
    loadingDialog.setCanceledOnTouchOutside(false);
    ImageView loadingIcon = (ImageView) dialogView.findViewById(R.id.loadingIV);
    loadingText = (TextView) dialogView.findViewById(R.id.loadingTV);
    // The cast requires the loading image's background to be an AnimationDrawable and throws
    // ClassCastException otherwise.
    loadingAnimation = (AnimationDrawable) loadingIcon.getBackground();
    // Stopping the animation on every dismissal keeps it from running behind a hidden dialog.
    loadingDialog.setOnDismissListener(di -> {
      if(loadingAnimation != null) {
        loadingAnimation.stop();
      }
    });
  }

  public void showLoading() {
    // The check makes repeated calls harmless: an open dialog does not restart its animation or
    // reset its text.
    if(!loadingDialog.isShowing()) {
      loadingDialog.show();
      loadingAnimation.start();
      loadingText.setText("学习计划生成中...");
    }
  }
}
