/*
 * Plays one media resource in a VideoPlayerFragment and, once the media detail has loaded, shows a
 * menu icon that opens a share dialog with a collect toggle. collectId, resourceType and
 * resourceId are the AutoBundle fields that VideoPlayerActivityAutoBundle reads from the intent
 * extras. resourceId selects the media, while the pair collectId and resourceType keys every
 * CollectCache lookup. Collect toggles go to the presenter, which answers through
 * onCollectStateChanged to update the icon. On finish the cache is checked once more, and if the
 * item is not collected an event is posted on the bus.
 */
package com.solbedor.shenluntiku.mvp.view.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.di.component.DaggerVideoPlayerComponent;
import com.solbedor.shenluntiku.di.module.VideoPlayerModule;
import com.solbedor.shenluntiku.integration.share.OnCollectClickListener;
import com.solbedor.shenluntiku.integration.share.ShareDialog;
import com.solbedor.shenluntiku.mvp.contract.VideoPlayerContract;
import com.solbedor.shenluntiku.mvp.model.bean.MediaDetail;
import com.solbedor.shenluntiku.mvp.model.data.collect.CollectCache;
import com.solbedor.shenluntiku.mvp.presenter.VideoPlayerPresenter;
import com.solbedor.shenluntiku.mvp.view.fragment.VideoPlayerFragment;
import com.solbedor.shenluntiku.mvp.view.fragment.VideoPlayerFragmentAutoBundle;
import com.zalnevex.autobundle.AutoBundleField;

import me.garrevex.man.base.BaseActivity;
import me.garrevex.man.di.component.AppComponent;
import me.garrevex.man.event.entity.BusEvent;
import me.garrevex.man.integration.BusManager;

public class VideoPlayerActivity extends BaseActivity<VideoPlayerPresenter> implements VideoPlayerContract.View {

    /**
     * Created in initData; its media-loaded callback is what calls showMenu.
     */
    VideoPlayerFragment fragment;
    @AutoBundleField
    int collectId;
    @AutoBundleField
    String resourceType;
    @AutoBundleField
    int resourceId;
    @BindView(R.id.menuView)
    LinearLayout menuView;
    /**
     * Inflated in showMenu, so it stays null until the media detail arrives.
     */
    ImageView menuIcon;

    @Override
    protected int getLayoutId() {
        return R.layout.a_video_player;
    }

    @Override
    public void setupComponent(AppComponent appComponent) {
        DaggerVideoPlayerComponent.builder()
                .appComponent(appComponent)
                .videoPlayerModule(new VideoPlayerModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initData(Bundle bundle) {
        setTitle("播放视频");
        // Only resourceId is passed to the fragment; it loads the media and reports the detail
        // back through the listener set below.
        fragment = VideoPlayerFragmentAutoBundle.builder(resourceId).build();
        loadFragment(R.id.container, fragment);
        fragment.setOnMediaLoadedListener(new VideoPlayerFragment.OnMediaLoadedListener() {
            @Override
            public void onMediaLoaded(MediaDetail mediaDetail) {
                showMenu(mediaDetail);
            }
        });
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    protected boolean showBackButton() {
        return true;
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onCollectStateChanged(int result, boolean isCollect) {
        menuIcon.setSelected(isCollect);
    }

    /**
     * The icon's starting selected state comes from CollectCache. The click handler reads the
     * cache again on each tap, so the dialog's collected flag reflects toggles made since the menu
     * appeared.
     */
    private void showMenu(MediaDetail mediaDetail) {
        menuView.setVisibility(View.VISIBLE);
        menuIcon = (ImageView) LayoutInflater.from(this).inflate(R.layout.menu_image, null);
        menuView.addView(menuIcon);
        menuIcon.setBackgroundResource(R.drawable.ico_right_more);
        menuIcon.setSelected(CollectCache.getInstance().isCollected(collectId, resourceType));
        menuView.setOnClickListener(view -> {
            // With a null detail, a tap does nothing.
            if (mediaDetail != null) {
                new ShareDialog.Builder()
                        .title(mediaDetail.getTitle())
                        .shareUrl(ShareDialog.buildShareUrl(5, resourceId))
                        .collected(CollectCache.getInstance().isCollected(collectId, resourceType))
                        .description("解题思路、作答技巧，你想要的都在这里")
                        .onCollectListener(new OnCollectClickListener() {
                            @Override
                            public void onCollectClick(boolean isCollect) {
                                // The dialog's isCollect argument is not used; the presenter gets
                                // the cache's value at the moment of the tap.
                                presenter.toggleCollect(collectId, resourceType, CollectCache.getInstance().isCollected(collectId, resourceType));
                            }
                        })
                        .build()
                        .show(activity);
            }
        });
    }

    @Override
    public void finish() {
        // The bus check runs before the activity is finished.
        syncCollectState();
        super.finish();
    }

    // Posts an event when the item is no longer collected on leaving
    public void syncCollectState() {
        // Example: if the user uncollected the item in the dialog, leaving posts BusEvent(1040,
        // resourceType, collectId); if it is still collected, nothing is posted. An item that was
        // never collected also triggers the post, because only the current cache state is checked.
        if (!CollectCache.getInstance().isCollected(collectId, resourceType)) {
            BusEvent event = new BusEvent(1040, resourceType, collectId);
            BusManager.getInstance().post(event);
        }
    }
}
