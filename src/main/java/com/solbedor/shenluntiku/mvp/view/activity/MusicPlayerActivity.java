/*
 * Player screen for whatever media VoicePlayerManager currently holds. It shows the title and
 * marks the menu icon when that media is collected. Tapping the menu opens a share dialog whose
 * collect action goes to the presenter. mediaInfo is read again from the player at init, on every
 * title change and on each collect tap, so it follows track changes. On finish, media that is not
 * collected is reported through an event post.
 */
package com.solbedor.shenluntiku.mvp.view.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.di.component.InfoComponent;
import com.solbedor.shenluntiku.di.module.AssessmentModule;
import com.solbedor.shenluntiku.integration.share.ShareCallback;
import com.solbedor.shenluntiku.integration.share.ShareDialog;
import com.solbedor.shenluntiku.integration.voice.VoicePlayerManager;
import com.solbedor.shenluntiku.mvp.contract.AnalysisDetailContract;
import com.solbedor.shenluntiku.mvp.presenter.CollectPresenter;
import com.solbedor.shenluntiku.mvp.model.bean.MediaInfo;
import com.solbedor.shenluntiku.mvp.model.data.store.CollectManager;

import me.garrevex.man.base.BaseActivity;
import me.garrevex.man.di.component.AppComponent;
import me.garrevex.man.bus.event.BusEvent;
import me.garrevex.man.integration.EventManager;

public class MusicPlayerActivity extends BaseActivity<CollectPresenter> implements AnalysisDetailContract.AnalysisDetailView {


    @BindView(R.id.playViewWidget)
    MusicPlayerViewWidget playViewWidget;

    @BindView(R.id.menuView)
    LinearLayout menuView;

    /**
     * Inflated in initMenu. updateFavoriteIcon and onCollectResult both use it, so initMenu must
     * run before either of them.
     */
    ImageView menuIcon;

    MediaInfo mediaInfo;


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the injection component with this view in the module; the presenter used for
        // collect changes comes from here.
        InfoComponent.builder().appComponent(appComponent).assessmentModule(new AssessmentModule(this)).build().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_music_player;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mediaInfo = VoicePlayerManager.getInstance().getCurrentMedia();
        // Must come before updateFavoriteIcon, because menuIcon stays null until initMenu inflates
        // it.
        initMenu();

        if (mediaInfo != null) {
            setTitle(mediaInfo.getTitle());
            updateFavoriteIcon(mediaInfo);
        }

        // A title change means the player moved to other media, so the current media, title and
        // collected icon are refreshed together.
        playViewWidget.setTitleChangeListener(title -> {
            mediaInfo = VoicePlayerManager.getInstance().getCurrentMedia();
            setTitle(title);
            updateFavoriteIcon(mediaInfo);
        });
    }


    @Override
    protected boolean showToolbarDivider() {
        return false;
    }


    @Override
    protected boolean isStatusBarTransparent() {
        return true;
    }

    private void initMenu() {
        menuView.setVisibility(View.VISIBLE);
        // Inflated without a parent, so the layout params come from addView into menuView.
        menuIcon = (ImageView) LayoutInflater.from(this).inflate(R.layout.menu_image, null);
        menuView.addView(menuIcon);
        menuIcon.setBackgroundResource(R.drawable.ico_right_more);
        menuView.setOnClickListener(v -> {
            // With no current media the tap does nothing and no dialog opens.
            if (mediaInfo != null) {
                ShareDialog.ShareBuilder shareBuilder = new ShareDialog.ShareBuilder();
                shareBuilder.title(mediaInfo.getTitle())
                        .desc(mediaInfo.getDesc())
                        .url(ShareDialog.buildShareUrl(10, mediaInfo.getDataId()))
                        .collected(CollectManager.getInstance().isCollected(mediaInfo.getId(), mediaInfo.getResourceType()))
                        .callback(new ShareCallback() {
                            @Override
                            public void onCollectClick(boolean favorite) {
                                // Reads the current media again at tap time, because the track may
                                // have changed while the dialog was open. The collected state sent
                                // to the presenter is read from CollectManager.
                                mediaInfo = VoicePlayerManager.getInstance().getCurrentMedia();
                                if (mediaInfo != null) {
                                    presenter.changeCollect(mediaInfo.getId(), mediaInfo.getResourceType(), CollectManager.getInstance().isCollected(mediaInfo.getId(), mediaInfo.getResourceType()));
                                }
                            }
                        })
                        .build().show(activity);
            }
        });
    }


    private void updateFavoriteIcon(MediaInfo info) {
        // Skips null media, so the icon keeps its previous state.
        if (info != null) {
            menuIcon.setSelected(CollectManager.getInstance().isCollected(info.getId(), info.getResourceType()));
        }
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void finish() {
        // Reports before super.finish so that mediaInfo still holds the last played media.
        reportPlayRecord();
        super.finish();
    }

    public void reportPlayRecord() {
        // Only media that is not collected is reported; the event carries the resource type and
        // id.
        if (mediaInfo != null && !CollectManager.getInstance().isCollected(mediaInfo.getId(), mediaInfo.getResourceType())) {
            BusEvent event = new BusEvent(1040, mediaInfo.getResourceType(), mediaInfo.getId());
            EventManager.getInstance().post(event);
        }
    }

    @Override
    public void onCollectResult(int resType, boolean favorite) {
        // The presenter's reported state sets the icon directly, without asking CollectManager.
        menuIcon.setSelected(favorite);
    }
}
