/*
 * Models an app update check reply as a JCE struct: a required error code, then optional fields
 * for whether an update exists, its version code, prompt texts, a force flag, the package URL with
 * its MD5, and an update type. Fields use tags 0 to 10, and readFrom and writeTo must keep the
 * same numbering. Each entry point first consults PatchRedirectCenter under class id 11831 and
 * returns early if a redirector takes the call.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class AppUpdateResponse extends JceStruct {
    public int errcode;
    public String errmsg;
    public boolean has_update;
    public long version_code;
    public String tips;
    public String pop_title;
    public String pop_content;
    public boolean force_update;
    public String package_url;
    public String package_md5;
    public int update_type;

    @Override
    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11831, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, stream);
            return;
        }

        // Only tag 0 is required. The other reads pass the current field value as their default,
        // so absent primitive tags leave constructor values in place.
        this.errcode = stream.read(this.errcode, 0, true);
        this.errmsg = stream.readString(1, false);
        // With the default constructor's values, a reply that omits tags 2 and 7 decodes with
        // has_update and force_update both true.
        this.has_update = stream.read(this.has_update, 2, false);
        this.version_code = stream.read(this.version_code, 3, false);
        this.tips = stream.readString(4, false);
        this.pop_title = stream.readString(5, false);
        this.pop_content = stream.readString(6, false);
        this.force_update = stream.read(this.force_update, 7, false);
        this.package_url = stream.readString(8, false);
        this.package_md5 = stream.readString(9, false);
        this.update_type = stream.read(this.update_type, 10, false);
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11831, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, stream);
            return;
        }

        // errcode, has_update, version_code, force_update and update_type are written
        // unconditionally. The five string fields are written only when non-null, so a null tips
        // omits tag 4.
        stream.write(this.errcode, 0);
        if (null != this.errmsg) {
            stream.write(this.errmsg, 1);
        }
        stream.write(this.has_update, 2);
        stream.write(this.version_code, 3);
        if (null != this.tips) {
            stream.write(this.tips, 4);
        }
        if (null != this.pop_title) {
            stream.write(this.pop_title, 5);
        }
        if (null != this.pop_content) {
            stream.write(this.pop_content, 6);
        }
        stream.write(this.force_update, 7);
        if (null != this.package_url) {
            stream.write(this.package_url, 8);
        }
        if (null != this.package_md5) {
            stream.write(this.package_md5, 9);
        }
        stream.write(this.update_type, 10);
    }

    /**
     * Both boolean flags default to true, numbers default to 0 and strings to empty, so a default
     * instance writes all eleven tags.
     */
    public AppUpdateResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11831, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }

        this.errcode = 0;
        this.errmsg = "";
        this.has_update = true;
        this.version_code = 0L;
        this.tips = "";
        this.pop_title = "";
        this.pop_content = "";
        this.force_update = true;
        this.package_url = "";
        this.package_md5 = "";
        this.update_type = 0;
    }

    /**
     * Arguments are assigned as passed, without validation. Default assignments before them are
     * overwritten.
     */
    public AppUpdateResponse(int errcode, String errmsg, boolean has_update, long version_code, String tips, String pop_title, String pop_content, boolean force_update, String package_url, String package_md5, int update_type) {

        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11831, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Integer.valueOf(errcode), errmsg, Boolean.valueOf(has_update), Long.valueOf(version_code), tips, pop_title, pop_content, Boolean.valueOf(force_update), package_url, package_md5, Integer.valueOf(update_type));
            return;
        }

        this.errcode = 0;
        this.errmsg = "";
        this.has_update = true;
        this.version_code = 0L;
        this.tips = "";
        this.pop_title = "";
        this.pop_content = "";
        this.force_update = true;
        this.package_url = "";
        this.package_md5 = "";
        this.update_type = 0;
        this.errcode = errcode;
        this.errmsg = errmsg;
        this.has_update = has_update;
        this.version_code = version_code;
        this.tips = tips;
        this.pop_title = pop_title;
        this.pop_content = pop_content;
        this.force_update = force_update;
        this.package_url = package_url;
        this.package_md5 = package_md5;
        this.update_type = update_type;
    }

}
