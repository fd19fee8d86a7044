/*
 * Declares one inject method for filling an SKInfoFragment with its dependencies.
 */
package com.solbedor.shenluntiku.module.login.component;

import com.solbedor.shenluntiku.module.login.mvp.view.fragment.SKInfoFragment;

public interface SKInfoFragmentInjector {

    void inject(SKInfoFragment fragment);
}
