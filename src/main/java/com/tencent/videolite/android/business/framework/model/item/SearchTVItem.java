/*
 * Renders one TV channel row in search results and lets the user book or cancel a reservation for
 * its upcoming program. bindView fills the text lines and circular poster, may raise the status to
 * 5 when the start is near, and wires the button for statuses 3 and 4. A click goes through an
 * optional login into book(), which reports the click, sends a BookActionRequest and, on success,
 * flips the status between 3 and 4. The status field of the model's origin data is the one state
 * the UI reads, and refreshReservationUI maps it to the button or live icon. A successful request
 * posts a SearchBookStateChangedEvent, which every item subscribed between attached and detached
 * receives, so rows with the same dataKey stay in step.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.business.framework.model.view.LiveIconView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginPageType;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.datamodel.cctvjce.BookActionRequest;
import com.tencent.videolite.android.datamodel.cctvjce.BookActionResponse;
import com.tencent.videolite.android.datamodel.cctvjce.ONASearchTVItem;
import com.tencent.videolite.android.datamodel.event.search.SearchBookStateChangedEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.image.request.ImageRequestBuilder2;
import login.callback.LoginResultCallback;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import app.task.registry.HttpEngine;
import app.feed.model.SimpleItem;
import app.impression.report.ImpressionHelper;
import app.ai.digest.markdown.NotificationPermissionHelper2;
import app.ai.digest.markdown.PageIdProvider;
import app.ai.digest.markdown.TimeUtil;
import app.route2.ActionUtils;
import n.z.h0.a.v2.report.ReportCenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SearchTVItem extends SimpleItem<SearchTVItemModel> {

    /**
     * Reassigned on every bindView from the bound holder's view; the toasts, login and live-icon
     * URL opening all use this context.
     */
    public Context mContext;
    public static final String TAG = "SearchTVItem";
    /**
     * Holder most recently built by createHolder; the event handler refreshes through it because
     * events carry no holder of their own.
     */
    public ViewHolder vh;

    /**
     * Five minutes in milliseconds, 5 × 60 × 1000 = 300000, the window isIn5Minute tests against.
     */
    public static final long MINUTE_5 = 5 * 60 * 1000;

    public SearchTVItem(SearchTVItemModel model) {
        super(model);
    }

    @Override
    public int getViewType() {
        // Fixed view type returned by every instance of this item.
        return 58;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_search_tv;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View v) {
        vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        ViewHolder itemHolder = (ViewHolder) holder;
        mContext = holder.itemView.getContext();
        // Every model access below reads mOriginData without a null check; only mModel itself is
        // guarded here.
        if (mModel != null) {
            // The last argument turns on the span option only when vipInfo exists and its isVip
            // flag is set.
            ONAViewHelper.bindTextInfoWithSpanOption(itemHolder.firstLine,
                    mModel.mOriginData.titleInfo,
                    mModel.mOriginData.vipInfo != null && mModel.mOriginData.vipInfo.isVip);
            if (itemHolder.firstLine != null) {
                // Keeps the title decoration URL as the view's tag, so other code reading the tag
                // can find it.
                itemHolder.firstLine.setTag(mModel.mOriginData.titleDecorUrl);
            }
            ONAViewHelper.bindTextInfo(itemHolder.secondLine, mModel.mOriginData.channelInfo);
            // The third line is hidden when the time text is empty and shown again otherwise,
            // which matters because recycled views keep their last visibility.
            if (TextUtils.isEmpty(mModel.mOriginData.timeInfo.text)) {
                UIHelper.setViewVisibility(itemHolder.thirdLine, View.GONE);
            } else {
                UIHelper.setViewVisibility(itemHolder.thirdLine, View.VISIBLE);
                ONAViewHelper.bindTextInfo(itemHolder.thirdLine, mModel.mOriginData.timeInfo);
            }
            ImageRequestBuilder2.create()
                    .setError(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                    .setPlaceholder(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                    .loadString(itemHolder.poster, mModel.mOriginData.channelImageUrl)
                    .setCircleBorder()
                    .execute();
            // A start time parsed as less than five minutes ahead overrides whatever status came
            // from the server with 5, before the UI refresh reads it; with 3 minutes left the gap
            // is 180000 ms and the button shows the starting-soon label.
            if (mModel.mOriginData.timeInfo != null
                    && isIn5Minute(mModel.mOriginData.timeInfo.text)) {
                mModel.mOriginData.status = 5;
            }
            refreshReservationUI(itemHolder);
            // The click listener is attached only while the row can be booked (3) or is booked
            // (4).
            if (mModel.mOriginData.status == 3 || mModel.mOriginData.status == 4) {
                itemHolder.playNowBtn.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // A logged-out user in an Activity context sees the login dialog
                                // and the booking runs only from onSuccess; in any other case
                                // book() runs at once.
                                if (!LoginServer.getInstance().isLoggedIn() && mContext instanceof Activity) {
                                    LoginServer.getInstance().login(mContext, "", 1, LoginPageType.LOGIN_DIALOG,
                                            new LoginResultCallback() {
                                                @Override
                                                public void onSuccess(LoginType type) {
                                                    super.onSuccess(type);
                                                    book(itemHolder);
                                                }
                                            });
                                } else {
                                    book(itemHolder);
                                }
                                // Runs after either branch, so the click is collected even while
                                // the login dialog is still pending.
                                EventCollector.getInstance().onViewClicked(view);
                            }
                        });
            }
        }
    }

    final void book(ViewHolder viewHolder) {
        // Missing holder or button makes the whole booking, including the report, a no-op.
        if (viewHolder == null || viewHolder.playNowBtn == null) {
            return;
        }
        // 检查通知权限
        if (mModel.mOriginData.status == 3 && !NotificationPermissionHelper2.isPushGuideSuppressed()) {
            NotificationPermissionHelper2.showNotificationPermissionDialog((Activity) viewHolder.itemView.getContext(), null);
            return;
        }
        // Only the book and booked statuses send the click report; status 5 skips it.
        if (mModel.mOriginData.status == 3 || mModel.mOriginData.status == 4) {
            report();
        }
        final BookActionRequest bookActionRequest = new BookActionRequest();
        bookActionRequest.type = 0;
        // Status 4 sends state 0, a cancel; any other status sends state 1, a booking. The
        // callback reads this same request object later to decide the new status.
        bookActionRequest.state = mModel.mOriginData.status == 4 ? 0 : 1;
        bookActionRequest.dataKey = mModel.mOriginData.reservationInfo.dataKey;
        bookActionRequest.belong_channel = mModel.mOriginData.reservationInfo.channel;
        HttpEngine.createRequest(JceHttpPostTask.class)
                .setTag(bookActionRequest)
                .setStatePending()
                .setCallback(
                        new BaseRequest.RequestCallback() {
                            @Override
                            public void onFailure(
                                    int errType,
                                    RequestData requestData,
                                    ResponseData responseData,
                                    Throwable error) {
                                super.onFailure(errType, requestData, responseData, error);
                                // Only error type -800 gives the user a network-error toast; other
                                // failures are silent apart from the super call.
                                if (errType == -800) {
                                    ToastHelper.showShortToast(mContext, "网络错误，请检查您的网络");
                                }
                            }

                            @Override
                            public void onSuccess(int flag, RequestData requestData, ResponseData responseData) {
                                super.onSuccess(flag, requestData, responseData);
                                BookActionResponse rsp = (BookActionResponse) responseData.getResult();
                                // A null result leaves status and UI unchanged.
                                if (rsp == null) {
                                    return;
                                }
                                // A nonzero server code shows the server's own message and keeps
                                // the old status.
                                if (rsp.errCode != 0) {
                                    ToastHelper.showShortToast(mContext, rsp.errMsg);
                                    return;
                                }
                                // Cancel (state 0) returns the row to status 3; booking (state 1)
                                // moves it to 4.
                                if (bookActionRequest.state == 0) {
                                    mModel.mOriginData.status = 3;
                                    ToastHelper.showShortToastRes(mContext, R.string.book_cancel);
                                } else {
                                    mModel.mOriginData.status = 4;
                                    ToastHelper.showShortToastRes(mContext, R.string.book_success);
                                }
                                //发送全局UI变更事件
                                SearchBookStateChangedEvent searchBookStateChangedEvent = new SearchBookStateChangedEvent();
                                searchBookStateChangedEvent.dataKey = bookActionRequest.dataKey;
                                // The flag is the inverse of the request state: a booking sends 0
                                // and a cancel sends 1. The handler below relies on this mapping.
                                searchBookStateChangedEvent.isBookedOrCanceled = bookActionRequest.state == 0 ? 1 : 0;
                                // This item also receives its own event while attached; its status
                                // was already flipped above, so the handler's checks leave it
                                // unchanged and only schedule another refresh.
                                EventBus.getDefault().post(searchBookStateChangedEvent);

                                //修改本Item UI
                                HandlerUtils.post(() -> {
                                    refreshReservationUI(viewHolder);
                                });
                            }
                        })
                .getRequestType();
    }

    private boolean isIn5Minute(String startTimeStr) {
        boolean result = false;
        if (!TextUtils.isEmpty(startTimeStr)) {
            // The time text must match the yy-MM-dd HH:mm:ss pattern.
            long startTime = TimeUtil.parseTimeMillis(startTimeStr, "yy-MM-dd HH:mm:ss");
            long currentTime = System.currentTimeMillis();
            long gap = startTime - currentTime;
            // Both bounds are strict: a start already passed (negative gap) or exactly 300000 ms
            // away returns false.
            if (gap > 0 && gap < MINUTE_5) {
                result = true;
            }
        }
        return result;
    }

    /**
     * 当预约状态改变时更新，对于常规加载结果，根据原始的预约信息刷新UI，对于预约操作请求的响应刷新UI，也能刷新UI
     */
    private void refreshReservationUI(final ViewHolder viewHolder) {
        // Without reservation info nothing is touched, so the views keep their previous state.
        if (mModel == null || mModel.mOriginData == null || mModel.mOriginData.reservationInfo == null) {
            return;
        }

        // 空指针检查
        if (viewHolder == null || viewHolder.playNowBtn == null || viewHolder.tvLiving == null) {
            return;
        }

        // Both controls are hidden and the button reset to grey first, so a recycled view does not
        // keep the red style or visibility from an earlier status; unknown statuses end with both
        // hidden.
        UIHelper.setViewVisibility(viewHolder.playNowBtn, View.GONE);
        UIHelper.setViewVisibility(viewHolder.tvLiving, View.GONE);
        // 设置默认颜色
        viewHolder.playNowBtn.setBackgroundResource(R.drawable.bg_grey_radius_4dip);
        viewHolder.playNowBtn.setTextColor(Color.parseColor("#FF747884"));

        switch (mModel.mOriginData.status) {
            case 1: {   // 正在直播
                UIHelper.setViewVisibility(viewHolder.tvLiving, View.VISIBLE);
                // The live icon opens the item's action URL directly instead of using the button.
                viewHolder.tvLiving.setOnLiveClickListener(view -> {
                    ActionUtils.openUrl(mContext, mModel.mOriginData.action.url);
                });
                break;
            }
            case 2: {
                // Status 2 shows a grey replay button, but bindView sets no click listener for it.
                viewHolder.playNowBtn.setText("回看");
                UIHelper.setViewVisibility(viewHolder.playNowBtn, View.VISIBLE);
                break;
            }
            case 3: {   // 预约
                viewHolder.playNowBtn.setText("预约");
                // Only the bookable status gets the red background and white text; every other
                // status keeps the grey default set above.
                viewHolder.playNowBtn.setBackgroundResource(R.drawable.bg_red_radius_4dip);
                viewHolder.playNowBtn.setTextColor(Color.parseColor("#FFFFFFFF"));
                UIHelper.setViewVisibility(viewHolder.playNowBtn, View.VISIBLE);
                break;
            }
            case 4: {   // 已预约
                viewHolder.playNowBtn.setText("已预约");
                UIHelper.setViewVisibility(viewHolder.playNowBtn, View.VISIBLE);
                break;
            }
            case 5: {
                // 将在5分钟内开始
                viewHolder.playNowBtn.setText("即将开始");
                UIHelper.setViewVisibility(viewHolder.playNowBtn, View.VISIBLE);
                break;
            }
            default:
                break;
        }
    }

    private void report() {
        try {
        Map<String, Object> report = new HashMap<>();
        // Parsed impression parameters are copied into udf_kv first, so the fixed eid and
        // click_target written after them replace any same-named keys.
        final Map<String, String> reportParams = ImpressionHelper.parseReportParams(mModel.mOriginData.impression.reportParams);
        for (Map.Entry<String, String> entry : reportParams.entrySet()) {
            report.put(entry.getKey(), entry.getValue());
        }
        report.put("eid", "video_bar");
        report.put("click_target", "4");
        Map<String, Object> params = new HashMap<>();
        // cur_pg nests the previous page id as ref_pg, plus the page depth and current page id,
        // both turned into strings.
        Map<String, Object> pageInfo = new HashMap<>();
        Map<String, Object> refPageInfo = new HashMap<>();
        refPageInfo.put("pgid", ReportCenter.getPrePageId());
        pageInfo.put("ref_pg", refPageInfo);
        pageInfo.put("pg_stp", "" + ReportCenter.getPageDepth());
        pageInfo.put("pgid", "" + PageIdProvider.getPageId());
        report.put("cur_pg", pageInfo);
        params.put("udf_kv", report);
        // Common parameters go on the top level beside udf_kv, not inside it.
        params.putAll(ReportCenter.getReportProvider().getCommonParams());
        MTAReport.reportWithKeyValues("clck", params, "");
        } catch (Exception e) {
            LogTools.logVerbose2(TAG, e.getMessage());
        }
    }

    @Override
    public void attached(RecyclerView.ViewHolder holder) {
        super.attached(holder);
        // greenrobot EventBus throws if the same subscriber registers twice, so every attached
        // call must be matched by detached before the next one.
        EventBus.getDefault().register(this);
    }

    @Override
    public void detached(RecyclerView.ViewHolder holder) {
        // Unregistering before the super call stops events from reaching the item once detach
        // starts.
        EventBus.getDefault().unregister(this);
        super.detached(holder);
    }

    @Subscribe
    public void onSearchBookStateChangedEvent(SearchBookStateChangedEvent event) {
        // Events without a dataKey are ignored, as are rows lacking reservation info or a holder.
        if (event == null || TextUtils.isEmpty(event.dataKey)) {
            return;
        }
        if (mModel == null
                || mModel.mOriginData == null
                || mModel.mOriginData.reservationInfo == null) {
            return;
        }

        if (vh == null) {
            return;
        }
        if (event.dataKey.equals(mModel.mOriginData.reservationInfo.dataKey)) {
            // Only the opposite transition is applied: a row in status 3 becomes 4 on a booked
            // event (0), a row in 4 becomes 3 on a canceled event (1); statuses 1, 2 and 5 stay
            // unchanged but are still refreshed.
            if (mModel.mOriginData.status == 3) {
                if (event.isBookedOrCanceled == 0) {
                    mModel.mOriginData.status = 4;
                }

            } else if (mModel.mOriginData.status == 4) {
                if (event.isBookedOrCanceled == 1) {
                    mModel.mOriginData.status = 3;
                }
            }
        } else {
            return;
        }

        // The holder is checked again inside the posted task because it is read later, when the
        // task runs.
        HandlerUtils.post(() -> {
            if (vh != null) {
                refreshReservationUI(vh);
            }
        });
    }

    @Override
    public Object getImpression() {
        // Throws if the origin data is null; the impression object itself is returned as is.
        return mModel.mOriginData.impression;
    }

    @Override
    public void bindElement(View data, HashMap<View, String> map) {
        super.bindElement(data, map);
        // The view's report key comes from the impression, so impression must be non-null here.
        map.put(data, mModel.mOriginData.impression.reportKey);
    }

    @Override
    public void bindAction(HashMap<Integer, Object> map) {
        // With no action or an empty URL the container gets no action mapping, leaving the row
        // without a row-level action.
        if (mModel.mOriginData.action == null
                || TextUtils.isEmpty(mModel.mOriginData.action.url)) {
            return;
        }
        map.put(R.id.container, mModel.mOriginData.action);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public LiteImageView poster;
        public TextView firstLine;
        public TextView secondLine;
        public TextView thirdLine;
        public TextView playNowBtn;
        public LiveIconView tvLiving;

        public ViewHolder(View view) {
            super(view);
            poster = view.findViewById(R.id.poster);
            firstLine = view.findViewById(R.id.first_line);
            secondLine = view.findViewById(R.id.second_line);
            thirdLine = view.findViewById(R.id.third_line);
            playNowBtn = view.findViewById(R.id.play_now_btn);
            tvLiving = view.findViewById(R.id.tv_living);
            // Rounds the play button's outline with a 4 dp corner radius, converted to pixels with
            // the view's context.
            UIHelper.setRoundRectOutline(playNowBtn, UIHelper.dpToPx(view.getContext(), 4.0F));
        }

    }

}
