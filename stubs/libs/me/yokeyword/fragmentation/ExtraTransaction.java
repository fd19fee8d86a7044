// Stand-in for Fragmentation (me.yokeyword:fragmentation 1.3.6): not served by the registry; only what this project calls.
package me.yokeyword.fragmentation;

/** What extraTransaction() hands out; the app starts no fragment through it. */
public class ExtraTransaction {
    ExtraTransaction() {
    }
}
