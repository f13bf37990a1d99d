/*
 * Shows a countdown to a live broadcast's start and a book/cancel button with a booked-count
 * label. setLeftTime converts the start time into whole seconds and starts tickRunnable, which
 * re-posts itself each second through HandlerUtils. Each tick formats the remaining time with
 * buildCountdown and calls OnTimeUpListener once the count reaches zero. A click runs login, then
 * either a notification-permission prompt or a booking request. A successful booking updates
 * bookState, posts a SearchBookStateChangedEvent on EventBus, and runs BookStateChangeTask to
 * restyle the button, adjust the count and show a toast. For a paid product, that toast offers a
 * buy action that goes to the VIP page, a payment dialog or login.
 */
package com.tencent.videolite.android.business.videolive.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AndroidUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.StringUtils;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.business.pay.data.SinglePayData;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginPageType;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.component.player.CheckVidInfo;
import com.tencent.videolite.android.datamodel.cctvjce.BookActionRequest;
import com.tencent.videolite.android.datamodel.cctvjce.BookActionResponse;
import com.tencent.videolite.android.datamodel.event.search.SearchBookStateChangedEvent;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import app.ai.digest.markdown.NotificationPermissionHelper2;
import app.config.flags.KvConfig;
import org.greenrobot.eventbus.EventBus;
import app.eventbus.index.FavoriteManager;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import app.live.comment.ui.LiveBackgroundStyle;
import app.operation.SubscribeConfigManager;
import app.pay.ui.PayManager;
import n.z.h0.a.v2.report.ReportCenter;
import app.route.SchemeRouter;
import app.route2.ActionUtils;
import app.task.registry.HttpEngine;
import app.ui.util.DebounceClickListener;
import login.callback.LoginResultCallback;

public class LiveBeforeTimeView extends RelativeLayout {
    public static final String LIVE_SCENE = "live";
    public static final String TAG = "LiveBeforeTimeView";
    /**
     * Booking flag as used here: 0 means not booked and 1 means booked. setBookState restyles the
     * button only for these two values, and doSubscribe sends the opposite value in its request.
     */
    private int bookState;
    private OnTimeUpListener listener;
    private CheckVidInfo.SingleProduct singleProduct;
    private TextView subscribeNumView;

    private View layoutDate;
    private TextView monthView;
    private TextView dayView;
    private TextView hourView;
    private TextView hourSplitView;
    private TextView minuteView;
    private TextView secondView;
    private TextView secondSplitView;

    private TextView tipsView;
    private TextView subscribeBtn;

    /**
     * Start time in epoch milliseconds. buildCountdown reads it only when a day or more remains,
     * to show the start date and clock time instead of a running count.
     */
    private long endTime;
    /**
     * Whole seconds left. setLeftTime sets it, and only tickRunnable decrements it.
     */
    private long leftSeconds;
    /**
     * Shown booked count. setSubscribeNum sets it, and BookStateChangeTask moves it up or down by
     * one after a successful booking request.
     */
    private long subscribeNum;
    /**
     * One countdown step, run once per second until the count goes below zero or release removes
     * it.
     */
    private Runnable tickRunnable = new Runnable() {
        @Override // java.lang.Runnable
        public void run() {
            LiveBeforeTimeView leftSeconds = LiveBeforeTimeView.this;
            // The count is decremented before it is checked, so the first tick after setLeftTime
            // already shows one second less than the computed value.
            leftSeconds.leftSeconds = leftSeconds.leftSeconds - 1;
            // At exactly 0 the listener is called and 00:00 is still drawn and re-posted. On the
            // next tick the count is -1, the listener is called again, and the method returns
            // without re-posting, so the ticking ends there.
            if (LiveBeforeTimeView.this.leftSeconds <= 0) {
                if (LiveBeforeTimeView.this.listener != null) {
                    LiveBeforeTimeView.this.listener.onTimeUp();
                }
                if (LiveBeforeTimeView.this.leftSeconds < 0) {
                    return;
                }
            }
            TimeInfo info = LiveBeforeTimeView.this.buildCountdown(LiveBeforeTimeView.this.leftSeconds);
            // Type 1 (a day or more left) shows the month/day block and the start hour:minute, and
            // hides the seconds field with its separator. Visibility 0 is VISIBLE and 8 is GONE.
            if (info.type == 1) {
                LiveBeforeTimeView.this.layoutDate.setVisibility(0);
                LiveBeforeTimeView.this.monthView.setText(info.month);
                LiveBeforeTimeView.this.dayView.setText(info.day);
                LiveBeforeTimeView.this.hourView.setText(info.hour);
                LiveBeforeTimeView.this.hourView.setVisibility(0);
                LiveBeforeTimeView.this.hourSplitView.setVisibility(0);
                LiveBeforeTimeView.this.minuteView.setText(info.minute);

                LiveBeforeTimeView.this.secondSplitView.setVisibility(8);
                LiveBeforeTimeView.this.secondView.setVisibility(8);
            } else {
                // Type 2 hides the date block and shows a live hh:mm:ss count. buildCountdown
                // always fills hour for type 2, so under an hour it reads "00" rather than being
                // hidden.
                LiveBeforeTimeView.this.layoutDate.setVisibility(8);
                if (!TextUtils.isEmpty(info.hour)) {
                    LiveBeforeTimeView.this.hourView.setText(info.hour);
                    LiveBeforeTimeView.this.hourView.setVisibility(0);
                    LiveBeforeTimeView.this.hourSplitView.setVisibility(0);
                } else {
                    LiveBeforeTimeView.this.hourView.setVisibility(8);
                    LiveBeforeTimeView.this.hourSplitView.setVisibility(8);
                }
                LiveBeforeTimeView.this.minuteView.setText(info.minute);

                LiveBeforeTimeView.this.secondSplitView.setVisibility(0);
                LiveBeforeTimeView.this.secondView.setVisibility(0);
                LiveBeforeTimeView.this.secondView.setText(info.second);

            }

            LiveBeforeTimeView.this.tipsView.setText(info.tips);

            // Removing before posting keeps at most one pending tick, even when setLeftTime has
            // already posted a new one.
            HandlerUtils.removeCallbacks(tickRunnable);
            HandlerUtils.postDelayed(tickRunnable, 1000L);
        }
    };

