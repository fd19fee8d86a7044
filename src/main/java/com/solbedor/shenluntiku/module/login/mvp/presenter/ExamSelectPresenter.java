/*
 * Drives the exam-selection screen by turning each user action into one model request and
 * forwarding its result to the view. Each method follows the same path: the model's BaseBean
 * Observable goes through BaseBeanTransformer.transformWithLoading together with the view, the
 * subscription is registered with addDisposable, and an ErrorObserver built on
 * SimpleApiErrorListener.EMPTY receives the payload. Loaded lists go to showExamList, submissions
 * and updates go to onSubmitResult, and deletions go to onDeleteResult. No state is kept between
 * calls.
 */
package com.solbedor.shenluntiku.module.login.mvp.presenter;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.IdAndCon;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.ResponseMsg;
import com.solbedor.shenluntiku.module.common.mvp.model.error.SimpleApiErrorListener;
import com.solbedor.shenluntiku.module.login.mvp.contract.ExamSelectContract;
import com.solbedor.shenluntiku.util.BaseBeanTransformer;

import io.reactivex.annotations.NonNull;

import java.util.List;

import me.garrevex.man.mvp.BasePresenter;
import me.garrevex.man.net.error.ErrorObserver;

public class ExamSelectPresenter extends BasePresenter<ExamSelectContract.Model,ExamSelectContract.View2> {

    public ExamSelectPresenter(ExamSelectContract.Model model, ExamSelectContract.View2 view) {
        super(model, view);
    }

    public void loadExamList() {
        // onNext below casts to List<IdAndCon>, so the transformer must emit the BaseBean's
        // unwrapped data. A wrapper reaching onNext would fail the cast.
        addDisposable(BaseBeanTransformer.transformWithLoading(model.loadExamList(), getView())
                .subscribeWith(new ErrorObserver(SimpleApiErrorListener.EMPTY) {

                    @Override
                    public void onNext(@NonNull Object o) {
                        // The generic cast is unchecked, so element types are not verified until
                        // the view reads them.
                        handleExamList((List<IdAndCon>) o);
                    }

                    public void handleExamList(@NonNull List<IdAndCon> examList) {
                        getView().showExamList(examList);
                    }
                }));
    }

    public void submitExam(int examId, String examName) {
        addDisposable(BaseBeanTransformer.transformWithLoading(model.submitExam(examId, examName)
                ,getView()).subscribeWith(new ErrorObserver(SimpleApiErrorListener.EMPTY) {
            @Override
            public void onNext(@NonNull Object o) {
                handleResult((ResponseMsg) o);
            }

            public void handleResult(@NonNull ResponseMsg responseMsg) {
                getView().onSubmitResult(responseMsg);
            }
        }));

    }

    /**
     * Reports through onSubmitResult, the same callback as submitExam, so the view cannot tell an
     * update reply from a submission reply by the callback alone.
     */
    public void updateExam(int examId, String examName) {
        addDisposable(BaseBeanTransformer.transformWithLoading(model.updateExam(examId, examName)
                ,getView()).subscribeWith(new ErrorObserver(SimpleApiErrorListener.EMPTY) {
                                                        @Override
                                                        public void onNext(@NonNull Object o) {
                                                            handleResult((ResponseMsg) o);
                                                        }

                                                        public void handleResult(@NonNull ResponseMsg responseMsg) {
                                                            getView().onSubmitResult(responseMsg);
                                                        }
                                                    }));
    }

    public void deleteExam(int examId) {

        // Deletion is the only action that reports through onDeleteResult.
        addDisposable(BaseBeanTransformer.transformWithLoading(model.deleteExam(examId)
                ,getView()).subscribeWith(new ErrorObserver(SimpleApiErrorListener.EMPTY) {
            @Override
            public void onNext(@NonNull Object o) {
                handleResult((ResponseMsg) o);
            }

            public void handleResult(@NonNull ResponseMsg result) {
                getView().onDeleteResult(result);
            }
        }));
    }
}
