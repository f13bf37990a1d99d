/*
 * Lets the user pick a screen-casting target from two lists: local DLNA devices reported by
 * DlnaController, and TV devices bound to the logged-in account, fetched from the cloud device
 * manager. onActivityCreated resolves the controller, builds the views, registers
 * deviceListChangeListener and then starts a search; each list change rebuilds the DLNA list
 * through updateDeviceListView, with the previously selected device pinned first. While resumed
 * and showSwitch is 1, searchCloudDeviceRunnable polls the bind list every 3 seconds, and results
 * pass through updateCloudDeviceListView, updateCloudDeviceViews and updateRecentlyAndOftenUsed,
 * which weigh both lists to place the "most recently used" and "often used" labels. Tapping a
 * device stores it in mSelectDevice, hands it to selectDevice and closes the page through
 * finishView.
 */
package com.tencent.videolite.android.dlna.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.tencent.qqlive.module.dlna.DLNAReport;
import com.tencent.qqlive.module.dlna.DeviceInfo;
import com.tencent.qqlive.modules.login.userinfo.InnerUserAccount;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;
import com.tencent.videolite.android.business.framework.ui.titlebar.BaseTitleBar;
import com.tencent.videolite.android.business.framework.ui.titlebar.IconBackView;
import com.tencent.videolite.android.business.framework.ui.titlebar.TextToolView;
import com.tencent.videolite.android.business.framework.ui.titlebar.TitleView;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.component.player.common.ui.util.RealCloudPolicyManager;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.datamodel.model.AbsDlnaDevice;
import com.tencent.videolite.android.dlna.R;
import com.tencent.videolite.android.dlna.oneclickcast.OneClickCastVideoShortCutView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.feed.model.SectionedItemList;
import app.feed.model.SimpleItem;
import app.cast.dlna.CastScreenConfig;
import app.cast.dlna.DlnaDeviceAdapter;
import projection.ui.ProjectPlaceholder;
import app.net.util.NetworkUtil;
import app.config.flags.RemoteConfig;
import app.ai.digest.markdown.PageReporter2;
import app.dialog.SafeClickListener;
import app.dlna.DlnaController;
import app.dlna.ServiceRegistry;
import n.z.h0.a.v2.report.ReportCenter;
import app.account.AccountManager;
import com.pelvania.tvclould.manager.CCTVCloudDVManager;
import com.pelvania.tvclould.result.BaseCallback;
import app.dlna.device.CctvDevice;
import app.config.flags.AppContextHolder;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择投屏设备页面
 */

public class ProjectTvFragment extends CommonFragment {

    /**
     * Host activity; setActivity may inject it before onActivityCreated, otherwise it falls back
     * to getActivity() there.
     */
    public Activity activity;

    /**
     * Obtained from ServiceRegistry in onActivityCreated; used for the device list, selection,
     * search restarts and listener registration, so nothing touching it may run before that
     * callback.
     */
    public DlnaController mIDlna;

    public static final String TAG = "ProjectTvFragment";

    public ImageView bgIv;

    public BaseTitleBar titleBar;

    //设备列表
    public RecyclerView mDeviceRecyclerView;

    //设备列表视图控制
    public LinearLayout mLayoutNoDeviceView;
    public RelativeLayout mLayoutSearchDeviceView;
    public LinearLayout mLayoutNoDeviceDetected;
    public TextView tvNoDeviceDetected;

    /**
     * Seeded from getLastDevice(); replaced on every tap. updateDeviceListView pins it to the top
     * of the DLNA list, and updateCloudDeviceListView marks a cloud TV as recently used when its
     * TV device id equals this device's UDN.
     */
    public AbsDlnaDevice mSelectDevice;
    public TextView tvGoSettings;
    public TextView tvResearch;
    public TextView tvEditDeviceName;
    /**
     * Empty-list state from the last DLNA refresh: -1 not yet refreshed, 0 devices found, 1 empty
     * on Wi-Fi, 2 empty without Wi-Fi, 3 empty with no network at all. It is compared with the
     * previous list size to avoid repeating the same set_network impression.
     */
    public int reportType = -1;
    //投屏帮助
    public View mCastHelpView;
    public LinearLayout mDownloadHelpView;
    public View allDlnaHelpView;
    //简洁版帮助入口
    public View castHelpSimpleView;
    public View rootView;
    public ViewGroup container;
    public ImageView ivContainer;

    public LottieAnimationView bindCloudDeviceTipView;
    public View goBindCloudDeviceView;

    public View cloudDeviceLayout;
    public RecyclerView cloudDeviceRecyclerView;
    public SimpleAdapter cloudDeviceAdapter;
    /**
     * Replaced wholesale on each successful cloud refresh; the often-used and recently-used passes
     * index it in step with cloudDeviceAdapter positions.
     */
    public List<DlnaDeviceWrapperModel> cloudDeviceWrapperModels = new ArrayList<>();
    /**
     * Stays null until the first cloud result reaches updateCloudDeviceListView; onDestroy passes
     * it to DLNAReport.reportDeviceList either way.
     */
    public List<AbsDlnaDevice> cloudTvDeviceWrappers;
    /**
     * True when a cloud device matched mSelectDevice on the last refresh; together with
     * hasDlnaRecentlyUsedDevice it makes updateNoRecentlyUsedDevice skip its fallback labelling.
     */
    public boolean hasCloudRecentlyUsedDevice;
    public boolean hasDlnaRecentlyUsedDevice;
    /**
     * Cleared at the end of the first updateDeviceListView, so several impressions fire on the
     * first load regardless of the previous list size.
     */
    public boolean isFirstLoad = true;

    public SimpleAdapter mSimpleAdapter;
    public List<DlnaDeviceWrapperModel> mDlnaDeviceWrapperModels = new ArrayList<>();

    /**
     * DLNA devices already reported in the current resume span; isListContain checks it to decide
     * setSetDeviceReport, and onPause clears it so the next visit reports again.
     */
    public List<AbsDlnaDevice> deviceListForReport = new ArrayList<>();

    /**
     * Limits the device_edit_entrance impression to once per resume span; onPause resets it,
     * clicks are never limited.
     */
    public boolean isDeviceEditEntranceImpReported = false;

