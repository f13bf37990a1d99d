/*
 * Pairs a required DecorPoster with an optional list of TopicEntryItem and serializes them as JCE
 * tags 0 and 1. readFrom decodes using the static cache objects as type templates. writeTo and
 * readFrom must agree on the tag numbers and on which fields are required. Each member first looks
 * up a redirector from PatchRedirectCenter under id 12385 with its own index, and a non-null
 * redirector takes over the call.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class ONATwoContentParallelPosterItem extends JceStruct {

    /**
     * Shared templates for decoding, filled only when the static block runs its normal path.
     */
    public static DecorPoster cache_decorPoster;
    public static ArrayList<TopicEntryItem> cache_topicList;
    public DecorPoster decorPoster = null;
    public ArrayList<TopicEntryItem> topicList = null;

    public ONATwoContentParallelPosterItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12385, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public ONATwoContentParallelPosterItem(DecorPoster decorPoster, ArrayList<TopicEntryItem> topicList) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12385, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, decorPoster, topicList);
            return;
        }
        this.decorPoster = decorPoster;
        this.topicList = topicList;
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12385, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_decorPoster = new DecorPoster();
            // The list holds one sample TopicEntryItem so the JCE list reader knows what type to
            // decode each entry as.
            cache_topicList = new ArrayList<>();
            cache_topicList.add(new TopicEntryItem());
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12385, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        jceOutputStream.write(this.decorPoster, 0);
        // When topicList is null, nothing is written for tag 1, and a reader gets null rather than
        // an empty list. An empty but non-null list is still written.
        if (this.topicList != null) {
            jceOutputStream.write(this.topicList, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12385, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Tag 0 is required and tag 1 is optional, mirroring which fields writeTo checks for null.
        this.decorPoster = (DecorPoster) jceInputStream.read(cache_decorPoster, 0, true);
        this.topicList = (ArrayList) jceInputStream.read(cache_topicList, 1, false);
    }
}
