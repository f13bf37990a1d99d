/*
 * Holds the header of a live circle section: a name, a small icon URL, right-hand text, a click
 * action and impression data, serialized with JCE tags 0 to 4. Every field is optional in both
 * directions. readFrom accepts any missing tag, and writeTo checks each reference for null and
 * leaves out the absent ones, so a default instance writes only its empty url string. Calls are
 * first offered to a PatchRedirectCenter redirector under class id 12277. The static caches supply
 * the struct types for decoding.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ONALiveCircleHeaderItem extends JceStruct {

    /**
     * cache_name and cache_right are separate TextInfo prototypes, one for each tag.
     */
    public static TextInfo cache_name;
    public static TextInfo cache_right;
    public static Action cache_action;
    public static Impression cache_impression;

    /**
     * 栏目名称 如：直播圈子
     */
    public TextInfo name;

    /**
     * 栏目名称上方小图标
     */
    public String url;

    /**
     * 右侧更多文案
     */
    public TextInfo right;

    /**
     * 点击事件
     */
    public Action action;

    /**
     * 上报字段
     */
    public Impression impression;

    public ONALiveCircleHeaderItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12277, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.name = null;
        // url starts as an empty string, not null, so a default instance still writes tag 1.
        this.url = "";
        this.right = null;
        this.action = null;
        this.impression = null;
    }

    public ONALiveCircleHeaderItem(TextInfo name, String url, TextInfo right, Action action, Impression impression) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12277, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, name, url, right, action, impression);
            return;
        }
        this.name = name;
        this.url = url;
        this.right = right;
        this.action = action;
        this.impression = impression;
    }

    @Override
    public void readFrom(JceInputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12277, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, _os);
            return;
        }
        // Each read passes false for required, so missing tags raise no error; the tag order 0 to
        // 4 matches writeTo.
        this.name = (TextInfo) _os.read(cache_name, 0, false);
        this.url = _os.readString(1, false);
        this.right = (TextInfo) _os.read(cache_right, 2, false);
        this.action = (Action) _os.read(cache_action, 3, false);
        this.impression = (Impression) _os.read(cache_impression, 4, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12277, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, _os);
            return;
        }
        // Each field is guarded separately, so any combination of null fields can be written.
        if (this.name != null) {
            _os.write((JceStruct) this.name, 0);
        }
        if (this.url != null) {
            _os.write(this.url, 1);
        }
        if (this.right != null) {
            _os.write((JceStruct) this.right, 2);
        }
        if (this.action != null) {
            _os.write((JceStruct) this.action, 3);
        }
        if (this.impression != null) {
            _os.write((JceStruct) this.impression, 4);
        }
    }

    static {
        // When a redirector handles index 5, none of the four prototypes are built here.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12277, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_name = new TextInfo();
            cache_right = new TextInfo();
            cache_action = new Action();
            cache_impression = new Impression();
        }
    }
}
