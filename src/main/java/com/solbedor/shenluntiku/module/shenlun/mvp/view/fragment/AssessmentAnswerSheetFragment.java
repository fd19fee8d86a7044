/*
 * Shows a grid of numbered answer-sheet cells, one per question in the held Assessment, and
 * colours each cell by whether the user has chosen any option for that question. Tapping a cell
 * posts event 1005 with the cell's index, and the submit button posts 1010. The assessment arrives
 * through newInstance or the auto-bundle bind; both go through setAssessment, which also stores a
 * JSON snapshot of it. initData builds the grid once. On each later visit, onSupportVisible
 * serializes the assessment again and rebuilds the grid only when that JSON differs from the last
 * snapshot, so answers changed on the shared object show up on return.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.Assessment;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.SubjectInfo;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.CircleTextView;
import com.zalnevex.autobundle.AutoBundleField;

import me.garrevex.man.base.MvpFragment;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.util.UiUtils;
import me.garrevex.man.integration.EventManager;

public class AssessmentAnswerSheetFragment extends MvpFragment {

    @AutoBundleField(required = false)
    Assessment assessment;

    /**
     * JSON snapshot of assessment from the last setAssessment or change check; null until
     * setAssessment first runs.
     */
    String assessmentJson = null;

    @BindView(R.id.flexbox)
    FlexboxLayout flexboxLayout;

    @BindView(R.id.unAnswerTipView)
    View unAnswerTipView;
    @BindView(R.id.submitBtn)
    Button submitBtn;

    LayoutInflater inflater;

    @Override
    protected int getLayoutId() {
        return R.layout.f_answer_sheet;
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
    }


    public static AssessmentAnswerSheetFragment newInstance(Assessment assessment) {
        AssessmentAnswerSheetFragment fragment = new AssessmentAnswerSheetFragment();
        fragment.setAssessment(assessment);
        return fragment;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        inflater = LayoutInflater.from(activity);

        populateOptions();

    }

    @OnClick(R.id.submitBtn)
    public void submitClick() {

        EventManager.getInstance().post(1010);
    }


    @Override
    protected boolean isAutoBundleEnabled() {
        return true;
    }

    public void setAssessment(Assessment assessment) {
        this.assessment = assessment;
        assessmentJson = new Gson().toJson(assessment);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // A finished assessment is never redrawn on revisit, and its snapshot is left as it was.
        if (assessment.isFinish()) {
            return;
        }
        if (hasAssessmentChanged()) {
            populateOptions();
        }
    }

    /**
     * Compares the current JSON with the snapshot and then replaces the snapshot, so a second call
     * with no mutation in between returns false.
     */
    private boolean hasAssessmentChanged() {
        String tempJson = new Gson().toJson(assessment);
        boolean b = !tempJson.equals(assessmentJson);
        assessmentJson = tempJson;
        return b;
    }

    private void populateOptions() {

        flexboxLayout.removeAllViews();

        // Five cells per row: the screen width minus four 10dp gaps, divided by 5. For example,
        // with a 1080px screen and dip2px(10)=30, each cell is (1080-120)/5=192px wide.
        int width = (UiUtils.getScreenWidth() - UiUtils.dip2px(10) * 4) / 5;
        int height = UiUtils.dip2px(50);

        // Reads getSubjects by index up to getAssessNum, so the subject list must hold at least
        // that many entries.
        for (int i = 0; i < assessment.getAssessNum(); i++) {

            SubjectInfo subjectInfo = assessment.getSubjects().get(i);

            View view =inflater.inflate(R.layout.answersheet_option,null);

            CircleTextView item = (CircleTextView) view.findViewById(R.id.opTV);

            item.setText(i + 1 + "");

            view.setLayoutParams(new FlexboxLayout.LayoutParams(width, height));

            // A cell is marked answered when at least one chosen id is recorded, whether or not
            // the choice is correct.
            if(subjectInfo.getuChooseIds().size()>0){
                item.setBgColor(R.color.assess_colorF05235);
            }else {
                item.setBgColor(R.color.assess_color929292);
            }

            // Copied into a final local so each lambda keeps its own zero-based index rather than
            // the loop variable.
            final int position = i;
            view.setOnClickListener((v) -> EventManager.getInstance().post(1005, position));

            flexboxLayout.addView(view);
        }


    }


}
