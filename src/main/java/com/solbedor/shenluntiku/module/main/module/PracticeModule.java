/*
 * Keeps a CourseView given at construction and hands it out unchanged; it also returns a
 * CourseRepository as the CourseModel for the Practice factories.
 */
package com.solbedor.shenluntiku.module.main.module;

import com.solbedor.shenluntiku.module.main.mvp.contract.CourseContract;
import com.solbedor.shenluntiku.module.main.mvp.repository.CourseRepository;

public class PracticeModule {
    private CourseContract.CourseView view;

    public PracticeModule(CourseContract.CourseView view) {
        this.view = view;
    }

    CourseContract.CourseView provideView() {
        return view;
    }

    CourseContract.CourseModel providePresenter(CourseRepository courseRepository) {
        return courseRepository;
    }

}
