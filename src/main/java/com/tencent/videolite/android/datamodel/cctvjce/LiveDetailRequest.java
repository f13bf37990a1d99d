/*
 * Holds the parameters of a live detail query: pid, type, a source string, a string-to-string
 * expansion map, a first-request flag and a screen style. These are encoded as JCE tags 0 to 5,
 * and readFrom and writeTo use matching tags. The map is decoded using the cache_expansionMap
 * prototype set up in the static block. Every method, and the static block, first hands control to
 * a PatchRedirectCenter redirector when one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.HashMap;
import java.util.Map;

public final class LiveDetailRequest extends JceStruct {

    /**
     * Prototype map with one empty-string key and value. It only tells the stream that tag 3
     * decodes to a Map of String to String; the entry itself is not copied into requests.
     */
    public static Map<String, String> cache_expansionMap;

    public String pid;
    public int type;
    public String serverFrom;
    public Map<String, String> expansionMap;
    public boolean firstRequest;
    public int screenStyle;

    /**
     * expansionMap defaults to null, so writeTo omits tag 3 until a map is set.
     */
    public LiveDetailRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12088, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.pid = "";
        this.type = 0;
        this.serverFrom = "";
        this.expansionMap = null;
        this.firstRequest = false;
        this.screenStyle = 0;
    }

    /**
     * Defaults are set and then replaced by the arguments, so a null serverFrom or expansionMap is
     * kept as null and left out when writing.
     */
    public LiveDetailRequest(String pid, int type, String serverFrom, Map<String, String> expansionMap, boolean firstRequest, int screenStyle) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12088, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, pid, Integer.valueOf(type), serverFrom, expansionMap,
                    Boolean.valueOf(firstRequest), Integer.valueOf(screenStyle));
            return;
        }
        this.pid = "";
        this.type = 0;
        this.serverFrom = "";
        this.expansionMap = null;
        this.firstRequest = false;
        this.screenStyle = 0;
        this.pid = pid;
        this.type = type;
        this.serverFrom = serverFrom;
        this.expansionMap = expansionMap;
        this.firstRequest = firstRequest;
        this.screenStyle = screenStyle;
    }

    /**
     * pid and type at tags 0 and 1 are required. serverFrom, the map, firstRequest and screenStyle
     * at tags 2 to 5 are optional. For the two primitives, the current value is passed as the
     * default, so an absent tag keeps the value held before the read.
     */
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12088, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        this.pid = jceInputStream.readString(0, true);
        this.type = jceInputStream.read(this.type, 1, true);
        this.serverFrom = jceInputStream.readString(2, false);
        this.expansionMap = (Map) jceInputStream.read(cache_expansionMap, 3, false);
        this.firstRequest = jceInputStream.read(this.firstRequest, 4, false);
        this.screenStyle = jceInputStream.read(this.screenStyle, 5, false);
    }

    /**
     * pid, type, firstRequest and screenStyle are always written. serverFrom and the map are each
     * written only when non-null, keeping tags 2 and 3 out of the output otherwise.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12088, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        jceOutputStream.write(this.pid, 0);
        jceOutputStream.write(this.type, 1);
        String serverFrom = this.serverFrom;
        if (serverFrom != null) {
            jceOutputStream.write(serverFrom, 2);
        }
        Map<String, String> map = this.expansionMap;
        if (map != null) {
            jceOutputStream.write(map, 3);
        }
        jceOutputStream.write(this.firstRequest, 4);
        jceOutputStream.write(this.screenStyle, 5);
    }

    static {
        // Runs once at class load. Without a redirector, the prototype map is built here with its
        // single empty entry so that readFrom can decode tag 3.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12088, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_expansionMap = new HashMap();
            cache_expansionMap.put("", "");
        }
    }
}
