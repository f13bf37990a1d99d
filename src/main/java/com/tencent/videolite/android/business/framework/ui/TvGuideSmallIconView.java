/*
 * Shows a compact TV-guide entry (poster, text, book button, nav icon and live progress icon) for
 * one guide item, and turns taps into reserving, opening the live stream or opening replay.
 * setData must run first: it stores the item and style, hides the view for a null item or status
 * 0, and otherwise chooses the reservable branch (status 2) or the on-air branch (status 1).
 * Reservation state reaches updateBookState from four sources: a shared status cache, a network
 * status query, login callbacks and EventBus book-change events. updateBookState restyles the
 * button and re-binds exposure reporting. dispatchDraw clips the children to a rounded width that
 * playRevealAnimation grows from zero to the full width.
 */
package com.tencent.videolite.android.business.framework.ui;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.qqlive.utils.ColorUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.StringUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.business.framework.bean.HomeLiveCardBookRequestUtil;
import com.tencent.videolite.android.business.framework.bean.HomeLiveCardBookStatusCenter;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginPageType;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.datamodel.cctvjce.BigVideoLiveReservationInfo;
import com.tencent.videolite.android.datamodel.cctvjce.BigVideoTvGuideItem;
import com.tencent.videolite.android.datamodel.cctvjce.BookActionRequest;
import com.tencent.videolite.android.datamodel.cctvjce.BookActionResponse;
import com.tencent.videolite.android.datamodel.cctvjce.Impression;
import com.tencent.videolite.android.datamodel.cctvjce.TextInfo;
import com.tencent.videolite.android.datamodel.event.search.SearchBookStateChangedEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.eventbus.index.FavoriteManager;
import app.route2.ActionUtils;
import app.ai.digest.markdown.NotificationPermissionHelper2;
import app.impression.report.ImpressionHelper;
import app.image.request.ImageRequestBuilder2;
import login.callback.LoginCallback;
import login.callback.LoginResultCallback;
import app.task.registry.HttpEngine;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import n.z.h0.a.v2.report.ReportCenter;
import app.ui.util.DebounceClickListener;
import app.ui.util.FormatUtils;
import app.ui.util.UriUtils2;
import app.net.util.NetworkUtil;
import app.gesture.TextViewHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The same instance is the click handler for both the container and the book button, each wrapped
 * in its own debounce listener.
 */
public class TvGuideSmallIconView extends LinearLayout implements View.OnClickListener {

    /**
     * Codes compared with bookState and with values from the status cache; updateBookState treats
     * an incoming 2 as the reserved case and stores 1.
     */
    private static final int BOOK_STATE_BOOKED = 1;
    private static final int BOOK_STATE_UNBOOKED = 2;
    /**
     * Duration of the reveal animation started by playRevealAnimation.
     */
    private static final long ANIMATION_DURATION_MS = 700;
    private static final long POLL_INTERVAL_MS = 5 * 60 * 1000L;
    /**
     * STATE_IDLE is the stored bookState for the unreserved look. STATE_PENDING is passed to
     * updateBookState to force that look, and isLiving compares it against the item status.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_PENDING = 1;
    /**
     * viewStyle values. STYLE_BAR gives the folded bar tinted by iconColor, and any other value
     * takes the label branches; the report code tests the literal 1 for the bar.
     */
    public static final int STYLE_BAR = 1;
    public static final int STYLE_LABEL = 2;
    /**
     * Click locations for reportClick; they pick the "text" or "label" location only outside the
     * bar style.
     */
    private static final int LOCATION_TEXT = 0;
    private static final int LOCATION_LABEL = 1;
    private static final String TAG = "TvGuideSmallIconView";

    private LinearLayout container;
    private ImageView poster;
    private TextView guideText;
    private View gapView;
    private TextView bookButton;
    private ImageView navIcon;
    private ImageView progressBarIcon;

    /**
     * Set by setData; most methods dereference it without null checks, so they rely on setData
     * having stored a non-null item.
     */
    private BigVideoTvGuideItem guideItem;
    /**
     * Stored reservation look: after updateBookState it is 1 for reserved or 0 for unreserved;
     * before that it holds whatever setData passed.
     */
    private int bookState;
    private int viewStyle;
    private String iconColor;
    private String backgroundColor;
    /**
     * Measured width of the reserved-button text, at least 38dp. It is computed in
     * bindReservedState, reused by updateBookState, and stays 0 if the reserved text was empty.
     */
    private float buttonTextWidth;

    /**
     * Visible width in pixels used by dispatchDraw; at 0 or below, no children are drawn.
     */
    private int clipWidth;
    /**
     * Set by playRevealAnimation so onSizeChanged stops resetting clipWidth; nothing in the class
     * sets it back to false.
     */
    private boolean animating;
    /**
     * Reused path; dispatchDraw resets and rebuilds it on each draw.
     */
    private Path clipPath = new Path();

    /**
     * One flag per progress image (0, 25, 50, 75 and 100 percent), so each image is applied at
     * most once; flag 4 also ends the polling loop.
     */
    private boolean[] progressMilestoneFlags = new boolean[5];

