/*
 * A tappable banner that offers VIP purchase for the current programme and hides itself once the
 * user pays or turns out to be VIP. init inflates the layout, registers a pay-result observer and
 * a login observer, and installs a click handler that opens the configured VIP URL with the
 * programme id appended. setData decides visibility from the detail response and the account's VIP
 * state, stores the programme id the click handler uses, and tags the view for element reporting.
 * A successful payment, or a successful login followed by a VIP check 500 ms later, reaches
 * onPaySuccess, which hides the view. unregisterListeners must be called when the page is
 * destroyed.
 */
package com.tencent.videolite.android.business.videolive.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.pelvania.yangshipin.app.androidp.pay.data.PayResultBean;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.datamodel.cctvjce.LiveDetailResponse;
import com.tencent.videolite.android.datamodel.cctvjce.VipPowerItem;

import java.util.HashMap;
import java.util.Map;

import app.pay.result.PayResultNotifier;
import app.route.SchemeRouter;
import login.callback.LoginCallback;
import app.account.AccountManager;
import app.config.flags.KvConfig;
import app.route2.ActionUtils;
import n.z.h0.a.v2.report.ReportCenter;

public class LiveBuyVipView extends RelativeLayout {
    
    /**
     * Found in init and still null until then; setData checks it before setting text.
     */
    public TextView tipView;
    public Context context;
    /**
     * Assigned only by setData on its visible path, so a click before that sends a null item_id.
     */
    public String programId;
    
