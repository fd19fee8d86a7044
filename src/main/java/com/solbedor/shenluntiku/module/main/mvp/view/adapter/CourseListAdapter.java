/*
 * Binds each course-library row: its title, a nested RecyclerView whose layout and child adapter
 * depend on the row's show type, a "more" label, and a header click that opens the more-courses
 * screen. The decorations are built once in the constructor and shared by every row, so a row can
 * remove the exact instance another binding added. Show type 2 gets a vertical grid filled by
 * CourseStyleTwoAdapter, and show type 3 a horizontal list filled by CourseStyleThreeAdapter. Any
 * other show type leaves the nested list as it was.
 */
package com.solbedor.shenluntiku.module.main.mvp.view.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.refresh.line.AllSidesDivider;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.refresh.line.VerticalDivider;
import com.solbedor.shenluntiku.module.main.mvp.view.activity.CourseMoreActivityAutoBundle;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course.Course;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course.CourseBase;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course.CourseLib;

import java.util.ArrayList;
import java.util.List;

public class CourseListAdapter extends BaseQuickAdapter<CourseLib, BaseViewHolder> {


    private RecyclerView.ItemDecoration allSidesDivider;
    /**
     * Shared instance: the horizontal case adds it and the grid case removes it by identity.
     */
    private RecyclerView.ItemDecoration verticalDivider;

    public CourseListAdapter() {
        super(R.layout.item_course_list, null);
        allSidesDivider = new AllSidesDivider(16, 20, 2, true);
        verticalDivider = new VerticalDivider(16, 10, true);

    }

    @Override
    protected void convert(BaseViewHolder helper, CourseLib item) {
        bindCourseLib(helper, item);
    }

    protected void bindCourseLib(BaseViewHolder helper, CourseLib data) {
        LinearLayout itemTopView = helper.getView(R.id.itemTopView);
        TextView titleTV = helper.getView(R.id.itemTitleTV);
        TextView moreTV = helper.getView(R.id.itemMoreTV);
        RecyclerView itemListView = helper.getView(R.id.itemListView);

        titleTV.setText(data.getCourseTypeName());

        switch (data.getShowType()) {
            case 2:
                // copy so that rebinding does not append the extra entry to the item's own list again
                List<CourseBase> courseList = new ArrayList<>(data.getCourseBaseList());
                // Id -100 marks this appended entry; CourseStyleTwoAdapter checks for it and shows
                // a bundled icon instead of loading a cover.
                courseList.add(new Course(-100, "申论速练"));
                int spanCount;
                // The size counts the appended entry. With 4 courses plus the extra one the size
                // is 5, which is not above 5, so 4 columns give a row of 4 and a row of 1. With 5
                // courses the size is 6 and 5 columns are used.
                if (courseList.size() > 5) {
                    spanCount = 5;
                } else {
                    spanCount = 4;
                }
                // The third argument 1 is the vertical orientation, so the grid grows downward.
                itemListView.setLayoutManager(new GridLayoutManager(mContext, spanCount, 1, false));

                itemListView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup
                        .LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));


                // A recycled row may still carry the horizontal list's divider.
                itemListView.removeItemDecoration(verticalDivider);

                CourseStyleTwoAdapter styleTwoAdapter = new CourseStyleTwoAdapter();
                itemListView.setAdapter(styleTwoAdapter);
                styleTwoAdapter.setNewData(courseList);
                break;
            case 3:
                itemListView.setLayoutManager(new LinearLayoutManager(mContext,
                        LinearLayoutManager.HORIZONTAL, false));

                itemListView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup
                        .LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                // Added only when the list has no decoration at all, so rebinding a recycled row
                // does not stack the divider twice.
                if (itemListView.getItemDecorationCount() == 0) {
                    itemListView.addItemDecoration(verticalDivider);
                }


                CourseStyleThreeAdapter styleThreeAdapter = new CourseStyleThreeAdapter();
                itemListView.setAdapter(styleThreeAdapter);
                styleThreeAdapter.setNewData(data.getCourseBaseList());
                break;
        }


        // The label is shown only for a non-empty moreUrl, and the header click repeats the check,
        // so rows without one ignore taps.
        if (TextUtils.isEmpty(data.getMoreUrl())) {
            moreTV.setVisibility(View.GONE);
        } else {
            moreTV.setVisibility(View.VISIBLE);
        }

        itemTopView.setOnClickListener(v ->
                {

                    if (!TextUtils.isEmpty(data.getMoreUrl())) {

                        mContext.startActivity(CourseMoreActivityAutoBundle.builder(data
                                .getCourseTypeName(),
                                data.getMoreUrl()).createIntent(mContext));
                    }
                }
        );

    }
}
