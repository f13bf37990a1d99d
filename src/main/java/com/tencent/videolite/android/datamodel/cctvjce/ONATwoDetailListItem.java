/*
 * Carries a required DecorPoster and three optional structs, a TextInfo, an Action and an
 * Impression, at JCE tags 0 to 3. writeTo and readFrom walk the fields in the same ascending tag
 * order, and the required flags on read mirror the null checks on write. The static cache objects
 * act as type templates that readFrom hands to the JCE reader. Every member first checks
 * PatchRedirectCenter under id 12386 with its own index, and a non-null redirector replaces the
 * normal body.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ONATwoDetailListItem extends JceStruct {

    /**
     * Static templates shared by every instance. They are built only when no redirector is found
     * for index 5, and are left null otherwise.
     */
    public static Action cache_action;
    public static DecorPoster cache_poster;
    public static TextInfo cache_desc;
    public static Impression cache_impression;
    public DecorPoster poster = null;
    public TextInfo desc = null;
    public Action action = null;
    public Impression impression = null;

    public ONATwoDetailListItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12386, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public ONATwoDetailListItem(DecorPoster poster, TextInfo desc, Action action, Impression impression) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12386, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, poster, desc, action, impression);
            return;
        }
        this.poster = poster;
        this.desc = desc;
        this.action = action;
        this.impression = impression;
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12386, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_poster = new DecorPoster();
            cache_desc = new TextInfo();
            cache_action = new Action();
            cache_impression = new Impression();
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12386, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // Only poster is written unconditionally. The other three fields are dropped when null.
        // For example, with desc and impression set and action null, tags 0, 1 and 3 are emitted,
        // and a later readFrom leaves action null.
        jceOutputStream.write(this.poster, 0);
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
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12386, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Reads follow tags 0 to 3 in the order writeTo uses. Only tag 0 is required, so a stream
        // missing poster fails to decode.
        this.poster = (DecorPoster) jceInputStream.read(cache_poster, 0, true);
        this.desc = (TextInfo) jceInputStream.read(cache_desc, 1, false);
        this.action = (Action) jceInputStream.read(cache_action, 2, false);
        this.impression = (Impression) jceInputStream.read(cache_impression, 3, false);
    }
}
