/*
 * Holds one hover-ball configuration and converts it to and from the JCE tagged binary format.
 * readFrom and writeTo use the same tag numbers 0–6, so any change to a field's tag or required
 * flag must be made in both. Each constructor, both stream methods and the static initializer
 * first ask PatchRedirectCenter for a redirector under their own short code. When one is returned,
 * the call goes to it with this object and the arguments, and the local body is skipped. The
 * static cache fields are shared by all instances and are passed to the decoder only as templates
 * for the nested structs.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * 悬浮球配置
 */
public final class TabHoverBallConfig extends JceStruct {

    /**
     * Template objects passed to JceInputStream.read so the decoder knows which struct type to
     * build for tags 5 and 6. They are static and shared, so they carry no per-instance state.
     */
    public static Action cache_action;
    public static Impression cache_impression;

    static {
        // Code 5 selects the static initializer; when a redirector is present the local creation
        // of both templates below is skipped.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12566, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_action = new Action();
            cache_impression = new Impression();
        }
    }

    /**
     * 配置id
     */
    public String id;
    /**
     * 一级分区id
     */
    public String tabId;

    /**
     * 悬浮球图片
     */
    public String imageUrl;

    public int retractSeconds;

    /**
     * 收起状态的图片
     */
    public String retractImageUrl;

    public Action action;

    public Impression impression;


    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12566, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
        } else {
            // Tags 0–4 are required and tags 5–6 are optional. Tag 3 is retractImageUrl and tag 4
            // is retractSeconds, so the tag order differs from the field declaration order.
            this.id = jceInputStream.readString(0, true);
            this.tabId = jceInputStream.readString(1, true);
            this.imageUrl = jceInputStream.readString(2, true);
            this.retractImageUrl = jceInputStream.readString(3, true);
            // The current field value is passed as the value the stream falls back to when the tag
            // is absent; because the tag is required, it mostly selects the int overload.
            this.retractSeconds = jceInputStream.read(this.retractSeconds, 4, true);
            this.action = (Action) jceInputStream.read(cache_action, 5, false);
            this.impression = (Impression) jceInputStream.read(cache_impression, 6, false);
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12566, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // The string and int tags 0–4 are written without null checks, matching their required
        // flags in readFrom. The nested structs at tags 5 and 6 are emitted only when non-null,
        // mirroring their optional flags.
        jceOutputStream.write(this.id, 0);
        jceOutputStream.write(this.tabId, 1);
        jceOutputStream.write(this.imageUrl, 2);
        jceOutputStream.write(this.retractImageUrl, 3);
        jceOutputStream.write(this.retractSeconds, 4);
        Action action = this.action;
        if (action != null) {
            jceOutputStream.write(action, 5);
        }
        Impression impression = this.impression;
        if (impression != null) {
            jceOutputStream.write(impression, 6);
        }
    }

    public TabHoverBallConfig() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12566, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // Defaults are empty strings, zero and null nested structs, so a default instance has a
        // value for every unguarded write in writeTo.
        this.id = "";
        this.tabId = "";
        this.imageUrl = "";
        this.retractImageUrl = "";
        this.retractSeconds = 0;
        this.action = null;
        this.impression = null;
    }

    public TabHoverBallConfig(String id, String tabId, String imageUrl, String retractImageUrl, int retractSeconds, Action action, Impression impression) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12566, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, id, tabId, imageUrl, retractImageUrl, Integer.valueOf(retractSeconds), action, impression);
            return;
        }
        // Fields are reset to the defaults and then overwritten with the arguments. The arguments
        // are stored as given, with no null checks or copying.
        this.id = "";
        this.tabId = "";
        this.imageUrl = "";
        this.retractImageUrl = "";
        this.retractSeconds = 0;
        this.action = null;
        this.impression = null;
        this.id = id;
        this.tabId = tabId;
        this.imageUrl = imageUrl;
        this.retractImageUrl = retractImageUrl;
        this.retractSeconds = retractSeconds;
        this.action = action;
        this.impression = impression;
    }
}
