/*
 * Represents a filter option as a JCE struct over tags 0 to 5: separate unselected and selected
 * icon URLs, a title, a filter id, an optional impression and an optional filter-id list. readFrom
 * requires tags 0 to 3 and writeTo always writes them; tags 4 and 5 are optional and dropped when
 * null. The static block builds the impression prototype and a one-element string-list prototype
 * for readFrom to decode against. Each member passes control to a patch redirector when one exists
 * instead of running its own body.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class ONAMatchFilterTopPicItem extends JceStruct {

    public static Impression cache_impression;
    public static ArrayList<String> cache_filterIds;

    public String unselectedIconUrl;
    public String selectedIconUrl;
    public String title;
    public String filterId;
    public Impression impression;
    public ArrayList<String> filterIds;

    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12284, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }

        // isRequire is true, so decoding fails when tag 0 is missing, and likewise for the next
        // three strings.
        this.unselectedIconUrl = jceInputStream.readString(0, true);

        this.selectedIconUrl = jceInputStream.readString(1, true);

        this.title = jceInputStream.readString(2, true);

        this.filterId = jceInputStream.readString(3, true);

        // From tag 4 on, reads are optional, so a stream carrying only tags 0 to 3 still decodes.
        this.impression = (Impression) jceInputStream.read(cache_impression, 4, false);

        this.filterIds = (ArrayList<String>) jceInputStream.read(cache_filterIds, 5, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12284, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }

        // Same order and tags as readFrom; swapping the selected and unselected tags here, for
        // example, would swap the two icons for any reader.
        jceOutputStream.write(this.unselectedIconUrl, 0);

        jceOutputStream.write(this.selectedIconUrl, 1);

        jceOutputStream.write(this.title, 2);

        jceOutputStream.write(this.filterId, 3);

        if (null != this.impression) {
            jceOutputStream.write(this.impression, 4);
        }

        // Skipped when null; a non-null empty list is still written under tag 5.
        if (null != this.filterIds) {
            jceOutputStream.write(this.filterIds, 5);
        }
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12284, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_impression = new Impression();

            // The single "" element only marks String as the element type for readFrom.
            cache_filterIds = new ArrayList<String>();
            String _tmp_cache_filterIds_element = "";
            cache_filterIds.add(_tmp_cache_filterIds_element);
        }
    }

    public ONAMatchFilterTopPicItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12284, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // The required strings default to "" so writeTo has a value for each of tags 0 to 3; a
        // fresh item writes four empty strings and nothing else.
        this.unselectedIconUrl = "";
        this.selectedIconUrl = "";
        this.title = "";
        this.filterId = "";
        this.impression = null;
        this.filterIds = null;
    }

    public ONAMatchFilterTopPicItem(String unselectedIconUrl, String selectedIconUrl, String title,
                                    String filterId, Impression impression, ArrayList<String> filterIds) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12284, (short) 2);
        if (redirector != null) {
            // All six arguments go to the redirector, which then replaces the field assignments
            // below.
            redirector.redirect((short) 2, this, unselectedIconUrl, selectedIconUrl, title, filterId, impression,
                    filterIds);
            return;
        }
        this.unselectedIconUrl = unselectedIconUrl;
        this.selectedIconUrl = selectedIconUrl;
        this.title = title;
        this.filterId = filterId;
        this.impression = impression;
        this.filterIds = filterIds;
    }
}
