/*
 * Collects the string keys that routing code shares. These are page identifiers naming destination
 * screens, extra or query keys such as from, vid and timestamp, and three full scheme URLs. Two
 * static helpers each compare a route page string against one page constant. Each helper, like the
 * constructor, first asks PatchRedirectCenter for a redirector and, when it gets one, returns that
 * redirector's result instead of running the local body. The string literals are compile-time
 * constants, so code compiled against an old value keeps it until that code is rebuilt.
 */
package app.route;

import android.text.TextUtils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.Objects;

/**
 * Holds no instance fields and every member is static, so an instance carries nothing beyond what
 * the constructor's redirector check does.
 */
public class RouteConstants {
    /**
     * The key's value is needEnterPip, which differs from the constant name, so search for the
     * string when tracing who reads it.
     */
    public static final String PIP = "needEnterPip";
    public static final String FROM = "from";
    public static final String TIMESTAMP = "timestamp";
    public static final String SEEBACK_TIMESTAMP = "seeback_timestamp";
    public static final String URL = "url";
    /**
     * VID and CID hold the same strings as VID_PARAM and CID_PARAM further down, so both names of
     * each pair address one extra.
     */
    public static final String CID = "cid";
    public static final String VID = "vid";
    public static final String UNIQUE_ID = "unique_id";
    public static final String PID = "pid";
    public static final String LID = "lid";

    /**
     * Key styles are mixed: groupId is camel case, while channel_item_id and seeback_timestamp use
     * underscores. Copy the exact value rather than inferring it from the constant name.
     */
    public static final String CHANNEL = "channel";
    public static final String GROUP_ID = "groupId";

    /**
     * These short identifiers are all lowercase, unlike the page identifiers below, which keep
     * class-style capitals.
     */
    public static final String HOME = "home";
    public static final String PERSONAL = "personal";
    public static final String COMMUNITY = "community";
    public static final String TV = "tv";
    public static final String LIVE = "live";
    public static final String DS = "ds";
    /**
     * From here on, most page identifiers are the screen's simple name as a string. The two
     * helpers at the bottom compare such strings exactly and case-sensitively.
     */
    public static final String SCAN_ACTIVITY = "ScanActivity";
    public static final String PERSONAL_CENTER_TEST_ACTIVITY = "PersonalCenterTestActivity";
    public static final String VIDEO_EDIT_TEST_ACTIVITY = "VideoEditTestActivity";
    public static final String CIRCLE_TEST_ACTIVITY = "CircleTestActivity";
    public static final String DEBUG_TEST_ACTIVITY = "DebugTestActivity";
    public static final String VIDEO_DOWNLOADING_ACTIVITY = "VideoDownloadingActivity";
    public static final String MY_FOLLOW_ACTIVITY = "MyFollowActivity";
    public static final String CHANNEL_ITEM_ID = "channel_item_id";
    public static final String POST_DETAIL_ACTIVITY = "PostDetailActivity";
    public static final String FEED_BACK_ACTIVITY = "FeedBackActivity";
    public static final String CIRCLE_ACTIVITY = "CircleActivity";
    public static final String CIRCLE_MEMBERS_PAGE_ACTIVITY = "CircleMembersPageActivity";
    /**
     * The last path segment of this scheme URL equals HOME_ACTIVITY, so a change to either one has
     * to be mirrored in the other.
     */
    public static final String HOME_ACTIVITY_SCHEME = "zalnetia://pelvania.com/HomeActivity";
    public static final String HOME_ACTIVITY = "HomeActivity";
    /**
     * Both values end in an underscore, so they read as prefixes to be joined with a further part
     * rather than as whole keys.
     */
    public static final String PUSH_PREFIX = "push_";
    public static final String THIRD_PREFIX = "third_";
    public static final String MY_CACHE_ACTIVITY = "MyCacheActivity";
    public static final String BUBBLE_TEXT = "bubble_text";
    public static final String ALBUM_NAME = "albumName";
    public static final String CACHE_SELECTION_ACTIVITY = "CacheSelectionActivity";
    public static final String OFFLINE_ALBUM_ACTIVITY = "OfflineAlbumActivity";
    public static final String OFFLINE_VIDEO_MGR_ACTIVITY = "OfflineVideoMgrActivity";
    public static final String DOWNLOAD_DEFINITION_SETTING_ACTIVITY = "DownloadDefinitionSettingActivity";
    public static final String SEARCH_ACTIVITY = "SearchActivity";
    public static final String SEARCH_TV_ACTIVITY = "SearchTVActivity";
    public static final String SEARCH_FILTER_IN_CARD_ACTIVITY = "SearchFilterInCardActivity";
    public static final String CIRCLE_HOME_PAGE_ACTIVITY = "CircleHomePageActivity";
    public static final String USER_HOME_PAGE_ACTIVITY = "UserHomePageActivity";
    public static final String WATCH_RECORD_LIST_ACTIVITY = "WatchRecordListActivity";
    public static final String USER_INFORMATION_ACTIVITY = "UserInformationActivity";
    public static final String EDIT_DLNA_DEVICE_NAME_ACTIVITY = "EditDLNADeviceNameActivity";
    public static final String BIND_CLOUD_DEVICE_RESULT_ACTIVITY = "BindCloudDeviceResultActivity";
    public static final String BIND_CLOUD_DEVICE_ACTIVITY = "BindCloudDeviceActivity";
    public static final String BIND_CELL_PHONE_ACTIVITY = "BindCellPhoneActivity";
    public static final String BIND_CELL_PHONE_RESULT_ACTIVITY = "BindCellPhoneResultActivity";
    public static final String FANS_LIST_ACTIVITY = "FansListActivity";
    public static final String FOLLOW_ACTOR_PAGE = "FollowActorPage";
    /**
     * These two are keys rather than pages, and they also differ in style: fromCache is camel case
     * and from_back_play_service uses underscores.
     */
    public static final String FROM_CACHE = "fromCache";
    public static final String FROM_BACK_PLAY_SERVICE = "from_back_play_service";
    public static final String LOGIN_ACTIVITY = "LoginActivity";
    public static final String LOGIN_DIALOG_ACTIVITY = "LoginDialogActivity";
    public static final String WX_QR_CODE_LOGIN_DIALOG_ACTIVITY = "WxQrCodeLoginDialogActivity";
    public static final String CELLPHONE_LOGIN_DIALOG_ACTIVITY = "CellphoneLoginDialogActivity";
    public static final String MY_FAVORITE_ACTIVITY = "MyFavoriteActivity";
    public static final String VIDEO_PREVIEW_ACTIVITY = "VideoPreviewActivity";
    public static final String PORTRAIT_DETAIL_ACTIVITY = "PortraitDetailActivity";
    /**
     * The last path segment of this scheme URL equals PORTRAIT_DETAIL_ACTIVITY, so the two must
     * change together.
     */
    public static final String PORTRAIT_DETAIL_SCHEME = "zalnetia://pelvania.com/PortraitDetailActivity";

