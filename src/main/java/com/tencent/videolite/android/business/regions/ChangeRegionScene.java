package com.tencent.videolite.android.business.regions;

/**
 * Where a region change was made: the region select page, the region switch dialog, or the
 * channel list.
 */
public enum ChangeRegionScene {
    REGION_SELECT_PAGE,
    REGION_SWITCH_DIALOG,
    CHANNEL_LIST
}
