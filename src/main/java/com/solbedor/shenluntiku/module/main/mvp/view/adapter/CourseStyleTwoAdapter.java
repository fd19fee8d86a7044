/*
 * Binds the icon grid used for show type 2 in CourseListAdapter, showing each course's title under
 * a rounded icon. Tapping an icon opens the course.
 */
package com.solbedor.shenluntiku.module.main.mvp.view.adapter;

import android.app.Activity;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course.CourseBase;
import com.solbedor.shenluntiku.util.AppNavigator;
import com.solbedor.shenluntiku.util.ImageLoadUtil;

public class CourseStyleTwoAdapter extends BaseQuickAdapter<CourseBase, BaseViewHolder> {


    public CourseStyleTwoAdapter() {
        super(R.layout.item_course_style_two, null);
    }


    @Override
    protected void convert(BaseViewHolder helper, CourseBase item) {
        bindCourseBase(helper, item);
    }


    protected void bindCourseBase(BaseViewHolder helper, CourseBase data) {
        RoundedImageView imageView = helper.getView(R.id.iconImage);
        TextView titleTV = helper.getView(R.id.iconTitleTV);
        titleTV.setText(data.getTitle());

        // -100 is the id CourseListAdapter gives the entry it appends to every grid, so a bundled
        // icon is used for it. All other entries load their cover from data.
        if (data.getCourseId() == -100) {
            imageView.setImageResource(R.drawable.ico_shenlun_exercise);
        } else {
            ImageLoadUtil.loadImage(mContext, data.getCover(), imageView);

        }

        helper.itemView.setOnClickListener(v ->
                {


                    // The appended -100 entry is also passed to openCourse, so AppNavigator
                    // receives it like any other course.
                    AppNavigator.openCourse((Activity) mContext, data);
                }
        );

    }
}
