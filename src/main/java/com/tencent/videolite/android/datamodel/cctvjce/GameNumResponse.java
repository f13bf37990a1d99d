/*
 * Carries a reply holding an error code and message, a map from string keys to integer counts,
 * start and end date strings, an Impression and a Paging value, under JCE tags 0 to 6. readFrom
 * decodes each tag as optional, using the static cache_ templates for the map and the two nested
 * structs. writeTo emits the same tags in the same order. Each method first asks
 * PatchRedirectCenter for a redirector under key 12000 and hands over the call when it gets one.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.HashMap;
import java.util.Map;

public final class GameNumResponse extends JceStruct {

    /**
     * Holds one entry, an empty key mapped to 0, so the stream can learn the key and value types
     * when decoding tag 2.
     */
    public static Map<String, Integer> cache_gameNumMap;

    public static Impression cache_impression;

    public static Paging cache_paging;

    public int errCode;

    public String errMsg;

    public Map<String, Integer> gameNumMap;

    public String startDate;

    public String endDate;

    public Impression impression;

    public Paging paging;

    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12000, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        this.errCode = jceInputStream.read(this.errCode, 0, false);
        this.errMsg = jceInputStream.readString(1, false);
        // The unchecked cast relies on the template's entry having String keys and Integer values.
        this.gameNumMap = (Map) jceInputStream.read(cache_gameNumMap, 2, false);
        // startDate and endDate are read as plain strings; this class neither parses nor checks
        // their format.
        this.startDate = jceInputStream.readString(3, false);
        this.endDate = jceInputStream.readString(4, false);
        this.impression = (Impression) jceInputStream.read(cache_impression, 5, false);
        this.paging = (Paging) jceInputStream.read(cache_paging, 6, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12000, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // errCode is the only primitive and is always written; every other field is written only
        // when non-null. An instance from the no-arg constructor therefore writes tags 0, 1, 3 and
        // 4, while the map, impression and paging, all null, are left out.
        jceOutputStream.write(this.errCode, 0);
        String errMsg = this.errMsg;
        if (errMsg != null) {
            jceOutputStream.write(errMsg, 1);
        }
        Map<String, Integer> gameNumMap = this.gameNumMap;
        if (gameNumMap != null) {
            jceOutputStream.write(gameNumMap, 2);
        }
        String startDate = this.startDate;
        if (startDate != null) {
            jceOutputStream.write(startDate, 3);
        }
        String endDate = this.endDate;
        if (endDate != null) {
            jceOutputStream.write(endDate, 4);
        }
        Impression impression = this.impression;
        if (impression != null) {
            jceOutputStream.write(impression, 5);
        }
        Paging paging = this.paging;
        if (paging != null) {
            jceOutputStream.write(paging, 6);
        }
    }

    static {
        // If a redirector is returned here, the three templates stay null.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12000, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_gameNumMap = new HashMap<>();
            cache_gameNumMap.put("", 0);
            cache_impression = new Impression();
            cache_paging = new Paging();
        }
    }

    public GameNumResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12000, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // Strings start empty so they are emitted, while the map and the nested structs start
        // null.
        this.errCode = 0;
        this.errMsg = "";
        this.gameNumMap = null;
        this.startDate = "";
        this.endDate = "";
        this.impression = null;
        this.paging = null;
    }

    /**
     * Arguments are kept as given, with the map held by reference and no null checks.
     */
    public GameNumResponse(int errCode, String errMsg, Map<String, Integer> gameNumMap, String startDate, String endDate, Impression impression, Paging paging) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12000, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Integer.valueOf(errCode), errMsg, gameNumMap, startDate, endDate, impression, paging);
            return;
        }
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.gameNumMap = gameNumMap;
        this.startDate = startDate;
        this.endDate = endDate;
        this.impression = impression;
        this.paging = paging;
    }
}
