/*
 * Loads the list of subject types. A cached copy is shown at once when cache key 1420 holds one,
 * and the list is always refreshed from the network. The network result is sorted and saved to the
 * cache. It is shown only when no cached copy was shown first, so a refreshed list reaches the
 * view on the next loadSubjectTypes call.
 */
package com.solbedor.shenluntiku.module.common.mvp.presenter;

import android.text.TextUtils;

import com.solbedor.shenluntiku.module.common.mvp.contract.SubjectTypeContract;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseBean;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.SubjectType;
import com.solbedor.shenluntiku.module.common.mvp.model.data.b.ObjectBoxCache;
import com.solbedor.shenluntiku.module.common.mvp.model.error.SimpleApiErrorListener;
import com.solbedor.shenluntiku.util.GsonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import me.garrevex.man.mvp.BasePresenter;
import me.garrevex.man.net.error.ErrorInfo;
import me.garrevex.man.net.error.ErrorObserver;

import java.util.Collections;
import java.util.List;

public class SubjectTypePresenter extends BasePresenter<SubjectTypeContract.Model, SubjectTypeContract.View2> {
    public SubjectTypePresenter(SubjectTypeContract.Model model, SubjectTypeContract.View2 view) {
        super(model, view);
    }


    public void loadSubjectTypes() {
        String networkData = ObjectBoxCache.getInstance().getNetworkData(1420);
        // An empty cache decides two things: nothing is shown now, and the fetch runs with a
        // spinner and shows its result. For example, on a first run the view stays empty until the
        // request completes. With a cached list, the fetch runs quietly.
        boolean needLoadDataFromNet = TextUtils.isEmpty(networkData);
        if (!needLoadDataFromNet) {
            List<SubjectType> subjectTypes = GsonUtils.fromJsonList(networkData, SubjectType.class);
            getView().showSubjectTypes(subjectTypes);
        }
        fetchSubjectTypes(needLoadDataFromNet);

    }

    /**
     * showLoading also means "nothing shown yet". It controls both the spinner and whether the
     * response is displayed.
     */
    private void fetchSubjectTypes(final boolean showLoading) {
        Disposable d = model.loadSubjectTypes()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (showLoading) {
                        getView().showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> getView().hideLoading())
                .subscribeWith(new ErrorObserver(new SimpleApiErrorListener() {
                    @Override
                    public void handlerNetError(ErrorInfo info) {
                        getView().showError(info.getMessage());
                    }
                }) {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull Object o) {
                        // The item is cast to BaseBean, so the model's stream must emit BaseBean
                        // values or the cast throws ClassCastException.
                        BaseBean<List<SubjectType>> listBaseBean = (BaseBean<List<SubjectType>>) o;
                        handleSubjectTypes(listBaseBean);
                    }

                    public void handleSubjectTypes(@io.reactivex.annotations.NonNull BaseBean<List<SubjectType>> o) {
                        // Sorting in place before saving means the cached JSON is already in
                        // SubjectType's natural order. The list later shown from cache therefore
                        // has the same order as a network display.
                        Collections.sort(o.getData());
                        ObjectBoxCache.getInstance().saveNetworkData(1420, GsonUtils.toJson(o.getData()));
                        // With a cached list already on screen, the fresh data only updates the
                        // cache and does not redraw the view.
                        if (showLoading) {
                            getView().showSubjectTypes(o.getData());
                        }

                    }
                });
        addDisposable(d);
    }


}
