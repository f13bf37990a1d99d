/*
 * Holds the data behind a comment button for one target: its id and count, an optional Action, a
 * show flag and display text, a format map, a style number, an Impression, and two further
 * booleans. readFrom and writeTo use tags 0 to 9 in one fixed order, and only targetId and count
 * are required. The three static cache fields act as type templates for the nested structs and the
 * map, and the static block builds them once. Each method and the static block first hand off to a
 * PatchRedirectCenter redirector when one exists for its index.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.HashMap;
import java.util.Map;

public final class CommentIconInfo extends JceStruct {
    /**
     * Templates passed to the reader for tags 2, 5 and 7. cache_formatMap carries a single sample
     * entry so the map's key and value types are known.
     */
    public static Action cache_action;
    public static Map<String, NumberFormat> cache_formatMap;
    public static Impression cache_impression;
    public String targetId;
    public int count;
    public Action action;
    public boolean isShow;
    public String firstValue;
    public Map<String, NumberFormat> formatMap;
    /**
     * 评论按钮样式
     */
    public int showStyle;
    /**
     * 上报
     */
    public Impression impression;
    /**
     * 是否展示风控评论态
     */
    public boolean windCommentShow;
    /**
     * 是否允许评论，默认允许即true
     */
    public boolean canComment;

    @Override
    public void readFrom(JceInputStream _is) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11902, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, _is);
            return;
        }
        // Tags 0 and 1 are required, so a stream missing either one fails the read.
        this.targetId = _is.readString(0, true);
        this.count = _is.read(this.count, 1, true);
        this.action = (Action) _is.read(cache_action, 2, false);
        this.isShow = _is.read(this.isShow, 3, false);
        this.firstValue = _is.readString(4, false);
        this.formatMap = (Map<String, NumberFormat>) _is.read(cache_formatMap, 5, false);
        this.showStyle = _is.read(this.showStyle, 6, false);
        this.impression = (Impression) _is.read(cache_impression, 7, false);
        // The booleans pass their current values. On a fresh instance, a stream without tag 8
        // leaves windCommentShow false, and one without tag 9 leaves canComment true.
        this.windCommentShow = _is.read(this.windCommentShow, 8, false);
        this.canComment = _is.read(this.canComment, 9, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11902, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, _os);
            return;
        }
        // targetId is written without a guard and must be non-null. action, firstValue, formatMap
        // and impression are left out when null.
        _os.write(this.targetId, 0);
        _os.write(this.count, 1);
        if (null != this.action) {
            _os.write(this.action, 2);
        }
        _os.write(this.isShow, 3);
        if (null != this.firstValue) {
            _os.write(this.firstValue, 4);
        }
        if (null != this.formatMap) {
            _os.write(this.formatMap, 5);
        }
        // Primitive fields are always written, so showStyle and both trailing booleans appear in
        // every encoded instance, even at their defaults.
        _os.write(this.showStyle, 6);
        if (null != this.impression) {
            _os.write(this.impression, 7);
        }
        _os.write(this.windCommentShow, 8);
        _os.write(this.canComment, 9);
    }

    public CommentIconInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11902, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.targetId = "";
        this.count = 0;
        this.action = null;
        this.isShow = false;
        this.firstValue = "";
        this.formatMap = null;
        this.showStyle = 0;
        this.impression = null;
        this.windCommentShow = false;
        // canComment is the only flag here that defaults to true. action, formatMap and impression
        // start null, so they are omitted on write until set.
        this.canComment = true;
    }

    public CommentIconInfo(String targetId, int count, Action action, boolean isShow, String firstValue, Map<String, NumberFormat> formatMap, int showStyle, Impression impression, boolean windCommentShow, boolean canComment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11902, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, targetId, Integer.valueOf(count), action, Boolean.valueOf(isShow), firstValue, formatMap, Integer.valueOf(showStyle), impression, Boolean.valueOf(windCommentShow), Boolean.valueOf(canComment));
            return;
        }
        // These defaults are overwritten by the arguments below, so every field ends up exactly as
        // passed, nulls included.
        this.targetId = "";
        this.count = 0;
        this.action = null;
        this.isShow = false;
        this.firstValue = "";
        this.formatMap = null;
        this.showStyle = 0;
        this.impression = null;
        this.windCommentShow = false;
        this.canComment = true;
        this.targetId = targetId;
        this.count = count;
        this.action = action;
        this.isShow = isShow;
        this.firstValue = firstValue;
        this.formatMap = formatMap;
        this.showStyle = showStyle;
        this.impression = impression;
        this.windCommentShow = windCommentShow;
        this.canComment = canComment;
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11902, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            // If a redirector takes index 5, none of the three templates is created in this block.
            cache_action = new Action();
            cache_formatMap = new HashMap<>();
            NumberFormat format = new NumberFormat();
            cache_formatMap.put("", format);
            cache_impression = new Impression();
        }
    }
}
