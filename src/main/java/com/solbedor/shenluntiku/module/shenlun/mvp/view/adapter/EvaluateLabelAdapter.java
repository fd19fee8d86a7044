/*
 * Shows evaluation tags as checkboxes and keeps the chosen tag ids in selectedIds, which
 * getSelectedIds hands to the caller as the same list. Taps toggle only after setEditable(true).
 * Each toggle adds or removes one id and redraws every row.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.view.adapter;

import android.os.SystemClock;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding2.view.RxView;
import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.CorrectEvaluate;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class EvaluateLabelAdapter extends BaseQuickAdapter<CorrectEvaluate.EvaluateTag, BaseViewHolder> {

    private boolean editable = false;
    /**
     * Holds etId strings; contains and remove compare them with equals, so ids match by value.
     */
    private List<String> selectedIds = new ArrayList<>();
    private long lastToggleAt;

    public EvaluateLabelAdapter() {
        super(R.layout.item_evaluate_label, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, CorrectEvaluate.EvaluateTag item) {
        bindTag(helper, item);
    }

    protected void bindTag(BaseViewHolder holder, CorrectEvaluate.EvaluateTag tag) {
        CheckBox tagView = holder.getView(R.id.itemName);
        tagView.setText(tag.getName());

        // The tick is derived from selectedIds on every bind rather than kept in the CheckBox, so
        // recycled views show the correct state.
        if (selectedIds.contains(tag.getEtId())) {
            tagView.setChecked(true);
        } else {
            tagView.setChecked(false);
        }

        RxView.clicks(holder.itemView).throttleFirst(100, TimeUnit.MILLISECONDS).subscribe(view -> {
            if (editable) {
                long now = SystemClock.uptimeMillis();
                // Besides each view's 100 ms throttle, this timestamp is shared by all rows, so
                // taps on two different tags within 100 ms count once; taps at 1000 and 1050 ms
                // keep only the first.
                if (now - lastToggleAt < 100) {
                    return;
                }
                lastToggleAt = now;
                final String etId = tag.getEtId();
                if (selectedIds.contains(etId)) {
                    selectedIds.remove(etId);
                } else {
                    selectedIds.add(etId);
                }
                // A full refresh rebinds every row, so each tick is recomputed from selectedIds.
                notifyDataSetChanged();
            }
        });
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public List<String> getSelectedIds() {
        return selectedIds;
    }

    public void setSelectedIds(List<String> selectedIds) {
        // null becomes an empty list so contains never throws. A non-null list is kept as given,
        // so changes made by either side are seen by the other.
        this.selectedIds = selectedIds == null ? new ArrayList<>() : selectedIds;
    }
}
