/*
 * Keeps the CollectTypeView passed to its constructor and returns it from getView. getModel
 * returns the CollectTypeRepository it is given as the CollectTypeModel, so repository and model
 * are the same object.
 */
package com.solbedor.shenluntiku.module.main.module;

import com.solbedor.shenluntiku.module.main.mvp.contract.CollectTypeContract;
import com.solbedor.shenluntiku.module.main.mvp.repository.CollectTypeRepository;

public class SubjectHistoryModule {
    private CollectTypeContract.CollectTypeView view;

    public SubjectHistoryModule(CollectTypeContract.CollectTypeView view) {
        this.view = view;
    }

    CollectTypeContract.CollectTypeView getView(){
        return this.view;
    }

    CollectTypeContract.CollectTypeModel getModel(CollectTypeRepository repository){
        return repository;
    }
}
