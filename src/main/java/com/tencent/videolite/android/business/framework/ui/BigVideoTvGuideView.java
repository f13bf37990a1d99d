/*
 * Shows one program item as a bar with a poster, title, start-time subtitle and action button, in
 * one of three styles, and opens the live, replay or subscribe action or books the program when
 * tapped. setData stores the item and style and runs showForMatch. For the video-detail style,
 * that may hide the bar for a repeated match; scheduleAutoHide then renders through renderView,
 * and in that style only it animates the bar open and later collapses it. Booking state reaches
 * setBookStatus from the shared HomeLiveCardBookStatusCenter cache plus a network query, from
 * SearchBookStateChangedEvent posts on the EventBus (including the one this view posts after its
 * own book request), and from a login observer. Attach and detach register and unregister the bus
 * and login observer, and the detached flag stops delayed work after detach.
 */
package com.tencent.videolite.android.business.framework.ui;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import app.eventbus.index.FavoriteManager;
import app.config.flags.KvConfig;
import app.config.flags.RemoteConfig;
import app.videodetail.holder.EmptyStateHolder;
import app.ai.digest.markdown.NotificationPermissionHelper2;
import app.impression.report.ImpressionHelper;
import app.route2.ActionUtils;
import app.image.request.ImageRequestBuilder2;
import app.eventbus.index.log.api.LogHelper;
import login.callback.LoginCallback;
import login.callback.LoginResultCallback;
import app.task.registry.HttpEngine;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import app.ui.util.DebounceClickListener;
import app.ui.util.FormatUtils;
import app.ui.util.UriUtils2;
import app.net.util.NetworkUtil;
import n.z.h0.a.v2.report.ReportCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.qqlive.utils.ColorUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.StringUtils;
import com.tencent.videolite.android.basicapi.AnimationUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.business.framework.bean.HomeLiveCardBookRequestUtil;
import com.tencent.videolite.android.business.framework.bean.HomeLiveCardBookStatusCenter;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginPageType;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.component.player.common.event.playeruievents.DetailMatchScorePopShowEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.TvGuideViewHideEvent;
import com.tencent.videolite.android.datamodel.cctvjce.BigVideoTvGuideItem;
import com.tencent.videolite.android.datamodel.cctvjce.BookActionRequest;
import com.tencent.videolite.android.datamodel.cctvjce.BookActionResponse;
import com.tencent.videolite.android.datamodel.cctvjce.Impression;
import com.tencent.videolite.android.datamodel.cctvjce.TextInfo;
import com.tencent.videolite.android.datamodel.event.search.SearchBookStateChangedEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements OnClickListener so taps on both the container and the button reach onClick through
 * DebounceClickListener wrappers; onClick tells them apart by view id.
 */
public class BigVideoTvGuideView extends LinearLayout implements View.OnClickListener {
    public static final String TAG = "BigVideoTvGuideView";
    public static final float GAP_DP = 4f;
    /**
     * 604800 seconds. It is compared with epoch seconds stored per match id, so in the
     * video-detail style an upcoming match's bar shows at most once a week for each match.
     */
    public static final int ONE_WEEK_SECONDS = 7 * 24 * 60 * 60;
    /**
     * Values of item.status; a status of 0 means there is nothing to show, and renderView and
     * showForMatch hide the bar for it.
     */
    public static final int STATUS_LIVE = 1;
    public static final int STATUS_UPCOMING = 2;
    /**
     * Values passed to setBookStatus, which maps them onto reservedState (unbooked to 0, booked to
     * 1).
     */
    public static final int BOOK_STATUS_UNBOOKED = 1;
    public static final int BOOK_STATUS_BOOKED = 2;
    public static final long BOOK_CACHE_MS = 5 * 60 * 1000L;
    /**
     * STYLE_VIDEO_DETAIL is the only style with the once-per-match check, the expand animation and
     * the timed collapse.
     */
    public static final int STYLE_TV_GUIDE = 1;
    public static final int STYLE_VIDEO_DETAIL = 2;
    public static final int STYLE_COMPACT = 3;
    /**
     * Values of SearchBookStateChangedEvent.isBookedOrCanceled; 0 means booked, and any other
     * value is treated as canceled.
     */
    public static final int BOOK_EVENT_BOOKED = 0;
    public static final int BOOK_EVENT_CANCELED = 1;
    /**
     * Position passed to reportEvent; on clicks it becomes location "bar" for POSITION_IMG and
     * "btn" for anything else.
     */
    public static final int POSITION_IMG = 0;
    public static final int POSITION_BTN = 1;
    public LinearLayout buttonLayout;
    public LinearLayout titleLayout;
    public View container;
    public TextView buttonTextView;
    public int styleType;
    public LiteImageView posterView;
    public TextView titleView, prefixView, descriptionView;
    public LiteImageView iconView;
    // 0: not booked, 1: booked
    public int reservedState;
    /**
     * Set in onAttachedToWindow and onDetachedFromWindow; delayed runnables and animator callbacks
     * check it so they post nothing after detach.
     */
    public boolean detached;
    /**
     * Holds only the collapse animator (expand uses a local one), so showForMatch cancels and
     * onConfigurationChanged pauses or checks only the collapse.
     */
    public ValueAnimator animator;
    /**
     * Last orientation received in onConfigurationChanged; it stays 0 until the first change
     * arrives, so before that collapse never pauses itself.
     */
    public int orientation;
    /**
     * Both are created in the constructor. hideRunnable posts a non-animated TvGuideViewHideEvent,
     * and autoHideRunnable starts collapse.
     */
    public Runnable hideRunnable, autoHideRunnable;
    /**
     * setThemeAndBg only ever sets customTheme to true, and renderView reads it. hideArmed makes
     * the first video-detail show with an empty match id go ahead and any later one hide.
     */
    public boolean customTheme = false, hideArmed = false;
    /**
     * Id of the last live match shown; showing the same live match again hides the bar instead.
     */
    public String matchId;
    public ImageView gapView, navView;
    public Context context;
    public BigVideoTvGuideItem item;
    public LoginCallback loginListener;
    /**
     * Id returned by the status request; a newer query cancels the previous one when this is
     * positive.
     */
    public int pendingRequestId;

