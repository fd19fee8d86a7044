/*
 * Sets the exam info presenter on a BSBaoKaoInfoActivity by direct field assignment, so that field
 * cannot be private.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.bishi;

import com.solbedor.shenluntiku.module.common.mvp.presenter.ExamInfoPresenter;

public final class BSBaoKaoInfoActivityInjector {

	public static void injectPresenter(BSBaoKaoInfoActivity target, ExamInfoPresenter examInfoPresenter) {
		target.examInfoPresenter = examInfoPresenter;
	}

}
