package com.solbedor.shenluntiku.module.common.di.module;

import com.solbedor.shenluntiku.module.common.mvp.contract.ScoreContract;
import com.solbedor.shenluntiku.module.common.mvp.model.ScoreModel;

public class ScoreModule {

    private ScoreContract.View view;

    public ScoreModule(ScoreContract.View view) { this.view = view;}

    ScoreContract.View provideView() { return view;}

    /**
     * Returns the ScoreModel as ScoreContract.Model without wrapping it, and null passes through.
     */
    ScoreContract.Model provideModel(ScoreModel model) { return model;}
}
