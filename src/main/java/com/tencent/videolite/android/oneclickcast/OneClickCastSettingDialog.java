/*
 * Bottom-sheet settings panel for one-click casting that shows the current channel and device and
 * lets the user change either, create a home-screen shortcut, or turn the feature on or off. The
 * change buttons do not change anything themselves; they post EventBus events, and the result
 * comes back through the @Subscribe methods, which update the labels and turn the feature on
 * through openSwitch. The EventBus subscription and the back listener are added in onCreateDialog
 * and removed in onDestroyView, so events are handled only in that window. Each button click, and
 * the panel being shown, is also sent to analytics.
 */
package com.tencent.videolite.android.oneclickcast;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.dlna.DLNAReport;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.module.videoreport.inject.fragment.FragmentCollector;
import com.tencent.videolite.android.business.framework.dialog.CommonDialog;
import com.tencent.videolite.android.component.player.EnterPipCloseDialogEvent;

import app.activity.util.ActivityMonitor;
import app.activity.ConsumableBackManager;
import app.config.flags.KvConfig;
import app.ui.util.DebounceClickListener;
import report.ReportAnchorThree;
import report.ReportItem2;
import report.ReportKey;
import report.OneClickCastReporter;
import app.shared.lib.core.permission.ShortcutPermission;
import report.ShowChangeChannelDialogEvent;
import report.ShowChangeDeviceDialogEvent;
import report.OneClickCastSettingChangeEvent;
import app.shared.modules.core.cast.OneClickCastOperationEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OneClickCastSettingDialog extends YspBottomSheetDialog {

    public View rootView;
    public ImageView switchBtn;
    public TextView channelNameTv;
    public TextView deviceNameTv;
    public TextView changeDeviceBtn;
    public TextView changeChannelBtn;
    public TextView createShortcutBtn;
    public BottomDialogTitleView dialogTitleView;
    public String channelName;
    public String deviceName;
    public String channelIconUrl;
    public String pid;

    public CommonDialog closeDialog;
    public CommonDialog addShortCutDialog;
    /**
     * Passed as the debounce interval to every DebounceClickListener below, so repeated taps on a
     * button within that interval are not all handled.
     */
    public static final int CLICK_LIMIT = 1000;

    /**
     * Answers true only while the fragment's dialog exists and is showing; it is registered with
     * ConsumableBackManager in onCreateDialog and unregistered in onDestroyView.
     */
    public ConsumableBackManager.ConsumeListener interceptGravityControlObserver = new ConsumableBackManager.ConsumeListener() {
        @Override
        public boolean consume() {
            return getDialog() != null && getDialog().isShowing();
        }
    };

    /**
     * The values are only stored here; channelName and deviceName are read when initView builds
     * the labels, and pid is sent with the channel-change click report and replaced by a later
     * channel event.
     */
    public OneClickCastSettingDialog(String channelName, String deviceName, String channelIconUrl,
            String pid) {
        this.channelName = channelName;
        this.deviceName = deviceName;
        this.channelIconUrl = channelIconUrl;
        this.pid = pid;
    }

    @Override
    public void dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        super.show(manager, tag);
        // The impression is reported after super.show, so it is sent each time the panel is shown,
        // with every extra field empty.
        DLNAReport.reportOneClickCasSetting("oneclick_cast_set_panel", "imp", "", "", "");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Registering here means that when a subscriber method fires before onCreateView has run,
        // the label fields are still null.
        EventBus.getDefault().register(this);
        ConsumableBackManager.getInstance().registerObserver(interceptGravityControlObserver);
        return super.onCreateDialog(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // The view must be inflated before initView, because every findViewById call there reads
        // rootView.
        rootView = inflater.inflate(
                R.layout.activity_plugin_one_click_cast_setting_dialog, container, false);
        initView();
        FragmentCollector.onAndroidXFragmentViewCreated(this, rootView);
        return rootView;
    }

    private void initView() {
        channelNameTv = rootView.findViewById(R.id.channel_name);
        deviceNameTv = rootView.findViewById(R.id.device_name);
        changeDeviceBtn = rootView.findViewById(R.id.change_device_btn);
        changeChannelBtn = rootView.findViewById(R.id.change_channel_btn);
        createShortcutBtn = rootView.findViewById(R.id.create_shortcut_btn);
        switchBtn = rootView.findViewById(R.id.switch_btn);
        dialogTitleView = rootView.findViewById(R.id.title);
        dialogTitleView.setDialogTitle("投屏设置");
        dialogTitleView.setCloseIvClickListener(new BottomDialogTitleView.CloseClickListener() {
            @Override
            public void onCloseClick() {
                dismiss();
            }
        });
        // Each label is the localized prefix string followed directly by the name, so a null name
        // shows as the text "null".
        channelNameTv.setText(getString(R.string.one_click_cast_channel) + channelName);
        deviceNameTv.setText(getString(R.string.one_click_cast_device) + deviceName);
        changeDeviceBtn.setOnClickListener(new DebounceClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The panel stays open; the chosen device arrives later as a ReportKey event
                // handled by onOneClickCastChangeDeviceEvent.
                EventBus.getDefault().post(new ShowChangeDeviceDialogEvent(false));
                DLNAReport.reportOneClickCasSetting("oneclick_cast_device_set", "clck",
                        deviceName, "set_panel", "");
                EventCollector.getInstance().onViewClicked(v);
            }
        }, CLICK_LIMIT));
        changeChannelBtn.setOnClickListener(new DebounceClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen channel arrives later as a ReportItem2 event, whose name and data
                // become the label and pid.
                EventBus.getDefault().post(new ShowChangeChannelDialogEvent());
                DLNAReport.reportOneClickCasSetting("oneclick_cast_channel_set", "clck",
                        "", "", pid);
                EventCollector.getInstance().onViewClicked(v);
            }
        }, CLICK_LIMIT));

        createShortcutBtn.setOnClickListener(new DebounceClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DLNAReport.reportOneClickCasSetting("oneclick_cast_shortcut", "clck",
                        "", "", "");
                // -1: shortcut permission missing, 2: adding the shortcut was already attempted
                int hasPermission = ShortcutPermission.check(getContext());
                // With no permission, the user is sent to a settings dialog and this panel closes.
                if (hasPermission == -1) {
                    OneClickCastUtils.showSettingsDialog(getActivity(), "权限申请",
                            "需要允许央视频使用“创建桌面快捷方式”权限，以便向桌面添加快捷方式。");
                    dismiss();
                } else if (hasPermission == 2) {
                    // Here the shortcut is requested again right away and the panel closes, while
                    // the dialog tells the user to check the home screen.
                    OneClickCastUtils.showSettingsDialog(getActivity(), "已尝试添加至手机桌面",
                            "请到手机桌面查看是否添加成功。如添加失败，请前往系统设置开启央视频使用“创建桌面快捷方式”权限。");
                    OneClickCastUtils.addHomeShortcut(getContext());
                    dismiss();
                } else {
                    // In every other case this panel stays open; the reference is kept so
                    // onEnterPipCloseDialogEvent can dismiss it.
                    addShortCutDialog = OneClickCastUtils.showAddShortcutDialog(getContext());
                }
                EventCollector.getInstance().onViewClicked(v);
            }
        }, CLICK_LIMIT));
        // The icon always starts in the on state, whatever the stored flag holds.
        switchBtn.setImageResource(R.drawable.switch_on);
        switchBtn.setOnClickListener(new DebounceClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Turning off goes through a confirmation dialog that receives switchBtn, while
                // turning on happens at once; the report value is "0" for off and "1" for on.
                if (KvConfig.oneClickCastSwitch.get()) {
                    closeDialog = OneClickCastUtils.showTurnOffDialog(
                            ActivityMonitor.getTopActivity(),
                            switchBtn);
                    OneClickCastReporter.reportClickEvent("oneclick_cast_switch", "clck", "0");
                } else {
                    openSwitch();
                    OneClickCastReporter.reportClickEvent("oneclick_cast_switch", "clck", "1");
                }
                EventCollector.getInstance().onViewClicked(v);
            }
        }, CLICK_LIMIT));
    }

    /**
     * Puts the on state in four places: the icon, the persisted KvConfig flag, the static flag in
     * OneClickCastUtils, and two EventBus events for other listeners. Every event handler below
     * ends here, so choosing a channel, a device or a shortcut also turns the feature on.
     */
    private void openSwitch() {
        switchBtn.setImageResource(R.drawable.switch_on);
        KvConfig.oneClickCastSwitch.set(true);
        OneClickCastUtils.oneClickCastEnabled = true;
        EventBus.getDefault().post(new OneClickCastOperationEvent(false));
        EventBus.getDefault().post(new OneClickCastSettingChangeEvent(true));
    }

    @Override
    public void onDestroyView() {
        // Matches the registrations in onCreateDialog; without it the bus would keep calling into
        // a panel whose views are gone.
        EventBus.getDefault().unregister(this);
        ConsumableBackManager.getInstance().unregisterObserver(interceptGravityControlObserver);
        super.onDestroyView();
    }

    @Subscribe
    public void onOneClickCastChangeChannelEvent(ReportItem2 event) {
        if (event == null) {
            return;
        }
        // The channel name comes from getEventName and the new pid from getEventData of the event.
        channelNameTv.setText(getString(R.string.one_click_cast_channel) + event.getEventName());
        pid = event.getEventData();
        openSwitch();
    }

    @Subscribe
    public void onOneClickCastChangeDeviceEvent(ReportKey event) {
        if (event == null) {
            return;
        }
        deviceNameTv.setText(getString(R.string.one_click_cast_device) + event.getKey());
        openSwitch();
    }

    @Subscribe
    public void onEnterPipCloseDialogEvent(EnterPipCloseDialogEvent event) {
        // Child dialogs opened from this panel are closed first, then the panel itself.
        if (closeDialog != null) {
            closeDialog.dismiss();
        }
        if (addShortCutDialog != null) {
            addShortCutDialog.dismiss();
        }
        dismiss();
    }

    @Subscribe
    public void onShortCutCreatedEvent(ReportAnchorThree event) {
        // The event's contents are not read; its arrival alone turns the feature on.
        openSwitch();
    }
}
