/*
 * Read-only serializable holder for an access key id, a key secret, a security token and a status
 * code; only deserialization fills these fields.
 */
package com.belrerel.meeting.bean;

import java.io.Serializable;

public class AliConfig implements Serializable {
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    private int statusCode;

    public String getAccessKeyId() { return accessKeyId; }
    public String getAccessKeySecret() { return accessKeySecret; }
    public String getSecurityToken() { return securityToken; }
    public int getStatusCode() { return statusCode; }
}
