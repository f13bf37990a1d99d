/*
 * Renders one match row in a floating match list: a logo, a title, a subtitle, an optional label
 * and a status button whose text, colors and click handler follow mModel.status. setData must run
 * before bus events reach the view, because the event handler and setStatus both read mModel. In
 * states 1 and 2 a click passes privacy-agreement and login checks and then sends a reservation
 * toggle request. On success the request posts a SearchBookStateChangedEvent, which each attached
 * instance matches by its matchid to redraw its button. In states 3 and 4 a click locates the list
 * by start time, forwards match-center query parameters over the bus, or dispatches the model's
 * action.
 */
package com.tencent.videolite.android.business.framework.model.peltavio;

import app.task.registry.HttpEngine;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.qqlive.utils.ColorUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginPageType;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.BookActionRequest;
import com.tencent.videolite.android.datamodel.cctvjce.BookActionResponse;
import com.tencent.videolite.android.datamodel.cctvjce.Impression;
import com.tencent.videolite.android.datamodel.cctvjce.ONAFloatLayerMatchItem;
import com.tencent.videolite.android.datamodel.event.search.SearchBookStateChangedEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;
import java.util.Map;

import app.ui.util.UriUtils2;
import app.route2.ActionUtils;
import com.tencent.videolite.android.business.framework.event.MatchCenterJumpEvent;
import lite.app.base.core.business.framework.event.MatchLocateEvent;
import app.identity.channel.ChannelUtils;
import com.tencent.videolite.android.ui.huawei.AgreementActivity;
import com.tencent.videolite.android.business.framework.report.ReportParamsParser;
import app.activity.util.ActivityMonitor;
import app.image.request.ImageRequestBuilder2;
import login.callback.LoginResultCallback;
import com.tencent.videolite.android.reportapi.PageReportHelper;

public class FloatLayerMatchItemView extends LinearLayout {
    /**
     * Status codes stored in mModel.status; setStatus switches on them and book() sets 1 or 2
     * after a successful request.
     */
    public static final int STATE_IS_LIVING = 3;
    public static final int STATE_IS_OVER = 4;
    public static final int STATE_NOT_RESERVED = 1;
    public static final int STATE_RESERVED = 2;
    public static final String TAG = "FloatLayerMatchItemView";
    public LinearLayout container;
    public TextView title;
    public TextView subtitle;
    public LiteImageView img;
    public TextView icon;
    public TextView label;
    public Context mContext;
    /**
     * Shared by setData, the bus handler and the request callback, which all read it or change its
     * status in place; it stays null until setData runs.
     */
    public ONAFloatLayerMatchItem mModel;
    /**
     * Supplied through setData; jump() calls it when the model's action has no URL.
     */
    public OnLocateByStartTimeListener onLocateByStartTimeListener;
    /**
     * Prefix that jump() compares against action.url to decide whether to navigate through bus
     * events instead of dispatching the action.
     */
    public static final String MATCH_CENTER_PAGE_ACTION = "zalnetia://pelvania.com/PeltaVioActivity";

    public FloatLayerMatchItemView(Context context) {
        super(context);
        initView(context);

    }

