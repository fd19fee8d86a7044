package com.scwang.smartrefresh.layout.api;

import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.view.View;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.listener.OnStateChangedListener;

/**
 * 刷新组件接口
 */

public interface RefreshInternal extends OnStateChangedListener {


    /**
     * 初始化完成时回调
     *
     * @param kernel            刷新内核
     * @param height            视图高度
     * @param extendHeight      扩展高度
     */
    void onInitialized(@NonNull RefreshKernel kernel, int height, int extendHeight);

    /**
     * 拖动时回调
     *
     * @param percent     拖动的比例
     * @param offset      拖动的像素
     * @param height      视图高度
     */
    void onHorizontalDrag(float percent, int offset, int height);

    /**
     * 开始动画
     *
     * @param refreshLayout     刷新布局
     * @param height            视图高度
     * @param extendHeight      扩展高度
     */
    void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int extendHeight);

    /**
     * 完成时回调
     *
     * @param layout            刷新布局
     * @param success           数据是否成功刷新或加载
     * @return 完成动画所需的时间
     */
    int onFinish(@NonNull RefreshLayout layout, boolean success);

    /**
     * 获取刷新显示视图
     */
    @NonNull
    View getView();

    /**
     * 获取作用区域的样式
     */
    @NonNull
    SpinnerStyle getSpinnerStyle();

    /**
     * 设置主题颜色
     * @param colors         颜色们
     */
    void setPrimaryColors(@ColorInt int... colors);

    /**
     * 是否支持水平拖动
     */
    boolean isSupportHorizontalDrag();
}
