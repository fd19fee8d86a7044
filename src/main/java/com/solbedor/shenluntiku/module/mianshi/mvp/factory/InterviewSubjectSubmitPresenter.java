/*
 * Submits one interview answer and tells the view the correction need and payment status the
 * server returns. The request runs on the io scheduler, the loading view is opened on subscribe
 * and closed in doFinally on the main thread, and any network error is shown as a fixed toast. The
 * subscription is registered with addDisposable.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.factory;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseBean;
import com.solbedor.shenluntiku.module.common.mvp.model.error.SimpleApiErrorListener;
import com.solbedor.shenluntiku.module.mianshi.mvp.contract.interview.InterviewSubjectContract;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.bean.InterviewSubject;
import com.solbedor.shenluntiku.util.BaseBeanTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.garrevex.man.mvp.BasePresenter;
import me.garrevex.man.net.error.ErrorInfo;
import me.garrevex.man.net.error.ErrorObserver;

public class InterviewSubjectSubmitPresenter extends BasePresenter<InterviewSubjectContract.Model, InterviewSubjectContract.View2> {


    public InterviewSubjectSubmitPresenter(InterviewSubjectContract.Model model, InterviewSubjectContract.View2 view) {
        super(model, view);
    }


    /**
     * Passes all ids, the answer content, grade, type and isAgain to the model unchanged; the
     * presenter checks none of them.
     */
    public void submitSubject(int uepId,int uesId,int paperId,int pdId,String content,int grade,int type,int isAgain){

        // The first subscribeOn(io) sets where the request runs; the second moves showLoading onto
        // the main thread.
        addDisposable(model.fetchSubjects(uepId,uesId,paperId,pdId,content,grade,type,isAgain)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> getView().showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(getView()::hideLoading)
                .compose(BaseBeanTransformer.<BaseBean<InterviewSubject>>loadingTransformer(getView()))
                .subscribeWith(new ErrorObserver<BaseBean<InterviewSubject>>(new SimpleApiErrorListener(){
                    @Override
                    public void handlerNetError(ErrorInfo errorInfo) {
                        getView().showToast("提交失败，请重试");
                    }
                }){
                    @Override
                    public void onNext(BaseBean<InterviewSubject> result) {

                        // Defaults used when the response or its data is null: the view then
                        // receives rate 0 and state 1.
                        int state=1;
                        int rate=0;

                        // Example: data with needCorr 1 and payStatus 0 calls showSubjectRange(1,
                        // 0); a null result or null data keeps the defaults.
                        if (result!=null&&result.getData()!=null){
                            rate=result.getData().getNeedCorr();
                            state=result.getData().getPayStatus();
                        }

                        getView().showSubjectRange(rate,state);
                    }
                }));
    }
}
