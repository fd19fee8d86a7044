/*
 * Declares a single-method contract whose inject call takes a BSBaoKaoInfoActivity.
 */
package com.solbedor.shenluntiku.module.shenlun.component;

import com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.bishi.BSBaoKaoInfoActivity;

public interface BSBaoKaoInfoActivityInjector {
  void inject(BSBaoKaoInfoActivity activity);
}
