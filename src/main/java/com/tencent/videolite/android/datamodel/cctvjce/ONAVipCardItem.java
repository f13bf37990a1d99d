/*
 * Holds the member card control data (report info, visual style and a map of card content) and
 * converts it to and from the tagged JCE binary form. readFrom fills the fields from a stream in
 * tag order 0 to 2, and writeTo emits them in the same order. Both rely on the static cache_
 * templates, which the static block builds once. Each method and constructor first asks
 * PatchRedirectCenter for a redirector under id 12392 with its own index. When one is returned,
 * the call is handed to it and the local body does not run.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.HashMap;
import java.util.Map;

/**
 * 会员卡片一体控件结构
 */
public final class ONAVipCardItem extends JceStruct {

    public static Impression cache_impression;


    /**
     * Template map whose single entry exists only to show readFrom the key type String and the
     * value type VipCardInfo; this class never fills it with real data.
     */
    public static Map<String, VipCardInfo> cache_cardInfoMap;


    /**
     * 上报
     */
    public Impression impression;


    /**
     * 卡片视觉样式
     */
    public int cardStyle;


    /**
     * 内容map
     */
    public Map<String, VipCardInfo> cardInfoMap;


    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12392, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        this.impression = (Impression) jceInputStream.read(cache_impression, 0, false);
        // cardStyle is the only required tag here, so a stream without tag 1 fails to decode; when
        // the tag is present, its value replaces the current one.
        this.cardStyle = jceInputStream.read(this.cardStyle, 1, true);
        this.cardInfoMap = (Map) jceInputStream.read(cache_cardInfoMap, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12392, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // Null optional members are skipped, which leaves their tag out of the stream, whereas
        // cardStyle is always written, even when it is 0.
        if (this.impression != null) {
            jceOutputStream.write(this.impression, 0);
        }
        jceOutputStream.write(this.cardStyle, 1);
        if (this.cardInfoMap != null) {
            jceOutputStream.write(this.cardInfoMap, 2);
        }
    }

    public ONAVipCardItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12392, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.impression = null;
        this.cardStyle = 0;
        this.cardInfoMap = null;
    }

    public ONAVipCardItem(Impression impression, int cardStyle, Map<String, VipCardInfo> cardInfoMap) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12392, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, new Object[]{this, impression, Integer.valueOf(cardStyle), cardInfoMap});
            return;
        }
        this.impression = null;
        this.cardStyle = 0;
        this.cardInfoMap = null;
        this.impression = impression;
        this.cardStyle = cardStyle;
        this.cardInfoMap = cardInfoMap;
    }

    // 热补丁可接管静态初始化，否则创建读取用的模板对象
    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12392, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_impression = new Impression();
            cache_cardInfoMap = new HashMap();
            cache_cardInfoMap.put("", new VipCardInfo());
        }
    }
}
