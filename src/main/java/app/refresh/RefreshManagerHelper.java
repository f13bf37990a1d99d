/*
 * Sets up the page-list machinery at startup. It hands the application and a new FeedDataFactory
 * to PageBuilder, then registers a table mapping string item-type keys to SimpleModel subclasses.
 * All the work happens in one static method, bracketed by two trace log calls that fire only when
 * AppContextHolder reports tracing enabled. The table is filled through an anonymous
 * PageBuilder.ModelRegistrar whose register callback receives a HashMap from PageBuilder. Most
 * keys are string literals and some come from ItemViewTypes constants turned into text, and a
 * later put with the same key replaces an earlier one.
 */
package app.refresh;

import app.feed.model.ItemViewTypes;
import app.pagelist.state.PageBuilder;
import app.startup2.BaseStartupTask;
import app.config.flags.AppContextHolder;
import com.tencent.videolite.android.business.framework.model.ActivityListItemModel;
import com.tencent.videolite.android.business.framework.model.ActivityModel;
import com.tencent.videolite.android.business.framework.model.BrandAdItemModel;
import com.tencent.videolite.android.business.framework.model.CPCidListItemModel;
import com.tencent.videolite.android.business.framework.model.CircleInfoCardItemModel;
import com.tencent.videolite.android.business.framework.model.CommunityCircleHomeHeaderItemModel;
import com.tencent.videolite.android.business.framework.model.CommunityLoopBoardModel;
import com.tencent.videolite.android.business.framework.model.CountdownModel;
import com.tencent.videolite.android.business.framework.model.DeepSightNewsModel;
import com.tencent.videolite.android.business.framework.model.DraftItemModel;
import com.tencent.videolite.android.business.framework.model.FavoriteItemModel;
import com.tencent.videolite.android.business.framework.model.K4BigPictureModel;
import com.tencent.videolite.android.business.framework.model.K4TwoPictureModel;
import com.tencent.videolite.android.business.framework.model.K4VideoDescribeModel;
import com.tencent.videolite.android.business.framework.model.LiveCircleHeaderModel;
import com.tencent.videolite.android.business.framework.model.LiveTopicHeaderModel;
import com.tencent.videolite.android.business.framework.model.LoopBoardHappeningModel;
import com.tencent.videolite.android.business.framework.model.LoopBoardModel;
import com.tencent.videolite.android.business.framework.model.MedalTallyModel;
import com.tencent.videolite.android.business.framework.model.NewsDateBarModel;
import com.tencent.videolite.android.business.framework.model.PerspectiveLoopBoardItemModel;
import com.tencent.videolite.android.business.framework.model.PlaceholderImageItemModel;
import com.tencent.videolite.android.business.framework.model.RecommendActorListModel;
import com.tencent.videolite.android.business.framework.model.SearchBigPosterModel;
import com.tencent.videolite.android.business.framework.model.SearchEmptyModel;
import com.tencent.videolite.android.business.framework.model.SearchGenericRankModel;
import com.tencent.videolite.android.business.framework.model.SearchJingPinModel;
import com.tencent.videolite.android.business.framework.model.SearchJingPinModel2;
import com.tencent.videolite.android.business.framework.model.SearchMedalTallyModel;
import com.tencent.videolite.android.business.framework.model.SearchRankModel;
import com.tencent.videolite.android.business.framework.model.SubChannelListModel;
import com.tencent.videolite.android.business.framework.model.SubFeedModel;
import com.tencent.videolite.android.business.framework.model.TVBigVideoItemModel;
import com.tencent.videolite.android.business.framework.model.TVFavoriteItemModel;
import com.tencent.videolite.android.business.framework.model.TVRightPosterListModel;
import com.tencent.videolite.android.business.framework.model.TopPosterModel;
import com.tencent.videolite.android.business.framework.model.TopTrendingTopicListModel;
import com.tencent.videolite.android.business.framework.model.TopicModel;
import com.tencent.videolite.android.business.framework.model.TwoPosterModel;
import com.tencent.videolite.android.business.framework.model.WaterFallItemModel;
import com.tencent.videolite.android.business.framework.model.WaterFallListModel;
import com.tencent.videolite.android.business.framework.model.channels.ChannelsModel;
import com.tencent.videolite.android.business.framework.model.item.ActivityHomeInfoItemModel;
import com.tencent.videolite.android.business.framework.model.item.AtThisMomentListModel;
import com.tencent.videolite.android.business.framework.model.item.CPCircleItemModel;
import com.tencent.videolite.android.business.framework.model.item.CPCircleListItemModel;
import com.tencent.videolite.android.business.framework.model.item.CPTwoPosterModel;
import com.tencent.videolite.android.business.framework.model.item.ChatMessageModel;
import com.tencent.videolite.android.business.framework.model.item.CommunityPostDetailCardItemModel;
import com.tencent.videolite.android.business.framework.model.item.DeepReadingSingleModel;
import com.tencent.videolite.android.business.framework.model.item.FollowMsgItemModel;
import com.tencent.videolite.android.business.framework.model.item.GenericRankModel;
import com.tencent.videolite.android.business.framework.model.item.H5CardModel;
import com.tencent.videolite.android.business.framework.model.item.HomeVipThreePictureItemListModel;
import com.tencent.videolite.android.business.framework.model.item.HomeVipTwoPictureItemListModel;
import com.tencent.videolite.android.business.framework.model.item.InteractiveMsgItemModel;
import com.tencent.videolite.android.business.framework.model.item.LiveBookPopModel;
import com.tencent.videolite.android.business.framework.model.item.MatchFilterLeftPicItemModel;
import com.tencent.videolite.android.business.framework.model.item.MatchFilterTopPicItemModel;
import com.tencent.videolite.android.business.framework.model.item.MsgItemModel;
import com.tencent.videolite.android.business.framework.model.item.SearchBigLiveItemModel;
import com.tencent.videolite.android.business.framework.model.item.SearchBigVideoItemModel;
import com.tencent.videolite.android.business.framework.model.item.SearchCheckOutMoreModel;
import com.tencent.videolite.android.business.framework.model.item.SearchFilterItemModel;
import com.tencent.videolite.android.business.framework.model.item.SearchH5BannerItemModel;
import com.tencent.videolite.android.business.framework.model.item.SearchImageTextModel;
import com.tencent.videolite.android.business.framework.model.item.SearchInCardFilterItemModel;
import com.tencent.videolite.android.business.framework.model.item.SearchIntroductionItemModel;
import com.tencent.videolite.android.business.framework.model.item.SearchLiveModModel;
import com.tencent.videolite.android.business.framework.model.item.SearchMatchGameListItemModel;
import com.tencent.videolite.android.business.framework.model.item.SearchMatchIntegralListItemModel;
import com.tencent.videolite.android.business.framework.model.item.SearchMatchItemModel;
import com.tencent.videolite.android.business.framework.model.item.SearchMatchPlayerListItemModel;
import com.tencent.videolite.android.business.framework.model.item.SearchMatchScheduleListItemModel;
import com.tencent.videolite.android.business.framework.model.item.SearchOlympicMatchItemModel;
import com.tencent.videolite.android.business.framework.model.item.SearchOlympicScheduleListItemModel;
import com.tencent.videolite.android.business.framework.model.item.SearchPosterItemModel;
import com.tencent.videolite.android.business.framework.model.item.SearchProgramRankModel;
import com.tencent.videolite.android.business.framework.model.item.SearchTVChannelItemListModel;
import com.tencent.videolite.android.business.framework.model.item.SearchTVChannelItemModel;
import com.tencent.videolite.android.business.framework.model.item.SearchTVItemModel;
import com.tencent.videolite.android.business.framework.model.item.SearchThreePosterItemModel;
import com.tencent.videolite.android.business.framework.model.item.SearchTopTabModel;
import com.tencent.videolite.android.business.framework.model.item.SignInModel;
import com.tencent.videolite.android.business.framework.model.item.SlidePosterListItemModel;
import com.tencent.videolite.android.business.framework.model.item.TVCircleCardListModel;
import com.tencent.videolite.android.business.framework.model.item.TVCircleCardModel;
import com.tencent.videolite.android.business.framework.model.item.TvLiveListModel;
import com.tencent.videolite.android.business.framework.model.item.TvOldShowListModel;
import com.tencent.videolite.android.business.framework.model.item.TvOldShowLocalModel;
import com.tencent.videolite.android.business.framework.model.item.TvProgramModel;
import com.tencent.videolite.android.business.framework.model.item.TwoActorItemModel;
import com.tencent.videolite.android.business.framework.model.item.VerticalPictureTextListModel;
import com.tencent.videolite.android.business.framework.model.item.community.image.CommunityCircleImageCardItemModel;
import com.tencent.videolite.android.business.framework.model.item.community.video.CommunityCircleMockVideoCardItemModel;
import com.tencent.videolite.android.business.framework.model.item.community.video.CommunityCircleVideoCardItemModel;
import com.tencent.videolite.android.business.framework.model.location.RegionFeedTopCardModel;
import com.tencent.videolite.android.business.framework.model.peltavio.PeltaVioBottomModel;
import com.tencent.videolite.android.business.framework.model.peltavio.PeltaVioItemModel;
import com.tencent.videolite.android.business.framework.model.peltavio.PeltaVioTopModel;
import com.tencent.videolite.android.business.framework.model.news7x24.News7x24HourListModel;
import com.tencent.videolite.android.business.framework.model.newspaper.TVGuidePosterModel;
import com.tencent.videolite.android.business.publicperson.model.ActorHeaderModel;
import com.tencent.videolite.android.business.videodetail.feed.item.TVDetailsCoverListItemModel;
import com.tencent.videolite.android.business.videodetail.feed.model.DetailFollowActorModel;
import com.tencent.videolite.android.business.videodetail.feed.model.DetailsCoverListModel;
import com.tencent.videolite.android.business.videodetail.feed.model.DetailsIntroductionModel;
import com.tencent.videolite.android.business.videodetail.feed.model.DetailsPastCoverListModel;
import com.tencent.videolite.android.business.videodetail.feed.model.DetailsSpotLightListModel;
import com.tencent.videolite.android.business.videodetail.feed.model.DetailsTwoRecommendModel;
import com.tencent.videolite.android.business.videodetail.feed.model.DetailsVideoLeftPicListModel;
import com.tencent.videolite.android.business.videodetail.feed.model.DetailsVideoMixTopPicListModel;
import com.tencent.videolite.android.business.videodetail.feed.model.DetailsVideoTopPicListModel;
import com.tencent.videolite.android.business.videodetail.feed.model.DetailsVideoTopTabLeftPicListModel;
import com.tencent.videolite.android.business.videodetail.feed.model.LoopBannerModel;
import com.tencent.videolite.android.business.videodetail.feed.model.MatchItemListModel;
import com.tencent.videolite.android.business.videodetail.feed.model.OWGGetMedalItemListModel;
import com.tencent.videolite.android.business.videodetail.feed.model.TVVideoEpisodeListModel;
import com.tencent.videolite.android.business.videodetail.feed.model.TopTabTopPicHorizonListModel;
import com.tencent.videolite.android.business.videodetail.feed.model.VideoEpisodeListModel;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.data.model.MineTabLoginModel;
import com.tencent.videolite.android.minetab.MineTabGridListModel;
import com.tencent.videolite.android.minetab.MineTabRectangleListModel;
import com.tencent.videolite.android.minetab.MineTabVipModel;
import com.tencent.videolite.android.minetab.MineTabWatchRecordListModel;
import com.tencent.videolite.android.ui.topic.model.HOFHonorRollModel;
import com.tencent.videolite.android.ui.topic.model.PodiumRankingModel;
import com.tencent.videolite.android.ui.topic.model.TopicPageHeaderModel;

