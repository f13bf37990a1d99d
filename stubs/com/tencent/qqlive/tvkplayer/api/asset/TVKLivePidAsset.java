// Stand-in for TVKLivePidAsset of the player SDK, which is not served: a live asset named by program id and channel id.
package com.tencent.qqlive.tvkplayer.api.asset;

public class TVKLivePidAsset extends com.tencent.qqlive.tvkplayer.api.asset.ITVKAsset {
    private final String mPid;
    private final String mChid;

    public TVKLivePidAsset(String pid, String chid) {
        mPid = pid;
        mChid = chid;
    }

    public String getChid() { return mChid; }
    public String getPid() { return mPid; }
}
