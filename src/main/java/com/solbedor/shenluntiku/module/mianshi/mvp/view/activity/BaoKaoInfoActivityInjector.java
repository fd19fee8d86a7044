/*
 * Static helpers that put an ExamPresenter into the activity's positionPresenter field and a
 * DistrictPresenter into its areaPresenter field.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.view.activity;

import com.solbedor.shenluntiku.module.common.mvp.presenter.DistrictPresenter;
import com.solbedor.shenluntiku.module.common.mvp.presenter.ExamPresenter;

public final class BaoKaoInfoActivityInjector {

  public static void injectPresenter(BaoKaoInfoActivity instance,ExamPresenter presenter) {
    instance.positionPresenter=presenter;
  }

  public static void injectHelper(BaoKaoInfoActivity instance,DistrictPresenter helper) {
    instance.areaPresenter=helper;
  }
}
