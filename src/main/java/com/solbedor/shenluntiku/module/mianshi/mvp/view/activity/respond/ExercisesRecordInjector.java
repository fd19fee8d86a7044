package com.solbedor.shenluntiku.module.mianshi.mvp.view.activity.respond;

import com.solbedor.shenluntiku.module.common.mvp.presenter.OssUploadPresenter;

/**
 * Gives an ExercisesRecordActivity its OssUploadPresenter by writing it straight into the
 * activity's uploader field.
 */
public final class ExercisesRecordInjector {

  public static void injectPresenter(ExercisesRecordActivity activity, OssUploadPresenter presenter) {
    activity.uploader = presenter;
  }

}