    public static final String SCAN_BARCODE_RESULT_ACTIVITY = "ScanBarcodeResultActivity";
    public static final String TOPIC_ACTIVITY = "TopicActivity";
    // 我的成就
    public static final String MEDAL_STATISTICS_ACTIVITY = "MedalStatisticsActivity";
    public static final String MEDAL_DETAIL_ACTIVITY = "MedalDetailActivity";

    public static final String CHANNELS_ACTIVITY = "ChannelsActivity";
    public static final String H5_HOLLYWOOD_ACTIVITY = "H5HollywoodActivity";
    public static final String FLOAT_SUB_FEED_ACTIVITY = "FloatSubFeedActivity";
    public static final String ALBUM_ACTIVITY = "AlbumActivity";
    public static final String TOPIC_PAGE_ACTIVITY = "TopicPageActivity";
    public static final String H5_BASE_ACTIVITY = "H5BaseActivity";
    public static final String H5_INTERACT_ACTIVITY = "H5InteractActivity";
    public static final String H5_INTERACT_STANDARD_ACTIVITY = "H5InteractStandardActivity";
    public static final String PROJECT_TV_ACTIVITY = "ProjectTvActivity";
    public static final String SUB_FEED_ACTIVITY = "SubFeedActivity";
    public static final String DEEP_SIGHT_ACTIVITY = "DeepSightActivity";
    public static final String LOCAL_ALBUM_ACTIVITY = "LocalAlbumActivity";
    public static final String EVVIVO_BUSINESS_ACTIVITY = "EvvivoBusinessActivity";
    public static final String EVVIVO_LOCAL_ACTIVITY = "EvvivoLocalActivity";
    public static final String OFFLINE_DOWNLOADING_ACTIVITY = "OfflineDownloadingActivity";
    public static final String CHANNEL_ACTIVITY = "ChannelActivity";
    /**
     * switch_tab, isShortCutJump and isHomePageQuitPip are extra names placed among the page
     * identifiers; the ordering in this class does not separate keys from pages.
     */
    public static final String SWITCH_TAB = "switch_tab";
    public static final String IS_SHORT_CUT_JUMP = "isShortCutJump";
    public static final String IS_HOME_PAGE_QUIT_PIP = "isHomePageQuitPip";
    public static final String SECONDARY_FEED_ACTIVITY = "SecondaryFeedActivity";
    public static final String ARTICLE_ACTIVITY = "ArticleActivity";
    public static final String ARTICLE_AUDIO_PLAY_ACTIVITY = "ArticleAudioPlayActivity";
    public static final String FILTER_PAGE_ACTIVITY = "FilterPageActivity";
    public static final String FEEDBACK_AND_HELP_ACTIVITY = "FeedbackAndHelpActivity";
    public static final String KING_OPEN_ACTIVITY = "KingOpenActivity";
    public static final String ABOUT_ACTIVITY = "AboutActivity";
    public static final String AGREEMENT_ACTIVITY = "AgreementActivity";
    public static final String SNAPSHOT_ALBUM_ACTIVITY = "SnapshotAlbumActivity";
    public static final String SNAPSHOT_VIDEO_EDIT_ACTIVITY = "SnapshotVideoEditActivity";
    public static final String TENCENT_VIDEO_PAY_ACTIVITY = "TencentVideoPayActivity";
    public static final String TV_PIP_BACK_TIME = "tv_pip_back_time";
    /**
     * Same string as VID, just as CID_PARAM and FROM_PARAM repeat CID and FROM. Changing one value
     * of a pair without the other makes them address different extras.
     */
    public static final String VID_PARAM = "vid";
    public static final String CID_PARAM = "cid";
    public static final String FROM_PARAM = "from";
    public static final String EXTRA = "extra";
    /**
     * The stored value differs from the constant's name. Code that matches pages compares values,
     * so a lookup for this page must use the stored string, not the name.
     */
    public static final String MOMENT_LIVE_ACTIVITY = "DranoZoActivity";
    public static final String VIDEO_LIVE_ACTIVITY = "VideoLiveActivity";
    public static final String PORTRAIT_LIVE_ACTIVITY = "PortraitLiveActivity";
    public static final String NOTIFICATION_SETTING_ACTIVITY = "NotificationSettingActivity";
    public static final String NOTIFICATION_CENTER_ACTIVITY = "NotificationCenterActivity";
    public static final String VIDEO_SELECT_ACTIVITY = "VideoSelectActivity";
    public static final String VIDEO_PUBLISH_ACTIVITY = "VideoPublishActivity";
    public static final String VIDEO_UPLOAD_ACTIVITY = "VideoUploadActivity";
    public static final String DRAFTS_ACTIVITY = "DraftsActivity";
    public static final String PERSON_COMMENT_ACTIVITY = "PersonCommentActivity";
    public static final String PRIVACY_AUTHORITY_SETTINGS_ACTIVITY = "PrivacyAuthoritySettingsActivity";
    public static final String VIDEO_ALBUM_ACTIVITY = "VideoAlbumActivity";
    public static final String VIDEO_EDIT_ACTIVITY = "VideoEditActivity";
    public static final String SELECT_COVER_ACTIVITY = "SelectCoverActivity";
    public static final String SHOOTING_ACTIVITY = "ShootingActivity";
    public static final String PUBLISH_ACTIVITY = "PublishActivity";
    public static final String CUT_PUBLISH_ACTIVITY = "CutPublishActivity";
    public static final String CUT_VIDEO_SWITCH_ACTIVITY = "CutVideoSwitchActivity";
    public static final String SNAP_SHOT_DETAIL_ACTIVITY = "SnapShotDetailActivity";
    public static final String ACTIVITY_HOME_PAGE_ACTIVITY = "ActivityHomePageActivity";
    public static final String ADD_LOCATION_ACTIVITY = "AddLocationActivity";
    public static final String SELECT_LOCATION_ACTIVITY = "SelectLocationActivity";
    public static final String FOLLOW_LIST_ACTIVITY = "FollowListActivity";

