/*
 * Builds the common report parameters for analytics events and wires the app into the VideoReport
 * page-and-element reporting library. getReportParams gathers app, device, login and page-source
 * values as strings. The non-realtime dynamic-parameter callback registered in initVideoReport
 * fills the same keys, but leaves some values as numbers. initVideoReport fills
 * PageIdRegistry.pageIdMap with class-name-to-page-id pairs, then hands a Configuration, an
 * IReporter that forwards to MTAReport.reportWithKeyValues, and a ReportCenter.ReportProvider to
 * ReportInitializer.init, and registers the dynamic-parameter callback last. The account helpers
 * query AccountManager and LoginServer on each call, so their values follow the login state at the
 * time of each call.
 */
package app.channel.report;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;

import com.tencent.qqlive.module.videoreport.Configuration;
import com.tencent.qqlive.module.videoreport.DefaultEventDynamicParams;
import com.tencent.qqlive.module.videoreport.IReporter;
import com.tencent.qqlive.module.videoreport.PageParams;
import com.tencent.qqlive.module.videoreport.VideoReport;
import com.tencent.qqlive.module.videoreport.constants.ReportPolicy;
import com.tencent.qqlive.module.videoreport.inner.VideoReportInner;
import com.tencent.qqlive.module.videoreport.report.PageReporter;
import com.tencent.qqlive.modules.login.userinfo.InnerUserAccount;
import com.tencent.qqlive.modules.login.userinfo.QQUserAccount;
import com.tencent.qqlive.modules.login.userinfo.UserAccount;
import com.tencent.rfix.lib.RFix;
import com.tencent.rfix.loader.entity.RFixLoadResult;
import com.tencent.rfix.loader.entity.RFixPatchInfo;
import com.tencent.rfix.loader.utils.RFixConstants;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.component.mta.MTAReport;

import java.util.HashMap;
import java.util.Map;

import app.ui.util.DeviceUtils;
import app.config.flags.KvConfig;
import app.dlna.AppInfoProvider;
import app.dlna.ServiceRegistry;
import app.identity.QimeiManager;
import app.account.AccountManager;
import app.net.util.NetworkUtil;
import app.report.page.ReportInitializer;
import app.config.flags.AppContextHolder;
import n.z.h0.a.v2.report.PageIdRegistry;
import n.z.h0.a.v2.report.PageReportState;
import n.z.h0.a.v2.report.ReportCenter;
import n.z.h0.a.v2.report.ReportKeys;
import n.z.h0.a.v2.report.ReportSwitch;

/**
 * Holds only static members and caches nothing, so each getter recomputes its value on every call.
 */
public class ReportConfig2 {

