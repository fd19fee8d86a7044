/*
 * Injection entry point for TKMSContentFragment, implemented by ContentComponent.
 */
package com.solbedor.shenluntiku.module.mianshi.di;

import com.solbedor.shenluntiku.module.mianshi.mvp.view.fragment.tiku.TKMSContentFragment;

public interface ContentInjector {
  void inject(TKMSContentFragment fragment);
}
