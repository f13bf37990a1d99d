/*
 * Drives the bottom action bar of a portrait live room: the multi-camera toggle, comment entry,
 * preset-comment word, share, like counter, shopping cart and more-tab buttons. Clicks are turned
 * into report parameters and then into calls on a host-supplied LiveBottomListener, which does the
 * actual navigation. Room data arrives through setData, which also feeds the like state into a
 * shared like service; that service answers through likeCallback, and the view redraws the like
 * icon and count. Two tick schedulers drive periodic work: an auto-like check and a once-a-minute
 * cart animation. Attach and detach register and unregister the login and like callbacks.
 */
package com.tencent.videolite.android.business.portraitlive.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.utils.ShareUtils;
import com.tencent.videolite.android.business.videolive.view.MultiCameraSelectView;
import com.tencent.videolite.android.business.videolive.view.ScreenMode;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginPageType;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.datamodel.cctvjce.LikeItem;
import com.tencent.videolite.android.datamodel.cctvjce.LiveComment;
import com.tencent.videolite.android.datamodel.cctvjce.LiveDetailResponse;
import com.tencent.videolite.android.datamodel.cctvjce.LiveSellingInfo;
import com.tencent.videolite.android.datamodel.cctvjce.PublishLiveCommentInfo;
import com.tencent.videolite.android.datamodel.cctvjce.ShareItem;
import com.tencent.videolite.android.like.LikeStateBean;
import com.tencent.videolite.android.share.api.bean.ShareExtraInfo;

