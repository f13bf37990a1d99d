// Stand-in for TVKError of the player SDK, which is not served: an error module with its code; the full code joins them.
package com.tencent.qqlive.tvkplayer.api;

public class TVKError {
    private final java.lang.String module;
    private final int errorCode;

    public TVKError(java.lang.String module, int errorCode) {
        this.module = module;
        this.errorCode = errorCode;
    }

    public java.lang.String getFullErrorCode() { return module + "." + errorCode; }
}
