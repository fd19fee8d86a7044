/*
 * Drives the interview question-bank screens by running three network requests and passing their
 * results to the view. Each request is subscribed on the io scheduler, its start and end callbacks
 * run on the main thread, the result goes through the shared loading transformer, and an
 * ErrorObserver decides how failures are shown. Each subscription is registered with addDisposable
 * so the base presenter can dispose of it. loadBankOptions fills the filter tags, loadBanks fills
 * the bank list, and loadExerciseIds resolves the ids that the subject page needs before the view
 * opens it.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.factory;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseBean;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.PagingBean;
import com.solbedor.shenluntiku.module.common.mvp.model.error.SimpleApiErrorListener;
import com.solbedor.shenluntiku.module.mianshi.mvp.contract.interview.InterviewBankContract;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.bean.BankOption;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.bean.InterviewBank;
import com.solbedor.shenluntiku.util.BaseBeanTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.garrevex.man.mvp.BasePresenter;
import me.garrevex.man.net.error.ErrorInfo;
import me.garrevex.man.net.error.ErrorObserver;
import me.garrevex.man.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class InterviewBankPresenter extends BasePresenter<InterviewBankContract.Model, InterviewBankContract.View2> {


    private boolean showLoading = false;

    public InterviewBankPresenter(InterviewBankContract.Model model, InterviewBankContract.View2 view) {
        super(model, view);
    }


    /**
     * Asks the model to update the status of bankId, then reads the two ids the server returns and
     * opens the subject page with them together with the same bankId.
     */
    public void loadExerciseIds(int bankId) {

        // The first subscribeOn(io) sets where the request runs; the later subscribeOn(mainThread)
        // makes the doOnSubscribe view call run on the main thread, and observeOn(mainThread)
        // delivers results and doAfterTerminate there.
        this.addDisposable(model.updateBankStatus(bankId)

                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> getView().showBankOptions())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> getView().onRequestComplete())
                .compose(BaseBeanTransformer.<BaseBean<Object>>loadingTransformer(getView()))
                .subscribeWith(new ErrorObserver<BaseBean<Object>>(new SimpleApiErrorListener()) {
                    @Override
                    public void onNext(BaseBean<Object> result) {
                        try {
                            // The payload arrives as an untyped object, so its string form is
                            // parsed as JSON; if that string is not valid JSON, the catch below
                            // reports the failure with a toast.
                            JSONObject object=new JSONObject(result.getData().toString());
                            // optInt returns 0 for a missing or non-numeric key, so a payload of
                            // {"uepId":12} opens the page with uepId 12 and uesId 0 and throws
                            // nothing.
                            int uepId=object.optInt("uepId");
                            int uesId=object.optInt("uesId");

                            getView().showSubjectPage(bankId,uepId,uesId);

                        }catch (JSONException e){
                            e.printStackTrace();
                            ToastUtils.show("Json数据解析失败");
                        }
                    }
                }));


    }

    /**
     * Loads the filter choices for the bank list and shows the year tags and sub-types that are
     * present; a network error is shown as a toast with the error message.
     */
    public void loadBankOptions() {

        this.addDisposable(model.fetchBankOptions()

                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> getView().showBankOptions())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> getView().onRequestComplete())
                .compose(BaseBeanTransformer.<BaseBean<BankOption>>loadingTransformer(getView()))
                .subscribeWith(new ErrorObserver<BaseBean<BankOption>>(new SimpleApiErrorListener() {

        @Override
        public void handlerNetError(ErrorInfo errorInfo) {
                getView().showToast(errorInfo.getMessage());
        }

    }) {

    @Override
    public void onNext(BaseBean<BankOption> result) {
        BankOption bankOption = result.getData();
        // The position view is always reset with null before the tags arrive, even when both lists
        // below are missing.
        getView().showPosition(null);

        // Each list is passed on only when the server sent it, so a missing year or types list
        // leaves that part of the view as it was.
        if (bankOption.getYear() != null) {
            getView().showSelectedTags(bankOption.getYear());
        }
        if (bankOption.getTypes() != null) {
            getView().showSubTypes(bankOption.getTypes());
        }
    }
}));
}

    /**
     * Loads a page of banks for query. isShowLoading separates a first or full load, which shows
     * the loading view and reports errors inside the page, from a quiet refresh or next-page load,
     * which uses toasts or the default handling.
     */
    public void loadBanks(boolean isShowLoading, String query) {
        this.addDisposable(model.fetchInterviewBanks(query)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // Shown only for a full load; doAfterTerminate below hides it only under the
                    // same flag, so the show and hide calls stay paired.
                    if (isShowLoading) {
                        getView().showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    if (isShowLoading) {
                        getView().hideLoading();
                    }
                })
                .compose(BaseBeanTransformer.<PagingBean<List<InterviewBank>>>loadingTransformer(getView()))
                .subscribeWith(new ErrorObserver<PagingBean<List<InterviewBank>>>(new SimpleApiErrorListener() {
                    // HTTP 204 means the list is empty: a full load shows the message in the page,
                    // and other loads fall back to the listener's default handling.
                    @Override
                    public void handlerHttp204(ErrorInfo errorInfo) {
                        if (isShowLoading) {
                            getView().showMessage(errorInfo.getMessage());
                        } else {
                            super.handlerHttp204(errorInfo);
                        }
                    }

                    // A full load shows the server's message as a toast, while other loads show a
                    // fixed retry message.
                    @Override
                    public void handlerHttp5XX(ErrorInfo errorInfo) {
                        if (isShowLoading) {
                            getView().showToast(errorInfo.getMessage());
                        } else {
                            ToastUtils.show("网络请求失败，请重试。");
                        }
                    }
                }) {
                    @Override
                    public void onNext(PagingBean<List<InterviewBank>> result) {
                        // The flag goes along with the page so the view can tell a full load from
                        // an appended or refreshed one.
                        getView().showBanks(isShowLoading, result);
                    }
                }));
    }
}
