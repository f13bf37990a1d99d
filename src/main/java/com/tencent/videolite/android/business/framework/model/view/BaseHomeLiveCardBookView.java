/*
 * Renders a live-stream card's start-time text and a book/unbook button, leaving the layout to
 * subclasses through getLayoutResId. Callers first pass reservation data with
 * setLiveReservationInfo, which fills the time text, and then call setBookStatus to draw the
 * button for a given status. A tap checks the network, logs in if needed, and then books or
 * unbooks through HomeLiveCardBookRequestUtil. Each response callback reads the status from
 * HomeLiveCardBookStatusCenter again and redraws the button. Show and click reports carry
 * parameters built from the Impression that the ImpressionCb supplies.
 */
package com.tencent.videolite.android.business.framework.model.view;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.basicapi.net.NtpUtil;
import com.tencent.videolite.android.business.framework.bean.HomeLiveCardBookRequestUtil;
import com.tencent.videolite.android.business.framework.bean.HomeLiveCardBookStatusCenter;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginPageType;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.datamodel.cctvjce.BookActionResponse;
import com.tencent.videolite.android.datamodel.cctvjce.Impression;
import com.tencent.videolite.android.datamodel.cctvjce.LiveReservationInfo;

import java.util.Map;

import login.callback.LoginResultCallback;
import app.net.util.NetworkUtil;
import app.ui.util.DebounceClickListener;
import app.ui.util.TimeUtils;
import app.ai.digest.markdown.LiveStreamHelper;
import app.ai.digest.markdown.NotificationPermissionHelper2;
import app.ai.digest.markdown.PageIdProvider;
import app.ai.digest.markdown.PageReporter2;
import app.ai.digest.markdown.TimeUtil;
import app.impression.report.ImpressionHelper;
import app.route2.ActionUtils;
import app.config.flags.AppContextHolder;
import app.login.LoginManager2;

public abstract class BaseHomeLiveCardBookView extends FrameLayout {
    public static final    int     CAN_BOOK        = 1;
    @LayoutRes
    public abstract int getLayoutResId();

    /**
     * Both widths are 44dp. They are computed once when the class loads, so the app context must
     * already be set by then.
     */
    public static final    int   NO_BOOK_WIDTH;
    public static final    int   BOOKED_WIDTH;
    public static final int NO_BOOK_STATUS = 1;
    public static final int BOOKED_STATUS = 2;
    /**
     * 86400 seconds. Below this the card shows a countdown, and at or above it the card shows the
     * start date.
     */
    public static final int SECOND_OF_DAY = 60 * 60 * 24;
    public TextView liveTimeTv;
    public TextView liveStatusTv;
    public LinearLayout container;
    public LiveReservationInfo reservationInfo;
    public ImpressionCb impressionCb;
    /**
     * Shared across all instances, so only the first card built in the process starts the NTP
     * request.
     */
    public static boolean isRequestNtpTime = false;

    /**
     * 视图获取 Impression 对象的回调
     */
    public interface ImpressionCb {
        @Nullable
        Impression getImpression();
    }

    static {
        NO_BOOK_WIDTH = UIHelper.dpToPx(AppContextHolder.getAppContext(), 44.0F);
        BOOKED_WIDTH = UIHelper.dpToPx(AppContextHolder.getAppContext(), 44.0F);
    }

