/*
 * Renders one match card in the portrait player panel from a VideoGameItem and lets the user open
 * the match or book and cancel a booking for it. setData binds the item: it sets the background,
 * the first label, the teams or title, the time and the right-hand button, and wires two click
 * listeners that capture that item. Button clicks route through login when needed into request,
 * which posts a BookActionRequest and, on success, writes the new status back into the same item
 * and redraws the button through setBtnStatus. reportItem and reportBook build the same nested
 * report map, with page context and common parameters, for impressions and clicks.
 */
package com.tencent.videolite.android.component.player.portraitplayer.ui;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.AppUIUtils;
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
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.datamodel.cctvjce.BookActionRequest;
import com.tencent.videolite.android.datamodel.cctvjce.BookActionResponse;
import com.tencent.videolite.android.datamodel.cctvjce.VideoGameItem;

import java.util.HashMap;
import java.util.Map;

import app.account.AccountManager;
import app.route2.ActionUtils;
import app.impression.report.ImpressionHelper;
import app.task.registry.HttpEngine;
import app.http.task.RequestData;
import app.http.task.BaseRequest.RequestCallback;
import app.http.task.ResponseData;
import login.callback.LoginResultCallback;
import n.z.h0.a.v2.report.ReportCenter;
import app.gesture.TextViewHelper;
import com.facebook.drawee.backends.pipeline.Fresco;

/**
 * A LinearLayout that inflates its own children, so callers add it to a parent and then call
 * setData for each item; the public view fields are filled once in init.
 */
public class PortraitPanelVideoGameItem extends LinearLayout {

    public LinearLayout ll_video_game_item;
    public TextView tv_video_game_item;
    public TextView tv_video_game_item_country_one;
    public TextView tv_video_game_item_country_two;
    public TextView tv_video_game_item_vs;
    public TextView tv_video_game_item_time;
    public LinearLayout ll_video_game_item_btn;
    public LiteImageView iv_video_game_item_btn;
    public TextView tv_video_game_item_btn;

    /**
     * Every constructor chains to its super form and then calls init, so the child views exist
     * whichever constructor the layout inflater picks.
     */
    public PortraitPanelVideoGameItem(Context context) {
        super(context);
        init(context);
    }

    public PortraitPanelVideoGameItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PortraitPanelVideoGameItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public PortraitPanelVideoGameItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Passing this as the root attaches the inflated layout as children of this view, so the
     * returned view is this view and the lookups below search its new subtree.
     */
    private void init(Context context) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.player_module_player_portrait_panel_video_game, this);
        ll_video_game_item = inflate.findViewById(R.id.ll_video_game_item);
        tv_video_game_item = inflate.findViewById(R.id.tv_video_game_item);
        tv_video_game_item_country_one = inflate.findViewById(R.id.tv_video_game_item_country_one);
        tv_video_game_item_country_two = inflate.findViewById(R.id.tv_video_game_item_country_two);
        tv_video_game_item_vs = inflate.findViewById(R.id.tv_video_game_item_vs);
        tv_video_game_item_time = inflate.findViewById(R.id.tv_video_game_item_time);
        ll_video_game_item_btn = inflate.findViewById(R.id.ll_video_game_item_btn);
        iv_video_game_item_btn = inflate.findViewById(R.id.iv_video_game_item_btn);
        tv_video_game_item_btn = inflate.findViewById(R.id.tv_video_game_item_btn);
    }

    /**
     * Binds one item and may be called again to rebind the view; each call replaces both click
     * listeners and reports an impression again if the item carries impression data.
     */
    public void setData(VideoGameItem videoGameItem) {
        // A null item or one with canShow false hides both this view and the inner card and
        // returns before any listener is set.
        if (videoGameItem == null || !videoGameItem.canShow) {
            UIHelper.setViewVisibility(this, GONE);
            UIHelper.setViewVisibility(ll_video_game_item, GONE);
            return;
        }
        UIHelper.setViewVisibility(this, VISIBLE);
        UIHelper.setViewVisibility(ll_video_game_item, VISIBLE);
        //刷背景
        if (TextUtils.isEmpty(videoGameItem.bgColor)) {
            ll_video_game_item.setBackgroundColor(getResources().getColor(R.color.color_65_1d1b28));
        } else {
            ll_video_game_item.setBackgroundColor(ColorUtils.parseColor(videoGameItem.bgColor));
        }
        UIHelper.setRoundCorner(ll_video_game_item, AppUIUtils.dip2px(6));

        // 刷角标
        if (videoGameItem.labels == null || videoGameItem.labels.size() <= 0 || TextUtils.isEmpty(videoGameItem.labels.get(0).title)) {
            UIHelper.setViewVisibility(tv_video_game_item, GONE);
        } else {
            UIHelper.setViewVisibility(tv_video_game_item, VISIBLE);
            tv_video_game_item.setText(videoGameItem.labels.get(0).title);
            tv_video_game_item.setBackgroundResource(R.drawable.bg_portrait_video_game_lable);
        }

        //刷队伍 对阵信息
        if (videoGameItem.centerInfo != null) {
            // When combat is 1 the card shows two team names around a vs text; each part is shown
            // only if its info is present, and a missing part keeps whatever visibility it had
            // before.
            if (videoGameItem.combat == 1) {
                if (videoGameItem.centerInfo.firstTeamInfo != null) {
                    UIHelper.setViewVisibility(tv_video_game_item_country_one, VISIBLE);
                    ONAViewHelper.bindTextInfo(tv_video_game_item_country_one, videoGameItem.centerInfo.firstTeamInfo.name);
                }
                if (videoGameItem.centerInfo.secondTeamInfo != null) {
                    UIHelper.setViewVisibility(tv_video_game_item_country_two, VISIBLE);
                    ONAViewHelper.bindTextInfo(tv_video_game_item_country_two, videoGameItem.centerInfo.secondTeamInfo.name);
                }
                if (videoGameItem.centerInfo.vsInfo != null) {
                    UIHelper.setViewVisibility(tv_video_game_item_vs, VISIBLE);
                    ONAViewHelper.bindTextInfo(tv_video_game_item_vs, videoGameItem.centerInfo.vsInfo);
                }
            } else {
                // Any other combat value shows only matchTitle in the first text view and hides
                // the vs and second-team views.
                UIHelper.setViewVisibility(tv_video_game_item_country_one, VISIBLE);
                UIHelper.setViewVisibility(tv_video_game_item_vs, GONE);
                UIHelper.setViewVisibility(tv_video_game_item_country_two, GONE);
                ONAViewHelper.bindTextInfo(tv_video_game_item_country_one, videoGameItem.centerInfo.matchTitle);
            }
        } else {
            UIHelper.setViewVisibility(tv_video_game_item_country_one, GONE);
            UIHelper.setViewVisibility(tv_video_game_item_vs, GONE);
            UIHelper.setViewVisibility(tv_video_game_item_country_two, GONE);
        }
        //刷时间
        if (videoGameItem.playTimeInfo == null) {
            UIHelper.setViewVisibility(tv_video_game_item_time, GONE);
        } else {
            UIHelper.setViewVisibility(tv_video_game_item_time, VISIBLE);
            ONAViewHelper.bindTextInfo(tv_video_game_item_time, videoGameItem.playTimeInfo);
        }

        //刷右面按钮
        if (videoGameItem.entranceInfo == null) {
            UIHelper.setViewVisibility(ll_video_game_item_btn, GONE);
        } else {
            UIHelper.setViewVisibility(ll_video_game_item_btn, VISIBLE);
            setBtnStatus(videoGameItem, videoGameItem.entranceInfo.status, true);
        }
        ll_video_game_item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking the card body reports a click with the item's impression key and then
                // dispatches the item's action; with no action, nothing is reported.
                if (videoGameItem.action != null) {
                    //点击上报
                    reportItem(videoGameItem, "clck");
                    ActionUtils.dispatchAction(getContext(), videoGameItem.action);
                }
            }
        });

        ll_video_game_item_btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoGameItem.entranceInfo != null) {
                    // The status is read when the click happens, not when the item was bound, so a
                    // status changed by a finished request takes effect on the next tap.
                    switch (videoGameItem.entranceInfo.status) {
                        case 3:
                        case 4:
                            //3预约 4取消预约
                            if (LoginServer.getInstance().isLoggedIn()) {
                                switch (videoGameItem.entranceInfo.status) {
                                    case 3:
                                        request(1, videoGameItem);
                                        break;
                                    case 4:
                                        request(0, videoGameItem);
                                        break;
                                }
                            } else {
                                // A user who is not logged in gets the login dialog; after a
                                // successful login the same status switch runs again, reading the
                                // status as it is then.
                                LoginServer.getInstance().login(getContext(), "", 1, LoginPageType.LOGIN_DIALOG, new LoginResultCallback() {
                                    @Override
                                    public void onSuccess(LoginType loginType) {
                                        super.onSuccess(loginType);
                                        switch (videoGameItem.entranceInfo.status) {
                                            case 3:
                                                request(1, videoGameItem);
                                                break;
                                            case 4:
                                                request(0, videoGameItem);
                                                break;
                                        }
                                    }
                                });
                            }
                            break;
                        // Statuses other than 3 and 4, such as 1 for a live match, act like a tap
                        // on the card body: report a click and dispatch the action.
                        default:
                            if (videoGameItem.action != null) {
                                reportItem(videoGameItem, "clck");
                                ActionUtils.dispatchAction(getContext(), videoGameItem.action);
                            }
                            break;
                    }
                }

            }
        });

        // An impression is reported on every setData call for an item with impression data, not
        // once per item.
        if (videoGameItem.impression != null) {
            reportItem(videoGameItem, "imp");
        }
    }

    /**
     * Builds a report of the form {udf_kv: {parsed params, eid, owner_id, cur_pg}, ...common
     * params} and sends it under the event id given, such as "imp" or "clck".
     */
    final void reportItem(VideoGameItem item, String eid){
        Map <String, Object>udf = new HashMap<>();
        // The parsed reportParams and the eid entry are added only when reportParams is non-empty;
        // otherwise udf holds just owner_id and cur_pg.
        if (item != null && item.impression != null && !TextUtils.isEmpty(item.impression.reportParams)) {
            Map <String, String> map = ImpressionHelper.parseReportParams(item.impression.reportParams);
            udf.putAll(map);
            udf.put("eid", item.impression.reportKey);
        }
        udf.put("owner_id", AccountManager.getInstance().getUserId());
        Map <String,Object>pageDate = new HashMap<>();
        Map <String,Object>refPgData = new HashMap<>();
        refPgData.put("pgid", ReportCenter.getPrePageId());
        pageDate.put("ref_pg", refPgData);
        // The page depth is sent as a string, for example depth 3 becomes "3".
        pageDate.put("pg_stp", "" + ReportCenter.getPageDepth());
        pageDate.put("pgid", ReportCenter.getCurPageId());
        udf.put("cur_pg", pageDate);

        Map<String, Object> reportMap = new HashMap<>();
        reportMap.put("udf_kv", udf);
        // The common parameters are merged at the top level after udf_kv, so a common key with the
        // same name would replace it.
        reportMap.putAll(ReportCenter.getReportProvider().getCommonParams());

        MTAReport.reportWithKeyValues(eid, reportMap, "");
    }

    /**
     * 1代表预约，0代表取消预约
     */
    final void request(final int state, final VideoGameItem item) {
        if (item.entranceInfo.reservationInfo == null) {
            return;
        }
        final BookActionRequest request = new BookActionRequest();
        request.dataKey = item.entranceInfo.reservationInfo.dataKey;
        request.state = state;
        // The request carries the reservation's dataKey, the state passed in and a fixed type of
        // 0.
        request.type = 0;
        HttpEngine.createRequest(JceHttpPostTask.class)
                .setTag(request)
                .setStatePending()
                .setCallback(new RequestCallback() {
                    @Override
                    public void onFailure(final int errorCode, RequestData requestData, ResponseData responseData, Throwable throwable) {
                        super.onFailure(errorCode, requestData, responseData, throwable);
                        // Failures are handled inside a Runnable given to HandlerUtils.post; only
                        // error code -800 shows the network-error toast, and any other failure
                        // leaves the UI unchanged without a message.
                        HandlerUtils.post(new Runnable() {
                            @Override
                            public void run() {
                                if (errorCode == -800) {
                                    ToastHelper.showShortToast(getContext(), "网络错误，请检查您的网络");
                                }
                            }
                        });
                    }

                    @Override
                    public void onSuccess(int statusCode, RequestData requestData, final ResponseData responseData) {
                        super.onSuccess(statusCode, requestData, responseData);
                        HandlerUtils.post(new Runnable() {
                            @Override
                            public void run() {
                                // A null result is ignored, and a non-zero errCode shows the
                                // server's errMsg and leaves the status untouched.
                                BookActionResponse result = (BookActionResponse) responseData.getResult();
                                if (result == null) {
                                    return;
                                }
                                if (result.errCode != 0) {
                                    ToastHelper.showShortToast(getContext(), result.errMsg);
                                    return;
                                }
                                // On success the shared item's status is flipped, so a cancel
                                // (state 0) makes it bookable again (3) and a booking (state 1)
                                // makes it booked (4); the click listener reads this same field on
                                // its next tap.
                                if (request.state == 0) {
                                    item.entranceInfo.status = 3;
                                    ToastHelper.showShortToastRes(getContext(), R.string.book_cancel);
                                } else {
                                    item.entranceInfo.status = 4;
                                    ToastHelper.showShortToastRes(getContext(), R.string.book_success);
                                }
                                // canReport is false here so that redrawing after a request does
                                // not send another booking impression.
                                setBtnStatus(item, item.entranceInfo.status, false);
                            }
                        });

                    }
                })
                .send();
        //上报
        reportBook(item, state == 0 ? 2 : 1, "clck");
    }

    /**
     * 预约上报
     *
     * @param state 1 预约，2 取消预约
     */
    private void reportBook(final VideoGameItem item, final int state, String eid) {
        Map<String, Object> udf = new HashMap<>();
        if (item != null && item.impression != null && !TextUtils.isEmpty(item.impression.reportParams)) {
            Map<String, String> map = ImpressionHelper.parseReportParams(item.impression.reportParams);
            udf.putAll(map);
        }
        udf.put("eid", "related_game_order");
        udf.put("state", state);
        udf.put("owner_id", AccountManager.getInstance().getUserId());
        Map<String, Object> pageDate = new HashMap<>();
        Map<String, Object> refPgData = new HashMap<>();
        refPgData.put("pgid", ReportCenter.getPrePageId());
        pageDate.put("ref_pg", refPgData);
        pageDate.put("pg_stp", "" + ReportCenter.getPageDepth());
        pageDate.put("pgid", ReportCenter.getCurPageId());
        udf.put("cur_pg", pageDate);
        Map<String, Object> reportMap = new HashMap<>();
        reportMap.put("udf_kv", udf);
        reportMap.putAll(ReportCenter.getReportProvider().getCommonParams());
        MTAReport.reportWithKeyValues(eid, reportMap, "");
    }

    /**
     * @param status 1直播中 3预约 4已预约
     */
    final void setBtnStatus(final VideoGameItem item, int status, boolean canReport) {
        if (status == 1) {
            UIHelper.setViewVisibility(iv_video_game_item_btn, VISIBLE);
            // LayoutParams resolves to LinearLayout.LayoutParams here, so the cast holds only
            // while the icon's parent is a LinearLayout; otherwise it throws ClassCastException.
            LayoutParams layoutParams = (LayoutParams) iv_video_game_item_btn.getLayoutParams();
            layoutParams.width = AppUIUtils.dip2px(12);
            layoutParams.height = AppUIUtils.dip2px(12);
            iv_video_game_item_btn.setLayoutParams(layoutParams);
            // Builds a res: URI whose path is the drawable's resource id, so Fresco can load the
            // live drawable and auto-play its animation; the 12dp size is set before the
            // controller is attached.
            Uri uri = new Uri.Builder()
                    .scheme("res")
                    .path(String.valueOf(R.drawable.live_feed))
                    .build();
            com.facebook.drawee.controller.AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setUri(uri)
                    .setAutoPlayAnimations(true)
                    .build();
            iv_video_game_item_btn.setController(controller);
            tv_video_game_item_btn.setText("直播中");
            tv_video_game_item_btn.setTextColor(getResources().getColor(R.color.white));
            TextViewHelper.setBoldStyle(tv_video_game_item_btn, true);
            ll_video_game_item_btn.setBackgroundResource(R.drawable.bg_corner4_d7000f_circle);
        } else if (status == 3) {
            // The bookable state uses a larger 16dp static icon set directly as an image resource,
            // not through a Fresco controller.
            UIHelper.setViewVisibility(iv_video_game_item_btn, VISIBLE);
            LayoutParams layoutParams = (LayoutParams) iv_video_game_item_btn.getLayoutParams();
            layoutParams.width = AppUIUtils.dip2px(16);
            layoutParams.height = AppUIUtils.dip2px(16);
            iv_video_game_item_btn.setLayoutParams(layoutParams);
            iv_video_game_item_btn.setImageResource(R.drawable.icon_portrait_video_game_yuyue);
            tv_video_game_item_btn.setText("预约");
            tv_video_game_item_btn.setTextColor(getResources().getColor(R.color.white));
            TextViewHelper.setBoldStyle(tv_video_game_item_btn, true);
            ll_video_game_item_btn.setBackgroundResource(R.drawable.bg_corner4_d7000f_circle);
        } else if (status == 4) {
            // The booked state hides the icon and uses grey, non-bold text on the disabled
            // background.
            UIHelper.setViewVisibility(iv_video_game_item_btn, GONE);
            tv_video_game_item_btn.setText("已预约");
            tv_video_game_item_btn.setTextColor(getResources().getColor(R.color.c6_65));
            TextViewHelper.setBoldStyle(tv_video_game_item_btn, false);
            ll_video_game_item_btn.setBackgroundResource(R.drawable.bg_album_community_select_btn_disable);
        }

        //上报
        if (status == 3 || status == 4) {
            if (canReport) {
                reportBook(item, status == 3 ? 1 : 2, "imp");
            }
        }
    }
}
