/*
 * Gives FindFragment its banner presenter by writing the field directly; this must run before the
 * fragment uses requester.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.fragment;

import com.solbedor.shenluntiku.module.common.mvp.presenter.BannerPresenter;

public final class FindFragmentInjector {

  /**
   * Sets requester, which loads the banners.
   */
  public static void inject(FindFragment instance, BannerPresenter requester) {
    instance.requester = requester;
  }
}
