/*
 * Loads pages of Analysis items from the model and passes them to the view. Each of the three
 * public methods starts from a different model call: a keyword, an id or a type id. Each then
 * builds the same RxJava chain. The request is subscribed on the io scheduler, and an optional
 * spinner is shown and hidden on the main thread. Results are delivered on the main thread as a
 * PagingBean, and network errors are turned into a showError message. Each resulting Disposable is
 * handed to addDisposable from BasePresenter.
 */
package com.solbedor.shenluntiku.module.common.mvp.presenter;

import com.solbedor.shenluntiku.module.common.mvp.contract.AnalysisContract;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.Analysis;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.PagingBean;
import com.solbedor.shenluntiku.module.common.mvp.model.error.SimpleApiErrorListener;
import com.solbedor.shenluntiku.util.BaseBeanTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import me.garrevex.man.mvp.BasePresenter;
import me.garrevex.man.net.error.ErrorInfo;
import me.garrevex.man.net.error.ErrorObserver;

import java.util.List;

public class AnalysisPresenter2 extends BasePresenter<AnalysisContract.Model, AnalysisContract.View2> {
    public AnalysisPresenter2(AnalysisContract.Model model, AnalysisContract.View2 view) {
        super(model, view);
    }

    /**
     * 加载解析列表
     *
     * @param showLoading 是否需要显示加载Progress
     */
    public void loadAnalysis(boolean showLoading, String keyword) {
        // The two subscribeOn calls split the work. The one nearest the source takes effect for
        // the model request, so that request runs on io. The later mainThread call decides where
        // doOnSubscribe runs, so showLoading is called on the main thread before the request
        // starts.
        Disposable d = model.loadAnalysisList(keyword)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (showLoading) {
                        getView().showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    if (showLoading) {
                        getView().hideLoading();
                    }

                })
                .compose(BaseBeanTransformer.transform(getView()))
                .subscribeWith(new ErrorObserver(new SimpleApiErrorListener() {
                    // Only the network-error hook is overridden, so a network failure reaches the
                    // view as the ErrorInfo message through showError.
                    @Override
                    public void handlerNetError(ErrorInfo info) {
                        getView().showError(info.getMessage());
                    }
                }) {
                    // After compose the items are typed as Object, so each one is cast. Anything
                    // that is not a PagingBean makes the cast throw ClassCastException.
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull Object o) {
                        PagingBean<List<Analysis>> pagingBean = (PagingBean<List<Analysis>>) o;
                        handleAnalysis(pagingBean);
                    }

                    // The flag that decided the spinner is passed on with the page. For example,
                    // loadAnalysis(false, "x") shows no spinner and ends in showAnalysis(false,
                    // page).
                    public void handleAnalysis(@io.reactivex.annotations.NonNull PagingBean<List<Analysis>> o) {
                        getView().showAnalysis(showLoading, o);
                    }


                });
        addDisposable(d);
    }


    /**
     * 加载解析列表
     *
     * @param showLoading 是否需要显示加载Progress
     */
    public void loadAnalysisMore(boolean showLoading, String id) {
        // Same chain as loadAnalysis, but the page comes from loadAnalysisDetail(id). It reaches
        // the view through the same showAnalysis call, whose only extra argument is the
        // showLoading flag.
        Disposable d = model.loadAnalysisDetail(id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (showLoading) {
                        getView().showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    if (showLoading) {
                        getView().hideLoading();
                    }

                })
                .compose(BaseBeanTransformer.transform(getView()))
                .subscribeWith(new ErrorObserver(new SimpleApiErrorListener() {
                    @Override
                    public void handlerNetError(ErrorInfo info) {
                        getView().showError(info.getMessage());
                    }
                }) {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull Object o) {
                        // Same cast precondition as in loadAnalysis: loadAnalysisDetail must
                        // produce PagingBean items after the transformer.
                        PagingBean<List<Analysis>> pagingBean = (PagingBean<List<Analysis>>) o;
                        handleAnalysis(pagingBean);
                    }

                    public void handleAnalysis(@io.reactivex.annotations.NonNull PagingBean<List<Analysis>> o) {
                        getView().showAnalysis(showLoading, o);
                    }


                });
        addDisposable(d);
    }


    /**
     * 加载解析列表
     *
     * @param showLoading 是否需要显示加载Progress
     */
    public void searchAnalysis(boolean showLoading, String typeId) {
        // Same chain as the other two methods apart from the source, loadAnalysisByType(typeId). A
        // change to spinner, threading or error handling has to be made in all three methods to
        // keep them behaving alike.
        Disposable d = model.loadAnalysisByType(typeId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (showLoading) {
                        getView().showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    if (showLoading) {
                        getView().hideLoading();
                    }

                })
                .compose(BaseBeanTransformer.transform(getView()))
                .subscribeWith(new ErrorObserver(new SimpleApiErrorListener() {
                    @Override
                    public void handlerNetError(ErrorInfo info) {
                        getView().showError(info.getMessage());
                    }
                }) {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull Object o) {
                        PagingBean<List<Analysis>> pagingBean = (PagingBean<List<Analysis>>) o;
                        handleAnalysis(pagingBean);
                    }

                    public void handleAnalysis(@io.reactivex.annotations.NonNull PagingBean<List<Analysis>> o) {
                        getView().showAnalysis(showLoading, o);
                    }


                });
        addDisposable(d);
    }
}
