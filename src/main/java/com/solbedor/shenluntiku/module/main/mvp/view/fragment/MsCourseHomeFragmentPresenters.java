/*
 * Static setter that stores a given BannerPresenter in the fragment's bannerPresenter field.
 */
package com.solbedor.shenluntiku.module.main.mvp.view.fragment;

import com.solbedor.shenluntiku.module.common.mvp.presenter.BannerPresenter;

public final class MsCourseHomeFragmentPresenters {
  public static void injectPresenter(MSCourseHomeFragment fragment, BannerPresenter presenter) {
    fragment.bannerPresenter = presenter;
  }
}
