/*
 * Shows a swipeable set of three intro images with a row of position dots, plus a button that
 * appears only on the last image. initData builds the page views first, then one dot per page,
 * then attaches the adapter and listener, so the dot count matches the page count. Page selection
 * keeps the dots and the button in step. The button sends a logged-in user to MainActivity and
 * anyone else to GetVerCodeActivity, and closes this screen either way.
 */
package com.solbedor.shenluntiku.mvp.view.activity;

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
import com.solbedor.shenluntiku.mvp.model.data.manager.LoginStateStore;
import com.solbedor.shenluntiku.mvp.view.widget.AutoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import me.garrevex.man.base.BaseActivity;
import me.garrevex.man.di.component.AppComponent;

public class GuidelineActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.guidePager)
    AutoScrollViewPager guidePager;

    @BindView(R.id.guidePoint)
    LinearLayout guidePoint;

    @BindView(R.id.guideBtn)
    Button guideBtn;

    /**
     * One dot per page, in the same order as pageViews; selectPoint relies on the two lists
     * sharing that order.
     */
    private ArrayList<ImageView> pointViews;

    private int[] pageImages = {R.drawable.guide_page_a, R.drawable.guide_page_b, R.drawable.guide_page_c};
    private List<View> pageViews;


    @Override
    protected void initData(Bundle savedInstanceState) {

        initPages();
        initPoints();
        setupPager();

    }


    @Override
    protected void injectComponent(AppComponent appComponent) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_guideline;
    }


    private void setupPager() {

        updateBarVisibility(View.GONE);

        // 设置数据迭代器
        guidePager.setAdapter(new GuidePagerAdapter(pageViews));
        // The page-change listener is added after this call, so no selection event fires for page
        // 0; this is why initPoints pre-checks the first dot.
        guidePager.setCurrentItem(0);
        //禁止ScrollView在Viewpager滑动到边界上下移动的效果
        guidePager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // 监听事件
        guidePager.addOnPageChangeListener(this);
    }

    /**
     * 引导页面的加载视图
     */

    private void initPages() {

        pageViews = new ArrayList<View>();
        RoundedImageView page = null;
        LayoutInflater inflater = LayoutInflater.from(this);
        for (int i = 0; i < pageImages.length; i++) {
            // Inflated with a null parent; the pager adapter attaches each page to its container
            // later.
            page = (RoundedImageView) inflater.inflate(R.layout.view_guide_page, null);
            page.setImageResource(pageImages[i]);

            pageViews.add(page);

        }


    }

    /**
     * 初始化点
     */
    private void initPoints() {
        pointViews = new ArrayList<ImageView>();
        ImageView imageView = null;
        guidePoint.removeAllViews();
        for (int i = 0; i < pageViews.size(); i++) {
            imageView = new ImageView(this);
            // Every dot starts unchecked, and the first is switched to checked below so page 0 is
            // marked without waiting for a selection event.
            imageView.setBackgroundResource(R.drawable.point_unchecked);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            // Margins are in pixels, which puts 20 px between neighbouring dots.
            layoutParams.leftMargin = 10;
            layoutParams.rightMargin = 10;
            guidePoint
                    .addView(imageView, layoutParams);
            if (i == 0) {
                imageView.setBackgroundResource(R.drawable.point_checked);
            }
            pointViews.add(imageView);
        }

    }

    /**
     * 选中点
     */
    private void selectPoint(int position) {
        // Afterwards exactly one dot is checked; a position outside 0..size-1 leaves all of them
        // unchecked.
        for (int i = 0; i < pointViews.size(); i++) {
            if (position == i) {
                pointViews.get(i).setBackgroundResource(R.drawable.point_checked);
            } else {
                pointViews.get(i).setBackgroundResource(R.drawable.point_unchecked);
            }
        }

    }


    @OnClick(R.id.guideBtn)
    public void goBtnClick() {

        // finish runs even when context is null, so a tap always closes the screen.
        if (context != null) {

            Intent intent=new Intent();

            if(LoginStateStore.getInstance().isLoggedIn()) {
                intent.setClass(context, MainActivity.class);
            }else{
                intent.setClass(context, GetVerCodeActivity.class);
            }

            startActivity(intent);

        }
        finish();

    }


    /**
     * 数据迭代器
     *
     */
    private class GuidePagerAdapter extends PagerAdapter {
        /**
         * The pages are created once up front and reused, so the adapter only adds and removes
         * existing views.
         */
        private List<View> pages;

        GuidePagerAdapter(List<View> pages) {
            this.pages = pages;
        }

        @Override
        public int getCount() {
            return (pages == null) ? 0 : pages.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(pages.get(position));
            // Returning the page view itself is what lets isViewFromObject compare by identity.
            return pages.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(pages.get(position));
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

        selectPoint(position);

        guidePager.setCurrentItem(position);

        // With three pages the button appears only at position 2 and hides again if the user
        // swipes back.
        if (position == pageViews.size() - 1) {
            guideBtn.setVisibility(View.VISIBLE);
        } else {
            guideBtn.setVisibility(View.GONE);
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
