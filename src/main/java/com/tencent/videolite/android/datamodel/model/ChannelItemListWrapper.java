/*
 * Holds a serializable list of ChannelItem entries, supplies hard-coded fallback lists for it, and
 * offers static checks that compare a channel id or item against fixed values. The int constructor
 * fills the list for structure type 1 (three entries) or type 0 (twenty-five entries). Each of
 * those entries gets a one-key map from getDefaultFilterListMap, which calls getFitlerOptionJson.
 * The list constructor and createChannelItemListWrapper wrap a list the caller supplies, while the
 * other factories build one- or two-entry lists with a null map. The predicates are static and
 * share only the id constants, so they can be called without an instance.
 */
package com.tencent.videolite.android.datamodel.model;

import android.text.TextUtils;

import com.tencent.qqlive.utils.CollectionUtils;
import com.tencent.qqlive.utils.QQLiveDebug;
import com.tencent.videolite.android.datamodel.cctvjce.ChannelItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class ChannelItemListWrapper implements Serializable {

    /**
     * The six ids on these lines are the only ones for which getFitlerOptionJson returns a
     * non-empty filter list; every other id gets an empty string.
     */
    public static final String TVPLAY_CHANNEL_ID = "100113";
    public static final String VARIETY_CHANNEL_ID = "100109";
    public static final String CARTOON_CHANNEL_ID = "100119";
    public static final String CHILD_CHANNEL_ID = "100150";
    public static final String DOCUMENTARY_CHANNEL_ID = "100105";
    public static final String FILM_CHANNEL_ID = "100173";
    public static final String MILITARY_SPORT_CHANNEL_ID = "510109";

    public static final String CCTV_CHANNEL_ID = "500102";
    public static final String WEISHI_CHANNEL_ID = "500105";
    public static final String K4_CHANNEL_ID = "500107";
    public static final String K4_CHANNEL_NAME = "4K";
    public static final String FOLLOW_CHANNEL_ID = "510103";
    public static final String RECOMMEND_CHANNEL_ID = "510104";
    public static final String SNAP_SHOT_CHANNEL_ID = "200100";
    public static final String HAPPENING_CHANNEL_ID = "510155";
    public static final String SHORT_VIDEO_CHANNEL_ID = "120121";
    /**
     * Mutable static shared by every instance and caller; it starts null, and no method in this
     * class reads or sets it.
     */
    public static String regionChannelId = null;

    /**
     * The list the wrapper exposes; callers read and change it directly. It stays null when the
     * int constructor gets any value other than 0 or 1. Because the class is Serializable,
     * serializing a wrapper also requires each ChannelItem in the list to be serializable.
     */
    public ArrayList<ChannelItem> channelList;

    /**
     * 首页类型频道
     */
    public static final int HOME_CHANNEL_TYPE = 0;
    /**
     * TV频道类型
     */
    public static final int TV_CHANNEL_TYPE = 1;


    /**
     * 渲染类型：活动
     */
    public static final int VIEW_TYPE_H5 = 2;

    /**
     * 渲染类型：sdk
     */
    public static final int VIEW_TYPE_SDK = 3;

    /**
     * 渲染类型：region
     */
    public static final int VIEW_TYPE_REGION = 4;

    /**
     * Chooses the default content by structureId. A value of 1 builds the three-entry list (CCTV,
     * 卫视, 4K) with no entry selected. A value of 0 builds the twenty-five-entry list with only the
     * 推荐 entry selected. Any other value adds nothing and leaves channelList null. Each branch
     * creates the list before adding, so entries appear in the order written.
     */
    public ChannelItemListWrapper(int structureId) {

        if (structureId == TV_CHANNEL_TYPE) {
            channelList = new ArrayList<ChannelItem>();
            ChannelItem item = new ChannelItem();

            item.title = "CCTV";
            item.id=CCTV_CHANNEL_ID;
            item.iconPosition = "";
            // Only this first TV entry uses searchType 0; the other two TV entries use 1.
            item.searchType = 0;
            item.business = 0;
            item.isSelect = false;
            // The id must be set before this call because the map content is chosen from it. None
            // of the three TV ids matches a filter id, so the stored value is an empty string.
            item.feedBusinessMap = getDefaultFilterListMap(item.id);
            channelList.add(item);

            ChannelItem item2 = new ChannelItem();
            item2.title = "卫视";
            item2.id=WEISHI_CHANNEL_ID;
            item2.iconPosition = "";
            item2.searchType = 1;
            item2.business = 0;
            item2.isSelect = false;
            item2.feedBusinessMap = getDefaultFilterListMap(item2.id);
            channelList.add(item2);

            ChannelItem item3 = new ChannelItem();
            item3.title = "4K";
            item3.id=K4_CHANNEL_ID;
            item3.iconPosition = "";
            item3.searchType = 1;
            item3.business = 0;
            item3.isSelect = false;
            item3.feedBusinessMap = getDefaultFilterListMap(item3.id);
            channelList.add(item3);
        }

        // The two checks are separate ifs, but structureId can equal only one of 0 and 1, so at
        // most one branch runs per construction.
        if (structureId == HOME_CHANNEL_TYPE) {
            channelList = new ArrayList<ChannelItem>();

            ChannelItem item0 = new ChannelItem();
            item0.title = "时事";
            // The home list starts with the shared happening constant, so isHappeningChannel
            // returns true for the entry at index 0.
            item0.id = HAPPENING_CHANNEL_ID;
            item0.iconPosition = "";
            item0.searchType = 1;
            item0.business = 0;
            item0.isSelect = false;
            item0.feedBusinessMap = getDefaultFilterListMap(item0.id);
            channelList.add(item0);

            ChannelItem item1 = new ChannelItem();
            item1.title = "推荐";
            item1.id = RECOMMEND_CHANNEL_ID;
            item1.iconPosition = "";
            item1.searchType = 1;
            item1.business = 0;
            // This is the only entry in the home branch with isSelect true, so a caller scanning
            // for the selected tab finds the recommend entry at index 1.
            item1.isSelect = true;
            item1.feedBusinessMap = getDefaultFilterListMap(item1.id);
            channelList.add(item1);

            ChannelItem item2 = new ChannelItem();
            item2.title = "体育";
            // From here on, the ids are literals with no matching constant, so none of the static
            // predicates in this class recognise these entries.
            item2.id = "510120";
            item2.iconPosition = "";
            item2.searchType = 1;
            item2.business = 0;
            item2.isSelect = false;
            item2.feedBusinessMap = getDefaultFilterListMap(item2.id);
            channelList.add(item2);

            ChannelItem item3 = new ChannelItem();
            item3.title = "AI视界";
            item3.id = "510158";
            item3.iconPosition = "";
            item3.searchType = 1;
            item3.business = 0;
            item3.isSelect = false;
            item3.feedBusinessMap = getDefaultFilterListMap(item3.id);
            channelList.add(item3);

            ChannelItem item4 = new ChannelItem();
            item4.title = "影视";
            item4.id = "510123";
            item4.iconPosition = "";
            item4.searchType = 1;
            item4.business = 0;
            item4.isSelect = false;
            item4.feedBusinessMap = getDefaultFilterListMap(item4.id);
            channelList.add(item4);

            ChannelItem item5 = new ChannelItem();
            item5.title = "戏曲";
            item5.id = "510139";
            item5.iconPosition = "";
            item5.searchType = 1;
            item5.business = 0;
            item5.isSelect = false;
            item5.feedBusinessMap = getDefaultFilterListMap(item5.id);
            channelList.add(item5);



            ChannelItem item6 = new ChannelItem();
            item6.title = "央视一套";
            item6.id = "510136";
            item6.iconPosition = "";
            item6.searchType = 1;
            item6.business = 0;
            item6.isSelect = false;
            item6.feedBusinessMap = getDefaultFilterListMap(item6.id);
            channelList.add(item6);


            ChannelItem item7 = new ChannelItem();
            item7.title = "环球";
            item7.id = "510121";
            item7.iconPosition = "";
            item7.searchType = 1;
            item7.business = 0;
            item7.isSelect = false;
            item7.feedBusinessMap = getDefaultFilterListMap(item7.id);
            channelList.add(item7);

            ChannelItem item8 = new ChannelItem();
            item8.title = "音乐";
            item8.id = "510138";
            item8.iconPosition = "";
            item8.searchType = 1;
            item8.business = 0;
            item8.isSelect = false;
            item8.feedBusinessMap = getDefaultFilterListMap(item8.id);
            channelList.add(item8);

            ChannelItem item9 = new ChannelItem();
            item9.title = "军事";
            item9.id = "510127";
            item9.iconPosition = "";
            item9.searchType = 1;
            item9.business = 0;
            item9.isSelect = false;
            item9.feedBusinessMap = getDefaultFilterListMap(item9.id);
            channelList.add(item9);

            ChannelItem item10 = new ChannelItem();
            item10.title = "美食";
            item10.id = "510140";
            item10.iconPosition = "";
            item10.searchType = 1;
            item10.business = 0;
            item10.isSelect = false;
            item10.feedBusinessMap = getDefaultFilterListMap(item10.id);
            channelList.add(item10);

            ChannelItem item11 = new ChannelItem();
            item11.title = "综艺";
            item11.id = "510118";
            item11.iconPosition = "";
            item11.searchType = 1;
            item11.business = 0;
            item11.isSelect = false;
            item11.feedBusinessMap = getDefaultFilterListMap(item11.id);
            channelList.add(item11);

            ChannelItem item12 = new ChannelItem();
            item12.title = "健康";
            item12.id = "510145";
            item12.iconPosition = "";
            item12.searchType = 1;
            item12.business = 0;
            item12.isSelect = false;
            item12.feedBusinessMap = getDefaultFilterListMap(item12.id);
            channelList.add(item12);

            ChannelItem item13 = new ChannelItem();
            item13.title = "纪录";
            item13.id = "510125";
            item13.iconPosition = "";
            item13.searchType = 1;
            item13.business = 0;
            item13.isSelect = false;
            item13.feedBusinessMap = getDefaultFilterListMap(item13.id);
            channelList.add(item13);

            ChannelItem item14 = new ChannelItem();
            item14.title = "田园";
            item14.id = "510134";
            item14.iconPosition = "";
            item14.searchType = 1;
            item14.business = 0;
            item14.isSelect = false;
            item14.feedBusinessMap = getDefaultFilterListMap(item14.id);
            channelList.add(item14);

            ChannelItem item15 = new ChannelItem();
            item15.title = "动漫";
            item15.id = "510135";
            item15.iconPosition = "";
            item15.searchType = 1;
            item15.business = 0;
            item15.isSelect = false;
            item15.feedBusinessMap = getDefaultFilterListMap(item15.id);
            channelList.add(item15);

            ChannelItem item16 = new ChannelItem();
            item16.title = "少儿美育";
            item16.id = "510143";
            item16.iconPosition = "";
            item16.searchType = 1;
            item16.business = 0;
            item16.isSelect = false;
            item16.feedBusinessMap = getDefaultFilterListMap(item16.id);
            channelList.add(item16);

            ChannelItem item17 = new ChannelItem();
            item17.title = "财经";
            item17.id = "510128";
            item17.iconPosition = "";
            item17.searchType = 1;
            item17.business = 0;
            item17.isSelect = false;
            item17.feedBusinessMap = getDefaultFilterListMap(item17.id);
            channelList.add(item17);

            ChannelItem item18 = new ChannelItem();
            item18.title = "文史";
            item18.id = "510112";
            item18.iconPosition = "";
            item18.searchType = 1;
            item18.business = 0;
            item18.isSelect = false;
            item18.feedBusinessMap = getDefaultFilterListMap(item18.id);
            channelList.add(item18);

            ChannelItem item19 = new ChannelItem();
            item19.title = "法治";
            item19.id = "510131";
            item19.iconPosition = "";
            item19.searchType = 1;
            item19.business = 0;
            item19.isSelect = false;
            item19.feedBusinessMap = getDefaultFilterListMap(item19.id);
            channelList.add(item19);

            ChannelItem item20 = new ChannelItem();
            item20.title = "汽车";
            item20.id = "510137";
            item20.iconPosition = "";
            item20.searchType = 1;
            item20.business = 0;
            item20.isSelect = false;
            item20.feedBusinessMap = getDefaultFilterListMap(item20.id);
            channelList.add(item20);

            ChannelItem item21 = new ChannelItem();
            item21.title = "志愿公益";
            item21.id = "510309";
            item21.iconPosition = "";
            item21.searchType = 1;
            item21.business = 0;
            item21.isSelect = false;
            item21.feedBusinessMap = getDefaultFilterListMap(item21.id);
            channelList.add(item21);

            ChannelItem item22 = new ChannelItem();
            item22.title = "好酒";
            item22.id = "510151";
            item22.iconPosition = "";
            item22.searchType = 1;
            item22.business = 0;
            item22.isSelect = false;
            item22.feedBusinessMap = getDefaultFilterListMap(item22.id);
            channelList.add(item22);

            ChannelItem item23 = new ChannelItem();
            item23.title = "品牌强国";
            item23.id = "510312";
            item23.iconPosition = "";
            item23.searchType = 1;
            item23.business = 0;
            item23.isSelect = false;
            item23.feedBusinessMap = getDefaultFilterListMap(item23.id);
            channelList.add(item23);

            ChannelItem item24 = new ChannelItem();
            item24.title = "关注";
            // The last home entry reuses FOLLOW_CHANNEL_ID, so isFollowChannel and
            // isFollowOrSnapShotChannel return true for the entry at index 24.
            item24.id = FOLLOW_CHANNEL_ID;
            item24.iconPosition = "";
            item24.searchType = 1;
            item24.business = 0;
            item24.isSelect = false;
            item24.feedBusinessMap = getDefaultFilterListMap(item24.id);
            channelList.add(item24);


        }
    }

    /**
     * Stores the reference passed in without copying it, so later changes to the caller's list
     * show up through the wrapper; a null list is stored as is.
     */
    public ChannelItemListWrapper(ArrayList<ChannelItem> channelList) {
        this.channelList = channelList;
    }

    /**
     * Wraps a caller-supplied list. When CollectionUtils.size reports zero entries, debug builds
     * throw a RuntimeException so the problem surfaces early. Other builds skip the throw and
     * still wrap the list exactly as given, even if it is empty or null.
     */
    public static ChannelItemListWrapper createChannelItemListWrapper(ArrayList<ChannelItem> channelList) {
        if (CollectionUtils.size(channelList) == 0) {
            if (QQLiveDebug.isDebug()) {
                //只有开发版的时候才验证
                throw new RuntimeException("channelList must not be null, please check");
            }
        }
        return new ChannelItemListWrapper(channelList);
    }

    /**
     * Shortcut for the int constructor with type 0, returning the twenty-five-entry list with the
     * recommend entry selected.
     */
    public static ChannelItemListWrapper createLocalHomeChannelItemListWrapper() {
        return new ChannelItemListWrapper(ChannelItemListWrapper.HOME_CHANNEL_TYPE);
    }

    /**
     * Shortcut for the int constructor with type 1, returning the three-entry list with nothing
     * selected.
     */
    public static ChannelItemListWrapper createLocalTvChannelItemListWrapper() {
        return new ChannelItemListWrapper(ChannelItemListWrapper.TV_CHANNEL_TYPE);
    }

    /**
     * Unlike the constructor lists, the factory entries set iconUrl to empty and viewType to 0,
     * and leave feedBusinessMap null. Code reading the filter map must therefore handle null for
     * these lists. With viewType 0, needHideFloatBallChannel returns false for these entries.
     */
    public static ChannelItemListWrapper createDeepSightDefaultChannelItemListWrapper() {
        ArrayList<ChannelItem> channelList = new ArrayList<ChannelItem>();
        ChannelItem item = new ChannelItem();
        item.title = "深度视界";
        item.id = "510401";
        item.iconPosition = "";
        item.searchType = 1;
        item.iconUrl = "";
        item.business = 0;
        item.viewType = 0;
        item.isSelect = true;
        item.feedBusinessMap = null;
        channelList.add(item);
        return new ChannelItemListWrapper(channelList);
    }

    /**
     * Same shape as the single-entry factory above, but its only entry has isSelect false, so
     * nothing in this list starts selected.
     */
    public static ChannelItemListWrapper createLiveDefaultChannelItemListWrapper() {
        ArrayList<ChannelItem> channelList = new ArrayList<ChannelItem>();
        ChannelItem item = new ChannelItem();
        item.title = "直播";
        item.id = "500103";
        item.iconPosition = "";
        item.searchType = 1;
        item.iconUrl = "";
        item.business = 0;
        item.viewType = 0;
        item.isSelect = false;
        item.feedBusinessMap = null;
        channelList.add(item);
        return new ChannelItemListWrapper(channelList);
    }

    /**
     * Builds two entries with only the first one selected. Both entries have viewType 0 and a null
     * feedBusinessMap, like the other factory lists.
     */
    public static ChannelItemListWrapper createCircleDefaultChannelItemListWrapper() {
        ArrayList<ChannelItem> channelList = new ArrayList<ChannelItem>();
        ChannelItem item = new ChannelItem();
        item.title = "广场";
        item.id = "510302";
        item.iconPosition = "";
        item.searchType = 1;
        item.iconUrl = "";
        item.business = 0;
        item.viewType = 0;
        item.isSelect = true;
        item.feedBusinessMap = null;
        channelList.add(item);
        ChannelItem item2 = new ChannelItem();
        item2.title = "我的圈子";
        item2.id = "510304";
        item2.iconPosition = "";
        item2.searchType = 1;
        item2.iconUrl = "";
        item2.business = 0;
        item2.viewType = 0;
        item2.isSelect = false;
        item2.feedBusinessMap = null;
        channelList.add(item2);
        return new ChannelItemListWrapper(channelList);
    }

    public static boolean is4KChannel(String channelId) {
        return K4_CHANNEL_NAME.equals(channelId);
    }

    /**
     * Calling equals on the constant rather than on the argument makes a null channelId return
     * false instead of throwing. The same holds for the other single-constant checks that follow.
     */
    public static boolean isCCTVChannel(String channelId) {
        return CCTV_CHANNEL_ID.equals(channelId);
    }

    public static boolean isWeiShiChannel(String channelId) {
        return WEISHI_CHANNEL_ID.equals(channelId);
    }

    public static boolean isShorVideoChannel(String channelId) {
        return SHORT_VIDEO_CHANNEL_ID.equals(channelId);
    }

    public static boolean isFollowChannel(String channelId) {
        return FOLLOW_CHANNEL_ID.equals(channelId);
    }

    public static boolean isSnapShotChannel(String channelId) {
        return SNAP_SHOT_CHANNEL_ID.equals(channelId);
    }

    /**
     * Builds a fresh map for each entry, so no two entries share a mutable map. The key literal is
     * the same text as FILTER_ENTRY_LIST.
     */
    private HashMap<String, String> getDefaultFilterListMap(String id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("filter_entry_list", getFitlerOptionJson(id));
        return map;
    }

    /**
     * Returns a JSON array string for six specific ids and an empty string for any other id. The
     * id must be non-null because equals is called on it. Example: the constructor passes
     * "510104", which matches none of the six branches, so the result is "". Each array ends with
     * an entry whose param is empty.
     */
    private String getFitlerOptionJson(String id) {
        String filterlist = "";
        if (id.equals(TVPLAY_CHANNEL_ID)) {
            filterlist = "[{\"param\":\"手动输入\\u003d1sort\\u003d18\\u0026iarea\\u003d-1\\u0026feature\\u003d1\\u0026iyear\\u003d-1\\u0026iattribute\\u003d-1\",\"name\":\"偶像\"},{\"param\":\"sort\\u003d18\\u0026iarea\\u003d-1\\u0026feature\\u003d2\\u0026iyear\\u003d-1\\u0026iattribute\\u003d-1\",\"name\":\"宫斗\"},{\"param\":\"\",\"name\":\"全部分类\"}]";
        }else if(id.equals(FILM_CHANNEL_ID)){
            filterlist="[{\"param\":\"sort\\u003d18\\u0026iarea\\u003d-1\\u0026itype\\u003d1\\u0026iyear\\u003d-1\\u0026itrailer\\u003d0\\u0026iattribute\\u003d-1\",\"name\":\"院线\"},{\"param\":\"sort\\u003d18\\u0026iarea\\u003d-1\\u0026itype\\u003d3\\u0026iyear\\u003d-1\\u0026itrailer\\u003d0\\u0026iattribute\\u003d-1\",\"name\":\"喜剧\"},{\"param\":\"\",\"name\":\"全部分类\"}]";
        }else if(id.equals(VARIETY_CHANNEL_ID)){
            filterlist="[{\"param\":\"sort\\u003d4\\u0026iarea\\u003d-1\\u0026itype\\u003d1\\u0026iyear\\u003d-1\\u0026exclusive\\u003d-1\",\"name\":\"真人秀\"},{\"param\":\"sort\\u003d4\\u0026iarea\\u003d-1\\u0026itype\\u003d-1\\u0026iyear\\u003d-1\\u0026exclusive\\u003d1\",\"name\":\"自制\"},{\"param\":\"\",\"name\":\"全部分类\"}]";
        }else if(id.equals(CARTOON_CHANNEL_ID)){
            filterlist="[{\"param\":\"iarea\\u003d1\\u0026itype\\u003d-1\\u0026iyear\\u003d-1\\u0026sort\\u003d17\\u0026plot_aspect\\u003d-1\\u0026ipay\\u003d-1\\u0026language\\u003d-1\",\"name\":\"国漫\"},{\"param\":\"iarea\\u003d2\\u0026itype\\u003d-1\\u0026iyear\\u003d-1\\u0026sort\\u003d17\\u0026plot_aspect\\u003d-1\\u0026ipay\\u003d-1\\u0026language\\u003d-1\",\"name\":\"日漫\"},{\"param\":\"\",\"name\":\"全部分类\"}]";
        }else if(id.equals(CHILD_CHANNEL_ID)){
            filterlist="[{\"param\":\"sort\\u003d18\\u0026itype\\u003d2\\u0026iyear\\u003d-1\\u0026ipay\\u003d-1\\u0026iarea\\u003d-1\\u0026gender\\u003d-1\",\"name\":\"益智\"},{\"param\":\"sort\\u003d18\\u0026itype\\u003d1\\u0026iyear\\u003d-1\\u0026ipay\\u003d-1\\u0026iarea\\u003d-1\\u0026gender\\u003d-1\",\"name\":\"儿歌\"},{\"param\":\"\",\"name\":\"全部分类\"}]";
        }else if(id.equals(DOCUMENTARY_CHANNEL_ID)){
            filterlist="[{\"param\":\"itype\\u003d4\\u0026sort\\u003d18\\u0026itrailer\\u003d-1\\u0026ipay\\u003d-1\",\"name\":\"自然\"},{\"param\":\"itype\\u003d10\\u0026sort\\u003d18\\u0026itrailer\\u003d-1\\u0026ipay\\u003d-1\",\"name\":\"美食\"},{\"param\":\"\",\"name\":\"全部分类\"}]";
        }
        return filterlist;
    }

    /**
     * Returns true when either check passes. Both underlying checks call equals on a constant, so
     * a null id returns false.
     */
    public static boolean isFollowOrSnapShotChannel(String channelId) {
        return isFollowChannel(channelId) || isSnapShotChannel(channelId);
    }

    public static boolean isRecommendChannel(String channelId) {
        return RECOMMEND_CHANNEL_ID.equals(channelId);
    }

    public static boolean isHappeningChannel(String channelId) {
        // TextUtils.equals already handles null; the isEmpty guard additionally makes an empty
        // string return false before any comparison runs.
        return !TextUtils.isEmpty(channelId) && TextUtils.equals(HAPPENING_CHANNEL_ID, channelId);
    }

    public static boolean isMillitarySportsChannel(String channelId) {
        return MILITARY_SPORT_CHANNEL_ID.equals(channelId);
    }

    /**
     * 渲染类型为活动或sdk的频道需要隐藏悬浮球
     */
    public static boolean needHideFloatBallChannel(ChannelItem channelItem) {

        // A null item returns false. Only viewType 2 or 3 returns true, so region items (4) and
        // the factory defaults (0) keep the floating ball.
        if (channelItem != null) {
            int viewType = channelItem.viewType;
            if (viewType == VIEW_TYPE_H5 || viewType == VIEW_TYPE_SDK) {
                return true;
            }
        }
        return false;
    }

    /**
     * Holds the same text as the key getDefaultFilterListMap writes, so callers can use it to read
     * that value back from an entry's feedBusinessMap.
     */
    public static final String FILTER_ENTRY_LIST = "filter_entry_list";
}
