/*
 * Holds a title string and a content string as a JCE struct, with the title at tag 0 and the
 * content at tag 1, and both are optional. readFrom decodes the two tags, and writeTo emits only
 * the non-null ones, so a partly filled object produces a shorter stream. Each member defers to a
 * PatchRedirectCenter redirector when one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class DialogViewCopyWriting extends JceStruct {
    public String content;
    public String title;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11945, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Neither tag is required, so a stream holding only one of them is accepted.
        this.title = jceInputStream.readString(0, false);
        this.content = jceInputStream.readString(1, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11945, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        String title = this.title;
        // A null string is skipped instead of being written.
        if (title != null) {
            jceOutputStream.write(title, 0);
        }
        String content = this.content;
        if (content != null) {
            jceOutputStream.write(content, 1);
        }
    }

    public DialogViewCopyWriting() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11945, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // Empty strings by default, so a default-built instance writes both tags.
        this.title = "";
        this.content = "";
    }

    public DialogViewCopyWriting(String title, String content) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11945, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, title, content);
            return;
        }
        this.title = "";
        this.content = "";
        // Null arguments replace the empty defaults, and writeTo then leaves those tags out.
        this.title = title;
        this.content = content;
    }
}
