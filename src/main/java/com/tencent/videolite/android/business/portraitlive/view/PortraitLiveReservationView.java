/*
 * Shows the reservation panel of a portrait live page before the broadcast starts: a countdown or
 * start date, a reserve/cancel button, a reservation count and a VIP purchase guide.
 * setDataAndUpdateView stores the live detail, pid and data key, refreshes the VIP layer and
 * registers a login observer that re-queries or resets the reservation state. setLeftTime starts a
 * Runnable that ticks once per second, recomputes the clock fields and redraws them until the
 * countdown runs out. Clicking reserve logs in first when needed, then sends a book request; on
 * success it flips reserveState, posts an event and updates the button, toast and count. release
 * must be called to stop the timer and unregister the observers.
 */
package com.tencent.videolite.android.business.portraitlive.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentActivity;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.pelvania.yangshipin.app.androidp.pay.data.PayResultBean;
import com.noober.background.drawable.DrawableCreator;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.StringUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.business.pay.data.SinglePayData;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginPageType;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.component.player.CheckVidInfo;
import com.tencent.videolite.android.component.player.utils.VipHelper;
import com.tencent.videolite.android.datamodel.cctvjce.BookActionRequest;
import com.tencent.videolite.android.datamodel.cctvjce.BookActionResponse;
import com.tencent.videolite.android.datamodel.cctvjce.LiveDetailResponse;
import com.tencent.videolite.android.datamodel.cctvjce.SubscribedPidsRequest;
import com.tencent.videolite.android.datamodel.cctvjce.SubscribedPidsResponse;
import com.tencent.videolite.android.datamodel.event.search.SearchBookStateChangedEvent;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import app.eventbus.index.FavoriteManager;
import app.account.AccountManager;
import app.config.flags.KvConfig;
import app.ai.digest.markdown.NotificationPermissionHelper2;
import app.operation.SubscribeConfigManager;
import app.pay.ui.PayManager;
import app.live.comment.portrait.ReportParamsFactory;
import app.route2.ActionUtils;
import app.task.registry.HttpEngine;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import login.callback.LoginCallback;
import login.callback.LoginResultCallback;
import app.route.SchemeRouter;
import app.login.LoginObservable;
import n.z.h0.a.v2.report.ReportCenter;
import app.ui.util.DebounceClickListener;
import app.gesture.TextViewHelper;
import app.pay.result.PayResultNotifier;

/**
 * 竖直直播页面 预约交互/准备直播的控制
 * 负责预约UI的更新
 */
public class PortraitLiveReservationView extends ConstraintLayout {
    public static final String TAG = "PortraitBeforeLiveReservationView";
    @LayoutRes
    public static final int LAYOUT_RES = R.layout.portrait_live_reservation; // 预约

    /**
     * Supplies the base map for reserve click and exposure reports; while it is null,
     * reportReserve reports nothing.
     */
    public ReportParamsFactory reportParamsFactory;
    /**
     * Notified from timeRunnable when the countdown reaches zero; cleared in release.
     */
    public TimeUpListener timeUpListener;

    // 预约按钮
    public TextView tvReserve;
    // 直播预约标题展示
    public TextView tvReservationTitle;
    // 直播月 日
    public TextView tvLiveStartMonth, tvLiveStartDay;
    // 直播开始时间 时 分 秒
    public TextView tvLiveHour, tvLiveMin, tvLiveSec;
    // 直播预约人数
    public TextView tvNumReservation;
    // 月日
    public Group groupDate;
    // VIP
    public Layer layerVIP;
    public TextView tvVipTips;

