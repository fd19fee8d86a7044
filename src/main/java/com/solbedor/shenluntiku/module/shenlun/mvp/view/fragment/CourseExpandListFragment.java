/*
 * Shows course lessons parsed from a JSON string as an expandable list, with a sized empty
 * placeholder and pull-to-refresh. Setup waits for the first global layout of the root view, so
 * the placeholder can use the measured height before initList builds the adapter and fills it. A
 * refresh pull asks the MessageCallback host to reload by fragmentName. The host then passes new
 * JSON through refreshJsonContent and ends the spinner with stopRefreshing. After each non-empty
 * fill, the lessons marked as today are expanded, and the list scrolls to the first of them only
 * the first time.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course.CouLessons;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course.SubCourse;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.adapter.CourseExpandAdapter;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.fragment.callback.MessageCallback;
import com.solbedor.shenluntiku.util.GsonUtils;
import com.zalnevex.autobundle.AutoBundleField;

import java.util.ArrayList;
import java.util.List;

import me.garrevex.man.base.MvpFragment;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.util.UiUtils;

/**
 * 课程列表Fragment
 * <p>
 * 显示可展开的课程列表，每个课程可以展开显示子项
 * </p>
 */
public class CourseExpandListFragment extends MvpFragment {
    /**
     * Host callback set in onAttach and null after onDetach, so the refresh handler checks it.
     */
    MessageCallback listener;
    /**
     * Null until the first layout pass; updateList uses this to skip work before initList has run.
     */
    CourseExpandAdapter adapter;
    LinearLayoutManager layoutManager;
    @BindView(R.id.listView)
    RecyclerView listView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.mainFragment)
    FrameLayout fragmentView;


    @AutoBundleField
    String title;
    @AutoBundleField
    String jsonContent;
    /**
     * Key sent back to the host on refresh; it defaults to "".
     */
    @AutoBundleField
    String fragmentName = "";
    /**
     * Created once and reused as the footer whenever the parsed list is empty.
     */
    View emptyView = null;
    /**
     * Stays true until a non-empty list has been shown, because only expandTodayItems clears it.
     */
    boolean firstLoad = true;
    /**
     * Position of the first today lesson from the last fill that had one; a fill with no today
     * lessons keeps the old value.
     */
    int scrollPosition = 0;

    @Override
    protected void injectComponent(AppComponent appComponent) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // The view's height is 0 before layout, so sizing and list setup wait for this callback.
        fragmentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                updateEmptyView(fragmentView.getHeight());
                initList();
                // The listener is removed on its first call so that later relayouts do not rebuild
                // the adapter.
                fragmentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_course_expand_list;
    }

    @Override
    protected boolean isAutoBundleEnabled() {
        return true;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setJsonContent(String jsonContent) {
        this.jsonContent = jsonContent;
    }

    public void setFragmentName(String fragmentName) {
        this.fragmentName = fragmentName;
    }

    public CourseExpandListFragment() {
    }

    public static CourseExpandListFragment newInstance(String title, String jsonContent, String fragmentName) {
        CourseExpandListFragment demoListFragment = new CourseExpandListFragment();
        demoListFragment.setTitle(title);
        demoListFragment.setJsonContent(jsonContent);
        demoListFragment.setFragmentName(fragmentName);
        return demoListFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MessageCallback) {
            listener = (MessageCallback) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * 初始化列表
     * <p>
     * 创建适配器、布局管理器，并设置下拉刷新监听器
     * </p>
     */
    private void initList() {

        layoutManager = new LinearLayoutManager(activity);
        UiUtils.configRecyclerView(listView, layoutManager);
        adapter = new CourseExpandAdapter(null);
        adapter.setSource(title);
        adapter.bindToRecyclerView(listView);
        adapter.setPreLoadNumber(3);

        // The spinner stays on until the host calls stopRefreshing.
        refreshLayout.setOnRefreshListener(() -> {
            if (listener != null) {
                listener.refreshCurriculum(fragmentName);
            }
        });

        updateList();

    }

    private void updateList() {
        if (adapter != null) {
            List<MultiItemEntity> result = new ArrayList<>();
            List<CouLessons> couLessons = new ArrayList<>();

            // Null or empty JSON gives no lessons, which leads to the placeholder.
            if (!TextUtils.isEmpty(jsonContent)) {
                couLessons = GsonUtils.fromJsonList(jsonContent, CouLessons.class);
                for (int i = 0; i < couLessons.size(); i++) {
                    CouLessons item = couLessons.get(i);
                    // Lessons without a sub list are left out of result but stay in couLessons, so
                    // expandTodayItems has to adjust for them.
                    if (item.getList() != null) {
                        List<SubCourse> sub = item.getList();
                        for (SubCourse subCourse : sub) {
                            // Each parse creates fresh lesson objects, so repeated updates do not
                            // add the same sub items twice.
                            item.addSubItem(subCourse);
                        }
                        result.add(item);
                    }
                }
            }

            // An empty result clears the data and shows only the placeholder footer. Otherwise the
            // footer is removed before the new data goes in.
            if (result.size() == 0) {
                adapter.setNewData(null);
                adapter.removeAllFooterView();
                adapter.addFooterView(emptyView);
            } else {
                adapter.removeAllFooterView();
                adapter.setNewData(result);
                expandTodayItems(couLessons);
            }
        }
    }

    public void refreshJsonContent(String jsonContent) {
        // Stored even while adapter is null, so JSON that arrives before the first layout is
        // picked up by initList.
        this.jsonContent = jsonContent;
        updateList();
    }

    public void stopRefreshing() {
        // Guards against calls made while the view is not bound.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }

    private void updateEmptyView(int heightPx) {
        if (emptyView == null) {
            emptyView = LayoutInflater.from(activity).inflate(R.layout.error_no_data_layout, null);
            ImageView errorImage = (ImageView) emptyView.findViewById(R.id.errorImage);
            errorImage.setImageResource(R.drawable.img_course_empty);
            TextView errorTagText = (TextView) emptyView.findViewById(R.id.errorTagText);
            errorTagText.setText("暂无学习课程哦");
        }
        // Example: a measured height of 0 on a 2000 px screen gives 1200 px.
        if (heightPx == 0) {// 高度为0时使用屏幕高度的60%
            heightPx = (int) (ScreenUtils.getScreenHeight() * 0.6);
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, heightPx);
        emptyView.setLayoutParams(params);
    }

    /**
     * expand today's items
     *
     * @param couLessons source data
     */
    private void expandTodayItems(List<CouLessons> couLessons) {
        // Counts the child rows inserted by today lessons expanded earlier, since each expansion
        // pushes the later lessons down by its number of children.
        int realIndex = 0;
        // Lessons with a null sub list are not in the adapter, so they are left out of the index.
        int dropped = 0;
        List<Integer> positions = new ArrayList<>();

        for (int i = 0; i < couLessons.size(); i++) {
            CouLessons couLesson = couLessons.get(i);
            if (couLesson.getList() == null) {
                dropped++;
                continue;
            }
            if (couLesson.getIsToday() == 1) {
                // Example: lessons A (today, 3 subs), B (null list), C, D (today, 2 subs) give A
                // at 0, then D at 3 + 3 − 1 = 5, matching the rows A, a1, a2, a3, C, D.
                positions.add(realIndex + i - dropped);
                realIndex += couLesson.getList().size();
            }
        }

        for (int position : positions) {
            // Expanding in ascending order keeps each stored position valid, because the children
            // of earlier expansions are already counted in realIndex.
            adapter.expand(position, false, false);
        }

        adapter.notifyDataSetChanged();

        if (positions.size() != 0) {
            scrollPosition = positions.get(0);
        }
        // 仅在首次加载时滚动到第一个今日课程

        if (firstLoad) {
            firstLoad = false;
            listView.scrollToPosition(scrollPosition);
        }

    }
}
