/*
 * Describes a request for live detail data: an id string, an integer type, and optional source
 * string, string-to-string map and program id, carried as JCE tags 0 to 4. readFrom treats tags 0
 * and 1 as required and the rest as optional. writeTo emits the tags in the same ascending order
 * and skips optional reference fields that are null. The constructors, class initializer and
 * stream methods each defer to a redirector from PatchRedirectCenter when one exists.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.HashMap;
import java.util.Map;

public final class SuperLiveDetailRequest extends JceStruct {
    /**
     * Prototype map whose single String-to-String entry lets the reader know the key and value
     * types of tag 3.
     */
    public static Map<String, String> cache_expansionMap;
    public Map<String, String> expansionMap;
    public String pid;
    public String programId;
    public String serverFrom;
    public int type;

    static {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12538, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5);
        } else {
            cache_expansionMap = new HashMap<>();
            cache_expansionMap.put("", "");
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12538, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // pid and type are required, so decoding fails if tag 0 or 1 is missing. Tags 2 to 4 may
        // be absent.
        this.pid = jceInputStream.readString(0, true);
        // The current type is the fallback value, though with a required tag it is only used as
        // the type hint.
        this.type = jceInputStream.read(this.type, 1, true);
        this.serverFrom = jceInputStream.readString(2, false);
        // The cast is unchecked and depends on the prototype's String key and value types.
        this.expansionMap = (Map) jceInputStream.read(cache_expansionMap, 3, false);
        this.programId = jceInputStream.readString(4, false);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12538, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // Unlike the optional fields, pid goes out with no null check, matching its required
        // status on read.
        jceOutputStream.write(this.pid, 0);
        // type is a primitive and is always written, even when 0.
        jceOutputStream.write(this.type, 1);
        String serverFrom = this.serverFrom;
        // Null optional fields are omitted, so the reader sees tags 2 to 4 as absent.
        if (serverFrom != null) {
            jceOutputStream.write(serverFrom, 2);
        }
        Map<String, String> expansionMap = this.expansionMap;
        if (expansionMap != null) {
            jceOutputStream.write(expansionMap, 3);
        }
        String programId = this.programId;
        if (programId != null) {
            jceOutputStream.write(programId, 4);
        }
    }

    public SuperLiveDetailRequest() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12538, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
            return;
        }
        // Strings default to empty and the map to null. A fresh instance therefore writes tags 0,
        // 1, 2 and 4 but not 3.
        this.pid = "";
        this.type = 0;
        this.serverFrom = "";
        this.expansionMap = null;
        this.programId = "";
    }

    public SuperLiveDetailRequest(String pid, int type, String serverFrom, Map<String, String> expansionMap, String programId) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12538, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, this, pid, Integer.valueOf(type), serverFrom, expansionMap, programId);
            return;
        }
        // The defaults are immediately replaced by the arguments. For example, passing null for
        // serverFrom and expansionMap makes writeTo emit only tags 0, 1 and 4.
        this.pid = "";
        this.type = 0;
        this.serverFrom = "";
        this.expansionMap = null;
        this.programId = "";
        this.pid = pid;
        this.type = type;
        this.serverFrom = serverFrom;
        this.expansionMap = expansionMap;
        this.programId = programId;
    }
}
