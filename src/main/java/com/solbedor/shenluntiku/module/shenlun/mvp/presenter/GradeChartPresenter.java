/*
 * Loads subject types and per-grade chart data for the view, with two levels of caching. Subject
 * types are stored as JSON in the ObjectBox cache under key 1200, so a cold start can show them
 * before the network responds. Grade charts are kept in memory in gradeChartCache, keyed by grade
 * id. The refreshing flag chosen in loadSubjectTypes controls the request's progress UI. It also
 * decides whether a successful response clears the chart map, which makes charts refetch after a
 * refresh.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.presenter;

import android.text.TextUtils;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.GradeChartData;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.SubjectType;
import com.solbedor.shenluntiku.module.common.mvp.model.data.DataHolder;
import com.solbedor.shenluntiku.module.common.mvp.model.error.SimpleApiErrorListener;
import com.solbedor.shenluntiku.module.shenlun.mvp.contract.GradeChartContract;
import com.solbedor.shenluntiku.util.BaseBeanTransformer;
import com.solbedor.shenluntiku.util.GsonUtils;

import io.reactivex.annotations.NonNull;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.garrevex.man.mvp.BasePresenter;
import me.garrevex.man.net.error.ErrorInfo;
import me.garrevex.man.net.error.ErrorObserver;

public class GradeChartPresenter extends BasePresenter<GradeChartContract.Model, GradeChartContract.View2> {
    /**
     * Created lazily by loadGradeChart and emptied by clearCache. Only successful chart responses
     * are stored, so a grade that returned 204 or failed is requested again on the next call.
     */
    Map<Integer, GradeChartData> gradeChartCache;

    public GradeChartPresenter(GradeChartContract.Model model, GradeChartContract.View2 rootView) {
        super(model, rootView);
    }


    /**
     * With useCache true, the stored list is not read and the request runs as a refresh. With
     * useCache false and a stored list, the flag flips to true. For example, a cold start that
     * finds cached types shows them at once, and the request then ends with finishRefresh rather
     * than showLoading and hideLoading.
     */
    public void loadSubjectTypes(boolean useCache){
        if(!useCache){
            // show the cached subject types first, the request below then refreshes them
            String networkData = DataHolder.ObjectBoxCache.getInstance().getNetworkData(1200);
            if(!TextUtils.isEmpty(networkData)){
                getView().refreshData();
                useCache=true;
                List<SubjectType> typeList= GsonUtils.fromJsonList(networkData,SubjectType.class);
                getView().showSubjectTypes(typeList);
            }
        }
        requestSubjectTypes(useCache);
    }

    /**
     * refreshing picks the progress UI: with it, no showLoading at the start and finishRefresh
     * instead of hideLoading at the end. Only network errors are reported to the view here.
     */
    private void requestSubjectTypes(boolean refreshing){
        addDispose(BaseBeanTransformer.transformWithProgress(model
                .getSubjectTypes(), disposable -> {
                    if(!refreshing){
                        getView().showLoading();
                    }
                }, () -> {
                    if(refreshing){
                        getView().finishRefresh();
                    }else {
                        getView().hideLoading();
                    }
                },getView()).subscribeWith(new ErrorObserver(new SimpleApiErrorListener(){
                    @Override
                    public void handlerNetError(ErrorInfo errorInfo) {
                        getView().showError(errorInfo.getMessage());
                    }
                }){
                    @Override
                    public void onNext(@NonNull Object o) {
                        handleSubjectTypes((List<SubjectType>) o);
                    }

                    public void handleSubjectTypes(@NonNull List<SubjectType> subjectTypes){
                        // A refresh clears the in-memory charts only once new types arrive, so a
                        // failed refresh keeps the old charts.
                        if(refreshing){
                            clearCache();
                        }
                        // The new list replaces the stored JSON before it is shown, so the next
                        // cold start reads the latest types.
                        DataHolder.ObjectBoxCache.getInstance().saveNetworkData(1200,GsonUtils.toJson(subjectTypes));
                        getView().showSubjectTypes(subjectTypes);
                    }
                }));
    }

    /**
     * Answers from gradeChartCache without a request when it already holds gradeId. Otherwise it
     * loads through the loading transformer, shows an empty chart on HTTP 204, and shows the
     * message on network errors.
     */
    public void loadGradeChart(int gradeId){
        if(gradeChartCache==null){
            gradeChartCache=new HashMap<>();
        }
        if(gradeChartCache.containsKey(gradeId)){
            getView().showGradeChart(gradeChartCache.get(gradeId));
        }else {
            addDispose(BaseBeanTransformer.transformWithLoading(model
                    .getGradeChart(gradeId), getView()).subscribeWith(new ErrorObserver(new SimpleApiErrorListener() {
                        @Override
                        public void handlerHttp204(ErrorInfo errorInfo) {
                            getView().showEmptyChart();

                        }

                        @Override
                        public void handlerNetError(ErrorInfo errorInfo) {
                            getView().showError(errorInfo.getMessage());
                        }
                    }){

                        @Override
                        public void onNext(@NonNull Object o) {
                            handleGradeChart((GradeChartData) o);

                        }

                        public void handleGradeChart(@NonNull GradeChartData chartData){
                            gradeChartCache.put(gradeId,chartData);
                            getView().showGradeChart(chartData);
                        }
                    }));
        }

    }

    /**
     * Runs a refresh-style subject type request that skips the stored copy.
     */
    public void refresh(){
        loadSubjectTypes(true);
    }

    /**
     * Does nothing when no chart has ever been requested, since the map is then still null.
     */
    public void clearCache(){
        if(gradeChartCache!=null){
            gradeChartCache.clear();
        }
    }


}
