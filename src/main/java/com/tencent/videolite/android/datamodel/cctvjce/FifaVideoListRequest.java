/*
 * Carries a tabbed video-list request as JCE tags: pID at tag 0, an optional Paging at tag 1 and
 * tabKey at tag 2. All three are optional on read and are written only when non-null. readFrom
 * decodes Paging through the shared cache_paging template built in the static block. Like every
 * method here, each call first defers to a PatchRedirectCenter redirector when one exists.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class FifaVideoListRequest extends JceStruct {

    /**
     * This is the template Paging passed to readFrom for tag 1; it is set only in the static
     * block.
     */
    public static Paging cache_paging;

    public String pID;
    public Paging paging;
    public String tabKey;

    /**
     * The strings start empty rather than null, so writeTo on a fresh request emits tags 0 and 2,
     * while paging stays null and tag 1 is left out.
     */
    public FifaVideoListRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11967, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.pID = "";
        this.paging = null;
        this.tabKey = "";
    }

    public FifaVideoListRequest(String pID, Paging paging, String tabKey) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11967, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, pID, paging, tabKey);
            return;
        }
        // Defaults are applied first and then replaced, so a null pID or tabKey argument stays
        // null and its tag is skipped on write.
        this.pID = "";
        this.paging = null;
        this.tabKey = "";
        this.pID = pID;
        this.paging = paging;
        this.tabKey = tabKey;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11967, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, _is);
            return;
        }
        // Every tag is optional, so an input without these tags gives a request whose three fields
        // are null.
        this.pID = _is.readString(0, false);
        this.paging = (Paging) _is.read(cache_paging, 1, false);
        this.tabKey = _is.readString(2, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11967, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, _os);
            return;
        }
        // Write order and tag numbers mirror readFrom; changing a tag on one side only would
        // decode that field as missing.
        String pID = this.pID;
        if (pID != null) {
            _os.write(pID, 0);
        }
        Paging paging = this.paging;
        if (paging != null) {
            _os.write(paging, 1);
        }
        String tabKey = this.tabKey;
        if (tabKey != null) {
            _os.write(tabKey, 2);
        }
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11967, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_paging = new Paging();
        }
    }
}
