// Stand-in for Android-PickerView's CityPickerView (com.bigkoo.pickerview, a customised fork of Bigkoo/Android-PickerView): not served by the registry; only what this project calls.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Up to three linked option columns (list views, items shown by toString()) in a bottom dialog.
 * A tap in a column selects that row and calls its select listener; "确定" closes the dialog and
 * reports the three selected rows (0 for an empty column).
 */
public class CityPickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private int visibleItemCount = 7;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** The picker always uses its own list layout; a custom layout is not inflated. */
        public Builder setLayoutRes(int res, CustomListener customListener) {
            return this;
        }

        public Builder setVisibleItemCount(int count) {
            visibleItemCount = count;
            return this;
        }

        public CityPickerView build() {
            return new CityPickerView(this);
        }
    }

    private final Context context;
    private final Dialog dialog;
    private final ListView[] columns = new ListView[3];
    private final int[] selected = new int[3];
    private OnItemSelectedListener option1Listener, option2Listener;

    CityPickerView(final Builder builder) {
        context = builder.context;
        LinearLayout row = new LinearLayout(context);
        int height = (int) (builder.visibleItemCount * 44 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < 3; i++) {
            final int col = i;
            ListView list = new ListView(context);
            list.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
            list.setVisibility(View.GONE);
            list.setOnItemClickListener((parent, view, position, id) -> select(col, position));
            row.addView(list, new LinearLayout.LayoutParams(0, height, 1));
            columns[i] = list;
        }
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        dialog = new Dialog(context);
        Button ok = new Button(context);
        ok.setText("确定");
        ok.setOnClickListener(v -> {
            dialog.dismiss();
            if (builder.listener != null) {
                builder.listener.onOptionsSelect(selected[0], selected[1], selected[2], v);
            }
        });
        root.addView(ok, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END));
        root.addView(row);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void select(int col, int position) {
        selected[col] = position;
        columns[col].setItemChecked(position, true);
        OnItemSelectedListener listener = col == 0 ? option1Listener : col == 1 ? option2Listener : null;
        if (listener != null) {
            listener.onItemSelected(position);
        }
    }

    private void setItems(int col, List<?> items, int index) {
        List<Object> rows = items == null ? new ArrayList<>() : new ArrayList<Object>(items);
        selected[col] = index < 0 || index >= rows.size() ? 0 : index;
        ListView list = columns[col];
        list.setVisibility(items == null ? View.GONE : View.VISIBLE);
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, rows));
        if (!rows.isEmpty()) {
            list.setItemChecked(selected[col], true);
            list.setSelection(selected[col]);
        }
    }

    public void setOption1Items(List<?> items, int index) {
        setItems(0, items, index);
    }

    public void setOption2Items(List<?> items, int index) {
        setItems(1, items, index);
    }

    public void setOption3Items(List<?> items, int index) {
        setItems(2, items, index);
    }

    public void setOption1SelectListener(OnItemSelectedListener listener) {
        option1Listener = listener;
    }

    public void setOption2SelectListener(OnItemSelectedListener listener) {
        option2Listener = listener;
    }

    public void show() {
        dialog.show();
    }
}
