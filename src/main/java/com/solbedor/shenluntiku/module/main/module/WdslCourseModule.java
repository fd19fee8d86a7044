/*
 * Stores the CourseListView given to its constructor and returns it from getView. getModel returns
 * the CourseListRepository it receives as the CourseListModel, so repository and model are one
 * object.
 */
package com.solbedor.shenluntiku.module.main.module;

import com.solbedor.shenluntiku.module.main.mvp.contract.CourseListContract;
import com.solbedor.shenluntiku.module.main.mvp.repository.CourseListRepository;

public class WdslCourseModule {
    private CourseListContract.CourseListView view;
    public WdslCourseModule(CourseListContract.CourseListView view) {
        this.view = view;
    }
    CourseListContract.CourseListView getView(){
        return this.view;
    }

    CourseListContract.CourseListModel getModel(CourseListRepository repository){
        return repository;
    }


}
