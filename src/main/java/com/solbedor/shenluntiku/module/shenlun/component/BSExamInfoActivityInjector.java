/*
 * Declares a single-method contract whose inject call takes a BSExamInfoActivity.
 */
package com.solbedor.shenluntiku.module.shenlun.component;

import com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.bishi.BSExamInfoActivity;

public interface BSExamInfoActivityInjector {
  void inject(BSExamInfoActivity activity);
}
