// Stand-in for TPTimeoutException of the player core SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.thumbplayer.api.common;

public class TPTimeoutException extends java.lang.RuntimeException {
}
