/*
 * Builds the request for hot search words and serializes it with JCE. Only channelId can be set
 * through a constructor; the other fields are assigned directly. writeTo omits any null string or
 * list, and readFrom treats every tag as optional.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

/**
 * Request for hot search words: channelId at tag 0, tabId at 1, sceneType at 2 and the recent
 * search history at 3.
 */
public final class SearchHotWordsRequest extends JceStruct {
    /**
     * Template for tag 3, holding one empty string so the stream decodes the history as a list of
     * strings; it is shared by all instances and filled without consulting PatchRedirectCenter.
     */
    public static ArrayList<String> cache_userSearchHis = new ArrayList<>();
    public String channelId;
    /**
     * tabId defaults to empty, sceneType to 0 and userSearchHis to null; no constructor changes
     * them.
     */
    public String tabId = "";
    public int sceneType;
    public ArrayList<String> userSearchHis;

    static {
        cache_userSearchHis.add("");
    }

    public SearchHotWordsRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12474, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.channelId = "";
    }

    public SearchHotWordsRequest(String channelId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12474, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, channelId);
            return;
        }
        // channelId is set to empty and then to the argument, so passing null leaves it null and
        // writeTo then skips tag 0.
        this.channelId = "";
        this.channelId = channelId;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12474, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Each absent string tag sets its field to null, and an absent tag 3 sets the history to
        // null.
        this.channelId = jceInputStream.readString(0, false);
        this.tabId = jceInputStream.readString(1, false);
        // sceneType keeps its current value when tag 2 is absent.
        this.sceneType = jceInputStream.read(this.sceneType, 2, false);
        this.userSearchHis = (ArrayList<String>) jceInputStream.read(cache_userSearchHis, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12474, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        if (this.channelId != null) {
            jceOutputStream.write(this.channelId, 0);
        }
        if (this.tabId != null) {
            jceOutputStream.write(this.tabId, 1);
        }
        // sceneType is always written, even when it is 0.
        jceOutputStream.write(this.sceneType, 2);
        if (this.userSearchHis != null) {
            jceOutputStream.write(this.userSearchHis, 3);
        }
    }
}
