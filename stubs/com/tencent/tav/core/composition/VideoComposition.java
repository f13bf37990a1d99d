// Stand-in for VideoComposition of the video editing SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.tav.core.composition;

public class VideoComposition {
    public enum RenderLayoutMode { aspectFit, aspectFill }
}
