package com.zalnevex.autobundle;

import android.os.Bundle;
import android.support.annotation.NonNull;

/**
 * Routes a screen to its generated *AutoBundle helper. Each method returns false for a type it has
 * no helper for.
 */
public interface AutoBundleDispatcher {

    boolean bind(@NonNull Object target, @NonNull Bundle bundle);

    boolean bind(@NonNull Object target);

    boolean pack(@NonNull Object target, @NonNull Bundle bundle);
}