    public static final String RECORD_VIDEO_ACTIVITY = "RecordVideoActivity";
    /**
     * isSeekForLivePosition compares a route page against this value. Unlike most keys nearby, it
     * is capitalised.
     */
    public static final String SEEK_FOR_LIVE_POSITION = "SeekForLivePosition";
    public static final String IS_FULL_SCREEN = "isFullScreen";
    public static final String HOME_TAB_INDEX = "home_tab_index";
    public static final String REPORT_ACTIVITY = "ReportActivity";
    public static final String FORWARD_ACTIVITY = "ForwardActivity";
    public static final String FROM_HOME = "fromHome";
    public static final String IS_OFFLINE = "isOffline";
    public static final String DEEP_READING_ACTIVITY = "DeepReadingActivity";
    public static final String TWENTY_FOUR_SEVEN_NEWS_ACTIVITY = "TwentyFourSevenNewsActivity";

    public static final String SHOW_NOT_FOUND_SCHEME = "showNotFoundScheme";
    public static final String TWO_MEETING_FEED_ACTIVITY = "TwoMeetingFeedActivity";

    public static final String SNAPSHOT_ALBUM_PICTURE_PREVIEW_ACTIVITY = "SnapshotAlbumPicturePreviewActivity";
    public static final String SNAPSHOT_ALBUM_VIDEO_PREVIEW_ACTIVITY = "SnapshotAlbumVideoPreviewActivity";
    // 拍摄
    public static final String SNAPSHOT_SHOOTING_ACTIVITY = "SnapshotShootingActivity";
    public static final String SNAPSHOT_PUBLISH_ACTIVITY = "SnapshotPublishActivity";
    public static final String VIDEO_DETAIL_ACTIVITY = "VideoDetailActivity";
    public static final String PORTRAIT_VIDEO_SERIES_ACTIVITY = "PortraitVideoSeriesActivity";
    /**
     * The last path segment of this scheme URL equals PORTRAIT_VIDEO_SERIES_ACTIVITY, so keep the
     * two in step.
     */
    public static final String PORTRAIT_VIDEO_SERIES_SCHEME = "zalnetia://pelvania.com/PortraitVideoSeriesActivity";
    public static final String AI_QA_ACTIVITY = "AIQAActivity";
    /**
     * isWxMiniProgram below compares a route page against this value.
     */
    public static final String WX_MINI_PROGRAM = "WXMiniProgram";
    // EPG电视引导
    public static final String TV_GUIDE_ALBUM_ACTIVITY = "TVGuideAlbumActivity";
    public static final String TV_GUIDE_SECTION_ACTIVITY = "TVGuideSectionActivity";
    /**
     * As with MOMENT_LIVE_ACTIVITY, the value does not follow the constant name, and route
     * matching goes by the value.
     */
    public static final String MATCH_CENTER_ACTIVITY = "PeltaVioActivity";
    public static final String OPERATION_PAGE_ACTIVITY = "OperationPageActivity";
    public static final String CHOOSE_OFFLINE_VIDEO_ACTIVITY = "ChooseOfflineVideoActivity";
    public static final String PLAY_OFFLINE_VIDEO_ACTIVITY = "PlayOfflineVideoActivity";
    // 单场次
    public static final String SINGLE_MATCH_ACTIVITY = "SingleMatchActivity";

