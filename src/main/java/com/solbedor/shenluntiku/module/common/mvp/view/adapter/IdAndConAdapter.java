/*
 * Lists IdAndCon entries and shows only each entry's content text in the layout's text view; the
 * id is never displayed. The list passed to the constructor, which may be null, becomes the
 * adapter's first data.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.IdAndCon;

import java.util.List;

public class IdAndConAdapter extends BaseQuickAdapter<IdAndCon, BaseViewHolder> {

    public IdAndConAdapter(@Nullable List<IdAndCon> data) {
        super(R.layout.item_idandcon, data);
    }

    protected void bindItem(BaseViewHolder holder, IdAndCon data) {
        holder.setText(R.id.tv, data.getCon());
    }

    @Override
    protected void convert(BaseViewHolder helper, IdAndCon item) {
        bindItem(helper, item);
    }
}
