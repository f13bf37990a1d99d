/*
 * Combines the consent checkbox with a one-key login protocol link shown above it. Check changes
 * from the inner LoginCheckTips update checkedState and checkPassed. onVisibilityChanged uses
 * those two flags to decide whether a check survives the link being shown or hidden.
 * refreshProtocol fills the link from OneKeyLoginServer's login bean, and tapping the link
 * dispatches its action and then reports the click, while isSelected and setSelected pass straight
 * through to the checkbox.
 */
package com.tencent.videolite.android.loginimpl.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.loginimpl.onekeylogin.OneKeyLoginServer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import n.z.h0.a.config.ActionInfo;
import app.ui.util.DebounceClickListener;
import app.config.flags.KvConfig;
import app.route2.ActionUtils;
import n.z.h0.a.v2.report.ReportCenter;

public class LoginTopTipsView extends LinearLayout implements View.OnClickListener {
    public LoginCheckTips checkTips;
    /**
     * Replaced by refreshProtocol; until then it holds a fresh ActionInfo whose label and action
     * this class does not set.
     */
    public ActionInfo linkInfo;
    public TextView oneKeyTipView;

    /**
     * The last state the user chose by tapping; setSelected calls do not update it.
     */
    public boolean checkedState;
    /**
     * True only when the last tap checked the box while the one-key tip was visible.
     */
    public boolean checkPassed;

    public LoginTopTipsView(Context context) {
        super(context);
        initView(context);
    }

    public LoginTopTipsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LoginTopTipsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(VERTICAL);
        // getLayout is called from the constructor, so a subclass override runs before that
        // subclass's own field initialisers.
        View view = LayoutInflater.from(context).inflate(getLayout(), this, true);
        oneKeyTipView = view.findViewById(R.id.mOneKeyLoginTip);
        checkTips = view.findViewById(R.id.login_check_tips);
        oneKeyTipView.setOnClickListener(new DebounceClickListener(this));
        // Needs oneKeyTipView and checkTips to be found already, since both are used without null
        // checks.
        setupCheckTips();
    }

    private void setupCheckTips() {
        ArrayList<ActionInfo> list = new ArrayList<>();
        ActionInfo info1 = new ActionInfo();
        info1.label = getResources().getString(R.string.loginimpl_module_login_guide);
        // The single link in the consent text opens the privacy URL from KvConfig as a new H5
        // page.
        info1.action = ActionUtils.buildNewPageH5Action(KvConfig.PRIVACY_PROTECT_URL);

        list.add(info1);
        String text = getResources().getString(R.string.loginimpl_module_login_dialog_check);
        checkTips.setSpanTextView(list, text);

        checkTips.setClickListener(new LoginCheckTips.CheckTipsListener() {
            @Override
            public void onCheckChanged(boolean selected) {
                // For example, checking while the tip is hidden gives checkedState true but
                // checkPassed false.
                checkPassed = UIHelper.isVisible(oneKeyTipView) && selected;
                checkedState = selected;
            }

            @Override
            public boolean isOneKeyLogin() {
                // Reports count one-key login as whether the tip is visible.
                return isOneKeyTipVisible();
            }
        });
        linkInfo = new ActionInfo();
        oneKeyTipView.setText(linkInfo.label);
    }

    private void reportClick() {
        Map<String, Object> pageParams = new HashMap<>();
        Map<String, String> refParams = new HashMap<>();
        refParams.put("pgid", ReportCenter.getPrePageId());
        pageParams.put("ref_pg", refParams);
        pageParams.put("pg_stp", ReportCenter.getPageDepth()+"");
        pageParams.put("pgid", ReportCenter.getCurPageId());

        Map<String, Object> params = new HashMap<>();
        params.put("eid", "login_privacy_linkbtn");
        params.put("is_oneclck", isOneKeyTipVisible() ? 1 : 0);
        params.put("is_fullscr", (null != getResources() && null != getResources().getConfiguration() && getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) ? 1 : 0);
        params.put("cur_pg", pageParams);

        Map<String, Object> result = new HashMap<>();
        result.put("udf_kv", params);
        result.putAll(ReportCenter.getReportProvider().getCommonParams());
        ReportCenter.getReportProvider().reportSimpleEvent("clck", result);
    }

    public boolean isOneKeyTipVisible() {
        return UIHelper.isVisible(oneKeyTipView);
    }

    public void refreshProtocol() {
        linkInfo = new ActionInfo();
        // Without a login bean, the link keeps a new ActionInfo with neither label nor action set
        // here.
        if (null != OneKeyLoginServer.getInstance().getLoginBean()) {
            // The protocol name is wrapped in 《 》, so a name X becomes 《X》.
            linkInfo.label = "《" + OneKeyLoginServer.getInstance().getLoginBean().getProtocolName() + "》";
            linkInfo.action = ActionUtils.buildH5InteractAction(OneKeyLoginServer.getInstance().getLoginBean().getProtocolUrl());
        }
        if (null != oneKeyTipView) {
            oneKeyTipView.setText(linkInfo.label);
        }
    }

    /**
     * Not the View callback: owners call it to show or hide the one-key tip and to reconcile the
     * check with it.
     */
    public void onVisibilityChanged(int visibility) {
        UIHelper.setViewVisibility(oneKeyTipView, visibility);
        if (visibility == View.VISIBLE) {
            // the check is kept only if it was made while the one-key tip was visible
            setSelected(checkedState && checkPassed);
            // Both flags are cleared so that a later GONE does not restore a check that the
            // VISIBLE branch rejected.
            if (!checkedState || !checkPassed) {
                checkedState = false;
                checkPassed = false;
            }
        } else if (visibility == View.GONE) {
            setSelected(checkedState);
        }
    }

    /**
     * Can be overridden to inflate another layout, which must still contain mOneKeyLoginTip and
     * login_check_tips because initView uses both without null checks.
     */
    public int getLayout() {
        return R.layout.view_login_tips_view;
    }

    public String getOneKeyString() {
        // Returns the tip's current text, as last set by setupCheckTips or refreshProtocol.
        return oneKeyTipView.getText().toString();
    }

    @Override
    public boolean isSelected() {
        return checkTips.isSelected();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.mOneKeyLoginTip) {
            // Dispatches whatever action the latest refreshProtocol stored.
            ActionUtils.dispatchAction(getContext(), linkInfo.action);
            reportClick();
        }
        // Runs for every click delivered here.
        EventCollector.getInstance().onViewClicked(v);

    }

    @Override
    public void setSelected(boolean state) {
        checkTips.setSelected(state);
    }
}
