/*
 * Lets the user rate a course with stars, pick tags and write a comment, or shows an earlier
 * rating read-only. initData attaches the listeners and asks the presenter for the evaluation.
 * showCourseEvaluate stores the result in evaluate and chooses the read-only form when status is
 * 1; otherwise it shows the editable form with a submit menu. The listeners write the star score
 * and comment text straight into evaluate, which is sent as JSON on submit, and showSubmitSuccess
 * then closes the screen.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.view.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.ErrorView;
import com.solbedor.shenluntiku.module.shenlun.component.DaggerCourseEvaluateComponent;
import com.solbedor.shenluntiku.module.shenlun.di.CourseEvaluateModule;
import com.solbedor.shenluntiku.module.shenlun.mvp.contract.CourseEvaluateContract;
import com.solbedor.shenluntiku.module.shenlun.mvp.presenter.EvaluatePresenter;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.CourseEvaluate;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.EvaluateSelect;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.adapter.EvaluateSelectAdapter;
import com.solbedor.shenluntiku.util.GsonUtils;
import com.willy.ratingbar.BaseRatingBar;
import com.zalnevex.autobundle.AutoBundleField;

import me.garrevex.man.base.MvpActivity;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.util.ToastUtils;

/**
 * 课程评价页
 */
public class CourseEvaluateActivity extends MvpActivity<EvaluatePresenter>
        implements CourseEvaluateContract.View2 {
    @BindView(R.id.menuView)
    LinearLayout menuView;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.ratingBar)
    BaseRatingBar ratingBar;
    @BindView(R.id.selectTitleTV)
    TextView selectTitleTV;
    @BindView(R.id.selectLL)
    LinearLayout selectLL;
    @BindView(R.id.commentLayout)
    LinearLayout commentLayout;
    @BindView(R.id.errorView)
    ErrorView errorView;
    @BindView(R.id.commentET)
    EditText commentET;
    @BindView(R.id.commentLL)
    LinearLayout commentLL;
    /**
     * Required launch argument, used for loading and submitting.
     */
    @AutoBundleField
    int courseId;
    /**
     * Optional launch argument. showCourseEvaluate replaces it with the loaded value, and the
     * rating and text listeners edit this object in place.
     */
    @AutoBundleField(required = false)
    CourseEvaluate evaluate;
    TextView submitView;

    @Override
    public void injectComponent(AppComponent appComponent) {
        DaggerCourseEvaluateComponent.builder().setAppComponent(appComponent)
                .setModule(new CourseEvaluateModule(this)).build().inject(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setupRatingBar();
        presenter.loadEvaluate(courseId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_course_evaluate;
    }

    @Override
    public void showSubmitSuccess() {
        ToastUtils.showMessage("评价成功");
        finish();
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    /**
     * Does nothing. showMessage is the callback here that swaps the form for the error view with
     * the given text.
     */
    @Override
    public void showError(String message) {
    }

    @Override
    protected boolean isAutoBundleEnabled() {
        return true;
    }

    @Override
    public void showLoading() {
        helper.show();
    }

    @Override
    public void showMessage(String message) {
        errorView.showApiErrorView(message);
        scrollView.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        helper.dismiss();
    }

    @Override
    public void showCourseEvaluate(CourseEvaluate evaluate) {
        if (evaluate == null) {
            ToastUtils.showMessage("数据有误");
        } else {

            errorView.hideAllView();
            scrollView.setVisibility(View.VISIBLE);

            this.evaluate = evaluate;
            // Status 1 gets the read-only form; any other status gets the editable one.
            if (this.evaluate.getStatus() == 1) showRatedForm();
            else showEvaluateForm();
        }
    }

    private void setupRatingBar() {
        ratingBar.setOnRatingChangeListener((ratingBar1, rating) -> {
            // Ratings of 1 to 3 open the comment area, while 0 or anything above 3 hides it; for
            // example, 2 stars shows it and 4 hides it. The int cast drops any fraction, so a
            // rating of 2.5 is stored as 2.
            if (rating > 3 || rating == 0) {
                commentLayout.setVisibility(View.GONE);
            } else {
                commentLayout.setVisibility(View.VISIBLE);
            }
            evaluate.setScore((int) rating);
        });
        commentET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit copies the whole text into evaluate. evaluate can be null before a
                // load, which is why it is checked.
                if (evaluate != null) evaluate.setSuggest(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Retry after an error hides the error view and loads again.
        errorView.setApiErrorOnClickListener(v -> {
            errorView.hideAllView();
            presenter.loadEvaluate(courseId);
        });
    }

    private void setupSubmitMenu() {
        submitView = (TextView) LayoutInflater.from(activity)
                .inflate(R.layout.menu_text, null);
        submitView.setText("提交");
        submitView.setTextColor(getResources().getColor(R.color.text_orange_e43));
        // Only the text view is disabled; taps are handled by the menuView listener below.
        submitView.setEnabled(false);
        menuView.addView(submitView);
        menuView.setVisibility(View.VISIBLE);

        menuView.setOnClickListener(v -> {
            // A score of 0 or less means no star has been picked yet, so submitting is refused
            // with a toast. Otherwise the whole evaluate object is serialized with GsonUtils and
            // sent.
            if (evaluate.getScore() <= 0) ToastUtils.showMessage("请先进行评星");
            else {
                presenter.submitEvaluate(courseId, GsonUtils.toJson(evaluate));
            }
        });
    }

    private void showEvaluateForm() {
        // Resets the stars to 0 and hides the comment area, so the rating listener decides when
        // the comment area appears.
        ratingBar.setRating(0);
        ratingBar.setTouchable(true);
        commentLayout.setVisibility(View.GONE);
        if (evaluate.getList() == null || evaluate.getList().size() == 0) {
            selectTitleTV.setVisibility(View.GONE);
            selectLL.removeAllViews();
        } else {
            selectTitleTV.setVisibility(View.VISIBLE);
            selectLL.removeAllViews();
            for (int i = 0; i < evaluate.getList().size(); i++) {
                EvaluateSelect evaluateSelect = evaluate.getList().get(i);
                addSelectGroup(evaluateSelect, true);
            }
            // addSelectGroup skips groups without content, so the heading is hidden when no group
            // was added.
            if (selectLL.getChildCount() == 0) {
                selectTitleTV.setVisibility(View.GONE);
            }
        }
        commentET.setText(evaluate.getSuggest());
        commentET.setEnabled(true);
        commentET.setFocusable(true);

        // Only this form gets a submit action; the read-only form never builds one.
        setupSubmitMenu();
    }

    private void showRatedForm() {
        ratingBar.setRating(evaluate.getScore());
        ratingBar.setTouchable(false);
        // Scores above 3 keep the comment area hidden. For scores of 1 to 3, only groups with at
        // least one selected id are listed, and they are read-only.
        if (evaluate.getScore() > 3) {
            commentLayout.setVisibility(View.GONE);
        } else {
            commentLayout.setVisibility(View.VISIBLE);
            if (evaluate.getList() == null || evaluate.getList().size() == 0) {
                selectTitleTV.setVisibility(View.GONE);
                selectLL.removeAllViews();
            } else {
                selectTitleTV.setVisibility(View.VISIBLE);
                selectLL.removeAllViews();
                for (int i = 0; i < evaluate.getList().size(); i++) {
                    EvaluateSelect evaluateSelect = evaluate.getList().get(i);
                    if (evaluateSelect.getSelectIds().size() != 0) {
                        addSelectGroup(evaluateSelect, false);
                    }
                }
                if (selectLL.getChildCount() == 0) {
                    selectTitleTV.setVisibility(View.GONE);
                }
            }
        }
        // An empty suggestion hides the whole comment block; otherwise the text is shown and
        // locked against editing.
        if (evaluate.getSuggest().equals("")) {
            commentLL.setVisibility(View.GONE);
        } else {
            commentET.setText(evaluate.getSuggest());
            commentET.setEnabled(false);
            commentET.setFocusable(false);
            commentLL.setVisibility(View.VISIBLE);
        }
    }

    private void addSelectGroup(EvaluateSelect select, boolean isEdit) {
        // A group whose content is null or empty adds no view.
        if (select.getContent() != null && select.getContent().size() != 0) {
            View selectLayout = LayoutInflater.from(activity)
                    .inflate(R.layout.view_course_evaluate_list, null);
            TextView titleTV = selectLayout.findViewById(R.id.titleTV);
            RecyclerView selectList = selectLayout.findViewById(R.id.selectList);
            titleTV.setText(select.getTitle());
            // The Flexbox manager places the tags side by side in rows.
            FlexboxLayoutManager manager = new FlexboxLayoutManager(this);
            manager.setFlexDirection(0);
            manager.setJustifyContent(0);
            selectList.setLayoutManager(manager);
            EvaluateSelectAdapter selectAdapter = new EvaluateSelectAdapter();
            selectList.setAdapter(selectAdapter);
            selectList.setHasFixedSize(true);
            // The selected ids and the editable flag are set before setNewData, so the items are
            // bound with them already in place.
            selectAdapter.setSelectedIds(select.getSelectIds());
            selectAdapter.setEditable(isEdit);
            selectAdapter.setNewData(select.getContent());
            selectLL.addView(selectLayout);
        }
    }
}
