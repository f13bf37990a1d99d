/*
 * Holds the content for one share action: text fields, link, image and picture list, QR code,
 * content type, a ShareItem and a wxId. Every getter and setter first asks PatchRedirectCenter for
 * a redirector under id 9593 with its own index. When one is returned, the call is handed to it
 * and the field is neither read nor written. The fields are also public, so direct field access
 * bypasses that check entirely. Pictures can be replaced as a whole with setPictures or appended
 * one URL at a time with addPicture.
 */
package app.share.model;

import android.text.TextUtils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.share.ShareContent;
import com.tencent.videolite.android.datamodel.cctvjce.ShareItem;
import com.tencent.videolite.android.share.api.bean.SimpleSharePic;

import java.util.ArrayList;

public class ShareParams {

    /**
     * Writes made directly to these public fields are seen through the getters only when no
     * redirector is active, since a redirected getter never reads the field.
     */
    public String title;
    public String subtitle;
    public String desc;
    public String link;
    public String imageUrl;
    /**
     * Stays null until setPictures or the first non-empty addPicture call, so callers of
     * getPictures must handle null.
     */
    public ArrayList<SimpleSharePic> pictures;
    public String qrCode;
    public ShareContent.ShareContentType contentType;
    public ShareItem shareItem;
    public String wxId;

    /**
     * Each getter follows this pattern with its own index: a non-null redirector's result is cast
     * to the field's type and returned in place of the field.
     */
    public String getImageUrl() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9593, (short) 10);
        if (redirector != null) {
            return (String) redirector.redirect((short) 10, this);
        }
        return imageUrl;
    }

    public String getDesc() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9593, (short) 8);
        if (redirector != null) {
            return (String) redirector.redirect((short) 8, this);
        }
        return desc;
    }

    /**
     * Returns the stored list reference itself, so changes the caller makes to it show up in this
     * object.
     */
    public ArrayList<SimpleSharePic> getPictures() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9593, (short) 14);
        if (redirector != null) {
            return (ArrayList<SimpleSharePic>) redirector.redirect((short) 14, this);
        }
        return pictures;
    }

    public ShareItem getShareItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9593, (short) 17);
        if (redirector != null) {
            return (ShareItem) redirector.redirect((short) 17, this);
        }
        return shareItem;
    }

    public String getQrCode() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9593, (short) 12);
        if (redirector != null) {
            return (String) redirector.redirect((short) 12, this);
        }
        return qrCode;
    }

    public String getLink() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9593, (short) 6);
        if (redirector != null) {
            return (String) redirector.redirect((short) 6, this);
        }
        return link;
    }

    public String getSubtitle() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9593, (short) 4);
        if (redirector != null) {
            return (String) redirector.redirect((short) 4, this);
        }
        return subtitle;
    }

    public String getTitle() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9593, (short) 2);
        if (redirector != null) {
            return (String) redirector.redirect((short) 2, this);
        }
        return title;
    }

    /**
     * Returns null until setContentType is called, because the constructor sets no default.
     */
    public ShareContent.ShareContentType getContentType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9593, (short) 19);
        if (redirector != null) {
            return (ShareContent.ShareContentType) redirector.redirect((short) 19, this);
        }
        return contentType;
    }

    public String getWxId(){
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9593, (short) 21);
        if (redirector != null) {
            return (String) redirector.redirect((short) 21, this);
        }
        return wxId;
    }

    /**
     * Each setter returns right after handing the call to a redirector, so in that case the field
     * keeps its old value.
     */
    public void setImageUrl(String imageUrl) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9593, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this, imageUrl);
            return;
        }
        this.imageUrl = imageUrl;
    }

    public void setDesc(String desc) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9593, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, desc);
            return;
        }
        this.desc = desc;
    }

    /**
     * Appends one picture built from picUrl, using the same string for both SimpleSharePic
     * arguments.
     */
    public void addPicture(String picUrl) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9593, (short) 16);
        if (redirector != null) {
            redirector.redirect((short) 16, this, picUrl);
            return;
        }
        // TextUtils.isEmpty is true for both null and "", so such URLs are dropped before any list
        // is created.
        if (TextUtils.isEmpty(picUrl)) {
            return;
        }
        // The list is created lazily, only once a real URL arrives, so addPicture("") on a fresh
        // object leaves pictures null.
        if (this.pictures == null) {
            this.pictures = new ArrayList<>();
        }
        SimpleSharePic simpleSharePic = new SimpleSharePic(picUrl, picUrl);
        // There is no duplicate check: calling addPicture("u") twice yields a list of size 2
        // holding two entries for the same URL.
        this.pictures.add(simpleSharePic);
    }

    public void setPictures(ArrayList<SimpleSharePic> pictures) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9593, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, this, pictures);
            return;
        }
        // Stores the caller's list reference as given. A later addPicture appends into that same
        // list, and passing null lets the next addPicture start a new one.
        this.pictures = pictures;
    }

    public void setShareItem(ShareItem shareItem) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9593, (short) 18);
        if (redirector != null) {
            redirector.redirect((short) 18, this, shareItem);
            return;
        }
        this.shareItem = shareItem;
    }

    public void setQrCode(String qrCode) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9593, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this, qrCode);
            return;
        }
        this.qrCode = qrCode;
    }

    public void setLink(String link) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9593, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, link);
            return;
        }
        this.link = link;
    }

    public void setSubtitle(String subtitle) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9593, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, subtitle);
            return;
        }
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9593, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, title);
            return;
        }
        this.title = title;
    }

    public void setContentType(ShareContent.ShareContentType contentType) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9593, (short) 20);
        if (redirector != null) {
            redirector.redirect((short) 20, this, contentType);
            return;
        }
        this.contentType = contentType;
    }

    public void setWxId(String wxId){
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9593, (short) 22);
        if (redirector != null) {
            redirector.redirect((short) 22, this, wxId);
            return;
        }
        this.wxId =wxId;
    }

    /**
     * The redirector, if any, runs after the fields take their defaults; with none, every field
     * starts null.
     */
    public ShareParams() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9593, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
