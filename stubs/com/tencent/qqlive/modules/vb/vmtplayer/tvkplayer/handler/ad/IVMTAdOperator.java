// Stand-in for IVMTAdOperator of the player/view module SDK, which is not served: the player's ad listener hooks.
package com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.handler.ad;

import com.tencent.qqlive.tvkplayer.api.ITVKMediaPlayer;

public interface IVMTAdOperator {
    void onSkipAdResult(boolean isSuccess);

    void setOnAdClickedListener(ITVKMediaPlayer.OnAdClickedListener listener);

    void setOnAdCustomCommandListener(ITVKMediaPlayer.OnAdCustomCommandListener listener);

    void setOnMidAdListener(ITVKMediaPlayer.OnMidAdListener listener);

    void setOnPostRollAdListener(ITVKMediaPlayer.OnPostRollAdListener listener);

    void setOnPreAdListener(ITVKMediaPlayer.OnPreAdListener listener);

    void setOnScrollAdListener(ITVKMediaPlayer.OnScrollAdListener listener);
}
