/*
 * Plain holder for a token, its key and its time, each kept as a public string.
 */
package com.alipay.apmobilesecuritysdk.cache;

public class TokenState {
    public String token;
    public String tokenKey;
    public String tokenTime;

    public TokenState(String token, String tokenKey, String tokenTime) {
        this.token = token;
        this.tokenKey = tokenKey;
        this.tokenTime = tokenTime;
    }
}
