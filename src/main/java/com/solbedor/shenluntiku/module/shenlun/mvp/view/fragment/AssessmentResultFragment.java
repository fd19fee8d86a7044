/*
 * Shows an assessment's score as two or three digit images plus a PointView progress value, a
 * count of the questions, and a grid of numbered cells coloured as correct, answered or
 * unanswered. initData builds everything once, and onSupportVisible adds nothing beyond its
 * superclass. Tapping a cell posts event 1005 with its zero-based index, and the submit button
 * posts 1020.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayout;
import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.Assessment;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.SubjectInfo;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.CircleTextView;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.PointView;
import com.squareup.phrase.Phrase;
import com.zalnevex.autobundle.AutoBundleField;

import me.garrevex.man.base.MvpFragment;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.util.UiUtils;
import me.garrevex.man.integration.EventManager;

public class AssessmentResultFragment extends MvpFragment {

    @AutoBundleField(required = false)
    Assessment assessment;

    @BindView(R.id.totalFinishTV)
    TextView totalFinishTV;

    @BindView(R.id.rightPointTV)
    ImageView rightPointIV;

    @BindView(R.id.leftPointTV)
    ImageView leftPointIV;

    @BindView(R.id.thirdPointTV)
    ImageView thirdPointIV;

    @BindView(R.id.pointView)
    PointView pointView;

    @BindView(R.id.flexbox)
    FlexboxLayout flexboxLayout;

    LayoutInflater inflater;

    @Override
    protected int getLayoutId() {
        return R.layout.f_assessment_result;
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
    }


    public static AssessmentResultFragment newInstance(Assessment assessment) {
        AssessmentResultFragment fragment = new AssessmentResultFragment();
        fragment.setAssessment(assessment);
        return fragment;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        inflater = LayoutInflater.from(activity);

        populateResult();

    }

    @OnClick(R.id.submitBtn)
    public void submitClick() {

        EventManager.getInstance().post(1020);
    }


    @Override
    protected boolean isAutoBundleEnabled() {
        return true;
    }

    public void setAssessment(Assessment assessment) {
        this.assessment = assessment;

    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

    }

    private void populateResult() {

        flexboxLayout.removeAllViews();

        // An integer percentage, truncated. For example, 7 correct out of 9 gives 700/9 = 77.
        int point = assessment.getAssessCorrectNum() * 100 / assessment.getAssessNum();

        // Below 10 only the right digit image is set; for example, 7 loads
        // vector_drawable_ico_num_7, and the left and third images keep whatever the layout gives
        // them.
        if (point < 10) {
            rightPointIV.setImageResource(UiUtils.getDrawableId("vector_drawable_ico_num_" + point));
        } else if (point == 100) {
            leftPointIV.setImageResource(R.drawable.vector_drawable_ico_num_1);

            rightPointIV.setImageResource(R.drawable.vector_drawable_ico_num_0);
            thirdPointIV.setImageResource(R.drawable.vector_drawable_ico_num_0);

        } else {
            // For 10 to 99 the tens digit goes to the left image and the units digit to the right
            // one. For example, 45 gives num_4 and num_5. The third image is not touched.
            leftPointIV.setImageResource(UiUtils.getDrawableId("vector_drawable_ico_num_" + (point / 10)));

            rightPointIV.setImageResource(UiUtils.getDrawableId("vector_drawable_ico_num_" + (point % 10)));

        }

        pointView.setProgress(point);

        // Phrase fills the {count} placeholder with the number of questions.
        totalFinishTV.setText(
                Phrase.from("共作答: {count}道题").put("count", assessment.getAssessNum()).format()
        );


        // Uses the same five-column cell width as the answer sheet, so both grids line up alike.
        int width = (UiUtils.getScreenWidth() - UiUtils.dip2px(10) * 4) / 5;
        int height = UiUtils.dip2px(50);

        for (int i = 0; i < assessment.getAssessNum(); i++) {

            SubjectInfo subjectInfo = assessment.getSubjects().get(i);

            View view =inflater.inflate(R.layout.answersheet_option,null);

            CircleTextView item = (CircleTextView) view.findViewById(R.id.opTV);

            item.setText(i + 1 + "");

            view.setLayoutParams(new FlexboxLayout.LayoutParams(width, height));

            // The correct flag is checked first, so a correct question gets that colour whatever
            // was chosen. Any other question with a choice counts as answered, and one with no
            // choice as unanswered.
            if(subjectInfo.getuIsCorrect()==1){
                item.setBgColor(R.color.assess_color7ecd87);
            }else if (subjectInfo.getuChooseIds().size()>0){
                item.setBgColor(R.color.assess_colorF05235);
            }else {
                item.setBgColor(R.color.assess_color929292);
            }

            // Each cell keeps its own index through the final local.
            final int position = i;
            view.setOnClickListener((v) -> EventManager.getInstance().post(1005, position));

            flexboxLayout.addView(view);
        }

    }

}
