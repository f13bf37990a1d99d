/*
 * Shows a full-width, bottom-aligned dialog where the user picks a payment channel for a product,
 * then confirms or closes. newInstance packs product id, token and price into arguments, and
 * onCreate initialises the pay holder and reports an impression. onCreateView inflates the layout,
 * reads the arguments, then binds views and click handling, in that order. The chosen channel
 * lives in the channel field; the two channel rows switch it, and on confirm it becomes a signed
 * PayOrderRequest, while closing notifies PayResultNotifier instead. Clicks and impressions go to
 * MTAReport with page context from ReportCenter and PageIdProvider.
 */
package com.tencent.videolite.android.business.pay.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.pelvania.yangshipin.app.androidp.pay.data.BuyType;
import com.pelvania.yangshipin.app.androidp.pay.data.PayResultBean;
import com.quadripay.api.QPResponseInfo;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.module.videoreport.inject.fragment.FragmentCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.datamodel.cctvjce.PayOrderRequest;

import java.util.HashMap;
import java.util.Map;

import app.pay.api.MidasPayHolder;
import app.pay.check.PaySwitchStore;
import app.pay.result.PayResultNotifier;
import app.ui.util.DebounceClickListener;
import app.ui.util.HashUtils;
import n.z.h0.a.v2.report.ReportCenter;
import app.ai.digest.markdown.PageIdProvider;

