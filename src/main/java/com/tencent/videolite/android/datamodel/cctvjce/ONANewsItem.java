/*
 * Describes one news entry with a decor list, a poster, a top flag, a long date stamp and an item
 * id. It reads and writes these as optional JCE tags 0 to 4. ONANewsGroup uses an instance of this
 * class as the element prototype for its news list, so each entry in a group goes through readFrom
 * and writeTo here. The static block, constructors and stream methods first check
 * PatchRedirectCenter under id 12302 and their own index, and hand off to a returned redirector.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class ONANewsItem extends JceStruct {
    
    /**
     * One-element prototype list, built in the static block, whose Decor shows readFrom the
     * element type for tag 0.
     */
    public static ArrayList<Decor> cache_decors;
    
    /**
     * Prototype naming the struct type decoded for tag 1.
     */
    public static DecorPoster cache_poster;
    
    public ArrayList<Decor> decors;
    
    public DecorPoster poster;
    
    public boolean isTop;
    
    public long dateStamp;
    
    public String itemId;
    
    static {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(12302, (short)5);
        if (patchRedirector != null) {
            patchRedirector.redirect((short)5);
        } else {
            cache_decors = new ArrayList<>();
            Decor decor = new Decor();
            cache_decors.add(decor);
            cache_poster = new DecorPoster();
        }
    }

    public ONANewsItem() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(12302, (short)1);
        if (patchRedirector != null) {
            patchRedirector.redirect((short)1, new Object[]{this});
            return;
        }
        // isTop defaults to false, dateStamp to 0 and itemId to an empty string. writeTo always
        // emits the two primitives and emits itemId when it is non-null, so a default item writes
        // tags 2, 3 and 4.
        this.decors = null;
        this.poster = null;
        this.isTop = false;
        this.dateStamp = 0L;
        this.itemId = "";
    }

    public ONANewsItem(ArrayList<Decor> decors, DecorPoster poster, boolean isTop, long dateStamp, String itemId) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(12302, (short)2);
        if (patchRedirector != null) {
            patchRedirector.redirect((short)2, this, decors, poster, isTop, dateStamp, itemId);
            return;
        }
        this.decors = null;
        this.poster = null;
        this.isTop = false;
        this.dateStamp = 0L;
        this.itemId = "";
        // Arguments are stored as given, including a null itemId, which writeTo would then leave
        // out.
        this.decors = decors;
        this.poster = poster;
        this.isTop = isTop;
        this.dateStamp = dateStamp;
        this.itemId = itemId;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(12302, (short)4);
        if (patchRedirector != null) {
            patchRedirector.redirect((short)4, this, jceInputStream);
            return;
        }
        // Every tag is optional. isTop and dateStamp pass their current values as the fallback
        // kept when their tags are absent.
        this.decors = (ArrayList)jceInputStream.read(cache_decors, 0, false);
        this.poster = (DecorPoster)jceInputStream.read(cache_poster, 1, false);
        this.isTop = jceInputStream.read(this.isTop, 2, false);
        this.dateStamp = jceInputStream.read(this.dateStamp, 3, false);
        this.itemId = jceInputStream.readString(4, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(12302, (short)3);
        if (patchRedirector != null) {
            patchRedirector.redirect((short)3, this, jceOutputStream);
            return;
        }
        // The decor list and poster are written only when non-null. The boolean and long that
        // follow are always written.
        if (this.decors != null) {
            jceOutputStream.write(this.decors, 0);
        }
        if (this.poster != null) {
            jceOutputStream.write(this.poster, 1);
        }
        jceOutputStream.write(this.isTop, 2);
        jceOutputStream.write(this.dateStamp, 3);
        if (this.itemId != null) {
            jceOutputStream.write(this.itemId, 4);
        }
    }
}
