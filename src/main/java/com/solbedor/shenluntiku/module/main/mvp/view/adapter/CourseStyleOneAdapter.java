/*
 * Binds fixed entries, keyed by negative course ids, to bundled images and opens each entry by
 * type on tap. Every image is sized from a shared width helper. No cover URL is loaded here; the
 * picture comes only from the id.
 */
package com.solbedor.shenluntiku.module.main.mvp.view.adapter;

import android.app.Activity;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course.Course;
import com.solbedor.shenluntiku.util.AppNavigator;
import com.solbedor.shenluntiku.util.LayoutSizeUtils;

public class CourseStyleOneAdapter extends BaseQuickAdapter<Course, BaseViewHolder> {


    public CourseStyleOneAdapter() {
        super(R.layout.item_course_style_one, null);
    }


    @Override
    protected void convert(BaseViewHolder helper, Course item) {
        bindCourse(helper, item);
    }


    protected void bindCourse(BaseViewHolder helper, Course data) {
        RoundedImageView imageView = helper.getView(R.id.imageView);
        // Width and height are recomputed on every bind; the height comes from the width through
        // calcHeightByRatio with ratio argument 1.
        int itemWidth = LayoutSizeUtils.calcItemWidth(52, 2);
        int itemHeight = LayoutSizeUtils.calcHeightByRatio(1, itemWidth);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(itemWidth, itemHeight));

        // Only ids -10, -20, -30 and -40 set an image. Any other id sets none, so the view keeps
        // whatever it showed before.
        switch (data.getCourseId()) {
            case -20:
                imageView.setImageResource(R.drawable.img_shenlun_correct);
                break;
            case -10:
                imageView.setImageResource(R.drawable.img_shenlun_promote);
                break;
            case -30:
                imageView.setImageResource(R.drawable.img_mianshi_questions);
                break;
            case -40:
                imageView.setImageResource(R.drawable.img_mianshi_evaluation);
                break;

        }


        helper.itemView.setOnClickListener(v ->
                {
                    // Unlike the other course adapters this uses openCourseByType; mContext must
                    // be an Activity for the cast.
                    AppNavigator.openCourseByType((Activity) mContext, data);
                }
        );

    }
}
