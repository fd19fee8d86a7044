package com.solbedor.shenluntiku.module.test;

/**
 * Dagger component contract whose single method injects TestActivity.
 */
public interface TestActivityComponent {
    void inject(TestActivity activity);


}
