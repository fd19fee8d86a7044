/*
 * Holds one AnalysisPageContract view set by its constructor and returns it; providePresenter
 * returns the given AnalysisSearchModel unchanged as AnalysisPageContract.Model.
 */
package com.solbedor.shenluntiku.module.common.provider;

import com.solbedor.shenluntiku.module.common.mvp.contract.AnalysisPageContract;
import com.solbedor.shenluntiku.module.common.mvp.model.AnalysisSearchModel;

public class TopicModule {
    private AnalysisPageContract.View2 view;

    /**
     * 构建Module时,将View的实现类传进来
     */
    public TopicModule(AnalysisPageContract.View2 view) {
        this.view = view;
    }

    AnalysisPageContract.View2 getView() {
        return view;
    }

    /**
     * A null model is returned as null; TopicPresenterFactory then rejects it.
     */
    AnalysisPageContract.Model providePresenter(AnalysisSearchModel model) {
        return model;
    }
}
