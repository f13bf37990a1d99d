/*
 * Bundles a cid string, a DecorPoster, a date string, a long num and three more strings (lid,
 * parentId, navigationKey), coded as JCE tags 0 to 6. Tags 0 and 1 are required on read and are
 * written without null checks. Tags 2 to 6 are optional, and null strings among them are left out
 * on write. The static cache gives the stream the struct type for the poster.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class CoverData extends JceStruct {
    public static DecorPoster cache_poster;

    public String cid;

    public DecorPoster poster;

    public String date;

    public long num;

    public String lid;

    public String parentId;

    public String navigationKey;

    static {
        // A hotfix patch may take over any member through its redirector.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11920, (short) 5);
        // When a redirector exists, cache_poster is not created here, so the template for tag 1
        // stays null unless the patch sets it.
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_poster = new DecorPoster();
        }
    }

    public CoverData() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11920, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // poster is the only field that starts as null. The strings start as empty text and num
        // starts at 0.
        this.cid = "";
        this.poster = null;
        this.date = "";
        this.num = 0L;
        this.lid = "";
        this.parentId = "";
        this.navigationKey = "";
    }

    public CoverData(String cid, DecorPoster poster, String date, long num, String lid, String parentId, String navigationKey) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11920, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, cid, poster, date, Long.valueOf(num), lid, parentId, navigationKey);
            return;
        }
        // Defaults are set and then replaced by the arguments, so every field ends up exactly as
        // passed, null included.
        this.cid = "";
        this.poster = null;
        this.date = "";
        this.num = 0L;
        this.lid = "";
        this.parentId = "";
        this.navigationKey = "";
        this.cid = cid;
        this.poster = poster;
        this.date = date;
        this.num = num;
        this.lid = lid;
        this.parentId = parentId;
        this.navigationKey = navigationKey;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11920, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // cid and poster must be present in the stream, otherwise the read stops with an error.
        // Tags 2 to 6 are optional.
        this.cid = jceInputStream.readString(0, true);
        this.poster = (DecorPoster) jceInputStream.read(cache_poster, 1, true);
        this.date = jceInputStream.readString(2, false);
        // num is a long whose fallback is its current value, so on a fresh instance an absent tag
        // 3 leaves it at 0.
        this.num = jceInputStream.read(this.num, 3, false);
        this.lid = jceInputStream.readString(4, false);
        this.parentId = jceInputStream.readString(5, false);
        this.navigationKey = jceInputStream.readString(6, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11920, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // cid and poster are written as they are, to pair with their required reads. The four
        // optional strings are each checked for null and skipped when null, and num is always
        // written.
        jceOutputStream.write(this.cid, 0);
        jceOutputStream.write(this.poster, 1);
        String date = this.date;
        if (date != null) {
            jceOutputStream.write(date, 2);
        }
        jceOutputStream.write(this.num, 3);
        String lid = this.lid;
        if (lid != null) {
            jceOutputStream.write(lid, 4);
        }
        String parentId = this.parentId;
        if (parentId != null) {
            jceOutputStream.write(parentId, 5);
        }
        String navigationKey = this.navigationKey;
        if (navigationKey != null) {
            jceOutputStream.write(navigationKey, 6);
        }
    }
}
