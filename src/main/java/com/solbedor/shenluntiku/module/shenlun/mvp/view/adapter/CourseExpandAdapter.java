/*
 * Renders an expandable course outline: CouLessons head rows that expand or collapse their
 * children, and SubCourse child rows of video, sub-course, class and homework types. The
 * constructor maps each type id to a layout, and class and homework share one layout. Each child's
 * dot colour follows the isToday flag of its CouBase. Tapping a child opens it through
 * AppNavigator with the configured source. Class and homework children in status 1 are first
 * reported through RemoteCalls.recordAnswer, switched locally to status 10 and redrawn.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.view.adapter;

import android.support.v4.content.ContextCompat;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.spannable.text.SpanBuilder;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jakewharton.rxbinding2.view.RxView;
import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.common.mvp.model.data.RemoteCalls;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course.CouLessons;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course.SubCourse;
import com.solbedor.shenluntiku.util.AppNavigator;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class CourseExpandAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Each entity's getItemType() must return one of these ids, because the library picks the
     * layout from it and bindEntity branches and casts on the holder's view type.
     */
    public static final int TYPE_HEAD = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_SUBCOURSE = 3;
    public static final int TYPE_CLASS = 4;
    public static final int TYPE_HOMEWORK = 5;


    private String source = "";

    public CourseExpandAdapter(List<MultiItemEntity> dataList) {
        super(dataList);
        addItemType(TYPE_HEAD, R.layout.item_expand_head);
        addItemType(TYPE_VIDEO, R.layout.item_expand_video);
        addItemType(TYPE_SUBCOURSE, R.layout.item_expand_subclass);
        addItemType(TYPE_CLASS, R.layout.item_expand_datum);
        addItemType(TYPE_HOMEWORK, R.layout.item_expand_datum);

    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        bindEntity(helper, item);
    }

    protected void bindEntity(BaseViewHolder holder, MultiItemEntity item) {
        if (holder.getItemViewType() == TYPE_HEAD) {
            // Head rows are cast to CouLessons and child rows below to SubCourse, so an entity
            // whose type id does not match its class throws ClassCastException here.
            CouLessons lessons = (CouLessons) item;
            holder.setText(R.id.titleTV, lessons.getTitle());
            LinearLayout bgView = holder.getView(R.id.bgView);
            ImageView expandIconView = holder.getView(R.id.iconIV);

            // isToday 1 gives the head an orange background; every other value gives grey.
            if (lessons.getIsToday() == 1) {
                bgView.setBackground(mContext.getResources().getDrawable(R.color.bg_orange_high));
            } else {
                bgView.setBackground(mContext.getResources().getDrawable(R.color.bg_grey_f7));
            }

            // The arrow points up while expanded and down while collapsed.
            if (lessons.isExpanded()) {
                expandIconView.setBackgroundResource(R.drawable.ico_arrow_up);
            } else {
                expandIconView.setBackgroundResource(R.drawable.ico_arrow_down);
            }

            // throttleFirst drops further clicks within 250 ms, so a quick double tap cannot
            // expand and then collapse at once. The position is read at click time because rows
            // shift as other groups open or close.
            RxView.clicks(holder.itemView).throttleFirst(250, TimeUnit.MILLISECONDS).subscribe(view -> {
                int position = holder.getLayoutPosition();
                if (lessons.isExpanded()) {
                    collapse(position, false);
                } else {
                    expand(position, false);
                }
            });
        } else if (holder.getItemViewType() == TYPE_VIDEO) {
            SubCourse course = (SubCourse) item;
            setDotStatus(course.getCouBaseModel().getIsToday(), holder.getView(R.id.dotIV));
            SpanBuilder spanText = new SpanBuilder();
            // Only type 21 with status 5 colours the status name with a span. Type 21 also appends
            // " | " and the times description, so "Done" and "3 times" give "Done | 3 times".
            if (course.getType() == 21 && course.getSubStatus() == 5) {
                spanText.appendWithSpan(course.getSubStatusName(), new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.text_orange_f53)));
            } else {
                spanText.append(course.getSubStatusName());
            }
            if (course.getType() == 21) {
                spanText.append(" | ").append(course.getCouBaseModel().getTimesDes());
            }

            holder.setText(R.id.titleTV, course.getLabelTitle())
                    .setText(R.id.contentTV, spanText);
            // Passing 0 is harmless here, because bindClick finds the row position at click time.
            bindClick(holder.itemView, course, 0);
        } else if (holder.getItemViewType() == TYPE_SUBCOURSE) {
            SubCourse course = (SubCourse) item;
            // Sub-course rows put the times description in the content line, and the status goes
            // to a separate label coloured by setStatusText.
            setDotStatus(course.getCouBaseModel().getIsToday(), holder.getView(R.id.dotIV));

            holder.setText(R.id.titleTV, course.getLabelTitle())
                    .setText(R.id.contentTV, course.getCouBaseModel().getTimesDes());
            setStatusText((TextView) holder.getView(R.id.statusTV), course.getSubStatusName(), course.getSubStatus());
            bindClick(holder.itemView, course, 0);
        } else if (holder.getItemViewType() == TYPE_CLASS || holder.getItemViewType() == TYPE_HOMEWORK) {
            SubCourse course = (SubCourse) item;
            setDotStatus(course.getCouBaseModel().getIsToday(), holder.getView(R.id.dotIV));

            holder.setText(R.id.titleTV, course.getLabelTitle());
            setStatusText((TextView) holder.getView(R.id.statusTV), course.getSubStatusName(), course.getSubStatus());
            // The row position is looked up at click time and used to refresh this row after a click.
            bindClick(holder.itemView, course, holder.getLayoutPosition());
        }
    }

    // 设置圆点的状态
    private void setDotStatus(int status, ImageView dotView) {
        // isToday 1 selects the orange-red dot drawable; any other value selects grey.
        if (status == 1) {
            dotView.setBackgroundResource(R.drawable.bg_ro12_f15d34);
        } else {
            dotView.setBackgroundResource(R.drawable.bg_ro12_ccc);
        }
    }

    // item 的点击
    private void bindClick(View itemView, SubCourse subCourse, int pos) {
        RxView.clicks(itemView).throttleFirst(250, TimeUnit.MILLISECONDS).subscribe(view -> {
            // Only class and homework entities in status 1 get the read-state update; video and
            // sub-course rows just navigate. The check uses the entity's own item type, not the
            // holder's.
            if (subCourse.getItemType() == TYPE_CLASS || subCourse.getItemType() == TYPE_HOMEWORK) {
                if (subCourse.getSubStatus() == 1) {
                    // 将未读装态改为已读状态
                    RemoteCalls.recordAnswer(subCourse.getUserCourseDetailId(), subCourse.getType());
                    // The local status is changed right after the remote call, without looking at
                    // any result from it.
                    subCourse.setSubStatus(10);
                    subCourse.setSubStatusName("已查看");
                    // The adapter position is the data index plus the header count, so index 4
                    // with one header refreshes position 5. indexOf finds the entity at click
                    // time, so the index stays current after groups expand or collapse.
                    notifyItemChanged(getData().indexOf(subCourse) + getHeaderLayoutCount());
                }
            }
            // Navigation happens on every click, after any status update above.
            AppNavigator.openSubCourse(mContext, source, subCourse);
        });
    }

    private void setStatusText(TextView statusText, String content, int status) {
        statusText.setText(content);
        // Status 1 is shown in orange; every other status is grey.
        if (status == 1) {
            statusText.setTextColor(mContext.getResources().getColor(R.color.text_orange_f53));
        } else {
            statusText.setTextColor(mContext.getResources().getColor(R.color.text_grey_B5));
        }
    }

    public void setSource(String source) {
        this.source = source;
    }
}
