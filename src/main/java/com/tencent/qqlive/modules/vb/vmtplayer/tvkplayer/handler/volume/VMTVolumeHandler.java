/*
 * Keeps the operator's output mute and audio gain in step with the values stored in shared player
 * info. When a video is prepared, it reapplies a stored mute and sets the last seek time to the
 * final skip start.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.handler.volume;

import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.handler.VMTBasePlayerPluginHandler;

public class VMTVolumeHandler extends VMTBasePlayerPluginHandler<IVMTVolumeOperator> {

    public static final String TAG = "VMTVolumeHandler";


    @Override
    public void onVideoPrepared() {
        setPlayerOutputMuteWhenPrepared();
        if (mPlayerInfo.getCurrentVideoInfo() != null) {
            mPlayerInfo.setLastSeekToTime(mPlayerInfo.getFinalSkipStartMs());
        }
    }

    private void setPlayerOutputMuteWhenPrepared() {
        boolean lastMute = mPlayerInfo.isMute().get();
        // The stored mute is replaced by the operator's result, so a failed reapply leaves it
        // recorded as false.
        if (lastMute) {
            //mPlayerInfo.setMute的原理和逻辑都在setOutputMute中
            mPlayerInfo.setMute(mOperator.setOutputMute(true));
        }
    }

    public void setOutputMute(boolean isMute) {
        // Returns early when the state already matches. The stored mute changes only when the
        // operator reports success; on failure the old value stays and the player state is logged.
        if (isMute == mPlayerInfo.isMute().get()) {
            return;
        }

        if (mOperator.setOutputMute(isMute)) {
            mPlayerInfo.setMute(isMute);
        } else {
            error(TAG, "setOutputMute failed! state:" + mPlayerInfo.getState());
        }
    }

    public void setAudioGainRatio(float ratio) {
        mOperator.setAudioGainRatio(ratio);
        mPlayerInfo.setAudioGainRatio(ratio);
    }
}
