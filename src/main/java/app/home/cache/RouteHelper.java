/*
 * Registers the app's link routes with JumpDispatcher and holds the hooks that shape each jump.
 * initRoute2 builds, in one pass, a table from route names to activity classes, a set of
 * single-instance names, a Gson-based JSON helper and a navigator backed by picture-in-picture
 * state and config values. It hands them all, with the fixed scheme and host, to
 * JumpDispatcher.dispatchJump in one call. The shared routeCallback holds the per-jump hooks:
 * createIntent may redirect to the home screen until user authorization is recorded, resolveRoute
 * picks task flags from the starting activity and the target, and fillIntent adjusts the final
 * intent for the home screen and picture-in-picture. getActivity and resolveActivity find the
 * activity a jump starts from.
 */
package app.home.cache;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.gpai.DraftsActivity;
import com.pelvania.yangshipin.app.androidp.gpai.SelectCoverActivity;
import com.pelvania.yangshipin.app.androidp.gpai.VideoPublishActivity;
import com.pelvania.yangshipin.app.androidp.gpai.VideoUploadActivity;
import com.pelvania.yangshipin.app.androidp.gpai.album.AlbumActivity;
import com.pelvania.yangshipin.app.androidp.gpai.edit.VideoEditActivity;
import com.pelvania.yangshipin.app.androidp.msnapshot.album.SnapshotAlbumActivity;
import com.pelvania.yangshipin.app.androidp.msnapshot.edit.SnapshotSelectCoverActivity;
import com.pelvania.yangshipin.app.androidp.msnapshot.edit.SnapshotVideoEditActivity;
import com.pelvania.yangshipin.app.androidp.msnapshot.publish.SnapshotPublishActivity;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.tencent.videolite.android.business.circlepage.ui.component.CircleHomePageActivity;
import com.tencent.videolite.android.business.circlepage.ui.component.CircleMembersPageActivity;
import com.tencent.videolite.android.business.circlepage.ui.component.PostDetailActivity;
import com.tencent.videolite.android.business.framework.activity.ChannelsActivity;
import com.tencent.videolite.android.business.framework.activity.RegionSelectionActivity;
import com.tencent.videolite.android.business.framework.activity.SearchFilterInCardActivity;
import com.tencent.videolite.android.business.framework.activity.SecondaryFeedActivity;
import com.tencent.videolite.android.business.dranozo.DranoZoActivity;
import com.tencent.videolite.android.business.personalcenter.ui.DownloadDefinitionSettingActivity;
import com.tencent.videolite.android.business.personalcenter.ui.FeedbackAndHelpActivity;
import com.tencent.videolite.android.business.personalcenter.ui.MyFollowActivity;
import com.tencent.videolite.android.business.personalcenter.ui.NewSettingActivity;
import com.tencent.videolite.android.business.personalcenter.ui.NotificationSettingActivity;
import com.tencent.videolite.android.business.personalcenter.ui.PersonCommentActivity;
import com.tencent.videolite.android.business.personalcenter.ui.PersonalCenterTestActivity;
import com.tencent.videolite.android.business.personalcenter.ui.PrivacyAuthoritySettingsActivity;
import com.tencent.videolite.android.business.portraitlive.PortraitLiveActivity;
import com.tencent.videolite.android.business.search.ui.component.AIQAActivity;
import com.tencent.videolite.android.business.search.ui.component.SearchActivity;
import com.tencent.videolite.android.business.snapshot.SnapshotPicTxtDetailActivity;
import com.tencent.videolite.android.business.snapshot.activity.ActivityHomePageActivity;
import com.tencent.videolite.android.business.videodetail.VideoDetailActivity;
import com.tencent.videolite.android.business.videodetail.portrait.PortraitDetailActivity;
import com.tencent.videolite.android.business.videodetail.portrait.PortraitVideoSeriesActivity;
import com.tencent.videolite.android.business.videolive.VideoLiveActivity;
import com.tencent.videolite.android.business.webview.hollywood.ReportActivity;
import com.tencent.videolite.android.business.webview.interact.H5InteractActivity;
import com.tencent.videolite.android.business.webview.interact.H5InteractStandardActivity;
import com.tencent.videolite.android.channel.ChannelActivity;
import com.tencent.videolite.android.component.lifecycle.CommonLifeCycle;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.utils.PictureInPictureModeObserver;
import com.tencent.videolite.android.component.player.utils.PipControllerUtils;
import com.tencent.videolite.android.component.publish.common.preview.SnapshotAlbumPicturePreviewActivity;
import com.tencent.videolite.android.component.publish.common.preview.SnapshotAlbumVideoPreviewActivity;
import com.tencent.videolite.android.component.publish.common.preview.VideoPreviewActivity;
import com.tencent.videolite.android.component.publish.common.shooting.ShootingActivity;
import com.tencent.videolite.android.component.publish.common.shooting.SnapshotShootingActivity;
import com.tencent.videolite.android.component.publish.common.shooting.deprecated.RecordVideoActivity;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.dlna.ui.EditDLNADeviceNameActivity;
import com.tencent.videolite.android.dlna.ui.ProjectTvActivity;
import com.tencent.videolite.android.downloadvideo.choose.ui.CacheSelectionActivity;
import com.tencent.videolite.android.downloadvideo.manage.ui.MyCacheActivity;
import com.tencent.videolite.android.downloadvideo.manage.ui.VideoAlbumActivity;
import com.tencent.videolite.android.offlinevideo.choose.ChooseOfflineVideoActivity;
import com.tencent.videolite.android.offlinevideo.manage.OfflineVideoMgrActivity;
import com.tencent.videolite.android.offlinevideo.manage.album.OfflineAlbumActivity;
import com.tencent.videolite.android.offlinevideo.manage.downloading.OfflineDownloadingActivity;
import com.tencent.videolite.android.offlinevideo.player.PlayOfflineVideoActivity;
import com.tencent.videolite.android.downloadvideo.manage.ui.VideoDownloadingActivity;
import com.tencent.videolite.android.filter.FilterPageActivity;
import com.tencent.videolite.android.location.AddLocationActivity;
import com.tencent.videolite.android.location.SelectLocationActivity;
import com.tencent.videolite.android.loginimpl.ui.BindCellPhoneActivity;
import com.tencent.videolite.android.loginimpl.ui.BindCellPhoneResultActivity;
import com.tencent.videolite.android.loginimpl.ui.CellphoneLoginDialogActivity;
import com.tencent.videolite.android.loginimpl.ui.LoginActivity;
import com.tencent.videolite.android.loginimpl.ui.LoginDialogActivity;
import com.tencent.videolite.android.loginimpl.ui.WxQrCodeLoginDialogActivity;
import com.tencent.videolite.android.operationpage.ui.OperationPageActivity;
import com.tencent.videolite.android.scan.ScanActivity;
import com.tencent.videolite.android.scan.ScanBarcodeResultActivity;
import com.tencent.videolite.android.tvcloud.BindCloudDeviceActivity;
import com.tencent.videolite.android.tvcloud.BindCloudDeviceResultActivity;
import com.tencent.videolite.android.ui.AboutActivity;
import com.tencent.videolite.android.ui.ArticleActivity;
import com.tencent.videolite.android.ui.ArticleAudioPlayActivity;
import com.tencent.videolite.android.ui.CircleActivity;
import com.tencent.videolite.android.ui.CircleTestActivity;
import com.tencent.videolite.android.ui.CutPublishActivity;
import com.tencent.videolite.android.ui.CutVideoSwitchActivity;
import com.tencent.videolite.android.ui.DebugTestActivity;
import com.tencent.videolite.android.ui.FansListActivity;
import com.tencent.videolite.android.ui.FeedBackActivity;
import com.tencent.videolite.android.ui.FloatSubFeedActivity;
import com.tencent.videolite.android.ui.FollowActorActivity;
import com.tencent.videolite.android.business.evvivo.activity.EvvivoBusinessActivity;
import com.tencent.videolite.android.business.evvivo.activity.EvvivoLocalActivity;
import com.tencent.videolite.android.ui.FollowListActivity;
import com.tencent.videolite.android.ui.ForwardActivity;
import com.tencent.videolite.android.ui.HomeActivity;
import com.tencent.videolite.android.ui.KingOpenActivity;
import com.tencent.videolite.android.ui.PeltaVioActivity;
import com.tencent.videolite.android.ui.MedalDetailActivity;
import com.tencent.videolite.android.ui.MedalStatisticsActivity;
import com.tencent.videolite.android.ui.MyFavoriteActivity;
import com.tencent.videolite.android.ui.NotificationCenterActivity;
import com.tencent.videolite.android.ui.PublishActivity;
import com.tencent.videolite.android.ui.SearchTVActivity;
import com.tencent.videolite.android.ui.SingleMatchActivity;
import com.tencent.videolite.android.ui.SubFeedActivity;
import com.tencent.videolite.android.ui.ThematicActivity;
import com.tencent.videolite.android.ui.TwentyFourSevenNewsActivity;
import com.tencent.videolite.android.ui.TwoMeetingFeedActivity;
import com.tencent.videolite.android.ui.UserInformationActivity;
import com.tencent.videolite.android.ui.VideoSelectActivity;
import com.tencent.videolite.android.ui.WatchRecordListActivity;
import com.tencent.videolite.android.ui.deepsight.DeepReadingDetailActivity;
import com.tencent.videolite.android.ui.deepsight.DeepSightActivity;
import com.tencent.videolite.android.ui.huawei.AgreementActivity;
import com.tencent.videolite.android.ui.newspaper.album.TVGuideAlbumActivity;
import com.tencent.videolite.android.ui.newspaper.column.TVGuideColumnActivity;
import com.tencent.videolite.android.ui.topic.TopicHomePageActivity;
import com.tencent.videolite.android.userpage.UserHomePageActivity;

