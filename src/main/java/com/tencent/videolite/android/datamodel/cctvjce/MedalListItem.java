/*
 * Medal table data model for the JCE wire format: readFrom decodes tags 0 to 6 into the public
 * fields, and writeTo encodes them back under the same tags, skipping any field that is null. The
 * static cache_ objects are built once when the class loads and are passed to the input stream as
 * type templates for the nested structs and lists. Each constructor and both stream methods first
 * ask PatchRedirectCenter for a redirector, and when one is returned they hand the call to it and
 * skip their own body.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class MedalListItem extends JceStruct {
    
    /**
     * These templates are shared by all instances and are only passed to the input stream in
     * readFrom so it knows which struct or list type each tag holds.
     */
    public static TextInfo cache_leftTitle; // 左侧标题
    public static TextInfo cache_rightTitle; // 右侧标题
    public static ArrayList<MedalDataInfo> cache_medalDataList; // 奖牌行数据
    public static ArrayList<RankData> cache_rankData;
    
    public TextInfo leftTitle;
    public TextInfo rightTitle;
    public String goldIcon; // 金牌icon url
    public String silverIcon; // 银牌icon url
    public String bronzeIcon; // 铜牌icon url
    public ArrayList<MedalDataInfo> medalDataList;
    public ArrayList<RankData> rankData;
    
    public MedalListItem() {
        // The short argument selects the member being redirected. In this class 1 and 2 are the
        // constructors, 3 is writeTo, 4 is readFrom and 5 is the static block.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12138, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // Nested objects and lists start null, so writeTo leaves out tags 0, 1, 5 and 6 until they
        // are set. The icon strings start empty and so are still written.
        leftTitle = null;
        rightTitle = null;
        goldIcon = "";
        silverIcon = "";
        bronzeIcon = "";
        medalDataList = null;
        rankData = null;
    }
    
    public MedalListItem(
            TextInfo leftTitleIn,
            TextInfo rightTitleIn,
            String goldIconIn,
            String silverIconIn,
            String bronzeIconIn,
            ArrayList<MedalDataInfo> medalDataListIn,
            ArrayList<RankData> rankDataIn
    ) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12138, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, leftTitleIn, rightTitleIn, goldIconIn, silverIconIn, bronzeIconIn,
                    medalDataListIn, rankDataIn);
            return;
        }
        this.leftTitle = leftTitleIn;
        this.rightTitle = rightTitleIn;
        this.goldIcon = goldIconIn;
        this.silverIcon = silverIconIn;
        this.bronzeIcon = bronzeIconIn;
        this.medalDataList = medalDataListIn;
        this.rankData = rankDataIn;
    }
    
    static {
        // With no redirector for slot 5, the templates are built here once per class load.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12138, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_leftTitle = new TextInfo();
            cache_rightTitle = new TextInfo();
            cache_medalDataList = new ArrayList<>();
            // Each list template holds one sample element, and that element's type is what tells
            // the stream how to decode the list items.
            MedalDataInfo tempMedalDataInfo = new MedalDataInfo();
            cache_medalDataList.add(tempMedalDataInfo);
            cache_rankData = new ArrayList<>();
            RankData tempRankData = new RankData();
            cache_rankData.add(tempRankData);
        }
    }
    
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12138, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Every tag is optional, so a payload missing any of them still decodes. Tag numbers must
        // stay equal to those in writeTo or a round trip puts values in the wrong fields.
        leftTitle = (TextInfo) jceInputStream.read(cache_leftTitle, 0, false);
        rightTitle = (TextInfo) jceInputStream.read(cache_rightTitle, 1, false);
        goldIcon = jceInputStream.readString(2, false);
        silverIcon = jceInputStream.readString(3, false);
        bronzeIcon = jceInputStream.readString(4, false);
        // The unchecked casts rely on the stream returning a list shaped like the template it was
        // given.
        medalDataList = (ArrayList<MedalDataInfo>) jceInputStream.read(cache_medalDataList, 5, false);
        rankData = (ArrayList<RankData>) jceInputStream.read(cache_rankData, 6, false);
    }
    
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12138, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // A null field is left out of the stream entirely, which readFrom accepts because none of
        // its reads is required.
        if (leftTitle != null) {
            jceOutputStream.write(leftTitle, 0);
        }
        if (rightTitle != null) {
            jceOutputStream.write(rightTitle, 1);
        }
        if (goldIcon != null) {
            jceOutputStream.write(goldIcon, 2);
        }
        if (silverIcon != null) {
            jceOutputStream.write(silverIcon, 3);
        }
        if (bronzeIcon != null) {
            jceOutputStream.write(bronzeIcon, 4);
        }
        if (medalDataList != null) {
            jceOutputStream.write(medalDataList, 5);
        }
        if (rankData != null) {
            jceOutputStream.write(rankData, 6);
        }
    }
}
