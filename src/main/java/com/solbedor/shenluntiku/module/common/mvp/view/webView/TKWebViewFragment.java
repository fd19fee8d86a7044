/*
 * Hosts a bridge web view that loads a URL, follows page state through an inner listener and
 * answers named calls from page script. initData installs the inner listener and registers the
 * handlers, and onLazyInitView loads the url, adding the access token and client details when a
 * token exists. The handlers open activities, copy text, play audio, post event codes, show a
 * share dialog or pass data up to the outer listener. buyProduct and addOrder set needsReload so
 * that onResume reloads the page once. Picked images return through onActivityResult, are
 * compressed and uploaded, and go back to the page in a single callHandler.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.webView;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.FileUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.integration.aliyunoss.OssPathBuilder;
import com.solbedor.shenluntiku.integration.aliyunoss.OssUploader;
import com.solbedor.shenluntiku.integration.compress.ImageCompressor2;
import com.solbedor.shenluntiku.integration.share.DefaultShareHandler;
import com.solbedor.shenluntiku.integration.share.ShareDialog;
import com.solbedor.shenluntiku.module.common.mvp.model.data.b.TokenManager;
import com.solbedor.shenluntiku.module.common.mvp.view.activity.OrderDetailActivityAutoBundle;
import com.solbedor.shenluntiku.module.common.mvp.view.activity.ProductSizeDialogActivityAutoBundle;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.PlayVoiceView;
import com.solbedor.shenluntiku.module.login.mvp.view.activity.GetVerCodeActivityAutoBundle;
import com.solbedor.shenluntiku.util.ActivityTransitions;
import com.solbedor.shenluntiku.util.ClipboardUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.zalnevex.autobundle.AutoBundleField;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import me.garrevex.man.base.MvpFragment;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.event.model.EventMessage;
import me.garrevex.man.integration.EventManager;
import me.garrevex.man.util.ContextUtils;
import me.garrevex.man.util.SnackbarUtils;
import me.garrevex.man.util.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>描述：webView基础类,</p>
 * 1. 基础的webView加载<br>
 * 2. 可执行js方法，让其执行回调到java<br>
 * 3. java代码也能执行js的回调<br>
 * 默认在TKWebViewFragment中已经做了以下的方法拦截<br>
 * [copyNumber] [selectImage] [playVoice]<br>
 * [buyProduct] [addOrder] [reLogin] [courseWritingsSignIn]<br>
 * [refreshData] [webBack] [backToMyCourse] [share]<br>
 * [right_menu]
 * WebViewFragment UI变化方法通过TKWebViewListener 回调到主框架,界面内容由url决定<br>
 */
public class TKWebViewFragment extends MvpFragment {

