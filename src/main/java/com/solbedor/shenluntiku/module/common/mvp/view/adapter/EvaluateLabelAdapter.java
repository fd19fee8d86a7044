/*
 * Shows evaluation tags as checkboxes whose checked state comes from selectedIds, a list of tag
 * ids. When selectable is true, a click on a row toggles that id and rebinds the whole list;
 * otherwise clicks change nothing. Callers read or replace the selection with getSelectedIds and
 * setSelectedIds.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.adapter;

import android.os.SystemClock;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.AATAnswerEvaluate;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class EvaluateLabelAdapter extends BaseQuickAdapter {

  private boolean selectable = false;

  private List<String> selectedIds = new ArrayList<>();

  /**
   * Shared by all rows: after one toggle, a click on any row within the next 100 ms is dropped, on
   * top of the per-view throttleFirst.
   */
  private long lastToggleAt;

  public EvaluateLabelAdapter() {
    super(R.layout.item_evaluate_label, null);
  }

  @Override protected void convert(BaseViewHolder helper, Object item) {
    bindTag(helper, (AATAnswerEvaluate.TagItem) item);
  }

  protected void bindTag(BaseViewHolder helper, AATAnswerEvaluate.TagItem item) {
    CheckBox checkBox = (CheckBox) helper.getView(R.id.itemName);
    checkBox.setText(item.getName());
    if (selectedIds.contains(item.getEtId())) {
      checkBox.setChecked(true);
    } else {
      checkBox.setChecked(false);
    }
    com.jakewharton.rxbinding2.view.RxView.clicks(helper.itemView)
        .throttleFirst(100, TimeUnit.MILLISECONDS)
        .subscribe(o -> {
          if (selectable) {
            long now = SystemClock.uptimeMillis();
            if (now - lastToggleAt < 100) {
              return;
            }
            lastToggleAt = now;
            String id = item.getEtId();
            if (selectedIds.contains(id)) {
              selectedIds.remove(id);
            } else {
              selectedIds.add(id);
            }
            // Rebinding every row reruns bindTag, which refreshes each checkbox from selectedIds.
            notifyDataSetChanged();
          }
        });
  }

  public void setSelectable(boolean selectable) {
    this.selectable = selectable;
  }

  public List<String> getSelectedIds() {
    // Returns the live list, so changes made by the caller show on the next bind.
    return selectedIds;
  }

  public void setSelectedIds(List<String> selectedIds) {
    this.selectedIds = selectedIds == null ? new ArrayList<>() : selectedIds;
  }
}
