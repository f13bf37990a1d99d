/*
 * Lets callers add and remove AdCallback instances; AdCallback itself declares no methods.
 */
package com.tencent.qqlive.tvkplayer.ad.player;

public interface AdCallbackRegistry {
    void removeCallback(AdCallback callback);
    void addCallback(AdCallback callback);

    interface AdCallback {
    }
}
