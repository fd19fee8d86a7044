/*
 * Loads a course's curriculum and decides, per response, whether to show only the course's title
 * and cover or its full lesson list. Each successful response updates the stored progress that
 * getProgress returns. The lesson list is parsed from the detail's JSON content with GsonUtils.
 * The firstLoad flag is shared between calls: it stays true until a response for an opened course
 * arrives, and after that later loads only replace the list. Type-1 lessons from each shown list
 * are written to the ObjectBox network cache.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.presenter;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseBean;
import com.solbedor.shenluntiku.module.common.mvp.model.data.DataHolder;
import com.solbedor.shenluntiku.module.common.mvp.model.error.SimpleApiErrorListener;
import com.solbedor.shenluntiku.module.shenlun.mvp.contract.CurriculumContract;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course.Course;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course.CourseDetail;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course.Curriculum;
import com.solbedor.shenluntiku.util.BaseBeanTransformer;
import com.solbedor.shenluntiku.util.GsonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.garrevex.man.mvp.BasePresenter;
import me.garrevex.man.util.ToastUtils;
import me.garrevex.man.net.error.ErrorInfo;
import me.garrevex.man.net.error.ErrorObserver;

public class CoursePresenter extends BasePresenter<CurriculumContract.Model, CurriculumContract.View2> {

    /**
     * Stays true while responses report a course that is not opened, so every such load takes the
     * title-and-cover path again. It becomes false only after the first opened course's list has
     * been shown.
     */
    private boolean firstLoad = true;
    /**
     * Progress from the latest successful response; 0 until one arrives.
     */
    private int progress = 0;

    public CoursePresenter(CurriculumContract.Model model, CurriculumContract.View2 rootView) {
        super(model, rootView);
    }


    /**
     * Requests the detail for id with a fixed second argument of 1. The view receives title when
     * the request is subscribed, after it terminates, and with each later list. Errors toast the
     * message and call showSaveError with an empty string.
     */
    public void loadCurriculum(int id, String title){

        addDispose(model
                .getCourseDetail(id, 1)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> getView().showError(title))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    getView().showLoadError(title);
                })
                .compose(BaseBeanTransformer.transformer(getView()))
                .subscribeWith(new ErrorObserver(new SimpleApiErrorListener() {
                    @Override
                    public boolean handlerAll(ErrorInfo errorInfo) {
                        ToastUtils.show("" + errorInfo.getMessage());
                        getView().showSaveError("");
                        return true;
                    }
                }) {

                    @Override
                    public void onNext(Object o) {
                        handleCourseDetail((BaseBean<CourseDetail>) o);
                    }

                    public void handleCourseDetail(BaseBean<CourseDetail> data){
                        // Both a null response and JSON-null content take this branch, so no list
                        // parsing is attempted.
                        if(data == null || data.getData().getContent().isJsonNull()){
                            getView().showSaveError( "数据异常，请重试");
                        }else {
                            CourseDetail courseDetail = data.getData();
                            Course course = courseDetail.getInfo();
                            progress = course.getProgress();
                            if(firstLoad){
                                if(course.getIsOpened() == 0){ //没有开课
                                    getView().showCourseInfo(course.getTitle(), course.getCover());
                                }else {
                                    // Reached for any isOpened value other than 0. For example, a
                                    // value of 1 shows the title, cover and list, caches the list,
                                    // and clears firstLoad, so later loads go to the branch below.
                                    List<Curriculum> courseList = GsonUtils.fromJsonList(courseDetail.getContent().getAsJsonArray(), Curriculum.class);
                                    getView().showCurriculum(course.getTitle(), course.getCover(), courseList);
                                    cacheCurriculum(courseList);
                                    firstLoad = false;
                                }
                            }else {
                                // After the first opened load, only the list is replaced, passed
                                // together with the current title.
                                List<Curriculum> courseList = GsonUtils.fromJsonList(courseDetail.getContent().getAsJsonArray(), Curriculum.class);
                                getView().showCurriculumOf(courseList, title);
                                cacheCurriculum(courseList);
                            }
                        }
                    }
                }));
    }

    public int getProgress(){
        return progress;
    }

    /**
     * Every type-1 curriculum's content string is saved under the same key 1700, one call per
     * match. Other types are skipped, and an empty list saves nothing.
     */
    private void cacheCurriculum(List<Curriculum> courseList){
        for(Curriculum curriculum : courseList){
            if(curriculum.getType() == 1){
                DataHolder.ObjectBoxCache.getInstance().saveNetworkData(1700, curriculum.getContent().toString());
            }
        }
    }
}