    // 上下文
    public Context mContext;
    /**
     * Pads clock parts to two digits in formatTime, so 5 renders as "05".
     */
    public NumberFormat clockNF = NumberFormat.getNumberInstance();
    /**
     * Solid white rounded background for the button while not reserved; hasReservedBackground
     * below is a translucent white for the reserved state.
     */
    public Drawable notReservedBackground = new DrawableCreator.Builder()
            .setCornersRadius(AppUIUtils.dip2px(6.0f))
            .setSolidColor(Color.parseColor("#FFFFFFFF"))
            .build();
    public Drawable hasReservedBackground = new DrawableCreator.Builder()
            .setCornersRadius(AppUIUtils.dip2px(6.0f))
            .setSolidColor(Color.parseColor("#33FFFFFF"))
            .build();
    /**
     * Reservation states; their values 0 and 1 coincide with the book request's cancel/subscribe
     * codes, which book relies on when it copies bookRequest.state into reserveState.
     */
    public static final int STATE_NOT_RESERVED = 0;
    public static final int STATE_RESERVED = 1;
    public static final String BOOK_REQUEST_SCENE = "live";
    // 直播状态 (是否超过24小时)
    public boolean lessThanOneDay;
    /**
     * Start timestamp in milliseconds, turned into month, day, hour and minute in updateTime.
     */
    public long liveStartTime;
    public int liveStartMonth;
    public int liveStartDay;
    public int liveClockHour;
    public int liveClockMin;
    public int liveClockSec;
    public long numReservation; // 预约人数
    /**
     * Sent as the book request's dataKey; set from the live detail's bookDataKey in
     * setDataAndUpdateView.
     */
    public String dataKey; // 数据key，预约流转使用
    /**
     * Holds STATE_NOT_RESERVED or STATE_RESERVED; book reads it to decide whether to subscribe or
     * cancel.
     */
    public int reserveState; // 预约状态

    /**
     * Seconds left before the countdown ends, decremented by timeRunnable before each redraw.
     */
    public long countDownTimePerSec; // 倒计时，以秒为单位
    public LiveDetailResponse liveDetailResponse;
    /**
     * Program id used to look up the subscription result, sent with purchase and report
     * parameters.
     */
    public String pid;
    /**
     * When non-null, a successful reservation also shows a popup offering to buy this live.
     */
    public CheckVidInfo.SingleProduct singleProduct;

    public PortraitLiveReservationView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public PortraitLiveReservationView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PortraitLiveReservationView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Every constructor ends here, so the layout is inflated and listeners attached no matter how
     * the view is created.
     */
    private void init(Context context) {
        mContext = context;
        // setting number format.
        clockNF.setMinimumIntegerDigits(2);
        // Views must be found before viewSettings attaches listeners to them.
        bindView();
        viewSettings();
    }

    private void bindView() {
        // Inflates with this view as parent and attachToRoot true, so the layout's children are
        // added directly into this ConstraintLayout.
        LayoutInflater.from(mContext).inflate(LAYOUT_RES, this, true);
        tvReservationTitle = findViewById(R.id.tv_reservation_title);
        groupDate = findViewById(R.id.group_date);
        tvLiveStartMonth = findViewById(R.id.tv_live_start_month);
        tvLiveStartDay = findViewById(R.id.tv_live_start_day);
        tvLiveHour = findViewById(R.id.tv_live_start_hour);
        tvLiveMin = findViewById(R.id.tv_live_start_min);
        tvLiveSec = findViewById(R.id.tv_live_start_sec);
        tvReserve = findViewById(R.id.tv_reserve);
        tvNumReservation = findViewById(R.id.tv_num_reservation);
        layerVIP = findViewById(R.id.layer_vip);
        tvVipTips = findViewById(R.id.tv_vip_tips);
    }

    private void viewSettings() {
        tvReserve.setOnClickListener(new DebounceClickListener(reserveClickListener));
        layerVIP.setOnClickListener(vipClickListener);
        // Setting any click listener, even null, makes the root clickable in Android, so taps on
        // the panel are consumed here instead of reaching views beneath.
        setOnClickListener(null);
    }

    /**
     * Registered in setDataAndUpdateView: a login re-queries the reservation state for pid, a
     * logout resets the button to not reserved.
     */
    public LoginCallback loginCallback = new LoginCallback() {
        @Override
        public void onLogin(LoginType loginType, int code, String loginErrMsg) {
            requestReservationState();
        }

        @Override
        public void onLogout(LoginType loginType, int code) {
            setBookState(STATE_NOT_RESERVED);
        }
    };

