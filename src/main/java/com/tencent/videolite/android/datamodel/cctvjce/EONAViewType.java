/*
 * Defines a closed set of 200 named integer codes in two parallel forms: compile-time int
 * constants that callers can use in switch labels and comparisons, and EONAViewType instances that
 * pair each code with its name string. Class initialization fills the shared __values table in a
 * fixed order: the field initializer creates the 200-slot array, then the last static block
 * constructs each instance, and the constructor writes it into the slot chosen by its index
 * argument. The two convert methods scan that table from slot 0 to map an int code or a name back
 * to its instance, while value() and toString() read the pair back out. Every method, the
 * constructor and the first static block first ask PatchRedirectCenter for a redirector under
 * their own short id; when one is returned the call is handed to it, and except in the first
 * static block the local code is then skipped.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.Serializable;

/**
 * Instances matter only through the public static fields and the __values table. The class
 * overrides neither equals nor hashCode, so both == and equals compare identity; comparing value()
 * results compares codes. A deserialized copy is built without running this class's constructor,
 * so it is a separate object that is never written into __values; compare such copies by value()
 * rather than with ==.
 */
public final class EONAViewType implements Serializable {

    /**
     * Computed once during class initialization, before any static block runs, as the inverse of
     * the assertion status requested for this class (for example through the -ea JVM flag). Both
     * convert methods read it only after a scan finds no match: true makes them return null, false
     * makes them throw AssertionError.
     */
    private static final boolean assertionsDisabled = !EONAViewType.class.desiredAssertionStatus();
    /**
     * Int codes for callers that need a primitive. As static final ints initialized with literals
     * they are compile-time constants that the compiler copies into every caller, so changing a
     * number here means recompiling every user. The list is sorted by name, not by number; keep
     * each number equal to the value passed for the same-named instance in the last static block,
     * e.g. this constant and EnumONA4KBigPictureItem are both 47, because the int form and the
     * instance form are two views of one code.
     */
    public static final int _EnumONA4KBigPictureItem = 47;
    public static final int _EnumONA4KTwoPictureItem = 49;
    public static final int _EnumONA4KVideoDescribeItem = 48;
    public static final int _EnumONA7x24HourNewsListItem = 178;
    public static final int _EnumONAActivityHomeInfoItem = 160;
    public static final int _EnumONAActivityItem = 159;
    public static final int _EnumONAActivityListItem = 158;
    public static final int _EnumONAActorListItem = 22;
    public static final int _EnumONAAreaItem = 183;
    public static final int _EnumONAAtThisMomentListItem = 177;
    public static final int _EnumONABigCommentVideoMod = 89;
    public static final int _EnumONABigPosterItem = 1;
    public static final int _EnumONABigVideoItem = 15;
    public static final int _EnumONABigVideoItemList = 138;
    public static final int _EnumONABigVideoLeftPicItem = 141;
    public static final int _EnumONABrandAdItem = 151;
    public static final int _EnumONACPCidListItem = 109;
    public static final int _EnumONACPCircleItem = 96;
    public static final int _EnumONACPCircleListItem = 95;
    public static final int _EnumONACPHeaderItem = 45;
    public static final int _EnumONACPTwoPosterItem = 57;
    public static final int _EnumONACarTipsItem = 20;
    public static final int _EnumONAChannelsItem = 185;
    public static final int _EnumONAChatMessageItem = 176;
    public static final int _EnumONACircleInfoCardItem = 87;
    public static final int _EnumONACommentVideoMod = 6;
    public static final int _EnumONACommunityCircleHomeHeaderItem = 86;
    public static final int _EnumONACommunityCircleImageCardItem = 75;
    public static final int _EnumONACommunityCircleVideoCardItem = 76;
    public static final int _EnumONACommunityComponentActionEntryItem = 136;
    public static final int _EnumONACommunityComponentCircleEntranceItem = 77;
    public static final int _EnumONACommunityComponentCommentItem = 78;
    public static final int _EnumONACommunityComponentEntryCircleItem = 90;
    public static final int _EnumONACommunityComponentFeedLiteVideoItem = 181;
    public static final int _EnumONACommunityComponentFollowHeaderItem = 91;
    public static final int _EnumONACommunityComponentFullVideoItem = 84;
    public static final int _EnumONACommunityComponentHeaderItem = 79;
    public static final int _EnumONACommunityComponentImageItem = 80;
    public static final int _EnumONACommunityComponentLiteVideoItem = 83;
    public static final int _EnumONACommunityComponentPostDeletedItem = 98;
    public static final int _EnumONACommunityComponentSearchTextItem = 135;
    public static final int _EnumONACommunityComponentSimpleHeaderItem = 134;
    public static final int _EnumONACommunityComponentSpaceItem = 97;
    public static final int _EnumONACommunityComponentTextItem = 81;
    public static final int _EnumONACommunityComponentToolbarItem = 82;
    public static final int _EnumONACommunityLoopBoardItem = 85;
    public static final int _EnumONACommunityPostDetailItem = 92;
    public static final int _EnumONACommunityVoteItem = 170;
    public static final int _EnumONACreatorPostItem = 182;
    public static final int _EnumONADetailFollowActorItem = 52;
    public static final int _EnumONADetailsCoverList = 13;
    public static final int _EnumONADetailsIntroduction = 10;
    public static final int _EnumONADetailsPastCoverListItem = 67;
    public static final int _EnumONADetailsSpotlightListItem = 66;
    public static final int _EnumONADetailsTwoRecommendItem = 68;
    public static final int _EnumONADetailsVideoLeftPicList = 14;
    public static final int _EnumONADetailsVideoMixTopPicListItem = 54;
    public static final int _EnumONADetailsVideoSquareList = 11;
    public static final int _EnumONADetailsVideoTopPicListItem = 37;
    public static final int _EnumONADetailsVideoTopTabLeftPicListItem = 116;
    public static final int _EnumONADetailsVideoTopTabTopPicHorizontalListItem = 119;
    public static final int _EnumONAEmptyResultItem = 8;
    public static final int _EnumONAFIFAWorldCupCountDownItem = 147;
    public static final int _EnumONAFavoriteItem = 50;
    public static final int _EnumONAFilterTabItem = 130;
    public static final int _EnumONAFollowMsgItem = 74;
    public static final int _EnumONAGShootItem = 56;
    public static final int _EnumONAGameCenterTabItem = 129;
    public static final int _EnumONAGameFilterItem = 131;
    public static final int _EnumONAGenericRankItem = 146;
    public static final int _EnumONAGoldenMomentListItem = 175;
    public static final int _EnumONAH5CardItem = 153;
    public static final int _EnumONAHappeningLoopBoardItem = 39;
    public static final int _EnumONAHonorRollEntry = 196;
    public static final int _EnumONAHorizontalCubeIconListItem = 69;
    public static final int _EnumONAHybirdBigPosterItem = 150;
    public static final int _EnumONAIconItem = 70;
    public static final int _EnumONAInteractiveMsgItem = 73;
    public static final int _EnumONAJoinedCircleInfoCardItem = 88;
    public static final int _EnumONALabelNewsItem = 188;
    public static final int _EnumONALeftPosterItem = 9;
    public static final int _EnumONALineItem = 4;
    public static final int _EnumONALiveCircleHeaderItem = 104;
    public static final int _EnumONALiveTextItem = 44;
    public static final int _EnumONALiveTopicHeaderItem = 172;
    public static final int _EnumONALoopBannerListItem = 149;
    /**
     * Code 0 is a real entry, not a "none" marker: convert(0) returns EnumONALoopBoardItem after a
     * single comparison, so a zero code read from data resolves to this instance rather than to
     * null.
     */
    public static final int _EnumONALoopBoardItem = 0;
    public static final int _EnumONAMatchFilterLeftPicItem = 125;
    public static final int _EnumONAMatchFilterTopPicItem = 124;
    public static final int _EnumONAMatchGameItem = 128;
    public static final int _EnumONAMatchGameListItem = 126;
    public static final int _EnumONAMatchGameListItemTitle = 127;
    public static final int _EnumONAMatchItemList = 165;
    public static final int _EnumONAMedalTallyItem = 102;
    public static final int _EnumONAMineTabCenterToolBarItem = 194;
    public static final int _EnumONAMineTabGridItem = 191;
    public static final int _EnumONAMineTabHistoryItem = 192;
    public static final int _EnumONAMineTabLoginItem = 189;
    public static final int _EnumONAMineTabRectangleItem = 193;
    public static final int _EnumONAMineTabVipItem = 190;
    public static final int _EnumONAMsgItem = 65;
    public static final int _EnumONAMyVideoEmptyItem = 60;
    public static final int _EnumONANewRichTitleItem = 154;
    public static final int _EnumONANewsDateBarItem = 186;
    public static final int _EnumONANewsGroup = 179;
    public static final int _EnumONANewsItem = 180;
    public static final int _EnumONAOWGGetMedalItemList = 118;
    public static final int _EnumONAOWGMatchItemList = 117;
    public static final int _EnumONAPadTVProgramsHorizontalListItem = 139;
    public static final int _EnumONAPadTVTopPicHorizontalListItem = 140;
    public static final int _EnumONAPerspectiveLoopBoardItem = 123;
    public static final int _EnumONAPictureTextListItem = 148;
    public static final int _EnumONAPlaceholderImageItem = 145;
    public static final int _EnumONAPodiumRanking = 195;
    public static final int _EnumONAPortraitItem = 64;
    public static final int _EnumONAPostDetailCommentItem = 184;
    public static final int _EnumONAPosterItemListiPad = 137;
    public static final int _EnumONARankItem = 16;
    public static final int _EnumONARecommendActorListItem = 34;
    public static final int _EnumONARichTitleItem = 12;
    public static final int _EnumONASearchBigPosterItem = 99;
    public static final int _EnumONASearchBigVideoItem = 133;
    public static final int _EnumONASearchCPRankItem = 197;
    /**
     * 199 is the largest code. The instances built below use every value from 0 to 199 once, which
     * matches the 200 slots of __values, so a new code 200 would also need a larger array.
     */
    public static final int _EnumONASearchCheckOutMoreItem = 199;
    public static final int _EnumONASearchCircleItem = 93;
    public static final int _EnumONASearchCorrectionItem = 42;
    public static final int _EnumONASearchFilterItem = 101;
    public static final int _EnumONASearchGenericRankItem = 166;
    public static final int _EnumONASearchH5BannerItem = 71;
    public static final int _EnumONASearchHorizontalCubeIconListItem = 164;
    public static final int _EnumONASearchImageTextItem = 187;
    public static final int _EnumONASearchInCardFilterItem = 113;
    public static final int _EnumONASearchIntroductionItem = 122;
    public static final int _EnumONASearchLiveBigVideoItem = 132;
    public static final int _EnumONASearchLiveMod = 46;
    public static final int _EnumONASearchMatchGameListItem = 142;
    public static final int _EnumONASearchMatchIntegralListItem = 111;
    public static final int _EnumONASearchMatchItem = 100;
    public static final int _EnumONASearchMatchPlayerListItem = 112;
    public static final int _EnumONASearchMatchScheduleListItem = 110;
    public static final int _EnumONASearchMedalTallyItem = 167;
    public static final int _EnumONASearchMoreVideoListItem = 27;
    public static final int _EnumONASearchOlympicMatchItem = 106;
    public static final int _EnumONASearchOlympicScheduleListItem = 120;
    public static final int _EnumONASearchPostItem = 94;
    public static final int _EnumONASearchPosterItem = 114;
    public static final int _EnumONASearchProgramRankItem = 198;
    public static final int _EnumONASearchTVChannelItem = 103;
    public static final int _EnumONASearchTVChannelItemList = 105;
    public static final int _EnumONASearchTVItem = 58;
    public static final int _EnumONASearchThreePosterItem = 115;
    public static final int _EnumONASearchTopicItem = 72;
    public static final int _EnumONASignInItem = 19;
    public static final int _EnumONASingleFollowActorItemItem = 26;
    public static final int _EnumONASlidePosterListItem = 121;
    public static final int _EnumONASnapshotTagListItem = 162;
    public static final int _EnumONASpaceItem = 3;
    public static final int _EnumONASubChannelListItem = 156;
    public static final int _EnumONASubFeedItem = 163;
    public static final int _EnumONATVBigLiveItem = 40;
    public static final int _EnumONATVBigLiveListItem = 41;
    public static final int _EnumONATVBigVideoItem = 24;
    public static final int _EnumONATVBigVideoListItem = 25;
    public static final int _EnumONATVCircleCardItem = 144;
    public static final int _EnumONATVCircleCardListItem = 143;
    public static final int _EnumONATVDetailsCoverListItem = 35;
    public static final int _EnumONATVDetailsVideoSquareListItem = 36;
    public static final int _EnumONATVFavoriteItem = 51;
    public static final int _EnumONATVGuidePosterItem = 168;
    public static final int _EnumONATVLiveBookItem = 43;
    public static final int _EnumONATVLiveListItem = 33;
    public static final int _EnumONATVPendingBigVideoItem = 38;
    public static final int _EnumONATVProgramItem = 31;
    public static final int _EnumONATVRightPosterListItem = 29;
    public static final int _EnumONATVShortWithLongListItem = 30;
    public static final int _EnumONATVTopTitleBigVideoItem = 32;
    public static final int _EnumONATitleItem = 5;
    public static final int _EnumONATopPosterItem = 17;
    public static final int _EnumONATopPosterListItem = 23;
    public static final int _EnumONATopTrendingTopicList = 174;
    public static final int _EnumONATopicHomeHeaderItem = 171;
    public static final int _EnumONATopicItem = 152;
    public static final int _EnumONATopicListPosterItem = 59;
    public static final int _EnumONATrendingTopicItem = 173;
    public static final int _EnumONATwoActorItem = 21;
    public static final int _EnumONATwoContentParallelPosterItem = 28;
    public static final int _EnumONATwoDetailListItem = 63;
    public static final int _EnumONATwoPosterItem = 2;
    public static final int _EnumONATwoSingleCenterItem = 61;
    public static final int _EnumONATwoSingleCenterListItem = 62;
    public static final int _EnumONAUGCVideoMod = 7;
    public static final int _EnumONAVerticalTopPosterListItem = 55;
    public static final int _EnumONAVipCardItem = 155;
    public static final int _EnumONAVipThreePictureItem = 108;
    public static final int _EnumONAVipTwoPictureItem = 107;
    public static final int _EnumONAWaterfallItem = 161;
    public static final int _EnumONAWaterfallListItem = 157;
    public static final int _EnumONAWebViewCpItem = 169;
    public static final int _EnumONAWebViewItem = 53;
    /**
     * The only name here that starts with _EnumServer instead of _EnumONA; its instance,
     * EnumServerONAPluginItem, still sits at index 18 with value 18 like the rest.
     */
    public static final int _EnumServerONAPluginItem = 18;
    /**
     * Lookup table shared by the constructor and both convert methods; slot i holds the instance
     * constructed with index i. Java runs static initializers in text order, and this initializer
     * comes before the static block that builds the instances, so the array exists before the
     * first constructor call writes into it. The field is public, static and not final, so code
     * elsewhere can replace the array or edit its entries and thereby change what both convert
     * methods return.
     */
    public static EONAViewType[] __values = new EONAViewType[200];
    /**
     * Instance forms of the codes, each assigned exactly once in the last static block. Like the
     * int constants they are listed by name, while the static block assigns them in ascending
     * order of their numbers.
     */
    public static final EONAViewType EnumONA4KBigPictureItem;
    public static final EONAViewType EnumONA4KTwoPictureItem;
    public static final EONAViewType EnumONA4KVideoDescribeItem;
    public static final EONAViewType EnumONA7x24HourNewsListItem;
    public static final EONAViewType EnumONAActivityHomeInfoItem;
    public static final EONAViewType EnumONAActivityItem;
    public static final EONAViewType EnumONAActivityListItem;
    public static final EONAViewType EnumONAActorListItem;
    public static final EONAViewType EnumONAAreaItem;
    public static final EONAViewType EnumONAAtThisMomentListItem;
    public static final EONAViewType EnumONABigCommentVideoMod;
    public static final EONAViewType EnumONABigPosterItem;
    public static final EONAViewType EnumONABigVideoItem;
    public static final EONAViewType EnumONABigVideoItemList;
    public static final EONAViewType EnumONABigVideoLeftPicItem;
    public static final EONAViewType EnumONABrandAdItem;
    public static final EONAViewType EnumONACPCidListItem;
    public static final EONAViewType EnumONACPCircleItem;
    public static final EONAViewType EnumONACPCircleListItem;
    public static final EONAViewType EnumONACPHeaderItem;
    public static final EONAViewType EnumONACPTwoPosterItem;
    public static final EONAViewType EnumONACarTipsItem;
    public static final EONAViewType EnumONAChannelsItem;
    public static final EONAViewType EnumONAChatMessageItem;
    public static final EONAViewType EnumONACircleInfoCardItem;
    public static final EONAViewType EnumONACommentVideoMod;
    public static final EONAViewType EnumONACommunityCircleHomeHeaderItem;
    public static final EONAViewType EnumONACommunityCircleImageCardItem;
    public static final EONAViewType EnumONACommunityCircleVideoCardItem;
    public static final EONAViewType EnumONACommunityComponentActionEntryItem;
    public static final EONAViewType EnumONACommunityComponentCircleEntranceItem;
    public static final EONAViewType EnumONACommunityComponentCommentItem;
    public static final EONAViewType EnumONACommunityComponentEntryCircleItem;
    public static final EONAViewType EnumONACommunityComponentFeedLiteVideoItem;
    public static final EONAViewType EnumONACommunityComponentFollowHeaderItem;
    public static final EONAViewType EnumONACommunityComponentFullVideoItem;
    public static final EONAViewType EnumONACommunityComponentHeaderItem;
    public static final EONAViewType EnumONACommunityComponentImageItem;
    public static final EONAViewType EnumONACommunityComponentLiteVideoItem;
    public static final EONAViewType EnumONACommunityComponentPostDeletedItem;
    public static final EONAViewType EnumONACommunityComponentSearchTextItem;
    public static final EONAViewType EnumONACommunityComponentSimpleHeaderItem;
    public static final EONAViewType EnumONACommunityComponentSpaceItem;
    public static final EONAViewType EnumONACommunityComponentTextItem;
    public static final EONAViewType EnumONACommunityComponentToolbarItem;
    public static final EONAViewType EnumONACommunityLoopBoardItem;
    public static final EONAViewType EnumONACommunityPostDetailItem;
    public static final EONAViewType EnumONACommunityVoteItem;
    public static final EONAViewType EnumONACreatorPostItem;
    public static final EONAViewType EnumONADetailFollowActorItem;
    public static final EONAViewType EnumONADetailsCoverList;
    public static final EONAViewType EnumONADetailsIntroduction;
    public static final EONAViewType EnumONADetailsPastCoverListItem;
    public static final EONAViewType EnumONADetailsSpotlightListItem;
    public static final EONAViewType EnumONADetailsTwoRecommendItem;
    public static final EONAViewType EnumONADetailsVideoLeftPicList;
    public static final EONAViewType EnumONADetailsVideoMixTopPicListItem;
    public static final EONAViewType EnumONADetailsVideoSquareList;
    public static final EONAViewType EnumONADetailsVideoTopPicListItem;
    public static final EONAViewType EnumONADetailsVideoTopTabLeftPicListItem;
    public static final EONAViewType EnumONADetailsVideoTopTabTopPicHorizontalListItem;
    public static final EONAViewType EnumONAEmptyResultItem;
    public static final EONAViewType EnumONAFIFAWorldCupCountDownItem;
    public static final EONAViewType EnumONAFavoriteItem;
    public static final EONAViewType EnumONAFilterTabItem;
    public static final EONAViewType EnumONAFollowMsgItem;
    public static final EONAViewType EnumONAGShootItem;
    public static final EONAViewType EnumONAGameCenterTabItem;
    public static final EONAViewType EnumONAGameFilterItem;
    public static final EONAViewType EnumONAGenericRankItem;
    public static final EONAViewType EnumONAGoldenMomentListItem;
    public static final EONAViewType EnumONAH5CardItem;
    public static final EONAViewType EnumONAHappeningLoopBoardItem;
    public static final EONAViewType EnumONAHonorRollEntry;
    public static final EONAViewType EnumONAHorizontalCubeIconListItem;
    public static final EONAViewType EnumONAHybirdBigPosterItem;
    public static final EONAViewType EnumONAIconItem;
    public static final EONAViewType EnumONAInteractiveMsgItem;
    public static final EONAViewType EnumONAJoinedCircleInfoCardItem;
    public static final EONAViewType EnumONALabelNewsItem;
    public static final EONAViewType EnumONALeftPosterItem;
    public static final EONAViewType EnumONALineItem;
    public static final EONAViewType EnumONALiveCircleHeaderItem;
    public static final EONAViewType EnumONALiveTextItem;
    public static final EONAViewType EnumONALiveTopicHeaderItem;
    public static final EONAViewType EnumONALoopBannerListItem;
    /**
     * Built first, at index 0, so it is the entry both convert scans compare before any other.
     */
    public static final EONAViewType EnumONALoopBoardItem;
    public static final EONAViewType EnumONAMatchFilterLeftPicItem;
    public static final EONAViewType EnumONAMatchFilterTopPicItem;
    public static final EONAViewType EnumONAMatchGameItem;
    public static final EONAViewType EnumONAMatchGameListItem;
    public static final EONAViewType EnumONAMatchGameListItemTitle;
    public static final EONAViewType EnumONAMatchItemList;
    public static final EONAViewType EnumONAMedalTallyItem;
    public static final EONAViewType EnumONAMineTabCenterToolBarItem;
    public static final EONAViewType EnumONAMineTabGridItem;
    public static final EONAViewType EnumONAMineTabHistoryItem;
    public static final EONAViewType EnumONAMineTabLoginItem;
    public static final EONAViewType EnumONAMineTabRectangleItem;
    public static final EONAViewType EnumONAMineTabVipItem;
    public static final EONAViewType EnumONAMsgItem;
    public static final EONAViewType EnumONAMyVideoEmptyItem;
    public static final EONAViewType EnumONANewRichTitleItem;
    public static final EONAViewType EnumONANewsDateBarItem;
    public static final EONAViewType EnumONANewsGroup;
    public static final EONAViewType EnumONANewsItem;
    public static final EONAViewType EnumONAOWGGetMedalItemList;
    public static final EONAViewType EnumONAOWGMatchItemList;
    public static final EONAViewType EnumONAPadTVProgramsHorizontalListItem;
    public static final EONAViewType EnumONAPadTVTopPicHorizontalListItem;
    public static final EONAViewType EnumONAPerspectiveLoopBoardItem;
    public static final EONAViewType EnumONAPictureTextListItem;
    public static final EONAViewType EnumONAPlaceholderImageItem;
    public static final EONAViewType EnumONAPodiumRanking;
    public static final EONAViewType EnumONAPortraitItem;
    public static final EONAViewType EnumONAPostDetailCommentItem;
    public static final EONAViewType EnumONAPosterItemListiPad;
    public static final EONAViewType EnumONARankItem;
    public static final EONAViewType EnumONARecommendActorListItem;
    public static final EONAViewType EnumONARichTitleItem;
    public static final EONAViewType EnumONASearchBigPosterItem;
    public static final EONAViewType EnumONASearchBigVideoItem;
    public static final EONAViewType EnumONASearchCPRankItem;
    public static final EONAViewType EnumONASearchCheckOutMoreItem;
    public static final EONAViewType EnumONASearchCircleItem;
    public static final EONAViewType EnumONASearchCorrectionItem;
    public static final EONAViewType EnumONASearchFilterItem;
    public static final EONAViewType EnumONASearchGenericRankItem;
    public static final EONAViewType EnumONASearchH5BannerItem;
    public static final EONAViewType EnumONASearchHorizontalCubeIconListItem;
    public static final EONAViewType EnumONASearchImageTextItem;
    public static final EONAViewType EnumONASearchInCardFilterItem;
    public static final EONAViewType EnumONASearchIntroductionItem;
    public static final EONAViewType EnumONASearchLiveBigVideoItem;
    public static final EONAViewType EnumONASearchLiveMod;
    public static final EONAViewType EnumONASearchMatchGameListItem;
    public static final EONAViewType EnumONASearchMatchIntegralListItem;
    public static final EONAViewType EnumONASearchMatchItem;
    public static final EONAViewType EnumONASearchMatchPlayerListItem;
    public static final EONAViewType EnumONASearchMatchScheduleListItem;
    public static final EONAViewType EnumONASearchMedalTallyItem;
    public static final EONAViewType EnumONASearchMoreVideoListItem;
    public static final EONAViewType EnumONASearchOlympicMatchItem;
    public static final EONAViewType EnumONASearchOlympicScheduleListItem;
    public static final EONAViewType EnumONASearchPostItem;
    public static final EONAViewType EnumONASearchPosterItem;
    public static final EONAViewType EnumONASearchProgramRankItem;
    public static final EONAViewType EnumONASearchTVChannelItem;
    public static final EONAViewType EnumONASearchTVChannelItemList;
    public static final EONAViewType EnumONASearchTVItem;
    public static final EONAViewType EnumONASearchThreePosterItem;
    public static final EONAViewType EnumONASearchTopicItem;
    public static final EONAViewType EnumONASignInItem;
    public static final EONAViewType EnumONASingleFollowActorItemItem;
    public static final EONAViewType EnumONASlidePosterListItem;
    public static final EONAViewType EnumONASnapshotTagListItem;
    public static final EONAViewType EnumONASpaceItem;
    public static final EONAViewType EnumONASubChannelListItem;
    public static final EONAViewType EnumONASubFeedItem;
    public static final EONAViewType EnumONATVBigLiveItem;
    public static final EONAViewType EnumONATVBigLiveListItem;
    public static final EONAViewType EnumONATVBigVideoItem;
    public static final EONAViewType EnumONATVBigVideoListItem;
    public static final EONAViewType EnumONATVCircleCardItem;
    public static final EONAViewType EnumONATVCircleCardListItem;
    public static final EONAViewType EnumONATVDetailsCoverListItem;
    public static final EONAViewType EnumONATVDetailsVideoSquareListItem;
    public static final EONAViewType EnumONATVFavoriteItem;
    public static final EONAViewType EnumONATVGuidePosterItem;
    public static final EONAViewType EnumONATVLiveBookItem;
    public static final EONAViewType EnumONATVLiveListItem;
    public static final EONAViewType EnumONATVPendingBigVideoItem;
    public static final EONAViewType EnumONATVProgramItem;
    public static final EONAViewType EnumONATVRightPosterListItem;
    public static final EONAViewType EnumONATVShortWithLongListItem;
    public static final EONAViewType EnumONATVTopTitleBigVideoItem;
    public static final EONAViewType EnumONATitleItem;
    public static final EONAViewType EnumONATopPosterItem;
    public static final EONAViewType EnumONATopPosterListItem;
    public static final EONAViewType EnumONATopTrendingTopicList;
    public static final EONAViewType EnumONATopicHomeHeaderItem;
    public static final EONAViewType EnumONATopicItem;
    public static final EONAViewType EnumONATopicListPosterItem;
    public static final EONAViewType EnumONATrendingTopicItem;
    public static final EONAViewType EnumONATwoActorItem;
    public static final EONAViewType EnumONATwoContentParallelPosterItem;
    public static final EONAViewType EnumONATwoDetailListItem;
    public static final EONAViewType EnumONATwoPosterItem;
    public static final EONAViewType EnumONATwoSingleCenterItem;
    public static final EONAViewType EnumONATwoSingleCenterListItem;
    public static final EONAViewType EnumONAUGCVideoMod;
    public static final EONAViewType EnumONAVerticalTopPosterListItem;
    public static final EONAViewType EnumONAVipCardItem;
    public static final EONAViewType EnumONAVipThreePictureItem;
    public static final EONAViewType EnumONAVipTwoPictureItem;
    public static final EONAViewType EnumONAWaterfallItem;
    public static final EONAViewType EnumONAWaterfallListItem;
    public static final EONAViewType EnumONAWebViewCpItem;
    public static final EONAViewType EnumONAWebViewItem;
    public static final EONAViewType EnumServerONAPluginItem;
    /**
     * Name string returned by toString() and matched by convert(String); the constructions below
     * set it to the same text as the field name, e.g. "EnumONASpaceItem". It is public and not
     * final, so changing it on a shared instance changes which string convert(String) accepts for
     * that instance.
     */
    public String __T;
    /**
     * Int code returned by value() and matched by convert(int). In every construction below the
     * value equals the index, so the instance for code k sits in slot k, yet convert still scans
     * the table instead of indexing it directly.
     */
    public int __value;

