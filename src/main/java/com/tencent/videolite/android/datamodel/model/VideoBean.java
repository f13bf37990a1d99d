/*
 * Holds per-video data for the player and other modules as a mutable bean with public fields plus
 * getters and setters. Every method, the constructor included, first asks PatchRedirectCenter for
 * a redirector keyed by the class number and a per-method short index. If one is returned, the
 * call is handed to it and its result cast and returned; otherwise the plain body runs. The
 * constructor seeds the id strings with empty strings and turns history storing on. Because
 * several setters refuse null, those fields stay non-null unless a caller writes the public fields
 * directly or a redirector takes over.
 */
package com.tencent.videolite.android.datamodel.model;

import android.text.TextUtils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.cctvjce.ForwardItem;
import com.tencent.videolite.android.datamodel.cctvjce.ShareItem;

/**
 * 保存播放器的相关数据, 供播放器和其他模块使用
 */
public class VideoBean {

    /**
     * Matches the literal that isOffline() compares against, so storing this through setIsOffline
     * makes isOffline() return true.
     */
    public static final int OFFLINE = 1;
    /**
     * Any flag other than 1, including this value and the field's default 0, makes isOffline()
     * return false.
     */
    public static final int ONLINE  = 2;

    public String         mVid;
    public String         mCid;
    public String         mLid;
    public String         mPlayKey;
    public String         mHistoryVid;
    public String         mExpansion;
    public long           mWatchRecordStart;
    public long           mSkipStart;
    /**
     * Starts true from the constructor, unlike the class's other boolean, which keeps Java's
     * default false.
     */
    public boolean        mShouldStoreHistory;
    public int            mVideoFlag;
    /**
     * Read and written through getFullScreenStatus and setFullScreenStatus, and kept as an int
     * rather than a boolean.
     */
    public int            isFullScreen;

    public ShareItem      mShareItem;

    /**
     * Defaults to an empty string, but setQuickVid accepts null, so getQuickVid can return null
     * later.
     */
    public String         quickVid;

    // 记录是否是离线, 1 表示离线
    public int            isOffline;

    public ForwardItem forwardItem;
    public int            playerStatus;

    public String mXml;

    /** 数据服务器标记 */
    public String mServerFrom;
    public int mDownloadCopyright;
    /**
     * Printed by toString under the label payType.
     */
    public int mPayStatus;

    public String mTitle;
    /**
     * Its setter sits at the end of the class, apart from this getter.
     */
    public DefinitionBean mOfflineDefinitionBean;

    public CoverBean mCoverBean;
    public int encrypt;

    public String getCid() {
        // A non-null redirector takes over the call with the same index and this instance, and the
        // field is read only when none is registered; the other accessors below follow the same
        // shape with their own index.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11440, (short) 10);
        if (redirector != null) {
            return (String) redirector.redirect((short) 10, this);
        }
        return mCid;
    }

