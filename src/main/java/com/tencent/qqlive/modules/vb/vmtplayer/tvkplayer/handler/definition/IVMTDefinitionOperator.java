package com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.handler.definition;

import com.tencent.qqlive.tvkplayer.api.TVKPlayerVideoInfo;
import com.tencent.qqlive.tvkplayer.api.TVKUserInfo;

/**
 * VMTDefinitionHandler calls the reopen variant for HDR and Audio Vivid targets, and as a fallback
 * when the plain switch throws.
 */
public interface IVMTDefinitionOperator {

    /**
     * 切换清晰度，不重新open播放器
     *
     * @param tvkUserData UserInfo
     * @param tvkPlayerVideoInfo    PlayerVideoInfo
     * @param fn          清晰度
     */
    void switchDefinition(TVKUserInfo tvkUserData, TVKPlayerVideoInfo tvkPlayerVideoInfo, String fn)
            throws IllegalStateException, IllegalArgumentException;

    /**
     * 切换清晰度，重新open播放器
     *
     * @param tvkUserData UserInfo
     * @param tvkPlayerVideoInfo    PlayerVideoInfo
     * @param fn          清晰度
     */
    void switchDefinitionWithReopen(TVKUserInfo tvkUserData, TVKPlayerVideoInfo tvkPlayerVideoInfo, String fn)
            throws IllegalStateException, IllegalArgumentException;
}
