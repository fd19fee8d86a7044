/*
 * Shows each string in the list as the text of one subject tab row.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solbedor.shenluntiku.R;

import java.util.List;

public class SubjectTabAdapter extends BaseQuickAdapter {

  public SubjectTabAdapter(@Nullable List data) {
    super(R.layout.item_subject_analysis_tab, data);
  }

  @Override protected void convert(BaseViewHolder helper, Object item) {
    // Items must be Strings; anything else fails the cast.
    bindTab(helper, (String) item);
  }

  protected void bindTab(BaseViewHolder helper, String item) {
    helper.setText(R.id.itemName, item);
  }
}
