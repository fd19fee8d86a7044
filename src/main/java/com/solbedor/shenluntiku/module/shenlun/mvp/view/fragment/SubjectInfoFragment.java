/*
 * Renders one choice question and records the user's picks directly in the SubjectInfo held by the
 * fragment. initData creates the inflater and calls bindSubject, which fills the title, stem and
 * material. When showAnalysis is set, bindSubject also inflates a ViewStub with the correct rate,
 * explanation, ability tags and answer summary, and then calls renderOptions. renderOptions
 * rebuilds the option rows from scratch. In analysis mode it marks options with icons; otherwise
 * it attaches click handlers that edit uChooseIds in place. Choice type 1 is treated as single
 * choice and every other type as multiple choice.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.view.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.flexbox.FlexboxLayout;
import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.SubjectInfo;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.SubjectOption;
import com.zalnevex.autobundle.AutoBundleField;

import me.garrevex.man.base.MvpFragment;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.integration.EventManager;
import me.garrevex.man.util.UiUtils;

public class SubjectInfoFragment extends MvpFragment {

    /**
     * Optional bundle argument. When it is null, bindSubject finishes the host activity instead of
     * rendering.
     */
    @AutoBundleField(required = false)
    SubjectInfo subjectInfo;

    @BindView(R.id.subjectTV)
    TextView subjectTV;

    @BindView(R.id.subjectTitle)
    TextView subjectTitle;

    @BindView(R.id.materialTV)
    TextView materialTV;

    @BindView(R.id.optionView)
    LinearLayout optionContainerView;

    @BindView(R.id.contentLayout)
    LinearLayout contentLayout;

    @AutoBundleField(required = false)
    boolean showAnalysis;

    /**
     * Created in initData from the fragment's context. Both bindSubject and renderOptions inflate
     * through it, so they must run after initData.
     */
    LayoutInflater inflater;

    @BindView(R.id.subjectResultView)
    ViewStub subjectResultView;

    public static SubjectInfoFragment newInstance(boolean showAnalysis, SubjectInfo subjectInfo) {
        SubjectInfoFragment subjectInfoFragment = new SubjectInfoFragment();
        subjectInfoFragment.setSubjectInfo(subjectInfo);
        subjectInfoFragment.setShowAnalysis(showAnalysis);
        return subjectInfoFragment;
    }

    @Override
    protected boolean isAutoBundleEnabled() {
        return true;
    }

    public void setShowAnalysis(boolean showAnalysis) {
        this.showAnalysis = showAnalysis;
    }

    public void setSubjectInfo(SubjectInfo subjectInfo) {
        this.subjectInfo = subjectInfo;
    }

    @Override
    protected void injectComponent(AppComponent component) {

    }


    @Override
    protected int getLayoutId() {
        return R.layout.f_subject_info;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        inflater = LayoutInflater.from(getContext());
        bindSubject();
    }

    public void bindSubject() {
        if (subjectInfo == null && getActivity() != null) {
            getActivity().finish();
        } else {
            if (subjectInfo.getSubChoiceType() != 1) {
                //非单选题时发送事件
                EventManager.getInstance().post(1002);
            }
            // A ViewStub removes itself from its parent on inflate, so this branch can run only
            // once per view. A second bindSubject call with showAnalysis set would throw.
            if (showAnalysis && subjectInfo != null) {
                View view = subjectResultView.inflate();
                TextView zqlTV = view.findViewById(R.id.zqlTV);
                TextView ycxTV = view.findViewById(R.id.ycxTV);
                TextView jxTV = view.findViewById(R.id.jxTV);
                View ycxView = view.findViewById(R.id.ycxView);
                TextView answerTV = view.findViewById(R.id.answerTV);
                TextView yourAnswerTV = view.findViewById(R.id.yourAnswerTV);
                FlexboxLayout flexboxLayout = view.findViewById(R.id.kdFlexbox);
                // The rate is shown with a percent sign appended, so a value of 75 displays as
                // "75%".
                zqlTV.setText(subjectInfo.getSubAvgCorrectRate() + "%");
                ycxTV.setText(subjectInfo.getSubFallibility());
                jxTV.setText(Html.fromHtml(subjectInfo.getSubExplain()));

                if (subjectInfo.getSubAbilities() != null) {
                    for (String text : subjectInfo.getSubAbilities()) {
                        // Inflating without a parent drops the root's XML layout params, so
                        // WRAP_CONTENT params with 10 dp right and bottom margins are set
                        // explicitly on each tag.
                        TextView textView = (TextView) inflater.inflate(R.layout.ability_tag_layout, null);
                        FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams.setMargins(0, 0, UiUtils.dip2px(10), UiUtils.dip2px(10));
                        textView.setLayoutParams(layoutParams);
                        textView.setText(text);
                        flexboxLayout.addView(textView);
                    }
                }

                if (subjectInfo.getSubChoiceType() == 10) {
                    ycxView.setVisibility(View.GONE);
                }

                // Both answers are built by concatenating option names in option order. For
                // example, with options A to D, where B and D are correct and the user chose only
                // D, answer is "BD" and yourAnswer is "D". With no choice at all, yourAnswer
                // becomes the placeholder text.
                String answer = "";
                String yourAnswer = "";
                StringBuilder answerBuilder = new StringBuilder();
                StringBuilder yourAnswerBuilder = new StringBuilder();

                for (SubjectOption option : subjectInfo.getSubOptions()) {
                    if (option.getOpIsCorrect() == 1) {
                        answerBuilder.append(option.getOpName());
                    }
                    if (subjectInfo.getuChooseIds() != null && subjectInfo.getuChooseIds().contains(option.getOpId())) {
                        yourAnswerBuilder.append(option.getOpName());
                    }
                }

                if (yourAnswerBuilder.length() == 0) {
                    yourAnswer = "未选择";
                } else {
                    yourAnswer = yourAnswerBuilder.toString();
                }
                answer = answerBuilder.toString();

                com.spannable.text.SpanBuilder builder = new com.spannable.text.SpanBuilder();
                builder.append("正确答案: ");
                // The label stays plain, and only the answer letters get the colour span.
                builder.appendWithSpan(answer, new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.assess_colorF05235)));
                answerTV.setText(builder);

                // Correctness comes from the stored uIsCorrect flag (1 means correct), not from
                // comparing the two strings built above.
                yourAnswerTV.setText(String.format("你的答案是%s，%s", yourAnswer, subjectInfo.getuIsCorrect() == 1 ? "回答正确" : "回答错误"));
            }
            if (TextUtils.isEmpty(subjectInfo.getSubDatum())) {
                materialTV.setVisibility(View.GONE);
            } else {
                materialTV.setText(String.format("材料 ：%s", Html.fromHtml(subjectInfo.getSubDatum())));
                materialTV.setVisibility(View.VISIBLE);
            }
            // Only choice type 1 gets the single-choice title. Every other value, including 10,
            // gets the multiple-choice title.
            if (subjectInfo.getSubChoiceType() == 1) {
                subjectTitle.setText("题目(单选题)");
            } else {
                subjectTitle.setText("题目(多选题)");
            }

            subjectTV.setText(Html.fromHtml(subjectInfo.getSubCon()));
            renderOptions();
        }
    }

    private void renderOptions() {
        // Clearing first lets renderOptions run repeatedly without duplicating rows. The
        // single-choice click handler relies on this to redraw every row with only the new pick
        // selected.
        optionContainerView.removeAllViews();
        for (SubjectOption option : subjectInfo.getSubOptions()) {
            View view = inflater.inflate(R.layout.item_subject_option, null);
            final TextView optionIndexTV = view.findViewById(R.id.optionIndexTV);
            TextView optionTV = view.findViewById(R.id.optionTV);
            optionIndexTV.setText(option.getOpName());
            optionTV.setText(option.getOpCon());
            // In analysis mode the option letter gives way to an icon. Correct options always get
            // the "right" icon, even when unselected, and chosen wrong options get the "error"
            // icon. The rest keep the selector background and their letter. Circle drawables are
            // used for single choice and square ones otherwise. No click listener is attached, so
            // answers are read-only.
            if (showAnalysis) {
                if (option.getOpIsCorrect() == 1) {
                    optionIndexTV.setBackgroundResource(subjectInfo.getSubChoiceType() == 1 ? R.drawable.ico_circle_right : R.drawable.ico_square_right);
                    optionIndexTV.setText("");
                } else if (subjectInfo.getuChooseIds().contains(option.getOpId())) {
                    optionIndexTV.setBackgroundResource(subjectInfo.getSubChoiceType() == 1 ? R.drawable.ico_circle_error : R.drawable.ico_square_error);
                    optionIndexTV.setText("");
                } else {
                    optionIndexTV.setBackgroundResource(subjectInfo.getSubChoiceType() == 1 ? R.drawable.question_option_selector : R.drawable.question_option_square_selector);
                }
            } else {
                //选项框背景
                if (subjectInfo.getSubChoiceType() != 1) {
                    optionIndexTV.setBackgroundResource(R.drawable.question_option_square_selector);
                } else {
                    optionIndexTV.setBackgroundResource(R.drawable.question_option_selector);
                }

                //是否已经选中
                if (subjectInfo.getuChooseIds().contains(option.getOpId())) {
                    optionIndexTV.setSelected(true);
                } else {
                    optionIndexTV.setSelected(false);
                }

                view.setOnClickListener(v -> {
                    // Tapping a chosen option deselects it. The Integer cast picks remove(Object)
                    // over remove(int), so an id of 3 is removed by value rather than removing the
                    // element at index 3.
                    if (subjectInfo.getuChooseIds().contains(option.getOpId())) {
                        subjectInfo.getuChooseIds().remove((Integer) option.getOpId());
                        optionIndexTV.setSelected(false);
                    } else {
                        // For single choice the list is emptied and refilled with the new id. All
                        // rows are then rebuilt so the previous pick loses its mark, and event
                        // 1001 is posted. Multiple choice only adds the id, so ids accumulate in
                        // tap order.
                        if (subjectInfo.getSubChoiceType() == 1) {
                            //单选清除所选
                            subjectInfo.getuChooseIds().clear();
                            subjectInfo.getuChooseIds().add(option.getOpId());
                            renderOptions();
                            EventManager.getInstance().post(1001);
                        } else {
                            //多选
                            subjectInfo.getuChooseIds().add(option.getOpId());
                        }
                        optionIndexTV.setSelected(true);
                    }
                });
            }
            optionContainerView.addView(view);
        }

        // The content is made visible only after every option row has been added.
        contentLayout.setVisibility(View.VISIBLE);
    }
}
