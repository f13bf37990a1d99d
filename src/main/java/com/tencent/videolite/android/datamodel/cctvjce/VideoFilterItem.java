/*
 * Describes one filter dimension as a JCE struct: a key, a list of FilterOption choices and an
 * optional display name. writeTo and readFrom share tags 0 to 2; the key and option list are
 * required and the name is optional. The option list is decoded through a static one-element
 * template list built in the static initializer. As in the other structs here, any redirector
 * returned by PatchRedirectCenter takes over the call.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class VideoFilterItem extends JceStruct {

    /**
     * Decode template for tag 1; its single sample FilterOption tells the reader the element type.
     */
    public static ArrayList<FilterOption> cache_optionList;

    public String filterItemKey;
    public ArrayList<FilterOption> optionList;
    public String filterName;

    /**
     * optionList starts null, so it must be assigned before writeTo, which writes it without a
     * null check.
     */
    public VideoFilterItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12643, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }

        this.filterItemKey = "";
        this.optionList = null;
        this.filterName = "";

    }

    public VideoFilterItem(String filterItemKey, ArrayList<FilterOption> optionList, String filterName) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12643, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, filterItemKey, optionList, filterName);
            return;
        }

        this.filterItemKey = "";
        this.optionList = null;
        this.filterName = "";

        this.filterItemKey = filterItemKey;
        this.optionList = optionList;
        this.filterName = filterName;

    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12643, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }

        // Tags 0 and 1 are written unconditionally, matching the required reads, so filterItemKey
        // and optionList must be non-null.
        jceOutputStream.write(this.filterItemKey, 0);

        jceOutputStream.write(this.optionList, 1);

        // filterName is optional and is left out of the output when null.
        if (null != this.filterName) {
            jceOutputStream.write(this.filterName, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12643, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }

        // Required reads for tags 0 and 1; a stream missing either fails to decode.
        this.filterItemKey = jceInputStream.readString(0, true);

        this.optionList = (ArrayList<FilterOption>) jceInputStream.read(cache_optionList, 1, true);

        this.filterName = jceInputStream.readString(2, false);
        
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12643, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            // Built once at class load unless a redirector handles initialization.
            cache_optionList = new ArrayList<>();
            FilterOption _tmp_optionList_0 = new FilterOption();
            cache_optionList.add(_tmp_optionList_0);
        }
    }
}
