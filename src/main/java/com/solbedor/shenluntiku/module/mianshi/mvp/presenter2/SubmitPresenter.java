/*
 * Submits an answer through the model and tells the view which follow-up to show. The request runs
 * on the io scheduler while the view shows loading, and the response's correction and pay fields
 * are passed to showSubjectRange once it arrives.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.presenter2;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseBean;
import com.solbedor.shenluntiku.module.common.mvp.model.error.SimpleApiErrorListener;
import com.solbedor.shenluntiku.module.mianshi.mvp.contract.interviewdetail.InterviewSubjectDetailContract;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.bean.InterviewSubject;
import com.solbedor.shenluntiku.util.BaseBeanTransformer;
import me.garrevex.man.mvp.BasePresenter;
import me.garrevex.man.net.error.ErrorInfo;
import me.garrevex.man.net.error.ErrorObserver;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SubmitPresenter extends BasePresenter<InterviewSubjectDetailContract.Model, InterviewSubjectDetailContract.View2> {
    public SubmitPresenter(InterviewSubjectDetailContract.Model model, InterviewSubjectDetailContract.View2 view) {
        super(model, view);
    }


    public void submit(int subject, int chapter, int section, int subjectType,String answerToken,int needCheck,int type,int instantId){
        // The first subscribeOn moves the fetch itself onto the io scheduler. The later
        // subscribeOn makes subscription happen on the main thread, so doOnSubscribe's showLoading
        // touches the view there. observeOn then delivers results on the main thread.
        Observable<BaseBean<InterviewSubject>> observable = model.fetchSubjects(subject, chapter, section, subjectType,answerToken,needCheck,type,instantId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> getView().showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());

        // doFinally clears loading after success, error or disposal. The subscription is kept
        // through addDisposable, so the base presenter can dispose it.
        addDisposable(observable
                .doFinally(HideLoadingAction.create(getView()))
                .compose(BaseBeanTransformer.viewTransformer(getView()))
                .subscribeWith(new ErrorObserver<BaseBean<InterviewSubject>>(new SimpleApiErrorListener() {
                    @Override
                    public void handlerNetError(ErrorInfo info) {
                        // Network errors show a fixed failure message instead of the server's
                        // text, and showSubjectRange is not called.
                        getView().showMessage("提交失败，请重试");
                    }
                }) {
                    @Override
                    public void onNext(BaseBean<InterviewSubject> subjectBaseBean) {
                        onSubmitResult(subjectBaseBean);
                    }

                    public void onSubmitResult(BaseBean<InterviewSubject> subject) {
                       // Defaults used when the response carries no data
                       int  btType=0;
                       int  btStatus=1;
                        // A null response or null data keeps the defaults, so the view receives
                        // showSubjectRange(0, 1).
                        if(subject!=null&&subject.getData()!=null){
                            btType=subject.getData().getNeedCorr();
                            btStatus=subject.getData().getPayStatus();
                        }
                        getView().showSubjectRange(btType,btStatus);
                    }
                }));

    }


}
