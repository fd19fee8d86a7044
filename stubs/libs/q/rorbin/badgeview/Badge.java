// Stand-in for BadgeView (q.rorbin:badgeview): not served by the registry; only what this project calls.
package q.rorbin.badgeview;

import android.view.View;

public interface Badge {
    /** 0 hides the badge, a negative number shows a plain dot. */
    Badge setBadgeNumber(int badgeNum);

    int getBadgeNumber();

    Badge setBadgeTextSize(float size, boolean isSpValue);

    Badge setBadgeBackgroundColor(int color);

    Badge setBadgeGravity(int gravity);

    Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue);

    void hide(boolean animate);

    Badge bindTarget(View view);

    View getTargetView();
}
