package com.solbedor.shenluntiku.module.main.component;

import com.solbedor.shenluntiku.module.main.mvp.view.fragment.WdslCourseFragment;

/**
 * Implemented by WdslCourseComponent, which sets the fragment's presenter.
 */
public interface WdslCourseInjector {
    void inject(WdslCourseFragment fragment);
}
