/*
 * Keeps the ScoreContract.View2 given at construction and exposes it, along with any ScoreModel
 * passed in, as ScoreContract types to this package's factories.
 */
package com.solbedor.shenluntiku.module.common.di.module;

import com.solbedor.shenluntiku.module.common.mvp.contract.ScoreContract;
import com.solbedor.shenluntiku.module.common.mvp.model.ScoreModel;

public class ScoreModule {

    private ScoreContract.View2 view;

    public ScoreModule(ScoreContract.View2 view) { this.view = view;}

    ScoreContract.View2 provideView() { return view;}

    ScoreContract.Model provideModel(ScoreModel model) { return model;}
}
