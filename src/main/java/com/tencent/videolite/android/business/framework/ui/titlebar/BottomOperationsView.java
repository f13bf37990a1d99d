/*
 * Renders the bottom action bar of a feed item: author avatar and name with a follow button, a
 * topic entry that can replace that row, a full-version poster, like and comment counters, a
 * more/share icon, and a TV-guide card that can collapse into a small icon. Callers push data
 * through the setter methods, which store it in fields and switch child visibility. Click handlers
 * read those fields back to dispatch actions or to notify the registered listeners. Like and
 * follow state live in external services and caches; the view keeps one LikeStateBean and one
 * FollowActorItem and redraws when service callbacks, login changes or EventBus events name the
 * same id or data key. Those observers are registered in onAttachedToWindow and removed in
 * onDetachedFromWindow, which also resets the animation flags and restores the share icon.
 */
package com.tencent.videolite.android.business.framework.ui.titlebar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvania.yangshipin.app.androidp.framework.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.business.framework.bean.HomeLiveCardBookRequestUtil;
import com.tencent.videolite.android.business.framework.ui.BigListVideoTvGuideView;
import com.tencent.videolite.android.business.framework.ui.TvGuideSmallIconView;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginPageType;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.BigVideoTvGuideItem;
import com.tencent.videolite.android.datamodel.cctvjce.CommentIconInfo;
import com.tencent.videolite.android.datamodel.cctvjce.FollowActorItem;
import com.tencent.videolite.android.datamodel.cctvjce.LikeItem;
import com.tencent.videolite.android.datamodel.cctvjce.PosterInfo;
import com.tencent.videolite.android.datamodel.cctvjce.TopicEntryItem;
import com.tencent.videolite.android.datamodel.cctvjce.TopicFeedItem;
import com.tencent.videolite.android.datamodel.cctvjce.VideoStreamInfo;
import com.tencent.videolite.android.follow.FollowObserver;
import com.tencent.videolite.android.follow.FollowStateBean;
import com.tencent.videolite.android.like.LikeStateBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.eventbus.index.ApiProvider;
import app.net.util.NetworkUtil;
import app.ui.util.ClickThrottle;
import app.ui.util.FormatUtils;
import app.follow.CacheHolder;
import app.follow2.FollowListenerAdapter;
import app.config.flags.KvConfig;
import app.config.flags.RemoteConfig;
import app.route2.ActionUtils;
import app.dialog.SafeClickListener;
import app.ui.mark.MarkLabel;
import app.image.request.ImageRequestBuilder2;
import login.callback.LoginCallback;
import login.callback.LoginResultCallback;
import app.like.core.LikeCallback;
import app.like.core.LikeRequestBean;
import app.like.core.LikeServiceFactory;
import app.like.core.extra.LikeIdHolder;
import app.zalrezo.util.PlayerScreenUtils2;
import n.z.h0.a.v2.report.ReportCenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Inflates its layout into itself, so every child looked up in bindViews belongs to this
 * RelativeLayout.
 */
public class BottomOperationsView extends RelativeLayout {
    public static final String TAG = "BottomOperationsView";

    /**
     * Length of both animator sets in this class: the follow button slide and the more-icon scale
     * pulse.
     */
    public static final long ANIMATION_DURATION_MS = 1600L;
    /**
     * Length of the alpha fade that hides the follow container after a follow.
     */
    public static final long FADE_DURATION_MS = 100L;
    public static final int STYLE_MODE_DEFAULT = 0;
    public static final int STYLE_MODE_SHARE = 1;
    public static final int STYLE_MODE_PLAIN = 1;
    public static final int STYLE_MODE_COMPACT = 2;

    public static final float sixDipPx = AppUtils.dip2px(6.0F);

    public Context context;
    public int styleMode;
    public LinearLayout actorLayout;
    public ViewGroup writerLayout;
    public SimpleDraweeView writerIcon;
    public TextView writerName;
    public MarkLabelView iconMarkLabelView;
    public LinearLayout addFollowContainer;
    public LinearLayout addFollowLayout;
    public TextView addFollowView;
    public TopicFeedEntryView topicEntryView;

    public FrameLayout fullVersionLayout;
    public SimpleDraweeView fullVersionImage;
    public TextView fullVersionPlay;

    public FrameLayout likeLayout;
    public SimpleDraweeView likeIcon;
    public LottieAnimationView likeLottie;
    public TextView likeNumView;
    public FrameLayout commentLayout;
    public ImageView moreIcon;
    public ImageView commentIcon;
    public TextView commentNumView;
    public BigListVideoTvGuideView tvGuideView;
    public TvGuideSmallIconView tvGuideSmallIconView;
    public CommentIconInfo commentInfo;
    public List<TopicFeedItem> topicFeedItems;
    public FollowActorItem followActorItem;
    public PosterInfo fullVersionInfo;
    public VideoStreamInfo videoStreamInfo;
    /**
     * The single bean shared with the like service. setLikeActionData overwrites its fields
     * instead of replacing it, so the service and the callbacks below keep working with this same
     * object and matching its id.
     */
    public LikeStateBean likeStateBean = new LikeStateBean();
    public LikeItem likeItem;
    public Action detailAction;

    /**
     * Follow data keys whose state was seen as -2. Once a key is added here, refreshFollowState
     * keeps the follow container hidden for it, whatever later state the cache reports.
     */
    public Set<String> dismissedFollowKeys = new HashSet<>();
    /**
     * Set when the follow slide animation ends; while true, a follow tap goes through
     * animateFollowMiss(true). onDetachedFromWindow clears it.
     */
    public boolean followHidden = false;
    /**
     * Set when the more-icon pulse starts and cleared only in onDetachedFromWindow.
     */
    public boolean moreAnimating = false;
    /**
     * True from a follow tap until the follow container has faded out. While it is true,
     * setFollowState(1) shows the followed look instead of hiding the button.
     */
    public boolean followMissAnimating = false;
    /**
     * Read once per instance, before the constructor body runs, from the follow_config group; only
     * the value 1 switches the follow button to its gray colours and drawables.
     */
    public boolean grayTheme = RemoteConfig.getInt4("follow_config", "gray_color", 0) == 1;

    /**
     * 16dp and 10dp in pixels, filled in by init. The large value is the left margin set on the
     * comment block and the more icon.
     */
    public float iconMarginLarge;
    public float iconMarginSmall;
    /**
     * Tracks which look updateMoreIconMode last applied. setThemeAndBg tints the more icon only
     * while this is true.
     */
    public boolean shareMode = true;
    /**
     * Read once in init from the feature config. When false, the comment block is hidden at start
     * and setCommentNum keeps it hidden.
     */
    public boolean commentSwitchOn;
    public BottomOperationsListener listener;
    public ItemClickListener itemClickListener;
    public String themeTint;
    public String secondaryTheme;
    /**
     * Compared with the data key of TV-guide collapse events so that only events for this player
     * update the small icon.
     */
    public String playerDataKey;
    /**
     * Key looked up in KvConfig.boolCache to learn whether the TV guide for this instance was
     * already collapsed.
     */
    public String instanceFlag;

    /**
     * Follow service observer. Success and failure both redraw from the cache, but only for the
     * data key of the current actor; a login change redraws unconditionally.
     */
    public FollowListenerAdapter followListener = new FollowListenerAdapter() {
        @Override
        public void followFail(int ret, String msg, String dataKey) {
            if (dataKey != null && followActorItem != null && dataKey.equals(followActorItem.followInfo.dataKey)) {
                refreshFollowState();
            }
        }

        @Override
        public void followSuccess(String dataKey, int isFollow, int fansNum) {
            if (dataKey != null && followActorItem != null && dataKey.equals(followActorItem.followInfo.dataKey)) {
                refreshFollowState();
            }
        }

        @Override
        public void loginUpdateSuccess() {
            super.loginUpdateSuccess();
            // A failure during the redraw is logged and not passed on to the follow observer that
            // called in.
            try {
                refreshFollowState();
            } catch (Exception e) {
                LogTools.logError(TAG, e.getMessage());
            }
        }
    };

