// Stand-in for TPLoadLibraryException of the player core SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.thumbplayer.api.exception;

public class TPLoadLibraryException extends java.lang.RuntimeException {
    public TPLoadLibraryException(java.lang.String a0) { }
    protected TPLoadLibraryException() { }
}
