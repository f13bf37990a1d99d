/*
 * Intent event carrying a VMTVideoInfo to update the current video. The public final field and
 * getter give the same reference.
 */
package com.tencent.qqlive.modules.vb.playerplugin.impl;

import androidx.annotation.NonNull;

import com.tencent.qqlive.modules.vb.playerplugin.impl.base.BasePlayerIntentEvent;

public class VMTRequestUpdateVideoEvent extends BasePlayerIntentEvent {

    public final VMTVideoInfo mVideoInfo;

    public VMTVideoInfo getVideoInfo() {
        return mVideoInfo;
    }

    public VMTRequestUpdateVideoEvent(@NonNull VMTVideoInfo videoInfo) {
        mVideoInfo = videoInfo;
    }
}
