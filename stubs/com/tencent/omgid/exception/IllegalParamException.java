// Stand-in for the OMG device-id SDK's error: a code, a message and the throwable behind it.
package com.tencent.omgid.exception;

public class IllegalParamException extends Exception {
    private final int errorCode;
    private Throwable sourceThrowable;

    public IllegalParamException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setSourceThrowable(Throwable throwable) {
        this.sourceThrowable = throwable;
    }

    public Throwable getSourceThrowable() {
        return sourceThrowable;
    }
}
