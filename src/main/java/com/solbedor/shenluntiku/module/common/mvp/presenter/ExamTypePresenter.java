/*
 * Loads the exam-type list and keeps it in two places: as JSON under cache key 1 in
 * ObjectBoxCache, and as a parsed list in cachedExamTypes. With a cache entry and a view attached,
 * loadExamTypes shows the in-memory list, or parses the stored JSON once. Otherwise it sends the
 * local version to the model. For a newer response, it saves the list back as JSON and updates the
 * view and the in-memory list.
 */
package com.solbedor.shenluntiku.module.common.mvp.presenter;

import com.solbedor.shenluntiku.module.common.mvp.contract.ExamTypeListContract;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseData;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.BoxBaseData;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.ExamType;
import com.solbedor.shenluntiku.module.common.mvp.model.data.b.ObjectBoxCache;
import com.solbedor.shenluntiku.module.common.mvp.model.error.SimpleApiErrorListener;
import com.solbedor.shenluntiku.util.BaseBeanTransformer;
import com.solbedor.shenluntiku.util.GsonUtils;

import io.reactivex.Observable;

import me.garrevex.man.mvp.BasePresenter;
import me.garrevex.man.net.error.ErrorInfo;
import me.garrevex.man.net.error.ErrorObserver;

import java.util.List;

public class ExamTypePresenter extends BasePresenter<ExamTypeListContract.Model, ExamTypeListContract.View2> {

    /**
     * Parsed copy of the exam types. It stays null until the stored JSON is parsed or a server
     * response arrives while a view is attached.
     */
    List<ExamType> cachedExamTypes;

    public ExamTypePresenter(ExamTypeListContract.Model baseModel, ExamTypeListContract.View2 baseView) {
        super(baseModel, baseView);
    }


    public void loadExamTypes() {
        int localVersion = 0;
        BoxBaseData baseData = ObjectBoxCache.getInstance().getBaseData(1);
        if (baseData != null) {
            if (getView() != null) {
                // The cached JSON is parsed only once and kept in memory afterwards
                if (cachedExamTypes != null) {
                    getView().showExamTypeList(cachedExamTypes);
                } else {
                    // No scheduler is applied, so parsing and showing happen synchronously, before
                    // the return below.
                    Observable.just(baseData.getData())
                            .map(json -> GsonUtils.fromJsonList(json, ExamType.class))
                            .subscribe(examInfos -> {
                                cachedExamTypes = examInfos;
                                getView().showExamTypeList(cachedExamTypes);
                            });
                }
                return;
            }
            localVersion = baseData.getVersion();
        }
        int finalLocalVersion = localVersion;
        BaseBeanTransformer.transformWithLoading(model.loadExamTypes(localVersion), getView())
                .subscribeWith(new ErrorObserver<BaseData<List<ExamType>>>(new SimpleApiErrorListener() {

                    @Override
                    public boolean handlerAll(ErrorInfo errorInfo) {
                        // Returns true except on a load with no cache entry and a view attached.
                        return ExamTypePresenter.this.getView() == null || baseData != null;
                    }
                }) {

                    @Override
                    public void onNext(BaseData<List<ExamType>> examInfoBaseData) {
                        // For example, with local version 4, a server version 6 with a non-null
                        // list is saved as JSON under key 1 with version 6. The in-memory list is
                        // replaced only when a view is attached.
                        if (examInfoBaseData != null && examInfoBaseData.getVersion() > finalLocalVersion && examInfoBaseData.getTotal() != null) {
                            ObjectBoxCache.getInstance().saveBaseData(1, examInfoBaseData.getVersion(), GsonUtils.toJson(examInfoBaseData.getTotal()));
                            if (ExamTypePresenter.this.getView() != null) {
                                cachedExamTypes = examInfoBaseData.getTotal();
                                ExamTypePresenter.this.getView().showExamTypeList(examInfoBaseData.getTotal());
                            }
                        }

                    }
                });
    }


}
