/*
 * Base activity that every screen builds on. It forwards lifecycle and back handling to a
 * Fragmentation SupportActivityDelegate, and to a swipe-back delegate when that feature is on. It
 * publishes each lifecycle step on a BehaviorSubject for RxLifecycle. It builds the screen from
 * root_layout by adding a status-bar placeholder, a toolbar and the subclass content, in that
 * order. onCreate fixes the order: window features, delegate, AutoBundle, swipe-back, layout,
 * ButterKnife, EventBus. onDestroy emits DESTROY and then releases views, bindings and the
 * EventBus registration.
 */
package me.garrevex.man.base;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.zalnevex.autobundle.AutoBundle;

import io.reactivex.subjects.BehaviorSubject;

import me.garrevex.man.R;
import me.garrevex.man.integration.ActivityMonitor;
import me.yokeyword.fragmentation.ExtraTransaction;
import me.yokeyword.fragmentation.ISupportActivity;
import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportActivityDelegate;
import me.yokeyword.fragmentation.SupportHelper;
import me.yokeyword.fragmentation.SwipeBackLayout;
import me.yokeyword.fragmentation.anim.FragmentAnimator;
import me.yokeyword.fragmentation_swipeback.core.ISwipeBackActivity;
import me.yokeyword.fragmentation_swipeback.core.SwipeBackActivityDelegate;

import org.greenrobot.eventbus.EventBus;

abstract class BaseActivity extends AppCompatActivity implements ISupportActivity, ISwipeBackActivity {


    private Unbinder unbinder;

    /**
     * Created only when isSwipeBackEnabled returns true. Every swipe-back method checks that flag
     * before touching it, so a subclass that returns false leaves this field null.
     */
    private SwipeBackActivityDelegate swipeBackDelegate;

    /**
     * Built with the field itself, so it already exists when onCreate and every later override
     * forward to it.
     */
    private SupportActivityDelegate supportDelegate = new SupportActivityDelegate(this);

    /**
     * Receives each ActivityEvent as the matching callback runs. As a BehaviorSubject it replays
     * the latest event to a new subscriber, which is what bindUntilEvent builds on.
     */
    @NonNull
    private final BehaviorSubject<ActivityEvent> lifecycleSubject =
            BehaviorSubject.create();

    /**
     * Set to this in onCreate and cleared in releaseResources.
     */
    protected Activity activity;

    /**
     * 标题栏
     */
    protected TextView titleView;

    /**
     * 状态栏
     */

    protected View statusBarView;

    /**
     * Assigned only by setupToolbar; stays null when no toolbar was added or found in the content.
     */
    protected Toolbar toolbar;

    /**
     * R.layout.root_layout
     */

    protected ViewGroup rootLayout;


