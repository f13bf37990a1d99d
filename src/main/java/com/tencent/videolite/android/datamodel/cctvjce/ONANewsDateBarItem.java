/*
 * Pairs a news date bar item with a long stamp and moves both through the JCE tagged format as
 * optional tags 0 and 1. On write, the date item is emitted only when non-null, but the stamp is
 * always emitted. The static block, constructors and stream methods first consult
 * PatchRedirectCenter under id 12300 and their own index, and defer to a returned redirector.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ONANewsDateBarItem extends JceStruct {
    
    /**
     * Static prototype that readFrom passes for tag 0 to name the struct type. It is created once
     * and shared by all instances.
     */
    public static NewsDateBarItem cache_date;
    
    public NewsDateBarItem date;
    
    public long dateStamp;
    
    static {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(12300, (short)5);
        if (patchRedirector != null) {
            patchRedirector.redirect((short)5);
        } else {
            cache_date = new NewsDateBarItem();
        }
    }

    public ONANewsDateBarItem() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(12300, (short)1);
        if (patchRedirector != null) {
            patchRedirector.redirect((short)1, new Object[]{this});
            return;
        }
        this.date = null;
        this.dateStamp = 0L;
    }

    public ONANewsDateBarItem(NewsDateBarItem date, long dateStamp) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(12300, (short)2);
        if (patchRedirector != null) {
            patchRedirector.redirect((short)2, this, date, dateStamp);
            return;
        }
        this.date = null;
        this.dateStamp = 0L;
        this.date = date;
        this.dateStamp = dateStamp;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(12300, (short)4);
        if (patchRedirector != null) {
            patchRedirector.redirect((short)4, this, jceInputStream);
            return;
        }
        // Both tags are optional. For tag 1, the current dateStamp is passed as the value that
        // stays in place when the tag is absent.
        this.date = (NewsDateBarItem)jceInputStream.read(cache_date, 0, false);
        this.dateStamp = jceInputStream.read(this.dateStamp, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(12300, (short)3);
        if (patchRedirector != null) {
            patchRedirector.redirect((short)3, this, jceOutputStream);
            return;
        }
        // Only the date item is skipped when null. A default-constructed item therefore writes
        // just tag 1 with the value 0.
        if (this.date != null) {
            jceOutputStream.write(this.date, 0);
        }
        jceOutputStream.write(this.dateStamp, 1);
    }
}
