// Stand-in for Baijiayun's ijkplayer fork (tv.danmaku.ijk.media.bjplayer): not served by a registry; only what this project calls.
package tv.danmaku.ijk.media.bjplayer;

public class IjkTimedText {
}
