/*
 * Builds a bottom sheet dialog that lists string titles. It works either as a single-choice menu
 * that closes on tap, or as a multi-select list with checkboxes and a confirm button. Callers set
 * the mode and any preselected strings first, then call setOtherButtonTitles, which creates the
 * dialog and its rows, and then call show. Taps are reported through BottomSheetListener. In
 * multi-select mode the selectStrings list is edited in place and handed to onMutilButtonClick
 * when the user confirms.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.widget;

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

    private BottomSheetDialog dialog;
    private Context context;
    /**
     * Read when rows are built to decide whether checkboxes show, and read again on each tap to
     * choose between single and multi-select handling.
     */
    private boolean mutilSelectMode = false;
    /**
     * Holds the caller's own list, not a copy, so toggles made in the sheet are visible to the
     * caller; it stays null until setMutilSelectMode is called.
     */
    private List<String> selectStrings;
    private BottomSheetListener listener;

    public BottomSheetListView(Context context) {
        this.context = context;
    }
    /**
     * Must run before setOtherButtonTitles for the checkboxes and confirm button to appear; a null
     * list is replaced with an empty one so multi-select toggling has a list to add to.
     */
    public void setMutilSelectMode(boolean mutilSelectMode,List<String> selectStrings) {
        this.mutilSelectMode = mutilSelectMode;
        if (selectStrings==null){
            this.selectStrings=new ArrayList<String>();
        }else {
            this.selectStrings =selectStrings;
        }
    }

    /**
     * Creates a fresh dialog on each call, so show and dismiss act on the latest one; until this
     * runs, show does nothing.
     */
    public void setOtherButtonTitles(String... titles) {
        dialog = new BottomSheetDialog(context);

        View v = LayoutInflater.from(context).inflate(R.layout.bottom_sheet_list_layout, null, false);
        View sureBtn = v.findViewById(R.id.sureBtn);
        View cancelBtn = v.findViewById(R.id.cancelBtn);
        dialog.setContentView(v);

        // Closes the sheet before reporting and passes the live selection list, which is null if
        // setMutilSelectMode was never called.
        sureBtn.setOnClickListener(view -> {
            dismiss();
            if (listener != null) {
                listener.onMutilButtonClick(selectStrings);
            }
        });
        if (mutilSelectMode){
            sureBtn.setVisibility(View.VISIBLE);
        }

        LinearLayout contentView = (LinearLayout) v.findViewById(R.id.contentView);
        final NestedScrollView scrollLayout = (NestedScrollView) v.findViewById(R.id.nestedScrollView);

        for (int i = 0; i < titles.length; i++) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.bottom_sheet_list_item, null);
            final ImageView checkbox= (ImageView) itemView.findViewById(R.id.checkbox);
            if (mutilSelectMode){
                if (selectStrings!=null&&selectStrings.contains(titles[i])){
                    checkbox.setSelected(true);
                }else{
                    checkbox.setSelected(false);
                }
                checkbox.setVisibility(View.VISIBLE);
            }else {
                checkbox.setVisibility(View.GONE);
            }
            TextView titleTV = (TextView) itemView.findViewById(R.id.tv);
            titleTV.setText(titles[i]);
            final int position = i;

            // The listener is looked up at tap time, so setListener may be called after this
            // method. In single mode, a tap with no listener neither dismisses nor reports.
            itemView.setOnClickListener(view -> {
                if (mutilSelectMode==false){
                    if (listener != null){
                        dismiss();
                        listener.onOtherButtonClick(titles[ position],position);
                    }
                }else{
                    if (listener != null){
                        // checkCanSelect gates both selecting and unselecting; returning false
                        // leaves the checkbox and the list unchanged, which is what
                        // SimpleBottomSheetListener does for every item.
                        if (listener.checkCanSelect(selectStrings,titles[ position],position)){
                            if (selectStrings!=null&&selectStrings.contains(titles[ position])){
                                checkbox.setSelected(false);
                                selectStrings.remove(titles[ position]);
                            }else{
                                checkbox.setSelected(true);
                                selectStrings.add(titles[ position]);
                            }
                        }
                    }
                }

            });

            contentView.addView(itemView);
        }



        calculateContentViewLayout(scrollLayout, titles.length);

        expendAll(v);
    }

    /**
     * set proper height
     *
     * @param numItems
     */
    private void calculateContentViewLayout(NestedScrollView scrollLayout, int numItems) {
        // With more than ten titles the scroll area is capped at ten 45dp rows and scrolls; at
        // density 2 that is 90 px times 10, or 900 px. With ten or fewer titles the height from
        // the layout file is kept.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) scrollLayout.getLayoutParams();
        if (numItems > 10) {
            params.height = dip2px(context, 45) * 10;
        }
        scrollLayout.setLayoutParams(params);
    }

    public static int dip2px(Context context, float dip) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adds 0.5 before truncating so the result rounds to the nearest pixel: 45dp at density
        // 1.5 gives 67.5 + 0.5, which becomes 68.
        int pxValue = (int) (dip * scale + 0.5f);
        return pxValue;
    }

    /**
     * Expands the sheet fully and pins it to the top.
     *
     * @param v
     */
    private void expendAll(View v) {
        // The parent is the container that BottomSheetDialog wrapped the content in during
        // setContentView, and it carries the BottomSheetBehavior, so this must run after
        // setContentView.
        View parent = (View) v.getParent();
        BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);
        v.measure(0, 0);
        // A 2000 px peek height lets the collapsed state show up to 2000 px of the sheet; the TOP
        // gravity then places the sheet at the top of the coordinator rather than the bottom.
        behavior.setPeekHeight(2000);
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        parent.setLayoutParams(params);
    }

    public void setListener(BottomSheetListener lis) {
        listener = lis;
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

    /**
     * A no-op listener to subclass; its checkCanSelect returns false, so multi-select toggles are
     * blocked unless that method is overridden.
     */
    public static class SimpleBottomSheetListener implements BottomSheetListener {

        @Override
        public void onOtherButtonClick(String title, int position) {

        }

        @Override
        public void onMutilButtonClick(List<String> selectStrings) {

        }

        @Override
        public boolean checkCanSelect(List<String> selectStrings, String item, int pos) {
            return false;
        }
    }

    /**
     * onOtherButtonClick receives single-mode taps with the title and its index,
     * onMutilButtonClick receives the confirm press, and checkCanSelect is asked before each
     * multi-select toggle.
     */
    public interface BottomSheetListener {
        void onOtherButtonClick(String title, int position);

        void onMutilButtonClick(List<String> selectStrings);

        boolean checkCanSelect(List<String> selectStrings,String item, int pos);
    }
}
