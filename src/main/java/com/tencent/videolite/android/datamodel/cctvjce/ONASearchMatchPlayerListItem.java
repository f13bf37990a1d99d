/*
 * Holds a search result block made of a title, column names and a list of player rows, plus
 * optional impression data, serialized with JCE tags 0 to 3. Tags 0 to 2 are required on read and
 * written unconditionally. Tag 3 is optional and written only when non-null. Static prototypes,
 * including one-element lists, give the decoder the types it needs. In every method, a patch
 * redirector, when present, takes the whole call in place of the body.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class ONASearchMatchPlayerListItem extends JceStruct {

    public static SearchMatchTitle cache_matchTitle;
    /**
     * List prototypes hold one sample element because the decoder learns the element type from it.
     * cache_columnNames holds an empty string for string elements, and cache_players holds one
     * SearchMatchPlayerInfo.
     */
    public static ArrayList<String> cache_columnNames;
    public static ArrayList<SearchMatchPlayerInfo> cache_players;
    public static Impression cache_impression;
    public SearchMatchTitle matchTitle;
    public ArrayList<String> columnNames;
    public ArrayList<SearchMatchPlayerInfo> players;
    public Impression impression;

    public ONASearchMatchPlayerListItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12333, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.matchTitle = null;
        this.columnNames = null;
        this.players = null;
        this.impression = null;
    }

    /**
     * The lists are stored by reference, not copied, so later changes the caller makes to them
     * show up in what writeTo emits.
     */
    public ONASearchMatchPlayerListItem(SearchMatchTitle matchTitle, ArrayList<String> columnNames, ArrayList<SearchMatchPlayerInfo> players, Impression impression) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12333, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, matchTitle, columnNames, players, impression);
            return;
        }
        this.matchTitle = null;
        this.columnNames = null;
        this.players = null;
        this.impression = null;
        this.matchTitle = matchTitle;
        this.columnNames = columnNames;
        this.players = players;
        this.impression = impression;
    }

    @Override
    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12333, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, stream);
            return;
        }
        this.matchTitle = (SearchMatchTitle) stream.read(cache_matchTitle, 0, true);
        // The raw ArrayList cast is unchecked; the element types come only from the prototype
        // lists.
        this.columnNames = (ArrayList) stream.read(cache_columnNames, 1, true);
        this.players = (ArrayList) stream.read(cache_players, 2, true);
        this.impression = (Impression) stream.read(cache_impression, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12333, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, stream);
            return;
        }
        // matchTitle, columnNames and players are written without a null check and are required on
        // read, so all three must be set before writing.
        stream.write(this.matchTitle, 0);
        stream.write(this.columnNames, 1);
        stream.write(this.players, 2);
        if (this.impression != null) {
            stream.write(this.impression, 3);
        }
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12333, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            // Prototypes are built only when no redirector is found.
            cache_matchTitle = new SearchMatchTitle();
            cache_columnNames = new ArrayList<>();
            cache_columnNames.add("");
            cache_players = new ArrayList<>();
            cache_players.add(new SearchMatchPlayerInfo());
            cache_impression = new Impression();
        }
    }
}
