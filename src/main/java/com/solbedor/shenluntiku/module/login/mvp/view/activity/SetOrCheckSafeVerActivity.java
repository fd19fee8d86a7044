/*
 * Security-question screen that either sets a question and answer (isCheckSafeVer false) or checks
 * them (true). The first tap on questionTV loads the list through the ExamSelectPresenter. The
 * list is kept in questions and shown in a RecyclerView that takes turns with the answer field.
 * Picking an item fills questionTV and sets selectedQuestion. In set mode saving shows a confirm
 * dialog before submitExam; in check mode it calls updateExam directly. onSubmitResult shows the
 * server message and goes to the main screen.
 */
package com.solbedor.shenluntiku.module.login.mvp.view.activity;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.IdAndCon;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.ResponseMsg;
import com.solbedor.shenluntiku.module.common.mvp.view.adapter.IdAndConAdapter;
import com.solbedor.shenluntiku.module.login.component.SetOrCheckSafeVerComponentImpl;
import com.solbedor.shenluntiku.module.login.di.ExamSelectModule;
import com.solbedor.shenluntiku.module.login.mvp.contract.ExamSelectContract;
import com.solbedor.shenluntiku.module.login.mvp.presenter.ExamSelectPresenter;
import com.solbedor.shenluntiku.util.AppNavigator;
import com.zalnevex.autobundle.AutoBundleField;

import java.util.List;

import me.garrevex.man.base.MvpActivity;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.util.UiUtils;
import me.garrevex.man.util.ToastUtils;
import me.garrevex.man.util.EditTextUtils;

/**
 * <p>描述：设置或者校验安全验证</p>
 */
public class SetOrCheckSafeVerActivity extends MvpActivity<ExamSelectPresenter> implements ExamSelectContract.View2 {

    @BindView(R.id.questionTV)
    TextView questionTV;
    @BindView(R.id.answerET)
    EditText answerET;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.saveBtn)
    TextView saveTV;


    @BindView(R.id.tv1)
    TextView tv1;


    @BindView(R.id.tv2)
    TextView tv2;

    /**
     * Null until showExamList arrives, and onQuestionViewClick uses that to decide between loading
     * and just showing the list.
     */
    List<IdAndCon> questions;

    IdAndConAdapter questionAdapter;

    @AutoBundleField
    boolean isCheckSafeVer;


    /**
     * Compared by reference in the item click handler, so picking the same object again keeps the
     * typed answer.
     */
    IdAndCon selectedQuestion;

    @Override
    protected void initData(Bundle savedInstanceState) {
        setStatusBarBackground(R.color.toolbar5DB0FF);
        KeyboardUtils.hideSoftInput(this);
        // Only the labels change in check mode; the save handler picks which presenter call runs.
        if (isCheckSafeVer) {
            saveTV.setText("确定");
            tv1.setText("此账号已设置安全验证");
            tv2.setText("请输入正确的验证问题和答案");
        }
        // Any touch on the root hides the keyboard; returning false leaves the event unconsumed,
        // so the touched views still get it.
        RxView.touches(rootLayout, motionEvent -> {
            KeyboardUtils.hideSoftInput(answerET);
            return false;
        }).subscribe();
        RxView.focusChanges(answerET).subscribe(aBoolean -> {
            if (!aBoolean) {
                KeyboardUtils.hideSoftInput(answerET);
            }
        });
    }

    @Override
    public boolean isToolbarEnabled() {
        return false;
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        SetOrCheckSafeVerComponentImpl.builder().setAppComponent(appComponent).setExamSelectModule(new ExamSelectModule(this)).build().inject(this);
    }

    @OnClick(R.id.questionTV)
    public void onQuestionViewClick() {
        // The list is requested once; later taps reuse the loaded list.
        if (questions == null) {
            presenter.loadExamList();
        } else {
            showQuestionList();
        }
    }

    @OnClick(R.id.saveBtn)
    public void onSaveClick() {
        // Saving needs question text, a selected question and an answer; if any is empty or
        // missing, the tap is ignored without a message.
        if (EditTextUtils.isEmpty(questionTV) || selectedQuestion == null || EditTextUtils.isEmpty(answerET)) {
            return;
        }
        // In set mode the answer is sent only after the user confirms with "记住了" (got it); "再看看"
        // (look again) just closes the dialog.
        if (!isCheckSafeVer) {
            new AlertDialog.Builder(this)
                    .setTitle("提示").setMessage("请务必牢记验证问题和答案,否则将无法登录")
                    .setNegativeButton("再看看", (dialog, which) -> dialog.dismiss())
                    .setPositiveButton("记住了", (dialog, which) -> {
                        dialog.dismiss();
                        presenter.submitExam(selectedQuestion.getId(), EditTextUtils.getText(answerET));
                    })
                    .setCancelable(false)
                    .create()
                    .show();
        } else {
            // Check mode sends the chosen question id and the answer straight away, with no
            // dialog.
            presenter.updateExam(selectedQuestion.getId(), EditTextUtils.getText(answerET));
        }
    }


    @Override
    protected boolean isAutoBundleEnabled() {
        return true;
    }

    @Override
    public void showMessage(String message) {

    }

    private void initQuestionList() {
        questionAdapter = new IdAndConAdapter(questions);
        UiUtils.configRecyclerView(recyclerView, new LinearLayoutManager(this));
        recyclerView.setAdapter(questionAdapter);
        // A tap hides the list, shows the answer field again and copies the chosen text into
        // questionTV.
        questionAdapter.setOnItemClickListener((adapter, view, position) -> {
            IdAndCon idAndCon = questionAdapter.getItem(position);
            recyclerView.setVisibility(View.INVISIBLE);
            answerET.setVisibility(View.VISIBLE);
            // A null item empties questionTV and makes selectedQuestion null, so the next save is
            // ignored.
            if (idAndCon == null) {
                questionTV.setText("");
            } else {
                questionTV.setText(idAndCon.getCon());
            }
            // The typed answer is cleared only when a different question is chosen.
            if (selectedQuestion != idAndCon) {
                answerET.setText("");
            }
            selectedQuestion = idAndCon;
        });

    }


    @Override
    public void showLoading() {
        helper.showLoading();
    }

    @Override
    public void hideLoading() {
        helper.hideLoading();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_setsafever;
    }

    @Override
    public void showExamList(List<IdAndCon> ids) {
        this.questions = ids;
        showQuestionList();
    }


    /**
     * In set mode this follows submitExam: the server message is shown as a toast, then the main
     * screen opens and this one closes.
     */
    @Override
    public void onSubmitResult(ResponseMsg s) {
        ToastUtils.showToast(s.getMsg());
        AppNavigator.startMainActivity(activity);
        finish();
    }

    @Override
    public void onDeleteResult(ResponseMsg s) {

    }

    private void showQuestionList() {
        // The adapter is built on first display only; later calls just swap the list and the
        // answer field.
        if (questionAdapter == null) {
            initQuestionList();
        }
        recyclerView.setVisibility(View.VISIBLE);
        answerET.setVisibility(View.INVISIBLE);
    }


}