import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import app.activity.util.ActivityMonitor;
import app.config.flags.AppContextHolder;
import app.base.executor.ExecutorFactory;
import app.dordarel.util.ActivityEmbeddingTracker;
import app.config.flags.KvConfig;
import app.config.flags.PolicyStorage;
import app.identity.channel.ChannelUtils;
import n.z.h0.a.v2.report.ReportCenter;
import n.z.h0.a.v2.report.ReportKeys;
import app.route.JumpDispatcher;
import app.route.RouteNavigator;
import app.route.RouterConfig;
import app.route.SchemeRouter;
import app.route2.ActionUtils;
import app.split.SplitScreenHelper;

/**
 * 给动态路由{@link JumpDispatcher} 用
 */
public class RouteHelper {

    public static final String TAG = "RouteHelper";

    /**
     * Passed, together with HOST, to JumpDispatcher.dispatchJump in initRoute2 as the scheme and
     * host for the router setup; no other code in this class reads either value.
     */
    public static final String SCHEME = "zalnetia";
    public static final String HOST = "pelvania.com";

    /**
     * 获取 activity
     * 可能为空
     */
    public static Activity getActivity(Context context) {
        // Delegates to resolveActivity, so the result can be null when no suitable top activity
        // exists; resolveRoute relies on this and returns an untouched result in that case.
        return resolveActivity(context);
    }

