/*
 * Keeps the cast status panel in step with cast-state events. The constructor registers the unit
 * on both the player's global bus and the default EventBus, and initView binds five or six views
 * and two click handlers. Each CastVideoStateChangeEvent sets absDlnaDevice, the status text and
 * color, and which views show. The stored selectedDeviceUdn links this state handling to rename
 * events and to reporting. Every method first asks PatchRedirectCenter for a redirector under id
 * 7089 and, when one is returned, hands the call over instead of running its own body.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.dlna.CCTVDlnaUtils;
import com.tencent.qqlive.module.dlna.DeviceInfo;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.component.player.DlnaPlayMgr;
import com.tencent.videolite.android.component.player.common.event.playerevents.CastVideoStateChangeEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.ChangeCastDeviceClickEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.QuitCastVideoEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.StartCastVideoEvent;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;
import com.tencent.videolite.android.component.player.meta.PlayerStyle;
import com.tencent.videolite.android.datamodel.model.AbsDlnaDevice;
import com.tencent.videolite.android.oneclickcast.OneClickCastUtils;

import java.util.HashMap;
import java.util.Map;

import app.config.flags.RemoteConfig;
import app.live.comment.portrait.PortraitLiveLayoutUtils;
import app.dlna.DlnaController;
import app.dlna.ServiceRegistry;
import n.z.h0.a.v2.report.ReportCenter;
import app.ui.util.DebounceClickListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DlnaStateUnit extends BaseUnit {
    /**
     * Looked up from ServiceRegistry in the constructor; its getPlayState decides which event the
     * refresh row posts.
     */
    public DlnaController mIDlna;
    public ImageView dlna_device_rename;
    public LinearLayout dlna_device_connect_refresh;
    /**
     * Set only when a state from 1 to 4 arrives. Rename events are matched against it, and
     * reportDeviceEditBtn sends nothing while it is empty.
     */
    public String selectedDeviceUdn;
    public TextView dlna_state_text_view;
    public TextView dlna_device_text_view;
    public ImageView ivDlnaDrmError;
    /**
     * Bound only when a sixth view id is passed. When present, its visibility is toggled in place
     * of the device-name and rename views.
     */
    public View dlnaSecondLayout;
    /**
     * Replaced from DlnaPlayMgr on every state event, so it may be null before the first one
     * arrives.
     */
    public AbsDlnaDevice absDlnaDevice;
    public boolean isDeviceEditBtnImpReported;

    public DlnaStateUnit(@NonNull PlayerContext playerContext, int... unitIdLayout) {
        super(playerContext, unitIdLayout);
        // With a redirector, the constructor returns early and neither bus registration below
        // happens.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7089, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, playerContext, unitIdLayout);
            return;
        }
        mIDlna = ServiceRegistry.getInstance(DlnaController.class);
        // Both registrations are undone only in release, which unregisters from the same two
        // buses.
        mPlayerContext.getGlobalEventBus().register(this);
        EventBus.getDefault().register(this);
    }

    @Override
    public void initView(Panel panel, int... unitIdLayout) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7089, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, panel, unitIdLayout);
            return;
        }
        // Id order is fixed: 0 is the error icon, 1 the state text, 2 the device name, 3 the
        // rename icon and 4 the refresh row. Fewer than five ids throws
        // ArrayIndexOutOfBoundsException.
        ivDlnaDrmError = (ImageView) panel.getUnitView(unitIdLayout[0]);
        dlna_state_text_view = (TextView) panel.getUnitView(unitIdLayout[1]);
        dlna_device_text_view = (TextView) panel.getUnitView(unitIdLayout[2]);
        dlna_device_rename = (ImageView) panel.getUnitView(unitIdLayout[3]);
        dlna_device_connect_refresh = (LinearLayout) panel.getUnitView(unitIdLayout[4]);
        if (unitIdLayout.length > 5) {
            dlnaSecondLayout = panel.getUnitView(unitIdLayout[5]);
        }
        dlna_device_rename.setOnClickListener(new DebounceClickListener(new View.OnClickListener() {
            {
                // The anonymous class initializer only notifies the redirector and has no early
                // return, because there is no other body to skip.
                IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(7087, (short) 1);
                if (redirector2 != null) {
                    redirector2.redirect((short) 1, (Object) this, (Object) DlnaStateUnit.this);
                }
            }

            @Override
            public void onClick(View v) {
                IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(7087, (short) 2);
                if (redirector2 != null) {
                    redirector2.redirect((short) 2, (Object) this, (Object) v);
                    return;
                }
                // False when no play device has been recorded yet.
                boolean isCloudDevice2 = DlnaStateUnit.this.absDlnaDevice != null && DlnaStateUnit.this.absDlnaDevice.isCloudDevice();
                // Posted on the default bus, which this unit is also registered on, so
                // onShowInputDialogEvent here receives it too.
                EventBus.getDefault().post(new DlnaDeviceRenameEvent(DlnaStateUnit.this.selectedDeviceUdn, DlnaStateUnit.this.dlna_device_text_view.getText().toString(), "", isCloudDevice2, false));
                DlnaStateUnit.this.reportDeviceEditBtn("clck");
                EventCollector.getInstance().onViewClicked(v);
            }
        }, 1000));
        dlna_device_connect_refresh.setOnClickListener(new View.OnClickListener() {
            {
                IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(7088, (short) 1);
                if (redirector2 != null) {
                    redirector2.redirect((short) 1, (Object) this, (Object) DlnaStateUnit.this);
                }
            }

            @Override
            public void onClick(View v) {
                IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(7088, (short) 2);
                if (redirector2 != null) {
                    redirector2.redirect((short) 2, (Object) this, (Object) v);
                    return;
                }
                // Play state 9 posts ChangeCastDeviceClickEvent with the TV-live flag; any other
                // state posts StartCastVideoEvent(2).
                if (DlnaStateUnit.this.mIDlna.getPlayState() == 9) {
                    DlnaStateUnit.this.mPlayerContext.getGlobalEventBus().post(new ChangeCastDeviceClickEvent(DlnaStateUnit.this.mPlayerContext.isTvLive()));
                } else {
                    DlnaStateUnit.this.mPlayerContext.getGlobalEventBus().post(new StartCastVideoEvent(2));
                }
                EventCollector.getInstance().onViewClicked(v);
            }
        });
    }

    @Override
    public void reset() {
        // With no redirector, reset does nothing.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7089, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, (Object) this);
        }
    }

    /**
     * ThreadMode.MAIN makes EventBus deliver on the main thread, so the view changes below run
     * there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCastVideoStateChangeEvent(CastVideoStateChangeEvent event) {
        String text;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7089, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, (Object) this, (Object) event);
            return;
        }
        int state = event.getState();
        String text2 = null;
        // The trace log is written only when both the context and its cast device are non-null.
        if (!(mPlayerContext == null || mPlayerContext.getCastDevice() == null)) {
            LogTools.dispatchAction("SimpleTracer", "DlnaStateUnit", "onCastVideoStateChangeEvent", state + " DeviceName " + mPlayerContext.getCastDevice().getDeviceName());
        }
        // Refreshed before the branches because getDeviceNameToSetText and the device check for
        // state 7 both read it.
        this.absDlnaDevice = DlnaPlayMgr.getInstance().getPlayDevice();
        // White text for a portrait live activity, the PORTRAIT_VIDEO style or the PORTRAIT_LW
        // screen; c1 otherwise. State 12 overrides this color further down.
        if (mPlayerContext != null && (PortraitLiveLayoutUtils.isPortraitLiveActivity(mPlayerContext) || mPlayerContext.getPlayerStyle() == PlayerStyle.PORTRAIT_VIDEO || mPlayerContext.getPlayerInfo().getPlayerScreenStyle() == PlayerScreenStyle.PORTRAIT_LW)) {
            dlna_state_text_view.setTextColor(getContext().getResources().getColor(R.color.white));
        } else {
            dlna_state_text_view.setTextColor(getContext().getResources().getColor(R.color.c1));
        }
        // States 1 to 4 share one text and refresh the device name. The name comes from
        // OneClickCastUtils when its pid matches the player's pid; otherwise it comes from the
        // play device.
        if (state == 1 || state == 3 || state == 4 || state == 2) {
            if (OneClickCastUtils.isCurrentPid(mPlayerContext.getPid())) {
                this.selectedDeviceUdn = OneClickCastUtils.getDeviceUdn2();
                String deviceNameToShow = OneClickCastUtils.getDeviceName();
                TextView textView = this.dlna_device_text_view;
                textView.setText(deviceNameToShow);
            } else {
                getDeviceNameToSetText(this.absDlnaDevice);
            }
            text2 = "正在连接中";
        } else if (state == 13) {
            text2 = "请在电视上打开投屏助手";
        } else if (state == 9) {
            text2 = "投放出错";
        } else if (state == 10) {
            text2 = "连接已断开";
        } else if (state == 5 || state == 6) {
            if (mPlayerContext.getPlayerStyle() == PlayerStyle.PORTRAIT_VIDEO || mPlayerContext.getPlayerInfo().getPlayerScreenStyle() == PlayerScreenStyle.PORTRAIT_LW) {
                text = "投屏中";
            } else {
                text = "投放中";
            }
            text2 = text;
        } else if (state == 7) {
            // For state 7, the text depends on the device check run on absDlnaDevice.
            if (CCTVDlnaUtils.isSkyWorthDevice(this.absDlnaDevice)) {
                text2 = "请在电视上安装/打开投屏助手";
            } else {
                text2 = "投放退出";
            }
        } else if (state == 8) {
            text2 = "投放完成";
        } else if (state == 12) {
            // Reads the text from remote config group drm_popup, key panel_content, falling back
            // to the built-in string, and switches to a gray color.
            text2 = RemoteConfig.getStringOr("drm_popup", "panel_content", "由于版权限制，需再电视端安装「央视频电视投屏助手」后投屏观看");
            dlna_state_text_view.setTextColor(getContext().getResources().getColor(R.color.color_99989E));
        } else if (state == 14) {
            // State 14 only posts the quit event; text2 stays null, so the label keeps its
            // previous text.
            mPlayerContext.getGlobalEventBus().post(new QuitCastVideoEvent(true));
        }
        // States not listed above also leave text2 null, so the old text stays.
        if (text2 != null) {
            dlna_state_text_view.setText(text2);
        }
        // The error icon is hidden first; only the state 12 branch shows it again.
        UIHelper.setViewVisibility(ivDlnaDrmError, 8);
        // For states 9 and 10 the refresh row shows. The second layout becomes INVISIBLE (4),
        // which keeps its space; without it, the name and rename views become GONE (8).
        if (state == 9 || state == 10) {
            dlna_device_connect_refresh.setVisibility(0);
            View view = this.dlnaSecondLayout;
            if (view != null) {
                view.setVisibility(4);
            } else {
                dlna_device_text_view.setVisibility(8);
                dlna_device_rename.setVisibility(8);
            }
        } else if (state == 12) {
            dlna_device_text_view.setVisibility(8);
            dlna_device_rename.setVisibility(8);
            dlna_device_connect_refresh.setVisibility(8);
            UIHelper.setViewVisibility(ivDlnaDrmError, 0);
        } else {
            dlna_device_connect_refresh.setVisibility(8);
            View view2 = this.dlnaSecondLayout;
            if (view2 != null) {
                view2.setVisibility(0);
            } else {
                dlna_device_text_view.setVisibility(0);
                dlna_device_rename.setVisibility(0);
            }
            // The impression is sent only for state 1, and only if reportDeviceEditBtn's own
            // checks pass.
            if (state == 1) {
                reportDeviceEditBtn("imp");
            }
        }
    }

    private void getDeviceNameToSetText(AbsDlnaDevice dlnaDevice) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7089, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, (Object) this, (Object) dlnaDevice);
            return;
        }
        // The UDN is stored before the label is set, so later rename events for this device match.
        this.selectedDeviceUdn = dlnaDevice.getDeviceUdn();
        // A non-empty custom name wins; a null or empty one falls back to the device's own name.
        String rename = DeviceInfo.getRenameDeviceName(dlnaDevice, getContext());
        if (TextUtils.isEmpty(rename)) {
            this.dlna_device_text_view.setText(dlnaDevice.getDeviceName());
        } else {
            this.dlna_device_text_view.setText(rename);
        }
    }

    @Subscribe
    public void onShowInputDialogEvent(DlnaDeviceRenameEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7089, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, (Object) this, (Object) event);
        } else if (event != null && !TextUtils.isEmpty(event.newName)) {
            String str = this.selectedDeviceUdn;
            if (str != null && str.equals(event.deviceUdn)) {
                this.dlna_device_text_view.setText(event.newName);
            }
        }
    }

    @Override
    public void release() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7089, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, (Object) this);
            return;
        }
        // The base release runs before both buses are unregistered.
        super.release();
        mPlayerContext.getGlobalEventBus().unregister(this);
        EventBus.getDefault().unregister(this);
    }

    private void reportDeviceEditBtn(String eid) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7089, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, (Object) this, (Object) eid);
        } else if (!TextUtils.isEmpty(this.selectedDeviceUdn) && this.mParentPanel.isShowing()) {
            Map<String, Object> reportMap = new HashMap<>();
            Map<String, Object> udfKv = new HashMap<>();
            // udf_kv holds the element id, the shown device name as moduleName, and cur_pg. cur_pg
            // in turn holds the current page id, the page depth as a string and ref_pg with the
            // previous page id.
            udfKv.put("eid", "device_edit_btn");
            udfKv.put("moduleName", this.dlna_device_text_view.getText().toString());
            reportMap.put("udf_kv", udfKv);
            Map<String, Object> curPageMap = new HashMap<>();
            Map<String, Object> refPageMap = new HashMap<>();
            refPageMap.put("pgid", ReportCenter.getPrePageId());
            curPageMap.put("ref_pg", refPageMap);
            curPageMap.put("pg_stp", ReportCenter.getPageDepth() + "");
            curPageMap.put("pgid", ReportCenter.getCurPageId());
            udfKv.put("cur_pg", curPageMap);
            // The common params are merged after udf_kv, so a common key of the same name would
            // replace it.
            reportMap.putAll(ReportCenter.getReportProvider().getCommonParams());
            MTAReport.reportWithKeyValues(eid, reportMap, "");
        }
    }
}
