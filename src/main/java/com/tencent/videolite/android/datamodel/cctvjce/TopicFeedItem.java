/*
 * Holds a topic feed entry (content text, an action and impression reporting data) and serializes
 * it through the JCE tagged format at tags 0, 1 and 2. readFrom decodes each field as an optional
 * struct, passing the matching static cache as the type template. writeTo emits the tags in the
 * same ascending order and skips null fields. Every constructor and stream method first asks
 * PatchRedirectCenter for a redirector and delegates to it when one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class TopicFeedItem extends JceStruct {
    /**
     * These type templates are shared across all instances and used only as the first argument to
     * the stream reads.
     */
    public static TextInfo cache_content;
    public static Action cache_action;
    public static Impression cache_impression;
    public TextInfo content;
    public Action action;
    /**
     * 上报
     */
    public Impression impression;

    static {
        // The templates are created only if no redirector handles the static block.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12594, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_content = new TextInfo();
            cache_action = new Action();
            cache_impression = new Impression();
        }
    }

    public TopicFeedItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12594, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // All three fields start null, so writeTo emits no tags for a default item.
        this.content = null;
        this.action = null;
        this.impression = null;
    }

    public TopicFeedItem(TextInfo content, Action action, Impression impression) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12594, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, content, action, impression);
            return;
        }
        // Arguments are kept as given; any null argument means its tag is skipped on write.
        this.content = content;
        this.action = action;
        this.impression = impression;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12594, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // The read order 0, 1, 2 matches the write order below, and none of the tags is required.
        this.content = (TextInfo) jceInputStream.read(cache_content, 0, false);
        this.action = (Action) jceInputStream.read(cache_action, 1, false);
        this.impression = (Impression) jceInputStream.read(cache_impression, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        TextInfo contentInfo;
        Impression impressionInfo;
        Action actionInfo;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12594, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // Each local only feeds its null check, so content, action and impression are written
        // independently. With only action set, just tag 1 is emitted.
        if (this.content != null) {
            contentInfo = this.content;
        } else {
            contentInfo = null;
        }
        if (contentInfo != null) {
            jceOutputStream.write(this.content, 0);
        }
        if (this.action != null) {
            actionInfo = this.action;
        } else {
            actionInfo = null;
        }
        if (actionInfo != null) {
            jceOutputStream.write(this.action, 1);
        }
        if (this.impression != null) {
            impressionInfo = this.impression;
        } else {
            impressionInfo = null;
        }
        if (impressionInfo != null) {
            jceOutputStream.write(this.impression, 2);
        }
    }
}
