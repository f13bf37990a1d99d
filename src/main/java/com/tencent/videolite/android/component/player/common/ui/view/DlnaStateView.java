/*
 * Shows the player's cast status as a line of text, the target device name with a rename button,
 * and a reconnect button. Callers must call setPlayerContext, which registers the view on both the
 * player's global event bus and the default EventBus, and later call release to undo both
 * registrations. Each CastVideoStateChangeEvent sets the status text and chooses which child views
 * are shown from its integer state, and it records the selected device's UDN. A rename event
 * carrying that same UDN replaces the shown name, and the UDN must be set before the edit-button
 * report is sent.
 */
package com.tencent.videolite.android.component.player.common.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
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
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.DlnaDeviceRenameEvent;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;
import com.tencent.videolite.android.component.player.meta.PlayerStyle;
import com.tencent.videolite.android.datamodel.model.AbsDlnaDevice;
import com.tencent.videolite.android.oneclickcast.OneClickCastUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.ui.util.DebounceClickListener;
import app.config.flags.RemoteConfig;
import app.live.comment.portrait.PortraitLiveLayoutUtils;
import app.dlna.DlnaController;
import app.dlna.ServiceRegistry;
import com.tencent.videolite.android.reportapi.PageReportHelper;

/**
 * Subclasses change only the layout, by overriding getLayoutRes, and may set dlnaSecondLayout. All
 * event handling is shared.
 */
public class DlnaStateView extends LinearLayout {

    public ImageView ivDlnaDrmError;
    public TextView  dlnaStateTextView;
    public TextView  dlnaDeviceTextView;
    public ImageView dlnaDeviceRename;

    /**
     * Only a subclass sets this. When it is non-null, state changes show or hide it as one group
     * instead of toggling the name text and rename icon one by one.
     */
    public View                                   dlnaSecondLayout;
    public LinearLayout                           dlnaDeviceConnectRefresh;
    /**
     * mPlayerContext and mIDlna are assigned together in setPlayerContext and stay null until
     * then. The click handlers and state handlers read them.
     */
    public                       PlayerContext       mPlayerContext;
    public                       DlnaController      mIDlna;
    /**
     * UDN of the device whose name is shown. Rename events for any other UDN are ignored, and
     * reports are skipped while this is empty.
     */
    public                       String              selectedDeviceUdn;
    /**
     * Read again from DlnaPlayMgr on every state event. The rename click reads its cloud flag and
     * uses false when it is null.
     */
    public                       AbsDlnaDevice       absDlnaDevice;



    public DlnaStateView(Context context) {
        this(context, null);
    }

    public DlnaStateView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, so initView and the subclass's getLayoutRes run during super
     * construction, before subclass field initialisers. Overrides must not depend on subclass
     * fields.
     */
    public DlnaStateView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * initClick uses the rename and refresh views straight away, so those ids must exist in every
     * layout that getLayoutRes returns.
     */
    public void initView(Context context) {
        LayoutInflater.from(context).inflate(getLayoutRes(), this, true);
        ivDlnaDrmError = findViewById(R.id.iv_dlna_state_view);
        dlnaStateTextView = findViewById(R.id.dlna_state_text_view);
        dlnaDeviceTextView = findViewById(R.id.dlna_device_text_view);
        dlnaDeviceRename = findViewById(R.id.rename_device);
        dlnaDeviceConnectRefresh = findViewById(R.id.dlna_device_connect_refresh);
        initClick();
    }

    /**
     * Layout hook for subclasses. The base view uses the portrait LW layout.
     */
    public int getLayoutRes() {
        return R.layout.portrait_lw_dlna_state_view;
    }

