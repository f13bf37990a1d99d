/*
 * Intent event carrying the VMTVideoInfo to load. The public final field and getVideoInfo give the
 * same reference.
 */
package com.tencent.qqlive.modules.vb.playerplugin.impl;

import androidx.annotation.NonNull;

import com.tencent.qqlive.modules.vb.playerplugin.impl.base.BasePlayerIntentEvent;

public class VMTRequestLoadVideoEvent extends BasePlayerIntentEvent {

    public final VMTVideoInfo mVideoInfo;

    public VMTVideoInfo getVideoInfo() {
        return mVideoInfo;
    }

    public VMTRequestLoadVideoEvent(@NonNull VMTVideoInfo videoInfo) {
        mVideoInfo = videoInfo;
    }
}
