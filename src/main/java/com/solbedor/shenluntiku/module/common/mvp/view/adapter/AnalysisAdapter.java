/*
 * Binds one Analysis item per row: title, time and list image, with the title shown in grey once
 * the item is read.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.Analysis;
import com.solbedor.shenluntiku.util.ImageLoadUtil;

public class AnalysisAdapter extends BaseQuickAdapter {

  public AnalysisAdapter(int layoutResId) {
    super(layoutResId, null);
  }

  /**
   * The list is untyped, so each item is cast; an item that is not an Analysis throws
   * ClassCastException.
   */
  @Override protected void convert(BaseViewHolder helper, Object item) {
    bindAnalysis(helper, (Analysis) item);
  }

  protected void bindAnalysis(BaseViewHolder helper, Analysis item) {
    TextView titleTV = (TextView) helper.getView(R.id.titleTV);
    titleTV.setText(item.getTitle());
    if (item.isRead()) {
      titleTV.setTextColor(mContext.getResources().getColor(R.color.text_grey_B5));
    } else {
      titleTV.setTextColor(mContext.getResources().getColor(R.color.text_grey_333));
    }
    helper.setText(R.id.timeTV, item.getTime());
    // A null or empty link is replaced by "" in the item itself before loading, so ImageLoadUtil
    // always receives a non-null string.
    if (TextUtils.isEmpty(item.getListImgLink())) {
      item.setListImgLink("");
    }
    ImageLoadUtil.loadImage(mContext, item.getListImgLink(),
        (ImageView) helper.getView(R.id.imageIV));
  }
}