    private void initClick() {
        // rename clicks are throttled to one per 1000 ms
        dlnaDeviceRename.setOnClickListener(new DebounceClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isCloudDevie = false;
                if (absDlnaDevice != null) {
                    isCloudDevie = absDlnaDevice.isCloudDevice();
                }
                // Posted on the default bus, where this view is also subscribed. The event carries
                // the selected UDN and the name currently shown.
                EventBus.getDefault().post(
                        new DlnaDeviceRenameEvent(selectedDeviceUdn,
                                dlnaDeviceTextView.getText().toString(),
                                "", isCloudDevie, false));
                // Sent only when a device UDN has been selected.
                reportDeviceEditBtn("clck");
                EventCollector.getInstance().onViewClicked(v);
            }
        }, 1000));
        dlnaDeviceConnectRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPlayerContext != null) {
                    // A controller play state of 9 posts a change-device request, and any other
                    // state posts StartCastVideoEvent(2). mIDlna is set only together with
                    // mPlayerContext, which is why a single null check guards both.
                    if (mIDlna.getPlayState() == 9) {
                        mPlayerContext.getGlobalEventBus().post(new ChangeCastDeviceClickEvent(mPlayerContext.isTvLive()));
                    } else {
                        mPlayerContext.getGlobalEventBus().post(new StartCastVideoEvent(2));
                    }
                }
                EventCollector.getInstance().onViewClicked(v);
            }
        });
    }


    /**
     * The isRegistered checks stop repeated calls from registering twice. Switching to a new
     * context leaves the old context's bus still registered unless release was called first.
     */
    public void setPlayerContext(PlayerContext pPlayerContext) {
        this.mPlayerContext = pPlayerContext;
        mIDlna = ServiceRegistry.getInstance(DlnaController.class);
        if (mPlayerContext != null && !mPlayerContext.getGlobalEventBus().isRegistered(this)) {
            mPlayerContext.getGlobalEventBus().register(this);
        }
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Runs on the main thread because it changes views. States 1 to 6 and 14 dereference
     * mPlayerContext, so setPlayerContext must already have been called with a non-null context.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCastVideoStateChangeEvent(CastVideoStateChangeEvent event) {
        int state = event.getState();
        String text = null;
        if (mPlayerContext != null && mPlayerContext.getCastDevice() != null) {
            LogTools.dispatchVerboseEvent("SimpleTracer", "DlnaStateUnit", "onCastVideoStateChangeEvent", state + " DeviceName " + mPlayerContext.getCastDevice().getDeviceName());
        }
        absDlnaDevice = DlnaPlayMgr.getInstance().getPlayDevice();
        // White text on portrait live, portrait video or portrait LW screens, c1 everywhere else.
        // State 12 overrides this colour further down.
        if (mPlayerContext != null
                && (PortraitLiveLayoutUtils.isPortraitLiveActivity(mPlayerContext)
                || mPlayerContext.getPlayerStyle() == PlayerStyle.PORTRAIT_VIDEO
                || mPlayerContext.getPlayerInfo().getPlayerScreenStyle() == PlayerScreenStyle.PORTRAIT_LW)) {
            dlnaStateTextView.setTextColor(getContext().getResources().getColor(R.color.white));
        }else {
            dlnaStateTextView.setTextColor(getContext().getResources().getColor(R.color.c1));
        }
        // For these states the device name is set here. It comes from OneClickCastUtils when the
        // player's pid matches, otherwise from the DlnaPlayMgr device, which must then be
        // non-null.
        if (state == 1
                || state == 3
                || state == 4
                || state == 2) {
            if (OneClickCastUtils.isCurrentPid(mPlayerContext.getPid())) {
                selectedDeviceUdn = OneClickCastUtils.getDeviceUdn2();
                String castName = OneClickCastUtils.getDeviceName();
                dlnaDeviceTextView.setText(castName);
            } else {
                getDeviceNameToSetText(absDlnaDevice);
            }
            text = "正在连接中";
        } else if (state == 13) {
            text = "请在电视上打开投屏助手";
        } else if (state == 9) {
            text = "投放出错";
        } else if (state == 10) {
            text = "连接已断开";
        } else if (state == 5 || state == 6) {
            // The wording differs between portrait video or LW screens and all other styles.
            if (mPlayerContext.getPlayerStyle() == PlayerStyle.PORTRAIT_VIDEO || mPlayerContext.getPlayerInfo().getPlayerScreenStyle() == PlayerScreenStyle.PORTRAIT_LW) {
                text = "投屏中";
            } else {
                text = "投放中";
            }
        } else if (state == 7) {
            // The text for state 7 depends on CCTVDlnaUtils.isSkyWorthDevice.
            if (CCTVDlnaUtils.isSkyWorthDevice(absDlnaDevice)) {
                text = "请在电视上安装/打开投屏助手";
            } else {
                text = "投放退出";
            }
        } else if (state == 8) {
            text = "投放完成";
        } else if (state == 12) {
            // Text comes from remote config, with the literal as the fallback, and is shown in
            // color_99989E instead of the style colour.
            text = RemoteConfig.getStringOr("drm_popup", "panel_content", "由于版权限制，需再电视端安装「云帆电视投屏助手」后投屏观看");
            dlnaStateTextView.setTextColor(getContext().getResources().getColor(R.color.color_99989E));
        } else if (state == 14) {
            // State 14 only asks the player to quit casting. text stays null, so the old status
            // text remains.
            mPlayerContext.getGlobalEventBus().post(new QuitCastVideoEvent(true));
        }
        // Any state not listed above leaves the previous text in place.
        if (text != null) {
            dlnaStateTextView.setText(text);
        }
        // Hidden first so that only the state 12 branch below shows it.
        UIHelper.setViewVisibility(ivDlnaDrmError, View.GONE);
        // on cast error or disconnect, offer the reconnect button instead of the device name
        if (state == 9
                || state == 10) {
            dlnaDeviceConnectRefresh.setVisibility(VISIBLE);
            if (dlnaSecondLayout != null) {
                // INVISIBLE, unlike GONE, keeps the group's space in the layout.
                dlnaSecondLayout.setVisibility(INVISIBLE);
            } else {
                dlnaDeviceTextView.setVisibility(GONE);
                dlnaDeviceRename.setVisibility(GONE);
            }
        } else if (state == 12) {
            // Shows only the status text and the error icon. The name, rename and refresh views
            // are all hidden.
            dlnaDeviceTextView.setVisibility(GONE);
            dlnaDeviceRename.setVisibility(GONE);
            dlnaDeviceConnectRefresh.setVisibility(GONE);
            UIHelper.setViewVisibility(ivDlnaDrmError, View.VISIBLE);
        } else {
            dlnaDeviceConnectRefresh.setVisibility(GONE);
            if (dlnaSecondLayout != null) {
                dlnaSecondLayout.setVisibility(VISIBLE);
            } else {
                dlnaDeviceTextView.setVisibility(VISIBLE);
                dlnaDeviceRename.setVisibility(VISIBLE);
            }
            // The impression report is sent only for state 1, and only if a UDN is set.
            if (state == 1) {
                reportDeviceEditBtn("imp");
            }
        }
    }

    /**
     * With no thread mode, greenrobot uses POSTING, so this runs on the poster's thread. Empty
     * names are dropped.
     */
    @Subscribe
    public void onShowInputDialogEvent(DlnaDeviceRenameEvent event) {
        if (event == null || TextUtils.isEmpty(event.newName)) {
            return;
        }
        if (selectedDeviceUdn != null && selectedDeviceUdn.equals(event.deviceUdn)) {
            dlnaDeviceTextView.setText(event.newName);
        }
    }

    /**
     * Records the device's UDN. Shows the name from DeviceInfo.getRenameDeviceName, or the
     * device's own name when that is empty.
     */
    private void getDeviceNameToSetText(AbsDlnaDevice deviceWrapper) {
        selectedDeviceUdn = deviceWrapper.getDeviceUdn();
        String apiName = DeviceInfo.getRenameDeviceName(deviceWrapper,getContext());
        if (TextUtils.isEmpty(apiName)) {
            dlnaDeviceTextView.setText(deviceWrapper.getDeviceName());
        } else {
            dlnaDeviceTextView.setText(apiName);
        }
    }

    /**
     * Removes this view from the current context's bus and from the default bus. The isRegistered
     * checks make a second call do nothing.
     */
    public void release() {
        if (mPlayerContext != null && mPlayerContext.getGlobalEventBus().isRegistered(this)) {
            mPlayerContext.getGlobalEventBus().unregister(this);
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Builds udf_kv from the element id, the shown device name and cur_pg, which holds the page
     * id, step and referrer page id. Current page params are merged last with putAll, so a
     * same-named key from them replaces udf_kv.
     */
    private void reportDeviceEditBtn(String eventId) {
        if (TextUtils.isEmpty(selectedDeviceUdn)) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        Map<String, Object> udf_kv = new HashMap<>();
        udf_kv.put("eid", "device_edit_btn");
        udf_kv.put("moduleName", dlnaDeviceTextView.getText().toString());
        params.put("udf_kv", udf_kv);
        Map<String, Object> cur_pg = new HashMap<>();
        Map<String, Object> ref_pg = new HashMap<>();
        ref_pg.put("pgid", PageReportHelper.getRefPageId());
        cur_pg.put("ref_pg", ref_pg);
        cur_pg.put("pg_stp", PageReportHelper.getPageStep() + "");
        cur_pg.put("pgid", PageReportHelper.getPageId());
        udf_kv.put("cur_pg", cur_pg);
        params.putAll(PageReportHelper.getCurrentPage().getReportParams());
        MTAReport.reportWithKeyValues(eventId, params, "");
    }
}
