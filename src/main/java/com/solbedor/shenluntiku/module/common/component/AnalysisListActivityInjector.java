/*
 * Injection entry points for the subject analysis list activity and the video analysis list
 * activity, one overload per activity type.
 */
package com.solbedor.shenluntiku.module.common.component;

import com.solbedor.shenluntiku.module.common.mvp.view.activity.SubjectAnalysisListActivity;
import com.solbedor.shenluntiku.module.common.mvp.view.activity.VideoAnalysisListActivity;

public interface AnalysisListActivityInjector {

    void inject(SubjectAnalysisListActivity activity);

    void inject(VideoAnalysisListActivity activity);

}