    public BaseHomeLiveCardBookView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public BaseHomeLiveCardBookView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public BaseHomeLiveCardBookView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {

        if (!isRequestNtpTime) {
            isRequestNtpTime = true;
            NtpUtil.requestNtpTime();
        }

        // Inflating with this view as root attaches the layout to it, and the returned view is
        // this view, so the findViewById calls below search the new children.
        View sketch_bg = LayoutInflater.from(context).inflate(getLayoutResId(), this);
        liveTimeTv = sketch_bg.findViewById(R.id.live_start_time);
        liveStatusTv = sketch_bg.findViewById(R.id.live_book_status);
        container = sketch_bg.findViewById(R.id.container);
        // Taps go through DebounceClickListener with a 500 interval, so rapid repeat taps are
        // filtered before any booking request starts.
        liveStatusTv.setOnClickListener(new DebounceClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!NetworkUtil.isNetworkReady()) {
                    ToastHelper.showShortToast(context, "当前网络不可用");
                } else {
                    if (!LoginServer.getInstance().isLoggedIn()) {
                        // The booking and the click report run only after a successful login that
                        // is confirmed by a second isLoggedIn check. Every outcome clears
                        // LoginManager2's listener.
                        LoginServer.getInstance().login(getContext(), "", 1, LoginPageType.LOGIN_DIALOG, new LoginResultCallback() {
                            @Override
                            public void onSuccess(LoginType loginType) {
                                LoginManager2.getInstance().clearListener();
                                if (LoginServer.getInstance().isLoggedIn()) {
                                    doBookBtnAction();
                                    reportClick();
                                }
                            }

                            @Override
                            public void onCancel() {
                                LoginManager2.getInstance().clearListener();
                            }

                            @Override
                            public void onFailed(LoginType loginType, int i, String s) {
                                LoginManager2.getInstance().clearListener();
                            }
                        });
                    } else {
                        doBookBtnAction();
                        reportClick();
                    }
                }

            }
        }, 500));
    }

    public void setImpressionCb(ImpressionCb cb) {
        this.impressionCb = cb;
    }

    public void setLiveReservationInfo(LiveReservationInfo reservationInfo, boolean hideStartedText) {
        if (liveTimeTv == null) {
            return;
        }
        this.reservationInfo = reservationInfo;
        // The timestamp passed here is not read by updateLiveStartTime; the remaining time comes
        // from computeCountdownTimeSec.
        updateLiveStartTime(System.currentTimeMillis() / 1000, hideStartedText);
    }

    private boolean isValidStartTime() {
        return reservationInfo != null && !TextUtils.isEmpty(reservationInfo.pid) && !TextUtils.isEmpty(reservationInfo.liveStartTime);
    }

    /**
     * Picks one of three texts. Example: a start time of 1000 gives 1004 with the margin, and at
     * clock 900 there are 104 seconds left, which shows "00:01:44后直播开始". At 86400 seconds or more
     * the date is shown. At zero or less the card counts as started and the button is hidden.
     */
    public void updateLiveStartTime(long ts, boolean hideStartedText) {
        if (isValidStartTime()) {
            long ntpA = getLiveStartTimeSecond();
            // A start time that is missing or unparseable yields 0 and leaves the text empty.
            if (ntpA > 0L) {
                long remainSeconds = computeCountdownTimeSec(ntpA);
                if (remainSeconds <= 0) {
                    if (hideStartedText) {
                        liveTimeTv.setText("");
                    } else {
                        liveTimeTv.setText("直播已开始");
                    }
                    // 直播已开始, 藏起预约按钮
                    liveStatusTv.setVisibility(View.GONE);
                } else if (remainSeconds > 0 && remainSeconds < SECOND_OF_DAY) { //小于一天显示直播倒计时
                    liveTimeTv.setText(getTimeStampStr(remainSeconds) + "后直播开始");
                } else { //大于1天显示直播开始日期
                    liveTimeTv.setText(getDateToString(ntpA));
                }
            } else {
                liveTimeTv.setText("");
            }
        } else {
            liveTimeTv.setText("");
        }
    }

    private long computeCountdownTimeSec(long startTime) {
        // When NTP is synced, the current time is the NTP time plus the elapsed realtime since the
        // response arrived, so changes to the device clock don't shift it. Otherwise the local
        // clock is used. The result is in seconds.
        long ntpB = startTime - (NtpUtil.isSynced() ? ((SystemClock.elapsedRealtime() - NtpUtil.getResponseElapsedTime() + NtpUtil.getNtpTime()) / 1000L) : TimeUtils.getCurrentMillis() / 1000L);
        return ntpB;
    }

    private String getDateToString(long second) {
        return TimeUtil.formatShortDateTime(second * 1000L) + "直播";
    }


    private long getLiveStartTimeSecond() {
        try {
            // 开始时间额外加 4 秒余量
            return Long.valueOf(reservationInfo.liveStartTime) + 4;
        } catch (Exception e) {
        }
        return 0;
    }

    /**
     * Formats seconds as zero-padded HH:MM:SS. Example: 3725 gives 01:02:05. Hours are not
     * wrapped, so 90000 would give 25:00:00, but updateLiveStartTime only passes values below a
     * day.
     */
    public String getTimeStampStr(long timeStamp) {
        long second = timeStamp % 60;
        long minute = timeStamp / 60 % 60;
        long hour = timeStamp / 60 / 60;
        String secondStr = (second >= 10) ? String.valueOf(second) : "0" + String.valueOf(second);
        String minuteStr = (minute >= 10) ? String.valueOf(minute) : "0" + String.valueOf(minute);
        String hourStr = (hour >= 10) ? String.valueOf(hour) : "0" + String.valueOf(hour);
        return hourStr + ":" + minuteStr + ":" + secondStr;
    }

    public String getRealId() {
        String id = LiveStreamHelper.getLiveId(reservationInfo);
        // Falls back to pid when LiveStreamHelper finds no live id.
        return id == null ? reservationInfo.pid : id;
    }

    public void setBookStatus(Integer status) {
        if (liveStatusTv == null) {
            return;
        }
        long ntpA = getLiveStartTimeSecond();
        long ntpB = computeCountdownTimeSec(ntpA);
        // An unparseable start time gives 0, which makes the countdown negative, so such a card
        // counts as started whenever the liveStartTime text is non-empty.
        boolean isLived = !TextUtils.isEmpty(reservationInfo.liveStartTime) && (ntpB <= 0);

        // The button shows only when the reservation's own status field is 1 and the live has not
        // started. The status argument then only chooses between the booked and unbooked looks.
        if (reservationInfo != null && reservationInfo.status == 1 && !isLived) {
            setVisibility(View.VISIBLE);

            if (status != null && BOOKED_STATUS == status) {
                liveStatusTv.setVisibility(View.VISIBLE);
                liveStatusTv.setText("已预约");
                liveStatusTv.setBackgroundResource(R.drawable.bg_light_grey_radius_4dip);
                UIHelper.setLayoutSize(liveStatusTv, BOOKED_WIDTH, -100);
                reportShow();
            } else {
                liveStatusTv.setVisibility(View.VISIBLE);
                liveStatusTv.setText("预约");
                liveStatusTv.setBackgroundResource(R.drawable.bg_red_radius_4dip);
                UIHelper.setLayoutSize(liveStatusTv, NO_BOOK_WIDTH, -100);

                reportShow();
            }
        } else {
            liveStatusTv.setVisibility(View.GONE);
            // The whole card is hidden only when the time text is empty as well.
            if (TextUtils.isEmpty(liveTimeTv.getText())) {
                setVisibility(View.GONE);
            }
        }
    }

    /**
     * Reads the current status by the id from getRealId. BOOKED_STATUS sends an unbook request,
     * and any other value, including null, takes the booking path.
     */
    final void doBookBtnAction() {
        if (isValidCanBookLive()) {
            String realId = getRealId();
            Integer status = HomeLiveCardBookStatusCenter.getStatusById(realId);
            // 预约状态
            if (status != null && BOOKED_STATUS == status) {
                HomeLiveCardBookRequestUtil.unBookLive(reservationInfo.pid,
                        reservationInfo.dataKey,
                        new HomeLiveCardBookRequestUtil.BookActionRequestCallback(){
                            @Override
                            public void onResult(BookActionResponse bookingResponse) {
                                ToastHelper.showShortToastRes(AppContextHolder.getAppContext(), R.string.book_cancel);
                                // The button is redrawn from whatever the status center holds when
                                // the response arrives, not from the response itself.
                                setBookStatus(HomeLiveCardBookStatusCenter.getStatusById(realId));
                            }
                });
            }
            // 未预约状态
            else {
                // When the push guide is not suppressed and the context is an Activity, this tap
                // only shows the notification dialog and returns. No booking request is sent until
                // a later tap.
                if (!NotificationPermissionHelper2.isPushGuideSuppressed() && getContext() instanceof Activity) {
                    NotificationPermissionHelper2.showNotificationPermissionDialog((Activity) getContext(), null);
                    return;
                } else {
                    HomeLiveCardBookRequestUtil.bookLive(reservationInfo.pid,
                            reservationInfo.dataKey,
                            new HomeLiveCardBookRequestUtil.BookActionRequestCallback(){
                                @Override
                                public void onResult(BookActionResponse bookingResponse) {
                                    ToastHelper.showShortToastRes(AppContextHolder.getAppContext(), R.string.book_success);
                                    setBookStatus(HomeLiveCardBookStatusCenter.getStatusById(realId));

                                    // After a successful booking, a non-empty jumpUrl in the
                                    // response is opened.
                                    if (bookingResponse != null && !TextUtils.isEmpty(bookingResponse.jumpUrl)) {
                                        ActionUtils.openUrl(getContext(), bookingResponse.jumpUrl);
                                    }
                                }
                            });
                }
            }
        }
    }

    private boolean isValidCanBookLive() {
        return reservationInfo != null && !TextUtils.isEmpty(reservationInfo.pid) && !TextUtils.isEmpty(reservationInfo.dataKey);
    }

    /**
     * Returns null when there is no callback or no Impression. Otherwise the impression's report
     * params get order_state "2" when booked and "1" for any other status.
     */
    private Map<String, Object> getReportParams(){
        if (impressionCb != null) {
            Impression impression = impressionCb.getImpression();
            if (impression != null) {
                Map<String, Object> map = ImpressionHelper.parseReportParamsAsObjects(impression.reportParams);
                Integer status = HomeLiveCardBookStatusCenter.getStatusById(reservationInfo.pid);
                if (status != null && BOOKED_STATUS == status) {
                    map.put("order_state", "2");
                }else {
                    map.put("order_state", "1");
                }
                return map;
            }
        }
        return null;
    }

    final void reportClick(){
        Map<String, Object> params = getReportParams();
        PageReporter2.reportClickWithParams("order_videocard", PageIdProvider.getPageId(), params);
    }

    private void reportShow(){
        // A logged-in user's card is not reported until the status center has fetched the status
        // for this pid. Logged-out users are reported every time.
        if (LoginServer.getInstance().isLoggedIn() && !HomeLiveCardBookStatusCenter.isRequestedStatusByPid(reservationInfo.pid)){
            return;
        }
        Map<String, Object> params = getReportParams();
        PageReporter2.reportImpressionWithParams("order_videocard", PageIdProvider.getPageId(), params);
    }
}
