/*
 * Shows one tappable setting row built from the item_protocol_file layout. setDataBean copies a
 * ProtocolFiles.DataBean's title into the title TextView and its scheme into the url of an Action
 * that every constructor creates. A tap anywhere on the row dispatches that Action through
 * ActionUtils, then reports the click with eid and the bean's title, then notifies EventCollector.
 * A tap before setDataBean dispatches an Action whose url was never set and sends no report. Each
 * method first asks PatchRedirectCenter for a redirector and, when one is returned, passes its
 * arguments there instead of running its own body.
 */
package com.tencent.videolite.android.business.personalcenter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.personalcenter.R;
import com.tencent.videolite.android.business.personalcenter.simpledata.ProtocolFiles;
import com.tencent.videolite.android.datamodel.cctvjce.Action;

import app.personalcenter.settings.PersonalCenterReporter;
import app.route2.ActionUtils;

public class CommonSettingView extends RelativeLayout {
    public ProtocolFiles.DataBean dataBean;
    public String eid;
    public View mDividerView;
    public Action mAction;
    public TextView mTitleView;

    // Accessors used by the click listener.
    public static Action getActionOf(CommonSettingView commonSettingView) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(252, (short) 11);
        if (iPatchRedirector != null) {
            return (Action) iPatchRedirector.redirect((short) 11, commonSettingView);
        }
        return commonSettingView.mAction;
    }

    /**
     * Static bridge that lets the anonymous click listener reach the private reportItem; when a
     * redirector exists, the report is handed to it instead.
     */
    public static void reportItemOf(CommonSettingView commonSettingView) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(252, (short) 12);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 12, commonSettingView);
        } else {
            commonSettingView.reportItem();
        }
    }

    private void initView(Context context) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(252, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, this, context);
            return;
        }
        // Passing this as the root attaches the layout to this RelativeLayout and returns this
        // view, so the lookups and the click listener below cover the whole row.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_protocol_file, this);
        this.mTitleView = (TextView) inflate.findViewById(R.id.setting_title);
        this.mDividerView = inflate.findViewById(R.id.line);
        inflate.setOnClickListener(new View.OnClickListener() {
            {
                IPatchRedirector iPatchRedirector2 = PatchRedirectCenter.getRedirector(251, (short) 1);
                if (iPatchRedirector2 != null) {
                    iPatchRedirector2.redirect((short) 1, this, CommonSettingView.this);
                }
            }

            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                IPatchRedirector iPatchRedirector2 = PatchRedirectCenter.getRedirector(251, (short) 2);
                if (iPatchRedirector2 != null) {
                    iPatchRedirector2.redirect((short) 2, this, view);
                    return;
                }
                // The order is dispatch, report, then EventCollector. getActionOf reads mAction at
                // tap time, so a setDataBean call made after initView still takes effect.
                ActionUtils.dispatchAction(CommonSettingView.this.getContext(), CommonSettingView.getActionOf(CommonSettingView.this));
                CommonSettingView.reportItemOf(CommonSettingView.this);
                EventCollector.getInstance().onViewClicked(view);
            }
        });
    }

    private void reportItem() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(252, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5, this);
        } else if (this.dataBean == null) {
        } else {
            PersonalCenterReporter.reportClick(this.eid, this.dataBean.getTitle());
        }
    }

    private void setAction(String str) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(252, (short) 8);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 8, this, str);
        } else {
            // Only url is overwritten on the same Action instance, so other fields keep whatever
            // they held. This needs the constructor to have created mAction.
            this.mAction.url = str;
        }
    }

    private void setTitle(String str) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(252, (short) 7);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 7, this, str);
        } else {
            this.mTitleView.setText(str);
        }
    }

    public void hideDivider() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(252, (short) 6);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 6, this);
        } else {
            // Passes 8 to UIHelper.setViewVisibility for the divider view found during initView.
            UIHelper.setViewVisibility(this.mDividerView, 8);
        }
    }

    public void setDataBean(ProtocolFiles.DataBean dataBean) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(252, (short) 9);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 9, this, dataBean);
        } else if (dataBean == null) {
        } else {
            // The bean is stored before the title and url are applied, so a later report uses the
            // same title that the row shows.
            this.dataBean = dataBean;
            setTitle(dataBean.getTitle());
            setAction(dataBean.getScheme());
        }
    }

    public void setEid(String str) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(252, (short) 10);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 10, this, str);
        } else {
            this.eid = str;
        }
    }

    public CommonSettingView(Context context) {
        super(context);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(252, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, context);
            return;
        }
        // The Action is created before initView, so the click listener never reads a null action
        // from this path. The same two steps repeat in the other constructors.
        this.mAction = new Action();
        initView(context);
    }

    public CommonSettingView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(252, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, this, context, attributeSet);
            return;
        }
        this.mAction = new Action();
        initView(context);
    }

    public CommonSettingView(Context context, AttributeSet attributeSet, int i3) {
        super(context, attributeSet, i3);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(252, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, new Object[]{this, context, attributeSet, Integer.valueOf(i3)});
            return;
        }
        this.mAction = new Action();
        initView(context);
    }
}
