package com.tencent.videolite.android.business.framework.utils;

/**
 * Which player a TV channel list serves: the normal player or the DLNA (cast) player.
 */
public enum SourcePlayerType {
    NORMAL,
    DLNA;
}
