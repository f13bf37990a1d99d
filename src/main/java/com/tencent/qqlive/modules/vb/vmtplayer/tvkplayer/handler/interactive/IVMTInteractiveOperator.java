/*
 * Lets the interactive handler pass the player the next video's info to play.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.handler.interactive;

import com.tencent.qqlive.tvkplayer.api.TVKPlayerVideoInfo;

public interface IVMTInteractiveOperator {

    void setNextPlayerVideoInfo(TVKPlayerVideoInfo videoInfo);
}
