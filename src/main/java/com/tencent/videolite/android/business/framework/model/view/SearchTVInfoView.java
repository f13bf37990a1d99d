/*
 * Shows one searched TV program as a row with its time, its title and one control that depends on
 * the item's status: a live icon, or a replay, book, booked or about-to-start button. setData
 * stores the item, binds the text and calls refreshBtnUI, which hides both controls and then shows
 * one and installs the click listeners for that status. A tap on the book button in status 3 or 4
 * sends a click report, then checkLoginAndBook and trulyBookOrCancel post a booking request. On
 * success the item's status flips between 3 and 4 in place, a SearchBookStateChangedEvent goes out
 * on EventBus, and the row is redrawn. Other rows receive that event through
 * refreshBtnUIByChangedEvent, which matches on dataKey and applies the same flip to the public
 * searchTVProgramItem field.
 */
package com.tencent.videolite.android.business.framework.model.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginPageType;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.datamodel.cctvjce.BookActionRequest;
import com.tencent.videolite.android.datamodel.cctvjce.BookActionResponse;
import com.tencent.videolite.android.datamodel.cctvjce.SearchTVProgramItem;
import com.tencent.videolite.android.datamodel.event.search.SearchBookStateChangedEvent;

import app.route2.ActionUtils;
import app.impression.report.ImpressionHelper;
import app.ai.digest.markdown.NotificationPermissionHelper2;
import app.ai.digest.markdown.PageIdProvider;
import app.task.registry.HttpEngine;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import login.callback.LoginResultCallback;
import app.ui.util.DebounceClickListener;
import n.z.h0.a.v2.report.ReportCenter;
import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class SearchTVInfoView extends LinearLayout {

    public static final String TAG = "SearchTVInfoView";
    /**
     * Background styles for updateBtnName. That method has no branch for BG_TRAN, so passing it
     * leaves the button's look as it was.
     */
    public static final int BG_TRAN = 0;
    public static final int BG_GRAY = 1;
    public static final int BG_RED = 2;
    /**
     * The item last given to setData. refreshBtnUIByChangedEvent reads it and changes its status
     * in place.
     */
    public SearchTVProgramItem searchTVProgramItem;
    public TextView tvTitle;
    public TextView tvTime;
    public TextView tvBtn;
    /**
     * Shown only for status 1. Its own listener and the row listener both open the item's action.
     */
    public LiveIconView tvLiving;

    public SearchTVInfoView(Context context) {
        this(context, null);
    }

    public SearchTVInfoView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors delegate here, so the layout is inflated exactly once per view.
     */
    public SearchTVInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflating with this as the root attaches the layout's children, so the lookups below find
     * them. If an id is missing its field is null, and refreshBtnUI then returns without drawing
     * anything.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.search_tv_info_view, this);
        tvTime = findViewById(R.id.tv_time);
        tvTitle = findViewById(R.id.tv_title);
        tvBtn = findViewById(R.id.tv_btn);
        tvLiving = findViewById(R.id.tv_living);
    }

    /**
     * The parameter shadows the field, and every listener below captures the parameter, not the
     * field. Each handled status replaces the row's click listener. A status outside 1 to 5 leaves
     * both controls hidden and installs no new listener.
     */
    final void refreshBtnUI(SearchTVProgramItem searchTVProgramItem) {
        if (tvBtn == null || tvLiving == null) {
            return;
        }
        if (searchTVProgramItem == null) {
            return;
        }
        // Hiding both first means a status change, such as 1 to 4, does not leave the live icon
        // from an earlier bind on screen.
        UIHelper.setViewVisibility(tvBtn, GONE);
        UIHelper.setViewVisibility(tvLiving, GONE);

        // 1 live, 2 replay, 3 bookable, 4 booked, 5 about to start
        switch (searchTVProgramItem.status) {
            // Status 1 (live): the icon and the whole row both dispatch the item's action.
            case 1:
                UIHelper.setViewVisibility(tvLiving, VISIBLE);
                tvLiving.setOnLiveClickListener(new LiveIconView.OnLiveClickListener() {
                    @Override
                    public void onLiveClick(View view) {
                        if (searchTVProgramItem != null) {
                            ActionUtils.dispatchAction(view.getContext(), searchTVProgramItem.action);
                        }
                    }
                });
                setOnClickListener(new DebounceClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (searchTVProgramItem != null) {
                            ActionUtils.dispatchAction(v.getContext(), searchTVProgramItem.action);
                        }
                        EventCollector.getInstance().onViewClicked(v);
                    }
                }));
                // Tags tvBtn for reporting, as cases 2 and 5 also do. The book and booked cases
                // send their own click report instead.
                report();
                break;

            // Status 2 (replay): the button only shows text, and a tap on the row opens the
            // action.
            case 2:
                UIHelper.setViewVisibility(tvBtn, VISIBLE);
                tvBtn.setText("回看");
                setOnClickListener(new DebounceClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (searchTVProgramItem != null) {
                            ActionUtils.dispatchAction(v.getContext(), searchTVProgramItem.action);
                        }
                        EventCollector.getInstance().onViewClicked(v);
                    }
                }));
                report();
                break;
            // Status 3 (bookable): red button. A tap on the row opens the action, and a tap on the
            // button reports and then books.
            case 3:
                UIHelper.setViewVisibility(tvBtn, VISIBLE);
                tvBtn.setText("预约");
                updateBtnName(tvBtn, BG_RED);
                setOnClickListener(new DebounceClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (searchTVProgramItem != null) {
                            ActionUtils.dispatchAction(v.getContext(), searchTVProgramItem.action);
                        }
                        EventCollector.getInstance().onViewClicked(v);
                    }
                }));
                // The button has its own listener, so its taps run booking rather than the row's
                // action dispatch.
                tvBtn.setOnClickListener(new DebounceClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            Map<String, Object> params = new HashMap<>();
                            // Copies the impression's report params into params, then adds eid and
                            // click_target. The value "4" here and "7" in the booked case tell the
                            // two button taps apart.
                            Map<String, Object> reportMap = ImpressionHelper.parseReportParamsAsObjects(searchTVProgramItem.impression.reportParams);
                            Iterator<Map.Entry<String, Object>> iterator = reportMap.entrySet().iterator();
                            while (iterator.hasNext()) {
                                Map.Entry<String, Object> entry = iterator.next();
                                params.put(entry.getKey(), entry.getValue());
                            }
                            params.put("eid", "video_bar");
                            params.put("click_target", "4");

                            // Builds cur_pg as {ref_pg: {pgid: previous page id}, pg_stp: page
                            // depth as a string, pgid: current page id}. It is nested under
                            // udf_kv, and the common params go at the top level.
                            Map<String, Object> map = new HashMap<>();
                            Map<String, Object> map1 = new HashMap<>();
                            Map<String, String> map2 = new HashMap<>();
                            map2.put("pgid", ReportCenter.getPrePageId());
                            map1.put("ref_pg", map2);
                            map1.put("pg_stp", "" + ReportCenter.getPageDepth());
                            map1.put("pgid", "" + PageIdProvider.getCurrentPageId());
                            params.put("cur_pg", map1);

                            map.put("udf_kv", params);
                            // putAll runs after udf_kv is set, so a common param with the key
                            // udf_kv would replace it.
                            map.putAll(ReportCenter.getReportProvider().getCommonParams());

                            // Any exception while building the report, such as a null impression,
                            // is swallowed, so booking on the next step still runs.
                            MTAReport.reportWithKeyValues("clck", map, "");
                        } catch (Exception e) {
                        }
                        checkLoginAndBook(searchTVProgramItem);
                        EventCollector.getInstance().onViewClicked(v);
                    }
                }));
                break;
            // Status 4 (booked): grey button with the same flow as status 3 but click_target "7".
            // trulyBookOrCancel turns this status into a cancel request.
            case 4:
                UIHelper.setViewVisibility(tvBtn, VISIBLE);
                tvBtn.setText("已预约");
                updateBtnName(tvBtn, BG_GRAY);
                setOnClickListener(new DebounceClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (searchTVProgramItem != null) {
                            ActionUtils.dispatchAction(v.getContext(), searchTVProgramItem.action);
                        }
                        EventCollector.getInstance().onViewClicked(v);
                    }
                }));
                tvBtn.setOnClickListener(new DebounceClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            Map<String, Object> params = new HashMap<>();
                            Map<String, Object> reportMap = ImpressionHelper.parseReportParamsAsObjects(searchTVProgramItem.impression.reportParams);
                            Iterator<Map.Entry<String, Object>> iterator = reportMap.entrySet().iterator();
                            while (iterator.hasNext()) {
                                Map.Entry<String, Object> entry = iterator.next();
                                params.put(entry.getKey(), entry.getValue());
                            }
                            params.put("eid", "video_bar");
                            params.put("click_target", "7");

                            Map<String, Object> map = new HashMap<>();
                            Map<String, Object> map1 = new HashMap<>();
                            Map<String, String> map2 = new HashMap<>();
                            map2.put("pgid", ReportCenter.getPrePageId());
                            map1.put("ref_pg", map2);
                            map1.put("pg_stp", "" + ReportCenter.getPageDepth());
                            map1.put("pgid", "" + PageIdProvider.getCurrentPageId());
                            params.put("cur_pg", map1);

                            map.put("udf_kv", params);
                            map.putAll(ReportCenter.getReportProvider().getCommonParams());

                            MTAReport.reportWithKeyValues("clck", map, "");
                        } catch (Exception e) {
                        }
                        checkLoginAndBook(searchTVProgramItem);
                        EventCollector.getInstance().onViewClicked(v);
                    }
                }));
                break;
            // Status 5 (about to start): text only, with no updateBtnName call, and a tap on the
            // row opens the action.
            case 5:
                UIHelper.setViewVisibility(tvBtn, VISIBLE);
                tvBtn.setText("即将开始");
                setOnClickListener(new DebounceClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (searchTVProgramItem != null) {
                            ActionUtils.dispatchAction(v.getContext(), searchTVProgramItem.action);
                        }
                        EventCollector.getInstance().onViewClicked(v);
                    }
                }));
                report();
                break;
        }
    }

    /**
     * Sets the element id and params on tvBtn from the item's impression. A null item or
     * impression throws here, and the catch only prints it, so the button stays untagged.
     */
    private void report() {
        try {
            ReportCenter.getReportProvider().setElementId(tvBtn,searchTVProgramItem.impression.reportKey);
            ReportCenter.getReportProvider().setElementParams(tvBtn,ImpressionHelper.parseReportParams(searchTVProgramItem.impression.reportParams));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When the user is logged out and the context is an Activity, a login dialog opens and booking
     * runs only in onSuccess, so a failed or dismissed login books nothing. A logged-out user with
     * a non-Activity context goes straight to the request.
     */
    private void checkLoginAndBook(SearchTVProgramItem item) {
        if (!LoginServer.getInstance().isLoggedIn() && getContext() instanceof Activity) {
            LoginServer.getInstance().login(getContext(), "", 1, LoginPageType.LOGIN_DIALOG, new LoginResultCallback() {
                @Override
                public void onSuccess(LoginType loginType) {
                    super.onSuccess(loginType);
                    trulyBookOrCancel(item);
                }
            });
        } else {
            trulyBookOrCancel(item);
        }
    }

    /**
     * Sends the book or cancel request and, on success, updates the item, the other rows and this
     * row.
     */
    private void trulyBookOrCancel(SearchTVProgramItem item) {
        if (tvBtn == null) {
            return;
        }

        // For a booking tap (status 3), if the push guide is not suppressed, only the notification
        // permission dialog is shown and no request is sent for that tap. The cast assumes the
        // view's context is an Activity.
        if (item.status == 3 && !NotificationPermissionHelper2.isPushGuideSuppressed()) {
            NotificationPermissionHelper2.showNotificationPermissionDialog((Activity) getContext(), null);
            return;
        }

        final BookActionRequest bookActionRequest = new BookActionRequest();
        bookActionRequest.type = 0;
        // Status 4 gives state 0 (cancel), and any other status gives 1 (book). For example,
        // status 3 gives 1.
        bookActionRequest.state = item.status != 4 ? 1 : 0; //3->要预约  4 ->要取消预约
        // reservationInfo must be non-null here. Only refreshBtnUIByChangedEvent checks it.
        bookActionRequest.dataKey = item.reservationInfo.dataKey;
        bookActionRequest.belong_channel = item.reservationInfo.channel;
        HttpEngine.createRequest(JceHttpPostTask.class)
                .setRequest(bookActionRequest).setStatePending()
                .setCallback(new BaseRequest.RequestCallback() {
                    @Override
                    public void onFailure(int errType, RequestData requestData, ResponseData responseData, Throwable throwable) {
                        super.onFailure(errType, requestData, responseData, throwable);
                        // Only errType -800 shows the network-error toast. Other failures leave
                        // the UI unchanged and silent.
                        if (errType == -800) {
                            ToastHelper.showShortToast(getContext(), "网络错误，请检查您的网络");
                        }
                    }

                    @Override
                    public void onSuccess(int reqType, RequestData requestData, ResponseData responseData) {
                        super.onSuccess(reqType, requestData, responseData);
                        final BookActionResponse response = (BookActionResponse) responseData.getResult();
                        // A null result, or a button that was never found, ends the callback with
                        // no change to the item.
                        if (response == null || tvBtn == null) {
                            return;
                        }
                        // A non-zero errCode shows the server's message and keeps the current
                        // status.
                        if (response.errCode != 0) {
                            ToastHelper.showShortToast(tvBtn.getContext(), response.errMsg);
                            return;
                        }

                        // The item is changed in place: a cancel (state 0) puts it back to
                        // bookable 3, and a booking makes it booked 4.
                        if (bookActionRequest.state == 0 ) {
                            item.status = 3;
                            ToastHelper.showShortToastRes(getContext(), R.string.book_cancel);
                        } else {
                            item.status = 4;
                            ToastHelper.showShortToastRes(getContext(), R.string.book_success);
                        }
                        SearchBookStateChangedEvent event = new SearchBookStateChangedEvent();
                        event.dataKey = bookActionRequest.dataKey;
                        // The value is the inverse of the request state: 0 means booked and 1
                        // means canceled. For example, after a booking this item is 4 and the
                        // event carries 0. When this row also receives the event, status 4 only
                        // changes on 1, so it is not flipped twice.
                        event.isBookedOrCanceled = bookActionRequest.state != 0 ? 0 : 1;
                        EventBus.getDefault().post(event);
                        // The redraw is posted through HandlerUtils rather than run inside the
                        // network callback. refreshBtnUI then rebuilds the button and listeners
                        // for the new status.
                        HandlerUtils.post(new Runnable() {
                            @Override
                            public void run() {
                                refreshBtnUI(item);
                            }
                        });
                    }


                }).send();
    }

    /**
     * Sets only the background drawable and text color for a BG_ state. The caller sets the text.
     */
    private void updateBtnName(TextView tvBtn, int state) {
        switch (state) {
            case BG_GRAY:
                tvBtn.setBackgroundResource(R.drawable.bg_grey_radius_4dip);
                tvBtn.setTextColor(Color.parseColor("#FF747884"));
                break;
            case BG_RED:
                tvBtn.setBackgroundResource(R.drawable.bg_red_radius_4dip);
                tvBtn.setTextColor(Color.parseColor("#FFFFFFFF"));
                break;
        }
    }

    /**
     * Applies a booking change made elsewhere to this row when the event's dataKey equals this
     * item's reservation dataKey. Empty keys, a missing item or a missing reservationInfo are
     * ignored.
     */
    public void refreshBtnUIByChangedEvent(SearchBookStateChangedEvent event) {
        if (event == null || TextUtils.isEmpty(event.dataKey)) {
            return;
        }
        if (searchTVProgramItem == null) {
            return;
        }
        if (searchTVProgramItem.reservationInfo == null) {
            return;
        }
        if (!event.dataKey.equals(searchTVProgramItem.reservationInfo.dataKey)) {
            return;
        }
        // Only 3 and 4 flip: 3 becomes 4 on 0, and 4 becomes 3 on 1. Any other status is kept but
        // still redrawn.
        if (searchTVProgramItem.status == 3) {
            if (event.isBookedOrCanceled == 0) {
                searchTVProgramItem.status = 4;
            }
        } else if (searchTVProgramItem.status == 4) {
            if (event.isBookedOrCanceled == 1) {
                searchTVProgramItem.status = 3;
            }
        }
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                refreshBtnUI(searchTVProgramItem);
            }
        });
    }

    /**
     * A null item is ignored and the previous item and text stay bound. The title gets the VIP
     * span option only when vipInfo is present and isVip is true.
     */
    public void setData(SearchTVProgramItem data) {
        if (data == null) {
            return;
        }
        searchTVProgramItem = data;
        ONAViewHelper.bindTextInfo(tvTime, data.timeInfo);
        ONAViewHelper.bindTextInfoWithSpanOption(tvTitle, data.programInfo, data.vipInfo != null && data.vipInfo.isVip);
        refreshBtnUI(data);
    }

}
