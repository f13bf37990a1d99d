package com.tencent.videolite.android.ui.deepsight.model;

/**
 * Stages of a pull-to-refresh header, in the order a pull goes through them.
 */
public enum RefreshHeaderState {
    RESET, PREPARE, MOVE, RELEASE, REFRESHING, COMPLETE
}
