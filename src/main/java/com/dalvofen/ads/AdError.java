/*
 * Describes an ad failure as a numeric code plus a message, set by the two-argument constructor or
 * directly.
 */
package com.dalvofen.ads;

public class AdError {

    public int code;
    public String error;

    public AdError() {
    }

    public AdError(int code, String error) {
        this.code = code;
        this.error = error;
    }

    public int getErrorCode() {
        return code;
    }

    public String getErrorMsg() {
        return error;
    }
}
