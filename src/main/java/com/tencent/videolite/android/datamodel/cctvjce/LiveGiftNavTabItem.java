/*
 * Holds one navigation tab entry, made of a tab name, an int tab type and a selected flag, and
 * serializes it with JCE tags 0 to 2. The constructors, readFrom and writeTo each check
 * PatchRedirectCenter for a redirector under their own slot and return after forwarding if one
 * exists. No nested types are involved, so there is no static cache.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class LiveGiftNavTabItem extends JceStruct {
    public LiveGiftNavTabItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13479, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // 索引 :0;名称 :tab名字;类型 :String
        this.tabName = "";

        // 索引 :1;名称 :tab类型;类型 :int
        this.tabType = 0;

        // 索引 :2;名称 :是否选中;类型 :boolean
        this.select = false;

    }

    public LiveGiftNavTabItem(String tabName, int tabType, boolean select) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13479, (short) 2);
        if (redirector != null) {
            // Arguments travel as one Object array, with the int and boolean boxed so the
            // redirector can receive them as objects.
            redirector.redirect((short) 2,
                    new Object[]{this, tabName, Integer.valueOf(tabType), Boolean.valueOf(select)});
            return;
        }
        // 索引 :0;名称 :tab名字;类型 :String
        this.tabName = "";

        // 索引 :1;名称 :tab类型;类型 :int
        this.tabType = 0;

        // 索引 :2;名称 :是否选中;类型 :boolean
        this.select = false;

        this.tabName = tabName;
        this.tabType = tabType;
        this.select = select;
    }

    public void readFrom(JceInputStream _is) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13479, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, _is);
            return;
        }
        // Tag 0 is read as required, so a stream lacking the tab name fails to decode instead of
        // leaving the field empty.
        this.tabName = _is.readString(0, true);

        // The current value is passed as the fallback, so an absent tag 1 or 2 keeps what the
        // field held before the read, for example 0 and false after the default constructor.
        this.tabType = _is.read(this.tabType, 1, false);

        this.select = _is.read(this.select, 2, false);

    }

    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13479, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, _os);
            return;
        }
        // All three tags are written unconditionally with no null check on tabName, so callers
        // must keep it non-null, which matches the required read of tag 0.
        _os.write(this.tabName, 0);
        _os.write(this.tabType, 1);
        _os.write(this.select, 2);
    }

    // 索引 :0;名称 :tab名字;类型 :String
    public String tabName;

    // 索引 :1;名称 :tab类型;类型 :int
    public int tabType;

    // 索引 :2;名称 :是否选中;类型 :boolean
    public boolean select;

}
