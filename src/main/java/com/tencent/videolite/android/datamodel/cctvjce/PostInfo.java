/*
 * Pairs a post id (tag 0) with an int state (tag 1) as a small JCE struct, with no required fields
 * on read.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class PostInfo extends JceStruct {
    public int state;
    public String postId;

    @Override
    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12439, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, stream);
            return;
        }
        String postId = this.postId;
        if (postId != null) {
            stream.write(postId, 0);
        }
        // state is always written, while postId at tag 0 is skipped when null.
        stream.write(this.state, 1);
    }

    public PostInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12439, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.postId = "";
        this.state = 0;
    }

    public PostInfo(String postId, int state) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12439, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, postId, state);
            return;
        }
        // Defaults are overwritten at once by the arguments, so a null postId stays null and is
        // then left out by writeTo.
        this.postId = "";
        this.state = 0;
        this.postId = postId;
        this.state = state;
    }

    @Override
    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12439, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, stream);
            return;
        }
        this.postId = stream.readString(0, false);
        // The current state is the fallback, so a stream without tag 1 leaves it unchanged; a
        // fresh object keeps 0.
        this.state = stream.read(this.state, 1, false);
    }
}
