/*
 * Loads several pick lists and keeps the last good result of each in a field: exam types, a
 * district listing via loadCity, a district by id via loadDistrict, units for a location, and
 * posts for a unit. Each loader either replays its held value to the view or fetches from the
 * model through BaseBeanTransformer.transformWithLoading, storing the result before showing it.
 * The boolean type argument forces a fetch when true; exam types have no such flag and are fetched
 * only while their list is empty. Each subscription is registered with addDisposable, and failures
 * surface through showError or a toast.
 */
package com.solbedor.shenluntiku.module.common.mvp.presenter;

import android.text.TextUtils;

import com.solbedor.shenluntiku.module.common.mvp.contract.PostContract;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.DistrictWrap;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.ExamType;
import com.solbedor.shenluntiku.module.common.mvp.model.error.SimpleApiErrorListener;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.PostInfo;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.UnitInfo;
import com.solbedor.shenluntiku.util.BaseBeanTransformer;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import me.garrevex.man.mvp.BasePresenter;
import me.garrevex.man.net.error.ErrorInfo;
import me.garrevex.man.net.error.ErrorObserver;
import me.garrevex.man.util.ToastUtils;

public class ExamInfoPresenter extends BasePresenter<PostContract.Model, PostContract.View2> {
    /**
     * Cached exam types; an empty list is the only condition loadExamTypes checks before fetching.
     */
    private List<ExamType> examTypes=new ArrayList<>();

    /**
     * Last result of model.loadDistrictById; it stays null until a non-null reply arrives, and
     * loadDistrict replays it only once set.
     */
    private DistrictWrap cachedDistrict;
    /**
     * Last result of loadCity's model.loadDistrict call, reused when type is false; a null reply
     * leaves the old value in place.
     */
    private DistrictWrap cachedCity=null;
    /**
     * units and posts are cleared and refilled only on a non-empty reply, so an empty reply keeps
     * the previous lists.
     */
    private List<UnitInfo> units=new ArrayList<>();
    private List<PostInfo> posts=new ArrayList<>();


    public ExamInfoPresenter(PostContract.Model model, PostContract.View2 view) {
        super(model, view);
    }

    /**
     * While the cache is empty this fetches with a loading wrapper and sends every error message
     * to showError. Otherwise the held list is shown at once with no request.
     */
    public void loadExamTypes(){
        if (examTypes.size()==0){
            Disposable disposable=BaseBeanTransformer.transformWithLoading(model.loadExamTypes(),getView())
                    .subscribeWith(new ErrorObserver(new SimpleApiErrorListener(){
                        @Override
                        public boolean handlerAll(ErrorInfo errorInfo) {
                            getView().showError(errorInfo.getMessage());
                            return true;
                        }
                    }){
                        @Override
                        public void onNext(Object o) {
                            handleExamTypes((List<ExamType>) o);
                        }

                        private void handleExamTypes(List<ExamType> examTypess) {
                            // clear then addAll refills the same list object in place, so a list
                            // already handed to the view is the one that changes.
                            examTypes.clear();
                            examTypes.addAll(examTypess);
                            // An empty reply shows nothing and leaves the list empty, so the next
                            // call fetches again.
                            if (examTypes.size()!=0) {
                                getView().showExamTypes(examTypes);
                            }

                        }
                    });
            addDisposable(disposable);
        }else {
            getView().showExamTypes(examTypes);
        }


    }

    /**
     * With type false and a cached value this replays cachedCity; with type true, or before the
     * first successful load, it requests model.loadDistrict(id). Example: loadCity(false, 5) after
     * loadCity(true, 3) shows the id-3 result without asking for id 5.
     */
    public void loadCity(boolean type,long id){
        if (!type&&cachedCity!=null){
            getView().showDistrict(cachedCity);
        }else {
            Disposable disposable=BaseBeanTransformer.transformWithLoading(model.loadDistrict(id),getView())
                    .subscribeWith(new ErrorObserver(new SimpleApiErrorListener(){
                        @Override
                        public boolean handlerAll(ErrorInfo errorInfo) {
                            getView().showError(errorInfo.getMessage());
                            return true;
                        }
                    }){
                        @Override
                        public void onNext(Object o) {
                            handleCity((DistrictWrap) o);
                        }

                        private void handleCity(DistrictWrap districtWrap) {
                            // A null reply is ignored, so the view is not updated and the cache
                            // keeps its earlier value.
                            if (districtWrap!=null){
                                cachedCity=districtWrap;
                                getView().showDistrict(cachedCity);
                            }
                        }
                    });

            addDisposable(disposable);
        }

    }

