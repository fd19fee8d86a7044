/*
 * Shows a star rating and a text box for the record identified by ssId, and sends a new comment
 * when none exists yet. initData asks the presenter to load the comment, and the presenter answers
 * through showComment. If the comment was already evaluated, the stored score and text appear
 * read-only; otherwise the inputs unlock and a submit item is added to the menu. A successful
 * submit reaches onRequestComplete, which posts event code 2015 with ssId and closes the screen.
 * Load errors go to the error view, whose retry button reloads.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.view.activity.respond;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.ErrorView;
import com.solbedor.shenluntiku.module.mianshi.di.respond.DaggerExercisesCommentComponent;
import com.solbedor.shenluntiku.module.mianshi.di.injection.second.ModelModule;
import com.solbedor.shenluntiku.module.mianshi.mvp.contract.interview.InterviewCommentContract;
import com.solbedor.shenluntiku.module.mianshi.mvp.factory.InterviewCommentPresenter;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.bean.InterviewComment;
import com.willy.ratingbar.BaseRatingBar;
import com.zalnevex.autobundle.AutoBundleField;

import java.util.concurrent.TimeUnit;

import me.garrevex.man.base.MvpActivity;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.util.ToastUtils;
import me.garrevex.man.integration.EventManager;

public class ExercisesCommentActivity extends MvpActivity<InterviewCommentPresenter> implements InterviewCommentContract.View2 {


    /**
     * Filled from the launch bundle by ExercisesCommentActivityAutoBundle.bind, which throws if
     * the key is absent.
     */
    @AutoBundleField
    int ssId;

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

    TextView submitView;


    @Override
    public void injectComponent(AppComponent appComponent) {
        // ModelModule receives this activity, so the injected presenter can call back into the
        // View2 methods; injection has to happen before initData uses presenter.
        DaggerExercisesCommentComponent.builder().setAppComponent(appComponent).setModelModule(new ModelModule(this)).build().inject(this);
    }

    @Override
    protected void initData(Bundle bundle) {
        // The retry handler hides the error view first, so a second failure can show it again
        // through showMessage.
        this.errorView.setApiErrorOnClickListener(v -> {
            errorView.hideAllView();
            presenter.loadComment(ssId);
        });
        presenter.loadComment(ssId);
    }

    @Override
    protected boolean isAutoBundleEnabled() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_interview_exercises_comment;
    }

    @Override
    public void showTip(String str) {

    }

    @Override
    public void showLoading() {
        helper.showLoading(false);
    }

    @Override
    public void hideLoading() {
        helper.hideLoading();
    }

    private void initSubmitMenu(){
        submitView = (TextView) LayoutInflater.from(activity).inflate(R.layout.menu_text, null);
        submitView.setText("提交");
        submitView.setTextColor(getResources().getColor(R.color.text_grey_42));
        submitView.setEnabled(false);
        menuView.addView(submitView);
        menuView.setVisibility(View.VISIBLE);
        // throttleFirst keeps only the first click in each 500 ms window, so a double tap sends
        // one submission. The subscription is on the menuView container, not on submitView itself.
        RxView.clicks(menuView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(v -> {
            float rating = ratingBar.getRating();
            // A rating of 0 means no star was chosen; the user gets a toast and nothing is sent.
            if (rating == 0) {
                ToastUtils.show("请选择服务满意度");
                return;
            }
            String comment = commentTV.getText().toString();
            // The rating goes out as text, for example 4.0f becomes "4.0".
            presenter.submitComment(ssId, String.valueOf(rating), comment);
        });
    }

    @Override
    public void showMessage(String str) {
        errorView.showApiErrorView(str);
    }

    @Override
    public void showComment(InterviewComment comment) {
        commentLayout.setVisibility(View.VISIBLE);
        // In the evaluated case the stored score string is parsed with Float.valueOf, and both
        // inputs are locked.
        if (comment.isEvaluated()) {
            ratingBar.setTouchable(false);
            ratingBar.setRating(Float.valueOf(comment.getDetail().getScore()));
            commentTV.setEnabled(false);
            commentTV.setText(comment.getDetail().getContent());
        } else {
            ratingBar.setTouchable(true);
            commentTV.setEnabled(true);
            // The submit menu is built only in this branch, so read-only comments never get a
            // submit option.
            initSubmitMenu();
        }
    }

    @Override
    public void showToast(String str) {
        ToastUtils.show(str);
    }

    @Override
    public void onRequestComplete() {
        ToastUtils.show("评价成功");
        // The event is posted before finish so subscribers on other screens learn which ssId was
        // rated.
        EventManager.getInstance().post(2015, ssId);
        finish();
    }
}
