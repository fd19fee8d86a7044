package me.garrevex.man.mvp;

/**
 * View side of a contract. Presenters and BaseBeanTransformer drive the loading state through it;
 * a view overrides only what it shows.
 */
public interface IView {

    default void showLoading() {
    }

    default void hideLoading() {
    }

    default void showMessage(String message) {
    }
}