    static {
        // Runs during class initialization, after the field initializers above and before the
        // static block that builds the instances.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11953, (short) 6);
        if (redirector != null) {
            // The result of this redirect is ignored and initialization continues, so the
            // instances below are built whether or not a redirector was returned.
            redirector.redirect((short) 6);
        }
    }

    /**
     * Returns the instance whose value() equals i by scanning __values from slot 0 upward and
     * stopping at the first match, so the cost grows with the slot position: convert(47) makes 48
     * comparisons and returns EnumONA4KBigPictureItem. A code with no entry, such as 200 or -1,
     * runs the scan past the end; the result is then null when assertions are disabled and an
     * AssertionError when they are enabled, so callers running without -ea must check the result
     * for null.
     */
    public static EONAViewType convert(int i) {
        // When a redirector exists for id 1, its result is cast to EONAViewType and returned, and
        // the scan below never runs.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11953, (short) 1);
        if (redirector != null) {
            return (EONAViewType) redirector.redirect((short) 1, Integer.valueOf(i));
        }
        // Starts at slot 0 and moves up one slot per pass, so if two entries ever held the same
        // value the lower slot would win.
        int index = 0;
        while (true) {
            // The static field is read again on every pass, so a replacement of __values made
            // while the scan runs is seen from the next step on, and the length test below uses
            // that same array.
            EONAViewType[] types = __values;
            if (index >= types.length) {
                // Reached only after every slot has been compared without a match; the assertion
                // flag picks between a null result and an error.
                if (assertionsDisabled) {
                    return null;
                }
                // With assertions enabled, an unknown code fails loudly here instead of yielding
                // null.
                throw new AssertionError();
            } else if (types[index].value() == i) {
                // Returns from the static field rather than from the local copy; both name the
                // same array unless __values was replaced during the scan.
                return __values[index];
            } else {
                index++;
            }
        }
    }

