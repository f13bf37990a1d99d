/*
 * Operator contract for adding a track from its type, id and video info, and for selecting or
 * deselecting tracks by integer id.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.handler.track;

import com.tencent.qqlive.tvkplayer.api.TVKPlayerVideoInfo;

public interface IVMTTrackOperator {

    void addTrack(int trackType, String trackId, TVKPlayerVideoInfo videoInfo)
            throws IllegalArgumentException;

    void selectTrack(int trackId) throws IllegalArgumentException;

    void deselectTrack(int trackId) throws IllegalArgumentException;
}
