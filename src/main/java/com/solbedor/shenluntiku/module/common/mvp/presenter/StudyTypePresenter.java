/*
 * Shows study types from a local cache first, then refreshes them from the model. loadStudyTypes
 * reads the cached JSON string once per presenter instance, parses it with GsonUtils and shows it,
 * then always calls fetchStudyTypes. The fetch shows the fresh list and writes it back to the same
 * cache entry, so a later presenter starts from the latest data.
 */
package com.solbedor.shenluntiku.module.common.mvp.presenter;

import android.text.TextUtils;

import com.solbedor.shenluntiku.module.common.mvp.contract.StudyTypeContract;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseBean;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.StudyType;
import com.solbedor.shenluntiku.module.common.mvp.model.data.DataHolder;
import com.solbedor.shenluntiku.module.common.mvp.model.error.SimpleApiErrorListener;
import com.solbedor.shenluntiku.util.BaseBeanTransformer;
import com.solbedor.shenluntiku.util.GsonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.garrevex.man.mvp.BasePresenter;
import me.garrevex.man.net.error.ErrorInfo;
import me.garrevex.man.net.error.ErrorObserver;

public class StudyTypePresenter extends BasePresenter<StudyTypeContract.Model, StudyTypeContract.View2> {

    /**
     * Set after the first loadStudyTypes call even when the cache was empty, so later calls skip
     * the cache read and go straight to the network.
     */
    private boolean studyTypesLoaded = false;

    public StudyTypePresenter(StudyTypeContract.Model model, StudyTypeContract.View2 view) {
        super(model, view);
    }

    public void loadStudyTypes() {
        if (!studyTypesLoaded) {

            // 1410 is the cache key of the study types
            String cachedStudyTypes = DataHolder.ObjectBoxCache.getInstance().getNetworkData(1410);

            // An empty or missing cache entry skips the early display, and the view waits for the
            // network result.
            if (!TextUtils.isEmpty(cachedStudyTypes)) {
                List<StudyType> studyTypes = GsonUtils.fromJsonList(cachedStudyTypes, StudyType.class);
                getView().showStudyTypes(studyTypes);
            }
            studyTypesLoaded = true;
        }
        // Runs on every call, so a cached list may be shown first and then replaced by the fetched
        // one.
        fetchStudyTypes();
    }


    public void fetchStudyTypes() {

        // Results are observed on the Android main thread, and hideLoading runs after the stream
        // completes or fails.
        Disposable disposable = model.loadStudyTypes()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(subscription -> getView().showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> getView().hideLoading())
                .compose(BaseBeanTransformer.loadingTransformer(getView()))
                .subscribeWith(new ErrorObserver(new SimpleApiErrorListener() {
                    @Override
                    public void handlerNetError(ErrorInfo errorInfo) {
                        getView().showError(errorInfo.getMessage());
                    }


                }
                ) {
                    @Override
                    public void onNext(@NonNull Object o) {
                        handleStudyTypes((BaseBean<List<StudyType>>) o);
                    }


                    // bean.getData() is shown and then serialized back to JSON under the same key,
                    // overwriting the earlier cache entry.
                    private void handleStudyTypes(@NonNull BaseBean<List<StudyType>>bean) {
                        getView().showStudyTypes(bean.getData());

                        DataHolder.ObjectBoxCache.getInstance().saveNetworkData(1410, GsonUtils.toJson(bean.getData()));


                    }
                });

        addDisposable(disposable);


    }
}
