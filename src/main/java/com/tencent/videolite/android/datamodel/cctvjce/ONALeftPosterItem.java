/*
 * Wraps a poster together with a list of decor elements shown to its left, and serializes both
 * with JCE tags 0 and 1. The poster at tag 0 is required on read and always written. The decor
 * list at tag 1 is optional and skipped when null. Calls are first offered to a
 * PatchRedirectCenter redirector under class id 12275.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class ONALeftPosterItem extends JceStruct {

    public static PosterInfo cache_poster;
    /**
     * Holds a single Decor so JceInputStream knows the element type when decoding tag 1.
     */
    public static ArrayList<Decor> cache_leftDecorList;

    /**
     * 原来的海报 item
     */
    public PosterInfo poster;

    /**
     * 左边元素，可以展示文字，图片
     */
    public ArrayList<Decor> leftDecorList;

    public ONALeftPosterItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12275, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // poster starts null, while writeTo passes it to tag 0 with no null check.
        this.poster = null;
        this.leftDecorList = null;
    }

    public ONALeftPosterItem(PosterInfo poster, ArrayList<Decor> leftDecorList) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12275, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, poster, leftDecorList);
            return;
        }
        this.poster = poster;
        this.leftDecorList = leftDecorList;
    }

    @Override
    public void readFrom(JceInputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12275, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, _os);
            return;
        }
        // A stream without tag 0 makes the read fail because the tag is required; a missing tag 1
        // is accepted.
        this.poster = (PosterInfo) _os.read(cache_poster, 0, true);
        this.leftDecorList = (ArrayList<Decor>) _os.read(cache_leftDecorList, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12275, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, _os);
            return;
        }
        _os.write((JceStruct) this.poster, 0);
        // A null list is left out entirely, while an empty list is still written under tag 1.
        if (this.leftDecorList != null) {
            _os.write(this.leftDecorList, 1);
        }
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12275, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_poster = new PosterInfo();
            cache_leftDecorList = new ArrayList<Decor>();
            Decor decor = new Decor();
            cache_leftDecorList.add(decor);
        }
    }
}
