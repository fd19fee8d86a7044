/*
 * Declares two overloaded injection methods, one for each course home fragment type, both served
 * by one component with shared presenter providers.
 */
package com.solbedor.shenluntiku.module.main.component;

import com.solbedor.shenluntiku.module.main.mvp.view.fragment.MSCourseHomeFragment;
import com.solbedor.shenluntiku.module.main.mvp.view.fragment.SlCourseHomeFragment;

public interface CourseHomeFragmentComponent {
    void inject(SlCourseHomeFragment fragment);

    void inject(MSCourseHomeFragment fragment);


}
