/*
 * Shows one analysis, either as a video player fragment or as a web page fragment, together with a
 * collect toggle and an optional tip at the top. Its fields are filled from Intent extras by
 * AnalysisDetailActivityAutoBundle, and both presenters are injected through a Dagger component.
 * Setup builds the menu, then the tip, then the content. Each finish call first checks
 * CollectCache and, if the item is not collected, passes an event carrying code 1040 to a().
 */
package com.solbedor.shenluntiku.mvp.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.di.component.DaggerAnalysisDetailComponent;
import com.solbedor.shenluntiku.di.module.AnalysisDetailModule;
import com.solbedor.shenluntiku.di.module.CollectModule;
import com.solbedor.shenluntiku.mvp.contract.AnalysisDetailContract;
import com.solbedor.shenluntiku.mvp.contract.CollectContract;
import com.solbedor.shenluntiku.mvp.model.data.cache.CollectCache;
import com.solbedor.shenluntiku.mvp.presenter.AnalysisDetailPresenter;
import com.solbedor.shenluntiku.mvp.presenter.CollectPresenter;
import com.solbedor.shenluntiku.mvp.view.fragment.VideoPlayerFragment;
import com.solbedor.shenluntiku.mvp.view.fragment.VideoPlayerFragmentAutoBundle;
import com.solbedor.shenluntiku.mvp.view.webView.OnTitleChangeListener;
import com.solbedor.shenluntiku.mvp.view.webView.TKWebViewFragment;
import com.solbedor.shenluntiku.mvp.view.widget.TopTipViewManager;
import com.zalnevex.autobundle.AutoBundleField;

import javax.inject.Inject;

/**
 * 解析详情
 */
public class AnalysisDetailActivity extends me.garrevex.man.a.f<AnalysisDetailPresenter>
        implements AnalysisDetailContract.View, CollectContract.View
{


    @BindView(R.id.menuView)
    LinearLayout menuView;

    @AutoBundleField
    int collectId;
    @AutoBundleField
    int collectType;


    /**
     * Inflated in initMenu rather than bound, and its selected state follows CollectCache.
     */
    ImageView collectIcon;

    @AutoBundleField
    int resourceId;  // 视频资源id

    @AutoBundleField
    String url; // 只有h5 解析的时候才需要
    @AutoBundleField(required = false)
    String tip;  // 顶部有时候需要有提示一下 没有就不提示
    /**
     * Only the exact string "api" selects the video branch; the default "h5" or any other value
     * takes the web branch.
     */
    @AutoBundleField
    String detailType = "h5";  // 解析的类型  视频 h5


    TKWebViewFragment webFragment;

    @Inject
    CollectPresenter collectPresenter;
    TopTipViewManager tipManager;
    VideoPlayerFragment videoFragment;

    @Override
    protected int b() {

        return R.layout.a_analysisdetail;
    }

    @Override
    public boolean d_() {
        return false;
    }

    @Override
    public void a(me.garrevex.man.b.a.a_2 appComponent) {
        // Both modules get this activity as their contract view, and inject then fills
        // collectPresenter.
        DaggerAnalysisDetailComponent.builder().appComponent(appComponent)
                .collectModule(new CollectModule(this))
                .analysisDetailModule(new AnalysisDetailModule(this)).build()
                .inject(this);
    }


    @Override
    public void a_(String message) {
    }

    @Override
    protected void a(Bundle args) {

        // initContent runs last because it may call finish when no url is given.
        initMenu();

        showTip();

        initContent();

    }

    private void showTip() {
        if (!TextUtils.isEmpty(tip)) {
            if (tipManager == null) {
                // Created on first use and then reused; clearing tip after it is shown means a
                // later setup call does not show it again.
                tipManager = new TopTipViewManager((ViewGroup) findViewById(R.id.container));
            }
            tipManager.showTipView(tip);
            tip = null;
        }
    }

    @Override
    protected boolean f() {
        return true;
    }


    @Override
    public void finish() {
        // Runs before super.finish on every finish, including the early one from initContent when
        // url is null.
        saveCollectState();
        super.finish();
    }

    @Override
    protected void c() {
        // tipManager only exists if a tip was shown, so it may be null here.
        if (tipManager != null) {
            tipManager.destory();
        }
        super.c();
    }

    private void initContent() {


        if ("api".equals(detailType)) {
            // 解析视频
            setTitle("播放视频");

            // The video branch passes resourceId to the fragment and never reads url.
            videoFragment = VideoPlayerFragmentAutoBundle.builder(resourceId).build();

            a(R.id.container, videoFragment);

        } else {
            // 解析是h5
            if (url != null) {
                setTitle("查看解析");

                webFragment = TKWebViewFragment.newInstance();

                // Titles reported by the page replace the title set just above.
                webFragment.setOnTitleChangeListener(new OnTitleChangeListener() {
                    @Override
                    public void onTitleChanged(String title) {
                        setTitle(title);
                    }
                });

                webFragment.loadUrl(url);

                a(R.id.container, webFragment);
            } else {
                // 跳转解析地址为空
                finish();
            }
        }
    }

    @Override
    public void a_() {
        l_2.c();
    }

    @Override
    public void e() {
        l_2.a();
    }


    @Override
    public void onCollectChanged(int parentId, boolean isCollect) {
        collectIcon.setSelected(isCollect);
    }

    private void initMenu() {

        menuView.setVisibility(View.VISIBLE);

        collectIcon = (ImageView) LayoutInflater.from(this).inflate(R.layout.menu_image, null);
        menuView.addView(collectIcon);

        collectIcon.setBackgroundResource(R.drawable.collect_selector);
        // The first icon state is read from the cache, and the click handler reads the cache again
        // at click time, so the presenter gets the state as it is then, not as it was at
        // inflation.
        collectIcon.setSelected(CollectCache.getInstance().isCollected(collectId, collectType));

        // The listener is set on the whole menu container, not on the icon alone.
        menuView.setOnClickListener(v -> collectPresenter.changeCollect(collectId, collectType,
                CollectCache.getInstance().isCollected(collectId, collectType)));

    }

    /**
     * 更新收藏状态
     */
    public void saveCollectState() {

        // The event is built only for an item that is not collected, from code 1040, the id as a
        // string and the type; for example, collectId 12 is sent as "12".
        boolean isCollected = CollectCache.getInstance().isCollected(collectId, collectType);

        // 没有收藏的才需要更新状态
        if (!isCollected) {
            me.garrevex.man.c.a.a_2 collectEvent = new me.garrevex.man.c.a.a_2(1040, collectId + "", collectType);
            me.garrevex.man.intergation.c.a().a(collectEvent);
        }
    }


}
