/*
 * Declares the injection entry point through which a CourseMoreActivity receives its presenter.
 */
package com.solbedor.shenluntiku.module.main.component;

import com.solbedor.shenluntiku.module.main.mvp.view.activity.CourseMoreActivity;

public interface CourseMoreComponent {
    void inject(CourseMoreActivity activity);

}
