/*
 * Binds each CorrectDetail into a row that shows a "position:type" title and a status label, with
 * the label colour chosen from the numeric status.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.view.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.CorrectDetail;

public class CorrectSubjectAdapter extends BaseQuickAdapter<CorrectDetail, BaseViewHolder> {

    public CorrectSubjectAdapter() {
        super(R.layout.item_correct_subject, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, CorrectDetail item) {
        bindDetail(helper, item);
    }

    protected void bindDetail(BaseViewHolder holder, CorrectDetail detail) {
        // The position description and type name are joined by a colon, so "Q1" and "Essay" give
        // "Q1:Essay".
        holder.setText(R.id.titleTV, String.format("%s:%s", detail.getPositionDesc(), detail.getEsTypeName()));
        TextView statusTV = holder.getView(R.id.statusTV);
        statusTV.setText(detail.getStatusName());
        // Status 0 is grey, status 5 uses the f52 orange, and every other value uses the default
        // orange; the label text always comes from getStatusName().
        if (detail.getStatus() == 0) {
            statusTV.setTextColor(mContext.getResources().getColor(R.color.text_grey_B5));
        } else if (detail.getStatus() == 5) {
            statusTV.setTextColor(mContext.getResources().getColor(R.color.text_orange_f52));
        } else {
            statusTV.setTextColor(mContext.getResources().getColor(R.color.text_orange));
        }
    }
}
