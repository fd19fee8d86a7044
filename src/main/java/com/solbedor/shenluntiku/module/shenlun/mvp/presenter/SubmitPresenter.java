/*
 * Submits one interview answer through the model, then tells the view whether the answer needs
 * correction and what its pay status is. The request shows loading on subscribe and hides it in
 * doFinally, and it passes through BaseBeanTransformer.transformer. A network error shows a fixed
 * retry message through showKeywordError.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.presenter;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseBean;
import com.solbedor.shenluntiku.module.common.mvp.model.error.SimpleApiErrorListener;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.bean.InterviewSubject;
import com.solbedor.shenluntiku.module.shenlun.mvp.contract.InterviewSubjectContract;
import com.solbedor.shenluntiku.util.BaseBeanTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.garrevex.man.mvp.BasePresenter;
import me.garrevex.man.net.error.ErrorInfo;
import me.garrevex.man.net.error.ErrorObserver;

public class SubmitPresenter extends BasePresenter<InterviewSubjectContract.Model, InterviewSubjectContract.View2> {

    public SubmitPresenter(InterviewSubjectContract.Model model, InterviewSubjectContract.View2 rootView) {
        super(model, rootView);
    }

    /**
     * For example, answerVoice values of -2 and 0 are both sent as 1, while 3 is sent unchanged.
     * All other arguments go to model.getInterviewSubjects exactly as given.
     */
    public void submit(int subjectId, int pageNumber, int epId, int answerCount, String answerContent, int answerVideo, int answerVoice, int subType){
        if(answerVoice <= 0){ // values below 1 are sent as 1
            answerVoice = 1;
        }
        // The second subscribeOn keeps showLoading on the main thread, and the first runs the
        // request on io. doFinally hides progress after success, error or dispose.
        addDispose(model
                .getInterviewSubjects(subjectId, pageNumber, epId, answerCount, answerContent, answerVideo, answerVoice, subType)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> getView().showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(getView()::hideLoading)
                .compose(BaseBeanTransformer.transformer(getView()))
                .subscribeWith(new ErrorObserver(new SimpleApiErrorListener() {

                    @Override
                    public void handlerNetError(ErrorInfo errorInfo) {
                        getView().showKeywordError("提交失败，请重试");
                    }
                }) {

                    @Override
                    public void onNext(Object o) {
                        handleResult((BaseBean<InterviewSubject>) o);
                    }

                    // When the response or its payload is null, the defaults of 0 for needCorr and
                    // 1 for payStatus are passed on. This way each emitted item still reaches
                    // showPageResult.
                    public void handleResult(BaseBean<InterviewSubject> data){
                        int needCorr = 0;
                        int payStatus = 1;
                        if(data != null && data.getData() != null){
                            needCorr = data.getData().getNeedCorr();
                            payStatus = data.getData().getPayStatus();
                        }
                        getView().showPageResult(needCorr, payStatus);
                    }
                }));
    }

}
