/*
 * Minimal screen that only inflates the a_test_aa layout; it injects nothing and loads no data,
 * leaving both base-class hooks empty.
 */
package com.solbedor.shenluntiku.mvp.view.activity.interview;

import android.os.Bundle;

import com.solbedor.shenluntiku.R;

import me.garrevex.man.base.BaseActivity;
import me.garrevex.man.di.component.AppComponent;

public class TestViewActivity extends BaseActivity {

    @Override
    public void injectComponent(AppComponent appComponent) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_test_aa;
    }
}
