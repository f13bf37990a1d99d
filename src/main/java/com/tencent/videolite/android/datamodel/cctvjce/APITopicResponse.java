/*
 * Decodes and encodes a topic list reply as JCE tagged fields: errCode at tag 0, errMsg at 1,
 * topicList at 2, paging at 3 and curIDs at 4. readFrom and writeTo use the same tag numbers, so
 * changing a tag on one side without the other breaks round trips. Each constructor, method and
 * the static block first asks PatchRedirectCenter for a redirector under class number 11785 with a
 * method index (1 and 2 constructors, 3 writeTo, 4 readFrom, 5 static setup). When one is
 * returned, the call is handed over and the local body is skipped. The static cache_ fields are
 * shared templates that tell the reader which element and struct types to decode.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class APITopicResponse extends JceStruct {
    /**
     * Shared one-element list whose empty TopicInfo only tells the reader what struct type each
     * list element is; it is a type template, not data.
     */
    public static ArrayList<TopicInfo> cache_topicList;
    public static Paging cache_paging;
    public static ArrayList<String> cache_curIDs;
    public int errCode;

    public String errMsg;

    public ArrayList<TopicInfo> topicList;

    public Paging paging;

    public ArrayList<String> curIDs;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Index 4 is this method's slot; the instance and stream are passed on, and the early
        // return means none of the reads below run.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11785, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Tag 0 is the only field read with the required flag set; the other reads pass false, and
        // for a primitive an absent tag leaves the value passed in, here the current errCode.
        this.errCode = jceInputStream.read(this.errCode, 0, true);
        this.errMsg = jceInputStream.readString(1, false);
        this.topicList = (ArrayList) jceInputStream.read(cache_topicList, 2, false);
        this.paging = (Paging) jceInputStream.read(cache_paging, 3, false);
        this.curIDs = (ArrayList) jceInputStream.read(cache_curIDs, 4, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11785, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // errCode is always written, 0 included, while each reference field below is written only
        // when non-null, so a null list or paging leaves its tag out.
        jceOutputStream.write(this.errCode, 0);
        String errMsg = this.errMsg;
        if (errMsg != null) {
            jceOutputStream.write(errMsg, 1);
        }
        ArrayList<TopicInfo> topicList = this.topicList;
        if (topicList != null) {
            jceOutputStream.write(topicList, 2);
        }
        Paging paging = this.paging;
        if (paging != null) {
            jceOutputStream.write(paging, 3);
        }
        ArrayList<String> curIDs = this.curIDs;
        if (curIDs != null) {
            jceOutputStream.write(curIDs, 4);
        }
    }

    public APITopicResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11785, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
        this.topicList = null;
        this.paging = null;
        this.curIDs = null;
    }

    public APITopicResponse(int errCode, String errMsg, ArrayList<TopicInfo> topicList, Paging paging, ArrayList<String> curIDs) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11785, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Integer.valueOf(errCode), errMsg, topicList, paging, curIDs);
            return;
        }
        // Fields are first set to the no-argument defaults and then overwritten with the
        // arguments, which are stored as given, so the lists and paging are shared with the caller
        // and a null errMsg stays null.
        this.errCode = 0;
        this.errMsg = "";
        this.topicList = null;
        this.paging = null;
        this.curIDs = null;
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.topicList = topicList;
        this.paging = paging;
        this.curIDs = curIDs;
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11785, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_topicList = new ArrayList<>();
            cache_topicList.add(new TopicInfo());
            cache_paging = new Paging();
            cache_curIDs = new ArrayList<>();
            cache_curIDs.add("");
        }
    }
}
