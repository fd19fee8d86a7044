/*
 * Declares a single-method contract whose inject call takes a CBaoKaoInfoActivity.
 */
package com.solbedor.shenluntiku.module.shenlun.component;

import com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.bishi.CBaoKaoInfoActivity;

public interface CBaoKaoInfoActivityInjector {
  void inject(CBaoKaoInfoActivity activity);
}
