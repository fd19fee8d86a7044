/*
 * Declares the view callbacks and model requests for a screen of interview banks: the model
 * returns paged banks, bank options and a status-update result as Observables, and the view
 * receives a position, subtypes, bank pages, selected tags and a subject page range.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.contract.interview;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseBean;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.PagingBean;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.PositionInfo;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.bean.BankOption;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.bean.InterviewBank;

import io.reactivex.Observable;

import java.util.List;

import me.garrevex.man.mvp.IModel;
import me.garrevex.man.mvp.IView;

public interface InterviewBankContract {

    interface View2 extends IView {

        void showMessage(String message);

        void showPosition(PositionInfo positionInfo);

        void showSubTypes(List<BankOption.SubType> subTypes);

        /**
         * The refresh flag arrives with each page, so the view can treat a refresh apart from a
         * later page.
         */
        void showBanks(boolean isRefresh, PagingBean<List<InterviewBank>> pagingBean);

        void showSelectedTags(List<String> selectedTags);

        void showSubjectPage(int min, int max, int total);

        void showBankOptions();

        void showToast(String message);

        void onRequestComplete();

        void showMessage10(String message);
    }

    interface Model extends IModel {

        Observable<PagingBean<List<InterviewBank>>> fetchInterviewBanks(String categoryWay);

        Observable<BaseBean<BankOption>> fetchBankOptions();

        /**
         * Only an int id goes in, and the BaseBean wraps Object, so callers get no typed payload
         * back.
         */
        Observable<BaseBean<Object>> updateBankStatus(int id);
    }
}
