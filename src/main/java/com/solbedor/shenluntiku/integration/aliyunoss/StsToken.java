/*
 * Holds the four fields of a temporary credential set. The class has no setters and no constructor
 * arguments, so its private fields can only be filled by reflection, as a JSON parser does.
 */
package com.solbedor.shenluntiku.integration.aliyunoss;

/**
 * Short-lived OSS credentials from StsTokenService; expiration is the server's timestamp text.
 */
public class StsToken {
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    /**
     * Kept as raw text; any expiry check must parse it first.
     */
    private String expiration;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public String getExpiration() {
        return expiration;
    }
}