import app.eventbus.index.ApiProvider;
import app.eventbus.index.LiveCommentGate;
import app.login.LoginManager2;
import app.livecomment.Refreshable;
import app.tick.TickFactory;
import app.tick.TickScheduler;
import app.tick.TickTask;
import app.ui.util.FormatUtils;
import app.ui.util.UriUtils2;
import app.live.comment.ui2.LiveReportHelper;
import app.live.room.routing.AiShareManager;
import app.live.comment.portrait.ReportParamsFactory;
import app.dialog.SafeClickListener;
import app.image.request.ImageRequestBuilder2;
import login.callback.LoginCallback;
import login.callback.LoginResultCallback;
import n.z.h0.a.v2.report.ReportCenter;
import app.like.core.LikeCacheBean;
import app.like.core.LikeCallback;
import app.like.core.LikeRequestBean;
import app.like.core.LikeServiceFactory;
import app.like.core.extra.LikeTextHolder;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class LiveBottomPortraitView extends RelativeLayout {

    /**
     * Global comment feature flag, read from the feature config at construction and overridden by
     * setCommentSwitchOff; the comment bar is shown only when this is true.
     */
    public boolean                             commentSwitchOn;
    /**
     * Multi-camera panel state as this view tracks it; it is reported before each click and then
     * flipped, but only when a listener is set.
     */
    public boolean                             multiCamShown;
    public ImageView                           showMultiCameraIv;
    public View                                commentLayout;
    public ImageView                           shareIv;
    public View                                commentWordView;
    /**
     * The one like-state object for this view; it is mutated in place by
     * setLikeStateBeanUsingLikeItem and likeCallback, and passed by reference to the like service
     * for caching and like requests.
     */
    public LikeStateBean                       likeState                     = new LikeStateBean();
    public LottieAnimationView                 shoppingLottie;
    public ViewGroup                           likeLayout, likeNumLayout;
    public LiteImageView                       likeIv;
    public TextView                            likeNumTv;
    /**
     * True until the first LikeItem is applied, so the lastLike* snapshot is taken once, from the
     * first item only.
     */
    public boolean                             awaitingInitialLike           = true;
    public TickScheduler                       likeTimer;
    /**
     * Lower bound for the auto-like period; startAutoLike raises any smaller interval to this
     * value.
     */
    public static final int                    MIN_AUTO_LIKE_MS              = 100;
    public String                              pid;
    /**
     * Snapshot of the first like item (id, count, state) that onDetachedFromWindow compares
     * against, to decide whether other screens need a like-changed event.
     */
    public String                              lastLikeId;
    public long                                lastLikeNum;
    public byte                                lastLikeState;
    public ReportParamsFactory                 reportParamsFactory;
    public RelativeLayout                      shoppingIconLayout;
    public Refreshable                         likeActionListener;
    public Context                             context;
    public LiveSellingInfo                     sellingInfo;
    public RelativeLayout                      shoppingLayout;
    public boolean                             commentIconVisible            = false;
    public TextView                            commentTv;
    /**
     * X position, in window pixels, where the comment-word arrow should point, derived from the
     * comment bar's left edge and width.
     */
    public int                                 commentArrowLeft;
    /**
     * Scheduler for the shopping cart animation, despite its name; created lazily in
     * updateShoppingEntry and reused afterwards.
     */
    public TickScheduler                       multiTabTimer                 = null;
    public ImageView                           multiTabIv;
    /**
     * Guards updateShoppingEntry so repeated show calls do not schedule the cart animation again
     * while it runs.
     */
    public boolean                             shoppingTimerRunning          = false;
    /**
     * Set when a comment tap needs a login first; the publish dialog opens after login only while
     * this is still true, and cancelling the login clears it.
     */
    public boolean                             pendingCommentLogin           = false;
    /**
     * Reused two-int buffer for getLocationInWindow on the comment bar; index 0 is the x used for
     * the arrow position.
     */
    public int[]                               locationBuffer                = new int[2];
    /**
     * Forwards each scroll delta of the multi-camera list to the listener, so the host can react
     * to how far the camera strip has moved.
     */
    public RecyclerView.OnScrollListener       scrollListener                = new RecyclerView.OnScrollListener() {
                                                                                 @Override
                                                                                 public void onScrollStateChanged(
                                                                                         @NonNull RecyclerView recyclerView,
                                                                                         int newState) {
                                                                                     super.onScrollStateChanged(
                                                                                             recyclerView,
                                                                                             newState);
                                                                                 }

                                                                                 @Override
                                                                                 public void onScrolled(
                                                                                         @NonNull RecyclerView recyclerView,
                                                                                         int dx,
                                                                                         int dy) {
                                                                                     super.onScrolled(
                                                                                             recyclerView,
                                                                                             dx,
                                                                                             dy);
                                                                                     // The listener is read when the scroll happens, not
                                                                                     // when this field is built, so setting it after
                                                                                     // construction still takes effect.
                                                                                     if (listener != null) {
                                                                                         listener
                                                                                                 .onMultiCamScroll(dx,
                                                                                                         dy);
                                                                                     }
                                                                                 }
                                                                             };

    /**
     * Passed to the login dialog for comment taps; if the user cancels, the pending flag is
     * cleared so a later login from elsewhere does not pop up the publish dialog.
     */
    public LoginResultCallback loginCancelListener = new LoginResultCallback() {
        @Override
        public void onCancel() {
            super.onCancel();
            pendingCommentLogin = false;
        }
    };

    /**
     * Replaces any running auto-like scheduler with a new one that fires immediately and then
     * every interval. For example, a server interval of 50 ms becomes 100 ms, and 3000 ms stays
     * 3000 ms.
     */
    private void startAutoLike(int ms) {
        int internalMs = ms;
        if (internalMs < MIN_AUTO_LIKE_MS) {
            internalMs = MIN_AUTO_LIKE_MS;
        }
        // Stopping the old scheduler first keeps a repeated call from leaving two schedulers
        // ticking likeCheckTimer.
        if (likeTimer != null) {
            likeTimer.stop();
            likeTimer = null;
        }
        likeTimer = TickFactory.newScheduledTick();
        likeTimer.addListener(likeCheckTimer);
        likeTimer.schedule(0, internalMs, TimeUnit.MILLISECONDS);

    }

    /**
     * Picks the like icon source: a non-empty remote or cache URL wins; otherwise a bundled
     * drawable is chosen by whether the state is liked.
     */
    private String resolveLikeIcon(String actionItem, byte likeState) {
        if (!Utils.isEmpty(actionItem)) {
            return actionItem;
        }
        if (likeState == LikeStateBean.STATE_LIKE) {
            return UriUtils2.getResourceUri(R.drawable.icon_live_like_portrait);
        }
        return UriUtils2.getResourceUri(R.drawable.icon_live_like_portrait_default);
    }

    /**
     * Builds the like service's cache key for the room's custom like icon in the given state,
     * tagged with the scene "vertical_live"; returns null when the detail, its like item or icon
     * info is absent, which makes resolveLikeIcon fall back to the bundled drawables.
     */
    private String getLikeIconUrl(byte likeState) {
        if (liveDetail == null) {
            return null;
        }
        if (liveDetail.likeItem == null) {
            return null;
        }
        if (liveDetail.likeItem.likeIconInfo == null) {
            return null;
        }
        LikeRequestBean likeRequestBean = new LikeRequestBean(liveDetail.likeItem.likeIconInfo.iconId, "vertical_live",
                likeState, (byte) 0);
        String url = LikeServiceFactory.getService().buildCacheKey(likeRequestBean);
        return url;
    }

    /**
     * The AI comment hint applies only when a listener exists and reports it enabled; with no
     * listener it is always false.
     */
    private boolean isAiCommentEnabled() {
        if (this.listener != null) {
            return listener.getAICommentConfig();
        } else {
            return false;
        }
    }

    private void hideCommentLayout() {
        if (commentLayout == null) {
            return;
        }
        commentLayout.setVisibility(View.GONE);
    }

    /**
     * Last room detail passed to setData; like icon lookup, share, auto-like, comment visibility
     * and the publish dialog all read from it, and may see null before the first setData.
     */
    public LiveDetailResponse liveDetail;

    /**
     * Called by every constructor: it inflates the layout into this view, looks up the child views
     * and wires every click listener. It also reads the comment switch and registers the like
     * callback, so the view reacts to like results even before it is attached.
     */
    private void initViews(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.live_bottom_view_portrait, this, true);
        MultiCameraSelectView multiCameraSelectView = findViewById(R.id.multi_camera_select_portrait);
        // The multi-camera strip is told it is in portrait mode, and our scroll listener relays
        // its scrolling to the host.
        multiCameraSelectView.setScreenMode(ScreenMode.PORTRAIT);
        multiCameraSelectView.addOnScrollListener(scrollListener);
        showMultiCameraIv = findViewById(R.id.show_multi_camera_iv);
        commentLayout = findViewById(R.id.comment_layout);
        commentWordView = findViewById(R.id.comment_word);
        shoppingLayout = findViewById(R.id.shopping_rl);
        shoppingIconLayout = findViewById(R.id.shopping_icon);
        shoppingLottie = findViewById(R.id.shopping_lottie);
        multiTabIv = findViewById(R.id.multi_tab_iv);
        shareIv = findViewById(R.id.share_iv);
        likeLayout = findViewById(R.id.like_layout);
        likeIv = findViewById(R.id.like_iv);
        likeNumLayout = findViewById(R.id.like_num_layout);
        likeNumTv = findViewById(R.id.like_num_tv);
        commentTv = findViewById(R.id.comment_tv);
        multiTabIv.setOnClickListener(multiTabClickListener);
        shoppingLayout.setOnClickListener(shoppingClickListener);
        // Loads the cart Lottie from assets here; it is only played later by the shopping timer.
        shoppingLottie.setAnimation("ShoppingCart.json");
        showMultiCameraIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The state is reported and flipped only when a host listener exists; without one
                // a tap just logs the click and multiCamShown stays unchanged.
                if (listener != null) {
                    listener.onShowMultiCamClick(multiCamShown);
                    if (reportParamsFactory != null) {
                        Map<String, Object> map = reportParamsFactory.createParamsMap();
                        // Reports the state before the toggle, so "state" is 1 when the panel was
                        // shown at tap time.
                        map.put("state", multiCamShown ? 1 : 0);
                        ReportCenter.getReportProvider().setElementId(showMultiCameraIv, "multi_view_entrance");
                        ReportCenter.getReportProvider().setElementParams(showMultiCameraIv, map);
                    }
                    multiCamShown = !multiCamShown;
                }
                EventCollector.getInstance().onViewClicked(view);
            }
        });
        likeLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                // A like request is sent only while the like area is visible, which
                // setLikeActionData controls by the like service switch and the item id.
                if (likeLayout != null && likeLayout.getVisibility() == VISIBLE) {
                    sendLikeRequest();
                }
                EventCollector.getInstance().onViewClicked(view);
            }
        });
        shareIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                // Sharing needs a share item from the room detail; the item is tagged with scene
                // "3", item type "2" and the current pid before being handed to the share flow.
                if (liveDetail != null && liveDetail.shareItem != null) {
                    Map<String, String> tg = new HashMap<>();
                    tg.put("scene", "3");
                    tg.put("item_type", "2");
                    tg.put("item_id", pid);
                    ShareItem item = liveDetail.shareItem;
                    if (item != null) {
                        item.setTag(tg);
                    }
                    ShareExtraInfo extraInfo = AiShareManager.buildShareExtraInfo(pid);
                    if (reportParamsFactory != null) {
                        LiveReportHelper.reportElement(shareIv, "share", reportParamsFactory);
                    }
                    // The view's context is cast to Activity here, so the view must be hosted by
                    // an Activity or the share tap throws ClassCastException.
                    ShareUtils.shareWithExtraInfo((Activity) getContext(), item, extraInfo);
                }
                EventCollector.getInstance().onViewClicked(view);
            }
        });
        commentWordView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onOptionCommentWordClick();
                }
                EventCollector.getInstance().onViewClicked(view);
            }
        });
        // Exposure for the share button is bound once here; its click is reported separately
        // through LiveReportHelper.
        ReportCenter.getReportProvider().bindExposure(shareIv);
        getGlobalSwitch();
        commentLayout.setOnClickListener(new OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View view) {
                if (reportParamsFactory != null) {
                    LiveReportHelper.reportElement(commentLayout, "comment_bar", reportParamsFactory);
                }
                // Logged-out users get a login dialog first: the pending flag plus the login
                // observer make the publish dialog open once login succeeds, and the cancel
                // listener clears the flag.
                if (!LoginServer.getInstance().isLoggedIn()) {
                    pendingCommentLogin = true;
                    LoginServer.getInstance().registerObserver2(loginListener);
                    LoginServer.getInstance().login(context, "", 2, LoginPageType.LOGIN_DIALOG,
                            loginCancelListener);
                } else {
                    // Logged-in users open the publish dialog directly, with no preset data.
                    showPublishComment(null);
                }
                EventCollector.getInstance().onViewClicked(view);
            }
        });
        // Like results for every like id reach likeCallback, which filters them by the id held in
        // likeState.
        LikeServiceFactory.getService().addCallback(likeCallback);
        LoginManager2.getInstance().cancel();
        ReportCenter.getReportProvider().setElementId(shoppingLayout, "live_cart");
    }

    public LiveBottomPortraitView(Context context) {
        super(context);
        initViews(context);
    }

    public LiveBottomPortraitView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public LiveBottomPortraitView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * True only when the bean has a non-empty id equal to the given one; callback results for
     * other like ids are ignored through this.
     */
    private boolean isSameLikeId(String likeId) {
        if (likeState == null) {
            return false;
        }
        return !TextUtils.isEmpty(likeState.id) && likeState.id.equals(likeId);
    }

    /**
     * Requires the view to be shown in a visible hierarchy and to have some part on screen;
     * getLocalVisibleRect returns false when it is fully clipped.
     */
    private boolean isLocallyVisible() {
        if (isShown()) {
            Rect visibleRect = new Rect();
            return getLocalVisibleRect(visibleRect);
        }
        return false;
    }

    // Periodically triggers a like while the like icon is on screen
    public TickTask likeCheckTimer = new TickTask() {
        @Override
        public void onTick() {
            HandlerUtils.post(new Runnable() {
                @Override
                public void run() {
                    if (isLocallyVisible() && likeIv.getVisibility() == VISIBLE
                            && LiveBottomPortraitView.this.getVisibility() == VISIBLE && listener != null) {
                        listener.onLikeClick();
                    }
                }
            });
        }
    };

    /**
     * Hands the shared like-state bean to the like service; the result comes back through
     * likeCallback.
     */
    private void sendLikeRequest() {
        LikeServiceFactory.getService().like(context, likeState);
    }

    /**
     * Null means no source could be built, and the current image is then kept; load errors and
     * placeholders show a transparent drawable, so a failed icon leaves an empty slot rather than
     * a broken image.
     */
    private void loadLikeIcon(String url) {
        if (url == null) {
            return;
        }
        ImageRequestBuilder2.create().loadStringWithScale(likeIv, url, ImageView.ScaleType.FIT_XY)
                .setError(R.drawable.transparent, ImageView.ScaleType.FIT_XY)
                .setPlaceholder(R.drawable.transparent, ImageView.ScaleType.FIT_XY).execute();

    }

    /**
     * Always sets "lottie_type", using an empty string when the detail has none, so like reports
     * carry the key in every case.
     */
    private void putLottieType(Map<String, Object> map) {
        if (map == null) {
            return;
        }
        if (liveDetail != null && liveDetail.lottieType != null) {
            map.put("lottie_type", liveDetail.lottieType);
            return;
        }
        map.put("lottie_type", "");
    }

    /**
     * Resolves the icon for the given like state and loads it: the custom icon's cache key first,
     * then the bundled liked or default drawable.
     */
    private void setLikeIVRes(byte likeStatus) {
        final String iconUrl = getLikeIconUrl(likeStatus);
        final String res = resolveLikeIcon(iconUrl, likeStatus);
        loadLikeIcon(res);
    }

    private void reportCommentIcon() {
        ReportCenter.getReportProvider().setElementId(commentWordView, "preset_comment_icon");
        Map<String, Object> map = new HashMap<>();
        map.put("pid", pid);
        ReportCenter.getReportProvider().setElementParams(commentWordView, map);
    }

    /**
     * Reports the more-tab event with the shared report params; true is passed when the tab is
     * shown, false when it is clicked.
     */
    private void reportMoreTab(boolean isShow) {
        if (reportParamsFactory == null) {
            return;
        }
        LiveReportHelper.reportEvent("more_tab", isShow, reportParamsFactory.createParamsMap());
    }

    /**
     * Redraws the like icon, count and report params on the handler thread. force makes the count
     * come from likeNum even when the server gave a preset first value. Runs in every like path,
     * from setLikeActionData, likeFail and syncUpdateUI.
     */
    private void updateLikeView(final byte likeState, final long likeNum, final boolean force,
                                final String firstValue) {
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                // The view may be posted after the room closes; skipping the redraw on a finishing
                // Activity avoids loading images into a dying screen. The context must be an
                // Activity for this cast.
                if (getContext() == null || ((Activity) getContext()).isFinishing()) {
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                if (reportParamsFactory != null) {
                    map = reportParamsFactory.createParamsMap();
                }
                putLottieType(map);
                setLikeIVRes(likeState);
                // A liked state shows the count whenever the item allows counts, even a count of
                // zero; a not-liked state hides it when the count is zero. For example, not liked
                // with 0 likes hides the number, while liked with 0 shows it.
                if (likeState == LikeStateBean.STATE_LIKE) {
                    if (LiveBottomPortraitView.this.likeState.isShow) {
                        showLikeNum(force, firstValue, likeNum);
                    } else {
                        likeNumLayout.setVisibility(GONE);
                    }
                    map.put("state", "1");
                } else {
                    if (likeNum == 0 || !LiveBottomPortraitView.this.likeState.isShow) {
                        likeNumLayout.setVisibility(GONE);
                    } else {
                        showLikeNum(force, firstValue, likeNum);
                    }
                    map.put("state", "0");
                }
                // The element id and params are set on every redraw, so the reported state always
                // matches the icon just drawn.
                ReportCenter.getReportProvider().bindExposure(likeLayout);
                ReportCenter.getReportProvider().setElementId(likeLayout, "like");
                ReportCenter.getReportProvider().setElementParams(likeLayout, map);
            }
        });
    }

    /**
     * Shows the count area and picks its text: when isCur is true or no first value exists the
     * count is formatted short, otherwise the server's first value is shown as given.
     */
    private void showLikeNum(boolean isCur, String firstValue, long likeNum) {
        likeNumLayout.setVisibility(VISIBLE);
        if (isCur || TextUtils.isEmpty(firstValue)) {
            likeNumTv.setText(FormatUtils.formatCountShort(likeNum));
        } else {
            likeNumTv.setText(firstValue);
        }
    }

    /**
     * Every tick makes the cart animation visible and replays it once; updateShoppingEntry
     * schedules it once a minute.
     */
    public TickTask shoppingTimer = new TickTask() {
        @Override
        public void onTick() {
            HandlerUtils.post(new Runnable() {
                @Override
                public void run() {
                    UIHelper.setViewVisibility(shoppingLottie, VISIBLE);
                    shoppingLottie.playAnimation();
                }
            });
        }
    };

    /**
     * Does nothing unless a comment tap started the login, so logins from elsewhere do not open
     * the dialog. The dialog opens 360 ms later and the flag is cleared only then, inside the
     * delayed runnable.
     */
    private void showCommentAfterLogin() {
        if (!pendingCommentLogin) {
            return;
        }
        if (LoginServer.getInstance().isLoggedIn()) {
            // Opens the publish dialog shortly after login completes
            HandlerUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showPublishComment(null);
                    pendingCommentLogin = false;
                }
            }, 360L);
        }
    }

    /**
     * Unregisters itself on the first login event, so one comment tap yields at most one delayed
     * dialog even if several login events follow.
     */
    public LoginCallback loginListener = new LoginCallback() {
        @Override
        public void onLogin(LoginType loginType, int i, String s) {
            LoginServer.getInstance().unregisterObserver2(this);
            showCommentAfterLogin();
        }
    };

    public void setLiveBottomViewListener(LiveBottomListener listener) {
        this.listener = listener;
    }

    /**
     * Opens the host's more tab and reports the click with isShow false; the click is reported
     * only when a listener and report params exist.
     */
    public OnClickListener multiTabClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            if (listener != null) {
                listener.showMultiTab();
                if (reportParamsFactory != null) {
                    reportMoreTab(false);
                }
            }
            EventCollector.getInstance().onViewClicked(view);
        }
    };

    /**
     * Uses SafeClickListener's onNoDoubleClick, so the shopping panel is asked for once per tap
     * rather than for each fast repeated tap.
     */
    public OnClickListener shoppingClickListener = new SafeClickListener() {
        @Override
        public void onNoDoubleClick(View v) {
            if (listener == null) {
                return;
            }
            listener.showShopping();
        }
    };

    /**
     * Receives results for every like request in the app; isSameLikeId drops those for other ids
     * before any field is touched.
     */
    public LikeCallback likeCallback = new LikeCallback() {
        @Override
        public void likeSuccess(int resultCode, String id, long likeNum, byte state) {
            // On success the bean takes the server's count and state and the optional refreshable
            // is told to refresh; the icon is not redrawn in this path.
            if (!isSameLikeId(id)) {
                return;
            }
            if (likeActionListener != null) {
                likeActionListener.refresh();
            }
            likeState.likeNum = likeNum;
            likeState.state = state;
        }

        @Override
        public void likeFail(int resultCode, String id, long likeNum, byte state) {
            if (!isSameLikeId(id)) {
                return;
            }
            // On failure the view redraws from the values the service returned, forcing the
            // formatted count rather than the first value.
            updateLikeView(state, likeNum, true, "");
        }

        @Override
        public void syncUpdateUI(int resultCode, String id, long likeNum, byte state) {
            if (!isSameLikeId(id)) {
                return;
            }
            // Service-driven UI sync redraws the like area and also notifies the listener as a
            // like click.
            updateLikeView(state, likeNum, true, "");
            if (listener != null) {
                listener.onLikeClick();
            }
        }
    };

    /**
     * Leaves commentIconVisible unchanged while no detail has arrived; a detail without publish
     * info hides the comment bar, and otherwise the bar shows only when publishing is not disabled
     * and the global switch is on.
     */
    private void getCommentIconVisibility() {
        if (liveDetail == null) {
            return;
        }
        PublishLiveCommentInfo publishLiveCommentInfo = liveDetail.publishLiveCommentInfo;
        if (publishLiveCommentInfo == null) {
            commentIconVisible = false;
            return;
        }
        boolean disabled = LiveCommentGate.isPublishCommentDisabled(publishLiveCommentInfo);
        commentIconVisible = !disabled && commentSwitchOn;
    }

    /**
     * Copies the global comment feature flag; setCommentSwitchOff may later override it per room.
     */
    private void getGlobalSwitch() {
        commentSwitchOn = ApiProvider.getFeatureConfig().isEnabled();
    }

    /**
     * Stores the room detail and, when it is non-null, applies its like item with auto-like
     * allowed and the count kept monotonic. Share shows only for a non-zero live status with a
     * shareable item. A null argument clears liveDetail but leaves the current views as they are.
     */
    public void setData(LiveDetailResponse data) {
        this.liveDetail = data;
        if (data != null) {
            setLikeActionData(data.likeItem, false, null, true);
            if (data.liveStatus != 0 && ShareUtils.canShareItem(data.shareItem)) {
                shareIv.setVisibility(VISIBLE);
            } else {
                shareIv.setVisibility(GONE);
            }
        }
    }

    /**
     * Builds shopping report params from the current selling info: the product id, plus the
     * product URL when an action URL exists; the map is empty when no selling info is set.
     */
    private Map<String, Object> getShoppingReportMap() {
        Map<String, Object> map = new HashMap<>();
        if (sellingInfo != null) {
            map.put("product_id", sellingInfo.id);
            if (sellingInfo.actionUrl != null) {
                map.put("product_url", sellingInfo.actionUrl.url);
            }
        }
        return map;
    }

    /**
     * Shows or hides the cart and manages its animation timer. Hiding stops the timer if it runs;
     * showing starts it once, immediately and then every minute, and extra show calls are ignored
     * while it is already running.
     */
    public void updateShoppingEntry(boolean isShow) {
        if (reportParamsFactory != null) {
            Map<String, Object> map = getShoppingReportMap();
            // The shared report params are merged after the product ones, so they win if the two
            // maps share a key.
            map.putAll(reportParamsFactory.createParamsMap());
            ReportCenter.getReportProvider().setElementParams(shoppingLayout, map);
        }
        setShoppingIconVisibility(isShow);
        if (!isShow) {
            if (shoppingTimerRunning) {
                if (multiTabTimer != null) {
                    multiTabTimer.stop();
                }
                shoppingTimerRunning = false;
            }
            return;
        }

        if (shoppingTimerRunning) {
            return;
        }
        shoppingTimerRunning = true;
        UIHelper.setViewVisibility(shoppingLottie, View.VISIBLE);
        if (multiTabTimer == null) {
            // The scheduler is created only the first time and kept, so later show calls
            // reschedule the same instance.
            multiTabTimer = TickFactory.newFallbackTick();
        }
        multiTabTimer.addListener(shoppingTimer);
        multiTabTimer.schedule(0, 1, TimeUnit.MINUTES);
    }

    /**
     * Applies a like item, or hides the like area when the like service is off or the item or its
     * id is missing. The optional refreshable is replaced on every call, even by null, and is
     * refreshed on like success. Auto-like starts only when the caller allows it and the room
     * detail enables it with a positive interval.
     */
    public void setLikeActionData(LikeItem likeItem, boolean updateLikeNum, Refreshable actionListener,
                                  boolean autoLike) {
        likeActionListener = actionListener;
        if (likeItem != null) {
            setLikeStateBeanUsingLikeItem(likeItem, updateLikeNum);
        }

        if (!LikeServiceFactory.getService().isLikeEnabled() || likeItem == null || TextUtils.isEmpty(likeItem.id)) {
            likeLayout.setVisibility(GONE);
            return;
        }

        likeLayout.setVisibility(VISIBLE);
        // The bean is cached in the like service before drawing, so the service holds the current
        // state by the time a click sends a request.
        LikeServiceFactory.getService().cacheLikeState(likeState);
        updateLikeView(likeState.state, likeState.likeNum, updateLikeNum, likeState.firstValue);
        if (reportParamsFactory != null) {
            ReportCenter.getReportProvider().setElementId(likeLayout, "like");
            ReportCenter.getReportProvider().bindExposure(likeLayout);
            Map<String, Object> map = reportParamsFactory.createParamsMap();
            // Report state "0" covers bean states 0 and 3; any other value is reported as "1".
            if (likeState.state == 0 || likeState.state == 3) {
                map.put("state", "0");
            } else {
                map.put("state", "1");
            }
            ReportCenter.getReportProvider().setElementParams(likeLayout, map);
        }

        if (autoLike && liveDetail != null && liveDetail.autoLike && liveDetail.autoLikeTimeInternal > 0) {
            startAutoLike(liveDetail.autoLikeTimeInternal);
        }

    }

    /**
     * Copies the item's id, type and origin into the shared bean, and sets the snapshot used on
     * detach the first time it runs.
     */
    public void setLikeStateBeanUsingLikeItem(LikeItem likeItem, boolean updateLikeNum) {
        this.likeState.id = likeItem.id;
        this.likeState.type = likeItem.type;
        this.likeState.from = likeItem.from;
        // Keeps a liked state set by the user from being overwritten by an older not-liked item,
        // unless updateLikeNum forces the server value. For example, a local liked bean and a
        // not-liked item stay liked when updateLikeNum is false.
        if (updateLikeNum || likeState.state != LikeStateBean.STATE_LIKE || likeState.state == likeItem.state) {
            this.likeState.state = likeItem.state;
        }

        // A forced update takes the server count and drops the preset first value; otherwise the
        // count never goes down, so a local 120 against an item of 100 stays 120.
        if (updateLikeNum) {
            this.likeState.likeNum = likeItem.likeNum;
            this.likeState.firstValue = "";
        } else {
            this.likeState.likeNum = Math.max(this.likeState.likeNum, likeItem.likeNum);
            this.likeState.firstValue = likeItem.firstValue;
        }
        this.likeState.isShow = likeItem.isShow;
        lastLikeId = likeItem.id;
        if (awaitingInitialLike) {
            lastLikeNum = likeItem.likeNum;
            lastLikeState = likeItem.state;
            awaitingInitialLike = false;
        }
    }

    /**
     * Any visibility change is applied, but only becoming visible reports a more-tab exposure.
     */
    public void setMultiTabVisibility(int visibility) {
        UIHelper.setViewVisibility(multiTabIv, visibility);
        if (visibility == VISIBLE) {
            reportMoreTab(true);
        }
    }

    public void setSellingInfo(LiveSellingInfo sellingInfo) {
        this.sellingInfo = sellingInfo;
    }

    /**
     * Triggers the like area's own click handler, so a programmatic like follows the same
     * visibility check and request path as a tap.
     */
    public void performLikeClick() {
        if (likeLayout != null && likeLayout.getVisibility() == VISIBLE) {
            likeLayout.performClick();
        }
    }

    /**
     * Taps the multi-camera toggle only while it is visible, so the report and listener call
     * happen just as for a user tap.
     */
    public void performMultiCamClick() {
        if (showMultiCameraIv != null && showMultiCameraIv.getVisibility() == VISIBLE) {
            showMultiCameraIv.performClick();
        }
    }

    public boolean isCommentShowing() {
        return commentLayout != null && commentLayout.getVisibility() == VISIBLE;
    }

    /**
     * Turning the switch off hides the bar right away with GONE; the posted recompute then sets
     * the final visibility from the room detail and the new switch value.
     */
    public void setCommentSwitchOff(boolean off) {
        commentSwitchOn = !off;
        if (!commentSwitchOn) {
            hideCommentLayout();
        }
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                setCommentIconVisibility();
            }
        });
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPortraitReportParamsFactory(ReportParamsFactory reportParams) {
        this.reportParamsFactory = reportParams;
    }

    /**
     * The outer shopping container and its icon always share one visibility.
     */
    public void setShoppingIconVisibility(boolean visible) {
        if (visible) {
            UIHelper.setViewVisibility(shoppingLayout, VISIBLE);
            UIHelper.setViewVisibility(shoppingIconLayout, VISIBLE);
        } else {
            UIHelper.setViewVisibility(shoppingLayout, GONE);
            UIHelper.setViewVisibility(shoppingIconLayout, GONE);
        }
    }

    public boolean isMultiCamShown() {
        return this.multiCamShown;
    }

    /**
     * Detaches the tick tasks and stops both schedulers but keeps their references; startAutoLike
     * builds a new like scheduler, while the shopping scheduler is reused.
     */
    public void stopTimers() {
        if (likeTimer != null) {
            likeTimer.removeListener(likeCheckTimer);
            likeTimer.stop();
        }
        if (multiTabTimer != null) {
            multiTabTimer.removeListener(shoppingTimer);
            multiTabTimer.stop();
        }
    }

    /* ================== comment word support ================== */

    public int getBottomLayoutHeight() {
        // Reads the measured height of the inner bottom layout, which is 0 before the first layout
        // pass.
        return findViewById(R.id.bottom_rl).getHeight();
    }

    /**
     * Toggles the preset-word bubble and recomputes the arrow x from whatever the location buffer
     * last held, which updateCommentArrowX or the layout pass in setCommentIconVisibility filled.
     */
    public void setCommentWordShow(boolean visible) {
        if (commentWordView == null) {
            return;
        }
        AppUIUtils.setVisibility(commentWordView, visible);
        // The arrow sits 26 dp in from the bar's right edge. For example, a bar at x 40 px that is
        // 300 px wide, at a density of 3, gives 40 + 300 - 78 = 262.
        commentArrowLeft = locationBuffer[0] + commentLayout.getWidth() - AppUIUtils.dip2px(26.0F);
    }

    public void setCommentWordAlpha(boolean visible) {
        if (commentWordView == null) {
            return;
        }
        // Half alpha dims the word bubble without hiding it, so it stays in place and clickable.
        commentWordView.setAlpha(visible ? 1F : 0.5F);
    }

    public int getCommentWordArrowLeft() {
        return commentArrowLeft;
    }

    /**
     * Reads the comment bar's current window position, then stores the arrow x as its right edge
     * minus 26 dp.
     */
    public void updateCommentArrowX() {
        if (commentLayout == null) {
            return;
        }
        commentLayout.getLocationInWindow(locationBuffer);
        commentArrowLeft = locationBuffer[0] + commentLayout.getWidth() - AppUIUtils.dip2px(26.0F);
    }

    /**
     * Recomputes whether the comment bar may show and applies it. When hidden it becomes INVISIBLE
     * rather than GONE, so it keeps its space in the bar. The bar's window position is read only
     * after the next layout pass, when it is valid.
     */
    public void setCommentIconVisibility() {
        getCommentIconVisibility();
        if (commentIconVisible) {
            commentLayout.setVisibility(VISIBLE);
            commentLayout.post(new Runnable() {
                @Override
                public void run() {
                    commentLayout.getLocationInWindow(locationBuffer);
                }
            });
        } else {
            commentLayout.setVisibility(INVISIBLE);
        }
        // The hint text changes only after the host reports a poll response; it shows the AI hint
        // when AI comments are enabled and the default prompt otherwise.
        if (listener != null && listener.hasGetLivePollResponse()) {
            if (isAiCommentEnabled()) {
                this.commentTv.setText("AI帮写评论");
            } else {
                this.commentTv.setText("我来说几句…");
            }
        }
        // The preset comment exposure is re-tagged with the current pid on every visibility
        // update.
        reportCommentIcon();
    }

    /**
     * Host callbacks for the actions this bar cannot perform itself, plus queries it needs:
     * whether a poll response has arrived and whether AI comments are on.
     */
    public interface LiveBottomListener {
        void onLikeClick();

        void onOptionCommentWordClick();

        void showMultiTab();

        void onShowMultiCamClick(boolean isShow);

        void showShopping();

        void onPublishOptionComment(LiveComment liveComment);

        boolean hasGetLivePollResponse();

        void showPublishCommentDialog(int commentStatus, Object data);

        void onMultiCamScroll(int dx, int dy);

        boolean getAICommentConfig();
    }

    public LiveBottomListener listener;

    /**
     * Opens the publish dialog only when a listener and the room's publish info are present,
     * passing the room's comment status along with optional preset data; otherwise the call does
     * nothing.
     */
    public void showPublishComment(Object data) {
        if (listener != null && liveDetail != null && liveDetail.publishLiveCommentInfo != null) {
            listener.showPublishCommentDialog(liveDetail.publishLiveCommentInfo.commentStatus, data);
        }
    }

    /* ================== lifecycle ================== */

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-registers the login and like observers on each attach, balancing the removal on
        // detach, so a reattached view gets results again.
        LoginServer.getInstance().registerObserver2(loginListener);
        LikeServiceFactory.getService().addCallback(likeCallback);
    }

    @Override
    public void onDetachedFromWindow() {
        // Removes the observers first, so no callback reaches this view after it leaves the
        // window.
        super.onDetachedFromWindow();
        LoginServer.getInstance().unregisterObserver2(loginListener);
        LikeServiceFactory.getService().removeCallback(likeCallback);

        // Posts a like-changed event when the like differs from the first snapshot. The service's
        // cache is compared when present; otherwise the local bean is used. For example, a
        // snapshot of 10 not-liked against a cache of 11 liked posts the event, which carries the
        // like id.
        if (!TextUtils.isEmpty(lastLikeId)) {
            LikeCacheBean cache = LikeServiceFactory.getService().loadCacheBean(lastLikeId);
            LikeTextHolder likeTextHolder = new LikeTextHolder();
            likeTextHolder.text = lastLikeId;
            if (cache != null) {
                if (lastLikeState != cache.state || lastLikeNum != cache.likeNum) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(likeTextHolder);
                }
                return;
            }
            if (lastLikeNum != likeState.likeNum || lastLikeState != likeState.state) {
                org.greenrobot.eventbus.EventBus.getDefault().post(likeTextHolder);
            }
        }
    }

}
