/*
 * Paged request with long fields playTime, playTimeCursor, pageSize and direction, optional lists
 * of TabInfo and of match id strings, an int field from and a scheme parameter, held in JCE tags 0
 * to 7. All tags are optional on read. writeTo writes the long fields and from unconditionally,
 * and the lists and schemeParam only when non-null. The static block, placed last, builds
 * one-element sample lists at class initialization, which readFrom uses to decode the list types.
 * Each member hands off to a patch redirector when one exists.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class SubscribeGameListRequest extends JceStruct {

    /**
     * Single-element sample lists that give the stream the element types for tags 4 and 5; all
     * instances share them.
     */
    public static ArrayList<TabInfo> cache_tabInfo;
    public static ArrayList<String> cache_matchIDs;
    public static int cache_from;

    public long playTime;

    public long playTimeCursor;

    public long pageSize;

    public long direction;

    public ArrayList<TabInfo> tabInfo;

    public ArrayList<String> matchIDs;

    public int from;

    public String schemeParam;

    @Override
    public void readFrom(JceInputStream inputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12534, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, inputStream);
            return;
        }
        // Each long read passes the current field as its default, so on a default instance an
        // absent tag 2 leaves pageSize at 10 rather than 0.
        this.playTime = inputStream.read(this.playTime, 0, false);
        this.playTimeCursor = inputStream.read(this.playTimeCursor, 1, false);
        this.pageSize = inputStream.read(this.pageSize, 2, false);
        this.direction = inputStream.read(this.direction, 3, false);
        this.tabInfo = ((ArrayList<TabInfo>) inputStream.read(cache_tabInfo, 4, false));
        this.matchIDs = ((ArrayList<String>) inputStream.read(cache_matchIDs, 5, false));
        this.from = inputStream.read(this.from, 6, false);
        this.schemeParam = inputStream.readString(7, false);
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12534, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, outputStream);
            return;
        }
        // Example: a default-constructed request writes tags 0 to 3, 6 and 7, with pageSize 10 at
        // tag 2 and an empty schemeParam at tag 7, and it skips tags 4 and 5 because both lists
        // are null.
        outputStream.write(this.playTime, 0);
        outputStream.write(this.playTimeCursor, 1);
        outputStream.write(this.pageSize, 2);
        outputStream.write(this.direction, 3);
        if (null != this.tabInfo) {
            outputStream.write(this.tabInfo, 4);
        }
        if (null != this.matchIDs) {
            outputStream.write(this.matchIDs, 5);
        }
        outputStream.write(this.from, 6);
        if (null != this.schemeParam) {
            outputStream.write(this.schemeParam, 7);
        }
    }

    public SubscribeGameListRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12534, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.playTime = 0L;
        this.playTimeCursor = 0L;
        // pageSize is the only numeric field whose default is not zero.
        this.pageSize = 10L;
        this.direction = 0L;
        this.tabInfo = null;
        this.matchIDs = null;
        this.from = 0;
        this.schemeParam = "";
    }

    public SubscribeGameListRequest(
            long playTime,
            long playTimeCursor,
            long pageSize,
            long direction,
            ArrayList<TabInfo> tabInfo,
            ArrayList<String> matchIDs,
            int from,
            String schemeParam) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12534, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Long.valueOf(playTime), Long.valueOf(playTimeCursor),
                    Long.valueOf(pageSize), Long.valueOf(direction), tabInfo, matchIDs, Integer.valueOf(from),
                    schemeParam);
            return;
        }
        this.playTime = playTime;
        this.playTimeCursor = playTimeCursor;
        this.pageSize = pageSize;
        this.direction = direction;
        // The lists are kept by reference, so later changes the caller makes to them show up in
        // the next writeTo.
        this.tabInfo = tabInfo;
        this.matchIDs = matchIDs;
        this.from = from;
        this.schemeParam = schemeParam;
    }

    static {
        // An installed hotfix patch may take over any member of this class.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12534, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_tabInfo = new ArrayList();
            TabInfo tabInfo = new TabInfo();
            cache_tabInfo.add(tabInfo);
            cache_matchIDs = new ArrayList();
            cache_matchIDs.add("");
            cache_from = 0;
        }
    }
}
