/*
 * Holds the AnalysisContract.View2 passed to its constructor and exposes it, plus the
 * AnalysisModel it is given, as contract types to the factories in this package.
 */
package com.solbedor.shenluntiku.module.common.di.module;

import com.solbedor.shenluntiku.module.common.mvp.contract.AnalysisContract;
import com.solbedor.shenluntiku.module.common.mvp.model.AnalysisModel;

public class AnalysisModule {

    private AnalysisContract.View2 view;

    public AnalysisModule(AnalysisContract.View2 view) { this.view = view;}

    AnalysisContract.View2 provideView() { return view;}

    AnalysisContract.Model provideModel(AnalysisModel model) { return model;}
}
