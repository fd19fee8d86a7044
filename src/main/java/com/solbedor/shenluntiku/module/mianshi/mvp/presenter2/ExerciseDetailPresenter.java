/*
 * Presents the detail of an interview exercise set. loadDetail asks the model for the set by paper
 * id and type, shows it through the view, and keeps it in a field. updateSubject later patches
 * single entries of that kept list in place, so the two methods share the exerciseDetail state.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.presenter2;

import com.solbedor.shenluntiku.module.common.mvp.model.error.SimpleApiErrorListener;
import com.solbedor.shenluntiku.module.mianshi.mvp.contract.interviewdetail.InterviewDetailContract;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.bean.InterviewExercisesDetail;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.bean.InterviewSubject;
import com.solbedor.shenluntiku.util.BaseBeanTransformer;
import io.reactivex.Observable;
import me.garrevex.man.mvp.BasePresenter;
import me.garrevex.man.net.error.ErrorInfo;
import me.garrevex.man.net.error.ErrorObserver;

public class ExerciseDetailPresenter extends BasePresenter<InterviewDetailContract.Model, InterviewDetailContract.View2> {

    /**
     * Set only when loadDetail delivers a result and null until then, so updateSubject must not
     * run before a load has finished.
     */
    private InterviewExercisesDetail exerciseDetail;


    public ExerciseDetailPresenter(InterviewDetailContract.Model model, InterviewDetailContract.View2 view) {
        super(model, view);
    }


    public void loadDetail(int paperId, int type) {
        // The model call is wrapped together with the view by the shared transformer. The
        // resulting subscription is registered through addDisposable so that the base presenter
        // can dispose it.
        Observable<InterviewExercisesDetail> fetchObservable = BaseBeanTransformer.transformWithLoading(model.fetchExercisesDetail(paperId, type), getView());
        addDisposable(fetchObservable.subscribeWith(new ErrorObserver<InterviewExercisesDetail>(new SimpleApiErrorListener() {
            @Override
            public void handlerNetError(ErrorInfo errorInfo) {
                // A network failure only surfaces as the error's message, and exerciseDetail keeps
                // whatever value it had before.
                getView().showMessage(errorInfo.getMessage());
            }
        }) {
            @Override
            public void onNext(InterviewExercisesDetail interviewExercisesDetail) {
                onDetailLoaded(interviewExercisesDetail);
            }

            public void onDetailLoaded(InterviewExercisesDetail data) {
                exerciseDetail = data;
                getView().showExercisesDetail(data);
            }
        }));
    }

    public void updateSubject(InterviewSubject subject,int index){
        // Indexes at or past the end of the list are ignored. For example, with three entries,
        // index 3 changes nothing. The index must not be negative.
        if(index<exerciseDetail.getList().size()){
            exerciseDetail.getList().get(index).setSomeData(subject);
        }
    }
}
