/*
 * Wraps two optional nested structs, a topic feed item and a topic player item, and carries them
 * through the JCE tagged format at tags 0 and 1. readFrom decodes each one using its static cache
 * instance as the type template. writeTo writes each one only when it is set, so an entry can
 * carry either, both or neither. Each constructor and stream method first consults
 * PatchRedirectCenter and hands the call to any redirector it returns.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class TopicEntryItem extends JceStruct {
    /**
     * There is one shared template per nested type; readFrom needs them to know which struct to
     * decode for each tag.
     */
    public static TopicFeedItem cache_topicFeedItem;
    public static TopicPlayerItem cache_topicPlayerItem;
    public TopicFeedItem topicFeedItem;
    public TopicPlayerItem topicPlayerItem;

    static {
        // When a redirector handles this block, the templates are not set here.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12593, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_topicFeedItem = new TopicFeedItem();
            cache_topicPlayerItem = new TopicPlayerItem();
        }
    }

    public TopicEntryItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12593, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // Both nested structs start null, so writeTo emits no tags for a default entry.
        this.topicFeedItem = null;
        this.topicPlayerItem = null;
    }

    public TopicEntryItem(TopicFeedItem topicFeedItem, TopicPlayerItem topicPlayerItem) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12593, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, topicFeedItem, topicPlayerItem);
            return;
        }
        // The nested structs are stored by reference and are later encoded from those same
        // objects.
        this.topicFeedItem = topicFeedItem;
        this.topicPlayerItem = topicPlayerItem;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12593, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Both reads are optional, so a missing tag does not stop the other tag from decoding.
        this.topicFeedItem = (TopicFeedItem) jceInputStream.read(cache_topicFeedItem, 0, false);
        this.topicPlayerItem = (TopicPlayerItem) jceInputStream.read(cache_topicPlayerItem, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        TopicFeedItem feedItem;
        TopicPlayerItem playerItem;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12593, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // The locals only serve the null checks; tags 0 and 1 are each written independently of
        // the other.
        if (this.topicFeedItem != null) {
            feedItem = this.topicFeedItem;
        } else {
            feedItem = null;
        }
        if (feedItem != null) {
            jceOutputStream.write(this.topicFeedItem, 0);
        }
        if (this.topicPlayerItem != null) {
            playerItem = this.topicPlayerItem;
        } else {
            playerItem = null;
        }
        if (playerItem != null) {
            jceOutputStream.write(this.topicPlayerItem, 1);
        }
    }
}
