package com.tencent.videolite.android.datamodel.model;

/**
 * Where a TV program list is shown; the ordinal travels in bundles as an int. NORMAL is the
 * channel page, PORTRAIT_SW the small portrait player, LANDSCAPE_LW the full screen player.
 */
public enum TvProgramSourceType {
    NORMAL,
    PORTRAIT_SW,
    LANDSCAPE_LW;
}
