/*
 * Shows a swipeable intro of three images with a row of dots that marks the current page, plus a
 * button that appears only on the last page. initData builds the page views first, then the dots
 * from the page count, then attaches the adapter and listener; the order matters because both
 * initPoints and the adapter read pages. Each page change recolors the dots and shows or hides the
 * button. Pressing the button opens the main screen when a login token exists, or the
 * verification-code screen otherwise, and closes this screen either way.
 */
package com.solbedor.shenluntiku.module.login.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.common.mvp.model.data.b.TokenManager;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.AutoScrollViewPager;
import com.solbedor.shenluntiku.util.AppNavigator;

import java.util.ArrayList;
import java.util.List;

import me.garrevex.man.base.MvpActivity;
import me.garrevex.man.component.AppComponent;

public class GuidelineActivity extends MvpActivity implements ViewPager.OnPageChangeListener {

  @BindView(R.id.guidePager) AutoScrollViewPager guidePager;
  @BindView(R.id.guideBtn) Button guideBtn;
  @BindView(R.id.guidePoint) LinearLayout guidePoint;
  private ArrayList<ImageView> pointViews;
  /**
   * Drawable ids of the intro pages; their count sets both the number of pages and the number of
   * dots.
   */
  private int[] guideImages = {R.drawable.guide_page_a, R.drawable.guide_page_b, R.drawable.guide_page_c};
  /**
   * Page views shared with the pager adapter, which adds and removes these same instances rather
   * than creating new ones.
   */
  private List<View> pages;

  /**
   * This screen needs no injected dependencies, so nothing is done here.
   */
  @Override protected void injectComponent(AppComponent appComponent) {

  }

  @Override protected int getLayoutId() {
    return R.layout.a_guideline;
  }

  @Override protected void initData(Bundle savedInstanceState) {
    initPages();
    initPoints();
    initViewPager();
  }

  private void initViewPager() {
    setToolbarVisibility(View.GONE);
    guidePager.setAdapter(new GuidePagerAdapter(pages));
    guidePager.setCurrentItem(0);
    guidePager.setOverScrollMode(View.OVER_SCROLL_NEVER);
    guidePager.addOnPageChangeListener(this);
  }

  private void initPages() {
    pages = new ArrayList<>();


    LayoutInflater layoutInflater = LayoutInflater.from(this);
    for (int i = 0; i < guideImages.length; i++) {
      // Inflated with no parent, so the root is the RoundedImageView itself; the pager attaches it
      // later in instantiateItem.
      RoundedImageView image = (RoundedImageView) layoutInflater.inflate(R.layout.view_guide_page, null);
      image.setImageResource( guideImages[ i ] ) ;
      pages.add( image ) ;
    }
  }


  private void initPoints() {
    pointViews = new ArrayList<>();
    // Clearing first keeps the number of dots equal to the number of pages if this runs again.
    guidePoint.removeAllViews();
    // 添加小圆点到导航栏

    for( int i = 0 ; i  < pages.size() ; i ++ ){
      ImageView pointView = new ImageView(this);
      pointView.setBackgroundResource(R.drawable.point_unchecked);
      LinearLayout.LayoutParams layoutpa = new LinearLayout.LayoutParams( new ViewGroup.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT , ViewGroup.LayoutParams.WRAP_CONTENT ) );
      // The margins are raw pixels, 10 on each side, not scaled for density.
      layoutpa.leftMargin = 10 ;
      layoutpa.rightMargin = 10 ;
      guidePoint.addView(pointView, layoutpa);      //小圆点图片的参数

      // The first dot starts checked to match the pager opening at item 0.
      if( i == 0 ){
        pointView.setBackgroundResource(R.drawable.point_checked);
      }
      pointViews.add(pointView);  //向ArrayList中添加数据
    }
  }

  /**
   * Checks only the dot at selectPosition and unchecks all the others; a position outside 0 to
   * size-1 leaves every dot unchecked.
   */
  private void selectPoint( int selectPosition ){
    for(int i = 0; i < pointViews.size(); i++){
      if (selectPosition == i) {
        pointViews.get(i).setBackgroundResource(R.drawable.point_checked);
      } else {
        pointViews.get(i).setBackgroundResource(R.drawable.point_unchecked);
      }
    }
  }

  @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

  }

  @Override public void onPageSelected(int position) {
    selectPoint( position );

    guidePager.setCurrentItem( position ) ;

    // With three pages the button shows only at position 2 and hides again when the user swipes
    // back to position 1 or 0.
    if( position == pages.size() - 1) {
      guideBtn.setVisibility(View.VISIBLE);
    }else{
      guideBtn.setVisibility(View.GONE);
    }
  }

  @Override public void onPageScrollStateChanged(int state) {

  }

  private class GuidePagerAdapter extends PagerAdapter {

    private List<View> pages ;

    GuidePagerAdapter( List<View> pages ){

      this.pages = pages  ;
    }

    @Override public int getCount() {
      // A null list gives an empty pager instead of a crash.
      return pages == null ? 0 : pages.size() ;
    }

    @Override public boolean isViewFromObject(View view, Object object) {
      // instantiateItem returns the page view itself as the key, so comparing identity is enough.
      return view == object ;
    }

    @Override public Object instantiateItem(ViewGroup container, int position) {
      // Adds the prebuilt view for this position; destroyItem removes the same instance, so each
      // page view is reused across swipes.
      container.addView(pages.get( position )  );
      return pages.get( position )  ;
    }

    @Override public void destroyItem(ViewGroup container, int position, Object object) {
      container.removeView(pages.get( position )  );
    }

  }


  @OnClick({R.id.guideBtn})
  public void goBtnClick() {
    // activity comes from the base class; when it is null neither screen is started, but the guide
    // still finishes.
    if(activity != null) {
      if(TokenManager.getInstance().isLoggedIn()) {
        AppNavigator.startMainActivity(activity);
      } else {
        Intent intent = new Intent();
        intent.setClass(activity, GetVerCodeActivity.class);
        startActivity(intent);
      }
    }
    // Finishing takes the guide off the back stack, so pressing back from the next screen does not
    // return to it.
    finish();
  }

}
