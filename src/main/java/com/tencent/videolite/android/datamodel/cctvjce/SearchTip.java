/*
 * Pairs a search key with a text block and converts the pair to and from Jce tags 0 and 1, both
 * required on read and both written without a null check. Each constructor and conversion method
 * first asks PatchRedirectCenter for a redirector under class id 12494, indexes 1 to 5. When one
 * is returned, it gets the call and the normal body is skipped.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class SearchTip extends JceStruct {
    public String searchKey;
    public TextInfo tipInfo;

    public SearchTip() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12494, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.searchKey = "";
        this.tipInfo = null;
    }

    /**
     * Both arguments are stored as given, with no null check.
     */
    public SearchTip(String searchKey, TextInfo tipInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12494, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, searchKey, tipInfo);
            return;
        }
        this.searchKey = "";
        this.tipInfo = null;
        this.searchKey = searchKey;
        this.tipInfo = tipInfo;
    }

    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12494, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        this.searchKey = jceInputStream.readString(0, true);
        // The cached TextInfo only tells the stream which struct type to decode, and tipInfo takes
        // the value the read returns.
        this.tipInfo = (TextInfo) jceInputStream.read(cache_tipInfo, 1, true);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12494, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        jceOutputStream.write(this.searchKey, 0);
        jceOutputStream.write(this.tipInfo, 1);
    }

    public static TextInfo cache_tipInfo;

    // Template instance the Jce reader uses to know the field type.
    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12494, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_tipInfo = new TextInfo();
        }
    }
}
