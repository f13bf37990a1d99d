// Stand-in for VBImageBasePostProcessor of the player/view module SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.modules.vb.image.impl.postprocessor;

public class VBImageBasePostProcessor implements com.facebook.imagepipeline.request.Postprocessor {
}
