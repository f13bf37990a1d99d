// Stand-in for IPageInfoProvider of the player/view module SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.modules.vb.image.export;

public class IPageInfoProvider {
    public java.util.Map<java.lang.String, java.lang.Object> getPageInfo(com.tencent.qqlive.imagelib.view.TXImageView a0) { return null; }
}
