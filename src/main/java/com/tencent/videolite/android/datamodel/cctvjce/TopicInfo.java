/*
 * Holds a topic summary of five strings (id, name, desc, icon, scheme), carried as JCE tags 0 to
 * 4. No tag is required here: writeTo skips each null field and readFrom reads every tag as
 * optional, so any subset of the five may travel. It needs no static prototypes, because
 * readString takes no type sample. Members defer to a redirector from PatchRedirectCenter under
 * class id 12600 when one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class TopicInfo extends JceStruct {
    public String id;
    public String name;
    public String desc;
    public String icon;
    public String scheme;

    public TopicInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12600, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // A default instance has all five fields empty rather than null, so it writes all five
        // tags.
        this.id = "";
        this.name = "";
        this.desc = "";
        this.icon = "";
        this.scheme = "";
    }

    public TopicInfo(String id, String name, String desc, String icon, String scheme) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12600, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, id, name, desc, icon, scheme);
            return;
        }
        this.id = "";
        this.name = "";
        this.desc = "";
        this.icon = "";
        this.scheme = "";
        this.id = id;
        this.name = name;
        this.desc = desc;
        this.icon = icon;
        this.scheme = scheme;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12600, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, _os);
            return;
        }
        if (null != this.id) {
            _os.write(this.id, 0);
        }
        if (null != this.name) {
            _os.write(this.name, 1);
        }
        if (null != this.desc) {
            _os.write(this.desc, 2);
        }
        if (null != this.icon) {
            _os.write(this.icon, 3);
        }
        if (null != this.scheme) {
            _os.write(this.scheme, 4);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12600, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, _is);
            return;
        }
        // Every read passes false as the required flag, so a stream that lacks a tag does not fail
        // the decode.
        this.id = _is.readString(0, false);
        this.name = _is.readString(1, false);
        this.desc = _is.readString(2, false);
        this.icon = _is.readString(3, false);
        this.scheme = _is.readString(4, false);
    }
}
