/*
 * Shows a countdown to a scheduled live program and a button that books or cancels a reminder for
 * it. The host passes in identifiers, a poster, the current booking state and the start time;
 * setLeftTime then starts a runnable that posts itself again every second, lowers the remaining
 * seconds and redraws either a date block or a minute/second block. A click on the button checks
 * the network and login, may show a notification-permission dialog, and then sends a request that
 * flips the booking state. A successful response updates the local state, shows a toast and posts
 * an event on the EventBus. Analytics are sent when the state is shown and when the button is
 * clicked, and release stops the countdown.
 */
package com.tencent.videolite.android.component.player.momentliveplayer.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AndroidUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.StringUtils;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginPageType;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.component.player.utils.PlayerReportHelper;
import com.tencent.videolite.android.datamodel.cctvjce.BookActionRequest;
import com.tencent.videolite.android.datamodel.cctvjce.BookActionResponse;
import com.tencent.videolite.android.datamodel.event.search.SearchBookStateChangedEvent;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import app.ai.digest.markdown.NotificationPermissionHelper2;
import app.activity.util.ActivityMonitor;
import app.image.request.ImageRequestBuilder2;
import login.callback.LoginResultCallback;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import app.task.registry.HttpEngine;
import app.ui.util.DebounceClickListener;
import app.net.util.NetworkUtil;
import org.greenrobot.eventbus.EventBus;

public class MomentBookPanelView extends FrameLayout {

    public static final String TAG = "MomentSubscribePanelView";
    public static final String BOOK_REQUEST_SCENE = "live";
    public TextView subscribeBtn;
    public String dataKey;
    /**
     * Booking state: 1 is drawn as already subscribed and 0 as not subscribed. A click sends the
     * opposite of this value.
     */
    public int localBookState;
    public LiteImageView background;
    public OnListener onListener;
    public View dateView;

    public TextView minuteTv;
    public TextView monthTv;
    public TextView dayTv;
    public TextView timeHourTv;
    public TextView timeMinuteTv;
    public TextView minuteLabelTv;
    public TextView secondTv;
    public TextView secondLabel;
    public TextView tipsTv;

    public Context      context;
    /**
     * Seconds left until the countdown ends. Only setLeftTime sets it; the tick runnable lowers it
     * by one and never lets it go below zero.
     */
    public long         leftTime;
    /**
     * Start time in epoch milliseconds. secondToTime uses it to show the calendar date while more
     * than an hour remains.
     */
    public long         liveStartTime;
    public String       pid;
    public String       liveId;
    /**
     * Built by each constructor before init runs. It dereferences the views that init finds, so it
     * must only be posted once construction is done, which setLeftTime does.
     */
    public Runnable     timeRunnable;

    public MomentBookPanelView(Context context) {
        super(context);
        timeRunnable = new Runnable() {
            @Override
            public void run() {
                // The value is lowered before it is drawn, so the first tick after setLeftTime
                // already shows one second less than the computed value.
                leftTime -= 1;
                if (leftTime <= 0) {
                    if (onListener != null) {
                        onListener.onTimeUp();
                    }
                    // The listener is told at or below zero, then the value is clamped so the
                    // panel shows 00:00 and not a negative count.
                    if (leftTime < 0){
                        leftTime = 0;
                    }
                }
                TimeResult result = secondToTime(leftTime);
                // Type 1 means at least an hour remains: only the start date and clock time are
                // shown. Otherwise only the minute and second counters are shown.
                if (result.type == 1) {
                    dateView.setVisibility(View.VISIBLE);
                    monthTv.setText(result.month);
                    dayTv.setText(result.day);
                    timeHourTv.setText(result.hour);
                    timeMinuteTv.setText(result.minute);

                    minuteTv.setVisibility(View.GONE);
                    minuteLabelTv.setVisibility(View.GONE);
                    secondLabel.setVisibility(View.GONE);
                    secondTv.setVisibility(View.GONE);
                }else {
                    dateView.setVisibility(View.GONE);

                    minuteTv.setVisibility(View.VISIBLE);
                    minuteTv.setText(result.minute);
                    minuteLabelTv.setVisibility(View.VISIBLE);
                    secondLabel.setVisibility(View.VISIBLE);
                    secondTv.setVisibility(View.VISIBLE);
                    secondTv.setText(result.second);
                }
                tipsTv.setText(result.tips);
                // Removing any pending copy before scheduling keeps a single tick chain alive,
                // even when setLeftTime has also posted the runnable.
                HandlerUtils.removeCallbacks(timeRunnable);
                HandlerUtils.postDelayed(timeRunnable, 1000);
            }
        };
        init(context);
    }

