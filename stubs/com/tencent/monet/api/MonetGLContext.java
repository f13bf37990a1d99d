// Stand-in for MonetGLContext of the video effects SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.monet.api;

public class MonetGLContext {
}
