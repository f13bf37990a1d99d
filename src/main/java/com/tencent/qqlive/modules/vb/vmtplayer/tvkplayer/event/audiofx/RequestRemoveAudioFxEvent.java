/*
 * Intent event asking for an audio effect to be removed. It mirrors RequestAddAudioFxEvent and
 * carries the effect and the callback the handler receives.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.event.audiofx;

import androidx.annotation.NonNull;

import com.tencent.qqlive.modules.vb.playerplugin.impl.base.BasePlayerIntentEvent;
import com.tencent.qqlive.modules.vb.playerplugin.impl.event.audiofx.IVMTAudioFxOperateCallback;
import com.tencent.qqlive.tvkplayer.api.postprocess.effect.ITVKAudioFx;

public class RequestRemoveAudioFxEvent extends BasePlayerIntentEvent {

    public final ITVKAudioFx mAudioFx;

    public final IVMTAudioFxOperateCallback mOperateCallback;

    public ITVKAudioFx getAudioFx() {
        return this.mAudioFx;
    }

    public IVMTAudioFxOperateCallback getOperateCallback() {
        return this.mOperateCallback;
    }

    public RequestRemoveAudioFxEvent(@NonNull ITVKAudioFx audioFx, @NonNull IVMTAudioFxOperateCallback callback) {
        this.mAudioFx = audioFx;
        this.mOperateCallback = callback;
    }
}
