/*
 * A process-wide instance of the base IP-stack query, created eagerly; VodVkeyRequest reports IPv6
 * request failures to it.
 */
package com.tencent.qqlive.tvkplayer.vinfo.vod;

import com.tencent.qqlive.tvkplayer.vinfo.common.TvkBaseQuery;

/**
 * 点播IP栈查询，单例
 */
public class VodIpStackQuery extends TvkBaseQuery {
    public static final VodIpStackQuery INSTANCE = new VodIpStackQuery();

    public static VodIpStackQuery getInstance() {
        return INSTANCE;
    }

    public VodIpStackQuery() {
        super("TVKPlayer[TVKVodIPStackQuery.java]");
    }
}
