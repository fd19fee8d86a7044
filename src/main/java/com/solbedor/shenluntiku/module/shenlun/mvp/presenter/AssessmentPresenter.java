/*
 * Loads an assessment, keeps it, and later submits it back to obtain a graded result.
 * loadAssessment stores the fetched Assessment in a field and shows it. fetchAssessment reads that
 * field's id and subjects to build the submission, so it must follow a successful load. It then
 * replaces the field with the returned result marked as finished, and getAssessment exposes
 * whichever object is currently stored.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.presenter;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.Assessment;
import com.solbedor.shenluntiku.module.common.mvp.model.error.SimpleApiErrorListener;
import com.solbedor.shenluntiku.module.shenlun.mvp.contract.AssessmentContract;
import com.solbedor.shenluntiku.util.BaseBeanTransformer;

import io.reactivex.annotations.NonNull;

import me.garrevex.man.net.error.ErrorInfo;
import me.garrevex.man.net.error.ErrorObserver;
import me.garrevex.man.mvp.BasePresenter;

public class AssessmentPresenter extends BasePresenter<AssessmentContract.Model, AssessmentContract.View2> {
    /**
     * Null until the first load succeeds; afterwards holds the loaded assessment, or the finished
     * result once fetchAssessment succeeds.
     */
    private Assessment assessment;

    public AssessmentPresenter(AssessmentContract.Model model, AssessmentContract.View2 view) {
        super(model, view);
    }

    public void loadAssessment(int aid, int subType) {
        // With no model there is nothing to request, so the call returns without touching the
        // view.
        if (model == null) return;

        // The id and subType are passed to the model unchanged. Besides the 204 case, network
        // errors are reported through showError with the error's message.
        addDispose(BaseBeanTransformer.<Assessment>transformWithLoading(model.getAssessment(aid, subType), getView())
                .subscribeWith(new ErrorObserver<Assessment>(new SimpleApiErrorListener() {


                    @Override
                    public void handlerHttp204(ErrorInfo errorInfo) {
                        // A 204 response puts the view into its no-content state rather than an
                        // error state.
                        getView().showNoContent();
                    }

                    @Override
                    public void handlerNetError(ErrorInfo errorInfo) {
                        getView().showError(errorInfo.getMessage());
                    }
                }) {

                    @Override
                    public void onNext(@NonNull Assessment data) {
                        // Stored before the view is told, so a view that calls getAssessment from
                        // inside showAssessment sees the new value.
                        AssessmentPresenter.this.assessment = data;
                        getView().showAssessment(assessment);
                    }
                }));
    }

    public void fetchAssessment() {
        // Requires a prior successful loadAssessment: while the field is still null,
        // assessment.getAssessId() throws a NullPointerException before any request is made.
        // Errors use SimpleApiErrorListener.EMPTY, with no overrides here.
        addDispose(BaseBeanTransformer.<Assessment>transformWithLoading(model.submitAssessment(assessment.getAssessId(), assessment.getSubjects()), getView())
                .subscribeWith(new ErrorObserver<Assessment>(SimpleApiErrorListener.EMPTY) {

                    @Override
                    public void onNext(@NonNull Assessment data) {
                        // The result is flagged finished before it replaces the stored assessment,
                        // so getAssessment afterwards returns the finished object.
                        data.setFinish(true);
                        AssessmentPresenter.this.assessment = data;
                        getView().showAssessmentResult(data);
                    }

                }));
    }

    public Assessment getAssessment() {
        return assessment;
    }
}
