/*
 * Shows a live-stream purchase tip with a single-purchase price button, driven by payment info
 * fetched from the server. setData stores the product, live detail, payment type and style, then
 * calls fetchPaymentInfo. A successful response is parsed twice with Gson (an outer
 * LiveVipInfoBean, then its vip_info string into CheckVidInfo), and bindVideoInfo either hides the
 * view or shows the first product and tells the listener. Login, logout and successful payments
 * trigger a new fetch through observers that initViews registers. The owner must call onDetach to
 * unregister those observers and cancel the pending request.
 */
package com.tencent.videolite.android.business.videolive.view;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.pelvania.yangshipin.app.androidp.pay.data.PayResultBean;
import com.google.gson.Gson;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.pay.data.SinglePayData;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginPageType;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.component.player.CheckVidInfo;
import com.tencent.videolite.android.component.player.LiveVipInfoBean;
import com.tencent.videolite.android.datamodel.cctvjce.LiveDetailResponse;
import com.tencent.videolite.android.datamodel.cctvjce.LivePaymentInfoRequest;
import com.tencent.videolite.android.datamodel.cctvjce.LivePaymentInfoResponse;

import java.util.HashMap;
import java.util.Map;

import app.pay.result.PayResultNotifier;
import app.pay.ui.PayManager;
import app.route.SchemeRouter;
import app.route2.ActionUtils;
import app.task.registry.HttpEngine;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import app.config.flags.KvConfig;
import login.callback.LoginCallback;
import com.tencent.videolite.android.component.log.LogTools;
import n.z.h0.a.v2.report.ReportCenter;

/**
 * 直播购买单期VIP信息UI展示
 */
public class LiveBuySingleVipView extends RelativeLayout {

    public String TAG = "LiveBuySingleVipView";

    /**
     * Sent in the payment-info request, passed as item_id to the VIP page and reported as pid.
     */
    public String productId;

    public LiveDetailResponse liveDetail;
    /**
     * Only the value 1 lets fetchPaymentInfo send a request; any other value hides the view.
     */
    public int paymentType;

    /**
     * Assigned only by bindVideoInfo once a response has passed validation; onLayout and the buy
     * click read it afterwards.
     */
    public CheckVidInfo checkVidInfo;
    /**
     * First product of the last shown response, reset to null whenever the view is hidden.
     */
    public CheckVidInfo.SingleProduct singleProduct;
    public LinearLayout vipLayout;
    public TextView buyTipView;

    public LinearLayout buySingleLayout;
    public TextView pointPriceView;
    public TextView originalPriceView;

    /**
     * Id of the most recent request, overwritten on each fetch; onDetach cancels it only when it
     * is positive.
     */
    public int requestTaskId;

    public Context context;
    /**
     * 1 selects the compact sizes (126dp by 26dp button, 12sp text); any other value uses 132dp by
     * 30dp and 13sp.
     */
    public int displayStyle = 0;

    /**
     * Width of the buy button from the last onMeasure, compared against the width cap in onLayout.
     */
    public int measuredWidth = 0;

    public SingleProductListener listener;

    /**
     * Called with true and the chosen product when the view is shown, and with false and null when
     * it is hidden.
     */
    public interface SingleProductListener {
        void onResult(boolean isVip, CheckVidInfo.SingleProduct singleProduct);
    }

    public LiveBuySingleVipView(Context context) {
        super(context);
        initViews(context);
    }

    public LiveBuySingleVipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public LiveBuySingleVipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Every constructor runs this, so each instance registers both observers and must be paired
     * with an onDetach call.
     */
    private void initViews(Context context) {
        final View rootView = LayoutInflater.from(context).inflate(R.layout.live_buy_single_vip_view, this, true);
        this.context = context;

        this.vipLayout = (LinearLayout) rootView.findViewById(R.id.ll_vip);
        this.buyTipView = (TextView) rootView.findViewById(R.id.tv_buy_tip);

        this.buySingleLayout = (LinearLayout) rootView.findViewById(R.id.ll_vip_buy_single);
        this.pointPriceView = (TextView) rootView.findViewById(R.id.tv_vip_buy_single_point);
        this.originalPriceView = (TextView) rootView.findViewById(R.id.tv_vip_buy_single_point_original);

        LoginServer.getInstance().registerObserver2(this.loginListener);
        PayResultNotifier.getInstance().addObserver(this.payResultListener);

        this.setClickListener();
    }

