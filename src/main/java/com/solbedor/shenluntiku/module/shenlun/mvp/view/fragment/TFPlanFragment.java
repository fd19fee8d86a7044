/*
 * Shows a CourseLib's courses as a two-column grid and opens a course when it is tapped. The grid
 * is not built in initData but after the first global layout pass, once mainFragment's height is
 * known, so the empty view can take that height. courseLib comes from newInstance, or from the
 * argument bundle through its converter. refreshCourseLib swaps in a new lib only after the grid
 * has been set up.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.refresh.line.AllSidesDivider;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course.CourseLib;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.adapter.PlanItemAdapter;
import com.solbedor.shenluntiku.util.AppNavigator;
import com.zalnevex.autobundle.AutoBundleField;

import me.garrevex.man.base.MvpFragment;
import me.garrevex.man.component.AppComponent;

public class TFPlanFragment extends MvpFragment {


    @BindView(R.id.listView)
    RecyclerView listView;
    /**
     * With required = false the bundle may lack this key, and binding then leaves the value set by
     * newInstance in place.
     */
    @AutoBundleField(converter = CourseLib.CourseLibArgConverter.class,required = false)
    CourseLib courseLib;//课程

    PlanItemAdapter adapter;

    public static TFPlanFragment newInstance(CourseLib lib){
     TFPlanFragment fragment=new TFPlanFragment();
     fragment.setCourseLib(lib);
     return fragment;
    }

    public void setCourseLib(CourseLib courseLib) {
        this.courseLib = courseLib;
    }

    @BindView(R.id.mainFragment)
    FrameLayout mainFragment;
    /**
     * Holds mainFragment's height from the first layout pass and stays 0 until then.
     */
    int contentHeight=0;
    @Override
    protected void injectComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // The height is read inside the layout callback, when the container has been measured.
        // Read directly in initData, it can still be 0.
        mainFragment.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                 contentHeight=mainFragment.getHeight();
                setupListView();
                // The listener is removed after the first pass so setupListView runs only once.
                // Each run adds another divider and replaces the adapter.
                mainFragment.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.shenlun_zxtfjh_fragment;
    }

    private void setupListView() {
        listView.setLayoutManager(new GridLayoutManager(activity,2));
        listView.addItemDecoration(new AllSidesDivider(0,0,10,16,10,2,true));
        adapter=new PlanItemAdapter();
        listView.setAdapter(adapter);
        // The empty view is set before the data, so an empty course list shows it. Its size uses
        // contentHeight, which the listener has already filled in.
        adapter.setEmptyView(createEmptyView());
        adapter.setNewData(courseLib.getCourseList());
        // position indexes the adapter's current data, so getItem returns the course shown in the
        // tapped cell.
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            //打开课程

            AppNavigator.openCourse(activity, adapter.getItem(position));
        });
    }

    /**
     * 空数据视图，高度取容器高度（未测得时铺满）
     */
    private View createEmptyView() {
        // The view is inflated with a null parent, so its layout params are set by hand below.
        View view=  LayoutInflater.from(activity).inflate(R.layout.error_no_data_layout, null);
        TextView tagTV= (TextView) view.findViewById(R.id.errorTagText);
        tagTV.setText("");
        // When contentHeight is 0 the empty view is MATCH_PARENT tall. Otherwise it takes the
        // measured height, so a container 1200 px tall gives a 1200 px empty view.
        LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                contentHeight==0?ViewGroup.LayoutParams.MATCH_PARENT:contentHeight);
        view.setLayoutParams(params);
        return view;
    }

    /**
     * 刷新列表
     */
    public void refreshCourseLib(CourseLib courseLib) {
        // Before the first layout pass adapter is null and the whole call is ignored, courseLib
        // included, so the grid later shows the lib that was set earlier.
        if(adapter!=null){
            this.courseLib=courseLib;
            adapter.setNewData(this.courseLib.getCourseList());
        }

    }
}