    /**
     * Treats result code 0 as success and hides the view; a null bean or any other code leaves the
     * view as it is.
     */
    public PayResultNotifier.PayResultObserver payListener = new PayResultNotifier.PayResultObserver() {
        {
            // These anonymous-class initializers only forward construction to a redirector when
            // one exists; there is nothing after them to skip.
            IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(6082, (short) 1);
            if (redirector1 != null) {
                redirector1.redirect((short) 1, this, LiveBuyVipView.this);
            }
        }
        
        @Override
        public void result(PayResultBean bean) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6082, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, bean);
                return;
            }
            if (bean != null && bean.getResultCode() == 0) {
                onPaySuccess(LiveBuyVipView.this);
            }
        }
    };
    
    public LoginCallback loginListener = new LoginCallback() {
        {
            IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(6084, (short) 1);
            if (redirector1 != null) {
                redirector1.redirect((short) 1, this, LiveBuyVipView.this);
            }
        }

        @Override
        public void onLogin(LoginType loginType, int code, String reason) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6084, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, new Object[]{this, loginType, Integer.valueOf(code), reason});
                return;
            }
            // Only code 0 counts as a successful login, and VIP state is read on a Runnable posted
            // 500 ms later, not at login time.
            if (code == 0) {
                // Captured so the Runnable's initializer can pass the enclosing callback to its
                // redirector.
                final LoginCallback callback = this;
                HandlerUtils.postDelayed(new Runnable() {// 延时后再检查vip状态。
                    {
                        IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(6083, (short) 1);
                        if (redirector1 != null) {
                            redirector1.redirect((short) 1, this, callback);
                        }
                    }

                    @Override
                    public void run() {
                        IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(6083, (short) 2);
                        if (redirector1 != null) {
                            redirector1.redirect((short) 2, this);
                            return;
                        }
                        // getInstance is checked for null before isVip, so a missing account
                        // manager leaves the view shown.
                        if (AccountManager.getInstance()!=null && AccountManager.getInstance().isVip()) {
                            onPaySuccess(LiveBuyVipView.this);
                        }
                    }
                }, 500);
            }
        }
        
        @Override
        public void onLogout(LoginType loginType, int code) {
            // Logout has no handling of its own beyond the redirector, so the view keeps its
            // current visibility.
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6084, (short) 3);
            if (redirector != null) {
                redirector.redirect((short) 3, this, loginType, code);
            }
        }
    };

    /**
     * Each constructor ends in init unless a redirector takes the call; in that case nothing is
     * inflated and no observer is registered.
     */
    public LiveBuyVipView(Context context) {
        super(context);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6085, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
            return;
        }
        init(context);
    }

    public LiveBuyVipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6085, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
            return;
        }
        init(context);
    }

    public LiveBuyVipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6085, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }
        init(context);
    }

    private void init(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6085, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, context);
            return;
        }
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        // With attachToRoot true, inflate returns this view as the root, so findViewById below
        // searches the inflated layout inside it.
        View view = inflater.inflate(R.layout.live_buy_vip_view, this, true);
        tipView = view.findViewById(R.id.tv_buy_tip);
        // Both observers stay registered until unregisterListeners removes them.
        PayResultNotifier.getInstance().addObserver(payListener);
        LoginServer.getInstance().registerObserver2(loginListener);
        setOnClickListener(new View.OnClickListener() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(6081, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, LiveBuyVipView.this);
                }
            }

            @Override
            public void onClick(View view) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6081, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, view);
                    return;
                }
                // Builds page_source=vod, item_type=2 and item_id set to the stored programme id,
                // then appends them to the URL read from KvConfig.vipActionUrl.
                Map<String, String> key = new HashMap<>();
                key.put("page_source", "vod");
                key.put("item_type", "2");
                key.put("item_id", getProgramId(LiveBuyVipView.this));
                String url = SchemeRouter.appendParams((String) KvConfig.vipActionUrl.get(), key);
                ActionUtils.openUrl(getContext(), url);
                // The click is passed to EventCollector only after the URL has been opened.
                EventCollector.getInstance().onViewClicked(view);
            }
        });
    }
    
    /**
     * Used by the anonymous listeners to read the field; without a redirector, a null view
     * argument throws NullPointerException.
     */
    public static String getProgramId(LiveBuyVipView view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6085, (short) 8);
        if (redirector != null) {
            return (String) redirector.redirect((short) 8, view);
        }
        return view.programId;
    }
    
    /**
     * Shared end point for a successful payment and for VIP status found after login; all it does
     * is hide the view.
     */
    public static void onPaySuccess(LiveBuyVipView view){
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6085, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, view);
            return;
        }
        view.hide();
    }
    
    private void hide(){
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6085, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
        // GONE, not INVISIBLE, so the banner also gives up its layout space.
        UIHelper.setViewVisibility(this, GONE);
    }
    
    /**
     * 请在页面销毁后调用本方法。
     */
    public void unregisterListeners(){
        // Removes the same two observer instances added in init; both are inner instances that
        // reference this view.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6085, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this);
            return;
        }
        PayResultNotifier.getInstance().removeObserver(payListener);
        LoginServer.getInstance().unregisterObserver2(loginListener);
    }

    /**
     * 
     * @param programId 节目id
     * @param uiDetail 节目详情
     */
    public void setData(String programId, LiveDetailResponse uiDetail) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6085, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, programId, uiDetail);
            return;
        }
        // Shown only when uiDetail, its vipPowerItem and a non-empty vipGuideTip all exist and the
        // user is not VIP, with a null AccountManager counted as not VIP. For example, a VIP user
        // with a tip present gets GONE.
        if (uiDetail != null && uiDetail.vipPowerItem != null &&
                !TextUtils.isEmpty(uiDetail.vipPowerItem.vipGuideTip) &&
                // 用户是vip时隐藏。
                (AccountManager.getInstance() == null || !AccountManager.getInstance().isVip())) {
            if (tipView != null) {
                tipView.setText(uiDetail.vipPowerItem.vipGuideTip);
            }
            UIHelper.setViewVisibility(this, VISIBLE);
        } else {
            UIHelper.setViewVisibility(this, GONE);
            // Returning here leaves programId and the report tags from any earlier call unchanged.
            return;
        }
        this.programId = programId;
        Map<String, Object> eleParams = new HashMap<>();
        eleParams.put("pgid", "page_liveplay");
        eleParams.put("pid", programId);
        // vuid falls back to an empty string when there is no AccountManager.
        eleParams.put("vuid", AccountManager.getInstance()!=null?AccountManager.getInstance().getInnerId():"");   
        // The report tags go on this view itself, under the element id purchase_guide.
        ReportCenter.getReportProvider().setElementId(this, "purchase_guide");
        ReportCenter.getReportProvider().setElementParams(this, eleParams);
    }
}
