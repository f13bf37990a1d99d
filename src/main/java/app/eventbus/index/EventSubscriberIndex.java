/*
 * Supplies greenrobot EventBus with a precomputed table of the handler methods each UI class
 * exposes, so that registering one of those classes can read its handlers from a map instead of
 * scanning its methods for subscriber annotations. The static initializer builds one
 * SimpleSubscriberInfo per subscriber class and hands each to register, which stores it in the
 * shared static map keyed by that class; getSubscriberInfo, which EventBus calls through
 * SubscriberInfoIndex, reads the same map back. Each member first asks PatchRedirectCenter for a
 * redirector under a shared id and its own index, and when one is returned it passes the call on
 * and skips its own body. Class initialization finishes before the constructor or
 * getSubscriberInfo can run, so the map is filled before any lookup.
 */
package app.eventbus.index;

import android.os.Bundle;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.cloud.CastDeviceTypeEvent;
import com.tencent.videolite.android.business.search.ui.component.HotWordHelper;
import com.tencent.videolite.android.business.videodetail.VideoDetailCastView;
import com.tencent.videolite.android.component.player.EnterPipCloseDialogEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.GetVideoDurationEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.TimerPlayEvent;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.DlnaDeviceRenameEvent;
import com.tencent.videolite.android.component.player.zalrezo.event.UpdateTvTitleNameEvent;
import com.tencent.videolite.android.component.player.longvideo_player.event.pay_event.BackstagePlayNotificationEvent;
import com.tencent.videolite.android.component.player.simpleplayer.event.UpdateVideoStateEvent;
import com.tencent.videolite.android.data.model.item.HomeTabItem;
import com.tencent.videolite.android.datamodel.cctvjce.ShareItem;
import com.tencent.videolite.android.datamodel.event.BindCellPhoneSuccessEvent;
import com.tencent.videolite.android.datamodel.event.search.SearchBookStateChangedEvent;
import com.tencent.videolite.android.ui.CutPublishActivity;
import com.tencent.videolite.android.ui.FavoriteOperationPageFragment;
import com.tencent.videolite.android.ui.FavoriteOperationSubscribePageFragment;
import com.tencent.videolite.android.ui.FavoritePostListFragment;
import com.tencent.videolite.android.ui.ForwardActivity;
import com.tencent.videolite.android.ui.GuidePageActivity;
import com.tencent.videolite.android.ui.HomeActivity;
import com.tencent.videolite.android.ui.PeltaVioActivity;
import com.tencent.videolite.android.ui.MyCircleFragment;
import com.tencent.videolite.android.ui.PublishActivity;
import com.tencent.videolite.android.ui.SearchTVActivity;
import com.tencent.videolite.android.ui.WatchRecordListActivity;
import com.tencent.videolite.android.ui.deepsight.model.DeepSightStickyView;
import com.tencent.videolite.android.ui.dialog.MatchFilterDialog;
import com.tencent.videolite.android.ui.fragment.BaseTabFragment;
import com.tencent.videolite.android.ui.fragment.CircleFeedFragment;
import com.tencent.videolite.android.ui.fragment.CircleTabFragment;
import com.tencent.videolite.android.ui.fragment.HomeFeedFragment;
import com.tencent.videolite.android.ui.fragment.HomeSnapShotFeedFragment;
import com.tencent.videolite.android.ui.fragment.LiveFeedFragment;
import com.tencent.videolite.android.ui.fragment.LiveMoreTabFragment;
import com.tencent.videolite.android.ui.fragment.MatchFilterContentFragment;
import com.tencent.videolite.android.ui.fragment.PersonalCenterFragment;
import com.tencent.videolite.android.ui.fragment.RegionFeedFragment;
import com.tencent.videolite.android.ui.fragment.SplashView;
import com.tencent.videolite.android.ui.fragment.TVTabFragment;
import com.tencent.videolite.android.ui.fragment.TvFeedFragment;
import com.tencent.videolite.android.ui.fragment.homeTab.HomeTabFragment;
import com.tencent.videolite.android.ui.fragment.splash.cms.CMSSplashView;
import com.tencent.videolite.android.ui.thematic.ThematicChildFragment;
import com.tencent.videolite.android.ui.thematic.ThematicCommunityFragment;
import com.tencent.videolite.android.ui.thematic.ThematicFragment;
import com.tencent.videolite.android.ui.topic.TopicFeedFragment;
import com.tencent.videolite.android.ui.topic.TopicHomePageFragment;
import com.tencent.videolite.android.ui.topic.TopicNewestFeedFragment;
import com.tencent.videolite.android.ui.view.CastVideoShortCutView;
import com.tencent.videolite.android.ui.view.HomeTabHeaderView;

