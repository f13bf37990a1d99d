/*
 * Holds the reply to a video details request as a JCE struct: an error code and message, id
 * strings, play keys, lists of template items, tabs, impression, VIP and score data. writeTo puts
 * each field under a fixed numeric tag, and readFrom reads the same tags back, so the two methods
 * must use matching tag numbers. readFrom builds nested structs, lists and objects from the static
 * cache_ templates, which the static initializer fills once when the class loads. Each
 * constructor, method and the static block first asks PatchRedirectCenter for a redirector; when
 * one is returned, the call goes to it and the local body is skipped.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class VideoDetailsResponse extends JceStruct {

    /**
     * Static templates passed to the stream reader in readFrom so it knows which type to decode
     * for each tag. One set is shared by every instance, and they are filled only in the static
     * initializer.
     */
    public static Paging cache_paging;
    /**
     * List templates each hold one sample element so that the element type is known when the list
     * is decoded.
     */
    public static ArrayList<String> cache_sequentPlayKeys;
    public static ArrayList<TemplateItem> cache_data;
    public static VideoData cache_videoData;
    public static Impression cache_impression;
    public static ArrayList<DetailTabInfo> cache_tabList;
    public static VipPowerItem cache_vipPowerItem;
    public static VideoDetailsScoreInfo cache_scoreInfo;
    public static ArrayList<TemplateItem> cache_rightSplitData;

    /**
     * Tag 0 is read as required, so a valid stream always carries it.
     */
    public int errCode;
    public Paging paging;
    public String errMsg;
    public String vid;
    public String lid;
    public String cid;
    public String defaultPlayKey;
    public ArrayList<String> sequentPlayKeys;
    public ArrayList<TemplateItem> data;
    public String pastCoverDataKey;
    public String targetId;
    public VideoData videoData;
    public String dataKey;
    public boolean hasRecommendItem;
    public Impression impression;
    public ArrayList<DetailTabInfo> tabList;
    public int tabTemp;
    public VipPowerItem vipPowerItem;
    public VideoDetailsScoreInfo scoreInfo;
    public ArrayList<TemplateItem> rightSplitData;

    /**
     * Gives every String field "" and every struct or list field null, unless a redirector takes
     * the call instead.
     */
    public VideoDetailsResponse() {
        // Each entry point looks up a redirector for this class and its own method slot; a
        // non-null result replaces the whole body below.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12639, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }

        this.errCode = 0;
        this.paging = null;
        this.errMsg = "";
        this.vid = "";
        this.lid = "";
        this.cid = "";
        this.defaultPlayKey = "";
        this.sequentPlayKeys = null;
        this.data = null;
        this.pastCoverDataKey = "";
        this.targetId = "";
        this.videoData = null;
        this.dataKey = "";
        this.hasRecommendItem = false;
        this.impression = null;
        this.tabList = null;
        this.tabTemp = 0;
        this.vipPowerItem = null;
        this.scoreInfo = null;
        this.rightSplitData = null;

    }

    /**
     * Stores each argument as given, with no null checks or defaulting, after the same defaults
     * the no-arg constructor sets.
     */
    public VideoDetailsResponse(int errCode, Paging paging, String errMsg, String vid, String lid, String cid, String defaultPlayKey, ArrayList<String> sequentPlayKeys, ArrayList<TemplateItem> data, String pastCoverDataKey, String targetId, VideoData videoData, String dataKey, boolean hasRecommendItem, Impression impression, ArrayList<DetailTabInfo> tabList, int tabTemp, VipPowerItem vipPowerItem, VideoDetailsScoreInfo scoreInfo, ArrayList<TemplateItem> rightSplitData) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12639, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Integer.valueOf(errCode), paging, errMsg, vid, lid, cid,
                    defaultPlayKey, sequentPlayKeys, data, pastCoverDataKey, targetId, videoData, dataKey,
                    Boolean.valueOf(hasRecommendItem), impression, tabList, Integer.valueOf(tabTemp), vipPowerItem,
                    scoreInfo, rightSplitData);
            return;
        }

        // These defaults are overwritten right away by the argument assignments below; they only
        // matter if an assignment is removed.
        this.errCode = 0;
        this.paging = null;
        this.errMsg = "";
        this.vid = "";
        this.lid = "";
        this.cid = "";
        this.defaultPlayKey = "";
        this.sequentPlayKeys = null;
        this.data = null;
        this.pastCoverDataKey = "";
        this.targetId = "";
        this.videoData = null;
        this.dataKey = "";
        this.hasRecommendItem = false;
        this.impression = null;
        this.tabList = null;
        this.tabTemp = 0;
        this.vipPowerItem = null;
        this.scoreInfo = null;
        this.rightSplitData = null;

        // A null String passed here stays null, and for the optional tags writeTo then leaves that
        // field out of the stream.
        this.errCode = errCode;
        this.paging = paging;
        this.errMsg = errMsg;
        this.vid = vid;
        this.lid = lid;
        this.cid = cid;
        this.defaultPlayKey = defaultPlayKey;
        this.sequentPlayKeys = sequentPlayKeys;
        this.data = data;
        this.pastCoverDataKey = pastCoverDataKey;
        this.targetId = targetId;
        this.videoData = videoData;
        this.dataKey = dataKey;
        this.hasRecommendItem = hasRecommendItem;
        this.impression = impression;
        this.tabList = tabList;
        this.tabTemp = tabTemp;
        this.vipPowerItem = vipPowerItem;
        this.scoreInfo = scoreInfo;
        this.rightSplitData = rightSplitData;

    }

    /**
     * Writes the fields in ascending tag order; the tags and their types must match those in
     * readFrom.
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12639, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }

        jceOutputStream.write(this.errCode, 0);

        // Written with no null check, matching the required flag for tag 1 in readFrom, so paging
        // must be set before serializing.
        jceOutputStream.write(this.paging, 1);

        // Optional fields are written only when non-null, so a null field simply has no tag in the
        // output.
        if (null != this.errMsg) {
            jceOutputStream.write(this.errMsg, 2);
        }

        if (null != this.vid) {
            jceOutputStream.write(this.vid, 3);
        }

        if (null != this.lid) {
            jceOutputStream.write(this.lid, 4);
        }

        if (null != this.cid) {
            jceOutputStream.write(this.cid, 5);
        }

        if (null != this.defaultPlayKey) {
            jceOutputStream.write(this.defaultPlayKey, 6);
        }

        if (null != this.sequentPlayKeys) {
            jceOutputStream.write(this.sequentPlayKeys, 7);
        }

        if (null != this.data) {
            jceOutputStream.write(this.data, 8);
        }

        if (null != this.pastCoverDataKey) {
            jceOutputStream.write(this.pastCoverDataKey, 9);
        }

        // targetId is written unconditionally because readFrom requires tag 10, so it must be
        // non-null before serializing.
        jceOutputStream.write(this.targetId, 10);

        if (null != this.videoData) {
            jceOutputStream.write(this.videoData, 11);
        }

        if (null != this.dataKey) {
            jceOutputStream.write(this.dataKey, 12);
        }

        // Primitive fields have no null case and are always written.
        jceOutputStream.write(this.hasRecommendItem, 13);

        if (null != this.impression) {
            jceOutputStream.write(this.impression, 14);
        }

        if (null != this.tabList) {
            jceOutputStream.write(this.tabList, 15);
        }

        jceOutputStream.write(this.tabTemp, 16);

        if (null != this.vipPowerItem) {
            jceOutputStream.write(this.vipPowerItem, 17);
        }

        // Tag 18 is not used by this class, so scoreInfo follows vipPowerItem at tag 19.
        if (null != this.scoreInfo) {
            jceOutputStream.write(this.scoreInfo, 19);
        }

        if (null != this.rightSplitData) {
            jceOutputStream.write(this.rightSplitData, 20);
        }
    }

    /**
     * Fills this instance from the stream tag by tag; required tags 0, 1 and 10 must be present,
     * and the others may be absent.
     */
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12639, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }

        // The current field value is passed as the default, and required=true makes decoding fail
        // if tag 0 is missing.
        this.errCode = jceInputStream.read(this.errCode, 0, true);

        // cache_paging serves only as the type template for tag 1; the decoded value is what gets
        // cast and stored.
        this.paging = (Paging) jceInputStream.read(cache_paging, 1, true);

        this.errMsg = jceInputStream.readString(2, false);

        this.vid = jceInputStream.readString(3, false);

        this.lid = jceInputStream.readString(4, false);

        this.cid = jceInputStream.readString(5, false);

        this.defaultPlayKey = jceInputStream.readString(6, false);

        this.sequentPlayKeys = (ArrayList<String>) jceInputStream.read(cache_sequentPlayKeys, 7, false);

        this.data = (ArrayList<TemplateItem>) jceInputStream.read(cache_data, 8, false);

        this.pastCoverDataKey = jceInputStream.readString(9, false);

        this.targetId = jceInputStream.readString(10, true);

        this.videoData = (VideoData) jceInputStream.read(cache_videoData, 11, false);

        this.dataKey = jceInputStream.readString(12, false);

        // With required=false, an absent tag 13 returns the value passed in, so a freshly built
        // object keeps false.
        this.hasRecommendItem = jceInputStream.read(this.hasRecommendItem, 13, false);

        this.impression = (Impression) jceInputStream.read(cache_impression, 14, false);

        this.tabList = (ArrayList<DetailTabInfo>) jceInputStream.read(cache_tabList, 15, false);

        // Likewise, a missing tag 16 leaves tabTemp unchanged, for example 0 on a new instance.
        this.tabTemp = jceInputStream.read(this.tabTemp, 16, false);

        this.vipPowerItem = (VipPowerItem) jceInputStream.read(cache_vipPowerItem, 17, false);

        this.scoreInfo = (VideoDetailsScoreInfo) jceInputStream.read(cache_scoreInfo, 19, false);

        this.rightSplitData = (ArrayList<TemplateItem>) jceInputStream.read(cache_rightSplitData, 20, false);
        
    }

    static {
        // Runs once when the class loads; unless a redirector handles it, this builds every
        // template that readFrom needs.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12639, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_paging = new Paging();
            cache_sequentPlayKeys = new ArrayList<>();

            // The placeholder String only gives the list its element type for decoding.
            String _tmp_sequentPlayKeys_0 = "";
            cache_sequentPlayKeys.add(_tmp_sequentPlayKeys_0);

            cache_data = new ArrayList<>();

            TemplateItem _tmp_data_0 = new TemplateItem();
            cache_data.add(_tmp_data_0);

            cache_videoData = new VideoData();
            cache_impression = new Impression();
            cache_tabList = new ArrayList<>();

            DetailTabInfo _tmp_tabList_0 = new DetailTabInfo();
            cache_tabList.add(_tmp_tabList_0);

            cache_vipPowerItem = new VipPowerItem();
            cache_scoreInfo = new VideoDetailsScoreInfo();
            cache_rightSplitData = new ArrayList<>();
            TemplateItem _tmp_rightSplitData_0 = new TemplateItem();
            cache_rightSplitData.add(_tmp_rightSplitData_0);
        }
    }
}
