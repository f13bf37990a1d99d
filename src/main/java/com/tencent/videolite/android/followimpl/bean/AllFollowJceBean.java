/*
 * Holds a string-to-integer map and moves it in and out of the JCE binary format under tag 0. Each
 * constructor, read and write first asks PatchRedirectCenter for a redirector. When one is
 * returned, the call is handed to it and the method's own body is skipped. The static cache_data
 * map is shared by every instance and is only passed to the reader as a type sample.
 */
package com.tencent.videolite.android.followimpl.bean;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.HashMap;
import java.util.Map;

public final class AllFollowJceBean extends JceStruct {

    public static Map<String, Integer> cache_data;
    public Map<String, Integer> data;
    public AllFollowJceBean() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8979, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, (Object) this);
            return;
        }
        this.data = null;
    }

    public AllFollowJceBean(Map<String, Integer> data) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8979, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, (Object) this, (Object) data);
            return;
        }
        this.data = data;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8979, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
        } else {
            // Tag 0 is read as optional, which matches writeTo leaving the tag out entirely when
            // data is null.
            this.data = (Map) jceInputStream.read(cache_data, 0, false);
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8979, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        Map<String, Integer> map = this.data;
        if (map != null) {
            jceOutputStream.write(map, 0);
        }
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8979, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            // The single sample entry tells the reader that keys are strings and values are
            // integers; readFrom hands this shared map over as its template.
            cache_data = new HashMap<String, Integer>();
            cache_data.put("", 0);
        }
    }
}
