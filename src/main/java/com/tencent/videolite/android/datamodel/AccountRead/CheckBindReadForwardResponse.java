/*
 * JCE response with a result code under tag 1, an optional message under tag 2 and an optional map
 * from integer keys to bind flags under tag 3. readFrom requires only the code; writeTo always
 * writes the code and adds the other two only when non-null. The static block seeds a one-entry
 * prototype map whose key and value types guide decoding of tag 3. Each part yields to a
 * PatchRedirectCenter redirector for this class's id when one is registered.
 */
package com.tencent.videolite.android.datamodel.AccountRead;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.HashMap;
import java.util.Map;

public final class CheckBindReadForwardResponse extends JceStruct {
    /**
     * The single entry 0 -> false gives the decoder sample Integer and Boolean types for the map;
     * only those types matter for reading tag 3.
     */
    public static Map<Integer, Boolean> cache_mapFieldBind;
    public Map<Integer, Boolean> mapFieldBind;
    public int iCode;
    public String strMsg;

    static {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11727, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5);
        } else {
            cache_mapFieldBind = new HashMap<>();
            cache_mapFieldBind.put(0, false);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11727, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // The current iCode is passed as the read default; tag 1 is required while tags 2 and 3
        // may be missing.
        this.iCode = jceInputStream.read(this.iCode, 1, true);
        this.strMsg = jceInputStream.readString(2, false);
        this.mapFieldBind = (Map) jceInputStream.read(cache_mapFieldBind, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11727, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // The code is written unconditionally; for example a response with iCode 3 and both other
        // fields null encodes as tag 1 alone.
        jceOutputStream.write(this.iCode, 1);
        String str = this.strMsg;
        if (str != null) {
            jceOutputStream.write(str, 2);
        }
        Map<Integer, Boolean> map = this.mapFieldBind;
        if (map != null) {
            jceOutputStream.write((Map) map, 3);
        }
    }

    /**
     * The defaults below are set only when no redirector handles construction.
     */
    public CheckBindReadForwardResponse() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11727, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
            return;
        }
        this.iCode = 0;
        this.strMsg = "";
        this.mapFieldBind = null;
    }

    public CheckBindReadForwardResponse(int iCode, String strMsg, Map<Integer, Boolean> mapFieldBind) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11727, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, new Object[]{this, Integer.valueOf(iCode), strMsg, mapFieldBind});
            return;
        }
        // Defaults are assigned and then overwritten by the arguments, so the result equals the
        // arguments; a null strMsg or mapFieldBind is kept and later left out by writeTo.
        this.iCode = 0;
        this.strMsg = "";
        this.mapFieldBind = null;
        this.iCode = iCode;
        this.strMsg = strMsg;
        this.mapFieldBind = mapFieldBind;
    }
}
