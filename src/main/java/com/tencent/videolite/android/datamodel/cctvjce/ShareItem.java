/*
 * Holds seventeen share values plus a transient tag object and serializes them through JCE, using
 * tags 0 to 16 in declaration order in both writeTo and readFrom. Every tag is optional on read.
 * Strings are written only when non-null, and the booleans, ints and the long are always written.
 * The object kept by setTag and getTag lives only in memory and is not touched by either stream
 * method. Each constructor and stream method first checks PatchRedirectCenter under 12507 and
 * hands the call to a redirector when one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ShareItem extends JceStruct {

    public String shareUrl;

    public String shareTitle;

    public String shareSubtitle;

    public String shareImgUrl;

    public String shareSingleTitle;

    public String shareContent;

    public String shareContentTail;

    public String shareId;

    public String shareFrom;

    public boolean canShare;

    public int shareType;

    public String shareCopyContent;

    public long shareNum;

    public boolean isShow;

    public String shareNumId;

    public int hideOpenButtonFlag;

    public String scheme;

    /**
     * Report parameters the caller attaches for the share dialog to read back; not written to the stream.
     */
    private transient Object tag;

    /**
     * Replaces any earlier reference with the one given.
     */
    public void setTag(Object tag) {
        this.tag = tag;
    }

    /**
     * Returns null until setTag is called; readFrom leaves the current value in place.
     */
    public Object getTag() {
        return tag;
    }

    /**
     * Every string starts as "" and canShare starts as true, so a new item already reports that it
     * can be shared and, when written, emits all seventeen tags.
     */
    public ShareItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12507, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.shareUrl = "";
        this.shareTitle = "";
        this.shareSubtitle = "";
        this.shareImgUrl = "";
        this.shareSingleTitle = "";
        this.shareContent = "";
        this.shareContentTail = "";
        this.shareId = "";
        this.shareFrom = "";
        this.canShare = true;
        this.shareType = 0;
        this.shareCopyContent = "";
        this.shareNum = 0;
        this.isShow = false;
        this.shareNumId = "";
        this.hideOpenButtonFlag = 0;
        this.scheme = "";
    }

    /**
     * All fields are reset to the same defaults before the arguments overwrite them, so a null
     * string argument stays null and writeTo later leaves out its tag.
     */
    public ShareItem(String shareUrl, String shareTitle, String shareSubtitle, String shareImgUrl, String shareSingleTitle, String shareContent, String shareContentTail, String shareId, String shareFrom, boolean canShare, int shareType, String shareCopyContent, long shareNum, boolean isShow, String shareNumId, int hideOpenButtonFlag, String scheme) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12507, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, shareUrl, shareTitle, shareSubtitle, shareImgUrl, shareSingleTitle, shareContent, shareContentTail, shareId, shareFrom, Boolean.valueOf(canShare), Integer.valueOf(shareType), shareCopyContent, Long.valueOf(shareNum), Boolean.valueOf(isShow), shareNumId, Integer.valueOf(hideOpenButtonFlag), scheme);
            return;
        }
        this.shareUrl = "";
        this.shareTitle = "";
        this.shareSubtitle = "";
        this.shareImgUrl = "";
        this.shareSingleTitle = "";
        this.shareContent = "";
        this.shareContentTail = "";
        this.shareId = "";
        this.shareFrom = "";
        this.canShare = true;
        this.shareType = 0;
        this.shareCopyContent = "";
        this.shareNum = 0;
        this.isShow = false;
        this.shareNumId = "";
        this.hideOpenButtonFlag = 0;
        this.scheme = "";
        this.shareUrl = shareUrl;
        this.shareTitle = shareTitle;
        this.shareSubtitle = shareSubtitle;
        this.shareImgUrl = shareImgUrl;
        this.shareSingleTitle = shareSingleTitle;
        this.shareContent = shareContent;
        this.shareContentTail = shareContentTail;
        this.shareId = shareId;
        this.shareFrom = shareFrom;
        this.canShare = canShare;
        this.shareType = shareType;
        this.shareCopyContent = shareCopyContent;
        this.shareNum = shareNum;
        this.isShow = isShow;
        this.shareNumId = shareNumId;
        this.hideOpenButtonFlag = hideOpenButtonFlag;
        this.scheme = scheme;
    }

    /**
     * No tag is required here, so a stream carrying only some of the fields still decodes. The
     * remaining fields keep either null for strings or the value passed in as default for
     * primitives.
     */
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12507, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        this.shareUrl = jceInputStream.readString(0, false);
        this.shareTitle = jceInputStream.readString(1, false);
        this.shareSubtitle = jceInputStream.readString(2, false);
        this.shareImgUrl = jceInputStream.readString(3, false);
        this.shareSingleTitle = jceInputStream.readString(4, false);
        this.shareContent = jceInputStream.readString(5, false);
        this.shareContentTail = jceInputStream.readString(6, false);
        this.shareId = jceInputStream.readString(7, false);
        this.shareFrom = jceInputStream.readString(8, false);
        // The current canShare is the default, so on a fresh instance a stream without tag 9
        // leaves it true rather than false.
        this.canShare = jceInputStream.read(this.canShare, 9, false);
        this.shareType = jceInputStream.read(this.shareType, 10, false);
        this.shareCopyContent = jceInputStream.readString(11, false);
        // shareNum goes through the long overload under tag 12 in both methods, and the two sides
        // must keep using the same type.
        this.shareNum = jceInputStream.read(this.shareNum, 12, false);
        this.isShow = jceInputStream.read(this.isShow, 13, false);
        this.shareNumId = jceInputStream.readString(14, false);
        this.hideOpenButtonFlag = jceInputStream.read(this.hideOpenButtonFlag, 15, false);
        this.scheme = jceInputStream.readString(16, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12507, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // Each string is guarded by its own null check. For example, setting shareTitle to null
        // drops only tag 1, and tags 0 and 2 to 16 are still written.
        if (this.shareUrl != null) {
            jceOutputStream.write(this.shareUrl, 0);
        }
        if (this.shareTitle != null) {
            jceOutputStream.write(this.shareTitle, 1);
        }
        if (this.shareSubtitle != null) {
            jceOutputStream.write(this.shareSubtitle, 2);
        }
        if (this.shareImgUrl != null) {
            jceOutputStream.write(this.shareImgUrl, 3);
        }
        if (this.shareSingleTitle != null) {
            jceOutputStream.write(this.shareSingleTitle, 4);
        }
        if (this.shareContent != null) {
            jceOutputStream.write(this.shareContent, 5);
        }
        if (this.shareContentTail != null) {
            jceOutputStream.write(this.shareContentTail, 6);
        }
        if (this.shareId != null) {
            jceOutputStream.write(this.shareId, 7);
        }
        if (this.shareFrom != null) {
            jceOutputStream.write(this.shareFrom, 8);
        }
        // Tags 9, 10, 12, 13 and 15 hold primitives, which have no null state and are always
        // written.
        jceOutputStream.write(this.canShare, 9);
        jceOutputStream.write(this.shareType, 10);
        if (this.shareCopyContent != null) {
            jceOutputStream.write(this.shareCopyContent, 11);
        }
        jceOutputStream.write(this.shareNum, 12);
        jceOutputStream.write(this.isShow, 13);
        if (this.shareNumId != null) {
            jceOutputStream.write(this.shareNumId, 14);
        }
        jceOutputStream.write(this.hideOpenButtonFlag, 15);
        if (this.scheme != null) {
            jceOutputStream.write(this.scheme, 16);
        }
    }
}
