package com.tencent.videolite.android.device.service;

/**
 * The intent actions DordaRelService understands, matched by name: start or stop its loop.
 */
public enum Actions {
    START,
    STOP
}
