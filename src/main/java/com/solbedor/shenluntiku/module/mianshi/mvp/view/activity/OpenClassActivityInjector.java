/*
 * Assigns the given ReadablePresenter to the activity's readHelper, which item clicks use to mark
 * analyses read.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.view.activity;

import com.solbedor.shenluntiku.module.common.mvp.presenter.ReadablePresenter;

public final class OpenClassActivityInjector {

  public static void injectReader(OpenClassActivity instance,ReadablePresenter reader) {
    instance.readHelper=reader;
  }
}
