/*
 * Declares one inject method through which a SetOrCheckSafeVerActivity is handed its dependencies.
 */
package com.solbedor.shenluntiku.module.login.component;

import com.solbedor.shenluntiku.module.login.mvp.view.activity.SetOrCheckSafeVerActivity;

public interface SetOrCheckSafeVerActivityInjector {

    void inject(SetOrCheckSafeVerActivity activity);
}
