/*
 * Wraps a required list of TopTrendingTopicItem at tag 0 and an optional Impression at tag 1 for
 * JCE encoding and decoding. readFrom and writeTo use the same tags, and the static prototypes,
 * built once at class load, tell the decoder what to build. Each member first asks for a
 * redirector under class id 12379 and, if one exists, passes it the arguments instead of running
 * its own body.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class ONATopTrendingTopicList extends JceStruct {


    public ArrayList<TopTrendingTopicItem> topicList;

    public Impression impression;

    public static ArrayList<TopTrendingTopicItem> cache_topicList;

    public static Impression cache_impression;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12379, (short) 5);
        if (redirector == null) {
            cache_topicList = new ArrayList<>();

            // One sample entry fixes the element type for decoding tag 0.
            cache_topicList.add(new TopTrendingTopicItem());


            cache_impression = new Impression();
        } else {
            redirector.redirect((short) 5);
        }
    }


    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12379, (short) 4);
        if (redirector == null) {
            // Required tag 0 is read first, then optional tag 1, in the same order writeTo uses.
            this.topicList = (ArrayList) jceInputStream.read(cache_topicList, 0, true);

            this.impression = (Impression) jceInputStream.read(cache_impression, 1, false);
        } else {
            redirector.redirect((short) 4, this, jceInputStream);
        }
    }


    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12379, (short) 3);
        if (redirector == null) {
            jceOutputStream.write(this.topicList, 0);

            // Impression is skipped when null, so an item whose only set field is topicList writes
            // tag 0 alone.
            if (null != this.impression) {
                jceOutputStream.write(this.impression, 1);
            }

        } else {
            redirector.redirect((short) 3, this, jceOutputStream);
        }
    }


    public ONATopTrendingTopicList() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12379, (short) 1);
        if (redirector == null) {
            this.topicList = null;

            this.impression = null;
        } else {
            redirector.redirect((short) 1, this);
        }

    }


    /**
     * The fields are cleared and then set to the arguments by reference; a null impression only
     * drops tag 1 on write.
     */
    public ONATopTrendingTopicList(ArrayList<TopTrendingTopicItem> topicList, Impression impression) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12379, (short) 2);
        if (redirector == null) {
            this.topicList = null;

            this.impression = null;

            this.topicList = topicList;

            this.impression = impression;
        } else {
            redirector.redirect((short) 2, this, topicList, impression);
        }
    }


}
