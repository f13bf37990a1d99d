/*
 * Event carrying a visibility flag and a tab position for a panel.
 */
package com.tencent.videolite.android.component.player.liveplayer.event;

public class LWMulTabPanelEvent {
    public boolean isVisible;
    public int tabPosition;

    /**
     * This constructor leaves tabPosition at its default of 0, so receivers cannot tell it apart
     * from tab 0.
     */
    public LWMulTabPanelEvent(final boolean visible) {
        isVisible = visible;
    }

    public LWMulTabPanelEvent(final boolean visible, final int tabPosition) {
        isVisible = visible;
        this.tabPosition = tabPosition;
    }

    public int getTabPosition() {
        return tabPosition;
    }

    public boolean isVisible() {
        return isVisible;
    }
}
