/*
 * Portrait form of ErrorCodeUnit that uses the retry text view both as the target of the retry
 * listener and as the recorded retry click view.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.error_layer;

import androidx.annotation.NonNull;

import com.tencent.videolite.android.component.player.meta.PlayerContext;

public class PortraitErrorCodeUnit extends ErrorCodeUnit {

    public PortraitErrorCodeUnit(@NonNull PlayerContext playerContext, int... errorCode) {
        super(playerContext, errorCode);
    }

    @Override
    public void setRetryClick() {
        mErrRetryTv.setOnClickListener(mRetryListener);
    }

    @Override
    public void setRetryClickView() {
        retryClickView = mErrRetryTv;
    }
}
