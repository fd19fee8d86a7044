/*
 * Loads the detail of one interview exercise, keeps it in a field, and lets the view read or
 * change it afterwards. loadDetail must deliver a result before showDetail, getEpId or
 * updateSubject are used, because each of them reads the cached detail. When the load is a repeat
 * attempt of an exercise with status 1 and an intro, the view receives a submit prompt instead of
 * the detail.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.factory;

import android.text.TextUtils;

import com.solbedor.shenluntiku.module.common.mvp.model.error.SimpleApiErrorListener;
import com.solbedor.shenluntiku.module.mianshi.mvp.contract.interview.InterviewExercisesDetailContract;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.bean.InterviewExercisesDetail;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.bean.InterviewSubject;
import com.solbedor.shenluntiku.util.BaseBeanTransformer;

import me.garrevex.man.mvp.BasePresenter;
import me.garrevex.man.net.error.ErrorInfo;
import me.garrevex.man.net.error.ErrorObserver;

public class InterviewExercisesDetailPresenter extends BasePresenter<InterviewExercisesDetailContract.Model, InterviewExercisesDetailContract.View2> {

    /**
     * Set only in loadDetail's onNext; it is null until the first load succeeds and is replaced by
     * each later load.
     */
    private InterviewExercisesDetail detail;

    public InterviewExercisesDetailPresenter(InterviewExercisesDetailContract.Model model, InterviewExercisesDetailContract.View2 view) {
        super(model, view);
    }

    /**
     * Fetches the detail for uepId and uesId through transformWithLoading and shows network errors
     * in the page. isAgain is used only on the client to choose what the view receives.
     */
    public void loadDetail(int uepId, int uesId, int isAgain) {


        addDisposable(BaseBeanTransformer.<InterviewExercisesDetail>transformWithLoading(model.fetchExercisesDetail(uepId, uesId), getView())
                .subscribeWith(new ErrorObserver<InterviewExercisesDetail>(new SimpleApiErrorListener() {
                    @Override
                    public void handlerNetError(ErrorInfo errorInfo) {
                        getView().showMessage(errorInfo.getMessage());
                    }
                }) {
                    @Override
                    public void onNext(InterviewExercisesDetail result) {
                        detail = result;
                        // Example: isAgain 1, status 1, intro "abc" and a list of 4 items calls
                        // submitExercise with the name, "abc" and 4. If isAgain is 0, the status
                        // differs, or the intro is null or empty, the full detail is shown
                        // instead.
                        if (isAgain == 1 && result.getStatus() == 1 && !TextUtils.isEmpty(result.getIntro())) {
                            getView().submitExercise(result.getName(), result.getIntro(), result.getList().size());
                        } else {
                            getView().showExercisesDetail(result);

                        }
                    }
                }));

    }

    /**
     * Shows the cached detail again without a request.
     */
    public void showDetail() {
        getView().showExercisesDetail(detail);
    }

    public int getEpId(){
        return detail.getEpId();
    }

    /**
     * Replaces data in the subject at position of the cached list; an index not below the list
     * size, such as 5 for a list of 5, is ignored.
     */
    public void updateSubject(InterviewSubject subject, int position) {
        if (position < this.detail.getList().size()) {
            this.detail.getList().get(position).setSomeData(subject);

        }
    }
}
