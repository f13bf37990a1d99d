// Stand-in for ITVKArgsMatcher of the player SDK, which is not served: tells whether a call's arguments match.
package com.tencent.qqlive.tvkplayer.qqliveasset.trigger;

import com.tencent.qqlive.tvkplayer.qqliveasset.context.TVKPlayerContext;

public interface ITVKArgsMatcher {
    boolean isMatch(TVKPlayerContext context, Object[] args);
}
