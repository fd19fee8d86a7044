/*
 * Static setter that puts a presenter into an MvpActivity. It can write the protected field
 * because it shares the package with MvpActivity.
 */
package me.garrevex.man.base;

import me.garrevex.man.mvp.BasePresenter;

public final class MvpActivityInjector<P extends BasePresenter> {

    public static <P extends BasePresenter> void injectPresenter(MvpActivity<P> mvpActivity, P presenter) {
        mvpActivity.presenter = presenter;
    }
}
