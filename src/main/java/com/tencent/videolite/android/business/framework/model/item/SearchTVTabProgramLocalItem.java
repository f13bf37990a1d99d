/*
 * Binds one TV-program row in search results: a time, a title (led by a VIP icon when flagged) and
 * a status control driven by the numeric status on the item's mOriginData. bindView fills the
 * texts, may raise the status to 5 when the start is under five minutes away, and calls
 * refreshReservationUI to show the matching label. It then wires clicks: statuses 3 and 4 go
 * through an optional login to book(), while 1, 2 and 5 open the action URL. book() sends a
 * booking request, toggles the stored status between 3 and 4 on success, posts a
 * SearchBookStateChangedEvent and redraws the status. Binding and clicks also send impression and
 * click reports through report().
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.business.framework.model.view.LiveIconView;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginPageType;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.datamodel.cctvjce.BookActionRequest;
import com.tencent.videolite.android.datamodel.cctvjce.BookActionResponse;
import com.tencent.videolite.android.datamodel.event.search.SearchBookStateChangedEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.route2.ActionUtils;
import app.impression.report.ImpressionHelper;
import app.ai.digest.markdown.NotificationPermissionHelper2;
import app.ai.digest.markdown.PageIdProvider;
import app.ai.digest.markdown.TimeUtil;
import app.feed.model.SimpleItem;
import login.callback.LoginResultCallback;
import app.task.registry.HttpEngine;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import n.z.h0.a.v2.report.ReportCenter;
import org.greenrobot.eventbus.EventBus;

/**
 * The model's mOriginData is read and written by bindView, book and the callbacks, so a status
 * change made here lasts for later binds of the same item.
 */
public class SearchTVTabProgramLocalItem extends SimpleItem<SearchTVTabProgramItemModel> {
    public static final String TAG = "SearchTVTabProgramLocalItem";
    /**
     * 5 × 60 × 1000 = 300000 milliseconds, the upper bound isIn5Minute checks against.
     */
    public static final long MINUTE_5 = 300000L;