    /**
     * Kept from the constructor; sendBookAction casts it to Activity for the permission dialog.
     */
    private Context context;

    /**
     * Registered while the view is attached. After a login with code 0 and a ready network, it
     * re-queries reservation status for a status-2 item that has a pid, so the button matches the
     * newly logged-in account.
     */
    private LoginCallback loginListener = new LoginCallback() {
        @Override
        public void onLogin(LoginType type, int code, String msg) {
            super.onLogin(type, code, msg);
            if (code != 0) {
                return;
            }
            if (!NetworkUtil.isNetworkReady()) {
                return;
            }
            if (guideItem != null && guideItem.reservationInfo != null && guideItem.reservationInfo.liveReservationInfo != null
                    && !TextUtils.isEmpty(guideItem.reservationInfo.liveReservationInfo.pid) && guideItem.status == 2) {
                ArrayList<String> pids = new ArrayList<>();
                pids.add(guideItem.reservationInfo.liveReservationInfo.pid);
                requestBookStatus(pids);
            }
        }
    };

    /**
     * Every constructor keeps the context and inflates the same layout through initView.
     */
    public TvGuideSmallIconView(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public TvGuideSmallIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    public TvGuideSmallIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
    }

    /**
     * Inflates into this view with attachToRoot true and then looks up the children;
     * bindClickListeners needs container and bookButton to have been found first.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_tv_guide_small_icon_view, this, true);
        poster = findViewById(R.id.poster);
        container = findViewById(R.id.container);
        guideText = findViewById(R.id.tv_guide_text);
        bookButton = findViewById(R.id.tv_book);
        navIcon = findViewById(R.id.iv_nav);
        gapView = findViewById(R.id.iv_gap);
        progressBarIcon = findViewById(R.id.iv_progress_bar);

        bindClickListeners();
    }

    private void bindClickListeners() {
        container.setOnClickListener(new DebounceClickListener(this));
        bookButton.setOnClickListener(new DebounceClickListener(this));
    }

    /**
     * The early return hides the view but leaves the previous guideItem and fields in place.
     * Example: for status 2 while logged in with a pid, any cached state is shown at once and then
     * refreshed from the network; when logged out, the unreserved look is forced.
     */
    public void setData(BigVideoTvGuideItem guideItem, int bookState, int viewStyle, String iconColor, String backgroundColor) {
        if (guideItem == null || guideItem.status == 0) {
            UIHelper.setViewVisibility(this, GONE);
            return;
        }
        this.guideItem = guideItem;
        this.bookState = bookState;
        this.viewStyle = viewStyle;
        this.iconColor = iconColor;
        this.backgroundColor = backgroundColor;


        // Without an image URL the poster is hidden; otherwise it loads with 10dp rounded corners.
        if (TextUtils.isEmpty(this.guideItem.imgUrl)) {
            UIHelper.setViewVisibility(poster, GONE);
        } else {
            UIHelper.setViewVisibility(poster, VISIBLE);
            ImageRequestBuilder2.create()
                    .loadString(poster, guideItem.imgUrl)
                    .setRoundedCorners(
                            UIHelper.dpToPx(getContext(), 10)
                    )
                    .execute();
        }
        // Status 2 is the reservable program and status 1 is on air; any other non-zero status
        // only updates the poster and the stored fields.
        if (guideItem.status == 2) {
            bindReservedState();
            if (LoginServer.getInstance().isLoggedIn() && guideItem.reservationInfo != null && guideItem.reservationInfo.liveReservationInfo != null && !TextUtils.isEmpty(guideItem.reservationInfo.liveReservationInfo.pid)) {
                // The cached value is applied first, with execFlag true to skip the guards, so the
                // button is correct before the network answers.
                Integer reservedStatus = HomeLiveCardBookStatusCenter.getStatusById(guideItem.reservationInfo.liveReservationInfo.pid);

                if (reservedStatus != null) {
                    updateBookState(reservedStatus, true);
                }
                ArrayList<String> pids = new ArrayList<>();
                pids.add(guideItem.reservationInfo.liveReservationInfo.pid);
                requestBookStatus(pids);
            } else {
                // STATE_PENDING is not 2, so updateBookState takes the unreserved branch and
                // stores STATE_IDLE.
                updateBookState(STATE_PENDING, true);
            }
        } else if (guideItem.status == 1) {
            bindLivingState();
            startProgressUpdates();
        }
    }

