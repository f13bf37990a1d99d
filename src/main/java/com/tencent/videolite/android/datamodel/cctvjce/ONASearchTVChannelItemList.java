/*
 * Wraps one list of SearchTVChannelInfo as a JCE struct with a single required tag 0. readFrom
 * decodes the list using the one-element template in cache_channelList, and writeTo writes it back
 * under the same tag. Each entry point consults PatchRedirectCenter first and skips its default
 * body when a redirector is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class ONASearchTVChannelItemList extends JceStruct {

    public static ArrayList<SearchTVChannelInfo> cache_channelList;
    public ArrayList<SearchTVChannelInfo> channelList;

    public ONASearchTVChannelItemList() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12344, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // The list stays null until it is passed in or decoded.
        this.channelList = null;
    }

    public ONASearchTVChannelItemList(ArrayList<SearchTVChannelInfo> channelList) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12344, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, channelList);
            return;
        }
        this.channelList = channelList;
    }

    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12344, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, stream);
            return;
        }
        // Tag 0 is required, so a stream that lacks it makes decoding fail.
        this.channelList = (ArrayList)stream.read(cache_channelList, 0, true);
    }

    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12344, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, stream);
            return;
        }
        // The list is written without a null check, so channelList has to be set before encoding.
        stream.write(this.channelList, 0);
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12344, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            // If a redirector handles slot 5, this branch never runs and cache_channelList stays
            // null.
            cache_channelList = new ArrayList();
            SearchTVChannelInfo info = new SearchTVChannelInfo();
            cache_channelList.add(info);
        }
    }
}
