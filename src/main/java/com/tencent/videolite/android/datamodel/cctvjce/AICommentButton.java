/*
 * Holds three optional strings, an agent ID, its description and a head icon, and converts them to
 * and from the Jce format under tags 0, 1 and 2. When PatchRedirectCenter returns a redirector, it
 * takes over any constructor or stream method in place of that method's body.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class AICommentButton extends JceStruct {
    public String agentDesc=null;
    public String HeadIcon=null;
    public String agentID=null;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11778, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Tags are read in ascending order, the same order writeTo emits them. All three are read
        // with the required flag off, so a missing tag does not stop the read.
        this.agentID = jceInputStream.readString(0, false);
        this.agentDesc = jceInputStream.readString(1, false);
        this.HeadIcon = jceInputStream.readString(2, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11778, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        String agentID = this.agentID;
        // A null field is omitted from the stream. The default constructor sets all three fields
        // to non-null empty strings, so a freshly built button still writes all three tags.
        if (agentID != null) {
            jceOutputStream.write(agentID, 0);
        }
        String agentDesc = this.agentDesc;
        if (agentDesc != null) {
            jceOutputStream.write(agentDesc, 1);
        }
        String headIcon = this.HeadIcon;
        if (headIcon != null) {
            jceOutputStream.write(headIcon, 2);
        }
    }

    public AICommentButton() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11778, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.agentID = "";
        this.agentDesc = "";
        this.HeadIcon = "";
    }

    /**
     * The arguments are stored as given, null included, and a null argument means writeTo skips
     * that tag.
     */
    public AICommentButton(String agentID, String agentDesc, String headIcon) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11778, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, agentID, agentDesc, headIcon);
            return;
        }
        this.agentID = "";
        this.agentDesc = "";
        this.HeadIcon = "";
        this.agentID = agentID;
        this.agentDesc = agentDesc;
        this.HeadIcon = headIcon;
    }
}
