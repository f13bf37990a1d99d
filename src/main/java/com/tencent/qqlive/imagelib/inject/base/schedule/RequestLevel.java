package com.tencent.qqlive.imagelib.inject.base.schedule;

public enum RequestLevel {
    /**
     * only load from memory.
     */
    MEMORY,
    /**
     * not load from network.
     */
    DISK,
    /**
     * load from network.
     */
    NETWORK
}