    /**
     * Runs the show-or-hide decision for setData. Only the video-detail style can be suppressed
     * here, and every path that does not return ends in scheduleAutoHide.
     */
    private void showForMatch(String matchId) {
        // Drops timers and the collapse left from an earlier item, so a new item is not hidden by
        // the previous one's auto-hide.
        HandlerUtils.removeCallbacks(autoHideRunnable);
        HandlerUtils.removeCallbacks(hideRunnable);
        if (animator != null) {
            animator.cancel();
        }
        if (styleType == STYLE_VIDEO_DETAIL) {
            // Posted before the item check, so it goes out even when the bar is then hidden.
            EventBus.getDefault().post(new EmptyStateHolder());
            if (item == null || item.status == 0) {
                hide();
                return;
            }
        }

        if (styleType == STYLE_VIDEO_DETAIL) {
            if (!TextUtils.isEmpty(matchId)) {
                // Upcoming match: reads the epoch-seconds timestamp stored for this match id in
                // the persisted map.
                if (item.status == STATUS_UPCOMING) {
                    HashMap<String, String> timeMap = KvConfig.tvGuideShowTime.getValue();
                    if (timeMap == null) {
                        timeMap = new HashMap<>();
                    }
                    if (timeMap.containsKey(matchId) && timeMap.get(matchId) != null) {
                        long now = System.currentTimeMillis() / 1000;
                        // For example, a stored 1000 with now at 4600 gives 3600, which is below
                        // 604800, so the bar hides and a false DetailMatchScorePopShowEvent is
                        // posted.
                        long last = Long.parseLong(timeMap.get(matchId));
                        if (now - last < ONE_WEEK_SECONDS) {
                            hide();
                            EventBus.getDefault().post(new DetailMatchScorePopShowEvent(false));
                            return;
                        }
                    }
                    // The time is recorded before the bar is shown, so a second call within a week
                    // for the same match takes the hide branch.
                    timeMap.put(matchId, String.valueOf(System.currentTimeMillis() / 1000));
                    KvConfig.tvGuideShowTime.writeStored(timeMap);
                } else if (item.status == STATUS_LIVE) {
                    // Live match: a repeat of the last live match id hides; a new id is remembered
                    // and shown.
                    if (TextUtils.equals(this.matchId, matchId)) {
                        hide();
                        EventBus.getDefault().post(new DetailMatchScorePopShowEvent(false));
                        return;
                    }
                    this.matchId = matchId;
                }
            } else {
                // With no match id, the first call arms the flag and shows the bar, and any later
                // call on this view hides it.
                if (hideArmed) {
                    hide();
                    EventBus.getDefault().post(new DetailMatchScorePopShowEvent(false));
                    return;
                } else {
                    hideArmed = true;
                }
            }
        }
        // Reached directly by the TV-guide and compact styles.
        scheduleAutoHide();
    }

    /**
     * The view disappears at once, and the hide event follows 300 ms later; a showForMatch within
     * that window removes the pending runnable.
     */
    private void hide() {
        setVisibility(GONE);
        HandlerUtils.postDelayed(hideRunnable, 300);
    }

    /**
     * Asks the server for the booking status of the given program ids and applies the current
     * item's status on the main thread.
     */
    private void requestBookStatus(ArrayList<String> dataKeys) {
        if (dataKeys == null || dataKeys.size() == 0) {
            return;
        }
        // Cancels the previous query so an older answer cannot overwrite a newer one.
        if (pendingRequestId > 0) {
            HttpEngine.cancel(pendingRequestId);
        }

        pendingRequestId = HomeLiveCardBookRequestUtil.requestProgramBookStatus(
                dataKeys,
                new HomeLiveCardBookRequestUtil.BookStatusCallback() {
                    @Override
                    public void onResult(final Map<String, Integer> result) {
                        // The callback may arrive off the main thread, so the view update is
                        // posted through HandlerUtils.
                        HandlerUtils.post(new Runnable() {
                            @Override
                            public void run() {
                                // A null or empty result changes nothing, and onFail is empty, so
                                // on failure the button keeps whatever bindBookButton set from the
                                // cache.
                                if (result != null && result.size() != 0) {
                                    // 缓存到全局的预约状态Map
                                    HomeLiveCardBookStatusCenter.updateFromNet(result);
                                    // Reads the pid from the item held at callback time and looks
                                    // it up in the cache that was just refreshed.
                                    String ids =
                                            BigVideoTvGuideView.this.item.reservationInfo
                                                    .liveReservationInfo.pid;
                                    if (!TextUtils.isEmpty(ids)) {
                                        Integer status =
                                                HomeLiveCardBookStatusCenter.getStatusById(ids);
                                        // fromRecord is true so setBookStatus applies the state
                                        // even when it equals the current one.
                                        setBookStatus(status, true);
                                    } else {
                                        setBookStatus(BOOK_STATUS_UNBOOKED, true);
                                    }
                                }
                            }
                        });
                    }

                    @Override
                    public void onFail() {}
                });
    }

