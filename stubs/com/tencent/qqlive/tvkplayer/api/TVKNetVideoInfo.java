// Stand-in for TVKNetVideoInfo of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.api;

public class TVKNetVideoInfo implements java.io.Serializable {
    private java.lang.String mErrtitle;
    private long mPreviewDurationSec;
    private int mSshot;
    private com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo.AdInfo mAdInfo;
    private java.util.ArrayList<com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo.AudioTrackInfo> mAudioTrackList;
    private com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo.DefnInfo mCurDefinition;
    private java.lang.String mErrInfo;
    private java.lang.String mExInfo;
    private java.util.ArrayList<com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo.SubTitle> mSubTitleList;
    private long mSvrTick;
    private java.lang.String mVid;
    private java.lang.String mXml;
    protected com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo.EncryptInfo mEncryptInfo;
    public com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo.AdInfo getAdInfo() { return mAdInfo; }
    public void setAdInfo(com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo.AdInfo a0) { mAdInfo = a0; }
    public java.util.ArrayList<com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo.AudioTrackInfo> getAudioTrackList() { return mAudioTrackList; }
    public void setAudioTrackList(java.util.ArrayList<com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo.AudioTrackInfo> a0) { mAudioTrackList = a0; }
    /**
     * These getters return fixed values (null, 0 or false) whatever was received, unlike the SDK,
     * which fills them from the video-info reply. For example, getDuration always gives 0 and
     * getDefinitionList always gives null.
     */
    public java.lang.String getBase() { return null; }
    public int getBitrate() { return 0; }
    public java.util.ArrayList<java.lang.String> getCdnUrlList() { return null; }
    public int getCt() { return 0; }
    public com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo.AudioTrackInfo getCurAudioTrack() { return null; }
    public com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo.DefnInfo getCurDefinition() { return mCurDefinition; }
    public com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo.SubTitle getCurSubtitle() { return null; }
    public java.util.List<com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo.DefnInfo> getDefinitionList() { return null; }
    public int getDownloadType() { return 0; }
    public int getDuration() { return 0; }
    public int getEnc() { return 0; }
    public java.lang.String getErrInfo() { return mErrInfo; }
    public java.lang.String getErrtitle() { return mErrtitle; }
    public java.lang.String getExInfo() { return mExInfo; }
    public int getExem() { return 0; }
    public java.lang.String getFileName() { return null; }
    public long getFileSize() { return 0; }
    public java.lang.String getFmd5() { return null; }
    public int getFp2p() { return 0; }
    public java.lang.String getKeyid() { return null; }
    public java.lang.String getLnk() { return null; }
    public int getMediaVideoType() { return 0; }
    public int getPayCh() { return 0; }
    public java.lang.String getPaytype() { return null; }
    public long getPlayBackStart() { return 0; }
    public long getPlayBackTime() { return 0; }
    public java.lang.String getPlayMode() { return null; }
    public long getPlayTime() { return 0; }
    public long getPreviewDurationSec() { return mPreviewDurationSec; }
    public java.lang.String getPreviewImageInfo() { return null; }
    public int getQueueRank() { return 0; }
    public java.lang.String getQueueSessionKey() { return null; }
    public int getQueueStatus() { return 0; }
    public boolean getQueueVipJump() { return false; }
    public java.lang.String getSignstatus() { return null; }
    public long getSkipEndPositionSec() { return 0; }
    public int getSshot() { return mSshot; }
    public int getSt() { return 0; }
    public long getStartPositionSec() { return 0; }
    public java.util.ArrayList<com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo.SubTitle> getSubTitleList() { return mSubTitleList; }
    public void setSubTitleList(java.util.ArrayList<com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo.SubTitle> a0) { mSubTitleList = a0; }
    public long getSvrTick() { return mSvrTick; }
    public int getTestId() { return 0; }
    public java.lang.String getTitle() { return null; }
    public long getTm() { return 0; }
    public java.lang.String getVid() { return mVid; }
    public float getWHRadio() { return 0; }
    public java.lang.String getXml() { return mXml; }
    public boolean isHdrHighFpsDefinition() { return false; }
    public boolean isHevc() { return false; }
    public boolean isMatchDrmType(int a0) { return false; }
    public boolean isPreview() { return false; }
    public void setErrtitle(java.lang.String a0) { mErrtitle = a0; }
    public void setSshot(int a0) { mSshot = a0; }
    public void setPreviewDurationSec(long a0) { mPreviewDurationSec = a0; }
    public void setVid(java.lang.String a0) { mVid = a0; }
    public void setXml(java.lang.String a0) { mXml = a0; }
    public void setErrInfo(java.lang.String a0) { mErrInfo = a0; }
    public void setExInfo(java.lang.String a0) { mExInfo = a0; }
    public void setSvrTick(long a0) { mSvrTick = a0; }
    public void setCurDefinition(com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo.DefnInfo a0) { mCurDefinition = a0; }
    public static class AdInfo {
        private java.util.List<com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo.PluginAdInfo> mPluginAdInfos;
        public java.util.List<com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo.PluginAdInfo> getPluginAdInfos() { return mPluginAdInfos; }
        public void setPluginAdInfos(java.util.List<com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo.PluginAdInfo> a0) { mPluginAdInfos = a0; }
    }
    public static class AudioTrackInfo {
        /**
         * Every getter of AudioTrackInfo, PluginAdInfo and SubTitle returns null, 0 or false.
         * Objects of these types carry no data in this stub.
         */
        public java.lang.String getAudioPlayUrl() { return null; }
        public long getAudioPrePlayTime() { return 0; }
        public java.lang.String getAudioShowName() { return null; }
        public java.lang.String getAudioTrack() { return null; }
        public int getAudioType() { return 0; }
    }
    public static class DefnInfo {
        private int mAudioCodec;
        private int mDrm;
        private int mDynamicRange;
        private java.lang.String mEntryName;
        private java.lang.String mFnName;
        private java.lang.String mSound;
        private int mStyleId;
        private int mVfps;
        private java.lang.String mDefn;
        private int mDefnId;
        private java.lang.String mDefnName;
        private java.lang.String mDefnRate;
        private boolean mNeedVipCanPlay;
        private int mVideoCodec;
        /**
         * The static getters in DefnInfo return constants. setAudioCodec, setDrm and setFnName
         * store into fields that no getter reads back, so a value set there is never seen again.
         */
        public static int getAudioCodec() { return 0; }
        public java.lang.String getDefn() { return mDefn; }
        public int getDefnId() { return mDefnId; }
        public java.lang.String getDefnName() { return mDefnName; }
        public java.lang.String getDefnRate() { return mDefnRate; }
        public static int getDrm() { return 0; }
        public int getDynamicRange() { return mDynamicRange; }
        public java.lang.String getEntryName() { return mEntryName; }
        public long getFileSize() { return 0; }
        public static java.lang.String getFnName() { return null; }
        public static int getHdr10EnHance() { return 0; }
        public static int getRecommend() { return 0; }
        public java.lang.String getSound() { return mSound; }
        public int getStyleId() { return mStyleId; }
        public static int getSuperResolution() { return 0; }
        public int getVideoCodec() { return mVideoCodec; }
        public boolean isAudioOnly() { return false; }
        public boolean isAudioVivid() { return false; }
        public static boolean isAvsSeparate() { return false; }
        public static boolean isDrm() { return false; }
        public boolean isHdr() { return false; }
        public boolean isNeedVipCanPlay() { return mNeedVipCanPlay; }
        public void setAudioCodec(int a0) { mAudioCodec = a0; }
        public void setDefn(java.lang.String a0) { mDefn = a0; }
        public void setDefnId(int a0) { mDefnId = a0; }
        public void setDefnName(java.lang.String a0) { mDefnName = a0; }
        public void setDefnRate(java.lang.String a0) { mDefnRate = a0; }
        public void setDrm(int a0) { mDrm = a0; }
        public void setDynamicRange(int a0) { mDynamicRange = a0; }
        public void setEntryName(java.lang.String a0) { mEntryName = a0; }
        public void setFnName(java.lang.String a0) { mFnName = a0; }
        public void setNeedVipCanPlay(boolean a0) { mNeedVipCanPlay = a0; }
        public void setSound(java.lang.String a0) { mSound = a0; }
        public void setStyleId(int a0) { mStyleId = a0; }
        public void setVfps(int a0) { mVfps = a0; }
        public void setVideoCodec(int a0) { mVideoCodec = a0; }
    }
    public static class EncryptInfo {
        private java.lang.String mContentId;
        private java.lang.String mDrmEmergency;
        private java.lang.String mLicenseUrl;
        private java.lang.String mProvisionUrl;
        public void setContentId(java.lang.String a0) { mContentId = a0; }
        public void setDrmEmergency(java.lang.String a0) { mDrmEmergency = a0; }
        public void setLicenseUrl(java.lang.String a0) { mLicenseUrl = a0; }
        public void setProvisionUrl(java.lang.String a0) { mProvisionUrl = a0; }
    }
    public static class PluginAdInfo {
        public java.lang.Object getCid() { return null; }
        public long getDuration() { return 0; }
        public long getStartTime() { return 0; }
        public java.lang.Object getVid() { return null; }
    }
    public static class SubTitle {
        public static java.lang.String getLang() { return null; }
        public java.lang.Object getName() { return null; }
        public int getSubtitleType() { return 0; }
    }
}
