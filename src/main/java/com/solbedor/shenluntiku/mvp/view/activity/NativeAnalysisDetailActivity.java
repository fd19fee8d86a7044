/*
 * Shows an analysis detail from AnalysisDetailPresenter as tabbed pages, beside an editable note
 * field that accepts typed or voice-recognised text. initData sets up the voice helper, suppresses
 * the soft keyboard, wires listeners and requests the detail for resourceId. onLoadSuccess then
 * fills the tabs and note, or onLoadFailed shows the network error view. Input moves between voice
 * and keyboard modes through three shared flags, which the switch button, the voice helper
 * callbacks, the share menu and bus event 1095 all update. On destroy the note is saved if it
 * differs from the loaded text, and finish posts bus event 1040 when the item is not collected.
 */
package com.solbedor.shenluntiku.mvp.view.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.di.component.AppComponentFactory;
import com.solbedor.shenluntiku.di.module.AnalysisDetailModule;
import com.solbedor.shenluntiku.di.module.AssessmentModule;
import com.solbedor.shenluntiku.integration.share.ShareCallback;
import com.solbedor.shenluntiku.integration.share.ShareDialog;
import com.solbedor.shenluntiku.mvp.contract.AnalysisDetailContract;
import com.solbedor.shenluntiku.mvp.contract.CollectContract2;
import com.solbedor.shenluntiku.mvp.presenter.AnalysisDetailPresenter;
import com.solbedor.shenluntiku.mvp.presenter.CollectPresenter;
import com.solbedor.shenluntiku.mvp.model.bean.SubjectAnalysisDetail;
import com.solbedor.shenluntiku.mvp.model.bean.SupportFragmentWrap;
import com.solbedor.shenluntiku.mvp.model.data.local.CollectManager;
import com.solbedor.shenluntiku.mvp.view.adapter.SubjectPagerAdapter;
import com.solbedor.shenluntiku.mvp.view.fragment.SubjectAnalysisDetailFragment;
import com.solbedor.shenluntiku.mvp.view.widget.ErrorView;
import com.solbedor.shenluntiku.mvp.view.widget.voicerecognizer.BaiDuVoiceRecognizerView;
import com.solbedor.shenluntiku.util.VoiceRecognitionHelper;
import com.zalnevex.autobundle.AutoBundleField;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.garrevex.man.base.BaseActivity;
import me.garrevex.man.di.component.AppComponent;
import me.garrevex.man.event.bus.BusEvent;
import me.garrevex.man.integration.EventBusManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import javax.inject.Inject;

public class NativeAnalysisDetailActivity extends BaseActivity<AnalysisDetailPresenter> implements AnalysisDetailContract.View, CollectContract2.View {
    @BindView(R.id.menuView)
    LinearLayout menuView;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * collectId, resourceType and resourceId are filled by
     * NativeAnalysisDetailActivityAutoBundle.bind, which requires all three keys.
     */
    @AutoBundleField
    int collectId;
    @AutoBundleField
    String resourceType;
    @AutoBundleField
    int resourceId;

    /**
     * Not bound from the layout; initMenu creates it, so it stays null until a load succeeds.
     */
    ImageView menuIcon;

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
     * The note text as loaded, which onDestroy compares against to decide whether to save. It
     * starts empty, so after a failed load any typed text is still saved.
     */
    String originalContent = "";

    SubjectPagerAdapter pagerAdapter;

    VoiceRecognitionHelper voiceHelper;
    /**
     * Injected by the component built in setupActivityComponent; used for collect toggles made
     * from the share dialog.
     */
    @Inject
    CollectPresenter collectPresenter;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Both modules receive this activity as their view, so one component injects both
        // presenters.
        AppComponentFactory.builder().appComponent(appComponent)
                .assessmentModule(new AssessmentModule(this))
                .analysisDetailModule(new AnalysisDetailModule(this))
                .build().inject(this);

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initVoiceHelper();
        // Runs before bindListeners so that the note field does not raise the soft keyboard when
        // focused; the voice panel serves as input instead.
        disableSoftInput();

        bindListeners();