    public static final long RETRY_DELAY_TIME = 5000;
    public static final float MARGIN_BOTTOM = 16;
    /**
     * Minimum recent-selection count a device needs before handleOftenUsedLabel can give it the
     * often-used label.
     */
    public int castNumber = CastScreenConfig.getCastScreenNumber();
    public boolean isFromTv = false;
    public boolean isFromDialog = false;
    /**
     * TV device ids already reported, appended after each cloud refresh and cleared in onPause.
     */
    public List<String> reportedCloudDevices = new ArrayList<>();
    /**
     * 0 shows the help entry and hides the cloud device section; 1 shows the cloud section and
     * lets the polling runnable and the offline-tap refresh query the bind list.
     */
    public int showSwitch = 0;

    /**
     * Start of the 5-second window in which blockDeviceListUpdate ignores list changes; 0 means no
     * window is active.
     */
    public long startTime = 0;
    /**
     * Self-repeating poll: each run fetches the cloud list and schedules the next run, and it
     * stops when showSwitch is not 1 or once onStop clears isNeedSearchCloudDeviceActive.
     */
    public Runnable searchCloudDeviceRunnable = new Runnable() {
        @Override
        public void run() {
            if (showSwitch == 1) {
                searchCloudDeviceListView();
                postSearchCloudDeviceRunnable();
            }
        }
    };
    /**
     * Registered in onActivityCreated and removed in onDestroy; isEmpty is forwarded so an emptied
     * list can trigger the flicker guard.
     */
    public DlnaController.ListChangeListener deviceListChangeListener = new DlnaController.ListChangeListener() {
        @Override
        public void onListChange(boolean isEmpty) {
            updateDeviceListView(isEmpty);
        }
    };
    /**
     * Set on each resume so the title-bar edit entry impression is sent once per visit when the
     * cloud section appears.
     */
    public boolean needReportDeviceEditEntranceNew;
    /**
     * False only before the first resume, so the first onResume skips a refresh that initView has
     * just done.
     */
    public boolean needUpdateDeviceList;
    /**
     * Gate checked before the polling runnable reposts; onResume sets it and onStop clears it.
     */
    public boolean isNeedSearchCloudDeviceActive;

    public ProjectTvFragment() {
    }

