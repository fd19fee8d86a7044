/*
 * Lists SubCourse entries as rows with a cover, a title and a status label. The editable flag
 * decides whether the status shows and whether a tap navigates. source starts as null until
 * setSource is called and is passed unchanged to AppNavigator.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.view.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course.SubCourse;
import com.solbedor.shenluntiku.util.AppNavigator;
import com.solbedor.shenluntiku.util.ImageLoadUtil;
import me.garrevex.man.util.ToastUtils;

public class CourseListAdapter extends BaseQuickAdapter<SubCourse, BaseViewHolder> {

    private String source;
    private boolean editable = false;

    public CourseListAdapter() {
        super(R.layout.item_course_content_list, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubCourse item) {
        bindCourse(helper, item);
    }

    protected void bindCourse(BaseViewHolder holder, SubCourse course) {
        RoundedImageView imageView = holder.getView(R.id.imageView);
        ImageLoadUtil.loadImage(mContext, course.getSubCover(), imageView);
        holder.setText(R.id.titleTV, course.getSubTitle());
        TextView statusView = holder.getView(R.id.statusTV);
        statusView.setText(course.getSubStatusName());

        if (!editable) {
            statusView.setVisibility(View.GONE);
        } else {
            // The label is visible in both branches and only its colour differs: a status above 0
            // is grey, and zero or below is orange.
            if (course.getSubStatus() > 0) {
                statusView.setVisibility(View.VISIBLE);
                statusView.setTextColor(mContext.getResources().getColor(R.color.text_grey_92));
            } else {
                statusView.setVisibility(View.VISIBLE);
                statusView.setTextColor(mContext.getResources().getColor(R.color.text_orange_d53));
            }
        }

        holder.itemView.setOnClickListener(onClick -> {
            // editable is checked at tap time; when it is false a toast is shown and nothing
            // opens.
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