    private String dataKey;
    private String pid;
    private Context hostContext;
    /**
     * Fills the booked-count label. setSubscribeNum runs it with a 500 ms delay, and each new call
     * restarts that delay.
     */
    private Runnable subscribeNumRunnable = new Runnable() {
        @Override // java.lang.Runnable
        public void run() {
            // A count of zero or less is shown as 1 when the user has booked, so their own booking
            // is reflected, and as 0 otherwise.
            if (LiveBeforeTimeView.this.subscribeNum <= 0) {
                if (LiveBeforeTimeView.this.bookState == 1) {
                    LiveBeforeTimeView.this.subscribeNumView.setText("1" + StringUtils.getString(R.string.live_subscribe_num));
                    return;
                }
                LiveBeforeTimeView.this.subscribeNumView.setText("0" + StringUtils.getString(R.string.live_subscribe_num));
                return;
            }
            LiveBeforeTimeView.this.subscribeNumView.setText(LiveBeforeTimeView.this.subscribeNum + StringUtils.getString(R.string.live_subscribe_num));
        }
    };

    public interface OnTimeUpListener {
        void onTimeUp();
    }

    /**
     * Buy path from the post-booking toast. A "vip" item type opens the VIP page, a logged-in user
     * gets the single-payment dialog, and anyone else gets a login dialog. singleProduct must be
     * non-null here; BookStateChangeTask offers this action only in that case.
     */
    private void handleSubscribeClick() {
        if ("vip".equals(singleProduct.getItem_type())) {
            openVipPage();
        } else if (LoginServer.getInstance().isLoggedIn()) {
            payForLive();
        } else {
            // No callback is passed, so a successful login here does not continue on to payment.
            LoginServer.getInstance().login(hostContext, "", 0, LoginPageType.LOGIN_DIALOG, null);
        }
    }

    /**
     * Adds item_type=2, the pid and page_source=vod to the configured VIP action URL, then opens
     * it through the router.
     */
    private void openVipPage() {
        Map<String, String> params = new HashMap<>();
        params.put("item_type", "2");
        params.put("item_id", pid);
        params.put("page_source", "vod");
        String actionUrl = SchemeRouter.appendParams((String) KvConfig.vipActionUrl.getValue(), params);
        ActionUtils.openUrl(hostContext, actionUrl);
    }

    /**
     * Left-pads with one zero: 7 becomes "07" and 12 stays "12".
     */
    private String formatTwoDigits(int value) {
        return value <= 9 ? "0" + value : "" + value;
    }