    /**
     * Prepares the upcoming-state button: a 16 dp book icon plus the booked or unbooked text.
     */
    private void bindBookButton() {
        UIHelper.setLayoutSize(
                iconView, AppUtils.dip2px(16), AppUtils.dip2px(16));
        iconView.setImageResource(R.drawable.ic_book_white);
        // Only a logged-in user with a non-empty pid gets a real status; everyone else sees the
        // unbooked button.
        if (LoginServer.getInstance().isLoggedIn()
                && item.reservationInfo != null
                && item.reservationInfo.liveReservationInfo != null
                && !TextUtils.isEmpty(item.reservationInfo.liveReservationInfo.pid)) {
            Integer status =
                    HomeLiveCardBookStatusCenter.getStatusById(
                            item.reservationInfo.liveReservationInfo.pid);
            // A cached value is shown at once. When there is none, the button keeps its current
            // look until the network answer arrives.
            if (status != null) {
                setBookStatus(status, true);
            }
            ArrayList<String> ids = new ArrayList<>();
            ids.add(item.reservationInfo.liveReservationInfo.pid);
            requestBookStatus(ids);
        } else {
            setBookStatus(BOOK_STATUS_UNBOOKED, true);
        }
    }

    /**
     * && binds tighter than ||, so this reads (status is live, or a start time exists at or before
     * now) and an end time exists after now. Times are epoch seconds scaled to milliseconds. With
     * start 100, end 200 and now at 150 s, it is true even for an upcoming status.
     */
    private boolean isLiveNow() {
        return (item.status == STATUS_LIVE
                        || !TextUtils.isEmpty(item.liveStartTime)
                                && Long.parseLong(item.liveStartTime) * 1000
                                        <= System.currentTimeMillis())
                        && !TextUtils.isEmpty(item.liveEndTime)
                        && Long.parseLong(item.liveEndTime) * 1000 > System.currentTimeMillis();
    }

    /**
     * An upcoming item whose start time has passed is not upcoming here, so clicks fall through to
     * the live or replay action.
     */
    private boolean isUpcoming() {
        return item.status == STATUS_UPCOMING
                && !TextUtils.isEmpty(item.liveStartTime)
                && Long.parseLong(item.liveStartTime) * 1000 > System.currentTimeMillis();
    }

    /**
     * Lays out the bar for the current item and style. The button state is bound first, then sizes
     * and visibility per style, then the title.
     */
    private void renderView() {
        // Without a title text or with status 0 the bar is hidden and nothing else is bound.
        if (item == null
                || item.title == null
                || TextUtils.isEmpty(item.title.text)
                || item.status == 0) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        LogHelper.logWarn(
                TAG, "bigVideoTvGuideItem.status: " + item.status + "   " + item.title.text);
        // Live items: the TV-guide style gets a text-only button, the other styles an animated
        // live icon. Any other status goes through the booking path.
        if (item.status == STATUS_LIVE) {
            if (styleType == STYLE_TV_GUIDE) {
                setLiveIconText(item);
            } else {
                setLiveIcon(item);
            }
        } else {
            // 预告状态 需要通过网络同步如果已经预约了，更新提示的文案
            bindBookButton();
        }
        // The poster is shown only when there is a URL; the TV-guide branch below sets its
        // visibility again.
        if (TextUtils.isEmpty(item.imgUrl)) {
            UIHelper.setViewVisibility(posterView, GONE);
        } else {
            UIHelper.setViewVisibility(posterView, VISIBLE);
            ImageRequestBuilder2.create().loadString(posterView, item.imgUrl).execute();
        }
        if (styleType == STYLE_VIDEO_DETAIL) {
            // The button is 58 dp wide for upcoming items and 66 dp otherwise, 26 dp tall in both
            // cases.
            if (item.status == STATUS_UPCOMING) {
                UIHelper.setLayoutSize(
                        buttonLayout, AppUtils.dip2px(58), AppUtils.dip2px(26));
            } else {
                UIHelper.setLayoutSize(
                        buttonLayout, AppUtils.dip2px(66), AppUtils.dip2px(26));
            }
            container.setBackgroundResource(R.drawable.shape_gradient_tv_guide_video_detail_bg);
            UIHelper.setViewVisibility(prefixView, GONE);
            UIHelper.setViewVisibility(gapView, GONE);
            UIHelper.setViewVisibility(navView, GONE);
            UIHelper.setMargins(titleLayout, AppUtils.dip2px(4), 0, 0, 0);
            UIHelper.setPaddingIfChanged(container, AppUtils.dip2px(16), 0, AppUtils.dip2px(16), 0);
        } else if (styleType == STYLE_COMPACT) {
            if (item.status == STATUS_UPCOMING) {
                UIHelper.setLayoutSize(
                        buttonLayout, AppUtils.dip2px(58), AppUtils.dip2px(26));
            } else {
                UIHelper.setLayoutSize(
                        buttonLayout, AppUtils.dip2px(66), AppUtils.dip2px(26));
            }
            // A custom theme gets a translucent colour background instead of the rounded dark
            // drawable.
            container.setBackgroundResource( customTheme ? R.color.color_08000000: R.drawable.corner_raduis_6_1d1b28);
            UIHelper.setViewVisibility(prefixView, GONE);
            UIHelper.setViewVisibility(gapView, GONE);
            UIHelper.setViewVisibility(navView, GONE);
            UIHelper.setMargins(titleLayout, AppUtils.dip2px(4), 0, 0, 0);
            UIHelper.setPaddingIfChanged(container, AppUtils.dip2px(8), 0, AppUtils.dip2px(8), 0);
        } else {
            // TV-guide upcoming: poster and title only, with a 48 dp button.
            if (item.status == STATUS_UPCOMING) {
                UIHelper.setLayoutSize(
                        buttonLayout, AppUtils.dip2px(48), AppUtils.dip2px(26));
                UIHelper.setViewVisibility(posterView, VISIBLE);
                UIHelper.setViewVisibility(navView, GONE);
                UIHelper.setViewVisibility(prefixView, GONE);
                UIHelper.setViewVisibility(gapView, GONE);
                UIHelper.setMargins(titleLayout, AppUtils.dip2px(4), 0, 0, 0);
            } else {
                // TV-guide live: the poster is replaced by the prefix text, a divider tinted with
                // the title colour at 20% alpha, and a nav arrow.
                UIHelper.setLayoutSize(
                        buttonLayout, AppUtils.dip2px(51), AppUtils.dip2px(26));
                UIHelper.setViewVisibility(posterView, GONE);
                UIHelper.setViewVisibility(navView, VISIBLE);
                UIHelper.setViewVisibility(prefixView, VISIBLE);
                UIHelper.setViewVisibility(gapView, VISIBLE);
                UIHelper.setTintColorHex(gapView, item.title.textColor);
                UIHelper.setMargins(titleLayout, 0, 0, 0, 0);
                gapView.setAlpha(.2f);
                // The title's line count is only known after layout, so the divider height is set
                // in a posted runnable.
                titleView.post(
                        new Runnable() {
                            @Override
                            public void run() {
                                if (titleView.getLayout() != null) {
                                    // gap height follows the title's line count; width is left unchanged (-100)
                                    if (titleView.getLayout().getLineCount() == 1) {
                                        UIHelper.setLayoutSize(
                                                gapView,
                                                -100,
                                                AppUtils.dip2px(12));
                                    } else {
                                        UIHelper.setLayoutSize(
                                                gapView,
                                                -100,
                                                AppUtils.dip2px(28));
                                    }
                                }
                            }
                        });
                UIHelper.setTintColorHex(navView, item.title.textColor);
                ONAViewHelper.bindTextInfo(prefixView, item.prefix);
                // In this branch the button's background is transparent.
                buttonLayout.setBackgroundColor( ColorUtils.getColor(R.color.transparent));
            }
            container.setBackgroundResource(customTheme ? R.color.color_08000000: R.color.color_F5F5F7);
        }
        // Runs last because it also sizes the poster from the subtitle.
        bindTitle();
    }

