/*
 * Carries three strings and a nested Action, and serializes them as JCE tags 0 to 3. readFrom
 * treats every tag as optional and writeTo writes only non-null fields, so a field that is null
 * when written simply has no tag in the output. The shared static cache_actionUrl is only a
 * template that tells the stream to decode tag 3 as an Action. As with every method here, a
 * non-null redirector from PatchRedirectCenter takes over the call and the normal body is skipped.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class MoreLiveCarouselInfo extends JceStruct {
    public static Action cache_actionUrl;
    public String imgUrl;
    public String iconUrl;
    public String name;
    public Action actionUrl;

    public MoreLiveCarouselInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12152, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.imgUrl = "";
        this.iconUrl = "";
        this.name = "";
        this.actionUrl = null;
    }

    /**
     * Stores the given references directly, including null, replacing the empty-string and null
     * defaults set just before.
     */
    public MoreLiveCarouselInfo(String imgUrl, String iconUrl, String name, Action actionUrl) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12152, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, imgUrl, iconUrl, name, actionUrl);
            return;
        }
        this.imgUrl = "";
        this.iconUrl = "";
        this.name = "";
        this.actionUrl = null;
        this.imgUrl = imgUrl;
        this.iconUrl = iconUrl;
        this.name = name;
        this.actionUrl = actionUrl;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12152, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Every tag is optional, so a message carrying only some of the four fields still decodes
        // without failing.
        this.imgUrl = jceInputStream.readString(0, false);
        this.iconUrl = jceInputStream.readString(1, false);
        this.name = jceInputStream.readString(2, false);
        // cache_actionUrl only guides decoding of the nested struct; the result is cast back to
        // Action.
        this.actionUrl = (Action) jceInputStream.read(cache_actionUrl, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12152, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // Each field is null-checked, so a field set to null is left out of the output instead of
        // being written.
        if (this.imgUrl != null) {
            jceOutputStream.write(this.imgUrl, 0);
        }
        if (this.iconUrl != null) {
            jceOutputStream.write(this.iconUrl, 1);
        }
        if (this.name != null) {
            jceOutputStream.write(this.name, 2);
        }
        if (this.actionUrl != null) {
            jceOutputStream.write(this.actionUrl, 3);
        }
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12152, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            // Created once at class load unless a redirector handles the initializer, in which
            // case the template stays null.
            cache_actionUrl = new Action();
        }
    }
}