import java.util.HashMap;

/**
 * Static holder for the startup registration; nothing here keeps per-instance data, and the only
 * behaviour is initUploadLog3, which a startup path is expected to call once the application
 * object is available from BaseStartupTask.
 */
public class RefreshManagerHelper {
    public static final String TAG = "RefreshManagerHelper";

    /**
     * Creating an instance does nothing useful, since initUploadLog3 is static and the class has
     * no instance fields; the constructor exists only so the type can still be instantiated.
     */
    public RefreshManagerHelper() {
    }

    /**
     * Runs four steps in a fixed order: an optional opening trace metric, PageBuilder.initialize
     * with the application and a fresh FeedDataFactory, PageBuilder.registerModels with the key
     * table, and an optional closing trace event. Each call builds a new FeedDataFactory and a new
     * registrar object, so calling it twice hands PageBuilder a second factory and a second copy
     * of the same table; what PageBuilder does with repeats is decided there. If initialize or
     * registerModels throws, the exception leaves this method and the closing trace call is
     * skipped.
     */
    public static void initUploadLog3() {
        // The trace flag gates only the logging; initialization and registration below run whether
        // tracing is on or off.
        if (AppContextHolder.isTraceEnabled()) {
            // Opening marker of the pair: it uses dispatchMetric under the "PlayerTracer" tag,
            // while the closing marker uses dispatchEventWithId under "SimpleTracer". Both pass
            // the same "launch_application" name and the same method text, so a reader can match
            // them up in trace output.
            LogTools.dispatchMetric("PlayerTracer", "launch_application", "RefreshManagerHelper.initUploadLog()", "initUploadLog()");
        }

        // BaseStartupTask.getApplication() must already return the application object when this
        // runs, because PageBuilder receives it here. This call comes before registerModels in the
        // code, so the factory is in place before the key table is supplied.
        PageBuilder.initialize(BaseStartupTask.getApplication(), new FeedDataFactory());
        // Maps each item type key to the model class that renders it
        PageBuilder.registerModels(new PageBuilder.ModelRegistrar() {
            @Override
            public void register(HashMap<String, Class<? extends SimpleModel>> map) {
                // Literal keys in this block are not kept in numeric order, and some numbers in
                // the ranges used are not listed; a key with no entry simply has no model class in
                // this table.
                map.put("11", VideoEpisodeListModel.class);
                map.put("13", DetailsCoverListModel.class);
                map.put("14", DetailsVideoLeftPicListModel.class);
                map.put("16", SearchRankModel.class);
                map.put("58", SearchTVItemModel.class);
                map.put("100", SearchMatchItemModel.class);
                map.put("106", SearchOlympicMatchItemModel.class);
                map.put("110", SearchMatchScheduleListItemModel.class);
                map.put("111", SearchMatchIntegralListItemModel.class);
                // "120" sits between "111" and "112" but, being a distinct key, its position
                // changes nothing about how any of the three are found.
                map.put("120", SearchOlympicScheduleListItemModel.class);
                map.put("112", SearchMatchPlayerListItemModel.class);
                map.put("113", SearchInCardFilterItemModel.class);
                map.put("114", SearchPosterItemModel.class);
                map.put("115", SearchThreePosterItemModel.class);
                map.put("101", SearchFilterItemModel.class);
                map.put("71", SearchH5BannerItemModel.class);
                map.put("17", TopPosterModel.class);
                // Single-digit keys such as "2" are written without padding, matching the plain
                // decimal text the other entries use.
                map.put("2", TwoPosterModel.class);
                map.put("10", DetailsIntroductionModel.class);
                map.put("19", SignInModel.class);
                map.put("36", TVVideoEpisodeListModel.class);
                map.put("35", TVDetailsCoverListItemModel.class);
                map.put("37", DetailsVideoTopPicListModel.class);
                // "0" is an ordinary key here like any other string, mapped to LoopBoardModel;
                // nothing in this method treats it specially.
                map.put("0", LoopBoardModel.class);
                map.put("33", TvLiveListModel.class);
                map.put("31", TvProgramModel.class);
                map.put("29", TVRightPosterListModel.class);
                map.put("34", RecommendActorListModel.class);
                map.put("39", LoopBoardHappeningModel.class);
                map.put("45", ActorHeaderModel.class);
                map.put("46", SearchLiveModModel.class);
                // The same model class may be registered under several keys; LiveBookPopModel
                // appears here under the literal "43" and again on the next line under a
                // constant-derived key.
                map.put("43", LiveBookPopModel.class);
                // String concatenation turns the ItemViewTypes constant into its text form, so a
                // constant holding 12 would register under "12". If the constant's text equals
                // "43", this put rewrites the entry above with the same class; otherwise
                // LiveBookPopModel is reachable under two keys.
                map.put("" + ItemViewTypes.LIVE_BOOK_POP, LiveBookPopModel.class);
                map.put("47", K4BigPictureModel.class);
                map.put("49", K4TwoPictureModel.class);
                map.put("48", K4VideoDescribeModel.class);
                map.put("50", FavoriteItemModel.class);
                map.put("51", TVFavoriteItemModel.class);
                map.put("8", SearchEmptyModel.class);
                map.put("6", SearchJingPinModel.class);
                map.put("89", SearchJingPinModel2.class);
                map.put("99", SearchBigPosterModel.class);
                map.put("24", TVBigVideoItemModel.class);
                // Constant-derived keys share one namespace with the literal keys; if a constant's
                // text matched a literal used elsewhere in this callback, whichever put runs later
                // would decide that key's class.
                map.put("" + ItemViewTypes.SEARCH_TOP_TAB, SearchTopTabModel.class);
                map.put("54", DetailsVideoMixTopPicListModel.class);
                // Draft items and the two old-show entries that follow are registered only through
                // ItemViewTypes constants, so their keys change if those constants change, without
                // any edit to this file.
                map.put("" + ItemViewTypes.DRAFT_ITEM, DraftItemModel.class);
                map.put("" + ItemViewTypes.TV_OLD_SHOW_LIST, TvOldShowListModel.class);
                map.put("" + ItemViewTypes.TV_OLD_SHOW_LOCAL, TvOldShowLocalModel.class);
                // MsgItemModel is registered here through ItemViewTypes.MSG_ITEM and again a few
                // lines below under the literal "65"; if both produce "65", the later put stores
                // the same class again.
                map.put("" + ItemViewTypes.MSG_ITEM, MsgItemModel.class);
                map.put("66", DetailsSpotLightListModel.class);
                map.put("67", DetailsPastCoverListModel.class);
                map.put("68", DetailsTwoRecommendModel.class);
                map.put("65", MsgItemModel.class);
                map.put("21", TwoActorItemModel.class);
                map.put("73", InteractiveMsgItemModel.class);
                map.put("74", FollowMsgItemModel.class);
                // The community entries are listed out of numeric order ("86" before "85" and
                // "75"); as distinct keys this has no effect on what each one resolves to.
                map.put("86", CommunityCircleHomeHeaderItemModel.class);
                map.put("85", CommunityLoopBoardModel.class);
                map.put("75", CommunityCircleImageCardItemModel.class);
                map.put("76", CommunityCircleVideoCardItemModel.class);
                map.put("92", CommunityPostDetailCardItemModel.class);
                map.put("87", CircleInfoCardItemModel.class);
                map.put("95", CPCircleListItemModel.class);
                map.put("96", CPCircleItemModel.class);
                // This community mock video card is the one community model keyed by a constant
                // rather than a literal.
                map.put("" + ItemViewTypes.COMMUNITY_MOCK_VIDEO_CARD, CommunityCircleMockVideoCardItemModel.class);
                map.put("102", MedalTallyModel.class);
                map.put("104", LiveCircleHeaderModel.class);
                map.put("103", SearchTVChannelItemModel.class);
                map.put("105", SearchTVChannelItemListModel.class);
                map.put("107", HomeVipTwoPictureItemListModel.class);
                map.put("108", HomeVipThreePictureItemListModel.class);
                map.put("57", CPTwoPosterModel.class);
                // "165" is placed among keys in the 100s range; its position in the list has no
                // effect.
                map.put("165", MatchItemListModel.class);
                map.put("118", OWGGetMedalItemListModel.class);
                map.put("116", DetailsVideoTopTabLeftPicListModel.class);
                map.put("119", TopTabTopPicHorizonListModel.class);
                map.put("122", SearchIntroductionItemModel.class);
                map.put("121", SlidePosterListItemModel.class);
                map.put("123", PerspectiveLoopBoardItemModel.class);
                map.put("109", CPCidListItemModel.class);
                map.put("52", DetailFollowActorModel.class);
                map.put("133", SearchBigVideoItemModel.class);
                map.put("132", SearchBigLiveItemModel.class);
                map.put("124", MatchFilterTopPicItemModel.class);
                map.put("125", MatchFilterLeftPicItemModel.class);
                map.put("" + ItemViewTypes.MATCH_CENTER_TOP, PeltaVioTopModel.class);
                map.put("" + ItemViewTypes.MATCH_CENTER_TOP, PeltaVioItemModel.class);
                map.put("" + ItemViewTypes.MATCH_CENTER_TOP, PeltaVioBottomModel.class);
                // The entries from here on use literal keys only, so each one's text can be
                // matched against incoming item types directly.
                map.put("143", TVCircleCardListModel.class);
                map.put("144", TVCircleCardModel.class);
                map.put("145", PlaceholderImageItemModel.class);
                map.put("147", CountdownModel.class);
                map.put("146", GenericRankModel.class);
                map.put("148", VerticalPictureTextListModel.class);
                map.put("142", SearchMatchGameListItemModel.class);
                map.put("149", LoopBannerModel.class);
                // Keys in this stretch skip some numbers ("150", "154", "155", "162", "164" are
                // not listed here); items carrying such keys get no class from this table.
                map.put("151", BrandAdItemModel.class);
                map.put("153", H5CardModel.class);
                map.put("156", SubChannelListModel.class);
                map.put("157", WaterFallListModel.class);
                map.put("158", ActivityListItemModel.class);
                map.put("159", ActivityModel.class);
                map.put("160", ActivityHomeInfoItemModel.class);
                map.put("161", WaterFallItemModel.class);
                map.put("163", SubFeedModel.class);
                map.put("166", SearchGenericRankModel.class);
                map.put("167", SearchMedalTallyModel.class);
                map.put("168", TVGuidePosterModel.class);
                map.put("171", TopicPageHeaderModel.class);
                map.put("174", TopTrendingTopicListModel.class);
                map.put("172", LiveTopicHeaderModel.class);
                map.put("176", ChatMessageModel.class);
                // "152" is placed after "176" in the list; for distinct keys the order of puts
                // does not matter.
                map.put("152", TopicModel.class);
                map.put("177", AtThisMomentListModel.class);
                map.put("178", News7x24HourListModel.class);
                map.put("183", RegionFeedTopCardModel.class);
                map.put("187", SearchImageTextModel.class);
                map.put("180", DeepSightNewsModel.class);
                map.put("186", NewsDateBarModel.class);
                map.put("185", ChannelsModel.class);
                map.put("188", DeepReadingSingleModel.class);
                map.put("195", PodiumRankingModel.class);
                map.put("196", HOFHonorRollModel.class);
                // "189" through "193" form a contiguous run of keys, each mapped to one of the
                // five mine-tab models imported above.
                map.put("189", MineTabLoginModel.class);
                map.put("190", MineTabVipModel.class);
                map.put("191", MineTabGridListModel.class);
                map.put("192", MineTabWatchRecordListModel.class);
                map.put("193", MineTabRectangleListModel.class);
                map.put("198", SearchProgramRankModel.class);
                // Last put in the callback; after register returns, the map holds one entry per
                // distinct key written above.
                map.put("199", SearchCheckOutMoreModel.class);
            }
        });
        // Closing marker, reached only if initialize and registerModels both returned normally; it
        // checks the trace flag again rather than reusing the first result, so the flag's value at
        // this moment decides whether the event is sent.
        if (AppContextHolder.isTraceEnabled()) {
            LogTools.dispatchEventWithId("SimpleTracer", "launch_application", "RefreshManagerHelper.initUploadLog()", "initUploadLog()");
        }

    }
}
