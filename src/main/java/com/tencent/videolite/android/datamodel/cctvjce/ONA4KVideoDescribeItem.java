/*
 * Describes a video card with a required title, plus an optional description, impression, action,
 * background colour and gradient flag, encoded under JCE tags 0 to 5. readFrom decodes each tag
 * using the static templates, and writeTo emits the same tags in the same order. writeTo skips
 * null optional fields, which readFrom then treats as absent. Every member is routed through a
 * redirector looked up under key 12190 when one is registered. The four templates are built once
 * in the static block and are shared by all instances.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ONA4KVideoDescribeItem extends JceStruct {
    /**
     * Template objects for tags 3, 1, 2 and 0 respectively. They only tell the reader which type
     * to decode for each tag.
     */
    public static Action cache_action;
    public static TextInfo cache_describe;
    public static Impression cache_impression;
    public static TextInfo cache_title;
    public Action action;
    public String bgColor;
    public TextInfo describe;
    public Impression impression;
    public TextInfo title;
    public boolean shouldGradient;

    public ONA4KVideoDescribeItem() {
        // When a redirector exists for index 1 the early return skips every default below, so
        // field values then depend on the redirector.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12190, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.title = null;
        this.describe = null;
        this.impression = null;
        this.action = null;
        this.bgColor = "";
        this.shouldGradient = false;
    }

    public ONA4KVideoDescribeItem(TextInfo title, TextInfo describe, Impression impression, Action action, String bgColor, boolean shouldGradient) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12190, (short) 2);
        if (redirector != null) {
            // All six arguments are forwarded after this, with the flag boxed.
            redirector.redirect((short) 2, this, title, describe, impression, action, bgColor,
                    Boolean.valueOf(shouldGradient));
            return;
        }
        // These defaults are overwritten by the assignments that follow. A null title passed in is
        // stored as null.
        this.title = null;
        this.describe = null;
        this.impression = null;
        this.action = null;
        this.bgColor = "";
        this.shouldGradient = false;
        this.title = title;
        this.describe = describe;
        this.impression = impression;
        this.action = action;
        this.bgColor = bgColor;
        this.shouldGradient = shouldGradient;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12190, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Only the title is required. If tag 0 is missing the read fails, while tags 1 to 5 may be
        // absent.
        this.title = (TextInfo) jceInputStream.read(cache_title, 0, true);
        // When tag 1 is absent, describe comes back as the stream's default rather than keeping
        // its previous value. The same holds for impression, action and bgColor.
        this.describe = (TextInfo) jceInputStream.read(cache_describe, 1, false);
        this.impression = (Impression) jceInputStream.read(cache_impression, 2, false);
        this.action = (Action) jceInputStream.read(cache_action, 3, false);
        this.bgColor = jceInputStream.readString(4, false);
        // The boolean instead falls back to its current value, so a missing tag 5 keeps whatever
        // the field held before.
        this.shouldGradient = jceInputStream.read(this.shouldGradient, 5, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12190, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // The title is written without a null check because readFrom requires tag 0.
        jceOutputStream.write(this.title, 0);
        TextInfo describe = this.describe;
        // Each optional object is written only when non-null. For example, an item with only a
        // title and the default colour emits tags 0, 4 and 5.
        if (describe != null) {
            jceOutputStream.write(describe, 1);
        }
        Impression impression = this.impression;
        if (impression != null) {
            jceOutputStream.write(impression, 2);
        }
        Action action = this.action;
        if (action != null) {
            jceOutputStream.write(action, 3);
        }
        String bgColor = this.bgColor;
        if (bgColor != null) {
            jceOutputStream.write(bgColor, 4);
        }
        // The flag is always written, since a primitive has no absent state.
        jceOutputStream.write(this.shouldGradient, 5);
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12190, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            // Built only when no redirector claims index 5.
            cache_title = new TextInfo();
            cache_describe = new TextInfo();
            cache_impression = new Impression();
            cache_action = new Action();
        }
    }
}
