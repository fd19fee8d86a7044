/*
 * Shows one choice question and, depending on showAnalysis, either lets the user pick options or
 * shows the marked answer with statistics. initData creates the inflater and calls refreshViews,
 * which fills the title, stem and material, builds the result panel in analysis mode, and then
 * calls renderOptions to rebuild the option rows. In answer mode a tap edits the list returned by
 * getuChooseIds in place, so the chosen ids live in the shared SubjectInfo object. Choice type 1
 * is treated as single choice and every other value as multiple choice, which decides labels,
 * icons and click behaviour.
 */
package com.solbedor.shenluntiku.mvp.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.flexbox.FlexboxLayout;
import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.mvp.model.bean.SubjectInfo;
import com.solbedor.shenluntiku.mvp.model.bean.SubjectOption;
import com.text.span.SpanBuilder;
import com.zalnevex.autobundle.AutoBundleField;

import me.garrevex.man.base.BaseFragment;
import me.garrevex.man.di.component.AppComponent;
import me.garrevex.man.integration.EventDispatcher;
import me.garrevex.man.utils.UiUtils;

public class SubjectInfoFragment extends BaseFragment {
    @BindView(R.id.subjectTitle)
    TextView subjectTitle;
    @BindView(R.id.subjectTV)
    TextView subjectTV;
    @BindView(R.id.optionView)
    LinearLayout optionContainerView;
    @BindView(R.id.materialTV)
    TextView materialTV;
    @BindView(R.id.subjectResultView)
    ViewStub subjectResultView;
    @BindView(R.id.materialView)
    View materialView;
    /**
     * Created in initData; refreshViews and renderOptions both inflate with it, so they must not
     * run before initData.
     */
    LayoutInflater inflater;
    @AutoBundleField(required = false)
    SubjectInfo subjectInfo;
    /**
     * True shows the answer panel and the marked options; false lets the user select options.
     */
    @AutoBundleField(required = false)
    boolean showAnalysis;



    @Override
    protected boolean useEventBus() {
        return true;
    }

    public void setShowAnalysis(boolean showAnalysis) {
        this.showAnalysis = showAnalysis;
    }

    public void setSubjectInfo(SubjectInfo subjectInfo) {
        this.subjectInfo = subjectInfo;
    }

