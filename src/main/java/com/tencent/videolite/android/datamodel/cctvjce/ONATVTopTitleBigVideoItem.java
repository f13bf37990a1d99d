/*
 * Wraps one required ONATVBigVideoItem at tag 0 as a JCE struct, with the same layout and
 * read/write logic as ONATVPendingBigVideoItem in this package. readFrom and writeTo both use only
 * tag 0. Each constructor and method gives way to a PatchRedirectCenter redirector when one is
 * returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

@SuppressWarnings("all")
public final class ONATVTopTitleBigVideoItem extends JceStruct {

    /**
     * Static template the stream uses to know that tag 0 holds an ONATVBigVideoItem; all instances
     * share it.
     */
    public static ONATVBigVideoItem cache_tvBigVideoItem;
    public ONATVBigVideoItem tvBigVideoItem;

    static {
        // Created once at class load unless a redirector handles the static setup.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12375, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_tvBigVideoItem = new ONATVBigVideoItem();
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12375, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Required read: a stream without tag 0 fails to decode.
        this.tvBigVideoItem = (ONATVBigVideoItem) jceInputStream.read(cache_tvBigVideoItem, 0, true);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12375, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // Written unconditionally as tag 0, the same tag readFrom expects, so changing the tag on
        // only one side breaks round trips.
        jceOutputStream.write(this.tvBigVideoItem, 0);
    }

    public ONATVTopTitleBigVideoItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12375, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.tvBigVideoItem = null;
    }

    /**
     * Stores the given item by reference after the null default.
     */
    public ONATVTopTitleBigVideoItem(ONATVBigVideoItem tvBigVideoItem) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12375, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, tvBigVideoItem);
            return;
        }
        this.tvBigVideoItem = null;
        this.tvBigVideoItem = tvBigVideoItem;
    }
}
