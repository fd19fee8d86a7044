// Stand-in for Fragmentation (me.yokeyword:fragmentation 1.3.6): not served by the registry; only what this project calls.
package me.yokeyword.fragmentation.anim;

/** The animations of started fragments; the app reads none of them. */
public class FragmentAnimator {
}
