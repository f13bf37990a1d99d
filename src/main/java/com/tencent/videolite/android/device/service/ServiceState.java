package com.tencent.videolite.android.device.service;

/**
 * Whether the bracket device service was last started or stopped (stored by name).
 */
public enum ServiceState {
    STARTED,
    STOPPED
}
