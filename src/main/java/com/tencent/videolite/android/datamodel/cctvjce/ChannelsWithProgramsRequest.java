/*
 * Holds one scene string and serializes it as JCE tag 0, which the reader requires. Each method
 * first asks PatchRedirectCenter for a redirector under class id 13223 and returns early when one
 * handles the call.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ChannelsWithProgramsRequest extends JceStruct {
    public String scene;

    public ChannelsWithProgramsRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13223, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.scene = "";
    }

    @Override
    public void readFrom(JceInputStream _is) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13223, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, _is);
            return;
        }
        // Required read: an input without tag 0 fails instead of keeping the empty default set by
        // the constructor.
        this.scene = _is.readString(0, true);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13223, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, _os);
            return;
        }
        // Always written, since the matching read demands tag 0. The field is a String here,
        // whereas BottomTabBubble keeps its scene as an int.
        _os.write(this.scene, 0);
    }

    public ChannelsWithProgramsRequest(String scene) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13223, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, scene);
            return;
        }
        this.scene = scene;
    }
}
