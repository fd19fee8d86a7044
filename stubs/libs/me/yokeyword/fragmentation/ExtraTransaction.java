// Stand-in for Fragmentation (me.yokeyword:fragmentation 1.3.6): not served by the registry; only what this project calls.
package me.yokeyword.fragmentation;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

/** Starts a fragment over "from" in from's container, on the back stack, so back (pop) returns to from. */
public class ExtraTransaction {
    private final FragmentManager fm;
    private final Fragment from;
    private final FragmentAnimator animator;

    ExtraTransaction(FragmentManager fm, Fragment from, FragmentAnimator animator) {
        this.fm = fm;
        this.from = from;
        this.animator = animator;
    }

    public void start(ISupportFragment toFragment) {
        startForResult(toFragment, -1);
    }

    /** When toFragment is popped, from's onFragmentResult gets requestCode and what toFragment set with setFragmentResult. */
    public void startForResult(ISupportFragment toFragment, int requestCode) {
        Fragment to = (Fragment) toFragment;
        if (requestCode >= 0) toFragment.getSupportDelegate().setResultTarget(from, requestCode);
        String tag = to.getClass().getName();
        fm.beginTransaction()
                .setCustomAnimations(animator.getEnter(), animator.getExit(), animator.getPopEnter(), animator.getPopExit())
                .add(from.getId(), to, tag).hide(from).addToBackStack(tag).commitAllowingStateLoss();
    }
}
