/*
 * Declares the one method through which a FindFragment gets its dependencies injected.
 */
package com.solbedor.shenluntiku.module.common.component;

import com.solbedor.shenluntiku.module.common.mvp.view.fragment.FindFragment;

public interface FindFragmentComponent {

    void inject(FindFragment findFragment);
}
