/*
 * Holds the header data for a topic home page: ten fields that travel in the JCE stream format as
 * tags 0 to 9, in declaration order. writeTo and readFrom must keep the same tag numbers, because
 * only the tag ties a stream value back to its field. Each constructor and method first asks
 * PatchRedirectCenter for a redirector under class id 12595 and a per-member index. When one is
 * returned, the call goes to it and the local body is skipped. The static block fills the cache_
 * prototypes that readFrom hands to the stream for the two nested structs.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class TopicHomeInfoItem extends JceStruct {
    public String topicId;
    public String iconUrl;
    public String title;
    public String bgImg;
    public int followState;
    public ShareItem shareItem;
    public Impression impression;
    public int isForbidden;
    public int status;
    public String forbiddenToast;

    /**
     * Defaults are empty strings for text, 0 for ints and null for both nested structs, so a fresh
     * item writes tags 0 to 4, 7, 8 and 9 but not 5 or 6.
     */
    public TopicHomeInfoItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12595, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.topicId = "";
        this.iconUrl = "";
        this.title = "";
        this.bgImg = "";
        this.followState = 0;
        this.shareItem = null;
        this.impression = null;
        this.isForbidden = 0;
        this.status = 0;
        this.forbiddenToast = "";
    }

    public TopicHomeInfoItem(String topicId, String iconUrl, String title, String bgImg, int followState, ShareItem shareItem, Impression impression, int isForbidden, int status, String forbiddenToast) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12595, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, topicId, iconUrl, title, bgImg, Integer.valueOf(followState),
                    shareItem, impression, Integer.valueOf(isForbidden), Integer.valueOf(status), forbiddenToast);
            return;
        }
        this.topicId = "";
        this.iconUrl = "";
        this.title = "";
        this.bgImg = "";
        this.followState = 0;
        this.shareItem = null;
        this.impression = null;
        this.isForbidden = 0;
        this.status = 0;
        this.forbiddenToast = "";
        // The defaults above are overwritten here, so a null argument stays null and writeTo then
        // leaves out that optional tag.
        this.topicId = topicId;
        this.iconUrl = iconUrl;
        this.title = title;
        this.bgImg = bgImg;
        this.followState = followState;
        this.shareItem = shareItem;
        this.impression = impression;
        this.isForbidden = isForbidden;
        this.status = status;
        this.forbiddenToast = forbiddenToast;
    }

    /**
     * Static prototypes shared by every instance; readFrom uses them only to tell the stream which
     * struct type to decode at tags 5 and 6.
     */
    public static ShareItem cache_shareItem;

    public static Impression cache_impression;

    @Override
    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12595, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, _os);
            return;
        }
        // Tag 0 is written every time, and readFrom reads it as required, so any stream this class
        // parses must carry it.
        _os.write(this.topicId, 0);
        if (null != this.iconUrl) {
            _os.write(this.iconUrl, 1);
        }
        if (null != this.title) {
            _os.write(this.title, 2);
        }
        if (null != this.bgImg) {
            _os.write(this.bgImg, 3);
        }
        // The int tags 4, 7 and 8 are written every time, even when the value is 0.
        _os.write(this.followState, 4);
        if (null != this.shareItem) {
            _os.write(this.shareItem, 5);
        }
        if (null != this.impression) {
            _os.write(this.impression, 6);
        }
        _os.write(this.isForbidden, 7);
        _os.write(this.status, 8);
        if (null != this.forbiddenToast) {
            _os.write(this.forbiddenToast, 9);
        }
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12595, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_shareItem = new ShareItem();
            cache_impression = new Impression();
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12595, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, _is);
            return;
        }
        // Only tag 0 is read as required; every later tag is optional. For the int fields the
        // current value is passed in as the fallback for an absent tag, so an object that is read
        // into again keeps its old value there.
        this.topicId = _is.readString(0, true);
        this.iconUrl = _is.readString(1, false);
        this.title = _is.readString(2, false);
        this.bgImg = _is.readString(3, false);
        this.followState = _is.read(this.followState, 4, false);
        // The cached prototype tells the stream which struct type to decode, and the result is
        // cast back to that type.
        this.shareItem = (ShareItem) _is.read(cache_shareItem, 5, false);
        this.impression = (Impression) _is.read(cache_impression, 6, false);
        this.isForbidden = _is.read(this.isForbidden, 7, false);
        this.status = _is.read(this.status, 8, false);
        this.forbiddenToast = _is.readString(9, false);
    }
}
