// Stand-in for TvkBaseQuery of the player SDK, which is not served: same IPv6 query as vinfo.common.TvkBaseQuery.
package com.tencent.qqlive.tvkplayer.vinfo.query;

public class TvkBaseQuery extends com.tencent.qqlive.tvkplayer.vinfo.common.TvkBaseQuery {
    public TvkBaseQuery(String tag) {
        super(tag);
    }
}
