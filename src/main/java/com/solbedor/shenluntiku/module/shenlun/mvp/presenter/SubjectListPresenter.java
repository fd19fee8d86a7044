/*
 * Adds no methods of its own; it only passes an EmptyStubContract model and view up to
 * BasePresenter.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.presenter;

import com.solbedor.shenluntiku.module.shenlun.mvp.contract.EmptyStubContract;

import me.garrevex.man.mvp.BasePresenter;

public class SubjectListPresenter extends BasePresenter<EmptyStubContract.Model, EmptyStubContract.View2> {
    public SubjectListPresenter(EmptyStubContract.Model model, EmptyStubContract.View2 view) {
        super(model, view);
    }
}
