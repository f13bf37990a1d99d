/*
 * Rectangle entry pairing a type string with a PosterInfo, both as required JCE tags. readFrom
 * fails when tag 0 or tag 1 is missing, and writeTo writes both without null checks. cache_poster
 * serves as the decoding template for tag 1, and each method defers to a patch redirector when one
 * is registered.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class MineRectangleItem extends JceStruct {
    
    public static PosterInfo cache_poster;
    
    public String type;
    public PosterInfo poster;
    
    public MineRectangleItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12142, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        type = "";
        // The no-arg constructor leaves poster null, so poster must be assigned before writeTo
        // because tag 1 is written without a check.
        poster = null;
    }
    
    public MineRectangleItem(
            String typeIn,
            PosterInfo posterIn
    ) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12142, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, typeIn, posterIn);
            return;
        }
        this.type = typeIn;
        this.poster = posterIn;
    }
    
    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12142, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            // Built once at class load and used only as the type template for the tag 1 read.
            cache_poster = new PosterInfo();
        }
    }
    
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12142, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        type = jceInputStream.readString(0, true);
        // Both reads are required, matching writeTo, which emits both tags every time its own body
        // runs.
        poster = (PosterInfo) jceInputStream.read(cache_poster, 1, true);
    }
    
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12142, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        jceOutputStream.write(type, 0);
        jceOutputStream.write(poster, 1);
    }
}
