/*
 * Defines page and element identifier strings as public static final constants, mostly lowercase
 * snake_case beginning with page_. As compile-time constant String literals, they are copied into
 * each class that reads them when that class is compiled, so a changed value takes effect there
 * only after recompiling. The class has no state; its only code is the constructor's patch
 * redirector hook.
 */
package app.report.page;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class PageIds {
    /**
     * Not every id begins with page_: the pcenter_ family, plus object_tab, dlna_search_device,
     * connect_popups, dislike_page, detail_vod and others, use different leading words.
     */
    public static final String PcenterFavorite = "pcenter_favorite";

    public static final String PageTabEdit = "page_tab_edit";

    public static final String PagePersonal = "page_personal";

    /**
     * Several other ids begin with this text, such as page_circle_main, page_circle_piclist,
     * page_circle_camera and even page_circlelist_my. A startsWith test on it matches all of them,
     * and only equals tells them apart.
     */
    public static final String PageCircle = "page_circle";

    public static final String CatalogsPagePersonal = "catalogs_page_personal";

    public static final String PageCacheList = "page_cache_list";

    /**
     * A leading part of page_videoplay_long, so PageVideoplayLong also starts with this value.
     */
    public static final String PageVideoplay = "page_videoplay";

    public static final String PageMyCacheList = "page_my_cache_list";

    /**
     * Ends in an underscore, unlike the complete ids, so it is a head for concatenation:
     * PageTvPrefix + "5" yields "page_tv_5".
     */
    public static final String PageTvPrefix = "page_tv_";

    public static final String PageCacheFinished = "page_cache_finished";

    /**
     * Starts with PageChannelPrefix, as do PageChannelPolitical, PageChannelRecommend and
     * PageChannelFollow, so a prefix test on page_channel_ matches each of them.
     */
    public static final String PageChannel4k = "page_channel_4k";

    public static final String PageCacheProcessing = "page_cache_processing";

    public static final String PageFalseHome = "page_false_home";

    public static final String PageEditTopicSelection = "page_edit_topic_selection";

    public static final String PageShare = "page_share";

    public static final String PageCpVideo = "page_cp_video";

    public static final String PageLiveplay = "page_liveplay";

    public static final String PageCpLive = "page_cp_live";

    public static final String PageLiveplayForumTab = "page_liveplay_forum_tab";

    public static final String PageCpArticle = "page_cp_article";

    public static final String PageLiveVertical = "page_live_vertical";

    public static final String ObjectTab = "object_tab";

    /**
     * Another underscore-ended head: PageLiveshowPrefix + "a" yields "page_liveshow_a".
     */
    public static final String PageLiveshowPrefix = "page_liveshow_";

    /**
     * Same text as CatalogsPagePersonal. Java interns string literals, so the two constants refer
     * to the same String object and even == between them is true.
     */
    public static final String CatalogsPagePersonalAlt = "catalogs_page_personal";

    public static final String PageLiveOrder = "page_live_order";

    public static final String PageVideoplayLong = "page_videoplay_long";

    public static final String PageChannelPolitical = "page_channel_political";

    public static final String PageVideoListHalfscr = "page_video_list_halfscr";

    public static final String PageChannelRecommend = "page_channel_recommend";

    public static final String PageGame = "page_game";

    public static final String PageChannelFollow = "page_channel_follow";

    public static final String PageGameSingle = "page_game_single";

    public static final String PageSelectcover = "page_selectcover";

    public static final String PageArticle = "page_article";

    public static final String PageUploadvideo = "page_uploadvideo";

    public static final String PageAudioplay = "page_audioplay";

    public static final String PageEditvideo = "page_editvideo";

    public static final String PageTopic = "page_topic";

    public static final String PageMyvideoMyvideos = "page_myvideo_myvideos";

    public static final String PageTopicForumTab = "page_topic_forum_tab";

    public static final String PageMyvideoMydrafts = "page_myvideo_mydrafts";

    public static final String DlnaSearchDevice = "dlna_search_device";

    public static final String PageMyvideoUpload = "page_myvideo_upload";

    public static final String DlnaDeviceEdit = "dlna_device_edit";

    public static final String PageAllvideos = "page_allvideos";

    public static final String PageHelpPlayontv = "page_help_playontv";

    /**
     * Contains uppercase letters, as do PageAiChat and PageUserInfo, so equals against an
     * all-lowercase spelling such as page_changenumber is false; only equalsIgnoreCase would
     * match.
     */
    public static final String PageChangeNumber = "page_changeNumber";

    public static final String PageCloudplayontvHelp = "page_cloudplayontv_help";

    public static final String ConnectPopups = "connect_popups";

    public static final String PageCloudplayontvBind = "page_cloudplayontv_bind";

    public static final String PagePlayerVertical = "page_player_vertical";

    public static final String PageSnapshot = "page_snapshot";

    public static final String PageLaunch = "page_launch";

    public static final String PageMessage = "page_message";

    public static final String PageActivity = "page_activity";

    public static final String PageDebugTestActivity = "page_debug_test_activity";

    public static final String PageScan = "page_scan";

    public static final String PageGeoinfoSelection = "page_geoinfo_selection";

    /**
     * The underscore-ended head shared by PageChannel4k and the other page_channel_ ids above.
     */
    public static final String PageChannelPrefix = "page_channel_";

    public static final String DislikePage = "dislike_page";

    public static final String PageSubfeed = "page_subfeed";

    public static final String DetailVod = "detail_vod";

    public static final String PageCircleMain = "page_circle_main";

    public static final String PageMedalList = "page_medal_list";

    public static final String PlayerFullscreenVod = "player_fullscreen_vod";

    public static final String PageObjectDetail = "page_object_detail";

    public static final String PageMedalDetail = "page_medal_detail";

    public static final String HomeChannelSubordpage = "home_channel_subordpage";

    public static final String PageProfile = "page_profile";

    public static final String PageMycollection = "page_mycollection";

    public static final String VideoPageSearch = "video_page_search";

    public static final String PageCirclePiclist = "page_circle_piclist";

    public static final String PageArticleAlbum = "page_article_album";

    public static final String PageSearch2result1 = "page_search_2result_1";

    public static final String PageCircleCamera = "page_circle_camera";

    public static final String PageArticleColumn = "page_article_column";

    public static final String PageMy = "page_my";

    public static final String PageCircleCameradone = "page_circle_cameradone";

    public static final String PageArticleColumnHover = "page_article_column_hover";

    public static final String PageSearchSmartbox = "page_search_smartbox";

    public static final String PageEditOriginal = "page_edit_original";

    public static final String PageForumTopic = "page_forum_topic";

    /**
     * A leading part of page_search_result, page_search_smartbox and page_search_2result_1, so
     * those three also start with this value.
     */
    public static final String PageSearch = "page_search";

    public static final String PageEditForward = "page_edit_forward";

    /**
     * Differs from PageForumTopic only by the trailing underscore. PageForumTopicRank
     * (page_forum_topic_rank) starts with this value, while PageForumTopic, one character shorter,
     * does not.
     */
    public static final String PageForumTopicPrefix = "page_forum_topic_";

    public static final String PageSearchResult = "page_search_result";

    public static final String PageSelectvideo = "page_selectvideo";

    public static final String PageFollowlistForum = "page_followlist_forum";

    public static final String PcenterAbout = "pcenter_about";

    public static final String PagePicpreview = "page_picpreview";

    public static final String PageAiChat = "page_AI_chat";

    public static final String PcenterHistory = "pcenter_history";

    public static final String PageVideopreview = "page_videopreview";

    public static final String PageLiveSchedule = "page_live_schedule";

    public static final String PcenterUnicom = "pcenter_unicom";

    public static final String PageEditpics = "page_editpics";

    public static final String Page7x24 = "page_7x24";

    public static final String PcenterVipOnesub = "pcenter_vip_onesub";

    public static final String PageCamera = "page_camera";

    public static final String PageDistrictSelect = "page_district_select";

    /**
     * An underscore-ended head that, unlike the other heads, does not begin with page_.
     */
    public static final String ChannelListPrefix = "channel_list_";

    /**
     * The same text as PageSelectcover, and through literal interning the same object.
     */
    public static final String PageSelectcoverAlt = "page_selectcover";

    public static final String PageDeepVision = "page_deep_vision";

    /**
     * A leading part of pcenter_download_list_add, the value PcenterDownloadListAdd holds.
     */
    public static final String PcenterDownloadList = "pcenter_download_list";

    public static final String PageFanslist = "page_fanslist";

    public static final String PageDeepReading = "page_deep_reading";

    public static final String PcenterDownloadIng = "pcenter_download_ing";

    public static final String PageFollowlist = "page_followlist";

    public static final String PageDeepVisionChannelEdit = "page_deep_vision_channel_edit";

    public static final String PcenterDownloadUnit = "pcenter_download_unit";

    public static final String PageCirclelistMy = "page_circlelist_my";

    public static final String PageForumTopicRank = "page_forum_topic_rank";

    public static final String PcenterSettingsDownload = "pcenter_settings_download";

    public static final String PageUserInfo = "page_userInfo";

    public static final String PageCollabAccount = "page_collab_account";

    public static final String PcenterSettings = "pcenter_settings";

    public static final String PageLogin = "page_login";

    public static final String PagePrivacySetting = "page_privacy_setting";

    public static final String PageLoginFullscreen = "page_login_fullscreen";

    public static final String PcenterDownloadPlayer = "pcenter_download_player";

    public static final String PagePhoneBind = "page_phone_bind";

    public static final String PcenterDownloadListAdd = "pcenter_download_list_add";

    public static final String PageLoginPhone = "page_login_phone";

    public static final String PcenterPushSettings = "pcenter_push_settings";

    public static final String PageCircleFanslist = "page_circle_fanslist";

    /**
     * Every member is static, so an instance holds nothing; constructing one only gives a patch
     * redirector the chance to run.
     */
    public PageIds() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10859, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
