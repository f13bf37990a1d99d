/*
 * Wraps a single ONATVBigVideoItem as a JCE struct under tag 0, which is required on read.
 * readFrom and writeTo mirror each other on that one tag. Every constructor and method first asks
 * PatchRedirectCenter for a redirector, and when one is returned it passes the call to that
 * redirector and skips its own body.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ONATVPendingBigVideoItem extends JceStruct {

    /**
     * Static template passed to each read so the stream knows that tag 0 holds an
     * ONATVBigVideoItem; every instance shares it.
     */
    public static ONATVBigVideoItem cache_tvBigVideoItem;
    public ONATVBigVideoItem tvBigVideoItem;

    static {
        // Runs once at class load; if a redirector is returned it handles the setup and the
        // template is not created here.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12370, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_tvBigVideoItem = new ONATVBigVideoItem();
        }
    }

    public ONATVPendingBigVideoItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12370, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.tvBigVideoItem = null;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12370, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Tag 0 is required, so a stream without it fails to decode.
        this.tvBigVideoItem = (ONATVBigVideoItem) jceInputStream.read(cache_tvBigVideoItem, 0, true);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12370, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        jceOutputStream.write(this.tvBigVideoItem, 0);
    }

    /**
     * Stores the given item by reference after applying the same null default as the no-arg
     * constructor.
     */
    public ONATVPendingBigVideoItem(ONATVBigVideoItem tvBigVideoItem) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12370, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, tvBigVideoItem);
            return;
        }
        this.tvBigVideoItem = null;
        this.tvBigVideoItem = tvBigVideoItem;
    }
}
