/*
 * Passes an EmptyContract model and view to BasePresenter; it adds no requests, state or methods.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.presenter;

import me.garrevex.man.mvp.BasePresenter;

import com.solbedor.shenluntiku.module.shenlun.mvp.contract.EmptyContract;

public class ReviewPresenter extends BasePresenter<EmptyContract.Model, EmptyContract.View2> {

    public ReviewPresenter(EmptyContract.Model model, EmptyContract.View2 rootView) {
        super(model, rootView);
    }

}