import java.util.HashMap;
import java.util.Map;

import app.fold.base.FoldErrorDeviceList;
import app.split.SplitSupportTask;
import app.base2.RedirectBase;
import model.Rotator;
import model.StateInfo;
import app.circle.base.CircleBase;
import app.circle.base.CircleDraftCache;
import app.ai.digest.markdown.DeleteEvent;
import com.tencent.videolite.android.business.framework.utils.FavoriteResultEvent;
import app.ai.digest.markdown.IndexedIdList;
import app.timer.dialog.SubChannelHolder;
import app.feed.model2.ChannelRegionState;
import app.feed.model2.CommunityPost;
import app.feed.model2.CountHolder;
import report.UpdateFeedPositionEvent;
import app.feed.model2.FooterModel2;
import app.feed.model2.IndexHolder;
import app.feed.model2.LoadingModel;
import app.feed.model2.ParamsHolder;
import app.feed.model2.SpacerModel;
import app.feed.model2.UserLabelHolder;
import app.personalcenter.placeholder.PersonalCenterHelper;
import app.videodetail.model.PlaceholderModel;
import app.feed.player.detail.PlayerBase;
import app.zalrezo.model.DetailHolder;
import app.home.feed.GrayStateHolder;
import app.hometab.stub.HomeTabStub;
import app.like.core.extra.LikeMarker;
import app.like.core.extra.LikeTextHolder;
import app.material.ShaderHolder;
import app.player.model.ChannelList;
import app.player.model.FeedParams;
import app.player.model.ValueHolder;
import projection.ui.TouchEventHolder;
import report.ShowChangeChannelDialogEvent;
import report.ShowChangeDeviceDialogEvent;
import report.OneClickCastSettingChangeEvent;
import report.OneClickShortCutEvent;
import report.ReportAnchor;
import report.ReportBase;
import app.home.cache.FullScreenHelper;
import app.signin.SignInConfigHelper;
import app.snapshot.holder.StringHolder;
import app.welsaren.BoolHolder;
import app.welsaren.FlagHolder;
import app.welsaren.Placeholder;
import n.z.h0.a.upgrade2.UpgradeManager;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

public class EventSubscriberIndex implements SubscriberInfoIndex {
    /**
     * Keyed by subscriber class, holding that class's handler list; it is shared by every
     * instance, since instances keep no state of their own. Being final, it must be assigned
     * exactly once on every path of the static block, which is why both branches assign it.
     */
    public static final Map<Class<?>, SubscriberInfo> subscriberInfos;

