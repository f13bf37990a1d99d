/*
 * Serializes a single string, dataKey, as optional JCE tag 0 and reads it back the same way.
 * writeTo omits the tag when dataKey is null. readFrom overwrites the field with whatever
 * readString returns for tag 0, since no default is passed. Each method defers to a
 * PatchRedirectCenter redirector if one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class CheckUserVipBindRequest extends JceStruct {

    public String dataKey;

    @Override
    public void readFrom(final JceInputStream jceInputStream) {
        final IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11878, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Because the tag is optional, a stream with no fields still decodes without a
        // required-field failure.
        this.dataKey = jceInputStream.readString(0, false);
    }

    @Override
    public void writeTo(final JceOutputStream jceOutputStream) {
        final IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11878, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        if (this.dataKey != null) {
            jceOutputStream.write(this.dataKey, 0);
        }
    }

    public CheckUserVipBindRequest() {
        final IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11878, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.dataKey = "";
    }

    public CheckUserVipBindRequest(final String dataKey) {
        final IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11878, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, dataKey);
            return;
        }
        // The field is set to empty first, then replaced; passing null leaves it null.
        this.dataKey = "";
        this.dataKey = dataKey;
    }
}
