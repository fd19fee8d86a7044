/*
 * Supplies the STS token that OssUploader converts into OSS federation credentials.
 */
package com.solbedor.shenluntiku.integration.aliyunoss;

public interface TokenProvider {
    StsToken getToken();
}
