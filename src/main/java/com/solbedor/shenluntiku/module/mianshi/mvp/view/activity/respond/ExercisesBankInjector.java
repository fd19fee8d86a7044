/*
 * Writes presenters straight into ExercisesBankActivity fields: injectPresenter stores a
 * DistrictPresenter in areaPresenter, and injectView stores an ExamPresenter in postPresenter.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.view.activity.respond;

import com.solbedor.shenluntiku.module.common.mvp.presenter.DistrictPresenter;
import com.solbedor.shenluntiku.module.common.mvp.presenter.ExamPresenter;

public final class ExercisesBankInjector {

  public static void injectPresenter(ExercisesBankActivity activity, DistrictPresenter presenter) {
    activity.areaPresenter = presenter;
  }

  public static void injectView(ExercisesBankActivity activity, ExamPresenter presenter) {
    activity.postPresenter = presenter;
  }

}
