/*
 * Reads and writes a JCE reply made of an int errCode, a list of NavTabInfo entries and two
 * optional strings, under tags 0 to 3. Tags 0 and 1 are read as required and the others as
 * optional. The static cache_tabList, built once in the static initializer, is the template that
 * tells the stream which element type to build when reading the list. The static block and every
 * method first defer to a redirector from PatchRedirectCenter under class id 12408 when one is
 * returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class OperatePageNavResponse extends JceStruct {

    /**
     * Holds one blank NavTabInfo so the decoder knows the list's element type. It is shared by all
     * instances.
     */
    public static ArrayList<NavTabInfo> cache_tabList;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12408, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_tabList = new ArrayList<NavTabInfo>();
            NavTabInfo info = new NavTabInfo();
            cache_tabList.add(info);
        }
    }

    public int                    errCode;
    public ArrayList<NavTabInfo> tabList;
    public String                 title;
    /**
     * toast has no constructor parameter and is assigned only by readFrom or by callers directly.
     */
    public String                 toast;

    public OperatePageNavResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12408, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        errCode = 0;
        tabList = null;
        title = "";
    }

    public OperatePageNavResponse(int errCode, ArrayList<NavTabInfo> tabList, String title) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12408, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Integer.valueOf(errCode), tabList, title);
            return;
        }
        this.errCode = 0;
        this.tabList = null;
        this.title = "";
        this.errCode = errCode;
        this.tabList = tabList;
        this.title = title;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12408, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // errCode and tabList are read with the required flag set, so a reply lacking tag 0 or tag
        // 1 fails to decode instead of keeping defaults.
        errCode = jceInputStream.read(errCode, 0, true);
        tabList = (ArrayList<NavTabInfo>) jceInputStream.read(cache_tabList, 1, true);
        title = jceInputStream.readString(2, false);
        toast = jceInputStream.readString(3, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12408, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        jceOutputStream.write(errCode, 0);
        // tabList is written with no null check, matching its required tag on the read side.
        jceOutputStream.write(tabList, 1);
        if (title != null) {
            jceOutputStream.write(title, 2);
        }
        if (toast != null) {
            jceOutputStream.write(toast, 3);
        }
    }

}
