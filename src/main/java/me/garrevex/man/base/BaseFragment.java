/*
 * Base fragment that mirrors BaseActivity. It forwards every lifecycle, visibility, animation and
 * result callback to a Fragmentation SupportFragmentDelegate, and emits the matching FragmentEvent
 * on a BehaviorSubject for RxLifecycle. It inflates getLayoutId in onCreateView and binds
 * ButterKnife in onViewCreated. EventBus is registered with each new view and unregistered in
 * onDestroyView. AutoBundle state is restored in onCreate and packed in onSaveInstanceState.
 * releaseResources runs from onDestroy after super has finished.
 */
package me.garrevex.man.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.zalnevex.autobundle.AutoBundle;

import io.reactivex.subjects.BehaviorSubject;

import me.garrevex.man.R;
import me.yokeyword.fragmentation.ExtraTransaction;
import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportFragmentDelegate;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

import org.greenrobot.eventbus.EventBus;

abstract class BaseFragment extends Fragment implements ISupportFragment {


    private Unbinder unbinder;

    /**
     * Taken from the delegate in onAttach, so it is only set once the fragment is attached.
     */
    protected FragmentActivity attachedActivity;

    @NonNull
    private final BehaviorSubject<FragmentEvent> lifecycleSubject =
            BehaviorSubject.create();

    /**
     * Package-private and final, so classes in this package can reach the delegate directly.
     */
    final SupportFragmentDelegate supportDelegate = new SupportFragmentDelegate(this);


