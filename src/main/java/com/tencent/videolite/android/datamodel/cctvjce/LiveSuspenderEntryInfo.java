/*
 * Carries suspenderFlag plus the suspenderPic and suspenderUrl strings as a JCE struct on tags 0,
 * 1 and 2, all optional when read. It has no nested struct or list field, so it needs no prototype
 * and no static initializer. Each method defers to a PatchRedirectCenter redirector under 12113
 * when one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class LiveSuspenderEntryInfo extends JceStruct {
    public int suspenderFlag;
    public String suspenderPic;
    public String suspenderUrl;

    public LiveSuspenderEntryInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12113, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.suspenderFlag = 0;
        this.suspenderPic = "";
        this.suspenderUrl = "";
    }

    public LiveSuspenderEntryInfo(int suspenderFlag, String suspenderPic, String suspenderUrl) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12113, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2,
                    new Object[]{this, Integer.valueOf(suspenderFlag), suspenderPic, suspenderUrl});
            return;
        }
        // Defaults are set first and then replaced by the arguments exactly as given, nulls
        // included.
        this.suspenderFlag = 0;
        this.suspenderPic = "";
        this.suspenderUrl = "";
        this.suspenderFlag = suspenderFlag;
        this.suspenderPic = suspenderPic;
        this.suspenderUrl = suspenderUrl;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12113, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // A missing tag 0 keeps the current suspenderFlag, while the strings take what the stream
        // returns for tags 1 and 2.
        this.suspenderFlag = jceInputStream.read(this.suspenderFlag, 0, false);
        this.suspenderPic = jceInputStream.readString(1, false);
        this.suspenderUrl = jceInputStream.readString(2, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12113, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // The flag is always written; a null picture or URL string is left out, so the reader sees
        // that tag as absent.
        jceOutputStream.write(this.suspenderFlag, 0);
        String suspenderPic = this.suspenderPic;
        if (suspenderPic != null) {
            jceOutputStream.write(suspenderPic, 1);
        }
        String suspenderUrl = this.suspenderUrl;
        if (suspenderUrl != null) {
            jceOutputStream.write(suspenderUrl, 2);
        }
    }
}
