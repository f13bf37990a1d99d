/*
 * Decodes and encodes a polling result under JCE tags 0 to 3: a return code, an error message, an
 * interval, and a map from string keys to lists of WsMessage. readFrom uses the static cache_msgs
 * map as a type prototype for the nested map of lists. writeTo always writes the two ints but
 * skips errMsg or msgs when they are null. Each constructor and method first checks
 * PatchRedirectCenter for a redirector and delegates to it when present.
 */
package com.tencent.videolite.android.datamodel.ws;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class WsPollingMsgResponse extends JceStruct {
    public static Map<String, ArrayList<WsMessage>> cache_msgs;
    public int retCode;
    public String errMsg;
    public int interval;
    public Map<String, ArrayList<WsMessage>> msgs;

    static {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(14141, (short) 5);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 5);
        } else {
            // The prototype needs exactly one entry: its String key and its one-element ArrayList
            // of WsMessage let the reader rebuild the nested generic types, which are erased at
            // runtime.
            cache_msgs = new HashMap<>();
            ArrayList<WsMessage> list = new ArrayList<>();
            list.add(new WsMessage());
            cache_msgs.put("", list);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(14141, (short) 4);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // retCode and interval pass their current values as fallbacks, so a stream lacking tag 0
        // or tag 2 keeps the constructor's 0.
        this.retCode = jceInputStream.read(this.retCode, 0, false);
        this.errMsg = jceInputStream.readString(1, false);
        this.interval = jceInputStream.read(this.interval, 2, false);
        this.msgs = (Map) jceInputStream.read(cache_msgs, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(14141, (short) 3);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        jceOutputStream.write(this.retCode, 0);
        String errMsg = this.errMsg;
        if (errMsg != null) {
            jceOutputStream.write(errMsg, 1);
        }
        jceOutputStream.write(this.interval, 2);
        Map<String, ArrayList<WsMessage>> msgs = this.msgs;
        if (msgs != null) {
            jceOutputStream.write(msgs, 3);
        }
    }

    public WsPollingMsgResponse() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(14141, (short) 1);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 1, this);
            return;
        }
        this.retCode = 0;
        this.errMsg = "";
        this.interval = 0;
        // msgs starts as null rather than an empty map, so a default response encodes only tags 0,
        // 1 and 2.
        this.msgs = null;
    }

    public WsPollingMsgResponse(int retCode, String errMsg, int interval, Map<String, ArrayList<WsMessage>> msgs) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(14141, (short) 2);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 2, this, Integer.valueOf(retCode), errMsg, Integer.valueOf(interval), msgs);
            return;
        }
        this.retCode = 0;
        this.errMsg = "";
        this.interval = 0;
        this.msgs = null;
        this.retCode = retCode;
        this.errMsg = errMsg;
        this.interval = interval;
        this.msgs = msgs;
    }
}
