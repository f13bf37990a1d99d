// Stand-in for the carrier one-key login SDK's error codes (only the timeout the code reports).
package com.zalvetia.sdk.constant;

/**
 * Holds one code, with code and innerCode both 1023, and its two texts.
 */
public enum ErrorCode {
    TIME_OUT_CODE(1023, 1023, "timeout", "no answer within ms: ");

    private final int code;
    private final int innerCode;
    private final String message;
    private final String description;

    ErrorCode(int code, int innerCode, String message, String description) {
        this.code = code;
        this.innerCode = innerCode;
        this.message = message;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public int getInnerCode() {
        return innerCode;
    }

    public String getMessage() {
        return message;
    }

    public String getDescription() {
        return description;
    }
}
