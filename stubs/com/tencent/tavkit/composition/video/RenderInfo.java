// Stand-in for RenderInfo of the video editing SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.tavkit.composition.video;

public class RenderInfo {
}
