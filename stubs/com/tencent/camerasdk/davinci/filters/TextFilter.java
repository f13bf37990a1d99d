// Stand-in for TextFilter of the camera SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.camerasdk.davinci.filters;

public class TextFilter {
}
