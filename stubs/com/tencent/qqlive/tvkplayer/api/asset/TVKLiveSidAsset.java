// Stand-in for TVKLiveSidAsset of the player SDK, which is not served: a live asset named by program id and stream id.
package com.tencent.qqlive.tvkplayer.api.asset;

public class TVKLiveSidAsset extends com.tencent.qqlive.tvkplayer.api.asset.ITVKAsset {
    private final String mPid;
    private final String mSid;

    public TVKLiveSidAsset(String pid, String sid) {
        mPid = pid;
        mSid = sid;
    }

    public String getPid() { return mPid; }
    public String getSid() { return mSid; }
}