    static {
        // Index 4 is the slot for this initializer; the constructor, register and
        // getSubscriberInfo use 1, 2 and 3 under the same id, so each can be taken over on its
        // own.
        IPatchRedirector rd = PatchRedirectCenter.getRedirector(16538, (short) 4);
        if (rd != null) {
            // a hot patch takes over initialization; the map is left unset
            rd.redirect((short) 4);
            // The explicit null is needed only to satisfy definite assignment of the final field
            // on this path.
            subscriberInfos = null;
        } else {
            // A plain HashMap is enough for the writes here because the JVM completes class
            // initialization before any other thread can use the class, so every later reader sees
            // the filled map.
            subscriberInfos = new HashMap<>();

            // Each entry gives the subscriber class, the shouldCheckSuperclass flag set to true,
            // and the handlers as method name plus event parameter type. Entries without a
            // ThreadMode get EventBus's default POSTING mode and run on whichever thread posts the
            // event, while MAIN entries are delivered on the Android main thread. Here a posted
            // IndexHolder reaches onPageSelectedEvent and a CountHolder reaches
            // onWaterFeedOnScrollStateChanged, both on the main thread.
            register(new SimpleSubscriberInfo(HomeSnapShotFeedFragment.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onPageSelectedEvent", IndexHolder.class, ThreadMode.MAIN),
                        new SubscriberMethodInfo("onWaterFeedOnScrollStateChanged", CountHolder.class, ThreadMode.MAIN),
            }));

            // Handlers are found by name and parameter type on the registered class when it
            // subscribes, so renaming a method or changing its parameter without changing the
            // entry here makes that registration fail. Of these handlers only changeTabTheme is
            // forced onto the main thread; the rest run on the poster's thread.
            register(new SimpleSubscriberInfo(HomeTabFragment.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onGoHomeEvent", SpacerModel.class),
                        new SubscriberMethodInfo("onPersonalCofSwitchEvent", PersonalCenterHelper.class),
                        new SubscriberMethodInfo("onHomeUninterestedEvent", StateInfo.class),
                        new SubscriberMethodInfo("onFullScreenEvent", FullScreenHelper.WeakContextHolder.class),
                        new SubscriberMethodInfo("onRefreshTab", ChannelList.class),
                        new SubscriberMethodInfo("onChangeRegionEvent", ChannelRegionState.class),
                        new SubscriberMethodInfo("changeTabTheme", GrayStateHolder.class, ThreadMode.MAIN),
            }));