    /**
     * Inflates the layout with this view as root, so the children are attached directly to this
     * LinearLayout.
     */
    private void initViews(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_big_video_tv_guide, this);
        container = findViewById(R.id.container);
        posterView = findViewById(R.id.poster);
        titleView = findViewById(R.id.title);
        prefixView = findViewById(R.id.prefix);
        gapView = findViewById(R.id.iv_gap);
        navView = findViewById(R.id.iv_nav);
        descriptionView = findViewById(R.id.description);
        buttonLayout = findViewById(R.id.ll_btn);
        titleLayout = findViewById(R.id.ll_title);
        iconView = findViewById(R.id.iv_icon);
        buttonTextView = findViewById(R.id.tv_name);
        // Clips the button to rounded corners with a 4 dp radius.
        UIHelper.setRoundRectOutline(buttonLayout, AppUIUtils.dip2px(4));
        setClickListeners();
    }

    /**
     * Both listeners are debounced wrappers around this view, so onClick receives both views.
     */
    private void setClickListeners() {
        container.setOnClickListener(new DebounceClickListener(this));
        buttonLayout.setOnClickListener(new DebounceClickListener(this));
    }

    /**
     * In the video-detail style a manual "imp" event is sent 500 ms later using the field values
     * at that moment, not these parameters. The other styles bind exposure parameters to the
     * container for the reporting SDK.
     */
    private void reportExposure(Impression impression, int reservedState, int status) {
        if (styleType == STYLE_VIDEO_DETAIL) {
            HandlerUtils.postDelayed(
                    new Runnable() {
                        @Override
                        public void run() {
                            if (detached) {
                                return;
                            }
                            if (item != null) {
                                reportEvent(
                                        item.impression,
                                        BigVideoTvGuideView.this.reservedState,
                                        item.status,
                                        POSITION_IMG,
                                        false);
                            }
                        }
                    },
                    500);
            return;
        }

        if (impression != null) {
            Map<String, Object> params =
                    ImpressionHelper.parseReportParamsAsObjects(impression.reportParams);
            params.put("eid", impression.reportKey);
            if (status == STATUS_UPCOMING) {
                // order_state is sent only for upcoming items: "1" when unbooked and "2" when
                // booked.
                if (reservedState == 0) {
                    params.put("order_state", "1");
                } else if (reservedState == 1) {
                    params.put("order_state", "2");
                }
            }
            // live_state is "2" for live, "1" for upcoming and empty for any other status.
            if (status == STATUS_LIVE) {
                params.put("live_state", "2");
            } else if (status == STATUS_UPCOMING) {
                params.put("live_state", "1");
            } else {
                params.put("live_state", "");
            }
            ReportCenter.getReportProvider().bindExposure(container);
            // Uses item.impression for the id; every caller shown passes item.impression as the
            // parameter.
            ReportCenter.getReportProvider().setElementId(container, item.impression.reportKey);
            ReportCenter.getReportProvider().setElementParams(container, params);
        }
    }

    /**
     * Sends a simple "clck" or "imp" event. udf_kv holds the element params plus cur_pg, which
     * carries the current page id, page depth and the previous page id under ref_pg; the
     * provider's common params sit beside it.
     */
    private void reportEvent(Impression impression, int reservedState, int status, int position,
            boolean isClick) {
        if (impression != null) {
            Map<String, Object> p = ImpressionHelper.parseReportParamsAsObjects(impression.reportParams);
            p.put("eid", impression.reportKey);
            if (status == STATUS_UPCOMING) {
                if (reservedState == 0) {
                    p.put("order_state", "1");
                } else if (reservedState == 1) {
                    p.put("order_state", "2");
                }
            }
            if (status == STATUS_LIVE) {
                p.put("live_state", "2");
            } else if (status == STATUS_UPCOMING) {
                p.put("live_state", "1");
            } else {
                p.put("live_state", "");
            }
            // location is added only for clicks.
            if (isClick) {
                if (position == POSITION_IMG) {
                    p.put("location", "bar");
                } else {
                    p.put("location", "btn");
                }
            }

            Map<String, Object> currentPage = new HashMap<>();
            Map<String, Object> refPage = new HashMap<>();
            refPage.put("pgid", ReportCenter.getPrePageId());
            currentPage.put("ref_pg", refPage);
            currentPage.put("pg_stp", "" + ReportCenter.getPageDepth());
            currentPage.put("pgid", ReportCenter.getCurPageId());
            Map<String, Object> udfkv = new HashMap<>();
            udfkv.putAll(p);
            udfkv.put("cur_pg", currentPage);

            Map<String, Object> params = new HashMap<>();
            params.put("udf_kv", udfkv);
            params.putAll(ReportCenter.getReportProvider().getCommonParams());
            ReportCenter.getReportProvider().reportSimpleEvent(isClick ? "clck" : "imp", params);
        }
    }

    /**
     * Live button for the video-detail and compact styles: reports exposure, then shows a 12 dp
     * animated live drawable.
     */
    private void setLiveIcon(BigVideoTvGuideItem item) {
        if (item == null) {
            return;
        }
        reportExposure(item.impression, reservedState, item.status);
        UIHelper.setViewVisibility(iconView, VISIBLE);
        UIHelper.setLayoutSize(
                iconView, AppUtils.dip2px(12), AppUtils.dip2px(12));
        Uri uri = new Uri.Builder().scheme("res").path(String.valueOf(R.drawable.live_feed)).build();
        DraweeController controller = Fresco.newDraweeControllerBuilder().setUri(uri).setAutoPlayAnimations(true).build();
        iconView.setController(controller);
        // Color.parseColor throws on a malformed colour, and the catch then leaves the button as
        // it was; because text is set after the colours, a bad colour also leaves the old text.
        try {
            int bgColor = Color.parseColor(item.buttonText.bgColor);
            int textColor = Color.parseColor(item.buttonText.textColor);
            buttonLayout.setBackgroundColor(bgColor);
            iconView.setColorFilter(textColor);
            buttonTextView.setTextColor(textColor);
            buttonTextView.setText(item.buttonText.text);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * TV-guide live button: no icon, only the text and its colour from buttonText.
     */
    private void setLiveIconText(BigVideoTvGuideItem item) {
        if (item == null) {
            return;
        }
        reportExposure(item.impression, reservedState, item.status);
        UIHelper.setViewVisibility(iconView, GONE);
        try {
            int textColor = Color.parseColor(item.buttonText.textColor);
            buttonTextView.setTextColor(textColor);
            buttonTextView.setText(item.buttonText.text);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds the title and the subtitle, and sizes the poster to match.
     */
    private void bindTitle() {
        ONAViewHelper.bindTextInfo(titleView, item.title);
        // Titles are regular weight only for live items in the TV-guide style and bold everywhere
        // else.
        if (styleType == STYLE_TV_GUIDE && item.status == STATUS_LIVE) {
            titleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else {
            titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        // With no subtitle, the compact style uses a 24 dp poster with a 12 dp corner radius and
        // the other styles 32 dp with 16 dp; half the side length makes it round.
        if (item.subtitle == null
                || TextUtils.isEmpty(item.subtitle.text)) {
            UIHelper.setViewVisibility(descriptionView, GONE);
            if (styleType == STYLE_COMPACT) {
                UIHelper.setLayoutSize(
                        posterView, AppUtils.dip2px(24), AppUtils.dip2px(24));
                UIHelper.setRoundRectOutline(posterView, AppUtils.dip2px(12));
            } else {
                UIHelper.setLayoutSize(
                        posterView, AppUtils.dip2px(32), AppUtils.dip2px(32));
                UIHelper.setRoundRectOutline(posterView, AppUtils.dip2px(16));
            }
        } else {
            UIHelper.setViewVisibility(descriptionView, VISIBLE);
            // The subtitle text is replaced by the formatted start time plus a suffix, changing
            // the item itself; this needs liveStartTime to be numeric epoch seconds.
            String startTime =
                    FormatUtils.formatDayLabelTime(Long.parseLong(item.liveStartTime) * 1000)
                            + "播出";
            item.subtitle.text = startTime;
            if (styleType == STYLE_COMPACT) {
                ONAViewHelper.bindTextInfoWithColorRes(descriptionView, item.subtitle, R.color.white);
            } else {
                ONAViewHelper.bindTextInfoWithColorRes(descriptionView, item.subtitle, R.color.c1);
            }
            // Under a custom theme the description is drawn at 60% alpha.
            if (customTheme) {
                descriptionView.setAlpha(0.6f);
            } else {
                descriptionView.setAlpha(1.0f);
            }
            descriptionView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            UIHelper.setLayoutSize(
                    posterView, AppUtils.dip2px(32), AppUtils.dip2px(32));
            UIHelper.setRoundRectOutline(posterView, AppUtils.dip2px(16));
        }
    }

    /**
     * Renders for every style. Only in the video-detail style does it also expand the bar and post
     * the timed collapse.
     */
    private void scheduleAutoHide() {
        renderView();
        if (styleType == STYLE_VIDEO_DETAIL) {
            expand();
            // Seconds come from remote config with a default of 5; zero or a negative value also
            // becomes 5. A value of 3 posts the collapse after 3000 ms.
            int durationInSeconds = RemoteConfig.getInt4("vid_tv_guide", "tv_bar_time", 5);
            if (durationInSeconds <= 0) {
                durationInSeconds = 5;
            }
            HandlerUtils.postDelayed(autoHideRunnable, durationInSeconds * 1000);
        }
    }

    /**
     * Shrinks the layout height from the current height to 0 over 500 ms. It is kept in the field
     * so showForMatch can cancel it and configuration changes can pause it.
     */
    private void collapse() {
        animator = ValueAnimator.ofInt(getHeight(), 0);
        animator.addUpdateListener(
                new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int val = (Integer) animation.getAnimatedValue();
                        getLayoutParams().height = val;
                        requestLayout();
                    }
                });
        animator.addListener(
                new AnimationUtils.SimpleAnimatorListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // At the end the view is gone and an animated hide event is posted, unless
                        // the view was detached meanwhile.
                        super.onAnimationEnd(animation);
                        setVisibility(View.GONE);
                        if (detached) {
                            return;
                        }
                        EventBus.getDefault()
                                .post(
                                        new TvGuideViewHideEvent(
                                                item, reservedState, true));
                    }
                });
        animator.setDuration(500);
        animator.start();
        // In landscape the collapse is paused right after it starts; onConfigurationChanged hides
        // the bar when the device returns to portrait.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            animator.pause();
        }
    }

    /**
     * Grows the layout height from 0 to 56 dp over 500 ms. The animator is local, so showForMatch
     * cannot cancel it.
     */
    private void expand() {
        final int videoControllerHeight = UIHelper.dpToPx(this.getContext(), 56);
        ValueAnimator animator =
                ValueAnimator.ofInt(
                        0, videoControllerHeight);
        animator.addUpdateListener(
                new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int val = (Integer) animation.getAnimatedValue();
                        getLayoutParams().height = val;
                        requestLayout();
                    }
                });

        animator.addListener(
                new AnimationUtils.SimpleAnimatorListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        BigVideoTvGuideView.this.setVisibility(View.VISIBLE);
                    }
                });

        animator.setDuration(500);
        animator.start();
    }

    /**
     * Applies a booking change posted by any view, including this one after bookReservation, when
     * its program_id matches the current item's.
     */
    @Subscribe
    public void onBookStateChangedEvent(final SearchBookStateChangedEvent event) {
        if (event == null || TextUtils.isEmpty(event.dataKey)) {
            return;
        }
        // The event key is lowercased and parsed as a query string. The item's key is lowercased,
        // split on '&', and the first part starting with "program_id=" is taken, so
        // "a=1&program_id=AB" yields "ab".
        String dataKeyProgramId =
                UriUtils2.getQueryValue(event.dataKey.toLowerCase(), "program_id");
        String modelProgramId = null;
        if (item != null && item.reservationInfo != null
                && item.reservationInfo.liveReservationInfo != null
                && item.reservationInfo.liveReservationInfo.dataKey != null) {
            String[] modelKeyParts = item.reservationInfo.liveReservationInfo
                    .dataKey.toLowerCase().split("&");
            for (String part : modelKeyParts) {
                if (part.startsWith("program_id=")) {
                    modelProgramId = part.substring("program_id=".length() );
                    break;
                }
            }
        }
        final String programId = dataKeyProgramId;
        final String finalProgramId = modelProgramId;
        // The comparison and update run on the main thread and are skipped after detach.
        HandlerUtils.post(
                new Runnable() {
                    @Override
                    public void run() {
                        if (detached) {
                            return;
                        }
                        if (TextUtils.isEmpty(programId) || !programId.equals(finalProgramId)) {
                            return;
                        }

                        // An event value of 0 means booked; any other value maps to unbooked.
                        Integer changedBookState =
                                (event.isBookedOrCanceled != BOOK_EVENT_BOOKED)
                                        ? BOOK_STATUS_UNBOOKED
                                        : BOOK_STATUS_BOOKED;
                        // fromRecord is false, so an event that matches the state already shown is
                        // ignored.
                        setBookStatus(changedBookState, false);
                    }
                });
    }
    /**
     * 设置数据；视频详情样式下，一段时间后自动收起
     *
     * @param matchId 赛程Id
     */
    public void setData(String matchId, BigVideoTvGuideItem bean, int styleType) {
        // Item and style are stored before showForMatch because every step after it reads them.
        this.item = bean;
        this.styleType = styleType;
        showForMatch(matchId);
    }

    /**
     * Sets the container's horizontal padding to 8 dp when reduce is true and 16 dp otherwise;
     * renderView sets its own padding for the video-detail and compact styles.
     */
    public void setContainerPadding(boolean reduce) {
        if (container == null) {
            return;
        }
        if (reduce) {
            UIHelper.setPaddingIfChanged(container,
                    AppUtils.dip2px(8), 0, AppUtils.dip2px(8), 0);
        } else {
            UIHelper.setPaddingIfChanged(container,
                    AppUtils.dip2px(16), 0, AppUtils.dip2px(16), 0);
        }
    }

    /**
     *@param theme 背景样式色彩
     *@param customizedBgColor 定制色彩
     */
    public void setThemeAndBg(String theme, String customizedBgColor) {
        // Reads as (a non-empty custom colour other than white, compared ignoring case) or any
        // non-empty theme. It only sets the flag, so it must run before setData for renderView to
        // use it.
        if (!TextUtils.isEmpty(customizedBgColor) && !customizedBgColor.equalsIgnoreCase("#ffffff")
            || !TextUtils.isEmpty(theme)) {
            customTheme = true;

        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        orientation = newConfig.orientation;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (animator != null && animator.isPaused()) {
                setVisibility(GONE);
                HandlerUtils.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (detached) {
                            return;
                        }
                        EventBus.getDefault()
                                .post(new TvGuideViewHideEvent(item, reservedState, false));
                    }
                }, 300);
            }
        } else {
            if (animator != null) {
                animator.pause();
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        detached = false;
        // EventBus rejects registering the same subscriber twice, so re-attaching checks first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        LoginServer.getInstance().registerObserver2(loginListener);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        detached = true;
        EventBus.getDefault().unregister(this);
        LoginServer.getInstance().unregisterObserver2(loginListener);
    }

    /**
     * Single place that sets reservedState and the button's text, colours and icon. fromRecord
     * marks cache or network updates, which always apply.
     */
    public void setBookStatus(Integer bookState, boolean fromRecord) {
        if (buttonTextView == null
                || item == null) {
            return;
        }
        // An event update that repeats the current state is ignored: unbooked while reservedState
        // is 0, booked while it is 1.
        if (reservedState == 0
                && bookState != null
                && bookState.equals(BOOK_STATUS_UNBOOKED)
                && !fromRecord) {
            // 来自事件的更新请求
            return;
        }
        if (reservedState == 1
                && bookState != null
                && bookState.equals(BOOK_STATUS_BOOKED)
                && !fromRecord) {
            // 来自事件的更新请求
            return;
        }
        TextInfo buttonText = null;
        // Booked: the icon is hidden, the state becomes 1 and reservedButtonText is used.
        if (bookState != null && BOOK_STATUS_BOOKED == bookState) {
            // 已经预约
            UIHelper.setViewVisibility(iconView, GONE);
            reservedState = 1;
            buttonText =
                    item != null && (item.reservationInfo != null)
                            ? item.reservationInfo.reservedButtonText
                            : null;
        } else {
            // Unbooked: only the compact style shows the book icon.
            if (styleType == STYLE_COMPACT) {
                UIHelper.setViewVisibility(iconView, VISIBLE);
            } else {
                UIHelper.setViewVisibility(iconView, GONE);
            }
            reservedState = 0;
            buttonText =
                    item != null && (item.reservationInfo != null)
                            ? item.reservationInfo.unReservedButtonText
                            : null;
        }
        if (item != null) {
            // Exposure is reported again whenever a state is applied, so the reported order_state
            // follows the button.
            reportExposure(item.impression, reservedState, item.status);
        }
        // Without a button text from the server, the text and colours stay unchanged.
        if (buttonText != null) {
            buttonTextView.setTextColor(
                    ColorUtils.parseColor(buttonText.textColor));
            buttonTextView.setText(buttonText.text);
            this.buttonLayout.setBackgroundColor(
                    ColorUtils.parseColor(buttonText.bgColor));
        }
    }

    /**
     * Every click is reported first. Upcoming items open the subscribe action from the container
     * and book from the button; live items open the live action; anything else opens the replay
     * action.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.container) {
            if (item != null) {
                reportEvent(item.impression, reservedState, item.status, POSITION_IMG, true);
                if (isUpcoming()) {
                    String startTime =
                            FormatUtils.formatDayLabelTime(Long.parseLong(item.liveStartTime) * 1000)
                                    + "播出";
                    String urlString = item.subscribeAction.url;
                    // The regex replaces the value up to the next '&'. For example
                    // "a=1&bubble_text=old&b=2" becomes "a=1&bubble_text=<start time>&b=2".
                    if (urlString.contains("bubble_text=")) {
                        urlString =
                                urlString.replaceAll("bubble_text=[^&]*", "bubble_text=" + startTime);
                    } else {
                        urlString = urlString + "&bubble_text=" + startTime;
                    }
                    // The rewritten URL is stored back, so later clicks find bubble_text already
                    // present and replace it.
                    item.subscribeAction.url = urlString;
                    ActionUtils.dispatchAction(this.getContext(), item.subscribeAction);
                } else if (isLiveNow()) {
                    ActionUtils.dispatchAction(this.getContext(), item.livingAction);
                } else {
                    ActionUtils.dispatchAction(this.getContext(), item.seebackAction);
                }
            }
        } else if (id == R.id.ll_btn) {
            if (item != null) {
                reportEvent(item.impression, reservedState, item.status, POSITION_BTN, true);
                if (isUpcoming()) {
                    // Booking needs a network connection and a login; a login through the dialog
                    // books once it succeeds.
                    if (!NetworkUtil.isNetworkReady()) {
                        ToastHelper.showShortToast(getContext(), "网络不可用，请稍后再试");
                    } else if (!LoginServer.getInstance().isLoggedIn()) {
                        LoginServer.getInstance().login(
                                getContext(),
                                "",
                                2,
                                LoginPageType.LOGIN_DIALOG,
                                new LoginResultCallback() {
                                    @Override
                                    public void onSuccess(LoginType type) {
                                        bookReservation();
                                        // The bubble text depends on whether the push guide is
                                        // suppressed. It runs right after the request is sent, so
                                        // reservedState still holds the state from before the
                                        // click.
                                        if (!NotificationPermissionHelper2.isPushGuideSuppressed()) {
                                            updateBubbleText("预约成功");
                                        } else {
                                            updateBubbleText("预约成功，开始前通知你");
                                        }
                                    }
                                });
                    } else {
                        bookReservation();
                        if (!NotificationPermissionHelper2.isPushGuideSuppressed()) {
                            updateBubbleText("预约成功");
                        } else {
                            updateBubbleText("预约成功，开始前通知你");
                        }
                    }
                } else if (isLiveNow()) {
                    ActionUtils.dispatchAction(this.getContext(), item.livingAction);
                } else {
                    ActionUtils.dispatchAction(this.getContext(), item.seebackAction);
                }
            }
        }
        // The collector is told about every click, whichever branch ran.
        EventCollector.getInstance().onViewClicked(view);
    }

    /**
     * Opens the subscribe action with the given bubble text only when the shown state is unbooked
     * and the style is not video detail.
     */
    private void updateBubbleText(String text) {
        if (reservedState != 0 || styleType == STYLE_VIDEO_DETAIL) {
            return;
        }
        String urlString = item.subscribeAction.url;
        if (urlString.contains("bubble_text=")) {
            urlString = urlString.replaceAll("bubble_text=[^&]*", "bubble_text=" + text);
        } else {
            urlString = urlString + "&bubble_text=" + text;
        }
        item.subscribeAction.url = urlString;
        ActionUtils.dispatchAction(this.getContext(), item.subscribeAction);
    }

    /**
     * Toggles the booking: it sends state 1 to book when reservedState is 0 and state 0 to cancel
     * when it is 1.
     */
    private void bookReservation() {
        final BookActionRequest bookRequest = new BookActionRequest();
        bookRequest.type = 0;
        bookRequest.state = reservedState == 0 ? 1:0;
        if (item != null && item.reservationInfo != null && item.reservationInfo.liveReservationInfo != null) {
            bookRequest.dataKey = item.reservationInfo.liveReservationInfo.dataKey;
        }
        // The request object travels as the task tag; nothing in the callback touches the button
        // directly.
        HttpEngine.createRequest(JceHttpPostTask.class)
                .setTag(bookRequest)
                .setStatePending()
                .setCallback(
                        new BaseRequest.RequestCallback() {
                            @Override
                            public void onSuccess(
                                    int taskId, RequestData request, ResponseData response) {
                                super.onSuccess(taskId, request, response);
                                final BookActionResponse bookResponse =
                                        (BookActionResponse) response.getResult();
                                if (bookResponse == null) {
                                    return;
                                }
                                // A non-zero errCode is logged and its errMsg shown in a toast,
                                // leaving the state unchanged.
                                if (bookResponse.errCode != 0) {
                                    LogTools.logInfo2(
                                            TAG, "BookActionRequest errCode:" + bookResponse.errCode);
                                    ToastHelper.showShortToast(context, bookResponse.errMsg);
                                    return;
                                }
                                if (bookRequest.state == 0) {
                                    ToastHelper.showShortToast(context, StringUtils
                                                    .getString(R.string.book_cancel));
                                }
                                // Success is broadcast as an event so this view and others update
                                // through onBookStateChangedEvent; a state of 1 maps to
                                // BOOK_EVENT_BOOKED.
                                SearchBookStateChangedEvent searchEvent =
                                        new SearchBookStateChangedEvent();
                                searchEvent.dataKey = bookRequest.dataKey;
                                searchEvent.isBookedOrCanceled = bookRequest.state != 0 ?
                                        BOOK_EVENT_BOOKED :BOOK_EVENT_CANCELED;
                                EventBus.getDefault().post(searchEvent);
                                FavoriteManager.getInstance().refreshFavoriteList();
                                // An optional jump URL from the response is opened after the
                                // favourite list refresh.
                                if (!TextUtils.isEmpty(bookResponse.jumpUrl)) {
                                    ActionUtils.openUrl(getContext(), bookResponse.jumpUrl);
                                }
                            }

                            // Failures only call the base handler, so the button keeps its current
                            // state.
                            @Override
                            public void onFailure(
                                    int taskId,
                                    RequestData request,
                                    ResponseData response,
                                    Throwable exception) {
                                super.onFailure(taskId, request, response, exception);
                            }
                        })
                .getRequestType();
    }

    public BigVideoTvGuideView(Context context) {
        this(context, null);
    }

    public BigVideoTvGuideView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Creates the login observer and the two hide runnables before inflating, so
     * onAttachedToWindow and hide always find them set.
     */
    public BigVideoTvGuideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // After a successful login (result 0) with a network connection, the booking status of an
        // upcoming item with a pid is fetched again.
        loginListener = new LoginCallback() {
            @Override
            public void onLogin(LoginType type, int result, String token) {
                super.onLogin(type, result, token);
                if (result != 0) {
                    return;
                }
                if (!NetworkUtil.isNetworkReady()) {
                    return;
                }
                if (item == null || item.reservationInfo == null
                        || item.reservationInfo.liveReservationInfo == null) {
                    return;
                }
                String liveId =
                        item.reservationInfo.liveReservationInfo.pid;
                if (TextUtils.isEmpty(liveId)) {
                    return;
                }
                if (item.status == STATUS_UPCOMING) {
                    ArrayList<String> liveIds = new ArrayList<>();
                    liveIds.add(liveId);
                    requestBookStatus(liveIds);
                }
            }
        };
        hideRunnable = new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault()
                        .post(
                                new TvGuideViewHideEvent(
                                        item, reservedState, false));
            }
        };
        autoHideRunnable = new Runnable() {
            @Override
            public void run() {
                collapse();
            }
        };
        // Inflation and listener setup come last; every view field is null until this runs.
        initViews(context);
    }
}
