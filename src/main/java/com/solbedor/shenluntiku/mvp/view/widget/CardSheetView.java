/*
 * An answer-card view with 140 numbered items, each having four toggles A to D, laid out 20 per
 * row across the seven rows of card_sheet. Each item view is tagged with its Integer index 0 to
 * 139; setAnswer and getAnswers find items by that tag to write or read selections. A tap flips a
 * toggle through setOptionSelected, which sets the selected state that getAnswers later reads.
 */
package com.solbedor.shenluntiku.mvp.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.Space;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.solbedor.shenluntiku.R;

import java.util.ArrayList;
import java.util.List;

public class CardSheetView extends FrameLayout {


    private int blackColor;

    private int readColor;

    public CardSheetView(@NonNull Context context) {
        super(context);
        initView();
    }

    public CardSheetView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initView();
    }

    public CardSheetView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    private LayoutInflater mLayoutInflater;

    private List<LinearLayout> rows;

    private void initView() {

        // Both colors are loaded before addSubjectView runs, because setOptionSelected uses them.
        blackColor = getResources().getColor(R.color.card_sheet_option);
        readColor = getResources().getColor(R.color.text_red);

        mLayoutInflater = LayoutInflater.from(getContext());

        View rootView = mLayoutInflater.inflate(R.layout.card_sheet, null);


        LinearLayout row1 = rootView.findViewById(R.id.row1);
        LinearLayout row2 = rootView.findViewById(R.id.row2);
        LinearLayout row3 = rootView.findViewById(R.id.row3);
        LinearLayout row4 = rootView.findViewById(R.id.row4);
        LinearLayout row5 = rootView.findViewById(R.id.row5);
        LinearLayout row6 = rootView.findViewById(R.id.row6);
        LinearLayout row7 = rootView.findViewById(R.id.row7);

        rows = new ArrayList<>();
        rows.add(row1);
        rows.add(row2);
        rows.add(row3);
        rows.add(row4);
        rows.add(row5);
        rows.add(row6);
        rows.add(row7);

        addView(rootView);

        addSubjectView();


    }

    private void addSubjectView() {


        // 140 items at 20 per row fill exactly the seven rows collected above.
        for (int i = 0; i < 140; i++) {

            View itemView = mLayoutInflater.inflate(R.layout.card_sheet_subject, null);

            // Integer division picks the row: items 0 to 19 go in row1, and items 120 to 139 go in
            // row7.
            rows.get(i / 20).addView(itemView);

            // findViewWithTag compares tags with equals, so the boxed Integer i matches later
            // lookups by int index.
            itemView.setTag(i);

            TextView textView = itemView.findViewById(R.id.indexTV);

            textView.setText("" + (i + 1));

            // After every fifth item a 20dp gap groups the columns, e.g. after item 5 or item 15;
            // the twentieth item of each row gets width 0, so rows end without a trailing gap.
            if ((i + 1) % 5 == 0) {
                Space space = itemView.findViewById(R.id.space);
                if ((i + 1) % 20 == 0) {
                    space.getLayoutParams().width = 0;
                } else {
                    space.getLayoutParams().width = SizeUtils.dp2px(20);
                }
            }

            itemView.findViewById(R.id.optionA).setOnClickListener(v -> {
                setOptionSelected((TextView) v, !v.isSelected());
            });


            itemView.findViewById(R.id.optionB).setOnClickListener(v -> {
                setOptionSelected((TextView) v, !v.isSelected());
            });


            itemView.findViewById(R.id.optionC).setOnClickListener(v -> {
                setOptionSelected((TextView) v, !v.isSelected());
            });


            itemView.findViewById(R.id.optionD).setOnClickListener(v -> {
                setOptionSelected((TextView) v, !v.isSelected());
            });


        }

    }


    //选择，或取消选择
    private void setOptionSelected(TextView v, boolean select) {

        // The selected state is what getAnswers reads; the background and text colors only mirror
        // it.
        v.setSelected(select);

        if (!select) {
            v.setBackgroundColor(Color.TRANSPARENT);
            v.setTextColor(readColor);
        } else {
            v.setBackgroundColor(blackColor);
            v.setTextColor(blackColor);

        }

    }


    /**
     * Entry i fills item i and can only add selections, never clear them; an empty string is
     * skipped. Letters are found with contains, so "AC" and "A,C" both select A and C.
     */
    public void setAnswer(List<String> answers) {


        for (int i = 0; i < answers.size(); i++) {

            String answer = answers.get(i);
            if (answer.length() > 0) {
                View itemView = findViewWithTag(i);

                TextView optionA = itemView.findViewById(R.id.optionA);

                TextView optionB = itemView.findViewById(R.id.optionB);

                TextView optionC = itemView.findViewById(R.id.optionC);

                TextView optionD = itemView.findViewById(R.id.optionD);

                if (answer.contains("A")) {
                    setOptionSelected(optionA, true);
                }
                if (answer.contains("B")) {
                    setOptionSelected(optionB, true);
                }
                if (answer.contains("C")) {
                    setOptionSelected(optionC, true);
                }
                if (answer.contains("D")) {
                    setOptionSelected(optionD, true);
                }

            }

        }
    }



    public ArrayList<String> getAnswers() {

        ArrayList<String> answers = new ArrayList<>();

        // Always returns 140 entries in item order, each listing the chosen letters in A to D
        // order, with "" for an unanswered item.
        for (int i = 0; i < 140; i++) {

            View itemView = findViewWithTag(i);

            TextView optionA = itemView.findViewById(R.id.optionA);

            TextView optionB = itemView.findViewById(R.id.optionB);

            TextView optionC = itemView.findViewById(R.id.optionC);

            TextView optionD = itemView.findViewById(R.id.optionD);

            StringBuilder answerBuilder = new StringBuilder("");

            if (optionA.isSelected()) {
                answerBuilder.append("A,");
            }

            if (optionB.isSelected()) {
                answerBuilder.append("B,");
            }

            if (optionC.isSelected()) {
                answerBuilder.append("C,");
            }

            if (optionD.isSelected()) {
                answerBuilder.append("D,");
            }

            //去掉最后的逗号，并添加

            if (answerBuilder.length() > 0) {
                // Removes the trailing comma: "A,D," becomes "A,D".
                answers.add(answerBuilder.substring(0, answerBuilder.length() - 1));
            } else {
                answers.add("");
            }


        }


        return answers;


    }
}
