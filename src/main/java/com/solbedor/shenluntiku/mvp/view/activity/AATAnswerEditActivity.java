/*
 * Lets the user review and change a list of answer strings, then hands the edited list back to the
 * screen that started it. The list arrives in answerList from the intent extras and is loaded into
 * cardSheetView in initData. A menu entry added at the same time returns cardSheetView's current
 * answers under the "answers" extra with result code 1002, the code the scan screen's
 * onActivityResult checks before it submits.
 */
package com.solbedor.shenluntiku.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.mvp.view.widget.CardSheetView;
import com.zalnevex.autobundle.AutoBundleField;

import java.util.ArrayList;

import me.garrevex.man.base.BaseActivity;
import me.garrevex.man.di.component.AppComponent;

public class AATAnswerEditActivity extends BaseActivity {
    @AutoBundleField
    ArrayList<String> answerList;

    @BindView(R.id.cardSheetView)
    CardSheetView cardSheetView;
    @BindView(R.id.menuView)
    LinearLayout menuView;

    @Override
    protected void bindComponent(AppComponent appComponent) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_aat_answer_edit_layout;
    }

    @Override
    protected boolean showBackNav() {
        return true;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        cardSheetView.setAnswer(answerList);

        addSubmitMenu();

    }

    private void addSubmitMenu() {
        TextView menuTV = (TextView) LayoutInflater.from(this).inflate(R.layout.menu_text, null);
        menuTV.setEnabled(true);
        menuTV.setText("提交");
        menuView.addView(menuTV);
        menuView.setVisibility(View.VISIBLE);
        // The listener is on the whole menu container, so a tap anywhere in it adds the answers to
        // the launching intent, sends that intent back as the result and closes the screen.
        menuView.setOnClickListener(v -> {
            ArrayList<String> answers = cardSheetView.getAnswers();
            Intent intent = getIntent();
            intent.putStringArrayListExtra("answers", answers);
            setResult(1002, intent);
            finish();
        });

    }

}
