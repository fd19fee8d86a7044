/*
 * Stores the CourseLibView given to its constructor and returns it from getView. getModel hands
 * back the CourseLibRepository it receives as the CourseLibModel, so repository and model are one
 * object.
 */
package com.solbedor.shenluntiku.module.main.module;

import com.solbedor.shenluntiku.module.main.mvp.contract.CourseLibContract;
import com.solbedor.shenluntiku.module.main.mvp.repository.CourseLibRepository;

public class MineModule {
    private CourseLibContract.CourseLibView view;

    public MineModule(CourseLibContract.CourseLibView view) {
        this.view = view;
    }

    CourseLibContract.CourseLibView getView(){
        return this.view;
    }

    CourseLibContract.CourseLibModel getModel(CourseLibRepository repository){
        return repository;
    }

}
