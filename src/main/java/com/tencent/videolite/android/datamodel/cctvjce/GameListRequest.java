/*
 * A paged game-list request holding play time, a play time cursor, page size, direction, game ID,
 * an optional GameListFilter, a TabInfo list, a from code and a scheme parameter at Jce tags 0 to
 * 8. writeTo always writes the numeric fields and writes the object fields only when they are
 * non-null. readFrom treats every tag as optional. Both constructors start from the same defaults,
 * including a page size of 10. Each member defers to a redirector from PatchRedirectCenter under
 * class id 11995 when one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class GameListRequest extends JceStruct {
    public static GameListFilter cache_filter;
    public static ArrayList<TabInfo> cache_tabInfo;
    public static int cache_from;
    public long direction;
    public GameListFilter filter;
    public int from;
    public String gameID;
    public long pageSize;
    public long playTime;
    public long playTimeCursor;
    public String schemeParam;
    public ArrayList<TabInfo> tabInfo;

    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11995, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Each numeric read passes the current value as the fallback, so decoding a message
        // without tag 2 into a freshly constructed request keeps pageSize at 10.
        this.playTime = jceInputStream.read(this.playTime, 0, false);
        this.playTimeCursor = jceInputStream.read(this.playTimeCursor, 1, false);
        this.pageSize = jceInputStream.read(this.pageSize, 2, false);
        this.direction = jceInputStream.read(this.direction, 3, false);
        this.gameID = jceInputStream.readString(4, false);
        this.filter = (GameListFilter) jceInputStream.read(cache_filter, 5, false);
        // The template list's single TabInfo tells the reader to build TabInfo elements, and the
        // raw cast then gives the typed list.
        this.tabInfo = (ArrayList) jceInputStream.read(cache_tabInfo, 6, false);
        this.from = jceInputStream.read(this.from, 7, false);
        this.schemeParam = jceInputStream.readString(8, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11995, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        jceOutputStream.write(this.playTime, 0);
        jceOutputStream.write(this.playTimeCursor, 1);
        jceOutputStream.write(this.pageSize, 2);
        jceOutputStream.write(this.direction, 3);
        // gameID and schemeParam default to empty strings, so they are normally written; they drop
        // out only when set to null.
        if (this.gameID != null) {
            jceOutputStream.write(this.gameID, 4);
        }
        if (this.filter != null) {
            jceOutputStream.write(this.filter, 5);
        }
        if (this.tabInfo != null) {
            jceOutputStream.write(this.tabInfo, 6);
        }
        // from is an int at tag 7 and, like the long fields, is written even when 0.
        jceOutputStream.write(this.from, 7);
        if (this.schemeParam != null) {
            jceOutputStream.write(this.schemeParam, 8);
        }
    }

    public GameListRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11995, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.playTime = 0;
        this.playTimeCursor = 0;
        // The default page size is 10. For example, a new GameListRequest() that is written and
        // read back still has pageSize 10 at tag 2.
        this.pageSize = 10;
        this.direction = 0;
        this.gameID = "";
        this.filter = null;
        this.tabInfo = null;
        this.from = 0;
        this.schemeParam = "";
    }

    public GameListRequest(long playTime, long playTimeCursor, long pageSize, long direction, String gameID, GameListFilter filter, ArrayList<TabInfo> tabInfo, int from, String schemeParam) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11995, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Long.valueOf(playTime), Long.valueOf(playTimeCursor),
                    Long.valueOf(pageSize), Long.valueOf(direction), gameID, filter, tabInfo, Integer.valueOf(from),
                    schemeParam);
            return;
        }
        // These defaults are replaced right away by the arguments, so a null gameID, filter,
        // tabInfo or schemeParam passed here leaves that tag out of writeTo's output.
        this.playTime = 0;
        this.playTimeCursor = 0;
        this.pageSize = 10;
        this.direction = 0;
        this.gameID = "";
        this.filter = null;
        this.tabInfo = null;
        this.from = 0;
        this.schemeParam = "";
        this.playTime = playTime;
        this.playTimeCursor = playTimeCursor;
        this.pageSize = pageSize;
        this.direction = direction;
        this.gameID = gameID;
        this.filter = filter;
        this.tabInfo = tabInfo;
        this.from = from;
        this.schemeParam = schemeParam;
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11995, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_filter = new GameListFilter();
            // One TabInfo entry is enough for the reader to learn the element type; this shared
            // list serves only as a template.
            cache_tabInfo = new ArrayList();
            cache_tabInfo.add(new TabInfo());
            cache_from = 0;
        }
    }
}
