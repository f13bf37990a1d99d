/*
 * Response carrying a long error code, an error message, a list of ONAMatchGameListItem and a
 * locate game id string, stored as optional JCE tags 0 to 3. readFrom decodes the list using a
 * one-element sample list built in the static block at class initialization. writeTo always writes
 * errCode and writes the rest only when non-null. Every member defers to a registered patch
 * redirector.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class SubscribeGameListResponse extends JceStruct {

    public static ArrayList<ONAMatchGameListItem> cache_matchGameLists;

    /**
     * errCode is a long here, so the stream reads and writes it through the long overloads.
     */
    public long errCode;

    public String errMsg;

    public ArrayList<ONAMatchGameListItem> matchGameLists;

    public String locateGameID;

    @Override
    public void readFrom(JceInputStream inputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12535, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, inputStream);
            return;
        }
        this.errCode = inputStream.read(this.errCode, 0, false);
        this.errMsg = inputStream.readString(1, false);
        // The unchecked cast relies on the element type carried by cache_matchGameLists.
        this.matchGameLists =
                ((ArrayList<ONAMatchGameListItem>) inputStream.read(cache_matchGameLists, 2, false));
        this.locateGameID = inputStream.readString(3, false);
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12535, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, outputStream);
            return;
        }
        outputStream.write(this.errCode, 0);
        if (null != this.errMsg) {
            outputStream.write(this.errMsg, 1);
        }
        if (null != this.matchGameLists) {
            outputStream.write(this.matchGameLists, 2);
        }
        if (null != this.locateGameID) {
            outputStream.write(this.locateGameID, 3);
        }
    }

    public SubscribeGameListResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12535, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // The defaults give errCode 0, an empty message and game id, and a null list, so writeTo
        // emits tags 0, 1 and 3 and skips tag 2.
        this.errCode = 0L;
        this.errMsg = "";
        this.matchGameLists = null;
        this.locateGameID = "";
    }

    public SubscribeGameListResponse(
            long errCode,
            String errMsg,
            ArrayList<ONAMatchGameListItem> matchGameLists,
            String locateGameID) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12535, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Long.valueOf(errCode), errMsg, matchGameLists, locateGameID);
            return;
        }
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.matchGameLists = matchGameLists;
        this.locateGameID = locateGameID;
    }

    static {
        // An installed hotfix patch may take over any member of this class.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12535, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            // The one added item gives the stream the element type to build for each entry of tag
            // 2.
            cache_matchGameLists = new ArrayList();
            ONAMatchGameListItem onamatchGameListItem = new ONAMatchGameListItem();
            cache_matchGameLists.add(onamatchGameListItem);
        }
    }
}