    /**
     * Start and end times are epoch-second strings, because elapsed compares them with
     * currentTimeMillis divided by 1000. Example: start 1000 and end 1400 give a total of 400; the
     * 25% image appears at elapsed 100 and the 50% image at elapsed 200. The check repeats every
     * 10 seconds until the 100% image is set.
     */
    private void startProgressUpdates() {
        if (TextUtils.isEmpty(guideItem.liveStartTime) || TextUtils.isEmpty(guideItem.liveEndTime)) {
            UIHelper.setViewVisibility(progressBarIcon, GONE);
            return;
        }
        // Computed once, outside the runnable; each run recomputes only the elapsed time.
        long totalTime = Long.parseLong(guideItem.liveEndTime) - Long.parseLong(guideItem.liveStartTime);
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                // Several milestones can be passed in one run, and later checks overwrite the
                // image, so the highest milestone reached wins. Example: elapsed 250 of 400 sets
                // 25% and then 50%, and the 0% image is never shown.
                long elapsed = System.currentTimeMillis() / 1000 - Long.parseLong(guideItem.liveStartTime);

                if (!progressMilestoneFlags[0] && elapsed < (totalTime * 1.0f / 4)) {
                    progressBarIcon.setImageResource(R.drawable.ic_progress_0_percent);
                    progressMilestoneFlags[0] = true;
                }

                if (!progressMilestoneFlags[1] && elapsed >= (totalTime * 1.0f / 4)) {
                    progressBarIcon.setImageResource(R.drawable.ic_progress_25_percent);
                    progressMilestoneFlags[1] = true;
                }

                if (!progressMilestoneFlags[2] && elapsed >= (totalTime * 1.0f / 2)) {
                    progressBarIcon.setImageResource(R.drawable.ic_progress_50_percent);
                    progressMilestoneFlags[2] = true;
                }
                if (!progressMilestoneFlags[3] && elapsed >= (totalTime * 1.0f * 3 / 4)) {
                    progressBarIcon.setImageResource(R.drawable.ic_progress_75_percent);
                    progressMilestoneFlags[3] = true;
                }
                if (!progressMilestoneFlags[4] && elapsed >= totalTime) {
                    progressBarIcon.setImageResource(R.drawable.ic_progress_100_percent);
                    progressMilestoneFlags[4] = true;
                }
                // The runnable reposts itself on the main handler until the 100% flag is set.
                if (!progressMilestoneFlags[4]) {
                    HandlerUtils.postDelayed(this, 10000);
                }
            }
        });
    }

    /**
     * Measures the unreserved text with the button's own text size and typeface, clamped to at
     * least 24dp; if any link in the chain is null it returns 24dp. Example: at density 3, text
     * measuring 40px gives 72px.
     */
    private int getUnReservedTextWidth() {
        if (guideItem != null && guideItem.reservationInfo != null && guideItem.reservationInfo.unReservedButtonText != null
                && guideItem.reservationInfo.unReservedButtonText.text != null && bookButton != null) {
            Paint paint = new Paint();
            paint.setTextSize(bookButton.getTextSize());
            paint.setTypeface(bookButton.getTypeface());
            return (int) Math.max(paint.measureText(guideItem.reservationInfo.unReservedButtonText.text), AppUtils.dip2px(24));
        }
        return AppUtils.dip2px(24);
    }

    /**
     * Builds the reservable look: the bar style tints the nav icon and clears the text, and the
     * label style shows tvName. It requires guideItem.reservationInfo and its reservedButtonText
     * to be non-null.
     */
    private void bindReservedState() {
        if (viewStyle == STYLE_BAR) {
            if (bookState == BOOK_STATE_BOOKED) {
                UIHelper.setViewVisibility(navIcon, GONE);
            } else {
                UIHelper.setViewVisibility(navIcon, VISIBLE);
                UIHelper.setTintColorHex(navIcon, iconColor);
            }
            UIHelper.setViewVisibility(gapView, GONE);

            // The bar background is chosen from backgroundColor: a non-white value picks the
            // transparent drawable, and white or empty picks the gradient.
            if (isNonWhiteColor(backgroundColor)) {
                container.setBackgroundResource(R.drawable.tv_guide_small_icon_transparent_bg);
            } else {
                container.setBackgroundResource(R.drawable.shape_gradient_tv_guide_tv_bg);
            }
            UIHelper.setPaddingIfChanged(container, AppUtils.dip2px(2), 0, AppUtils.dip2px(2), 0);
            guideText.setText("");
        } else {
            UIHelper.setViewVisibility(gapView, VISIBLE);
            container.setBackgroundResource(R.drawable.shape_gradient_tv_guide_book_bg);
            UIHelper.setViewVisibility(navIcon, GONE);
            UIHelper.setPaddingIfChanged(container, AppUtils.dip2px(2), 0, 0, 0);
            guideText.setText(guideItem.tvName);
        }
        TextViewHelper.setBoldWeight(guideText, 500);

        TextInfo reservedButtonText = guideItem.reservationInfo.reservedButtonText;
        if (!TextUtils.isEmpty(reservedButtonText.text)) {
            Paint paint = new Paint();
            paint.setTextSize(bookButton.getTextSize());
            paint.setTypeface(bookButton.getTypeface());
            // Clamped to at least 38dp; the label style then adds 16dp to cover its 8dp side
            // paddings.
            buttonTextWidth = (float) Math.max(paint.measureText(reservedButtonText.text), AppUtils.dip2px(38));

            if (viewStyle == STYLE_BAR) {
                UIHelper.setLayoutSize(bookButton, (int) buttonTextWidth, -100);
                UIHelper.setPaddingIfChanged(bookButton, 0, 0, 0, 0);
            } else {
                int width = (int) buttonTextWidth + AppUtils.dip2px(16);
                UIHelper.setPaddingIfChanged(bookButton, AppUtils.dip2px(8), 0, AppUtils.dip2px(8), 0);
                UIHelper.setLayoutSize(bookButton, width, -100);
            }
        }
        UIHelper.setViewVisibility(bookButton, VISIBLE);
        UIHelper.setViewVisibility(progressBarIcon, GONE);
    }


    /**
     * Builds the on-air look: the progress and nav icons are shown, the book button is hidden and
     * a fixed on-air label is set. Unlike bindReservedState, the bar background is chosen from
     * iconColor. It ends by binding exposure reporting with the stored bookState.
     */
    private void bindLivingState() {
        UIHelper.setViewVisibility(progressBarIcon, VISIBLE);
        UIHelper.setViewVisibility(navIcon, VISIBLE);
        // The label style passes an empty tint color.
        UIHelper.setTintColorHex(navIcon, viewStyle == STYLE_BAR ? iconColor : "");
        UIHelper.setViewVisibility(gapView, GONE);
        UIHelper.setViewVisibility(bookButton, GONE);
        UIHelper.setPaddingIfChanged(container, AppUtils.dip2px(2), 0, AppUtils.dip2px(2), 0);
        if (viewStyle == STYLE_BAR) {
            if (isNonWhiteColor(iconColor)) {
                container.setBackgroundResource(R.drawable.tv_guide_small_icon_transparent_bg);
            } else {
                container.setBackgroundResource(R.drawable.shape_gradient_tv_guide_tv_bg);
            }
        } else {
            container.setBackgroundResource(R.drawable.shape_gradient_tv_guide_tv_bg);

        }
        guideText.setText("播出中");
        TextViewHelper.setBoldWeight(guideText, 500);
        if (viewStyle == STYLE_BAR) {
            if (isNonWhiteColor(iconColor)) {
                UIHelper.setTextColorHex(guideText, iconColor);
            }
        } else {
            guideText.setTextColor(context.getResources().getColor(R.color.color_1d1b28));
        }
        reportExposure(guideItem.impression, bookState, guideItem.status);
    }

    /**
     * Returns false for null or empty. Only an exact "#ffffff" in any letter case counts as white,
     * so "#fff" and "#ffffffff" count as non-white.
     */
    private boolean isNonWhiteColor(String color) {
        if (TextUtils.isEmpty(color)) {
            return false;
        }
        return !color.equalsIgnoreCase("#ffffff");
    }

    /**
     * Without execFlag, two moves are ignored: from stored 0 to incoming 1, and from stored 1 to
     * incoming 2. So events cannot override those states, while execFlag true skips both guards.
     * An incoming 2 stores 1 and shows the reserved text with muted styling; any other value
     * stores 0 and shows the unreserved text. Exposure is then re-bound with the new state.
     */
    private void updateBookState(Integer bookState, boolean execFlag) {
        if (bookButton != null && guideItem != null) {
            if (!(this.bookState == STATE_IDLE && bookState == STATE_PENDING) || execFlag) {
                if (!(this.bookState == BOOK_STATE_BOOKED && bookState == BOOK_STATE_UNBOOKED) || execFlag) {
                    if (bookState != null && bookState == BOOK_STATE_UNBOOKED) {
                        this.bookState = BOOK_STATE_BOOKED;
                        BigVideoLiveReservationInfo reservationInfo = guideItem.reservationInfo;
                        if (reservationInfo != null) {
                            bookButton.setText(reservationInfo.reservedButtonText.text);
                        }

                        if (viewStyle == STYLE_BAR) {
                            UIHelper.setViewVisibility(navIcon, GONE);
                            UIHelper.setPaddingIfChanged(bookButton, 0, 0, 0, 0);
                            UIHelper.setLayoutSize(bookButton, (int) buttonTextWidth, -100);
                            if (isNonWhiteColor(iconColor)) {
                                // In the bar style, a tinted color shows the reserved text at half
                                // alpha; on white it uses a grey color resource instead.
                                bookButton.setTextColor(ColorUtils.parseColor(iconColor));
                                bookButton.setAlpha(0.5f);
                            } else {
                                bookButton.setTextColor(context.getResources().getColor(R.color.color_747884));
                            }
                        } else {
                            UIHelper.setPaddingIfChanged(bookButton, AppUtils.dip2px(8), 0, AppUtils.dip2px(8), 0);
                            UIHelper.setLayoutSize(bookButton, (int) buttonTextWidth + AppUtils.dip2px(16), -100);
                            bookButton.setTextColor(context.getResources().getColor(R.color.color_747884));
                        }
                    } else {
                        // Styling is applied only when reservationInfo is non-null; alpha goes
                        // back to 1 only in the tinted bar branch.
                        this.bookState = STATE_IDLE;
                        BigVideoLiveReservationInfo reservationInfo = guideItem.reservationInfo;
                        if (reservationInfo != null) {
                            bookButton.setText(reservationInfo.unReservedButtonText.text);

                            if (viewStyle == STYLE_BAR) {
                                UIHelper.setViewVisibility(navIcon, VISIBLE);
                                UIHelper.setTintColorHex(navIcon, iconColor);
                                if (isNonWhiteColor(iconColor)) {
                                    bookButton.setTextColor(ColorUtils.parseColor(iconColor));
                                    bookButton.setAlpha(1f);
                                } else {
                                    bookButton.setTextColor(context.getResources().getColor(R.color.color_1d1b28));
                                }
                                UIHelper.setPaddingIfChanged(bookButton, 0, 0, 0, 0);
                                // In the bar style, the width comes from the unreserved-text
                                // measurement rather than from buttonTextWidth.
                                UIHelper.setLayoutSize(bookButton, getUnReservedTextWidth(), -100);
                            } else {
                                UIHelper.setPaddingIfChanged(bookButton, AppUtils.dip2px(8), 0, AppUtils.dip2px(8), 0);
                                UIHelper.setLayoutSize(bookButton, (int) buttonTextWidth + AppUtils.dip2px(16), -100);
                                bookButton.setTextColor(context.getResources().getColor(R.color.color_d7000f));
                            }
                        }
                    }

                    reportExposure(guideItem.impression, this.bookState, guideItem.status);
                }
            }
        }
    }

    /**
     * A null or empty list returns without a request. The result is handled on the main thread:
     * the map is merged into the shared cache and this item's pid is read back from it. A failure
     * leaves the button unchanged.
     */
    private void requestBookStatus(ArrayList<String> pids) {
        if (pids == null || pids.size() == 0) {
            return;
        }
        HomeLiveCardBookRequestUtil.requestProgramBookStatus(pids, new HomeLiveCardBookRequestUtil.BookStatusCallback() {
            @Override
            public void onResult(Map<String, Integer> map) {
                HandlerUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        // An empty answer changes neither the cache nor the button.
                        if (map == null || map.size() == 0) {
                            return;
                        }
                        HomeLiveCardBookStatusCenter.updateFromNet(map);
                        // guideItem is read when the callback runs, so if setData has replaced the
                        // item in the meantime, the newer item's pid is used.
                        String pid = guideItem.reservationInfo.liveReservationInfo.pid;
                        if (!TextUtils.isEmpty(pid)) {
                            Integer status = HomeLiveCardBookStatusCenter.getStatusById(pid);
                            updateBookState(status, true);
                        } else {
                            updateBookState(STATE_PENDING, true);
                        }
                    }
                });
            }

            @Override
            public void onFail() {

            }
        });
    }

    /**
     * Toggles the reservation: it sends state 1 (reserve) when bookState is 0 and state 0 (cancel)
     * otherwise, and leaves dataKey unset if any reservation link is null. It does not change
     * bookState itself; the posted SearchBookStateChangedEvent, which this view also receives,
     * does that.
     */
    private void sendBookAction() {
        BookActionRequest request = new BookActionRequest();
        request.type = 0;
        request.state = bookState == 0 ? 1 : 0;

        if (guideItem != null && guideItem.reservationInfo != null && guideItem.reservationInfo.liveReservationInfo != null) {
            request.dataKey = guideItem.reservationInfo.liveReservationInfo.dataKey;
        }

        HttpEngine.createRequest(JceHttpPostTask.class)
                .setTag(request)
                .setStatePending()
                .setCallback(new BaseRequest.RequestCallback() {
                    @Override
                    public void onSuccess(int requestType, RequestData requestData, ResponseData responseData) {
                        super.onSuccess(requestType, requestData, responseData);
                        BookActionResponse bookResponse = (BookActionResponse) responseData.getResult();
                        if (bookResponse == null) {
                            return;
                        }

                        HandlerUtils.post(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        if (bookResponse.errCode != 0) {
                                            LogTools.logInfo2(TAG,
                                                    "BookActionRequest errCode:" + bookResponse.errCode);
                                            ToastHelper.showShortToast(context, bookResponse.errMsg);
                                            return;
                                        }

                                        // State 1 means a reservation was made. Only viewStyle 0
                                        // gets the success toast and, 3 seconds later, the
                                        // notification permission dialog when the push guide is
                                        // not suppressed.
                                        if (request.state == BOOK_STATE_BOOKED) {
                                            boolean suppressed = NotificationPermissionHelper2.isPushGuideSuppressed();
                                            if (viewStyle == 0) {
                                                ToastHelper.showShortToast(context,
                                                        suppressed ? StringUtils.getString(R.string.book_success)
                                                                : StringUtils.getString(R.string.simple_book_success));

                                                HandlerUtils.postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        if (!suppressed) {
                                                            // The cast requires the view's context to be an
                                                            // Activity.
                                                            NotificationPermissionHelper2.showNotificationPermissionDialog((Activity) context, null);
                                                        }
                                                    }
                                                }, 3000);
                                            }
                                        } else {
                                            ToastHelper.showShortToast(context,
                                                    StringUtils.getString(R.string.book_cancel));
                                        }

                                        SearchBookStateChangedEvent event = new SearchBookStateChangedEvent();
                                        event.dataKey = request.dataKey;
                                        // Inverted on purpose for the subscriber. Reserving (state
                                        // 1) sends 0, which onBookStateChangedEvent maps to 2, and
                                        // updateBookState stores 1. Cancelling sends 1, which maps
                                        // to 1, and updateBookState stores 0.
                                        event.isBookedOrCanceled = request.state == 0 ? 1 : 0;
                                        EventBus.getDefault().post(event);
                                        FavoriteManager.getInstance().refreshFavoriteList();

                                        // Opened only after a successful response, after the event
                                        // and favorite refresh.
                                        if (!TextUtils.isEmpty(bookResponse.jumpUrl)) {
                                            ActionUtils.openUrl(getContext(), bookResponse.jumpUrl);
                                        }
                                    }
                                });
                    }

                    @Override
                    public void onFailure(int requestType, RequestData request, ResponseData response,
                                          Throwable throwable) {
                        super.onFailure(requestType, request, response, throwable);
                    }
                }).getRequestType();
    }

    /**
     * Acts only when bookState is STATE_IDLE. It writes the text into the subscribe action URL,
     * changing the stored item permanently, and dispatches it; the text is inserted without URL
     * encoding. Example: "a?x=1&bubble_text=old&y=2" becomes "a?x=1&bubble_text=new&y=2".
     */
    private void updateBubbleText(String text) {
        if (this.bookState == STATE_IDLE) {
            String url = guideItem.subscribeAction.url;

            if (url.contains("bubble_text=")) {
                // The pattern replaces everything up to the next '&', so later parameters are
                // kept.
                url = url.replaceAll("bubble_text=[^&]*", "bubble_text=" + text);
            } else {
                url += "&bubble_text=" + text;
            }

            guideItem.subscribeAction.url = url;

            ActionUtils.dispatchAction(getContext(), guideItem.subscribeAction);
        }
    }

    /**
     * True when the status equals 1 or the start time (seconds) has passed, and in both cases the
     * end time is set and still ahead. Example: start 1000 s, end 2000 s and now 1500 s give true;
     * now 2500 s gives false, so clicks go to the replay action.
     */
    private boolean isLiving() {
        return (guideItem.status == STATE_PENDING || (!TextUtils.isEmpty(guideItem.liveStartTime) && Long.parseLong(guideItem.liveStartTime) * 1000L <= System.currentTimeMillis())) && !TextUtils.isEmpty(guideItem.liveEndTime) && Long.parseLong(guideItem.liveEndTime) * 1000L > System.currentTimeMillis();
    }

    /**
     * Status 2 with a start time still in the future; seconds are multiplied by 1000 to compare
     * with the clock.
     */
    private boolean isUpcoming() {
        return guideItem.status == BOOK_STATE_UNBOOKED && !TextUtils.isEmpty(guideItem.liveStartTime) && Long.parseLong(guideItem.liveStartTime) * 1000L > System.currentTimeMillis();
    }

    /**
     * Handles a label-style container tap. Unlike updateBubbleText, it rewrites the bubble text
     * and dispatches the subscribe action whatever the bookState is.
     */
    private void onItemClick() {
        if (isUpcoming()) {
            // 未开播点击
            String url = guideItem.subscribeAction.url;
            // The bubble is the start time formatted as a day label plus a fixed suffix.
            String bubbleText = FormatUtils.formatDayLabelTime(Long.parseLong(guideItem.liveStartTime) * 1000L) + "播出";

            if (url.contains("bubble_text=")) {
                url = url.replaceAll("bubble_text=[^&]*", "bubble_text=" + bubbleText);
            } else {
                url += "&bubble_text=" + bubbleText;
            }

            guideItem.subscribeAction.url = url;

            ActionUtils.dispatchAction(getContext(), guideItem.subscribeAction);
        } else if (isLiving()) {
            // 播放live
            ActionUtils.dispatchAction(getContext(), guideItem.livingAction);
        } else {
            // 进入回看
            ActionUtils.dispatchAction(getContext(), guideItem.seebackAction);
        }
    }

    /**
     * For an upcoming program it requires a network, logs in first if needed, then reserves or
     * cancels. Otherwise it routes to the live or replay action exactly as onItemClick does. A
     * null item does nothing.
     */
    private void handleBookClick() {
        if (guideItem == null) {
            return;
        }
        if (isUpcoming()) {
            if (!NetworkUtil.isNetworkReady()) {
                ToastHelper.showShortToast(getContext(), "网络不可用，请稍后再试");
                return;
            }
            // 如果没登录，先登录
            if (!LoginServer.getInstance().isLoggedIn()) {
                LoginServer.getInstance().login(getContext(), "", 2, LoginPageType.LOGIN_DIALOG, new LoginResultCallback() {
                    @Override
                    public void onSuccess(LoginType type) {
                        // updateBubbleText runs as soon as the request is queued, before any
                        // response, so it still reads the old bookState. It dispatches only when
                        // reserving from the idle state.
                        sendBookAction();
                        if (viewStyle == STYLE_BAR) {
                            if (!NotificationPermissionHelper2.isPushGuideSuppressed()) {
                                updateBubbleText("预约成功");
                            } else {
                                updateBubbleText("预约成功，开始前通知你");
                            }
                        }
                    }
                });
            } else {
                sendBookAction();
                if (viewStyle == STYLE_BAR) {
                    if (!NotificationPermissionHelper2.isPushGuideSuppressed()) {
                        updateBubbleText("预约成功");
                    } else {
                        updateBubbleText("预约成功，开始前通知你");
                    }
                }
            }
        } else if (isLiving()) {
            ActionUtils.dispatchAction(getContext(), guideItem.livingAction);
        } else {
            ActionUtils.dispatchAction(getContext(), guideItem.seebackAction);
        }
    }

    /**
     * Sends "clck" or "imp" depending on useChildEventId, which every call in this class passes as
     * true. order_state is set only for status 2: 1 for bookState 0 and 2 for bookState 1.
     * live_state is 2 for on air, 1 for status 2 and empty otherwise.
     */
    private void reportClick(Impression impression, int bookState, int status, int location, boolean useChildEventId) {
        if (impression == null) {
            return;
        }
        Map<String, Object> reportParams = ImpressionHelper.parseReportParamsAsObjects(impression.reportParams);

        if (viewStyle == 1) {
            reportParams.put("eid", "tv_guide_bar");

        } else {
            reportParams.put("eid", "tv_guide_label");
        }
        // A bookState outside 0 and 1 leaves order_state out.
        if (status == 2) {
            if (bookState == 0) {
                reportParams.put("order_state", "1");
            } else if (bookState == 1) {
                reportParams.put("order_state", "2");
            }
        }
        if (status == 1) {
            reportParams.put("live_state", "2");
        } else if (status == 2) {
            reportParams.put("live_state", "1");
        } else {
            reportParams.put("live_state", "");
        }
        if (useChildEventId) {
            if (viewStyle == 1) {
                reportParams.put("location", "bar");
            } else {
                // The location tells the book button ("text") from the container ("label") only
                // outside the bar style.
                if (location == LOCATION_TEXT) {
                    reportParams.put("location", "text");
                } else {
                    reportParams.put("location", "label");
                }
            }
        }
        if (viewStyle == 1) {
            reportParams.put("bar_state", "fold");
        }

        // Page ids and depth are read from the report center at click time; the previous page id
        // is nested under ref_pg inside cur_pg.
        Map<String, Object> curPg = new HashMap<>();
        Map<String, Object> refPg = new HashMap<>();
        String refpgid = ReportCenter.getPrePageId();
        refPg.put("pgid", refpgid);
        curPg.put("ref_pg", refPg);
        curPg.put("pg_stp", "" + ReportCenter.getPageDepth());
        curPg.put("pgid", ReportCenter.getCurPageId());

        Map<String, Object> udfKv = new HashMap<>();
        udfKv.putAll(reportParams);
        udfKv.put("cur_pg", curPg);

        Map<String, Object> params = new HashMap<>();
        params.put("udf_kv", udfKv);
        params.putAll(ReportCenter.getReportProvider().getCommonParams());
        ReportCenter.getReportProvider().reportSimpleEvent(useChildEventId ? "clck" : "imp", params);
    }

    /**
     * Sends no event itself. It binds the container as an exposure element with an element id and
     * params, then requests an exposure traversal 500 ms later on the main handler. It runs after
     * each state rebind, so the params carry the latest order_state.
     */
    private void reportExposure(Impression impression, int bookState, int status) {
        if (impression == null) {
            return;
        }
        Map<String, Object> reportParams = ImpressionHelper.parseReportParamsAsObjects(impression.reportParams);
        if (viewStyle == 1) {
            reportParams.put("eid", "tv_guide_bar");
        } else {
            reportParams.put("eid", "tv_guide_label");
        }
        if (status == 2) {
            if (bookState == 0) {
                reportParams.put("order_state", "1");
            } else if (bookState == 1) {
                reportParams.put("order_state", "2");
            }
        }
        if (status == 1) {
            reportParams.put("live_state", "2");
        } else if (status == 2) {
            reportParams.put("live_state", "1");
        } else {
            reportParams.put("live_state", "");
        }
        if (viewStyle == 1) {
            reportParams.put("bar_state", "fold");
        }
        if (viewStyle == 1) {
            ReportCenter.getReportProvider().bindExposure(container);
            ReportCenter.getReportProvider().setElementId(container, "tv_guide_bar");
            ReportCenter.getReportProvider().setElementParams(container, reportParams);
        } else {
            ReportCenter.getReportProvider().bindExposure(container);
            ReportCenter.getReportProvider().setElementId(container, "tv_guide_label");
            ReportCenter.getReportProvider().setElementParams(container, reportParams);
        }
        // A new delayed traversal is posted on each call, so rapid state changes can queue
        // several.
        HandlerUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                ReportCenter.getReportProvider().traverseExposure();
            }
        }, 500);
    }

    /**
     * Both styles report the click after handling it. In the bar style the container and the
     * button both go through handleBookClick, and in the label style the container uses
     * onItemClick. The reported bookState is still the pre-request value, because sendBookAction
     * answers asynchronously.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (viewStyle == 1) {
            if (id == R.id.container) {
                // 处理整个容器点击，即tv_guide_bar
                handleBookClick();
                reportClick(guideItem.impression, bookState, guideItem.status, LOCATION_LABEL, true);
            } else if (id == R.id.tv_book) {
                // 处理预约按钮点击
                handleBookClick();
                reportClick(guideItem.impression, bookState, guideItem.status, LOCATION_TEXT, true);
            }
        } else {
            if (id == R.id.container) {
                onItemClick();
                reportClick(guideItem.impression, bookState, guideItem.status, LOCATION_LABEL, true);
            } else if (id == R.id.tv_book) {
                handleBookClick();
                reportClick(guideItem.impression, bookState, guideItem.status, LOCATION_TEXT, true);
            }
        }
        // Forwarded for every clicked view, whichever id matched.
        EventCollector.getInstance().onViewClicked(v);
    }

    /**
     * Clips the children to a shape clipWidth wide and 24dp high whose right end is a semicircle
     * of 12dp radius. Example: at density 2 with clipWidth 100px, the top edge runs to 76px and
     * the arc fills the 48px box from x 52 to 100.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (clipWidth <= 0) {
            return;
        }

        int height = AppUtils.dip2px(24);
        int easeOutOffset = AppUtils.dip2px(12);

        // 右端为半圆的裁剪路径
        clipPath.reset();
        clipPath.moveTo(0, 0);
        clipPath.lineTo(clipWidth - easeOutOffset, 0);
        // A 180-degree sweep starting at -90 goes clockwise from the top centre to the bottom
        // centre of the box, forming the right-hand half circle.
        clipPath.arcTo(new RectF(clipWidth - easeOutOffset * 2, 0, clipWidth, height), -90, 180, false);
        clipPath.lineTo(0, height);
        clipPath.close();

        // Saving and restoring keeps the clip from affecting later drawing on the same canvas.
        int saveCount = canvas.save();
        canvas.clipPath(clipPath);

        super.dispatchDraw(canvas);

        canvas.restoreToCount(saveCount);
    }

    @Override
    @SuppressWarnings("all")
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.getDefault().register(this);
        LoginServer.getInstance().registerObserver2(loginListener);
    }

    @Override
    @SuppressWarnings("all")
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
        LoginServer.getInstance().unregisterObserver2(loginListener);
    }

    /**
     * Compares the program_id in the event's dataKey with the program_id parameter in this item's
     * reservation dataKey, both lower-cased. A match posts updateBookState without execFlag.
     * Example: both keys "program_id=ABC&x=1" give "abc"; an event carrying 0 then shows the
     * reserved look. It requires the item's reservation chain and dataKey to be non-null.
     */
    @Subscribe
    public void onBookStateChangedEvent(SearchBookStateChangedEvent event) {
        if (event == null || TextUtils.isEmpty(event.dataKey)) {
            return;
        }
        // The event key is parsed as a query string, while this item's key is split on '&' and
        // scanned for a segment starting with "program_id=".
        String id = UriUtils2.getQueryValue(event.dataKey.toLowerCase(), "program_id");
        String liveDataKey = guideItem.reservationInfo.liveReservationInfo.dataKey.toLowerCase();
        String[] split = liveDataKey.split("&");
        String finalProgramId = null;

        for (String s : split) {
            if (s.startsWith("program_id=")) {
                finalProgramId = s.substring("program_id=".length());
                break;
            }
        }

        String finalId = id;
        String programId = finalProgramId;
        // The comparison and update are posted to the main thread, so the view is touched there
        // whatever thread delivered the event.
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(finalId) || !finalId.equals(programId)) {
                    return;
                }

                // A non-zero flag maps to 1 (unreserved branch) and zero maps to 2 (reserved
                // branch), matching the inversion in sendBookAction.
                int newState = event.isBookedOrCanceled != 0 ? BOOK_STATE_BOOKED : BOOK_STATE_UNBOOKED;
                updateBookState(newState, false);
            }
        });
    }

    /**
     * Until a reveal starts, every resize resets the clip to the full width, so the view draws
     * completely without playRevealAnimation.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (!animating) {
            clipWidth = w;
            invalidate();
        }
    }

    /**
     * Hides the content by setting clipWidth to 0, then grows it to the full width over 700 ms,
     * redrawing on each frame. Because animating stays true, later size changes leave clipWidth at
     * its last animated value.
     */
    public void playRevealAnimation() {
        animating = true;
        clipWidth = 0;
        invalidate();

        container.post(new Runnable() {
            @Override
            public void run() {
                // getWidth is read inside the posted runnable, so a view laid out after this call
                // still animates to its measured width.
                ValueAnimator revealAnimator = ValueAnimator.ofInt(0, getWidth());
                revealAnimator.setDuration(ANIMATION_DURATION_MS);
                revealAnimator.addUpdateListener(animation -> {
                    clipWidth = (int) animation.getAnimatedValue();
                    invalidate();
                });

                revealAnimator.start();
            }
        });
    }
}
