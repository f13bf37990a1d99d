// Stand-in for ExceptionStore of the stats SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.odk.player.client.exception;

public class ExceptionStore {
    public com.tencent.odk.player.client.exception.StoredExceptionRecord pollRecord() { return null; }
}
