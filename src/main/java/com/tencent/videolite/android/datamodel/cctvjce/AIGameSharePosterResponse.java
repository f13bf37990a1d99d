/*
 * JCE response carrying an error code and message, a list of game ids, a map from string keys to
 * lists of AIGameSharePoster, and two further strings, on tags 0 to 5. Only errCode is required:
 * readFrom demands tag 0 and writeTo always emits it. Every other field is optional on read and
 * omitted on write when null. The static cache_ samples describe the list and map element types
 * the stream must build, and each member defers to a PatchRedirectCenter redirector when one
 * exists.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class AIGameSharePosterResponse extends JceStruct {

    public static ArrayList<String> cache_gameIDs;
    public static Map<String, ArrayList<AIGameSharePoster>> cache_gamePosterMap;
    public int errCode;
    public String errMsg;
    public ArrayList<String> gameIDs;
    public Map<String, ArrayList<AIGameSharePoster>> gamePosterMap;
    public String locateGameID;
    public String listTitle;

    public AIGameSharePosterResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13107, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
        this.gameIDs = null;
        this.gamePosterMap = null;
        this.locateGameID = "";
        this.listTitle = "";
    }

    public AIGameSharePosterResponse(int errCode, String errMsg, ArrayList<String> gameIDs, Map<String, ArrayList<AIGameSharePoster>> gamePosterMap, String locateGameID, String listTitle) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13107, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Integer.valueOf(errCode), errMsg, gameIDs, gamePosterMap, locateGameID,
                    listTitle);
            return;
        }
        // The arguments then replace the defaults, so a null list, map or string is kept as null.
        this.errCode = 0;
        this.errMsg = "";
        this.gameIDs = null;
        this.gamePosterMap = null;
        this.locateGameID = "";
        this.listTitle = "";
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.gameIDs = gameIDs;
        this.gamePosterMap = gamePosterMap;
        this.locateGameID = locateGameID;
        this.listTitle = listTitle;
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13107, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            // A one-element list tells the stream that the ids decode as strings.
            cache_gameIDs = new ArrayList();
            cache_gameIDs.add("");
            // The map sample needs one entry so the stream learns both its key type, String, and
            // its value type, a list of AIGameSharePoster. Building that poster here also runs
            // AIGameSharePoster's own static block first.
            cache_gamePosterMap = new HashMap();
            ArrayList<AIGameSharePoster> list = new ArrayList();
            list.add(new AIGameSharePoster());
            cache_gamePosterMap.put("", list);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13107, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, _is);
            return;
        }
        // errCode passes its current value as the int read's fallback and is marked required
        // (true), so tag 0 has to be present in the stream.
        this.errCode = _is.read(this.errCode, 0, true);
        this.errMsg = _is.readString(1, false);
        this.gameIDs = (ArrayList)_is.read(cache_gameIDs, 2, false);
        this.gamePosterMap = (Map)_is.read(cache_gamePosterMap, 3, false);
        this.locateGameID = _is.readString(4, false);
        this.listTitle = _is.readString(5, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13107, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, _os);
            return;
        }
        // errCode is a primitive and is written unconditionally, which provides the required tag 0
        // that readFrom expects.
        _os.write(this.errCode, 0);
        String errMsg = this.errMsg;
        if (errMsg != null) {
            _os.write(errMsg, 1);
        }
        ArrayList<String> gameIDs = this.gameIDs;
        if (gameIDs != null) {
            _os.write(gameIDs, 2);
        }
        Map<String, ArrayList<AIGameSharePoster>> gamePosterMap = this.gamePosterMap;
        if (gamePosterMap != null) {
            _os.write(gamePosterMap, 3);
        }
        String locateGameID = this.locateGameID;
        if (locateGameID != null) {
            _os.write(locateGameID, 4);
        }
        String listTitle = this.listTitle;
        if (listTitle != null) {
            _os.write(listTitle, 5);
        }
    }
}
