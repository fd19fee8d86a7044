/*
 * Hosts one of two pull-to-refresh containers, the platform SwipeRefreshLayout or
 * SmartRefreshLayout, each inflated from a layout resource together with its RecyclerView. The
 * constructors read the container type and the enabled flag from XML attributes. initRefreshView
 * then clears the children and inflates the matching layout, and setRefreshType repeats that swap
 * at runtime. Refresh gestures from either container go through setOnRefresh to one stored
 * OnMyRefreshListener, and callers end a refresh with setRefreshing. The colour and header setters
 * each belong to one container type and throw when the other type is active, while getRecyclerView
 * returns the list of the current type.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.widget.refresh;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.solbedor.shenluntiku.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

/**
 * <p>刷新工具</p>
 */
public class MyRefreshLayout extends LinearLayout {

    //===系统框架===
    public static final int REFRESH_SYSTEM = 1;

    //===第三方框架===
    public static final int REFRESH_OTHER = 2;

    /**
     * Kept so initSmartLayout can build the ClassicsHeader with the same context.
     */
    private Context context;

    private LayoutInflater inflater;

    /**
     * Any value other than REFRESH_SYSTEM selects the Smart path, because every branch compares
     * only against REFRESH_SYSTEM.
     */
    private int refreshType = REFRESH_SYSTEM;

    //是否允许刷新
    private boolean isCanRefresh = true;

    //===组件===

    //系统框架
    private SwipeRefreshLayout systemLayout;
    private RecyclerView systemListView;

    //第三方框架
    private SmartRefreshLayout smartLayout;
    /**
     * Fields of the inactive type are not cleared on a type switch, so they may still point at a
     * detached view from an earlier inflation.
     */
    private RecyclerView smartListView;

    //监听
    private OnMyRefreshListener listener;

    public MyRefreshLayout(@NonNull Context context) {
        super(context);
        initView(context, null);
    }

    public MyRefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public MyRefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        if (attrs != null){
            // The raw indices 0 and 1 are positions in the R.styleable.MyRefreshLayout array, so
            // reordering that declaration changes which attribute each read gets.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyRefreshLayout);
            refreshType = typedArray.getInteger(1, REFRESH_SYSTEM);
            isCanRefresh = typedArray.getBoolean(0, true);
            typedArray.recycle();
        }
        // Runs on every constructor path, so a container exists before any public setter is
        // called; with null attrs the defaults are the system type and refresh enabled.
        initRefreshView();
    }

    private void initSystemLayout(LayoutInflater inflater) {
        // Inflated without attaching, so the enabled state and listener are set before addView
        // puts it under this layout with match-parent size.
        View view = inflater.inflate(R.layout.view_system_refresh, this, false);
        view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
        systemLayout = view.findViewById(R.id.refresh);
        systemListView = view.findViewById(R.id.recyclerListView);
        // Uses the attribute flag; setEnableRefresh changes only the live container, so a later
        // setRefreshType rebuild brings this value back.
        systemLayout.setEnabled(isCanRefresh);
        systemLayout.setOnRefreshListener(this :: setOnRefresh);
        addView(view);
    }

    private void initSmartLayout(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.view_smart_refresh, this, false);
        view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
        smartLayout = view.findViewById(R.id.refresh);
        smartListView = view.findViewById(R.id.recyclerListView);
        // smartLayout has to be assigned first, and the header call passes checkIsSmart because
        // refreshType is already non-system here.
        setSmartRefreshHeader(new ClassicsHeader(context));
        smartLayout.setEnableRefresh(isCanRefresh);//是否启用下拉刷新功能
        smartLayout.setOnRefreshListener(refreshLayout -> setOnRefresh());//刷新监听
        addView(view);
    }

    /**
     * 设置是否允许刷新
     */
    public void setEnableRefresh(boolean isOpen){
        if (refreshType == REFRESH_SYSTEM){
            systemLayout.setEnabled(isOpen);
        }else{
            smartLayout.setEnableRefresh(isOpen);//是否启用下拉刷新功能
        }
    }

    /***
     * 系统框架，设置刷新时候的颜色
     */
    public void setSystemRefreshColor(@ColorInt int... colors) {
        checkIsSystem();
        systemLayout.setColorSchemeColors(colors);
    }

    /**
     * 系统框架，设置刷新时候的颜色
     */
    public void setSystemRefreshColorResources(@ColorRes int... colorResIds){
        checkIsSystem();
        systemLayout.setColorSchemeResources(colorResIds);
    }

    /**
     * 设置Smart框架的刷新头
     */
    public void setSmartRefreshHeader(RefreshHeader refreshHeader) {
        if (refreshHeader != null) {
            checkIsSmart();
            smartLayout.setRefreshHeader(refreshHeader);
        }
    }

    /**
     * 设置是否刷新(请求数据完毕的时候调用)
     */
    public void setRefreshing(boolean isRefreshing){
        // On the Smart path the argument is ignored: any call finishes the refresh, so passing
        // true does not start one.
        if (refreshType == REFRESH_SYSTEM){
            setSystemRefreshing(isRefreshing);
        }else{
            setSmartRefreshFinish();
        }
    }

    /**
     * Stored on this view rather than on a container, so it keeps working after setRefreshType
     * swaps containers; null is allowed and setOnRefresh skips it.
     */
    public void setOnRefreshListener(OnMyRefreshListener listener) {
        this.listener = listener;
    }

    public RecyclerView getRecyclerView() {
        return refreshType == REFRESH_SYSTEM ? systemListView : smartListView;
    }

    /**
     * 修改刷新模式
     */
    public void setRefreshType(int refreshType) {
        // The rebuild discards the old RecyclerView, so callers need to fetch the new one from
        // getRecyclerView and set it up again.
        this.refreshType = refreshType;
        initRefreshView();
    }

    /**
     * 初始化
     */
    private void initRefreshView() {
        // Clearing first keeps exactly one container child at a time.
        removeAllViews();
        if (refreshType == REFRESH_SYSTEM) {
            initSystemLayout(inflater);
        } else {
            initSmartLayout(inflater);
        }
    }

    /**
     * 刷新监听
     */
    private void setOnRefresh() {
        if (listener != null) {
            listener.onRefresh();
        }
    }

    /**
     * 系统框架，设置是否刷新
     */
    private void setSystemRefreshing(boolean isRefreshing) {
        systemLayout.setRefreshing(isRefreshing);
    }

    /**
     * 第三方框架，结束刷新
     */
    private void setSmartRefreshFinish() {
        smartLayout.finishRefresh();
    }

    /**
     * 判断是不是系统控件
     */
    private void checkIsSystem() {
        // Makes the system-only colour setters fail fast instead of touching a container that is
        // not in use.
        if (refreshType != REFRESH_SYSTEM) {
            throw new RuntimeException("\u5f53\u524d\u4f7f\u7528\u6a21\u5f0f\u4e0d\u662f\u7cfb\u7edf\u9ed8\u8ba4\u6846\u67b6");
        }
    }

    /**
     * 判断是不是第三方
     */
    private void checkIsSmart() {
        if (refreshType == REFRESH_SYSTEM) {
            throw new RuntimeException("\u5f53\u524d\u4f7f\u7528\u6a21\u5f0f\u4e0d\u662fSmart\u9ed8\u8ba4\u6846\u67b6");
        }
    }
}
