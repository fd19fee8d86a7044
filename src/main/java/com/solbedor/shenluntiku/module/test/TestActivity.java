/*
 * Test screen built on MvpActivity with the test layout; its addListener button opens
 * BJYVideoDownloadActivity. The activity also implements TestContract.TestContractPresenter.
 * injectComponent passes the activity itself to TestModule, so the Dagger graph hands it back as
 * the presenter side of TestMvpHolder.
 */
package com.solbedor.shenluntiku.module.test;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.common.mvp.view.activity.BJYVideoDownloadActivity;

import java.util.ArrayList;
import java.util.List;

import me.garrevex.man.base.MvpActivity;
import me.garrevex.man.component.AppComponent;

public class TestActivity extends MvpActivity<TestMvpHolder> implements TestContract.TestContractPresenter {
    private List<String> items = new ArrayList<>();
    private List<String> selectedItems = new ArrayList<>();
    @BindView(R.id.editEV)
    TextView editEV;
    @BindView(R.id.addBtn)
    Button addBtn;
    @BindView(R.id.addListener)
    Button addListener;
    String text = "";

    @Override
    protected int getLayoutId() {
        return R.layout.test;
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        addBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        addListener.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // TestActivity.this is the context here, because plain this refers to the
                // anonymous listener.
                startActivity(new Intent(TestActivity.this, BJYVideoDownloadActivity.class));
            }
        });

    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        // managerModule and module must both be set before build, which throws otherwise. inject
        // then passes the TestMvpHolder to MvpActivityInjector.injectPresenter for this activity.
        DaggerTestActivityComponent.builder()
                .managerModule(appComponent)
                .module(new TestModule(this))
                .build().inject(this);
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }


    int count = 0;

}
