/*
 * Copies two injected presenters into package-private fields of AreaPostInfoFragment. The
 * DistrictPresenter goes into areaDataProvider and the PositionPresenter into positionLoader. Each
 * method assigns one field directly.
 */
package com.solbedor.shenluntiku.module.login.mvp.view.fragment;

import com.solbedor.shenluntiku.module.common.mvp.presenter.DistrictPresenter;
import com.solbedor.shenluntiku.module.common.mvp.presenter.PositionPresenter;

public final class AreaPostInfoFragmentInjector {
  public static void injectAreaModel(AreaPostInfoFragment instance, DistrictPresenter areaModel) {
    instance.areaDataProvider = areaModel;
  }

  public static void injectAreaPresenter(AreaPostInfoFragment instance,
      PositionPresenter areaPresenter) {
    instance.positionLoader = areaPresenter;
  }
}
