/*
 * Plain holder for a token, its key, its time, a device id and an extra string. The constructor
 * sets all of them, and every field stays public and writable.
 */
package com.alipay.apmobilesecuritysdk.cache;

public class TokenSnapshot {
    public String token;
    public String tokenKey;
    public String tokenTime;
    public String deviceId;
    public String extra;

    public TokenSnapshot(String token, String tokenKey, String tokenTime, String deviceId, String extra) {
        this.token = token;
        this.tokenKey = tokenKey;
        this.tokenTime = tokenTime;
        this.deviceId = deviceId;
        this.extra = extra;
    }
}
