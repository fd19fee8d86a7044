/*
 * Declares the one call a component uses to supply a FeedbackActivity's dependencies.
 */
package com.solbedor.shenluntiku.module.main.component;

import com.solbedor.shenluntiku.module.main.mvp.view.activity.FeedbackActivity;

public interface FeedbackInjector {
    void inject(FeedbackActivity activity);
}
