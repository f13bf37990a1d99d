/*
 * Renders the introduction card at the top of a video detail feed. It covers the title with an
 * optional brief-toggle arrow, the subtitles, a topic entry, a follow button or co-actor strip,
 * and a row of like, share, favorite and download actions. bindView fills a ViewHolder and stores
 * it in the holder field, which the listeners and EventBus handlers use afterwards. Like results
 * come back through the like service callback, follow changes through the follow observer, and
 * login results through login observers. Each of these only redraws the parts of the card it
 * concerns. Clicks on share, favorite and like become EventBus posts.
 */
package com.tencent.videolite.android.business.videodetail.feed.item;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.AnimationUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.business.framework.ui.TvGuideSmallIconView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.business.videodetail.feed.model.DetailsIntroductionModel;
import com.tencent.videolite.android.business.videodetail.feed.view.DetailIntroSubTitleLayout;
import com.tencent.videolite.android.business.videodetail.feed.view.DetailIntroSubTitleView;
import com.tencent.videolite.android.business.videodetail.feed.view.LongDetailCoActorsView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginPageType;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.component.player.common.event.playeruievents.TvGuideViewHideEvent;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.BigVideoTvGuideItem;
import com.tencent.videolite.android.datamodel.cctvjce.LikeIconInfo;
import com.tencent.videolite.android.datamodel.cctvjce.LikeItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONADetailsIntroduction;
import com.tencent.videolite.android.datamodel.cctvjce.TopicEntryItem;
import com.tencent.videolite.android.datamodel.cctvjce.TopicFeedItem;
import com.tencent.videolite.android.datamodel.cctvjce.VideoDetailSubtitleInfo;
import com.tencent.videolite.android.follow.FollowObserver;
import com.tencent.videolite.android.follow.FollowStateBean;
import com.tencent.videolite.android.like.LikeStateBean;

import app.eventbus.index.FavoriteManager;
import app.videodetail.holder.EmptyStateHolder;
import app.videodetail.holder.FavoriteHolders;
import app.route2.ActionUtils;
import app.impression.report.ImpressionHelper;
import app.ai.digest.markdown.PageIdProvider;
import com.tencent.videolite.android.basicapi.view.TextMeasureUtils;
import app.follow.loop.view.FollowHelper;
import app.config.flags.AppContextHolder;
import app.follow.CacheHolder;
import app.follow2.FollowListenerAdapter;
import app.follow2.WeakFollowListener;
import app.feed.model.SimpleItem;
import app.image.request.ImageRequestBuilder2;
import login.callback.LoginCallback;
import login.callback.WeakLoginCallback;
import app.like.core.LikeCallback;
import app.like.core.LikeRequestBean;
import app.like.core.LikeServiceFactory;
import app.like.core.WeakLikeCallback;
import n.z.h0.a.v2.report.ParamCache;
import n.z.h0.a.v2.report.ReportCenter;
import app.net.util.NetworkUtil;
import app.ui.util.FormatUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Registers itself as a click listener for the share, favorite and like rows, so onClick tells
 * them apart by comparing the clicked view with the holder fields. The constructor registers with
 * EventBus and the like service. attached and detached add and remove the follow and login
 * observers. onDestroy must be called to unregister from EventBus.
 */
public class DetailsIntroductionItem extends SimpleItem<DetailsIntroductionModel> implements View.OnClickListener {

    public static final int MAX_VISIBLE_ITEMS = 3;

    /**
     * Rebuilt from the model's title on every bindTitle call. addTitleIcon, removeTitleIcon and
     * updateTitleIcon then change its spans in place and push it back into mainTitle.
     */
    public SpannableStringBuilder titleText;
    /**
     * Holds the up or down arrow for the brief toggle. showBrief and hideBrief set it, and
     * addTitleIcon and updateTitleIcon wrap it in an inset drawable for the title's image span.
     */
    public Drawable briefArrowDrawable;

    public static final int DEFAULT_VISIBLE_ITEMS = 4;

    public static final int DEFAULT_ACTOR_COUNT = 4;
    /**
     * Passed to setMaxLines by setTitleMaxLines, a count large enough that the main title is not
     * cut off.
     */
    public static final int MAX_LINES_UNLIMITED = 9999;

    public LikeStateBean likeStateBean;
    /**
     * Last like state confirmed by bindLike or by a successful like request. likeFail rolls the
     * view back to it, and likeSuccess compares the new state against it to report whether
     * anything changed.
     */
    public byte likeStatus;
    public LoginCallback loginListener;
    public WeakLoginCallback loginListenerWrapper;
    public Runnable followAnimRunnable;

    /**
     * True from the start of a follow animation. startFollowAnimation and onFollowClick ignore new
     * requests while it is set, and refreshFollowButton keeps the container visible instead of
     * hiding it.
     */
    public volatile boolean followAnimating;
    public Runnable followResetRunnable;

    /**
     * Cache keys built by loadLikeIconUrls for the liked and unliked icons. They are loaded as
     * images only when hasRemoteLikeIcons accepts both.
     */
    public String likeIconUrl;
    public String unlikeIconUrl;

    public boolean showLikeNum;

    public View shareButtonView;
    public View favButtonView;
    public boolean hasTitleIcon;
    public boolean followContainerShowing;

    public LoginCallback loginSuccessListener;
    public WeakLoginCallback loginSuccessWrapper;
    public LikeResultCallback likeResultCallback;
    public LikeCallback likeListener;
    public WeakLikeCallback likeWrapper;
    public FollowListenerAdapter followListener;
    public WeakFollowListener followWrapper;

