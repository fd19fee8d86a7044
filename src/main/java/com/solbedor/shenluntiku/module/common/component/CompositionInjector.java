/*
 * Injection entry point that supplies a CompositionActivity with its dependencies.
 */
package com.solbedor.shenluntiku.module.common.component;

import com.solbedor.shenluntiku.module.common.mvp.view.activity.CompositionActivity;

public interface CompositionInjector {

    void inject(CompositionActivity activity);


}
