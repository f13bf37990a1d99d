/*
 * Groups a FollowActorItem, lists of StatisticsInfo and FollowActorItem recommendations, a
 * recommendation title and an introduction TextInfo, and encodes them as JCE tags 0 through 4.
 * Every tag is optional: readFrom tolerates any of them missing, and writeTo skips each field that
 * is null. As a result, a default instance encodes only tag 3, the empty title. The static cache
 * fields, built once, tell the decoder which struct and list element types to create. Each method
 * first checks PatchRedirectCenter under class id 12213 and returns early when a redirector takes
 * the call.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

final public class ONACPHeaderItem extends JceStruct {
    public static FollowActorItem cache_followActorItem;
    /**
     * Both prototype lists hold one element each; the decoder relies on that element rather than
     * on the generic type, since generics are erased at runtime.
     */
    public static ArrayList<StatisticsInfo> cache_statisticsInfoList;
    public static ArrayList<FollowActorItem> cache_recommendItemList;
    public static TextInfo cache_introduction;
    public ArrayList<FollowActorItem> recommendItemList;
    public String recommendTitle;
    public ArrayList<StatisticsInfo> statisticsInfoList;
    public TextInfo introduction;
    public FollowActorItem followActorItem;

    public ONACPHeaderItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12213, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.followActorItem = null;
        this.statisticsInfoList = null;
        this.recommendItemList = null;
        this.recommendTitle = "";
        this.introduction = null;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12213, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Tags are read in the ascending order that writeTo emits. Absent tags yield null for
        // structs and lists, and an absent tag 3 turns recommendTitle from its empty default into
        // null.
        this.followActorItem = (FollowActorItem) jceInputStream.read(cache_followActorItem, 0, false);
        this.statisticsInfoList = (ArrayList) jceInputStream.read(cache_statisticsInfoList, 1, false);
        this.recommendItemList = (ArrayList) jceInputStream.read(cache_recommendItemList, 2, false);
        this.recommendTitle = jceInputStream.readString(3, false);
        this.introduction = (TextInfo) jceInputStream.read(cache_introduction, 4, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12213, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        FollowActorItem followActorItem = this.followActorItem;
        if (followActorItem != null) {
            jceOutputStream.write(followActorItem, 0);
        }
        // A list that is present but empty is still written, so the reader sees tag 1 with zero
        // elements rather than a missing tag.
        ArrayList<StatisticsInfo> statisticsInfoList = this.statisticsInfoList;
        if (statisticsInfoList != null) {
            jceOutputStream.write(statisticsInfoList, 1);
        }
        ArrayList<FollowActorItem> recommendItemList = this.recommendItemList;
        if (recommendItemList != null) {
            jceOutputStream.write(recommendItemList, 2);
        }
        String recommendTitle = this.recommendTitle;
        if (recommendTitle != null) {
            jceOutputStream.write(recommendTitle, 3);
        }
        TextInfo introduction = this.introduction;
        if (introduction != null) {
            jceOutputStream.write(introduction, 4);
        }
    }

    public ONACPHeaderItem(FollowActorItem followActorItem, ArrayList<StatisticsInfo> statisticsInfoList, ArrayList<FollowActorItem> recommendItemList, String recommendTitle, TextInfo introduction) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12213, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, followActorItem, statisticsInfoList, recommendItemList, recommendTitle,
                introduction);
            return;
        }
        // Defaults are overwritten by the arguments in the same field order as readFrom. Lists are
        // stored by reference, so later changes to the caller's lists show up in this item.
        this.followActorItem = null;
        this.statisticsInfoList = null;
        this.recommendItemList = null;
        this.recommendTitle = "";
        this.introduction = null;
        this.followActorItem = followActorItem;
        this.statisticsInfoList = statisticsInfoList;
        this.recommendItemList = recommendItemList;
        this.recommendTitle = recommendTitle;
        this.introduction = introduction;
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12213, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_followActorItem = new FollowActorItem();
            cache_statisticsInfoList = new ArrayList<>();
            cache_statisticsInfoList.add(new StatisticsInfo());
            cache_recommendItemList = new ArrayList<>();
            cache_recommendItemList.add(new FollowActorItem());
            cache_introduction = new TextInfo();
        }
    }
}
