/*
 * Declares the single injection entry point that fills a CourseListFragment's presenter.
 */
package com.solbedor.shenluntiku.module.mianshi.di.fragment;

import com.solbedor.shenluntiku.module.mianshi.mvp.view.fragment.live.CourseListFragment;

public interface CourseListComponent {

    void injectCourseListFragment(CourseListFragment m);
}
