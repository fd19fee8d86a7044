/*
 * Plays one media item chosen by the integer dataId. The presenter is asked for its detail on lazy
 * init and again from the network error view's retry. onMediaDetailLoaded hands the detail to the
 * registered DetailListener, sets the activity title, shows the player in place of the icon and
 * loads the "SD" media address and the cover. The player follows the fragment lifecycle and gets
 * the back key first. setDetailListener must be called before the detail arrives, since the
 * callback is invoked without a check.
 */
package com.solbedor.shenluntiku.mvp.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.di.component.VideoPlayerComponent;
import com.solbedor.shenluntiku.di.module.VideoPlayerModule;
import com.solbedor.shenluntiku.mvp.contract.VideoPlayerContract;
import com.solbedor.shenluntiku.mvp.presenter.VideoPlayerPresenter;
import com.solbedor.shenluntiku.mvp.model.bean.MediaDetail;
import com.solbedor.shenluntiku.mvp.view.widget.ErrorView;
import com.solbedor.shenluntiku.mvp.view.widget.media.MediaUtils;
import com.solbedor.shenluntiku.mvp.view.widget.media.VodMediaPlayer;
import com.zalnevex.autobundle.AutoBundleField;

import me.garrevex.man.base.BaseActivity;
import me.garrevex.man.base.BaseFragment;
import me.garrevex.man.di.component.AppComponent;
import me.garrevex.man.utils.ToastUtils;

public class VideoPlayerFragment extends BaseFragment<VideoPlayerPresenter>
    implements VideoPlayerContract.VideoPlayerView {

  /**
   * Read from the arguments under "dataId", where the bundle helper requires it.
   */
  @AutoBundleField int dataId;
  @BindView(R.id.mediaPlayer) VodMediaPlayer mediaPlayer;
  @BindView(R.id.errorView) ErrorView errorView;
  @BindView(R.id.mediaIcon) ImageView mediaIcon;
  private DetailListener detailListener;

  @Override protected boolean isFullScreenEnabled() {
    return true;
  }

  @Override public void initInjector(AppComponent appComponent) {
    VideoPlayerComponent.builder().appComponent(appComponent).videoPlayerModule(new VideoPlayerModule(this))
        .build()
        .inject(this);
  }

  @Override protected void initView(Bundle savedInstanceState) {
    errorView.setNetErrorOnClickListener(v -> {
      errorView.hideAllView();
      // Retry repeats the same detail request as lazy init, with the same dataId.
      presenter.requestMediaDetail(dataId);
    });
  }

  @Override public void onLazyInitView(@Nullable Bundle savedInstanceState) {

    presenter.requestMediaDetail(dataId);
  }

  @Override protected int getLayoutId() {
    return R.layout.a_player;
  }

  @Override
  public void showMessage(String message) {

  }

  @Override public void showLoading() {
    loadingView.show();
  }

  @Override public void hideLoading() {
    loadingView.hide();
  }



  @Override
  public void onResume() {
    super.onResume();
    mediaPlayer.onResume();
  }

  @Override public void onPause() {
    super.onPause();
  }

  @Override public void onStop() {
    super.onStop();
    // Playback pauses only when the fragment stops, so it keeps running while the fragment is
    // paused but still visible.
    mediaPlayer.onPause();
  }

  @Override public void onDestroy() {
    // The player is released before the superclass teardown runs.
    mediaPlayer.onDestroy();
    super.onDestroy();
  }

  @Override public void onMediaDetailLoaded(MediaDetail mediaDetail) {
    // A null detail shows a toast and leaves every view as it was.
    if (mediaDetail == null) {
      ToastUtils.show("数据有误");
      return;
    }
    detailListener.onDetailLoaded(mediaDetail);
    getActivity().setTitle(mediaDetail.getTitle());
    mediaPlayer.setVisibility(View.VISIBLE);
    mediaIcon.setVisibility(View.GONE);
    mediaPlayer
        .setPlayUrl(mediaDetail.getDistinctMedia("SD"))
        .setCoverUrl(mediaDetail.getCoverUrl());
    // For callback state 10 the toolbar is shown and for any other state hidden; every state is
    // then passed to MediaUtils to set the host activity's screen mode.
    mediaPlayer.setMediaCallBackListener(state -> {
      if(state== 10){
        ((BaseActivity)getActivity()).setToolbarVisibility(View.VISIBLE);
      }else{
        ((BaseActivity)getActivity()).setToolbarVisibility(View.GONE);
      }
      MediaUtils.setScreenModelFullOrNormal(hostActivity,state);
    });

  }

  @Override public void onLoadError(String message) {
    errorView.showNetErrorView();
    // Both the player and the icon are hidden, so only the network error view remains.
    mediaPlayer.setVisibility(View.GONE);
    mediaIcon.setVisibility(View.GONE);
  }

  @Override public boolean onBackPressedSupport() {
    // The fragment's default back handling runs only when the player does not consume the key.
    return  mediaPlayer.onBackPressedSupport() || super.onBackPressedSupport();
  }

  /**
   * Receives the detail once loaded, before the title and player are set.
   */
  public interface DetailListener{
    void onDetailLoaded(MediaDetail mediaDetail);
  }
  public void setDetailListener(DetailListener detailListener){
    this.detailListener=detailListener;
  }
}
