/*
 * Red-dot configuration for one tab: a required int tabId at tag 0, an optional list of RedDotInfo
 * at tag 1 and an optional map from an Integer key to RedDotInfo at tag 2. The static cache list
 * and map each hold one default entry. They are passed to the decoder as type templates for the
 * collections. Every method checks PatchRedirectCenter first and hands the call to the returned
 * redirector instead of running the local body.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 * 一级分区对应的小红点
 */
public final class TabRedDotConfig extends JceStruct {

    public static int cache_tabId;
    public static ArrayList<RedDotInfo> cache_redDots;
    /**
     * The single entry, key 0 mapped to a new RedDotInfo, tells the decoder the key and value
     * types of tag 2.
     */
    public static Map<Integer, RedDotInfo> cache_subRedDots;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12572, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_tabId = 0;
            cache_redDots = new ArrayList<>();
            cache_redDots.add(new RedDotInfo());
            cache_subRedDots = new HashMap<>();
            cache_subRedDots.put(0, new RedDotInfo());
        }
    }

    /**
     * 一级分区ID
     */
    public int tabId;

    /**
     * 在这个一级分区上的小红点可能有多个
     */
    public ArrayList<RedDotInfo> redDots;

    /**
     * key是二级分区ID
     */
    public Map<Integer, RedDotInfo> subRedDots;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12572, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
        } else {
            // Only tabId is required. The list and map may be absent, and their decoded values are
            // cast raw to ArrayList and Map without a check.
            this.tabId = jceInputStream.read(this.tabId, 0, true);
            this.redDots = (ArrayList) jceInputStream.read(cache_redDots, 1, false);
            this.subRedDots = (Map) jceInputStream.read(cache_subRedDots, 2, false);
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12572, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // tabId is always written. The collections are written only when non-null, so a default
        // instance emits tag 0 alone.
        jceOutputStream.write(this.tabId, 0);
        ArrayList<RedDotInfo> redDots = this.redDots;
        if (redDots != null) {
            jceOutputStream.write(redDots, 1);
        }
        Map<Integer, RedDotInfo> subRedDots = this.subRedDots;
        if (subRedDots != null) {
            jceOutputStream.write(subRedDots, 2);
        }
    }

    public TabRedDotConfig() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12572, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // A default instance has tabId 0 and no collections.
        this.tabId = 0;
        this.redDots = null;
        this.subRedDots = null;
    }

    public TabRedDotConfig(int tabId, ArrayList<RedDotInfo> redDots, Map<Integer, RedDotInfo> subRedDots) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12572, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, new Object[]{this, Integer.valueOf(tabId), redDots, subRedDots});
            return;
        }
        // Reset, then overwritten with the arguments. The list and map are stored by reference.
        this.tabId = 0;
        this.redDots = null;
        this.subRedDots = null;
        this.tabId = tabId;
        this.redDots = redDots;
        this.subRedDots = subRedDots;
    }
}
