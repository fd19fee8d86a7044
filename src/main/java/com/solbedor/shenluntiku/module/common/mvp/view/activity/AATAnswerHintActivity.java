/*
 * Shows a two-step hint before answer scanning: the first card's button swaps the first layout for
 * the second, and the second card's button opens the scan screen with the same subjectNum and
 * examId, then closes this one.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.solbedor.shenluntiku.R;
import com.zalnevex.autobundle.AutoBundleField;

import me.garrevex.man.base.MvpActivity;
import me.garrevex.man.component.AppComponent;

public class AATAnswerHintActivity extends MvpActivity {

    /**
     * Read from the launching intent's extras and forwarded unchanged, together with examId, to
     * the scan screen.
     */
    @AutoBundleField
    int subjectNum;
    @AutoBundleField
    int examId;
    @BindView(R.id.firstLayout)
    LinearLayout firstLayout;
    @BindView(R.id.secondLayout)
    LinearLayout secondLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.a_aat_answer_hint;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {




    }

    @OnClick(R.id.firstCardBT)
    public void onFirstClick() {
        firstLayout.setVisibility(View.GONE);
        secondLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {

    }

    @Override
    protected boolean isAutoBundleEnabled() {
        return true;
    }

    @OnClick(R.id.secondCardBT)
    public void onSecondClick() {
        Intent intent = AATAnswerScanActivityAutoBundle.builder(subjectNum,examId).createIntent(this);

        startActivity(intent);
        // Finishing here keeps the hint out of the back stack, so pressing back from scanning does
        // not return to it.
        finish();
    }
}
