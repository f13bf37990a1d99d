// Stand-in for StaticLogoRenderer of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.logo.renderer;

public class StaticLogoRenderer extends com.tencent.qqlive.tvkplayer.logo.renderer.LogoRenderer {
    public StaticLogoRenderer(android.content.Context a0, android.view.ViewGroup a1, boolean a2, int a3) { }
    protected StaticLogoRenderer() { }
}
