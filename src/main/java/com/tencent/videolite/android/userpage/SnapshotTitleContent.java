/*
 * Serializable value holding a title and its content text, both set by the constructor and read
 * through the public fields.
 */
package com.tencent.videolite.android.userpage;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.Serializable;

public class SnapshotTitleContent implements Serializable {
    public String title;
    public String content;

    /**
     * With a redirector present, both fields stay null.
     */
    public SnapshotTitleContent(String title, String content) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9763, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, title, content);
            return;
        }
        this.title = title;
        this.content = content;
    }
}