            // eventMethod takes LikeTextHolder here but LikeMarker in TvFeedFragment and
            // HomeFeedFragment, so a post of one of those types does not reach the other group
            // even though the method names match.
            register(new SimpleSubscriberInfo(LiveFeedFragment.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onBookStateChangedEvent", SearchBookStateChangedEvent.class),
                        new SubscriberMethodInfo("onPersonalCofSwitchEvent", PersonalCenterHelper.class),
                        new SubscriberMethodInfo("eventMethod", LikeTextHolder.class, ThreadMode.MAIN),
            }));

            register(new SimpleSubscriberInfo(RegionFeedFragment.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onChangeRegionEvent", ChannelRegionState.class),
            }));

            register(new SimpleSubscriberInfo(FavoriteOperationPageFragment.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onFavoriteResultEvent", IndexedIdList.class),
            }));

            register(new SimpleSubscriberInfo(DeepSightStickyView.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onChannelsSelectedEvent", SubChannelHolder.class),
            }));

            // A FullScreenHelper.WeakContextHolder post reaches onFullScreenEvent here and in
            // HomeTabFragment, TVTabFragment, LiveMoreTabFragment and CircleTabFragment, in every
            // case on the posting thread.
            register(new SimpleSubscriberInfo(PersonalCenterFragment.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onFullScreenEvent", FullScreenHelper.WeakContextHolder.class),
                        new SubscriberMethodInfo("onSignInConfigEvent", SignInConfigHelper.SignInConfigChangedEvent.class),
            }));

            register(new SimpleSubscriberInfo(MyCircleFragment.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("updateMethod", RedirectBase.class, ThreadMode.MAIN),
            }));

            register(new SimpleSubscriberInfo(MatchFilterDialog.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onMatchFilterItemClickedEvent", FeedParams.class),
            }));

            // The last two event types are nested in ThematicFragment itself, which makes this
            // class both a declarer of those types and a subscriber to them.
            register(new SimpleSubscriberInfo(ThematicFragment.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onBookStateChangedEvent", SearchBookStateChangedEvent.class),
                        new SubscriberMethodInfo("onPublishEntryVisibilityEvent", ThematicFragment.PublishEntryVisibilityEvent.class),
                        new SubscriberMethodInfo("onUpdateTopicHuaTiInfoEvent", ThematicFragment.TopicHuaTiInfoUpdateEvent.class),
            }));

            // Event types are matched by class, so similarly named types are separate events. Here
            // the imported welsaren Placeholder and the fully qualified player Placeholder reach
            // two different handlers. SpacerModel, by contrast, reaches onGoHomeEvent here and in
            // HomeTabFragment, CircleFeedFragment and HomeFeedFragment alike.
            register(new SimpleSubscriberInfo(HomeActivity.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("updateUserVisibleHintEvent", DetailHolder.class, ThreadMode.MAIN),
                        new SubscriberMethodInfo("onHideHomeMaskEvent", FooterModel2.class),
                        new SubscriberMethodInfo("onGoHomeEvent", SpacerModel.class),
                        new SubscriberMethodInfo("onCastDeviceTypeEvent", CastDeviceTypeEvent.class),
                        new SubscriberMethodInfo("onRedDotShowEvent", UpgradeManager.Toggle.class, ThreadMode.MAIN),
                        new SubscriberMethodInfo("backstagePlay", BackstagePlayNotificationEvent.class, ThreadMode.MAIN),
                        new SubscriberMethodInfo("onBindCellPhoneSuccessEvent", BindCellPhoneSuccessEvent.class),
                        new SubscriberMethodInfo("onHomeTabLoadedEvent", HomeTabStub.class),
                        new SubscriberMethodInfo("changeTabTheme", GrayStateHolder.class, ThreadMode.MAIN),
                        new SubscriberMethodInfo("onShowOneClickCastSettingChangeEvent", OneClickCastSettingChangeEvent.class),
                        new SubscriberMethodInfo("onShowOneClickShortCutEvent", OneClickShortCutEvent.class),
                        new SubscriberMethodInfo("onHideOneClickShortCutEvent", ReportBase.class),
                        new SubscriberMethodInfo("onWelsaRenStateChangeEvent", BoolHolder.class),
                        new SubscriberMethodInfo("onWelsaRenMuteChangeEvent", Placeholder.class),
                        new SubscriberMethodInfo("onUpdateConfigScreenshotEvent", app.player.model.Placeholder.class),
                        new SubscriberMethodInfo("onClickHomeActivityEvent", TouchEventHolder.class),
            }));

            register(new SimpleSubscriberInfo(TopicHomePageFragment.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onPublishExitActivityEvent", CircleBase.class),
            }));

            // A SearchBookStateChangedEvent post fans out to onBookStateChangedEvent here and in
            // LiveFeedFragment, ThematicFragment, FavoriteOperationSubscribePageFragment,
            // HomeFeedFragment and ThematicChildFragment, each on the posting thread. Because the
            // lookup is by parameter type, onCreate is listed like any other handler and runs
            // whenever a Bundle is posted while this fragment is registered.
            register(new SimpleSubscriberInfo(TvFeedFragment.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onPersonalCofSwitchEvent", PersonalCenterHelper.class),
                        new SubscriberMethodInfo("eventMethod", LikeMarker.class, ThreadMode.MAIN),
                        new SubscriberMethodInfo("onCreate", Bundle.class),
                        new SubscriberMethodInfo("onUpdateTvTitleName", UpdateTvTitleNameEvent.class),
                        new SubscriberMethodInfo("onPlayerExitCastStateEvent", PlayerBase.class),
                        new SubscriberMethodInfo("onLeaveStopTVEvent", Rotator.class),
                        new SubscriberMethodInfo("onBookStateChangedEvent", SearchBookStateChangedEvent.class),
            }));

            register(new SimpleSubscriberInfo(WatchRecordListActivity.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onEventNoticeProgress", PlaceholderModel.class),
            }));

            // PublishActivity has the same two handlers with the same threading, so a ShaderHolder
            // post calls onMove on the main thread in both activities.
            register(new SimpleSubscriberInfo(CutPublishActivity.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onBindCellPhoneSuccessEvent", BindCellPhoneSuccessEvent.class),
                        new SubscriberMethodInfo("onMove", ShaderHolder.class, ThreadMode.MAIN),
            }));

            // CMSSplashView also handles UpdateVideoStateEvent, so one such post reaches both
            // splash views, while GetVideoDurationEvent reaches only this one.
            register(new SimpleSubscriberInfo(SplashView.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onUpdateVideoStateEvent", UpdateVideoStateEvent.class),
                        new SubscriberMethodInfo("onGetVideoDurationEvent", GetVideoDurationEvent.class),
            }));

            // DeleteEvent shows how one event type can run on different threads: deleteEventMethod
            // here, in FavoritePostListFragment and in HomeFeedFragment, and
            // deletePublishDataEvent in ThematicCommunityFragment, run on the main thread, but
            // onDeletePostEvent in TopicFeedFragment runs on the posting thread.
            register(new SimpleSubscriberInfo(CircleFeedFragment.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onGoHomeEvent", SpacerModel.class),
                        new SubscriberMethodInfo("deleteEventMethod", DeleteEvent.class, ThreadMode.MAIN),
                        new SubscriberMethodInfo("onUpdateUserLabelItemEvent", UserLabelHolder.class),
                        new SubscriberMethodInfo("onExitAEImagePreviewActivityEvent", SplitSupportTask.class),
            }));

            register(new SimpleSubscriberInfo(CMSSplashView.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onUpdateVideoStateEvent", UpdateVideoStateEvent.class),
            }));

            // The subscriber need not be a screen; any registered object whose class is keyed here
            // is served from this entry, including this item model.
            register(new SimpleSubscriberInfo(HomeTabItem.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onWelsaRenOperateViewVisibleChangeEvent", FlagHolder.class),
            }));

            // Only changeTabTheme is bound to the main thread; the dialog-showing handlers below
            // carry no ThreadMode, so they run on whatever thread posts their events.
            register(new SimpleSubscriberInfo(TVTabFragment.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onFullScreenEvent", FullScreenHelper.WeakContextHolder.class),
                        new SubscriberMethodInfo("changeTabTheme", GrayStateHolder.class, ThreadMode.MAIN),
                        new SubscriberMethodInfo("onTimerPlayEvent", TimerPlayEvent.class),
                        new SubscriberMethodInfo("onShowInputDialogEvent", DlnaDeviceRenameEvent.class),
                        new SubscriberMethodInfo("onShowChangeDeviceDialogEvent", ShowChangeDeviceDialogEvent.class),
                        new SubscriberMethodInfo("onShowChangeChannelDialogEvent", ShowChangeChannelDialogEvent.class),
                        new SubscriberMethodInfo("onOneClickCastSearchEvent", ReportAnchor.class),
                        new SubscriberMethodInfo("onEnterPipCloseDialogEvent", EnterPipCloseDialogEvent.class),
                        new SubscriberMethodInfo("onUpdateFeedPositionEvent", UpdateFeedPositionEvent.class),
                        new SubscriberMethodInfo("onUpdateTvDlnaFeedPositionEvent", LoadingModel.class),
            }));

            // These three ThematicFragment nested events are also handled under the same method
            // names by ThematicChildFragment, so one post from the parent reaches both child kinds
            // that are registered.
            register(new SimpleSubscriberInfo(ThematicCommunityFragment.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onRefreshTopicChildFeedDataEvent", ThematicFragment.StringDataEvent.class),
                        new SubscriberMethodInfo("onParentScaleOffsetEvent", ThematicFragment.HeaderScrollEvent.class),
                        new SubscriberMethodInfo("onParentRefreshSuccessEvent", ThematicFragment.MoreRefreshEvent.class),
                        new SubscriberMethodInfo("deletePublishDataEvent", DeleteEvent.class, ThreadMode.MAIN),
                        new SubscriberMethodInfo("onPublishOutEvent", CircleDraftCache.class, ThreadMode.MAIN),
            }));

            // This entry and FavoriteOperationPageFragment's are separate keys; a
            // SearchBookStateChangedEvent reaches only this one, and the IndexedIdList handler
            // lives only in the other.
            register(new SimpleSubscriberInfo(FavoriteOperationSubscribePageFragment.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onBookStateChangedEvent", SearchBookStateChangedEvent.class),
            }));

            register(new SimpleSubscriberInfo(MatchFilterContentFragment.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onMatchFilterItemRemovedEvent", ValueHolder.class),
            }));

            register(new SimpleSubscriberInfo(SearchTVActivity.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onCastDeviceTypeEvent", CastDeviceTypeEvent.class),
                        new SubscriberMethodInfo("backstagePlay", BackstagePlayNotificationEvent.class, ThreadMode.MAIN),
            }));

            // The event type is nested in FoldErrorDeviceList and is handled on the main thread
            // regardless of which thread posts it.
            register(new SimpleSubscriberInfo(GuidePageActivity.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onFoldWhiteListEvent", FoldErrorDeviceList.DevicesRefreshedEvent.class, ThreadMode.MAIN),
            }));

            // This FlagHolder is the player-model one, distinct from the welsaren FlagHolder
            // handled by HomeTabItem, so the two posts never cross; BoolHolder, by contrast,
            // reaches onWelsaRenStateChangeEvent here and in HomeActivity.
            register(new SimpleSubscriberInfo(CastVideoShortCutView.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onHomeSmoothStateChangeEvent", app.player.model.FlagHolder.class),
                        new SubscriberMethodInfo("onHideCastFloatViewEvent", VideoDetailCastView.CastHideEvent.class),
                        new SubscriberMethodInfo("onWelsaRenStateChangeEvent", BoolHolder.class),
            }));

            // The player-model StringHolder is a different key from the snapshot StringHolder used
            // by FavoritePostListFragment's deleteSnapshotEventMethod.
            register(new SimpleSubscriberInfo(HomeTabHeaderView.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onDataLoaded", app.player.model.StringHolder.class, ThreadMode.MAIN),
            }));

            register(new SimpleSubscriberInfo(PublishActivity.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onBindCellPhoneSuccessEvent", BindCellPhoneSuccessEvent.class),
                        new SubscriberMethodInfo("onMove", ShaderHolder.class, ThreadMode.MAIN),
            }));

            // CircleDraftCache also reaches onPublishOutEvent in ThematicCommunityFragment; there
            // it runs on the main thread, here on the posting thread.
            register(new SimpleSubscriberInfo(TopicNewestFeedFragment.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onPublishOutDataBeanEvent", CircleDraftCache.class),
            }));

            register(new SimpleSubscriberInfo(FavoritePostListFragment.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("deleteSnapshotEventMethod", StringHolder.class, ThreadMode.MAIN),
                        new SubscriberMethodInfo("deleteEventMethod", DeleteEvent.class, ThreadMode.MAIN),
            }));

            // The two trailing arguments are priority 0 and sticky true: when this activity
            // registers, EventBus at once delivers the most recent CommunityPost and ShareItem
            // sent with postSticky, if there is one, so data posted before the activity exists
            // still reaches it. onBindCellPhoneSuccessEvent keeps the non-sticky defaults.
            register(new SimpleSubscriberInfo(ForwardActivity.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onForwardOutDataBeanEvent", CommunityPost.class, ThreadMode.MAIN, 0, true),
                        new SubscriberMethodInfo("onShareItemEvent", ShareItem.class, ThreadMode.MAIN, 0, true),
                        new SubscriberMethodInfo("onBindCellPhoneSuccessEvent", BindCellPhoneSuccessEvent.class),
            }));

            // While a subscriber registers, EventBus also asks the index about each superclass in
            // turn, so this entry can be found when a subclass of BaseTabFragment registers.
            register(new SimpleSubscriberInfo(BaseTabFragment.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onSearchHotWordRefreshEvent", HotWordHelper.HotWordRefreshEvent.class, ThreadMode.MAIN),
            }));

            // Of the four handlers, only eventMethod and deleteEventMethod are pinned to the main
            // thread; the book-state and go-home handlers run on the posting thread.
            register(new SimpleSubscriberInfo(HomeFeedFragment.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onBookStateChangedEvent", SearchBookStateChangedEvent.class),
                        new SubscriberMethodInfo("onGoHomeEvent", SpacerModel.class),
                        new SubscriberMethodInfo("eventMethod", LikeMarker.class, ThreadMode.MAIN),
                        new SubscriberMethodInfo("deleteEventMethod", DeleteEvent.class, ThreadMode.MAIN),
            }));

            register(new SimpleSubscriberInfo(ThematicChildFragment.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onBookStateChangedEvent", SearchBookStateChangedEvent.class),
                        new SubscriberMethodInfo("onRefreshTopicChildFeedDataEvent", ThematicFragment.StringDataEvent.class),
                        new SubscriberMethodInfo("onParentScaleOffsetEvent", ThematicFragment.HeaderScrollEvent.class),
                        new SubscriberMethodInfo("onParentRefreshSuccessEvent", ThematicFragment.MoreRefreshEvent.class),
            }));

            // ParamsHolder has this single subscriber in the table, so only a registered
            // PeltaVioActivity receives it.
            register(new SimpleSubscriberInfo(PeltaVioActivity.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onPeltaVioSwitchPageEvent", ParamsHolder.class),
            }));

            register(new SimpleSubscriberInfo(LiveMoreTabFragment.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onFullScreenEvent", FullScreenHelper.WeakContextHolder.class),
                        new SubscriberMethodInfo("changeTabTheme", GrayStateHolder.class, ThreadMode.MAIN),
            }));

            register(new SimpleSubscriberInfo(CircleTabFragment.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onFullScreenEvent", FullScreenHelper.WeakContextHolder.class),
            }));

            // UserLabelHolder reaches onUpdateUserLabelItemEvent here and in CircleFeedFragment,
            // both on the posting thread.
            register(new SimpleSubscriberInfo(TopicFeedFragment.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onDeletePostEvent", DeleteEvent.class),
                        new SubscriberMethodInfo("onUpdateUserLabelItemEvent", UserLabelHolder.class),
            }));
        }
    }

    /**
     * Public and static so entries can be added from outside the initializer; index 2 lets the
     * whole store be taken over, in which case nothing is written to the map.
     */
    public static void register(SubscriberInfo info) {
        IPatchRedirector rd = PatchRedirectCenter.getRedirector(16538, (short) 2);
        if (rd != null) {
            rd.redirect((short) 2, info);
            return;
        }

        // put replaces any earlier entry for the same class, so registering a class twice keeps
        // only the later handler list; each class in the initializer above is registered once.
        subscriberInfos.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // Index 3 lets the lookup be answered elsewhere; the redirected result is cast back to
        // SubscriberInfo, as the interface requires.
        IPatchRedirector rd = PatchRedirectCenter.getRedirector(16538, (short) 3);
        if (rd != null) {
            return (SubscriberInfo)rd.redirect((short) 3, this, subscriberClass);
        }

        // EventBus passes the registering class and then its superclasses; a null result means
        // this index has no entry for that class, and EventBus then finds that class's handlers by
        // its own scanning.
        SubscriberInfo info = subscriberInfos.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }

    /**
     * The constructor does no work of its own besides the slot 1 redirect; all lookups go through
     * the static map, so every instance answers the same way.
     */
    public EventSubscriberIndex() {
        IPatchRedirector rd = PatchRedirectCenter.getRedirector(16538, (short) 1);
        if (rd != null) {
            rd.redirect((short) 1, this);
        }
    }
}
