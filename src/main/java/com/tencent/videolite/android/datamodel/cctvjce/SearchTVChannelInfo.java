/*
 * Describes one TV channel in search results as a JCE struct of seven tagged fields: an icon, a
 * selection flag, a list of program groups, impression data, two anchor indexes and a decoration
 * URL. icon at tag 0 and select at tag 1 are both read as required. These two and the two index
 * ints are always written, while the list, impression and URL are left out when null. Nested types
 * are decoded through the static cache_ prototypes. Each constructor, stream method and the static
 * block defers to a PatchRedirectCenter redirector when one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class SearchTVChannelInfo extends JceStruct {
    public static ArrayList<SearchTVProgramGroup> cache_programGroupList;
    public static Impression cache_impression;
    public String icon;
    public boolean select;
    public ArrayList<SearchTVProgramGroup> programGroupList;
    public Impression impression;
    /**
     * Both anchor indexes are plain ints with no range check in this class, and nothing here ties
     * them to the size of programGroupList.
     */
    public int anchorGroupIndex;
    public int anchorProgramIndex;
    public String channelDecorUrl;

    /**
     * Sets icon and URL to empty, select to false, both indexes to zero, and the list and
     * impression to null.
     */
    public SearchTVChannelInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12490, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.icon = "";
        this.select = false;
        this.programGroupList = null;
        this.impression = null;
        this.anchorGroupIndex = 0;
        this.anchorProgramIndex = 0;
        this.channelDecorUrl = "";
    }

    /**
     * Overwrites every default with its argument. The list and impression are stored by reference,
     * and null arguments stay null.
     */
    public SearchTVChannelInfo(String icon, boolean select, ArrayList<SearchTVProgramGroup> programGroupList, Impression impression, int anchorGroupIndex, int anchorProgramIndex, String channelDecorUrl) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12490, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, icon, Boolean.valueOf(select), programGroupList, impression,
                    Integer.valueOf(anchorGroupIndex), Integer.valueOf(anchorProgramIndex), channelDecorUrl);
            return;
        }
        this.icon = "";
        this.select = false;
        this.programGroupList = null;
        this.impression = null;
        this.anchorGroupIndex = 0;
        this.anchorProgramIndex = 0;
        this.channelDecorUrl = "";
        this.icon = icon;
        this.select = select;
        this.programGroupList = programGroupList;
        this.impression = impression;
        this.anchorGroupIndex = anchorGroupIndex;
        this.anchorProgramIndex = anchorProgramIndex;
        this.channelDecorUrl = channelDecorUrl;
    }

    /**
     * Unlike the search request classes, two tags are requested as required here: tag 0 and tag 1.
     * For the ints at tags 4 and 5, the current value is passed as the default.
     */
    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12490, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, stream);
            return;
        }
        this.icon = stream.readString(0, true);
        this.select = stream.read(this.select, 1, true);
        // The element type comes from the single SearchTVProgramGroup in cache_programGroupList.
        this.programGroupList = (ArrayList)stream.read(cache_programGroupList, 2, false);
        this.impression = (Impression)stream.read((JceStruct)cache_impression, 3, false);
        this.anchorGroupIndex = stream.read(this.anchorGroupIndex, 4, false);
        this.anchorProgramIndex = stream.read(this.anchorProgramIndex, 5, false);
        this.channelDecorUrl = stream.readString(6, false);
    }

    /**
     * Writes icon, select and both indexes unconditionally, and the other three only when
     * non-null. A default instance therefore produces tags 0, 1, 4, 5 and 6, because
     * channelDecorUrl starts empty rather than null.
     */
    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12490, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, stream);
            return;
        }
        stream.write(this.icon, 0);
        stream.write(this.select, 1);
        if (this.programGroupList != null) {
            stream.write(this.programGroupList, 2);
        }

        if (this.impression != null) {
            stream.write(this.impression, 3);
        }

        stream.write(this.anchorGroupIndex, 4);
        stream.write(this.anchorProgramIndex, 5);
        if (this.channelDecorUrl != null) {
            stream.write(this.channelDecorUrl, 6);
        }

    }

    static {
        // Builds the list prototype with one group, plus a bare Impression. Neither is assigned
        // when selector 5 is redirected.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12490, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_programGroupList = new ArrayList();
            SearchTVProgramGroup group = new SearchTVProgramGroup();
            cache_programGroupList.add(group);
            cache_impression = new Impression();
        }
    }
}