    /**
     * Returns __T, the name given at construction, e.g. "EnumONASpaceItem" for the instance at
     * index 3. When id 4 has a redirector, the redirector's result is cast to String and returned
     * instead, and convert(String) then matches against that text.
     */
    @Override
    public String toString() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11953, (short) 4);
        return redirector != null ? (String) redirector.redirect((short) 4, this) : this.__T;
    }

    /**
     * Returns __value, the int code this instance stands for, e.g. 3 for EnumONASpaceItem. Both
     * convert(int) and callers comparing codes read it through this method rather than the field.
     */
    public int value() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11953, (short) 3);
        // A redirected result for id 3 is cast to Integer and unboxed, so a null from the
        // redirector would throw NullPointerException during unboxing.
        return redirector != null ? ((Integer) redirector.redirect((short) 3, this)).intValue() : this.__value;
    }

    /**
     * Returns the first instance whose toString() text equals str, scanning __values from slot 0
     * as convert(int) does; convert("EnumONASpaceItem") compares four entries and returns the
     * instance at index 3. The match is exact and case-sensitive through String.equals, so
     * "enumonaspaceitem" finds nothing. A null str matches no entry because equals(null) is false,
     * and an unknown name ends like an unknown code: null without assertions, AssertionError with
     * them.
     */
    public static EONAViewType convert(String str) {
        // When a redirector exists for id 2 it receives str and its result replaces the whole
        // lookup.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11953, (short) 2);
        if (redirector != null) {
            return (EONAViewType) redirector.redirect((short) 2, str);
        }
        // Same upward scan from slot 0 as the int lookup, so the lowest slot with a matching name
        // wins.
        int i = 0;
        while (true) {
            EONAViewType[] types = __values;
            if (i >= types.length) {
                // Reached only when no entry's name matched, including every call with a null or
                // empty str.
                if (assertionsDisabled) {
                    return null;
                }
                throw new AssertionError();
            } else if (types[i].toString().equals(str)) {
                return __values[i];
            } else {
                i++;
            }
        }
    }

    /**
     * Builds one code and registers it: index chooses the slot in __values and value is the code
     * that value() later reports. Nothing checks the index, so one outside 0 to 199 throws
     * ArrayIndexOutOfBoundsException, and reusing an index overwrites the earlier instance in the
     * table while the older object stays reachable through its static field. The constructor is
     * public, so calls made after class initialization also change what convert returns.
     */
    public EONAViewType(int index, int value, String name) {
        // If id 5 is redirected, the constructor passes this and its three arguments to the
        // redirector and returns at once, leaving __T as null and __value as 0 and writing no
        // slot; a convert scan would later meet that null slot.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11953, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, Integer.valueOf(index), Integer.valueOf(value), name);
            return;
        }
        // The new empty String is replaced by name on the next line, so only name is kept; a null
        // name would leave __T null and make that instance's toString() return null.
        this.__T = new String();
        this.__T = name;
        // Stored separately from the index, so the slot an instance occupies and the code it
        // reports can differ; in this file they never do.
        this.__value = value;
        // Writing the slot is the last step, so by the time an instance is in the table its name
        // and code are both set. This runs inside class initialization for the constructions
        // below, which the JVM completes before other threads can use the class.
        __values[index] = this;
    }

    static {
        // Builds the instances in ascending order, each with index equal to value and a name
        // string equal to its field name, filling slots 0 through 199 once each. This block
        // follows the __values initializer and the redirect block above, so the array exists when
        // the first call writes slot 0. Both convert scans walk the table by slot, so an entry
        // with a lower index is found with fewer comparisons, e.g. 1 for code 0 and 200 for code
        // 199.
        EnumONALoopBoardItem = new EONAViewType(0, 0, "EnumONALoopBoardItem");
        EnumONABigPosterItem = new EONAViewType(1, 1, "EnumONABigPosterItem");
        EnumONATwoPosterItem = new EONAViewType(2, 2, "EnumONATwoPosterItem");
        EnumONASpaceItem = new EONAViewType(3, 3, "EnumONASpaceItem");
        EnumONALineItem = new EONAViewType(4, 4, "EnumONALineItem");
        EnumONATitleItem = new EONAViewType(5, 5, "EnumONATitleItem");
        EnumONACommentVideoMod = new EONAViewType(6, 6, "EnumONACommentVideoMod");
        EnumONAUGCVideoMod = new EONAViewType(7, 7, "EnumONAUGCVideoMod");
        EnumONAEmptyResultItem = new EONAViewType(8, 8, "EnumONAEmptyResultItem");
        EnumONALeftPosterItem = new EONAViewType(9, 9, "EnumONALeftPosterItem");
        EnumONADetailsIntroduction = new EONAViewType(10, 10, "EnumONADetailsIntroduction");
        EnumONADetailsVideoSquareList = new EONAViewType(11, 11, "EnumONADetailsVideoSquareList");
        EnumONARichTitleItem = new EONAViewType(12, 12, "EnumONARichTitleItem");
        EnumONADetailsCoverList = new EONAViewType(13, 13, "EnumONADetailsCoverList");
        EnumONADetailsVideoLeftPicList = new EONAViewType(14, 14, "EnumONADetailsVideoLeftPicList");
        EnumONABigVideoItem = new EONAViewType(15, 15, "EnumONABigVideoItem");
        EnumONARankItem = new EONAViewType(16, 16, "EnumONARankItem");
        EnumONATopPosterItem = new EONAViewType(17, 17, "EnumONATopPosterItem");
        EnumServerONAPluginItem = new EONAViewType(18, 18, "EnumServerONAPluginItem");
        EnumONASignInItem = new EONAViewType(19, 19, "EnumONASignInItem");
        EnumONACarTipsItem = new EONAViewType(20, 20, "EnumONACarTipsItem");
        EnumONATwoActorItem = new EONAViewType(21, 21, "EnumONATwoActorItem");
        EnumONAActorListItem = new EONAViewType(22, 22, "EnumONAActorListItem");
        EnumONATopPosterListItem = new EONAViewType(23, 23, "EnumONATopPosterListItem");
        EnumONATVBigVideoItem = new EONAViewType(24, 24, "EnumONATVBigVideoItem");
        EnumONATVBigVideoListItem = new EONAViewType(25, 25, "EnumONATVBigVideoListItem");
        EnumONASingleFollowActorItemItem = new EONAViewType(26, 26, "EnumONASingleFollowActorItemItem");
        EnumONASearchMoreVideoListItem = new EONAViewType(27, 27, "EnumONASearchMoreVideoListItem");
        EnumONATwoContentParallelPosterItem = new EONAViewType(28, 28, "EnumONATwoContentParallelPosterItem");
        EnumONATVRightPosterListItem = new EONAViewType(29, 29, "EnumONATVRightPosterListItem");
        EnumONATVShortWithLongListItem = new EONAViewType(30, 30, "EnumONATVShortWithLongListItem");
        EnumONATVProgramItem = new EONAViewType(31, 31, "EnumONATVProgramItem");
        EnumONATVTopTitleBigVideoItem = new EONAViewType(32, 32, "EnumONATVTopTitleBigVideoItem");
        EnumONATVLiveListItem = new EONAViewType(33, 33, "EnumONATVLiveListItem");
        EnumONARecommendActorListItem = new EONAViewType(34, 34, "EnumONARecommendActorListItem");
        EnumONATVDetailsCoverListItem = new EONAViewType(35, 35, "EnumONATVDetailsCoverListItem");
        EnumONATVDetailsVideoSquareListItem = new EONAViewType(36, 36, "EnumONATVDetailsVideoSquareListItem");
        EnumONADetailsVideoTopPicListItem = new EONAViewType(37, 37, "EnumONADetailsVideoTopPicListItem");
        EnumONATVPendingBigVideoItem = new EONAViewType(38, 38, "EnumONATVPendingBigVideoItem");
        EnumONAHappeningLoopBoardItem = new EONAViewType(39, 39, "EnumONAHappeningLoopBoardItem");
        EnumONATVBigLiveItem = new EONAViewType(40, 40, "EnumONATVBigLiveItem");
        EnumONATVBigLiveListItem = new EONAViewType(41, 41, "EnumONATVBigLiveListItem");
        EnumONASearchCorrectionItem = new EONAViewType(42, 42, "EnumONASearchCorrectionItem");
        EnumONATVLiveBookItem = new EONAViewType(43, 43, "EnumONATVLiveBookItem");
        EnumONALiveTextItem = new EONAViewType(44, 44, "EnumONALiveTextItem");
        EnumONACPHeaderItem = new EONAViewType(45, 45, "EnumONACPHeaderItem");
        EnumONASearchLiveMod = new EONAViewType(46, 46, "EnumONASearchLiveMod");
        // The 4K entries come first in the name-sorted lists above but sit at 47 to 49 here;
        // position in this block follows the number, not the name.
        EnumONA4KBigPictureItem = new EONAViewType(47, 47, "EnumONA4KBigPictureItem");
        EnumONA4KVideoDescribeItem = new EONAViewType(48, 48, "EnumONA4KVideoDescribeItem");
        EnumONA4KTwoPictureItem = new EONAViewType(49, 49, "EnumONA4KTwoPictureItem");
        EnumONAFavoriteItem = new EONAViewType(50, 50, "EnumONAFavoriteItem");
        EnumONATVFavoriteItem = new EONAViewType(51, 51, "EnumONATVFavoriteItem");
        EnumONADetailFollowActorItem = new EONAViewType(52, 52, "EnumONADetailFollowActorItem");
        EnumONAWebViewItem = new EONAViewType(53, 53, "EnumONAWebViewItem");
        EnumONADetailsVideoMixTopPicListItem = new EONAViewType(54, 54, "EnumONADetailsVideoMixTopPicListItem");
        EnumONAVerticalTopPosterListItem = new EONAViewType(55, 55, "EnumONAVerticalTopPosterListItem");
        EnumONAGShootItem = new EONAViewType(56, 56, "EnumONAGShootItem");
        EnumONACPTwoPosterItem = new EONAViewType(57, 57, "EnumONACPTwoPosterItem");
        EnumONASearchTVItem = new EONAViewType(58, 58, "EnumONASearchTVItem");
        EnumONATopicListPosterItem = new EONAViewType(59, 59, "EnumONATopicListPosterItem");
        EnumONAMyVideoEmptyItem = new EONAViewType(60, 60, "EnumONAMyVideoEmptyItem");
        EnumONATwoSingleCenterItem = new EONAViewType(61, 61, "EnumONATwoSingleCenterItem");
        EnumONATwoSingleCenterListItem = new EONAViewType(62, 62, "EnumONATwoSingleCenterListItem");
        EnumONATwoDetailListItem = new EONAViewType(63, 63, "EnumONATwoDetailListItem");
        EnumONAPortraitItem = new EONAViewType(64, 64, "EnumONAPortraitItem");
        EnumONAMsgItem = new EONAViewType(65, 65, "EnumONAMsgItem");
        EnumONADetailsSpotlightListItem = new EONAViewType(66, 66, "EnumONADetailsSpotlightListItem");
        EnumONADetailsPastCoverListItem = new EONAViewType(67, 67, "EnumONADetailsPastCoverListItem");
        EnumONADetailsTwoRecommendItem = new EONAViewType(68, 68, "EnumONADetailsTwoRecommendItem");
        EnumONAHorizontalCubeIconListItem = new EONAViewType(69, 69, "EnumONAHorizontalCubeIconListItem");
        EnumONAIconItem = new EONAViewType(70, 70, "EnumONAIconItem");
        EnumONASearchH5BannerItem = new EONAViewType(71, 71, "EnumONASearchH5BannerItem");
        EnumONASearchTopicItem = new EONAViewType(72, 72, "EnumONASearchTopicItem");
        EnumONAInteractiveMsgItem = new EONAViewType(73, 73, "EnumONAInteractiveMsgItem");
        EnumONAFollowMsgItem = new EONAViewType(74, 74, "EnumONAFollowMsgItem");
        EnumONACommunityCircleImageCardItem = new EONAViewType(75, 75, "EnumONACommunityCircleImageCardItem");
        EnumONACommunityCircleVideoCardItem = new EONAViewType(76, 76, "EnumONACommunityCircleVideoCardItem");
        EnumONACommunityComponentCircleEntranceItem = new EONAViewType(77, 77, "EnumONACommunityComponentCircleEntranceItem");
        EnumONACommunityComponentCommentItem = new EONAViewType(78, 78, "EnumONACommunityComponentCommentItem");
        EnumONACommunityComponentHeaderItem = new EONAViewType(79, 79, "EnumONACommunityComponentHeaderItem");
        EnumONACommunityComponentImageItem = new EONAViewType(80, 80, "EnumONACommunityComponentImageItem");
        EnumONACommunityComponentTextItem = new EONAViewType(81, 81, "EnumONACommunityComponentTextItem");
        EnumONACommunityComponentToolbarItem = new EONAViewType(82, 82, "EnumONACommunityComponentToolbarItem");
        EnumONACommunityComponentLiteVideoItem = new EONAViewType(83, 83, "EnumONACommunityComponentLiteVideoItem");
        EnumONACommunityComponentFullVideoItem = new EONAViewType(84, 84, "EnumONACommunityComponentFullVideoItem");
        EnumONACommunityLoopBoardItem = new EONAViewType(85, 85, "EnumONACommunityLoopBoardItem");
        EnumONACommunityCircleHomeHeaderItem = new EONAViewType(86, 86, "EnumONACommunityCircleHomeHeaderItem");
        EnumONACircleInfoCardItem = new EONAViewType(87, 87, "EnumONACircleInfoCardItem");
        EnumONAJoinedCircleInfoCardItem = new EONAViewType(88, 88, "EnumONAJoinedCircleInfoCardItem");
        EnumONABigCommentVideoMod = new EONAViewType(89, 89, "EnumONABigCommentVideoMod");
        EnumONACommunityComponentEntryCircleItem = new EONAViewType(90, 90, "EnumONACommunityComponentEntryCircleItem");
        EnumONACommunityComponentFollowHeaderItem = new EONAViewType(91, 91, "EnumONACommunityComponentFollowHeaderItem");
        EnumONACommunityPostDetailItem = new EONAViewType(92, 92, "EnumONACommunityPostDetailItem");
        EnumONASearchCircleItem = new EONAViewType(93, 93, "EnumONASearchCircleItem");
        EnumONASearchPostItem = new EONAViewType(94, 94, "EnumONASearchPostItem");
        EnumONACPCircleListItem = new EONAViewType(95, 95, "EnumONACPCircleListItem");
        EnumONACPCircleItem = new EONAViewType(96, 96, "EnumONACPCircleItem");
        EnumONACommunityComponentSpaceItem = new EONAViewType(97, 97, "EnumONACommunityComponentSpaceItem");
        EnumONACommunityComponentPostDeletedItem = new EONAViewType(98, 98, "EnumONACommunityComponentPostDeletedItem");
        // From here the indices reach three digits; they stay below 200, the length of __values,
        // so each write lands inside the array.
        EnumONASearchBigPosterItem = new EONAViewType(99, 99, "EnumONASearchBigPosterItem");
        EnumONASearchMatchItem = new EONAViewType(100, 100, "EnumONASearchMatchItem");
        EnumONASearchFilterItem = new EONAViewType(101, 101, "EnumONASearchFilterItem");
        EnumONAMedalTallyItem = new EONAViewType(102, 102, "EnumONAMedalTallyItem");
        EnumONASearchTVChannelItem = new EONAViewType(103, 103, "EnumONASearchTVChannelItem");
        EnumONALiveCircleHeaderItem = new EONAViewType(104, 104, "EnumONALiveCircleHeaderItem");
        EnumONASearchTVChannelItemList = new EONAViewType(105, 105, "EnumONASearchTVChannelItemList");
        EnumONASearchOlympicMatchItem = new EONAViewType(106, 106, "EnumONASearchOlympicMatchItem");
        EnumONAVipTwoPictureItem = new EONAViewType(107, 107, "EnumONAVipTwoPictureItem");
        EnumONAVipThreePictureItem = new EONAViewType(108, 108, "EnumONAVipThreePictureItem");
        EnumONACPCidListItem = new EONAViewType(109, 109, "EnumONACPCidListItem");
        EnumONASearchMatchScheduleListItem = new EONAViewType(110, 110, "EnumONASearchMatchScheduleListItem");
        EnumONASearchMatchIntegralListItem = new EONAViewType(111, 111, "EnumONASearchMatchIntegralListItem");
        EnumONASearchMatchPlayerListItem = new EONAViewType(112, 112, "EnumONASearchMatchPlayerListItem");
        EnumONASearchInCardFilterItem = new EONAViewType(113, 113, "EnumONASearchInCardFilterItem");
        EnumONASearchPosterItem = new EONAViewType(114, 114, "EnumONASearchPosterItem");
        EnumONASearchThreePosterItem = new EONAViewType(115, 115, "EnumONASearchThreePosterItem");
        EnumONADetailsVideoTopTabLeftPicListItem = new EONAViewType(116, 116, "EnumONADetailsVideoTopTabLeftPicListItem");
        EnumONAOWGMatchItemList = new EONAViewType(117, 117, "EnumONAOWGMatchItemList");
        EnumONAOWGGetMedalItemList = new EONAViewType(118, 118, "EnumONAOWGGetMedalItemList");
        EnumONADetailsVideoTopTabTopPicHorizontalListItem = new EONAViewType(119, 119, "EnumONADetailsVideoTopTabTopPicHorizontalListItem");
        EnumONASearchOlympicScheduleListItem = new EONAViewType(120, 120, "EnumONASearchOlympicScheduleListItem");
        EnumONASlidePosterListItem = new EONAViewType(121, 121, "EnumONASlidePosterListItem");
        EnumONASearchIntroductionItem = new EONAViewType(122, 122, "EnumONASearchIntroductionItem");
        EnumONAPerspectiveLoopBoardItem = new EONAViewType(123, 123, "EnumONAPerspectiveLoopBoardItem");
        EnumONAMatchFilterTopPicItem = new EONAViewType(124, 124, "EnumONAMatchFilterTopPicItem");
        EnumONAMatchFilterLeftPicItem = new EONAViewType(125, 125, "EnumONAMatchFilterLeftPicItem");
        EnumONAMatchGameListItem = new EONAViewType(126, 126, "EnumONAMatchGameListItem");
        EnumONAMatchGameListItemTitle = new EONAViewType(127, 127, "EnumONAMatchGameListItemTitle");
        EnumONAMatchGameItem = new EONAViewType(128, 128, "EnumONAMatchGameItem");
        EnumONAGameCenterTabItem = new EONAViewType(129, 129, "EnumONAGameCenterTabItem");
        EnumONAFilterTabItem = new EONAViewType(130, 130, "EnumONAFilterTabItem");
        EnumONAGameFilterItem = new EONAViewType(131, 131, "EnumONAGameFilterItem");
        EnumONASearchLiveBigVideoItem = new EONAViewType(132, 132, "EnumONASearchLiveBigVideoItem");
        EnumONASearchBigVideoItem = new EONAViewType(133, 133, "EnumONASearchBigVideoItem");
        EnumONACommunityComponentSimpleHeaderItem = new EONAViewType(134, 134, "EnumONACommunityComponentSimpleHeaderItem");
        EnumONACommunityComponentSearchTextItem = new EONAViewType(135, 135, "EnumONACommunityComponentSearchTextItem");
        EnumONACommunityComponentActionEntryItem = new EONAViewType(136, 136, "EnumONACommunityComponentActionEntryItem");
        EnumONAPosterItemListiPad = new EONAViewType(137, 137, "EnumONAPosterItemListiPad");
        EnumONABigVideoItemList = new EONAViewType(138, 138, "EnumONABigVideoItemList");
        EnumONAPadTVProgramsHorizontalListItem = new EONAViewType(139, 139, "EnumONAPadTVProgramsHorizontalListItem");
        EnumONAPadTVTopPicHorizontalListItem = new EONAViewType(140, 140, "EnumONAPadTVTopPicHorizontalListItem");
        EnumONABigVideoLeftPicItem = new EONAViewType(141, 141, "EnumONABigVideoLeftPicItem");
        EnumONASearchMatchGameListItem = new EONAViewType(142, 142, "EnumONASearchMatchGameListItem");
        EnumONATVCircleCardListItem = new EONAViewType(143, 143, "EnumONATVCircleCardListItem");
        EnumONATVCircleCardItem = new EONAViewType(144, 144, "EnumONATVCircleCardItem");
        EnumONAPlaceholderImageItem = new EONAViewType(145, 145, "EnumONAPlaceholderImageItem");
        EnumONAGenericRankItem = new EONAViewType(146, 146, "EnumONAGenericRankItem");
        EnumONAFIFAWorldCupCountDownItem = new EONAViewType(147, 147, "EnumONAFIFAWorldCupCountDownItem");
        EnumONAPictureTextListItem = new EONAViewType(148, 148, "EnumONAPictureTextListItem");
        EnumONALoopBannerListItem = new EONAViewType(149, 149, "EnumONALoopBannerListItem");
        EnumONAHybirdBigPosterItem = new EONAViewType(150, 150, "EnumONAHybirdBigPosterItem");
        EnumONABrandAdItem = new EONAViewType(151, 151, "EnumONABrandAdItem");
        EnumONATopicItem = new EONAViewType(152, 152, "EnumONATopicItem");
        EnumONAH5CardItem = new EONAViewType(153, 153, "EnumONAH5CardItem");
        EnumONANewRichTitleItem = new EONAViewType(154, 154, "EnumONANewRichTitleItem");
        EnumONAVipCardItem = new EONAViewType(155, 155, "EnumONAVipCardItem");
        EnumONASubChannelListItem = new EONAViewType(156, 156, "EnumONASubChannelListItem");
        EnumONAWaterfallListItem = new EONAViewType(157, 157, "EnumONAWaterfallListItem");
        EnumONAActivityListItem = new EONAViewType(158, 158, "EnumONAActivityListItem");
        EnumONAActivityItem = new EONAViewType(159, 159, "EnumONAActivityItem");
        EnumONAActivityHomeInfoItem = new EONAViewType(160, 160, "EnumONAActivityHomeInfoItem");
        EnumONAWaterfallItem = new EONAViewType(161, 161, "EnumONAWaterfallItem");
        EnumONASnapshotTagListItem = new EONAViewType(162, 162, "EnumONASnapshotTagListItem");
        EnumONASubFeedItem = new EONAViewType(163, 163, "EnumONASubFeedItem");
        EnumONASearchHorizontalCubeIconListItem = new EONAViewType(164, 164, "EnumONASearchHorizontalCubeIconListItem");
        EnumONAMatchItemList = new EONAViewType(165, 165, "EnumONAMatchItemList");
        EnumONASearchGenericRankItem = new EONAViewType(166, 166, "EnumONASearchGenericRankItem");
        EnumONASearchMedalTallyItem = new EONAViewType(167, 167, "EnumONASearchMedalTallyItem");
        EnumONATVGuidePosterItem = new EONAViewType(168, 168, "EnumONATVGuidePosterItem");
        EnumONAWebViewCpItem = new EONAViewType(169, 169, "EnumONAWebViewCpItem");
        EnumONACommunityVoteItem = new EONAViewType(170, 170, "EnumONACommunityVoteItem");
        EnumONATopicHomeHeaderItem = new EONAViewType(171, 171, "EnumONATopicHomeHeaderItem");
        EnumONALiveTopicHeaderItem = new EONAViewType(172, 172, "EnumONALiveTopicHeaderItem");
        EnumONATrendingTopicItem = new EONAViewType(173, 173, "EnumONATrendingTopicItem");
        EnumONATopTrendingTopicList = new EONAViewType(174, 174, "EnumONATopTrendingTopicList");
        EnumONAGoldenMomentListItem = new EONAViewType(175, 175, "EnumONAGoldenMomentListItem");
        EnumONAChatMessageItem = new EONAViewType(176, 176, "EnumONAChatMessageItem");
        EnumONAAtThisMomentListItem = new EONAViewType(177, 177, "EnumONAAtThisMomentListItem");
        // The name string is the exact key convert(String) compares against, digits and mixed case
        // included, so only "EnumONA7x24HourNewsListItem" spelled exactly as here finds this
        // instance.
        EnumONA7x24HourNewsListItem = new EONAViewType(178, 178, "EnumONA7x24HourNewsListItem");
        EnumONANewsGroup = new EONAViewType(179, 179, "EnumONANewsGroup");
        EnumONANewsItem = new EONAViewType(180, 180, "EnumONANewsItem");
        EnumONACommunityComponentFeedLiteVideoItem = new EONAViewType(181, 181, "EnumONACommunityComponentFeedLiteVideoItem");
        EnumONACreatorPostItem = new EONAViewType(182, 182, "EnumONACreatorPostItem");
        EnumONAAreaItem = new EONAViewType(183, 183, "EnumONAAreaItem");
        EnumONAPostDetailCommentItem = new EONAViewType(184, 184, "EnumONAPostDetailCommentItem");
        EnumONAChannelsItem = new EONAViewType(185, 185, "EnumONAChannelsItem");
        EnumONANewsDateBarItem = new EONAViewType(186, 186, "EnumONANewsDateBarItem");
        EnumONASearchImageTextItem = new EONAViewType(187, 187, "EnumONASearchImageTextItem");
        EnumONALabelNewsItem = new EONAViewType(188, 188, "EnumONALabelNewsItem");
        EnumONAMineTabLoginItem = new EONAViewType(189, 189, "EnumONAMineTabLoginItem");
        EnumONAMineTabVipItem = new EONAViewType(190, 190, "EnumONAMineTabVipItem");
        EnumONAMineTabGridItem = new EONAViewType(191, 191, "EnumONAMineTabGridItem");
        EnumONAMineTabHistoryItem = new EONAViewType(192, 192, "EnumONAMineTabHistoryItem");
        EnumONAMineTabRectangleItem = new EONAViewType(193, 193, "EnumONAMineTabRectangleItem");
        EnumONAMineTabCenterToolBarItem = new EONAViewType(194, 194, "EnumONAMineTabCenterToolBarItem");
        EnumONAPodiumRanking = new EONAViewType(195, 195, "EnumONAPodiumRanking");
        EnumONAHonorRollEntry = new EONAViewType(196, 196, "EnumONAHonorRollEntry");
        EnumONASearchCPRankItem = new EONAViewType(197, 197, "EnumONASearchCPRankItem");
        EnumONASearchProgramRankItem = new EONAViewType(198, 198, "EnumONASearchProgramRankItem");
        // Index 199 fills the last slot of the 200-element array. A further code needs a larger
        // __values as well as a new int constant, instance field and construction here, since an
        // index of 200 would throw ArrayIndexOutOfBoundsException, and an enlarged array with any
        // slot left unfilled would make both convert scans hit a null entry.
        EnumONASearchCheckOutMoreItem = new EONAViewType(199, 199, "EnumONASearchCheckOutMoreItem");
    }
}
