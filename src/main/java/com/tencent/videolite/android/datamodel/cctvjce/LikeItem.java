/*
 * Describes a likeable item: its id, type, source, state and count, plus display data under JCE
 * tags 0 to 12. The display data are an Impression, a map of NumberFormat values, a LikeIconInfo,
 * a show flag, a style and two threshold numbers. The static block builds template objects that
 * readFrom hands to the stream, so the stream knows which struct and map types to decode for tags
 * 5, 8 and 10. Every member checks PatchRedirectCenter under key 12078 and skips its own body when
 * a redirector is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.HashMap;
import java.util.Map;

public final class LikeItem extends JceStruct {
    /**
     * Static templates for tags 5, 8 and 10. They are shared by all instances and passed to the
     * stream on every readFrom.
     */
    public static Impression cache_impression;
    public static Map<String, NumberFormat> cache_formatMap;
    public static LikeIconInfo cache_likeIconInfo;
    public String firstValue;
    public String id;
    public byte state;
    public int type;
    public String from;
    public long likeNum;
    public Impression impression;
    public boolean isShow;
    public Map<String, NumberFormat> formatMap;
    public int showStyle;
    public LikeIconInfo likeIconInfo;
    public int likeThresholdNum;
    public int thresholdVal;

    /**
     * When a redirector handles this initializer, the three caches are not created here and stay
     * null.
     */
    static
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12078, (short)5);
        if (redirector != null)
        {
            redirector.redirect((short)5);
        }
        else
        {
            cache_impression = new Impression();
            cache_formatMap = new HashMap<>();
            NumberFormat format = new NumberFormat();
            // The single entry, an empty key with a default NumberFormat, gives the map reader the
            // key and value types for tag 8.
            cache_formatMap.put("", format);
            cache_likeIconInfo = new LikeIconInfo();
        }
    }

    public void readFrom(JceInputStream stream)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12078, (short)4);
        if (redirector != null)
        {
            redirector.redirect((short)4, this, stream);
            return;
        }
        // Every tag from 0 to 12 is optional. For a missing numeric or boolean tag, the reader
        // keeps the current field value passed as the first argument.
        this.id = stream.readString(0, false);
        this.type = stream.read(this.type, 1, false);
        this.from = stream.readString(2, false);
        this.state = stream.read(this.state, 3, false);
        this.likeNum = stream.read(this.likeNum, 4, false);
        // Struct and map tags are read against the static templates rather than the current field
        // values, and the casts restore the declared field types.
        this.impression = ((Impression)stream.read(cache_impression, 5, false));
        this.isShow = stream.read(this.isShow, 6, false);
        this.firstValue = stream.readString(7, false);
        this.formatMap = ((Map)stream.read(cache_formatMap, 8, false));
        this.showStyle = stream.read(this.showStyle, 9, false);
        this.likeIconInfo = ((LikeIconInfo)stream.read(cache_likeIconInfo, 10, false));
        this.likeThresholdNum = stream.read(this.likeThresholdNum, 11, false);
        this.thresholdVal = stream.read(this.thresholdVal, 12, false);
    }

    public void writeTo(JceOutputStream stream)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12078, (short)3);
        if (redirector != null)
        {
            redirector.redirect((short)3, this, stream);
            return;
        }
        // Strings and object fields are written only when non-null, while primitives are always
        // written. A freshly constructed item therefore emits tags 0, 1, 2, 3, 4, 6, 7, 9, 11 and
        // 12. It skips tags 5, 8 and 10 because impression, formatMap and likeIconInfo start as
        // null.
        if (this.id != null) {
            stream.write(this.id, 0);
        }
        stream.write(this.type, 1);
        if (this.from != null) {
            stream.write(this.from, 2);
        }
        stream.write(this.state, 3);
        stream.write(this.likeNum, 4);
        if (this.impression != null) {
            stream.write(this.impression, 5);
        }
        stream.write(this.isShow, 6);
        if (this.firstValue != null) {
            stream.write(this.firstValue, 7);
        }
        if (this.formatMap != null) {
            stream.write(this.formatMap, 8);
        }
        stream.write(this.showStyle, 9);
        if (this.likeIconInfo != null) {
            stream.write(this.likeIconInfo, 10);
        }
        stream.write(this.likeThresholdNum, 11);
        stream.write(this.thresholdVal, 12);
    }

    public LikeItem()
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12078, (short)1);
        if (redirector != null)
        {
            redirector.redirect((short)1, this);
            return;
        }
        this.id = "";
        this.type = 0;
        this.from = "";
        this.state = 0;
        this.likeNum = 0L;
        // impression, formatMap and likeIconInfo default to null rather than to empty objects,
        // while the three strings default to empty.
        this.impression = null;
        this.isShow = false;
        this.firstValue = "";
        this.formatMap = null;
        this.showStyle = 0;
        this.likeIconInfo = null;
        this.likeThresholdNum = 0;
        this.thresholdVal = 0;
    }

    public LikeItem(String id, int type, String from, byte state, long likeNum, Impression impression, boolean isShow, String firstValue, Map<String, NumberFormat> formatMap, int showStyle, LikeIconInfo likeIconInfo, int likeThresholdNum, int thresholdVal)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12078, (short)2);
        if (redirector != null)
        {
            redirector.redirect((short)2, new Object[] { this, id, Integer.valueOf(type), from, Byte.valueOf(state), Long.valueOf(likeNum), impression, Boolean.valueOf(isShow), firstValue, formatMap, Integer.valueOf(showStyle), likeIconInfo, Integer.valueOf(likeThresholdNum), Integer.valueOf(thresholdVal) });
            return;
        }
        // All thirteen fields are reset to the no-argument defaults before the arguments replace
        // them in tag order.
        this.id = "";
        this.type = 0;
        this.from = "";
        this.state = 0;
        this.likeNum = 0L;
        this.impression = null;
        this.isShow = false;
        this.firstValue = "";
        this.formatMap = null;
        this.showStyle = 0;
        this.likeIconInfo = null;
        this.likeThresholdNum = 0;
        this.thresholdVal = 0;
        this.id = id;
        this.type = type;
        this.from = from;
        this.state = state;
        this.likeNum = likeNum;
        this.impression = impression;
        this.isShow = isShow;
        this.firstValue = firstValue;
        this.formatMap = formatMap;
        this.showStyle = showStyle;
        this.likeIconInfo = likeIconInfo;
        this.likeThresholdNum = likeThresholdNum;
        this.thresholdVal = thresholdVal;
    }
}
