/*
 * Shows an explanation page with the camera state icon hidden and an underlined settings link
 * visible. Tapping the link opens the system's list of installed applications.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solbedor.shenluntiku.R;

import me.garrevex.man.base.MvpActivity;
import me.garrevex.man.component.AppComponent;

public class AATAnswerExplainActivity extends MvpActivity {

    @BindView(R.id.cameraStateIcon)
    ImageView cameraStateIV;
    @BindView(R.id.cameraSet)
    TextView setTV;

    boolean cameraGranted = true;

    @Override
    public void injectComponent(AppComponent appComponent) {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        cameraStateIV.setVisibility(View.GONE);
        setTV.setVisibility(View.VISIBLE);
        // setFlags replaces all of the paint's flags with the underline flag alone rather than
        // adding it to them.
        setTV.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_answer_explain;
    }

    @OnClick(R.id.cameraSet)
    public void onSystemSetClick() {
        // Opens the general app-management list, not this app's own detail page.
        Intent intent = new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
        startActivity(intent);
    }

}
