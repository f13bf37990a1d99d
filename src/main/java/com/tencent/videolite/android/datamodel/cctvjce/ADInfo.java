/*
 * Carries an advertising payload in the Jce binary format: a two-level map from string keys to
 * lists of AdItem, an optional VipPowerItem and a long time value. readFrom and writeTo use tags
 * 0, 1 and 2 for these in the same ascending order, so a struct written by one can be read back by
 * the other. Every constructor and both stream methods first ask PatchRedirectCenter for a
 * redirector under this class's number and their own code, and when one is returned the call is
 * handed to it and the normal body is skipped.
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

public final class ADInfo extends JceStruct {
    /**
     * Shared by all instances as a type template for readFrom: one placeholder entry at each map
     * level carries the key, inner map and list element types, so it should be left unchanged.
     */
    public static Map<String,Map<String,ArrayList<AdItem>>> cache_pid2Ads=null;
    public Map<String,Map<String,ArrayList<AdItem>>> pid2Ads=null;
    public static VipPowerItem cache_vipPowerItem=null;
    public VipPowerItem vipPowerItem=null;
    public long time=0;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11777, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            // Prototype values that tell the Jce reader the nested element types
            cache_pid2Ads = new HashMap<>();
            Map<String, ArrayList<AdItem>> hashMap = new HashMap<>();
            ArrayList<AdItem> arrayList = new ArrayList<>();
            arrayList.add(new AdItem());
            hashMap.put("", arrayList);
            cache_pid2Ads.put("", hashMap);
            cache_vipPowerItem = new VipPowerItem();
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11777, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        this.pid2Ads = (Map) jceInputStream.read(cache_pid2Ads, 0, false);
        this.vipPowerItem = (VipPowerItem) jceInputStream.read(cache_vipPowerItem, 1, false);
        // The current time is passed as the default the reader returns when tag 2 is absent, so a
        // fresh instance keeps 0 in that case.
        this.time = jceInputStream.read(this.time, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11777, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        Map<String,Map<String,ArrayList<AdItem>>> map = this.pid2Ads;
        // Null objects are left out rather than written, so the reader later finds no tag 0 or 1.
        // time is a primitive and is always written; for example, an instance holding only time =
        // 5 produces just tag 2.
        if (map != null) {
            jceOutputStream.write(map, 0);
        }
        VipPowerItem vipPowerItem = this.vipPowerItem;
        if (vipPowerItem != null) {
            jceOutputStream.write(vipPowerItem, 1);
        }
        jceOutputStream.write(this.time, 2);
    }

    public ADInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11777, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.pid2Ads = null;
        this.vipPowerItem = null;
        this.time = 0L;
    }

    public ADInfo(Map<String,Map<String,ArrayList<AdItem>>> pid2Ads, VipPowerItem vipPowerItem, long time) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11777, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, new Object[]{this, pid2Ads, vipPowerItem, Long.valueOf(time)});
            return;
        }
        this.pid2Ads = null;
        this.vipPowerItem = null;
        this.time = 0L;
        this.pid2Ads = pid2Ads;
        this.vipPowerItem = vipPowerItem;
        this.time = time;
    }
}
