/*
 * Describes one tab in a navigation bar: a name, a selected flag, a reporting key, page-report
 * data and a show-icon flag, serialized as JCE tags 0 to 4. tabName is required on read and always
 * written. The two booleans are also always written, while tabDataKey and impression are written
 * only when non-null. Each method yields to a PatchRedirectCenter redirector when one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class NavTabInfo extends JceStruct {

    /**
     * Template for decoding the Impression at tag 3, built once in the static block and shared by
     * all instances.
     */
    public static Impression cache_impression;

    // 导航名称
    public String tabName;
    // 是否选中
    public boolean select;
    // 导航上报key
    public String tabDataKey;
    //页面上报参数
    public Impression impression;
    // 是否展示图标
    public boolean showIcon;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12170, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_impression = new Impression();
        }
    }

    public NavTabInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12170, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // A default instance has empty, non-null tabName and tabDataKey, so both are written.
        // impression stays null and is left out.
        tabName = "";
        select = false;
        tabDataKey = "";
        impression = null;
        showIcon = false;
    }

    public NavTabInfo(String tabName, boolean select, String tabDataKey, Impression impression, boolean showIcon) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12170, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, tabName, Boolean.valueOf(select), tabDataKey, impression,
                    Boolean.valueOf(showIcon));
            return;
        }
        this.tabName = tabName;
        this.select = select;
        this.tabDataKey = tabDataKey;
        this.impression = impression;
        this.showIcon = showIcon;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12170, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, _os);
            return;
        }
        _os.write(tabName, 0);
        _os.write(select, 1);
        if (tabDataKey != null) {
            _os.write(tabDataKey, 2);
        }
        if (impression != null) {
            _os.write(impression, 3);
        }
        _os.write(showIcon, 4);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12170, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, _is);
            return;
        }
        // Data missing tag 0 makes this read fail. For tags 1 and 4 the current boolean is the
        // fallback, which is false on a new instance.
        tabName = _is.readString(0, true);
        select = _is.read(select, 1, false);
        tabDataKey = _is.readString(2, false);
        impression = (Impression) _is.read(cache_impression, 3, false);
        showIcon = _is.read(showIcon, 4, false);
    }
}
