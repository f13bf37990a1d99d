/*
 * Carries the parameters of a video-detail request and maps them to ten optional JCE tags,
 * numbered 0 to 9. The tag order is lid, cid, vid, historyVid, expansionMap, sessionId,
 * refreshContext, pageContext, serverFrom, dataKey. This differs from the alphabetical field order
 * below but matches the parameter order of the full constructor. expansionMap is a
 * string-to-string map decoded with the shared cache_expansionMap template. Each method and
 * constructor hands the call to a PatchRedirectCenter redirector when one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.HashMap;
import java.util.Map;

public final class VideoDetailsRequest extends JceStruct {
    /**
     * Sample map with one empty-string key and value, filled in the static block so the decoder
     * knows the key and value types of tag 4. It is shared by every instance.
     */
    public static Map<String, String> cache_expansionMap;
    public String cid;
    public String dataKey;
    /**
     * Tag 4. It is the only field that starts null, so by default it is not sent.
     */
    public Map<String, String> expansionMap;
    public String historyVid;
    public String lid;
    public String pageContext;
    public String refreshContext;
    public String serverFrom;
    public String sessionId;
    public String vid;

    static {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(12638, (short) 5);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 5);
        } else {
            cache_expansionMap = new HashMap();
            cache_expansionMap.put("", "");
        }
    }

    /**
     * All ten tags are read as optional, so no missing tag fails the read. They are read in
     * ascending tag order, matching writeTo.
     */
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(12638, (short) 4);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 4, (Object) this, (Object) jceInputStream);
            return;
        }
        this.lid = jceInputStream.readString(0, false);
        this.cid = jceInputStream.readString(1, false);
        this.vid = jceInputStream.readString(2, false);
        this.historyVid = jceInputStream.readString(3, false);
        this.expansionMap = (Map) jceInputStream.read(cache_expansionMap, 4, false);
        this.sessionId = jceInputStream.readString(5, false);
        this.refreshContext = jceInputStream.readString(6, false);
        this.pageContext = jceInputStream.readString(7, false);
        this.serverFrom = jceInputStream.readString(8, false);
        this.dataKey = jceInputStream.readString(9, false);
    }

    /**
     * Each field is written only when non-null, in tag order 0 to 9. For example, a
     * default-constructed request writes tags 0 to 3 and 5 to 9 as empty strings and skips tag 4.
     * A request built with only vid non-null writes just tag 2.
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(12638, (short) 3);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 3, (Object) this, (Object) jceOutputStream);
            return;
        }
        String lid = this.lid;
        if (lid != null) {
            jceOutputStream.write(lid, 0);
        }
        String cid = this.cid;
        if (cid != null) {
            jceOutputStream.write(cid, 1);
        }
        String vid = this.vid;
        if (vid != null) {
            jceOutputStream.write(vid, 2);
        }
        String historyVid = this.historyVid;
        if (historyVid != null) {
            jceOutputStream.write(historyVid, 3);
        }
        Map<String, String> expansionMap = this.expansionMap;
        if (expansionMap != null) {
            jceOutputStream.write((Map) expansionMap, 4);
        }
        String sessionId = this.sessionId;
        if (sessionId != null) {
            jceOutputStream.write(sessionId, 5);
        }
        String refreshContext = this.refreshContext;
        if (refreshContext != null) {
            jceOutputStream.write(refreshContext, 6);
        }
        String pageContext = this.pageContext;
        if (pageContext != null) {
            jceOutputStream.write(pageContext, 7);
        }
        String serverFrom = this.serverFrom;
        if (serverFrom != null) {
            jceOutputStream.write(serverFrom, 8);
        }
        String dataKey = this.dataKey;
        if (dataKey != null) {
            jceOutputStream.write(dataKey, 9);
        }
    }

    /**
     * Strings start empty and expansionMap starts null, so a fresh request still sends nine empty
     * tags.
     */
    public VideoDetailsRequest() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(12638, (short) 1);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 1, (Object) this);
            return;
        }
        this.lid = "";
        this.cid = "";
        this.vid = "";
        this.historyVid = "";
        this.expansionMap = null;
        this.sessionId = "";
        this.refreshContext = "";
        this.pageContext = "";
        this.serverFrom = "";
        this.dataKey = "";
    }

    /**
     * The arguments replace the defaults as given. To keep a field out of the request, pass null
     * rather than an empty string.
     */
    public VideoDetailsRequest(String lid, String cid, String vid, String historyVid, Map<String, String> expansionMap, String sessionId, String refreshContext, String pageContext, String serverFrom, String dataKey) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(12638, (short) 2);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 2, this, new Object[] {lid, cid, vid, historyVid, expansionMap, sessionId, refreshContext, pageContext, serverFrom, dataKey});
            return;
        }
        this.lid = "";
        this.cid = "";
        this.vid = "";
        this.historyVid = "";
        this.expansionMap = null;
        this.sessionId = "";
        this.refreshContext = "";
        this.pageContext = "";
        this.serverFrom = "";
        this.dataKey = "";
        this.lid = lid;
        this.cid = cid;
        this.vid = vid;
        this.historyVid = historyVid;
        this.expansionMap = expansionMap;
        this.sessionId = sessionId;
        this.refreshContext = refreshContext;
        this.pageContext = pageContext;
        this.serverFrom = serverFrom;
        this.dataKey = dataKey;
    }
}
