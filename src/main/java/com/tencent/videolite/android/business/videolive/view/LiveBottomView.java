/*
 * Builds the bottom bar of a live room: viewer avatar, comment bar, preset comment icon, share
 * button, like button with count, and a shopping-cart entry. The host feeds it data through
 * setPid, setData and setLikeActionData, and gets user actions back through the LiveBottomListener
 * it registers; opening the comment dialog, showing shopping and counting a like are all passed to
 * that listener. Like data lives in one LikeStateBean shared with the like service: a tap sends
 * the bean to the service, and likeCallback reports success, failure or sync back, filtered by
 * like ID and redrawn through updateLikeView. Two tick schedulers run repeating work, auto-like
 * and replaying the cart animation. onDetachedFromWindow undoes the registrations made in
 * initView, stops both timers, and posts a LikeTextHolder event when the like state differs from
 * the first data received.
 */
package com.tencent.videolite.android.business.videolive.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvania.yangshipin.app.androidp.framework.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.account.wrapper.AccountUserInfoWrapper;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.utils.ShareUtils;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginPageType;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.datamodel.cctvjce.LikeIconInfo;
import com.tencent.videolite.android.datamodel.cctvjce.LikeItem;
import com.tencent.videolite.android.datamodel.cctvjce.LiveDetailResponse;
import com.tencent.videolite.android.datamodel.cctvjce.LiveSellingInfo;
import com.tencent.videolite.android.datamodel.cctvjce.ShareItem;
import com.tencent.videolite.android.like.LikeStateBean;
import com.tencent.videolite.android.share.api.bean.ShareExtraInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import app.eventbus.index.ApiProvider;
import app.eventbus.index.LiveCommentGate;
import app.account.AccountManager;
import app.config.flags.AppContextHolder;
import app.dialog.SafeClickListener;
import app.impression.report.PlayerReporter2;
import app.live.room.routing.AiShareManager;
import app.live.comment.ui.LiveBackgroundStyle;
import app.live.comment.portrait.ReportParamsFactory;
import app.image.request.ImageRequestBuilder2;
import login.callback.LoginCallback;
import login.callback.LoginResultCallback;
import app.like.core.LikeCacheBean;
import app.like.core.LikeCallback;
import app.like.core.LikeRequestBean;
import app.like.core.LikeServiceFactory;
import app.like.core.extra.LikeTextHolder;
import app.livecomment.Refreshable;
import n.z.h0.a.v2.report.ReportCenter;
import app.ui.util.FormatUtils;
import app.tick.TickFactory;
import app.tick.TickScheduler;
import app.tick.TickTask;

/**
 * Report maps and background lookups read pid, so setPid is called before setData and
 * setLikeActionData if those maps are to carry the live ID.
 */
public class LiveBottomView extends RelativeLayout {
    /**
     * Lower bound in milliseconds for the auto-like period; startAutoLike raises anything smaller,
     * so a server value of 40 becomes 100.
     */
    private static final int MIN_AUTO_LIKE_INTERVAL = 100;
    private Context liveContext;
    private SimpleDraweeView writerAvatar;
    private View commentLayout;
    private TextView commentText;
    private ImageView commentWord;
    private ImageView shareImg;
    private LiveBottomListener listener;
    private ViewGroup likeLayout;
    private TextView likeNumTv;
    private TickScheduler autoLikeTimer;
    private boolean globalSwitch;
    private PlayerReporter2 playerReporter;

    @Nullable
    private Refreshable likeActionCallback;
    private LiveDetailResponse liveDetail;

    private RelativeLayout shoppingLayout;
    private LottieAnimationView shoppingLottie;
    private ReportParamsFactory reportParamsFactory;
    private LiveSellingInfo sellingInfo;

    /**
     * The single like bean shared with the like service: setLikeActionData merges server data into
     * it, dispatchLikeState sends it on a tap, and likeSuccess overwrites its count and state.
     */
    private LikeStateBean likeState = new LikeStateBean();
    private String pid;
    private String likeId;
    /**
     * First-seen like count and state, captured once while awaitingFirstLike is true;
     * onDetachedFromWindow compares them with the final values to decide whether to post a change
     * event.
     */
    private long likeNumSnapshot;
    private byte likeStateSnapshot;
    /**
     * Horizontal position for the comment-word arrow, computed in setCommentWordShow from the
     * comment bar's window position and width.
     */
    private int commentWordArrowLeft;
    private boolean awaitingFirstLike = true;
    /**
     * Result of getCommentIconVisibility: true only when the live allows publishing comments and
     * globalSwitch is on.
     */
    private boolean commentVisible = false;
    /**
     * Set when a comment tap needs a login first (or by markPendingLogin); cleared on login
     * cancel, or once the dialog has been opened after a successful login.
     */
    private boolean pendingLogin = false;
    /**
     * Filled by a post in setCommentIconVisibility after layout, so it holds zeros until the
     * comment bar has been shown at least once.
     */
    private int[] locationOnScreen = new int[2];


