/*
 * Shows LiveCourse items with a title, a remark and a countdown status text coloured by the item's
 * colour string.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.view.adapter.live;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.bean.LiveCourse;

public class LiveCourseAdapter extends BaseQuickAdapter<LiveCourse, BaseViewHolder> {

    public LiveCourseAdapter() {
        super(R.layout.item_interview_live_course);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveCourse item) {
        fillCourse(helper, item);
    }

    protected void fillCourse(BaseViewHolder helper, LiveCourse item) {
        helper.setText(R.id.titleTV, item.getTitle());
        helper.setText(R.id.remarkTV, item.getRemark());
        helper.setText(R.id.statusTV, item.getCountDown());
        // The colour string must be in a form that Color.parseColor accepts, such as #RRGGBB;
        // otherwise parseColor throws IllegalArgumentException.
        helper.setTextColor(R.id.statusTV, Color.parseColor(item.getColor()));
    }

}
