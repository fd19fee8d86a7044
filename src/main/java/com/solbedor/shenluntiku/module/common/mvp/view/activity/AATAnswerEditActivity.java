/*
 * Shows an answer sheet built from the passed answer list and subject count, and adds a "提交" text
 * item to the menu bar. Tapping the menu area returns the sheet's answers under the extra
 * "answers" with result code 1002 and closes the screen. Pressing back returns them with result
 * code 1003, but only when the list is non-empty. The two intent fields are annotated for the
 * auto-bundle helper, which copies them from the launching intent's extras.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.CardSheetView;
import com.zalnevex.autobundle.AutoBundleField;

import java.util.ArrayList;

import me.garrevex.man.base.MvpActivity;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.util.ToastUtils;

/**
 * 答题卡编辑
 */
public class AATAnswerEditActivity extends MvpActivity {

    @BindView(R.id.cardSheetView)
    CardSheetView cardSheetView;
    @BindView(R.id.menuView)
    LinearLayout menuView;

    @AutoBundleField
    int subjectNum;
    @AutoBundleField
    ArrayList<String> answerList;

    @Override
    protected void injectComponent(AppComponent appComponent) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // answerList and subjectNum come from the extras; the bind helper requires answerList, so
        // it is non-null whenever binding succeeded.
        cardSheetView.setAnswer(answerList,subjectNum);
        setupSubmitMenu();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_aat_answer_edit_layout;
    }

    @Override
    public boolean isHomeAsUpEnabled() {
        return true;
    }

    @Override
    protected boolean isAutoBundleEnabled() {
        return true;
    }

    private void setupSubmitMenu() {
        TextView menuTV = (TextView) LayoutInflater.from(this).inflate(R.layout.menu_text, null);
        menuTV.setEnabled(true);
        menuTV.setText("提交");
        menuView.addView(menuTV);
        menuView.setVisibility(View.VISIBLE);
        // The listener is set on the whole menuView container, not on the inflated TextView, so a
        // tap anywhere in the menu area submits.
        menuView.setOnClickListener(v ->
        {
            ArrayList<String> answers = cardSheetView.getAnswers();
            // The launching intent is reused as the result data, so its original extras
            // (answerList, subjectNum) go back to the caller along with "answers".
            Intent intent = getIntent();
            intent.putStringArrayListExtra("answers", answers);
            setResult(1002, intent);
            finish();
        });
        ToastUtils.showLong("可左右上下滑动");
    }

    @Override
    public void onBackPressedSupport() {
        ArrayList<String> answers = cardSheetView.getAnswers();
        // With a null or empty answers list no result is set here, so the caller gets whatever
        // result was last set, by Android default RESULT_CANCELED.
        if (answers != null && answers.size() != 0) {
            Intent intent = getIntent();
            intent.putStringArrayListExtra("answers", answers);
            setResult(1003, intent);
        }
        super.onBackPressedSupport();
    }
}
