/*
 * Declares the app's named settings and a few process-lifetime caches as static fields. Each Kv*
 * field is built from a storage key string and a default value, and callers reach a setting only
 * through that object. The static initializer creates every object once, when the class is first
 * initialized. If PatchRedirectCenter returns a redirector, its redirect call runs instead of the
 * default branch, and every field assigned there keeps its Java default. The alias fields near the
 * end point at objects built earlier in the same block, so they must be assigned after those
 * objects. The class holds no instance state.
 */
package app.config.flags;

import app.obmetec.typed.KvBoolean;
import app.obmetec.typed.KvFloat;
import app.obmetec.typed.KvInteger;
import app.obmetec.typed.KvLong;
import app.obmetec.typed.KvObject;
import app.obmetec.typed.KvString;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.cctvjce.ONATVLiveStreamInfo;
import com.tencent.videolite.android.datamodel.cctvjce.VideoFilterItem;
import com.tencent.videolite.android.datamodel.model.ChannelItemListWrapper;
import com.tencent.videolite.android.datamodel.model.GpaiDraftModel;
import com.tencent.videolite.android.datamodel.model.H5SkipSchemeInfoModel;
import com.tencent.videolite.android.datamodel.model.EvvivoLocalCacheModel;
import com.tencent.videolite.android.datamodel.model.HomeActivityConstants;
import com.tencent.videolite.android.datamodel.model.LottieDownloadVersionBean;
import com.tencent.videolite.android.datamodel.model.SearchRankCacheModel;
import com.tencent.videolite.android.datamodel.model.TvPositoinBean;
import com.tencent.videolite.android.datamodel.model.WatchRecordCacheModel;
import com.tencent.videolite.android.datamodel.model.WatchRecordTmpCacheModel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * ClassName     KvConfig
 * Description   App自定义配置
 */
public class KvConfig {

    /**
     * Constant expression, so its value is copied into each class that uses it when that class is
     * built. A class built before a change keeps the old number until it is rebuilt. CACHE_LIMIT
     * and OFFLINE_PLAY_TAG below follow the same rule.
     */
    public static final int REQUEST_TIMEOUT_MS = 2000;
    public static final int CACHE_LIMIT = 125;
    public static final String OFFLINE_PLAY_TAG = "OFFLINE_PLAY";
    /**
     * Built with key "kv_env" and default 0. The static block later points env at this same
     * object, so a value written through either name is seen through the other.
     */
    public static KvInteger kvEnv;
    public static KvLong newVersion;
    public static KvString newVersionTips;
    public static KvBoolean hasNewVersion;
    /**
     * Persisted integer mode with default 0. The four plain booleans below are not tied to this
     * key.
     */
    public static KvInteger muteMode;
    /**
     * muteOn, autoMute, muteSyncEnabled and syncedMute are never assigned in the static block.
     * They start as false on every launch and are not backed by a storage key.
     */
    public static boolean muteOn;
    public static boolean autoMute;
    public static boolean muteSyncEnabled;
    public static boolean syncedMute;
    public static KvBoolean outLinkActHasDone;
    public static KvBoolean donotGetAlveRex;
    public static KvBoolean donotGetGuid;
    public static KvBoolean donotGetQimeiId;
    public static KvBoolean forceGenAlveRex;
    public static KvString forceChangeAlveRex;
    public static KvString businessConfigAlveRex;
    public static KvString businessConfigBusinessId;
    /**
     * Integer defaults 10012 and 1 apply only while nothing else has been stored under these two
     * keys.
     */
    public static KvInteger businessConfigQmfAppId;
    public static KvInteger businessConfigQmfPlatform;
    /**
     * The default wrapper comes from a ChannelItemListWrapper factory that runs during class
     * initialization, even when a stored list exists. The four list fields below each call their
     * own factory, so no two of them share a default instance.
     */
    public static KvObject<ChannelItemListWrapper> defaultChannelItemList;
    public static KvBoolean homeEditBtn;
    public static KvBoolean definitionAdjusted;
    public static KvObject<ChannelItemListWrapper> tvDefaultChannelItemList;
    public static KvObject<ChannelItemListWrapper>  moreTabLiveDefaultChannelItemList;
    public static KvObject<ChannelItemListWrapper>  circleTabLiveDefaultChannelItemList;
    public static KvObject<ChannelItemListWrapper>  moreTabDeepSightDefaultChannelItemList;
    /**
     * The three circle keys are written in upper case, unlike most keys here. Key strings are
     * matched as written, so their case has to stay the same.
     */
    public static KvLong circleRefreshTime;
    public static KvInteger circleVisibleNum;
    public static KvBoolean circleIsShowDefault;
    public static KvBoolean homeRedDotShow;
    // AR SDK开关
    public static KvBoolean arSdkSwitch;
    public static KvBoolean personCenterRedDotShow;
    public static KvBoolean aboutVersionRedDotShow;

    // 标识频道tip是否已经显示
    public static KvBoolean channelTipShow;
    // 标识频道是否是编辑模式
    public static KvBoolean isChannelEdit;

    public static KvString downloadDefinition;
    /**
     * Default -1.0f rather than 0. The same object is also reachable as playerBrightness.
     */
    public static KvFloat customBrightness;

    public static KvString upgradeDialogShowOnce;

    /**
     * The three watch-record fields each get a newly constructed default model. A change made to
     * one default object does not reach the other two.
     */
    public static KvObject<WatchRecordCacheModel> watchRecordCache;
    public static KvObject<WatchRecordTmpCacheModel> watchRecordTmpCache;
    public static KvObject<WatchRecordTmpCacheModel> offlineWatchRecordTmpCache;

    public static KvObject<SearchRankCacheModel> searchRankCache;
    public static KvBoolean appDownloadNotificationOpen;
    public static KvBoolean notificationPermissionDialogOpen;
    /**
     * A String held through the generic object wrapper rather than KvString, with "" as the
     * default.
     */
    public static KvObject<String> searchHotWordJsonCache;

    public static KvString tvLastSelectChannel;
    /**
     * Holds a TvPositoinBean object, not a string, despite its name. It is also reachable as
     * TV_POSITION_BEAN.
     */
    public static KvObject<TvPositoinBean> tvLastSelectPid;

    /**
     * Default -1L rather than 0, so an untouched value can be told apart from a stored 0.
     */
    public static KvLong bigLoginPageOpenVersion;

    /**
     * Same object as h5SkipSchemeConfig. The default is a new, empty H5SkipSchemeInfoModel.
     */
    public static KvObject<H5SkipSchemeInfoModel> h5SkipSchemeInfo;

    public static KvBoolean operatorAutoPlayStatus;

    public static KvBoolean goPlayShowUnit;

    /**
     * The lottery tip count starts at 0 and the show flag starts at true. The two time fields
     * below start at -1L.
     */
    public static KvInteger lotteryTips;
    public static KvBoolean canShowLotteryTips;
    public static KvLong lotteryDialogShowTime;
    public static KvLong signinEnterTime;

    /**
     * Plain strings assigned in the static block, not Kv-backed. They stay null if the redirect
     * branch runs. PRIVACY_PROTECT_URL receives a copy of this reference, so later reassigning
     * either field leaves the other unchanged.
     */
    public static String privacyProtectUrl;
    public static String disclaimerUrl;
    public static String agreementUrl;
    public static String contractUrl;
    public static String matrixEntryUrl;
    /**
     * APP 软件协议和用户服务协议地址
     */
    public static String softwareAgreementUrl;

    // 动态协议
    public static String momentProtocolUrl;

    // SDK目录
    public static String sdkListUrl;

    // 第三方信息共享清单
    public static String infoshareListUrl;

    //记录最近一次播放的视频id
    public static KvString latestPlayedVid;

    //记录云控配置
    public static KvString latestConfigPicType;
    public static KvString latestConfigPicUrl;
    public static KvString latestConfigJumpUrl;
    public static KvString latestConfigStartTime;
    public static KvString latestConfigEndTime;
    public static KvString latestConfigVideoUrl;
    public static KvBoolean latestConfigSoundOpen;
    //记录视频标题、视频展示次数限制
    public static KvString latestConfigVideoTitle;
    public static KvInteger latestConfigVideoShowLimit;
    public static KvString latestConfigVideoUrlEncode;
    public static KvString latestConfigVideoUrlCover;
    public static KvString latestConfigVideoUrlLast;
    public static KvInteger latestConfigVideoPlayTime;
    /**
     * The default is a new, empty ArrayList of paths.
     */
    public static KvObject<ArrayList<String>> cmsAdVideoPathList;