    private void setClickListener() {
        this.buySingleLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                handleBuyClick();
                // The click event name is reported after the purchase action has been started.
                reportEvent("clck");
                EventCollector.getInstance().onViewClicked(v);
            }
        });
    }

    /**
     * A product whose item_type is "vip" opens the VIP page. Otherwise a logged-in user gets the
     * pay dialog, and anyone else gets the login dialog; loginListener then refetches after a
     * successful login.
     */
    private void handleBuyClick() {
        if ("vip".equals(singleProduct.getItem_type())) {
            jumpToVipPage();
        } else {
            if (checkVidInfo.isIs_login()) {
                startPay();
            } else {
                LoginServer.getInstance().login(context, "", 0, LoginPageType.LOGIN_DIALOG, null);
            }
        }
    }

    private void jumpToVipPage() {
        final Map<String, String> params = new HashMap<>();
        // Fixed item_type "2" and page_source "vod", with the current productId, are appended to
        // the configured VIP action URL.
        params.put("item_type", "2");
        params.put("item_id", productId);
        params.put("page_source", "vod");

        String url = (String) KvConfig.vipActionUrl.getValue();
        String action = SchemeRouter.appendParams(url, params);
        ActionUtils.openUrl(context, action);
    }

    private void startPay() {
        final SinglePayData singlePayData = new SinglePayData(singleProduct.getProduct_id(), singleProduct.getItem_type(), singleProduct.getItem_id());
        // The cast requires the view's context to be a FragmentActivity.
        PayManager.create().showSinglePayDialog((FragmentActivity) context, singlePayData);
    }

    public LoginCallback loginListener = new LoginCallback() {
        @Override
        public void onLogin(LoginType loginType, int result, String message) {
            // Only result 0 refetches; a logout always refetches, because either change can alter
            // what the server returns.
            if (result == 0) {
                fetchPaymentInfo();
            }
        }

        @Override
        public void onLogout(LoginType loginType, int result) {
            fetchPaymentInfo();
        }
    };

    public PayResultNotifier.PayResultObserver payResultListener = new PayResultNotifier.PayResultObserver() {
        @Override
        public void result(PayResultBean payResult) {
            // Only a non-null result with code 0 refreshes, so the view re-evaluates its state
            // after a completed purchase.
            if (payResult != null && payResult.getResultCode() == 0) {
                fetchPaymentInfo();
            }
        }
    };

    /**
     * This is not the framework's detach callback, so the owner has to invoke it explicitly.
     */
    public void onDetach() {
        LoginServer.getInstance().unregisterObserver2(this.loginListener);
        PayResultNotifier.getInstance().removeObserver(this.payResultListener);
        if (this.requestTaskId > 0) {
            HttpEngine.cancel(this.requestTaskId);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        ViewGroup.LayoutParams singleLayoutParams = this.buySingleLayout.getLayoutParams();
        // Caps the button width. For example, in style 1 a button measured wider than 126dp is
        // pinned to 126dp, while a narrower one keeps WRAP_CONTENT.
        if (displayStyle == 1) {
            if (measuredWidth > AppUIUtils.dip2px(126f)) {
                singleLayoutParams.width = AppUIUtils.dip2px(126f);
            } else {
                singleLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            singleLayoutParams.height = AppUIUtils.dip2px(26f);
        } else {
            if (measuredWidth > AppUIUtils.dip2px(132f)) {
                singleLayoutParams.width = AppUIUtils.dip2px(132f);
            } else {
                singleLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            singleLayoutParams.height = AppUIUtils.dip2px(30f);
        }
        this.buySingleLayout.setLayoutParams(singleLayoutParams);
        // The title size is recomputed on every layout pass, so a requestLayout after new text is
        // bound picks up the new size.
        float titleTextSize = calcTitleTextSize(this.checkVidInfo.getTitle());
        this.buyTipView.setTextSize(titleTextSize);
    }

    /**
     * Starts at 13sp (12sp in style 1) and measures the title at that size against buyTipView's
     * measured width. If the title overflows, it shrinks by exactly one step; for example, an
     * overflowing title in style 0 gets 12sp, however long it is. An empty title keeps the base
     * size.
     */
    private float calcTitleTextSize(String title) {
        float textSize = 13f;
        if (displayStyle == 1) {
            textSize = 12f;
        }

        if (Utils.isEmpty(title)) {
            return textSize;
        }

        final TextPaint textPaint = this.buyTipView.getPaint();
        textPaint.setTextSize(AppUtils.dip2px(textSize));
        if (textPaint.measureText(title) > this.buyTipView.getMeasuredWidth()) {
            textSize--;
        }

        return textSize;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Recorded after the children are measured, so onLayout compares the button's real
        // measured width.
        measuredWidth = this.buySingleLayout.getMeasuredWidth();
    }

    /**
     * The style is stored before fetching, so bindVideoInfo applies the matching padding and
     * sizes. Call setListener before this, because the no-request path reports to the listener
     * synchronously inside this call.
     */
    public void setData(String productId, LiveDetailResponse liveDetail, int paymentType, int viewStyle) {
        this.productId = productId;
        this.liveDetail = liveDetail;
        this.paymentType = paymentType;
        this.displayStyle = viewStyle;
        this.fetchPaymentInfo();
    }

    private void fetchPaymentInfo() {
        // A request is sent only when the live detail exists, its livePaymentFlag is set and
        // paymentType is 1; every other case hides the view immediately.
        if (this.liveDetail != null && this.liveDetail.livePaymentFlag && this.paymentType == 1) {
            final LivePaymentInfoRequest livePaymentInfoRequest = new LivePaymentInfoRequest(productId);
            // The int returned at the end of the builder chain is kept as the task id, so onDetach
            // can cancel it.
            this.requestTaskId = HttpEngine.createRequest(JceHttpPostTask.class)
                    .setTag(livePaymentInfoRequest)
                    .setStatePending()
                    .setCallback(new BaseRequest.RequestCallback() {
                        @Override
                        public void onFailure(int errorCode, RequestData requestData, ResponseData responseData, Throwable error) {
                            super.onFailure(errorCode, requestData, responseData, error);
                            // A failed request is treated the same as an empty response: the view
                            // is hidden and the listener gets false.
                            HandlerUtils.post(new Runnable() {
                                @Override
                                public void run() {
                                    bindVideoInfo(null);
                                }
                            });
                        }

                        @Override
                        public void onSuccess(int errorCode, RequestData requestData, final ResponseData responseData) {
                            super.onSuccess(errorCode, requestData, responseData);
                            HandlerUtils.post(new Runnable() {
                                @Override
                                public void run() {
                                    LivePaymentInfoResponse livePaymentInfoResponse = (LivePaymentInfoResponse) responseData.getResult();
                                    // A null result, a non-zero errCode and an empty outer parse
                                    // each fall back to hiding the view.
                                    if (livePaymentInfoResponse == null) {
                                        bindVideoInfo(null);
                                        return;
                                    }
                                    if (livePaymentInfoResponse.errCode != 0) {
                                        LogTools.log(TAG, "livePaymentInfoResponse is error code: " + livePaymentInfoResponse.errCode);
                                        bindVideoInfo(null);
                                        return;
                                    }

                                    // The data field is a JSON string, and its vip_info is itself
                                    // a JSON string, which is parsed a second time into
                                    // CheckVidInfo.
                                    LiveVipInfoBean liveVipInfoBean = new Gson().fromJson(livePaymentInfoResponse.data, LiveVipInfoBean.class);
                                    if (liveVipInfoBean == null || liveVipInfoBean.getData() == null) {
                                        bindVideoInfo(null);
                                        return;
                                    }

                                    CheckVidInfo checkVidInfo = new Gson().fromJson(liveVipInfoBean.getData().getVip_info(), CheckVidInfo.class);
                                    bindVideoInfo(checkVidInfo);
                                }
                            });
                        }
                    }).getRequestType();
        } else {
            bindVideoInfo(null);
        }
    }

    private void bindVideoInfo(CheckVidInfo checkVidInfo) {
        // Hides the view when there is no info, when isResult() is true, when the title is empty
        // or when the product list is null or empty.
        if (checkVidInfo == null || checkVidInfo.isResult()
                || TextUtils.isEmpty(checkVidInfo.getTitle())
                || checkVidInfo.getProducts() == null || checkVidInfo.getProducts().size() == 0) {
            UIHelper.setViewVisibility(this, GONE);
            this.singleProduct = null;
            if (this.listener != null) {
                this.listener.onResult(false, null);
            }
            return;
        }

        UIHelper.setViewVisibility(this, VISIBLE);

        // Style 1 uses 12dp horizontal padding, 6dp rounded corners and 12sp price text; any other
        // style uses 16dp, square corners and 13sp.
        if (this.displayStyle == 1) {
            UIHelper.setPaddingIfChanged(vipLayout, AppUIUtils.dip2px(12f), -100, AppUIUtils.dip2px(12f), -100);
            UIHelper.setRoundRectOutline(vipLayout, AppUIUtils.dip2px(6f));
            this.pointPriceView.setTextSize(12);
        } else {
            UIHelper.setPaddingIfChanged(vipLayout, AppUIUtils.dip2px(16f), -100, AppUIUtils.dip2px(16f), -100);
            UIHelper.setRoundRectOutline(vipLayout, AppUIUtils.dip2px(0f));
            this.pointPriceView.setTextSize(13);
        }

        // Only the first product is ever shown or bought.
        this.singleProduct = checkVidInfo.getProducts().get(0);

        this.checkVidInfo = checkVidInfo;
        if (this.listener != null) {
            this.listener.onResult(true, singleProduct);
        }

        this.buyTipView.setText(checkVidInfo.getTitle());
        this.pointPriceView.setText(this.singleProduct.getDescription());
        // The sub-description is shown struck through; without one, the original-price text is
        // cleared so old text from an earlier bind does not remain.
        if (!TextUtils.isEmpty(this.singleProduct.getSub_description())) {
            this.originalPriceView.setText(this.singleProduct.getSub_description());
            this.originalPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            this.originalPriceView.setText("");
        }

        // Forces a new layout pass so onLayout re-applies the width cap and title size to the new
        // text.
        this.buySingleLayout.requestLayout();

        // Each successful bind reports one impression, including rebinds after login or payment.
        reportEvent("imp");
    }

    private void reportEvent(String eid) {
        // Builds the nested map: udf_kv holds the fixed eid "pay_view_order", the pid and cur_pg
        // page info, and the provider's common parameters sit at the top level.
        HashMap<String, Object> udfKv = new HashMap<>();
        udfKv.put("pid", productId);

        Map<String, Object> dtEventParams = new HashMap<>();

        Map<String, Object> params = new HashMap<>();
        params.put("eid", "pay_view_order");
        params.putAll(udfKv);
        dtEventParams.put("udf_kv", params);

        Map<String, Object> refPgData = new HashMap<>();
        Map<String, Object> pgData = new HashMap<>();
        pgData.put("pgid", ReportCenter.getPrePageId());
        refPgData.put("ref_pg", pgData);
        refPgData.put("pg_stp", ReportCenter.getPageDepth() + "");
        refPgData.put("pgid", ReportCenter.getCurPageId() + "");

        // Added after params was placed into dtEventParams; because the same map object is shared,
        // cur_pg still reaches the report.
        params.put("cur_pg", refPgData);

        Map<String, String> commonKey = ReportCenter.getReportProvider().getCommonParams();
        dtEventParams.putAll(commonKey);

        // The eid argument ("clck" or "imp") becomes the reported event name.
        MTAReport.reportWithKeyValues(eid, dtEventParams, "");
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    public void setListener(SingleProductListener listener) {
        this.listener = listener;
    }
}
