/*
 * Holds a game-list response, with error code, message, paging, a list of game items and a game
 * ID, as JCE tags 0 to 4 that readFrom and writeTo keep in the same order. The static block builds
 * a Paging instance and a one-item game list that readFrom passes to the reader as type
 * prototypes. Each constructor and both stream methods first consult PatchRedirectCenter with key
 * 14123 and defer to a returned redirector.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class ZKVideoGameListResponse extends JceStruct {
    public int errCode;
    public String errMsg;
    public Paging paging;
    public ArrayList<ONALiveRoomGameItem> gameList;
    public String locateGameID;

    public ZKVideoGameListResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14123, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // The message and locateGameID start empty rather than null, so a default instance writes
        // tags 0, 1 and 4 but not 2 or 3.
        this.errCode = 0;
        this.errMsg = "";
        this.paging = null;
        this.gameList = null;
        this.locateGameID = "";
    }

    public ZKVideoGameListResponse(int errCode, String errMsg, Paging paging, ArrayList<ONALiveRoomGameItem> gameList, String locateGameID) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14123, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Integer.valueOf(errCode), errMsg, paging, gameList, locateGameID);
            return;
        }
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.paging = paging;
        this.gameList = gameList;
        this.locateGameID = locateGameID;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14123, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, _is);
            return;
        }
        // Tag 0 is not required, so a missing error code leaves the current value in place.
        this.errCode = _is.read(this.errCode, 0, false);
        this.errMsg = _is.readString(1, false);
        // cache_paging tells the reader to decode tag 2 as a Paging struct.
        this.paging = (Paging) _is.read(cache_paging, 2, false);
        // The one ONALiveRoomGameItem in the sample list tells the reader how to decode each
        // element of tag 3; the cast to ArrayList is unchecked.
        this.gameList = (ArrayList) _is.read(cache_gameList, 3, false);
        this.locateGameID = _is.readString(4, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14123, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, _os);
            return;
        }
        // The error code is written every time, and each object field only when it is non-null.
        _os.write(this.errCode, 0);
        if (this.errMsg != null) {
            _os.write(this.errMsg, 1);
        }

        if (this.paging != null) {
            _os.write(this.paging, 2);
        }

        if (this.gameList != null) {
            _os.write(this.gameList, 3);
        }

        if (this.locateGameID != null) {
            _os.write(this.locateGameID, 4);
        }

    }

    public static Paging cache_paging;
    public static ArrayList<ONALiveRoomGameItem> cache_gameList;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14123, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_paging = new Paging();
            // The sample list holds exactly one item so that the reader has an element to take the
            // type from.
            cache_gameList = new ArrayList<>();
            ONALiveRoomGameItem item = new ONALiveRoomGameItem();
            cache_gameList.add(item);
        }
    }
}
