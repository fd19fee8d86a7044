/*
 * Applies a carousel-style vertical scale to the items of a horizontally scrolling RecyclerView
 * and slows its flings. On construction it works out, from the screen width and the divider's
 * sizes, the scroll distance that separates neighbouring items. It then lowers the fling limit by
 * reflection and adds a scroll listener. That listener adds each horizontal delta into
 * totalSlideX, derives the centred item and how far the list has moved toward the next one, and
 * rescales that item and its two neighbours.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.widget.refresh.manager;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.ScreenUtils;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.refresh.line.VerticalDivider;

import java.lang.reflect.Field;

public class ScrollManager {

  private RecyclerView listView;
  private VerticalDivider divider;

  /**
   * Sum of every horizontal scroll delta, counted from zero when the listener is added.
   */
  private int totalSlideX = 0;
  /**
   * Scroll distance counted as one item step; it is the divisor for both the centred position and
   * the fraction.
   */
  private int theoryDistance = 0;
  /**
   * Overwritten by setScrollSpeed before it is written into the list; 8000 remains only if that
   * call returns early.
   */
  private int scrollSpeed = 8000;

  public ScrollManager(RecyclerView listView, VerticalDivider divider) {
    this.listView = listView;
    this.divider = divider;
    initOperate();
  }

  /**
   * 初始化操作
   */
  public void initOperate() {
    calTheoryDistance();
    //减慢最大滑动速度
    setScrollSpeed(0.6f);
    // Runs after setScrollSpeed so that the reflected field receives the reduced value.
    setRecyclerMaxFlingVelocity();
    listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        //处理滑动效果
        totalSlideX += dx;
        int currentPosition = getPosition();
        // Example: with theoryDistance 920 and totalSlideX 1200, scale is about 1.30, the position
        // rounds to 1 and the ratio is about 0.30.
        float scale = (float) totalSlideX / theoryDistance;
        float currentPositionRatio = scale - (int) (scale);
        setHorizontalSlip(recyclerView, currentPosition, currentPositionRatio);
      }
    });
  }

  /**
   * 理论距离
   */
  private void calTheoryDistance() {
    int screenWidth = ScreenUtils.getScreenWidth();
    int baseDivider = divider.getBaseDivider();
    int upTemp = baseDivider - divider.getAmongDivider();
    // Equals screen width minus twice the base divider plus the among divider; width 1080, base
    // 100 and among 40 give 1080 - 100 - 60 = 920.
    theoryDistance = screenWidth - baseDivider - upTemp;
  }

  /**
   * 修改RecyclerView的最大滑动速度
   * 使用反射
   */
  private void setRecyclerMaxFlingVelocity() {
    try {
      Field declaredField = listView.getClass().getDeclaredField("mMaxFlingVelocity");
      declaredField.setAccessible(true);
      declaredField.set(listView, scrollSpeed);
    } catch (Exception e) {
      // On failure the list keeps its own fling limit.
      ThrowableExtension.printStackTrace(e);
    }
  }

  /**
   * 获取current应该显示居中的ITEM位置
   */
  private int getPosition() {
    // Rounds to the nearest step, so from half a step onward the next item counts as centred.
    int scale = Math.round((float) totalSlideX / theoryDistance);
    return scale;
  }

  /**
   * 根据上下滑动距离 改变上下缩放比例
   *
   * @param position     当前最大ITEM位置
   * @param positionRate 当前大ITEM向左滑动的距离 占 一个ITEM与其下一个node的总距离的 占比
   */
  private void setHorizontalSlip(RecyclerView recyclerView, int position, float positionRate) {
    float scaleFactor = 0.05f;
    View baseView = recyclerView.getLayoutManager().findViewByPosition(position);
    View rightView = recyclerView.getLayoutManager().findViewByPosition(position + 1);
    View leftView = recyclerView.getLayoutManager().findViewByPosition(position - 1);
    // At ratio 0 the centred item has scale 1 and its neighbours 0.95; at 0.3 these become 0.985
    // and 0.965. Above 0.5 the formulas swap, so 0.8 gives 0.99 for the base item and 0.96 for the
    // neighbours. Positions that are not laid out return null and are skipped.
    if (positionRate <= 0.5) {
      if (leftView != null) {
        leftView.setScaleY(1 - scaleFactor + (scaleFactor * positionRate));
      }
      if (baseView != null) {
        baseView.setScaleY(1 - scaleFactor * positionRate);
      }
      if (rightView != null) {
        rightView.setScaleY(1 - scaleFactor + (scaleFactor * positionRate));
      }
    } else {
      if (leftView != null) {
        leftView.setScaleY(1 - scaleFactor * positionRate);
      }
      if (baseView != null) {
        baseView.setScaleY(1 - scaleFactor + (scaleFactor * positionRate));
      }
      if (rightView != null) {
        rightView.setScaleY(1 - scaleFactor * positionRate);
      }
    }
  }

  /**
   * 设置滑动速度
   *
   * @param speedFactor 滑动速度系数(0,1]
   */
  public void setScrollSpeed(float speedFactor) {
    // Factors above 1 are ignored and the previous speed stays; a limit of 8000 with 0.6 gives
    // 4800.
    if (speedFactor > 1) {
      return;
    }
    scrollSpeed = (int) (listView.getMaxFlingVelocity() * speedFactor);
  }
}