    // 是否预约
    public BaseRequest.RequestCallback subscribeHttpListener =
            new BaseRequest.RequestCallback() {
                @Override
                public void onSuccess(int seq, RequestData requestData, ResponseData responseData) {
                    Object result = responseData.getResult();
                    if (result instanceof SubscribedPidsResponse) {
                        SubscribedPidsResponse r = (SubscribedPidsResponse) result;
                        updateReserveState(r);
                    }
                }
            };

    /**
     * Leaves the state unchanged when ErrCode is non-zero, Result is null, or the map has no entry
     * for pid; otherwise only the value 2 means reserved.
     */
    private void updateReserveState(@NonNull SubscribedPidsResponse r) {
        if (r.ErrCode == 0) {
            if (r.Result != null) {
                Integer state = r.Result.get(pid);
                if (state == null) {
                    return;
                }
                // 2-已绑定
                if (state == 2) {
                    setBookState(STATE_RESERVED);
                } else {
                    setBookState(STATE_NOT_RESERVED);
                }
            }
        }

    }

    public LiveDetailResponse getLiveDetailResponse() {
        return liveDetailResponse;
    }

    public ReportParamsFactory getReportParamsFactory() {
        return reportParamsFactory;
    }

    public TimeUpListener getTimeUpListener() {
        return timeUpListener;
    }

    public String getDataKey() {
        return dataKey;
    }

    public String getPid() {
        return pid;
    }

    /**
     * Must be called when the view is no longer used: stops the countdown and unregisters the pay,
     * VIP login and reservation login observers.
     */
    public void release() {
        timeUpListener = null;
        reportParamsFactory = null;
        HandlerUtils.removeCallbacks(timeRunnable);
        PayResultNotifier.getInstance().removeObserver(payResult);
        LoginServer.getInstance().unregisterObserver2(mLoginCallback);
        LoginObservable.getInstance().unregisterObserver(loginCallback);
    }

    public void setReportParamsFactory(ReportParamsFactory reportParamsFactory) {
        this.reportParamsFactory = reportParamsFactory;
    }

    /**
     * 设置直播预约的时间戳(时间戳与当前的时间戳差距决定展示相对时间( 几月几日/ 时间))
     *
     * @param nowTs       当前时间戳, 用于获取时间差
     * @param liveStartTs 直播开始时间戳
     */
    public void setLeftTime(long nowTs, long liveStartTs) {
        // 倒计时额外延后5秒
        long delay = 5 * DateUtils.SECOND_IN_MILLIS;
        // Example: nowTs 1,000,000 and liveStartTs 1,060,000 give left = 1,060,000 + 5,000 -
        // 1,000,000 = 65,000 ms, i.e. 65 seconds.
        long left = liveStartTs + delay - nowTs;

        // A start time already past the 5-second margin clamps to 0 instead of going negative.
        countDownTimePerSec = left < 0 ? 0 : left / DateUtils.SECOND_IN_MILLIS;
        this.liveStartTime = liveStartTs;
        // Removing before posting keeps a single countdown chain even when setLeftTime is called
        // repeatedly.
        HandlerUtils.removeCallbacks(timeRunnable);
        HandlerUtils.post(timeRunnable);
    }

    /**
     * 倒计时刷新
     */
    public Runnable timeRunnable = new Runnable() {
        @Override
        public void run() {
            // Reaching 0 fires onTimeUp, still redraws 00 and reschedules; the next tick drops to
            // -1, fires onTimeUp again and stops without rescheduling.
            countDownTimePerSec--;
            if (countDownTimePerSec <= 0) {
                if (timeUpListener != null) {
                    timeUpListener.onTimeUp();
                }
                // 再判断一次，是否时间已经到了为负数，如果大于0(不管多少，只要不为负数)，那么就给倒计时赋值
                if (countDownTimePerSec < 0) {
                    return;
                }
            }
            updateTime(countDownTimePerSec);
            updateCountDownTimeUI();
            // Removes a pending copy before rescheduling so only one tick is ever queued.
            HandlerUtils.removeCallbacks(timeRunnable);
            HandlerUtils.postDelayed(timeRunnable, DateUtils.SECOND_IN_MILLIS);
        }
    };

