/*
 * Declares the injection entry point that fills an InputVerCodeActivity with its presenters.
 */
package com.solbedor.shenluntiku.module.login.component;

import com.solbedor.shenluntiku.module.login.mvp.view.activity.InputVerCodeActivity;

/**
 * 输入验证码页面Component
 *
 */
public interface InputVerCodeComponent {

    void inject(InputVerCodeActivity inputverCodeActivity);

}