    /**
     * Same cache rule as loadCity, but it uses cachedDistrict, model.loadDistrictById and
     * showDistrictById; the two caches are independent.
     */
    public void loadDistrict(boolean type,long id){
        if (!type&&cachedDistrict!=null){
            getView().showDistrictById(cachedDistrict);
        }else {
            Disposable disposable=BaseBeanTransformer.transformWithLoading(model.loadDistrictById(id),getView())
                    .subscribeWith(new ErrorObserver(new SimpleApiErrorListener(){
                        @Override
                        public boolean handlerAll(ErrorInfo errorInfo) {
                            getView().showError(errorInfo.getMessage());
                            return true;
                        }
                    }){
                        @Override
                        public void onNext(Object o) {
                            handleDistrict((DistrictWrap) o);
                        }

                        private void handleDistrict(DistrictWrap districtWrap) {
                            if (districtWrap!=null){
                                cachedDistrict=districtWrap;
                                getView().showDistrictById(cachedDistrict);
                            }
                        }
                    });

            addDisposable(disposable);
        }

    }

    /**
     * All four ids go to model.loadUnits together. units starts as an empty list and is only
     * cleared or refilled, so it is never null. With type false the held list is therefore shown
     * straight away, even when nothing has been loaded yet.
     */
    public void loadUnits(boolean type,long districtId ,long cityId ,long provinceId,long regionId ){
        if (!type&&units!=null){
            getView().showUnits(units);
        }else {
            Disposable disposable=BaseBeanTransformer.transformWithLoading(model.loadUnits(districtId,cityId,provinceId,regionId),getView())
                    .subscribeWith(new ErrorObserver(new SimpleApiErrorListener(){
                        @Override
                        public boolean handlerAll(ErrorInfo errorInfo) {
                            // A non-empty error message becomes a toast; only an empty or null
                            // message reaches the view's showError.
                            if (!TextUtils.isEmpty(errorInfo.getMessage()))
                                ToastUtils.showToast(errorInfo.getMessage());
                            else
                                getView().showError(errorInfo.getMessage());
                            return true;
                        }
                    }){
                        @Override
                        public void onNext(Object o) {
                            handleUnits((List<UnitInfo>) o);
                        }

                        private void handleUnits(List<UnitInfo> data) {
                            // Null or empty data returns early, so showUnits is not called and the
                            // previous list is kept.
                            if (data==null)return;
                            if (data.size()==0)
                                return;
                            units.clear();
                            units.addAll(data);

                            getView().showUnits(units);

                        }
                    });

            addDisposable(disposable);
        }

    }

    /**
     * Unlike loadUnits, the cache is used only when posts is non-empty, so type false still
     * fetches until a non-empty list has arrived. Errors follow the same toast-or-showError rule
     * as loadUnits.
     */
    public void loadPosts(boolean type,int unitCode){
        if (!type&&posts.size()!=0){
            getView().showPosts(posts);
        }else {
            Disposable disposable= BaseBeanTransformer.transformWithLoading(model.loadPosts(unitCode),getView())
                    .subscribeWith(new ErrorObserver(new SimpleApiErrorListener(){
                        @Override
                        public boolean handlerAll(ErrorInfo errorInfo) {
                            if (!TextUtils.isEmpty(errorInfo.getMessage()))
                                ToastUtils.showToast(errorInfo.getMessage());
                            else
                                getView().showError(errorInfo.getMessage());
                            return true;
                        }
                    }){
                        @Override
                        public void onNext(Object o) {
                            handlePosts((List<PostInfo>) o);
                        }

                        // Null or empty replies leave posts and the view unchanged.
                        private void handlePosts(List<PostInfo> data) {
                            if (data==null)return;
                            if (data.size()==0)
                                return;
                            posts.clear();
                            posts.addAll(data);

                            getView().showPosts(posts);
                        }
                    });
            addDisposable(disposable);

        }

    }
}
