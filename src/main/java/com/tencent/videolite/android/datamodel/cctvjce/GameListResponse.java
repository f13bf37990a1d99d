/*
 * Carries a reply holding an error code and message, a list of ONAMatchGameListItem entries, a
 * locateGameID string, a gameNum count and a LastSeasonEntry, and converts it to and from the JCE
 * tagged wire format. readFrom and writeTo use the same tags, 0 to 5, in the same order. The
 * static cache_ fields act as type templates that readFrom hands to the stream. Every method and
 * the static initializer first asks PatchRedirectCenter for a redirector under key 11996; when one
 * comes back, the call is handed to it and the method's own body is skipped.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class GameListResponse extends JceStruct {

    /**
     * Holds one placeholder item so the stream can learn the list's element type when reading tag
     * 2. It is built once in the static initializer and shared by every instance.
     */
    public static ArrayList<ONAMatchGameListItem> cache_matchGameLists;

    /**
     * Template handed to the stream when reading tag 5.
     */
    public static LastSeasonEntry cache_lastEntry;

    public int errCode;

    public String errMsg;

    public ArrayList<ONAMatchGameListItem> matchGameLists;

    public String locateGameID;

    public long gameNum;

    public LastSeasonEntry lastEntry;

    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11996, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Every read here is optional (false). For primitive fields the current value is passed as
        // the fallback, so a missing tag 0 leaves errCode as it was, which is 0 after the no-arg
        // constructor.
        this.errCode = jceInputStream.read(this.errCode, 0, false);
        this.errMsg = jceInputStream.readString(1, false);
        // The raw ArrayList cast is unchecked. The element type comes from the single item in
        // cache_matchGameLists, so that template must exist before this runs.
        this.matchGameLists = (ArrayList) jceInputStream.read(cache_matchGameLists, 2, false);
        this.locateGameID = jceInputStream.readString(3, false);
        this.gameNum = jceInputStream.read(this.gameNum, 4, false);
        this.lastEntry = (LastSeasonEntry) jceInputStream.read(cache_lastEntry, 5, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11996, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // errCode and gameNum are primitives and are always written, while each reference field is
        // written only when non-null. For example, an instance from the no-arg constructor emits
        // tags 0, 1, 3 and 4 but not tags 2 or 5.
        jceOutputStream.write(this.errCode, 0);
        String errMsg = this.errMsg;
        if (errMsg != null) {
            jceOutputStream.write(errMsg, 1);
        }
        ArrayList<ONAMatchGameListItem> matchGameLists = this.matchGameLists;
        if (matchGameLists != null) {
            jceOutputStream.write(matchGameLists, 2);
        }
        String locateGameID = this.locateGameID;
        if (locateGameID != null) {
            jceOutputStream.write(locateGameID, 3);
        }
        jceOutputStream.write(this.gameNum, 4);
        LastSeasonEntry lastEntry = this.lastEntry;
        if (lastEntry != null) {
            jceOutputStream.write(lastEntry, 5);
        }
    }

    static {
        // When a redirector is returned here, the caches are not created and stay null, and
        // readFrom then passes those nulls to the stream.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11996, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_matchGameLists = new ArrayList<>();
            cache_matchGameLists.add(new ONAMatchGameListItem());
            cache_lastEntry = new LastSeasonEntry();
        }
    }

    public GameListResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11996, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // Strings start empty rather than null, so writeTo still emits them. The list and the
        // entry start null and are left out.
        this.errCode = 0;
        this.errMsg = "";
        this.locateGameID = "";
        this.gameNum = 0;
        this.matchGameLists = null;
        this.lastEntry = null;
    }

    /**
     * Arguments are stored as given, with the list kept by reference and no null checks.
     */
    public GameListResponse(int errCode, String errMsg, ArrayList<ONAMatchGameListItem> matchGameLists, String locateGameID, long gameNum, LastSeasonEntry lastEntry) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11996, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Integer.valueOf(errCode), errMsg, matchGameLists, locateGameID, Long.valueOf(gameNum), lastEntry);
            return;
        }
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.matchGameLists = matchGameLists;
        this.locateGameID = locateGameID;
        this.gameNum = gameNum;
        this.lastEntry = lastEntry;
    }
}