    /**
     * Like service callbacks. Each one is ignored unless its id equals the id of likeStateBean.
     */
    public LikeCallback likeListener = new LikeCallback() {
        @Override
        public void likeSuccess(int ret, String id, long likeNum, byte state) {
            if (isLikeStateId(id)) {
                likeStateBean.likeNum = likeNum;
                likeStateBean.state = state;
            }
        }

        @Override
        public void likeFail(int ret, String id, long likeNum, byte state) {
            // A failed request redraws with the state and count the service returned. The empty
            // firstValue makes the count text the formatted number.
            if (isLikeStateId(id)) {
                updateLikeState(state, likeNum, "");
            }
        }

        @Override
        public void syncUpdateUI(int ret, String id, long likeNum, byte state) {
            if (isLikeStateId(id)) {
                if (state == LikeStateBean.STATE_LIKE) {
                    // 网络没有返回图标url，显示本地播放动画
                    if (TextUtils.isEmpty(buildLikeIconUrl(state, likeNum))) {
                        playLikeAnimation();
                    }
                }
                updateLikeState(state, likeNum, "");
            }

        }
    };

    /**
     * An empty bean id never matches, so callbacks are dropped until setLikeActionData has given
     * the bean a non-empty id.
     */
    private boolean isLikeStateId(String id) {
        if (likeStateBean == null) {
            return false;
        }
        return !TextUtils.isEmpty(likeStateBean.id) && likeStateBean.id.equals(id);
    }

    /**
     * All three constructors delegate to init. Field initializers, including the Uris and
     * listeners declared further down, run before the constructor body, so they are ready when
     * init executes.
     */
    public BottomOperationsView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public BottomOperationsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BottomOperationsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Local drawables as res-scheme Uris for the image loader: active and active-without-count for
     * liked, default and done for not liked. updateLikeState uses them when no server icon key is
     * available.
     */
    public Uri likeActUri = new Uri.Builder().scheme("res")
            .path(String.valueOf(R.drawable.like_act))
            .build();
    public Uri likeActCloseUri = new Uri.Builder().scheme("res")
            .path(String.valueOf(R.drawable.like_act_close))
            .build();
    public Uri likeDefaultUri = new Uri.Builder().scheme("res")
            .path(String.valueOf(R.drawable.like_default))
            .build();
    public Uri likeDoneUri = new Uri.Builder().scheme("res")
            .path(String.valueOf(R.drawable.like_done))
            .build();
    /**
     * Builds the like service's cache key for a server-provided icon, or returns "" when there is
     * no likeItem, no icon info or no bean. The isShow byte is 2 when the count is shown and 1
     * when it is hidden, mirroring the count rule in updateLikeState.
     */
    private String buildLikeIconUrl(byte state, long likeNum) {
        if (likeItem == null || likeItem.likeIconInfo == null || likeStateBean == null) {
            return "";
        }
        byte isShow;
        if (state == LikeStateBean.STATE_LIKE) {
            isShow = (byte) (likeStateBean.isShow ? 2 : 1);
        } else {
            isShow = (byte) (likeNum == 0 || !likeStateBean.isShow ? 1 : 2);
        }

        LikeRequestBean requestBean = new LikeRequestBean(
                likeItem.likeIconInfo.iconId,
                likeItem.likeIconInfo.scene,
                state,
                isShow
        );

        return LikeServiceFactory.getService().buildCacheKey(requestBean);
    }

    /**
     * A login or logout may change the user's like state, so both redraw the like block from the
     * service cache.
     */
    public LoginCallback loginListener = new LoginCallback() {
        @Override
        public void onLogin(LoginType type, int ret, String msg) {
            super.onLogin(type, ret, msg);
            refreshLikeState();
        }

        @Override
        public void onLogout(LoginType type, int ret) {
            super.onLogout(type, ret);
            refreshLikeState();
        }
    };

