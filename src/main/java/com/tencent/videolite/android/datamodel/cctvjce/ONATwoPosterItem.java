/*
 * Holds a left and a right PosterInfo, each with an optional list of Decor, and maps them to JCE
 * tags 0 to 3. writeTo always emits both posters and emits each decor list only when it is
 * non-null. readFrom requires the posters and treats the lists as optional, using the static
 * caches as templates. Every method and constructor first asks PatchRedirectCenter for a
 * redirector under id 12387 with its own index, and returns early when one exists.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class ONATwoPosterItem extends JceStruct {

    public static PosterInfo cache_leftPoster;
    public static PosterInfo cache_rightPoster;
    /**
     * Each decor template list holds a single Decor, which tells the JCE reader the element type
     * to decode for tags 2 and 3.
     */
    public static ArrayList<Decor> cache_leftDecorList;
    public static ArrayList<Decor> cache_rightDecorList;
    public PosterInfo leftPoster = null;
    public PosterInfo rightPoster = null;
    public ArrayList<Decor> leftDecorList = null;
    public ArrayList<Decor> rightDecorList = null;

    public ONATwoPosterItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12387, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public ONATwoPosterItem(PosterInfo leftPoster, PosterInfo rightPoster, ArrayList<Decor> leftDecorList, ArrayList<Decor> rightDecorList) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12387, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, leftPoster, rightPoster, leftDecorList, rightDecorList);
            return;
        }
        this.leftPoster = leftPoster;
        this.rightPoster = rightPoster;
        this.leftDecorList = leftDecorList;
        this.rightDecorList = rightDecorList;
    }

    static {
        // The four templates are created here only when index 5 has no redirector. Otherwise all
        // four stay null.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12387, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_leftPoster = new PosterInfo();
            cache_rightPoster = new PosterInfo();
            cache_leftDecorList = new ArrayList<>();
            cache_leftDecorList.add(new Decor());
            cache_rightDecorList = new ArrayList<>();
            cache_rightDecorList.add(new Decor());
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12387, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // Both posters are written as tags 0 and 1 with no null check. For example, if
        // leftDecorList is null and rightDecorList holds two Decors, tags 0, 1 and 3 are emitted.
        // Reading that back gives a null leftDecorList and a rightDecorList with two entries.
        jceOutputStream.write(this.leftPoster, 0);
        jceOutputStream.write(this.rightPoster, 1);
        if (this.leftDecorList != null) {
            jceOutputStream.write(this.leftDecorList, 2);
        }
        if (this.rightDecorList != null) {
            jceOutputStream.write(this.rightDecorList, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12387, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Tags 0 and 1 are required and tags 2 and 3 are optional. The raw ArrayList casts are
        // unchecked, so the element type rests on the template lists.
        this.leftPoster = (PosterInfo) jceInputStream.read(cache_leftPoster, 0, true);
        this.rightPoster = (PosterInfo) jceInputStream.read(cache_rightPoster, 1, true);
        this.leftDecorList = (ArrayList) jceInputStream.read(cache_leftDecorList, 2, false);
        this.rightDecorList = (ArrayList) jceInputStream.read(cache_rightDecorList, 3, false);
    }
}
