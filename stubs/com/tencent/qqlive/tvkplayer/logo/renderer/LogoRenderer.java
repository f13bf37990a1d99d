// Stand-in for LogoRenderer of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.logo.renderer;

public class LogoRenderer {
    public boolean isShowing() { return false; }
    public void onSizeChange(int a0, int a1) {}
    public void refresh() {}
    public void release() {}
    public void setContainer(android.view.ViewGroup a0, boolean a1) {}
    public void setScene(int a0) {}
    public void start() {}
    public void stop() {}
    public void updateLogo(java.lang.Object a0) {}
    public void updatePosition(long a0) {}
}
