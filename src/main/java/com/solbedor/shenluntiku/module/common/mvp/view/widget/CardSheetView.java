/*
 * Shows a fixed answer sheet of 140 numbered questions, 20 per row across seven rows, each with
 * four toggleable options A to D. Each question view is tagged with its Integer index, and every
 * method finds questions again with findViewWithTag. setAnswer marks options by checking which
 * letters each answer string contains and sets how many questions count. getAnswers reads the
 * selection back as comma-joined letters. showTipBox marks counted questions that still have no
 * option chosen.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.widget;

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
    /**
     * The seven row containers from the card_sheet layout, in order; question i goes into row i /
     * 20.
     */
    private List<LinearLayout> rows;
    private LayoutInflater mLayoutInflater;
    /**
     * Number of leading questions that get a tip box; it stays 0 until setAnswer runs, so taps
     * before then never show one.
     */
    private int subjectNum;
    private int blackColor;
    /**
     * Background used for a selected option, resolved from R.color.text_red.
     */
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

    private void initView() {
        blackColor = getResources().getColor(R.color.text_grey_6B);
        readColor = getResources().getColor(R.color.text_red);

        mLayoutInflater = LayoutInflater.from(getContext());
        View content = mLayoutInflater.inflate(R.layout.card_sheet, null);
        LinearLayout row1 = (LinearLayout) content.findViewById(R.id.row1);
        LinearLayout row2 = (LinearLayout) content.findViewById(R.id.row2);
        LinearLayout row3 = (LinearLayout) content.findViewById(R.id.row3);
        LinearLayout row4 = (LinearLayout) content.findViewById(R.id.row4);
        LinearLayout row5 = (LinearLayout) content.findViewById(R.id.row5);
        LinearLayout row6 = (LinearLayout) content.findViewById(R.id.row6);
        LinearLayout row7 = (LinearLayout) content.findViewById(R.id.row7);

        rows = new ArrayList<>();
        rows.add(row1);
        rows.add(row2);
        rows.add(row3);
        rows.add(row4);
        rows.add(row5);
        rows.add(row6);
        rows.add(row7);

        addView(content);

        addSubjectView();
    }

    private void addSubjectView() {
        for (int i = 0; i < 140; i++) {
            View subject = mLayoutInflater.inflate(R.layout.card_sheet_subject, null);
            // Integer division maps 0 to 19 to row 0, 20 to 39 to row 1, and so on up to 139 in
            // row 6, so all seven rows are needed for the 140 items.
            LinearLayout row = rows.get(i / 20);
            row.addView(subject);
            // The tag is an Integer, and findViewWithTag compares with equals, so lookups
            // elsewhere pass an int index from 0 to 139.
            subject.setTag(i);

            ((TextView) subject.findViewById(R.id.indexTV)).setText(String.valueOf(i + 1));

            // Every fifth question gets a 20dp gap after it, grouping each row into blocks of
            // five, except the last question in a row: i = 4 gives 20dp and i = 19 gives 0.
            if ((i + 1) % 5 == 0) {
                Space space = subject.findViewById(R.id.space);
                if ((i + 1) % 20 == 0) {
                    space.getLayoutParams().width = 0;
                } else {
                    space.getLayoutParams().width = SizeUtils.dp2px(20);
                }
            }

            final TextView optionA = subject.findViewById(R.id.optionA);
            final TextView optionB = subject.findViewById(R.id.optionB);
            final TextView optionC = subject.findViewById(R.id.optionC);
            final TextView optionD = subject.findViewById(R.id.optionD);

            final int index = i;
            // Each option area toggles its letter and then rechecks that question's tip box.
            subject.findViewById(R.id.oa).setOnClickListener(v -> {
                setOptionSelected(optionA, !optionA.isSelected());
                showTipBox(index);
            });
            subject.findViewById(R.id.ob).setOnClickListener(v -> {
                setOptionSelected(optionB, !optionB.isSelected());
                showTipBox(index);
            });
            subject.findViewById(R.id.oc).setOnClickListener(v -> {
                setOptionSelected(optionC, !optionC.isSelected());
                showTipBox(index);
            });
            subject.findViewById(R.id.od).setOnClickListener(v -> {
                setOptionSelected(optionD, !optionD.isSelected());
                showTipBox(index);
            });
        }
    }

    /**
     * Keeps the selected flag and the colors in step; the selected flag is what getAnswers and
     * showTipBox read.
     */
    private void setOptionSelected(TextView textView, boolean select) {
        textView.setSelected(select);
        if (!select) {
            textView.setBackgroundColor(Color.TRANSPARENT);
            textView.setTextColor(blackColor);
        } else {
            textView.setBackgroundColor(readColor);
            textView.setTextColor(Color.WHITE);
        }
    }

    /**
     * A null list does nothing, not even updating subjectNum.
     */
    public void setAnswer(List<String> aList, int subjectNum) {
        if (aList != null) {
            int size = aList.size();
            this.subjectNum = subjectNum;
            for (int i = 0; i < 140; i++) {
                if (i < size) {
                    String answer = aList.get(i);
                    // Only adds selections. A letter is checked if the string contains it
                    // anywhere, so "A,C" and "AC" both select A and C. Options already selected
                    // stay selected, and questions past the list's end are left as they are.
                    if (answer.length() > 0) {
                        View view = findViewWithTag(i);
                        TextView optionA = view.findViewById(R.id.optionA);
                        TextView optionB = view.findViewById(R.id.optionB);
                        TextView optionC = view.findViewById(R.id.optionC);
                        TextView optionD = view.findViewById(R.id.optionD);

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
                // Runs for all 140 indexes, so every question below subjectNum gets its tip box
                // refreshed, whether or not it had an answer in the list.
                showTipBox(i);
            }
        }
    }

    private void showTipBox(int index) {
        // Questions at or beyond subjectNum are skipped and keep whatever tip box visibility they
        // already had.
        if (index < subjectNum) {
            View view = findViewWithTag(index);
            View tipBoxView = view.findViewById(R.id.tipBoxView);

            TextView optionA = view.findViewById(R.id.optionA);
            TextView optionB = view.findViewById(R.id.optionB);
            TextView optionC = view.findViewById(R.id.optionC);
            TextView optionD = view.findViewById(R.id.optionD);
            if (!optionA.isSelected() && !optionB.isSelected() && !optionC.isSelected() && !optionD.isSelected()) {
                // INVISIBLE rather than GONE keeps the tip box's space, so the grid does not shift
                // when an option is picked.
                tipBoxView.setVisibility(VISIBLE);
            } else {
                tipBoxView.setVisibility(INVISIBLE);
            }
        }
    }

    /**
     * Always returns 140 entries in question order, with letters in A to D order joined by commas:
     * A and C give "A,C", and no selection gives an empty string.
     */
    public ArrayList<String> getAnswers() {
        ArrayList<String> aList = new ArrayList<>();
        for (int i = 0; i < 140; i++) {
            View view = findViewWithTag(i);
            TextView optionA = view.findViewById(R.id.optionA);
            TextView optionB = view.findViewById(R.id.optionB);
            TextView optionC = view.findViewById(R.id.optionC);
            TextView optionD = view.findViewById(R.id.optionD);
            StringBuilder stringBuilder = new StringBuilder("");
            if (optionA.isSelected()) {
                stringBuilder.append("A,");
            }
            if (optionB.isSelected()) {
                stringBuilder.append("B,");
            }
            if (optionC.isSelected()) {
                stringBuilder.append("C,");
            }
            if (optionD.isSelected()) {
                stringBuilder.append("D,");
            }
            if (stringBuilder.length() > 0) {
                // Drops the trailing comma left by the last appended letter.
                aList.add(stringBuilder.substring(0, stringBuilder.length() - 1));
            } else {
                aList.add("");
            }
        }
        return aList;
    }
}
