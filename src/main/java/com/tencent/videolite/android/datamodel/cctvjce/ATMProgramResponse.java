/*
 * Holds the reply to a program query: an error code and message, a map from a string key to a
 * program item, and an int interval. readFrom decodes tags 0 to 3, and writeTo encodes the same
 * tags in the same order. A shared prototype map, whose single entry gives the key and value
 * types, steers how the stream decodes the map. Each method first hands the call to the patch
 * redirector when one is registered.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.HashMap;
import java.util.Map;

public final class ATMProgramResponse extends JceStruct {
    public static Map<String, ONAATMProgramItem> cache_programMap;
    public int errCode;
    public String errMsg;
    public Map<String, ONAATMProgramItem> programMap;
    public int interval;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11798, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            // The single entry exists only so the stream can read the key and value types off the
            // prototype when decoding tag 2.
            cache_programMap = new HashMap<String, ONAATMProgramItem>();
            ONAATMProgramItem _cache_entry = new ONAATMProgramItem();
            cache_programMap.put("", _cache_entry);
        }
    }

    public ATMProgramResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11798, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // The map starts null and the ints start at 0, so a fresh response writes tags 0, 1 and 3
        // but not 2.
        errCode = 0;
        errMsg = "";
        programMap = null;
        interval = 0;
    }

    public ATMProgramResponse(int errCode, String errMsg, Map<String, ONAATMProgramItem> programMap,
                              int interval) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11798, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Integer.valueOf(errCode), errMsg, programMap,
                    Integer.valueOf(interval));
            return;
        }
        // The fields are first reset to the no-argument defaults and then overwritten with the
        // arguments as given, so a null map or message stays null and its tag is skipped on write.
        this.errCode = 0;
        this.errMsg = "";
        this.programMap = null;
        this.interval = 0;
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.programMap = programMap;
        this.interval = interval;
    }

    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11798, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Both ints pass their current value as the default, so an absent tag 0 or 3 leaves
        // errCode or interval unchanged, 0 on a fresh instance.
        this.errCode = jceInputStream.read(this.errCode, 0, false);
        this.errMsg = jceInputStream.readString(1, false);
        this.programMap = (Map) jceInputStream.read(cache_programMap, 2, false);
        this.interval = jceInputStream.read(this.interval, 3, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11798, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // errCode and interval are primitives and always written. errMsg and programMap are
        // skipped when null, so a response built with a null map decodes with tag 2 absent.
        jceOutputStream.write(this.errCode, 0);
        if (this.errMsg != null) {
            jceOutputStream.write(this.errMsg, 1);
        }
        if (this.programMap != null) {
            jceOutputStream.write(this.programMap, 2);
        }
        jceOutputStream.write(this.interval, 3);
    }
}
