package com.solbedor.shenluntiku.module.shenlun.component;

import com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.PrintReportActivity;

/**
 * Implemented by PrintReportActivityComponent, whose inject supplies a FeedbackPresenter.
 */
public interface PrintReportActivityInjector {
  void inject(PrintReportActivity activity);
}