    public SearchTVTabProgramLocalItem(SearchTVTabProgramItemModel model) {
        super(model);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_tv_program_new;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    public int getViewType() {
        return 105;
    }

    /**
     * Null entries in the varargs are skipped, so callers can pass views that may be missing from
     * the layout.
     */
    public void setTextTypeFace(Typeface typeface, TextView... views) {
        for (TextView view : views) {
            if (view != null) {
                view.setTypeface(typeface);
            }
        }
    }

    @Override
    public void bindView(final RecyclerView.ViewHolder holder, int position, List payloads) {
        // Without origin data there is nothing to show, and the holder keeps whatever a previous
        // bind left in it.
        if (mModel == null || mModel.mOriginData == null) {
            return;
        }
        final ViewHolder viewHolder = (ViewHolder) holder;
        final Context context = viewHolder.tvTitle.getContext();

        // Empty text is set explicitly because holders are reused, so a missing time must clear
        // the previous row's text.
        if (!TextUtils.isEmpty(mModel.mOriginData.time)) {
            viewHolder.tvTime.setText(mModel.mOriginData.time);
        } else {
            viewHolder.tvTime.setText("");
        }

        if (!TextUtils.isEmpty(mModel.mOriginData.program)) {
            // VIP rows get an icon span before the title; other rows render the program text as
            // HTML directly.
            if (mModel.mOriginData.vipInfo != null && mModel.mOriginData.vipInfo.isVip) {
                SpannableStringBuilder stringBuilder = getSpannableStringBuilder(context);
                viewHolder.tvTitle.setText(stringBuilder);
            } else {
                viewHolder.tvTitle.setText(Html.fromHtml(mModel.mOriginData.program));
            }
        } else {
            viewHolder.tvTitle.setText("");
        }
        // The status colour set here is overwritten by refreshReservationUI whenever the item has
        // reservationInfo.
        viewHolder.tvTime.setTextColor(context.getResources().getColor(R.color.c1));
        viewHolder.tvTitle.setTextColor(context.getResources().getColor(R.color.c1));
        viewHolder.tvStatus.setTextColor(context.getResources().getColor(R.color.c1));
        setTextTypeFace(Typeface.defaultFromStyle(Typeface.NORMAL), viewHolder.tvTime, viewHolder.tvTitle);

        // A row tap opens the action URL only when it is non-null; an empty URL still passes this
        // check, unlike the status-button path below.
        viewHolder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mModel.mOriginData != null && mModel.mOriginData.actionUrl != null) {
                    ActionUtils.openUrl(v.getContext(), mModel.mOriginData.actionUrl);
                    report("clck", "0");
                }
                EventCollector.getInstance().onViewClicked(v);

            }
        });
        // The promotion is written back to the model and this code never lowers it again. Example:
        // start 10:00:00, now 09:57:00, difference 180000 ms < 300000, so status becomes 5 and the
        // status button opens the URL instead of booking.
        if (mModel.mOriginData.time != null && isIn5Minute(mModel.mOriginData.time)) {
            mModel.mOriginData.status = 5;
        }
        // Must run after the promotion above so the label reflects status 5.
        refreshReservationUI(viewHolder);

        // For statuses 3 and 4 a tap books or cancels. A logged-out user in an Activity gets the
        // login dialog and booking happens only on login success; a logged-out user outside an
        // Activity goes straight to book().
        if (mModel.mOriginData.status == 3 || mModel.mOriginData.status == 4) {
            viewHolder.tvStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!LoginServer.getInstance().isLoggedIn() && v.getContext() instanceof Activity) {
                        LoginServer.getInstance().login(v.getContext(), "", 1, LoginPageType.LOGIN_DIALOG, new LoginResultCallback() {
                            @Override
                            public void onSuccess(LoginType type) {
                                super.onSuccess(type);
                                book(viewHolder);
                            }
                        });
                    } else {
                        book(viewHolder);
                    }
                    EventCollector.getInstance().onViewClicked(v);

                }
            });
        } else if (mModel.mOriginData.status == 5 || mModel.mOriginData.status == 1 || mModel.mOriginData.status == 2) {
            viewHolder.tvStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mModel.mOriginData != null && !TextUtils.isEmpty(mModel.mOriginData.actionUrl)) {
                        ActionUtils.openUrl(viewHolder.tvStatus.getContext(), mModel.mOriginData.actionUrl);
                        report("clck", "0");
                    }
                    EventCollector.getInstance().onViewClicked(v);

                }
            });

        }
        // An impression is reported on every bind, so rebinding the same row reports it again; the
        // empty click target is left out of the payload.
        report("imp", "");
    }

    /**
     * Caches the row's views once per holder; the status button's touch area is enlarged by 4 dp
     * on each side.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tvTime;
        public TextView tvTitle;
        public TextView tvStatus;
        public ViewGroup container;
        public ViewGroup statusPosition;
        public LiveIconView liveStatus;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTime = itemView.findViewById(R.id.time_tv);
            tvTitle = itemView.findViewById(R.id.title_tv);
            tvStatus = itemView.findViewById(R.id.status_tv);
            container = itemView.findViewById(R.id.container);
            statusPosition = itemView.findViewById(R.id.status_tv_position);
            liveStatus = itemView.findViewById(R.id.live_status);
            UIHelper.expandTouchArea(tvStatus, UIHelper.dpToPx(itemView.getContext(), 4.0f), UIHelper.dpToPx(itemView.getContext(), 4.0f), UIHelper.dpToPx(itemView.getContext(), 4.0f), UIHelper.dpToPx(itemView.getContext(), 4.0f));
        }

    }

    /**
     * Starts with a one-character placeholder so the icon span can cover index 0 to 1; with a null
     * context only the placeholder comes back, without the title.
     */
    private SpannableStringBuilder getSpannableStringBuilder(Context context) {
        SpannableStringBuilder spannable = new SpannableStringBuilder("1");
        if (context == null) {
            return spannable;
        }
        try {
            Drawable d = context.getResources().getDrawable(R.drawable.vip_tag);
            if (d != null) {
                d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                CenterAlignImageSpan imageSpan = new CenterAlignImageSpan(d);
                spannable.setSpan(imageSpan, 0, 1, 1);
            }

            // &nbsp; keeps a gap between the icon and the title. If loading fails, whatever was
            // built so far is returned, including the bare placeholder.
            Spanned spanned = Html.fromHtml("&nbsp;" + mModel.mOriginData.program);
            spannable.append(spanned);
        } catch (Exception e) {
            //TODO 没找到合适的资源报异常
        }
        return spannable;
    }

    /**
     * 统计上报
     */
    private void report(String type, String click_target) {
        // Builds the payload as nested maps: udf_kv holds eid, the parsed impression params, the
        // optional click_target and cur_pg, while common params go at the top level. Because
        // params are added after eid, a params key named eid replaces it. Any exception, such as
        // missing impression data, is printed and the report is dropped.
        try {
            Map<String, Object> map = new HashMap<>();
            Map<String, String> params = ImpressionHelper.parseReportParams(mModel.mOriginData.impression.reportParams);
            map.put("eid", "video_bar");
            map.putAll(params);
            if (!TextUtils.isEmpty(click_target))
                map.put("click_target", click_target);

            Map<String, String> refpg = new HashMap<>();
            // ref_pg carries the page id from ReportCenter, while cur_pg's own pgid comes from
            // PageIdProvider.
            refpg.put("pgid", ReportCenter.getCurPageId());

            Map<String, Object> curpg = new HashMap<>();
            curpg.put("ref_pg", refpg);
            curpg.put("pg_stp", ReportCenter.getPageDepth() + "");

            curpg.put("pgid", PageIdProvider.getPageId() + "");
            map.put("cur_pg", curpg);

            Map<String, Object> values = new HashMap<>();
            values.put("udf_kv", map);
            values.putAll(ReportCenter.getReportProvider().getCommonParams());
            MTAReport.reportWithKeyValues(type, values, "");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * True only when the parsed start lies strictly in the future and less than 300000 ms away; a
     * past start, exactly five minutes, or an empty string all give false.
     */
    private boolean isIn5Minute(String startTime) {
        long diffTimeValue = 0;
        boolean isIn5Minute = false;
        if (!TextUtils.isEmpty(startTime)) {
            long startTimeool = TimeUtil.parseTimeMillis(startTime, "yy-MM-dd HH:mm:ss");
            diffTimeValue = startTimeool - System.currentTimeMillis();
            if (diffTimeValue > 0 && diffTimeValue < MINUTE_5) {
                isIn5Minute = true;
            }
        }
        return isIn5Minute;
    }

    /**
     * 操作完刷新UI
     */
    final void refreshReservationUI(ViewHolder holder) {
        // Without reservationInfo nothing is touched, so the status views keep the visibility and
        // text left from earlier binds.
        if (mModel == null || mModel.mOriginData == null || mModel.mOriginData.reservationInfo == null || holder == null || holder.tvStatus == null || holder.liveStatus == null) {
            return;
        }
        // Everything is hidden and reset to the grey style first, so each case only turns on what
        // it needs; statuses not listed end up with all three views hidden.
        UIHelper.setViewVisibility(holder.tvStatus, View.GONE);
        UIHelper.setViewVisibility(holder.liveStatus, View.GONE);
        UIHelper.setViewVisibility(holder.statusPosition, View.GONE);
        holder.tvStatus.setBackgroundResource(R.drawable.bg_grey_radius_4dip);
        holder.tvStatus.setTextColor(Color.parseColor("#FF747884"));
        switch (mModel.mOriginData.status) {
            // Status 1 shows the live icon instead of the text button, and tapping it opens the
            // action URL.
            case 1:
                UIHelper.setViewVisibility(holder.statusPosition, View.VISIBLE);
                UIHelper.setViewVisibility(holder.liveStatus, View.VISIBLE);
                holder.liveStatus.setOnLiveClickListener(new LiveIconView.OnLiveClickListener() {
                    @Override
                    public void onLiveClick(View v) {
                        // This listener calls openUrl without checking the URL.
                        ActionUtils.openUrl(v.getContext(), mModel.mOriginData.actionUrl);
                        report("clck", "0");
                    }
                });
                break;
            case 2:
                holder.tvStatus.setText("回看");
                UIHelper.setViewVisibility(holder.statusPosition, View.VISIBLE);
                UIHelper.setViewVisibility(holder.tvStatus, View.VISIBLE);
                break;
            // Status 3 is the only case with the red background and the white text; 2, 4 and 5
            // keep the grey defaults set above.
            case 3:
                holder.tvStatus.setText("预约");
                holder.tvStatus.setBackgroundResource(R.drawable.bg_red_radius_4dip);
                holder.tvStatus.setTextColor(Color.parseColor("#FFFFFFFF"));
                UIHelper.setViewVisibility(holder.statusPosition, View.VISIBLE);
                UIHelper.setViewVisibility(holder.tvStatus, View.VISIBLE);
                break;
            case 4:
                holder.tvStatus.setText("已预约");
                UIHelper.setViewVisibility(holder.statusPosition, View.VISIBLE);
                UIHelper.setViewVisibility(holder.tvStatus, View.VISIBLE);

                break;
            case 5:
                holder.tvStatus.setText("即将开始");
                UIHelper.setViewVisibility(holder.statusPosition, View.VISIBLE);
                UIHelper.setViewVisibility(holder.tvStatus, View.VISIBLE);
                break;
            // Same result as the reset above, listed so that status 22 is handled explicitly.
            case 22:
                UIHelper.setViewVisibility(holder.tvStatus, View.GONE);
                UIHelper.setViewVisibility(holder.liveStatus, View.GONE);
                UIHelper.setViewVisibility(holder.statusPosition, View.GONE);
                break;
        }
    }

    /**
     * 预约
     *
     * @param holder holder
     */
    final void book(final ViewHolder holder) {
        // Needs the status view for its context, which the toasts and the permission dialog use.
        if (holder == null || holder.tvStatus == null) {
            return;
        }

        // While the push guide is not suppressed, a first booking tap shows the
        // notification-permission dialog and returns without sending a request. The cast assumes
        // the status view's context is an Activity.
        if (mModel.mOriginData.status == 3 && !NotificationPermissionHelper2.isPushGuideSuppressed()) {
            NotificationPermissionHelper2.showNotificationPermissionDialog((Activity) holder.tvStatus.getContext(), null);
            return;
        }
        // Both book and cancel taps are reported with click target 4; the early return above means
        // no report is sent when the dialog is shown.
        if (mModel.mOriginData.status == 3 || mModel.mOriginData.status == 4) {
            report("clck", "4");
        }

        final BookActionRequest request = new BookActionRequest();
        request.type = 0;
        // Status 4 sends a cancel; any other status, including 3 and a promoted 5, sends a
        // booking.
        request.state = mModel.mOriginData.status == 4 ? 0 : 1;//0表示取消，1表示设置
        request.dataKey = mModel.mOriginData.reservationInfo.dataKey;
        request.belong_channel = mModel.mOriginData.reservationInfo.channel;
        // The request runs asynchronously and the callback decides the new status, so nothing
        // changes on screen until the server answers.
        BaseRequest task = HttpEngine.createRequest(JceHttpPostTask.class);
        task.setRequestData(request).setStatePending().setCallback(new BaseRequest.RequestCallback() {

            @Override
            public void onSuccess(int retCode, RequestData requestData, ResponseData responseData) {
                super.onSuccess(retCode, requestData, responseData);
                BookActionResponse response = (BookActionResponse) responseData.getResult();
                // A non-zero errCode shows the server's message and leaves the status and UI
                // unchanged.
                if (response != null && holder != null) {
                    if (response.errCode != 0) {
                        ToastHelper.showShortToast(holder.tvStatus.getContext(), response.errMsg);
                        return;
                    }

                    // 成功操作预约、取消预约后更新状态
                    if (request.state == 0) {
                        // Because success flips between 3 and 4, repeated taps alternate between
                        // booking and cancelling.
                        mModel.mOriginData.status = 3;
                        ToastHelper.showShortToastRes(holder.tvStatus.getContext(), R.string.book_cancel);
                    } else {
                        mModel.mOriginData.status = 4;
                        ToastHelper.showShortToastRes(holder.tvStatus.getContext(), R.string.book_success);
                    }

                    // 发送预约状态变化事件
                    SearchBookStateChangedEvent event = new SearchBookStateChangedEvent();
                    event.dataKey = request.dataKey;
                    // The flag is 1 for a cancel and 0 for a booking, the reverse of
                    // request.state.
                    event.isBookedOrCanceled = request.state == 0 ? 1 : 0;
                    EventBus.getDefault().post(event);

                    // The status view is redrawn through HandlerUtils.post after the model and
                    // event are updated, so it reads the new status.
                    HandlerUtils.post(new Runnable() {
                        @Override
                        public void run() {
                            refreshReservationUI(holder);
                        }
                    });
                }
            }

            @Override
            public void onFailure(int code, RequestData requestData, ResponseData responseData, Throwable cause) {
                super.onFailure(code, requestData, responseData, cause);
                // Only code -800 shows the network-error toast; other failures leave the row as it
                // was without any message.
                if (code == -800) {
                    if (holder != null) {
                        ToastHelper.showShortToast(holder.tvStatus.getContext(), "网络错误，请检查您的网络");
                    }
                }
            }
        }).execute();

    }

}
