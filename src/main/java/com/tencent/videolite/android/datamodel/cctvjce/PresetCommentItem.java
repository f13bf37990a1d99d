/*
 * Wraps a single preset comment text at tag 0 as a JCE struct; the text is optional on both write
 * and read, and each method first hands the call to a PatchRedirectCenter redirector when one is
 * returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class PresetCommentItem extends JceStruct {
    public String text;

    @Override
    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12441, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, stream);
            return;
        }
        // A null text is left out, so the written struct is empty and a later read gets whatever
        // readString returns for a missing optional tag.
        String text = this.text;
        if (text != null) {
            stream.write(text, 0);
        }
    }

    public PresetCommentItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12441, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // Defaults to "" so a fresh item writes an empty text at tag 0 rather than nothing.
        this.text = "";
    }

    public PresetCommentItem(String text) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12441, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, text);
            return;
        }
        // The "" default is replaced at once by the argument, so null passed in stays null.
        this.text = "";
        this.text = text;
    }

    @Override
    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12441, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, stream);
            return;
        }
        // Optional read: the false flag lets the stream omit tag 0 without failing.
        this.text = stream.readString(0, false);
    }
}