    /**
     * Inflates the layout into this view and binds the child views used by the tick, count and
     * button code. The shared digit font is applied to month, day, hour, minute and second.
     */
    private void initView(Context context) {
        hostContext = context;
        Typeface tf = AndroidUtils.createTypeface(context, "fonts/Oswald-Medium.ttf");
        LayoutInflater.from(context).inflate(R.layout.videolive_before_time_view, this, true);
        subscribeNumView = findViewById(R.id.subscribe_num);
        tipsView = findViewById(R.id.tips);

        hourView = findViewById(R.id.hour);
        hourView.setTypeface(tf);
        hourSplitView = findViewById(R.id.hour_split);

        minuteView = findViewById(R.id.minute);
        minuteView.setTypeface(tf);

        secondView = findViewById(R.id.second);
        secondView.setTypeface(tf);

        secondSplitView = findViewById(R.id.second_split);

        monthView = findViewById(R.id.month);
        monthView.setTypeface(tf);

        dayView = findViewById(R.id.day);
        dayView.setTypeface(tf);

        layoutDate = findViewById(R.id.layout_date);

        subscribeBtn = findViewById(R.id.subscribe_btn);
        // The debounce wrapper keeps rapid repeat taps from starting several login or booking
        // flows.
        subscribeBtn.setOnClickListener(new DebounceClickListener(new SubscribeClickListener(context)));
    }


    /**
     * hostContext must be a FragmentActivity, or this cast throws ClassCastException.
     */
    private void payForLive() {
        PayManager.create().showSinglePayDialog((FragmentActivity) this.hostContext, new SinglePayData(this.singleProduct.getProduct_id(), this.singleProduct.getItem_type(), this.singleProduct.getItem_id()));
    }

    /**
     * Defers the button, count and toast update to a posted task, passing along whether the
     * impression report should be delayed.
     */
    private void postStateChange(int state, boolean isNeedDelayReport) {
        HandlerUtils.post(new BookStateChangeTask(state, isNeedDelayReport));
    }


    /**
     * Attaches the "order" element id and parameters to the button for the view reporter. The
     * state is "1" when not yet booked and "2" when booked. setBookState and every click call it,
     * so the parameters follow the current state.
     */
    private void reportSubscribeClick(int bookState) {
        ReportCenter.getReportProvider().setElementId(this.subscribeBtn, "order");
        Map<String, String> params = new HashMap<>();
        params.put("pid", pid);
        params.put("state", bookState == 0 ? "1" : "2");
        ReportCenter.getReportProvider().setElementParams(this.subscribeBtn, params);
    }

    /**
     * Sends an analytics event for the paid-booking toast, with action "imp" when it is shown and
     * "clck" when it is tapped. The payload nests the eid and pid under udf_kv, adds cur_pg
     * (current page id, page depth, and ref_pg with the previous page id), then merges in the
     * reporter's common parameters.
     */
    private void reportMta(String action) {
        Map<String, String> params = new HashMap<>();
        params.put("pid", pid);
        Map<String, Object> reportParams = new HashMap<>();
        Map<String, Object> udfKv = new HashMap<>();
        udfKv.put("eid", "pay_view_order_toast");
        udfKv.putAll(params);
        reportParams.put("udf_kv", udfKv);

        Map<String, String> refPage = new HashMap<>();
        refPage.put("pgid", ReportCenter.getPrePageId());

        Map<String, Object> curPage = new HashMap<>();
        curPage.put("ref_pg", refPage);
        curPage.put("pg_stp", ReportCenter.getPageDepth() + "");
        curPage.put("pgid", ReportCenter.getCurPageId() + "");
        udfKv.put("cur_pg", curPage);

        reportParams.putAll(ReportCenter.getReportProvider().getCommonParams());
        MTAReport.reportWithKeyValues(action, reportParams, "");
    }

    /**
     * Fields formatted for one tick. type is 1 for the date view or 2 for the live count; month
     * and day are set only for type 1, and second only for type 2.
     */
    public class TimeInfo {
        public int type;
        public String tips;
        public String month;
        public String day;
        public String hour;
        public String minute;
        public String second;

        public TimeInfo() {
        }
    }

