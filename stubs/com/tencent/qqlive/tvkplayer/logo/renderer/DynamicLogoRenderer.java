// Stand-in for DynamicLogoRenderer of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.logo.renderer;

public class DynamicLogoRenderer extends com.tencent.qqlive.tvkplayer.logo.renderer.LogoRenderer {
    public DynamicLogoRenderer(android.content.Context a0, android.view.ViewGroup a1, boolean a2, int a3) { }
    protected DynamicLogoRenderer() { }
}
