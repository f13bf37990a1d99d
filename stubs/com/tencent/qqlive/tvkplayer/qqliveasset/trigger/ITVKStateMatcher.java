// Stand-in for ITVKStateMatcher of the player SDK, which is not served: tells whether the player state matches.
package com.tencent.qqlive.tvkplayer.qqliveasset.trigger;

import com.tencent.qqlive.tvkplayer.qqliveasset.state.ITVKPlayerState;

public interface ITVKStateMatcher {
    boolean isMatch(ITVKPlayerState state);
}
