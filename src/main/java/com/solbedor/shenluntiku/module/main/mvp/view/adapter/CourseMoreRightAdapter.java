/*
 * Binds each course to a rounded cover image, a title and a description line. Tapping the row
 * opens the course through AppNavigator.
 */
package com.solbedor.shenluntiku.module.main.mvp.view.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course.CourseBase;
import com.solbedor.shenluntiku.util.AppNavigator;
import com.solbedor.shenluntiku.util.ImageLoadUtil;

public class CourseMoreRightAdapter extends BaseQuickAdapter<CourseBase, BaseViewHolder> {


    public CourseMoreRightAdapter() {
        super(R.layout.item_course_more_right, null);
    }


    @Override
    protected void convert(BaseViewHolder helper, CourseBase item) {
        bindCourseBase(helper, item);
    }


    protected void bindCourseBase(BaseViewHolder helper, CourseBase data) {
        RoundedImageView imageView = helper.getView(R.id.imageView);

        ImageLoadUtil.loadImage(mContext, data.getCover(), imageView);
        helper.setText(R.id.titleTV, data.getTitle());
        helper.setText(R.id.countTV, data.getDesc());

        helper.itemView.setOnClickListener(v ->
                {
                    // mContext is cast to Activity, so the RecyclerView's context must be an
                    // Activity; any other context makes the tap throw ClassCastException.
                    AppNavigator.openCourse((Activity) mContext, data);
                }
        );

    }
}