    /**
     * Content layout resource. Returning 0 means setContentLayout inflates nothing and never calls
     * setContentView.
     */
    protected abstract int getLayoutId();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // FEATURE_NO_TITLE must be requested before any content view is set, and initLayout later
        // in this method is where that happens.
        setupWindow();
        super.onCreate(savedInstanceState);
        supportDelegate.onCreate(savedInstanceState);
        this.lifecycleSubject.onNext(ActivityEvent.CREATE);
        this.activity = this;
        // Fields are restored before the layout is built, so layout code in subclasses can already
        // read them.
        bindAutoBundle(savedInstanceState);
        initSwipeBack(savedInstanceState);
        initLayout();
        // ButterKnife binds after initLayout has set the content view; binding earlier would find
        // none of the views.
        bindButterKnife();
        registerEventBus();
    }


    public ViewGroup getRootLayout() {
        return rootLayout;
    }

    private void initSwipeBack(Bundle saveInstanceBundle) {
        // The delegate exists only when enabled, which is why every swipe-back method below
        // repeats this check.
        if (isSwipeBackEnabled()) {
            swipeBackDelegate = new SwipeBackActivityDelegate(this);
            swipeBackDelegate.onCreate(saveInstanceBundle);
        }
    }


    public boolean isSwipeBackEnabled() {
        return true;
    }


    @Override
    public SwipeBackLayout getSwipeBackLayout() {
        // Returns null when swipe-back is turned off for this subclass.
        return isSwipeBackEnabled() ? swipeBackDelegate.getSwipeBackLayout() : null;
    }


    @Override
    public void setSwipeBackEnable(boolean isPermit) {
        if (isSwipeBackEnabled()) {
            swipeBackDelegate.setSwipeBackEnable(isPermit);
        }
    }


    @Override
    public boolean swipeBackPriority() {
        // Reports true when swipe-back is off, without asking the delegate.
        return isSwipeBackEnabled() ? swipeBackDelegate.swipeBackPriority() : true;
    }


    @Override
    public void setEdgeLevel(SwipeBackLayout.EdgeLevel edgeLevel) {
        if (isSwipeBackEnabled()) {
            swipeBackDelegate.setEdgeLevel(edgeLevel);
        }
    }


    @Override
    public void setEdgeLevel(int widthPixel) {
        if (isSwipeBackEnabled()) {
            swipeBackDelegate.setEdgeLevel(widthPixel);
        }
    }


    public boolean isToolbarEnabled() {
        return true;
    }

    private void inflateRootLayout() {
        // Inflated without a parent; the status bar, toolbar and content are then added to it, and
        // that order is their order as children.
        rootLayout = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.root_layout, null);
    }


    protected void initLayout() {
        inflateRootLayout();
        addStatusBarView();
        addToolbar();
        setContentLayout();
    }


    public void setContentLayout() {
        // getLayoutId is called twice here, so an override should return the same value every
        // time.
        if (getLayoutId() != 0) {
            View contentLayout = LayoutInflater.from(this).inflate(getLayoutId(), null);
            rootLayout.addView(contentLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // The whole root layout becomes the content, not only the subclass layout.
            setContentView(rootLayout);
            // findToolbar only acts when isToolbarEnabled is false, so a toolbar is never set up
            // twice.
            findToolbar();
        }
    }

    private void addStatusBarView() {
        // On KitKat (API 19) and later the status bar is made translucent, and a placeholder
        // exactly BarUtils.getStatusBarHeight tall is added first. Below KitKat statusBarView
        // stays null, and the status-bar setters then do nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            statusBarView = LayoutInflater.from(this).inflate(R.layout.status_bar, null);
            rootLayout.addView(statusBarView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, BarUtils.getStatusBarHeight()));
        }
    }

    private void addToolbar() {
        if (isToolbarEnabled()) {
            Toolbar toolBar = (Toolbar) LayoutInflater.from(this).inflate(R.layout.actionbar, null);
            setupToolbar(toolBar);
            rootLayout.addView(toolBar);
            //防止软件盘遮挡view

            toolBar.setOnTouchListener((v, event) -> {
                KeyboardUtils.hideSoftInput(BaseActivity.this);
                return false;
            });
        }
    }


    public void findToolbar() {
        // Covers subclasses that turn off the built-in toolbar and put their own with id actionbar
        // in their content layout.
        if (rootLayout != null && !isToolbarEnabled()) {
            Toolbar toolBar = (Toolbar) rootLayout.findViewById(R.id.actionbar);
            if (toolBar != null) {
                setupToolbar(toolBar);
            }
        }
    }

    /**
     * The toolbar layout must contain a TextView with id toolbarTitleTV. The built-in action-bar
     * title is hidden, and titles are shown through that view instead, fed by onTitleChanged.
     */
    private void setupToolbar(Toolbar toolBar) {
        this.toolbar = toolBar;
        titleView = (TextView) this.toolbar.findViewById(R.id.toolbarTitleTV);
        titleView.setSelected(true);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        setupHomeButton();
    }


    /**
     * Takes View.VISIBLE, View.INVISIBLE or View.GONE; does nothing when no placeholder was added.
     */
    public void setStatusBarVisibility(int visibility) {
        if (statusBarView != null) {
            statusBarView.setVisibility(visibility);
        }
    }


    public void setToolbarVisibility(int visibility) {
        if (toolbar != null) {
            toolbar.setVisibility(visibility);
        }
    }


    public boolean isHomeAsUpEnabled() {
        return true;
    }

    private void setupHomeButton() {
        // With the up button on, tapping navigation goes through onBackPressed, which means
        // through the support delegate.
        if (toolbar != null && isHomeAsUpEnabled()) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationContentDescription("返回");
            toolbar.setNavigationOnClickListener(v -> onBackPressed());
        } else {
            if (toolbar != null && titleView != null) {
                // Without an up button the title's right margin is set to 0, but only when its
                // parent gives it FrameLayout params.
                if (titleView.getLayoutParams() instanceof FrameLayout.LayoutParams) {
                    ((FrameLayout.LayoutParams) titleView.getLayoutParams()).rightMargin = 0;
                }
            }
            // Runs even when toolbar is null, and getSupportActionBar is only set by setupToolbar.
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        }
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        // Calls to setTitle reach the custom title view through this override.
        updateTitle(title, color);
    }


    private void updateTitle(CharSequence title, int color) {
        if (titleView != null) {
            // A color of 0 keeps the title's current color and replaces only the text.
            if (color != 0) {
                titleView.setTextColor(color);
            }
            titleView.setText(title);
        }
    }


    protected void setStatusBarBackground(int resId) {
        if (statusBarView != null) {
            statusBarView.setBackgroundResource(resId);
        }
    }


    protected void setToolbarBackground(int resId) {
        if (toolbar != null) {
            toolbar.setBackgroundResource(resId);
        }
    }


    @Override
    protected void onDestroy() {
        // DESTROY is emitted before releaseResources, so streams bound until DESTROY end while the
        // views they may touch are still referenced.
        supportDelegate.onDestroy();
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        releaseResources();
        super.onDestroy();
    }

    /**
     * Off by default; a subclass overrides it to get EventBus registration in onCreate and
     * unregistration in onDestroy.
     */
    protected boolean isEventBusEnabled() {
        return false;
    }

    /**
     * Off by default here, while BaseFragment turns it on by default.
     */
    protected boolean isAutoBundleEnabled() {
        return false;
    }



    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The fields are packed after super has written its own state into the same bundle.
        if (isAutoBundleEnabled()) {
            AutoBundle.pack(this, outState);
        }
    }


    protected void bindAutoBundle(Bundle savedInstanceState) {
        if (isAutoBundleEnabled()) {
            // A restored activity reads fields from its saved state; a first creation uses the
            // one-argument bind instead.
            if (savedInstanceState != null) {
                AutoBundle.bind(this, savedInstanceState);
            } else {
                AutoBundle.bind(this);
            }
        }
    }


    protected void registerEventBus() {
        // The isRegistered check guards against registering twice, which EventBus rejects with an
        // exception.
        if (isEventBusEnabled()&& !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    protected void unregisterEventBus() {
        if (isEventBusEnabled() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    /**
     * Called from onDestroy before super.onDestroy. The nulled fields make any later use of the
     * views fail fast rather than touch a destroyed hierarchy.
     */
    protected void releaseResources() {
        unbindButterKnife();
        unregisterEventBus();
        this.titleView = null;
        this.statusBarView = null;
        this.toolbar = null;
        this.rootLayout = null;
        this.activity = null;
        this.unbinder = null;

    }


    public void setupWindow() {
        // Every subclass is locked to portrait unless it overrides setupWindow.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }


    protected void bindButterKnife() {
        if (isButterKnifeEnabled()) {
            this.unbinder = ButterKnife.bind(this);
        }
    }


    protected void unbindButterKnife() {
        // unbinder is null when ButterKnife was off at bind time, so the null check keeps this
        // from failing.
        if (isButterKnifeEnabled() && this.unbinder != null) {
            this.unbinder.unbind();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // ActivityMonitor sees every touch first. When the delegate returns true, the normal view
        // dispatch in super never runs.
        ActivityMonitor.onTouchEvent(this, ev);
        return this.supportDelegate.dispatchTouchEvent(ev) || super.dispatchTouchEvent(ev);
    }


    protected boolean isButterKnifeEnabled() {
        return true;
    }

    @CheckResult
    @NonNull
    public final <T> LifecycleTransformer<T> bindUntilEvent( @NonNull ActivityEvent event) {
        // Example: passing ActivityEvent.PAUSE ends the stream when onPause emits PAUSE on
        // lifecycleSubject.
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    @CallSuper
    protected void onStart() {
        super.onStart();
        // START and RESUME are emitted after super, and PAUSE and STOP before it, so bound work
        // stops before the system pause and stop run.
        lifecycleSubject.onNext(ActivityEvent.START);

    }

    @Override
    @CallSuper
    protected void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityEvent.RESUME);
        ActivityMonitor.onResume(this);
    }

    @Override
    @CallSuper
    protected void onPause() {
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
        super.onPause();
        ActivityMonitor.onPause(this);
    }

    @Override
    @CallSuper
    protected void onStop() {
        lifecycleSubject.onNext(ActivityEvent.STOP);
        super.onStop();
    }


    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // Every launch from this activity slides the new screen in with right_in, paired with
        // staty for the current one.
        overridePendingTransition(R.anim.right_in, R.anim.staty);
    }

    @Override
    public void finish() {
        super.finish();
        // Applied after finish so that leaving uses right_out, the reverse of the launch
        // animation.
        overridePendingTransition(R.anim.staty, R.anim.right_out);
    }


    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.right_in, R.anim.staty);
    }

    @Override
    public SupportActivityDelegate getSupportDelegate() {
        return supportDelegate;
    }

    @Override
    public ExtraTransaction extraTransaction() {
        return supportDelegate.extraTransaction();
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        this.supportDelegate.onPostCreate(savedInstanceState);
        // swipeBackDelegate exists only when enabled, so the flag is checked again here.
        if (isSwipeBackEnabled()) {
            swipeBackDelegate.onPostCreate(savedInstanceState);
        }
    }

    @Override
    public final void onBackPressed() {
        supportDelegate.onBackPressed();
    }

    @Override
    public void onBackPressedSupport() {
        supportDelegate.onBackPressedSupport();
    }

    @Override
    public FragmentAnimator getFragmentAnimator() {
        return supportDelegate.getFragmentAnimator();
    }

    @Override
    public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
        supportDelegate.setFragmentAnimator(fragmentAnimator);
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return supportDelegate.onCreateFragmentAnimator();
    }

    /**
     * 加载根Fragment, 即Activity内的第一个Fragment 或 Fragment内的第一个子Fragment
     *
     * @param containerId 容器id
     * @param toFragment  目标Fragment
     */
    public void loadRootFragment(int containerId, @NonNull ISupportFragment toFragment) {
        supportDelegate.loadRootFragment(containerId, toFragment);
    }


    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        supportDelegate.loadMultipleRootFragment(containerId, showPosition, toFragments);
    }


    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        supportDelegate.showHideFragment(showFragment, hideFragment);
    }


    @SuppressWarnings("unchecked")
    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        // Looks the fragment up by class in this activity's support FragmentManager.
        return SupportHelper.findFragment(getSupportFragmentManager(), fragmentClass);
    }


    @Override
    public void post(Runnable runnable) {
        supportDelegate.post(runnable);
    }


}
