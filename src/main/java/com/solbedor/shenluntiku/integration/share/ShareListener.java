/*
 * Receives per-target share requests and favorite-entry clicks from the share dialog.
 */
package com.solbedor.shenluntiku.integration.share;

import android.content.Context;

public interface ShareListener {
    void share(Context context, ShareType shareType, ShareInfo shareInfo);

    void onFavoriteChanged(boolean favorite);
}
