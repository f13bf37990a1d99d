/*
 * Carries the seven string fields of a request for a code and converts them to and from JCE tags 0
 * to 6. app_id (tag 0) and id (tag 1) are required on read and written unconditionally. ext, type,
 * captcha_ticket, rand_str and area_code (tags 2 to 6) are optional on read and written only when
 * non-null. Each method and constructor first looks up a redirector under id 11774 with its own
 * short index and, if one exists, hands the whole call to it.
 */
package com.tencent.videolite.android.datamodel.authCodeManage;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class GetCodeRequest extends JceStruct {
    public String app_id;
    public String area_code;
    public String captcha_ticket;
    public String ext;
    public String id;
    public String rand_str;
    public String type;

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11774, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
        } else {
            // The tag order differs from CheckCodeRequest: here app_id is tag 0 and id is tag 1,
            // so tag numbers must not be copied between the two types.
            this.app_id = jceInputStream.readString(0, true);
            this.id = jceInputStream.readString(1, true);
            this.ext = jceInputStream.readString(2, false);
            this.type = jceInputStream.readString(3, false);
            this.captcha_ticket = jceInputStream.readString(4, false);
            this.rand_str = jceInputStream.readString(5, false);
            this.area_code = jceInputStream.readString(6, false);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11774, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        jceOutputStream.write(this.app_id, 0);
        jceOutputStream.write(this.id, 1);
        // Each optional field is read into a local and written only when non-null. Since both
        // constructors start from empty strings, a field is left out only when null was assigned
        // to it or passed to the constructor.
        String ext = this.ext;
        if (ext != null) {
            jceOutputStream.write(ext, 2);
        }
        String type = this.type;
        if (type != null) {
            jceOutputStream.write(type, 3);
        }
        String captcha_ticket = this.captcha_ticket;
        if (captcha_ticket != null) {
            jceOutputStream.write(captcha_ticket, 4);
        }
        String rand_str = this.rand_str;
        if (rand_str != null) {
            jceOutputStream.write(rand_str, 5);
        }
        String area_code = this.area_code;
        if (area_code != null) {
            jceOutputStream.write(area_code, 6);
        }
    }

    public GetCodeRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11774, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.app_id = "";
        this.id = "";
        this.ext = "";
        this.type = "";
        this.captcha_ticket = "";
        this.rand_str = "";
        this.area_code = "";
    }

    /**
     * The parameters follow the tag order 0 to 6, not the alphabetical order in which the fields
     * are declared.
     */
    public GetCodeRequest(String app_id, String id, String ext, String type, String captcha_ticket, String rand_str, String area_code) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11774, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, app_id, id, ext, type, captcha_ticket, rand_str, area_code);
            return;
        }
        this.app_id = "";
        this.id = "";
        this.ext = "";
        this.type = "";
        this.captcha_ticket = "";
        this.rand_str = "";
        this.area_code = "";
        // A null argument here replaces the empty default, and writeTo then skips that optional
        // tag.
        this.app_id = app_id;
        this.id = id;
        this.ext = ext;
        this.type = type;
        this.captcha_ticket = captcha_ticket;
        this.rand_str = rand_str;
        this.area_code = area_code;
    }
}
