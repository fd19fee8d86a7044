/*
 * Injection entry points for the subject and video analysis list fragments and for the open class
 * activity, one overload for each target type.
 */
package com.solbedor.shenluntiku.module.common.component;

import com.solbedor.shenluntiku.module.common.mvp.view.fragment.SubjectAnalysisListFragment;
import com.solbedor.shenluntiku.module.common.mvp.view.fragment.VideoAnalysisListFragment;
import com.solbedor.shenluntiku.module.mianshi.mvp.view.activity.OpenClassActivity;

public interface AnalysisListInjector {

    void inject(SubjectAnalysisListFragment fragment);

    void inject(VideoAnalysisListFragment fragment);

    void inject(OpenClassActivity activity);

}
