/*
 * Lists Course entries with a title and a status badge; tapping a row opens a web view of the
 * course introduction under the course title.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.view.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.common.mvp.view.activity.WebViewActivityAutoBundle;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course.Course;

public class OtoCorrectAdapter extends BaseQuickAdapter<Course, BaseViewHolder> {

    public OtoCorrectAdapter() {
        super(R.layout.item_oto_correct, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, Course item) {
        bindCourse(helper, item);
    }

    protected void bindCourse(BaseViewHolder holder, Course course) {
        holder.setText(R.id.titleTV, course.getTitle());

        TextView statusTV = holder.getView(R.id.statusTV);
        statusTV.setText(course.getcStatusName());
        // cStatus 10 or above gets the df5631 badge and anything below gets grey, so 9 is grey and
        // 10 is orange.
        if (course.getcStatus() >= 10) {
            statusTV.setBackground(mContext.getResources().getDrawable(R.drawable.bg_ro5_df5631));
        } else {
            statusTV.setBackground(mContext.getResources().getDrawable(R.drawable.bg_ro5_929292));
        }

        holder.itemView.setOnClickListener(view -> {
            // The introduction is the builder's required argument and the title is added on top;
            // the intent starts from the adapter's context.
            mContext.startActivity(WebViewActivityAutoBundle.builder(course.getIntroduction())
                    .withTitle(course.getTitle())
                    .createIntent(mContext));
        });
    }
}
