/*
 * Shows and submits a star rating and text comment for the record identified by ssId. initData
 * asks the presenter to load the comment, and the presenter answers through showComment,
 * showLoadError or the loading callbacks. An existing evaluation is shown read-only; otherwise the
 * inputs are unlocked and a submit menu is added. Submitting first checks that a star was chosen,
 * then hands the score and text to the presenter. On success the activity broadcasts the ssId over
 * the event bus and closes.
 */
package com.solbedor.shenluntiku.mvp.view.activity.interview.respond;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.di.component.activity.interview.ExercisesCommentComponent;
import com.solbedor.shenluntiku.di.module.activity.interview.ExercisesCommentModule;
import com.solbedor.shenluntiku.mvp.contract.activity.interview.ExercisesCommentContract;
import com.solbedor.shenluntiku.mvp.presenter.activity.interview.ExercisesCommentPresenter;
import com.solbedor.shenluntiku.mvp.model.bean.interview.InterviewComment;
import com.solbedor.shenluntiku.mvp.view.widget.ErrorView;
import com.willy.ratingbar.BaseRatingBar;
import com.zalnevex.autobundle.AutoBundleField;

import java.util.concurrent.TimeUnit;

import me.garrevex.man.base.BaseActivity;
import me.garrevex.man.di.component.AppComponent;
import me.garrevex.man.integration.EventBusManager;
import me.garrevex.man.util.ToastUtil;

/**
 * 练习提交评价页
 */
public class ExercisesCommentActivity extends BaseActivity<ExercisesCommentPresenter> implements ExercisesCommentContract.View {
    @BindView(R.id.menuView)
    LinearLayout menuView;

    @BindView(R.id.commentLayout)
    LinearLayout commentLayout;
    @BindView(R.id.ratingBar)
    BaseRatingBar ratingBar;
    @BindView(R.id.commentTV)
    EditText commentTV;

    @BindView(R.id.errorView)
    ErrorView errorView;

    /**
     * Filled from the launching Intent's "ssId" extra; it is the only key used for both loading
     * and submitting.
     */
    @AutoBundleField
    int ssId;

    TextView submitView;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        ExercisesCommentComponent.builder().appComponent(appComponent).exercisesCommentModule(new ExercisesCommentModule(this)).build().inject(this);
    }

    @Override
    protected boolean useToolbar() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_interview_exercises_comment;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The retry handler hides the error view first so it does not stay over the content while
        // the reload runs.
        errorView.setNetErrorOnClickListener(v -> {
            errorView.hideAllView();
            presenter.loadComment(ssId);
        });
        presenter.loadComment(ssId);
    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void showLoading() {
        loader.show(false);
    }

    @Override
    public void hideLoading() {
        loader.dismiss();
    }

    private void initSubmitMenu() {
        submitView = (TextView) LayoutInflater.from(activity).inflate(R.layout.menu_text, null);
        submitView.setText("提交");
        submitView.setTextColor(getResources().getColor(R.color.text_grey_42));
        submitView.setEnabled(false);
        menuView.addView(submitView);
        menuView.setVisibility(View.VISIBLE);

        // Clicks are taken on the whole menu container; throttleFirst drops further taps within
        // 500 ms, so a quick double tap sends a single submit.
        RxView.clicks(menuView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(v -> {
            float score = ratingBar.getRating();
            // A rating of 0 means no star has been selected, so nothing is sent and the user is
            // asked to choose one.
            if (score == 0) {
                ToastUtil.showShort("请选择服务满意度");
                return;
            }
            String content = commentTV.getText().toString();
            // The score is sent as text, e.g. a 4-star rating becomes "4.0".
            presenter.submitComment(ssId, String.valueOf(score), content);
        });
    }

    @Override
    public void showLoadError(String errorMessage) {
        errorView.showNetErrorView();

    }

    @Override
    public void showComment(InterviewComment comment) {
        commentLayout.setVisibility(View.VISIBLE);//显示评论布局
        if (comment.isEvaluated()) {
            //已评价
            ratingBar.setTouchable(false);
            // The stored score must parse as a number, e.g. "4" gives 4.0 stars; Float.valueOf
            // throws on a non-numeric string.
            ratingBar.setRating(Float.valueOf(comment.getDetail().getScore()));
            commentTV.setEnabled(false);
            commentTV.setText(comment.getDetail().getContent());
        } else {
            //去评价
            ratingBar.setTouchable(true);
            commentTV.setEnabled(true);
            // The submit menu is only created on this path, so an already evaluated record never
            // gets a way to submit again.
            initSubmitMenu();
        }
    }

    @Override
    public void showSubmitError(String errorMessage) {
        ToastUtil.showShort(errorMessage);
    }

    @Override
    public void onSubmitSuccess() {
        ToastUtil.showShort("评价成功");
        // Any event-bus subscriber for code 2015 receives the ssId before this page finishes.
        EventBusManager.getInstance().post(2015, ssId);
        finish();
    }
}
