/*
 * Declares a single-method contract whose inject call takes a CExamInfoActivity.
 */
package com.solbedor.shenluntiku.module.shenlun.component;

import com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.bishi.CExamInfoActivity;

public interface CExamInfoActivityInjector {
  void inject(CExamInfoActivity activity);
}
