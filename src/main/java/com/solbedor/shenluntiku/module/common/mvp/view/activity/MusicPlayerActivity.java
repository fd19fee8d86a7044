/*
 * Player screen for whatever VoicePlayer currently holds. The title and the favourite state of the
 * menu icon follow the current media, and the menu opens a share dialog that can toggle the
 * favourite. currentMedia is re-read from the singleton when the player widget reports a new title
 * and when the favourite changes, so it tracks track switches made inside the player. When the
 * screen finishes, a play-record event is posted for the current item unless it is collected.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.integration.share.DefaultShareHandler;
import com.solbedor.shenluntiku.integration.share.ShareDialog;
import com.solbedor.shenluntiku.integration.voice.VoicePlayer;
import com.solbedor.shenluntiku.module.common.component.SubjectMusicComponent;
import com.solbedor.shenluntiku.module.common.mvp.contract.ShareContract;
import com.solbedor.shenluntiku.module.common.mvp.model.data.DataHolder;
import com.solbedor.shenluntiku.module.common.mvp.presenter.FavoritePresenter;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.MediaInfo;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.media.MusicPlayerViewWidget;
import com.solbedor.shenluntiku.module.common.di.module.ShareModule;

import me.garrevex.man.base.MvpActivity;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.event.model.EventMessage;
import me.garrevex.man.integration.EventManager;

public class MusicPlayerActivity extends MvpActivity<FavoritePresenter> implements ShareContract.View2 {

    /**
     * Inflated in setupShareMenu rather than bound. initData calls setupShareMenu before
     * updateCollectState, which would otherwise find this null.
     */
    ImageView menuIcon;

    @BindView(R.id.menuView)
    LinearLayout menuView;

    @BindView(R.id.playViewWidget)
    MusicPlayerViewWidget playViewWidget;
    /**
     * Snapshot of the player's current item. It is null when nothing is loaded, and every use
     * checks for that.
     */
    MediaInfo currentMedia;

    @Override
    protected void initData(Bundle savedInstanceState) {
        currentMedia = VoicePlayer.getInstance().getCurrentMedia();
        setupShareMenu();
        if (currentMedia != null) {
            setTitle(currentMedia.getTitle());
            updateCollectState(currentMedia);
        }

        // The widget reports a title change when the track switches, so the snapshot, the title
        // and the favourite icon are refreshed together.
        playViewWidget.setTitleChangeListener(title -> {
            currentMedia = VoicePlayer.getInstance().getCurrentMedia();
            setTitle(title);
            updateCollectState(currentMedia);
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_music_player;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }


    @Override
    public void injectComponent(AppComponent appComponent) {
        SubjectMusicComponent.builder().appComponent(appComponent).shareModule(new ShareModule(this)).build().inject(this);
    }

    @Override
    protected boolean isAutoBundleEnabled() {
        return true;
    }


    private void setupShareMenu() {
        menuView.setVisibility(View.VISIBLE);
        menuIcon = (ImageView) LayoutInflater.from(this).inflate(R.layout.menu_image, null);
        menuView.addView(menuIcon);
        menuIcon.setBackgroundResource(R.drawable.ico_right_more);
        menuView.setOnClickListener(v -> {
            // With no current media, the menu click does nothing.
            if (currentMedia != null) {
                // The dialog's favourite flag comes from the local cache. On change, the current
                // media is fetched again, since the track may have changed while the dialog was
                // open, and toggleFavorite receives the cached collected state of that item rather
                // than the callback's argument.
                new ShareDialog.Builder().setTitle(currentMedia.getTitle())
                        .setDescription(currentMedia.getDesc()).setUrl(ShareDialog.buildShareUrl(10, currentMedia.getDataId())).setFavorite(DataHolder.ObjectBoxCache.getInstance().isCollected(currentMedia.getId(), currentMedia.getResourceType())).setListener(new DefaultShareHandler() {
                    @Override
                    public void onFavoriteChanged(boolean favorite) {
                        currentMedia = VoicePlayer.getInstance().getCurrentMedia();
                        if (currentMedia != null) {
                            presenter.toggleFavorite(currentMedia.getId(), currentMedia.getResourceType(), DataHolder.ObjectBoxCache.getInstance().isCollected(currentMedia.getId(), currentMedia.getResourceType()));
                        }
                    }
                }).build().show(activity);

            }
        });

    }

    private void updateCollectState(MediaInfo mediaInfo) {
        // The icon's selected state shows whether the item is collected in the local cache.
        if (mediaInfo != null) {
            menuIcon.setSelected(DataHolder.ObjectBoxCache.getInstance().isCollected(mediaInfo.getId(), mediaInfo.getResourceType()));
        }
    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }


    @Override
    public void finish() {
        // Reports before super.finish while currentMedia still holds the last item shown. Back
        // presses also pass through here, because the default onBackPressed calls finish.
        reportPlayRecord();
        super.finish();
    }


    public void reportPlayRecord() {
        // Posts the event only for a current item that is not collected, carrying its resource
        // type and id through EventManager.
        if (currentMedia != null && !DataHolder.ObjectBoxCache.getInstance().isCollected(currentMedia.getId(), currentMedia.getResourceType())) {
            EventMessage event = new EventMessage(1040, currentMedia.getResourceType(), currentMedia.getId());
            EventManager.getInstance().post(event);
        }
    }


    @Override
    public void showShareState(int type, boolean shared) {
        // Share results reuse the menu icon's selected state, the same state that
        // updateCollectState sets for favourites.
        menuIcon.setSelected(shared);
    }
}
