/*
 * Injection entry point for TKMSSubjectActivity, implemented by SubjectComponent.
 */
package com.solbedor.shenluntiku.module.mianshi.di;

import com.solbedor.shenluntiku.module.mianshi.mvp.view.activity.tiku.TKMSSubjectActivity;

public interface SubjectInjector {
  void inject(TKMSSubjectActivity activity);
}
