// Stand-in for VBDraweeImageView of the player/view module SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.modules.vb.image.impl.firstframe.drawee;

public interface VBDraweeImageView {
}
