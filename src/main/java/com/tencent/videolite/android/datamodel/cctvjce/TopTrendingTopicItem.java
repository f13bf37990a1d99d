/*
 * Describes one trending topic entry (its name text, image URL, action and impression data) and
 * serializes it to and from the JCE tagged format under tags 0 to 3. All four tags are optional.
 * readFrom decodes the struct fields by passing the static caches as type templates, and writeTo
 * skips any field that is null. Each constructor and stream method first asks PatchRedirectCenter
 * for a redirector and, if one exists, delegates to it instead of running its own code.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class TopTrendingTopicItem extends JceStruct {
    /**
     * These templates are shared by every instance and used only as the type argument to the
     * stream reads of tags 0, 2 and 3.
     */
    public static TextInfo cache_topicName;
    public static Action cache_action;
    public static Impression cache_impression;
    /**
     * 话题名称
     */
    public TextInfo topicName;
    /**
     * 图片的url
     */
    public String imageUrl;
    /**
     * 动作
     */
    public Action action;
    /**
     * 曝光时的上报字段和数据
     */
    public Impression impression;

    static {
        // The templates are built only when no redirector claims the static block.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12591, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_topicName = new TextInfo();
            cache_action = new Action();
            cache_impression = new Impression();
        }
    }

    public TopTrendingTopicItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12591, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // Only imageUrl starts non-null, so a default item writes just tag 1.
        this.topicName = null;
        this.imageUrl = "";
        this.action = null;
        this.impression = null;
    }

    public TopTrendingTopicItem(TextInfo topicName, String imageUrl, Action action, Impression impression) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12591, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, topicName, imageUrl, action, impression);
            return;
        }
        // Struct arguments are kept by reference, not copied, and are later encoded from those
        // same objects.
        this.topicName = topicName;
        this.imageUrl = imageUrl;
        this.action = action;
        this.impression = impression;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12591, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // None of the four tags is required, so decoding does not fail when any of them is
        // missing. The reads go in the ascending order that writeTo uses.
        this.topicName = (TextInfo) jceInputStream.read(cache_topicName, 0, false);
        this.imageUrl = jceInputStream.readString(1, false);
        this.action = (Action) jceInputStream.read(cache_action, 2, false);
        this.impression = (Impression) jceInputStream.read(cache_impression, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        TextInfo topicNameInfo;
        Impression impressionInfo;
        Action actionInfo;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12591, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // The local only carries the null check. With topicName null, tag 0 is left out, and the
        // first tag written is tag 1 if imageUrl is set.
        if (this.topicName != null) {
            topicNameInfo = this.topicName;
        } else {
            topicNameInfo = null;
        }
        if (topicNameInfo != null) {
            jceOutputStream.write(this.topicName, 0);
        }
        if (this.imageUrl != null) {
            jceOutputStream.write(this.imageUrl, 1);
        }
        if (this.action != null) {
            actionInfo = this.action;
        } else {
            actionInfo = null;
        }
        if (actionInfo != null) {
            jceOutputStream.write(this.action, 2);
        }
        if (this.impression != null) {
            impressionInfo = this.impression;
        } else {
            impressionInfo = null;
        }
        if (impressionInfo != null) {
            jceOutputStream.write(this.impression, 3);
        }
    }
}
