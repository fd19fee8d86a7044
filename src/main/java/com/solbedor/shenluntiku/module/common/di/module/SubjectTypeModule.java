package com.solbedor.shenluntiku.module.common.di.module;

import com.solbedor.shenluntiku.module.common.mvp.contract.SubjectTypeContract;
import com.solbedor.shenluntiku.module.common.mvp.model.SubjectTypeModel;

/**
 * Binds the given view and the SubjectTypeModel to the SubjectTypeContract types, and neither is
 * null-checked here.
 */
public class SubjectTypeModule {

    private SubjectTypeContract.View view;

    public SubjectTypeModule(SubjectTypeContract.View view) {this.view = view;}

    SubjectTypeContract.View provideView() { return view;}

    SubjectTypeContract.Model provideModel(SubjectTypeModel model) { return model;}
}
