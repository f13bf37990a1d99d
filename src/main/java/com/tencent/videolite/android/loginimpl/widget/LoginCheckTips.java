/*
 * Shows a privacy-consent checkbox beside a span text whose links dispatch actions. A tap on the
 * check area first tells the CheckTipsListener the state the box is about to take, then flips the
 * LoginCheckWidget, then sends a "clck" report whose click_type reads the already flipped state.
 * The owner calls setSpanTextView to fill the text and setClickListener to receive changes.
 * Without a listener the box still toggles, but reports say it is not one-key login.
 */
package com.tencent.videolite.android.loginimpl.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.basiccomponent.ui.SpanTextView;
import com.tencent.videolite.android.datamodel.cctvjce.Action;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import n.z.h0.a.config.ActionInfo;
import app.ui.util.DebounceClickListener;
import app.login.exposure.ExposureReporter;
import ui.action.ActionListener;
import app.span.SpanTextAdapter;
import app.route2.ActionUtils;
import n.z.h0.a.v2.report.ReportCenter;

public class LoginCheckTips extends LinearLayout implements View.OnClickListener {
    /**
     * Optional: it is null until setClickListener is called, and every use checks for null.
     */
    public CheckTipsListener clickListener;
    public RelativeLayout checkLayout;
    public LoginCheckWidget checkWidget;
    public SpanTextView tipsText;

    /**
     * Delegates to the listener, so both reports read the owner's one-key state at click time;
     * returns false when no listener is set.
     */
    private boolean isOneKeyLogin() {
        if (null != this.clickListener) {
            return this.clickListener.isOneKeyLogin();
        }
        return false;
    }

    public LoginCheckTips(Context context) {
        super(context);
        initView(context);
    }

    public LoginCheckTips(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LoginCheckTips(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflates into this layout with attachToRoot true, so the returned view is this layout
        // and the lookups below search its new children.
        View view = LayoutInflater.from(context).inflate(R.layout.view_login_check_tips, this, true);
        tipsText = view.findViewById(R.id.mTvCheckTip);
        checkLayout = view.findViewById(R.id.RlCheck);
        checkWidget = view.findViewById(R.id.mTvCheck);
        // Every new instance starts unchecked.
        checkWidget.setChecked(false);

        // Only the check area is clickable here; taps on the text go through the span adapter's
        // listener instead.
        checkLayout.setOnClickListener(new DebounceClickListener(this));
        setGravity(Gravity.CENTER);
    }

    public String getText() {
        if (null != tipsText) {
            return tipsText.getAdapterText();
        }
        // Only reached when the layout has no mTvCheckTip view.
        return "";
    }

    @Override
    public boolean isSelected() {
        // Reports the checkbox image's state rather than this layout's own selected flag, so
        // callers read consent through isSelected.
        return checkWidget.isSelected();
    }

    private void reportCheckClick() {
        Map<String, Object> pageParams = new HashMap<>();
        Map<String, String> refParams = new HashMap<>();
        refParams.put("pgid", ReportCenter.getPrePageId());
        pageParams.put("ref_pg", refParams);
        // Page depth is sent as a string, e.g. depth 3 becomes "3".
        pageParams.put("pg_stp", ReportCenter.getPageDepth() + "");
        pageParams.put("pgid", ReportCenter.getCurPageId());

        Map<String, Object> params = new HashMap<>();
        params.put("eid", "login_privacy_checkbox");
        // Called after the toggle in onClick, so a tap on an unchecked box reports "check".
        params.put("click_type", checkWidget.isSelected() ? "check" : "uncheck");
        params.put("is_oneclck", isOneKeyLogin() ? 1 : 0);
        // 1 only when resources and configuration exist and the orientation is landscape; portrait
        // or missing configuration gives 0.
        params.put("is_fullscr", (null != getResources() && null != getResources().getConfiguration() && getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) ? 1 : 0);
        params.put("cur_pg", pageParams);

        Map<String, Object> result = new HashMap<>();
        result.put("udf_kv", params);
        // Common params are merged at the top level beside udf_kv, so a common key named udf_kv
        // would replace the map put just above.
        result.putAll(ReportCenter.getReportProvider().getCommonParams());
        ReportCenter.getReportProvider().reportSimpleEvent("clck", result);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.RlCheck) {
            if (null != clickListener) {
                // The listener gets the state the box is about to take: for an unchecked box,
                // onCheckChanged(true) runs, then setChecked(true).
                clickListener.onCheckChanged(!checkWidget.isSelected());
            }
            checkWidget.setChecked(!checkWidget.isSelected());
            reportCheckClick();
        }
        // Runs for every click delivered here, not only for RlCheck.
        EventCollector.getInstance().onViewClicked(v);
    }

    public void setClickListener(CheckTipsListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void setSelected(boolean state) {
        // Changes only the checkbox, with no listener call, no report and no call to super, so
        // owners tracking state through onCheckChanged do not see this change.
        checkWidget.setChecked(state);
    }


    public void setSpanTextView(ArrayList<ActionInfo> linkList, String defaultText) {
        // Must run after initView, because tipsText is used without a null check.
        tipsText.setSpanForegroundColor(getResources().getColor(R.color.color_1D4788));
        SpanTextAdapter adapter = new SpanTextAdapter(defaultText, linkList);
        adapter.setListener(new ActionListener() {
            @Override
            public void onAction(Action action, View view, Object params) {
                // A tap that yields no action is ignored: nothing is bound, reported or
                // dispatched.
                if (null != action) {
                    HashMap<String, Object> extendParams = new HashMap<>();
                    extendParams.put("is_oneclck", isOneKeyLogin() ? 1 : 0);
                    extendParams.put("is_fullscr", (null != getResources() && null != getResources().getConfiguration() && getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) ? 1 : 0);
                    // Binds the element id and params to tipsText before reportEvent so the report
                    // carries them; the action is dispatched only after reporting.
                    ExposureReporter.getInstance().bindClickElementWithParams(tipsText, "login_privacy_linkbtn", extendParams);
                    ReportCenter.getReportProvider().reportEvent("clck", tipsText, ExposureReporter.defaultParams);
                    ActionUtils.dispatchAction(getContext(), action);
                }
            }
        });
        tipsText.setAdapter(adapter);
    }

    /**
     * Implemented by the owner to learn of check changes made by taps and to say whether one-key
     * login is in effect.
     */
    public interface CheckTipsListener {
        void onCheckChanged(boolean selected);

        boolean isOneKeyLogin();
    }
}
