// Stand-in for Fragmentation (me.yokeyword:fragmentation 1.3.6): not served by the registry; only what this project calls.
package me.yokeyword.fragmentation;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.animation.Animation;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * Does the work of an ISupportFragment (which must be a support Fragment): tracks whether it is
 * really seen (added, not hidden, user-visible, resumed, parent seen) and calls onSupportVisible /
 * onSupportInvisible on each change and onLazyInitView the first time after each view creation.
 */
public class SupportFragmentDelegate {
    private final ISupportFragment support;
    private final Fragment fragment;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private FragmentActivity activity;
    private FragmentAnimator animator;
    private Bundle savedState;
    private boolean visible, firstVisible = true, invisibleWhenLeave;

    public SupportFragmentDelegate(ISupportFragment support) {
        this.support = support;
        this.fragment = (Fragment) support;
    }

    public void onAttach(Activity activity) {
        this.activity = (FragmentActivity) activity;
    }

    public FragmentActivity getActivity() {
        return activity;
    }

    public void onCreate(Bundle savedInstanceState) {
        savedState = savedInstanceState;
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        if (shown()) dispatchVisible(true);
    }

    /**
     * Writes nothing to outState in this stub, while the library saves the fragment's hidden flag
     * and its animator there so that a restored fragment keeps them.
     */
    public void onSaveInstanceState(Bundle outState) {
    }

    public void onResume() {
        if (!invisibleWhenLeave && shown()) dispatchVisible(true);
    }

    public void onPause() {
        invisibleWhenLeave = !visible;
        dispatchVisible(false);
    }

    public void onDestroyView() {
        firstVisible = true;
    }

    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
    }

    public void onHiddenChanged(boolean hidden) {
        if (!hidden && !fragment.isResumed()) {
            invisibleWhenLeave = false;
            return;
        }
        dispatchVisible(!hidden);
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (fragment.isResumed()) dispatchVisible(isVisibleToUser);
    }

    private boolean shown() {
        return !fragment.isHidden() && fragment.getUserVisibleHint();
    }

    void dispatchVisible(boolean v) {
        Fragment parent = fragment.getParentFragment();
        if (v == visible || v && (!fragment.isAdded()
                || parent instanceof ISupportFragment && !((ISupportFragment) parent).isSupportVisible())) {
            return;
        }
        visible = v;
        if (v) {
            support.onSupportVisible();
            if (firstVisible) {
                firstVisible = false;
                support.onLazyInitView(savedState);
            }
        } else {
            support.onSupportInvisible();
        }
        for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
            if (child instanceof ISupportFragment && !child.isHidden() && child.getUserVisibleHint()) {
                ((ISupportFragment) child).getSupportDelegate().dispatchVisible(v);
            }
        }
    }

    /** No animation of its own. */
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // The library instead returns enter and exit animations taken from the fragment animator
        // for open and close transitions.
        return null;
    }

    public ExtraTransaction extraTransaction() {
        return new ExtraTransaction();
    }

    public void enqueueAction(Runnable runnable) {
        handler.post(runnable);
    }

    public void post(Runnable runnable) {
        handler.post(runnable);
    }

    public void onEnterAnimationEnd(Bundle savedInstanceState) {
    }

    public void onLazyInitView(Bundle savedInstanceState) {
    }

    public void onSupportVisible() {
    }

    public void onSupportInvisible() {
    }

    public boolean isSupportVisible() {
        return visible;
    }

    public FragmentAnimator onCreateFragmentAnimator() {
        return activity instanceof ISupportActivity
                ? ((ISupportActivity) activity).getFragmentAnimator() : new FragmentAnimator();
    }

    public FragmentAnimator getFragmentAnimator() {
        if (animator == null) animator = support.onCreateFragmentAnimator();
        return animator;
    }

    public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
        this.animator = fragmentAnimator;
    }

    public boolean onBackPressedSupport() {
        return false;
    }

    /** No fragment is started for a result here, so there is no one to hand it to. */
    public void setFragmentResult(int resultCode, Bundle bundle) {
    }

    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    public void onNewBundle(Bundle args) {
    }

    /** Only a single-task start hands the bundle on (to onNewBundle), and this project uses none. */
    public void putNewBundle(Bundle newBundle) {
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        SupportHelper.loadRootFragment(fragment.getChildFragmentManager(), containerId, toFragment);
    }
}