        presenter.loadDetail(resourceId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_native_analysis_detail;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected boolean showToolbar() {
        return true;
    }

    @Override
    public boolean useLoadingView() {
        return false;
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showLoading() {
        loadingDialog.show(false);
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void onBackPressedSupport() {

        super.onBackPressedSupport();
    }


    @Override
    protected void onDestroy() {

        // Any change from originalContent, including clearing the field, triggers a save keyed by
        // collectId and resourceId.
        String content = contentET.getText().toString();

        if (!originalContent.equals(content)) {
            presenter.saveContent(collectId, resourceId, content);


        }

        // Voice resources are released however the activity ends.
        voiceView.release();
        voiceHelper.release();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Pauses recognition whenever the activity leaves the foreground.
        voiceView.pause();
        super.onPause();
    }


    @Override
    public void onCollectResult(int status, boolean isSuccess) {

        menuIcon.setSelected(isSuccess);

    }

    /**
     * Set only by a load with a non-empty list; the share menu does nothing while it is null.
     */
    SubjectAnalysisDetail subjectDetail = null;

    @Override
    public void onLoadSuccess(SubjectAnalysisDetail analysis) {
        // A null or empty subject list counts as nothing to show: the screen is left as it was,
        // with no error view.
        if (!(analysis.getList() == null || analysis.getList().size() == 0)) {
            subjectDetail = analysis;
            setTitle(analysis.getTitle());
            contentLayout.setVisibility(View.VISIBLE);
            initMenu();
            errorView.hideAllView();

            // The loaded note is inserted at the cursor of the focused field rather than replacing
            // its text.
            originalContent = analysis.getContent();
            contentET.requestFocus();
            insertText(originalContent);

            // The adapter is created once and kept; later loads, such as a retry, only replace its
            // fragment list.
            if (pagerAdapter == null) {
                pagerAdapter = new SubjectPagerAdapter(getSupportFragmentManager());
                viewPager.setAdapter(pagerAdapter);
                tabLayout.setupWithViewPager(viewPager);
            }


            // Five or more subjects switch the tabs to scrolling mode; four or fewer keep the
            // default mode.
            if (analysis.getList().size() > 4) {
                tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            }

            tabLayout.setVisibility(View.VISIBLE);
            errorView.hideAllView();
            List<SupportFragmentWrap> list = new ArrayList<>();

            // Each subject yields one tab and one fragment, both labelled with its sub-title, in
            // list order.
            for (SubjectAnalysisDetail.SubjectContent s : analysis.getList()) {
                TabLayout.Tab tab = tabLayout.newTab();
                tab.setTag(s.getSubTitle());
                tab.setText(s.getSubTitle());
                tabLayout.addTab(tab);

                list.add(new SupportFragmentWrap(s.getSubTitle(), SubjectAnalysisDetailFragment.newInstance(s)));
            }
            pagerAdapter.setFragments(list);
            pagerAdapter.notifyDataSetChanged();
        }

    }


    @Override
    public void onLoadFailed(String message) {
        contentLayout.setVisibility(View.GONE);
        errorView.showNetErrorView();

    }

    /**
     * Hides the keyboard at window level and, by reflection, turns off show-on-focus for
     * contentET. If that method cannot be found or invoked, the stack trace is printed and only
     * the window flag applies.
     */
    private void disableSoftInput() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        try {
            Method method = EditText.class.getMethod("setShowSoftInputOnFocus", boolean.class);
            method.setAccessible(true);
            method.invoke(contentET, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindListeners() {
        errorView.setNetErrorOnClickListener(view -> {
            showLoading();
            presenter.loadDetail(resourceId);
        });
        // At most one toggle per 500 ms; isVoiceMode decides which direction the toggle goes.
        RxView.clicks(switchIV)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    if (isVoiceMode) {
                        switchToKeyboard();
                    } else {
                        switchToVoice();
                    }
                });

        // Tapping the note field always opens voice input, even when keyboard mode is active.
        contentET.setOnClickListener(view -> {
            switchToVoice();
        });
        voiceView.setVoiceViewHeight(SizeUtils.dp2px(190));
        voiceView.setRecognizerCompleteListener(new BaiDuVoiceRecognizerView.OnRecognizerCompleteListener() {
            @Override
            public void onShortSpeech(String result) {
                insertText(result);
            }

            @Override
            public void onDeleteClick() {
                //删除事件
                KeyEvent event = new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0, KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
                // A synthetic delete key press removes the character before the cursor, as a
                // soft-keyboard backspace would.
                contentET.dispatchKeyEvent(event);
            }
        });

        errorView.setNetErrorOnClickListener(view -> {
            errorView.hideAllView();
            presenter.loadDetail(resourceId);
        });
    }

    /**
     * Clearing isVoicePending stops onHide from reopening the voice panel while the keyboard is in
     * use.
     */
    private void switchToKeyboard() {
        isVoiceMode = false;
        isVoicePending = false;
        voiceView.pause();
        voiceView.setVisibility(View.GONE);
        KeyboardUtils.showSoftInput(contentET);
        switchIV.setImageResource(R.drawable.vector_drawable_ico_recording);
    }

    /**
     * isVoiceMode means voice is the chosen input. isRecognizerCancelled means the helper's onShow
     * cancelled the panel. isVoicePending means onHide should reveal the panel.
     */
    boolean isVoiceMode = false;
    boolean isRecognizerCancelled = false;
    boolean isVoicePending = false;

    private void switchToVoice() {
        isVoiceMode = true;
        isVoicePending = true;
        switchIV.setImageResource(R.drawable.vector_drawable_ico_keyboard);
        KeyboardUtils.hideSoftInput(contentET);
        // After a helper cancel the panel stays hidden here, and the pending flag lets onHide show
        // it later.
        if (!isRecognizerCancelled) {
            voiceView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Returns to the neutral state: no mode, panel and keyboard hidden, recording icon shown. It
     * runs before the share dialog opens and on bus event 1095.
     */
    private void resetVoiceState() {
        isVoiceMode = false;
        isRecognizerCancelled = false;
        isVoicePending = false;
        voiceView.pause();
        voiceView.setVisibility(View.GONE);
        KeyboardUtils.hideSoftInput(contentET);
        switchIV.setImageResource(R.drawable.vector_drawable_ico_recording);
    }

    /**
     * Inserts at the selection start and moves the cursor past the insertion; for example, cursor
     * 3 plus "abc" leaves the cursor at 6. setText resets the selection, which is why it is set
     * again afterwards. Null or empty text is ignored.
     */
    private void insertText(String result) {
        if (!TextUtils.isEmpty(result)) {
            int index = contentET.getSelectionStart();
            int endIndex = index + result.length();
            Editable editable = contentET.getText();
            editable.insert(index, result);
            contentET.setText(editable.toString());
            contentET.setSelection(endIndex);

        }
    }

    private void initVoiceHelper() {
        voiceHelper = new VoiceRecognitionHelper(getActivity());
        voiceHelper.setEnabled(false);
        // onShow cancels the voice panel and flags it as cancelled. onHide reopens the panel if a
        // switch to voice happened in the meantime, then clears both flags.
        voiceHelper.setListener(new VoiceRecognitionHelper.VoiceEventListener() {
            @Override
            public void onShow(int errorCode) {
                isRecognizerCancelled = true;
                voiceView.cancel();
            }

            @Override
            public void onHide() {
                if (isVoicePending) {
                    voiceView.setVisibility(View.VISIBLE);
                }
                isVoicePending = false;
                isRecognizerCancelled = false;
            }
        });
    }

    private void initMenu() {
        menuView.setVisibility(View.VISIBLE);
        menuIcon = (ImageView) LayoutInflater.from(this).inflate(R.layout.menu_image, null);
        menuView.addView(menuIcon);
        menuIcon.setBackgroundResource(R.drawable.ico_right_more);
        // The selected state reflects the locally stored collect status for collectId and
        // resourceType.
        menuIcon.setSelected(CollectManager.getInstance().isCollected(collectId, resourceType));
        menuView.setOnClickListener(v -> {
            if (subjectDetail != null) {
                // Voice input is reset before the dialog opens. The share content is the first
                // subject's text, which the non-empty list check in onLoadSuccess guarantees.
                resetVoiceState();
                new ShareDialog.ShareBuilder()
                        .setTitle(subjectDetail.getTitle())
                        .setShareUrl(ShareDialog.buildShareUrl(1, resourceId))
                        .setCollected(CollectManager.getInstance().isCollected(collectId, resourceType))
                        .setContent(subjectDetail.getList().get(0).getSubjectCon())
                        .setCollectCallback(new ShareCallback() {
                            @Override
                            public void onCollectChanged(boolean collect) {
                                collectPresenter.changeCollectStatus(collectId, resourceType, collect);
                            }
                        })
                        .build().show(activity);
            }


        });
    }

    @Override
    public void finish() {
        // Posts the un-collect event before the activity finishes.
        postCollectEvent();
        super.finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BusEvent event) {
        // Only code 1095 is handled, and only while voice mode or a cancelled recognizer is
        // active.
        if (event.getCode() == 1095) {
            if (isVoiceMode || isRecognizerCancelled) {
                resetVoiceState();
            }
        }
    }

    public void postCollectEvent() {
        // Posts code 1040 with resourceType and collectId only when the item is not collected at
        // exit.
        boolean isCollect = CollectManager.getInstance().isCollected(collectId, resourceType);
        if (!isCollect) {
            BusEvent event = new BusEvent(1040, resourceType, collectId);
            EventBusManager.getInstance().post(event);
        }
    }

}
