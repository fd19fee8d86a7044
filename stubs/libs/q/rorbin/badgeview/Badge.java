// Stand-in for BadgeView (q.rorbin:badgeview): not served by the registry; only what this project calls.
package q.rorbin.badgeview;

public interface Badge {
    /** 0 hides the badge, a negative number shows a plain dot. */
    Badge setBadgeNumber(int badgeNum);

    Badge setBadgeTextSize(float size, boolean isSpValue);

    Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue);

    void hide(boolean animate);
}