    @BindView(R.id.bridgeWebView)
    TKWebView mWebView;
    @BindView(R.id.errorPageView)
    View errorPageView;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.webViewPlayVoiceView)
    PlayVoiceView playVoiceView;
    /**
     * Outer listener supplied by the host. Every call on it is null-checked, and releaseWebView
     * clears it when the fragment is destroyed.
     */
    TKWebViewListener listener;
    //此url不包含token
    @AutoBundleField(required = false)
    public String url;
    /**
     * Set when buyProduct or addOrder opens another screen. onResume reloads the page once and
     * clears it, so the page is fetched again when the user comes back.
     */
    private boolean needsReload = false;

    /**
     * TKWebViewFragmentAutoBundle.bind calls this with the "url" argument. It must be set before
     * onLazyInitView, because that is where the page is loaded.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * @return TKWebViewFragment
     */
    public static TKWebViewFragment newInstance() {
        return new TKWebViewFragment();
    }


    @Override
    protected boolean isEventBusEnabled() {
        // Returns true so that the @Subscribe method onEvent can receive event messages.
        return true;
    }

    /**
     * 设置页面状态回调
     *
     * @param listener listener
     */
    public void setListener(TKWebViewListener listener) {
        this.listener = listener;
    }








    @Override
    protected void injectComponent(AppComponent mAppComponent) {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // mWebView is dereferenced at once, so the views must already be bound when this runs.
        initListeners();
    }

    private void initListeners() {
        // The inner listener turns page events into local UI changes (progress bar, error page)
        // and forwards title and finish to the outer listener.
        mWebView.setTkWebViewListener(new TKWebViewListener() {
            @Override
            public void onTitleReceived(String title) {
                if (listener != null) {
                    listener.onTitleReceived(title);
                }

            }

            @Override
            public void onPageError() {
                // Shown when the client reports a page error. onPageStarted hides it again, so a
                // retry through onErrorPageClick clears it as soon as the reload begins.
                errorPageView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished() {
                if (listener != null) {
                    listener.onPageFinished();

                }
            }

            @Override
            public void onPageStarted() {
                // pb and errorPageView are null-checked because
                // TKWebViewFragment_ViewBinding.unbind sets them to null, and a callback can still
                // arrive after that.
                if (pb != null) {
                    pb.setVisibility(View.VISIBLE);
                }
                if (errorPageView != null) {
                    errorPageView.setVisibility(View.GONE);

                }
            }

            @Override
            public void openExternalUrl(String url) {
                // The url is handed to the system as ACTION_VIEW, so the app chosen by the system
                // opens it, not this web view; a url no app opens is ignored.
                final Uri uri = Uri.parse(url);

                final Intent intent = new Intent(Intent.ACTION_VIEW, uri);

                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onProgressChanged(int newProgress) {
                if (pb != null) {
                    pb.setProgress(newProgress);
                    // The bar only moves below 100, for example at 40. At 100 it is hidden, and
                    // the next onPageStarted shows it again.
                    if (newProgress == 100) {
                        pb.setVisibility(View.INVISIBLE);
                    }
                }
            }

            @Override
            public void onRightMenu(JSONObject json) {

            }
        });
        registerJsHandlers();

    }

    /**
     * Each handler gets the page's data as a JSON string. Parse failures are printed and otherwise
     * ignored, except in share, which also shows a toast. None of these handlers uses the response
     * function.
     */
    public void registerJsHandlers() {
        mWebView.registerHandler("playVoice", (data, function) -> {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(data);
                String voiceUrl = jsonObject.optString("voiceLink");
                // optString returns an empty string when voiceLink is missing, so a missing or
                // empty link plays nothing and leaves the view hidden.
                if (!TextUtils.isEmpty(voiceUrl)) {
                    playVoiceView.setVisibility(View.VISIBLE);
                    playVoiceView.playVoice(voiceUrl);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        });
        mWebView.registerHandler("copyNumber", (data, function) -> {
            try {
                JSONObject object = new JSONObject(data);
                String resultString = object.optString("number");
                ClipboardUtils.copyToClipboard(resultString);
                // The snackbar is anchored to the fragment's root view.
                SnackbarUtils.show(getView(), "复制成功");
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        mWebView.registerHandler("selectImage", (data, function) -> {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(data);
                // optInt gives 0 when maxImageNum is missing, and that value is passed to the
                // picker unchanged.
                int maxNumber = jsonObject.optInt("maxImageNum");
                openImagePicker(maxNumber);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        });

        mWebView.registerHandler("buyProduct", (data, function) -> {
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(data);
                String products = jsonObject.optString("products");
                startActivity(ProductSizeDialogActivityAutoBundle.builder(products).createIntent(activity));
                ActivityTransitions.enterFromBottom(activity);
                // Set only after the activity starts successfully; a parse failure leaves it as it
                // was.
                needsReload = true;
            } catch (JSONException e) {
                e.printStackTrace();
            }

        });
        mWebView.registerHandler("addOrder", (data, function) -> {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(data);
                int orderId = jsonObject.optInt("orderId");
                // An orderId of 0 or less, including a missing key (optInt gives 0), opens nothing
                // and leaves needsReload unchanged.
                if (orderId > 0) {
                    Intent startIntent = OrderDetailActivityAutoBundle.builder(orderId).createIntent(activity);
                    startActivity(startIntent);
                    ActivityTransitions.enterFromBottom(activity);
                    needsReload = true;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        });
        mWebView.registerHandler("reLogin", (data, function) -> {
            // The intent is built from the application context with the relogin and expiration
            // flags. SINGLE_TOP reuses a login screen already at the top of the stack instead of
            // stacking another.
            Intent intent = GetVerCodeActivityAutoBundle.builder()
                    .withRelogin(true).withExpiration(true).build(ContextUtils.getContext());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        });

        mWebView.registerHandler("courseWritingsSignIn", (data, function) -> {
            // Posts event code 2520 to other subscribers, confirms with a toast, and then leaves
            // through the activity's back handling.
            EventManager.getInstance().post(2520);
            ToastUtils.show("打卡完成");
            activity.onBackPressed();

        });
        mWebView.registerHandler("refreshData", (data, function) -> {
            // Posts code 2525 before reloading, so subscribers are told first.
            EventManager.getInstance().post(2525);
            mWebView.reload();
        });
        mWebView.registerHandler("webBack", (data, function) -> {
            // activity can be null once the fragment is detached, and then the call does nothing.
            if (activity != null) {
                activity.finish();
            }
        });


        mWebView.registerHandler("backToMyCourse", (data, function) -> {
            // Posts code 2501 and then closes the hosting activity if the fragment is still
            // attached.
            EventManager.getInstance().post(2501);
            if (activity != null) {
                activity.finish();
            }
        });


        mWebView.registerHandler("share", (data, function) -> {
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(data);
                String title = jsonObject.optString("title");
                String desc = jsonObject.optString("desc");

                String link = jsonObject.optString("link");
                String imgUrl = jsonObject.optString("imgUrl");
                // link and imgUrl arrive URL-encoded and are decoded before use. Favourites are
                // turned off and the favourite callback does nothing.
                new ShareDialog.Builder().setFavoriteEnabled(false)
                        .setTitle(title)
                        .setUrl(EncodeUtils.urlDecode(link))
                        .setDescription(desc)
                        .setImageUrl(EncodeUtils.urlDecode(imgUrl))
                        .setListener(new DefaultShareHandler() {
                            @Override
                            public void onFavoriteChanged(boolean isFavorite) {

                            }
                        })
                        .build()

                        .show(activity);
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtils.show("数据解析失败");
            }
        });
        mWebView.registerHandler("right_menu", (data, function) -> {
            try {
                // The JSON is parsed only when an outer listener exists; with none, the call is
                // dropped without parsing.
                if (listener != null) {
                    JSONObject jsonObject = new JSONObject(data);
                    listener.onRightMenu(jsonObject);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });

    }

    /**
     * Request code 188 links this picker to the check in onActivityResult, and maxNumber caps how
     * many images can be chosen.
     */
    private void openImagePicker(int maxNumber) {
        //选择照片
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.MULTIPLE)
                .maxSelectNum(maxNumber)
                .forResult(188);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the view and the JavaScript timers stopped in onPause. pauseTimers and
        // resumeTimers act on every web view in the process, not just this one.
        mWebView.onResume();
        mWebView.resumeTimers();

        // The pending reload runs at most once per return, because the flag is cleared straight
        // after.
        if (needsReload) {
            mWebView.reload();
            needsReload = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any voice playback along with the page, so audio does not keep playing while the
        // fragment is paused.
        playVoiceView.pauseVoice();
        mWebView.onPause();
        mWebView.pauseTimers();
    }


    @Override
    public void onDestroy() {
        // The web view is destroyed and the outer listener is dropped before the base class
        // finishes destroying the fragment.
        releaseWebView();
        super.onDestroy();
    }

    private void releaseWebView() {
        if (mWebView != null) {
            mWebView.destroy();
            // Nulling the field lets the null check above skip a second destroy.
            mWebView = null;
        }
        if (listener != null) {
            listener = null;
        }
    }

    /**
     * 页面显示错误,点击后，重新加载页面
     */
    @OnClick(R.id.errorPageView)
    public void onErrorPageClick() {
        // Reloads the current page, and onPageStarted hides the error page again.
        mWebView.reload();
    }


    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        //已登录时添加默认参数加载
        if (TokenManager.getInstance().getToken() != null && mWebView != null) {
            mWebView.setToken(TokenManager.getInstance().getToken().getAccessToken());
            mWebView.loadUrl(url, new HashMap<String, String>() {
                {
                    // Each put reads the token again from TokenManager instead of reusing the
                    // value checked above.
                    put("token", TokenManager.getInstance().getToken().getAccessToken());
                    put("system", "android");
                    // The version code is turned into a string because the map holds only strings.
                    put("versionCode", AppUtils.getAppVersionCode() + "");

                }
            });
        } else {
            assert mWebView != null;
            mWebView.loadUrl(url);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.tkwebview_fragment_layout;
    }

    @Override
    public boolean onBackPressedSupport() {
        boolean consume;
        // Back first steps through the page's own history. Only when no history remains does the
        // base class handle it.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            consume = true;
        } else {
            consume = super.onBackPressedSupport();
        }
        return consume;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick from request 188 that returns data is uploaded; a cancel does
        // nothing.
        if (resultCode == Activity.RESULT_OK && requestCode == 188 && data != null) {

            List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);
            uploadImages(localMediaList);
        }
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
        switch (event.getCode()) {
            case 8020:
            case 8040:
                // Codes 8020 and 8040 both tell the page through onShareBack, with no data and no
                // response callback.
                mWebView.callHandler("onShareBack",null,null);
                break;
        }
    }

    private void uploadImages(@NonNull List<LocalMedia> selectedImages) {

        // Each image is compressed, uploaded and turned into {name, src, url}, where src is the
        // storage key and url is a signed URL for that key. The subscribeOn(io) nearest the source
        // runs the compression and uploads on an io thread. The later subscribeOn(main) only makes
        // showLoading run on the main thread. Results and errors are delivered on the main thread,
        // and the chain is disposed on DESTROY.
        Observable.fromIterable(selectedImages)
                .map(img -> {
                            String path = img.getPath();
                            try {
                                // If compression returns null or throws IOException, the original
                                // path is kept and that file is uploaded.
                                File file = ImageCompressor2.with(getContext()).compress(path);
                                if (file != null) {
                                    path = file.getPath();
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            String name = FileUtils.getFileName(path);
                            // The storage path is built from the file extension alone, and the key
                            // that upload returns is what the page receives as src.
                            String key = OssUploader.upload(OssPathBuilder.buildExamImagePath(FileUtils.getFileExtension(path)), path);
                            String url = OssUploader.getSignedUrl(key);
                            JsonObject jsonObject = new JsonObject();
                            jsonObject.addProperty("name", name);
                            jsonObject.addProperty("src", key);
                            jsonObject.addProperty("url", url);
                            return jsonObject;
                        }
                ).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> helper.showLoading(false))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> helper.hideLoading())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .buffer(selectedImages.size())
                .subscribe(files -> {
                    helper.hideLoading();
                    // Gson turns the list into a JSON array of the three fields. If any image
                    // fails, the error branch shows a toast and nothing is sent.
                    mWebView.callHandler("selectedImage", new Gson().toJson(files), null);
                }, e -> {
                    ToastUtils.show("上传失败,请重试");
                });
    }


}
