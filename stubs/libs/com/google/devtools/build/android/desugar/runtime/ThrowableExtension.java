// Stand-in for the desugar runtime (com.google.devtools.build.android.desugar.runtime), which the desugar tool injects; only what this project calls.
package com.google.devtools.build.android.desugar.runtime;

public final class ThrowableExtension {
    public static void printStackTrace(Throwable throwable) {
        throwable.printStackTrace();
    }
}