    /**
     * Boxed Boolean set to false in the static block. On the redirect branch it stays null, and
     * unboxing a null Boolean throws NullPointerException.
     */
    public static Boolean cachedFalseValue;
    public static KvString latestConfigVideoMd5;
    public static KvBoolean latestConfigIsAd;
    public static KvString latestConfigMaterialId;

    public static KvString redDotData;

    public static KvString redDotDataTotal;

    public static KvString latestConfigCredit;
    public static KvString lastestCreditCompletedTime;
    public static KvString latestConfigCreditNologin;
    public static KvString latestConfigCreditFollow;
    /**
     * Eight KvString fields in one declaration, all with empty-string defaults. Settings whose
     * names suggest seconds and counts are stored as strings, so readers have to parse them and
     * deal with the empty default.
     */
    public static KvString FOLLOW_GUIDE_VOD_SWITCH, FOLLOW_GUIDE_LIVE_SWITCH, FOLLOW_GUIDE_VOD_DIALOG_VALUE, FOLLOW_GUIDE_LIVE_DIALOG_VALUE, FOLLOW_GUIDE_VOD_PLAY_SECONDS, FOLLOW_GUIDE_LIVE_PLAY_SECONDS, FOLLOW_GUIDE_VOD_MAX_COUNT, FOLLOW_GUIDE_LIVE_MAX_COUNT;

    /**
     * Default playback speed is 1.0f, meaning normal rate.
     */
    public static KvFloat playerSpeed;

    public static KvString freeFlowTrace;

    public static KvString accountUserid;

    public static KvString tvChannelId;

    /**
     * Two channel groups each pair an integer position (default 0) with a string id (default "").
     * The CCTV pair and the Wei pair use separate keys.
     */
    public static KvInteger tvLastSelectPositionCctv;
    public static KvString tvLastSelectPidCctv;
    public static KvInteger tvLastSelectPositionWei;
    public static KvString tvLastSelectPidWei;

    public static KvString guid;

    public static KvString userHeadurl;
    public static KvString userId;

    public static KvString preChannelData;

    public static KvBoolean loadHomeIndicator;
    public static KvBoolean loadHomeData;

    public static KvBoolean needUpdateHomeData;

    // JsApi是否可以暂停webview
    public static KvBoolean jsapiWebviewCanPause;
    // 标识挂件引导是否已经消失
    public static KvBoolean lotteryPopupViewDismiss;

    // 标识福利弹窗上次展示的日期，格式为 1970/01/01
    public static KvString welfareDialogShowTime;
    // 标识福利弹窗展示的次数
    public static KvInteger welfareDialogShowCount;
    // 标识福利任务的id
    public static KvString welfareId;
    // 标识任务id
    public static KvLong welfareTaskId;
    // 标识是否展示VIP免广告
    public static KvBoolean showVipFreeAd;

    /**
     * Both intervals are stored as strings, with defaults "3" and "120". The switch interval is
     * also reachable as HOT_WORD_INTERVAL.
     */
    public static KvString searchHotwordsSwitchInterval;
    public static KvString searchHotwordsRequestInterval;

    /**
     * The default JSON carries a domain list, an ip list and "enable": false. As long as this
     * default applies, the list's own flag reads disabled.
     */
    public static KvString webviewEnterWhitelist;

    public static KvBoolean tvWebChannelIsSelected;
    public static KvBoolean tv4kChannelIsSelected;
    public static KvBoolean tvCctvChannelIsSelected;

    public static KvBoolean pushStartFrom;

    // 标记一个用户是否可以播放vip视频
    public static KvBoolean vipUserPlayVipVideo;

    // 标记vip用户是否可以选择vip清晰度
    public static KvBoolean vipUserPlayVipDefinition;

    // 标记一个普通用户是否可以播放清晰度更低的vip视频
    public static KvBoolean normalUserPlayVipVideoLower;

    // 标记一个vip用户是否可以播放清晰度更高的vip视频
    public static KvBoolean vipUserPlayVipVideoHigher;

    // 记录普通用户可以播放的vip视频
    public static KvObject<ArrayList<String>> normalUserPlayVipVideo;

    // 标记用户保存草稿箱的模型
    public static KvObject<GpaiDraftModel> gpaiDraftCache;

    // 标识个人中心gpai入口是否展示
    public static KvBoolean gpaiEntranceShowInPersonPage;

    /**
     * Volume flag defaults to true, and its changed marker to false. newFeedVolume is the same
     * object as KV_NEW_FEED_VOLUME.
     */
    public static KvBoolean newFeedVolume;
    public static KvBoolean newFeedVolumeChanged;
    public static KvString gpUserId;

    /**
     * With SOURCE retention the annotation is not visible at run time through reflection. NONE,
     * FIRST and SECOND are implicitly public static final ints, valued 0, 1 and 2.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Option {
        int NONE = 0;
        int FIRST = 1;
        int SECOND = 2;
    }

    /**
     * Default -1, distinct from any real tab position, which is 0 or greater.
     */
    public static KvInteger feedTabIndex;
    // 是否允许安卓端自动播放
    public static KvString androidFeedsAutoPlay;
    // 直播feeds自动播放开关
    public static KvString liveFeedsAutoPlay;
    /**
     * Delay and fade duration are numeric strings ("500" and "1000") and must be parsed before
     * use.
     */
    public static KvString autoPlayDelayMs;
    public static KvString feedsTitleFadeOutDuration;
    public static KvString bindConflictPageIcon;
    // 拖动进度条预览缩略图
    public static KvString isOpenSeekPreImg;

    /**
     * Boxed Booleans, like cachedFalseValue. They are null until the default branch of the static
     * block assigns them.
     */
    public static Boolean cachedTrueValue;
    public static Boolean cachedFalseFlag;
    public static Boolean cachedTrueFlag;

    /**
     * Plain booleans set to true in the static block. They would stay false on the redirect
     * branch.
     */
    public static boolean defaultEnabled;
    public static boolean defaultVisible;

    public static String defaultTitle;

    public static String defaultSubtitle;

    /**
     * Copies HomeActivityConstants.TAB_INIT_INDEX once, during class initialization. Later changes
     * to the source value do not reach this int.
     */
    public static int initialTabIndex;
    public static boolean defaultAutoPlay;
    public static boolean defaultMuted;
    public static boolean defaultLoop;
    public static String defaultText;

    /**
     * The live group and the video group below use identical string defaults: "100000000", "0",
     * "1000000" and "0".
     */
    public static KvString liveFanCnt;
    public static KvString liveShowCnt;
    public static KvString liveAppearSeconds;
    public static KvString liveFunSwitch;

    public static KvString videoFanCnt;
    public static KvString videoShowCnt;
    public static KvString videoAppearSeconds;
    public static KvString videoFunSwitch;

    /**
     * Both feed counters default to the string "0".
     */
    public static KvString feedShowCnt;
    public static KvString feedFanCnt;

    // 投稿需要的编辑文字功能tip
    public static KvBoolean publishEditTip;

    public static KvBoolean snapshotPublishEditTip;

    public static KvBoolean snapshotPublishBottomEditTip;

    /**
     * Leave time is kept as a string, with an empty default.
     */
    public static KvString tvListLeaveTime;

    // 标识是否展示注销
    public static KvString isShowLogoff;
    public static KvString logoffShowTxt;
    public static KvString logoffJumpUrl;

    /**
     * Duration bounds are strings "7" and "60". The toast defaults below state the same 7- and
     * 60-second limits in text, so changing a number without its toast leaves the two disagreeing.
     */
    public static KvString gpaiVideoMinDuration;
    public static KvString gpaiVideoMaxDuration;
    public static KvString gpaiVideoSelectMinToast;
    public static KvString gpaiVideoCutMinToast;
    public static KvString gpaiVideoSelectMaxToast;
    /**
     * Uses the same key string and default as gpaiVideoMinDuration, but is a separate object.
     */
    public static KvString gpaiVideoMinDurationSecond;

    /**
     * 45000, which is 45 seconds if read as milliseconds, as the name says. It is a plain int and
     * is not persisted.
     */
    public static int gpaiCutTimeoutMs;

    /**
     * Each of the six long-click and pointer list fields gets its own new empty ArrayList as its
     * default.
     */
    public static KvObject<ArrayList<String>> showCutVideoLongClickTv;
    public static KvObject<ArrayList<String>> showCutVideoLongClickPid;
    public static KvObject<ArrayList<String>> showCutVideoLongClickVid;


