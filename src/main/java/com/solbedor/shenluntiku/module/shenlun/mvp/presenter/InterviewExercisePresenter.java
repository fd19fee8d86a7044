/*
 * Loads one interview exercise detail and keeps it as state for later calls. After loadExercise
 * succeeds, getExerciseId reads the exercise's id, and updateSubject writes a changed subject into
 * the detail's list in place. Both read exerciseDetail, which stays null until the first
 * successful load, so they must only be called after it.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.presenter;

import com.solbedor.shenluntiku.module.common.mvp.model.error.SimpleApiErrorListener;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.bean.InterviewExercisesDetail;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.bean.InterviewSubject;
import com.solbedor.shenluntiku.module.shenlun.mvp.contract.InterviewExercisesContract;
import com.solbedor.shenluntiku.util.BaseBeanTransformer;

import me.garrevex.man.mvp.BasePresenter;
import me.garrevex.man.net.error.ErrorInfo;
import me.garrevex.man.net.error.ErrorObserver;

public class InterviewExercisePresenter extends BasePresenter<InterviewExercisesContract.Model, InterviewExercisesContract.View2> {
    /**
     * Replaced on each successful load and null before the first one.
     */
    private InterviewExercisesDetail exerciseDetail;

    public InterviewExercisePresenter(InterviewExercisesContract.Model model, InterviewExercisesContract.View2 rootView) {
        super(model, rootView);
    }

    public void loadExercise(int id, int typeId){
        // Only network errors are reported, through showError with the error's message.
        addDispose(BaseBeanTransformer.transformWithLoading(model
                .getInterviewExercisesDetail(id, typeId), getView())
                .subscribeWith(new ErrorObserver(new SimpleApiErrorListener() {


                    @Override
                    public void handlerNetError(ErrorInfo errorInfo) {
                        getView().showError(errorInfo.getMessage());
                    }
                }) {

                    @Override
                    public void onNext(Object o) {
                        handleDetail((InterviewExercisesDetail) o);
                    }

                    public void handleDetail(InterviewExercisesDetail data){
                        exerciseDetail = data;
                        getView().showInterviewExercisesDetail(data);
                    }
                }));
    }

    public int getExerciseId(){
        return exerciseDetail.getEpId();
    }


    /**
     * Positions at or beyond the list size are ignored. With 3 entries, position 2 updates the
     * last entry and position 3 changes nothing.
     */
    public void updateSubject(InterviewSubject interviewSubject, int position){
        if(position < exerciseDetail.getList().size()){
            exerciseDetail.getList().get(position).setSomeData(interviewSubject);
        }
    }
}
