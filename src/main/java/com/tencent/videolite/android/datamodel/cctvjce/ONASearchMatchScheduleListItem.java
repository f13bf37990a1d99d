/*
 * Holds a search result block of scheduled matches: a title, a list of match entries, a flag for
 * showing more, and optional impression data, encoded with JCE tags 0 to 3. Only tags 0 and 1 are
 * required on read. showMore is optional to read but always written, since writeTo has no guard
 * for it. impression is written only when non-null. Static prototypes give the decoder each
 * field's type, with a one-element list naming the element type, and each method defers to a patch
 * redirector when one is registered.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class ONASearchMatchScheduleListItem extends JceStruct {

    public static SearchMatchTitle cache_matchTitle;
    public static ArrayList<SearchMatchScheduleItem> cache_matchItems;
    public static Impression cache_impression;
    public SearchMatchTitle matchTitle;
    public ArrayList<SearchMatchScheduleItem> matchItems;
    /**
     * Defaults to false; a stream without tag 2 leaves the current value in place, because
     * readFrom passes it as the default.
     */
    public boolean showMore;
    public Impression impression;

    public ONASearchMatchScheduleListItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12334, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.matchTitle = null;
        this.matchItems = null;
        this.showMore = false;
        this.impression = null;
    }

    public ONASearchMatchScheduleListItem(SearchMatchTitle matchTitle, ArrayList<SearchMatchScheduleItem> matchItems, boolean showMore, Impression impression) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12334, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, matchTitle, matchItems, Boolean.valueOf(showMore), impression);
            return;
        }
        this.matchTitle = null;
        this.matchItems = null;
        this.showMore = false;
        this.impression = null;
        // The list is kept by reference, so the caller's later edits reach the serialized output.
        this.matchTitle = matchTitle;
        this.matchItems = matchItems;
        this.showMore = showMore;
        this.impression = impression;
    }

    @Override
    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12334, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, stream);
            return;
        }
        this.matchTitle = (SearchMatchTitle) stream.read(cache_matchTitle, 0, true);
        this.matchItems = (ArrayList) stream.read(cache_matchItems, 1, true);
        // Passing this.showMore means a missing tag 2 keeps the existing value, which is false on
        // a fresh instance.
        this.showMore = stream.read(this.showMore, 2, false);
        this.impression = (Impression) stream.read(cache_impression, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12334, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, stream);
            return;
        }
        stream.write(this.matchTitle, 0);
        // Tags 0 and 1 are written unguarded to match their required reads. showMore at tag 2 is
        // written even when false, so readers always find it.
        stream.write(this.matchItems, 1);
        stream.write(this.showMore, 2);
        if (this.impression != null) {
            stream.write(this.impression, 3);
        }
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12334, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_matchTitle = new SearchMatchTitle();
            cache_matchItems = new ArrayList<>();
            // The single SearchMatchScheduleItem is a type sample for list decoding, not real
            // data.
            cache_matchItems.add(new SearchMatchScheduleItem());
            cache_impression = new Impression();
        }
    }
}