    public static KvObject<ArrayList<String>> showCutVideoPointerTv;
    public static KvObject<ArrayList<String>> showCutVideoPointerPid;
    public static KvObject<ArrayList<String>> showCutVideoPointerVid;

    /**
     * The key has no "kv_" prefix, unlike the neighbouring list keys. Key strings here do not
     * follow one pattern, so use the field rather than retyping its key.
     */
    public static KvObject<ArrayList<String>> snapshotPictureList;

    // 记录竖屏层是否支持上下滑动
    public static KvBoolean verticalScrollFlag;
    // 记录竖屏层是否支持清屏模式点击
    public static KvBoolean portraitClearModeFlag;
    // 标记竖屏直播引导是否展示
    public static KvBoolean portraitLiveGuideViewShow;

    /**
     * Both flags default to true.
     */
    public static KvBoolean portraitLongPressModeFlag;
    public static KvBoolean dranoZoFlag;
    // 标记竖屏层是否支持滑动回详情页
    public static KvBoolean verticalCanBack;

    // 竖屏层第一次滑动到具体某一项时需要播放的标志
    public static KvBoolean portraitItemFirstPlay;

    /**
     * A string switch with default "1". Several switches in this class are strings rather than
     * KvBoolean.
     */
    public static KvString backgroundAudioOpen;

    /**
     * The default JSON sets "valid" to "0" next to an icon and a scheme.
     */
    public static KvString indexScan;

    public static KvBoolean isBackgroundPlay;

    public static KvBoolean isAutoShare;

    public static KvBoolean isDownload;

    public static KvBoolean isShowMultiVideoTip;

    /**
     * First-show time starts at 0L. The two multi-video tip flags around it start at false.
     */
    public static KvLong firstShowMultiCamPortraitTime;

    public static KvBoolean isShowMultiVideoDialogTip;

    /**
     * Plain boolean set to false in the static block, which is also its Java default.
     */
    public static boolean defaultDisabled;

    /**
     * Both values are numeric strings defaulting to "0".
     */
    public static KvString verticalFullscreenShowSeconds;
    public static KvString verticalFullscreenShowCnt;

    public static KvString appBackFont;
    // 标识APP是否展示弹窗
    public static KvBoolean appShowDialog;

    /**
     * The default JSON lists a single third-party entry with package, name, url and icon fields.
     */
    public static KvString thirdAppEntry;

    public static KvString dislikeReasonConfig;

    // 轮播图CMS透明度
    public static KvFloat loopviewCmsAlpha;
    // 轮播图黑色遮罩透明度
    public static KvFloat loopviewBlackAlpha;

    // 社区业务，云控配置
    public static KvString communityCircleConfigParams;
    /**
     * The default JSON uses a 3-second minimum and 60-second maximum, with a toast stating 3
     * seconds. This differs from the 7-second minimum in the gpai duration settings.
     */
    public static KvString communityPublishConfig;
    /**
     * The timestamp is stored as a string under an upper-case key, with an empty default.
     */
    public static KvString joinedCircleEntryLastclickTimestamp;

    /**
     * The default JSON holds an icon and an in-app url under "data".
     */
    public static KvString notificationCenter;
    public static KvString circlePublishLastContent;

    public static KvString jsBundleCommen;
    public static KvString jsBundleDownUrl;
    public static KvString jsBundleVersion;
    public static KvString jsVenderBundleVersion;

    /**
     * Empty default; nothing in this class parses it.
     */
    public static KvString msgPollData;
    //社区tab 主页tips
    public static KvString pageCircleMainTips;
    /**
     * The bubble state is split across a boolean flag, a long time starting at 0L and an int count
     * starting at 0.
     */
    public static KvBoolean circleBubbleShow;
    public static KvLong circleBubbleShowTime;
    public static KvInteger circleBubbleShowTimes;

    public static KvString evvivoAndroid;
    public static KvString evvivoBundleCache;

    /**
     * Splash ad id and type default to "" and 0. The extra text, label, id and count below keep
     * the last splash values, with "" and 0 defaults.
     */
    public static KvString splashAdId;
    public static KvInteger splashAdType;
    public static KvString lastSplashExtraText;
    public static KvString lastSplashExtraLabel;
    public static KvString lastSplashExtraId;
    public static KvInteger lastSplashExtraCount;
    public static KvString KV_SPLASH_PRIMARY_STATE;
    public static KvString KV_SPLASH_SECONDARY_STATE;

    /**
     * The default is an in-app scheme that wraps an H5 url. The same object is reachable as
     * VIP_ACTION_URL.
     */
    public static KvString vipActionUrl;

    //直播点赞云控
    public static KvString liveLikeLottie;

    //lottie动画下载
    public static KvObject<LottieDownloadVersionBean> lottieDownload;

    //支付控制重复支付云控
    public static KvString payRepeatPay;

    /**
     * Plain scratch values set in the static block: "" for the strings and -1 for scratchIntOne.
     */
    public static String scratchStringOne;
    public static String scratchStringTwo;
    public static int scratchIntOne;

    /**
     * These four defaults, here and on tvAdPlayedHoldTime, write their keys without quotes, unlike
     * the quoted JSON defaults elsewhere in this class.
     */
    public static KvString recInsertPlayPercent;
    public static KvString hotStartAutoFreshTime;
    public static KvString verticalProgressbarShowTime;
    public static boolean scratchFlagOne;
    public static KvString tvAdPlayedHoldTime;
    public static KvBoolean skipVideo;
    public static KvBoolean oneClickCastSwitch;
    /**
     * Picture-in-picture entry defaults to true. skipVideo and oneClickCastSwitch default to
     * false.
     */
    public static KvBoolean autoEnterPip;
    /**
     * Integer switch and counter, both starting at 0.
     */
    public static KvInteger listenGuideSwitch;
    public static KvInteger audioGuideTimes;
    public static boolean scratchFlagTwo;
    public static KvObject<EvvivoLocalCacheModel> evvivoLocalCache;
    /**
     * TV and Wei live lists each default to their own new empty ArrayList.
     */
    public static KvObject<ArrayList<ONATVLiveStreamInfo>> tvLiveList;
    public static KvObject<ArrayList<ONATVLiveStreamInfo>> weiLiveList;
    /**
     * Default 1440; the unit is not stated here.
     */
    public static KvInteger freePhoneDataInterfaceTime;
    /**
     * The default JSON lists six entries. Five of them embed the same H5 pages as
     * softwareAgreementUrl, privacyProtectUrl, sdkListUrl, infoshareListUrl and momentProtocolUrl.
     * Changing those fields does not change this default text, and the reverse holds too.
     */
    public static KvString protocolFiles;
    public static KvString hdCastScreenConfig;
    public static boolean scratchFlagThree;
    public static String scratchStringThree;
    /**
     * Defaults to true.
     */
    public static KvBoolean newGetActivityLock;
    /**
     * Custom stop timer defaults to 0 hours, and timerStopCustomMinute to 1 minute.
     */
    public static KvInteger timerStopCustomHour;
    public static KvInteger timerStopCustomMinute;
    public static KvBoolean needShowIllegalDialog;
    /**
     * The bubble's first-show time starts at 0L and its show count at 0. The front scale starts at
     * 1.0f.
     */
    public static KvLong firstShowArticleBubbleTime;
    public static KvInteger articleBubbleShowTimes;
    public static KvFloat articleFrontScaleNum;
    /**
     * Both debug switches default to false. cutVideoSwitchDebug is also reachable as
     * KV_CUT_VIDEO_SWITCH_DEBUG.
     */
    public static KvBoolean cutVideoSwitchDebug;
    public static KvBoolean cutImageSwitchDebug;
    // 不放在kv中的内存缓存
    public static HashMap<String, Long> longCache;
    /**
     * Plain int set to 500 in the static block, not persisted.
     */
    public static int scratchIntTwo;
    /**
     * Both default to false. Each is also reachable through an upper-case alias, CACHE_SQUARE or
     * CACHE_SLIVER.
     */
    public static KvBoolean cacheSquare;
    public static KvBoolean cacheSliver;
    public static KvBoolean publishNewSnapshot;
    /**
     * The default is a new, empty list of VideoFilterItem.
     */
    public static KvObject<ArrayList<VideoFilterItem>> filterItemList;
    public static KvBoolean showWelsaRenTime;
    public static KvString screenshotShare;
    public static KvString cloudDeviceName;

    /**
     * Plain flags set to false, matching their Java default.
     */
    public static boolean scratchFlagFour;
    public static boolean scratchFlagFive;

