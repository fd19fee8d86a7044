/*
 * Stores the SubjectTypeContract.View2 passed to its constructor and exposes it, plus a given
 * SubjectTypeModel as SubjectTypeContract.Model, through package-private methods the factories
 * here call.
 */
package com.solbedor.shenluntiku.module.common.di.module;

import com.solbedor.shenluntiku.module.common.mvp.contract.SubjectTypeContract;
import com.solbedor.shenluntiku.module.common.mvp.model.SubjectTypeModel;

public class SubjectTypeModule {

    private SubjectTypeContract.View2 view;

    public SubjectTypeModule(SubjectTypeContract.View2 view) {this.view = view;}

    SubjectTypeContract.View2 provideView() { return view;}

    SubjectTypeContract.Model provideModel(SubjectTypeModel model) { return model;}
}
