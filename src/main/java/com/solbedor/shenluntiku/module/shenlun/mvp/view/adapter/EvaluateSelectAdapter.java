/*
 * Shows selectable items as checkboxes and records the chosen item ids, as strings, in a list
 * supplied by setSelectedIds. Taps toggle only after setEditable(true), and only the tapped row is
 * redrawn.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.view.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding2.view.RxView;
import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.EvaluateSelect;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class EvaluateSelectAdapter extends BaseQuickAdapter<EvaluateSelect.SelectItem, BaseViewHolder> {

    private boolean editable = false;
    /**
     * No default list: setSelectedIds must be called before the first bind, because bindItem calls
     * contains on it.
     */
    private List<String> selectedIds;

    public EvaluateSelectAdapter() {
        super(R.layout.item_evaluate_label, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, EvaluateSelect.SelectItem item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder holder, EvaluateSelect.SelectItem item) {
        CheckBox itemView = holder.getView(R.id.itemName);
        itemView.setText(item.getValue());
        itemView.setChecked(false);
        // Numeric ids are compared as strings, so id 7 matches the entry "7".
        if (selectedIds.contains(String.valueOf(item.getId()))) {
            itemView.setChecked(true);
        } else {
            itemView.setChecked(false);
        }
        RxView.clicks(holder.itemView).throttleFirst(200, TimeUnit.MILLISECONDS).subscribe(view -> {
            if (editable) {
                // An absent id is appended and a present one is removed by its index; the list is
                // the caller's own, so the caller sees the change.
                int targetIndex = selectedIds.indexOf(String.valueOf(item.getId()));
                if (targetIndex == -1) {
                    selectedIds.add(String.valueOf(item.getId()));
                } else {
                    selectedIds.remove(targetIndex);
                }
                // Only the tapped row rebinds, and its position is read at click time.
                notifyItemChanged(holder.getLayoutPosition());
            }
        });
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setSelectedIds(List<String> selectedIds) {
        this.selectedIds = selectedIds;
    }
}
