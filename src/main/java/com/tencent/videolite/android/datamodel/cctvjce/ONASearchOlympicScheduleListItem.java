/*
 * Groups a title, a list of match entries and an optional impression, and converts them to and
 * from JCE tags 0, 1 and 2. matchTitle and matchItems are required on read and are always written.
 * impression is read as optional and written only when set. Every member first checks
 * PatchRedirectCenter under id 12338 and returns early if a redirector takes the call.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

@Deprecated
public final class ONASearchOlympicScheduleListItem extends JceStruct {

    public static SearchMatchTitle cache_matchTitle;
    /**
     * Holds one default ONASearchOlympicMatchItem as the element template for the list read.
     * Building it also runs that class's static initializer.
     */
    public static ArrayList<ONASearchOlympicMatchItem> cache_matchItems;
    public static Impression cache_impression;

    public SearchMatchTitle matchTitle;

    public ArrayList<ONASearchOlympicMatchItem> matchItems;

    public Impression impression;

    public ONASearchOlympicScheduleListItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12338, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }

        this.matchTitle = null;
        this.matchItems = null;
        this.impression = null;
    }

    /**
     * Clears the fields and then stores the three arguments as given.
     */
    public ONASearchOlympicScheduleListItem(SearchMatchTitle matchTitle, ArrayList<ONASearchOlympicMatchItem> matchItems, Impression impression) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12338, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, matchTitle, matchItems, impression);
            return;
        }

        this.matchTitle = null;
        this.matchItems = null;
        this.impression = null;
        this.matchTitle = matchTitle;

        this.matchItems = matchItems;

        this.impression = impression;
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12338, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_matchTitle = new SearchMatchTitle();
            cache_matchItems = new ArrayList<ONASearchOlympicMatchItem>();
            ONASearchOlympicMatchItem item = new ONASearchOlympicMatchItem();
            cache_matchItems.add(item);
            cache_impression = new Impression();
        }
    }

    public void readFrom(com.qq.taf.jce.JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12338, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Tags 0 and 1 are required. Each list element is decoded through
        // ONASearchOlympicMatchItem.readFrom, so that class's own required tags must also be
        // present for every element.
        this.matchTitle = (SearchMatchTitle) jceInputStream.read(cache_matchTitle, 0, true);

        this.matchItems = (ArrayList<ONASearchOlympicMatchItem>) jceInputStream.read(cache_matchItems, 1, true);

        this.impression = (Impression) jceInputStream.read(cache_impression, 2, false);
    }

    public void writeTo(com.qq.taf.jce.JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12338, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }

        jceOutputStream.write(this.matchTitle, 0);

        jceOutputStream.write(this.matchItems, 1);

        // impression is optional in readFrom, so a null value is simply left out of the stream.
        if (null != this.impression) {
            jceOutputStream.write(this.impression, 2);
        }
    }
}
