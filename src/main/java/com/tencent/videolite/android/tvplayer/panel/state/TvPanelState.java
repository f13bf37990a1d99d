package com.tencent.videolite.android.tvplayer.panel.state;

/**
 * Whether a TV channel or program panel is showing; the last panel visibility event wins.
 */
public class TvPanelState {
    public static boolean isTvPanelShowing;
}
