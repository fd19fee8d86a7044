/*
 * Holds the CollectView given to its constructor and supplies the two CollectContract parts.
 * getPresenter returns that stored view, and getModel returns the CollectRepository it receives as
 * the CollectModel.
 */
package com.solbedor.shenluntiku.module.main.module;

import com.solbedor.shenluntiku.module.main.mvp.contract.CollectContract;
import com.solbedor.shenluntiku.module.main.mvp.repository.CollectRepository;

public class ExamModule {
    private CollectContract.CollectView presenter;

    public ExamModule(CollectContract.CollectView presenter) {
        this.presenter = presenter;
    }

    CollectContract.CollectView getPresenter(){
        return this.presenter;
    }

    CollectContract.CollectModel getModel(CollectRepository repository){
        return repository;
    }
}
