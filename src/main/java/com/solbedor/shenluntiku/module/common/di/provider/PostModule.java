/*
 * Keeps the PostContract.View2 given at construction for PostViewFactory and returns a
 * ShenlunDataModel unchanged as PostContract.Model.
 */
package com.solbedor.shenluntiku.module.common.di.provider;

import com.solbedor.shenluntiku.module.common.mvp.contract.PostContract;
import com.solbedor.shenluntiku.module.common.mvp.model.ShenlunDataModel;

public class PostModule {

    private PostContract.View2 view;

    public PostModule(PostContract.View2 view) {
        this.view = view;
    }

    PostContract.View2 getView() {
        return view;
    }

    /**
     * A null argument is passed straight back.
     */
    PostContract.Model provideModel(ShenlunDataModel model) {
        return model;
    }
}
