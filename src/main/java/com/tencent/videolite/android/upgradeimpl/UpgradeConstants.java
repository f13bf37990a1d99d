package com.tencent.videolite.android.upgradeimpl;

/**
 * Shared names of the app upgrade flow.
 */
public class UpgradeConstants {
    /**
     * Trace name of the upgrade download and install steps.
     */
    public static final String LOG_TAG = "Upgrade";
}