    /**
     * Every constructor calls initView, so all of them inflate the layout and register the login
     * and like callbacks.
     */
    public LiveBottomView(Context context) {
        super(context);
        initView(context);
    }

    public LiveBottomView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LiveBottomView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflates the layout, finds the child views, wires every click handler, loads the avatar and
     * reads the comment feature switch. The login observer and like callback registered at the end
     * are removed again in onDetachedFromWindow.
     */
    private void initView(Context context) {
        liveContext = context;
        LayoutInflater.from(context).inflate(R.layout.live_bottom_view, this, true);
        writerAvatar = (SimpleDraweeView) findViewById(R.id.writer_iv);

        commentLayout = findViewById(R.id.comment_layout);
        commentText = (TextView) findViewById(R.id.comment_iv);
        commentWord = (ImageView) findViewById(R.id.comment_word);
        shareImg = (ImageView) findViewById(R.id.share_img);
        likeLayout = (ViewGroup) findViewById(R.id.like_layout);
        likeNumTv = (TextView) findViewById(R.id.like_num_tv);
        likeIv = (LiteImageView) findViewById(R.id.like_iv);
        shoppingLayout = (RelativeLayout) findViewById(R.id.shopping_rl);
        shoppingLottie = (LottieAnimationView) findViewById(R.id.shopping_lottie);
        shoppingLayout.setOnClickListener(shoppingClickListener);
        // The cart animation is only loaded here; shoppingTickCallback plays it once shopping is
        // activated.
        shoppingLottie.setAnimation("ShoppingCart.json");
        commentWord.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onOptionCommentWordClick();
                }
            }
        });
        // Share works only when live data with a share item is present. The report map (scene 3,
        // item type 2, pid) is attached as the item's tag before sharing, and the cast requires
        // the view to sit in an Activity context.
        shareImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (liveDetail != null) {
                    if (liveDetail.shareItem != null) {
                        Map<String, Object> reportMap = new HashMap<>();
                        reportMap.put("scene", "3");
                        reportMap.put("item_type", "2");
                        reportMap.put("item_id", pid);

                        ShareItem shareItem = liveDetail.shareItem;
                        if (shareItem != null) {
                            shareItem.setTag(reportMap);
                        }

                        // 创建分享实体
                        ShareExtraInfo shareExtraInfo = AiShareManager.buildShareExtraInfo(pid);
                        ShareUtils.shareWithExtraInfo((Activity) getContext(), shareItem, shareExtraInfo);
                    }
                }
            }
        });

        // A tap is ignored while the like icon is hidden, which setLikeActionData does when liking
        // is disabled or the item has no ID.
        likeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (likeIv != null) {
                    if (likeIv.getVisibility() == View.VISIBLE) {
                        dispatchLikeState();
                    }
                }
            }
        });

        loadAvatar();
        // Runs before setPid or setData can have been called, so the exposure it reports carries a
        // null pid and no owner_id.
        getGlobalSwitch();
        // Fills the report params on each tap, then either opens the comment dialog directly or
        // starts a login dialog with pendingLogin set, so loginListener can open the dialog once
        // the login succeeds.
        commentLayout.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {

                ReportCenter.getReportProvider().setElementId(commentLayout, "comment_bar");
                Map<String, Object> map = new HashMap<>();
                map.put("pid", pid);
                if (liveDetail != null && liveDetail.actorItem != null && liveDetail.actorItem.followInfo != null) {
                    // 选传，用户ID
                    map.put("owner_id", liveDetail.actorItem.followInfo.dataKey);
                }
                ReportCenter.getReportProvider().setElementParams(commentLayout, map);
                if (!LoginServer.getInstance().isLoggedIn()) {
                    pendingLogin = true;
                    LoginServer.getInstance().login(liveContext, "", 2, LoginPageType.LOGIN_DIALOG, loginCancelCallback);
                } else {
                    showCommentDialog(null);
                }
            }
        });
        // 监听切换账号行为
        LoginServer.getInstance().registerObserver2(loginListener);
        // 注册点赞回调，在onDetachedFromWindow中移除
        LikeServiceFactory.getService().addCallback(likeCallback);

        ReportCenter.getReportProvider().setElementId(shoppingLayout, "live_cart");
    }

    /**
     * Registered with the like service for all like items; each event is handled only when its
     * like ID equals the ID in likeState, so events for other items are ignored.
     */
    private LikeCallback likeCallback = new LikeCallback() {
        @Override
        public void likeSuccess(int likeType, String likeId, long likeNum, byte likeState) {
            // 寻址只看ID
            if (isLikeIdMatch(likeId)) {
                // Success only stores the service's count and state in the bean and refreshes the
                // optional callback; no redraw happens here.
                if (likeActionCallback != null) {
                    likeActionCallback.refresh();
                }
                LiveBottomView.this.likeState.likeNum = likeNum;
                LiveBottomView.this.likeState.state = likeState;
            }
        }

        @Override
        public void likeFail(int likeType, String likeId, long likeNum, byte likeState) {
            if (isLikeIdMatch(likeId)) {
                // ui恢复原状
                updateLikeView(likeState, likeNum, true, "");
            }
        }

        @Override
        public void syncUpdateUI(int likeType, String likeId, long likeNum, byte likeState) {
            if (isLikeIdMatch(likeId)) {
                // Redraws from the synced values and then notifies listener.onLikeClick, the same
                // hook the auto-like tick calls.
                updateLikeView(likeState, likeNum, true, "");
                if (listener != null) {
                    listener.onLikeClick();
                }
            }
        }
    };

    private View.OnClickListener shoppingClickListener = new SafeClickListener() {
        @Override
        public void onNoDoubleClick(View v) {
            // With no listener the tap does nothing.
            if (listener == null) {
                return;
            }
            listener.showShopping();
        }
    };

    /**
     * Created lazily on the first activation and reused afterwards; shoppingActive records whether
     * it is currently scheduled.
     */
    private TickScheduler shoppingTimer = null;
    private boolean shoppingActive = false;
    private TickTask shoppingTickCallback = new TickTask() {
        @Override
        public void onTick() {
            // The visibility change and animation are posted through HandlerUtils instead of being
            // done inside onTick.
            HandlerUtils.post(() -> {
                UIHelper.setViewVisibility(shoppingLottie, VISIBLE);
                shoppingLottie.playAnimation();
            });
        }
    };

    /**
     * Report params are rebuilt on every call, with the factory's entries overriding the product
     * entries on shared keys. Turning off stops the timer only when it was running; turning on
     * while already active returns early, so repeated true calls do not schedule again.
     */
    public void setShoppingActive(boolean active) {
        if (reportParamsFactory != null) {
            Map<String, Object> paramsMap = getShoppingReportMap();
            paramsMap.putAll(reportParamsFactory.createParamsMap());
            ReportCenter.getReportProvider().setElementParams(shoppingLayout, paramsMap);
        }

        setShoppingIconVisibility(active);
        if (!active) {
            if (shoppingActive) {
                if (shoppingTimer != null) {
                    shoppingTimer.stop();
                }
                shoppingActive = false;
            }
            return;
        }
        if (shoppingActive) {
            return;
        }
        shoppingActive = true;
        UIHelper.setViewVisibility(shoppingLottie, VISIBLE);
        if (shoppingTimer == null) {
            shoppingTimer = TickFactory.newFallbackTick();
        }
        shoppingTimer.addListener(shoppingTickCallback);
        // Zero delay and a one-minute period: the cart animation plays right away and then replays
        // every minute until deactivated or detached.
        shoppingTimer.schedule(0, 1, TimeUnit.MINUTES);

    }

    /**
     * Returns a new map each time: empty without selling info, product_id when it exists, and
     * product_url only when an action URL is present.
     */
    private Map<String, Object> getShoppingReportMap() {
        Map<String, Object> shoppingParams = new HashMap<>();
        if (sellingInfo != null) {
            shoppingParams.put("product_id", sellingInfo.id);
            if (sellingInfo.actionUrl != null) {
                shoppingParams.put("product_url", sellingInfo.actionUrl.url);
            }
        }
        return shoppingParams;
    }

    public void setReportParamsFactory(ReportParamsFactory reportParamsFactory) {
        this.reportParamsFactory = reportParamsFactory;
    }

    public void setSellingInfo(LiveSellingInfo sellingInfo) {
        this.sellingInfo = sellingInfo;
    }

    private void setShoppingIconVisibility(boolean isShow) {
        if (isShow) {
            UIHelper.setViewVisibility(shoppingLayout, VISIBLE);
        } else {
            UIHelper.setViewVisibility(shoppingLayout, GONE);
        }
    }

    /**
     * Clearing the flag on cancel keeps a later, unrelated login from opening the comment dialog.
     */
    private LoginResultCallback loginCancelCallback = new LoginResultCallback() {
        @Override
        public void onCancel() {
            super.onCancel();
            pendingLogin = false;
        }
    };

    /**
     * Acts only when a comment was waiting for login and the user is now logged in; the flag is
     * cleared after opening so the dialog opens once per request.
     */
    private void checkPendingLogin() {
        if (!pendingLogin) return;
        if (LoginServer.getInstance().isLoggedIn()) {
            showCommentDialog(null);
            pendingLogin = false;
        }
    }

    private LoginCallback loginListener = new LoginCallback() {
        @Override
        public void onLogin(LoginType type, int ret, String desc) {
            super.onLogin(type, ret, desc);
            // A non-zero result is a failed login, which neither reloads the avatar nor opens the
            // waiting dialog.
            if (ret != 0) {
                return;
            }
            // After a 500 ms delay the avatar is reloaded for the new account and any comment
            // request made before login is replayed.
            HandlerUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadAvatar();
                    // 登录后补发
                    checkPendingLogin();
                }
            }, 500);
        }
    };
    // 自动点赞的时间片ticker
    private TickTask autoLikeTickCallback = new TickTask() {
        @Override
        public void onTick() {
            // Work is posted to the handler; a like is counted only while this view is on screen
            // and visible and the like icon is shown. The tick notifies the listener and does not
            // call dispatchLikeState.
            HandlerUtils.post(new Runnable() {
                @Override
                public void run() {
                    if (isVisibleOnScreen()) {
                        if (likeIv.getVisibility() == View.VISIBLE && getVisibility() == View.VISIBLE) {
                            if (listener != null) {
                                listener.onLikeClick();
                            }
                        }
                    }
                }
            });
        }
    };
    private boolean isVisibleOnScreen() {
        // isShown checks this view and its ancestors; getLocalVisibleRect returns false when the
        // view is clipped entirely off screen.
        return isShown() && getLocalVisibleRect(new Rect());
    }
    private LiteImageView likeIv;


    /**
     * The same placeholder resource serves as both placeholder and error image. Portrait contexts
     * keep the default small circle; otherwise the black variant depends on whether a normal
     * bottom background exists. The URL is null when no user info wrapper is available.
     */
    public void loadAvatar() {
        //加载头像
        String avatarUrl = getAccountHeadUrl();
        // 根据背景样式选择占位图
        int resId = R.drawable.bg_circle_place_holder_small;
        LogTools.logInfo("LiveBackgroundStyle", "isWhiteStyle = " + LiveBackgroundStyle.contextIsPortrait(getContext()) + ",hasBottomImageUrl = " + LiveBackgroundStyle.hasBottomBg(pid) + "hasTopImageUrl = " + LiveBackgroundStyle.hasTopBg(pid));
        if (!LiveBackgroundStyle.contextIsPortrait(getContext())) {
            if (LiveBackgroundStyle.contextHasNormalBottomBg(getContext())) {
                resId = R.drawable.bg_circle_place_holder_black_img_small;
            } else {
                //默认黑色图
                resId = R.drawable.bg_circle_place_holder_black_no_img_small;
            }
        }
        ImageRequestBuilder2.create().setError(resId, ImageView.ScaleType.FIT_XY)
                .setPlaceholder(resId, ImageView.ScaleType.FIT_XY)
                .loadString(writerAvatar, avatarUrl).setCacheEnabled(true)
                .setCircleBorder()
                .setDisableDiskCache(true)
                .execute();
    }

    private String getAccountHeadUrl() {
        AccountUserInfoWrapper wrapper = AccountManager.getInstance().getUserInfoWrapper();
        if (wrapper != null) {
            return wrapper.getHeadImageUrl();
        }
        return null;
    }

    /**
     * Lets the host ask for the comment dialog to open after the next successful login.
     */
    public void markPendingLogin() {
        pendingLogin = true;
    }

    /**
     * Leaves commentVisible unchanged when no live data has been set; otherwise it requires
     * comment-publish info, the gate not disabling publishing, and globalSwitch.
     */
    private void getCommentIconVisibility(){
        if(liveDetail == null){
            return;
        }
        boolean canUserComment = liveDetail.publishLiveCommentInfo != null
                && !LiveCommentGate.isPublishCommentDisabled(liveDetail.publishLiveCommentInfo);
        commentVisible = canUserComment && globalSwitch;
    }

    private void getGlobalSwitch() {
        globalSwitch = ApiProvider.getFeatureConfig().isEnabled();
        if (globalSwitch) {
            reportCommentBarExposure();
        }
    }

    /**
     * 显示评论弹窗
     */
    public void showCommentDialog(Object firstTrackId) {
        // Does nothing unless a listener, live data and comment-publish info are all present; the
        // comment status and track ID are passed through unchanged.
        if (listener != null && liveDetail != null && liveDetail.publishLiveCommentInfo != null) {
            listener.showPublishCommentDialog(liveDetail.publishLiveCommentInfo.commentStatus, firstTrackId);
        }
    }

    public void setCommentWordAlpha(boolean firstShow) {
        if (commentWord == null) {
            return;
        }
        // Full opacity on first show, half opacity afterwards.
        commentWord.setAlpha(firstShow ? 1 : 0.5f);
    }

    private void reportCommentIconExposure() {
        ReportCenter.getReportProvider().setElementId(commentWord, "preset_comment_icon");
        Map<String, Object> reportMap = new HashMap<>();
        reportMap.put("pid", pid);
        ReportCenter.getReportProvider().setElementParams(commentWord, reportMap);
    }

    private void reportCommentBarExposure() {
        ReportCenter.getReportProvider().setElementId(commentLayout, "comment_bar");
        Map<String, Object> map = new HashMap<>();
        map.put("pid", pid);
        if (liveDetail != null && liveDetail.actorItem != null && liveDetail.actorItem.followInfo != null) {
            // 选传，用户ID
            map.put("owner_id", liveDetail.actorItem.followInfo.dataKey);
        }
        ReportCenter.getReportProvider().setElementParams(commentLayout, map);
    }

    /**
     * Hands the shared bean to the like service; results come back through likeCallback.
     */
    private void dispatchLikeState(){
        LikeServiceFactory.getService().like(liveContext, likeState);
    }

    /**
     * Each call stores the new response and replays its like item unforced with autoLike true,
     * which also clears likeActionCallback and can restart the auto-like timer. Share is shown
     * only when liveStatus is non-zero and the share item can be shared; a null response leaves
     * share visibility as it was.
     */
    public void setData(LiveDetailResponse liveDetailResponse) {
        liveDetail = liveDetailResponse;
        if (liveDetail != null) {
            // 点赞数据恢复
            setLikeActionData(liveDetail.likeItem, false, null, true);
            // 分享按钮显示
            if (liveDetail.liveStatus != 0 && ShareUtils.canShareItem(liveDetail.shareItem)) {
                shareImg.setVisibility(VISIBLE);
            } else {
                shareImg.setVisibility(GONE);
            }
        }

        if (LiveBackgroundStyle.contextIsPortrait(getContext())) {
            shareImg.setImageResource(R.drawable.icon_live_bottom_share_white_bg);
        }
        reportCommentIconExposure();
    }

    /**
     * 用点赞数据更新点赞图标和数量
     * @param likeItem 点赞数据
     * @param forceShowNum 强制使用likeItem中的状态和数量，不使用下发文案
     */
    public void setLikeActionData(@Nullable LikeItem likeItem, final boolean forceShowNum, Refreshable callback, boolean autoLike) {
        // Replaced on every call, so passing null drops any earlier callback.
        this.likeActionCallback = callback;

        if (likeItem != null) {
            // 数据统一走数据层LikeStateBean
            likeState.id = likeItem.id;
            likeState.type = likeItem.type;
            likeState.from = likeItem.from;
            // A liked state is kept against a different incoming state unless forced. Example: the
            // bean is STATE_LIKE and the server sends another state unforced, so STATE_LIKE stays;
            // forced, the server value wins.
            if (forceShowNum || likeState.state != LikeStateBean.STATE_LIKE || likeState.state == likeItem.state) {
                // 非强制时，已点赞状态不被不同的状态覆盖
                likeState.state = likeItem.state;
            }
            // Unforced updates keep the larger count, so a stale server count cannot move it back:
            // bean 120 and item 100 keeps 120, while a forced update sets 100.
            if (!forceShowNum) {
                // 取较大值
                likeState.likeNum = Math.max(likeState.likeNum, likeItem.likeNum);
            } else {
                // 动作化回调强制更新
                likeState.likeNum = likeItem.likeNum;
            }
            likeState.isShow = likeItem.isShow;
            // Forced updates clear firstValue so updateLikeView shows the numeric count instead of
            // server text.
            if (forceShowNum) {
                // 强制刷新时不使用下发文案
                likeState.firstValue = "";
            } else {
                likeState.firstValue = likeItem.firstValue;
            }
            likeId = likeItem.id;

            // Only the first non-null like item is captured; later updates do not move the
            // snapshot.
            if (awaitingFirstLike) {
                // 最早的数据
                likeNumSnapshot = likeItem.likeNum;
                likeStateSnapshot = likeItem.state;
                awaitingFirstLike = false;
            }
        }

        // Liking disabled, a null item or an empty ID hides both the icon and the count and
        // returns before caching, reporting and auto-like.
        if (!LikeServiceFactory.getService().isLikeEnabled() || likeItem == null || TextUtils.isEmpty(likeItem.id)) {
            likeIv.setVisibility(View.GONE);
            likeNumTv.setVisibility(View.GONE);
            return;
        }

        likeIv.setVisibility(View.VISIBLE);
        // The merged bean is cached with the like service before it is drawn.
        LikeServiceFactory.getService().cacheLikeState(likeState);

        updateLikeView(likeState.state, likeState.likeNum, forceShowNum, likeState.firstValue);

        ReportCenter.getReportProvider().setElementId(likeLayout, "like");
        Map<String, Object> map = new HashMap<>();
        map.put("pid", pid);
        // 选传，用户ID
        map.put("owner_id", AccountManager.getInstance().getInnerId());
        map.put("state", likeState.state == LikeStateBean.STATE_LIKE ? "1" : "0");
        ReportCenter.getReportProvider().setElementParams(likeLayout, map);

        // 开启自动点赞
        if (autoLike && liveDetail != null && liveDetail.autoLike && liveDetail.autoLikeTimeInternal > 0) {
            int autoLikeTime = liveDetail.autoLikeTimeInternal;
            startAutoLike(autoLikeTime);
        }
    }

    /**
     * 开始自动点赞
     *
     * @param intervalTime 间隔毫秒数
     */
    private void startAutoLike(int intervalTime) {
        // Any existing timer is stopped and replaced, so only the newest interval stays scheduled;
        // the new timer fires at once with zero delay.
        intervalTime = intervalTime < MIN_AUTO_LIKE_INTERVAL
            ? MIN_AUTO_LIKE_INTERVAL : intervalTime;
        if (autoLikeTimer != null) {
            autoLikeTimer.stop();
            autoLikeTimer = null;
        }

        autoLikeTimer = TickFactory.newScheduledTick();
        autoLikeTimer.addListener(autoLikeTickCallback);
        autoLikeTimer.schedule(0, intervalTime, TimeUnit.MILLISECONDS);
    }

    /**
     * The argument is stored as pid, which is used in report maps and background-style lookups.
     */
    public void setPid(String vid) {
        this.pid = vid;
    }

    /**
     * Drawing is posted to the handler and skipped if the context is gone or the Activity is
     * finishing; the cast assumes an Activity context. Icon visibility and text follow
     * likeState.isShow from the bean, not from the arguments.
     */
    private void updateLikeView(byte state, long num, boolean force, String firstValue) {
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                if (getContext() == null || ((Activity)getContext()).isFinishing()) {
                    return;
                }

                Map<String, Object> map = new HashMap<>();
                map.put("pid", pid);
                // 选传，用户ID
                map.put("owner_id", AccountManager.getInstance().getInnerId());
                map.put("lottie_type", getLottieType());

                // 2 means the count is displayed and 1 that it is hidden. Example: not liked with
                // num 0 gives 1; liked with isShow true gives 2. The value selects the remote
                // icon.
                int lottieType;
                if (state == LikeStateBean.STATE_LIKE) {
                    lottieType = likeState.isShow ? 2 : 1;
                } else {
                    lottieType = (num == 0 || !likeState.isShow) ? 1 : 2;
                }
                // An empty or null result falls back to local drawables in each branch below.
                String imageUrl = resolveLikeIcon(state, (byte) lottieType);

                // Liked: the count is visible only when isShow is set, in red. Text uses the
                // formatted count when forced or when no firstValue exists, otherwise the server
                // text.
                if (state == LikeStateBean.STATE_LIKE) {    //已点赞
                    if (likeState.isShow) {
                        likeNumTv.setVisibility(VISIBLE);
                        if (TextUtils.isEmpty(imageUrl)) {
                            likeIv.setImageResource(R.drawable.icon_live_like_act_red);
                        } else {
                            ImageRequestBuilder2.create().setError(R.drawable.transparent, ImageView.ScaleType.FIT_XY)
                                    .setPlaceholder(R.drawable.transparent, ImageView.ScaleType.FIT_XY)
                                    .loadStringWithScale(likeIv, imageUrl, ImageView.ScaleType.FIT_XY).execute();
                        }

                        if (force || TextUtils.isEmpty(firstValue)) {
                            likeNumTv.setText(FormatUtils.formatCountShort(num));
                        } else {
                            likeNumTv.setText(firstValue);
                        }
                        likeNumTv.setTextColor(liveContext.getResources().getColor(R.color.color_fff1253d));
                    } else {
                        likeNumTv.setVisibility(View.GONE);
                        if (TextUtils.isEmpty(imageUrl)) {
                            likeIv.setImageResource(R.drawable.icon_live_like_act_red_close);
                        } else {
                            ImageRequestBuilder2.create().setError(R.drawable.transparent, ImageView.ScaleType.FIT_XY)
                                    .setPlaceholder(R.drawable.transparent, ImageView.ScaleType.FIT_XY)
                                    .loadStringWithScale(likeIv, imageUrl, ImageView.ScaleType.FIT_XY).execute();
                        }
                    }
                    map.put("state", "1");
                } else {
                    // Not liked: text colour depends on the portrait style, dark in portrait
                    // contexts and white otherwise.
                    if (LiveBackgroundStyle.contextIsPortrait(getContext())) {
                        likeNumTv.setTextColor(liveContext.getResources().getColor(R.color.color_1d1b28));
                    } else {
                        likeNumTv.setTextColor(Color.WHITE);
                    }
                    // A zero count or isShow false hides the number and uses the plain icon;
                    // otherwise the active icon and count are shown.
                    if (num == 0 || !likeState.isShow) {
                        likeNumTv.setVisibility(View.GONE);
                        if (TextUtils.isEmpty(imageUrl)) {
                            if (LiveBackgroundStyle.contextIsPortrait(getContext())) {
                                likeIv.setImageResource(R.drawable.icon_live_like_white_bg);
                            } else {
                                likeIv.setImageResource(R.drawable.icon_live_like_default);
                            }
                        } else {
                            ImageRequestBuilder2.create().setError(R.drawable.transparent, ImageView.ScaleType.FIT_XY)
                                    .setPlaceholder(R.drawable.transparent, ImageView.ScaleType.FIT_XY)
                                    .loadStringWithScale(likeIv, imageUrl, ImageView.ScaleType.FIT_XY).execute();
                        }
                    } else {
                        likeNumTv.setVisibility(VISIBLE);
                        if (TextUtils.isEmpty(imageUrl)) {
                            if (LiveBackgroundStyle.contextIsPortrait(getContext())) {
                                likeIv.setImageResource(R.drawable.icon_live_like_act_white_bg);
                            } else {
                                likeIv.setImageResource(R.drawable.icon_live_like_act);
                            }
                        } else {
                            ImageRequestBuilder2.create().setError(R.drawable.transparent, ImageView.ScaleType.FIT_XY)
                                    .setPlaceholder(R.drawable.transparent, ImageView.ScaleType.FIT_XY)
                                    .loadStringWithScale(likeIv, imageUrl, ImageView.ScaleType.FIT_XY).execute();
                        }
                        if (force || TextUtils.isEmpty(firstValue)) {
                            likeNumTv.setText(FormatUtils.formatCountShort(num));
                        } else {
                            likeNumTv.setText(firstValue);
                        }
                    }
                    map.put("state", "0");
                }
                // lottie_type in the report comes from the live data, not from the local
                // lottieType computed above.
                ReportCenter.getReportProvider().setElementId(likeLayout, "like");
                ReportCenter.getReportProvider().setElementParams(likeLayout, map);

            }
        });
    }

    /**
     * Returns an empty string without live data; otherwise the response's value, which may itself
     * be null.
     */
    private String getLottieType() {
        String type = "";
        if (liveDetail != null) {
            type = liveDetail.lottieType;
        }
        return type;
    }

    public void setLiveBottomViewListener(LiveBottomListener listener) {
        this.listener = listener;
    }

    public void setPlayerReporter(PlayerReporter2 playerReporter) {
        this.playerReporter = playerReporter;
    }

    /**
     * False while the bean has no ID, so like events are ignored until setLikeActionData has set
     * one; otherwise an exact string match.
     */
    private boolean isLikeIdMatch(String itemId) {
        if (likeState == null) {
            return false;
        }

        if (TextUtils.isEmpty(likeState.id) || !likeState.id.equals(itemId)) {
            return false;
        }
        return true;
    }

    /**
     * Builds the like service's cache key from the icon ID, scene, state and lottieType, and
     * updateLikeView loads that string as the icon image. Returns null when the live data has no
     * icon info.
     */
    private String resolveLikeIcon(byte state, byte lottieType) {
        if (liveDetail != null && liveDetail.likeItem != null && liveDetail.likeItem.likeIconInfo != null) {
            LikeIconInfo info = liveDetail.likeItem.likeIconInfo;
            LikeRequestBean requestBean = new LikeRequestBean(info.iconId, info.scene, state, lottieType);
            return LikeServiceFactory.getService().buildCacheKey(requestBean);
        }
        return null;
    }

    /**
     * Mirrors initView's registrations and stops both tick schedulers so no callbacks reach a
     * detached view.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LoginServer.getInstance().unregisterObserver2(loginListener);
        LikeServiceFactory.getService().removeCallback(likeCallback);
        if (autoLikeTimer != null) {
            autoLikeTimer.stop();
            autoLikeTimer.removeListener(autoLikeTickCallback);
            autoLikeTimer = null;
        }
        if (shoppingTimer != null) {
            shoppingTimer.removeListener(shoppingTickCallback);
            shoppingTimer.stop();
        }
        // Compares the first snapshot with the service's cached bean when one exists, else with
        // the local bean, and posts a LikeTextHolder carrying the like ID only when state or count
        // changed. Example: snapshot 100 not-liked, cache 101 liked, so the event is posted.
        if (!TextUtils.isEmpty(likeId)) {
            LikeCacheBean old = LikeServiceFactory.getService().loadCacheBean(likeId);
            LikeTextHolder btn = new LikeTextHolder();
            btn.text = likeId;
            if (old != null) {
                if (likeStateSnapshot != old.state || likeNumSnapshot != old.likeNum) {
                    EventBus.getDefault().post(btn);
                }
            } else {
                // 必须不一样才发布文案
                if (likeNumSnapshot != likeState.likeNum || likeStateSnapshot != likeState.state) {
                    EventBus.getDefault().post(btn);
                }
            }
        }
    }

    private void setAvatarVisibility(boolean isShow) {
        if (isShow) {
            writerAvatar.setVisibility(View.VISIBLE);
        } else {
            writerAvatar.setVisibility(View.GONE);
        }
    }

    /**
     * INVISIBLE keeps the bar's layout space, unlike the GONE used in setCommentIconVisibility.
     */
    private void hideCommentLayout(){
        if(commentLayout == null){
            return;
        }
        commentLayout.setVisibility(INVISIBLE);
    }

    public boolean isCommentVisible() {
        return commentVisible;
    }

    /**
     * Recomputes commentVisible and shows or hides the bar and avatar together. The bar's window
     * position is read in a post after layout so setCommentWordShow can place the arrow.
     * Placeholder text is changed only after the listener reports a poll response.
     */
    public void setCommentIconVisibility() {
        getCommentIconVisibility();
        if (commentVisible) {
            commentLayout.setVisibility(VISIBLE);
            commentLayout.post(new Runnable() {
                @Override
                public void run() {
                    commentLayout.getLocationInWindow(locationOnScreen);
                }
            });
            if (listener != null && listener.hasGetLivePollResponse()) {
                if (isAICommentEnabled()) {
                    commentText.setText("AI帮写评论");
                } else {
                    commentText.setText("我来说几句…");
                }
            }
            // Backgrounds follow the page style: with a portrait bottom background the bar also
            // gets a grey text colour, other bottom backgrounds use the switch shape, and no
            // bottom background uses the default shape.
            if(LiveBackgroundStyle.contextUsesBottomBg(getContext())){
                if (LiveBackgroundStyle.contextHasPortraitBottomBg(getContext())){
                    commentLayout.setBackgroundResource(R.drawable.shape_bg_white_image_comment);
                    commentText.setTextColor(AppContextHolder.getAppContext().getResources().getColor(R.color.color_747884));
                }else {
                    commentLayout.setBackgroundResource(R.drawable.shape_bg_switch_comment);
                }
            }else {
                commentLayout.setBackgroundResource(R.drawable.shape_bg_optional_comment);
            }
            setAvatarVisibility(true);
        } else {
            commentLayout.setVisibility(GONE);
            setAvatarVisibility(false);
        }
    }

    private boolean isAICommentEnabled() {
        return listener != null && listener.getAICommentConfig();
    }

    /**
     * true means comments are switched off. Example: true sets globalSwitch false, hides the bar
     * as INVISIBLE at once, then the posted recompute turns it GONE.
     */
    public void setCommentSwitchOff(boolean commentSwitch){
        globalSwitch = !commentSwitch;
        if(!globalSwitch){
            hideCommentLayout();
        }
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                setCommentIconVisibility();
            }
        });
    }

    public void setCommentWordShow(boolean isShow) {
        if (commentWord == null) {
            return;
        }
        // The icon resource is swapped only when showing, picking the black word icon in portrait
        // contexts.
        AppUIUtils.setVisibility(commentWord, isShow);
        if (isShow) {
            if (LiveBackgroundStyle.contextIsPortrait(getContext())) {
                commentWord.setImageResource(R.drawable.icon_live_option_comment_black_word);
            } else {
                commentWord.setImageResource(R.drawable.icon_live_option_comment_word);
            }
        }
        // Uses window coordinates from the last post in setCommentIconVisibility: x 40 with width
        // 600 and 26dp converting to 78 px gives 562. Before that post runs, the x is 0.
        commentWordArrowLeft = locationOnScreen[0] + commentLayout.getWidth() - AppUIUtils.dip2px(26.0F);
    }

    public int getCommentWordArrowLeft() {
        return commentWordArrowLeft;
    }

    /**
     * Callbacks the host implements: comment-word taps, like counting from sync and auto-like
     * ticks, opening the publish dialog, poll-response and AI-comment checks for the placeholder
     * text, and showing shopping.
     */
    public interface LiveBottomListener {
        void onOptionCommentWordClick();

        void onLikeClick();

        void showPublishCommentDialog(int status, Object firstTrackId);

        boolean hasGetLivePollResponse();

        boolean getAICommentConfig();

        void showShopping();
    }


}
