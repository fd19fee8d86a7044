/*
 * Presenter with no requests of its own; it only passes the registration model and view to
 * BasePresenter.
 */
package com.solbedor.shenluntiku.module.login.mvp.presenter;

import com.solbedor.shenluntiku.module.login.mvp.contract.RegisterContract;

import me.garrevex.man.mvp.BasePresenter;

public class RegisterPresenter extends BasePresenter<RegisterContract.Model,RegisterContract.View2> {

    public RegisterPresenter(RegisterContract.Model model, RegisterContract.View2 view) {
        super(model, view);
    }
}