    /*
     * *************************************************
     * *公共上报参数（字符串形式）
     * **************************************************
     */
    public static Map<String, String> getReportParams() {
        // A fresh map is built per call, so a caller may change the returned map without affecting
        // later calls.
        Map<String, String> params = new HashMap<>();
        // When no AppInfoProvider is registered, the provider-derived keys are left out entirely
        // rather than set to empty strings.
        AppInfoProvider appInfoProvider = ServiceRegistry.getInstance(AppInfoProvider.class);
        if (appInfoProvider != null) {
            params.put("yangid", appInfoProvider.getCountry());
            params.put("yangbizid", appInfoProvider.getAppId());
            // Concatenating with "" turns the provider value into its string form, because every
            // value in this map is a String.
            params.put("channel_id", appInfoProvider.getScreenHeight() + "");
            params.put("guid", appInfoProvider.getGuid());
            // The package name itself becomes a key whose value is the user id; it is added only
            // when the name is non-empty, so an empty-string key is never put here.
            if (!TextUtils.isEmpty(appInfoProvider.getPackageName())) {
                params.put(appInfoProvider.getPackageName(), appInfoProvider.getUserId());
            }
        }
        params.put("user_strategy_id", QimeiManager.getQimei36());        //统一策略id
        params.put("imei", DeviceUtils.getImei());
        params.put("imsi", DeviceUtils.getImsi());
        params.put("android_id", DeviceUtils.getAndroidId());
        params.put("mac", DeviceUtils.getMacAddress());
        // os_version carries the build display string, while os_vrsn below carries the numeric SDK
        // level as text, for example "30" on API level 30.
        params.put("os_version", Build.DISPLAY);
        params.put("dev_brand", DeviceUtils.getBrand());
        params.put("dev_model", DeviceUtils.getModel());
        params.put("screen_res", UIHelper.getScreenResolution(AppContextHolder.getContext()));
        // The fixed "1" here matches the integer 1 that the dynamic-parameter callback puts under
        // the same key.
        params.put("os", "1");
        params.put("os_vrsn", Build.VERSION.SDK_INT + "");
        // The same version literal is repeated in the dynamic-parameter callback, so the two must
        // be changed together to stay consistent.
        params.put("app_vr", "3.1.9.25908");
        // The forced flag wins: if both isGotoOnlineForced and isGotoOnline are true the value is
        // "2", only isGotoOnline gives "1", and neither gives "0".
        String isGotoOnLine = "0";
        if (AppContextHolder.isGotoOnlineForced()) {
            isGotoOnLine = "2";
        } else if (AppContextHolder.isGotoOnline()) {
            isGotoOnLine = "1";
        }
        params.put("is_goto_online", isGotoOnLine);
        // getCallType only returns 1, 2 or 3, so this value is one of "1", "2" or "3".
        params.put("call_type", getCallType() + "");
        params.put("call_from", PageReportState.getFrom());
        // qq and qq_openid come from two separate lookups of the same QQ account, and each is ""
        // when there is no such account.
        params.put("qq", getQqUin());
        params.put("qq_openid", getLoginOpenId());
        params.put("wx_openid", getWxOpenId());
        params.put("wx_commid", "");
        params.put("vuserid", getAccountId());
        params.put("is_vip", getVipFlag());
        params.put("sina_openid", getSinaOpenId());
        // The value is one of "0", "1", "2", "4", "5", or "-1" for a login type that getLoginType
        // does not list.
        params.put("main_login", getLoginType() + "");
        params.put("network_type", NetworkUtil.getNetworkTypeLevel() + "");
        return params;
    }
    /**
     * This method and the aliases below it delegate to the getters further down without changing
     * the value. The dynamic-parameter callback in initVideoReport calls these aliases, while
     * getReportParams calls the underlying getters, so both paths yield the same values.
     */
    public static String getRFixVersion() {
        return getRFixPatchVersion();
    }

    public static int getCallTypeCode() {
        return getCallType();
    }


    public static String getQqUinForReport() {
        return getQqUin();
    }

    public static String getQqOpenId() {
        return getLoginOpenId();
    }

    public static String getWxOpenIdForReport() {
        return getWxOpenId();
    }

    public static String getVirtualUserId() {
        return getAccountId();
    }

    public static String isVip() {
        return getVipFlag();
    }

    public static String getSinaOpenIdForReport() {
        return getSinaOpenId();
    }

    public static int getLoginTypeCode() {
        return getLoginType();
    }
    /**
     * 获取登录账号id
     */
    public static String getAccountId() {
        // Returns "" when AccountManager has no inner account, so vuserid is reported as an empty
        // string instead of being left out.
        InnerUserAccount account = AccountManager.getInstance().getInnerAccount();
        String accountId = "";
        if (null != account) {
            accountId = account.getId();
        }
        return accountId;
    }