    /**
     * 上下文本身可用作 Activity 时直接返回，否则从生命周期管理中获取
     */
    @Nullable
    public static Activity resolveActivity(Context ctx) {
        // The context is cast to Activity only when SplitScreenHelper reports it as split; the
        // cast assumes that check passes only for Activity contexts, since any other Context would
        // throw ClassCastException here.
        if (SplitScreenHelper.isActivitySplit(ctx)) {
            //当前上下文就是目标Activity，直接返回
            return (Activity) ctx;
        }
        // Otherwise the starting point is the topmost activity tracked by CommonLifeCycle that is
        // not in picture-in-picture, which may be null, hence the Nullable annotation.
        return CommonLifeCycle.getTopNonPipActivity();
    }

    /**
     * Each call creates a new map, set, JSON helper and navigator, but passes the static
     * routeCallback by reference, so assigning a new handler to routeCallback afterwards does not
     * change the one already handed to the dispatcher.
     */
    public static void initRoute2() {
        // Only debug builds emit this metric and the matching event after dispatchJump; the pair
        // brackets the registration call, and release builds skip both.
        if (AppContextHolder.isDebug()) {
            LogTools.dispatchMetric("PlayerTracer", "launch_application", "RouteHelper.initRoute()", "initRoute()");
        }
        // Keys are the names routes use and values are the classes to start. Most keys equal the
        // class simple name, but some are aliases: SplashActivity and HomeActivity both map to
        // HomeActivity, and H5BaseActivity and H5InteractActivity both map to H5InteractActivity.
        // Because this is a HashMap, putting an existing key again would silently replace the
        // earlier class.
        HashMap<String, Class> activitySimpleClassNames = new HashMap<>();
        // SplashActivity has no class of its own here; a route naming it resolves to HomeActivity,
        // and since fillIntent and resolveRoute compare class simple names, it then gets exactly
        // the HomeActivity handling.
        activitySimpleClassNames.put("SplashActivity", HomeActivity.class);
        activitySimpleClassNames.put("HomeActivity", HomeActivity.class);
        activitySimpleClassNames.put("PersonalCenterTestActivity", PersonalCenterTestActivity.class);
        activitySimpleClassNames.put("H5BaseActivity", H5InteractActivity.class);
        activitySimpleClassNames.put("H5InteractStandardActivity", H5InteractStandardActivity.class);
        activitySimpleClassNames.put("SearchActivity", SearchActivity.class);
        activitySimpleClassNames.put("SearchTVActivity", SearchTVActivity.class);
        activitySimpleClassNames.put("AboutActivity", AboutActivity.class);
        activitySimpleClassNames.put("FeedbackAndHelpActivity", FeedbackAndHelpActivity.class);
        activitySimpleClassNames.put("VideoDetailActivity", VideoDetailActivity.class);
        activitySimpleClassNames.put("SecondaryFeedActivity", SecondaryFeedActivity.class);
        activitySimpleClassNames.put("WatchRecordListActivity", WatchRecordListActivity.class);
        activitySimpleClassNames.put("H5InteractActivity", H5InteractActivity.class);
        activitySimpleClassNames.put("FilterPageActivity", FilterPageActivity.class);
        activitySimpleClassNames.put("NewSettingActivity", NewSettingActivity.class);
        activitySimpleClassNames.put("NotificationSettingActivity", NotificationSettingActivity.class);
        activitySimpleClassNames.put("PrivacyAuthoritySettingsActivity", PrivacyAuthoritySettingsActivity.class);
        activitySimpleClassNames.put("OperationPageActivity", OperationPageActivity.class);
        activitySimpleClassNames.put("MyFollowActivity", MyFollowActivity.class);
        activitySimpleClassNames.put("BindCellPhoneActivity", BindCellPhoneActivity.class);
        activitySimpleClassNames.put("LoginActivity", LoginActivity.class);
        activitySimpleClassNames.put("LoginDialogActivity", LoginDialogActivity.class);
        activitySimpleClassNames.put("CellphoneLoginDialogActivity", CellphoneLoginDialogActivity.class);
        activitySimpleClassNames.put("BindCellPhoneResultActivity", BindCellPhoneResultActivity.class);
        // Key and class name differ here, so code comparing class simple names sees
        // FollowActorActivity, never FollowActorPage.
        activitySimpleClassNames.put("FollowActorPage", FollowActorActivity.class);
        activitySimpleClassNames.put("EvvivoBusinessActivity", EvvivoBusinessActivity.class);
        activitySimpleClassNames.put("EvvivoLocalActivity", EvvivoLocalActivity.class);
        activitySimpleClassNames.put("ProjectTvActivity", ProjectTvActivity.class);
        activitySimpleClassNames.put("BindCloudDeviceActivity", BindCloudDeviceActivity.class);
        activitySimpleClassNames.put("BindCloudDeviceResultActivity", BindCloudDeviceResultActivity.class);
        activitySimpleClassNames.put("EditDLNADeviceNameActivity", EditDLNADeviceNameActivity.class);
        activitySimpleClassNames.put("VideoLiveActivity", VideoLiveActivity.class);
        activitySimpleClassNames.put("PersonCommentActivity", PersonCommentActivity.class);
        activitySimpleClassNames.put("MyFavoriteActivity", MyFavoriteActivity.class);
        activitySimpleClassNames.put("FeedBackActivity", FeedBackActivity.class);
        activitySimpleClassNames.put("AgreementActivity", AgreementActivity.class);
        activitySimpleClassNames.put("RecordVideoActivity", RecordVideoActivity.class);
        activitySimpleClassNames.put("KingOpenActivity", KingOpenActivity.class);
        activitySimpleClassNames.put("ReportActivity", ReportActivity.class);
        activitySimpleClassNames.put("UserInformationActivity", UserInformationActivity.class);
        activitySimpleClassNames.put("NotificationCenterActivity", NotificationCenterActivity.class);
        activitySimpleClassNames.put("ScanActivity", ScanActivity.class);
        activitySimpleClassNames.put("ScanBarcodeResultActivity", ScanBarcodeResultActivity.class);
        activitySimpleClassNames.put("DraftsActivity", DraftsActivity.class);
        activitySimpleClassNames.put("VideoEditActivity", VideoEditActivity.class);
        activitySimpleClassNames.put("VideoPreviewActivity", VideoPreviewActivity.class);
        activitySimpleClassNames.put("VideoUploadActivity", VideoUploadActivity.class);
        activitySimpleClassNames.put("SelectCoverActivity", SelectCoverActivity.class);
        activitySimpleClassNames.put("VideoPublishActivity", VideoPublishActivity.class);
        activitySimpleClassNames.put("VideoSelectActivity", VideoSelectActivity.class);
        activitySimpleClassNames.put("AlbumActivity", AlbumActivity.class);
        activitySimpleClassNames.put("ShootingActivity", ShootingActivity.class);
        activitySimpleClassNames.put("TwoMeetingFeedActivity", TwoMeetingFeedActivity.class);
        activitySimpleClassNames.put("PortraitDetailActivity", PortraitDetailActivity.class);
        activitySimpleClassNames.put("PortraitVideoSeriesActivity", PortraitVideoSeriesActivity.class);
        activitySimpleClassNames.put("CircleTestActivity", CircleTestActivity.class);
        activitySimpleClassNames.put("CircleActivity", CircleActivity.class);
        activitySimpleClassNames.put("CircleHomePageActivity", CircleHomePageActivity.class);
        activitySimpleClassNames.put("FansListActivity", FansListActivity.class);
        activitySimpleClassNames.put("FollowListActivity", FollowListActivity.class);
        activitySimpleClassNames.put("PublishActivity", PublishActivity.class);
        activitySimpleClassNames.put("CutPublishActivity", CutPublishActivity.class);
        activitySimpleClassNames.put("PostDetailActivity", PostDetailActivity.class);
        // The key spells SnapShot with a capital S while the class is
        // SnapshotPicTxtDetailActivity; the checks in routeCallback see only the class name.
        activitySimpleClassNames.put("SnapShotDetailActivity", SnapshotPicTxtDetailActivity.class);
        activitySimpleClassNames.put("UserHomePageActivity", UserHomePageActivity.class);
        activitySimpleClassNames.put("ForwardActivity", ForwardActivity.class);
        activitySimpleClassNames.put("ChannelActivity", ChannelActivity.class);
        activitySimpleClassNames.put("CircleMembersPageActivity", CircleMembersPageActivity.class);
        activitySimpleClassNames.put("MyCacheActivity", MyCacheActivity.class);
        activitySimpleClassNames.put("VideoAlbumActivity", VideoAlbumActivity.class);
        activitySimpleClassNames.put("VideoDownloadingActivity", VideoDownloadingActivity.class);
        activitySimpleClassNames.put("CacheSelectionActivity", CacheSelectionActivity.class);
        activitySimpleClassNames.put("SearchFilterInCardActivity", SearchFilterInCardActivity.class);
        activitySimpleClassNames.put("PeltaVioActivity", PeltaVioActivity.class);
        activitySimpleClassNames.put("WxQrCodeLoginDialogActivity", WxQrCodeLoginDialogActivity.class);
        activitySimpleClassNames.put("PortraitLiveActivity", PortraitLiveActivity.class);
        // The same aliasing applies to TopicActivity, TVGuideSectionActivity, TopicPageActivity
        // and DeepReadingActivity: each resolves to a class with a different simple name, and that
        // class name is what resolveRoute and fillIntent compare against.
        activitySimpleClassNames.put("TopicActivity", ThematicActivity.class);
        activitySimpleClassNames.put("SingleMatchActivity", SingleMatchActivity.class);
        activitySimpleClassNames.put("ArticleActivity", ArticleActivity.class);
        activitySimpleClassNames.put("ArticleAudioPlayActivity", ArticleAudioPlayActivity.class);
        activitySimpleClassNames.put("AddLocationActivity", AddLocationActivity.class);
        activitySimpleClassNames.put("SelectLocationActivity", SelectLocationActivity.class);
        activitySimpleClassNames.put("CutVideoSwitchActivity", CutVideoSwitchActivity.class);
        activitySimpleClassNames.put("ActivityHomePageActivity", ActivityHomePageActivity.class);
        activitySimpleClassNames.put("DebugTestActivity", DebugTestActivity.class);
        activitySimpleClassNames.put("SnapshotPublishActivity", SnapshotPublishActivity.class);
        activitySimpleClassNames.put("SnapshotAlbumActivity", SnapshotAlbumActivity.class);
        activitySimpleClassNames.put("SnapshotAlbumPicturePreviewActivity", SnapshotAlbumPicturePreviewActivity.class);
        activitySimpleClassNames.put("SnapshotAlbumVideoPreviewActivity", SnapshotAlbumVideoPreviewActivity.class);
        activitySimpleClassNames.put("SnapshotShootingActivity", SnapshotShootingActivity.class);
        activitySimpleClassNames.put("SnapshotSelectCoverActivity", SnapshotSelectCoverActivity.class);
        activitySimpleClassNames.put("SnapshotVideoEditActivity", SnapshotVideoEditActivity.class);
        activitySimpleClassNames.put("SubFeedActivity", SubFeedActivity.class);
        activitySimpleClassNames.put("MedalStatisticsActivity", MedalStatisticsActivity.class);
        activitySimpleClassNames.put("MedalDetailActivity", MedalDetailActivity.class);
        activitySimpleClassNames.put("TVGuideAlbumActivity", TVGuideAlbumActivity.class);
        activitySimpleClassNames.put("TVGuideSectionActivity", TVGuideColumnActivity.class);
        activitySimpleClassNames.put("FloatSubFeedActivity", FloatSubFeedActivity.class);
        activitySimpleClassNames.put("TopicPageActivity", TopicHomePageActivity.class);
        activitySimpleClassNames.put("AIQAActivity", AIQAActivity.class);
        activitySimpleClassNames.put("DranoZoActivity", DranoZoActivity.class);
        activitySimpleClassNames.put("TwentyFourSevenNewsActivity", TwentyFourSevenNewsActivity.class);
        activitySimpleClassNames.put("RegionSelectionActivity", RegionSelectionActivity.class);
        activitySimpleClassNames.put("DeepReadingActivity", DeepReadingDetailActivity.class);
        activitySimpleClassNames.put("DeepSightActivity", DeepSightActivity.class);
        activitySimpleClassNames.put("ChannelsActivity", ChannelsActivity.class);
        activitySimpleClassNames.put("OfflineVideoMgrActivity", OfflineVideoMgrActivity.class);
        activitySimpleClassNames.put("OfflineAlbumActivity", OfflineAlbumActivity.class);
        activitySimpleClassNames.put("OfflineDownloadingActivity", OfflineDownloadingActivity.class);
        activitySimpleClassNames.put("ChooseOfflineVideoActivity", ChooseOfflineVideoActivity.class);
        activitySimpleClassNames.put("PlayOfflineVideoActivity", PlayOfflineVideoActivity.class);
        activitySimpleClassNames.put("DownloadDefinitionSettingActivity", DownloadDefinitionSettingActivity.class);

        // All routing inputs reach the dispatcher in this single call: scheme and host, the
        // name-to-class table, the single-instance names, the route hooks, the JSON helper and the
        // navigator.
        JumpDispatcher.dispatchJump(
                SCHEME, HOST,
                activitySimpleClassNames,
                getSingleInstanceActivityNames(),
                routeCallback,
                new ExecutorFactory() {
                    @Override
                    public <T> T fromJson(String json, Class<T> clazz) {
                        // A new Gson is built on every call, so no parser state is shared between
                        // calls. The CharSequence adapter lets fields declared with that interface
                        // type be filled, reading each such JSON value into a plain String.
                        Gson gson = new GsonBuilder()
                                .disableHtmlEscaping()
                                .registerTypeAdapter(CharSequence.class, new TypeAdapter<CharSequence>() {
                                    @Override
                                    public void write(JsonWriter out, CharSequence value) {

                                    }

                                    @Override
                                    public CharSequence read(JsonReader in) throws IOException {
                                        // nextString also accepts a JSON number token and returns
                                        // its text, so a value of 12 arrives as the String "12".
                                        return in.nextString();
                                    }
                                })
                                .create();
                        // Any parse error thrown by Gson propagates to the caller; nothing here
                        // catches it.
                        return gson.fromJson(json, clazz);
                    }

                    @Override
                    public String toJson(Object object) {
                        Gson gson = new GsonBuilder()
                                .disableHtmlEscaping()
                                .create();
                        return gson.toJson(object);

                    }
                },
                new RouteNavigator() {
                    // Every navigator method reads its value at the moment it is called; nothing
                    // is cached, so picture-in-picture state, privacy consent and config values
                    // are always current. dispatch itself only leaves picture-in-picture.
                    @Override
                    public void dispatch() {
                        PipControllerUtils.exitPip();
                    }

                    @Override
                    public String getRouteUrl() {
                        // The config value is cast to String, so it must hold a String or null or
                        // the cast throws ClassCastException; getTitle follows the same rule for
                        // thirdAppEntry.
                        return (String) KvConfig.webviewEnterWhitelist.getValue();
                    }

                    @Override
                    public boolean isHandled() {
                        // Returns the current picture-in-picture state from the observer, the same
                        // check fillIntent and resolveRoute make before leaving that mode.
                        return PictureInPictureModeObserver.isInPictureInPictureMode();
                    }

                    @Override
                    public boolean isValid() {
                        // Validity here is the privacy-consent state reported by ChannelUtils.
                        return ChannelUtils.isPrivacyAgreed();
                    }

                    @Override
                    public String getTitle() {
                        return (String) KvConfig.thirdAppEntry.getValue();
                    }
                });
        if (AppContextHolder.isDebug()) {
            LogTools.dispatchEventWithId("SimpleTracer", "launch_application", "RouteHelper.initRoute()", "initRoute()");
        }
    }