    /**
     * Each part is created only when absent, so setVisible can run more than once without
     * replacing the title, back or edit views.
     */
    public void initTitleBar() {
        if (titleBar.getTitleView() == null) {
            titleBar.setTitleView(
                    new TitleView(getContext())
                            .setTitleText("投电视")
            );
        }
        if (titleBar.getBackView() == null) {
            titleBar.setBackView(
                    new IconBackView(getContext())
                            .setIcon(com.pelvania.yangshipin.app.androidp.framework.R.drawable.icon_black_back)
                            .setOnBackClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    finishView();
                                }
                            })
            );
        }
        if (titleBar.getToolView() == null) {
            titleBar.setToolView(
                    new TextToolView(getContext())
                            .setTextInfo(Color.parseColor("#1D1B28"), 14, "编辑")
                            .setClickListener(new SafeClickListener() {
                                @Override
                                public void onNoDoubleClick(View v) {
                                    // The title-bar edit entry opens the same rename screen as the
                                    // inline edit text, and is shown only while the cloud section
                                    // is visible.
                                    PageReporter2.reportClick("device_edit_entrance_new", getPageId());
                                    goEditDeviceOption();
                                }
                            })
            );
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_project_tv, container, false);
        rootView = view;
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (activity == null) {
            activity = getActivity();
        }
        mIDlna = ServiceRegistry.getInstance(DlnaController.class);
        mSelectDevice = mIDlna.getLastDevice();
        initView();
        setVisible();
        mIDlna.addListChangeListener(deviceListChangeListener);
        mIDlna.initialize(activity.getApplicationContext());
        // Search-start report codes: "-1" no usable network, "-2" network but not Wi-Fi, "0" on
        // Wi-Fi.
        if (!NetworkUtil.isNetworkReady()) {
            DLNAReport.reportSearchDevice("-1");
        } else if (!NetworkUtil.isWifi()) {
            DLNAReport.reportSearchDevice("-2");
        } else {
            DLNAReport.reportSearchDevice("0");
        }

        RealCloudPolicyManager.isAppLaunchFromCold = false;
    }

    private void initView() {
        //bg
        bgIv = rootView.findViewById(R.id.bg_iv);
        titleBar = rootView.findViewById(R.id.title_bar);
        container = rootView.findViewById(R.id.container);
        ivContainer = rootView.findViewById(R.id.iv_container);

        //投屏
        mDeviceRecyclerView = rootView.findViewById(R.id.dlna_recycler_view);
        mLayoutNoDeviceView = rootView.findViewById(R.id.layout_no_device_view);
        mLayoutNoDeviceDetected = rootView.findViewById(R.id.no_device_detected);
        tvNoDeviceDetected = rootView.findViewById(R.id.no_device_detected_tv);
        mLayoutSearchDeviceView = rootView.findViewById(R.id.layout_search_device_view);
        tvGoSettings = rootView.findViewById(R.id.go_settings);
        tvResearch = rootView.findViewById(R.id.re_search_btn);
        mCastHelpView = rootView.findViewById(R.id.cast_help);
        cloudDeviceLayout = rootView.findViewById(R.id.select_cloud_device_ll);
        UIHelper.setRoundRectOutline(cloudDeviceLayout, AppUIUtils.dip2px(6));
        cloudDeviceRecyclerView = rootView.findViewById(R.id.cloud_device_recycler_view);

        //播控
        goBindCloudDeviceView = rootView.findViewById(R.id.go_to_bind_cloud_device);
        reportHelpCloudPlayOnTv();
        bindCloudDeviceTipView = rootView.findViewById(R.id.bind_cloud_device_anim_view);

        //简洁版视图
        castHelpSimpleView = rootView.findViewById(R.id.cast_help_simple);
        allDlnaHelpView = rootView.findViewById(R.id.all_dlna_help_view);

        mDownloadHelpView = rootView.findViewById(R.id.download_cast_help);
        // showSwitch picks the layout: with 0 only the help entry shows, with 1 the combined help
        // block and the cloud device section show.
        if (showSwitch == 0) {
            allDlnaHelpView.setVisibility(View.GONE);
            mCastHelpView.setVisibility(View.VISIBLE);
            cloudDeviceLayout.setVisibility(View.GONE);
        } else {
            allDlnaHelpView.setVisibility(View.VISIBLE);
            mCastHelpView.setVisibility(View.GONE);
            cloudDeviceLayout.setVisibility(View.VISIBLE);
        }
        reportHelp("help_playontv", "imp");

        //下载帮助文档
        mDownloadHelpView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportHelp("pdf_download", "clck");
                // The help screen is told to start its document download immediately and whether
                // the page was opened from a TV context.
                Intent intent = new Intent(activity, DlnaHelpActivity.class);
                intent.putExtra("isAutoDownload", true);
                intent.putExtra("isFromTv", isFromTv);
                startActivity(intent);
            }
        });

        //投屏帮助
        mCastHelpView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportHelp("help_playontv", "clck");
                Intent intent = new Intent(activity, DlnaHelpActivity.class);
                intent.putExtra("isFromTv", isFromTv);
                startActivity(intent);
            }
        });

        castHelpSimpleView.setOnClickListener(new SafeClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                reportHelp("help_playontv", "clck");
                Intent intent = new Intent(activity, DlnaHelpActivity.class);
                intent.putExtra("isFromTv", isFromTv);
                startActivity(intent);
            }
        });

        //播控 bindclouddevice
        goBindCloudDeviceView.setOnClickListener(new CloudBindClickListener(this));

        UIHelper.setRoundRectOutline(rootView.findViewById(R.id.select_dlna_device_ll), AppUIUtils.dip2px(6));
        tvEditDeviceName = rootView.findViewById(R.id.edit_device_name_textview);
        tvEditDeviceName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportDeviceEditEntrance("clck");
                Intent intent = new Intent(activity, EditDLNADeviceNameActivity.class);
                Bundle bundle = new Bundle();
                // Passes the UDNs in display order, selected device first, as a serializable
                // ArrayList.
                ArrayList<String> deviceList = getDeviceUdnList();
                bundle.putSerializable("deviceUdnList", deviceList);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        tvGoSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens system Wi-Fi settings; the reported state tells apart Wi-Fi being off from
                // being on a different network.
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                if (!NetworkUtil.isWifi()) {
                    reportSetNetWork("clck", "wifi_off");
                } else {
                    reportSetNetWork("clck", "different_wifi");
                }
            }
        });
        mDeviceRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter is built over mDlnaDeviceWrapperModels, which updateDeviceListView clears
        // and refills in place before calling notifyChanged.
        mSimpleAdapter = new SimpleAdapter(mDeviceRecyclerView, new SectionedItemList().appendContentModels(mDlnaDeviceWrapperModels));
        mDeviceRecyclerView.setAdapter(mSimpleAdapter);
        mSimpleAdapter.setOnItemListener(new SimpleAdapter.OnItemListener() {
            @Override
            public void onClick(RecyclerView.ViewHolder holder, int viewPosition, int modelPosition) {
                // viewPosition indexes the model list directly, so taps past its end are ignored.
                if (viewPosition < mDlnaDeviceWrapperModels.size()) {
                    DlnaDeviceWrapperModel dlnaDeviceWrapperModel = mDlnaDeviceWrapperModels.get(viewPosition);
                    // An offline device is not selected; instead the search is restarted and a
                    // toast shown, and the page stays open.
                    if (dlnaDeviceWrapperModel.getTag().isOffLine()) {
                        mIDlna.initialize(activity.getApplicationContext());
                        ToastHelper.showLongToast(activity, "设备离线");
                    } else if (mIDlna.isSeekBackDrmCast() && !dlnaDeviceWrapperModel.getTag().isCCTVDevice()) {
                        ToastHelper.showLongToast(activity, RemoteConfig.getStringOr(
                                "drm_popup", "cast_screen_toast",
                                "“由于版权限制，请使用「央视频电视投屏助手」投屏"));
                    } else {
                        // Selecting a DLNA device first clears any cloud selection so only one
                        // item across both lists shows as selected.
                        clearSelectedCloudTvDevice();
                        setSelectedDlnaDevice(viewPosition);
                        if (mSelectDevice != null) {
                            mIDlna.selectDevice(mSelectDevice);
                            Intent intent = activity.getIntent();
                            // When the page was opened from the one-click cast entry, a
                            // ProjectPlaceholder event is posted on EventBus after selection.
                            if (intent.getBooleanExtra("fromOneClickCastEntry", false)) {
                                EventBus.getDefault().post(new ProjectPlaceholder());
                            }
                        }
                        finishView();
                    }
                }
            }
        });

        initCloudDeviceListView();
        tvResearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportBtn("retry", "clck");
                if (mIDlna != null) {
                    mIDlna.initialize(activity.getApplicationContext());
                }
            }
        });
        // startTime is still 0 here, so the flicker guard lets this first build through.
        updateDeviceListView(false);
        initAndPlayTipAnim();
    }

    /**
     * True only for a non-null device with a non-empty TV device id that is not yet in
     * reportedCloudDevices; a null device or empty id is never reported.
     */
    private boolean isNeedReportCloudDevice(com.pelvania.tvclould.param.DeviceInfo deviceWrapper){
        if(deviceWrapper != null && !TextUtils.isEmpty(deviceWrapper.getTVDeviceID())){
            for (String tvDeviceId : reportedCloudDevices) {
                if (TextUtils.equals(tvDeviceId, deviceWrapper.getTVDeviceID())){
                    return false;
                }
            }
            return true;
        }
        return false;

    }

    /**
     * Guards against the list flickering between empty and filled. With startTime 0 the elapsed
     * value is the whole clock and passes; an empty notice while the list is visible hides it,
     * shows the searching layout, and blocks every update for 5000 ms. Example: empty at t=10,000
     * sets startTime=10,000, a change at t=12,000 gives 2,000 and is dropped, and at about
     * t=15,000 the posted runnable restores the list and rebuilds it.
     */
    private boolean blockDeviceListUpdate(boolean isEmpty) {
        //投屏闪动
        long u = System.currentTimeMillis() - startTime;
        LogTools.logVerbose2(TAG, "updateDeviceListView: 投屏闪动 更新间隔 " + u);
        if (u < 5000) {
            LogTools.logVerbose2(TAG, "updateDeviceListView: 投屏闪动 间隔不足五秒 不更新列表 ");
            return true;
        }
        // An empty notice while the list is already hidden is not blocked and falls through to
        // show the no-device state.
        if (isEmpty && mDeviceRecyclerView.getVisibility() == View.VISIBLE) {
            startTime = System.currentTimeMillis();
            LogTools.logVerbose2(TAG, "updateDeviceListView: 投屏闪动 不显示列表 初始时间 " + startTime);
            mLayoutSearchDeviceView.setVisibility(View.VISIBLE);
            mDeviceRecyclerView.setVisibility(View.GONE);
            mLayoutNoDeviceDetected.setVisibility(View.GONE);
            mLayoutNoDeviceView.setVisibility(View.VISIBLE);
            HandlerUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mLayoutSearchDeviceView.setVisibility(View.GONE);
                    mDeviceRecyclerView.setVisibility(View.VISIBLE);
                    updateDeviceListView(false);
                    // Reset only after the rebuild, so updates stay blocked until the delayed
                    // runnable has run.
                    startTime = 0;
                    LogTools.logVerbose2(TAG, "run: 投屏闪动 5秒后重新显示列表");
                }
            }, 5000);
            return true;
        }
        return false;
    }

    /**
     * Rebuilds the DLNA model list from mIDlna, then drives the empty or filled layouts and the
     * related reports. preDeviceListSize keeps the old size so the report rules can tell a fresh
     * empty state from a repeated one.
     */
    private void updateDeviceListView(boolean isEmpty) {
        if (blockDeviceListUpdate(isEmpty)) {
            return;
        }
        List<AbsDlnaDevice> deviceMapList = mIDlna.getDeviceListFor(activity);
        int preDeviceListSize = mDlnaDeviceWrapperModels.size();
        mDlnaDeviceWrapperModels.clear();
        int mostSelectIndex = -1;

        LogTools.logVerbose2(TAG, "updateDeviceListView: sortDeviceList #########################");
        //已选中的设备单独处理，其余设备按顺序加入列表
        for (int i = 0, size = deviceMapList.size(); i < size; i++) {
            AbsDlnaDevice dlnaDevice = deviceMapList.get(i);
            // The selected device is left out of the loop and only remembered, so it can be
            // reinserted at index 0 below.
            if (!dlnaDevice.equal(mSelectDevice)) {
                DlnaDeviceWrapperModel dlnaDeviceWrapperModel = new DlnaDeviceWrapperModel(dlnaDevice, getPageId());
                dlnaDeviceWrapperModel.setSelect(false);
                // A model asks to report its device only if that device is not in
                // deviceListForReport yet.
                dlnaDeviceWrapperModel.setSetDeviceReport(!isListContain((DlnaDeviceAdapter) dlnaDevice));
                mDlnaDeviceWrapperModels.add(dlnaDeviceWrapperModel);
            } else {
                mostSelectIndex = i;
            }
        }

        //已选中的设备放在列表首位
        int lastSelectIndex;
        // mostSelectIndex is used only as a found flag; the pinned model wraps mSelectDevice
        // itself, not the entry from the fetched list.
        if (mostSelectIndex != -1) {
            DlnaDeviceWrapperModel dlnaDeviceWrapperModel = new DlnaDeviceWrapperModel(mSelectDevice, getPageId());
            dlnaDeviceWrapperModel.setSetDeviceReport(!isListContain((DlnaDeviceAdapter) mSelectDevice));
            dlnaDeviceWrapperModel.setSelect(true);
            mDlnaDeviceWrapperModels.add(0, dlnaDeviceWrapperModel);
            lastSelectIndex = 0;
        } else {
            lastSelectIndex = -1;
        }

        // The pinned device is also labelled most recently used; without a pinned device,
        // updateNoRecentlyUsedDevice may pick a label from selection times.
        if (lastSelectIndex != -1) {
            mDlnaDeviceWrapperModels.get(lastSelectIndex).setMostRecentlyUsed(true);
            hasDlnaRecentlyUsedDevice = true;
        } else {
            hasDlnaRecentlyUsedDevice = false;
        }

        for (int i = 0; i < mDlnaDeviceWrapperModels.size(); i++) {
        }
        LogTools.logVerbose2(TAG, "updateDeviceListView: sortDeviceList #########################");

        if (deviceMapList.size() > 0) {
            mLayoutNoDeviceView.setVisibility(View.GONE);
            mLayoutNoDeviceDetected.setVisibility(View.GONE);

            // The inline edit text appears only while the cloud section is hidden, because the
            // title-bar edit entry covers that case.
            if (cloudDeviceLayout != null){
                if (cloudDeviceLayout.getVisibility() == View.GONE) {
                    tvEditDeviceName.setVisibility(View.VISIBLE);
                }
            }

            //曝光上报
            reportDeviceEditEntrance("imp");
            // The "hidden" network-hint impression fires on the first load or when devices appear
            // after an empty list, except when the previous state was no network at all.
            if (isFirstLoad || preDeviceListSize <= 0) {
                if (reportType != 3) {
                    reportSetNetWork("imp", "hidden");
                }
            }
            reportType = 0;
        } else {
            tvEditDeviceName.setVisibility(View.GONE);
            mLayoutNoDeviceView.setVisibility(View.VISIBLE);
            if (NetworkUtil.isWifi()) {
                // "different_wifi" is reported when the list just became empty from a filled one,
                // on the first refresh, or after switching from the no-Wi-Fi state while already
                // empty. Example: reportType 2 with an old size of 0 reports once, then reportType
                // 1 stops repeats.
                if (reportType == 0 && preDeviceListSize > 0 || reportType == -1 || reportType == 2 && preDeviceListSize <= 0) {
                    //访问上报
                    reportSetNetWork("imp", "different_wifi");
                }
                tvNoDeviceDetected.setText(R.string.dlna_ensure_phone_tv_under_same_wifi);
                reportType = 1;
            } else {
                if (reportType == 0 && preDeviceListSize > 0 || reportType == -1 || reportType == 1 && preDeviceListSize <= 0) {
                    //访问上报
                    reportSetNetWork("imp", "wifi_off");
                }
                tvNoDeviceDetected.setText(R.string.dlna_ensure_phone_use_wifi);
                reportType = 2;
                // No network at all overrides state 2 with 3, which also stops the "hidden"
                // impression once devices later appear.
                if (!NetworkUtil.isNetworkReady()) {
                    reportType = 3;
                }
            }
            mLayoutNoDeviceDetected.setVisibility(View.VISIBLE);

            //访问上报
            if (isFirstLoad || preDeviceListSize > 0) {
                reportBtn("retry", "imp");
            }
        }

        mLayoutSearchDeviceView.setVisibility(View.GONE);

        LogTools.logVerbose2(TAG, "updateDeviceListView: 投屏闪动 列表正常展示");
        LogTools.logVerbose2(TAG, "设备列表更新，重试动画消失");
        mSimpleAdapter.notifyChanged(new SectionedItemList().appendContentModels(mDlnaDeviceWrapperModels));

        // Devices are added to the reported set only after their models were built, so
        // setSetDeviceReport above saw the state before this refresh.
        for (AbsDlnaDevice dlnaDevice : deviceMapList) {
            if (!isListContain((DlnaDeviceAdapter) dlnaDevice)) {
                deviceListForReport.add(dlnaDevice);
            }
        }
        isFirstLoad = false;
    }

    //initAndPlayTipAnim
    private void initAndPlayTipAnim() {
        bindCloudDeviceTipView.setAnimation("cloud_device_bind_tip_anim.json");
        bindCloudDeviceTipView.setRepeatCount(0);
        bindCloudDeviceTipView.setProgress(0f);
        bindCloudDeviceTipView.setSpeed(1f);
        //延迟0.15s展示动画
        HandlerUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (bindCloudDeviceTipView != null) {
                    bindCloudDeviceTipView.setVisibility(View.VISIBLE);
                    bindCloudDeviceTipView.playAnimation();
                }
            }
        }, 150L);

    }

    /**
     * Matches by DeviceInfo.equals against each device already reported; an empty set, a null
     * adapter or a null DeviceInfo give false.
     */
    private boolean isListContain(DlnaDeviceAdapter dlnaDeviceAdapter) {
        if (deviceListForReport != null && deviceListForReport.size() != 0 && dlnaDeviceAdapter != null && dlnaDeviceAdapter.getDeviceInfo() != null) {
            for (AbsDlnaDevice dlnaDevice : deviceListForReport) {
                DlnaDeviceAdapter deviceAdapter = (DlnaDeviceAdapter) dlnaDevice;
                DeviceInfo deviceInfo = deviceAdapter.getDeviceInfo();
                if (dlnaDeviceAdapter.getDeviceInfo().equals(deviceInfo)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needUpdateDeviceList) {
            updateDeviceListView(false);
        }
        needUpdateDeviceList = true;
        isNeedSearchCloudDeviceActive = true;
        needReportDeviceEditEntranceNew = true;
        HandlerUtils.post(searchCloudDeviceRunnable);
    }

    @Override
    public void onPause() {
        super.onPause();
        isDeviceEditEntranceImpReported = false;
        deviceListForReport.clear();
        reportedCloudDevices.clear();
    }

    @Override
    public void onStop() {
        // Clearing the flag before removing callbacks also stops a runnable already running from
        // reposting itself.
        super.onStop();
        isNeedSearchCloudDeviceActive = false;
        HandlerUtils.removeCallbacks(searchCloudDeviceRunnable);
    }

    @Override
    public void onDestroy() {
        DLNAReport.reportDeviceList(mIDlna.getDeviceListFor(activity.getApplicationContext()), cloudTvDeviceWrappers);
        mIDlna.removeListChangeListener(deviceListChangeListener);
        super.onDestroy();
    }

    private void goEditDeviceOption() {
        Intent intent = new Intent(activity, EditDLNADeviceNameActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("deviceUdnList", getDeviceUdnList());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * UDNs follow mDlnaDeviceWrapperModels order, with the pinned selected device first; an empty
     * list gives an empty ArrayList.
     */
    public ArrayList<String> getDeviceUdnList() {
        ArrayList<String> deviceUdnList = new ArrayList<>();
        for (DlnaDeviceWrapperModel model : mDlnaDeviceWrapperModels) {
            deviceUdnList.add(model.getTag().getDeviceUdn());
        }
        return deviceUdnList;
    }

    //关闭页面：弹窗形式交给监听处理，否则结束Activity
    public void finishView() {
        if (isFromDialog) {
            if (listener != null) {
                listener.finish();
            }
        } else {
            activity.finish();
        }
    }

    //是否以弹窗形式展示
    public void isFromDialog(boolean isFromDialog) {
        this.isFromDialog = isFromDialog;
    }

    //cloud设备视图 选中 cloud设备 清除dlna中选定item
    private void clearSelectedDlnaDevice() {
        if (mDlnaDeviceWrapperModels == null || mDlnaDeviceWrapperModels.size() == 0) {
            return;
        }
        for (int i = 0; i < mDlnaDeviceWrapperModels.size(); i++) {
            DlnaDeviceWrapperModel dlnaDeviceWrapperModel = mDlnaDeviceWrapperModels.get(i);
            dlnaDeviceWrapperModel.setSelect(false);
        }
        mSimpleAdapter.notifyDataSetChanged();
    }

    //选中 dlna设备 清除cloud播控设备中的选中设备
    private void clearSelectedCloudTvDevice() {
        // Only DlnaDeviceSelecteStateItem entries carry a model; other item kinds are skipped.
        List<SimpleItem> items = cloudDeviceAdapter.getDataBuilder().getItems();
        if (items == null || items.size() == 0) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            SimpleItem item = items.get(i);
            if (item instanceof DlnaDeviceSelecteStateItem) {
                DlnaDeviceSelecteStateItem selecteStateItem = (DlnaDeviceSelecteStateItem) item;
                selecteStateItem.getModel().setSelect(false);
            }
        }
        cloudDeviceAdapter.notifyDataSetChanged();
    }

    /**
     * The cloud adapter starts with an empty SectionedItemList; updateCloudDeviceListView fills it
     * through getDataBuilder.
     */
    private void initCloudDeviceListView() {
        cloudDeviceRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        cloudDeviceAdapter = new SimpleAdapter(mDeviceRecyclerView, new SectionedItemList());
        cloudDeviceRecyclerView.setAdapter(cloudDeviceAdapter);

        cloudDeviceAdapter.setOnItemListener(new SimpleAdapter.OnItemListener() {
            @Override
            public void onClick(RecyclerView.ViewHolder holder, int viewPosition, int modelPosition) {
                List<SimpleItem> items = cloudDeviceAdapter.getDataBuilder().getItems();
                SimpleItem item = items.get(viewPosition);
                // Taps on items other than device entries are ignored.
                if (!(item instanceof DlnaDeviceSelecteStateItem)) {
                    return;
                }
                DlnaDeviceWrapperModel dlnaDeviceWrapperModel = ((DlnaDeviceSelecteStateItem) item).getModel();
                // Tapping an offline cloud TV refreshes the bound list, when the cloud section is
                // enabled, and keeps the page open.
                if (dlnaDeviceWrapperModel.getTag().isOffLine()) {
                    //刷新云设备列表
                    if (showSwitch == 1) {
                        searchCloudDeviceListView();
                    }
                    ToastHelper.showLongToast(getContext(), "设备离线，请保持电视打开，并打开央视频投屏助手");
                } else {
                    clearSelectedDlnaDevice();
                    setSelectedCloudTvDevice(dlnaDeviceWrapperModel);
                    if (mSelectDevice != null) {
                        mIDlna.selectDevice(mSelectDevice);
                        Intent intent = activity.getIntent();
                        if (intent.getBooleanExtra("fromOneClickCastEntry", false)) {
                            EventBus.getDefault().post(new ProjectPlaceholder());
                        }
                    }
                    finishView();
                }
            }
        });


    }

    /**
     * Clears every cloud selection, marks the tapped model and makes its device mSelectDevice. If
     * the adapter holds no items, the section is hidden and mSelectDevice stays unchanged.
     */
    private void setSelectedCloudTvDevice(DlnaDeviceWrapperModel model) {
        List<SimpleItem> items = cloudDeviceAdapter.getDataBuilder().getItems();
        if (items == null || items.size() == 0) {
            updateCloudDeviceViews(false);
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            SimpleItem item = items.get(i);
            if (item instanceof DlnaDeviceSelecteStateItem) {
                DlnaDeviceSelecteStateItem selecteStateItem = (DlnaDeviceSelecteStateItem) item;
                selecteStateItem.getModel().setSelect(false);
            }
        }
        model.setSelect(true);
        updateSelectDevice(model.getTag());
        cloudDeviceAdapter.notifyDataSetChanged();
    }

    /**
     * selectPosition is a model index; only that entry is selected and stored in mSelectDevice, so
     * an out-of-range value clears every selection without changing mSelectDevice.
     */
    private void setSelectedDlnaDevice(int selectPosition) {
        for (int i = 0; i < mDlnaDeviceWrapperModels.size(); i++) {
            DlnaDeviceWrapperModel dlnaDeviceWrapperModel = mDlnaDeviceWrapperModels.get(i);
            if (i == selectPosition) {
                // 更新选择设备到内存
                updateSelectDevice(dlnaDeviceWrapperModel.getTag());
                dlnaDeviceWrapperModel.setSelect(true);
            } else {
                dlnaDeviceWrapperModel.setSelect(false);
            }
        }
        mSimpleAdapter.notifyDataSetChanged();
    }

    private void updateSelectDevice(AbsDlnaDevice device) {
        mSelectDevice = device;
    }


    @Override
    public String getPageId() {
        return "dlna_search_device";
    }


    /**
     * The next poll runs 3000 ms later, and only while the page is between onResume and onStop.
     */
    private void postSearchCloudDeviceRunnable() {
        if (isNeedSearchCloudDeviceActive) {
            HandlerUtils.postDelayed(searchCloudDeviceRunnable, 3000L);
        }
    }

    /**
     * Runs only when neither list holds the selected device. Each list gives its highest
     * getSelectedTime; the strictly later one gets the most-recently-used label. Example: DLNA
     * best 200 against cloud best 150 labels the DLNA entry; equal times or all zero label
     * nothing.
     */
    private void updateNoRecentlyUsedDevice() {
        if (hasCloudRecentlyUsedDevice || hasDlnaRecentlyUsedDevice) {
            return;
        }

        int mostSelectedIndexDlna = -1;
        long dlnaSelectTime = 0L;
        if (mDlnaDeviceWrapperModels != null && mDlnaDeviceWrapperModels.size() > 0) {
            for (int i = 0; i < mDlnaDeviceWrapperModels.size(); i++) {
                DlnaDeviceWrapperModel dlnaDeviceWrapperModel = mDlnaDeviceWrapperModels.get(i);
                if (dlnaDeviceWrapperModel.getTag().getSelectedTime() > dlnaSelectTime) {
                    dlnaSelectTime = dlnaDeviceWrapperModel.getTag().getSelectedTime();
                    mostSelectedIndexDlna = i;
                }
            }
        }

        int mostSelectedIndexCloud = -1;
        long cloudSelectTime = 0L;
        if (cloudDeviceWrapperModels != null && cloudDeviceWrapperModels.size() > 0) {
            for (int i = 0; i < cloudDeviceWrapperModels.size(); i++) {
                DlnaDeviceWrapperModel dlnaDeviceWrapperModel = cloudDeviceWrapperModels.get(i);
                if (dlnaDeviceWrapperModel.getTag().getSelectedTime() > cloudSelectTime) {
                    cloudSelectTime = dlnaDeviceWrapperModel.getTag().getSelectedTime();
                    mostSelectedIndexCloud = i;
                }
            }
        }

        if (dlnaSelectTime > cloudSelectTime && mostSelectedIndexDlna >= 0) {
            mDlnaDeviceWrapperModels.get(mostSelectedIndexDlna).setMostRecentlyUsed(true);
            // notifyItemChanged runs only when the index lies inside the adapter's item count,
            // which assumes model and adapter positions line up.
            if (mSimpleAdapter != null && mSimpleAdapter.getDataBuilder() != null && mSimpleAdapter.getDataBuilder().getItemCount() > mostSelectedIndexDlna) {
                mSimpleAdapter.notifyItemChanged(mostSelectedIndexDlna);
            }
        }

        if (cloudSelectTime > dlnaSelectTime && mostSelectedIndexCloud >= 0) {
            cloudDeviceWrapperModels.get(mostSelectedIndexCloud).setMostRecentlyUsed(true);
            if (cloudDeviceAdapter != null && cloudDeviceAdapter.getDataBuilder() != null && cloudDeviceAdapter.getDataBuilder().getItemCount() > mostSelectedIndexCloud) {
                cloudDeviceAdapter.notifyItemChanged(mostSelectedIndexCloud);
            }
        }
    }

    /**
     * Finds in each list the device selected at least castNumber times with the highest count,
     * ties going to the later getLastSelectTime. Example with castNumber 3: counts 3, 5, 5 with
     * times 10, 20, 30 pick index 2. Only the list with the strictly larger count gets the
     * often-used label; equal counts label neither.
     */
    private void handleOftenUsedLabel() {

        int maxCountCloud = 0;
        long timeCloud = 0L;
        int mostUsedIndexCloud = -1;
        for (int index = 0; index < cloudDeviceWrapperModels.size(); ++index) {
            AbsDlnaDevice cloudDevice = (AbsDlnaDevice) cloudDeviceWrapperModels.get(index).getTag();
            int times = cloudDevice.getRecentlySelectCount();
            if (times >= castNumber) {
                if (times > maxCountCloud) {
                    maxCountCloud = times;
                    mostUsedIndexCloud = index;
                    timeCloud = cloudDevice.getLastSelectTime();
                } else if (times == maxCountCloud) {
                    long time = cloudDevice.getLastSelectTime();
                    if (time > timeCloud) {
                        mostUsedIndexCloud = index;
                        timeCloud = time;
                    }
                }
            }
        }

        int maxCountDlna = 0;
        long timeDlna = 0L;
        int mostUsedIndexDlna = -1;
        for (int index = 0; index < mDlnaDeviceWrapperModels.size(); ++index) {
            AbsDlnaDevice dlnaDevice = (AbsDlnaDevice) mDlnaDeviceWrapperModels.get(index).getTag();
            int times = dlnaDevice.getRecentlySelectCount();
            if (times >= castNumber) {
                if (times > maxCountDlna) {
                    maxCountDlna = times;
                    mostUsedIndexDlna = index;
                    timeDlna = dlnaDevice.getLastSelectTime();
                } else if (times == maxCountDlna) {
                    long time = dlnaDevice.getLastSelectTime();
                    if (time > timeDlna) {
                        mostUsedIndexDlna = index;
                        timeDlna = time;
                    }
                }
            }
        }
        if (maxCountDlna > maxCountCloud && mostUsedIndexDlna >= 0) {
            mDlnaDeviceWrapperModels.get(mostUsedIndexDlna).setOftenUsed(true);
            if (mSimpleAdapter != null && mSimpleAdapter.getDataBuilder() != null && mSimpleAdapter.getDataBuilder().getItemCount() > mostUsedIndexDlna) {
                mSimpleAdapter.notifyItemChanged(mostUsedIndexDlna);
            }
        }
        if (maxCountCloud > maxCountDlna && mostUsedIndexCloud >= 0) {
            cloudDeviceWrapperModels.get(mostUsedIndexCloud).setOftenUsed(true);
            if (cloudDeviceAdapter != null && cloudDeviceAdapter.getDataBuilder() != null && cloudDeviceAdapter.getDataBuilder().getItemCount() > mostUsedIndexCloud) {
                cloudDeviceAdapter.notifyItemChanged(mostUsedIndexCloud);
            }
        }
    }

    /**
     * When not logged in, with no account id, or while the one-click cast shortcut is showing, the
     * cloud section is hidden and labels are recomputed from the DLNA list alone.
     */
    private void searchCloudDeviceListView() {
        InnerUserAccount account = AccountManager.getInstance().getInnerAccount();
        if (!LoginServer.getInstance().isLoggedIn() || account == null || TextUtils.isEmpty(account.getId()) || OneClickCastVideoShortCutView.isOneClickCastShowing()) {
            updateCloudDeviceViews(false);
            this.updateRecentlyAndOftenUsed();
            return;
        }
        // The result comes back through the callback; onError hides the section and recomputes
        // labels, provided the cloud adapter already exists.
        CCTVCloudDVManager.getInstance().getBindList(account.getId(), new BaseCallback<List<com.pelvania.tvclould.param.DeviceInfo>>() {
            @Override
            public void onSuccess(List<com.pelvania.tvclould.param.DeviceInfo> deviceList) {
                updateCloudDeviceListView(deviceList);
            }

            @Override
            public void onError(int code, String message) {
                if (cloudDeviceAdapter != null) {
                    updateCloudDeviceViews(false);
                    updateRecentlyAndOftenUsed();
                }
            }
        });
    }

    /**
     * Returns early before views exist or once detached. cloudTvDeviceWrappers is rebuilt on every
     * call, so an empty result leaves an empty list rather than stale devices before the section
     * is hidden.
     */
    final void updateCloudDeviceListView(List<com.pelvania.tvclould.param.DeviceInfo> deviceInfoList) {
        //视图尚未初始化
        if (cloudDeviceRecyclerView == null || cloudDeviceAdapter == null) {
            return;
        }
        if (isDetached()) {
            return;
        }
        cloudTvDeviceWrappers = new ArrayList<>();
        SectionedItemList dataBuilder = cloudDeviceAdapter.getDataBuilder();
        if (deviceInfoList == null || deviceInfoList.size() == 0) {
            updateCloudDeviceViews(false);
            updateRecentlyAndOftenUsed();
            return;
        }
        updateCloudDeviceViews(true);
        cloudDeviceWrapperModels = new ArrayList<>();
        boolean hasLastSelectedDevice = false;
        Iterator<com.pelvania.tvclould.param.DeviceInfo> iterator = deviceInfoList.iterator();
        while (iterator.hasNext()) {
            com.pelvania.tvclould.param.DeviceInfo deviceWrapper = iterator.next();
            CctvDevice cloudTvDevice = new CctvDevice(deviceWrapper);
            cloudTvDeviceWrappers.add(cloudTvDevice);
            DlnaDeviceWrapperModel dlnaDeviceWrapperModel = new DlnaDeviceWrapperModel(cloudTvDevice, getPageId());
            dlnaDeviceWrapperModel.setSetDeviceReport(isNeedReportCloudDevice(deviceWrapper));
            // A cloud TV counts as recently used when mSelectDevice's UDN equals its TV device id.
            boolean result = mSelectDevice != null && TextUtils.equals(mSelectDevice.getDeviceUdn(), deviceWrapper.getTVDeviceID());
            dlnaDeviceWrapperModel.setMostRecentlyUsed(result);
            if (result) {
                hasLastSelectedDevice = true;
            }
            cloudDeviceWrapperModels.add(dlnaDeviceWrapperModel);

        }
        this.hasCloudRecentlyUsedDevice = hasLastSelectedDevice;
        // Content is replaced, not merged, so devices dropped from the bind list disappear.
        dataBuilder.clearContent();
        dataBuilder.appendContentModels(cloudDeviceWrapperModels);
        cloudDeviceAdapter.notifyDataSetChanged();
        updateRecentlyAndOftenUsed();

        //上报 设备列表
        for (com.pelvania.tvclould.param.DeviceInfo d : deviceInfoList) {
            reportedCloudDevices.add(d.getTVDeviceID());
        }

    }

    /**
     * Returns early before views exist or once detached. With data, the cloud section and
     * title-bar edit entry show and the inline edit text hides; without data, the inline edit text
     * shows only if DLNA models exist.
     */
    final void updateCloudDeviceViews(boolean haveReData) {
        if (cloudDeviceLayout == null || titleBar == null || tvEditDeviceName == null) {
            return;
        }
        if (isDetached()) {
            return;
        }
        if (haveReData) {
            if (cloudDeviceLayout.getVisibility() != View.VISIBLE) {
                cloudDeviceLayout.setVisibility(View.VISIBLE);
            }
            if (needReportDeviceEditEntranceNew) {
                PageReporter2.reportImpression("device_edit_entrance_new", getPageId());
                needReportDeviceEditEntranceNew = false;
            }
            titleBar.showToolView();
            tvEditDeviceName.setVisibility(View.GONE);
        } else {
            cloudDeviceLayout.setVisibility(View.GONE);
            titleBar.hideToolView();
            if (mDlnaDeviceWrapperModels != null && mDlnaDeviceWrapperModels.size() > 0) {
                tvEditDeviceName.setVisibility(View.VISIBLE);
            } else {
                tvEditDeviceName.setVisibility(View.GONE);
            }
        }
    }

    final void updateRecentlyAndOftenUsed() {
        updateNoRecentlyUsedDevice();
        handleOftenUsedLabel();
    }

    /**
     * action is the event key, such as imp or clck; the payload nests eid, state and a cur_pg map
     * holding the previous page id, page depth and this page id, merged with the common
     * parameters.
     */
    private void reportSetNetWork(String action, String state) {
        Map<String, Object> params = new HashMap<>();
        Map<String, Object> udfKvMap = new HashMap<>();
        udfKvMap.put("eid", "set_network");
        udfKvMap.put("state", state);
        params.put("udf_kv", udfKvMap);
        Map<String, Object> curPgMap = new HashMap<>();
        Map<String, Object> pfbgidMap = new HashMap<>();
        pfbgidMap.put("pgid", ReportCenter.getPrePageId());
        curPgMap.put("ref_pg", pfbgidMap);
        curPgMap.put("pg_stp", "" + ReportCenter.getPageDepth());
        curPgMap.put("pgid", "dlna_search_device");
        udfKvMap.put("cur_pg", curPgMap);
        params.putAll(ReportCenter.getReportProvider().getCommonParams());
        MTAReport.reportWithKeyValues(action, params, "");
    }

    /**
     * An imp is dropped once already sent in this resume span; clicks are always sent, and only an
     * imp sets the flag.
     */
    private void reportDeviceEditEntrance(String stTag) {
        if (isDeviceEditEntranceImpReported) {
            if (stTag.equals("imp")) {
                return;
            }
        }


        Map<String, Object> params = new HashMap<>();
        Map<String, Object> udfKvMap = new HashMap<>();
        udfKvMap.put("eid", "device_edit_entrance");
        params.put("udf_kv", udfKvMap);
        Map<String, Object> curPgMap = new HashMap<>();
        Map<String, Object> pfbgidMap = new HashMap<>();
        pfbgidMap.put("pgid", ReportCenter.getPrePageId());
        curPgMap.put("ref_pg", pfbgidMap);
        curPgMap.put("pg_stp", "" + ReportCenter.getPageDepth());
        curPgMap.put("pgid", "dlna_search_device");
        udfKvMap.put("cur_pg", curPgMap);
        params.putAll(ReportCenter.getReportProvider().getCommonParams());
        MTAReport.reportWithKeyValues(stTag, params, "");

        if (stTag.equals("imp")) {
            isDeviceEditEntranceImpReported = true;
        }
    }

    //帮助按钮
    private void reportHelp(String event, String stTag) {
        Map<String, Object> params = new HashMap<>();
        Map<String, Object> udfKvMap = new HashMap<>();
        udfKvMap.put("eid", event);
        params.put("udf_kv", udfKvMap);
        Map<String, Object> curPgMap = new HashMap<>();
        Map<String, Object> pfbgidMap = new HashMap<>();
        pfbgidMap.put("pgid", ReportCenter.getPrePageId());
        curPgMap.put("ref_pg", pfbgidMap);
        curPgMap.put("pg_stp", "" + ReportCenter.getPageDepth());
        curPgMap.put("pgid", "dlna_search_device");
        udfKvMap.put("cur_pg", curPgMap);
        params.putAll(ReportCenter.getReportProvider().getCommonParams());
        MTAReport.reportWithKeyValues(stTag, params, "");
    }

    //播控帮助按钮
    private void reportHelpCloudPlayOnTv(){
        ReportCenter.getReportProvider().setElementId(goBindCloudDeviceView, "help_cloudplayontv");
    }

    //btn上报
    final void reportBtn(String event, String stTag) {
        Map<String, Object> params = new HashMap<>();
        Map<String, Object> udfKvMap = new HashMap<>();
        udfKvMap.put("eid", event);
        params.put("udf_kv", udfKvMap);
        Map<String, Object> curPgMap = new HashMap<>();
        Map<String, Object> pfbgidMap = new HashMap<>();
        pfbgidMap.put("pgid", ReportCenter.getPrePageId());
        curPgMap.put("ref_pg", pfbgidMap);
        curPgMap.put("pg_stp", "" + ReportCenter.getPageDepth());
        curPgMap.put("pgid", "dlna_search_device");
        udfKvMap.put("cur_pg", curPgMap);
        params.putAll(ReportCenter.getReportProvider().getCommonParams());
        MTAReport.reportWithKeyValues(stTag, params, "");
    }

    /**
     * Called by finishView in dialog mode; without it the dialog form cannot close itself.
     */
    public OnFinishListener listener;

    public interface OnFinishListener {
        void finish();
    }

    public void setOnFinishListener(OnFinishListener listener) {
        this.listener = listener;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setFromTv(boolean isTv) {
        this.isFromTv = isTv;
    }

    /**
     * Full-page mode shows the title bar, container image and background, builds the title bar and
     * pads the root view by the status bar height; dialog mode hides those three views.
     */
    public void setVisible() {
        if (!isFromDialog) {
            //标题
            UIHelper.setViewVisibility(titleBar, View.VISIBLE);
            UIHelper.setViewVisibility(ivContainer, View.VISIBLE);
            this.initTitleBar();
            titleBar.setTitleDivideVisible(false);
            UIHelper.setMargins(titleBar, 0, 0, 0, AppUIUtils.dip2px(MARGIN_BOTTOM));
            UIHelper.setMargins(titleBar.getTitleDivide(), 0, 0, 0, 0);

            //背景
            UIHelper.setViewVisibility(bgIv, View.VISIBLE);
            //padding
            UIHelper.setPaddingIfChanged(rootView.findViewById(R.id.root_view), -100,
                    UIHelper.getStatusBarHeight(AppContextHolder.getAppContext()), -100, -100);
        } else {
            UIHelper.setViewVisibility(titleBar, View.GONE);
            UIHelper.setViewVisibility(bgIv, View.GONE);
            UIHelper.setViewVisibility(ivContainer, View.GONE);
        }
    }


}