    //灰度
    public static KvString turnGrayConfig;

    public static KvString serviceFeatureConfig;

    /**
     * The debug and release keys start with identical JSON defaults. Only stored values can make
     * them differ.
     */
    public static KvString dlnaShortcutJsonDebug;
    public static KvString dlnaShortcutJsonRelease;

    // 不放在kv中的内存缓存
    public static HashMap<String, Integer> intCache;
    /**
     * intCache, stringCache, longCache and boolCache are plain HashMaps held in static fields.
     * Their entries last only as long as the process.
     */
    public static HashMap<String, String> stringCache;

    /**
     * The default JSON sets "valid" to "0" and carries per-action numbers under video, live, tv,
     * share, like and favorite. Those six names match the counters below, each of which starts at
     * 0.
     */
    public static KvString rateConfig;
    public static KvLong rateActStorageTimestamp;
    public static KvInteger rateVideo;
    public static KvInteger rateLive;
    public static KvInteger rateTv;
    public static KvInteger rateShare;
    public static KvInteger rateLike;
    public static KvInteger rateFavorite;
    public static KvBoolean rateHasRated;
    /**
     * The two rating timestamps start at 0L, and the has-rated flag starts at false.
     */
    public static KvLong rateLastTimestamp;

    //文章阅读记录
    public static KvString articleRead;

    /**
     * The default JSON gives delay_ms 1000 and interval_ms 10000, plus ad counts 3 and 5. Newlines
     * are included through string concatenation.
     */
    public static KvString bannerProConfig;

    // 用户发布过的话题列表
    public static KvObject<ArrayList<String>> userPublishTopicList;

    /**
     * The default play_ms is 8000.
     */
    public static KvString bannerLiveTime;

    /**
     * The three vertical configs share the same icon default and differ only in "head".
     */
    public static KvString newsVertical;

    public static KvString deepsightVertical;

    public static KvString deepreadingVertical;

    /**
     * autoRestart defaults to true and isTvPlaying to false.
     */
    public static KvBoolean autoRestart;
    public static KvBoolean isTvPlaying;
    public static boolean scratchFlagSix;

    //vb竖屏依赖标记，标记是否支持从前到后自动跳下一条(非CID维度）
    public static KvBoolean isPortraitPlayNextSwitch;

    //vb竖屏依赖标记，标记是否支持从前到后自动跳下一条 （非CID维度）+ 点击跳转下一条
    public static KvBoolean isPortraitPlayNextSwitchClick;



    //vb竖屏依赖标记，标记是否在同CID下支持从前到后自动跳下一条
    public static KvBoolean isPortraitCidPlayNextSwitch;

    //vb竖屏依赖标记，标记是否在同CID下支持从前到后自动跳下一条 + 点击跳转下一条
    public static KvBoolean isPortraitCidPlayNextSwitchClick;

    /**
     * The default is a new, empty HashMap of strings.
     */
    public static KvObject<HashMap<String, String>> tvGuideShowTime;

    /**
     * Initialized at its declaration, which runs before the static block because it comes first in
     * the text. It exists even when the redirect branch is taken.
     */
    public static HashMap<String, Boolean> tvGuideClosedMap = new HashMap<>();

    /**
     * Unlike tvGuideClosedMap, this map is created inside the static block's default branch, so it
     * stays null on the redirect branch.
     */
    public static HashMap<String, Boolean> boolCache;

    // Names some callers use for the properties above (the same objects, assigned at the end of the static block).
    public static KvBoolean KV_NEW_FEED_VOLUME;
    public static KvString DOWNLOAD_DEFINITION;
    public static KvString VIP_ACTION_URL;
    public static KvBoolean CACHE_SLIVER;
    public static KvBoolean CACHE_SQUARE;
    public static KvString USER_ID;
    /**
     * Same object as kvEnv.
     */
    public static KvInteger env;
    public static KvBoolean GO_PLAY_SHOW_UNIT;
    public static KvBoolean KV_CUT_VIDEO_SWITCH_DEBUG;
    /**
     * A copy of privacyProtectUrl's reference taken once. Reassigning either string later leaves
     * the other unchanged.
     */
    public static String PRIVACY_PROTECT_URL;
    public static KvObject<TvPositoinBean> TV_POSITION_BEAN;
    public static KvBoolean DOWNLOAD;
    /**
     * Same object as latestConfigVideoPlayTime, whose default is 1.
     */
    public static KvInteger KV_LATEST_CONFIG_VIDEO_PLAY_TIMES;
    public static KvObject<H5SkipSchemeInfoModel> h5SkipSchemeConfig;
    public static KvFloat playerBrightness;
    public static KvString gpaiVideoMaxLength;
    public static KvString gpaiVideoMinLength;
    public static KvString HOT_WORD_INTERVAL;
    public static KvString maxDurationTip;
    public static KvString minDurationTip;
    // Keys the callers use that had no property here (types and defaults from how they are read).
    public static KvString TV_500102_TITLE_PID;
    /**
     * Each of these fields gets a new object in the static block, with "", 0 or false defaults as
     * the type requires.
     */
    public static KvString TV_500105_TITLE_PID;
    public static KvInteger TV_500102_TITLE_POSITION;
    public static KvInteger TV_500105_TITLE_POSITION;
    public static KvBoolean FREE_AD_TOAST_SHOWN;
    public static KvBoolean VID_POWER_TOAST_SHOWN;
    public static KvBoolean DEFINITION_POWER_TOAST_SHOWN;
    public static KvString LIKE_LOGIN_USER_ID;
    // The TV program list stores the time it hands off to an action; the content page reads it on
    // return under the other name, so both name one property.
    public static KvString REFRESH_TIMESTAMP;
    /**
     * Assigned right after REFRESH_TIMESTAMP is built. Moving the assignment earlier would store
     * null.
     */
    public static KvString LAST_ACTION_TIME;
    // -1 until the player capability has been asked; then 1 or 0.
    public static int hevcSupportState = -1;
    /**
     * Starts at -1, like hevcSupportState, from its declaration, which runs whichever branch the
     * static block takes.
     */
    public static int supportByPhoneState = -1;
    // The cut range ("startTime"/"endTime", ms) the cut-video unit hands on.
    public static HashMap<String, Long> timeMap = new HashMap<>();
    /**
     * Never assigned in the static block, so both start false on every launch.
     */
    public static boolean portraitFillScreen;
    public static boolean verticalGuideShown;
    // A plain flag like scratchFlagOne: the detail feed stores whether its data came from cache.
    public static boolean scratchFlag;