    /**
     * Returns a new HashSet on each call, so callers may change it without affecting later calls.
     * Every name listed is also a key in the initRoute2 table that maps to the class of the same
     * simple name, so a name added here needs a matching entry there.
     */
    public static Set<String> getSingleInstanceActivityNames() {
        Set<String> singleInstanceActivityNames = new HashSet<>();
        singleInstanceActivityNames.add("SearchActivity");
        singleInstanceActivityNames.add("SearchTVActivity");
        singleInstanceActivityNames.add("NewSettingActivity");
        singleInstanceActivityNames.add("LoginDialogActivity");
        singleInstanceActivityNames.add("LoginActivity");
        singleInstanceActivityNames.add("CellphoneLoginDialogActivity");
        singleInstanceActivityNames.add("BindCellPhoneActivity");
        singleInstanceActivityNames.add("WxQrCodeLoginDialogActivity");
        singleInstanceActivityNames.add("MyCacheActivity");
        singleInstanceActivityNames.add("VideoAlbumActivity");
        singleInstanceActivityNames.add("VideoDownloadingActivity");
        singleInstanceActivityNames.add("DraftsActivity");
        singleInstanceActivityNames.add("PublishActivity");
        singleInstanceActivityNames.add("SnapshotPublishActivity");
        singleInstanceActivityNames.add("DranoZoActivity");
        return singleInstanceActivityNames;
    }

