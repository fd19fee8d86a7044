/*
 * Injection entry point that supplies a StudyFragment with dependencies.
 */
package com.solbedor.shenluntiku.module.common.component;

import com.solbedor.shenluntiku.module.common.mvp.view.fragment.StudyFragment;

public interface StudyFragmentInjector {

    void inject(StudyFragment fragment);

}
