/*
 * Carries two strings, type and dataKey, as a JCE struct under tags 0 and 1. Each constructor and
 * codec method first checks PatchRedirectCenter for a redirector under class id 12407 and its own
 * method index, and returns right after delegating when one exists.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class OperatePageNavRequest extends JceStruct {

    public String type;
    public String dataKey;

    public OperatePageNavRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12407, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        type = "";
        dataKey = "";
    }

    public OperatePageNavRequest(String type, String dataKey) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12407, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, type, dataKey);
            return;
        }
        // The defaults are overwritten by the arguments, so a null argument stays null and writeTo
        // then leaves it out.
        this.type = "";
        this.dataKey = "";
        this.type = type;
        this.dataKey = dataKey;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12407, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Both tags are read with the required flag off, so a message lacking either one still
        // decodes.
        type = jceInputStream.readString(0, false);
        dataKey = jceInputStream.readString(1, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12407, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // A null field is omitted from the stream instead of being written as an empty string.
        if (type != null) {
            jceOutputStream.write(type, 0);
        }
        if (dataKey != null) {
            jceOutputStream.write(dataKey, 1);
        }
    }

}