    /**
     * Splits seconds into days, hours, minutes and seconds with division and remainder. For
     * example, 90061 gives 1 day, 3661 s left over, then 1 hour, 1 minute and 1 second. With days
     * above zero that split is not displayed; the start date and time from endTime are shown
     * instead.
     */
    private TimeInfo buildCountdown(long seconds) {
        long oneDaySecond = 86400;
        long days = seconds / oneDaySecond;
        long daysMod = seconds % oneDaySecond;

        // 86400 / 24 = 3600 seconds per hour.
        long oneHourSecond = oneDaySecond / 24;
        long hours = daysMod / oneHourSecond;
        long hoursMod = daysMod % oneHourSecond;
        long oneMinSecond = 60;
        long minutes = hoursMod / oneMinSecond;
        long second = hoursMod % oneMinSecond;

        TimeInfo info = new TimeInfo();
        if (days > 0) {
            // more than a day left: show the start date and time
            info.type = 1;
            info.tips = StringUtils.getString(R.string.live_start_start_time);

            Calendar calendar = Calendar.getInstance();
            // Calendar uses the device's default time zone. MONTH is zero-based, hence the +1
            // below.
            calendar.setTime(new Date(this.endTime));
            info.month = formatTwoDigits(calendar.get(Calendar.MONTH) + 1);
            info.day = formatTwoDigits(calendar.get(Calendar.DAY_OF_MONTH));

            info.hour = formatTwoDigits(calendar.get(Calendar.HOUR_OF_DAY));
            info.minute = formatTwoDigits(calendar.get(Calendar.MINUTE));
        } else {
            // Under a day, both branches produce the same hh:mm:ss fields and tip text. For
            // example, 3725 s gives "01", "02", "05".
            if (hours > 0) {
                info.type = 2;
                info.tips = StringUtils.getString(R.string.live_start_just_now_tips);

                info.hour = formatTwoDigits((int) hours);
                info.minute = formatTwoDigits((int) minutes);
                info.second = formatTwoDigits((int) second);
            } else {
                info.hour = formatTwoDigits((int) hours);
                info.minute = formatTwoDigits((int) minutes);
                info.second = formatTwoDigits((int) second);

                info.type = 2;
                info.tips = StringUtils.getString(R.string.live_start_just_now_tips);

            }
        }

        return info;
    }

    public LiveBeforeTimeView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public LiveBeforeTimeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LiveBeforeTimeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Stops the countdown and drops the listener, so no further onTimeUp calls reach the host.
     */
    public void release() {
        this.listener = null;
        HandlerUtils.removeCallbacks(tickRunnable);
    }

    /**
     * Applies the server-known booking state to the button. Booked uses a white (portrait) or
     * black background with red "subscribed" text; not booked uses a red background. The button's
     * report parameters are refreshed to match.
     */
    public void setBookState(int bookState) {
        this.bookState = bookState;
        if (bookState == 1) {
            if (LiveBackgroundStyle.contextIsPortrait(getContext())) {
                subscribeBtn.setBackgroundResource(R.drawable.button_corner_radius_6dip_white);
            } else {
                subscribeBtn.setBackgroundResource(R.drawable.button_corner_radius_6dip_black);
            }
            subscribeBtn.setText(StringUtils.getString(R.string.has_subscribe));
            subscribeBtn.setTextColor(hostContext.getResources().getColor(R.color.color_d7000f));
        } else if (bookState == 0) {
            subscribeBtn.setBackgroundResource(R.drawable.button_corner_radius_6dip_red);
            subscribeBtn.setText(StringUtils.getString(R.string.subscribe));
            subscribeBtn.setTextColor(hostContext.getResources().getColor(R.color.c5));
        }
        reportSubscribeClick(bookState);
    }

    public void setDataKey(String dataKey) {
        this.dataKey = dataKey;
    }

    public void setLeftTime(long now, long endTimeValue) {
        // remaining milliseconds until start plus a 5 s margin, never negative
        long quit = endTimeValue + 5000 - now;
        if (quit < 0) {
            quit = 0;
        }
        // For example, a start 65,300 ms after now gives 70,300 ms with the margin, so 70 s. The
        // first tick then shows 01:09.
        leftSeconds = quit / 1000;
        endTime = endTimeValue;

        // The tick is posted immediately rather than after a second, so the display updates at
        // once.
        HandlerUtils.removeCallbacks(tickRunnable);
        HandlerUtils.post(tickRunnable);
    }

