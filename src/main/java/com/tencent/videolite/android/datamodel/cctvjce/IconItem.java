/*
 * Wraps a required PosterInfo with an int loopCount and a boolean isRound, serialized as Jce tags
 * 0, 1 and 2. readFrom builds the poster by handing the static cache_poster prototype to the
 * reader, and the static block creates that prototype. Each member first asks for a redirector
 * under 12055 and its own index and, if one is found, delegates to it.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class IconItem extends JceStruct {
    public static PosterInfo cache_poster;
    public boolean isRound;
    public int loopCount;
    public PosterInfo poster;

    public IconItem() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12055, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
            return;
        }
        this.poster = null;
        this.loopCount = 0;
        this.isRound = false;
    }

    public IconItem(PosterInfo poster, int loopCount, boolean isRound) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12055, (short) 2);
        if (iPatchRedirector != null) {
            // This redirect passes its arguments as an explicit Object array, with loopCount and
            // isRound boxed.
            iPatchRedirector.redirect((short) 2, new Object[]{this, poster, Integer.valueOf(loopCount), Boolean.valueOf(isRound)});
            return;
        }
        this.poster = null;
        this.loopCount = 0;
        this.isRound = false;
        this.poster = poster;
        this.loopCount = loopCount;
        this.isRound = isRound;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12055, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // All three fields are written without null checks; poster at tag 0 is also required by
        // readFrom.
        jceOutputStream.write(this.poster, 0);
        jceOutputStream.write(this.loopCount, 1);
        jceOutputStream.write(this.isRound, 2);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12055, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Decoding fails if tag 0 is absent; loopCount and isRound keep their current values when
        // tag 1 or 2 is missing.
        this.poster = (PosterInfo) jceInputStream.read(cache_poster, 0, true);
        this.loopCount = jceInputStream.read(this.loopCount, 1, false);
        this.isRound = jceInputStream.read(this.isRound, 2, false);
    }

    static {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12055, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5);
        } else {
            cache_poster = new PosterInfo();
        }
    }
}