    /**
     * 根据当前页面获取呼出类型
     *
     * @return 呼出类型：1、2、3，默认1
     */
    public static int getCallType() {
        // The current call-type string is compared with ReportKeys constants after their field
        // prefix is stripped; for example, a match with the stripped PUSH key gives 2. Any other
        // value, including null, falls through to the default 1, because equals is called on the
        // constant side and returns false for null.
        String pgId = PageReportState.getCallType();
        if (ReportKeys.removeFieldPrefix(ReportKeys.SELF).equals(pgId)) {
            return 1;
        } else if (ReportKeys.removeFieldPrefix(ReportKeys.PUSH).equals(pgId)) {
            return 2;
        } else if (ReportKeys.removeFieldPrefix(ReportKeys.THIRD_PARTY).equals(pgId)) {
            return 3;
        }
        return 1;
    }


    /**
     * 获取是否是VIP账号
     */
    public static String getVipFlag() {
        // Returns "1" only when an AccountManager instance exists and reports VIP; in every other
        // case it returns "0", so the flag is never empty.
        AccountManager accountManager = AccountManager.getInstance();
        if (accountManager != null && accountManager.isVip()) {
            return "1";
        } else {
            return "0";
        }

    }

    /**
     * 获取登录账号类型
     *
     * @return 0.未登录、1.WX注册登录、2.QQ注册登录 4.Sina注册登录 5.手机号验证码登录
     */
    public static int getLoginType() {
        // Code 3 is never produced. Any type not listed here, including a null result, matches
        // none of the comparisons and gives -1.
        LoginType loginType = LoginServer.getInstance().getMajorLoginType();
        if (LoginType.NONE == loginType) {
            return 0;
        } else if (LoginType.WX == loginType) {
            return 1;
        } else if (LoginType.QQ == loginType) {
            return 2;
        } else if (LoginType.WEIBO == loginType) {
            return 4;
        } else if (LoginType.MOBILE == loginType) {
            return 5;
        }
        return -1;
    }


    /**
     * 获取QQ登录用户的openid。未登录上报空。
     */
    public static String getLoginOpenId() {
        // The same getQQAccount lookup supplies the uin in getQqUin; here only the openid is read,
        // and it is "" when there is no QQ account.
        UserAccount account = AccountManager.getInstance().getQQAccount();
        String openId = "";
        if (null != account) {
            openId = account.getOpenId();
        }
        return openId;
    }

    /**
     * Mirrors getLoginOpenId but reads the uin from the QQ account, returning "" when none exists.
     */
    public static String getQqUin() {
        QQUserAccount account = AccountManager.getInstance().getQQAccount();
        String uin = "";
        if (null != account) {
            uin = account.getUin();
        }
        return uin;
    }

    public static String getRFixPatchVersion() {
        // Returns "" when there is no load result, when the result reports no patch, or when patch
        // info is missing; otherwise it returns the config id plus a status suffix.
        RFixLoadResult loadResult = RFix.getInstance().getLoadResult();
        if (loadResult == null) {
            return "";
        } else {
            // The no-patch check comes before the patch-info check, so a no-patch result gives ""
            // even if patch info is present.
            if (loadResult.result.isNoPatch()) {
                return "";
            }
            RFixPatchInfo patchInfo = loadResult.patchInfo;
            if (patchInfo == null) {
                return "";
            }
            // Example: configId 42 with result LOAD_RESULT_SUCCESS gives "42_1"; any other result
            // for the same config id gives "42_0".
            String huaweiChannelInfo = String.valueOf(patchInfo.configId);
            if (loadResult.result == RFixConstants.LoadResult.LOAD_RESULT_SUCCESS) {
                huaweiChannelInfo += "_1";
            } else {
                huaweiChannelInfo += "_0";
            }
            return huaweiChannelInfo;
        }
    }

    /**
     * Like the QQ and WX lookups, this returns "" when AccountManager holds no account of this
     * kind.
     */
    public static String getSinaOpenId() {
        UserAccount account = AccountManager.getInstance().getSinaAccount();
        String openId = "";
        if (null != account) {
            openId = account.getOpenId();
        }
        return openId;
    }

