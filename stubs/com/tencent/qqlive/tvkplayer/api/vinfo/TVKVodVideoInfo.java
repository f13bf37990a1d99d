// Stand-in for TVKVodVideoInfo of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.api.vinfo;

public class TVKVodVideoInfo extends com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo {
    private java.util.ArrayList<com.tencent.qqlive.tvkplayer.api.vinfo.TVKVodVideoInfo.DirectM3u8Info> mAudioM3u8List;
    private java.util.ArrayList<com.tencent.qqlive.tvkplayer.api.vinfo.TVKVodVideoInfo.DirectM3u8Info> mSubTitleM3u8List;
    private java.util.ArrayList<com.tencent.qqlive.tvkplayer.api.vinfo.TVKVodVideoInfo.DirectM3u8Info> mVideoM3u8List;
    private com.tencent.qqlive.tvkplayer.api.vinfo.TVKVodVideoInfo.MasterM3u8Info mMasterM3u8Info;
    private java.util.ArrayList<com.tencent.qqlive.tvkplayer.api.vinfo.TVKVodVideoInfo.Section> mSectionList;
    private java.util.ArrayList<com.tencent.qqlive.tvkplayer.api.vinfo.TVKVodVideoInfo.ReferUrl> mUrlList;
    private int mCached;
    private int mCgiCode;
    private java.lang.Object mFromType;
    private int mIpv6FailureReason;
    private boolean mIsDocCached;
    private int mMshot;
    private long mParseDocTime;
    private long mReadCacheDurationMs;
    private int mRequestType;
    private int mRetCode;
    private long mSaveDocTime;
    private long mVbKeyRequestTime;
    public static java.lang.String getAdsid() { return null; }
    public java.util.ArrayList<com.tencent.qqlive.tvkplayer.api.vinfo.TVKVodVideoInfo.DirectM3u8Info> getAudioM3u8List() { return mAudioM3u8List; }
    public void setAudioM3u8List(java.util.ArrayList<com.tencent.qqlive.tvkplayer.api.vinfo.TVKVodVideoInfo.DirectM3u8Info> a0) { mAudioM3u8List = a0; }
    public int getCached() { return mCached; }
    public void setCached(int a0) { mCached = a0; }
    public static java.lang.String getCid() { return null; }
    public com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo.AudioTrackInfo getCurAudioTrack() { return null; }
    public int getDownloadType() { return 0; }
    public int getDrm() { return 0; }
    public int getEnc() { return 0; }
    public int getFirstCdnId() { return 0; }
    public java.lang.String getLnk() { return null; }
    public com.tencent.qqlive.tvkplayer.api.vinfo.TVKVodVideoInfo.MasterM3u8Info getMasterM3u8Info() { return mMasterM3u8Info; }
    public void setMasterM3u8Info(com.tencent.qqlive.tvkplayer.api.vinfo.TVKVodVideoInfo.MasterM3u8Info a0) { mMasterM3u8Info = a0; }
    public java.lang.CharSequence getPlayUrl() { return null; }
    public int getPreviewClipCount() { return 0; }
    public java.lang.String getReport() { return null; }
    public int getRetCode() { return mRetCode; }
    public void setRetCode(int a0) { mRetCode = a0; }
    public java.util.ArrayList<com.tencent.qqlive.tvkplayer.api.vinfo.TVKVodVideoInfo.Section> getSectionList() { return mSectionList; }
    public void setSectionList(java.util.ArrayList<com.tencent.qqlive.tvkplayer.api.vinfo.TVKVodVideoInfo.Section> a0) { mSectionList = a0; }
    public int getSectionNum() { return 0; }
    public java.lang.CharSequence getSelectedDefn() { return null; }
    public java.lang.String getSelectedDefnId() { return null; }
    public int getSt() { return 0; }
    public java.util.ArrayList<com.tencent.qqlive.tvkplayer.api.vinfo.TVKVodVideoInfo.DirectM3u8Info> getSubTitleM3u8List() { return mSubTitleM3u8List; }
    public void setSubTitleM3u8List(java.util.ArrayList<com.tencent.qqlive.tvkplayer.api.vinfo.TVKVodVideoInfo.DirectM3u8Info> a0) { mSubTitleM3u8List = a0; }
    public long getTm() { return 0; }
    public int getType() { return 0; }
    public java.util.ArrayList<com.tencent.qqlive.tvkplayer.api.vinfo.TVKVodVideoInfo.ReferUrl> getUrlList() { return mUrlList; }
    public void setUrlList(java.util.ArrayList<com.tencent.qqlive.tvkplayer.api.vinfo.TVKVodVideoInfo.ReferUrl> a0) { mUrlList = a0; }
    public java.util.ArrayList<com.tencent.qqlive.tvkplayer.api.vinfo.TVKVodVideoInfo.DirectM3u8Info> getVideoM3u8List() { return mVideoM3u8List; }
    public void setVideoM3u8List(java.util.ArrayList<com.tencent.qqlive.tvkplayer.api.vinfo.TVKVodVideoInfo.DirectM3u8Info> a0) { mVideoM3u8List = a0; }
    public boolean isPreview() { return false; }
    public void setCgiCode(int a0) { mCgiCode = a0; }
    public void setFromType(java.lang.Object a0) { mFromType = a0; }
    public void setIpv6FailureReason(int a0) { mIpv6FailureReason = a0; }
    public void setIsDocCached(boolean a0) { mIsDocCached = a0; }
    public void setMshot(int a0) { mMshot = a0; }
    public void setParseDocTime(long a0) { mParseDocTime = a0; }
    public void setReadCacheDurationMs(long a0) { mReadCacheDurationMs = a0; }
    public void setRequestType(int a0) { mRequestType = a0; }
    public void setSaveDocTime(long a0) { mSaveDocTime = a0; }
    public void setVbKeyRequestTime(long a0) { mVbKeyRequestTime = a0; }
    public static class ReferUrl {
        private String mSpport;
        private String mSpip;
        private String mPath;
        private int mVt;
        public String getSpport() { return mSpport; }
        public void setSpport(String a0) { mSpport = a0; }
        public String getSpip() { return mSpip; }
        public void setSpip(String a0) { mSpip = a0; }
        public String getPath() { return mPath; }
        public void setPath(String a0) { mPath = a0; }
        public int getVt() { return mVt; }
        public void setVt(int a0) { mVt = a0; }
    }
    public static class Section {
    }
    public static class MasterM3u8Info {
        private String mKeyId;
        private String mM3u8Url;
        public String getKeyId() { return mKeyId; }
        public void setKeyId(String a0) { mKeyId = a0; }
        public String getM3u8Url() { return mM3u8Url; }
        public void setM3u8Url(String a0) { mM3u8Url = a0; }
    }
    public static class DirectM3u8Info {
        public java.lang.String getKeyId() { return null; }
        public java.lang.String getM3u8Content() { return null; }
    }
}
