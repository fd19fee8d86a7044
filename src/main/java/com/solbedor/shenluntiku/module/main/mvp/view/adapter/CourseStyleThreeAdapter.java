/*
 * Binds the cards of the horizontal course list used for show type 3 in CourseListAdapter: a
 * fixed-size cover, a title and a description. Tapping a card opens the course.
 */
package com.solbedor.shenluntiku.module.main.mvp.view.adapter;

import android.app.Activity;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course.CourseBase;
import com.solbedor.shenluntiku.util.AppNavigator;
import com.solbedor.shenluntiku.util.ImageLoadUtil;
import com.solbedor.shenluntiku.util.LayoutSizeUtils;

public class CourseStyleThreeAdapter extends BaseQuickAdapter<CourseBase, BaseViewHolder> {


    public CourseStyleThreeAdapter() {
        super(R.layout.item_course_style_three, null);
    }


    @Override
    protected void convert(BaseViewHolder helper, CourseBase item) {
        bindCourseBase(helper, item);
    }


    protected void bindCourseBase(BaseViewHolder helper, CourseBase data) {
        RoundedImageView imageView = helper.getView(R.id.imageView);
        // The width is a fixed 150 dp converted to pixels for the screen density, and the height
        // follows from it via calcHeightByRatio with argument 2. Every card therefore has the same
        // size regardless of screen width.
        int itemWidth = SizeUtils.dp2px(150);
        int itemHeight = LayoutSizeUtils.calcHeightByRatio(2, itemWidth);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(itemWidth, itemHeight));
        ImageLoadUtil.loadImage(mContext, data.getCover(), imageView);
        helper.setText(R.id.itemTitleTV, data.getTitle());
        helper.setText(R.id.itemCountTV, data.getDesc());

        helper.itemView.setOnClickListener(v ->
                {

                    // The cast requires mContext to be an Activity.
                    AppNavigator.openCourse((Activity) mContext, data);
                }
        );

    }
}
