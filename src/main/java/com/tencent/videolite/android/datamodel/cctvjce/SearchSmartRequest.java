/*
 * Carries a keyword and a scene as a two-field JCE struct. keyWord sits at tag 0, is read as
 * required and is always written. scene sits at tag 1, is optional and is written only when
 * non-null. The constructors and both stream methods defer to a PatchRedirectCenter redirector
 * whenever one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class SearchSmartRequest extends JceStruct {
    public String keyWord;
    public String scene;

    /**
     * Reads tag 0 and then tag 1, the same order writeTo uses.
     */
    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12488, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, stream);
            return;
        }
        this.keyWord = stream.readString(0, true);
        this.scene = stream.readString(1, false);
    }

    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12488, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, stream);
            return;
        }
        stream.write(this.keyWord, 0);
        if (this.scene != null) {
            stream.write(this.scene, 1);
        }

    }

    public SearchSmartRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12488, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.keyWord = "";
        this.scene = "";
    }

    /**
     * Assigns both arguments over the empty defaults, so passing a null scene yields a message
     * without tag 1.
     */
    public SearchSmartRequest(String keyWord, String scene) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12488, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, keyWord, scene);
            return;
        }
        this.keyWord = "";
        this.scene = "";
        this.keyWord = keyWord;
        this.scene = scene;
    }
}