    public void setOnTimeUpListener(TimeUpListener listener) {
        this.timeUpListener = listener;
    }

    /**
     * Example: 3725 seconds gives 5 seconds, 62 total minutes so 2 minutes, 1 hour and 0 days,
     * shown as 01:02:05; 90061 seconds gives 1 day, so the start's own clock time is shown
     * instead.
     */
    private void updateTime(long seconds) {
        int currentSecs = (int) (seconds % 60);
        int minTotal = (int) (seconds / 60);
        int currentMins = minTotal % 60;
        int hourTotal = minTotal / 60;
        int currentHours = hourTotal % 24;
        int currentDays = hourTotal / 24;
        // Zero whole days left means the countdown view is used.
        this.lessThanOneDay = currentDays <= 0;

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(liveStartTime));
        // Calendar months start at 0, hence the +1 for display.
        liveStartMonth = (calendar.get(Calendar.MONTH) + 1);
        liveStartDay = calendar.get(Calendar.DAY_OF_MONTH);
        // With a day or more left the hour and minute come from the start time itself, not the
        // remaining time; seconds always come from the remaining time.
        liveClockHour = currentDays > 0 ? calendar.get(Calendar.HOUR_OF_DAY) : currentHours;
        liveClockMin = currentDays > 0 ? calendar.get(Calendar.MINUTE) : currentMins;
        liveClockSec = currentSecs;
    }

    /**
     * Example: formatTime(7, true) gives "07:" and formatTime(12, false) gives "12".
     */
    private String formatTime(int time, boolean withColon) {
        String result = clockNF.format(time);
        return withColon ? result + ":" : result;
    }

    /**
     * Reads the fields set by updateTime, so updateTime must run first to show current values.
     */
    private void updateCountDownTimeUI() {
        // Returns early without resources, since both branches load strings.
        if (mContext == null || mContext.getResources() == null) {
            return;
        }
        TextView tvLiveStartMonthUnit = findViewById(R.id.tv_month);
        TextView tvLiveStartDayUnit = findViewById(R.id.tv_day);
        if (lessThanOneDay) {
            // 小于
            UIHelper.setViewVisibility(groupDate, VISIBLE);
            UIHelper.setViewVisibility(tvLiveSec, VISIBLE);

            // 清空
            tvLiveStartMonth.setText("");
            tvLiveStartDay.setText("");
            tvLiveStartMonthUnit.setText("");
            tvLiveStartDayUnit.setText("");
            TextViewHelper.setTextIfNotEmpty(tvReservationTitle,
                    mContext.getResources().getString(R.string.portrait_reservation_title_not_more_than_24));
            // 显示秒数
            TextViewHelper.setTextIfNotEmpty(tvLiveSec, formatTime(liveClockSec, false));
        } else {
            // 大于
            UIHelper.setViewVisibility(groupDate, VISIBLE);
            // With a day or more left, seconds are hidden and the display becomes month, day, hour
            // and minute.
            UIHelper.setViewVisibility(tvLiveSec, GONE);
            tvLiveStartMonthUnit.setText("月");
            tvLiveStartDayUnit.setText("日");
            TextViewHelper.setTextIfNotEmpty(tvReservationTitle,
                    mContext.getResources().getString(R.string.portrait_reservation_title_more_than_24));

            TextViewHelper.setTextIfNotEmpty(tvLiveStartMonth, formatTime(liveStartMonth, false));
            TextViewHelper.setTextIfNotEmpty(tvLiveStartDay, formatTime(liveStartDay, false));
        }
        TextViewHelper.setTextIfNotEmpty(tvLiveHour, formatTime(liveClockHour, true));
        // The minute gets a trailing colon only while seconds are shown, so the clock reads
        // HH:MM:SS or HH:MM.
        TextViewHelper.setTextIfNotEmpty(tvLiveMin, formatTime(liveClockMin, tvLiveSec.getVisibility() == VISIBLE));
    }

    /**
     * 设置直播预约的当前人数
     */
    public void setReserveNum(long count, int delaySec) {
        this.numReservation = count;
        HandlerUtils.removeCallbacks(updateReserveNumRunnable);
        HandlerUtils.postDelayed(updateReserveNumRunnable, 500);
    }

    public Runnable updateReserveNumRunnable = new Runnable() {
        @Override
        public void run() {
            updateNumReservation(numReservation);
        }
    };

    /**
     * Appends the localized suffix from live_subscribe_num to the count.
     */
    final void updateNumReservation(long count) {
        TextViewHelper.setTextIfNotEmpty(tvNumReservation, count + StringUtils.getString(R.string.live_subscribe_num));
    }

    /**
     * Defers the redraw via HandlerUtils.post and clamps negative counts to 0.
     */
    public void handleUpdateNumReservation(final int count) {
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                int num = Math.max(count, 0);
                updateNumReservation(num);
            }
        });
    }

    /**
     * Defers the button redraw via HandlerUtils.post.
     */
    public void handleUpdateReserveBtnView(final boolean isReserved) {
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                updateReserveBtnView(isReserved);
            }
        });
    }

    /**
     * Reserved shows white normal text on the translucent background; not reserved shows red bold
     * text on the white background.
     */
    final void updateReserveBtnView(boolean isReserve) {
        if (mContext == null || mContext.getResources() == null) {
            return;
        }
        if (isReserve) {
            TextViewHelper.setTextIfNotEmpty(tvReserve, mContext.getResources().getString(R.string.has_subscribe));
            TextViewHelper.setTextColorSafe(tvReserve, Color.parseColor("#FFFFFF"));
            TextViewHelper.setBoldStyle(tvReserve, false);
            TextViewHelper.setBackgroundSafe(tvReserve, hasReservedBackground);
        } else {
            TextViewHelper.setTextIfNotEmpty(tvReserve, mContext.getResources().getString(R.string.subscribe));
            TextViewHelper.setTextColorSafe(tvReserve, Color.parseColor("#FFD7000F"));
            TextViewHelper.setBoldStyle(tvReserve, true);
            TextViewHelper.setBackgroundSafe(tvReserve, notReservedBackground);
        }
    }

    /**
     * Redraws from the stored clock fields without advancing the countdown.
     */
    public void handleUpdateCountDownTime() {
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                updateCountDownTimeUI();
            }
        });
    }

    public static interface TimeUpListener {
        void onTimeUp();
    }

    /**
     * 点击预约事件
     */
    public OnClickListener reserveClickListener = new OnClickListener() {
        @SuppressLint("WrongConstant")
        @Override
        public void onClick(View v) {
            // 预约或取消预约, 点击事件上报的是该次点击事件的上一个状态值
            reportReserve(reserveState, false);

            if (!LoginServer.getInstance().isLoggedIn()) {
                // 未登录使用 预约登录code, 登陆后 预约
                LoginServer.getInstance().login(mContext, "", 2, LoginPageType.LOGIN_DIALOG, reserveLoginCallback);
            } else {
                book(false);
            }
            EventCollector.getInstance().onViewClicked(v);
        }
    };

    /**
     * Passes true so the paid-live exposure report waits 800 ms, after the login dialog.
     */
    public LoginResultCallback reserveLoginCallback = new LoginResultCallback() {
        @Override
        public void onSuccess(LoginType type) {
            super.onSuccess(type);
            // 登录成功后预约
            book(true);
        }
    };

    /**
     * Updates the stored state and button, then reports an exposure with the new state; the login
     * observer and the query result both come through here.
     */
    public void setBookState(int state) {
        this.reserveState = state;
        updateReserveBtnView(state == STATE_RESERVED);
        reportReserve(state, true);
    }

    /**
     * needDelayReport is passed on to notifySuccess and only matters when a paid-live popup is
     * shown.
     */
    private void book(final boolean needDelayReport) {
        // Reserving while the push guide is not suppressed opens the notification permission
        // dialog and stops; no request is sent on that click. mContext must be an Activity for the
        // cast.
        if (reserveState == STATE_NOT_RESERVED && !NotificationPermissionHelper2.isPushGuideSuppressed()) {
            NotificationPermissionHelper2.showNotificationPermissionDialog((Activity) mContext, null);
            return;
        }
        BookActionRequest bookRequest = new BookActionRequest();
        bookRequest.type = 0;
        // 0取消 1订阅
        bookRequest.state = reserveState == STATE_NOT_RESERVED ? 1 : 0;
        bookRequest.dataKey = dataKey;
        bookRequest.scene = BOOK_REQUEST_SCENE;
        HttpEngine.createRequest(JceHttpPostTask.class)
                .setRequest(bookRequest)
                .build()
                .setCallback(new BaseRequest.RequestCallback() {
                    @Override
                    public void onSuccess(int seq, RequestData requestData, ResponseData responseData) {
                        super.onSuccess(seq, requestData, responseData);
                        BookActionResponse response = (BookActionResponse) responseData.getResult();
                        // A null result or non-zero errCode leaves reserveState unchanged; errors
                        // show the server's errMsg as a toast.
                        if (response == null) {
                            return;
                        }
                        if (response.errCode != 0) {
                            LogTools.logInfo2(TAG, "BookActionRequest errCode:" + response.errCode);
                            ToastHelper.showShortToast(mContext, response.errMsg);
                            return;
                        }
                        // Subscribe code 1 equals STATE_RESERVED and cancel code 0 equals
                        // STATE_NOT_RESERVED, so the request state is copied directly.
                        reserveState = bookRequest.state;

                        SearchBookStateChangedEvent event = new SearchBookStateChangedEvent();
                        event.dataKey = bookRequest.dataKey;
                        // 0 表示已预约, 1 表示已取消
                        event.isBookedOrCanceled = bookRequest.state != STATE_NOT_RESERVED ? 0 : 1;
                        org.greenrobot.eventbus.EventBus.getDefault().post(event);
                        notifySuccess(reserveState, needDelayReport);
                        FavoriteManager.getInstance().refreshFavoriteList();

                        // Only a new reservation, not a cancellation, notifies the subscribe
                        // configuration.
                        if (event.isBookedOrCanceled == 0) {
                            SubscribeConfigManager.getInstance().notifyClickSubscribe(pid);
                        }
                    }

                    @Override
                    public void onFailure(int seq, RequestData requestData, ResponseData prevResponseData, Throwable cause) {
                        super.onFailure(seq, requestData, prevResponseData, cause);
                    }
                })
                .send();
    }


    public void setSingleProduct(CheckVidInfo.SingleProduct singleProduct) {
        this.singleProduct = singleProduct;
    }

    /**
     * Shows a toast, redraws the button and adjusts the local count by one, deferred via
     * HandlerUtils.post.
     */
    private void notifySuccess(final int state, final boolean isNeedDelayReport) {
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                if (state == STATE_RESERVED) {
                    // Without a single-purchase product the plain success toast is shown;
                    // otherwise a popup with a buy action, whose click reports "clck" and starts
                    // buySingleVip.
                    if (singleProduct == null) {
                        ToastHelper.showShortToast(mContext, StringUtils.getString(R.string.book_success));
                    } else {
                        ToastHelper.showPopupToast(mContext,
                                tvReservationTitle,
                                StringUtils.getString(R.string.book_success) + "\n" + "本场直播需付费观看 ",
                                "去购买",
                                new ToastHelper.ClickCallback() {
                                    @Override
                                    public void onAction() {
                                        report("clck");
                                        buySingleVip();
                                    }
                                });
                        if (isNeedDelayReport) {
                            // 延迟800ms上报曝光
                            HandlerUtils.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    report("imp");
                                }
                            }, 800);
                        } else {
                            // 直接上报曝光
                            report("imp");
                        }
                    }

                    updateReserveBtnView(true);
                    // The count changes locally without a new fetch; e.g. 10 becomes 11 after
                    // reserving.
                    numReservation++;
                } else {
                    ToastHelper.showShortToast(mContext, StringUtils.getString(R.string.book_cancel));

                    updateReserveBtnView(false);
                    numReservation--;
                    // Cancelling from 0 gives -1, clamped back to 0.
                    numReservation = Math.max(0, numReservation);
                }
                updateNumReservation(numReservation);
            }
        });
    }

    /**
     * Reads singleProduct, so it is only reached from the popup that exists when singleProduct is
     * non-null.
     */
    final void buySingleVip() {
        if ("vip".equals(singleProduct.getItem_type())) {
            // 如果是vip，则走vip生成订单
            buyVip();
        } else {
            if (LoginServer.getInstance().isLoggedIn()) {
                loginBuySingleVip();
            } else {
                // 引导登录
                LoginServer.getInstance().login(mContext, "", 0, LoginPageType.LOGIN_DIALOG, null);
            }
        }
    }

    /**
     * Builds the purchase URL by appending item_type, item_id and page_source to the configured
     * VIP action URL, then opens it.
     */
    private void buyVip() {
        Map<String, String> params = new HashMap<>();
        params.put("item_type", "2");
        params.put("item_id", pid);
        params.put("page_source", "vod");
        String startUrl = SchemeRouter.appendParams((String) KvConfig.vipActionUrl.getValue(), params);
        ActionUtils.openUrl(mContext, startUrl);
    }

    private void loginBuySingleVip() {
        // mContext must be a FragmentActivity for the cast.
        PayManager.create().showSinglePayDialog((FragmentActivity) mContext, new SinglePayData(singleProduct.getProduct_id(), singleProduct.getItem_type(), singleProduct.getItem_id()));
    }

    /**
     * 弹窗上报
     *
     * @param eid 事件id
     */
    final void report(String eid) {
        // udf_kv holds pid, a fixed eid and the current page map, which in turn holds the previous
        // page id, depth and current page id.
        Map udf_kv = new HashMap();
        Map cur_pg = new HashMap();
        udf_kv.put("pid", pid);
        Map<String, Object> params = new HashMap<>();
        udf_kv.put("eid", "pay_view_order_toast");
        params.put("udf_kv", udf_kv);

        Map ref_pg = new HashMap();

        ref_pg.put("pgid", ReportCenter.getPrePageId());
        cur_pg.put("ref_pg", ref_pg);
        cur_pg.put("pg_stp", ReportCenter.getPageDepth() + "");
        cur_pg.put("pgid", ReportCenter.getCurPageId() + "");
        udf_kv.put("cur_pg", cur_pg);

        // Common parameters are merged last, so any key they share with params overrides it.
        params.putAll(ReportCenter.getReportProvider().getCommonParams());
        MTAReport.reportWithKeyValues(eid,
                params,
                "");
    }

    /**
     * 开通VIP 上报
     */

    private void reportBuyVIP(View exposureView) {
        // vuid is the account's inner id when an account exists, otherwise an empty string.
        Map<String, Object> params = new HashMap<>();
        params.put("pgid", "page_liveplay");
        params.put("pid", pid);
        params.put("vuid", AccountManager.getInstance().getCurrentUserAccount() != null ? AccountManager.getInstance().getInnerId() : "");
        //设置 eventId
        ReportCenter.getReportProvider().setElementId(exposureView, "purchase_guide");
        //设置 上报参数params
        ReportCenter.getReportProvider().setElementParams(exposureView, params);
    }

    /**
     * 上报直播预约点击和曝光事件
     *
     * @param state      点击事件发生前用户预约状态
     * @param isExposure 是否上报曝光事件
     */
    private void reportReserve(int state, boolean isExposure) {
        // Returns before tagging the button when no factory is set, so no element id or parameters
        // are attached.
        ReportParamsFactory factory = getReportParamsFactory();

        Map params;
        // 预约事件
        if (factory != null) {
            params = factory.createParamsMap();
        } else {
            return;
        }

        // 设置 eventId
        ReportCenter.getReportProvider().setElementId(tvReserve, "order");

        // Example: state STATE_NOT_RESERVED reports "1", STATE_RESERVED reports "2".
        params.put("state", state == STATE_NOT_RESERVED ? "1" : "2");

        // 设置 上报参数params
        ReportCenter.getReportProvider().setElementParams(tvReserve, params);
        // 上报曝光
        if (isExposure) {
            // Only setBookState passes true; clicks only attach parameters for the click event.
            ReportCenter.getReportProvider().reportEvent("imp", tvReserve, params);
        }
    }

    /**
     * Queries the subscription state for the current pid only; the answer goes to
     * subscribeHttpListener.
     */
    private void requestReservationState() {
        SubscribedPidsRequest reserveInfoRequest = new SubscribedPidsRequest();
        reserveInfoRequest.Pids = new ArrayList<String>() {
            {
                add(pid);
            }
        };
        // Type 1 marks this as a reservation query.
        reserveInfoRequest.type = 1; // 查询预约
        HttpEngine.createRequest(JceHttpPostTask.class).setRequest(reserveInfoRequest).build().setCallback(subscribeHttpListener).send();
    }

    /**
     * 支付成功回调
     */
    public PayResultNotifier.PayResultObserver payResult = new PayResultNotifier.PayResultObserver() {
        @Override
        public void result(PayResultBean result) {
            if (result != null && result.getResultCode() == 0) {
                UIHelper.setViewVisibility(layerVIP, View.GONE);
            }
        }
    };



    /**
     * Registered in updateBuyVIPView; after a successful login (code 0) it waits 500 ms and hides
     * the guide if the account is VIP.
     */
    public LoginCallback mLoginCallback = new LoginCallback() {
        @Override
        public void onLogin(LoginType loginType, int code, String loginErrMsg) {
            if (code == 0) {
                // 延迟后检查VIP状态
                HandlerUtils.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (AccountManager.getInstance().getCurrentUserAccount() != null && AccountManager.getInstance().isVip()) {
                            UIHelper.setViewVisibility(layerVIP, View.GONE);
                        }
                    }
                }, 500);
            }
        }

        @Override
        public void onLogout(LoginType loginType, int code) {
        }
    };


    /**
     * 更新开通VIP view
     */
    private void updateBuyVIPView() {
        // The guide is hidden without detail data, VIP info, a logged-in account or a guide text.
        if (liveDetailResponse == null
                || liveDetailResponse.vipPowerItem == null
                || AccountManager.getInstance().getCurrentUserAccount() == null
                || TextUtils.isEmpty(liveDetailResponse.vipPowerItem.vipGuideTip)) {
            UIHelper.setViewVisibility(layerVIP, View.GONE);
            return;
        }

        boolean isVIP = AccountManager.getInstance().isVip();
        int visibility = View.GONE;
        // Only non-VIP users see the guide; showing it also registers the pay and login observers
        // that can hide it later and tags the layer for exposure.
        if (!isVIP) {
            visibility = View.VISIBLE;
            TextViewHelper.setTextIfNotEmpty(tvVipTips, liveDetailResponse.vipPowerItem.vipGuideTip);
            TextViewHelper.setGradientByText(tvVipTips, Color.parseColor("#EDC581"), Color.parseColor("#F5E5C8"));
            PayResultNotifier.getInstance().addObserver(payResult);
            LoginServer.getInstance().registerObserver2(mLoginCallback);
            // 曝光
            reportBuyVIP(layerVIP);
        }
        UIHelper.setViewVisibility(layerVIP, visibility);

    }

    public View.OnClickListener vipClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Opens the VIP purchase page for this pid and records the click.
            VipHelper.jumpBuyVipPageFromLive(getPid(), getContext());
            EventCollector.getInstance().onViewClicked(v);
        }
    };

    public void setDataKey(String dataKey) {
        this.dataKey = dataKey;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setLiveDetailResponse(LiveDetailResponse liveDetailResponse) {
        this.liveDetailResponse = liveDetailResponse;
    }

    /**
     * A null response is ignored and leaves the previous data in place; otherwise the detail, pid
     * and book data key are replaced before the VIP layer is refreshed.
     */
    public void setDataAndUpdateView(LiveDetailResponse livePageResponse, String pid) {
        if (livePageResponse == null) {
            return;
        }
        this.liveDetailResponse = livePageResponse;
        this.pid = pid;
        this.dataKey = livePageResponse.bookDataKey;

        //更新开通VIP按钮
        updateBuyVIPView();

        // Registered after pid is set, so logins from here on re-query the state for this pid.
        LoginObservable.getInstance().registerObserver(loginCallback);
    }
}
