/*
 * Wraps an optional list of FilterOption sort filters as a single-field JCE struct under tag 0.
 * Each method defers to a PatchRedirectCenter redirector when one is present. readFrom decodes the
 * list using a one-element template list. writeTo skips the tag when the list is null, so a
 * default-constructed instance writes no fields.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class SearchNavExtraInfo extends JceStruct {
    /**
     * Holds one FilterOption so the stream can tell the element type. The static block at the end
     * of the class fills it during class initialization, before any constructor runs.
     */
    public static ArrayList<FilterOption> cache_sortFilters;
    public ArrayList<FilterOption> sortFilters;

    public SearchNavExtraInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12483, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.sortFilters = null;
    }

    public SearchNavExtraInfo(ArrayList<FilterOption> sortFilters) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12483, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, sortFilters);
            return;
        }
        this.sortFilters = sortFilters;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12483, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Tag 0 is read as optional, so a stream without it still decodes.
        this.sortFilters = (ArrayList) jceInputStream.read(cache_sortFilters, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12483, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // An empty but non-null list is still passed to write; only null skips the tag.
        ArrayList<FilterOption> sortFilters = this.sortFilters;
        if (sortFilters != null) {
            jceOutputStream.write(sortFilters, 0);
        }
    }

    static {
        // Although this block comes after the methods, it still runs once at class initialization.
        // When a redirector is returned, the template stays null.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12483, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_sortFilters = new ArrayList<>();
            cache_sortFilters.add(new FilterOption());
        }
    }
}
