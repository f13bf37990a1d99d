/*
 * Describes one commentary tab by numeric id, name and icon, and encodes them as JCE tags 0, 1 and
 * 2. All three tags are required on read and written without null checks. Every entry point defers
 * to a PatchRedirectCenter redirector under class id 13661 when one exists.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ONAGameCommentaryTabItem extends JceStruct {
    public static int cache_tabId;
    public int tabId;

    public String name;

    public String icon;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13661, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // All three tags are required, so a stream lacking any of them fails to decode. The tabId
        // passed in selects the int overload of read.
        this.tabId = jceInputStream.read(this.tabId, 0, true);
        this.name = jceInputStream.readString(1, true);
        this.icon = jceInputStream.readString(2, true);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13661, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // name and icon are written as they are. The no-argument constructor sets them to empty
        // strings, so a default object can be written as is.
        jceOutputStream.write(this.tabId, 0);
        jceOutputStream.write(this.name, 1);
        jceOutputStream.write(this.icon, 2);
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13661, (short) 5);
        if (redirector == null) {
            cache_tabId = 0;
        } else {
            redirector.redirect((short) 5);
        }
    }

    public ONAGameCommentaryTabItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13661, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.tabId = 0;
        this.name = "";
        this.icon = "";
    }

    public ONAGameCommentaryTabItem(int tabId, String name, String icon) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13661, (short) 2);
        if (redirector != null) {
            // The arguments are packed into an explicit array with tabId boxed, the same form a
            // varargs call would build.
            redirector.redirect((short) 2, new Object[]{this, Integer.valueOf(tabId), name, icon});
            return;
        }
        // The fields are reset and then replaced by the arguments. A null name or icon passed here
        // stays null and reaches the unguarded writes in writeTo.
        this.tabId = 0;
        this.name = "";
        this.icon = "";
        this.tabId = tabId;
        this.name = name;
        this.icon = icon;
    }
}
