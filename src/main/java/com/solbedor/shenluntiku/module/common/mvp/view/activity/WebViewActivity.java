/*
 * Hosts a TKWebViewFragment that loads url. An optional title, share menu and feedback menu come
 * from the launch bundle through WebViewActivityAutoBundle. initData builds the fragment and its
 * callback, sets up the menus, then loads the fragment into the container. The callback keeps the
 * activity title in step with the page and lets page script replace the menu with an evaluate
 * button. Analytics page start and end are reported on resume and pause, and activity results are
 * forwarded to QqShareHelper.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.integration.analytics.AnalyticsHelper;
import com.solbedor.shenluntiku.integration.share.DefaultShareHandler;
import com.solbedor.shenluntiku.integration.share.ShareDialog;
import com.solbedor.shenluntiku.integration.share2.QqShareHelper;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.ShareData;
import com.solbedor.shenluntiku.module.common.mvp.view.webView.TKWebViewFragment;
import com.solbedor.shenluntiku.module.common.mvp.view.webView.WebViewCallback;
import com.solbedor.shenluntiku.module.main.mvp.view.activity.FeedbackActivity;
import com.zalnevex.autobundle.AutoBundleField;

import me.garrevex.man.base.MvpActivity;
import me.garrevex.man.component.AppComponent;

import org.json.JSONObject;

import q.rorbin.badgeview.Badge;

public class WebViewActivity extends MvpActivity {

    @AutoBundleField
    String url;
    @AutoBundleField(required = false)
    String title;

    @AutoBundleField(required = false)
    ShareData shareData;
    /**
     * Stays false when the bundle lacks the key.
     */
    @AutoBundleField(required = false)
    boolean feedbackShow=false;

    @Override
    protected void initData(Bundle savedInstanceState) {
        // A null title keeps the default, and the page can still set one later through
        // onTitleChanged.
        if (title != null) {
            setTitle(title);
        }
        webFragment = TKWebViewFragment.newInstance();
        webFragment.setListener(new WebViewCallback() {
            @Override
            public void onTitleChanged(String title) {
                // Only the displayed title changes; the title field, which names the analytics
                // page, keeps its launch value.
                WebViewActivity.this.setTitle(title);
            }

            @Override
            public void onJsCall(JSONObject jsonObject) {
                if(jsonObject!=null){
                    try {
                        // Calls whose tab is not aat_evaluate are ignored.
                        switch (jsonObject.optString("tab")) {
                            case "aat_evaluate":
                                JSONObject paramObj = jsonObject.optJSONObject("params");
                                // optInt yields 0 when aupId is absent. A missing params object
                                // throws inside the try and is only logged.
                                int aupId = paramObj.optInt("aupId");
                                // addTextMenu replaces any feedback or share item with this
                                // button.
                                addTextMenu("评价", R.color.text_red, v -> {
                                    startActivity(AATAnswerEvaluateActivityAutoBundle.builder(aupId).createIntent(WebViewActivity.this.activity));
                                });
                                break;
                        }
                    }catch (Exception e){
                        Log.d("WebViewActivity",e.toString());
                    }
                }
            }
        });
        // The feedback menu is added first. setupShareMenu then appends the share icon, and its
        // click listener replaces the feedback one on menuView.
        setupFeedbackMenu();
        setupShareMenu();
        // The URL is set before loadRootFragment attaches the fragment.
        webFragment.setUrl(url);
        loadRootFragment(R.id.container, webFragment);
    }

    @Override
    protected boolean isAutoBundleEnabled() {
        return true;
    }

    /**
     * Nothing is injected, and no presenter is used in this class.
     */
    @Override
    protected void injectComponent(AppComponent appComponent) {
    }

    @BindView(R.id.menuView)
    LinearLayout menuView;
    ImageView moreIcon;
    TextView menuText;
    Badge badgeView = null;

    @Override
    public void onPause() {
        super.onPause();
        // With a null title the page name becomes "H5 ->null", since String.format prints null as
        // the text null.
        AnalyticsHelper.getInstance().onPageEnd(this, String.format("H5 ->%s", title));
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsHelper.getInstance().onPageStart(this, String.format("H5 ->%s", title));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_webview;
    }



    TKWebViewFragment webFragment;
    private void setupFeedbackMenu() {
        if(feedbackShow){
            menuText = (TextView) LayoutInflater.from(activity).inflate(R.layout.menu_text, null);
            menuText.setText("意见反馈");
            menuText.setTextColor(getResources().getColor(R.color.text_orange_e43));
            // The text is disabled, and clicks are handled by menuView's listener.
            menuText.setEnabled(false);
            menuView.addView(menuText);
            menuView.setVisibility(View.VISIBLE);
            menuView.setOnClickListener(v -> {
                startActivity(new Intent(activity, FeedbackActivity.class));
            });
        }
    }


    private void setupShareMenu() {
        if (shareData != null) {
            menuView.setVisibility(View.VISIBLE);
            moreIcon = (ImageView) LayoutInflater.from(this).inflate(R.layout.menu_image, null);
            menuView.addView(moreIcon);
            moreIcon.setBackgroundResource(R.drawable.ico_right_more);
            // The dialog reads shareData at click time; the null check above guarantees the field
            // is set.
            menuView.setOnClickListener(v -> {
                new ShareDialog.Builder().setWxEnabled(false).setTitle(shareData.getShareTitle()).setUrl(shareData.getShareUrl()).setDescription(shareData.getShareContent()).setImageUrl(shareData.getShareImg()).setListener(new DefaultShareHandler() {

                    @Override
                    public void onFavoriteChanged(boolean favoriteState) {

                    }
                }).build().show(activity);
            });
        }
    }


    private void addTextMenu(String text,int color,View.OnClickListener clickListener){
        menuText = (TextView) LayoutInflater.from(activity).inflate(R.layout.menu_text, null);
        menuText.setText(text);
        menuText.setTextColor(getResources().getColor(color));
        menuText.setEnabled(false);
        // All earlier menu items are removed first, so repeated calls leave one text item and the
        // last listener.
        menuView.removeAllViews();
        menuView.addView(menuText);
        menuView.setVisibility(View.VISIBLE);
        menuView.setOnClickListener(clickListener);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result reaches QqShareHelper after the base class has handled it.
        QqShareHelper.getInstance().onActivityResult(requestCode, resultCode, data);
    }
}
