/*
 * Describes a query made of option ids, a needOptions flag and a paging struct, as a JCE struct
 * under tags 0 to 2. Both constructors start needOptions at true, and because writeTo always
 * writes the boolean, that default reaches the stream unless it is changed. readFrom uses the
 * static cache_optionIDs and cache_page as prototypes for the list and the nested paging struct.
 * Each member first defers to a PatchRedirectCenter redirector when one exists.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class NewsListRequest extends JceStruct {
    /**
     * Seeded with one empty string so the list read knows its elements are strings.
     */
    public static ArrayList<String> cache_optionIDs;
    public static Paging            cache_page;
    public ArrayList<String> optionIDs;
    public boolean           needOptions;
    public Paging            page;

    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12184, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
        }
        else {
            this.optionIDs   = (ArrayList) jceInputStream.read(cache_optionIDs, 0, false);
            // needOptions passes its current value as the fallback, so a stream without tag 1
            // leaves it true on a freshly built object.
            this.needOptions = jceInputStream.read(this.needOptions, 1, false);
            this.page        = (Paging) jceInputStream.read(cache_page, 2, false);
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12184, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
        }
        else {
            // A null optionIDs list is omitted, but an empty list is non-null and is still
            // written.
            if (this.optionIDs != null) {
                jceOutputStream.write(this.optionIDs, 0);
            }
            jceOutputStream.write(this.needOptions, 1);
            if (this.page != null) {
                jceOutputStream.write(this.page, 2);
            }
        }
    }

    public NewsListRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12184, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
        else {
            this.optionIDs   = null;
            this.needOptions = true;
            this.page        = null;
        }
    }

    public NewsListRequest(ArrayList<String> optionIDs, boolean needOptions, Paging page) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12184, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, new Object[]{this, optionIDs, Boolean.valueOf(needOptions), page});
        }
        else {
            // needOptions is set to true and then replaced by the argument, so the result depends
            // only on what is passed.
            this.optionIDs   = null;
            this.needOptions = true;
            this.page        = null;
            this.optionIDs   = optionIDs;
            this.needOptions = needOptions;
            this.page        = page;
        }
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12184, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        }
        else {
            // Built only here and afterwards used solely as read prototypes.
            cache_optionIDs = new ArrayList<>();
            cache_optionIDs.add("");
            cache_page = new Paging();
        }
    }
}
