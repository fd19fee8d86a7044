/*
 * Shows a titled screen that hosts a course list fragment and adds a tappable menu entry to the
 * toolbar area. Because isAutoBundleEnabled returns true, the title field can be filled from the
 * launching intent before initData runs. initData then sets the title, builds the fragment, fills
 * the menu and finally attaches the fragment to its container.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.view.activity.live;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.common.mvp.view.activity.WebViewActivityAutoBundle;
import com.solbedor.shenluntiku.module.mianshi.mvp.view.fragment.live.CourseListFragment;
import com.zalnevex.autobundle.AutoBundleField;

import me.garrevex.man.base.MvpActivity;
import me.garrevex.man.base.MvpFragment;
import me.garrevex.man.component.AppComponent;

/**
 * 课程列表页面
 */


public class CourseListActivity extends MvpActivity {

    /**
     * Default title used when the launching intent carries no titleName extra; required = false
     * lets the screen open without it.
     */
    @AutoBundleField(required = false)
    String titleName = "实战演练";
    @BindView(R.id.menuView)
    LinearLayout menuView;
    MvpFragment fragment;

    @Override
    protected void injectComponent(AppComponent appComponent) {

    }

    @Override
    protected boolean isAutoBundleEnabled() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_interview_live_course_list;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitle(titleName);
        fragment = CourseListFragment.newInstance();
        setupOrderListMenu();
        loadRootFragment(R.id.containerLayout, fragment);
    }
    private void setupOrderListMenu() {
        menuView.setVisibility(View.VISIBLE);
        TextView tvLive = (TextView) LayoutInflater.from(this).inflate(R.layout.menu_text, null);
        tvLive.setEnabled(true);
        tvLive.setText("已购买");
        menuView.addView(tvLive);
        // The click listener is set on the whole menu container, not on the inflated label, so
        // tapping anywhere in that area opens the order web page.
        menuView.setOnClickListener(v->{
            startActivity(WebViewActivityAutoBundle.builder("http://shop.example/index.php/Ewap/studCenter/orderList")
                    .createIntent(activity));
        });
    }
}
