/*
 * Binds an EmptyBaseContract model and view to BasePresenter and adds no methods or state of its
 * own.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.presenter;

import me.garrevex.man.mvp.BasePresenter;

import com.solbedor.shenluntiku.module.shenlun.mvp.contract.EmptyBaseContract;

public class ReportPresenter extends BasePresenter<EmptyBaseContract.Model, EmptyBaseContract.View2> {

    public ReportPresenter(EmptyBaseContract.Model model, EmptyBaseContract.View2 rootView) {
        super(model, rootView);
    }

}
