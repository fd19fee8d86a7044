/*
 * Hosts CourseListFragment in the container layout and adds one text entry to the toolbar menu
 * area, which opens a web page of purchased items. initData first creates the fragment, then fills
 * the menu, then attaches the fragment to containerLayout.
 */
package com.solbedor.shenluntiku.mvp.view.activity.interview.live;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.mvp.view.activity.WebViewActivityAutoBundle;
import com.solbedor.shenluntiku.mvp.view.fragment.interview.live.CourseListFragment;

import me.garrevex.man.base.BaseActivity;
import me.garrevex.man.base.BaseFragment;
import me.garrevex.man.di.component.AppComponent;

public class CourseListActivity extends BaseActivity {

  /**
   * Must already be bound when initData runs, because initPaidMenu uses it directly.
   */
  @BindView(R.id.menuView) LinearLayout menuView;
  BaseFragment fragment;

  @Override protected void initData(Bundle savedInstanceState) {
    fragment = CourseListFragment.newInstance();
    initPaidMenu();
    addFragment(R.id.containerLayout, fragment);
  }

  private void initPaidMenu() {
    menuView.setVisibility(View.VISIBLE);
    // Inflated with no parent, so any layout_ attributes on the menu_text root are ignored when
    // the text is added to menuView.
    TextView menu = (TextView) LayoutInflater.from(this).inflate(R.layout.menu_text,null);
    menu.setEnabled(true);
    menu.setText("已购买");
    menuView.addView(menu);
    // The listener is set on the whole menuView container rather than on the inflated text, so a
    // tap anywhere in the area opens the web view.
    menuView.setOnClickListener(v -> {
      startActivity(WebViewActivityAutoBundle.builder("http://web.example/index.php/Ewap/studCenter/orderList").build(activity));
    });
  }

  @Override protected void injectComponent(AppComponent appComponent) {

  }

  @Override protected int getLayoutId() {
    return R.layout.a_interview_live_course_list;
  }

}
