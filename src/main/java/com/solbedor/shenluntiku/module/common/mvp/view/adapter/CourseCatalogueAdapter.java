/*
 * Shows each SubCourse as a single course_catalogue_item row that holds only the sub-course title.
 * The list starts empty, and the library calls convert, which delegates to bindItem, for each row.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course.SubCourse;

public class CourseCatalogueAdapter extends BaseQuickAdapter<SubCourse, BaseViewHolder> {

    public CourseCatalogueAdapter() {
        super(R.layout.course_catalogue_item, null);
    }

    protected void bindItem(BaseViewHolder holder, SubCourse subCourse) {
        holder.setText(R.id.title, subCourse.getSubTitle())
                ;
    }

    @Override
    protected void convert(BaseViewHolder helper, SubCourse item) {
        bindItem(helper, item);
    }
}
