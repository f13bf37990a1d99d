/*
 * Wraps a single required list of id strings under JCE tag 0. writeTo and readFrom move that list,
 * with the static cache list serving as the element template. Each entry point first defers to a
 * redirector under class id 12606.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class TopicsMutedRequest extends JceStruct {

    public static ArrayList<String> cache_ids;
    public ArrayList<String> ids;
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12606, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }

        // Tag 0 is required, so decoding fails if the list is absent. The placeholder string in
        // cache_ids gives the reader the element type.
        this.ids = (ArrayList<String>) jceInputStream.read(cache_ids, 0, true);
    }
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12606, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }

        // There is no null check here, and both the default constructor and a null argument leave
        // ids null. Callers must assign a list before writing.
        jceOutputStream.write(this.ids, 0);
    }
    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12606, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            // Built once per class load. When the initializer is redirected, cache_ids is not set
            // by this block.
            cache_ids = new ArrayList<>();
            String emptyId = "";
            cache_ids.add(emptyId);
        }
    }
    public TopicsMutedRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12606, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.ids = null;
    }

    public TopicsMutedRequest(ArrayList<String> ids) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12606, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, ids);
            return;
        }
        this.ids = null;
        this.ids = ids;
    }
}
