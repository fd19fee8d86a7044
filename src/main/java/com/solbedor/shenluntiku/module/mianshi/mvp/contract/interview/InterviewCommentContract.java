package com.solbedor.shenluntiku.module.mianshi.mvp.contract.interview;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseBean;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.bean.InterviewComment;

import io.reactivex.Observable;

import me.garrevex.man.mvp.IModel;
import me.garrevex.man.mvp.IView;
import me.garrevex.man.integration.result.CommonResult;

public interface InterviewCommentContract {
    interface Model extends IModel {
        Observable<BaseBean<InterviewComment>> fetchInterviewComment(int subjectId);

        /**
         * This returns the raw CommonResult stream rather than a BaseBean, unlike fetchInterviewComment.
         * subjectId is an int, but authorId is a String.
         */
        Observable<CommonResult> submitComment(int subjectId, String authorId, String content);
    }

    interface View2 extends IView {
        void showMessage(String msg);

        void showComment(InterviewComment comment);

        void showToast(String message);

        void onRequestComplete();

        void showTip(String message);
    }
}
