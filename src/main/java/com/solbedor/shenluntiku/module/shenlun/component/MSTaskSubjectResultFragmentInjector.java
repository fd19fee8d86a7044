package com.solbedor.shenluntiku.module.shenlun.component;

import com.solbedor.shenluntiku.module.shenlun.mvp.view.fragment.interview.MSTaskSubjectResultFragment;

public interface MSTaskSubjectResultFragmentInjector {
  /**
   * Sets both presenters on the fragment; repeated calls reuse the same presenters.
   */
  void inject(MSTaskSubjectResultFragment fragment);
}
