/*
 * Declares a single-method contract whose inject call receives an MSTaskContentFragment instance.
 */
package com.solbedor.shenluntiku.module.shenlun.component;

import com.solbedor.shenluntiku.module.shenlun.mvp.view.fragment.interview.MSTaskContentFragment;

public interface MSTaskContentFragmentInjector {
  void inject(MSTaskContentFragment fragment);
}