    @Override
    protected void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        inflater = LayoutInflater.from(getContext());
        refreshViews();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        // Posts event 1002 on first lazy init for every question that is not single choice.
        if (subjectInfo.getSubChoiceType() != 1) {
            EventDispatcher.getInstance().post(1002);
        }
    }

    public void refreshViews() {
        if (showAnalysis) {
            // A ViewStub can be inflated only once, so this branch must run at most once per view.
            View result = subjectResultView.inflate();
            TextView correctRateTV = (TextView) result.findViewById(R.id.zqlTV);
            TextView ycxTV = (TextView) result.findViewById(R.id.ycxTV);
            TextView jxTV = (TextView) result.findViewById(R.id.jxTV);
            View ycxView = result.findViewById(R.id.ycxView);
            TextView yourAnswerTV = (TextView) result.findViewById(R.id.yourAnswerTV);
            FlexboxLayout kdFlexbox = (FlexboxLayout) result.findViewById(R.id.kdFlexbox);
            // The average rate is shown with a percent sign, e.g. 85 becomes 85%.
            correctRateTV.setText(subjectInfo.getSubAvgCorrectRate() + "%");
            ycxTV.setText(subjectInfo.getSubFallibility());
            jxTV.setText(Html.fromHtml(subjectInfo.getSubExplain()));
            if (subjectInfo.getSubAbilities() != null) {
                for (String ability : subjectInfo.getSubAbilities()) {
                    TextView tv = (TextView) inflater.inflate(R.layout.ability_tag_layout, null);
                    FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(LinearLayout
                            .LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // Each ability tag gets a 10dp gap on its right and bottom, so wrapped tags
                    // stay spaced.
                    params.setMargins(0, 0, UiUtils.dip2px(10.0F), UiUtils.dip2px(10.0F));
                    tv.setLayoutParams(params);
                    tv.setText(ability);
                    kdFlexbox.addView(tv);

                }
            }
            // Choice type 10 hides ycxView.
            if (subjectInfo.getSubChoiceType() == 10) {
                ycxView.setVisibility(View.GONE);
            }
            String uName = "";
            String oName = "";
            // Letters are joined in option order: with options A, B and C where A and C are
            // correct and the user chose B, the correct answer reads AC and the user answer reads
            // B.
            for (SubjectOption option : subjectInfo.getSubOptions()) {
                if (option.getOpIsCorrect() == 1) {
                    oName += option.getOpName();
                }
                if (subjectInfo.getuChooseIds() != null && subjectInfo.getuChooseIds()
                        .contains(option.getOpId())) {
                    uName += option.getOpName();
                }
            }
            // With no chosen option, "not selected" is shown in place of a letter.
            if (uName.length() == 0) {
                uName = "未选择";
            }
            SpanBuilder stringBuilder = new SpanBuilder();
            stringBuilder.append("正确答案:  ");
            stringBuilder.appendWithSpan(oName, new ForegroundColorSpan(ContextCompat.getColor(getContext(), R
                    .color.text_green)));
            stringBuilder.append("     你的答案:  ");
            // The user answer and the verdict share one span, green when getuIsCorrect is 1 and
            // the accent colour otherwise.
            stringBuilder.appendWithSpan(uName + "      " + (subjectInfo.getuIsCorrect() == 1 ?
                            "回答正确" : "回答错误"),
                    new ForegroundColorSpan(ContextCompat.getColor(getContext(),
                            subjectInfo.getuIsCorrect() == 1 ? R
                            .color.text_green : R.color.colorAccent)));
            yourAnswerTV.setText(stringBuilder);

        }
        // Empty or null material hides the whole material area.
        if (TextUtils.isEmpty(subjectInfo.getSubDatum())) {
            materialView.setVisibility(View.GONE);
        } else {
            materialTV.setText(Html.fromHtml(subjectInfo.getSubDatum()));
        }
        // Type 1 gets the single-choice title; any other value gets the multiple-choice one.
        if (subjectInfo.getSubChoiceType() == 1) {
            subjectTitle.setText("题目(单选题)");
        } else {
            subjectTitle.setText("题目(多选题)");
        }
        subjectTV.setText(Html.fromHtml(subjectInfo.getSubCon()));
        renderOptions();


    }

    private void renderOptions() {
        // Clearing first lets this run again after a single-choice tap without duplicating rows.
        optionContainerView.removeAllViews();
        for (SubjectOption option : subjectInfo.getSubOptions()) {
            View view = inflater.inflate(R.layout.item_subject_option, null);
            TextView optionIndexTV = (TextView) view.findViewById(R.id.optionIndexTV);
            TextView optionTV = (TextView) view.findViewById(R.id.optionTV);
            optionIndexTV.setText(option.getOpName());
            optionTV.setText(option.getOpCon());
            if (showAnalysis) {
                // Correct options get a right mark and lose their letter, a wrong option the user
                // chose gets an error mark, and the rest keep the plain selector; circles are used
                // for single choice and squares otherwise.
                if (option.getOpIsCorrect() == 1) {
                    optionIndexTV.setBackgroundResource(subjectInfo.getSubChoiceType() == 1 ?
                            R.drawable.ico_circle_right : R.drawable.ico_square_right);
                    optionIndexTV.setText("");
                } else {
                    if (subjectInfo.getuChooseIds() != null && subjectInfo.getuChooseIds()
                            .contains(option.getOpId())) {
                        optionIndexTV.setBackgroundResource(subjectInfo.getSubChoiceType() == 1 ?
                                R.drawable.ico_circle_error : R.drawable.ico_square_error);
                        optionIndexTV.setText("");
                    } else {
                        optionIndexTV.setBackgroundResource(subjectInfo.getSubChoiceType() == 1 ?
                                R.drawable.question_option_selector :
                                R.drawable.question_option_square_selector);
                    }
                }

            } else {
                if (subjectInfo.getSubChoiceType() != 1) {
                    optionIndexTV.setBackgroundResource(R.drawable.question_option_square_selector);
                } else {
                    optionIndexTV.setBackgroundResource(R.drawable.question_option_selector);
                }
                // Selected state mirrors the chosen id list, so a redraw keeps the current picks.
                if (subjectInfo.getuChooseIds().contains(option.getOpId())) {
                    optionIndexTV.setSelected(true);
                } else {
                    optionIndexTV.setSelected(false);
                }
                view.setOnClickListener((v) -> {
                    if (subjectInfo.getuChooseIds().contains(option.getOpId())) {
                        // The id is boxed so List.remove removes by value, not by index; with
                        // chosen ids [5], remove(5) as an int would instead target index 5.
                        subjectInfo.getuChooseIds().remove(Integer.valueOf(option.getOpId()));
                        optionIndexTV.setSelected(false);
                    } else {
                        if (subjectInfo.getSubChoiceType() == 1) {
                            // Single choice: keep only this option and redraw the list
                            subjectInfo.getuChooseIds().clear();
                            subjectInfo.getuChooseIds().add(option.getOpId());
                            // Redrawing clears the selected state of the option chosen before, and
                            // then event 1001 is posted.
                            this.renderOptions();
                            EventDispatcher.getInstance()
                                    .post(1001);
                        } else {
                            // Multiple choice only adds the id, so earlier picks are kept.
                            subjectInfo.getuChooseIds().add(option.getOpId());
                        }
                        optionIndexTV.setSelected(true);
                    }
                });
            }
            optionContainerView.addView(view);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_subject_info;
    }


    public static SubjectInfoFragment newInstance(boolean showAnalysis, SubjectInfo subjectInfo) {
        SubjectInfoFragment fragment = new SubjectInfoFragment();
        fragment.setSubjectInfo(subjectInfo);
        fragment.setShowAnalysis(showAnalysis);
        return fragment;
    }
}
