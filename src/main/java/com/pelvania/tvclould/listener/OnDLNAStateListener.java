/*
 * Callback for play-state changes and for progress reports carrying progress, duration and time.
 */
package com.pelvania.tvclould.listener;

import androidx.annotation.Keep;

@Keep
public interface OnDLNAStateListener {
    void onPlayStateChange(int state);

    void onProgressChange(long progress, long duration, long time);
}
