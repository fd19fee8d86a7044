/*
 * Hosts a TKWebView page and gives the page's JavaScript a set of native actions: playing a voice
 * link, copying a number, picking and uploading images, opening product and order screens, and
 * sending the user back to login. setUrl must be called before onLazyInitView, which loads that
 * URL and, when a login exists, sends the access token with the first request. initData installs a
 * WebView listener that drives the progress bar and the error page, and forwards the title and
 * page-finished events to an optional outer listener. Handlers that open other screens set
 * needReload, so the page reloads once in the next onResume. Image picks go out with request code
 * 188; onActivityResult compresses and uploads each image off the main thread, then returns one
 * JSON array to the page.
 */
package com.solbedor.shenluntiku.mvp.view.webView;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.FileUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.integration.compress.ImageCompressor;
import com.solbedor.shenluntiku.integration.aliyunoss.AliyunOssUploader;
import com.solbedor.shenluntiku.integration.aliyunoss.OssFileHelper;
import com.solbedor.shenluntiku.mvp.model.data.store.LoginStateStore;
import com.solbedor.shenluntiku.mvp.view.activity.GetVerCodeActivityAutoBundle;
import com.solbedor.shenluntiku.mvp.view.activity.OrderDetailActivityAutoBundle;
import com.solbedor.shenluntiku.mvp.view.activity.ProductSizeDialogActivityAutoBundle;
import com.solbedor.shenluntiku.mvp.view.widget.PlayVoiceView;
import com.solbedor.shenluntiku.util.ClipboardUtil;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import me.garrevex.man.base.BaseFragment;
import me.garrevex.man.di.component.AppComponent;
import me.garrevex.man.integration.bridge.BridgeHandler;
import me.garrevex.man.integration.bridge.CallBackFunction;
import me.garrevex.man.util.ContextHolder;
import me.garrevex.man.util.SnackbarUtil;
import me.garrevex.man.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class TKWebViewFragment extends BaseFragment {

    @BindView(R.id.bridgeWebView)
    TKWebView mWebView;

    @BindView(R.id.errorPageView)
    View errorPageView;

    @BindView(R.id.pb)
    ProgressBar pb;


    @BindView(R.id.webViewPlayVoiceView)
    PlayVoiceView playVoiceView;


    /**
     * Loaded by onLazyInitView, so it must be set through setUrl before that runs.
     */
    private String url;


    /**
     * Optional outer listener; it receives only the title and page-finished events, and every
     * forward checks it for null.
     */
    TKWebViewListener listener;


    public void setUrl(String url) {
        this.url = url;

    }

    public static TKWebViewFragment newInstance() {
        TKWebViewFragment fragment = new TKWebViewFragment();
        return fragment;
    }

    @Override
    protected void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // Needs mWebView already bound, since it installs the WebView listener and registers every
        // bridge handler on it.
        initWebViewListener();
    }

    public void setListener(TKWebViewListener listener) {
        this.listener = listener;
    }

    private void initWebViewListener() {

        // Turns WebView events into local UI changes (progress bar, error page, external links)
        // and passes only the title and page-finished events on to the outer listener.
        mWebView.setTkWebViewListener(new TKWebViewListener() {
            @Override
            public void onReceivedTitle(String s) {
                if (listener != null) {
                    listener.onReceivedTitle(s);
                }
            }

            @Override
            public void onReceivedError() {
                // The error page stays visible until the next onPageStarted hides it; tapping it
                // calls onErrorPageClick, which reloads the page.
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
                // Null checks guard against callbacks arriving after unbind has cleared the bound
                // views.
                if (pb != null) {
                    pb.setVisibility(View.VISIBLE);
                }
                if (errorPageView != null) {
                    errorPageView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onOpenUrl(String s) {
                // Links the page asks to open leave the WebView and go to whatever browsable app
                // handles ACTION_VIEW for that URI; links no app handles are ignored.
                Context context = getContext();
                if (context == null) {
                    return;
                }
                Uri uri = Uri.parse(s);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onProgressChanged(int newProgress) {
                if (pb != null) {
                    pb.setProgress(newProgress);
                    // INVISIBLE keeps the bar's layout space; the next onPageStarted shows it
                    // again.
                    if (newProgress == 100) {
                        pb.setVisibility(View.INVISIBLE);
                    }
                }

            }
        });

        registerBridgeHandlers();


    }

    /**
     * No handler here replies through callback; the image handler's result reaches the page later
     * through a separate callHandler("selectedImage") call.
     */
    public void registerBridgeHandlers() {

        mWebView.registerHandler("playVoice", new BridgeHandler() {


            @Override
            public void handler(String data, CallBackFunction callback) {
                try {

                    // Expects JSON such as {"voiceLink": "..."}; a missing or empty link does
                    // nothing, and malformed JSON is only logged.
                    String voiceLink = new JSONObject(data).optString("voiceLink");
                    if (!TextUtils.isEmpty(voiceLink)) {
                        playVoiceView.setVisibility(View.VISIBLE);
                        playVoiceView.playVoice(voiceLink);
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }


        });

        mWebView.registerHandler("copyNumber", new BridgeHandler() {


            @Override
            public void handler(String data, CallBackFunction callback) {
                try {
                    // optString gives an empty string when "number" is missing, and that empty
                    // string is still copied and reported as success.
                    String number = new JSONObject(data).optString("number");
                    ClipboardUtil.copy(number);
                    SnackbarUtil.show(getView(), "复制成功");
                } catch (Exception e) {
                    e.printStackTrace();

                }

            }


        });


        mWebView.registerHandler("selectImage", new BridgeHandler() {


            @Override
            public void handler(String data, CallBackFunction callback) {
                try {
                    // optInt yields 0 when "maxImageNum" is absent; the value is passed to the
                    // selector unchecked.
                    int maxImageNum = new JSONObject(data).optInt("maxImageNum");

                    openImageSelector(maxImageNum);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });


        mWebView.registerHandler("buyProduct", new BridgeHandler() {


            @Override
            public void handler(String data, CallBackFunction callback) {
                try {

                    // The "products" value is passed as a raw string to the product size screen
                    // without being parsed here.
                    String products = new JSONObject(data).optString("products");

                    startActivity(ProductSizeDialogActivityAutoBundle.builder(products).build(getContext()));
                    if (getActivity() != null) {
                        getActivity().overridePendingTransition(R.anim.act_push_head_in, 0);
                    }

                    // Makes the next onResume reload the page once the user comes back from the
                    // product screen.
                    needReload = true;
                } catch (JSONException e) {
                    e.printStackTrace();

                }


            }
        });

        mWebView.registerHandler("addOrder", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction callback) {


                try {

                    int orderId = new JSONObject(data).optInt("orderId");
                    // A missing orderId (optInt gives 0) or one that is not positive opens nothing
                    // and leaves needReload as it was.
                    if (orderId > 0) {

                        startActivity(OrderDetailActivityAutoBundle.builder(orderId).build(getContext()));
                        if (getActivity() != null) {
                            getActivity().overridePendingTransition(R.anim.act_push_head_in, 0);
                        }

                        needReload = true;
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        });


        mWebView.registerHandler("reLogin", (data, callback) -> {

            //打开登录页面重新登录
            Intent intent = GetVerCodeActivityAutoBundle.builder().isReLogin(true).fromWebView(true).build(ContextHolder.getContext());
            // NEW_TASK lets the intent start from the application context it was built with;
            // SINGLE_TOP reuses the login screen when it is already at the top.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);

        });


    }

    /**
     * Set by the buyProduct and addOrder handlers, then read and cleared in onResume, so each of
     * those screens causes exactly one reload on return.
     */
    private boolean needReload = false;


    private void openImageSelector(int maxNum) {


        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.MULTIPLE)
                .maxSelectNum(maxNum)
                .forResult(188);


    }


    @Override
    public void onResume() {
        super.onResume();

        // Undoes onPause; pauseTimers and resumeTimers act on all WebViews in the process, not
        // just this one.
        mWebView.onResume();
        mWebView.resumeTimers();


        if (needReload) {
            mWebView.reload();
            needReload = false;
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops voice playback when the fragment leaves the foreground.
        playVoiceView.pauseVoice();
        mWebView.onPause();
        mWebView.pauseTimers();

    }



    @Override
    public void onDestroy() {
        // Destroys the WebView before the superclass teardown and nulls the field, so the null
        // checks in releaseWebView and onLazyInitView skip it afterwards.
        releaseWebView();
        super.onDestroy();
    }

    private void releaseWebView() {

        if (mWebView != null) {
            mWebView.destroy();
            mWebView = null;
        }

    }

    @OnClick(R.id.errorPageView)
    public void onErrorPageClick() {
        mWebView.reload();
    }


    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {

        // When a login exists, the access token goes to setToken and is sent as a "token" header;
        // headers given to loadUrl apply only to that first request, not to later navigation.
        if (LoginStateStore.getInstance().getLoginInfo() != null && mWebView != null) {

            mWebView.setToken(LoginStateStore.getInstance().getLoginInfo().getAccessToken());

            mWebView.loadUrl(url, new HashMap<String, String>() {
                {
                    put("token", LoginStateStore.getInstance().getLoginInfo().getAccessToken());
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

        // Back steps through the page's own history first and leaves the fragment only when no
        // history remains.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        } else {
            return super.onBackPressedSupport();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled; 188 is the code used by openImageSelector.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 188:


                    if (data != null) {
                        List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                        handleSelectedImages(list);
                    }

                    break;


            }
        }
    }

    //上传照片并返回结果给js
    private void handleSelectedImages(List<LocalMedia> list) {


        // Each selected image is compressed if possible (a failed or null compression keeps the
        // original path), uploaded, and mapped to a JSON object with name, src (the value upload
        // returns) and url. buffer(list.size()) gathers every result into one list, so the page
        // gets a single call after all uploads finish; for example, three images produce one array
        // of three objects. Any failure shows the toast instead, and nothing is sent. The loading
        // dialog is shown on subscribe and dismissed in doFinally, and the chain is disposed on
        // DESTROY.
        Observable.fromIterable(list).map(localMedia -> {


            String path = localMedia.getPath();


            try {
                File compressedFile = ImageCompressor.with(getContext()).compress(path);
                if (compressedFile != null) {
                    path = compressedFile.getPath();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }


            // Taken after compression, so the name and extension describe the file that is
            // actually uploaded.
            String fileName = FileUtils.getFileName(path);
            String imageSrc = AliyunOssUploader.upload(OssFileHelper.generateObjectKey(FileUtils.getFileExtension(path)), path
            );
            String imagePath = AliyunOssUploader.getUrl(imageSrc);


            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("name", fileName);
            jsonObject.addProperty("src", imageSrc);
            jsonObject.addProperty("url", imagePath);
            return jsonObject;

        }).subscribeOn(Schedulers.io()).
                doOnSubscribe(disposable -> {
                    loadingDialog.show(false);
                }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    loadingDialog.dismiss();
                })
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .buffer(list.size())
                .subscribe(r -> {


                    loadingDialog.dismiss();

                    // Gson turns the list into a JSON array string, e.g.
                    // [{"name":"a.jpg","src":"...","url":"..."}].
                    String content = new Gson().toJson(r);
                    mWebView.callHandler("selectedImage", content, null);

                }, e -> {
                    // One failed image fails the whole batch; images that already finished are not
                    // reported to the page.
                    ToastUtil.show("上传失败,请重试");
                });


    }
}
