/*
 * Encodes a portrait video list request: a required video id at tag 0, then nine optional fields
 * at tags 1 to 9, including a string-to-string expansion map at tag 4. writeTo and readFrom walk
 * the fields in the same tag order, and toString lists them all for logging. A static map
 * prototype tells the decoder the key and value types of tag 4. Every method, the static
 * initializer included, first defers to a PatchRedirectCenter redirector; this class uses index 6
 * for the initializer because index 5 belongs to toString.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.HashMap;
import java.util.Map;

public final class PortraitVideoListRequest extends JceStruct {
    /**
     * Prototype for decoding tag 4; it is never sent as request data.
     */
    public static Map<String, String> cache_expansionMap;
    public String cid;
    public Map<String, String> expansionMap;
    public String historyVid;
    public String lid;
    public String pageContext;
    public String pageSource;
    public String refreshContext;
    public String serverFrom;
    public String turnDirection;
    public String vid;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12435, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6);
        } else {
            // The single entry is only a type sample showing that keys and values are both String.
            cache_expansionMap = new HashMap<>();
            cache_expansionMap.put("", "");
        }
    }

    public PortraitVideoListRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12435, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // Each string starts empty and the map starts null, so a default request writes tag 0 and
        // every string tag but skips tag 4.
        this.vid = "";
        this.refreshContext = "";
        this.pageContext = "";
        this.serverFrom = "";
        this.expansionMap = null;
        this.lid = "";
        this.cid = "";
        this.historyVid = "";
        this.turnDirection = "";
        this.pageSource = "";
    }

    public PortraitVideoListRequest(String vid, String refreshContext, String pageContext, String serverFrom, Map<String, String> expansionMap, String lid, String cid, String historyVid, String turnDirection, String pageSource) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12435, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, vid, refreshContext, pageContext, serverFrom, expansionMap, lid, cid,
                    historyVid, turnDirection, pageSource);
            return;
        }
        this.vid = "";
        this.refreshContext = "";
        this.pageContext = "";
        this.serverFrom = "";
        this.expansionMap = null;
        this.lid = "";
        this.cid = "";
        this.historyVid = "";
        this.turnDirection = "";
        this.pageSource = "";
        // The arguments replace the defaults as given, so a null argument stays null and that
        // optional tag is then left out.
        this.vid = vid;
        this.refreshContext = refreshContext;
        this.pageContext = pageContext;
        this.serverFrom = serverFrom;
        this.expansionMap = expansionMap;
        this.lid = lid;
        this.cid = cid;
        this.historyVid = historyVid;
        this.turnDirection = turnDirection;
        this.pageSource = pageSource;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12435, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // vid is required; decoding throws if tag 0 is missing, while every other tag may be
        // absent.
        this.vid = jceInputStream.readString(0, true);
        this.refreshContext = jceInputStream.readString(1, false);
        this.pageContext = jceInputStream.readString(2, false);
        this.serverFrom = jceInputStream.readString(3, false);
        // An absent tag 4 leaves expansionMap without a map, so callers must allow null after
        // decoding.
        this.expansionMap = (Map) jceInputStream.read(cache_expansionMap, 4, false);
        this.lid = jceInputStream.readString(5, false);
        this.cid = jceInputStream.readString(6, false);
        this.historyVid = jceInputStream.readString(7, false);
        this.turnDirection = jceInputStream.readString(8, false);
        this.pageSource = jceInputStream.readString(9, false);
    }

    @Override // com.qq.taf.jce.JceStruct
    public String toString() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12435, (short) 5);
        if (redirector != null) {
            return (String) redirector.redirect((short) 5, this);
        }
        // String fields are wrapped in single quotes; the map uses its own toString and prints
        // null when it is unset.
        return "PortraitVideoListRequest{vid='" + this.vid + "', refreshContext='" + this.refreshContext + "', pageContext='" + this.pageContext + "', serverFrom='" + this.serverFrom + "', expansionMap=" + this.expansionMap + ", lid='" + this.lid + "', cid='" + this.cid + "', historyVid='" + this.historyVid + "', turnDirection='" + this.turnDirection + "', pageSource='" + this.pageSource + "'}";
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12435, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // vid is written without a null check, matching its required read.
        jceOutputStream.write(this.vid, 0);
        String refreshContext = this.refreshContext;
        if (refreshContext != null) {
            jceOutputStream.write(refreshContext, 1);
        }
        String pageContext = this.pageContext;
        if (pageContext != null) {
            jceOutputStream.write(pageContext, 2);
        }
        String serverFrom = this.serverFrom;
        if (serverFrom != null) {
            jceOutputStream.write(serverFrom, 3);
        }
        Map<String, String> expansionMap = this.expansionMap;
        // The map is written under tag 4 only when set, so an empty but non-null map is still
        // sent.
        if (expansionMap != null) {
            jceOutputStream.write(expansionMap, 4);
        }
        String lid = this.lid;
        if (lid != null) {
            jceOutputStream.write(lid, 5);
        }
        String cid = this.cid;
        if (cid != null) {
            jceOutputStream.write(cid, 6);
        }
        String historyVid = this.historyVid;
        if (historyVid != null) {
            jceOutputStream.write(historyVid, 7);
        }
        String turnDirection = this.turnDirection;
        if (turnDirection != null) {
            jceOutputStream.write(turnDirection, 8);
        }
        String pageSource = this.pageSource;
        if (pageSource != null) {
            jceOutputStream.write(pageSource, 9);
        }
    }
}
