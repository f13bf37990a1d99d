/*
 * Pairs an icon id with a scene string and serializes them as optional JCE tags 0 and 1. Both
 * stream methods and both constructors hand off to a PatchRedirectCenter redirector for key 12077
 * when one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class LikeIconInfo extends JceStruct {
    public String iconId;
    public String scene;

    public void readFrom(JceInputStream stream)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12077, (short)4);
        if (redirector != null)
        {
            redirector.redirect((short)4, this, stream);
            return;
        }
        // Both tags are read as optional, so a stream holding only one of them, or neither, still
        // decodes.
        this.iconId = stream.readString(0, false);
        this.scene = stream.readString(1, false);
    }

    public void writeTo(JceOutputStream stream)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12077, (short)3);
        if (redirector != null)
        {
            redirector.redirect((short)3, this, stream);
            return;
        }
        // Each string is written only when non-null, so an instance with a null field still
        // produces a stream that readFrom accepts.
        if (this.iconId != null) {
            stream.write(this.iconId, 0);
        }
        if (this.scene != null) {
            stream.write(this.scene, 1);
        }
    }

    public LikeIconInfo()
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12077, (short)1);
        if (redirector != null)
        {
            redirector.redirect((short)1, this);
            return;
        }
        this.iconId = "";
        this.scene = "";
    }

    public LikeIconInfo(String iconId, String scene)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12077, (short)2);
        if (redirector != null)
        {
            redirector.redirect((short)2, this, iconId, scene);
            return;
        }
        // Fields start as empty strings and are then replaced by the arguments. An argument may be
        // null, in which case writeTo omits that tag.
        this.iconId = "";
        this.scene = "";
        this.iconId = iconId;
        this.scene = scene;
    }
}
