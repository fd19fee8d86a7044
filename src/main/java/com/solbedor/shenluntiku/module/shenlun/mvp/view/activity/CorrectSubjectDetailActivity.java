/*
 * Shows a correction exercise and takes the user's answer to it. The presenter loads the detail
 * for ueId and ssId, and showCorrectDetail builds one tab and pager page per sub-question plus a
 * closing answer page, all sharing one EditText for input. Input toggles between the system
 * keyboard and a voice recognizer panel. The flags isVoiceMode, isSoftKeyboardShown and
 * isVoicePending decide when the panel appears; the switch button, the keyboard watcher and an
 * event-bus message update them. Answers go out either as text after a confirmation dialog or as a
 * picture returned from the picture screen, and the typed text is cached per ssId when leaving
 * with back.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.SupportFragmentWrap;
import com.solbedor.shenluntiku.module.common.mvp.model.data.b.ObjectBoxCache;
import com.solbedor.shenluntiku.module.common.mvp.view.adapter.FragmentWrapPagerAdapter;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.ErrorView;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.MaterialDialog;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.voicerecognizer.BaiDuVoiceRecognizerView;
import com.solbedor.shenluntiku.module.shenlun.component.DaggerCorrectSubjectDetailComponent;
import com.solbedor.shenluntiku.module.shenlun.di.SeventhModule;
import com.solbedor.shenluntiku.module.shenlun.mvp.contract.CorrectDetailContract;
import com.solbedor.shenluntiku.module.shenlun.mvp.presenter.CorrectDetailPresenter;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.CorrectDetail;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.fragment.CorrectAnswerFragment;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.fragment.CorrectSubjectDetailFragment;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.fragment.callback.ViewCallback;
import com.solbedor.shenluntiku.util.GsonUtils;
import com.solbedor.shenluntiku.util.SoftKeyboardListener;
import com.solbedor.shenluntiku.util.TabLayoutHelper;
import com.zalnevex.autobundle.AutoBundleField;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.garrevex.man.base.MvpActivity;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.event.model.EventMessage;
import me.garrevex.man.integration.EventManager;
import me.garrevex.man.util.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CorrectSubjectDetailActivity extends MvpActivity<CorrectDetailPresenter> implements CorrectDetailContract.View2, ViewCallback {


    /**
     * Required launch argument, filled by the AutoBundle binder before initData and passed
     * unchanged to every load request.
     */
    @AutoBundleField
    int ueId;
    /**
     * Optional and left at 0 when not supplied. Once a detail with a non-empty list arrives it is
     * overwritten with that detail's ssId, so later submits and the draft cache use the loaded
     * value.
     */
    @AutoBundleField(required = false)
    int ssId = 0;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    FragmentWrapPagerAdapter pagerAdapter;

    @BindView(R.id.keyBoardView)
    FrameLayout keyBoardView;
    @BindView(R.id.contentET)
    EditText contentET;
    @BindView(R.id.switchBtn)
    ImageView switchIV;
    @BindView(R.id.otherBottomView)
    BaiDuVoiceRecognizerView voiceView;

    @BindView(R.id.contentLayout)
    LinearLayout contentLayout;
    @BindView(R.id.errorView)
    ErrorView errorView;

    /**
     * isVoiceMode tracks which input the switch button will leave. isSoftKeyboardShown mirrors the
     * keyboard watcher. isVoicePending defers showing the voice panel until the keyboard has
     * finished hiding.
     */
    boolean isVoiceMode = false;
    boolean isSoftKeyboardShown = false;
    boolean isVoicePending = false;

    SoftKeyboardListener keyboardWatcher;

    /**
     * Null until the first showCorrectDetail; onActivityResult checks it before attaching returned
     * images.
     */
    CorrectDetail correctDetail = null;
    List<SupportFragmentWrap> fragmentWraps = null;

    /**
     * Kept so that a successful submit can switch the visible answer page to its submitted state.
     */
    CorrectAnswerFragment answerFragment;

    @Override
    public void injectComponent(AppComponent appComponent) {
        DaggerCorrectSubjectDetailComponent.builder().setAppComponent(appComponent).setModule(new SeventhModule(this)).build().inject(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The watcher is created first because onBackPressedSupport and onDestroy call
        // clearCallback on it. The keyboard is suppressed before loading, so the later
        // requestFocus on contentET does not pop it up.
        initKeyboardWatcher();
        disableSoftKeyboard();
        bindListeners();
        presenter.loadCorrectDetail(ueId, ssId);


    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_native_analysis_detail;
    }

    @Override
    protected boolean isAutoBundleEnabled() {
        return true;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    public void showLoading() {
        helper.showLoading(false);
    }

    @Override
    public void hideLoading() {
        helper.hideLoading();
    }


    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    public void onBackPressedSupport() {
        String answer = contentET.getText().toString();
        ObjectBoxCache.getInstance().saveCorrectAnswer(ssId, answer);

        resetInputState();
        voiceView.release();
        keyboardWatcher.clearCallback();
        super.onBackPressedSupport();
    }

    @Override
    protected void onDestroy() {
        voiceView.release();
        keyboardWatcher.clearCallback();
        super.onDestroy();


    }

    @Override
    protected void onPause() {
        voiceView.pause();
        super.onPause();
    }


    @Override
    public void showCorrectDetail(CorrectDetail correctDetail) {
        this.correctDetail = correctDetail;
        setTitle(String.format("%s:%s", correctDetail.getPositionDesc(), correctDetail.getEsTitle()));
        contentLayout.setVisibility(View.VISIBLE);
        errorView.hideAllView();

        if (correctDetail.getList().size() != 0) {

            ssId = correctDetail.getSsId();

            // Restores a cached draft at the cursor. insertText ignores null or empty text, so
            // nothing is added when no draft exists.
            String cacheAnswer = ObjectBoxCache.getInstance().getCorrectAnswer(ssId);
            insertText(cacheAnswer);

            contentET.requestFocus();

            // The adapter is created once and reused on reloads; later calls only replace its
            // wraps.
            if (pagerAdapter == null) {
                pagerAdapter = new FragmentWrapPagerAdapter(getSupportFragmentManager());
                viewPager.setAdapter(pagerAdapter);
                tabLayout.setupWithViewPager(viewPager);
            }

            // More than three reference materials make the tabs scrollable; otherwise the tab mode
            // stays as the layout sets it.
            if (correctDetail.getEsDatumList().size() > 3) {
                tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            }
            tabLayout.setVisibility(View.VISIBLE);
            errorView.hideAllView();

            fragmentWraps = new ArrayList<>();
            // Only correction type 10 shows the input area, and it starts in voice mode, so the
            // switch icon offers the keyboard. Every other type hides the input area.
            if (correctDetail.getCorrType() == 10) {
                keyBoardView.setVisibility(View.VISIBLE);
                switchIV.setImageResource(R.drawable.vector_drawable_ico_keyboard);
                isVoiceMode = true;
            } else {
                keyBoardView.setVisibility(View.GONE);
            }

            // Each sub-question gets, in list order, a tab tagged and titled with its subtitle and
            // a CorrectSubjectDetailFragment page, so tab i and page i match.
            for (int i = 0; i < correctDetail.getList().size(); i++) {
                CorrectDetail.CorrectContent content = (CorrectDetail.CorrectContent) correctDetail.getList().get(i);
                TabLayout.Tab tab = tabLayout.newTab();
                tab.setTag(content.getSubTitle());
                tab.setText(content.getSubTitle());
                tabLayout.addTab(tab);
                fragmentWraps.add(new SupportFragmentWrap(content.getSubTitle(), CorrectSubjectDetailFragment.newInstance(content)));
            }

            // A final fixed tab and page hold the CorrectAnswerFragment built from the whole
            // detail, so n sub-questions give n + 1 pages.
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setTag("交卷");
            tab.setText("交卷");
            tabLayout.addTab(tab);

            answerFragment = CorrectAnswerFragment.newInstance(correctDetail);
            fragmentWraps.add(new SupportFragmentWrap("交卷", answerFragment));


            // Posted so the spacing runs after the tabs just added are attached to the layout.
            tabLayout.post(() -> TabLayoutHelper.setTabSpacing(tabLayout, 10, 10));
            pagerAdapter.setWraps(fragmentWraps);
            pagerAdapter.notifyDataSetChanged();

        }
    }

    @Override
    public void showError(String code) {
        contentLayout.setVisibility(View.GONE);
        errorView.showApiErrorView(code);
    }


    @Override
    public void showSubmitResult(boolean succeed, String msg) {
        if (succeed) {
            ToastUtils.show("提交成功");
            EventManager.getInstance().post(2521);

            if (!isFinishing() && answerFragment != null && answerFragment.isVisible()) {
                answerFragment.showSubmittedState();
            }

        } else {
            ToastUtils.show(TextUtils.isEmpty(msg) ? "提交失败，请重新提交" : msg);
        }
    }

    @Override
    public void onUploadAnswerSheet() {
        Intent intent = CorrectPictureActivityAutoBundle.builder(correctDetail).toIntent(activity);
        startActivityForResult(intent, 100);
    }

    @Override
    public void onSubmitOnlineAnswer() {
        final String answer = contentET.getText().toString().trim();
        if (TextUtils.isEmpty(answer)) {
            ToastUtils.show("请先作答本题");
        } else {
            int answerLength = answer.trim().length();
            MaterialDialog mMaterialDialog = new MaterialDialog(activity);
            mMaterialDialog.setTitle("提示");
            mMaterialDialog.setCanceledOnTouchOutside(true);
            mMaterialDialog.setMessage(String.format("您已输入答案%s字，确定要提交批改吗？", answerLength));
            mMaterialDialog.setPositiveButton("确定", view ->
                    presenter.submitCorrectDetail(ssId, answer, "")
            );
            mMaterialDialog.setNegativeButton("取消");

            mMaterialDialog.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == 1069) {
            String picture = data.getStringExtra("picture");
            String imagePath = data.getStringExtra("imageJson");
            if (correctDetail != null && !TextUtils.isEmpty(imagePath)) {
                List<CorrectDetail.CorrectImage> cis = GsonUtils.fromJsonList(imagePath, CorrectDetail.CorrectImage.class);
                correctDetail.setAnswerImgs(cis);
            }
            presenter.submitCorrectDetail(ssId, "", picture);
        }
    }

    /**
     * The window flag hides the keyboard when the screen opens. A failure in the reflective call
     * is only printed, leaving just that flag in effect.
     */
    private void disableSoftKeyboard() {
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // keep the system keyboard from opening when the field gains focus
        try {
            Class<EditText> cls = EditText.class;
            Method setShowSoftInputOnFocus;
            setShowSoftInputOnFocus = cls.getMethod("setShowSoftInputOnFocus", boolean.class);
            setShowSoftInputOnFocus.setAccessible(true);
            setShowSoftInputOnFocus.invoke(contentET, false);
        } catch (Exception e) {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
        }
    }

    private void bindListeners() {
        errorView.setApiErrorOnClickListener(v -> {
            showLoading();
            presenter.loadCorrectDetail(ueId, ssId);
        });

        // Taps within 500 ms of an accepted tap are dropped, so a quick double tap cannot flip the
        // mode twice. Handling stays on the main thread because the handlers change views.
        RxView.clicks(switchIV).throttleFirst(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    if (isVoiceMode) {
                        //切换回键盘输入
                        showKeyboardInput();
                    } else {
                        //切换成语音输入
                        showVoiceInput();
                    }
                });

        // Tapping the field always switches to typing, since focus alone does not open the
        // keyboard here.
        contentET.setOnClickListener(v -> showKeyboardInput());

        voiceView.setVoiceViewHeight(SizeUtils.dp2px(190));
        // Recognized short speech is inserted at the cursor. The delete button dispatches a
        // synthetic DEL key-down to the field, acting like a soft-keyboard backspace.
        voiceView.setRecognizerCompleteListener(new BaiDuVoiceRecognizerView.OnRecognizerCompleteListener() {
            @Override
            public void onShortSpeech(String transcript) {
                insertText(transcript);
            }

            @Override
            public void onDeleteClick() {
                KeyEvent keyEventDown = new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0,
                        KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
                contentET.dispatchKeyEvent(keyEventDown);
            }
        });

        errorView.setApiErrorOnClickListener(v -> {
            errorView.hideAllView();
            presenter.loadCorrectDetail(ueId, ssId);
        });
    }

    /**
     * Switching to typing drops any pending voice panel and pauses recognition before opening the
     * keyboard.
     */
    private void showKeyboardInput() {
        isVoiceMode = false;
        isVoicePending = false;
        voiceView.pause();
        voiceView.setVisibility(View.GONE);
        KeyboardUtils.showSoftInput(contentET);
        switchIV.setImageResource(R.drawable.vector_drawable_ico_recording);
    }

    /**
     * While the keyboard is still up the panel stays hidden; isVoicePending lets onKeyboardHidden
     * show it once the keyboard is gone.
     */
    private void showVoiceInput() {
        isVoiceMode = true;
        isVoicePending = true;
        switchIV.setImageResource(R.drawable.vector_drawable_ico_keyboard);
        KeyboardUtils.hideSoftInput(contentET);
        if (!isSoftKeyboardShown) {
            voiceView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns to the starting input state: typing mode, keyboard hidden, voice panel hidden and
     * paused.
     */
    private void resetInputState() {
        isVoiceMode = false;
        isSoftKeyboardShown = false;
        isVoicePending = false;
        voiceView.pause();
        voiceView.setVisibility(View.GONE);
        KeyboardUtils.hideSoftInput(contentET);
        switchIV.setImageResource(R.drawable.vector_drawable_ico_recording);
    }


    /**
     * Inserts at the selection start and moves the cursor to the end of the insert. For example,
     * inserting "ab" at position 3 leaves the cursor at 5.
     */
    private void insertText(String result) {
        if (!TextUtils.isEmpty(result)) {
            int start = contentET.getSelectionStart();
            int end = start + result.length();

            Editable editText = contentET.getText();
            editText.insert(start, result);
            contentET.setText(editText.toString());
            contentET.setSelection(end);
        }
    }

    /**
     * The keyboard appearing cancels any running recognition. When it hides after voice input was
     * requested, the panel is shown, and both flags are cleared either way.
     */
    private void initKeyboardWatcher() {
        keyboardWatcher = new SoftKeyboardListener(getRootLayout());
        keyboardWatcher.setIgnoreStatusBar(false);
        keyboardWatcher.setCallback(new SoftKeyboardListener.SoftKeyboardCallback() {
            @Override
            public void onKeyboardShown(int keyboardHeightInPx) {
                isSoftKeyboardShown = true;
                voiceView.cancel();
            }

            @Override
            public void onKeyboardHidden() {
                if (isVoicePending) {
                    voiceView.setVisibility(View.VISIBLE);
                }
                isVoicePending = false;
                isSoftKeyboardShown = false;
            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage message) {

        // Event code 1095 collapses the input area, but only when voice mode or the keyboard is
        // active.
        if (message.getCode() == 1095) {
            if (isVoiceMode || isSoftKeyboardShown) {
                resetInputState();
            }
        }


    }
}
