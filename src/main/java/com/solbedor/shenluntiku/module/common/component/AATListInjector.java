/*
 * Injection entry points for the AAT list activity and the course AAT detail activity, one
 * overload each.
 */
package com.solbedor.shenluntiku.module.common.component;

import com.solbedor.shenluntiku.module.common.mvp.view.activity.AATListActivity;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.CourseAATDetailActivity;

public interface AATListInjector {

    void inject(AATListActivity activity);

    void inject(CourseAATDetailActivity activity);

}
