/*
 * Carries the five string fields of a code-check request and converts them to and from the JCE
 * tagged binary format. Each of readFrom, writeTo and the two constructors first asks
 * PatchRedirectCenter for a redirector under id 11772 and its own short index. When one is
 * returned, the call is handed to it and the method's own body is skipped. Fields are keyed by
 * tag: id (0) and code (1) are read as required, and type (2), app_id (3) and area_code (4) as
 * optional.
 */
package com.tencent.videolite.android.datamodel.authCodeManage;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class CheckCodeRequest extends JceStruct {
    public String app_id;
    public String area_code;
    public String code;
    public String id;
    public String type;

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11772, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
        } else {
            this.id = jceInputStream.readString(0, true);
            this.code = jceInputStream.readString(1, true);
            // Tags 2 to 4 are read with required set to false, matching writeTo, which leaves
            // those fields out of the stream when they are null.
            this.type = jceInputStream.readString(2, false);
            this.app_id = jceInputStream.readString(3, false);
            this.area_code = jceInputStream.readString(4, false);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11772, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        jceOutputStream.write(this.id, 0);
        jceOutputStream.write(this.code, 1);
        // Only null leaves out an optional tag; the empty strings set by the constructors are
        // non-null and are still written.
        String type = this.type;
        if (type != null) {
            jceOutputStream.write(type, 2);
        }
        String app_id = this.app_id;
        if (app_id != null) {
            jceOutputStream.write(app_id, 3);
        }
        String area_code = this.area_code;
        if (area_code != null) {
            jceOutputStream.write(area_code, 4);
        }
    }

    public CheckCodeRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11772, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.id = "";
        this.code = "";
        this.type = "";
        this.app_id = "";
        this.area_code = "";
    }

    public CheckCodeRequest(String id, String code, String type, String app_id, String area_code) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11772, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, id, code, type, app_id, area_code);
            return;
        }
        // The arguments are stored as given after the defaults, so a null argument stays null and
        // writeTo then skips its optional tag.
        this.id = "";
        this.code = "";
        this.type = "";
        this.app_id = "";
        this.area_code = "";
        this.id = id;
        this.code = code;
        this.type = type;
        this.app_id = app_id;
        this.area_code = area_code;
    }
}