public class PayInfoBottomDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Channel codes stored in channel; the number goes into PayOrderRequest.channel and into the
     * signed string, and surePayReport treats any value but ALI_PAY_CHANNEL as wechat.
     */
    public static final int WE_CHAT_PAY_CHANNEL = 1;
    public static final int ALI_PAY_CHANNEL = 2;

    /**
     * Argument keys written by newInstance and read back by initData; both sides must use these
     * same constants.
     */
    public static final String PRICE = "price";
    public static final String PRODUCT_ID = "product_Id";
    public static final String TOKEN = "token";

    public String mProductId;
    public String mPrice;
    public String mToken;

    public ImageView mCloseIV;
    public Button mSurePayBT;
    public TextView mProductPriceTV;

    public ViewGroup aliPay;
    public ViewGroup weChatPay;
    public ImageView aliPayState;
    public ImageView weChatPayState;
    public View aliPayLine;
    public View mRootView;
    /**
     * Currently selected channel, WE_CHAT_PAY_CHANNEL after initData; only the choose methods
     * change it, and the order and reports read it.
     */
    public int channel;


    public PayInfoBottomDialog() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4580, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public static PayInfoBottomDialog newInstance(String productId, String token, String price) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4580, (short) 2);
        if (redirector != null) {
            return (PayInfoBottomDialog) redirector.redirect((short) 2, productId, token, price);
        }
        // Values travel as fragment arguments, so they survive fragment recreation; a null value
        // is read back as an empty string by initData.
        Bundle args = new Bundle();
        args.putString(PRODUCT_ID, productId);
        args.putString(TOKEN, token);
        args.putString(PRICE, price);
        PayInfoBottomDialog fragment = new PayInfoBottomDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4580, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, savedInstanceState);
            return;
        }
        super.onCreate(savedInstanceState);
        // Initialises the pay holder with the host activity before any confirm click can call pay,
        // and logs one imp event each time the fragment is created.
        MidasPayHolder.getInstance().init(getActivity());
        report("payment_center", "imp");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4580, (short) 5);
        if (redirector != null) {
            return (View) redirector.redirect((short) 5, this, inflater, container, savedInstanceState);
        }
        // Order matters: loadView needs the dialog window, and initData must fill mPrice and
        // channel before initView shows the price and may reset the channel. initView also needs
        // mRootView already set.
        mRootView = loadView(inflater);
        initData();
        initView();
        FragmentCollector.onAndroidXFragmentViewCreated(this, mRootView);
        return mRootView;
    }

    @Override
    public void onStart() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4580, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        super.onStart();
        // Width is applied on each start, once the dialog window exists, so the bottom-aligned
        // sheet spans the screen while its height follows the content.
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    private View loadView(LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4580, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this, inflater);
        }
        // Relies on the dialog already existing, which DialogFragment provides before onCreateView
        // when shown as a dialog. The content frame is passed only for layout params, with
        // attachToRoot false because the fragment attaches the returned view itself.
        Window window = getDialog().getWindow();
        View rootView = inflater.inflate(R.layout.dialog_pay_info, (ViewGroup) window.findViewById(android.R.id.content), false);
        // 去掉背景
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 贴底显示
        window.setGravity(Gravity.BOTTOM);
        return rootView;
    }

    private void initData() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4580, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this);
            return;
        }
        // Resets the selection to WE_CHAT_PAY_CHANNEL each time the view is created, whatever was
        // chosen before.
        channel = WE_CHAT_PAY_CHANNEL;
        // getArguments() is expected to be set by newInstance; a missing key or a null value gives
        // an empty string.
        mToken = getArguments().getString(TOKEN, "");
        mProductId = getArguments().getString(PRODUCT_ID, "");
        mPrice = getArguments().getString(PRICE, "");
    }

    private void initView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4580, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this);
            return;
        }
        mCloseIV = mRootView.findViewById(R.id.close);
        mSurePayBT = mRootView.findViewById(R.id.sure_pay);
        mProductPriceTV = mRootView.findViewById(R.id.product_price);

        weChatPay = mRootView.findViewById(R.id.wechat_pay);
        aliPay = mRootView.findViewById(R.id.ali_pay);
        weChatPayState = mRootView.findViewById(R.id.wechat_pay_state);
        aliPayState = mRootView.findViewById(R.id.ali_pay_state);
        aliPayLine = mRootView.findViewById(R.id.ali_pay_line);

        // The price text is shown exactly as passed in, with no formatting.
        mProductPriceTV.setText(mPrice);
        // All four clickable views use this dialog as handler through a DebounceClickListener
        // wrapper, and onClick tells them apart by view id.
        mSurePayBT.setOnClickListener(new DebounceClickListener(this));
        mCloseIV.setOnClickListener(new DebounceClickListener(this));
        weChatPay.setOnClickListener(new DebounceClickListener(this));
        aliPay.setOnClickListener(new DebounceClickListener(this));

        // Rounds the confirm button's corners with a 6 dp radius converted to pixels.
        UIHelper.setRoundRectOutline(mSurePayBT, AppUIUtils.dip2px(6.0F));

        // 支付宝入口关闭时只保留微信支付
        if (PaySwitchStore.getInstance().getPaySwitch().getAliPayShow() == 0) {
            // Only a switch value of 0 hides the ali_pay row and its divider. Any other value
            // keeps both rows and leaves the state icons as the layout defines them until a row is
            // clicked.
            UIHelper.setViewVisibility(aliPay, View.GONE);
            UIHelper.setViewVisibility(aliPayLine, View.GONE);
            chooseWXChannel();
        }
    }

    @Override
    public void onClick(View v) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4580, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, v);
            return;
        }
        // Confirm builds the order from the current channel and starts payment only while attached
        // to an activity, but the dialog is dismissed in either case.
        if (v.getId() == R.id.sure_pay) {
            if (getActivity() != null) {
                // The report is sent before pay, so it carries the channel selected at that
                // moment; pay gets BuyType.BUY_VIP and an empty extras map.
                surePayReport("payment_confirm");
                MidasPayHolder.getInstance().pay(getActivity(), getPayOrderRequest(), BuyType.BUY_VIP, new HashMap<>());
            }
            // dismissAllowingStateLoss lets the dismissal go through even after the host's state
            // has been saved.
            dismissAllowingStateLoss();
        } else if (v.getId() == R.id.close) {
            report("payment_back", "clck");
            // Closing tells result listeners that the flow ended without a pay call, passing code
            // -2, the product id, an empty QPResponseInfo and empty extras.
            PayResultNotifier.getInstance().notifyResult(
                    new PayResultBean(-2, mProductId, new QPResponseInfo(), new HashMap<>(), "", BuyType.BUY_VIP));
            dismissAllowingStateLoss();
        } else if (v.getId() == R.id.wechat_pay) {
            // Picking a row only changes the selection and reports it; the dialog stays open.
            chooseWXChannel();
            surePayReport("payment_method");
        } else if (v.getId() == R.id.ali_pay) {
            chooseAliChannel();
            surePayReport("payment_method");
        }
        // Every click, including those that dismissed the dialog, is also passed to
        // EventCollector.
        EventCollector.getInstance().onViewClicked(v);
    }

    public PayOrderRequest getPayOrderRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4580, (short) 14);
        if (redirector != null) {
            return (PayOrderRequest) redirector.redirect((short) 14, this);
        }
        // Signs channel, product id and token in this fixed order: channel 1, productId p1 and
        // token t give channel=1&productId=p1&token=t, which HashUtils.stringMd5 then hashes. The
        // token goes out only inside the sign, not as its own field.
        String stringBuilder = String.format("channel=%s&productId=%s&token=%s", channel, mProductId, mToken);
        String sign = HashUtils.stringMd5(stringBuilder);
        PayOrderRequest request = new PayOrderRequest();
        request.sign = sign;
        request.productId = mProductId;
        request.channel = channel;

        return request;
    }

    private void chooseWXChannel() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4580, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this);
            return;
        }
        // Setting both icons keeps exactly one row marked as selected; chooseAliChannel mirrors
        // this. initView can call this before any click, so the icon views must already be bound.
        channel = WE_CHAT_PAY_CHANNEL;
        weChatPayState.setImageResource(R.drawable.pay_selected);
        aliPayState.setImageResource(R.drawable.pay_no_selected);
    }

    private void chooseAliChannel() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4580, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this);
            return;
        }
        channel = ALI_PAY_CHANNEL;
        weChatPayState.setImageResource(R.drawable.pay_no_selected);
        aliPayState.setImageResource(R.drawable.pay_selected);
    }

    private void surePayReport(String eid) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4580, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, eid);
            return;
        }
        // Builds udf_kv from eid, a type taken from channel, and cur_pg holding the previous page
        // id plus the page depth and current page id as strings.
        Map<String, Object> udfKey = new HashMap<>();
        udfKey.put("eid", eid);
        // Only ALI_PAY_CHANNEL maps to alipay; channel 1 or any other value reports wechat.
        udfKey.put("type", channel == ALI_PAY_CHANNEL ? "alipay" : "wechat");

        Map<String, Object> params = new HashMap<>();
        Map<String, Object> curPgKv = new HashMap<>();
        Map<String, Object> refPgKv = new HashMap<>();
        refPgKv.put("pgid", ReportCenter.getPrePageId());
        curPgKv.put("ref_pg", refPgKv);
        curPgKv.put("pg_stp", ReportCenter.getPageDepth() + "");
        curPgKv.put("pgid", PageIdProvider.getCurrentPageId() + "");

        udfKey.put("cur_pg", curPgKv);

        params.put("udf_kv", udfKey);
        // Common params are merged after udf_kv is put, so a common entry with the same key would
        // replace it.
        params.putAll(ReportCenter.getReportProvider().getCommonParams());
        // Always sent as a clck event, whatever eid is.
        MTAReport.reportUserEvent("clck", params, "");
    }

    /**
     * Same payload as surePayReport minus the type entry. The caller picks the event code: imp
     * from onCreate, or clck from the close button.
     */
    private void report(String eid, String eventCode) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4580, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this, eid, eventCode);
            return;
        }
        Map<String, Object> udfKey = new HashMap<>();
        udfKey.put("eid", eid);

        Map<String, Object> params = new HashMap<>();
        Map<String, Object> curPgKv = new HashMap<>();
        Map<String, Object> refPgKv = new HashMap<>();
        refPgKv.put("pgid", ReportCenter.getPrePageId());
        curPgKv.put("ref_pg", refPgKv);
        curPgKv.put("pg_stp", ReportCenter.getPageDepth() + "");
        curPgKv.put("pgid", PageIdProvider.getCurrentPageId() + "");

        udfKey.put("cur_pg", curPgKv);

        params.put("udf_kv", udfKey);
        params.putAll(ReportCenter.getReportProvider().getCommonParams());
        MTAReport.reportUserEvent(eventCode, params, "");
    }

}
