/*
 * Injection entry points for the subject info activity and the music player activity, one overload
 * per activity type.
 */
package com.solbedor.shenluntiku.module.common.component;

import com.solbedor.shenluntiku.module.common.mvp.view.activity.MusicPlayerActivity;
import com.solbedor.shenluntiku.module.common.mvp.view.activity.SubjectInfoActivity;

public interface SubjectInfoInjector {

    void inject(SubjectInfoActivity activity);

    void inject(MusicPlayerActivity activity);

}
