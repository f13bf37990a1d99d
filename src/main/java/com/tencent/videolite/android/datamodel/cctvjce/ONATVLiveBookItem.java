/*
 * Holds a live booking entry: a key, time, channel and title text, an int status, an impression,
 * an action, VIP info and a list of Decor. It reads and writes them as JCE tags 0 to 8 in the same
 * order. Each constructor, the static block and both stream methods first ask PatchRedirectCenter
 * for a redirector and, when one is returned, hand the call to it and skip the local body.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class ONATVLiveBookItem extends JceStruct {
    /**
     * These static prototypes tell stream.read which struct to build for each tag. The decorList
     * prototype carries one Decor so the reader knows the list's element type. They are built
     * once, in the static block, and shared by all instances.
     */
    public static TextInfo cache_timeInfo;
    public static TextInfo cache_channelInfo;
    public static TextInfo cache_titleInfo;
    public static Impression cache_impression;
    public static Action cache_action;
    public static VipInfo cache_vipInfo;
    public static ArrayList<Decor> cache_decorList;
    public String dataKey;
    public TextInfo timeInfo;
    public TextInfo channelInfo;
    public TextInfo titleInfo;
    public int status;
    public Impression impression;
    public Action action;
    public VipInfo vipInfo;
    public ArrayList<Decor> decorList;

    static {
        // Index 5 is the static initializer. The prototypes are created only when no redirector is
        // returned.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12365, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_timeInfo = new TextInfo();
            cache_channelInfo = new TextInfo();
            cache_titleInfo = new TextInfo();
            cache_impression = new Impression();
            cache_action = new Action();
            cache_vipInfo = new VipInfo();
            cache_decorList = new ArrayList<>();
            Decor decor = new Decor();
            cache_decorList.add(decor);
        }
    }

    /**
     * dataKey starts as "" and status as 0, while every struct and list field starts as null.
     */
    public ONATVLiveBookItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12365, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        dataKey = "";
        timeInfo = null;
        channelInfo = null;
        titleInfo = null;
        status = 0;
        impression = null;
        action = null;
        vipInfo = null;
        decorList = null;
    }

    /**
     * Each argument is stored by reference, so mutating a passed struct or list also changes this
     * item. The defaults set first are all overwritten.
     */
    public ONATVLiveBookItem(String dataKey, TextInfo timeInfo, TextInfo channelInfo, TextInfo titleInfo, int status, Impression impression, Action action, VipInfo vipInfo, ArrayList<Decor> decorList) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12365, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, dataKey, timeInfo, channelInfo, titleInfo, Integer.valueOf(status),
                    impression, action, vipInfo, decorList);
            return;
        }
        this.dataKey = "";
        this.timeInfo = null;
        this.channelInfo = null;
        this.titleInfo = null;
        this.status = 0;
        this.impression = null;
        this.action = null;
        this.vipInfo = null;
        this.decorList = null;
        this.dataKey = dataKey;
        this.timeInfo = timeInfo;
        this.channelInfo = channelInfo;
        this.titleInfo = titleInfo;
        this.status = status;
        this.impression = impression;
        this.action = action;
        this.vipInfo = vipInfo;
        this.decorList = decorList;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12365, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, stream);
            return;
        }
        // Tags 0 to 4, including the int status, are required, which is more than the other cards
        // here, where only the first one or two tags are. Tags 5 to 8 are optional.
        dataKey = stream.readString(0, true);
        timeInfo = (TextInfo) stream.read(cache_timeInfo, 1, true);
        channelInfo = (TextInfo) stream.read(cache_channelInfo, 2, true);
        titleInfo = (TextInfo) stream.read(cache_titleInfo, 3, true);
        // status passes its current value as the default, but because the read is required that
        // default is not used as a fallback.
        status = stream.read(status, 4, true);
        impression = (Impression) stream.read(cache_impression, 5, false);
        action = (Action) stream.read(cache_action, 6, false);
        vipInfo = (VipInfo) stream.read(cache_vipInfo, 7, false);
        decorList = (ArrayList) stream.read(cache_decorList, 8, false);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12365, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, stream);
            return;
        }
        // Tags 0 to 4 are written unconditionally to match the required reads. The later ones are
        // each copied to a local and written only when non-null, so a null field leaves its tag
        // out of the output.
        stream.write(dataKey, 0);
        stream.write(timeInfo, 1);
        stream.write(channelInfo, 2);
        stream.write(titleInfo, 3);
        stream.write(status, 4);
        Impression impression = this.impression;
        if (impression != null) {
            stream.write(impression, 5);
        }
        Action action = this.action;
        if (action != null) {
            stream.write(action, 6);
        }
        VipInfo vipInfo = this.vipInfo;
        if (vipInfo != null) {
            stream.write(vipInfo, 7);
        }
        ArrayList<Decor> decorList = this.decorList;
        if (decorList != null) {
            stream.write(decorList, 8);
        }
    }
}
