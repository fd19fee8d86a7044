// Stand-in for the desugar runtime (com.google.devtools.build.android.desugar.runtime, injected by the D8/desugar tool, not a published library): only what this project calls.
package com.google.devtools.build.android.desugar.runtime;

public final class ThrowableExtension {
    public static void printStackTrace(Throwable throwable) {
        throwable.printStackTrace();
    }
}
