/*
 * Assigns presenters into an InputVerCodeActivity's fields from outside the activity: a
 * VerCodePresenter goes into resendPresenter and an ExamSelectPresenter into codePresenter, each
 * through its own static method.
 */
package com.solbedor.shenluntiku.module.login.mvp.view.activity;

import com.solbedor.shenluntiku.module.login.mvp.presenter.ExamSelectPresenter;
import com.solbedor.shenluntiku.module.login.mvp.presenter.VerCodePresenter;

public final class InputVerCodeActivityInjector {

    /**
     * 注入 presenter 对象
     */
    public static void injectPresenter(InputVerCodeActivity target, VerCodePresenter presenter) {
        target.resendPresenter = presenter;
    }

    /**
     * 注入 helper 对象
     */
    public static void injectHelper(InputVerCodeActivity target, ExamSelectPresenter helper) {
        target.codePresenter = helper;
    }
}
