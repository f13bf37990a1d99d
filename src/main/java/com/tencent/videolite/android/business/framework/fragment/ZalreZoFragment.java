/*
 * Abstract feed fragment that adds inline video playback to a scrolling list. initZalreZo builds a
 * ZalreZoApi controller and a secondary VideoPlayer once the superclass has created the list
 * views. Both players are handed to item views as their holders are created, and player events
 * flow back through onPlayerEvent. Visibility flags, kept by a lifecycle observer and by
 * onFragmentVisible/onFragmentInvisible, gate first-video autoplay and the mute state. When a
 * video card's progress passes a configured percentage, extra feed items are requested and
 * inserted after that card. onDestroy releases both players and removes the listeners registered
 * during view and activity creation.
 */
package com.tencent.videolite.android.business.framework.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.tencent.qqlive.module.videoreport.inject.fragment.FragmentCollector;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basiccomponent.utils.PlayerScreenStyleObserver;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
import com.tencent.videolite.android.business.framework.model.TVBigVideoItemModel;
import com.tencent.videolite.android.business.framework.model.item.TVBigVideoItem;
import com.tencent.videolite.android.business.framework.model.view.UpdatePlayerContainerSizeEvent;
import com.tencent.videolite.android.business.framework.utils.Jce2ModelUtils;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.ArticlePlayerMgr;
import com.tencent.videolite.android.component.player.Player;
import com.tencent.videolite.android.component.player.common.event.playeruievents.MainControllerVisibilityEvent;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.utils.PictureInPictureModeObserver;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.DynamicInsertFeedRequest;
import com.tencent.videolite.android.datamodel.cctvjce.DynamicInsertFeedResponse;
import com.tencent.videolite.android.datamodel.cctvjce.FeedListResponse;
import com.tencent.videolite.android.datamodel.cctvjce.ONATVBigVideoItem;
import com.tencent.videolite.android.datamodel.cctvjce.TemplateItem;
import com.tencent.videolite.android.datamodel.model.ZalreZoProgressBean;
import com.tencent.videolite.android.datamodel.model.VideoSoundBean;
import com.tencent.videolite.android.feedplayerapi.playerlogic.SmoothPlayerPageType;
import com.tencent.videolite.android.welsaren.WelsaRenPlayerMgr;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import app.task.registry.HttpEngine;
import app.pagelist.state.DataParser;
import refresh.ui.api.RequestBuilder;
import app.feed.model.SimpleItem;
import app.fragment.lifecycle.FragmentLifecycleRegistry;
import app.feed.model2.PlaceholderModel;
import app.videoplayer.VideoPlayer;
import app.videoplayer.PlayerBuilder;
import app.ui.util.TextFormatUtils;
import app.feed.player.detail.ZalreZoApi;
import app.feed.player.detail.ZalreZoApiBuilder;
import app.feed.player.detail.PlayerCondition;
import app.feed.player.detail.VideoLayoutListener;
import app.feed.player.detail.VideoLayoutDispatcher;
import app.player.core.PlayerEvent;
import app.player.core.PlayerCommand;
import app.player.core.PlayerEventCardListener;
import app.player.core.PlayerStateController;
import app.player.core.Player2;
import app.player.playable.PlayableCard;
import app.config.flags.KvConfig;
import app.shared.video.android.business.config.flags.PlayerEngineConfig;
import app.player.callback.PlayFollowable;
import app.player.callback.PlayerApiReceiver;
import app.ai.digest.markdown.PlayerFlags;
import app.dlna.ServiceRegistry;
import app.dlna.VideoPageHelper;
import app.gesture.MagicWindowHelper;
import app.net.util.NetworkUtil;
import model.Tween;
import app.config.flags.AppContextHolder;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ZalreZoFragment extends CommonFeedFragment {

    /**
     * Used as the log tag for this class's info and action logs.
     */
    public static final String eventName = "ZalreZoFragment";

    public static final String USE_PORTRAIT_VP_TO_FEEDVIEW = "use_portrait_vp_to_feedview";

    /**
     * Milliseconds; passed to the builder as setMaxDuration and also used as the delay before
     * showing the cover in handleAttacherSize.
     */
    public static final int PLAY_NEXT_DELAY_TIME = 500;

    /**
     * Static and not final, so a change here affects every instance built after it; passed to the
     * builder's setPosition.
     */
    public static int PRELOAD_VIDEO_NUM = 3;

    /**
     * Defaults to true and is overwritten by the server's "autoplaynext" key in doParseForNetWork;
     * the value is read whenever the API is built or rebuilt.
     */
    public volatile boolean mIsAutoPlayNext = true;
    /**
     * This class only reads it; tryPlayFirstVideo stops early while it is false.
     */
    public volatile boolean mIsAutoPlayFirstVideo = false;
    /**
     * Written by the lifecycle observer and by onFragmentVisible/onFragmentInvisible; read in the
     * delayed runnable of tryPlayFirstVideo.
     */
    public volatile boolean mIsFragmentVisibility = false;

    /**
     * One-shot latch: once set, tryPlayFirstVideo returns at its first check for the rest of this
     * instance's life, because this class never resets it.
     */
    public volatile boolean mHasPlayerFirstVideo = false;

    /**
     * Null until initZalreZo runs; rebuildZalreZoApi may replace it, which is why every caller
     * checks for null.
     */
    public ZalreZoApi mZalreZoApi;
    /**
     * Enabled only when the engine type is 1; handed to item views that implement
     * PlayerApiReceiver.
     */
    public VideoPlayer mPurePlayerApi;

    // 当前Pager存在竖版模块 portrait module  与portraitDFHashCode对应
    public VideoLayoutListener portDFListener;

    /**
     * Zero means no portrait layout is claimed; otherwise holds the dfHashCode of the layout that
     * entered, so only that one can restore.
     */
    public int portraitDFHashCode = 0;

    /**
     * True between a claimed onLayoutChanged and the matching onLayoutRestored.
     */
    public boolean inPortraitSmoothPage;

    /**
     * Read from the fragment arguments in onCreateView before initZalreZo, where it decides how
     * far up the view tree the ViewPager search goes.
     */
    public boolean usePortraitVpToFeedView;

    public static final String USE_GENERATE_VIEW_ID = "use_generate_view_id";

    /**
     * Read from the same arguments; it both starts the feed player muted and turns on back-press
     * interception.
     */
    public boolean useGenerateViewId;

    //当前pager中是否有展开状态的详情layer
    public boolean inSmoothPage;


    /**
     * Registered with a process-wide dispatcher, so it hears about every fragment; each callback
     * first ignores fragments other than this one.
     */
    public FragmentLifecycleRegistry.FragmentLifecycleObserver mLifeCycle =
            new FragmentLifecycleRegistry.FragmentLifecycleObserver() {
                @Override
                public void onFragmentViewPagePaused(Fragment fragment) {
                    if (fragment != ZalreZoFragment.this) {
                        return;
                    }
                    mIsFragmentVisibility = false;
                }

                @Override
                public void onFragmentViewPageResumed(Fragment fragment) {
                    if (fragment != ZalreZoFragment.this) {
                        return;
                    }
                    mIsFragmentVisibility = true;
                }

                @Override
                public void onFragmentPaused(Fragment fragment) {
                    if (fragment != ZalreZoFragment.this) {
                        return;
                    }
                    mIsFragmentVisibility = false;
                }

                @Override
                public void onFragmentResumed(Fragment fragment) {
                    if (fragment != ZalreZoFragment.this) {
                        return;
                    }
                    mIsFragmentVisibility = true;
                }
            };

    /**
     * Created lazily in registerBackPress and cleared in unregisterBackPress, so registering again
     * after a clear builds a fresh proxy.
     */
    public CommonActivity.BackPressListener  mBackPressProxy;


    /**
     * Only forwards to onPlayerEvent; added as a state listener on the API in initZalreZo.
     */
    public PlayerEventCardListener playerEventCallback;

    /**
     * When true, handleOnBack forwards the back press only while the API is loading.
     */
    public boolean interceptBackPress;

    /**
     * Both listeners are built here rather than in onCreateView, so the fields are non-null before
     * anything registers them.
     */
    public ZalreZoFragment() {
        portDFListener = new VideoLayoutListener() {
            @Override
            public void onLayoutChanged(int dfHashCode, int activityHash) {
                // The dispatcher is shared across activities, so events are accepted only when the
                // hash matches this fragment's host activity.
                if (getActivity() != null && getActivity().hashCode() == activityHash) {
                    // The first layout to change claims the slot. Example: slot 0, event 42 claims
                    // 42; a later event 43 is ignored until 42 is restored, while a repeat of 42
                    // passes and fires the hook again.
                    if (portraitDFHashCode != 0 && dfHashCode != portraitDFHashCode) return;
                    portraitDFHashCode = dfHashCode;
                    inPortraitSmoothPage = true;
                    onEnterPortraitSmoothPage();
                }
            }

            @Override
            public void onLayoutRestored(int dfHashCode, int activityHash) {
                if (getActivity() != null && getActivity().hashCode() == activityHash) {

                    // Restores from any layout other than the claimed one are ignored, so a stray
                    // restore cannot clear the portrait state.
                    if (dfHashCode != portraitDFHashCode) return;
                    portraitDFHashCode = 0;
                    inPortraitSmoothPage = false;
                    onHidePortraitSmoothPage();
                }
            }
        };

        playerEventCallback = new PlayerEventCardListener() {
            @Override
            public void onPlayerEvent(PlayerEvent event, PlayableCard playable) {
                ZalreZoFragment.this.onPlayerEvent(event, playable);
            }
        };
    }

    /**
     * Returns true when picture-in-picture is active, sync listening is on, the article player is
     * playing, or no VideoPageHelper is registered. The checks run in that order and stop at the
     * first match. This value is what the player's PlayerCondition.canPlay returns.
     */
    public boolean interceptAutoPlay() {
        if (PictureInPictureModeObserver.isInPictureInPictureMode()) {
            return true;
        }
        if (WelsaRenPlayerMgr.getInstance().isSyncListening()) {
            return true;
        }
        if (ArticlePlayerMgr.isPlaying()) {
            return true;
        }

        if (ServiceRegistry.getInstance(VideoPageHelper.class).isEmpty()) {
            return true;
        }
        return false;
    }

    /**
     * Hook for subclasses; its value is what detailFragmentEventListener.isReady reports to the
     * player.
     */
    public boolean interceptEnterDetailPage() {
        return false;
    }

    /**
     * Empty hook called after this fragment claims a portrait layout; subclasses override it.
     */
    public void onEnterPortraitSmoothPage() {
        // 供子类重写
    }


    /**
     * Empty hook called after the claimed portrait layout is restored.
     */
    public void onHidePortraitSmoothPage() {
        // 供子类重写
    }

    /**
     * The id of the detail page that this feed's player opened, or null when there is none.
     */
    public Integer getDetailFragmentId() {
        // The detail fragment's identity hash serves as the id; this is null before initZalreZo
        // and whenever no detail fragment is attached.
        if (mZalreZoApi == null || mZalreZoApi.getFragment() == null) {
            return null;
        }
        return mZalreZoApi.getFragment().hashCode();
    }

    public void onDetailFragmentExpandStart() {
        // While true, the swipe target's touch listener consumes every touch, so the feed cannot
        // scroll under an expanding detail layer.
        inSmoothPage = true;
    }

    public void onDetailFragmentExpandEnd() {

    }

    public void onDetailFragmentCollapseStart() {

    }

    public void onDetailFragmentCollapseEnd() {
        // Clearing the flag here, at collapse end rather than start, keeps the list frozen for the
        // whole collapse animation.
        inSmoothPage = false;
    }

    /**
     * Set as the API's attach-layer callback and given again as the layer callback before release.
     * The mapping is stop to expand start, start to expand end, resume to collapse start and pause
     * to collapse end. Dynamic-feed requests are paused on stop and resumed on resume, so nothing
     * is inserted while the detail layer is open.
     */
    public PlayerStateController detailFragmentEventListener = new PlayerStateController() {
        @Override
        public void start() {
            onDetailFragmentExpandEnd();
        }

        @Override
        public void stop() {
            onDetailFragmentExpandStart();
            setFragmentGetDynamicFeedPause(true);
        }

        @Override
        public void pause() {
            onDetailFragmentCollapseEnd();
        }

        @Override
        public void resume() {
            onDetailFragmentCollapseStart();
            setFragmentGetDynamicFeedPause(false);
        }

        @Override
        public boolean isReady() {
            return interceptEnterDetailPage();
        }
    };


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The metric and event logs on either side of the super call measure how long it takes.
        LogTools.dispatchMetric("PlayerTracer", "launch_time", getClass().getSimpleName() + "super.onActivityCreated",
                "super.onActivityCreated");
        super.onActivityCreated(savedInstanceState);
        LogTools.dispatchEventWithId("SimpleTracer", "launch_time",
                getClass().getSimpleName() + "super.onActivityCreated", "super.onActivityCreated");
        // swipe_target comes from the superclass and exists by now; the listener reacts to item
        // views entering and leaving the window.
        swipe_target.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {

            @Override
            public void onChildViewAttachedToWindow(View view) {
                // Only playable item views trigger first-video autoplay; the work is posted so it
                // runs after the current attach or layout pass.
                if (view instanceof PlayFollowable) {
                    HandlerUtils.post(new Runnable() {
                        @Override
                        public void run() {
                            // tryPlayFirstVideo adds its own 800 ms delay, so the first autoplay
                            // check happens well after the attach.
                            tryPlayFirstVideo();
                            if (mZalreZoApi != null) {
                                mZalreZoApi.onPageUnselected();
                            }
                        }
                    });
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // Any item leaving the window, playable or not, triggers onPageUnselected on the
                // API.
                HandlerUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mZalreZoApi != null) {
                            mZalreZoApi.onPageUnselected();
                        }
                    }
                });
            }
        });
        // Paired with the unregister call in onDestroy.
        FragmentLifecycleRegistry.getDispatcher().registerObserver(mLifeCycle);
        // Needs getActivity(), which is set by the time onActivityCreated runs.
        registerBackPress();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        LogTools.dispatchMetric("PlayerTracer", "launch_time", getClass().getSimpleName() + "super.onCreate",
                "super.onCreate");
        super.onCreate(savedInstanceState);
        // One fixed channel id opts out of dynamic feed. Any exception while reading the id, such
        // as a null bundle bean or channel item, also leaves it off.
        try {
            if (!"510155".equals(mFeedFragmentBundleBean.channelItem.id)) {
                setFragmentCanGetDynamicFeed(true);
            } else {
                setFragmentCanGetDynamicFeed(false);
            }
        } catch (Exception e) {
            setFragmentCanGetDynamicFeed(false);
        }
        LogTools.dispatchEventWithId("SimpleTracer", "launch_time",
                getClass().getSimpleName() + "super.onCreate", "super.onCreate");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The arguments must be read before initZalreZo below, which uses both flags.
        Bundle args = getArguments();
        if (args != null) {
            usePortraitVpToFeedView = args.getBoolean(USE_PORTRAIT_VP_TO_FEEDVIEW);
            useGenerateViewId = args.getBoolean(USE_GENERATE_VIEW_ID);
            // The same argument turns on back-press interception and, in initZalreZo, starts
            // the feed player muted.
            setInterceptBackPress(useGenerateViewId);
        }

        if (AppContextHolder.isDebug()) {
            LogTools.dispatchMetric("PlayerTracer", "launch_fragment",
                    getClass().getSimpleName() + "super.onCreateView()", "super.onCreateView()");
        }
        // The superclass creates swipe_target and swipe_to_load_layout, which initZalreZo passes
        // to the builder, so this call must come first.
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        if (AppContextHolder.isDebug()) {
            LogTools.dispatchEventWithId("SimpleTracer", "launch_fragment",
                    getClass().getSimpleName() + "super.onCreateView()", "super.onCreateView()");
        }

        if (AppContextHolder.isDebug()) {
            LogTools.dispatchMetric("PlayerTracer", "launch_fragment",
                    getClass().getSimpleName() + ".initZalreZo()", "initZalreZo()");
        }
        initZalreZo(container);
        if (AppContextHolder.isDebug()) {
            LogTools.dispatchEventWithId("SimpleTracer", "launch_fragment",
                    getClass().getSimpleName() + ".initZalreZo()", "initZalreZo()");
        }

        // Returning true consumes the event, which blocks list scrolling while a detail layer is
        // expanded; otherwise touches pass through.
        swipe_target.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (inSmoothPage) {
                    LogTools.logInfo2(eventName, "intercept swipeTarget move if inSmoothPage");
                    return true;
                }
                return false;
            }
        });
        // Removed again in onDestroy.
        VideoLayoutDispatcher.addListener(portDFListener);
        FragmentCollector.onAndroidXFragmentViewCreated(this, contentView);
        return contentView;
    }

    @org.greenrobot.eventbus.Subscribe
    public void onNewIntentEvent(Tween event) {
        LogTools.logInfo2("onNewIntentEvent", "getUserVisibleHint(): " + getUserVisibleHint() + ", isPORTRAIT_LW = " + PlayerScreenStyleObserver.isPortraitLw());
        if (getUserVisibleHint() && !PlayerScreenStyleObserver.isPortraitLw()) {
            onFragmentInvisible(true, true);
        }
    }

    /**
     * Builds the player API once per view creation, and the secondary player next to it.
     */
    private void initZalreZo(@Nullable ViewGroup container) {
        final boolean useVmtPlayer = PlayerEngineConfig.engineType == 1;
        LogTools.logInfo2(eventName, "useVmtPlayer =" + useVmtPlayer);
        ViewPager rootViewPager = null;

        // Looks up the view tree for a ViewPager, starting at container itself. With the portrait
        // flag it checks every ancestor. Otherwise it stops at the first FrameLayout, and
        // rootViewPager stays null when a FrameLayout sits between container and the pager.
        if (usePortraitVpToFeedView) {
            ViewGroup parent = container;
            while (parent != null) {
                if (parent instanceof ViewPager) {
                    rootViewPager = (ViewPager) parent;
                    break;
                }
                parent = (ViewGroup) parent.getParent();
            }
        } else {
            ViewGroup parent = container;
            while (parent != null) {
                if (parent instanceof ViewPager) {
                    rootViewPager = (ViewPager) parent;
                    break;
                }

                if (parent instanceof FrameLayout) {
                    break;
                }

                parent = (ViewGroup) parent.getParent();
            }
        }

        // Tag, page id, containers and the autoplay flag tie the player to this fragment. Muting
        // follows useGenerateViewId, and canPlay delegates to interceptAutoPlay.
        mZalreZoApi = ZalreZoApiBuilder.create()
                .setTag(ZalreZoFragment.this)
                .setAutoPlay(mIsAutoPlayNext)
                .setNeedReport(true)
                .setViewPager(rootViewPager)
                .setParentContainer(swipe_target)
                .setFullscreenContainer(swipe_to_load_layout)
                .setMaxDuration(PLAY_NEXT_DELAY_TIME)
                .setPosition(PRELOAD_VIDEO_NUM)
                .setFloatMode(true)
                .setMuted(useGenerateViewId)
                .setReportPageId(mChannelId)
                .setCallback(new PlayerCondition() {
                    @Override
                    public boolean canPlay() {
                        return interceptAutoPlay();
                    }
                }).build();
        // Player events reach onPlayerEvent through this listener.
        mZalreZoApi.addStateListener(playerEventCallback);
        mZalreZoApi.setAttachLayerCallback(detailFragmentEventListener);
        // Tagged with this fragment and enabled only for engine type 1; the PlayerApiReceiver
        // items drive it, and onPlayerEvent switches it off while the feed player plays.
        mPurePlayerApi = PlayerBuilder.newBuilder()
                .setTag(this)
                .setEnabled(useVmtPlayer)
                .createPlayer();
    }

    @Override
    public boolean doParseForNetWork(int headerViewCount, Object responseData, List models, DataParser.ParseResult result,
                                     RequestBuilder requestBuilder, int mRequestType) {
        // Extra work is done only when the superclass commits. It assumes responseData is a
        // ResponseData whose result is a FeedListResponse.
        boolean commitLiveData = super.doParseForNetWork(headerViewCount, responseData, models, result, requestBuilder, mRequestType);
        if (commitLiveData) {
            ResponseData responseJce = (ResponseData) responseData;
            FeedListResponse response = (FeedListResponse) responseJce.getResult();
            Map<String, String> dataKeyMap = response.itemDataKeyMap;
            if (dataKeyMap != null) {
                String autoPlayNext = dataKeyMap.get("autoplaynext");
                // A missing or empty value leaves the previous setting in place; the new value
                // reaches the player on the next rebuildZalreZoApi.
                if (!TextUtils.isEmpty(autoPlayNext)) {
                    mIsAutoPlayNext = TextFormatUtils.isOne(autoPlayNext);
                }
            }
        }
        return commitLiveData;
    }

    @Override
    public void loadMoreSuccess() {
        super.loadMoreSuccess();
        // Rebuilds so a changed autoplaynext value from the page just loaded takes effect.
        rebuildZalreZoApi();
    }

    @Override
    public void refreshMoreSuccess() {
        super.refreshMoreSuccess();
        rebuildZalreZoApi();
        // After a refresh the list content is replaced, so a player that is still playing is torn
        // down.
        if (mZalreZoApi != null && mZalreZoApi.isPlaying()) {
            mZalreZoApi.onDestroy();
        }
    }

    /**
     * Only acts after initZalreZo has built the API. buildOrReuse receives the existing
     * instance, which is how a server-sent autoplaynext reaches the player after load-more or
     * refresh.
     */
    private void rebuildZalreZoApi() {
        if (mZalreZoApi != null) {
            mZalreZoApi = ZalreZoApiBuilder.create()
                    .setAutoPlay(mIsAutoPlayNext)
                    .setReportPageId(mChannelId)
                    .buildOrReuse(mZalreZoApi);
        }
    }

    public void setInterceptBackPress(boolean interceptBackPress) {
        this.interceptBackPress = interceptBackPress;
    }

    /**
     * 注册返回键监听
     */
    private void registerBackPress() {
        // Only CommonActivity hosts take a proxy; an existing proxy is reused rather than rebuilt.
        if (getActivity() instanceof CommonActivity) {
            CommonActivity activity = (CommonActivity) getActivity();
            if (mBackPressProxy == null) {
                mBackPressProxy = new CommonActivity.BackPressListener() {
                    @Override
                    public boolean onBack() {
                        return handleOnBack();
                    }
                };
            }
            activity.registerBackPressProxy(mBackPressProxy);
        }
    }

    /**
     * 解除返回键监听
     */
    private void unregisterBackPress() {
        // Nothing happens outside a CommonActivity, and the proxy field then stays set.
        if (getActivity() instanceof CommonActivity) {
            ((CommonActivity) getActivity()).unregisterBackPressProxy(mBackPressProxy);
            mBackPressProxy = null;
        }
    }

    public boolean handleOnBack() {
        // Cases: interception off means always forward; interception on forwards only while
        // loading, and otherwise returns false. The returned boolean tells the activity whether
        // the API consumed the back press.
        if (mZalreZoApi != null && (!interceptBackPress || mZalreZoApi.isLoading())) {
            return mZalreZoApi.setFeedCallback(PlayerCommand.obtain(3, null));
        }
        return false;
    }

    @Override
    public void onFragmentVisible(boolean fromViewPagerVisibilityChange) {
        // Marks the fragment visible, prepares the secondary player, and passes true to the feed
        // API's mute state, mirroring the false passed on hide.
        super.onFragmentVisible(fromViewPagerVisibilityChange);
        mIsFragmentVisibility = true;
        if (mPurePlayerApi != null) {
            mPurePlayerApi.prepare();
        }
        if (mZalreZoApi != null) {
            mZalreZoApi.setMuteState(true);
        }

        // Posts a PlaceholderModel on the default EventBus each time the fragment becomes visible.
        org.greenrobot.eventbus.EventBus eventBus = org.greenrobot.eventbus.EventBus.getDefault();
        eventBus.post(new PlaceholderModel());
    }

    @Override
    public void onFragmentInvisible(boolean fromViewPagerVisibilityChange) {
        onFragmentInvisible(fromViewPagerVisibilityChange, false);
    }

    /**
     * Shared by the override and by onNewIntentEvent. Visibility and mute state are always updated
     * and the secondary player is always stopped.
     */
    private void onFragmentInvisible(boolean fromViewPagerVisibilityChange, boolean fromNewIntent) {
        super.onFragmentInvisible(fromViewPagerVisibilityChange);
        mIsFragmentVisibility = false;
        if (mZalreZoApi != null) {
            mZalreZoApi.setMuteState(false);
        }
        // The feed player is destroyed only for ViewPager-driven hides. Even then it is kept when
        // the hide came from a new intent and the current context is TV live. Example: pager hide,
        // new intent, live means kept; pager hide, no new intent means destroyed.
        if (fromViewPagerVisibilityChange && (!fromNewIntent || mZalreZoApi == null || !mZalreZoApi.getPlayerContext().isTvLive())) {
            if (mZalreZoApi != null) {
                mZalreZoApi.onDestroy();
            }
        }
        if (mPurePlayerApi != null) {
            mPurePlayerApi.stopPlay();
        }
    }

    @Override
    public void setWillSelect(boolean isCurrentFragment) {
        super.setWillSelect(isCurrentFragment);
        if (mZalreZoApi != null) {
            mZalreZoApi.setMuteState(isCurrentFragment);
        }

    }

    @Override
    public void updateTriggeredByViewPagerSelect(boolean selected) {
        super.updateTriggeredByViewPagerSelect(selected);
        // On selection any existing player is destroyed, so the newly selected page starts without
        // an active player.
        if (selected) {
            if (mZalreZoApi != null) {
                mZalreZoApi.onDestroy();
            }
        }
    }

    /**
     * Posts a check 800 ms later. It returns early if first play already happened, the fragment is
     * hidden, first-video autoplay is off, the activity is gone or finishing, or the API is null.
     * Otherwise it marks first play done.
     */
    final void tryPlayFirstVideo() {
        HandlerUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mHasPlayerFirstVideo) {
                    LogTools.dispatchAction("SimpleTracer", eventName, "",
                            "tryPlayFirstVideo() mHasPlayerFirstVideo = true, channel id = " + getPageId());
                    return;
                }
                if (!mIsFragmentVisibility) {
                    LogTools.dispatchAction("SimpleTracer", eventName, "",
                            "tryPlayFirstVideo()  fragment is unVisibility channel id = " + getPageId());
                    return;
                }
                if (!mIsAutoPlayFirstVideo) {
                    LogTools.dispatchAction("SimpleTracer", eventName, "",
                            "tryPlayFirstVideo()  fragment mIsAutoPlayFirstVideo = false,  channel id = " + getPageId());
                    return;
                }
                if (getActivity() == null || getActivity().isFinishing() || mZalreZoApi == null) {
                    return;
                }
                // Only on Wi-Fi is autoplay attempted, but the latch below is set either way, so a
                // later switch to Wi-Fi does not retry.
                if (NetworkUtil.isWifi()) {
                    // 尝试自动播放第一条视频
                    mZalreZoApi.canAutoPlay();
                }
                mHasPlayerFirstVideo = true;
                LogTools.dispatchAction("SimpleTracer", eventName, "",
                        "tryPlayFirstVideo() read do,  result = " + mHasPlayerFirstVideo + " channel id = " + getPageId());
            }
        }, 800);
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder vh, int position, int type) {
        super.onItemClick(vh, position, type);
    }

    @Override
    public void onItemEvent(RecyclerView.ViewHolder holder, int position, int type, Object data) {
        super.onItemEvent(holder, position, type, data);
        // Only events carrying a PlayerEvent are handled here; everything else goes to the
        // superclass alone.
        if (data instanceof PlayerEvent) {
            updateItem(((PlayerEvent) data), position);
        }
    }

    private void updateItem(PlayerEvent playerEvent, int position) {
        // Only type 4 events refresh the row. The notify is posted and every link of the adapter
        // chain is null-checked, because the list may be torn down by the time it runs.
        if (playerEvent.getType() == 4) {
            HandlerUtils.post(new Runnable() {
                @Override
                public void run() {
                    if (mRefreshManager != null && mRefreshManager.getListHolder() != null
                            && mRefreshManager.getListHolder().getAdapter() != null) {
                        mRefreshManager.getListHolder().getAdapter().notifyItemChanged(position);
                    }

                }
            });
        }
    }

    @Override
    public void onRefreshManagerCreate() {
        super.onRefreshManagerCreate();
        SimpleAdapter adapter = (SimpleAdapter) mRefreshManager.getListHolder().getAdapter();
        adapter.addOnViewHolderListener(new SimpleAdapter.ViewHolderListener() {
            @Override
            public void onViewBound(
                    RecyclerView.ViewHolder holder,
                    int position) {

            }

            @Override
            public void onViewCreated(
                    RecyclerView.ViewHolder holder,
                    int position) {
                // Each new view holder receives the player instances held at the moment it is
                // created; a view can implement both interfaces and get both players.
                if (holder.itemView instanceof PlayFollowable) {
                    ((PlayFollowable) holder.itemView).setPlayerApi(mZalreZoApi);
                }

                if (holder.itemView instanceof PlayerApiReceiver) {
                    ((PlayerApiReceiver) holder.itemView).setPlayerApi(mPurePlayerApi);
                }
            }
        });
    }

    /**
     * Set in onCreate; if false, progress events never trigger a dynamic-feed request.
     */
    public boolean isFragmentCanGetDynamicFeed = false;
    /**
     * Set true while a detail layer is open, via detailFragmentEventListener.
     */
    public boolean isGetDynamicFeedPause = false;

    /**
     * Allows at most one dynamic-feed request in flight; it is set and cleared under lock.
     */
    public boolean isRequestingDynamicFeed = false;

    /**
     * Guards isRequestingDynamicFeed and the request's dataKey across the request callbacks.
     */
    public Object lock = new Object();

    /**
     * Its dataKey remembers the last key requested, so a card's key is requested only once per
     * fragment. The object also serves as the request tag.
     */
    public DynamicInsertFeedRequest dynamicInsertFeedRequest = new DynamicInsertFeedRequest();

    public void setFragmentCanGetDynamicFeed(boolean canGetDynamicFeed) {
        isFragmentCanGetDynamicFeed = canGetDynamicFeed;
    }

    public void setFragmentGetDynamicFeedPause(boolean pause) {
        isGetDynamicFeedPause = pause;
    }

    /**
     * Parsed again from config on every player event. If parsing fails it keeps its last value,
     * and it starts at 0, which disables insertion.
     */
    public int playPercent;

    /**
     * Every event passes through all four handlers in this order; each acts only on its own event
     * types.
     */
    public void onPlayerEvent(PlayerEvent playerEvent, PlayableCard mPlayable) {
        handlePurePlayerOnZalreZoEvent(playerEvent);
        handleDynamicFeed(playerEvent, mPlayable);
        handleMute(playerEvent, mPlayable);
        handleAttacherSize(playerEvent);
    }

    /**
     * Type 102 shows the cover and unselects the page. This is posted at once on a Detail page and
     * delayed by PLAY_NEXT_DELAY_TIME elsewhere, and the API is checked again when the post runs.
     */
    private void handleAttacherSize(PlayerEvent playerEvent) {
        if (playerEvent.getType() == 102) {
            if (mZalreZoApi == null) {
                return;
            }
            if (mZalreZoApi.getPageType() == SmoothPlayerPageType.Detail) {
                HandlerUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mZalreZoApi != null) {
                            mZalreZoApi.showCover();
                            mZalreZoApi.onPageUnselected();
                        }
                    }
                });
                return;
            }

            HandlerUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mZalreZoApi != null) {
                        mZalreZoApi.showCover();
                        mZalreZoApi.onPageUnselected();
                    }
                }
            }, PLAY_NEXT_DELAY_TIME);
        }
    }

    private void handleMute(PlayerEvent playerEvent, PlayableCard mPlayable) {
        // Type 6 carries a VideoSoundBean; a sound state of 0 turns off the global autoplay flag.
        // Other states change nothing here.
        if (playerEvent.getType() == 6) {
            VideoSoundBean videoSoundBean = (VideoSoundBean) playerEvent.getData();
            if (videoSoundBean.soundState == 0) {
                PlayerFlags.setAutoPlayEnabled(false);
            }
        }
    }

    /**
     * Inserts recommended items once playback of a TVBigVideoItem passes a configured share of its
     * duration.
     */
    private void handleDynamicFeed(PlayerEvent playerEvent, PlayableCard mPlayable) {
        try {
            // The config is expected to be a JSON object with an integer play_percent, for example
            // {"play_percent":30}.
            JSONObject object = new JSONObject((String) KvConfig.recInsertPlayPercent.getValue());
            playPercent = object.getInt("play_percent");
        } catch (JSONException e) {
        }

        // Values outside 1 to 100 disable insertion for this event.
        if (playPercent < 1 || playPercent > 100) {
            return;
        }

        // Only type 2 events, which carry progress data, are considered, and only when dynamic
        // feed is on and not paused.
        if (playerEvent.getType() == 2) {
            if (!isFragmentCanGetDynamicFeed || isGetDynamicFeedPause) {
                return;
            }

            if (!(mPlayable instanceof TVBigVideoItem)) {
                return;
            }

            ZalreZoProgressBean bean = (ZalreZoProgressBean) playerEvent.getData();
            if (bean != null) {
                final long totalTime = bean.totalTime;
                final long currentTime = bean.currentTime;

                // A zero or negative duration would make the threshold meaningless, so such events
                // are skipped.
                if (totalTime <= 0) {
                    return;
                }

                // Example: play_percent 30 and totalTime 200000 give a threshold of 60000, so
                // currentTime 60000 or more triggers a request. The product is computed as long
                // before the division.
                if (currentTime >= totalTime * playPercent / 100) {
                    TVBigVideoItem item = (TVBigVideoItem) mPlayable;
                    String playInsertDataKey = item.getModel().playInsertDataKey;
                    // Cheap early exit when this card's key was the last one requested;
                    // requestDynamicFeed repeats the check under lock.
                    if (playInsertDataKey != null && playInsertDataKey.equals(dynamicInsertFeedRequest.dataKey)) {
                        return;
                    }

                    // No insertion happens while the app runs in magic-window mode.
                    if (MagicWindowHelper.isMagicWindow(getContext())) {
                        return;
                    }

                    requestDynamicFeed(item);
                }
            }
        }
    }

    private void handlePurePlayerOnZalreZoEvent(PlayerEvent playerEvent) {
        // Type 1 stops and disables the secondary player so the two never play at once; type 5
        // enables it again.
        if (playerEvent.getType() == 1) {
            if (mPurePlayerApi != null) {
                mPurePlayerApi.stopPlay();
                mPurePlayerApi.setEnable(false);
            }
        } else if (playerEvent.getType() == 5) {
            if (mPurePlayerApi != null) {
                mPurePlayerApi.setEnable(true);
            }
        }

    }

    /**
     * The first locked block drops the call if a request is in flight or feeds are paused. The
     * second checks the key and claims the request in one step, so two progress events cannot both
     * send one. The card position is captured now, and the insert goes after it.
     */
    private void requestDynamicFeed(TVBigVideoItem item) {
        synchronized (lock) {
            if (isRequestingDynamicFeed) {
                return;
            }

            if (isGetDynamicFeedPause) {
                return;
            }
        }

        final ONATVBigVideoItem model = item.getModel();
        final int position = item.getPos();

        String playInsertDataKey = model.playInsertDataKey;
        synchronized (lock) {
            if (playInsertDataKey == null || playInsertDataKey.equals(dynamicInsertFeedRequest.dataKey)) {
                return;
            }
            dynamicInsertFeedRequest.dataKey = playInsertDataKey;
            isRequestingDynamicFeed = true;
        }

        // The request carries dynamicInsertFeedRequest as its tag; its callbacks clear the
        // in-flight flag on both success and failure.
        HttpEngine.createRequest(JceHttpPostTask.class)
                .setTag(dynamicInsertFeedRequest)
                .setStatePending()
                .setCallback(new BaseRequest.RequestCallback() {
                    @Override
                    public void onSuccess(int urlKey, RequestData RequestData, ResponseData ResponseData) {
                        super.onSuccess(urlKey, RequestData, ResponseData);
                        // If a detail layer opened while the request was in flight, the response
                        // is dropped without inserting.
                        if (isGetDynamicFeedPause) {
                            isRequestingDynamicFeed = false;
                            return;
                        }

                        doResponseForCodeCC(ResponseData, position);

                        synchronized (lock) {
                            isRequestingDynamicFeed = false;
                        }
                    }

                    @Override
                    public void onFailure(int urlKey, RequestData requestData, ResponseData ResponseData, Throwable cause) {
                        // Debug builds show a toast with urlKey; all builds clear the in-flight
                        // flag.
                        if (AppContextHolder.isDebug()) {
                            ToastHelper.showShortToast(mContext, "测试版才显示的提示：\nerrorCode" + urlKey + "不能插入");
                        }
                        synchronized (lock) {
                            isRequestingDynamicFeed = false;
                        }
                    }
                })
                .getRequestType();
    }

    /**
     * Checks the response, converts each TemplateItem through Jce2ModelUtils using its item type,
     * and inserts the models after the card. Any exception is caught and printed, including a cast
     * failure or a null field.
     */
    private void doResponseForCodeCC(ResponseData ResponseData, int position) {
        try {
            Object obj = null;
            if (ResponseData != null) {
                obj = ResponseData.getResult();
            }

            if (obj == null || !(obj instanceof DynamicInsertFeedResponse)) {
                return;
            }

            DynamicInsertFeedResponse jceResponse = (DynamicInsertFeedResponse) obj;
            // A non-zero error code or empty data ends the handling with no change.
            if (jceResponse.errCode != 0 || jceResponse.data == null || jceResponse.data.size() <= 0) {
                return;
            }

            final SimpleAdapter simpleAdapter = (SimpleAdapter) mRefreshManager.getListHolder().getAdapter();

            int size = jceResponse.data.size();

            List<SimpleModel> insertModels = new ArrayList<>();

            for (int i = 0; i < size; i++) {
                TemplateItem templateItem = jceResponse.data.get(i);
                String type = "" + templateItem.itemType;
                SimpleModel model = (SimpleModel) Jce2ModelUtils.createModel(templateItem, type);
                insertModels.add(model);
            }
            // Exactly two models are required. The second is treated as the video card, and its
            // origin must be an ONATVBigVideoItem.
            if (insertModels.size() != 2) {
                return;
            }

            SimpleModel tvBigVideoItemModel = insertModels.get(1);
            String vid = ((ONATVBigVideoItem) tvBigVideoItemModel.mOriginData).bigVideoItem.info.vid;
            boolean bIdExist = false;
            // Scans the whole adapter for a TVBigVideoItem with the same vid; a match blocks the
            // insert so a video is never shown twice.
            for (int j = 0; j < simpleAdapter.getDataBuilder().size(); j++) {
                SimpleItem item = simpleAdapter.getDataBuilder().getItem(j);

                if (item instanceof TVBigVideoItem) {
                    ONATVBigVideoItem data = ((TVBigVideoItem) item).getModel();
                    if (vid.equals(data.bigVideoItem.info.vid)) {
                        bIdExist = true;
                        break;
                    }
                }
            }

            if (!bIdExist) {
                ((TVBigVideoItemModel) tvBigVideoItemModel).needShowPushInDownAnimation = true;
                HandlerUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        if (simpleAdapter != null && insertModels != null) {
                            // Example: card at position 4 puts the two models at 5 and 6. Every
                            // row from 5 to the end is then marked changed, since their positions
                            // shifted.
                            simpleAdapter.getDataBuilder().insertAll(position + 1, insertModels);

                            // While the RecyclerView is computing layout, range notifies are not
                            // allowed, so a full data-set notify is used instead.
                            if (swipe_target != null && swipe_target.isComputingLayout()) {
                                simpleAdapter.notifyChanged(simpleAdapter.getDataBuilder());
                            } else {
                                simpleAdapter.notifyItemRangeInserted(position + 1, insertModels.size());
                                simpleAdapter.notifyItemRangeChanged(position + 1, simpleAdapter.getDataBuilder().size() - (position + 1));
                            }
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void stopPlay() {
        // Stops only the feed player; the secondary player is left as it is.
        if (mZalreZoApi != null) {
            mZalreZoApi.stopPlay();
        }
    }

    /**
     * Posts a MainControllerVisibilityEvent(1) on the player's global bus. This happens only when
     * the session's player is a Player with a context, and otherwise nothing happens.
     */
    public void showController() {
        if (mZalreZoApi == null) {
            return;
        }
        Player2 playSession = mZalreZoApi.getPlaySession();
        if (playSession != null) {
            Object player = playSession.getPlayer();
            if (player instanceof Player) {
                PlayerContext playerContext = ((Player) player).getPlayerContext();
                if (playerContext != null) {
                    playerContext.getGlobalEventBus().post(new MainControllerVisibilityEvent(1));
                }
            }
        }
    }

    public void stopIfCurrentItemIsNotFisrtPlay() {
        // Stops only when something is playing and the player has not been released.
        if (mZalreZoApi != null && mZalreZoApi.isPlaying() && !mZalreZoApi.isReleased()) {
            mZalreZoApi.stopPlay();
        }
    }

    /**
     * Sets mute state true and reselects the page. When an attach layer exists it is hidden, and
     * isFullScreen is queried on the API 50 ms later.
     */
    public void playLastPlayableItem() {
        if (mZalreZoApi != null) {
            mZalreZoApi.setMuteState(true);
            mZalreZoApi.onPageSelected();
            if (mZalreZoApi.getAttachLayer() != null) {
                mZalreZoApi.getAttachLayer().setVisible(false);
                HandlerUtils.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mZalreZoApi != null) {
                            mZalreZoApi.isFullScreen();
                        }
                    }
                }, 50);
            }
        }
    }

    public void autoPlayFeedCardWithDelay() {
        autoPlayFeedCardWithDelay(0);
    }

    public void autoPlayFeedCardWithDelay(long interval) {
        // Defaults to 500 ms. A config value that fails to parse as a long, including null,
        // throws, is caught, and keeps the default.
        long delayMills = 500;
        String mills = (String) KvConfig.autoPlayDelayMs.getValue();
        try {
            delayMills = Long.parseLong(mills);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Example: config "300" and interval 200 give 500 here, and autoPlayFeedCard adds 350, for
        // 850 ms in all.
        autoPlayFeedCard(delayMills + interval);
    }

    private void autoPlayFeedCard(long delayMills) {
        // Playback resumes only if the player is not already playing when the delay ends.
        HandlerUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!mZalreZoApi.isPlaying()) {
                    mZalreZoApi.resumePlayback();
                }
            }
        }, delayMills + 350);

    }

    public void releasePlayerApi() {
        if (mZalreZoApi != null) {
            // The detail listener is set as the layer callback before release.
            mZalreZoApi.setLayerCallback(detailFragmentEventListener);
            mZalreZoApi.release();
        }
        if (mPurePlayerApi != null) {
            mPurePlayerApi.release();
        }
    }

    /**
     * Only shows the cover; the name does not match a resize.
     */
    public void requestUpdatePlayerRootViewSize() {
        if (mZalreZoApi != null) {
            mZalreZoApi.showCover();
        }

    }

    @org.greenrobot.eventbus.Subscribe
    public void onUpdatePlayerContainerSizeEvent(UpdatePlayerContainerSizeEvent event) {
        // A container size change unselects the page only while a video is playing.
        if (mZalreZoApi != null && mZalreZoApi.isPlaying()) {
            mZalreZoApi.onPageUnselected();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered on every resume; the matching unregister is in onDestroy.
        PictureInPictureModeObserver.registerBroadCastReceiver();

    }

    @Override
    public void onDestroy() {
        // Teardown order: release both players, drop the back-press proxy, then the lifecycle
        // observer, the picture-in-picture receiver and the layout listener.
        super.onDestroy();
        releasePlayerApi();
        unregisterBackPress();
        FragmentLifecycleRegistry.getDispatcher().unregisterObserver(mLifeCycle);
        PictureInPictureModeObserver.unRegisterBroadCastReceiver();
        VideoLayoutDispatcher.removeListener(portDFListener);
    }
}
