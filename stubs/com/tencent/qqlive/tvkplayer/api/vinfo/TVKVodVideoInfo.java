// Stand-in for TVKVodVideoInfo of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.api.vinfo;

public class TVKVodVideoInfo extends com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo {
    public boolean getAdInfo() { return false; }
    public static java.lang.String getAdsid() { return null; }
    public java.lang.Object getAudioM3u8List() { return null; }
    public boolean getCached() { return false; }
    public static java.lang.String getCid() { return null; }
    public com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo.AudioTrackInfo getCurAudioTrack() { return null; }
    public com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo.DefnInfo getCurDefinition() { return null; }
    public int getDownloadType() { return 0; }
    public int getDrm() { return 0; }
    public int getEnc() { return 0; }
    public int getFirstCdnId() { return 0; }
    public java.lang.String getLnk() { return null; }
    public boolean getMasterM3u8Info() { return false; }
    public java.lang.CharSequence getPlayUrl() { return null; }
    public int getPreviewClipCount() { return 0; }
    public java.lang.String getReport() { return null; }
    public boolean getRetCode() { return false; }
    public boolean getSectionList() { return false; }
    public int getSectionNum() { return 0; }
    public java.lang.CharSequence getSelectedDefn() { return null; }
    public java.lang.String getSelectedDefnId() { return null; }
    public int getSt() { return 0; }
    public java.lang.Object getSubTitleM3u8List() { return null; }
    public long getTm() { return 0; }
    public int getType() { return 0; }
    public java.lang.Object getUrlList() { return null; }
    public java.lang.String getVid() { return null; }
    public java.lang.Object getVideoM3u8List() { return null; }
    public java.lang.String getXml() { return null; }
    public boolean isPreview() { return false; }
    public void setCgiCode(int a0) {}
    public void setErrtitle(java.lang.String a0) {}
    public void setFromType(java.lang.Object a0) {}
    public void setIpv6FailureReason(int a0) {}
    public void setIsDocCached(boolean a0) {}
    public void setMshot(int a0) {}
    public void setParseDocTime(long a0) {}
    public void setReadCacheDurationMs(long a0) {}
    public void setRequestType(int a0) {}
    public void setSaveDocTime(long a0) {}
    public void setSshot(int a0) {}
    public void setVbKeyRequestTime(long a0) {}
    public static class DirectM3u8Info {
        public java.lang.String getKeyId() { return null; }
        public java.lang.String getM3u8Content() { return null; }
    }
}
