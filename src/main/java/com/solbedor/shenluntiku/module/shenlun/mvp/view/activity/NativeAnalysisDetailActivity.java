/*
 * Shows a subject analysis as tabbed fragments above an answer box that the user fills by typing
 * or by voice, and submits the answer when the screen is destroyed if its text changed. initData
 * wires the listeners and asks the presenter for the detail by userContentId, and the presenter
 * answers through showSubjectAnalysis or showError. Three flags (voiceActive, speechCanceled,
 * restoreVoiceView) are shared by the switch button, the soft keyboard callback and the event
 * handler, and together decide whether the voice panel or the keyboard is showing. originalContent
 * keeps the loaded answer so that onDestroy can compare the edited text against it.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.view.activity;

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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.integration.share.DefaultShareHandler;
import com.solbedor.shenluntiku.integration.share.ShareDialog;
import com.solbedor.shenluntiku.module.common.di.module.ShareModule;
import com.solbedor.shenluntiku.module.common.mvp.contract.ShareContract;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.SupportFragmentWrap;
import com.solbedor.shenluntiku.module.common.mvp.presenter.FavoritePresenter;
import com.solbedor.shenluntiku.module.common.mvp.view.adapter.FragmentWrapPagerAdapter;
import com.solbedor.shenluntiku.module.common.mvp.view.fragment.callback.FragmentRefreshCallback;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.ErrorView;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.voicerecognizer.BaiDuVoiceRecognizerView;
import com.solbedor.shenluntiku.module.shenlun.component.NativeAnalysisDetailActivityComponent;
import com.solbedor.shenluntiku.module.shenlun.di.ShenlunAnswerModule;
import com.solbedor.shenluntiku.module.shenlun.mvp.contract.SubjectAnalysisContract;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.SubjectAnalysisDetail;
import com.solbedor.shenluntiku.module.shenlun.mvp.presenter.AnalysisPresenter;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.fragment.SubjectAnalysisDetailFragment;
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

public class NativeAnalysisDetailActivity extends MvpActivity<AnalysisPresenter> implements ShareContract.View2, FragmentRefreshCallback, SubjectAnalysisContract.View2 {
    FavoritePresenter favoritePresenter;

    /**
     * Filled from the launching intent's extras because isAutoBundleEnabled returns true; used for
     * both loadAnalysisDetail and checkIn.
     */
    @AutoBundleField
    int userContentId;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.keyBoardView)
    FrameLayout keyBoardView;


    @BindView(R.id.contentET)
    EditText contentET;
    /**
     * Not bound from the layout; setupMenu inflates it, so it exists only after a detail has been
     * shown.
     */
    ImageView menuImage;

    @BindView(R.id.menuView)
    LinearLayout menuView;

    @BindView(R.id.switchBtn)
    ImageView switchIV;
    @BindView(R.id.otherBottomView)
    BaiDuVoiceRecognizerView voiceView;
    /**
     * Baseline for the change check in onDestroy; it is replaced with the detail's content when a
     * detail is shown.
     */
    String originalContent = "";


    SoftKeyboardListener keyboardHelper;
    /**
     * True while voice is the chosen input; the switch button reads it to decide which mode to
     * change to.
     */
    boolean voiceActive = false;
    /**
     * Set while the soft keyboard is up, because that cancels recognition; while it is set,
     * showVoiceInput leaves the panel hidden.
     */
    boolean speechCanceled = false;
    /**
     * Set by showVoiceInput so the keyboard-hidden callback shows the voice panel once; cleared
     * there and by both mode resets.
     */
    boolean restoreVoiceView = false;


    FragmentWrapPagerAdapter pagerAdapter;
    @BindView(R.id.contentLayout)
    LinearLayout contentLayout;
    @BindView(R.id.errorView)
    ErrorView errorView;

    /**
     * Stays null until a detail with a non-empty list arrives; the menu click checks it before
     * sharing.
     */
    SubjectAnalysisDetail analysisDetail = null;


    /**
     * Rebuilt on each shown detail with one entry per list item; onSubmitSuccess walks it to
     * update every fragment.
     */
    List<SupportFragmentWrap> fragmentWraps = null;

    @Override
    public void injectComponent(AppComponent appComponent) {
        // Supplies the presenter; both modules get this activity as their view.
        NativeAnalysisDetailActivityComponent.builder()
                .setIntegrationComponent(appComponent)
                .setCommonModule(new ShareModule(this))
                .setModule(new ShenlunAnswerModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initData(Bundle savedState) {

        // The keyboard callback and click listeners are set before the first request, so the error
        // view's retry already works if that request fails.
        keyBoardView.setVisibility(View.VISIBLE);
        initKeyboardHelper();
        disableSoftInput();
        setupClickListeners();

        presenter.loadAnalysisDetail(userContentId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_native_analysis_detail;
    }


    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected boolean isAutoBundleEnabled() {
        return true;
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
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
    public void onBackPressedSupport() {
        // 重置输入状态
        resetInputState();
        // The voice view is released and the keyboard callback cleared before leaving, so keyboard
        // changes during exit no longer switch the voice panel.
        voiceView.release();

        /** 返回的时候清除软键盘的监听 */
        keyboardHelper.clearCallback();
        super.onBackPressedSupport();
    }

    @Override
    protected void onDestroy() {
        String changed = contentET.getText().toString();
        // Submits only when the text differs from the loaded answer, using the detail's id and
        // data id together with the edited text.
        if(!originalContent.equals(changed)){
            presenter.submitAnswer(analysisDetail.getId(),analysisDetail.getDataId(),changed);
        }
        voiceView.release();
        keyboardHelper.clearCallback();
        super.onDestroy();

    }

    @Override
    protected void onPause() {
        // Recognition is paused whenever the activity leaves the foreground.
        voiceView.pause();
        super.onPause();

    }

    @Override
    public void showShareState(int state, boolean isFavorite) {
        // Only the favourite flag is shown, as the menu image's selected state; state is not used.
        menuImage.setSelected(isFavorite);
    }

    @Override
    public void showSubjectAnalysis(SubjectAnalysisDetail detail) {
        // A missing or empty list returns at once, so analysisDetail stays null, the content is
        // not shown and the error view is left as it was.
        if(detail.getList()==null||detail.getList().size()==0){
            return;
        }
        analysisDetail = detail;
        setTitle(detail.getTitle());
        contentLayout.setVisibility(View.VISIBLE);
        setupMenu();
        errorView.hideAllView();
        // Recorded before the insert, so when the box is empty its text then equals the baseline
        // and onDestroy sees no change.
        originalContent = detail.getContent();
        // Focus puts a cursor in the box for insertText; no system keyboard appears because
        // disableSoftInput turned that off.
        contentET.requestFocus();
        insertText(originalContent);
        // The adapter is created once and reused on later reloads; setupWithViewPager links the
        // tabs to the pager.
        if (pagerAdapter == null) {
            pagerAdapter = new FragmentWrapPagerAdapter(getSupportFragmentManager());
            viewPager.setAdapter(pagerAdapter);
            tabLayout.setupWithViewPager(viewPager);
        }
        // More than four sections make the tabs scroll: five subtitles scroll, four keep the
        // current mode.
        if (detail.getList().size() > 4) {
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
        tabLayout.setVisibility(View.VISIBLE);

        errorView.hideAllView();
        fragmentWraps = new ArrayList<>();
        // Each section adds a tab titled with its subtitle and a fragment for that content;
        // signInStatus equal to 1 is passed as true.
        for (int i = 0; i < detail.getList().size(); i++) {
            SubjectAnalysisDetail.SubjectContent content = detail.getList().get(i);
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setTag(content.getSubTitle());
            tab.setText(content.getSubTitle());
            tabLayout.addTab(tab);
            fragmentWraps.add(new SupportFragmentWrap(content.getSubTitle(), SubjectAnalysisDetailFragment.newInstance(content,detail.getSignInStatus()==1)));
        }
        // Posted so the spacing is applied after the tabs are laid out.
        tabLayout.post(() -> TabLayoutHelper.setTabSpacing(tabLayout, 10, 10));

        // New wraps replace the old ones, then the pager is told to rebuild its pages.
        pagerAdapter.setWraps(fragmentWraps);
        pagerAdapter.notifyDataSetChanged();

    }

    @Override
    public void showError(String errorMsg) {
        // The content is hidden behind the API error view; retrying goes through the error view's
        // click listener.
        contentLayout.setVisibility(View.GONE);
        errorView.showApiErrorView(errorMsg);
    }

    @Override
    public void onSubmitSuccess() {
        // Every fragment is marked signed in and event 2520 is posted; onBackPressedSupport then
        // resets input, releases voice and closes the screen.
        ToastUtils.show("打卡成功");
        for (int i = 0; i < fragmentWraps.size(); i++) {
            SubjectAnalysisDetailFragment item = (SubjectAnalysisDetailFragment) fragmentWraps.get(i).getFragment();
            item.markSignedIn();
        }
        EventManager.getInstance().post(2520);
        onBackPressedSupport();
    }


    private void disableSoftInput() {
        // Keeps the system keyboard hidden, and setShowSoftInputOnFocus(false) is called through
        // reflection so focusing the box does not open it; if the lookup or the call throws, the
        // stack trace is printed and the default behaviour stays.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        try {
            Method method = EditText.class.getMethod("setShowSoftInputOnFocus", boolean.class);
            method.setAccessible(true);
            method.invoke(contentET, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupClickListeners() {

        // Retry shows the loading indicator and requests the detail again.
        errorView.setApiErrorOnClickListener(v -> {
            showLoading();
            presenter.loadAnalysisDetail(userContentId);
        });

        // throttleFirst lets only the first tap in each 500 ms window through: taps at 0 and 300
        // ms give one switch, taps at 0 and 600 ms give two.
        RxView.clicks(switchIV)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    if (voiceActive) {
                        showKeyboardInput();
                    } else {
                        showVoiceInput();
                    }
                });

        // Tapping the box always switches to voice input, never to the keyboard.
        contentET.setOnClickListener(v -> showVoiceInput());
        // The voice panel's height is 190 dp converted to pixels for this screen.
        voiceView.setVoiceViewHeight(SizeUtils.dp2px(190));
        //语音输入文字
        voiceView.setRecognizerCompleteListener(new BaiDuVoiceRecognizerView.OnRecognizerCompleteListener() {
            @Override
            public void onShortSpeech(String speech) {
                // Each recognised phrase goes in at the cursor through insertText.
                insertText(speech);
            }

            @Override
            public void onDeleteClick() {
                // insert KEYCODE_DEL
                KeyEvent keyEvent = new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0, 6);
                contentET.dispatchKeyEvent(keyEvent);
            }
        });
        // This retry hides the error views and reloads the detail.
        errorView.setApiErrorOnClickListener(v -> {
            errorView.hideAllView();
            presenter.loadAnalysisDetail(userContentId);
        });
    }

    private void showKeyboardInput() {
        // Clearing restoreVoiceView keeps the keyboard-hidden callback from bringing the voice
        // panel back while keyboard mode is active.
        voiceActive = false;
        restoreVoiceView = false;
        voiceView.pause();
        voiceView.setVisibility(View.GONE);
        KeyboardUtils.showSoftInput(contentET);


        // The switch icon changes to the recording drawable, which is how the user gets back to
        // voice input.
        switchIV.setImageResource(R.drawable.vector_drawable_ico_recording);
    }

    private void showVoiceInput() {
        // restoreVoiceView is set so that, if the keyboard is still closing, the hidden callback
        // shows the panel; while speechCanceled is set, the panel waits for that callback.
        voiceActive = true;
        restoreVoiceView = true;
        switchIV.setImageResource(R.drawable.vector_drawable_ico_keyboard);
        KeyboardUtils.hideSoftInput(contentET);
        if (!speechCanceled) {
            voiceView.setVisibility(View.VISIBLE);
        }

    }

    private void resetInputState() {
        // Clears all three flags and hides both inputs, so the next switch tap starts voice input
        // from a clean state.
        voiceActive = false;
        speechCanceled = false;
        restoreVoiceView = false;
        voiceView.pause();
        voiceView.setVisibility(View.GONE);
        KeyboardUtils.hideSoftInput(contentET);
        switchIV.setImageResource(R.drawable.vector_drawable_ico_recording);
    }

    private void insertText(String s) {
        // Null or empty text is ignored. Text goes in at the selection start and the cursor moves
        // to the end of it: start 3 with "abc" gives cursor 6. setText replaces the content with
        // the plain string, so the selection is set after it.
        if (!TextUtils.isEmpty(s)) {
            int start = contentET.getSelectionStart();
            int resultLength = start + s.length();

            Editable editable = contentET.getText();
            editable.insert(start, s);
            contentET.setText(editable.toString());

            contentET.setSelection(resultLength);
        }
    }

    private void initKeyboardHelper() {
        // ===== 软键盘 hack ===== //
        keyboardHelper = new SoftKeyboardListener(getRootLayout());
        keyboardHelper.setIgnoreStatusBar(false);
        keyboardHelper.setCallback(new SoftKeyboardListener.SoftKeyboardCallback() {
            @Override
            public void onKeyboardShown(int keyboardHeight) {
                // The keyboard opening cancels recognition and marks speech as cancelled, so the
                // voice panel is not shown while the user types.
                speechCanceled = true;
                voiceView.cancel();
            }

            @Override
            public void onKeyboardHidden() {
                // When the keyboard closes, the voice panel comes back only if voice mode was
                // asked for; both flags are then cleared so a later showVoiceInput can show the
                // panel directly.
                if (restoreVoiceView) {
                    voiceView.setVisibility(View.VISIBLE);
                }

                restoreVoiceView = false;
                speechCanceled = false;
            }
        });
        // ==== 软键盘 hack结束 ===== //
    }

    private void setupMenu() {
        // Runs on each shown detail; menuImage refers to the most recently inflated image.
        menuView.setVisibility(View.VISIBLE);
        menuImage = (ImageView) LayoutInflater.from(this).inflate(R.layout.menu_image, null);
        menuView.addView(menuImage);
        menuImage.setBackgroundResource(R.drawable.ico_right_more);
        menuView.setOnClickListener(view -> {
            if (analysisDetail != null) {
                // Input is reset first so neither the voice panel nor the keyboard stays open
                // behind the dialog. The share URL uses type 1 with the data id, and the
                // description comes from the first section, which showSubjectAnalysis guarantees
                // exists.
                resetInputState();
                new ShareDialog.Builder()
                        .setWxEnabled(false)
                        .setTitle(analysisDetail.getTitle())
                        .setUrl(ShareDialog.buildShareUrl(1, analysisDetail.getDataId()))
                        .setDescription(analysisDetail.getList().get(0).getSubjectCon())
                        .setListener(new DefaultShareHandler() {
                            @Override
                            public void onFavoriteChanged(boolean isFavorite) {

                            }
                        })
                        .build().show(activity);
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void refresh() {
        // Fragments call this through FragmentRefreshCallback; it asks the presenter to check in
        // with the same userContentId.
        presenter.checkIn(userContentId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
        // Event 1095 resets input only when voice is active or the keyboard has cancelled speech;
        // otherwise nothing changes.
        if (event.getCode() == 1095){
            if(voiceActive||speechCanceled) {
                resetInputState();
            }
        }
    }
}
