/*
 * Hands a DistrictPresenter to a CBaoKaoInfoActivity by writing it straight into the activity's
 * provincePresenter field.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.bishi;

import com.solbedor.shenluntiku.module.common.mvp.presenter.DistrictPresenter;

public final class CBaoKaoInfoActivityInjector {

	public static void injectInfo(CBaoKaoInfoActivity target, DistrictPresenter provincePresenter) {
		target.provincePresenter = provincePresenter;
	}

}