    public FloatLayerMatchItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FloatLayerMatchItemView(Context context, @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration is paired with unregistration in onDetachedFromWindow, so only attached
        // rows receive reservation changes.
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onBookStateChangedEvent(final SearchBookStateChangedEvent event) {
        // Events without a data key cannot be matched to a row and are dropped.
        if (event == null || TextUtils.isEmpty(event.dataKey)) {
            return;
        }
        final String id = UriUtils2.getQueryValue(event.dataKey.toLowerCase(), "matchid");
        // The row's own id is the first "matchid=" segment of its data key, for example
        // "type=1&matchid=ab12" gives "ab12". Both keys are lowercased, so the match ignores case,
        // and a key with no such segment leaves the id null, so no event matches.
        String[] split = mModel.reservationInfo.dataKey.toLowerCase().split("&");
        String finalProgramId = null;
        for (String s : split) {
            if (s.startsWith("matchid=")) {
                finalProgramId = s.substring("matchid=".length());
                break;
            }
        }
        final String id1 = finalProgramId;
        // The comparison and redraw run from a Runnable posted through HandlerUtils rather than
        // inside the bus dispatch itself.
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                // An event whose key has no matchid value never changes this row.
                if (!TextUtils.isEmpty(id) && id.equals(id1)) {
                    // a non-zero flag means the reservation was canceled
                    mModel.status =
                            event.isBookedOrCanceled != 0 ? STATE_NOT_RESERVED : STATE_RESERVED;
                    setStatus();
                }
            }
        });
    }

    @Override
    public void onDetachedFromWindow() {
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    private void initView(Context context) {
        mContext = context;
        // Inflating with this view as root adds the layout's children directly, so the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.item_match_float_layer, this);
        container = findViewById(R.id.container);
        title = findViewById(R.id.title);
        subtitle = findViewById(R.id.subtitle);
        img = findViewById(R.id.iv_img);
        icon = findViewById(R.id.tv_icon);
        label = findViewById(R.id.label);
    }

    /**
     * Reports an exposure, binds the image and texts, then draws the button; model.label must not
     * be null.
     */
    public void setData(ONAFloatLayerMatchItem model,
            OnLocateByStartTimeListener onLocateByStartTimeListener) {
        mModel = model;
        this.onLocateByStartTimeListener = onLocateByStartTimeListener;
        // Each bind sends an "imp" report with the current status, so rebinding a recycled row
        // reports it again.
        reportBtn(model.entranceImp, false, model.status);
        // The logo is center-cropped with 6dp rounded corners, while the placeholder and error
        // drawables are stretched with FIT_XY.
        ImageRequestBuilder2.create().loadStringWithScale(img, model.logo, ImageView.ScaleType.CENTER_CROP)
                .setPlaceholder(R.drawable.bg_place_holder_match_float, ImageView.ScaleType.FIT_XY)
                .setError(R.drawable.bg_place_holder_match_float, ImageView.ScaleType.FIT_XY)
                .setRoundedCorners(AppUtils.dip2px(6.0f)).execute();
        ONAViewHelper.bindTextInfo(title, model.title);
        ONAViewHelper.bindTextInfo(subtitle, model.subTitle);
        // With empty label text the label is GONE, so it takes no space in the row.
        if (!TextUtils.isEmpty(model.label.text)) {
            label.setText(model.label.text);
            UIHelper.setViewVisibility(label, VISIBLE);
        } else {
            UIHelper.setViewVisibility(label, GONE);
        }
        setStatus();
    }

    /**
     * Builds a toggle request from the current status: status 2 sends state 0 (cancel), and any
     * other status, for example 1, sends state 1 (set).
     */
    private void book() {
        final BookActionRequest bookActionRequest = new BookActionRequest();
        bookActionRequest.type = 0;
        // 0-取消 1-设置
        bookActionRequest.state = mModel.status == 2 ? 0 : 1;
        bookActionRequest.dataKey = mModel.reservationInfo.dataKey;
        // 频道
        bookActionRequest.belong_channel = mModel.reservationInfo.channel;
        HttpEngine.createRequest(JceHttpPostTask.class)
                .setRequest(bookActionRequest)
                .build()
                .callback(new BaseRequest.RequestCallback() {
                    @Override
                    public void onFailure(int statusCode, RequestData rawRequest,
                                          ResponseData channelError,
                                          Throwable innerError) {
                        super.onFailure(statusCode, rawRequest, channelError, innerError);
                        // Only status code -800 shows the network toast; other failures leave the
                        // row silently unchanged.
                        if (statusCode == -800) {
                            ToastHelper.showShortToast(mContext, "网络错误，请检查您的网络");
                        }
                    }

                    @Override
                    public void onSuccess(int statusCode, RequestData rawRequest,
                                          ResponseData channelError) {
                        super.onSuccess(statusCode, rawRequest, channelError);
                        BookActionResponse res = (BookActionResponse) channelError.getData();
                        if (res == null) {
                            return;
                        }
                        // A non-zero errCode shows the server's message and keeps the old status.
                        if (res.errCode != 0) {
                            ToastHelper.showShortToast(mContext, res.errMsg);
                            return;
                        }
                        // The new status comes from the state that was sent, not from the response
                        // body.
                        if (bookActionRequest.state == 0) {
                            mModel.status = STATE_NOT_RESERVED;
                            ToastHelper.showShortToastRes(mContext, R.string.book_cancel);
                        } else {
                            mModel.status = STATE_RESERVED;
                            ToastHelper.showShortToastRes(mContext, R.string.simple_book_success);
                        }
                        // This callback does not redraw the button itself; this row and every
                        // other attached row with the same matchid redraw when they receive this
                        // event. A cancel posts 1 and a set posts 0, which the handler maps back
                        // to states 1 and 2.
                        SearchBookStateChangedEvent searchBookStateChangedEvent =
                                new SearchBookStateChangedEvent();
                        searchBookStateChangedEvent.dataKey = bookActionRequest.dataKey;
                        searchBookStateChangedEvent.isBookedOrCanceled =
                                bookActionRequest.state == 0 ? 1 : 0;
                        EventBus.getDefault().post(searchBookStateChangedEvent);
                    }
                })
                .execute();
    }

    /**
     * 1-未预约 2-已预约 3-进行中 4-已结束
     */
    private void setStatus() {
        // The 4dp rounded outline is reapplied on every call, whatever the status.
        UIHelper.setRoundRectOutline(icon, AppUtils.dip2px(4.0f));
        // A status outside 1 to 4 matches no case, so the button keeps its previous text, colors
        // and click listener.
        switch (mModel.status) {
            case STATE_NOT_RESERVED:
                icon.setText("预约");
                icon.setTextColor(ColorUtils.getColor(R.color.color_FFFFFF));
                icon.setBackgroundColor(ColorUtils.getColor(R.color.color_d7000f));
                icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The report carries the status at click time, before any request changes
                        // it.
                        reportBtn(mModel.entranceImp, true, mModel.status);
                        // Both reservation states share this path; book() decides between cancel
                        // and set from the status.
                        bookClickLogic();
                        EventCollector.getInstance().onViewClicked(v);
                    }
                });
                break;
            case STATE_RESERVED:
                icon.setText("已预约");
                icon.setTextColor(ColorUtils.getColor(R.color.c2));
                icon.setBackgroundColor(ColorUtils.getColor(R.color.color_f5f6f9));
                icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        reportBtn(mModel.entranceImp, true, mModel.status);
                        bookClickLogic();
                        EventCollector.getInstance().onViewClicked(v);
                    }
                });
                break;
            case STATE_IS_LIVING:
                icon.setText("进行中");
                icon.setTextColor(ColorUtils.getColor(R.color.color_d7000f));
                icon.setBackgroundColor(ColorUtils.getColor(R.color.color_f5f6f9));
                icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        reportBtn(mModel.entranceImp, true, mModel.status);
                        // Live and finished matches navigate instead of toggling a reservation.
                        jump();
                        EventCollector.getInstance().onViewClicked(v);
                    }
                });
                break;
            case STATE_IS_OVER:
                icon.setText("查看");
                icon.setTextColor(ColorUtils.getColor(R.color.c1));
                icon.setBackgroundColor(ColorUtils.getColor(R.color.color_f5f6f9));
                icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        reportBtn(mModel.entranceImp, true, mModel.status);
                        jump();
                        EventCollector.getInstance().onViewClicked(v);
                    }
                });
                break;
        }
    }

    private void bookClickLogic() {
        // Without privacy agreement no request is sent and the agreement screen opens instead. A
        // non-Activity context is not used to start it; the top Activity tracked by
        // ActivityMonitor starts it instead.
        if (!ChannelUtils.isPrivacyAgreedEvenChanged()) {
            if (mContext instanceof Activity) {
                mContext.startActivity(new Intent(mContext, AgreementActivity.class));
            } else {
                ActivityMonitor.getTopActivity().startActivity(new Intent(ActivityMonitor.getTopActivity(), AgreementActivity.class));
            }
            return;
        }
        LoginServer loginServer = LoginServer.getInstance();
        // When the user is not logged in, book() runs only from the login success callback, so a
        // dismissed or failed login sends nothing.
        if (!loginServer.isLoggedIn()) {
            loginServer.login(getContext(), "", 2, LoginPageType.LOGIN_DIALOG,
                          new LoginResultCallback() {
                              @Override
                              public void onSuccess(LoginType type) {
                                  book();
                              }
                          });
        } else {
            book();
        }
    }

    private void jump() {
        Action action = mModel.action;
        // With no usable URL, the listener set in setData receives the model's startTime and a
        // MatchLocateEvent follows.
        if (action == null || TextUtils.isEmpty(action.url)) {
            onLocateByStartTimeListener.onLocateByStartTime(mModel.startTime);
            EventBus.getDefault().post(new MatchLocateEvent());
            return;
        }
        // Match-center URLs are not opened directly: their query parameters, with startTime added,
        // travel in a MatchCenterJumpEvent, followed by a MatchLocateEvent.
        if (action.url.startsWith(MATCH_CENTER_PAGE_ACTION)) {
            Uri uri = Uri.parse(action.url);
            Map<String, String> map = UriUtils2.getQueryParams(uri);
            // Overwrites any startTime already in the URL, e.g. "...PeltaVioActivity?tab=1"
            // with startTime 1700 gives {tab=1, startTime=1700}.
            map.put("startTime", String.valueOf(mModel.startTime));
            EventBus.getDefault().post(new MatchCenterJumpEvent(map));
            EventBus.getDefault().post(new MatchLocateEvent());
        } else {
            // Any other URL is handed to ActionUtils with the view's context.
            ActionUtils.dispatchAction(mContext, action);
        }
    }

    /**
     * @param click      true点击、false曝光
     * @param state      1-未预约 2-已预约 3-进行中 4-已结束
     */
    private void reportBtn(Impression impression, boolean click, int state) {
        // A row without impression data reports nothing, for exposure and click alike.
        if (impression != null) {
            // The fixed "eid" and the status are written after the parsed parameters, so they
            // replace any keys of the same name.
            Map<String, Object> param = ReportParamsParser.toMap(impression.reportParams);
            param.put("eid", "match_card_list_btn");
            param.put("state", state);
            // The payload nests page data under udf_kv, for example udf_kv = {eid, state, other
            // params, cur_pg = {ref_pg = {pgid}, pg_stp as a string, pgid}}, with the reporter's
            // common parameters merged at the top level. It is sent as "clck" for clicks and "imp"
            // for exposures.
            Map<String, Object> absCurPageInfo = new HashMap<>();
            Map<String, Object> refPgInfo = new HashMap<>();
            refPgInfo.put("pgid", PageReportHelper.getRefPageId());
            absCurPageInfo.put("ref_pg", refPgInfo);
            absCurPageInfo.put("pg_stp", "" + PageReportHelper.getPageStep());
            absCurPageInfo.put("pgid", PageReportHelper.getPageId());
            Map<String, Object> udfKv = new HashMap<>();
            udfKv.putAll(param);
            udfKv.put("cur_pg", absCurPageInfo);
            Map<String, Object> absReportData = new HashMap<>();
            absReportData.put("udf_kv", udfKv);
            absReportData.putAll(PageReportHelper.getReporter().getCommonParams());
            PageReportHelper.getReporter().report(
                    click ? "clck" : "imp",
                    absReportData);
        }
    }

    /**
     * Callback that setData stores and jump() invokes with mModel.startTime when the model's
     * action carries no URL.
     */
    public interface OnLocateByStartTimeListener {

        /**
         * @param startTime 开始时间
         */
        void onLocateByStartTime(long startTime);
    }
}
