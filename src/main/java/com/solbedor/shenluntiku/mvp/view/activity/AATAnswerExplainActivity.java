/*
 * Shows an explanation screen with its camera state icon hidden and an underlined link that opens
 * the system screen for managing installed applications. A tap on the link reaches
 * onSystemSetClick through the view binding.
 */
package com.solbedor.shenluntiku.mvp.view.activity;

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

import me.garrevex.man.base.BaseActivity;
import me.garrevex.man.di.component.AppComponent;

public class AATAnswerExplainActivity extends BaseActivity {

    @BindView(R.id.cameraStateIcon)
    ImageView cameraStateIV;
    @BindView(R.id.cameraSet)
    TextView setTV;
    boolean enabled = true;


    @Override
    public void bindComponent(AppComponent appComponent) {

    }


    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Both visibilities are set in code, so the icon is hidden and the link shown whatever the
        // layout declares.
        cameraStateIV.setVisibility(View.GONE);
        setTV.setVisibility(View.VISIBLE);
        // setFlags replaces the paint's whole flag set with the underline flag, so the link text
        // is drawn underlined.
        setTV.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_answer_explain;
    }


    @OnClick(R.id.cameraSet)
    public void onSystemSetClick() {
        // The settings screen is started without asking for a result, and this screen stays
        // underneath it.
        Intent intent = new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
        startActivity(intent);
    }

}
