/*
 * Models a poster item as a JCE struct with three tags: a required DecorPoster at tag 0, an
 * optional bgColor string at tag 1 and an optional Impression at tag 2. readFrom and writeTo walk
 * the tags in the same order, and readFrom uses the static cache_ objects as decode templates.
 * Each method and constructor defers to a PatchRedirectCenter redirector when one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ONATVRightPosterItem extends JceStruct {

    /**
     * Shared static type templates passed to the stream when reading tags 0 and 2; the static
     * block below builds them once unless a redirector takes over.
     */
    public static DecorPoster cache_rightPosterItem;
    public static Impression cache_impression;
    public DecorPoster rightPosterItem;
    public String bgColor;
    public Impression impression;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12372, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_rightPosterItem = new DecorPoster();
            cache_impression = new Impression();
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12372, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Tag 0 is required, so a stream without it fails to decode; tags 1 and 2 may be absent.
        this.rightPosterItem = (DecorPoster) jceInputStream.read(cache_rightPosterItem, 0, true);
        this.bgColor = jceInputStream.readString(1, false);
        this.impression = (Impression) jceInputStream.read(cache_impression, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12372, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        jceOutputStream.write(this.rightPosterItem, 0);
        // Optional fields are written only when non-null, so a null bgColor or impression leaves
        // its tag out. An empty bgColor, which is the constructors' default, is still written as
        // tag 1.
        String bgColor = this.bgColor;
        if (bgColor != null) {
            jceOutputStream.write(bgColor, 1);
        }
        Impression impression = this.impression;
        if (impression != null) {
            jceOutputStream.write(impression, 2);
        }
    }

    public ONATVRightPosterItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12372, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.rightPosterItem = null;
        this.bgColor = "";
        this.impression = null;
    }

    /**
     * Starts from the no-arg defaults and then stores the arguments by reference, so a null
     * bgColor passed here replaces the empty default and tag 1 is later omitted.
     */
    public ONATVRightPosterItem(DecorPoster rightPosterItem, String bgColor, Impression impression) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12372, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, rightPosterItem, bgColor, impression);
            return;
        }
        this.rightPosterItem = null;
        this.bgColor = "";
        this.impression = null;
        this.rightPosterItem = rightPosterItem;
        this.bgColor = bgColor;
        this.impression = impression;
    }
}
