/*
 * Static setter that puts a presenter into an MvpFragment. It can write the protected field
 * because it shares the package with MvpFragment.
 */
package me.garrevex.man.base;

import me.garrevex.man.mvp.BasePresenter;

public final class MvpFragmentInjector<P extends BasePresenter> {

    public static <P extends BasePresenter> void injectPresenter(MvpFragment<P> mvpFragment, P presenter) {
        mvpFragment.presenter = presenter;
    }
}
