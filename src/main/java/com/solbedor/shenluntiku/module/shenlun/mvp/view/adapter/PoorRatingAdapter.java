/*
 * Lists correction details as numbered selectable rows and keeps the chosen esId values.
 * hasSelection and getSelectedEsIds let the caller read the choice, and the list is returned as
 * the same live instance.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.view.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding2.view.RxView;
import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.CorrectDetail;
import com.solbedor.shenluntiku.util.ChineseNumeralUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class PoorRatingAdapter extends BaseQuickAdapter<CorrectDetail, BaseViewHolder> {
    private List<Integer> selectedEsIds = new ArrayList<>();


    public PoorRatingAdapter() {
        super(R.layout.item_poor_rating, null);
    }


    @Override
    protected void convert(BaseViewHolder helper, CorrectDetail item) {
        bindDetail(helper, item);
    }

    protected void bindDetail(BaseViewHolder holder, CorrectDetail item) {
        CheckBox checkBox = holder.getView(R.id.selectItem);
        // The number is the layout position plus 1 written as a Chinese numeral, so position 0 is
        // shown as the first question; the layout position also counts any header rows.
        checkBox.setText(String.format("第%s题:%s", ChineseNumeralUtil.toChineseNumeral(holder.getLayoutPosition() + 1), item.getEsTypeName()));
        // esId is an int, so contains autoboxes it and compares Integer values with equals.
        if (selectedEsIds.contains(item.getEsId())) {
            checkBox.setSelected(true);
        } else {
            checkBox.setSelected(false);
        }

        RxView.clicks(holder.itemView).throttleFirst(100, TimeUnit.MILLISECONDS).subscribe(view -> {
            int esId = item.getEsId();
            if (selectedEsIds.contains(esId)) {
                // The index is looked up first because remove with a plain int argument would
                // remove by index, not by value.
                selectedEsIds.remove(selectedEsIds.indexOf(esId));
            } else {
                selectedEsIds.add(esId);
            }
            // A full refresh redraws every row's selection state.
            notifyDataSetChanged();
        });
    }

    public boolean hasSelection() {
        return selectedEsIds.size() != 0;
    }

    public List<Integer> getSelectedEsIds() {
        return selectedEsIds;
    }
}
