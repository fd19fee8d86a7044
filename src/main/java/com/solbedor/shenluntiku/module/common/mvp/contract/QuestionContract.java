package com.solbedor.shenluntiku.module.common.mvp.contract;

import me.garrevex.man.mvp.IModel;
import me.garrevex.man.mvp.IView;

public interface QuestionContract {
    interface View2 extends IView {
        void showMessage(String message);

        void showToast(String toast);

        /**
         * Only a count reaches the view.
         */
        void showStatus(int collectCount);

        /**
         * The voice file is on OSS under this URL.
         */
        void onUploadSuccess(String url);
    }

    /**
     * Declares no methods of its own.
     */
    interface Model extends IModel {
    }
}
