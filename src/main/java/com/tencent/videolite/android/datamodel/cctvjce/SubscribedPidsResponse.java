/*
 * Holds a reply made of an integer error code, a message string and a map from string keys to
 * integers, carried as JCE tags 0, 1 and 2. readFrom and writeTo use the same tag numbers, so a
 * struct written by one side decodes on the other. All three tags are optional when reading. As in
 * the sibling structs, the constructors, the class initializer and both stream methods run their
 * own body only when PatchRedirectCenter returns no redirector.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.HashMap;
import java.util.Map;

public final class SubscribedPidsResponse extends JceStruct {
    /**
     * Prototype map with one String-to-Integer entry. readFrom passes it to the stream so the key
     * and value types of tag 2 are known.
     */
    public static Map<String, Integer> cache_Result;
    public int ErrCode;
    public String ErrMsg;
    public Map<String, Integer> Result;

    static {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12537, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5);
        } else {
            cache_Result = new HashMap<>();
            cache_Result.put("", 0);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12537, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // ErrCode is passed in as the fallback. A stream missing tag 0 therefore leaves it at its
        // prior value, 0 for a fresh instance.
        this.ErrCode = jceInputStream.read(this.ErrCode, 0, false);
        this.ErrMsg = jceInputStream.readString(1, false);
        // The cast is unchecked; the entry types come from cache_Result.
        this.Result = (Map) jceInputStream.read(cache_Result, 2, false);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12537, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // ErrCode is always written, even when 0, while ErrMsg and Result are skipped when null.
        jceOutputStream.write(this.ErrCode, 0);
        String errMsg = this.ErrMsg;
        if (errMsg != null) {
            jceOutputStream.write(errMsg, 1);
        }
        Map<String, Integer> result = this.Result;
        if (result != null) {
            jceOutputStream.write(result, 2);
        }
    }

    public SubscribedPidsResponse() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12537, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
            return;
        }
        this.ErrCode = 0;
        // ErrMsg starts as an empty string, not null. A default instance therefore writes tag 1,
        // but omits tag 2 because Result is null.
        this.ErrMsg = "";
        this.Result = null;
    }

    public SubscribedPidsResponse(int errCode, String errMsg, Map<String, Integer> result) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12537, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, new Object[]{this, Integer.valueOf(errCode), errMsg, result});
            return;
        }
        // The defaults are overwritten right away by the arguments. Passing null for errMsg or
        // result leaves that field null, and writeTo drops its tag.
        this.ErrCode = 0;
        this.ErrMsg = "";
        this.Result = null;
        this.ErrCode = errCode;
        this.ErrMsg = errMsg;
        this.Result = result;
    }
}