    /**
     * The hooks handed to JumpDispatcher by initRoute2. Every check inside compares
     * Class.getSimpleName() strings, so renaming an activity class changes which branch it takes
     * even when its route key stays the same.
     */
    public static RouterConfig.RouteHandler routeCallback = new RouterConfig.RouteHandler() {

        // Only a HomeActivity target is changed in the first block: picture-in-picture is left
        // when a last activity exists, the shortcut marker is forwarded, and the flags are
        // replaced. Every target, HomeActivity included, then gets the picture-in-picture
        // adjustment.
        @Override
        public Intent fillIntent(Intent intent, Context context, Class targetActivityClass, Uri uri, Map<String, String> params) {
            if (targetActivityClass.getSimpleName().equals("HomeActivity")) {
                if (PictureInPictureModeObserver.isInPictureInPictureMode()) {
                    // The exit is skipped when ActivityMonitor has no last activity, but the
                    // shortcut marker below is still checked in that case.
                    if (ActivityMonitor.getLastActivity() != null) {
                        PipControllerUtils.exitPip();
                    }
                    //快捷方式跳转时，标记首页退出小窗
                    if (Boolean.parseBoolean(intent.getStringExtra("isShortCutJump"))) {
                        // Boolean.parseBoolean accepts only "true" in any letter case, so "TRUE"
                        // sets the marker while a missing extra, "1" or "yes" do not; the extra
                        // must be stored as a String, because getStringExtra does not return a
                        // boolean extra's value.
                        intent.putExtra("isHomePageQuitPip", true);
                    }
                }
                // setFlags replaces any flags already on the intent rather than adding to them.
                // CLEAR_TOP with SINGLE_TOP reuses an existing HomeActivity and removes the
                // activities above it, and NEW_TASK allows the start from a non-activity context.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            }
            //支持画中画时调整 Intent
            if (PipControllerUtils.canSupportPipMode()) {
                // This runs after the HomeActivity flags are set, so the observer's changes are
                // not overwritten by that setFlags call; the same intent object is modified and
                // returned.
                PictureInPictureModeObserver.changeIntentDueToPip(intent);
            }
            return intent;
        }

        // Rules are checked in order. The first three rules and the H5 rule return at once, so
        // later rules never see those cases. The result starts as a fresh RouteResult, and a null
        // starting activity returns it untouched.
        @Override
        public RouterConfig.RouteResult resolveRoute(Context context, Class targetActivityClass, Uri uri) {
            RouterConfig.RouteResult result = new RouterConfig.RouteResult();
            // 从调用方Context中获取到坐标Activity
            Activity activity = getActivity(context);
            if (activity == null) {
                return result;
            }
            // Both names are class simple names, not route keys: a route named TopicActivity gives
            // toName ThematicActivity.
            String fromName = activity.getClass().getSimpleName();
            String toName = targetActivityClass.getSimpleName();
            // Example: from HomeActivity to VideoDetailActivity gives newTask and consumed; from
            // VideoDetailActivity to VideoDetailActivity this rule is skipped and the same-name
            // branch below applies.
            if (!fromName.equals("VideoDetailActivity") && toName.equals("VideoDetailActivity")) {
                // 需要开一个任务
                result.setNewTask(true);
                result.setConsumed(true);
                return result;
            }

            // A CutPublishActivity target always gets a new task, whatever the starting activity.
            if (toName.equals("CutPublishActivity")) {
                // 需要开一个任务
                result.setNewTask(true);
                result.setConsumed(true);
                return result;
            }

            // Only a SearchTVActivity source gets a new task for HomeActivity; from HomeActivity
            // itself the same-name branch applies instead.
            if (fromName.equals("SearchTVActivity") && toName.equals("HomeActivity")) {
                result.setNewTask(true);
                result.setConsumed(true);
                return result;
            }

            // The check is a plain substring test on the whole URI string, so new_page=true or
            // style=fullScreen anywhere in it counts, even inside another parameter's value.
            // Example: a link ending in style=fullScreen leaves the result untouched, while one
            // without either marker gets clearTask and consumed. This branch always returns, so
            // the block-list check never runs for these targets.
            if (toName.equals("H5BaseActivity") || toName.equals("H5InteractActivity")) {
                // 需要判断是否是全屏的情况
                if (uri.toString().contains("new_page=true")||uri.toString().contains("style=fullScreen")) {
                    // 跳到独立h5页面的，不清空
                } else {
                    result.setClearTask(true);
                    result.setConsumed(true);
                }
                // 如果是全屏的，不要动
                return result;
            }
            // Same-class jumps do not return here, so the block-list check can still add clearTask
            // afterwards. Only VideoDetailActivity and HomeActivity get special handling; other
            // same-class jumps fall through unchanged.
            if (fromName.equals(toName)) {
                if (fromName.equals("VideoDetailActivity")) {
                    result.setConsumed(true);
                    //判断如果跳转的uri是新页面参数，则仍是打开新页面的逻辑
                    if (uri.toString().contains("new_page=true")) {
                        // With new_page=true the current activity is put in the result; any other
                        // VideoDetailActivity-to-itself jump gets a new task with the old task
                        // cleared.
                        result.setActivity(activity);
                    } else {
                        result.setNewTask(true);
                        result.setClearTask(true);
                    }
                } else if (fromName.equals("HomeActivity")) {
                    // A HomeActivity-to-itself jump is marked singleTop, and if picture-in-picture
                    // is active, that mode is left first.
                    result.setConsumed(true);
                    result.setSingleTop(true);
                    if (PictureInPictureModeObserver.isInPictureInPictureMode()) {
                        PipControllerUtils.exitPip();
                    }
                }
            }
            //处理黑名单中的跳转拦截
            if (uri != null && RouterConfig.isBlocked(SchemeRouter.getPathFromUrl(uri.toString()))) {
                // The path comes from the full URI via SchemeRouter.getPathFromUrl and is checked
                // against RouterConfig's block list; a match sets clearTask and consumed on top of
                // anything the same-name branch already set.
                result.setClearTask(true);
                result.setConsumed(true);
                return result;
            }
            return result;
        }

        //埋点上报Action时
        @Override
        public void putParam(String key, Object actionObject) {
            // instanceof is false for null, so a null actionObject takes the logging path too;
            // only real Action objects reach ActionUtils.reportAction, and everything else is
            // logged with its string form and dropped.
            if (!(actionObject instanceof Action)) {
                LogTools.dispatchAction("SimpleTracer", "event_action_trace", "onReportAction", "actionObject is not Action type: " + actionObject);
                return;
            }
            ActionUtils.reportAction((Action) actionObject);
        }

        @Override
        public boolean dispatchIntent(Context context, Intent intent) {
            // Returns true only when the context is a split activity and the intent is a login
            // dialog intent; that intent is then started from ActivityMonitor's last activity
            // instead of the given context. Every other case returns false without starting
            // anything.
            if (!SplitScreenHelper.isActivitySplit(context)) {
                return false;
            }
            if (ActivityEmbeddingTracker.isLoginDialogIntent(intent)) {
                ActivityMonitor.getLastActivity().startActivity(intent);
                return true;
            }
            return false;
        }

        // Pushes a page key chosen by the prefix of the from parameter, then pops the raw source
        // string. Example: from=push_daily pushes PUSH, from=third_app pushes THIRD_PARTY,
        // from=share pushes UNKNOWN, and each then pops its own value. A null map, or a from value
        // that is missing or empty, reports nothing.
        private void reportSource(Map<String, String> params) {
            if (null == params) {
                return;
            }
            String source = params.get("from");
            if (TextUtils.isEmpty(source)) {
                return;
            }
            // startsWith is case-sensitive, so a value such as Push_daily is reported as UNKNOWN.
            if (source.startsWith("push_")) {
                ReportCenter.pushPage(ReportKeys.PUSH);
            } else if (source.startsWith("third_")) {
                ReportCenter.pushPage(ReportKeys.THIRD_PARTY);
            } else {
                ReportCenter.pushPage(ReportKeys.UNKNOWN);
            }
            ReportCenter.popPage(source);
        }

        // The source is reported first, even for jumps that are then redirected. A null return
        // means no redirect; this happens when the target is HomeActivity, when PolicyStorage
        // records user authorization, or when calling_activity names HomeActivity. The checks
        // short-circuit in that order, so a HomeActivity target never reads the policy value or
        // the params.
        @Override
        public Intent createIntent(Context context, Class targetActivityClass, Uri uri, Map<String, String> params) {
            //先上报跳转来源
            reportSource(params);
            //只有首页或者允无需拉首页这两种情况下，才能无阻碍的跳转新界面
            if (targetActivityClass.getSimpleName().equals("HomeActivity") || (Boolean) PolicyStorage.userAuthorization.getValue()
                    || HomeActivity.class.getSimpleName().equals(params.get("calling_activity"))) {
                return null;
            }
            // 如果没有用户授权过、并且不是首页，就跳到首页，抹掉当前task，把当前页面作为参数传过去
            Intent intent = new Intent();
            // The redirect targets HomeActivity with NEW_TASK and CLEAR_TASK, which removes every
            // activity already in the task, and carries the original URI unchanged as next_action.
            // Example: a jump to SearchActivity before authorization yields a HomeActivity intent
            // whose next_action is the SearchActivity link.
            intent.setClass(context, HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("next_action", uri.toString());
            return intent;
        }
    };
}
