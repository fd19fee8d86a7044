/*
 * Targets a share request can name; the dialog sends WX, MOMENTS or QQ.
 */
package com.solbedor.shenluntiku.integration.share;

public enum ShareType {
    WX,
    MOMENTS,
    QQ,
    COPY
}