    /**
     * Returns the openid of the WX account, or "" when AccountManager holds none.
     */
    public static String getWxOpenId() {
        UserAccount account = AccountManager.getInstance().getWxAccount();
        String openId = "";
        if (null != account) {
            openId = account.getOpenId();
        }
        return openId;
    }

    /**
     * Runs its steps in a fixed order: fill the page-id table, build the configuration and
     * reporter, initialize reporting with the provider, then register the dynamic-parameter
     * callback.
     */
    public static void initVideoReport(Application app) {
        // Keys are fully qualified class names and values are page ids. Several classes share one
        // id; for example, SearchRankFragment and SearchActivity both map to "page_search".
        PageIdRegistry.pageIdMap.put("com.tencent.videolite.android.ui.DebugTestActivity", "page_debug_test_activity");
        PageIdRegistry.pageIdMap.put("com.tencent.videolite.android.ui.fragment.PersonalCenterFragment", "page_my");
        PageIdRegistry.pageIdMap.put("com.tencent.videolite.android.business.search.ui.component.SearchRankFragment", "page_search");
        PageIdRegistry.pageIdMap.put("com.tencent.videolite.android.business.search.ui.component.SearchActivity", "page_search");
        PageIdRegistry.pageIdMap.put("com.tencent.videolite.android.business.search.ui.component.SearchSmartBoxFragment", "page_search_smartbox");
        PageIdRegistry.pageIdMap.put("com.tencent.videolite.android.business.search.ui.component.SearchResultFragment", "page_search_result");
        PageIdRegistry.pageIdMap.put("com.tencent.videolite.android.business.search.ui.component.SearchResultViewPagerFragment", "page_search_result");
        PageIdRegistry.pageIdMap.put("com.tencent.videolite.android.ui.AboutActivity", "pcenter_about");
        PageIdRegistry.pageIdMap.put("com.tencent.videolite.android.ui.WatchRecordListActivity", "pcenter_history");
        PageIdRegistry.pageIdMap.put("com.tencent.videolite.android.business.personalcenter.ui.NewSettingActivity", "pcenter_settings");
        PageIdRegistry.pageIdMap.put("com.tencent.videolite.android.business.personalcenter.ui.NotificationSettingActivity", "pcenter_push_settings");
        PageIdRegistry.pageIdMap.put("com.tencent.videolite.android.ui.MyFavoriteActivity", "pcenter_favorite");
        PageIdRegistry.pageIdMap.put("com.tencent.videolite.android.business.publicperson.FollowActorMovableFragment", "page_personal");
        PageIdRegistry.pageIdMap.put("com.tencent.videolite.android.ui.fragment.HomeFeedFragment", "page_false_home");
        PageIdRegistry.pageIdMap.put("com.tencent.videolite.android.ui.fragment.Tv4kFeedFragment", "page_channel_4k");
        PageIdRegistry.pageIdMap.put("com.tencent.videolite.android.business.videolive.VideoLiveFragment", "page_liveplay");
        PageIdRegistry.pageIdMap.put("com.tencent.videolite.android.business.portraitlive.PortraitLiveFragment", "page_live_vertical");
        PageIdRegistry.pageIdMap.put("com.tencent.videolite.android.ui.dialog.LivePanelDialog", "page_live_order");
        PageIdRegistry.pageIdMap.put("com.pelvania.yangshipin.app.androidp.gpai.SelectCoverActivity", "page_selectcover");
        PageIdRegistry.pageIdMap.put("com.pelvania.yangshipin.app.androidp.gpai.VideoUploadActivity", "page_uploadvideo");
        PageIdRegistry.pageIdMap.put("com.pelvania.yangshipin.app.androidp.gpai.edit.VideoEditActivity", "page_editvideo");
        PageIdRegistry.pageIdMap.put("com.tencent.videolite.android.ui.TwoMeetingFeedActivity", "page_allvideos");
        PageIdRegistry.pageIdMap.put("com.tencent.videolite.android.loginimpl.ui.BindCellPhoneResultActivity", "page_changeNumber");
        PageIdRegistry.pageIdMap.put("com.tencent.videolite.android.ui.NotificationCenterActivity", "page_message");
        PageIdRegistry.pageIdMap.put("com.tencent.videolite.android.ui.Activity", "page_message");
        PageIdRegistry.pageIdMap.put("com.tencent.videolite.android.business.circlepage.ui.component.CircleHomePageActivity", "page_circle_main");
        PageIdRegistry.pageIdMap.put("com.tencent.videolite.android.business.circlepage.ui.component.PostDetailActivity", "page_object_detail");
        PageIdRegistry.pageIdMap.put("com.tencent.videolite.android.ui.fragment.TVTabFragment", "page_tv");
        PageIdRegistry.pageIdMap.put("com.tencent.videolite.android.ui.fragment.CircleTabFragment", "page_circle");
        PageIdRegistry.pageIdMap.put("com.tencent.videolite.android.userpage.UserHomePageActivity", "page_profile");
        PageIdRegistry.pageIdMap.put("com.pelvania.yangshipin.app.androidp.gpai.shooting.TakeChooseFragment", "page_circle_camera");
        PageIdRegistry.pageIdMap.put("com.pelvania.yangshipin.app.androidp.gpai.shooting.PicturePreviewFragment", "page_circle_cameradone");
        PageIdRegistry.pageIdMap.put("com.pelvania.yangshipin.app.androidp.gpai.shooting.VideoPreviewFragment", "page_circle_cameradone");
        PageIdRegistry.pageIdMap.put("com.tencent.videolite.android.ui.UserInformationActivity", "page_userInfo");
        PageIdRegistry.pageIdMap.put("com.tencent.videolite.android.loginimpl.ui.LoginDialogActivity", "page_login");
        PageIdRegistry.pageIdMap.put("com.tencent.videolite.android.loginimpl.ui.LoginActivity", "page_login_fullscreen");
        PageIdRegistry.pageIdMap.put("com.tencent.videolite.android.loginimpl.ui.BindCellPhoneActivity", "page_phone_bind");
        PageIdRegistry.pageIdMap.put("com.tencent.videolite.android.loginimpl.ui.CellphoneLoginDialogActivity", "page_login_phone");
        PageIdRegistry.pageIdMap.put("com.tencent.videolite.android.business.circlepage.ui.component.CircleMembersPageActivity", "page_circle_fanslist");
        PageIdRegistry.pageIdMap.put("com.tencent.videolite.android.ui.PeltaVioActivity", "page_game");
        PageIdRegistry.pageIdMap.put("com.tencent.videolite.android.ui.SingleMatchActivity", "page_game_single");
        PageIdRegistry.pageIdMap.put("com.tencent.videolite.android.ui.ArticleActivity", "page_article");
        PageIdRegistry.pageIdMap.put("com.tencent.videolite.android.ui.ArticleAudioPlayActivity", "page_audioplay");
        PageIdRegistry.pageIdMap.put("com.tencent.videolite.android.ui.ThematicActivity", "page_topic");
        PageIdRegistry.pageIdMap.put("com.tencent.videolite.android.ui.specialtopic.ThematicCommunityFragment", "page_topic_forum_tab");

        //------------  投屏 --------------
        PageIdRegistry.pageIdMap.put("com.tencent.videolite.android.dlna.ui.ProjectTvActivity", "dlna_search_device");
        PageIdRegistry.pageIdMap.put("com.tencent.videolite.android.tvcloud.BindCloudDeviceActivity", "page_cloudplayontv_help");
        PageIdRegistry.pageIdMap.put("com.tencent.videolite.android.tvcloud.BindCloudDeviceResultActivity", "page_cloudplayontv_bind");
        PageIdRegistry.pageIdMap.put("com.tencent.videolite.android.dlna.ui.EditDLNADeviceNameActivity", "dlna_device_edit");
        PageIdRegistry.pageIdMap.put("com.tencent.videolite.android.dlna.ui.DlnaHelpActivity", "page_help_playontv");

        PageIdRegistry.pageIdMap.put("com.tencent.videolite.android.business.snapshot.SnapshotPicTxtDetailActivity", "page_snapshot");
        PageIdRegistry.pageIdMap.put("com.tencent.videolite.android.business.snapshot.activity.ActivityHomePageActivity", "page_activity");
        PageIdRegistry.pageIdMap.put("com.tencent.videolite.android.location.SelectLocationActivity", "page_geoinfo_selection");
        PageIdRegistry.pageIdMap.put("com.tencent.videolite.android.ui.SubFeedActivity", "page_subfeed");
        PageIdRegistry.pageIdMap.put("com.tencent.videolite.android.ui.MyFavoriteActivity", "page_mycollection");

        PageIdRegistry.pageIdMap.put("com.tencent.videolite.android.ui.MedalStatisticsActivity", "page_medal_list");
        PageIdRegistry.pageIdMap.put("com.tencent.videolite.android.ui.MedalDetailActivity", "page_medal_detail");

        PageIdRegistry.pageIdMap.put("com.tencent.videolite.android.business.dranozo.DranoZoActivity", "page_live_schedule");
        PageIdRegistry.pageIdMap.put("com.tencent.videolite.android.ui.TwentyFourSevenNewsActivity", "page_7x24");

        // The product 900 * 1000L is 900000, and the L suffix makes it a long before it is passed
        // to visitBackgroundTime.
        Configuration configuration = new Configuration.Builder()
                .visitBackgroundTime(900 * 1000L)
                .build();
        // The reporter adds per-event extras, then forwards the event to MTAReport with an empty
        // third argument. The whole body sits in one try block, so an exception while adding
        // extras also skips sending that event, and nothing is rethrown to the caller.
        final IReporter reporter = new IReporter() {
            @Override
            public void report(Object o, String eventName, Map<String, Object> params) {
                try {
                    // For "appin", is_cold_start is 1 when ReportSwitch.isEnabled() is true and 0
                    // otherwise. The value from getRFixVersion is attached as well, and it is ""
                    // when no patch load result is available.
                    if ("appin".equals(eventName)) {
                        params.put("is_cold_start", ReportSwitch.isEnabled() ? 1 : 0);
                        params.put("push_id", KvConfig.scratchStringThree);
                        //huawei_channel_info
                        params.put("huawei_channel_info", getRFixVersion());

                    } else if ("vst".equals(eventName) || "act".equals(eventName)) {
                        // "vst" and "act" carry the current KvConfig.scratchStringThree value but
                        // leave it unchanged.
                        params.put("push_id", KvConfig.scratchStringThree);
                    } else if ("appout".equals(eventName)) {
                        // The value is put into params before it is cleared, so this "appout"
                        // event still carries it. Any later "appin", "vst", "act" or "appout"
                        // event gets "" until something sets it again.
                        params.put("push_id", KvConfig.scratchStringThree);
                        KvConfig.scratchStringThree = "";
                    }
                    // params must be a mutable map, because the extras above are put into it in
                    // place.
                    MTAReport.reportWithKeyValues(eventName, params, "");
                } catch (Exception e) {

                }
            }
        };
        // "page_launch" given here is also the fallback id that getCurPageId and getPrePageId
        // return when the current page info lacks one.
        ReportInitializer.init(app, configuration, reporter, "page_launch", new ReportCenter.ReportProvider() {
            @Override
            public void reportSimpleEvent(String eventName, Map<String, Object> eventParams) {
                // The caller's map is handed to the library's realtime and non-realtime
                // public-parameter setters, which may add to it in place. It is then sent through
                // the same reporter as library events, so a simple event named "appin", "vst",
                // "act" or "appout" gets the same extras.
                VideoReportInner.getInstance().getEventDynamicParams().setRealtimePublicDynamicParams(eventParams);
                VideoReportInner.getInstance().getEventDynamicParams().setNonRealtimePublicDynamicParams(eventParams);
                reporter.report(null, eventName, eventParams);
            }

            @Override
            public int getPageDepth() {
                Map<String, Object> curPageReportInfo = PageReporter.getInstance().getCurPageReportInfo();
                // A missing "pg_stp" gives depth 0. A present value must be an Integer, because it
                // is cast and then unboxed to int.
                if (curPageReportInfo.get("pg_stp") == null) {
                    return 0;
                }
                int pg_stp = (Integer) curPageReportInfo.get("pg_stp");
                return pg_stp;
            }

            @Override
            public Map<String, String> getCommonParams() {
                Map<String, String> params = ReportConfig2.getReportParams();
                return params;
            }

            @Override
            public String getCurPageId() {
                Map<String, Object> curPageReportInfo = PageReporter.getInstance().getCurPageReportInfo();
                // Returns "page_launch" when the current page info holds no "pgid".
                if (curPageReportInfo.get("pgid") == null) {
                    return "page_launch";
                }
                String pgid = (String) curPageReportInfo.get("pgid");
                return pgid;
            }

            @Override
            public String getPrePageId() {
                Map<String, Object> curPageReportInfo = PageReporter.getInstance().getCurPageReportInfo();
                // "ref_pg" must hold a map from String to Object. Its own "pgid" is returned as
                // is, so a referring page without a "pgid" yields null rather than "page_launch".
                if (curPageReportInfo.get("ref_pg") == null) {
                    return "page_launch";
                }
                Map<String, Object> ref_pg = (Map<String, Object>) curPageReportInfo.get("ref_pg");
                if (ref_pg == null) {
                    return "page_launch";
                }
                String pgid = (String) ref_pg.get("pgid");
                return pgid;
            }

            @Override
            public void bindExposure(Object view) {
                // Exposure binding sets the exposure report policy, while bindMaximization below
                // sets the click policy on the given object.
                VideoReport.setElementReportPolicy(view, ReportPolicy.REPORT_POLICY_EXPOSURE);
            }

            @Override
            public Map<String, Object> getDefaultParams() {
                // Copies only item_id and item_type, and only when they are present, so the result
                // never holds null values and may be empty.
                Map<String, Object> params = new HashMap<>();
                Map<String, Object> curPageReportInfo = PageReporter.getInstance().getCurPageReportInfo();
                if (curPageReportInfo.get(itemIdKey) != null) {
                    params.put(itemIdKey, curPageReportInfo.get(itemIdKey));
                }
                if (curPageReportInfo.get(itemTypeKey) != null) {
                    params.put(itemTypeKey, curPageReportInfo.get(itemTypeKey));
                }
                return params;
            }

            @Override
            public void bindMaximization(Object object) {
                VideoReport.setElementReportPolicy(object, ReportPolicy.REPORT_POLICY_CLICK);
            }

            @Override
            public void setPageParams(Object object, Map<String, ?> pgParams) {
                // A null object returns early and is never passed to VideoReport.
                if (object == null) {
                    return;
                }
                VideoReport.setPageParams(object, new PageParams(pgParams));
            }

            @Override
            public void reportEvent(String eventName, Object object, Map<String, Object> eventParams) {
                VideoReport.reportEvent(eventName, object, eventParams);
            }

            @Override
            public void setElementId(Object object, String eid) {
                // Any exception from setting the element id is caught here and not passed on to
                // the caller.
                try {
                    VideoReport.setElementId(object, eid);
                } catch (Exception e) {
                }
            }

            @Override
            public void setElementParams(Object object, Map<String, ?> elementParams) {
                try {
                    // Removing first makes this a replace rather than a merge: keys from an
                    // earlier call that are absent from elementParams do not stay on the element.
                    VideoReport.removeAllElementParams(object);
                    VideoReport.setElementParams(object, elementParams);
                } catch (Exception e) {
                }
            }

            @Override
            public void setPageId(Object object, String pgid) {
                VideoReport.setPageId(object, pgid);
            }

            @Override
            public void traverseExposure() {
                // Failures of the exposure traversal are caught and dropped, so callers never see
                // them.
                try {
                    VideoReport.traverseExposure();
                } catch (Exception e) {
                }
            }
        });

        // Of the three callbacks, only the non-realtime one adds anything; the event-specific and
        // realtime hooks leave params as they were.
        VideoReport.registerEventDynamicParams(new DefaultEventDynamicParams() {
            @Override
            public void setEventDynamicParams(String eventName, Map<String, Object> params) {
            }

            @Override
            public void setRealtimePublicDynamicParams(Map<String, Object> params) {
            }

            @Override
            public void setNonRealtimePublicDynamicParams(Map<String, Object> params) {
                // 非实时动态公共参数上报
                AppInfoProvider appInfoProvider = ServiceRegistry.getInstance(AppInfoProvider.class);
                // Uses the same provider gating as getReportParams, but channel_id keeps the
                // provider's raw value instead of its string form.
                if (appInfoProvider != null) {
                    params.put("yangid", appInfoProvider.getCountry());
                    params.put("yangbizid", appInfoProvider.getAppId());
                    params.put("channel_id", appInfoProvider.getScreenHeight());
                    params.put("guid", appInfoProvider.getGuid());
                    if (!TextUtils.isEmpty(appInfoProvider.getPackageName())) {
                        params.put(appInfoProvider.getPackageName(), appInfoProvider.getUserId());
                    }
                }

                params.put("os_version", Build.DISPLAY);
                params.put("imei", DeviceUtils.getImei());
                params.put("user_strategy_id", QimeiManager.getQimei36());        //统一策略id
                params.put("imsi", DeviceUtils.getImsi());
                params.put("android_id", DeviceUtils.getAndroidId());
                // Uses the same precedence as getReportParams: forced gives "2", otherwise online
                // gives "1", otherwise "0".
                params.put("is_goto_online", AppContextHolder.isGotoOnlineForced() ? "2" : AppContextHolder.isGotoOnline() ? "1" : "0");
                params.put("mac", DeviceUtils.getMacAddress());
                params.put("dev_brand", DeviceUtils.getBrand());
                params.put("dev_model", DeviceUtils.getModel());
                params.put("screen_res", UIHelper.getScreenResolution(AppContextHolder.getContext()));
                // Here os and os_vrsn are stored as integers, and call_type and main_login as
                // their int codes, where getReportParams stores the string forms of the same
                // values.
                params.put("os", 1);
                params.put("os_vrsn", Build.VERSION.SDK_INT);
                // Must stay equal to the version literal in getReportParams.
                params.put("app_vr", "3.1.9.25908");
                params.put("call_type", getCallTypeCode());
                params.put("call_from", PageReportState.getFrom());
                params.put("qq", getQqUinForReport());
                params.put("qq_openid", getQqOpenId());
                params.put("wx_openid", getWxOpenIdForReport());
                params.put("wx_commid", "");
                params.put("vuserid", getVirtualUserId());
                params.put("is_vip", isVip());
                params.put("sina_openid", getSinaOpenIdForReport());
                params.put("main_login", getLoginTypeCode());
                params.put("network_type", NetworkUtil.getNetworkTypeLevel());

            }
        });
    }
    /**
     * item_id and item_type are the only keys that getDefaultParams copies from the current page's
     * report info.
     */
    public static final String itemIdKey = "item_id";
    public static final String itemTypeKey = "item_type";
}
