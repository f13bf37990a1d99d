/*
 * Subclass of TvkBaseQuery exposing one shared instance through INSTANCE or getInstance; the
 * constructor passes its tag string to the base class.
 */
package com.tencent.qqlive.tvkplayer.vinfo.live;

import com.tencent.qqlive.tvkplayer.vinfo.query.TvkBaseQuery;

public class LiveIpStackQuery extends TvkBaseQuery {

    public static final LiveIpStackQuery INSTANCE = new LiveIpStackQuery();

    public static LiveIpStackQuery getInstance() {
        return INSTANCE;
    }

    public LiveIpStackQuery() {
        super("TVKPlayer[TVKLiveIPStackQuery.java]");
    }
}
