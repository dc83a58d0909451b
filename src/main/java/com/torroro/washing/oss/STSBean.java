/*
 * Holds the temporary credential fields returned by the STS request. OssUtils.getSTSRequest reads
 * the key id, secret, security token and ChinaExpiration and saves them to preferences. Expiration
 * is carried but not read by that code.
 */
package com.torroro.washing.oss;

public class STSBean {
    private String AccessKeyId;
    private String AccessKeySecret;
    private String Expiration;
    private String SecurityToken;
    /**
     * Saved under the "expiration" preference key, which isOutTime and STSGetter both parse as a
     * long.
     */
    private String ChinaExpiration;

    public String getAccessKeyId() {
        return AccessKeyId;
    }

    public void setAccessKeyId(String accessKeyId) {
        AccessKeyId = accessKeyId;
    }

    public String getAccessKeySecret() {
        return AccessKeySecret;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        AccessKeySecret = accessKeySecret;
    }

    public String getExpiration() {
        return Expiration;
    }

    public void setExpiration(String expiration) {
        Expiration = expiration;
    }

    public String getSecurityToken() {
        return SecurityToken;
    }

    public void setSecurityToken(String securityToken) {
        SecurityToken = securityToken;
    }

    public String getChinaExpiration() {
        return ChinaExpiration;
    }

    public void setChinaExpiration(String chinaExpiration) {
        ChinaExpiration = chinaExpiration;
    }
}
