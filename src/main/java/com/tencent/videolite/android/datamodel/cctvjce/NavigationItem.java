/*
 * Holds a navigation entry with a title, a key and a selected flag as JCE tags 0 to 2. It has no
 * nested structs and so no static templates. All three fields are written unconditionally. On read
 * both strings are required and selected falls back to its current value. Each method defers to a
 * PatchRedirectCenter redirector when one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class NavigationItem extends JceStruct {

    public String title;
    public String navigationKey;
    public boolean selected;

    public NavigationItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12171, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        title = "";
        navigationKey = "";
        selected = false;
    }

    public NavigationItem(String title, String navigationKey, boolean selected) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12171, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, new Object[]{this, title, navigationKey, Boolean.valueOf(selected)});
            return;
        }
        this.title = title;
        this.navigationKey = navigationKey;
        this.selected = selected;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12171, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, _os);
            return;
        }
        _os.write(title, 0);
        _os.write(navigationKey, 1);
        _os.write(selected, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12171, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, _is);
            return;
        }
        // Missing tag 0 or 1 makes the read fail. Example: data with title "A" and key "k" but no
        // tag 2 leaves selected false on a new instance.
        title = _is.readString(0, true);
        navigationKey = _is.readString(1, true);
        selected = _is.read(selected, 2, false);
    }
}