    public MomentBookPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Same tick logic as the single-argument constructor, for inflation from XML.
        timeRunnable = new Runnable() {
            @Override
            public void run() {
                leftTime -= 1;
                if (leftTime <= 0) {
                    if (onListener != null) {
                        onListener.onTimeUp();
                    }
                    if (leftTime < 0){
                        leftTime = 0;
                    }
                }
                TimeResult result = secondToTime(leftTime);
                if (result.type == 1) {
                    dateView.setVisibility(View.VISIBLE);
                    monthTv.setText(result.month);
                    dayTv.setText(result.day);
                    timeHourTv.setText(result.hour);
                    timeMinuteTv.setText(result.minute);

                    minuteTv.setVisibility(View.GONE);
                    minuteLabelTv.setVisibility(View.GONE);
                    secondLabel.setVisibility(View.GONE);
                    secondTv.setVisibility(View.GONE);
                }else {
                    dateView.setVisibility(View.GONE);

                    minuteTv.setVisibility(View.VISIBLE);
                    minuteTv.setText(result.minute);
                    minuteLabelTv.setVisibility(View.VISIBLE);
                    secondLabel.setVisibility(View.VISIBLE);
                    secondTv.setVisibility(View.VISIBLE);
                    secondTv.setText(result.second);
                }
                tipsTv.setText(result.tips);
                HandlerUtils.removeCallbacks(timeRunnable);
                HandlerUtils.postDelayed(timeRunnable, 1000);
            }
        };
        init(context);
    }

    public MomentBookPanelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Same tick logic again, for inflation with a default style attribute.
        timeRunnable = new Runnable() {
            @Override
            public void run() {
                leftTime -= 1;
                if (leftTime <= 0) {
                    if (onListener != null) {
                        onListener.onTimeUp();
                    }
                    if (leftTime < 0){
                        leftTime = 0;
                    }
                }
                TimeResult result = secondToTime(leftTime);
                if (result.type == 1) {
                    dateView.setVisibility(View.VISIBLE);
                    monthTv.setText(result.month);
                    dayTv.setText(result.day);
                    timeHourTv.setText(result.hour);
                    timeMinuteTv.setText(result.minute);

                    minuteTv.setVisibility(View.GONE);
                    minuteLabelTv.setVisibility(View.GONE);
                    secondLabel.setVisibility(View.GONE);
                    secondTv.setVisibility(View.GONE);
                }else {
                    dateView.setVisibility(View.GONE);

                    minuteTv.setVisibility(View.VISIBLE);
                    minuteTv.setText(result.minute);
                    minuteLabelTv.setVisibility(View.VISIBLE);
                    secondLabel.setVisibility(View.VISIBLE);
                    secondTv.setVisibility(View.VISIBLE);
                    secondTv.setText(result.second);
                }
                tipsTv.setText(result.tips);
                HandlerUtils.removeCallbacks(timeRunnable);
                HandlerUtils.postDelayed(timeRunnable, 1000);
            }
        };
        init(context);
    }

    private void init(Context context) {
        // Inflating with attachToRoot true adds the layout's children to this FrameLayout, which
        // is why the findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.player_module_moment_live_player_book_view, this, true);
        this.context = context;
        // The same Oswald typeface is applied to every numeric counter so that all the digits look
        // alike.
        Typeface typeface = AndroidUtils.createTypeface(context, "fonts/Oswald-Medium.ttf");

        tipsTv = findViewById(R.id.tips);
        dateView = findViewById(R.id.date_view);
        minuteTv = findViewById(R.id.minute);
        minuteTv.setTypeface(typeface);
        minuteLabelTv = findViewById(R.id.minute_label);
        secondTv = findViewById(R.id.second);
        secondTv.setTypeface(typeface);
        secondLabel = findViewById(R.id.second_label);
        monthTv = findViewById(R.id.month);
        monthTv.setTypeface(typeface);
        dayTv = findViewById(R.id.day);
        dayTv.setTypeface(typeface);
        timeHourTv = findViewById(R.id.time_hour);
        timeHourTv.setTypeface(typeface);
        timeMinuteTv = findViewById(R.id.time_minute);
        timeMinuteTv.setTypeface(typeface);
        background = findViewById(R.id.background);

        subscribeBtn = findViewById(R.id.subscribe_btn);
        subscribeBtn.setOnClickListener(new DebounceClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                report(false, localBookState);

                if (!NetworkUtil.isNetworkReady()) {
                    ToastHelper.showShortToast(getContext(), "网络错误，请检查您的网络");
                } else if (!LoginServer.getInstance().isLoggedIn()) {
                    LoginServer.getInstance().login(context, "", 2, LoginPageType.LOGIN_DIALOG, new LoginResultCallback() {
                        @Override
                        public void onSuccess(LoginType loginType) {
                            super.onSuccess(loginType);
                            book();
                        }
                    });
                } else {
                    book();
                }
                // Runs for every path above, including the network-error and login branches.
                EventCollector.getInstance().onViewClicked(view);
            }

            void book() {
                // On the first booking, if the push guide is not suppressed, only the
                // notification-permission dialog is shown and no request is sent. The user has to
                // click again to book.
                if (localBookState == 0 && !NotificationPermissionHelper2.isPushGuideSuppressed()) {
                    NotificationPermissionHelper2.showNotificationPermissionDialog(ActivityMonitor.getTopActivity(), null);
                    return;
                }
                final BookActionRequest request = new BookActionRequest();
                request.type = 0;
                // Toggles the state: a current state of 0 asks to book (1); any other value asks
                // to cancel (0).
                request.state = localBookState == 0 ? 1 : 0;
                request.dataKey = dataKey;
                request.scene = BOOK_REQUEST_SCENE;

                // The request object travels as the task tag, and the response is read back as a
                // BookActionResponse.
                HttpEngine.createRequest(JceHttpPostTask.class).setTag(request).setStatePending().setCallback(new BaseRequest.RequestCallback() {
                    @Override
                    public void onSuccess(int requestType, RequestData requestData,
                                          ResponseData responseData) {
                        super.onSuccess(requestType, requestData, responseData);
                        BookActionResponse response = (BookActionResponse) responseData.getResult();
                        // A missing result is dropped silently, and the local state stays as it
                        // was.
                        if (response == null) {
                            return;
                        }
                        // A non-zero error code logs the code and shows the server's message, and
                        // the local state is left unchanged.
                        if (response.errCode != 0) {
                            LogTools.logInfo2(TAG, "BookActionRequest errCode:" + response.errCode);
                            ToastHelper.showShortToast(context, response.errMsg);
                            return;
                        }
                        // The state is only committed after the server has accepted it. Button
                        // styling is not changed here.
                        localBookState = request.state;
                        notifySuccess(localBookState, request);
                    }

                    @Override
                    public void onFailure(int iRequestId, RequestData requestData,
                                          ResponseData responseData, Throwable throwable) {
                        super.onFailure(iRequestId, requestData, responseData, throwable);
                    }
                }).getRequestType();
            }
        }));
    }

    /**
     * Posts to HandlerUtils before showing the toasts and sending the event, so this runs on that
     * handler and not inside the HTTP callback.
     */
    final void notifySuccess(final int state, final BookActionRequest bookActionRequest) {
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                if (state == 1) {
                    ToastHelper.showShortToast(context, StringUtils.getString(R.string.book_success));
                } else {
                    ToastHelper.showShortToast(context, StringUtils.getString(R.string.book_cancel));
                }
                if (bookActionRequest != null) {
                    SearchBookStateChangedEvent event = new SearchBookStateChangedEvent();
                    event.dataKey = bookActionRequest.dataKey;
                    event.extraDataKey = pid;
                    // Set to 1 when the request cancelled a booking (state 0) and to 0 when it
                    // booked one. The event also carries pid as its extra key.
                    event.isBookedOrCanceled = bookActionRequest.state == 0 ? 1 : 0;
                    EventBus.getDefault().post(event);
                }
            }
        });
    }

    /**
     * Builds one analytics event for the order button. isExposure is true when the state is shown
     * (setBookState) and false on a click.
     */
    final void report(boolean isExposure, int state) {
        Map<String, Object> params = new HashMap<>();
        params.put("pid", pid);
        // State 0 maps to "1" and any other state maps to "2".
        params.put("state", state == 0 ? "1" : "2");
        params.put("eid", "order");
        params.put("item_id", pid);
        // TextUtils.equals also treats two nulls as equal. When pid and liveId match, the item is
        // reported as type 2. Otherwise liveId is added as column_id and the type is 8.
        if(TextUtils.equals(pid,liveId)){
            params.put("item_type", "2");
        }else{
            params.put("column_id", liveId);
            params.put("item_type", "8");
        }
        params.put("cur_pg", PlayerReportHelper.getPageParams());
        PlayerReportHelper.reportByMTA(isExposure, params);
    }

    /**
     * Pads single digits to two characters: 7 becomes "07" and 12 stays "12".
     */
    private String formatTime(int time) {
        return (time <= 9) ? ("0" + time) : ("" + time);
    }

    /**
     * Splits the seconds into minutes and the remaining seconds. For example, 3725 gives min 62,
     * which is at least 60, so type 1 is returned with fields taken from liveStartTime and not
     * from the count. 125 gives min 2 and sc 5, so type 2 with "02" and "05".
     */
    private TimeResult secondToTime(long second) {
        int min = (int) (second / 60);
        int sc = (int) (second % 60);
        TimeResult result = new TimeResult();
        if (min >= 60) {
            result.type = 1;
            result.tips = "节目即将开始";

            // Calendar.MONTH counts from zero, so 1 is added to show the month as people read it.
            Calendar progEffecDate = Calendar.getInstance();
            progEffecDate.setTime(new Date(liveStartTime));
            result.month = formatTime(progEffecDate.get(Calendar.MONTH) + 1);
            result.day = formatTime(progEffecDate.get(Calendar.DAY_OF_MONTH));
            result.hour = formatTime(progEffecDate.get(Calendar.HOUR_OF_DAY));
            result.minute = formatTime(progEffecDate.get(Calendar.MINUTE));
        } else {
            result.minute = formatTime(min);
            result.second = formatTime(sc);
            result.type = 2;
            result.tips = "距离节目开始";
        }
        return result;
    }

    /**
     * Type 1 fills month, day, hour and minute; type 2 fills only minute and second. Fields that a
     * type does not use stay null, and tips is always set.
     */
    public class TimeResult {
        public int type;
        public String day;
        public String month;
        public String hour;
        public String minute;
        public String second;
        public String tips;
    }

    /**
     * Stops the tick chain and drops the listener, so onTimeUp can no longer be called after this
     * returns.
     */
    public void release(){
        onListener = null;
        HandlerUtils.removeCallbacks(timeRunnable);
    }

    /**
     * States 1 and 0 change the button's background, text and color. Any other value only stores
     * the state and reports it.
     */
    public void setBookState(int state) {
        this.localBookState = state;
        if (state == 1) {
            subscribeBtn.setBackgroundResource(R.drawable.button_corner_radius_6dip);
            subscribeBtn.setText(StringUtils.getString(R.string.has_subscribe));
            subscribeBtn.setTextColor(context.getResources().getColor(R.color.color_d7000f));
        } else if (state == 0) {
            subscribeBtn.setBackgroundResource(R.drawable.button_corner_radius_6dip_red);
            subscribeBtn.setText(StringUtils.getString(R.string.subscribe));
            subscribeBtn.setTextColor(context.getResources().getColor(R.color.c5));
        }
        // An exposure is reported on every call, even when the state has not changed.
        report(true, state);
    }

    public void setDataKey(String dataKey) {
        this.dataKey = dataKey;
    }

    // counts down in seconds to five seconds after the scheduled start
    public void setLeftTime(long now, long liveStartTime) {
        // Works in milliseconds. For example, with now at 1000 and the start at 61000, this is
        // 61000 + 5000 - 1000 = 65000.
        long message = liveStartTime + 5 * 1000 - now;
        if (message < 0) {
            message = 0;
        }
        // Integer division drops any part of a second, so 65000 ms becomes 65 and the first tick
        // shows 64.
        this.leftTime = message/1000;
        this.liveStartTime = liveStartTime;
        // Restarts the tick chain at once so the panel is drawn without waiting a second, and
        // without leaving an older chain running alongside it.
        HandlerUtils.removeCallbacks(timeRunnable);
        HandlerUtils.post(timeRunnable);
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public void setOnListener(OnListener onListener) {
        this.onListener = onListener;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    /**
     * Loads the poster into the background image view using the shared image request builder.
     */
    public void setPosterUrl(String posterUrl) {
        ImageRequestBuilder2.create().loadString(background, posterUrl).execute();
    }

    /**
     * Called from the tick runnable when the remaining seconds are zero or below.
     */
    public interface OnListener {
        void onTimeUp();
    }
}
