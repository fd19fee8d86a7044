/*
 * Presenter with no requests of its own; it only passes the login-flow model and view to
 * BasePresenter.
 */
package com.solbedor.shenluntiku.module.login.mvp.presenter;

import com.solbedor.shenluntiku.module.login.mvp.contract.LoginFlowContract;

import me.garrevex.man.mvp.BasePresenter;

public class LoginFlowPresenter extends BasePresenter<LoginFlowContract.Model,LoginFlowContract.View2> {

    public LoginFlowPresenter(LoginFlowContract.Model model, LoginFlowContract.View2 view) {
        super(model, view);
    }
}