    /**
     * Creates each listener here, and each is wrapped in a weak wrapper before being handed to a
     * registry. The like callback and the EventBus subscription are registered immediately. Follow
     * and login observers are registered later, in attached, onFollowClick and performLike.
     */
    public DetailsIntroductionItem(DetailsIntroductionModel model) {
        super(model);
        likeStateBean = new LikeStateBean();
        hasTitleIcon = false;
        // Registered only by onFollowClick when the user is logged out. It finishes the pending
        // follow after login, but only when errorCode is 0 and the network is ready.
        loginListener = new LoginCallback() {
            @Override
            public void onLogin(LoginType loginType, int errorCode, String errMsg) {
                super.onLogin(loginType, errorCode, errMsg);
                if (errorCode != 0) {
                    return;
                }

                if (!NetworkUtil.isNetworkReady()) {
                    return;
                }
                startFollowAnimation();
            }
        };
        loginListenerWrapper = new WeakLoginCallback(loginListener);
        // Second half of the follow animation, run 200 ms after startFollowAnimation faded the
        // container out.
        followAnimRunnable = new Runnable() {
            @Override
            public void run() {
                // Writes state 1 for this actor's dataKey into the shared follow cache.
                // updateFollowView and other views reading that cache then see the actor as
                // followed, without waiting for a server reply.
                CacheHolder.getCache().updateState(new FollowStateBean(mModel.followActorItem.followInfo.dataKey, 1, false));
                // A duration of 0 makes the container reappear at once, now showing the active
                // follow icon.
                AnimationUtils.fadeInWithDuration(holder.followContainer, 0);
                holder.followIv.setImageResource(R.drawable.detail_follow_act);
                // Queues followResetRunnable one second after the active icon appears.
                HandlerUtils.postDelayed(followResetRunnable, 1000L);
            }
        };
        followResetRunnable = new DetailsIntroductionItem$5(DetailsIntroductionItem.this);
        // Registered by performLike when the user is logged out, so a like attempt made before
        // login can be answered once login completes.
        loginSuccessListener = new LoginCallback() {
            @Override
            public void onLogin(LoginType loginType, int errorCode, String errorMsg) {
                super.onLogin(loginType, errorCode, errorMsg);
                try {
                    // The event class is looked up by name and created with its no-argument
                    // constructor before posting. Any failure is printed and swallowed, so this
                    // callback never throws.
                    EventBus.getDefault().post((Object) Class.forName("com.tencent.videolite.android.business.videodetail.LoginSuccessEvent").newInstance());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        loginSuccessWrapper = new WeakLoginCallback(loginSuccessListener);
        // Every method is driven by the like service. Updates are applied only when the reported
        // id matches the id bound in likeStateBean, because the service callback is shared by all
        // like ids.
        likeListener = new LikeCallback() {
            @Override
            public void syncUpdateUI(int opType, String id, long likeNumber, byte likeState) {
                if (isCurrentLikeId(id)) {
                    if (likeState == LikeStateBean.STATE_LIKE) {
                        // When both remote icons are available they already show the liked state,
                        // so the local Lottie heart animation plays only in the fallback case.
                        if (!hasRemoteLikeIcons()) {
                            playLikeAnimation(holder);
                        }
                    }

                    // An empty firstValue makes updateLikeView format likeNumber rather than show
                    // a preset text.
                    updateLikeView(likeState, likeNumber, "", holder);
                }
            }

            @Override
            public void likeFail(int opType, String id, long likeNumber, byte likeState) {
                if (isCurrentLikeId(id)) {
                    // Restores the icon to likeStatus, the last confirmed state, but shows the
                    // count reported with the failure.
                    updateLikeView(likeStatus, likeNumber, "", holder);
                }
            }

            @Override
            public void likeSuccess(int opType, String id, long likeNumber, byte likeState) {
                // Reports whether the state actually changed before likeStatus is overwritten. For
                // example, if likeStatus was unliked and the success carries liked, the callback
                // receives true; a second success carrying liked would give false.
                if (likeResultCallback != null) {
                    likeResultCallback.onLikeResult(likeStatus != likeState);
                }
                likeStatus = likeState;
            }
        };
        likeWrapper = new WeakLikeCallback(likeListener);
        // Follow events are matched against this card's single followActorItem by dataKey. Events
        // for other accounts, or a card without followInfo, are ignored.
        followListener = new FollowListenerAdapter() {
            @Override
            public void followSuccess(String dataKey, int reason, int state) {
                if (dataKey != null && mModel.followActorItem != null
                        && mModel.followActorItem.followInfo != null
                        && dataKey.equals(mModel.followActorItem.followInfo.dataKey)) {
                    updateFollowView();
                }
            }
            @Override
            public void followFail(int reason, String msg, String dataKey) {
                if (dataKey != null && mModel.followActorItem != null
                        && mModel.followActorItem.followInfo != null
                        && dataKey.equals(mModel.followActorItem.followInfo.dataKey)) {
                    updateFollowView();
                }
            }


            @Override
            public void loginUpdateSuccess() {
                super.loginUpdateSuccess();
                // Exceptions are swallowed so that a failed follow refresh cannot escape the
                // observer callback.
                try {
                    updateFollowView();
                } catch (Exception e) {
                }
            }

            @Override
            public void logoutUpdate() {
                super.logoutUpdate();
                try {
                    // After logout the button is forced back to the not-followed state, 0.
                    refreshFollowButton(0);
                } catch (Exception e) {
                }
            }
        };
        followWrapper = new WeakFollowListener(followListener);
        LikeServiceFactory.getService().addCallback(likeWrapper);
        // EventBus rejects a second registration of the same subscriber, so the check keeps
        // construction from failing if this instance is already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_details_introduction;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getViewType() {
        return 10;
    }

    @Override
    public void attached(RecyclerView.ViewHolder item) {
        super.attached(item);
        FollowObserver.getInstance().registerObserver(followWrapper);
        if (LoginServer.getInstance().isLoggedIn()) {
            updateFollowView();
        } else {
            refreshFollowButton(0);
        }
    }

    @Override
    public void detached(RecyclerView.ViewHolder item) {
        // Removes both login observers and the follow observer. Follow state changes made while
        // detached are picked up again by the redraw in attached.
        super.detached(item);
        LoginServer.getInstance().unregisterObserver2(loginSuccessListener);
        LoginServer.getInstance().unregisterObserver2(loginListener);
        FollowObserver.getInstance().unregisterObserver(followWrapper);
    }

    @Override
    public void bindElement(View rootView, HashMap<View, String> elementRes) {
        super.bindElement(rootView, elementRes);
        View likeButtonView = rootView.findViewById(R.id.like_ll);
        View shareButtonView2 = rootView.findViewById(R.id.share_ll);
        View favButtonView2 = rootView.findViewById(R.id.fav_ll);
        elementRes.put(likeButtonView, "like");
        elementRes.put(shareButtonView2, "share");
        elementRes.put(favButtonView2, "collection");
    }

    @Override
    public Object getImpression() {
        if (mModel != null && mModel.mOriginData != null) {
            return mModel.mOriginData.impression;
        }
        return null;
    }

    /**
     * The checks are independent ifs, but each compares against a different view, so at most one
     * action fires per click. The click is then always passed to EventCollector.
     */
    @Override
    public void onClick(View v) {
        if (v == holder.shareLl) {
            EventBus.getDefault().post(new FavoriteHolders.ViewWrapper2(holder.shareLl));
        }
        // The Lottie star and the whole favorite row both trigger the same favorite event, which
        // carries the item position and the model's favoriteItem.
        if (v == holder.favLv || v == holder.favLl) {
            EventBus.getDefault().post(new FavoriteHolders.FavoriteViewHolder(holder.favLv, getPos(), mModel.favoriteItem));
        }
        if (v == holder.likeIv || v == holder.likeLl) {
            // The callback is stored in likeResultCallback and invoked from likeSuccess. It
            // forwards whether the like state changed.
            performLike(new LikeResultCallback() {
                @Override
                public void onLikeResult(boolean isSuccess) {
                    EventBus.getDefault().post(new FavoriteHolders.ToggleHolder(isSuccess));
                }
            });
        }
        EventCollector.getInstance().onViewClicked(v);
    }

    /**
     * Binds nothing when the model has no origin data. That leaves holder unset, so the later
     * guarded calls that check holder for null do nothing.
     */
    @Override
    public void bindView(RecyclerView.ViewHolder holder,
            int pos, List payloads) {
        if (mModel.mOriginData == null) {
            return;
        }
        // Stored first because every bind helper below, and the listeners created in the
        // constructor, reach the views through this field.
        this.holder = (ViewHolder) holder;
        Context context = this.holder.itemView.getContext();
        UIHelper.setRoundRectOutline(this.holder.topicView, UIHelper.dpToPx(context, 11.0f));
        this.holder.topicView.setBackgroundColor(context.getResources().getColor(R.color.color_f1f1f3));

        ReportCenter.getReportProvider().setElementId(this.holder.shareLl, "share");
        ReportCenter.getReportProvider().setElementParams(this.holder.shareLl, getReportMap());

        ReportCenter.getReportProvider().setElementId(this.holder.favLl, "collection");
        ReportCenter.getReportProvider().setElementParams(this.holder.favLl, getReportMap());

        bindFollow(context);
        // Order matters here. bindTitle creates titleText, bindBrief later appends the arrow span
        // to it, and updateOperationsVisibility runs last so it sees the final visibility of the
        // four action rows.
        setTitleMaxLines();
        bindTopic(context);
        bindTitle();
        // Download and favorite share one slot. A non-empty download URL shows download and hides
        // favorite; otherwise favorite appears only when favoriteItem has a non-empty recordId.
        if (mModel != null && mModel.mOriginData != null && mModel.mOriginData.downloadAction != null && !TextUtils.isEmpty(mModel.mOriginData.downloadAction.url)) {
            UIHelper.setViewVisibility(this.holder.downloadLl, View.VISIBLE);
            UIHelper.setViewVisibility(this.holder.favLl, View.GONE);

            HashMap<String, Object> reportParams = new HashMap<>();
            ReportCenter.getReportProvider().setElementId(this.holder.downloadLl, "cache");
            ReportCenter.getReportProvider().setElementParams(this.holder.downloadLl, reportParams);
        } else {
            UIHelper.setViewVisibility(this.holder.downloadLl, View.GONE);
            if (mModel.favoriteItem != null && !TextUtils.isEmpty(mModel.favoriteItem.recordId)) {
                UIHelper.setViewVisibility(this.holder.favLl, View.VISIBLE);
            } else {
                UIHelper.setViewVisibility(this.holder.favLl, View.GONE);
            }
        }
        // Click listeners are rebuilt on every bind, each capturing the current Context.
        this.holder.downloadLl.setOnClickListener(new DetailsIntroductionItem$DownloadOrLoginClickListener(this, context));
        this.holder.subTitle.setOnClickListener(new DetailsIntroductionItem$9(this, context));
        this.holder.subTitleLayout.setOnClickListener(new DetailsIntroductionItem$10(this, context));
        this.holder.favLl.setOnClickListener(this);
        // The share count text is set only when sharing is switched on. A hidden row keeps
        // whatever text it had before.
        if (!mModel.shareSwitch) {
            this.holder.shareLl.setVisibility(View.GONE);
        } else {
            this.holder.shareLl.setVisibility(View.VISIBLE);
            this.holder.shareCountTv.setText(mModel.getShareNumStr());
        }
        this.holder.shareLl.setOnClickListener(this);
        // Runs after bindTitle, because it adds or removes the arrow span on the titleText built
        // there.
        bindBrief(context);
        bindLike(mModel.likeItem, this.holder);
        this.holder.likeLl.setOnClickListener(this);

        bindFavorite(context);
        shareButtonView = holder.itemView.findViewById(R.id.share_btn);
        favButtonView = holder.itemView.findViewById(R.id.fav_btn);
        // Hides the whole operations row when like, favorite, download and share all ended up
        // GONE.
        updateOperationsVisibility();
    }

    /**
     * Exactly one of the two follow UIs is shown. Multiple actors use coActorsView and hide
     * followFl. A single actor uses followFl, unless either hide flag is set, and coActorsView is
     * hidden.
     */
    private void bindFollow(Context context) {
        if (FollowHelper.hasMultipleActors(mModel.followActorItems)) {
            UIHelper.setMargins(holder.llTop, -100, -100, 0, -100);
            holder.coActorsView.setVisibility(View.VISIBLE);
            holder.followFl.setVisibility(View.GONE);
            holder.coActorsView.setFollowActors(mModel.followActorItems, hasTvGuide());
        } else {
            holder.coActorsView.setVisibility(View.GONE);
            if (mModel.mOriginData.detailFollowItemHide || mModel.detailFollowItemHide) {
                holder.followFl.setVisibility(View.GONE);
            } else {
                UIHelper.setMargins(holder.llTop, -100, -100, UIHelper.DEFAULT_MARGIN, -100);
                bindFollowAccount(context);
                updateFollowView();
            }
        }
    }

    /**
     * A tv guide counts as present only when its item exists and its status is non-zero.
     */
    private boolean hasTvGuide() {
        return mModel.tvGuideItem != null && mModel.tvGuideItem.status != 0;
    }

    @Override
    public void bindAction(HashMap<Integer, Object> params) {
    }

    /**
     * Must be called by the owner when the card is discarded, because the constructor registered
     * this instance with EventBus.
     */
    public void onDestroy() {
        FollowObserver.getInstance().unregisterObserver(followWrapper);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onTvGuideViewHideEvent(TvGuideViewHideEvent tvGuideViewHideEvent) {
        showTvGuideIcon(tvGuideViewHideEvent.bigVideoTvGuideItem, tvGuideViewHideEvent.localBookState, tvGuideViewHideEvent.isShowAnimation);
    }

    /**
     * Removes every small tv-guide icon view from the title frame when the hide event arrives. It
     * returns early when the card has not been bound yet.
     */
    @Subscribe
    public void onHideSmallGuideViewEvent(EmptyStateHolder warningEvent) {
        ViewGroup viewGroup;
        if (holder == null || (viewGroup = holder.titleFl) == null) {
            return;
        }
        for (int i2 = 0; i2 < viewGroup.getChildCount(); i2++) {
            if (viewGroup.getChildAt(i2) instanceof TvGuideSmallIconView) {
                viewGroup.removeView(viewGroup.getChildAt(i2));
                viewGroup.requestLayout();
            }
        }
    }

    /**
     * Places a small tv-guide icon either after the end of the title's last line or, when it does
     * not fit there, below the title. Existing icon views in the title frame are removed first.
     */
    private void showTvGuideIcon(BigVideoTvGuideItem bigVideoTvGuideItem, int localBookStatus,
            boolean isShowAnimation) {
        FrameLayout frameLayout = this.holder.titleFl;
        // Cleanup runs before the early returns, so a null item or a status of 0 still clears an
        // old icon.
        for (int i3 = 0; i3 < frameLayout.getChildCount(); i3++) {
            if (frameLayout.getChildAt(i3) instanceof TvGuideSmallIconView) {
                frameLayout.removeView(frameLayout.getChildAt(i3));
                frameLayout.requestLayout();
            }
        }
        Context context = this.holder.itemView.getContext();
        Layout layout = this.holder.mainTitle.getLayout();
        // getLayout is null until mainTitle has been laid out, and then no position can be
        // computed.
        if (layout == null) {
            return;
        }
        if (bigVideoTvGuideItem == null || bigVideoTvGuideItem.status == 0) {
            return;
        }
        TvGuideSmallIconView tvGuideSmallIconView = new TvGuideSmallIconView(context);
        tvGuideSmallIconView.setData(bigVideoTvGuideItem, localBookStatus, 0, "", "");
        UIHelper.setPaddingIfChanged(tvGuideSmallIconView, AppUtils.dip2px(4.0f), 0, 0, 0);
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(-2, -2);
        // Worked example, assuming both dp conversions give 3 px per dp. Screen 1080, co-actors
        // hidden, lastLine right edge 500: width = 1080 - 264 - 500 = 316. Status 1 gives
        // iconWidth = 228 + 12 = 240, which fits, so leftMargin = 500.
        int lineCount = layout.getLineCount();
        int lastLine = lineCount - 1;
        float lineRight = layout.getLineRight(lastLine);
        // space left on the title's last line
        float width = (UIHelper.getContextScreenWidth(context) - (this.holder.coActorsView.getVisibility() == View.VISIBLE ? UIHelper.dpToPx(context, 32) + this.holder.coActorsView.getWidth() : UIHelper.dpToPx(context, 88))) - lineRight;
        int iconWidth;
        // Status 1 uses a fixed 76 dp body. Other statuses measure the guide title at size 12, add
        // 86 dp, cap the sum at 156 dp, and then add the 4 dp left padding.
        if (bigVideoTvGuideItem.status == 1) {
            iconWidth = UIHelper.dpToPx(context, 76) + AppUtils.dip2px(4.0f);
        } else {
            iconWidth = ((int) Math.min(TextMeasureUtils.measureTextWidth(bigVideoTvGuideItem.title.text, 12) + UIHelper.dpToPx(context, 86), UIHelper.dpToPx(context, 156))) + AppUtils.dip2px(4.0f);
        }
        if (isShowAnimation) {
            tvGuideSmallIconView.playRevealAnimation();
        }
        float lineTop;
        // A single-line title is nudged down by 2 dp; a multi-line title uses the last line's top
        // as is.
        if (width >= iconWidth) {
            if (lineCount != 1) {
                lineTop = layout.getLineTop(lastLine);
            } else {
                lineTop = layout.getLineTop(lastLine) + AppUtils.dip2px(2.0f);
            }
        } else {
            // When the icon does not fit, it moves to a new row under the title's last line, 4 dp
            // below it, with a left margin of minus 8 dp.
            lineRight = -UIHelper.dpToPx(context, 8);
            lineTop = layout.getLineBottom(lastLine) + AppUtils.dip2px(4.0f);
        }
        layoutParams.leftMargin = (int) lineRight;
        layoutParams.topMargin = (int) lineTop;
        frameLayout.addView(tvGuideSmallIconView, layoutParams);
    }

    /**
     * isGone counts a missing view as gone, so a layout that lacks one of these rows can still
     * hide the operations row.
     */
    private void updateOperationsVisibility() {
        if (isGone(this.holder.likeLl) && isGone(this.holder.favLl) && isGone(this.holder.downloadLl) && isGone(this.holder.shareLl)) {
            UIHelper.setViewVisibility(this.holder.operationsLl, View.GONE);
        } else {
            UIHelper.setViewVisibility(this.holder.operationsLl, View.VISIBLE);
        }
    }

    /**
     * Looks up every view once per inflated item. Fields are public because the outer item and its
     * listener classes read them directly.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mainTitle;
        public TextView subTitle;
        public DetailIntroSubTitleLayout subTitleLayout;
        public LiteImageView likeIv;
        public TextView likeTv;
        public View briefLayout;
        public TextView briefTv;
        public ImageView favBtn;
        public TextView favTv;
        public LinearLayout likeLl;
        public LinearLayout favLl;
        public LinearLayout shareLl;
        public FrameLayout titleFl;
        public TextView shareCountTv;
        public LinearLayout downloadLl;
        public LottieAnimationView likeLv;
        public LottieAnimationView favLv;
        public TextView topicView;
        public LinearLayout operationsLl;
        public FrameLayout followFl;
        public FrameLayout followContainer;
        public LiteImageView headLv;
        public ImageView followIv;
        public LongDetailCoActorsView coActorsView;
        public LinearLayout llTop;

        public ViewHolder(View itemView) {
            super(itemView);

            mainTitle = (TextView) itemView.findViewById(R.id.main_title);
            subTitle = (TextView) itemView.findViewById(R.id.sub_title);
            subTitleLayout = itemView.findViewById(R.id.sub_title_layout);
            likeTv = (TextView) itemView.findViewById(R.id.like_tv);
            likeIv = (LiteImageView) itemView.findViewById(R.id.thumb_view);
            briefLayout = (View) itemView.findViewById(R.id.brief_layout);
            // Starts collapsed, so the first bindBrief with expandBrief set to 1 always passes the
            // GONE check and calls showBrief.
            briefLayout.setVisibility(View.GONE);
            briefTv = (TextView) itemView.findViewById(R.id.brief_tv);
            favBtn = (ImageView) itemView.findViewById(R.id.fav_btn);
            favTv = (TextView) itemView.findViewById(R.id.fav_tv);
            likeLl = itemView.findViewById(R.id.like_ll);
            favLl = itemView.findViewById(R.id.fav_ll);
            shareLl = itemView.findViewById(R.id.share_ll);
            titleFl = itemView.findViewById(R.id.title_fl);
            shareCountTv = itemView.findViewById(R.id.share_tv);
            downloadLl = itemView.findViewById(R.id.download_ll);
            likeLv = itemView.findViewById(R.id.like_lv);
            favLv = itemView.findViewById(R.id.fav_lv);
            topicView = itemView.findViewById(R.id.topic_view);
            operationsLl = itemView.findViewById(R.id.operations_ll);

            followFl = itemView.findViewById(R.id.follow_fl);
            followContainer = itemView.findViewById(R.id.follow_container);
            headLv = itemView.findViewById(R.id.head_lv);
            followIv = itemView.findViewById(R.id.follow_iv);
            coActorsView = itemView.findViewById(R.id.co_actors);
            llTop = itemView.findViewById(R.id.ll_top);
        }
    }

    /**
     * Null until the first bindView. EventBus, like and follow callbacks can arrive before then,
     * which is why many methods check it first.
     */
    public ViewHolder holder;

    /**
     * Shows the single-account follow area only when the model has an actorItem. It wires the
     * header click, loads the round avatar and tags the area for reporting.
     */
    private void bindFollowAccount(Context context) {
        if (mModel.followActorItem == null || mModel.followActorItem.actorItem == null) {
            return;
        }
        holder.followFl.setVisibility(View.VISIBLE);
        holder.followFl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The actor action URL gets this video's vid appended before dispatch. When the
                // action or its URL is missing, the click is only reported.
                if (mModel.followActorItem != null && mModel.followActorItem.actorItem != null && mModel.followActorItem.actorItem.action != null) {
                    if (!TextUtils.isEmpty(mModel.followActorItem.actorItem.action.url)) {
                        Action action = new Action();
                        action.url = ActionUtils.createUrlBuilder(mModel.followActorItem.actorItem.action.url).appendParam("vid", mModel.vid).build();
                        ActionUtils.dispatchAction(context, action);
                    }
                }
                EventCollector.getInstance().onViewClicked(v);
            }
        });
        // The avatar loads with a circular crop and a thin light-grey ring. The placeholder circle
        // is shown while loading and on error.
        ImageRequestBuilder2.create().setError(R.drawable.bg_circle_place_holder, ImageView.ScaleType.FIT_XY).setPlaceholder(R.drawable.bg_circle_place_holder, ImageView.ScaleType.FIT_XY)
                .loadString(holder.headLv, mModel.followActorItem.actorItem.headUrl).setCircleCrop().setCacheEnabled(true).setCornerRadius(UIHelper.dpToPx(context, 36), Color.parseColor("#E6E6E6"), UIHelper.dpToPx(context, 0.5f)).execute();

        ReportCenter.getReportProvider().setElementId(holder.followFl, "account_bar");
        ReportCenter.getReportProvider().setElementParams(holder.followFl, getReportMap());
    }

    /**
     * 更新关注
     */
    private void updateFollowView() {
        // Needs both followInfo and a bound follow container; otherwise there is nothing to
        // redraw.
        if (mModel.followActorItem == null || mModel.followActorItem.followInfo == null || holder == null || holder.followContainer == null) {
            return;
        }
        // A cache value of -1 is treated as no entry, and the model's own state is kept. Any other
        // value overwrites the model, so later binds reuse it.
        int followState = CacheHolder.getCache().getFollowState(mModel.followActorItem.followInfo.dataKey);
        if (followState != -1) {
            mModel.followActorItem.followInfo.state = followState;
        }
        refreshFollowButton(mModel.followActorItem.followInfo.state);
    }

    /**
     * State 0 shows the follow button and attaches a click handler. Any other state hides it,
     * except while the follow animation runs, so the fade-in of the active icon is not cut off.
     */
    private void refreshFollowButton(int followState) {
        if (holder == null) {
            return;
        }
        ReportCenter.getReportProvider().setElementId(holder.followContainer, "follow");
        HashMap<String, Object> reportParams = getReportMap();
        // Reporting collapses all non-zero states to "1".
        reportParams.put("state", followState == 0 ? "0" : "1");
        ReportCenter.getReportProvider().setElementParams(holder.followContainer, reportParams);
        if (followState == 0) {
            holder.followContainer.setVisibility(View.VISIBLE);
            holder.followIv.setImageResource(R.drawable.detail_follow_def);
            holder.followContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onFollowClick(followState);
                    EventCollector.getInstance().onViewClicked(v);
                }
            });
        } else if (!followAnimating) {
            holder.followContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Ignored while animating or without network, in which case a toast is shown. A logged-out
     * user gets the login dialog, and the follow resumes through loginListener after a successful
     * login.
     */
    private void onFollowClick(int followState) {
        if (holder != null && holder.itemView != null) {
            if (followAnimating) {
                return;
            }
            Context context = holder.itemView.getContext();
            if (context == null) {
                return;
            }
            if (!NetworkUtil.isNetworkReady()) {
                ToastHelper.showShortToast(context, "当前网络不可用");
                return;
            }
            boolean isLogin = LoginServer.getInstance().isLoggedIn();
            // The observer is registered after login is requested. loginListener then checks the
            // error code and network before animating.
            if (!isLogin) {
                LoginServer.getInstance().login(context, "", 1, LoginPageType.LOGIN_DIALOG);
                LoginServer.getInstance().registerObserver2(loginListenerWrapper);
            } else {
                if (!NetworkUtil.isNetworkReady()) {
                    return;
                }
                startFollowAnimation();
            }
        }
    }

    /**
     * Sets followAnimating before anything else so repeated taps during the 400 ms sequence are
     * dropped. It fades out over 200 ms, then runs followAnimRunnable.
     */
    private void startFollowAnimation() {
        if (followAnimating) {
            return;
        }
        followAnimating = true;
        AnimationUtils.fadeOutWithDuration(this.holder.followContainer, 200);
        HandlerUtils.postDelayed(followAnimRunnable, 200L);
    }

    /**
     * Receives true when a successful like changed the state compared with the last confirmed
     * state.
     */
    public interface LikeResultCallback {

        void onLikeResult(boolean changed);
    }

    /**
     * Returns a fresh map on each call, so callers can add a "state" entry without affecting other
     * elements. Page, video and cid values come from ParamCache slot 1, and full screen is always
     * reported as 0.
     */
    private HashMap<String, Object> getReportMap() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page_id_back", ParamCache.getParam(1, "page_id_back"));
        map.put("video_id", ParamCache.getParam(1, "video_id"));
        map.put("cid", ParamCache.getParam(1, "cid"));
        map.put("is_fullscr", 0);
        return map;
    }

    /**
     * The title is never truncated by line count, so the tv-guide icon and the brief arrow can
     * rely on the full last line.
     */
    private void setTitleMaxLines() {
        this.holder.mainTitle.setMaxLines(MAX_LINES_UNLIMITED);
    }

    /**
     * Starts a new titleText on each bind, so an arrow span from an earlier bind is never carried
     * over.
     */
    private void bindTitle() {
        this.titleText = new SpannableStringBuilder();
        // HTML titles are converted to styled spans; plain titles are appended as they are.
        if (ONAViewHelper.isHtmlText(mModel.mOriginData.videoTitle)) {
            this.titleText.append(Html.fromHtml(mModel.mOriginData.videoTitle));
        } else {
            this.titleText.append(mModel.mOriginData.videoTitle);
        }
        this.holder.mainTitle.setText(this.titleText);
        // A non-empty subtitleList takes precedence. The plain subTitle view is hidden and one
        // DetailIntroSubTitleView is added per entry.
        if (mModel.subtitleList != null && mModel.subtitleList.size() != 0) {
            this.holder.subTitle.setVisibility(View.GONE);
            this.holder.subTitleLayout.removeAllViews();
            this.holder.subTitleLayout.setVisibility(View.VISIBLE);
            Iterator<VideoDetailSubtitleInfo> it = mModel.subtitleList.iterator();
            while (it.hasNext()) {
                DetailIntroSubTitleView view = new DetailIntroSubTitleView(this.holder.subTitleLayout.getContext());
                this.holder.subTitleLayout.addView(view);
                // The second argument is true for every entry except the last. For three entries
                // it is true, true, false.
                view.setDataFromVideoDetails(it.next(), it.hasNext());
            }
            return;
        }
        // Without a subtitle list, the plain subtitle shows only when non-empty, with the same
        // HTML check as the title.
        this.holder.subTitleLayout.setVisibility(View.GONE);
        if (TextUtils.isEmpty(mModel.subTitle)) {
            this.holder.subTitle.setVisibility(View.GONE);
        } else {
            if (ONAViewHelper.isHtmlText(mModel.subTitle)) {
                this.holder.subTitle.setVisibility(View.VISIBLE);
                this.holder.subTitle.setText(Html.fromHtml(mModel.subTitle));
            } else {
                this.holder.subTitle.setVisibility(View.VISIBLE);
                this.holder.subTitle.setText(mModel.subTitle);
            }
        }
    }

    /**
     * Rewrites the download action URL in the model itself so it names the current vid, then
     * dispatches it. Repeated clicks therefore replace the vid instead of appending it again.
     */
    void handleDownloadClick() {
        if (mModel == null || mModel.mOriginData == null || ((ONADetailsIntroduction) mModel.mOriginData).downloadAction == null) {
            return;
        }
        // Without "&vid=", for example "a?x=1", it becomes "a?x=1&vid=9". With "a?x=1&vid=7",
        // everything from the marker on is replaced, giving "a?x=1&vid=9".
        if (!((ONADetailsIntroduction) mModel.mOriginData).downloadAction.url.contains("&vid=")) {
            ((ONADetailsIntroduction) mModel.mOriginData).downloadAction.url += "&vid=" + mModel.vid;
        } else {
            String[] splitActionUrl = ((ONADetailsIntroduction) mModel.mOriginData).downloadAction.url.split("&vid=");
            if (splitActionUrl != null && splitActionUrl.length > 0) {
                ((ONADetailsIntroduction) mModel.mOriginData).downloadAction.url = splitActionUrl[0] + "&vid=" + mModel.vid;
            }
        }
        // Dispatches with the holder's Context, so it is meant to be called only after bindView.
        ActionUtils.dispatchAction(this.holder.itemView.getContext(), ((ONADetailsIntroduction) mModel.mOriginData).downloadAction);
    }

    void reportCopyrightToastExposure() {
        HashMap<String, Object> extraParams = new HashMap<>();
        Map<String, Object> reportParams = new HashMap<>();
        Map<String, Object> udfParams = new HashMap<>();
        udfParams.put("eid", "toast_cache_copyright");
        Map<String, Object> curPage = new HashMap<>();
        Map<String, Object> refPage = new HashMap<>();
        refPage.put("pgid", ReportCenter.getPrePageId());
        curPage.put("ref_pg", refPage);
        curPage.put("pg_stp", "" + ReportCenter.getPageDepth());
        curPage.put("pgid", "" + PageIdProvider.getPageId());
        udfParams.put("cur_pg", curPage);
        // extraParams is always empty here, so this merge adds nothing.
        udfParams.putAll(extraParams);
        reportParams.put("udf_kv", udfParams);
        reportParams.putAll(ReportCenter.getReportProvider().getCommonParams());
        MTAReport.reportWithKeyValues("imp", reportParams, "");
    }

    /**
     * Uses only the first topic entry. Text and report tags are bound when it has a feed item, and
     * the click listener is set whenever the list is non-empty.
     */
    private void bindTopic(Context context) {
        TopicFeedItem topicFeedItem;
        if (mModel.topicEntryItems != null && mModel.topicEntryItems.size() > 0) {
            TopicEntryItem topicEntry = mModel.topicEntryItems.get(0);
            if (topicEntry != null && (topicFeedItem = topicEntry.topicFeedItem) != null) {
                ONAViewHelper.bindTextInfo(holder.topicView, topicFeedItem.content);
                bindTopicReport(holder.topicView);
            }
            // The click re-checks the entry's feed item, so an entry without one only reports the
            // click.
            holder.topicView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (topicEntry != null && topicEntry.topicFeedItem != null) {
                        ActionUtils.dispatchAction(context, topicEntry.topicFeedItem.action);
                    }
                    EventCollector.getInstance().onViewClicked(v);
                }
            });
        }
    }

    /**
     * The brief text is always set, joined from briefInfo. The arrow and the open or closed state
     * apply only when briefInfo has entries.
     */
    private void bindBrief(Context context) {
        this.holder.briefTv.setText(joinBriefInfo(mModel.briefInfo));
        if (mModel.briefInfo != null && mModel.briefInfo.size() > 0) {
            // expandBrief set to 1 forces the brief open. Otherwise the state saved in the model's
            // hasShowBrief is restored, so a collapsed or expanded brief survives rebinds.
            if (((ONADetailsIntroduction) mModel.mOriginData).expandBrief == 1) {
                if (this.holder.briefLayout.getVisibility() == View.GONE) {
                    showBrief(context);
                }
            } else if (mModel.hasShowBrief) {
                // showBrief and hideBrief set briefArrowDrawable, so they run before addTitleIcon
                // uses it.
                showBrief(context);
            } else {
                hideBrief(context);
            }
            // Appends the arrow after every bind with brief entries. That is safe because
            // bindTitle rebuilt titleText just before.
            addTitleIcon(context);
        } else {
            // With no brief, any image span is removed from the title and the brief area is
            // hidden.
            removeTitleIcon();
            this.holder.briefLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Strips every ImageSpan from the title and redraws it. Other span types, including the click
     * span, stay attached.
     */
    private void removeTitleIcon() {
        for (ImageSpan span : titleText.getSpans(0, titleText.length(), ImageSpan.class)) {
            titleText.removeSpan(span);
        }
        holder.mainTitle.setText(titleText);
        hasTitleIcon = false;
    }

    /**
     * Appends the arrow as an image span over a single space, plus a click span on the same
     * character. Both use exclusive bounds, so text appended later does not extend them.
     */
    private void addTitleIcon(Context context) {
        DetailsIntroductionItem$TitleIconClickSpan titleIconClickListener = new DetailsIntroductionItem$TitleIconClickSpan(this, context);
        hasTitleIcon = true;
        // word joiner keeps the arrow on the same line as the last word
        titleText.append('\u2060');
        // The 4 dp insets on both sides separate the arrow from the text. The bounds fix it at 24
        // by 16 dp, whatever the drawable's own size.
        int dip2px = AppUtils.dip2px(4.0f);
        InsetDrawable briefArrowInsetDrawable = new InsetDrawable(briefArrowDrawable, dip2px, 0,
                dip2px, 0);
        briefArrowInsetDrawable.setBounds(0, 0, AppUtils.dip2px(24.0f), AppUtils.dip2px(16.0f));
        ImageSpan briefImageSpan = new ImageSpan(briefArrowInsetDrawable, ImageSpan.ALIGN_BASELINE);
        // start is taken after the word joiner is appended, so the spans cover only the space
        // character.
        int start = titleText.length();
        titleText.append(" ");
        titleText.setSpan(briefImageSpan, start, start + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        titleText.setSpan(titleIconClickListener, start, start + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.mainTitle.setText(titleText);
        // LinkMovementMethod is needed for the click span to receive taps inside the TextView.
        holder.mainTitle.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Collapses the brief and selects the down arrow. Only updateTitleIcon applies the new arrow
     * to an existing span.
     */
    void hideBrief(Context context) {
        holder.briefLayout.setVisibility(View.GONE);
        briefArrowDrawable = ContextCompat.getDrawable(context, R.drawable.detail_arrow_down);
        mModel.hasShowBrief = false;
    }

    /**
     * Opens the brief with the up arrow and forces a relayout of the brief views and the parent
     * list. It then scrolls to position 0 so the card stays in view, and records the open state in
     * the model.
     */
    void showBrief(Context context) {
        RecyclerView recyclerView = findParentRecyclerView(this.holder.itemView);
        briefArrowDrawable = ContextCompat.getDrawable(context, R.drawable.detail_arrow_up);
        holder.briefLayout.setVisibility(View.VISIBLE);
        holder.briefTv.invalidate();
        holder.briefTv.requestLayout();
        holder.briefLayout.invalidate();
        holder.briefLayout.requestLayout();
        if (recyclerView != null) {
            recyclerView.requestLayout();
            recyclerView.scrollToPosition(0);
        }
        mModel.hasShowBrief = true;
    }

    /**
     * Swaps the image of the first arrow span for the current briefArrowDrawable, keeping its
     * range and flags. It does nothing when the title has no image span.
     */
    void updateTitleIcon() {
        ImageSpan[] briefSpans = titleText.getSpans(0, titleText.length(), ImageSpan.class);
        if (briefSpans.length > 0) {
            ImageSpan oldBriefSpan = briefSpans[0];
            int spanStart = titleText.getSpanStart(oldBriefSpan);
            int spanEnd = titleText.getSpanEnd(oldBriefSpan);
            int spanFlags = titleText.getSpanFlags(oldBriefSpan);
            titleText.removeSpan(oldBriefSpan);
            int dip2px = AppUtils.dip2px(4.0f);
            InsetDrawable briefArrowInsetDrawable = new InsetDrawable(briefArrowDrawable, dip2px, 0,
                    dip2px, 0);
            briefArrowInsetDrawable.setBounds(0, 0, AppUtils.dip2px(24.0f), AppUtils.dip2px(16.0f));
            ImageSpan briefImageSpan = new ImageSpan(briefArrowInsetDrawable,
                    ImageSpan.ALIGN_BASELINE);
            titleText.setSpan(briefImageSpan, spanStart, spanEnd, spanFlags);
            holder.mainTitle.setText(titleText);
        }
    }

    /**
     * Joins entries with newlines and no trailing newline. For example, ["A","B","C"] gives
     * "A\nB\nC", an empty list gives "", and null also gives "".
     */
    private String joinBriefInfo(List<String> briefInfos) {
        if (briefInfos == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        int size = briefInfos.size();
        for (int i2 = 0; i2 < size; ++i2) {
            builder.append(briefInfos.get(i2));
            if (i2 < size - 1) {
                builder.append("\n");
            }
        }
        return builder.toString();
    }

    /**
     * An empty bound id never matches, so callbacks are ignored until bindLike has stored a
     * non-empty id.
     */
    private boolean isCurrentLikeId(String id) {
        if (likeStateBean == null) {
            return false;
        }
        return !TextUtils.isEmpty(likeStateBean.id) && likeStateBean.id.equals(id);
    }

    /**
     * True only when both keys are non-empty and begin with "http". Otherwise the local thumb
     * drawables and the heart animation are used.
     */
    private boolean hasRemoteLikeIcons() {
        return !TextUtils.isEmpty(likeIconUrl) && !TextUtils.isEmpty(unlikeIconUrl) && (
                likeIconUrl.startsWith("http") || likeIconUrl.startsWith("https")) && (
                unlikeIconUrl.startsWith("http") || unlikeIconUrl.startsWith("https"));
    }

    /**
     * Builds the liked and unliked keys from the same icon id and scene, differing only in state.
     * When likeIconInfo is missing, the keys from an earlier bind are kept.
     */
    private void loadLikeIconUrls(LikeItem likeItem) {
        if (likeItem != null && likeItem.likeIconInfo != null) {
            LikeIconInfo likeIconInfo = likeItem.likeIconInfo;
            likeIconUrl = LikeServiceFactory.getService()
                    .buildCacheKey(new LikeRequestBean(likeIconInfo.iconId, likeIconInfo.scene, LikeStateBean.STATE_LIKE, (byte) 0));
            LikeIconInfo likeIconInfo2 = likeItem.likeIconInfo;
            unlikeIconUrl = LikeServiceFactory.getService()
                    .buildCacheKey(new LikeRequestBean(likeIconInfo2.iconId, likeIconInfo2.scene, LikeStateBean.STATE_UNLIKE, (byte) 0));
        }
    }

    /**
     * Copies the server like fields into the shared likeStateBean, which performLike later sends
     * to the like service.
     */
    private void bindLike(LikeItem likeItem, ViewHolder holder) {
        if (likeItem != null) {
            showLikeNum = likeItem.isShow;
            likeStateBean.likeNum = likeItem.likeNum;
            likeStateBean.state = likeItem.state;
            likeStateBean.from = likeItem.from;
            likeStateBean.type = likeItem.type;
            likeStateBean.id = likeItem.id;
            likeStateBean.firstValue = likeItem.firstValue;
        }
        loadLikeIconUrls(likeItem);
        // The row shows only when the like service is enabled and the item has an id. It then
        // registers the state with the service and records it as the confirmed likeStatus.
        if (LikeServiceFactory.getService().isLikeEnabled() && likeItem != null && !TextUtils.isEmpty(likeItem.id)) {
            holder.likeLl.setVisibility(View.VISIBLE);
            LikeServiceFactory.getService().cacheLikeState(likeStateBean);
            // This baseline is what likeSuccess compares against and what likeFail rolls back to.
            likeStatus = likeStateBean.state;
            updateLikeView(likeStateBean.state, likeStateBean.likeNum, likeStateBean.firstValue, holder);
        } else {
            holder.likeLl.setVisibility(View.GONE);
        }
    }

    /**
     * Favorite state is read from FavoriteManager by recordId on each bind, not from the model.
     * Nothing changes when favoriteItem is null.
     */
    private void bindFavorite(Context context) {
        if (mModel.favoriteItem != null) {
            String recordId = mModel.favoriteItem.recordId;
            boolean isFavorite = FavoriteManager.getInstance().containsFavorite(recordId);
            holder.favTv.setText(mModel.getFavoriteStr());

            if (isFavorite) {
                holder.favTv.setTextColor(context.getResources().getColor(R.color.color_FFB800));
                // isClickFav makes the star animation play once after a favorite click. It is
                // cleared immediately so later rebinds do not replay it.
                if (mModel.isClickFav) {
                    playFavAnimation(holder);
                    mModel.isClickFav = false;
                }
                holder.favBtn.setImageResource(R.drawable.icon_fav_pressed);
            } else {
                holder.favTv.setTextColor(context.getResources().getColor(R.color.c1));
                holder.favBtn.setImageResource(R.drawable.icon_fav);
            }
        }
    }

    /**
     * Swaps the static favorite icon for the Lottie star while it plays. INVISIBLE keeps the
     * icon's space so the row does not shift.
     */
    private void playFavAnimation(ViewHolder holder) {
        if (holder == null) {
            return;
        }
        Context context = holder.itemView.getContext();
        if (context == null) {
            return;
        }
        holder.favLv.setVisibility(View.VISIBLE);
        // The listener added next receives the animation events after playback starts.
        holder.favBtn.setVisibility(View.INVISIBLE);
        holder.favLv.setAnimation("xing.json");
        holder.favLv.playAnimation();
        holder.favLv.addAnimatorListener(new DetailsIntroductionItem$16(this, holder, context));
    }

    /**
     * Same swap as playFavAnimation, for the like icon and the heart animation.
     */
    private void playLikeAnimation(ViewHolder holder) {
        if (holder == null) {
            return;
        }
        Context context = holder.itemView.getContext();
        if (context == null) {
            return;
        }
        holder.likeLv.setVisibility(View.VISIBLE);
        holder.likeIv.setVisibility(View.INVISIBLE);
        holder.likeLv.setAnimation("xin.json");
        holder.likeLv.playAnimation();
        holder.likeLv.addAnimatorListener(new DetailsIntroductionItem$15(this, holder));
    }

    /**
     * Stores the callback for likeSuccess and checks the network, showing a toast and stopping if
     * it is down. It then sends likeStateBean to the like service; the outcome arrives through
     * likeListener.
     */
    public void performLike(LikeResultCallback callback) {
        this.likeResultCallback = callback;
        Context context = AppContextHolder.getContext();
        if (!NetworkUtil.isNetworkReady()) {
            ToastHelper.showShortToast(context, "当前网络不可用");
            return;
        }
        // A logged-out user still triggers the like call. The login observer is registered first
        // so loginSuccessListener can post its event once login finishes.
        if (!LoginServer.getInstance().isLoggedIn()) {
            LoginServer.getInstance().registerObserver2(loginSuccessWrapper);
        }
        LikeServiceFactory.getService().like(context, likeStateBean);
    }

    /**
     * Treats a null view as gone, so updateOperationsVisibility tolerates layouts without some
     * rows.
     */
    private boolean isGone(View view) {
        if (view == null) {
            return true;
        }
        return view.getVisibility() == View.GONE;
    }

    /**
     * Can be called from like service callbacks on any thread, because all view work is posted to
     * the main looper. A non-empty firstValue is shown instead of the formatted count.
     */
    private void updateLikeView(final byte likeState, final long likeNum, final String firstValue,
            final ViewHolder viewHolder) {
        postToMainThread(new Runnable() {
            @Override
            public void run() {
                if (viewHolder == null) {
                    return;
                }
                Context context = viewHolder.itemView.getContext();
                HashMap<String, Object> reportMap = getReportMap();
                // Liked: remote liked icon or the pressed drawable, highlight color, and the count
                // whenever showLikeNum is true, even when it is 0.
                if (likeState == LikeStateBean.STATE_LIKE) {
                    if (hasRemoteLikeIcons()) {
                        ImageRequestBuilder2
                                .create()
                                .setError(R.drawable.bg_circle_place_holder,
                                        ImageView.ScaleType.FIT_XY)
                                .setPlaceholder(R.drawable.bg_circle_place_holder,
                                        ImageView.ScaleType.FIT_XY)
                                .loadStringWithScale(viewHolder.likeIv, likeIconUrl,
                                        ImageView.ScaleType.FIT_XY)
                                .execute();
                    } else {
                        viewHolder.likeIv.setImageDrawable(
                                context.getResources().getDrawable(R.drawable.icon_thumb_pressed));
                    }

                    viewHolder.likeTv.setTextColor(
                            context.getResources().getColor(R.color.cb1));
                    // For example, a likeNum of 12345 with an empty firstValue shows FormatUtils'
                    // short form. With showLikeNum false, the fixed label is shown instead.
                    if (showLikeNum) {
                        if (!TextUtils.isEmpty(firstValue)) {
                            viewHolder.likeTv.setText(firstValue);
                        } else {
                            viewHolder.likeTv.setText(FormatUtils.formatCountShort(likeNum));
                        }
                    } else {
                        viewHolder.likeTv.setText("喜欢");
                    }
                    // Report state 1 marks the element as liked; the other branch reports 0.
                    reportMap.put("state", 1);
                    ReportCenter.getReportProvider().setElementId(viewHolder.likeLl, "like");
                    ReportCenter.getReportProvider()
                            .setElementParams(viewHolder.likeLl, reportMap);

                } else {
                    if (hasRemoteLikeIcons()) {
                        ImageRequestBuilder2
                                .create()
                                .setError(R.drawable.bg_circle_place_holder,
                                        ImageView.ScaleType.FIT_XY)
                                .setPlaceholder(R.drawable.bg_circle_place_holder,
                                        ImageView.ScaleType.FIT_XY)
                                .loadStringWithScale(viewHolder.likeIv, unlikeIconUrl,
                                        ImageView.ScaleType.FIT_XY)
                                .execute();
                    } else {

                        viewHolder.likeIv.setImageDrawable(
                                context.getResources().getDrawable(R.drawable.icon_thumb));
                    }
                    viewHolder.likeTv.setTextColor(
                            context.getResources().getColor(R.color.c1));

                    // Unliked differs from liked in hiding a zero count: the label is shown
                    // whenever likeNum is 0 or counts are switched off.
                    if (likeNum != 0 && showLikeNum) {
                        if (!TextUtils.isEmpty(firstValue)) {
                            viewHolder.likeTv.setText(firstValue);
                        } else {
                            viewHolder.likeTv.setText(FormatUtils.formatCountShort(likeNum));
                        }
                    } else {
                        viewHolder.likeTv.setText("喜欢");
                    }

                    reportMap.put("state", 0);
                    ReportCenter.getReportProvider().setElementId(viewHolder.likeLl, "like");
                    ReportCenter.getReportProvider()
                            .setElementParams(viewHolder.likeLl, reportMap);
                }
            }
        });
    }

    /**
     * Uses a new main-looper Handler for each post, so the runnable always runs later, even when
     * called on the main thread.
     */
    private void postToMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /**
     * Tags the view with the first topic entry's impression key and parsed parameters. It does
     * nothing when that entry has no impression.
     */
    private void bindTopicReport(Object v) {
        if (mModel.topicEntryItems != null) {
            // Reads index 0 without a size check. bindTopic calls it only after confirming the
            // list is non-empty.
            TopicEntryItem topicEntry = mModel.topicEntryItems.get(0);
            if (topicEntry != null && topicEntry.topicFeedItem != null
                    && topicEntry.topicFeedItem.impression != null) {
                ReportCenter.getReportProvider().setElementId(v, topicEntry.topicFeedItem.impression.reportKey);
                ReportCenter.getReportProvider()
                        .setElementParams(v, ImpressionHelper.parseReportParams(topicEntry.topicFeedItem.impression.reportParams));
            }
        }
    }

    /**
     * Walks up the view tree from the item view and returns the first RecyclerView ancestor, or
     * null when the root is reached without one.
     */
    public static RecyclerView findParentRecyclerView(View itemView) {
        ViewParent parent;
        // The instanceof test is false for null, so the loop body runs and the null check ends the
        // walk at the root.
        for (parent = itemView.getParent(); !(parent instanceof RecyclerView); parent = parent.getParent()) {
            if (parent == null) {
                return null;
            }
        }
        return (RecyclerView) parent;
    }

}