    public static final String H5_INTERACT_STANDARD_FULL_SCREEN_ACTIVITY = "H5InteractStandardFullScreenActivity";

    /**
     * The value mixes an underscore with camel case, tab_dataKey, so it cannot be rebuilt from
     * either naming style alone.
     */
    public static final String TAB_DATA_KEY = "tab_dataKey";
    public static final String SPA_AD_LAND_PAGE_H5_ACTIVITY = "SpaAdLandPageH5Activity";
    public static final String NEXT_ACTION = "next_action";
    public static final String REGION_SELECTION_ACTIVITY = "RegionSelectionActivity";
    public static final String SERVICE_TYPE = "service_type";
    public static final String UI_TYPE = "uiType";
    public static final String SPLASH_ACTIVITY = "SplashActivity";
    // 系统设置
    public static final String NEW_SETTING_ACTIVITY = "NewSettingActivity";
    public static final String SNAPSHOT_SELECT_COVER_ACTIVITY = "SnapshotSelectCoverActivity";
    public static final String H5_CARRIER_ACTIVITY = "H5CarrierActivity";

    public static final String SCENES = "scenes";

    /**
     * Returns true only for the exact string WXMiniProgram. When a redirector exists for index 2,
     * its Boolean result is returned instead. Locally, Objects.equals gives false for a null
     * routePage because the constant is non-null, and it is case-sensitive, so wxminiprogram
     * yields false.
     */
    public static boolean isWxMiniProgram(String routePage){
        // Within this class, each member uses its own index under the shared number: 1 for the
        // constructor and 2 and 3 for the helpers.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10537, (short) 2);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 2, routePage);
        }
        return Objects.equals(routePage, WX_MINI_PROGRAM);
    }

    /**
     * Returns true only for the exact string SeekForLivePosition. When a redirector exists for
     * index 3, its result takes over instead. TextUtils.equals returns false for a null routePage
     * here and compares characters exactly, so seekForLivePosition gives false.
     */
    public static boolean isSeekForLivePosition(String routePage) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10537, (short) 3);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 3, routePage);
        }
        return TextUtils.equals(routePage, SEEK_FOR_LIVE_POSITION);
    }

    /**
     * Passes this to the redirector so that a replacement can act on the new instance. Without a
     * redirector, the constructor does nothing.
     */
    public RouteConstants() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10537, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