    static {
        // 热补丁接管时跳过默认初始化
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10271, (short) 2);
        // When a redirector exists, only redirect runs. Every field assigned in the else branch
        // then keeps its Java default: null for the Kv objects, strings, boxed Booleans and three
        // of the cache maps, and 0 or false for primitives. Fields initialized at their
        // declaration, such as tvGuideClosedMap, timeMap and the two -1 state ints, are set in
        // either case.
        if (redirector != null) {
            redirector.redirect((short) 2);
        } else {
            // Assignments run top to bottom. The alias lines at the end read fields set here, so
            // new objects must be created before any alias that points at them.
            kvEnv = new KvInteger("kv_env", 0);
            newVersion = new KvLong("kv_new_version", 0L);
            newVersionTips = new KvString("kv_new_version_tips", "当前已是最新版");
            hasNewVersion = new KvBoolean("kv_has_new_version", false);
            muteMode = new KvInteger("kv_mute_mode", 0);
            outLinkActHasDone = new KvBoolean("kv_out_link_act_has_done", false);
            donotGetAlveRex = new KvBoolean("kv_donot_get_omg_id", false);
            donotGetGuid = new KvBoolean("kv_donot_get_guid", false);
            donotGetQimeiId = new KvBoolean("kv_donot_get_qimei_id", false);
            forceGenAlveRex = new KvBoolean("kv_force_gen_omg_id", false);
            forceChangeAlveRex = new KvString("kv_force_change_omg_id", "");
            businessConfigAlveRex = new KvString("business_config_omg_id", "");
            businessConfigBusinessId = new KvString("business_config_business_id", "");
            businessConfigQmfAppId = new KvInteger("business_config_qmf_app_id", 10012);
            businessConfigQmfPlatform = new KvInteger("business_config_qmf_platform", 1);
            // The factory result is created now and passed as the default, regardless of what is
            // stored under the key.
            defaultChannelItemList = new KvObject<>("business_config_default_channel_item_list", ChannelItemListWrapper.createLocalHomeChannelItemListWrapper());
            homeEditBtn = new KvBoolean("kv_home_edit_btn", false);
            definitionAdjusted = new KvBoolean("kv_definition_adjusted", false);
            tvDefaultChannelItemList = new KvObject<>("business_tv_default_channel_item_list", ChannelItemListWrapper.createLocalTvChannelItemListWrapper());
            moreTabLiveDefaultChannelItemList = new KvObject<>("kv_more_tab_live_default_channel_item_list", ChannelItemListWrapper.createLiveDefaultChannelItemListWrapper());
            circleTabLiveDefaultChannelItemList = new KvObject<>("kv_circle_tab_live_default_channel_item_list", ChannelItemListWrapper.createCircleDefaultChannelItemListWrapper());
            moreTabDeepSightDefaultChannelItemList = new KvObject<>("kv_more_tab_deep_sight_default_channel_item_list", ChannelItemListWrapper.createDeepSightDefaultChannelItemListWrapper());
            circleRefreshTime = new KvLong("KV_CIRCLE_REFRESH_TIME", 0L);
            circleVisibleNum = new KvInteger("KV_CIRCLE_VISIBLE_NUM", 0);
            circleIsShowDefault = new KvBoolean("KV_CIRCLE_IS_SHOW_DEFAULT", false);
            homeRedDotShow = new KvBoolean("kv_home_red_dot_show", false);
            arSdkSwitch = new KvBoolean("ar_sdk_switch", true);
            personCenterRedDotShow = new KvBoolean("kv_person_center_red_dot_show", false);
            aboutVersionRedDotShow = new KvBoolean("kv_about_version_red_dot_show", false);
            channelTipShow = new KvBoolean("kv_channel_tip_show", false);
            isChannelEdit = new KvBoolean("kv_is_channel_edit", false);
            // The default definition string is "高清".
            downloadDefinition = new KvString("kv_download_definition", "高清");
            // The negative default lets readers tell an unset brightness from any value of 0 or
            // above.
            customBrightness = new KvFloat("custom_brightness_key", -1.0f);
            upgradeDialogShowOnce = new KvString("kv_upgrade_dialog_show_once", "");
            watchRecordCache = new KvObject<>("kv_watch_record_cache",
                    new WatchRecordCacheModel());
            watchRecordTmpCache = new KvObject<>("kv_watch_record_tmp_cache",
                    new WatchRecordTmpCacheModel());
            offlineWatchRecordTmpCache = new KvObject<>("kv_offline_watch_record_tmp_cache",
                    new WatchRecordTmpCacheModel());
            searchRankCache = new KvObject<>("kv_search_rank_cache",
                    new SearchRankCacheModel());
            appDownloadNotificationOpen = new KvBoolean("kv_app_download_notification_open", true);
            notificationPermissionDialogOpen = new KvBoolean("kv_notification_permission_dialog_open", true);
            // The empty string is passed as the generic default, so the object type is String.
            searchHotWordJsonCache = new KvObject<>("kv_search_hot_word_json_cache", "");
            tvLastSelectChannel = new KvString("kv_tv_last_select_channel", "");
            tvLastSelectPid = new KvObject<>("kv_tv_last_select_pid", new TvPositoinBean());
            bigLoginPageOpenVersion = new KvLong("kv_big_login_page_open_version", -1L);
            h5SkipSchemeInfo = new KvObject<>("kv_h5_skip_scheme_info", new H5SkipSchemeInfoModel());
            operatorAutoPlayStatus = new KvBoolean("operator_auto_play_status", false);
            goPlayShowUnit = new KvBoolean("kv_go_play_show_unit", false);
            lotteryTips = new KvInteger("kv_lottery_tips", 0);
            canShowLotteryTips = new KvBoolean("kv_can_show_lottery_tips", true);
            lotteryDialogShowTime = new KvLong("kv_lottery_dialog_show_time", -1L);
            signinEnterTime = new KvLong("kv_signin_enter_time", -1L);
            // The nine URL strings are set only on this branch. Five of the same pages also appear
            // inside the protocolFiles default below.
            privacyProtectUrl = "https://m.video.example/static/privacy_protect.html";
            disclaimerUrl = "https://opencloud.wostore.cn/authz/resource/html/disclaimer.html?&fromsdk=true";
            agreementUrl = "https://e.189.cn/sdk/agreement/detail.do?appKey=&returnUrl=";
            contractUrl = "https://wap.cmpassport.com/resources/html/contract.html";
            matrixEntryUrl = "https://matrixh5.video.example/entry.html";
            softwareAgreementUrl = "https://m.video.example/static/software_agreement.html";
            momentProtocolUrl = "https://m.video.example/static/moment/protocol.html";
            sdkListUrl = "https://m.video.example/static/sdk_list.html";
            infoshareListUrl = "https://m.video.example/static/infoshare_list.html";
            latestPlayedVid = new KvString("kv_latest_played_vid", "");
            latestConfigPicType = new KvString("kv_latest_config_pic_type", "");
            latestConfigPicUrl = new KvString("kv_latest_config_pic_url", "");
            latestConfigJumpUrl = new KvString("kv_latest_config_jump_url", "");
            latestConfigStartTime = new KvString("kv_latest_config_start_time", "");
            latestConfigEndTime = new KvString("kv_latest_config_end_time", "");
            latestConfigVideoUrl = new KvString("kv_latest_config_video_url", "");
            latestConfigSoundOpen = new KvBoolean("kv_latest_config_sound_open", false);
            latestConfigVideoTitle = new KvString("kv_latest_config_video_title", "");
            latestConfigVideoShowLimit = new KvInteger("kv_latest_config_video_show_limit", 0);
            latestConfigVideoUrlEncode = new KvString("kv_latest_config_video_url_encode", "");
            latestConfigVideoUrlCover = new KvString("kv_latest_config_video_url_cover", "");
            latestConfigVideoUrlLast = new KvString("kv_latest_config_video_url_last", "");
            // The play-time default is 1, while the show limit above defaults to 0.
            latestConfigVideoPlayTime = new KvInteger("kv_latest_config_video_play_time", 1);
            cmsAdVideoPathList = new KvObject<>("kv_cms_ad_video_path_list", new ArrayList<String>());
            // Autoboxed to Boolean.FALSE.
            cachedFalseValue = false;
            latestConfigVideoMd5 = new KvString("kv_latest_config_video_md5", "");
            latestConfigIsAd = new KvBoolean("kv_latest_config_is_ad", false);
            latestConfigMaterialId = new KvString("kv_latest_config_material_id", "");
            redDotData = new KvString("kv_red_dot_data", "");
            redDotDataTotal = new KvString("kv_red_dot_data_total", "");
            latestConfigCredit = new KvString("kv_latest_config_credit", "");
            lastestCreditCompletedTime = new KvString("kv_lastest_credit_completed_time", "");
            latestConfigCreditNologin = new KvString("kv_latest_config_credit_nologin", "");
            latestConfigCreditFollow = new KvString("kv_latest_config_credit_follow", "");
            FOLLOW_GUIDE_VOD_SWITCH = new KvString("kv_follow_guide_vod_switch", "");
            FOLLOW_GUIDE_LIVE_SWITCH = new KvString("kv_follow_guide_live_switch", "");
            FOLLOW_GUIDE_VOD_DIALOG_VALUE = new KvString("kv_follow_guide_vod_dialog_value", "");
            FOLLOW_GUIDE_LIVE_DIALOG_VALUE = new KvString("kv_follow_guide_live_dialog_value", "");
            FOLLOW_GUIDE_VOD_PLAY_SECONDS = new KvString("kv_follow_guide_vod_play_seconds", "");
            FOLLOW_GUIDE_LIVE_PLAY_SECONDS = new KvString("kv_follow_guide_live_play_seconds", "");
            FOLLOW_GUIDE_VOD_MAX_COUNT = new KvString("kv_follow_guide_vod_max_count", "");
            FOLLOW_GUIDE_LIVE_MAX_COUNT = new KvString("kv_follow_guide_live_max_count", "");
            playerSpeed = new KvFloat("kv_player_speed", 1.0f);
            freeFlowTrace = new KvString("kv_free_flow_trace", "page_channel_510104");
            accountUserid = new KvString("kv_account_userid", "");
            tvChannelId = new KvString("kv_tv_channel_id", "");
            tvLastSelectPositionCctv = new KvInteger("kv_tv_last_select_position_cctv", 0);
            tvLastSelectPidCctv = new KvString("kv_tv_last_select_pid_cctv", "");
            tvLastSelectPositionWei = new KvInteger("kv_tv_last_select_position_wei", 0);
            tvLastSelectPidWei = new KvString("kv_tv_last_select_pid_wei", "");
            guid = new KvString("kv_guid", "");
            userHeadurl = new KvString("kv_user_headurl", "");
            userId = new KvString("kv_user_id", "");
            preChannelData = new KvString("kv_pre_channel_data", "");
            loadHomeIndicator = new KvBoolean("kv_load_home_indicator", false);
            loadHomeData = new KvBoolean("kv_load_home_data", false);
            needUpdateHomeData = new KvBoolean("kv_need_update_home_data", false);
            jsapiWebviewCanPause = new KvBoolean("KV_JSAPI_WEBVIEW_CAN_PAUSE", true);
            lotteryPopupViewDismiss = new KvBoolean("kv_lottery_popup_view_dismiss", true);
            // The date default follows the slash format noted on the field. A different format
            // stored here would not compare equal with a date written in that format.
            welfareDialogShowTime = new KvString("kv_welfare_dialog_show_time", "1970/01/01");
            welfareDialogShowCount = new KvInteger("kv_welfare_dialog_show_count", -1);
            welfareId = new KvString("kv_welfare_id", "");
            welfareTaskId = new KvLong("kv_welfare_task_id", -1L);
            showVipFreeAd = new KvBoolean("kv_show_vip_free_ad", false);
            searchHotwordsSwitchInterval = new KvString("search_hotwords_switch_interval", "3");
            searchHotwordsRequestInterval = new KvString("search_hotwords_request_interval", "120");
            // Escaped JSON kept on one line. Its "enable":false sits at the end of the object.
            webviewEnterWhitelist = new KvString("webview_enter_whitelist", "{\"domain\":[\".qq.com\",\"qq.com\",\".myqcloud.com\",\"myqcloud.com\",\"video.example\",\".video.example\"],\"ip\":[\"1.1.1\",\"2.2.2\"],\"enable\":false}");
            tvWebChannelIsSelected = new KvBoolean("kv_tv_web_channel_is_selected", false);
            tv4kChannelIsSelected = new KvBoolean("kv_tv_4k_channel_is_selected", false);
            tvCctvChannelIsSelected = new KvBoolean("kv_tv_cctv_channel_is_selected", false);
            pushStartFrom = new KvBoolean("kv_push_start_from", false);
            vipUserPlayVipVideo = new KvBoolean("kv_vip_user_play_vip_video", false);
            vipUserPlayVipDefinition = new KvBoolean("kv_vip_user_play_vip_definition", false);
            normalUserPlayVipVideoLower = new KvBoolean("kv_normal_user_play_vip_video_lower", false);
            vipUserPlayVipVideoHigher = new KvBoolean("kv_vip_user_play_vip_video_higher", false);
            normalUserPlayVipVideo = new KvObject<>("kv_normal_user_play_vip_video", new ArrayList<String>());
            gpaiDraftCache = new KvObject<>("kv_gpai_draft_cache", new GpaiDraftModel());
            gpaiEntranceShowInPersonPage = new KvBoolean("kv_gpai_entrance_show_in_person_page", true);
            newFeedVolume = new KvBoolean("kv_new_feed_volume", true);
            newFeedVolumeChanged = new KvBoolean("kv_new_feed_volume_changed", false);
            gpUserId = new KvString("kv_gp_user_id", "");
            feedTabIndex = new KvInteger("kv_feed_tab_index", -1);
            // The Android autoplay switch defaults to "1". The live autoplay JSON below sets
            // ios_enable and android_enable to 1.
            androidFeedsAutoPlay = new KvString("android_feeds_auto_play", "1");
            liveFeedsAutoPlay = new KvString("live_feeds_auto_play", "{\"ios_enable\":1,\"android_enable\":1}");
            autoPlayDelayMs = new KvString("auto_play_delay_ms", "500");
            feedsTitleFadeOutDuration = new KvString("feeds_title_fade_out_duration", "1000");
            bindConflictPageIcon = new KvString("bind_conflict_page_icon", "https://wimg.video.example/pics/20200618_j2p09we1xxmpic_phone_ph.png");
            isOpenSeekPreImg = new KvString("is_open_seek_pre_img", "0");
            cachedTrueValue = true;
            cachedFalseFlag = false;
            cachedTrueFlag = true;
            defaultEnabled = true;
            defaultVisible = true;
            defaultTitle = "";
            defaultSubtitle = "";
            // Reads the constant once, when this block runs.
            initialTabIndex = HomeActivityConstants.TAB_INIT_INDEX;
            defaultAutoPlay = true;
            defaultMuted = false;
            defaultLoop = false;
            defaultText = "";
            liveFanCnt = new KvString("live_fan_cnt","100000000");
            liveShowCnt = new KvString("live_show_cnt","0");
            liveAppearSeconds = new KvString("live_appear_seconds","1000000");
            liveFunSwitch = new KvString("live_fun_switch","0");
            videoFanCnt = new KvString("video_fan_cnt","100000000");
            videoShowCnt = new KvString("video_show_cnt","0");
            videoAppearSeconds = new KvString("video_appear_seconds","1000000");
            videoFunSwitch = new KvString("video_fun_switch","0");
            feedShowCnt = new KvString("feed_show_cnt","0");
            feedFanCnt = new KvString("feed_fan_cnt","0");
            publishEditTip = new KvBoolean("publish_edit_tip", false);
            snapshotPublishEditTip = new KvBoolean("snapshot_publish_edit_tip", false);
            snapshotPublishBottomEditTip = new KvBoolean("snapshot_publish_bottom_edit_tip", false);
            tvListLeaveTime = new KvString("kv_tv_list_leave_time", "");
            isShowLogoff = new KvString("is_show_logoff", "0");
            logoffShowTxt = new KvString("logoff_show_txt", "");
            logoffJumpUrl = new KvString("logoff_jump_url", "");
            gpaiVideoMinDuration = new KvString("gpai_video_min_duration", "7");
            gpaiVideoMaxDuration = new KvString("gpai_video_max_duration", "60");
            gpaiVideoSelectMinToast = new KvString("gpai_video_select_min_toast", "时长需要大于7秒");
            gpaiVideoCutMinToast = new KvString("gpai_video_cut_min_toast", "视频不能少于7秒");
            gpaiVideoSelectMaxToast = new KvString("gpai_video_select_max_toast", "已截取前60秒");
            // Shares the "gpai_video_min_duration" key and "7" default with the line at 746.
            gpaiVideoMinDurationSecond = new KvString("gpai_video_min_duration", "7");
            // Set only here. It would stay 0 on the redirect branch.
            gpaiCutTimeoutMs = 45000;
            showCutVideoLongClickTv = new KvObject<ArrayList<String>>("kv_show_cut_video_long_click_tv", new ArrayList<String>());
            showCutVideoLongClickPid = new KvObject<ArrayList<String>>("kv_show_cut_video_long_click_pid", new ArrayList<String>());
            showCutVideoLongClickVid = new KvObject<ArrayList<String>>("kv_show_cut_video_long_click_vid", new ArrayList<String>());
            showCutVideoPointerTv = new KvObject<ArrayList<String>>("kv_show_cut_video_pointer_tv", new ArrayList<String>());
            showCutVideoPointerPid = new KvObject<ArrayList<String>>("kv_show_cut_video_pointer_pid", new ArrayList<String>());
            showCutVideoPointerVid = new KvObject<ArrayList<String>>("kv_show_cut_video_pointer_vid", new ArrayList<String>());
            snapshotPictureList = new KvObject<ArrayList<String>>("snapshot_picture_list", new ArrayList<String>());
            verticalScrollFlag = new KvBoolean("kv_vertical_scroll_flag", true);
            portraitClearModeFlag = new KvBoolean("kv_portrait_clear_mode_flag", true);
            portraitLiveGuideViewShow = new KvBoolean("kv_portrait_live_guide_view_show", true);
            portraitLongPressModeFlag = new KvBoolean("kv_portrait_long_press_mode_flag", true);
            dranoZoFlag = new KvBoolean("kv_moment_live_flag", true);
            verticalCanBack = new KvBoolean("kv_vertical_can_back", true);
            portraitItemFirstPlay = new KvBoolean("kv_portrait_item_first_play", true);
            backgroundAudioOpen = new KvString("background_audio_open", "1");
            indexScan = new KvString("index_scan", "{\"icon\":\"https://wimg.video.example/pics/20230906_jvtdcehj02k.png\",\"scheme\":\"zalnetia://pelvania.com/ScanActivity\",\"valid\":\"0\"}");
            isBackgroundPlay = new KvBoolean("kv_is_background_play", true);
            isAutoShare = new KvBoolean("kv_is_auto_share", true);
            isDownload = new KvBoolean("kv_is_download", false);
            isShowMultiVideoTip = new KvBoolean("kv_is_show_multi_video_tip", false);
            firstShowMultiCamPortraitTime = new KvLong("kv_first_show_multi_cam_portrait_time", 0L);
            isShowMultiVideoDialogTip = new KvBoolean("kv_is_show_multi_video_dialog_tip", false);
            defaultDisabled = false;
            verticalFullscreenShowSeconds = new KvString("vertical_fullscreen_show_seconds","0");
            verticalFullscreenShowCnt = new KvString("vertical_fullscreen_show_cnt","0");
            appBackFont = new KvString("kv_app_back_font", "1");
            appShowDialog = new KvBoolean("kv_app_show_dialog", true);
            thirdAppEntry = new KvString("third_app_entry", "{\"data\":[{\"third_app\":\"txsp\",\"package\":\"com.tencent.qqlive\",\"app_name\":\"腾讯视频\",\"url\":\"tenvideo://\",\"icon\":\"https://vfiles.gtimg.cn/vupload/20201110/fdd52c1604999412593.png\"}]}");
            dislikeReasonConfig = new KvString("dislike_reason_config", "");
            loopviewCmsAlpha = new KvFloat("kv_loopview_cms_alpha", 1.0f);
            loopviewBlackAlpha = new KvFloat("kv_loopview_black_alpha", 0.1f);
            // The default JSON nests two expiry numbers under "data": 86400 for show and 10800 for
            // click.
            communityCircleConfigParams = new KvString("community_circle_config_params", "{\"data\": {\"circle_new_msg_show_expired_time\": 86400,\"circle_new_msg_click_expired_time\": 10800}}");
            communityPublishConfig = new KvString("community_publish_config", "{\"data\": {\"min_duration\": \"3\",\"max_duration\": \"60\",\"min_duration_toast\": \"时长需大于3秒\"}}");
            joinedCircleEntryLastclickTimestamp = new KvString("KV_JOINED_CIRCLE_ENTRY_LASTCLICK_TIMESTAMP", "");
            notificationCenter = new KvString("notification_center", "{\"data\":{\"icon\":\"https://wimg.video.example/pics/20210427_5y46n5x9v342x.png\",\"url\":\"zalnetia://pelvania.com/NotificationCenterActivity\"}}");
            circlePublishLastContent = new KvString("kv_circle_publish_last_content", "");
            jsBundleCommen = new KvString("kv_js_bundle_commen","");
            jsBundleDownUrl = new KvString("kv_js_bundle_down_url","https://s.video.example/api/x/wuji/appid/YOUR_APP_ID/appkey/YOUR_APP_KEY/list.json");
            jsBundleVersion = new KvString("kv_js_bundle_version","");
            jsVenderBundleVersion = new KvString("kv_js_vender_bundle_version","");
            msgPollData = new KvString("msg_poll_data","");
            pageCircleMainTips = new KvString("page_circle_main_tips","");
            circleBubbleShow = new KvBoolean("kv_circle_bubble_show", false);
            circleBubbleShowTime = new KvLong("kv_circle_bubble_show_time", 0L);
            circleBubbleShowTimes = new KvInteger("kv_circle_bubble_show_times", 0);
            evvivoAndroid = new KvString("evvivo_android", "");
            evvivoBundleCache = new KvString("kv_evvivo_bundle_cache", "");
            splashAdId = new KvString("splash_ad_id", "");
            splashAdType = new KvInteger("splash_ad_type", 0);
            lastSplashExtraText = new KvString("kv_last_splash_extra_text", "");
            lastSplashExtraLabel = new KvString("kv_last_splash_extra_label", "");
            lastSplashExtraId = new KvString("kv_last_splash_extra_id", "");
            lastSplashExtraCount = new KvInteger("kv_last_splash_extra_count", 0);
            KV_SPLASH_PRIMARY_STATE = new KvString("kv_splash_primary_state", "");
            KV_SPLASH_SECONDARY_STATE = new KvString("kv_splash_secondary_state", "");
            // The default is an in-app scheme whose url parameter carries a full H5 address
            // followed by a style argument.
            vipActionUrl = new KvString("vip_action_url", "zalnetia://pelvania.com/H5InteractActivity?url=https://m.video.example/static/vip_pay.html&style=fullScreen");
            liveLikeLottie = new KvString("live_like_lottie", "");
            lottieDownload = new KvObject<>("kv_lottie_download", new LottieDownloadVersionBean());
            payRepeatPay = new KvString("kv_pay_repeat_pay", "");
            scratchStringOne = "";
            scratchStringTwo = "";
            scratchIntOne = -1;
            // Unquoted-key defaults: play_percent 50, auto_fresh_time 900 and time 20.
            recInsertPlayPercent = new KvString("rec_insert_play_percent", "{play_percent:50}");
            hotStartAutoFreshTime = new KvString("hot_start_auto_fresh_time", "{auto_fresh_time:900}");
            verticalProgressbarShowTime = new KvString("vertical_progressbar_show_time", "{time:20}");
            scratchFlagOne = false;
            tvAdPlayedHoldTime = new KvString("tv_ad_played_hold_time", "{hold_time:1800}");
            skipVideo = new KvBoolean("kv_skip_video", false);
            oneClickCastSwitch = new KvBoolean("kv_one_click_cast_switch", false);
            autoEnterPip = new KvBoolean("kv_auto_enter_pip", true);
            listenGuideSwitch = new KvInteger("listen_guide_switch", 0);
            audioGuideTimes = new KvInteger("audio_guide_times", 0);
            scratchFlagTwo = false;
            evvivoLocalCache = new KvObject<>("evvivo_lcoal_cache", new EvvivoLocalCacheModel());
            tvLiveList = new KvObject<>("kv_tv_live_list", new ArrayList<ONATVLiveStreamInfo>());
            weiLiveList = new KvObject<>("kv_wei_live_list", new ArrayList<ONATVLiveStreamInfo>());
            freePhoneDataInterfaceTime = new KvInteger("free_phone_data_interface_time", 1440);
            // One long escaped JSON string with six scheme and title pairs inside "data".
            protocolFiles = new KvString("protocol_files", "{\"data\":[{\"scheme\":\"zalnetia://pelvania.com/PrivacyAuthoritySettingsActivity\",\"title\":\"隐私权限设置\"},{\"scheme\":\"zalnetia://pelvania.com/H5InteractActivity?url=https://m.video.example/static/software_agreement.html\",\"title\":\"星河影音软件许可及用户服务协议\"},{\"scheme\":\"zalnetia://pelvania.com/H5InteractActivity?url=https://m.video.example/static/privacy_protect.html\",\"title\":\"星河影音隐私保护政策\"},{\"scheme\":\"zalnetia://pelvania.com/H5InteractActivity?url=https://m.video.example/static/sdk_list.html\",\"title\":\"星河影音第三方SDK目录\"},{\"scheme\":\"zalnetia://pelvania.com/H5InteractActivity?url=https://m.video.example/static/infoshare_list.html\",\"title\":\"星河影音第三方信息共享清单\"},{\"scheme\":\"zalnetia://pelvania.com/H5InteractActivity?url=https://m.video.example/static/moment/protocol.html\",\"title\":\"星友圈社区管理规则\"}]}");
            hdCastScreenConfig = new KvString("hd_cast_screen_config", "");
            scratchFlagThree = true;
            scratchStringThree = "";
            newGetActivityLock = new KvBoolean("new_get_activity_lock", true);
            timerStopCustomHour = new KvInteger("kv_timer_stop_custom_hour", 0);
            timerStopCustomMinute = new KvInteger("kv_timer_stop_custom_minute", 1);
            needShowIllegalDialog = new KvBoolean("kv_need_show_illigal_dialog", true);
            firstShowArticleBubbleTime = new KvLong("kv_first_show_article_bubble_time", 0L);
            articleBubbleShowTimes = new KvInteger("kv_article_bubble_show_times", 0);
            articleFrontScaleNum = new KvFloat("kv_article_front_scale_num", 1.0f);
            cutVideoSwitchDebug = new KvBoolean("kv_cut_video_switch_debug", false);
            cutImageSwitchDebug = new KvBoolean("kv_cut_image_switch_debug", false);
            // The cache maps are created here rather than at declaration, so they exist only on
            // the default branch.
            longCache = new HashMap<>();
            scratchIntTwo = 500;
            cacheSquare = new KvBoolean("kv_cache_square", false);
            cacheSliver = new KvBoolean("kv_cache_sliver", false);
            publishNewSnapshot = new KvBoolean("kv_publish_new_snapshot", false);
            filterItemList = new KvObject<>("kv_filter_item_list", new ArrayList<VideoFilterItem>());
            showWelsaRenTime = new KvBoolean("kv_show_sync_listen_time", false);
            screenshotShare = new KvString("screenshot_share", "");
            cloudDeviceName = new KvString("cloud_device_name", "");
            scratchFlagFour = false;
            scratchFlagFive = false;
            turnGrayConfig = new KvString("kv_turn_gray_config", "");
            serviceFeatureConfig = new KvString("kv_service_feature_config", "");
            dlnaShortcutJsonDebug = new KvString("dlna_shortcut_json_debug", "{\"data\":[{\"_id\":\"64e57d16df17bb00064f4b6c\",\"title\":\"星河影音投屏\",\"icon\":\"https://wimg.video.example/pics/20230919_z3hqsmj99rt.png\"}]}");
            dlnaShortcutJsonRelease = new KvString("dlna_shortcut_json_release", "{\"data\":[{\"_id\":\"64e57d16df17bb00064f4b6c\",\"title\":\"星河影音投屏\",\"icon\":\"https://wimg.video.example/pics/20230919_z3hqsmj99rt.png\"}]}");
            intCache = new HashMap<>();
            stringCache = new HashMap<>();
            // The default keeps all rating thresholds as strings, for example "interval": "30" and
            // "tv": "10", so readers must parse each value.
            rateConfig = new KvString("kv_rate", "{\"valid\": \"0\",\"image\": \"https://wimg.video.example/pics/20240513_vztu04lzd2p.png\",\"title\": \"诚邀您为星河影音评分\",\"text\": \"星河影音的成长需要您的支持，您的反馈会让我们做的更好，期待得到您的鼓励！\",\"positive\": \"给个好评\",\"negative\": \"我要吐槽\",\"interval\": \"30\",\"video\":\"6\",\"live\":\"3\",\"tv\":\"10\",\"share\":\"1\",\"like\":\"2\",\"favorite\":\"1\"}");
            rateActStorageTimestamp = new KvLong("kv_rate_act_storage_timestamp", 0L);
            rateVideo = new KvInteger("kv_rate_video", 0);
            rateLive = new KvInteger("kv_rate_live", 0);
            rateTv = new KvInteger("kv_rate_tv", 0);
            rateShare = new KvInteger("kv_rate_share", 0);
            rateLike = new KvInteger("kv_rate_like", 0);
            rateFavorite = new KvInteger("kv_rate_favorite", 0);
            rateHasRated = new KvBoolean("kv_rate_has_rated", false);
            rateLastTimestamp = new KvLong("kv_rate_last_timestamp", 0L);
            articleRead = new KvString("article_read", "");
            // Built by concatenating lines with explicit newline escapes. The JSON value is the
            // same as it would be on one line.
            bannerProConfig = new KvString("banner_pro_config",
                    "{\n" +
                            "  \"delay_ms\": 1000,\n" +
                            "  \"interval_ms\": 10000,\n" +
                            "  \"banner_ad_number\": 3,\n" +
                            "  \"banner_ad_total_number\": 5\n" +
                            "}");
            userPublishTopicList = new KvObject<ArrayList<String>>("kv_user_publish_topic_list", new ArrayList<String>());
            bannerLiveTime = new KvString("banner_live_time", "{\"play_ms\":8000}");
            newsVertical = new KvString("news_vertical", "{\n" +
                    "  \"head\": \"7*24小时\",\n" +
                    "  \"icon\": \"https://wimg.video.example/pics/20240920_6cwg2ots374.png\"\n" +
                    "}");
            deepsightVertical = new KvString("deepsight_vertical", "{\n" +
                    "  \"head\": \"深度视界\",\n" +
                    "  \"icon\": \"https://wimg.video.example/pics/20240920_6cwg2ots374.png\"\n" +
                    "}");
            deepreadingVertical = new KvString("deepreading_vertical", "{\n" +
                    "  \"head\": \"深度阅读\",\n" +
                    "  \"icon\": \"https://wimg.video.example/pics/20240920_6cwg2ots374.png\"\n" +
                    "}");
            autoRestart = new KvBoolean("kv_auto_restart", true);
            isTvPlaying = new KvBoolean("kv_is_tv_playing", false);
            scratchFlagSix = false;
            isPortraitPlayNextSwitch = new KvBoolean("kv_is_portrait_play_next_switch", false);
            isPortraitPlayNextSwitchClick = new KvBoolean("kv_is_portrait_play_next_switch_click", false);
            isPortraitCidPlayNextSwitch = new KvBoolean("kv_is_portrait_cid_play_next_switch", true);
            isPortraitCidPlayNextSwitchClick = new KvBoolean("kv_is_portrait_cid_play_next_switch_click", false);
            tvGuideShowTime = new KvObject<>("tv_guide_show_time", new HashMap<String, String>());
            boolCache = new HashMap<>();
            // From here on, most lines copy a reference to an object already built above. Both
            // names then share that one object, and each line depends on its source having been
            // assigned earlier in this block.
            KV_NEW_FEED_VOLUME = newFeedVolume;
            DOWNLOAD_DEFINITION = downloadDefinition;
            VIP_ACTION_URL = vipActionUrl;
            CACHE_SLIVER = cacheSliver;
            CACHE_SQUARE = cacheSquare;
            USER_ID = userId;
            env = kvEnv;
            GO_PLAY_SHOW_UNIT = goPlayShowUnit;
            KV_CUT_VIDEO_SWITCH_DEBUG = cutVideoSwitchDebug;
            PRIVACY_PROTECT_URL = privacyProtectUrl;
            // These keys get new objects rather than aliases, with empty-string, 0 or false
            // defaults.
            TV_500102_TITLE_PID = new KvString("kv_tv_500102_title_pid", "");
            TV_500105_TITLE_PID = new KvString("kv_tv_500105_title_pid", "");
            TV_500102_TITLE_POSITION = new KvInteger("kv_tv_500102_title_position", 0);
            TV_500105_TITLE_POSITION = new KvInteger("kv_tv_500105_title_position", 0);
            FREE_AD_TOAST_SHOWN = new KvBoolean("kv_free_ad_toast_shown", false);
            VID_POWER_TOAST_SHOWN = new KvBoolean("kv_vid_power_toast_shown", false);
            DEFINITION_POWER_TOAST_SHOWN = new KvBoolean("kv_definition_power_toast_shown", false);
            LIKE_LOGIN_USER_ID = new KvString("kv_like_login_user_id", "");
            // REFRESH_TIMESTAMP is created first, so LAST_ACTION_TIME can share the same object on
            // the next line.
            REFRESH_TIMESTAMP = new KvString("kv_refresh_timestamp", "");
            LAST_ACTION_TIME = REFRESH_TIMESTAMP;
            // TV_POSITION_BEAN, DOWNLOAD, KV_LATEST_CONFIG_VIDEO_PLAY_TIMES and h5SkipSchemeConfig
            // each alias an object created earlier in this block.
            TV_POSITION_BEAN = tvLastSelectPid;
            DOWNLOAD = isDownload;
            KV_LATEST_CONFIG_VIDEO_PLAY_TIMES = latestConfigVideoPlayTime;
            h5SkipSchemeConfig = h5SkipSchemeInfo;
            // playerBrightness shares customBrightness, and the two gpai length names share the
            // duration objects. Their defaults are -1.0f, "60" and "7".
            playerBrightness = customBrightness;
            gpaiVideoMaxLength = gpaiVideoMaxDuration;
            gpaiVideoMinLength = gpaiVideoMinDuration;
            HOT_WORD_INTERVAL = searchHotwordsSwitchInterval;
            // The tip names share the select toast objects, not the cut toast object.
            maxDurationTip = gpaiVideoSelectMaxToast;
            minDurationTip = gpaiVideoSelectMinToast;
        }
    }

    /**
     * Instances carry no fields of their own. The constructor only checks for a redirector with a
     * different index than the static block and, if one exists, passes this instance to it.
     */
    public KvConfig() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10271, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
