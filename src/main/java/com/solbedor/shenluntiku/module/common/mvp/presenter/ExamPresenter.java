/*
 * Keeps exam types, and the positions under them, in ObjectBoxCache and refreshes them from the
 * server by version number. loadExamAndPost checks the cache entry under key 2. With a view
 * attached, it shows the stored exam types and stops. Otherwise it sends the local version to the
 * model and caches a newer response through cacheExamAndPost. getExamTypes and getPositions read
 * the store synchronously.
 */
package com.solbedor.shenluntiku.module.common.mvp.presenter;

import com.solbedor.shenluntiku.module.common.mvp.contract.ExamAndPostContract;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseData;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.BoxBaseData;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.ExamAndPost;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.ExamType;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.PositionInfo;
import com.solbedor.shenluntiku.module.common.mvp.model.data.b.ObjectBoxCache;
import com.solbedor.shenluntiku.module.common.mvp.model.error.SimpleApiErrorListener;
import com.solbedor.shenluntiku.util.BaseBeanTransformer;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import me.garrevex.man.mvp.BasePresenter;
import me.garrevex.man.net.error.ErrorInfo;
import me.garrevex.man.net.error.ErrorObserver;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class ExamPresenter extends BasePresenter<ExamAndPostContract.Model, ExamAndPostContract.View2> {

    public ExamPresenter(ExamAndPostContract.Model baseModel, ExamAndPostContract.View2 baseView) {
        super(baseModel, baseView);
    }


    public void loadExamAndPost() {
        // Remains 0 when there is no cache entry, and that 0 goes to the model as the local
        // version.
        int localVersion = 0;
        BoxBaseData baseData = ObjectBoxCache.getInstance().getBaseData(2);
        if (baseData != null) {
            // Cached exam types are shown directly while a view is attached; otherwise only a newer version is fetched
            if (getView() != null) {
                getView().showExamTypes(getExamTypes());
                return;
            }
            localVersion = baseData.getVersion();
        }
        int finalLocalVersion = localVersion;
        BaseBeanTransformer.transformWithLoading(model.loadExamAndPost(localVersion), getView())
                .subscribeWith(new ErrorObserver<BaseData<ExamAndPost>>(new SimpleApiErrorListener() {
                    @Override
                    public boolean handlerAll(ErrorInfo errorInfo) {
                        // baseData can be non-null here only when no view was attached at call
                        // time. So true is returned in every case except a load with no cache
                        // entry and a view attached.
                        return ExamPresenter.this.getView() == null || baseData != null;
                    }
                }) {

                    @Override
                    public void onNext(BaseData<ExamAndPost> examInfoBaseData) {
                        // The response needs a non-null body, a newer version and a non-null
                        // total. For example, with local version 0, any server version above 0
                        // passes.
                        if (examInfoBaseData != null && examInfoBaseData.getVersion() > finalLocalVersion && examInfoBaseData.getTotal() != null) {
                            cacheExamAndPost(examInfoBaseData);
                            if (ExamPresenter.this.getView() != null) {
                                // The exam types reach the view 600 ms later on the main thread.
                                // getView() is checked again first, because the view may be gone
                                // by then.
                                Observable.timer(600L, TimeUnit.MILLISECONDS)
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(aLong -> {
                                            if (ExamPresenter.this.getView() != null) {
                                                ExamPresenter.this.getView().showExamTypes(examInfoBaseData.getTotal().getExamType());
                                            }
                                        });
                            }
                        }

                    }
                });
    }

    /**
     * The exam types and the getOccu() list are saved together under the response's version.
     */
    private void cacheExamAndPost(BaseData<ExamAndPost> data) {
        ObjectBoxCache.getInstance().saveExamTypes(data.getVersion(), data.getTotal().getExamType(), data.getTotal().getOccu());

    }

    /**
     * Positions are read from the store, filtered by exam type id.
     */
    public List<PositionInfo> getPositions(long examTypeId) {
        return ObjectBoxCache.getInstance().getPositions(examTypeId);
    }

    public List<ExamType> getExamTypes() {
        return ObjectBoxCache.getInstance().getExamTypes();
    }
}
