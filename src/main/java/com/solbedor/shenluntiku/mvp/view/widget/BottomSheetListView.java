/*
 * Builds a bottom-sheet dialog listing string titles, in one of two modes. In single-tap mode,
 * tapping a row closes the sheet and reports the title and index. In multi-select mode, each tap
 * toggles a checkmark if the listener's checkCanSelect allows it, and the sure button reports the
 * selected strings. setListener and setMutilSelectMode should come before setOtherButtonTitles,
 * which builds the dialog using the current mode; show and dismiss do nothing until then.
 */
package com.solbedor.shenluntiku.mvp.view.widget;

import android.content.Context;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solbedor.shenluntiku.R;

import java.util.ArrayList;
import java.util.List;

public class BottomSheetListView {


    private Context context;
    private BottomSheetDialog dialog;

    /**
     * Read once when the rows are built (checkbox and sure-button visibility) and again on every
     * row tap, so changing it after building mixes the two modes.
     */
    private boolean mutilSelectMode = false;


    private BottomSheetListener listener;

    /**
     * The caller's list is used as is and changed in place by taps; it stays null unless
     * setMutilSelectMode was called, and the sure button then reports null.
     */
    private List<String> selectStrings;


    public BottomSheetListView(Context context) {
        this.context = context;
    }

    public void setMutilSelectMode(boolean mutilSelectMode, List<String> selectStrings) {
        this.mutilSelectMode = mutilSelectMode;
        if (selectStrings == null) {
            this.selectStrings = new ArrayList<>();
        } else {
            this.selectStrings = selectStrings;
        }
    }

    public void setOtherButtonTitles(String... otherButtonTitles) {

        // Each call builds a new dialog and replaces the old reference, so dismiss and show act
        // only on the newest one.
        dialog = new BottomSheetDialog(context);


        View contentView = LayoutInflater.from(context).inflate(R.layout.bottom_sheet_list_layout, null, false);
        View sureBtn = contentView.findViewById(R.id.sureBtn);

        View cancleBtn = contentView.findViewById(R.id.cancleBtn);


        dialog.setContentView(contentView);

        sureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

                if (listener != null) {
                    listener.onMutilButtonClick(selectStrings);
                }
            }
        });

        // The sure button is made visible only in multi-select mode.
        if (mutilSelectMode) {
            sureBtn.setVisibility(View.VISIBLE);
        }


        LinearLayout bottomSheetView = contentView.findViewById(R.id.contentView);

        NestedScrollView nestedScrollView = contentView.findViewById(R.id.nestedScrollView);

        for (int i = 0; i < otherButtonTitles.length; i++) {

            View itemView = LayoutInflater.from(context).inflate(R.layout.bottom_sheet_list_item, null);

            ImageView checkImageView = itemView.findViewById(R.id.checkbox);

            if (mutilSelectMode) {
                // Rows whose title is already in selectStrings start checked; matching is by
                // string equality, so duplicate titles share one selection state.
                if (selectStrings != null && selectStrings.contains(otherButtonTitles[i])) {
                    checkImageView.setSelected(true);
                } else {
                    checkImageView.setSelected(false);
                }
                checkImageView.setVisibility(View.VISIBLE);
            } else {
                checkImageView.setVisibility(View.GONE);
            }


            TextView textView = itemView.findViewById(R.id.tv);
            textView.setText(otherButtonTitles[i]);
            int finalI = i;
            itemView.setOnClickListener(v -> {

                // In single mode with no listener set, a tap does nothing and the sheet stays
                // open.
                if (!mutilSelectMode) {
                    if (listener != null) {
                        dismiss();
                        listener.onOtherButtonClick(otherButtonTitles[finalI], finalI);
                    }
                } else {
                    if (listener != null) {
                        // The listener can veto a toggle; SimpleBottomSheetListener always returns
                        // false, so multi-select taps change nothing unless this method is
                        // overridden.
                        if (listener.checkCanSelect(selectStrings, otherButtonTitles[finalI], finalI)) {

                            if (selectStrings != null && selectStrings.contains(otherButtonTitles[finalI])) {
                                //取消选择
                                checkImageView.setSelected(false);
                                selectStrings.remove(otherButtonTitles[finalI]);
                            } else {
                                //选择
                                checkImageView.setSelected(true);
                                selectStrings.add(otherButtonTitles[finalI]);

                            }
                        }
                    }
                }
            });
            bottomSheetView.addView(itemView);
        }

        calculateContentViewLayout(nestedScrollView, otherButtonTitles.length);

        expendAll(contentView);

    }

    private void calculateContentViewLayout(NestedScrollView nestedScrollView, int length) {

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) nestedScrollView.getLayoutParams();

        // More than 10 rows caps the scroll area at ten 45dp rows; at density 2 that is 90px × 10
        // = 900px, while 10 rows or fewer keep the layout's height.
        if (length > 10) {
            layoutParams.height = dip2px(context, 45) * 10;
        }

        nestedScrollView.setLayoutParams(layoutParams);

    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive values to the nearest pixel: 45dp at
        // density 1.5 gives 67.5 + 0.5 = 68.
        return (int) (dpValue * scale + 0.5f);
    }


    private void expendAll(View contentView) {

        // The parent is the container the dialog placed the content in; BottomSheetBehavior.from
        // throws if that container has no BottomSheetBehavior, so this must run after
        // setContentView.
        View parent = (View) contentView.getParent();
        BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);
        contentView.measure(0, 0);
        // A 2000px peek height makes the sheet open at (nearly) full content height rather than
        // partly collapsed, and the gravity pins it to the top center of the coordinator.
        behavior.setPeekHeight(2000);

        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        parent.setLayoutParams(params);

    }

    public void setListener(BottomSheetListener listener) {
        this.listener = listener;
    }

    public void dismiss() {

        if (dialog != null) {
            dialog.dismiss();
        }


    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }


    public interface BottomSheetListener {

        //是否允许切换该项的选择状态
        boolean checkCanSelect(List<String> selectedIndex, String selectedContent, int index);

        void onOtherButtonClick(String title, int index);

        void onMutilButtonClick(List<String> selectedData);
    }


    /**
     * No-op base for overriding only what is needed; note that checkCanSelect returns false, which
     * blocks every multi-select toggle.
     */
    public static class SimpleBottomSheetListener implements BottomSheetListener {


        @Override
        public boolean checkCanSelect(List<String> selectedIndex, String selectedContent, int index) {
            return false;
        }

        @Override
        public void onOtherButtonClick(String title, int index) {

        }

        @Override
        public void onMutilButtonClick(List<String> selectedData) {

        }
    }


}
