/*
 * Shows SubCourse items as sized cards with a cover image, a title and an optional status marker.
 * The editable flag, set by the owner, gates both the marker and navigation. When it is false, the
 * status views are hidden and a tap shows a toast instead of opening the sub-course. source is
 * passed unchanged to AppNavigator.openSubCourse.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.view.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course.SubCourse;
import com.solbedor.shenluntiku.util.AppNavigator;
import com.solbedor.shenluntiku.util.ImageLoadUtil;
import com.solbedor.shenluntiku.util.LayoutSizeUtils;
import me.garrevex.man.util.ToastUtils;

public class CourseCardAdapter extends BaseQuickAdapter<SubCourse, BaseViewHolder> {
    private String source = "";
    private boolean editable = false;
    /**
     * Computed once when the adapter is created, as 52% of the screen height truncated to int; a
     * 1920-pixel screen gives 998.
     */
    private int cardHeight = (int) (ScreenUtils.getScreenHeight() * 0.52);

    public CourseCardAdapter() {
        super(R.layout.item_course_content_card, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubCourse item) {
        bindCourse(helper, item);
    }

    protected void bindCourse(BaseViewHolder holder, SubCourse course) {
        CardView cardView = holder.getView(R.id.cardView);
        // The width is recomputed on every bind, while the height stays the value fixed at
        // construction.
        int cardWidth = LayoutSizeUtils.calcItemWidth(80, 1);

        cardView.setLayoutParams(new FrameLayout.LayoutParams(cardWidth, cardHeight));
        RoundedImageView imageView = holder.getView(R.id.imageView);

        ImageLoadUtil.loadImage(mContext, course.getSubCover(), imageView);
        holder.setText(R.id.titleTV, course.getSubTitle());
        TextView statusText = holder.getView(R.id.statusTV);
        RoundedImageView statusIcon = holder.getView(R.id.statusComplete);

        if (!editable) {
            statusIcon.setVisibility(View.GONE);
            statusText.setVisibility(View.GONE);
        } else {
            // Status 1 shows only the completion icon; any other status hides the icon and shows
            // the status name in orange text.
            if (course.getSubStatus() == 1) {
                statusIcon.setVisibility(View.VISIBLE);
                statusText.setVisibility(View.GONE);
            } else {
                statusIcon.setVisibility(View.GONE);
                statusText.setText(course.getSubStatusName());
                statusText.setTextColor(mContext.getResources().getColor(R.color.text_orange_e43));
                statusText.setVisibility(View.VISIBLE);
            }
        }

        holder.itemView.setOnClickListener(onClick -> {
            // editable is read at tap time, so setEditable affects taps immediately. Status
            // visibility only changes when the row is bound again, for example after
            // notifyDataSetChanged.
            if (!editable) {
                ToastUtils.showMessage("请先添加课程");
                return;
            }
            AppNavigator.openSubCourse(mContext, source, course);
        });
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
