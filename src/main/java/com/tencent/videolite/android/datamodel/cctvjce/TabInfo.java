/*
 * Describes a tab with a string id, an int type and a list of partition ID strings, encoded as JCE
 * tags 0–2, all optional on read. writeTo null-checks the two reference fields but always writes
 * type. toString gives a readable dump. The static cache_tabIDs list is the element-type template
 * used by readFrom.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

/**
 * <p>
 * Tab 相关结构
 */
public final class TabInfo extends JceStruct {

    public static ArrayList<String> cache_tabIDs;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12570, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6);
        } else {
            // The single empty-string element tells the decoder that tag 2 holds a list of
            // strings.
            cache_tabIDs = new ArrayList<>();
            cache_tabIDs.add("");
        }
    }

    /**
     * 标识
     */
    public String id;

    /**
     * 类型
     */
    public int type;

    /**
     * 分区ID数组
     */
    public ArrayList<String> tabIDs;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12570, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
        } else {
            // Every tag is optional. A missing tag 1 keeps the current type, because that value is
            // passed as the fallback. For example, a default instance read from a stream holding
            // only tag 0 keeps type 0.
            this.id = jceInputStream.readString(0, false);
            this.type = jceInputStream.read(this.type, 1, false);
            this.tabIDs = (ArrayList) jceInputStream.read(cache_tabIDs, 2, false);
        }
    }

    @Override
    public String toString() {
        // Code 5 selects toString; when redirected, the redirector's return value is used as the
        // string.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12570, (short) 5);
        if (redirector != null) {
            return (String) redirector.redirect((short) 5, this);
        }
        // For id "a", type 2 and tabIDs ["x","y"], this yields TabInfo{id='a', type=2, tabIDs=[x,
        // y]}. A null list prints as null.
        return "TabInfo{id='" + this.id + "', type=" + this.type + ", tabIDs=" + this.tabIDs + '}';
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12570, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // id and tabIDs are emitted only when non-null. type is always emitted, even when it is 0.
        String id = this.id;
        if (id != null) {
            jceOutputStream.write(id, 0);
        }
        jceOutputStream.write(this.type, 1);
        ArrayList<String> tabIDs = this.tabIDs;
        if (tabIDs != null) {
            jceOutputStream.write(tabIDs, 2);
        }
    }

    public TabInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12570, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // A default instance has an empty id, type 0 and no list, so writeTo emits tags 0 and 1
        // only.
        this.id = "";
        this.type = 0;
        this.tabIDs = null;
    }

    public TabInfo(String id, int type, ArrayList<String> tabIDs) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12570, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, new Object[]{this, id, Integer.valueOf(type), tabIDs});
            return;
        }
        // Reset, then overwritten with the arguments. The list is kept by reference, not copied.
        this.id = "";
        this.type = 0;
        this.tabIDs = null;
        this.id = id;
        this.type = type;
        this.tabIDs = tabIDs;
    }
}
