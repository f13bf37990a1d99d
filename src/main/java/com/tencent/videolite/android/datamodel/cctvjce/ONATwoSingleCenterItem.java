/*
 * Holds a picture string with an optional TextInfo, Action and Impression, serialized as JCE tags
 * 0 to 3. Every field is optional in both directions: writeTo skips nulls and readFrom marks all
 * four tags as not required. The static caches supply struct templates for readFrom. Each member
 * checks PatchRedirectCenter under id 12388 with its own index first, and a non-null redirector
 * handles the call instead.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ONATwoSingleCenterItem extends JceStruct {

    /**
     * Shared decoding templates for tags 1 to 3. No template is needed for pic because it is read
     * with readString.
     */
    public static Action cache_action;
    public static TextInfo cache_desc;
    public static Impression cache_impression;
    /**
     * pic is "" after a normal no-arg construction. The full constructor stores whatever it is
     * given, including null.
     */
    public String pic;
    public TextInfo desc = null;
    public Action action = null;
    public Impression impression = null;

    /**
     * When redirected, this constructor returns before the assignment below, so pic keeps its
     * default of null on that path.
     */
    public ONATwoSingleCenterItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12388, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.pic = "";
    }

    public ONATwoSingleCenterItem(String pic, TextInfo desc, Action action, Impression impression) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12388, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, pic, desc, action, impression);
            return;
        }
        this.pic = pic;
        this.desc = desc;
        this.action = action;
        this.impression = impression;
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12388, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_desc = new TextInfo();
            cache_action = new Action();
            cache_impression = new Impression();
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12388, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // Every field is null-checked before writing. A normally built no-arg item therefore
        // writes only tag 0, holding an empty string, and nothing for tags 1 to 3.
        if (this.pic != null) {
            jceOutputStream.write(this.pic, 0);
        }
        if (this.desc != null) {
            jceOutputStream.write(this.desc, 1);
        }
        if (this.action != null) {
            jceOutputStream.write(this.action, 2);
        }
        if (this.impression != null) {
            jceOutputStream.write(this.impression, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12388, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // All four tags are read as optional, so a stream that carries only some of the fields
        // still decodes.
        this.pic = jceInputStream.readString(0, false);
        this.desc = (TextInfo) jceInputStream.read(cache_desc, 1, false);
        this.action = (Action) jceInputStream.read(cache_action, 2, false);
        this.impression = (Impression) jceInputStream.read(cache_impression, 3, false);
    }
}