    protected abstract int getLayoutId();


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.supportDelegate.onCreate(savedInstanceState);
        this.lifecycleSubject.onNext(FragmentEvent.CREATE);
        bindAutoBundle(savedInstanceState);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With 0, the fragment falls back to the default view from super.
        return getLayoutId() != 0 ?
                inflater.inflate(getLayoutId(), container, false) :
                super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Binding happens before super.onViewCreated; getView already returns the view created in
        // onCreateView at this point.
        bindButterKnife();
        super.onViewCreated(view, savedInstanceState);
        this.lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
        // Registration comes after binding, so event handlers never run against unbound view
        // fields.
        registerEventBus();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.supportDelegate.onActivityCreated(savedInstanceState);
    }

    protected boolean isEventBusEnabled() {
        return false;
    }

    protected boolean isAutoBundleEnabled() {
        // On by default here, unlike BaseActivity; a subclass without AutoBundle fields should
        // override it.
        return true;
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The delegate writes its own state into the same bundle, before AutoBundle adds the
        // fields.
        supportDelegate.onSaveInstanceState(outState);
        if (isAutoBundleEnabled()) {
            AutoBundle.pack(this, outState);
        }
    }


    protected void bindAutoBundle(Bundle savedInstanceState) {
        if (isAutoBundleEnabled()) {
            // A recreated fragment restores from its saved state; a new one uses the one-argument
            // bind.
            if (savedInstanceState != null) {
                AutoBundle.bind(this, savedInstanceState);
            } else {
                AutoBundle.bind(this);
            }
        }
    }

    protected void registerEventBus() {
        if (isEventBusEnabled() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    protected void unregisterEventBus() {
        if (isEventBusEnabled() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * The EventBus unregister here usually does nothing, because onDestroyView already
     * unregistered and the isRegistered check skips it.
     */
    protected void releaseResources() {
        unbindButterKnife();
        unregisterEventBus();
        this.unbinder = null;

    }

    @Override
    public void onDestroy() {
        this.supportDelegate.onDestroy();
        this.lifecycleSubject.onNext(FragmentEvent.DESTROY);
        super.onDestroy();
        // Runs after super.onDestroy, so the ButterKnife unbind happens only after the view was
        // already destroyed in onDestroyView.
        releaseResources();
    }


    protected void bindButterKnife() {
        if (isButterKnifeEnabled()) {
            this.unbinder = ButterKnife.bind(this, getView());
        }
    }


    protected void unbindButterKnife() {
        if (isButterKnifeEnabled() && this.unbinder != null) {
            this.unbinder.unbind();
        }
    }

    protected boolean isButterKnifeEnabled() {
        return true;
    }

    @CheckResult
    @NonNull
    public final <T> LifecycleTransformer<T> bindUntilEvent(@NonNull FragmentEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.supportDelegate.onAttach(activity);
        // Read after the delegate's onAttach, so the value comes from the delegate once it has
        // seen the activity.
        this.attachedActivity = this.supportDelegate.getActivity();
        this.lifecycleSubject.onNext(FragmentEvent.ATTACH);


    }

    @Override
    public void onStart() {
        super.onStart();
        this.lifecycleSubject.onNext(FragmentEvent.START);

    }

    @Override
    public void onResume() {
        super.onResume();
        this.supportDelegate.onResume();
        this.lifecycleSubject.onNext(FragmentEvent.RESUME);
    }

    @Override
    public void onPause() {
        // PAUSE and STOP are emitted before super, so streams bound to them end before the system
        // callbacks.
        this.lifecycleSubject.onNext(FragmentEvent.PAUSE);
        super.onPause();
        this.supportDelegate.onPause();
    }

    @Override
    public void onStop() {
        this.lifecycleSubject.onNext(FragmentEvent.STOP);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        this.supportDelegate.onDestroyView();
        this.lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        // Unregistering with the view lets a fragment whose view is rebuilt, such as one returning
        // from the back stack, register again in onViewCreated without a duplicate.
        unregisterEventBus();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        this.lifecycleSubject.onNext(FragmentEvent.DETACH);
        super.onDetach();
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // The transition is applied to the host activity, so getActivity must not be null when a
        // launch happens.
        getActivity().overridePendingTransition(R.anim.right_in, R.anim.staty);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        getActivity().overridePendingTransition(R.anim.right_in, R.anim.staty);
    }

    @Override
    public SupportFragmentDelegate getSupportDelegate() {
        return supportDelegate;
    }

    /**
     * 按需使用, 提供一些LaunchMode操作, eg: SingleTask启动模式的Fragment

     * 使用场景如启动模式为SingleTask
     */

    @Override
    public ExtraTransaction extraTransaction() {
        return supportDelegate.extraTransaction();
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // The animation comes entirely from the delegate, so overriding this here would turn off
        // the fragment animator.
        return supportDelegate.onCreateAnimation(transit, enter, nextAnim);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.supportDelegate.onHiddenChanged(hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // super runs first so the platform flag is updated before the delegate works out
        // visibility.
        this.supportDelegate.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void enqueueAction(Runnable runnable) {
        supportDelegate.enqueueAction(runnable);
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        supportDelegate.onEnterAnimationEnd(savedInstanceState);
    }


    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        supportDelegate.onLazyInitView(savedInstanceState);
    }

    @Override
    public void onSupportVisible() {
        supportDelegate.onSupportVisible();
    }

    @Override
    public void onSupportInvisible() {
        supportDelegate.onSupportInvisible();
    }

    /**
     * Declared final so visibility is always the delegate's answer.
     */
    @Override
    public final boolean isSupportVisible() {
        return supportDelegate.isSupportVisible();
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return supportDelegate.onCreateFragmentAnimator();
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
    public boolean onBackPressedSupport() {
        return supportDelegate.onBackPressedSupport();
    }

    @Override
    public void setFragmentResult(int resultCode, Bundle bundle) {
        supportDelegate.setFragmentResult(resultCode, bundle);
    }


    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        supportDelegate.onFragmentResult(requestCode, resultCode, data);
    }

    @Override
    public void onNewBundle(Bundle args) {
        supportDelegate.onNewBundle(args);
    }

    @Override
    public void putNewBundle(Bundle newBundle) {
        supportDelegate.putNewBundle(newBundle);
    }


    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        supportDelegate.loadRootFragment(containerId, toFragment);
    }


    @Override
    public void post(Runnable runnable) {
        supportDelegate.post(runnable);
    }



}
