// Stand-in for RenderContextParams of the video editing SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.tav.decoder;

public class RenderContextParams {
}
