/*
 * Shows the user's courses as equally sized cards, with bundled images for a few negative sentinel
 * ids, a status badge and a selection highlight. Selection is kept as a list of course ids, not
 * positions. toggleSelection flips one id and refreshes that row, removeSelectedCourses drops
 * selected rows and clears the ids, and removeHiddenCourses drops the sentinel entries.
 */
package com.solbedor.shenluntiku.module.main.mvp.view.adapter;

import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course.Course;
import com.solbedor.shenluntiku.util.ImageLoadUtil;
import com.solbedor.shenluntiku.util.LayoutSizeUtils;

import java.util.ArrayList;
import java.util.List;

public class MineCourseListAdapter extends BaseQuickAdapter<Course, BaseViewHolder> {

    private int itemWidth;
    private int itemHeight;

    public MineCourseListAdapter() {
        super(R.layout.item_course_mine_list, null);
        // Card size is computed once here and applied to every card in bindCourse.
        itemWidth = LayoutSizeUtils.calcItemWidth(42, 2);
        itemHeight = LayoutSizeUtils.calcHeightByRatio(1, itemWidth);
    }

    @Override
    protected void convert(BaseViewHolder helper, Course item) {
        bindCourse(helper, item);
    }


    protected void bindCourse(BaseViewHolder helper, Course data) {

        CardView cardView = helper.getView(R.id.cardView);
        cardView.setLayoutParams(new RelativeLayout.LayoutParams(itemWidth, itemHeight));

        RoundedImageView imageView = helper.getView(R.id.imageView);
        if (data.getCourseId() == -30) {
            imageView.setImageResource(R.drawable.img_mianshi_questions);
        } else if (data.getCourseId() == -40) {
            imageView.setImageResource(R.drawable.img_mianshi_evaluation);
        }else if (data.getCourseId() == -900) {
            imageView.setImageResource(R.drawable.img_default_course_add);
        }else if (data.getCourseId() == -901) {
            imageView.setImageResource(R.drawable.img_default_course_hide);
        } else {
            ImageLoadUtil.loadImage(mContext, data.getCover(), imageView);
        }

        RelativeLayout statusView = helper.getView(R.id.statusLayout);
        // The badge is hidden when the status name is null or empty.
        if (TextUtils.isEmpty(data.getcStatusName())) {
            statusView.setVisibility(View.GONE);
        } else {
            statusView.setVisibility(View.VISIBLE);
            helper.setText(R.id.statusTV, data.getcStatusName());

        }
        RoundedImageView selectBg = helper.getView(R.id.selectBg);
        // The highlight needs both selection mode and a selected id. Outside selection mode it
        // stays hidden even if ids remain selected.
        if(selectionMode){
            if(selectedCourseIds.contains(data.getCourseId())){
                selectBg.setVisibility(View.VISIBLE);
            }else{
                selectBg.setVisibility(View.GONE);
            }
        }else{
            selectBg.setVisibility(View.GONE);
        }
        helper.setText(R.id.titleTV, data.getTitle());


    }


    private boolean selectionMode = false;//选择模式
    private List<Integer> selectedCourseIds = new ArrayList<>();//已选择的课程ID集合


    public boolean isSelectionMode() {
        return selectionMode;
    }

    /**
     * Rows are not refreshed here; they show the new mode when next bound.
     */
    public void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
    }

    public Course findCourseById(int courseID){

        // Returns null for missing or empty data or when no id matches; the first matching course
        // wins.
        if(mData==null||mData.size()==0){
            return null;
        }
        for (Course course : mData) {
            if(course.getCourseId()==courseID){
                return course;
            }
        }
        return null;
    }

    public void toggleSelection(int position) {

        Course course = mData.get(position);
        int courseId = course.getCourseId();
        if (selectedCourseIds.contains(courseId)) {
            // Removal goes by index because passing the int id to remove would call remove(int)
            // and delete by position. For id 7 stored at index 0, index 0 is found and removed.
            int index = selectedCourseIds.indexOf(courseId);
            if (index != -1) {
                selectedCourseIds.remove(index);
            }
        } else {
            selectedCourseIds.add(courseId);
        }
        notifyItemChanged(position);
    }

    public void clearSelection() {
        selectedCourseIds.clear();
    }


    /**
     * The list itself is returned, so changes by the caller change the adapter's selection.
     */
    public List<Integer> getSelectedCourseIds() {
        return selectedCourseIds;
    }

    public void removeSelectedCourses() {
        int i = 0;
        // i advances only when a row is kept, since removal shifts later rows down. With selected
        // A, selected B, then C: A is removed at 0, B is removed at 0, C is kept, and the loop
        // stops.
        while (i < mData.size()) {
            Course course = mData.get(i);
            int courseId = course.getCourseId();
            if (selectedCourseIds.contains(courseId)) {
                mData.remove(i);
            } else {
                i++;
            }

        }
        clearSelection();
        notifyDataSetChanged();

    }

    public void removeHiddenCourses() {
        int i = 0;
        while (i < mData.size()) {
            Course course = mData.get(i);
            int courseId = course.getCourseId();
            // These are the sentinel ids that bindCourse maps to bundled images.
            if (courseId == -900||courseId == -901||courseId==-30||courseId==-40) {
                mData.remove(i);
            } else {
                i++;
            }

        }
        notifyDataSetChanged();
    }
}
