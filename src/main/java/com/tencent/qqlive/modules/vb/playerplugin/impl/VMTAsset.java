/*
 * Holds the identifiers for one playback request: a VOD vid, cid and lid, a live streamId with
 * pid, a local filePath, or a url. playType tells which of these applies. Each static factory
 * fills one group and sets the matching PlayType code, and the one- and two-argument VOD factories
 * pass nulls down to the three-argument one. update copies identity fields from another asset in
 * place.
 */
package com.tencent.qqlive.modules.vb.playerplugin.impl;

/**
 * 播放类型参数，包括点播，直播等
 */
public class VMTAsset {
    /**
     * 视频vid
     */
    public String vid;
    /**
     * 视频集合cid
     */
    public String cid;
    /**
     * 音轨列表Id
     */
    public String lid;
    /**
     * 直播流id
     */
    public String streamId;
    /**
     * 本地文件路径
     */
    public String filePath;
    /**
     * 视频播放路径
     */
    public String url;
    /**
     * url播放类型是否支持快速播放
     */
    public boolean isSupportURLQuickPlay;
    /**
     * 快速播放信息
     */
    public String quickPlayJson;
    /**
     * 本地文件是否来自于FileProvider
     */
    public boolean fromFileProvider;
    /**
     * 产品id
     */
    public String pid;
    /**
     * 播放类型：直播、点播、本地等
     */
    public int playType;

    /**
     * Leaves playType at 0, which matches no PlayType constant, so a caller of this constructor
     * sets it itself.
     */
    public VMTAsset() {

    }

    /**
     * 直播播放端
     *
     * @param streamId 直播流id
     * @param pid      直播产品id
     */
    public static VMTAsset createForLive(String streamId, String pid) {
        // Sets only streamId, pid and ONLINE_LIVE; vid, cid, filePath and url stay null.
        VMTAsset vmtAsset = new VMTAsset();
        vmtAsset.streamId = streamId;
        vmtAsset.pid = pid;
        vmtAsset.playType = PlayType.ONLINE_LIVE;
        return vmtAsset;
    }

    /**
     * 本地播放端
     *
     * @param filePath 播放路径
     */
    public static VMTAsset createForLocal(String filePath) {
        VMTAsset vmtAsset = new VMTAsset();
        vmtAsset.filePath = filePath;
        vmtAsset.playType = PlayType.LOCAL_FILE;
        return vmtAsset;
    }

    /**
     * 点播播放端
     *
     * @param vid 视频vid
     */
    public static VMTAsset createForVOD(String vid) {
        // Equivalent to createForVOD(vid, null, null), reached through the two-argument overload.
        return createForVOD(vid, null);
    }

    @Override
    public String toString() {
        // pid is not included in this text.
        return "VMTAsset{" +
                "vid='" + vid + '\'' +
                ", cid='" + cid + '\'' +
                ", lid='" + lid + '\'' +
                ", streamId='" + streamId + '\'' +
                ", filePath='" + filePath + '\'' +
                ", url='" + url + '\'' +
                ", fromFileProvider=" + fromFileProvider +
                ", isSupportURLQuickPlay=" + isSupportURLQuickPlay +
                ", quickPlayJson='" + quickPlayJson + '\'' +
                ", playType=" + playType +
                '}';
    }

    /**
     * 点播播放端
     *
     * @param vid 视频vid
     * @param cid 视频cid
     */
    public static VMTAsset createForVOD(String vid, String cid) {
        return createForVOD(vid, cid, null);
    }

    /**
     * 用传入资源的信息进行更新
     */
    public void update(VMTAsset asset) {
        // Overwrites vid, cid, lid, streamId, pid and the quick-play fields, nulls included.
        // filePath, url, fromFileProvider and playType keep this asset's own values. A null asset
        // throws NullPointerException.
        this.vid = asset.vid;
        this.cid = asset.cid;
        this.lid = asset.lid;
        this.streamId = asset.streamId;
        this.isSupportURLQuickPlay = asset.isSupportURLQuickPlay;
        this.quickPlayJson = asset.quickPlayJson;
        this.pid = asset.pid;
        this.streamId = asset.streamId;
    }

    /**
     * 点播播放端
     *
     * @param vid 视频vid
     * @param cid 视频cid
     * @param lid 音轨列表Id
     */
    public static VMTAsset createForVOD(String vid, String cid, String lid) {
        VMTAsset vmtAsset = new VMTAsset();
        vmtAsset.vid = vid;
        vmtAsset.cid = cid;
        vmtAsset.lid = lid;
        vmtAsset.playType = PlayType.ONLINE_VOD;
        return vmtAsset;
    }
}