    /**
     * The order matters: inflation must come before bindViews, and bindViews before
     * getGlobalSwitch and setClickListeners, since both of those touch the bound children.
     */
    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_bottom_operations, this);
        iconMarginLarge = UIHelper.dpToPx(context, 16);
        iconMarginSmall = UIHelper.dpToPx(context, 10);
        bindViews();
        getGlobalSwitch();
        setClickListeners();
    }

    private void bindViews() {
        actorLayout = findViewById(R.id.actor_layout);
        writerLayout = findViewById(R.id.writer_fl);
        writerIcon = findViewById(R.id.writer_icon);
        writerName = findViewById(R.id.writer_name);
        iconMarkLabelView = findViewById(R.id.icon_mark_label_view);
        addFollowView = findViewById(R.id.add_follow);
        addFollowContainer = findViewById(R.id.add_follow_contain);
        addFollowLayout = findViewById(R.id.add_follow_ll);
        topicEntryView = findViewById(R.id.topic_entry);

        fullVersionLayout = findViewById(R.id.full_version);
        fullVersionImage = findViewById(R.id.full_version_img);
        fullVersionPlay = findViewById(R.id.full_version_play);

        likeLayout = findViewById(R.id.bottom_like_ll);
        likeIcon = findViewById(R.id.like_iv);
        likeLottie = findViewById(R.id.like_lv);
        likeNumView = findViewById(R.id.like_num);
        commentLayout = findViewById(R.id.comment);
        commentIcon = findViewById(R.id.comment_iv);
        commentNumView = findViewById(R.id.comment_num);
        moreIcon = findViewById(R.id.bottom_more_iv);
        tvGuideView = findViewById(R.id.tv_guide_view);
        tvGuideSmallIconView = findViewById(R.id.tv_guide_small_icon_view);

        // Tags the more icon with a report element id so clicks on it can be attributed.
        ReportCenter.getReportProvider().setElementId(moreIcon, "more");
    }

    private void setClickListeners() {
        writerIcon.setOnClickListener(v -> {
            onWriterIconClicked();
        });
        // Tapping the name runs the same handler as tapping the avatar.
        writerName.setOnClickListener(v -> writerIcon.performClick());
        addFollowView.setOnClickListener(v -> handleFollowClick());
        ReportCenter.getReportProvider().setElementId(addFollowView, "follow");

        fullVersionLayout.setOnClickListener(v -> onFullVersionClicked());
        likeLayout.setOnClickListener(v -> performLike());
        // The comment block uses SafeClickListener, so rapid double taps reach
        // onCommentLayoutClick only once.
        commentLayout.setOnClickListener(new SafeClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                onCommentLayoutClick();
            }
        });
        moreIcon.setOnClickListener(v -> {
            if (listener != null) {
                listener.onMoreClick();
            }
        });
        actorLayout.setOnClickListener(v -> {
            openDetailAction();
        });
    }

    /**
     * Opens the item's detail page. A rapid repeat click is ignored. The item click listener gets
     * first chance with the detail url (or "" when there is no action), but only outside
     * high-quality VOD and full screen; if it returns true, nothing else happens. Otherwise the
     * stored detail action is dispatched when it has a url.
     */
    public void openDetailAction() {
        if (ClickThrottle.isRapidRepeat()) {
            return;
        }
        if (itemClickListener != null) {
            String url = "";
            if (detailAction != null) {
                url = detailAction.url;
            }
            if (!isHighQualityVod() && !PlayerScreenUtils2.isFullScreenContext(context)) {
                if (itemClickListener.onClick(url, false)) {
                    return;
                }
            }
        }
        if (detailAction != null && !TextUtils.isEmpty(detailAction.url)) {
            // The stored action's url is rewritten in place with new_page=true, so the parameter
            // stays on it for later clicks.
            if(detailAction.url.contains("VideoDetailActivity")){
                detailAction.url = ActionUtils.createUrlBuilder(detailAction.url).appendParam("new_page", "true")
                        .build();
            }
            ActionUtils.dispatchAction(getContext(), detailAction);
        }
    }

    private boolean isHighQualityVod() {
        return (videoStreamInfo != null && videoStreamInfo.isVodHighQuality);
    }

    private boolean isViewHidden(View view) {
        return view == null || view.getVisibility() != View.VISIBLE;
    }

    /**
     * The like service toggles and sends the state for the shared bean; the result comes back
     * through likeListener, which is only registered while the view is attached.
     */
    private void performLike() {
        LikeServiceFactory.getService().syncState(context, likeStateBean);
    }

    private void onFullVersionClicked() {
        if (listener != null && fullVersionInfo != null && fullVersionInfo.action != null
                && !TextUtils.isEmpty(fullVersionInfo.action.url)) {
            listener.onFullVersionClick(fullVersionInfo.action.url);
            popDetailFragmentIfNeeded(fullVersionInfo.action.url);
        }
    }

    /**
     * Nothing happens without a listener, even on the portrait path. A detail url with the
     * portrait detail prefix below is handed to the item click listener with the live-list flag
     * set, and the comment callback is skipped.
     */
    private void onCommentLayoutClick() {
        if (listener == null) {
            return;
        }
        if (detailAction != null && !TextUtils.isEmpty(detailAction.url) && detailAction.url.startsWith("zalnetia://pelvania.com/PortraitDetailActivity")) {
            itemClickListener.onClick(detailAction.url, true);
            return;
        }
        listener.onCommentClick();
        // After the comment callback, a comment action that targets VideoDetailActivity also
        // closes the floating detail fragment.
        if (commentInfo != null && commentInfo.action != null && !TextUtils.isEmpty(commentInfo.action.url)) {
            popDetailFragmentIfNeeded(commentInfo.action.url);
        }
    }

    /**
     * When the url targets VideoDetailActivity and the context is a FragmentActivity, waits 500 ms
     * and then pops the back stack up to and including the entry named FLOAT_DETAIL_FRAGMENT. The
     * check is repeated inside the delayed task because the activity may have finished in the
     * meantime.
     */
    private void popDetailFragmentIfNeeded(String actionUrl) {
        if (!TextUtils.isEmpty(actionUrl) && actionUrl.contains("VideoDetailActivity")) {
            if (context instanceof FragmentActivity) {
                FragmentActivity activity = (FragmentActivity) context;
                HandlerUtils.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                            FragmentManager fm = activity.getSupportFragmentManager();
                            // Popping after the state has been saved would throw an
                            // IllegalStateException in the fragment library, so the pop is skipped
                            // in that case.
                            if (fm != null && fm.getBackStackEntryCount() > 0 && !fm.isStateSaved()) {
                                fm.popBackStackImmediate("FLOAT_DETAIL_FRAGMENT", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                            }
                        }
                    }
                }, 500L);
            }
        }
    }

    public FrameLayout getLikeLl() {
        return likeLayout;
    }

    public ImageView getMoreIv() {
        return moreIcon;
    }

    /**
     * Plays the bundled Lottie heart in place of the static icon and swaps back when it ends.
     */
    private void playLikeAnimation() {
        likeLottie.setVisibility(VISIBLE);
        // INVISIBLE instead of GONE keeps the icon's space, so the layout does not shift while the
        // animation runs.
        likeIcon.setVisibility(INVISIBLE);
        likeLottie.setAnimation("xin.json");
        likeLottie.playAnimation();
        likeLottie.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                likeLottie.setVisibility(GONE);
                likeIcon.setVisibility(VISIBLE);
            }
        });
    }

    public LikeStateBean getmLikeStateBean() {
        return likeStateBean;
    }

    /**
     * Run once from init; when the switch is off, the comment block starts hidden.
     */
    private void getGlobalSwitch() {
        commentSwitchOn = ApiProvider.getFeatureConfig().isEnabled();
        if (!commentSwitchOn) {
            hideCommentLayout();
        }
    }

    private void onWriterIconClicked() {
        // The report id is set at click time, just before the navigation it describes.
        ReportCenter.getReportProvider().setElementId(writerIcon, "account_bar");
        // A listener that returns true takes over the tap; otherwise the actor's action opens, if
        // it has a url.
        boolean intercepted = listener != null && listener.onWriterIconClick();
        if (!intercepted && followActorItem != null && followActorItem.actorItem != null && followActorItem.actorItem.action != null && !TextUtils.isEmpty(followActorItem.actorItem.action.url)) {
            ActionUtils.dispatchAction(getContext(), followActorItem.actorItem.action);
        }
    }

    /**
     * Shows a toast and stops when offline. A logged-out user gets the login dialog first, and the
     * follow proceeds only after a successful login with the network still up; failure and cancel
     * do nothing.
     */
    private void handleFollowClick() {
        if (!NetworkUtil.isNetworkReady()) {
            ToastHelper.showShortToast(context, "当前网络不可用");
            return;
        }
        if (!LoginServer.getInstance().isLoggedIn()) {
            LoginResultCallback loginCallback = new LoginResultCallback() {
                @Override
                public void onSuccess(LoginType loginType) {
                    if (!NetworkUtil.isNetworkReady()) {
                        return;
                    }
                    // followHidden is read when login finishes, not when the button was tapped.
                    toggleFollow(followHidden);
                }

                @Override
                public void onFailed(LoginType loginType, int i, String s) {

                }

                @Override
                public void onCancel() {

                }
            };
            LoginServer.getInstance().login(context, "", 0, LoginPageType.LOGIN_DIALOG, loginCallback);
        } else {
            if (!NetworkUtil.isNetworkReady()) {
                return;
            }
            toggleFollow(followHidden);
        }
    }

    /**
     * Gives the button its followed look: visible container, followed text with the done drawable,
     * a colour picked by grayTheme, and report state "1".
     */
    public void showFollowed() {
        ReportCenter.getReportProvider().setElementId(addFollowView, "follow");
        addFollowContainer.setVisibility(VISIBLE);
        addFollowView.setTextColor(grayTheme ? getResources().getColor(R.color.color_E0E1E5) : getResources().getColor(R.color.c3));
        addFollowView.setText("已关注");
        addFollowView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.follow_done), null, null, null);
        Map<String, String> itemValue = new HashMap<>();
        itemValue.put("state", "1");
        ReportCenter.getReportProvider().setElementParams(addFollowView, itemValue);

    }

    /**
     * When the slide animation has already finished, the follow goes through
     * animateFollowMiss(true), which clears the container background before following; otherwise
     * it follows directly.
     */
    private void toggleFollow(boolean hidden) {
        if (hidden) {
            animateFollowMiss(true);
        } else {
            followActor();
        }
    }

    /**
     * Maps a follow state to the button. 0 shows the follow prompt with a plus drawable and report
     * state "2".
     */
    public void setFollowState(int state) {
        LogTools.logInfo2(TAG, "setFollowState state = " + state + ",isFollowMissAnimating = " + followMissAnimating);
        if (state == 0) {
            ReportCenter.getReportProvider().setElementId(addFollowView, "follow");
            Map<String, String> itemValue = new HashMap<>();
            addFollowContainer.setVisibility(VISIBLE);
            addFollowView.setTextColor(grayTheme ? getResources().getColor(R.color.color_7F7F7F) : getResources().getColor(R.color.cb1));
            addFollowView.setText("关注");
            addFollowView.setCompoundDrawablesWithIntrinsicBounds(grayTheme ? getResources().getDrawable(R.drawable.follow_grey_plus) : getResources().getDrawable(R.drawable.follow_plus), null, null, null);
            itemValue.put("state", "2");
            ReportCenter.getReportProvider().setElementParams(addFollowView, itemValue);
        } else if (state == 1 && followMissAnimating) {
            showFollowed();
        } else {
            addFollowContainer.setVisibility(GONE);
        }
    }

    /**
     * Hides the whole like block when the like feature is off or the bean has no id. Otherwise it
     * shows the block and redraws from the bean after the service has filled it from its cache.
     */
    private void refreshLikeState() {
        if (!LikeServiceFactory.getService().isLikeEnabled() || TextUtils.isEmpty(likeStateBean.id)) {
            likeIcon.setVisibility(GONE);
            likeNumView.setVisibility(GONE);
            likeLayout.setVisibility(GONE);
            return;
        }
        likeIcon.setVisibility(VISIBLE);
        likeLayout.setVisibility(VISIBLE);
        // Redraws from the bean after cacheLikeState, using its firstValue as the count text when it is
        // present.
        LikeServiceFactory.getService().cacheLikeState(likeStateBean);
        updateLikeState(likeStateBean.state, likeStateBean.likeNum, likeStateBean.firstValue);
    }

    /**
     * Redraws the like icon, count and colours for a state. Four cases choose the icon: liked with
     * count shown, liked with count hidden, not liked with a zero or hidden count, and not liked
     * with a visible count. Each case prefers the server icon key and falls back to the matching
     * local Uri.
     */
    private void updateLikeState(byte state, long likeNum, String firstValue) {
        // The work is always posted, even on the main thread, so it runs after the current
        // message. Service callbacks may arrive on other threads.
        runOnMain(new Runnable() {
            @Override
            public void run() {
                String iconUrl = buildLikeIconUrl(state, likeNum);
                Map<String, Integer> itemValue = new HashMap<>();
                if (state == LikeStateBean.STATE_LIKE) {
                    itemValue.put("state", 1);

                    // Liked case: bean.isShow alone decides whether the count is shown; a zero
                    // count is still shown when isShow is true.
                    if (likeStateBean.isShow) {
                        likeNumView.setVisibility(VISIBLE);
                        if (!TextUtils.isEmpty(iconUrl)) {
                            UIHelper.setViewVisibility(likeIcon, View.VISIBLE);
                            ImageRequestBuilder2.create()
                                    .loadStringWithScale(likeIcon,iconUrl, ImageView.ScaleType.FIT_XY).setError(R.color.transparent, ImageView.ScaleType.FIT_XY)
                                    .setPlaceholder(R.color.transparent, ImageView.ScaleType.FIT_XY)
                                    .execute();
                        } else {
                            ImageRequestBuilder2.create()
                                    .loadUri(likeIcon, likeActUri)
                                    .setError(R.color.transparent, ImageView.ScaleType.FIT_XY).execute();
                        }
                    }  else {
                        likeNumView.setVisibility(GONE);
                        if (!TextUtils.isEmpty(iconUrl)) {
                            UIHelper.setViewVisibility(likeIcon, View.VISIBLE);
                            ImageRequestBuilder2.create()
                                    .loadStringWithScale(likeIcon, iconUrl, ImageView.ScaleType.FIT_XY).setError(R.color.transparent, ImageView.ScaleType.FIT_XY)
                                    .setPlaceholder(R.color.transparent, ImageView.ScaleType.FIT_XY)
                                    .execute();
                        } else {
                            ImageRequestBuilder2.create()
                                    .loadUri(likeIcon, likeActCloseUri)
                                    .setError(R.color.transparent, ImageView.ScaleType.FIT_XY).execute();
                        }
                    }
                    // A liked icon is drawn untinted and its count uses a fixed resource colour.
                    // The count text is set even when the count view is hidden.
                    UIHelper.setTintColorHex(likeIcon, "");
                    UIHelper.setMargins(commentLayout, (int) iconMarginLarge, 0, 0, 0);
                    if (!TextUtils.isEmpty(firstValue)) {
                        likeNumView.setText(firstValue);
                    } else {
                        likeNumView.setText(FormatUtils.formatCountShort(likeNum));
                    }
                    UIHelper.setTextColorHexOrDefault(likeNumView, "", getResources().getColor(R.color.color_d7000f));
                } else {
                    itemValue.put("state", 0);
                    // Not-liked case: the count is hidden when it is zero or isShow is false.
                    // Example: likeNum 0 with isShow true shows the default icon and no count;
                    // likeNum 12 with isShow true shows the done icon and formatted 12, or
                    // firstValue when that is set.
                    if (likeNum == 0 || !likeStateBean.isShow) {
                        likeNumView.setVisibility(GONE);

                        if (!TextUtils.isEmpty(iconUrl)) {
                            UIHelper.setViewVisibility(likeIcon, View.VISIBLE);
                            ImageRequestBuilder2.create()
                                    .loadStringWithScale(likeIcon,iconUrl, ImageView.ScaleType.FIT_XY).setError(R.color.transparent, ImageView.ScaleType.FIT_XY)
                                    .setPlaceholder(R.color.transparent, ImageView.ScaleType.FIT_XY)
                                    .execute();
                        } else {
                            ImageRequestBuilder2.create()
                                    .loadUri(likeIcon, likeDefaultUri)
                                    .setError(R.color.transparent, ImageView.ScaleType.FIT_XY).execute();
                        }
                    }else {
                        likeNumView.setVisibility(VISIBLE);
                        if (!TextUtils.isEmpty(iconUrl)) {
                            UIHelper.setViewVisibility(likeIcon, View.VISIBLE);
                            ImageRequestBuilder2.create()
                                    .loadStringWithScale(likeIcon,iconUrl, ImageView.ScaleType.FIT_XY).setError(R.color.transparent, ImageView.ScaleType.FIT_XY)
                                    .setPlaceholder(R.color.transparent, ImageView.ScaleType.FIT_XY)
                                    .execute();
                        } else {
                            ImageRequestBuilder2.create()
                                    .loadUri(likeIcon, likeDoneUri)
                                    .setError(R.color.transparent, ImageView.ScaleType.FIT_XY).execute();
                        }
                        if (!TextUtils.isEmpty(firstValue)) {
                            likeNumView.setText(firstValue);
                        } else {
                            likeNumView.setText(FormatUtils.formatCountShort(likeNum));
                        }
                    }
                    // A not-liked icon and its count follow themeTint; the count falls back to the
                    // c1 colour.
                    UIHelper.setTintColorHex(likeIcon, themeTint);
                    UIHelper.setMargins(commentLayout, (int) iconMarginLarge, 0, 0, 0);
                    UIHelper.setTextColorHexOrDefault(likeNumView, themeTint, getResources().getColor(R.color.c1));
                }

                ReportCenter.getReportProvider().setElementId(likeLayout, "like");
            }
        });
    }

    /**
     * Switches the more icon between its share look and a 20dp tip icon. The share look uses
     * wrap_content width, match_parent height and the theme tint; the tip look clears the tint.
     * animateMoreIcon calls this with false halfway through its pulse.
     */
    public void updateMoreIconMode(boolean isShare) {
        if (moreIcon == null) {
            return;
        }
        shareMode = isShare;
        if (isShare) {
            moreIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.share_more));
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) moreIcon.getLayoutParams();
            layoutParams.width = LayoutParams.WRAP_CONTENT;
            layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
            moreIcon.setLayoutParams(layoutParams);
            UIHelper.setTintColorHex(moreIcon, themeTint);
        } else {
            // Unqualified LayoutParams here resolves to RelativeLayout.LayoutParams, inherited
            // from the superclass.
            LayoutParams layoutParams = (LayoutParams) moreIcon.getLayoutParams();
            layoutParams.width = AppUtils.dip2px(20);
            layoutParams.height = AppUtils.dip2px(20);
            moreIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_share_wx_friend_tips));
            UIHelper.setTintColorHex(moreIcon, "");
            moreIcon.setLayoutParams(layoutParams);
        }
    }

    /**
     * Hides the full-version block unless the poster has an action with a url. Otherwise it shows
     * the poster image with 12dp rounded corners, both in the image request and as a view outline.
     */
    private void setFullVersionData(PosterInfo posterInfo) {
        fullVersionInfo = posterInfo;
        if (posterInfo == null || posterInfo.action == null || TextUtils.isEmpty(posterInfo.action.url)) {
            fullVersionLayout.setVisibility(View.GONE);
        } else {
            // new_page=true is added to the poster's own action, so the caller's PosterInfo is
            // modified and later clicks pass the rewritten url.
            posterInfo.action.url = ActionUtils.createUrlBuilder(posterInfo.action.url)
                    .appendParam("new_page", "true").build();
            fullVersionLayout.setVisibility(View.VISIBLE);
            ImageRequestBuilder2.create()
                    .loadString(fullVersionImage, posterInfo.imageUrl)
                    .setRoundedCorners(UIHelper.dpToPx(getContext(), 12)).execute();
            UIHelper.setRoundRectOutline(fullVersionImage, UIHelper.dpToPx(getContext(), 12));
        }
        writerName.requestLayout();
    }

    /**
     * 全版本页样式改变
     *
     * @param posterInfo
     * @param fullVersionStyle
     */
    public void setFullVersionData(PosterInfo posterInfo, int fullVersionStyle) {
        if (posterInfo != null) {
            LogTools.logDebug2(TAG, "fullVersionInfo url == " + posterInfo.imageUrl + "  fullVersionStyle == " + fullVersionStyle);
        } else {
            LogTools.logDebug2(TAG, "  fullVersionStyle == " + fullVersionStyle);
        }
        // Style 0 shows the poster image with the default play background; style 1 hides the image
        // and uses the play-button background. Any other style changes nothing, and
        // fullVersionInfo keeps its old value.
        if (fullVersionStyle == 0) {
            setFullVersionData(posterInfo);
            fullVersionPlay.setBackground(getResources().getDrawable(R.drawable.bg_full_version));
            fullVersionImage.setVisibility(VISIBLE);
        } else if (fullVersionStyle == 1) {
            setFullVersionData(posterInfo);
            fullVersionInfo = posterInfo;
            fullVersionImage.setVisibility(GONE);
            fullVersionPlay.setBackground(getResources().getDrawable(R.drawable.bg_full_version_play));
        }
    }

    /**
     * Expects a non-null info, which setCommentInfo ensures. When the global switch is off, the
     * block is hidden and nothing else changes.
     */
    private void setCommentNum(CommentIconInfo commentIconInfo) {
        int num = commentIconInfo.count;
        //判断开关
        if (!commentSwitchOn) {
            if (commentLayout != null) {
                commentLayout.setVisibility(GONE);
            }
            return;
        } else {
            if (commentLayout != null) {
                commentLayout.setVisibility(VISIBLE);
            }
        }
        // The active icon and count appear only when the count is above 0 and isShow is true;
        // firstValue, when set, replaces the formatted number. Example: count 0 with isShow true
        // gives the default icon and no count.
        if (num > 0 && commentIconInfo.isShow) {
            commentIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.comment_act));
            UIHelper.setTintColorHex(commentIcon, themeTint);
            commentNumView.setVisibility(VISIBLE);
            if (!TextUtils.isEmpty(commentIconInfo.firstValue)) {
                commentNumView.setText(commentIconInfo.firstValue);
            } else {
                commentNumView.setText(FormatUtils.formatCountShort(num));
            }
            UIHelper.setTextColorHexOrDefault(commentNumView, themeTint, getResources().getColor(R.color.c1));
            // Both branches give the more icon the same 16dp left margin.
            UIHelper.setMargins(moreIcon, (int) iconMarginLarge, 0, 0, 0);
        } else {
            commentIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.comment_default));
            UIHelper.setTintColorHex(commentIcon, themeTint);
            commentNumView.setVisibility(GONE);
            UIHelper.setMargins(moreIcon, (int) iconMarginLarge, 0, 0, 0);
        }

    }

    public void setRoundedStyle() {
        UIHelper.setMargins(writerName, AppUtils.dip2px(4), 0, 0, 0);
    }

    public void setUnRoundedStyle() {
        UIHelper.setMargins(writerName, AppUtils.dip2px(8), 0, 0, 0);
    }

    /**
     * With no topics, the topic entry is cleared and the author row and follow layout are shown
     * again. Only the first topic is used. If it lacks text or an action, the method returns and
     * leaves the rows as they were.
     */
    public void updateTopicEntry() {
        if (topicEntryView == null || topicFeedItems == null || topicFeedItems.size() <= 0) {
            if (topicEntryView != null) {
                topicEntryView.setData(null);
                writerLayout.setVisibility(View.VISIBLE);
                writerName.setVisibility(VISIBLE);
                addFollowLayout.setVisibility(VISIBLE);
            }
            return;
        }
        TopicFeedItem topicFeedItem = topicFeedItems.get(0);
        if (topicFeedItem == null || topicFeedItem.content == null || TextUtils.isEmpty(topicFeedItem.content.text) || topicFeedItem.action == null) {
            return;
        }
        // A valid topic replaces the author avatar, name and follow layout.
        topicEntryView.setData(topicFeedItem);
        writerLayout.setVisibility(View.GONE);
        writerName.setVisibility(View.GONE);
        addFollowLayout.setVisibility(View.GONE);
    }

    public void setDetailAction(Action action) {
        detailAction = action;
    }

    /**
     * The author row is shown only when the actor has a nickname text or a head url and the follow
     * info has a data key. Otherwise the avatar, name, follow container and decor label are all
     * hidden. followActorItem is stored in either case.
     */
    public void setFollowActionData(FollowActorItem item) {
        followActorItem = item;
        if (item != null
                && item.actorItem != null && (!TextUtils.isEmpty(item.actorItem.nickName.text) || !TextUtils.isEmpty(item.actorItem.headUrl))
                && item.followInfo != null && !TextUtils.isEmpty(item.followInfo.dataKey)) {
            writerLayout.setVisibility(VISIBLE);
            writerName.setVisibility(VISIBLE);
            addFollowContainer.setVisibility(VISIBLE);

            // The avatar loads as a cached circle, with a small circular placeholder for loading
            // and error.
            ImageRequestBuilder2.create()
                    .setError(R.drawable.bg_circle_place_holder_small, ImageView.ScaleType.FIT_XY)
                    .setPlaceholder(R.drawable.bg_circle_place_holder_small, ImageView.ScaleType.FIT_XY)
                    .loadString(writerIcon, item.actorItem.headUrl)
                    .setCacheEnabled(true).setCircleBorder().setCacheEnabled(true).execute();

            // Decor items become mark labels drawn over the avatar at 12dp; with none, the label
            // view is hidden.
            if(item.actorItem.decorPoster != null && !Utils.isEmpty(item.actorItem.decorPoster.decorList)) {
                ArrayList<MarkLabel> decorList = ONAViewHelper.buildDecorList(item.actorItem.decorPoster.decorList);
                iconMarkLabelView.setLabelAttr(decorList, AppUtils.dip2px(12));

                UIHelper.setViewVisibility(iconMarkLabelView, View.VISIBLE);
            } else {
                UIHelper.setViewVisibility(iconMarkLabelView, View.GONE);
            }

            ONAViewHelper.bindTextInfoWithColorRes(writerName, item.actorItem.nickName, R.color.c1);
            // The follow button is drawn from the follow cache, not only from the item.
            refreshFollowState();
            writerName.requestLayout();
        } else {
            writerLayout.setVisibility(GONE);
            writerName.setVisibility(GONE);
            addFollowContainer.setVisibility(GONE);
            UIHelper.setViewVisibility(iconMarkLabelView, View.GONE);
        }
    }

    /**
     * Takes the inner feed item of each entry, null ones included; updateTopicEntry checks only
     * the first for null. A null or empty list clears the topics.
     */
    public void setTopicFeedItem(List<TopicEntryItem> topicFeeds) {
        if (topicFeeds != null && topicFeeds.size() > 0) {
            List<TopicFeedItem> tempList = new ArrayList<>();
            for (TopicEntryItem topicEntryItem : topicFeeds) {
                tempList.add(topicEntryItem.topicFeedItem);
            }
            topicFeedItems = tempList;
        } else {
            topicFeedItems = null;
        }

        updateTopicEntry();
    }

    public void setVideoStreamInfo(VideoStreamInfo info) {
        videoStreamInfo = info;
    }

    /**
     * Copies a non-null item into the shared bean field by field. A null item leaves the bean as
     * it was but clears likeItem, so buildLikeIconUrl returns "" and the local icons are used.
     */
    public void setLikeActionData(LikeItem item) {
        if (item != null) {
            likeStateBean.id = item.id;
            likeStateBean.type = item.type;
            likeStateBean.from = item.from;
            likeStateBean.state = item.state;
            likeStateBean.likeNum = item.likeNum;
            likeStateBean.isShow = item.isShow;
            likeStateBean.firstValue = item.firstValue;
        }
        likeItem = item;
        refreshLikeState();
    }

    /**
     * Does nothing without an actor. A key seen with state -2 is remembered and stays hidden.
     * Otherwise a cached state, where -1 means no entry, overwrites the item's state before the
     * button is drawn.
     */
    private void refreshFollowState() {
        if (followActorItem != null) {
            if (dismissedFollowKeys.contains(followActorItem.followInfo.dataKey) || -2 == followActorItem.followInfo.state) {
                dismissedFollowKeys.add(followActorItem.followInfo.dataKey);
                addFollowContainer.setVisibility(GONE);
            } else {
                if (!TextUtils.isEmpty(followActorItem.followInfo.dataKey)) {
                    int state = CacheHolder.getCache().getFollowState(followActorItem.followInfo.dataKey);
                    if (state != -1) {
                        followActorItem.followInfo.state = state;
                    }
                    setFollowState(followActorItem.followInfo.state);
                }
            }
        }
    }

    /**
     * Needs an actor with a non-empty data key. If the cache says already followed, a tap reports
     * a followed event and opens the actor's page instead of unfollowing.
     */
    private void followActor() {
        if (followActorItem == null || followActorItem.followInfo == null || TextUtils.isEmpty(followActorItem.followInfo.dataKey)) {
            return;
        }
        int state = CacheHolder.getCache().getFollowState(followActorItem.followInfo.dataKey);
        if (state == 1) {
            if (followActorItem.actorItem != null && followActorItem.actorItem.action != null) {
                String url = followActorItem.actorItem.action.url;
                if (!TextUtils.isEmpty(url)) {
                    reportFollowed(addFollowView, followActorItem.followInfo.dataKey);
                    ActionUtils.dispatchAction(getContext(), followActorItem.actorItem.action);
                }
            }

        } else {
            // Otherwise the cached state, when known, replaces the item's state, and the value is
            // flipped: 0 becomes 1 and 1 becomes 0; other values pass through unchanged. Example:
            // item state 0 with no cache entry (-1) stores 1, which is a follow.
            if (state != -1) {
                followActorItem.followInfo.state = state;
            }
            state = followActorItem.followInfo.state;
            if (state == 0) {
                state = 1;
            } else if (state == 1) {
                state = 0;
            }
            FollowStateBean followStateBean = new FollowStateBean(followActorItem.followInfo.dataKey, state, false);

            // The new state goes to the follow cache. followMissAnimating is then set so that any
            // redraw during the next second keeps the followed look.
            CacheHolder.getCache().updateState(followStateBean);
            followMissAnimating = true;
            showFollowed();
            // 关注按钮 1 秒后淡出
            HandlerUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    fadeOutFollowContainer();
                }
            }, 1000);

        }
    }

    /**
     * Retags the view as a followed element whose owner_id parameter is the actor's data key.
     */
    private void reportFollowed(View view, String dataKey) {
        Map<String, String> itemValue = new HashMap<>();
        itemValue.put("owner_id", dataKey);
        ReportCenter.getReportProvider().setElementId(view, "followed");
        ReportCenter.getReportProvider().setElementParams(view, itemValue);
    }

    /**
     * With isFollowed true, the container background is cleared and followActor runs without any
     * animation. With false, the container slides left by its width plus 12dp and back over the
     * animation duration; taps on the button are blocked during the slide, and followHidden is set
     * when it ends.
     */
    public void animateFollowMiss(boolean isFollowed) {
        if (addFollowContainer != null) {
            // Example: a 90px wide container at 3x density gives 0 - (90 + 36) = -126, so the
            // keyframes are 0, -126, 0.
            float translationX = 0 - (addFollowContainer.getWidth() + AppUtils.dip2px(12));
            ObjectAnimator translation = ObjectAnimator.ofFloat(addFollowContainer, "translationX", 0, translationX, 0);
            translation.setInterpolator(new FastOutSlowInInterpolator());

            AnimatorSet animatorSet = new AnimatorSet();
            if (isFollowed) {
                addFollowContainer.setBackgroundColor(getResources().getColor(R.color.transparent));
                followActor();
            } else {
                // The update listener switches the container to its boxed style once the slide
                // turns back.
                translation.addUpdateListener(new FollowAnimatorUpdate());

                animatorSet.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        if (addFollowView != null) {
                            addFollowView.setClickable(false);
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Only a completed slide sets followHidden; a cancelled one just restores
                        // clickability.
                        followHidden = true;
                        if (addFollowView != null) {
                            addFollowView.setClickable(true);
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        if (addFollowView != null) {
                            addFollowView.setClickable(true);
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });

                animatorSet.play(translation);
                animatorSet.setDuration(ANIMATION_DURATION_MS);
                animatorSet.start();
            }
        }
    }

    /**
     * Pulses the more icon's scale from 1 to 0 and back on both axes. The two animators have no
     * ordering between them, so they start together; the X update listener swaps the icon to its
     * tip look at the turning point, while the icon is flat.
     */
    public void animateMoreIcon() {
        if (moreIcon != null) {
            ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(moreIcon, "scaleX", 1, 0, 1);
            scaleXAnim.addUpdateListener(new MoreIconScaleUpdate());

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // Taps on the icon are blocked for the length of the pulse.
                    moreAnimating = true;
                    if (moreIcon != null) {
                        moreIcon.setClickable(false);
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (moreIcon != null) {
                        moreIcon.setClickable(true);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    if (moreIcon != null) {
                        moreIcon.setClickable(true);
                    }
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });

            animatorSet.play(scaleXAnim);
            animatorSet.play(ObjectAnimator.ofFloat(moreIcon, "scaleY", 1, 0, 1));
            animatorSet.setDuration(ANIMATION_DURATION_MS);
            animatorSet.start();
        }
    }

    /**
     * Makes this view visible and then, if the caller's container is visible, hides it again when
     * the avatar, name, like block, follow container and decor label are all hidden. Comment, more
     * and full-version views are not part of this check.
     */
    public void updateVisibility(int bottomContainerVisibility) {
        setVisibility(VISIBLE);
        // 需要在下面处理全部数据都为空的情况。
        if (bottomContainerVisibility == View.VISIBLE) {
            if (isViewHidden(writerLayout)
                    && isViewHidden(writerName)
                    && isViewHidden(likeLayout)
                    && isViewHidden(addFollowContainer)
                    && isViewHidden(iconMarkLabelView)) {
                setVisibility(GONE);
            }
        }
    }

    /**
     * Registers with EventBus, the like service, the follow observer and the login server, then
     * redraws follow and like state, which may have changed while the view was detached. Each
     * registration is paired with a removal in onDetachedFromWindow.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.getDefault().register(this);
        LikeServiceFactory.getService().addCallback(likeListener);
        refreshFollowState();
        refreshLikeState();
        FollowObserver.getInstance().registerObserver(followListener);
        LoginServer.getInstance().registerObserver2(loginListener);
    }

    /**
     * Removes every observer added on attach and resets the follow and more-icon flags.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
        LikeServiceFactory.getService().removeCallback(likeListener);
        followHidden = false;
        moreAnimating = false;
        // Restores the share icon and the plain follow style, undoing what the two animations
        // changed.
        updateMoreIconMode(true);
        setFollowContainerStyle(true);
        FollowObserver.getInstance().unregisterObserver(followListener);
        LoginServer.getInstance().unregisterObserver2(loginListener);
    }

    /**
     * Delivered on the main thread; only an event for this bean's id triggers a redraw from the
     * service cache.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshLikeState(LikeIdHolder event) {
        if (!TextUtils.isEmpty(likeStateBean.id) && likeStateBean.id.equals(event.id)) {
            refreshLikeState();
        }
    }

    /**
     * Fades the container to alpha 0 and then hides it, clearing followMissAnimating at the end,
     * or at once when there is no container.
     */
    private void fadeOutFollowContainer() {
        if (addFollowContainer != null) {
            ViewCompat.animate(addFollowContainer).alpha(0).setDuration(FADE_DURATION_MS).withEndAction(new Runnable() {
                @Override
                public void run() {
                    addFollowContainer.setVisibility(View.GONE);
                    followMissAnimating = false;
                }
            }).start();
        } else {
            followMissAnimating = false;
        }
    }

    /**
     * true gives the plain look, with a transparent background and no padding; false adds 6dp side
     * margins to the text and a rounded gray background, choosing the drawable by grayTheme.
     */
    public void setFollowContainerStyle(boolean isIcon) {
        if (addFollowContainer != null) {
            if (isIcon) {
                addFollowContainer.setBackgroundColor(getResources().getColor(R.color.transparent));
                addFollowContainer.setPadding(0, 0, 0, 0);

            } else {
                UIHelper.setMargins(addFollowView, AppUtils.dip2px(6), 0, AppUtils.dip2px(6), 0);
                addFollowContainer.setBackground(grayTheme ? getResources().getDrawable(R.drawable.bg_grey30_radius_8dip) :
                        getResources().getDrawable(R.drawable.bg_grey45_radius_8dip));
            }
        }
    }

    /**
     * Caps the width at the screen's shorter side minus this view's left and right margins, so the
     * bar does not stretch in landscape.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int marginLeft = 0;
        int marginRight = 0;
        int newWidthSpec = 0;
        if (getLayoutParams() instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getLayoutParams();
            marginLeft = layoutParams.leftMargin;
            marginRight = layoutParams.rightMargin;
        } else if (getLayoutParams() instanceof android.widget.LinearLayout.LayoutParams) {
            android.widget.LinearLayout.LayoutParams layoutParams = (android.widget.LinearLayout.LayoutParams) getLayoutParams();
            marginLeft = layoutParams.leftMargin;
            marginRight = layoutParams.rightMargin;
        } else if (getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
            marginLeft = layoutParams.leftMargin;
            marginRight = layoutParams.rightMargin;
        } else if (getLayoutParams() instanceof MarginLayoutParams) {
            MarginLayoutParams layoutParams = (MarginLayoutParams) getLayoutParams();
            marginLeft = layoutParams.leftMargin;
            marginRight = layoutParams.rightMargin;
        }
        int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        // A width size of 0 leaves the cap unset and measures with the original spec.
        if (widthSize != 0) {
            int getMinScreenSide = UIHelper.getScreenMinSide(getContext()) - marginLeft - marginRight;
            // Example: width size 2340, screen short side 1080, margins 32 and 32 give min(2340,
            // 1016) = 1016.
            newWidthSpec = Math.min(widthSize, getMinScreenSide);
        }
        if (newWidthSpec == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            // The mode bits of Integer.MIN_VALUE are those of AT_MOST, so the capped size is an
            // upper bound rather than an exact width.
            super.onMeasure(View.MeasureSpec.makeMeasureSpec(newWidthSpec, View.MeasureSpec.getMode(Integer.MIN_VALUE)), heightMeasureSpec);
        }
    }


    /**
     * Detects the turning point of the follow slide, whose values fall from 0 and then rise. At
     * the first rise it posts setFollowContainerStyle(false) after 80 ms, once.
     */
    public class FollowAnimatorUpdate implements ValueAnimator.AnimatorUpdateListener {
        public float lastValue;
        public boolean peaked; // 动画值开始回升后置为 true

        public FollowAnimatorUpdate() {
            lastValue = 0f;
            peaked = false;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            // Example: values 0, -40, -126, -90. lastValue follows the drop down to -126; at -90
            // the rise sets peaked, and from then on lastValue is Float.MAX_VALUE, so no later
            // frame can trigger again.
            float currValue = (float) animation.getAnimatedValue();
            if (peaked) {
                lastValue = Float.MAX_VALUE;
            }
            if (currValue > lastValue) {
                peaked = true;
                HandlerUtils.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setFollowContainerStyle(false);
                    }
                }, 80);
            } else if (!peaked) {
                lastValue = currValue;
            }

        }
    }

    /**
     * Same turning-point detection for the more-icon pulse. lastValue starts at Float.MAX_VALUE,
     * so the first frame only records its value.
     */
    public class MoreIconScaleUpdate implements ValueAnimator.AnimatorUpdateListener {
        public float lastValue;
        public boolean peaked; // 动画值开始回升后置为 true

        public MoreIconScaleUpdate() {
            lastValue = Float.MAX_VALUE;
            peaked = false;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            // Example: scale 1, 0.4, 0, 0.3. The first rise, at 0.3, switches the icon to its tip
            // look once, while it is nearly flat.
            float currValue = (float) animation.getAnimatedValue();
            if (peaked) {
                lastValue = Float.MAX_VALUE;
            }
            if (currValue > lastValue) {
                peaked = true;
                updateMoreIconMode(false);
            } else if (!peaked) {
                lastValue = currValue;
            }
        }
    }

    /**
     * The comment block needs an info with a non-empty target id; otherwise it is hidden. The info
     * is stored either way for the click handler.
     */
    public void setCommentInfo(CommentIconInfo commentIconInfo) {
        this.commentInfo = commentIconInfo;
        if (commentIconInfo != null && !TextUtils.isEmpty(commentIconInfo.targetId)) {
            setCommentNum(commentIconInfo);
        } else {
            commentLayout.setVisibility(GONE);
        }

    }

    public void hideCommentLayout() {
        commentLayout.setVisibility(GONE);
    }

    public void hideFullVersionLayout() {
        UIHelper.setViewVisibility(fullVersionLayout, View.GONE);
    }

    //region bottom icon onclick event
    public interface BottomOperationsListener {
        void onCommentClick();

        void onFullVersionClick(String action);

        void onLikeClick();

        void onMoreClick();

        /**
         * Returns true when the listener has handled the avatar tap, which stops the actor action
         * from opening.
         */
        boolean onWriterIconClick();
    }

    public interface ItemClickListener {
        /**
         * Returns true when the click was handled. The flag is true only for the portrait detail
         * url from the comment block.
         */
        boolean onClick(String action, boolean isJumpLiveLongList);
    }

    public void setBottomOperationsViewListener(BottomOperationsListener listener) {
        this.listener = listener;
    }
    //endregion

    //region bottom icon setStyle
    public void setThemeAndBg(String theme, String bgColor, String secondaryTheme) {
        // themeTint and secondaryTheme are stored for later like, comment and TV-guide redraws.
        // The background gets bgColor, with secondaryTheme and white also passed to the helper.
        themeTint = theme;
        this.secondaryTheme = secondaryTheme;
        ONAViewHelper.setBackgroundColorWithFallback(this, bgColor, secondaryTheme, Color.WHITE);
        // In tip mode the more icon is left untinted, matching updateMoreIconMode.
        String shareIconTheme = shareMode ? theme : "";
        UIHelper.setTintColorHex(moreIcon, shareIconTheme);
    }
    //endregion

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setInstanceFlag(String instanceFlag) {
        this.instanceFlag = instanceFlag;
    }

    public void setPlayerDataKey(String playerDataKey) {
        this.playerDataKey = playerDataKey;
    }

    /**
     * Shows nothing from the guide when it has no title text or its status is 0, and brings the
     * author row back. If the cache says this instance was already collapsed, only the small icon
     * is shown. Otherwise the large card is shown over a hidden author row, with the small icon
     * kept invisible as its collapse target.
     */
    public void setTvGuideItem(BigVideoTvGuideItem tvGuideItem, boolean isAnimation) {
        // 没有内容要隐藏
        if (tvGuideItem == null || tvGuideItem.title == null || TextUtils.isEmpty(tvGuideItem.title.text)
                || tvGuideItem.status == 0) {
            tvGuideSmallIconView.setVisibility(GONE);
            tvGuideView.setVisibility(GONE);
            actorLayout.setVisibility(VISIBLE);
            return;
        }
        // 已经收起了正常展示小 icon 不需要恢复下
        HashMap<String, Boolean> collapsedMap = KvConfig.boolCache;
        // Only an explicit TRUE for instanceFlag counts as collapsed; a missing or false entry
        // shows the large card.
        if (collapsedMap != null && Boolean.TRUE.equals(collapsedMap.get(instanceFlag))) {
            setTvGuideSmallIconView(tvGuideItem);
            if (isAnimation) {
                tvGuideSmallIconView.playRevealAnimation();
            }
            UIHelper.setViewVisibility(tvGuideView, View.GONE);
            actorLayout.setVisibility(VISIBLE);
            return;
        }
        // 展示 大 item
        if (tvGuideView != null) {
            tvGuideView.setPlayerDataKey(playerDataKey);
            tvGuideView.setListener(new BigListVideoTvGuideView.TvGuideListener() {
                @Override
                public float getCollapsedOffset() {
                    int collapsedWidth = tvGuideSmallIconView.getWidth();
                    int[] bookerLayoutPos = new int[2];
                    int[] iconLayoutPos = new int[2];
                    BottomOperationsView.this.getLocationOnScreen(bookerLayoutPos);
                    tvGuideSmallIconView.getLocationOnScreen(iconLayoutPos);
                    return iconLayoutPos[0] - bookerLayoutPos[0];
                }

                @Override
                public void onCollapseStart(BigVideoTvGuideItem tvGuideItem) {
                    tvGuideSmallIconView.setVisibility(View.INVISIBLE);
                    actorLayout.setVisibility(VISIBLE);
                }

                @Override
                public void onCollapseEnd(BigVideoTvGuideItem tvGuideItem, int status, String dataKey, boolean isAnimation) {

                    // Collapse-end events for another data key are ignored.
                    if (tvGuideSmallIconView != null && !TextUtils.isEmpty(dataKey) && dataKey.equals(playerDataKey)) {
                        tvGuideSmallIconView.setData(tvGuideItem, status, 1, themeTint, secondaryTheme);
                        tvGuideSmallIconView.setVisibility(View.VISIBLE);
                        if (isAnimation) {
                            tvGuideSmallIconView.playRevealAnimation();
                        }
                    }
                }
            });
            // The small icon is 84dp wide for status 1 and 72dp otherwise; -100 is passed to the
            // helper as the height argument as it stands.
            if (tvGuideItem.status == 1) {
                UIHelper.setLayoutSize(tvGuideSmallIconView, AppUtils.dip2px(84), -100);
            } else {
                UIHelper.setLayoutSize(tvGuideSmallIconView, AppUtils.dip2px(72), -100);
            }
            // INVISIBLE keeps the small icon laid out, so its width and screen position can be
            // read in getCollapsedOffset before it is shown.
            tvGuideSmallIconView.setVisibility(View.INVISIBLE);
            tvGuideView.setData(tvGuideItem, secondaryTheme);
            actorLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Returns at once if the small icon is already visible. A logged-in user with a reservation
     * program id gets the booking status fetched asynchronously; otherwise status 0 is applied
     * straight away.
     */
    private void setTvGuideSmallIconView(BigVideoTvGuideItem tvGuideItem) {
        if (tvGuideSmallIconView == null || tvGuideSmallIconView.getVisibility() == VISIBLE || tvGuideItem == null) {
            return;
        }
        if (LoginServer.getInstance().isLoggedIn()
                && tvGuideItem.reservationInfo != null
                && tvGuideItem.reservationInfo.liveReservationInfo != null
                && !TextUtils.isEmpty(tvGuideItem.reservationInfo.liveReservationInfo.pid)) {
            ArrayList<String> programIds = new ArrayList<>();
            programIds.add(tvGuideItem.reservationInfo.liveReservationInfo.pid);
            requestTvGuideBookStatus(programIds, tvGuideItem);
        } else {
            tvGuideSmallIconView.setData(tvGuideItem, 0, 1, themeTint, secondaryTheme);
        }
        // The icon becomes visible before any async status arrives, showing whatever data it had
        // until the callback sets it.
        tvGuideSmallIconView.setVisibility(View.VISIBLE);
    }

    /**
     * Requests booking status for the given ids but applies only the first id's result to the
     * small icon.
     */
    private void requestTvGuideBookStatus(ArrayList<String> pidList, BigVideoTvGuideItem tvGuideItem) {
        if (pidList == null || pidList.isEmpty()) {
            return;
        }
        HomeLiveCardBookRequestUtil.requestProgramBookStatus(pidList, new HomeLiveCardBookRequestUtil.BookStatusCallback() {
            @Override
            public void onResult(Map<String, Integer> result) {
                int status = 0;
                // The status returned for the first requested program id; a null map or a missing
                // entry gives 0. The result is applied on the main thread.
                if (result != null
                        && !TextUtils.isEmpty(pidList.get(0))
                        && result.get(pidList.get(0)) != null) {
                    status = result.get(pidList.get(0));
                }
                final int bookStatus = status;
                runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        tvGuideSmallIconView.setData(tvGuideItem, bookStatus, 1, themeTint, secondaryTheme);
                    }
                });
            }

            @Override
            public void onFail() {
                // Nothing is changed when the status request fails.
            }
        });
    }

    /**
     * Always posts to the main looper rather than running inline, so the runnable executes after
     * the current work, whatever thread calls it.
     */
    private void runOnMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /**
     * Hides the large guide card alone; the author row and small icon are left as they are.
     */
    public void setBigListVideoTvGuideViewGone() {
        if (tvGuideView != null) {
            tvGuideView.setVisibility(View.GONE);
        }
    }

    public void setTvGuideSmallIconGone() {
        if (tvGuideSmallIconView != null) {
            tvGuideSmallIconView.setVisibility(View.GONE);
        }
    }
}
