/*
 * Wraps an optional list of CPCidData for JCE serialization under tag 0. readFrom fills list from
 * the stream, and writeTo emits it only when it is non-null. Each method and the static block
 * first checks for a redirector under class id 12210 and its own method index, and when one is
 * found the local body does not run.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

final public class ONACPCidListItem extends JceStruct {
    /**
     * Holds exactly one CPCidData after the static block runs; the decoder takes the element type
     * of the list from that element, since generic types are erased at runtime.
     */
    public static ArrayList<CPCidData> cache_list;
    public ArrayList<CPCidData> list;

    public ONACPCidListItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12210, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.list = null;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12210, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Tag 0 is optional, so a stream without it leaves list null instead of empty.
        this.list = (ArrayList) jceInputStream.read(cache_list, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12210, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        ArrayList<CPCidData> list = this.list;
        if (list != null) {
            jceOutputStream.write(list, 0);
        }
    }

    public ONACPCidListItem(ArrayList<CPCidData> list) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12210, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, list);
            return;
        }
        // The null default is immediately replaced by the argument, which is stored by reference,
        // so later changes to the caller's list show up here.
        this.list = null;
        this.list = list;
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12210, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_list = new ArrayList<>();
            cache_list.add(new CPCidData());
        }
    }
}