    public void setCid(String cid) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11440, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this, cid);
            return;
        }
        // TextUtils.isEmpty rejects both null and "", so an existing cid cannot be cleared here;
        // for example setCid("c1") followed by setCid("") leaves "c1".
        if (!TextUtils.isEmpty(cid)) {
            this.mCid = cid;
        }
    }

    public String getLid() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11440, (short) 12);
        if (redirector != null) {
            return (String) redirector.redirect((short) 12, this);
        }
        return mLid;
    }

    public void setLid(String lid) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11440, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this, lid);
            return;
        }
        // Only null is ignored, unlike setCid, so setLid("") does replace a previous lid with an
        // empty string.
        if (lid != null) {
            this.mLid = lid;
        }
    }

    public String getPlayKey() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11440, (short) 14);
        if (redirector != null) {
            return (String) redirector.redirect((short) 14, this);
        }
        return mPlayKey;
    }

    public void setPlayKey(String playKey) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11440, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, this, playKey);
            return;
        }
        // As with setLid, null keeps the old key but an empty string overwrites it.
        if (playKey != null) {
            this.mPlayKey = playKey;
        }
    }

    public String getHistoryVid() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11440, (short) 16);
        if (redirector != null) {
            return (String) redirector.redirect((short) 16, this);
        }
        return mHistoryVid;
    }

    public void setHistoryVid(String historyVid) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11440, (short) 17);
        if (redirector != null) {
            redirector.redirect((short) 17, this, historyVid);
            return;
        }
        // No null check here, so after setHistoryVid(null) the getter returns null despite the
        // constructor's "" default.
        this.mHistoryVid = historyVid;
    }

    public long getSkipStart() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11440, (short) 18);
        if (redirector != null) {
            // The redirected value is unboxed from Long, so a redirector for this index must
            // return a non-null Long or the unboxing throws NullPointerException.
            return (Long) redirector.redirect((short) 18, this);
        }
        return mSkipStart;
    }

    public void setSkipStart(long skipStart) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11440, (short) 19);
        if (redirector != null) {
            redirector.redirect((short) 19, this, skipStart);
            return;
        }
        this.mSkipStart = skipStart;
    }

    public String getExpansion() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11440, (short) 20);
        if (redirector != null) {
            return (String) redirector.redirect((short) 20, this);
        }
        return mExpansion;
    }

    public void setExpansion(String expansion) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11440, (short) 21);
        if (redirector != null) {
            redirector.redirect((short) 21, this, expansion);
            return;
        }
        // Accepts null, so the constructor's empty default does not guarantee a non-null expansion
        // afterwards.
        this.mExpansion = expansion;
    }

    public boolean isShouldStoreHistory() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11440, (short) 22);
        if (redirector != null) {
            // Unboxed from Boolean, so a null redirect result would throw rather than read as
            // false.
            return (Boolean) redirector.redirect((short) 22, this);
        }
        return mShouldStoreHistory;
    }

    public void setShouldStoreHistory(boolean shouldStoreHistory) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11440, (short) 23);
        if (redirector != null) {
            redirector.redirect((short) 23, this, shouldStoreHistory);
            return;
        }
        this.mShouldStoreHistory = shouldStoreHistory;
    }

    public int getPayStatus() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11440, (short) 24);
        if (redirector != null) {
            // Same unboxing rule as the other primitive getters: the redirected value must be a
            // non-null Integer.
            return (Integer) redirector.redirect((short) 24, this);
        }
        return mPayStatus;
    }

    public void setPayStatus(int payStatus) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11440, (short) 25);
        if (redirector != null) {
            redirector.redirect((short) 25, this, payStatus);
            return;
        }
        this.mPayStatus = payStatus;
    }

    public int getDownloadCopyright() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11440, (short) 26);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 26, this);
        }
        return this.mDownloadCopyright;
    }

    public void setDownloadCopyright(int downloadCopyright) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11440, (short) 27);
        if (redirector != null) {
            redirector.redirect((short) 27, this, downloadCopyright);
            return;
        }
        this.mDownloadCopyright = downloadCopyright;
    }

    public int getVideoFlag() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11440, (short) 28);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 28, this);
        }
        return this.mVideoFlag;
    }

    public void setVideoFlag(int videoFlag) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11440, (short) 29);
        if (redirector != null) {
            redirector.redirect((short) 29, this, videoFlag);
            return;
        }
        this.mVideoFlag = videoFlag;
    }

    public int getFullScreenStatus() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11440, (short) 30);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 30, this);
        }
        return this.isFullScreen;
    }

    public void setFullScreenStatus(int isFullScreen) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11440, (short) 31);
        if (redirector != null) {
            redirector.redirect((short) 31, this, isFullScreen);
            return;
        }
        // The parameter shadows the field, which is why the assignment needs this.
        this.isFullScreen = isFullScreen;
    }

    public String getServerFrom() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11440, (short) 32);
        if (redirector != null) {
            return (String) redirector.redirect((short) 32, this);
        }
        return this.mServerFrom;
    }

    public void setServerFrom(String serverFrom) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11440, (short) 33);
        if (redirector != null) {
            redirector.redirect((short) 33, this, serverFrom);
            return;
        }
        // Stored as given, with no null or empty check.
        this.mServerFrom = serverFrom;
    }

    public ForwardItem getForwardItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11440, (short) 34);
        if (redirector != null) {
            return (ForwardItem) redirector.redirect((short) 34, this);
        }
        return this.forwardItem;
    }

    public void setForwardItem(ForwardItem forwardItem) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11440, (short) 35);
        if (redirector != null) {
            redirector.redirect((short) 35, this, forwardItem);
            return;
        }
        this.forwardItem = forwardItem;
    }

    /**
     * Turns the int flag into a boolean: 1 gives true, while 0, ONLINE (2) or any other value
     * gives false.
     */
    public boolean isOffline() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11440, (short) 36);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 36, this);
        }
        return this.isOffline == 1;
    }

    /**
     * Stores the raw int with no range check, so values other than OFFLINE and ONLINE are kept and
     * read back as not offline.
     */
    public void setIsOffline(int flag) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11440, (short) 37);
        if (redirector != null) {
            redirector.redirect((short) 37, this, flag);
            return;
        }
        this.isOffline = flag;
    }

    public String getXml() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11440, (short) 38);
        if (redirector != null) {
            return (String) redirector.redirect((short) 38, this);
        }
        return this.mXml;
    }

    public void setXml(String xml) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11440, (short) 39);
        if (redirector != null) {
            redirector.redirect((short) 39, this, xml);
            return;
        }
        this.mXml = xml;
    }

    public int getPlayerStatus() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11440, (short) 40);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 40, this);
        }
        return this.playerStatus;
    }

    public void setPlayerStatus(int playerStatus) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11440, (short) 41);
        if (redirector != null) {
            redirector.redirect((short) 41, this, playerStatus);
            return;
        }
        this.playerStatus = playerStatus;
    }

    public String getTitle() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11440, (short) 42);
        if (redirector != null) {
            return (String) redirector.redirect((short) 42, this);
        }
        return this.mTitle;
    }

    public void setTitle(String title) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11440, (short) 43);
        if (redirector != null) {
            redirector.redirect((short) 43, this, title);
            return;
        }
        this.mTitle = title;
    }

    public DefinitionBean getOfflineDefinitionBean() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11440, (short) 44);
        if (redirector != null) {
            return (DefinitionBean) redirector.redirect((short) 44, this);
        }
        return this.mOfflineDefinitionBean;
    }

    public CoverBean getCoverBean() {
        // Getter and setter for the cover use indices 48 and 49, after the 44 to 47 block used by
        // the definition bean and encrypt accessors.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11440, (short) 48);
        if (redirector != null) {
            return (CoverBean) redirector.redirect((short) 48, this);
        }
        return this.mCoverBean;
    }

    public void setCoverBean(CoverBean coverBean) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11440, (short) 49);
        if (redirector != null) {
            redirector.redirect((short) 49, this, coverBean);
            return;
        }
        this.mCoverBean = coverBean;
    }

    public String getQuickVid() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11440, (short) 2);
        if (redirector != null) {
            return (String) redirector.redirect((short) 2, this);
        }
        return quickVid;
    }

    public void setQuickVid(String quickVid) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11440, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, quickVid);
            return;
        }
        // Accepts null, unlike setVid, which ignores it.
        this.quickVid = quickVid;
    }

    public long getWatchRecordStart() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11440, (short) 4);
        if (redirector != null) {
            return (Long) redirector.redirect((short) 4, this);
        }
        return this.mWatchRecordStart;
    }

    public void setWatchRecordStart(long watchRecordStart) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11440, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, watchRecordStart);
            return;
        }
        this.mWatchRecordStart = watchRecordStart;
    }

    public ShareItem getShareItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11440, (short) 6);
        if (redirector != null) {
            return (ShareItem) redirector.redirect((short) 6, this);
        }
        return this.mShareItem;
    }

    public void setShareItem(ShareItem shareItem) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11440, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, shareItem);
            return;
        }
        this.mShareItem = shareItem;
    }

    public String getVid() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11440, (short) 8);
        if (redirector != null) {
            return (String) redirector.redirect((short) 8, this);
        }
        return this.mVid;
    }

    public void setVid(String vid) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11440, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, vid);
            return;
        }
        // Null is ignored so the id stays non-null, but an empty string still replaces a previous
        // vid.
        if (vid != null) {
            this.mVid = vid;
        }
    }

    @Override
    public String toString() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11440, (short) 50);
        if (redirector != null) {
            return (String) redirector.redirect((short) 50, this);
        }
        return "[VideoBean : vid=" + this.mVid + ", playKey=" + this.mPlayKey + ", cid=" + this.mCid + ", lid=" + this.mLid + ", isFullScreen=" + this.isFullScreen + ", payType=" + this.mPayStatus + ", downloadCopyright=" + this.mDownloadCopyright + "]";
    }

    public VideoBean() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11440, (short) 1);
        // When a redirector handles construction, none of the defaults below are assigned, so
        // every String field stays null and mShouldStoreHistory stays false.
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // Empty strings rather than null, so the getters for these ids return non-null values on a
        // fresh bean.
        this.mVid = "";
        this.mCid = "";
        this.mLid = "";
        this.mPlayKey = "";
        this.mHistoryVid = "";
        this.mExpansion = "";
        // History storing is on unless a caller turns it off with setShouldStoreHistory(false).
        this.mShouldStoreHistory = true;
        this.mVideoFlag = 0;
        this.quickVid = "";
    }

    public int getEncrypt() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11440, (short) 47);
        if (redirector != null) {
            // The redirected value is unboxed from Integer, so it must not be null.
            return (Integer) redirector.redirect((short) 47, this);
        }
        return this.encrypt;
    }

    public void setEncrypt(int encrypt) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11440, (short) 46);
        if (redirector != null) {
            redirector.redirect((short) 46, this, encrypt);
            return;
        }
        this.encrypt = encrypt;
    }

    /**
     * Stores the reference as given, with no null check and no copy.
     */
    public void setOfflineDefinitionBean(DefinitionBean offlineDefinitionBean) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11440, (short) 45);
        if (redirector != null) {
            redirector.redirect((short) 45, this, offlineDefinitionBean);
            return;
        }
        this.mOfflineDefinitionBean = offlineDefinitionBean;
    }
}
