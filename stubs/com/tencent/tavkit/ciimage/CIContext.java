// Stand-in for CIContext of the video editing SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.tavkit.ciimage;

public class CIContext {
}