    public void setOnListener(OnTimeUpListener listener) {
        this.listener = listener;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setSingleProduct(CheckVidInfo.SingleProduct singleProduct) {
        this.singleProduct = singleProduct;
    }

    /**
     * Only the count is stored; the state argument is not read. The label updates after 500 ms,
     * and a later call within that window replaces the earlier one.
     */
    public void setSubscribeNum(long subscribeNumValue, int state) {
        subscribeNum = subscribeNumValue;
        HandlerUtils.removeCallbacks(subscribeNumRunnable);
        HandlerUtils.postDelayed(subscribeNumRunnable, 500);
    }

    /**
     * Handles taps on the book button. The tap is reported first, then login is requested if
     * needed, and booking proceeds through doSubscribe.
     */
    private class SubscribeClickListener implements View.OnClickListener {
        private final Context context;

        SubscribeClickListener(Context context) {
            super();
            this.context = context;
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View view) {
            LiveBeforeTimeView.this.reportSubscribeClick(LiveBeforeTimeView.this.bookState);
            // After a login triggered here, LoginSuccessCallback resumes the booking with delayed
            // impression reporting.
            if (!LoginServer.getInstance().isLoggedIn()) {
                LoginServer.getInstance().login(this.context, "", 2, LoginPageType.LOGIN_DIALOG, new LoginSuccessCallback(this));
            } else {
                doSubscribe(false);
            }
            EventCollector.getInstance().onViewClicked(view);
        }

        /**
         * Booking while notification push guidance is not suppressed shows the permission dialog
         * instead of sending a request, so that tap books nothing. Otherwise a request toggles the
         * state for this dataKey. context must be an Activity for the cast.
         */
        private void doSubscribe(boolean isNeedDelayReport) {
            if (LiveBeforeTimeView.this.bookState == 0 && !NotificationPermissionHelper2.isPushGuideSuppressed()) {
                Activity activity = (Activity) this.context;
                NotificationPermissionHelper2.showNotificationPermissionDialog(activity, null);
            } else {
                BookActionRequest request = new BookActionRequest();
                request.type = 0;
                // The requested state is the opposite of the current one: 0 becomes 1 (book) and 1
                // becomes 0 (cancel).
                request.state = LiveBeforeTimeView.this.bookState == 0 ? 1 : 0;
                request.dataKey = LiveBeforeTimeView.this.dataKey;
                request.scene = LiveBeforeTimeView.LIVE_SCENE;
                HttpEngine.createRequest(JceHttpPostTask.class).setRequest(request).applyDefaults().setCallback(new BookActionCallback(request, isNeedDelayReport)).execute();
            }
        }

        class LoginSuccessCallback extends LoginResultCallback {
            private final SubscribeClickListener listener;

            LoginSuccessCallback(SubscribeClickListener listener) {
                this.listener = listener;
            }

            @Override
            public void onSuccess(LoginType loginType) {
                super.onSuccess(loginType);
                // true delays the paid-toast impression report by 800 ms once the booking
                // succeeds.
                listener.doSubscribe(true);
            }
        }

        /**
         * Applies a booking response. Results are acted on only when a response is present with
         * errCode 0; a nonzero code is logged and its message is toasted.
         */
        private class BookActionCallback extends BaseRequest.RequestCallback {
            private final boolean isNeedDelayReport;
            private final BookActionRequest request;

            BookActionCallback(BookActionRequest request, boolean isNeedDelayReport) {
                this.request = request;
                this.isNeedDelayReport = isNeedDelayReport;
            }

            @Override
            public void onSuccess(int type, RequestData requestData, ResponseData response) {
                super.onSuccess(type, requestData, response);
                BookActionResponse musicResponse = (BookActionResponse) response.getResult();
                if (musicResponse == null) {
                    return;
                }
                if (musicResponse.errCode != 0) {
                    LogTools.logInfo2(LiveBeforeTimeView.TAG, "BookActionRequest errCode:" + musicResponse.errCode);
                    ToastHelper.showShortToast(context, musicResponse.errMsg);
                    return;
                }
                // The requested state becomes the view's state only after the server reports
                // success, so a failed request leaves the button as it was.
                LiveBeforeTimeView.this.bookState = this.request.state;
                SearchBookStateChangedEvent event = new SearchBookStateChangedEvent();
                event.dataKey = this.request.dataKey;
                event.extraDataKey = LiveBeforeTimeView.this.pid;
                // 1 when the booking was cancelled, 0 when it was made
                event.isBookedOrCanceled = this.request.state != 0 ? 0 : 1;
                EventBus.getDefault().post(event);
                // The UI update is posted rather than run inline, and the favorites list refresh
                // below follows it.
                LiveBeforeTimeView.this.postStateChange(LiveBeforeTimeView.this.bookState, this.isNeedDelayReport);

                FavoriteManager.getInstance().refreshFavoriteList();
                // When a booking was made (not cancelled), the subscribe config manager is
                // notified with the pid.
                if (event.isBookedOrCanceled == 0) {
                    SubscribeConfigManager.getInstance().notifyClickSubscribe(LiveBeforeTimeView.this.pid);
                }
            }

            @Override
            public void onFailure(int type, RequestData requestData, ResponseData response, Throwable e) {
                super.onFailure(type, requestData, response, e);
            }
        }
    }

    /**
     * The "buy" action on the paid-booking toast. It reports a click and then runs the same buy
     * path as handleSubscribeClick.
     */
    private class ToastActionListener implements ToastHelper.ClickCallback {
        private final BookStateChangeTask task;

        ToastActionListener(BookStateChangeTask task) {
            this.task = task;
        }

        @Override // com.tencent.videolite.android.basicapi.helper.toast.ToastHelper.ClickCallback
        public void onAction() {
            LiveBeforeTimeView.this.reportMta("clck");
            handleSubscribe(this.task.view);
        }
    }

    /**
     * Updates the UI after a booking change. state 1 shows a success toast, which becomes a popup
     * with a buy action when a paid product is set, restyles the button as booked, and adds one to
     * the count. Any other state toasts the cancellation, restyles the button as unbooked, and
     * subtracts one, but never below zero.
     */
    private class BookStateChangeTask implements Runnable {
        private final boolean isNeedDelayReport;
        private final int state;
        private final LiveBeforeTimeView view;

        BookStateChangeTask(int state, boolean isNeedDelayReport) {
            view = LiveBeforeTimeView.this;
            this.state = state;
            this.isNeedDelayReport = isNeedDelayReport;
        }

        @Override // java.lang.Runnable
        public void run() {
            if (state == 1) {
                if (singleProduct == null) {
                    ToastHelper.showShortToast(hostContext, StringUtils.getString(R.string.book_success));
                } else {
                    ToastHelper.showPopupToast(hostContext, subscribeNumView, StringUtils.getString(R.string.book_success) + "\n" + "本场直播需付费观看 ", "去购买", new ToastActionListener(this));
                    // After a login-triggered booking the impression is reported 800 ms later; a
                    // direct tap reports it immediately.
                    if (isNeedDelayReport) {
                        HandlerUtils.postDelayed(new ImpReportTask(this), 800L);
                    } else {
                        LiveBeforeTimeView.this.reportMta("imp");
                    }
                }

                if (LiveBackgroundStyle.contextIsPortrait(view.getContext())) {
                    subscribeBtn.setBackgroundResource(R.drawable.button_corner_radius_6dip_white);
                } else {
                    subscribeBtn.setBackgroundResource(R.drawable.button_corner_radius_6dip_black);
                }
                subscribeBtn.setText(StringUtils.getString(R.string.has_subscribe));
                subscribeBtn.setTextColor(hostContext.getResources().getColor(R.color.color_d7000f));
                // This count starts from the value passed to setSubscribeNum. For example, 41
                // becomes 42 here and 41 again after a cancel.
                subscribeNum++;
            } else {
                ToastHelper.showShortToast(hostContext, StringUtils.getString(R.string.book_cancel));
                subscribeBtn.setBackgroundResource(R.drawable.button_corner_radius_6dip_red);
                subscribeBtn.setText(StringUtils.getString(R.string.subscribe));
                subscribeBtn.setTextColor(hostContext.getResources().getColor(R.color.c5));
                subscribeNum--;
                if (subscribeNum <= 0) {
                    subscribeNum = 0;
                }
            }
            // Written directly, with no delay, unlike the label set through setSubscribeNum.
            subscribeNumView.setText(subscribeNum + StringUtils.getString(R.string.live_subscribe_num));
        }
    }

    /**
     * Delayed impression report for the paid-booking popup, posted by BookStateChangeTask.
     */
    private class ImpReportTask implements Runnable {
        private final BookStateChangeTask task;

        ImpReportTask(BookStateChangeTask task) {
            this.task = task;
        }

        @Override // java.lang.Runnable
        public void run() {
            LiveBeforeTimeView.this.reportMta("imp");
        }
    }

    /**
     * Static bridge used by ToastActionListener to run the buy path on the view held by a
     * BookStateChangeTask.
     */
    private static void handleSubscribe(LiveBeforeTimeView orderView) {
        orderView.handleSubscribeClick();
    }
}
