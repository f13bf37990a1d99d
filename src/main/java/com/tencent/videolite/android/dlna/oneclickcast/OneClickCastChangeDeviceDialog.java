/*
 * Shows a bottom-sheet dialog that lists the DLNA devices known to the shared DlnaController and
 * lets the user pick one as the one-click cast target. onCreateDialog gets the controller,
 * registers the list listener, the back consumer and the EventBus subscriber, and starts
 * discovery. onCreateView inflates the layout, and initView wires the list, title and Wi-Fi
 * settings link before drawing the first list. Each list change goes through updateDeviceListView,
 * which asks blockDeviceListUpdate (throttled by startTime) before rebuilding the models. Tapping
 * an online device selects it, records the choice in changeBindDevice and dismisses; onDestroyView
 * undoes the registrations.
 */
package com.tencent.videolite.android.dlna.oneclickcast;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.dlna.DLNAReport;
import com.tencent.qqlive.module.dlna.DeviceInfo;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.module.videoreport.inject.fragment.FragmentCollector;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingFlashView;
import com.tencent.videolite.android.business.framework.utils.MoreUtils;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.EnterPipCloseDialogEvent;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.model.AbsDlnaDevice;
import com.tencent.videolite.android.dlna.R;
import com.tencent.videolite.android.dlna.ui.DlnaDeviceWrapperModel;
import com.tencent.videolite.android.oneclickcast.BottomDialogTitleView;
import com.tencent.videolite.android.oneclickcast.OneClickCastUtils;
import com.tencent.videolite.android.oneclickcast.YspBottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

import report.ReportKey;
import app.feed.model.SectionedItemList;
import app.dlna.DlnaController;
import app.dlna.ServiceRegistry;
import n.z.h0.a.v2.report.ReportCenter;
import app.activity.ConsumableBackManager;
import app.net.util.NetworkUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OneClickCastChangeDeviceDialog extends YspBottomSheetDialog {
    public LoadingFlashView loadingFlashView;
    public TextView tvGoSettings;
    public LinearLayout noDeviceLl;
    public LinearLayout searchDeviceLl;
    public BottomDialogTitleView titleView;
    public TextView tvNoDeviceDetected;
    public RecyclerView mDeviceRecyclerView;
    public SimpleAdapter mSimpleAdapter;
    public DlnaController mIDlna;
    /**
     * Backing list for the adapter and for the item click handler, so adapter position i2 indexes
     * straight into it; updateDeviceListView clears and refills it in place rather than replacing
     * it.
     */
    public List<DlnaDeviceWrapperModel> mDlnaDeviceWrapperModels;
    /**
     * Starts as the controller's last device in onCreateDialog and is replaced when a row is
     * tapped; changeBindDevice reads it, so it is always assigned just before that call.
     */
    public AbsDlnaDevice mSelectDevice;
    /**
     * Only chooses the title string in initView: select-device when true, change-device when
     * false.
     */
    public boolean isSearch;
    /**
     * Throttle window in milliseconds used both to ignore rapid list changes and as the delay
     * before the list is shown again.
     */
    public static final long DEVICE_LIST_SHOW_DELAY = 5000L;
    public static final String TAG = "\u4e00\u952e\u6295\u5c4f";

    public View rootView;

    public DlnaController.ListChangeListener deviceListChangeListener;
    /**
     * Zero means no hide-and-redisplay cycle is running; with 0, elapsed time is the whole epoch
     * millisecond count, far above 5000, so the throttle never blocks.
     */
    public long startTime;
    public ConsumableBackManager.ConsumeListener interceptGravityControlObserver;

    public OneClickCastChangeDeviceDialog(boolean isSearch) {
        // When the patch center returns a redirector, the constructor body is handed to it and
        // none of the fields below are set; every method here starts with the same check under its
        // own index.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(804, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, isSearch);
            return;
        }
        this.mDlnaDeviceWrapperModels = new ArrayList<>();
        // Forwards each change flag from the controller unchanged to updateDeviceListView, which
        // passes it on to blockDeviceListUpdate.
        this.deviceListChangeListener = new DlnaController.ListChangeListener() {
            {
                IPatchRedirector iPatchRedirector2 = PatchRedirectCenter.getRedirector(798, (short) 1);
                if (iPatchRedirector2 != null) {
                    iPatchRedirector2.redirect((short) 1, this, OneClickCastChangeDeviceDialog.this);
                }
            }

            @Override
            public void onListChange(boolean z2) {
                IPatchRedirector iPatchRedirector2 = PatchRedirectCenter.getRedirector(798, (short) 2);
                if (iPatchRedirector2 != null) {
                    iPatchRedirector2.redirect((short) 2, this, z2);
                    return;
                }
                OneClickCastChangeDeviceDialog.this.updateDeviceListView(z2);
            }
        };
        this.startTime = 0L;
        // Registered with ConsumableBackManager in onCreateDialog and removed in onDestroyView.
        this.interceptGravityControlObserver = new ConsumableBackManager.ConsumeListener() {
            {
                IPatchRedirector iPatchRedirector2 = PatchRedirectCenter.getRedirector(799, (short) 1);
                if (iPatchRedirector2 != null) {
                    iPatchRedirector2.redirect((short) 1, this, OneClickCastChangeDeviceDialog.this);
                }
            }

            @Override
            public boolean consume() {
                IPatchRedirector iPatchRedirector2 = PatchRedirectCenter.getRedirector(799, (short) 2);
                if (iPatchRedirector2 != null) {
                    return ((Boolean) iPatchRedirector2.redirect((short) 2, this)).booleanValue();
                }
                // Reports the event as consumed only while the dialog exists and is showing, so
                // once it is dismissed or not yet created this returns false.
                return OneClickCastChangeDeviceDialog.this.getDialog() != null && OneClickCastChangeDeviceDialog.this.getDialog().isShowing();
            }
        };
        this.isSearch = isSearch;
    }

    /**
     * Returns true when the list refresh is held back: updates closer than the delay are skipped,
     * and a change while the list is shown hides it and refreshes it again after the delay.
     */
    private boolean blockDeviceListUpdate(boolean z) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(804, (short) 10);
        if (iPatchRedirector != null) {
            return ((Boolean) iPatchRedirector.redirect((short) 10, this, z)).booleanValue();
        }
        // Time since the last hide cycle began. For example, startTime set at T and a change
        // arriving at T+2000 gives j = 2000, which is under 5000, so the update is dropped and
        // true is returned.
        long j = System.currentTimeMillis() - this.startTime;
        LogTools.logVerbose2(TAG, "updateDeviceListView: \u6295\u5c4f\u95ea\u52a8 \u66f4\u65b0\u95f4\u9694 " + j);
        if (j < DEVICE_LIST_SHOW_DELAY) {
            LogTools.logVerbose2(TAG, "updateDeviceListView: \u6295\u5c4f\u95ea\u52a8 \u95f4\u9694\u4e0d\u8db3\u4e94\u79d2 \u4e0d\u66f4\u65b0\u5217\u8868 ");
            return true;
        }
        // A cycle starts only when the flag is true and the list is VISIBLE (0); otherwise false
        // is returned and the caller refreshes at once.
        if (!z || this.mDeviceRecyclerView.getVisibility() != 0) {
            return false;
        }
        // Stamping the start makes any further update within the next 5 seconds fall into the
        // early return above.
        this.startTime = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        sb.append("updateDeviceListView: \u6295\u5c4f\u95ea\u52a8 \u4e0d\u663e\u793a\u5217\u8868 \u521d\u59cb\u65f6\u95f4 ");
        sb.append(this.startTime);
        LogTools.logVerbose2(TAG, sb.toString());
        // Spinner on, list and empty-state panel GONE (8) while the 5-second wait runs.
        showLoadingAnim();
        this.mDeviceRecyclerView.setVisibility(8);
        this.noDeviceLl.setVisibility(8);
        HandlerUtils.postDelayed(new Runnable() {
            {
                IPatchRedirector iPatchRedirector2 = PatchRedirectCenter.getRedirector(803, (short) 1);
                if (iPatchRedirector2 != null) {
                    iPatchRedirector2.redirect((short) 1, this, OneClickCastChangeDeviceDialog.this);
                }
            }

            @Override
            public void run() {
                IPatchRedirector iPatchRedirector2 = PatchRedirectCenter.getRedirector(803, (short) 2);
                if (iPatchRedirector2 != null) {
                    iPatchRedirector2.redirect((short) 2, this);
                    return;
                }
                // Restores the list and refreshes with false so this call cannot start another
                // cycle; startTime is reset to 0 only afterwards, so the refresh itself still
                // passes the elapsed-time check first.
                OneClickCastChangeDeviceDialog.this.hideLoadingAnim();
                OneClickCastChangeDeviceDialog.this.mDeviceRecyclerView.setVisibility(0);
                OneClickCastChangeDeviceDialog.this.updateDeviceListView(false);
                OneClickCastChangeDeviceDialog.this.startTime = 0L;
                LogTools.logVerbose2(OneClickCastChangeDeviceDialog.TAG, "run: \u6295\u5c4f\u95ea\u52a8 5\u79d2\u540e\u91cd\u65b0\u663e\u793a\u5217\u8868");
            }
        }, DEVICE_LIST_SHOW_DELAY);
        return true;
    }

    private void changeBindDevice() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(804, (short) 6);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 6, this);
            return;
        }
        // Prefers the user's renamed label for the device and falls back to its own name when that
        // label is empty.
        String renameDeviceName = DeviceInfo.getRenameDeviceName(this.mSelectDevice, getContext());
        if (TextUtils.isEmpty(renameDeviceName)) {
            renameDeviceName = this.mSelectDevice.getDeviceName();
        }
        // Persists name and UDN only when a one-click device name is already stored and a context
        // exists.
        if (shouldSaveDevice()) {
            OneClickCastUtils.saveDevice(renameDeviceName, this.mSelectDevice.getDeviceUdn());
        }
        // Broadcasts the chosen name on EventBus, then reports the change click with the same
        // name.
        EventBus.getDefault().post(new ReportKey(renameDeviceName));
        DLNAReport.reportOneClickCasSetting("oneclick_cast_device_change", "clck", renameDeviceName, "", "");
    }

    private void hideLoadingAnim() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(804, (short) 9);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 9, this);
            return;
        }
        // Stops the animation before hiding both the spinner and its container.
        this.loadingFlashView.clearAnimation();
        UIHelper.setViewVisibility(this.loadingFlashView, 8);
        UIHelper.setViewVisibility(this.searchDeviceLl, 8);
    }

    private void initView() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(804, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, this);
            return;
        }
        this.mDeviceRecyclerView = (RecyclerView) this.rootView.findViewById(R.id.dlna_device_list);
        // Vertical (1), non-reversed list.
        this.mDeviceRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
        // The adapter starts from the same model list, which is still empty here until
        // updateDeviceListView fills it at the end of initView.
        this.mSimpleAdapter = new SimpleAdapter(this.mDeviceRecyclerView, new SectionedItemList().appendContentModels(this.mDlnaDeviceWrapperModels));
        this.mDeviceRecyclerView.setAdapter(this.mSimpleAdapter);
        this.mSimpleAdapter.setOnItemListener(new SimpleAdapter.OnItemListener() {
            {
                IPatchRedirector iPatchRedirector2 = PatchRedirectCenter.getRedirector(800, (short) 1);
                if (iPatchRedirector2 != null) {
                    iPatchRedirector2.redirect((short) 1, this, OneClickCastChangeDeviceDialog.this);
                }
            }

            @Override
            public void onClick(RecyclerView.ViewHolder viewHolder, int i2, int i3) {
                IPatchRedirector iPatchRedirector2 = PatchRedirectCenter.getRedirector(800, (short) 2);
                if (iPatchRedirector2 != null) {
                    iPatchRedirector2.redirect((short) 2, new Object[]{this, viewHolder, Integer.valueOf(i2), Integer.valueOf(i3)});
                    return;
                }
                // Positions past the current model list are ignored, so a tap that lands after the
                // list shrank does nothing.
                if (i2 < OneClickCastChangeDeviceDialog.this.mDlnaDeviceWrapperModels.size()) {
                    SimpleModel simpleModel = OneClickCastChangeDeviceDialog.this.mDlnaDeviceWrapperModels.get(i2);
                    // An offline device is not selected: discovery is restarted, a short toast is
                    // shown, and the dialog stays open.
                    if (((AbsDlnaDevice) simpleModel.getTag()).isOffLine()) {
                        OneClickCastChangeDeviceDialog.this.mIDlna.initialize(OneClickCastChangeDeviceDialog.this.getContext());
                        ToastHelper.showShortToast(OneClickCastChangeDeviceDialog.this.getContext(), "\u8bbe\u5907\u79bb\u7ebf");
                        return;
                    }
                    // With no previous device, the tapped one is selected and, if
                    // OneClickCastUtils holds cached video info, casting of that video is started
                    // through MoreUtils. Otherwise the device is only selected.
                    if (OneClickCastChangeDeviceDialog.this.mIDlna.getLastDevice() == null) {
                        OneClickCastChangeDeviceDialog oneClickCastChangeDeviceDialog = OneClickCastChangeDeviceDialog.this;
                        OneClickCastChangeDeviceDialog.this.mIDlna.selectDevice(oneClickCastChangeDeviceDialog.mSelectDevice = (AbsDlnaDevice) simpleModel.mOriginData);
                        VideoInfo videoInfo = OneClickCastUtils.cachedVideoInfo;
                        if (videoInfo != null) {
                            MoreUtils.startOneClickCastAdd(videoInfo, OneClickCastChangeDeviceDialog.this.mIDlna, OneClickCastChangeDeviceDialog.this.getActivity());
                        }
                    } else {
                        OneClickCastChangeDeviceDialog oneClickCastChangeDeviceDialog2 = OneClickCastChangeDeviceDialog.this;
                        OneClickCastChangeDeviceDialog.this.mIDlna.selectDevice(oneClickCastChangeDeviceDialog2.mSelectDevice = (AbsDlnaDevice) simpleModel.mOriginData);
                    }
                    // Both branches assign mSelectDevice first, which changeBindDevice depends on;
                    // the dialog closes afterwards.
                    OneClickCastChangeDeviceDialog.this.changeBindDevice();
                    OneClickCastChangeDeviceDialog.this.dismiss();
                }
            }
        });
        this.titleView = (BottomDialogTitleView) this.rootView.findViewById(R.id.title);
        if (this.isSearch) {
            this.titleView.setDialogTitle(getString(R.string.dlna_select_device));
        } else {
            this.titleView.setDialogTitle(getString(R.string.dlna_change_device));
        }
        this.titleView.setCloseIvClickListener(new BottomDialogTitleView.CloseClickListener() {
            {
                IPatchRedirector iPatchRedirector2 = PatchRedirectCenter.getRedirector(801, (short) 1);
                if (iPatchRedirector2 != null) {
                    iPatchRedirector2.redirect((short) 1, this, OneClickCastChangeDeviceDialog.this);
                }
            }

            @Override
            public void onCloseClick() {
                IPatchRedirector iPatchRedirector2 = PatchRedirectCenter.getRedirector(801, (short) 2);
                if (iPatchRedirector2 != null) {
                    iPatchRedirector2.redirect((short) 2, this);
                    return;
                }
                // The close icon only dismisses; nothing is selected or saved.
                OneClickCastChangeDeviceDialog.this.dismiss();
            }
        });
        this.noDeviceLl = (LinearLayout) this.rootView.findViewById(R.id.ll_no_device);
        this.searchDeviceLl = (LinearLayout) this.rootView.findViewById(R.id.ll_search_device);
        this.loadingFlashView = (LoadingFlashView) this.rootView.findViewById(R.id.Loading_device);
        // The spinner stays on until the first unblocked updateDeviceListView hides it.
        showLoadingAnim();
        this.tvGoSettings = (TextView) this.rootView.findViewById(R.id.go_setting);
        this.tvNoDeviceDetected = (TextView) this.rootView.findViewById(R.id.no_device_dl_tv);
        this.tvGoSettings.setOnClickListener(new View.OnClickListener() {
            {
                IPatchRedirector iPatchRedirector2 = PatchRedirectCenter.getRedirector(802, (short) 1);
                if (iPatchRedirector2 != null) {
                    iPatchRedirector2.redirect((short) 1, this, OneClickCastChangeDeviceDialog.this);
                }
            }

            @Override
            public void onClick(View view) {
                IPatchRedirector iPatchRedirector2 = PatchRedirectCenter.getRedirector(802, (short) 2);
                if (iPatchRedirector2 != null) {
                    iPatchRedirector2.redirect((short) 2, this, view);
                    return;
                }
                // Opens the system Wi-Fi settings with request code 12121 and sets castPending;
                // when the fragment is detached from its activity, neither happens, but the click
                // is still reported.
                if (OneClickCastChangeDeviceDialog.this.getActivity() != null) {
                    OneClickCastChangeDeviceDialog.this.getActivity().startActivityForResult(new Intent("android.settings.WIFI_SETTINGS"), 12121);
                    OneClickCastUtils.castPending = true;
                }
                EventCollector.getInstance().onViewClicked(view);
            }
        });
        // First draw passes false, so it can be throttled but never starts a hide cycle.
        updateDeviceListView(false);
    }

    private boolean shouldSaveDevice() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(804, (short) 5);
        // True only with a non-null context and a non-empty stored one-click device name; the
        // redirector can override the result.
        return iPatchRedirector != null ? ((Boolean) iPatchRedirector.redirect((short) 5, this)).booleanValue() : getContext() != null && !TextUtils.isEmpty(OneClickCastUtils.getDeviceName());
    }

    private void showLoadingAnim() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(804, (short) 7);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 7, this);
            return;
        }
        // Shows the container and spinner before starting the animation, the reverse order of
        // hideLoadingAnim.
        UIHelper.setViewVisibility(this.searchDeviceLl, 0);
        UIHelper.setViewVisibility(this.loadingFlashView, 0);
        this.loadingFlashView.startAnimation(null);
    }

    private void updateDeviceListView(boolean z) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(804, (short) 8);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 8, this, z);
            return;
        }
        // While throttled, the model list and adapter are left exactly as they are.
        if (blockDeviceListUpdate(z)) {
            return;
        }
        // Rebuilds from scratch each time, so devices that have left the controller's list
        // disappear and none are duplicated.
        hideLoadingAnim();
        this.mDlnaDeviceWrapperModels.clear();
        for (AbsDlnaDevice absDlnaDevice : this.mIDlna.getDeviceListFor(getContext())) {
            DlnaDeviceWrapperModel dlnaDeviceWrapperModel = new DlnaDeviceWrapperModel(absDlnaDevice, ReportCenter.getCurPageId());
            if (getContext() != null) {
                // A row is marked selected when its UDN equals the stored one-click UDN; without a
                // context no row is marked.
                dlnaDeviceWrapperModel.setOneClickCastDeviceSelect(OneClickCastUtils.getDeviceUdn2().equals(absDlnaDevice.getDeviceUdn()));
                LogTools.logVerbose2(TAG, "updateDeviceListView: \u4e00\u952e\u6295\u5c4f\u8bbe\u5907UDN " + OneClickCastUtils.getDeviceUdn2() + " \u5f53\u524d\u8bbe\u5907UDN " + absDlnaDevice.getDeviceUdn());
            }
            this.mDlnaDeviceWrapperModels.add(dlnaDeviceWrapperModel);
        }
        // Empty list: when the phone is not on mobile data and the network is ready, the text asks
        // that phone and TV share one Wi-Fi; in every other case it asks the user to use Wi-Fi.
        // The list view is not hidden here.
        if (this.mDlnaDeviceWrapperModels.size() == 0) {
            if (!NetworkUtil.isMobileNetworkType(getContext()) && NetworkUtil.isNetworkReady()) {
                this.tvNoDeviceDetected.setText(R.string.dlna_ensure_phone_tv_under_same_wifi);
            } else {
                this.tvNoDeviceDetected.setText(R.string.dlna_ensure_phone_use_wifi);
            }
            UIHelper.setViewVisibility(this.noDeviceLl, 0);
        } else {
            // Any device at all hides the empty panel and shows the list.
            UIHelper.setViewVisibility(this.noDeviceLl, 8);
            UIHelper.setViewVisibility(this.mDeviceRecyclerView, 0);
        }
        // The adapter receives a fresh item list built from the refilled models.
        this.mSimpleAdapter.notifyChanged(new SectionedItemList().appendContentModels(this.mDlnaDeviceWrapperModels));
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle bundle) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(804, (short) 2);
        if (iPatchRedirector != null) {
            return (Dialog) iPatchRedirector.redirect((short) 2, this, bundle);
        }
        // mIDlna must be set here because DialogFragment creates the dialog before onCreateView,
        // and initView's first refresh reads the device list from it.
        this.mIDlna = ServiceRegistry.getInstance(DlnaController.class);
        // Seeds the selection with the controller's last device, which can be null until a row is
        // tapped.
        this.mSelectDevice = this.mIDlna.getLastDevice();
        this.mIDlna.addListChangeListener(this.deviceListChangeListener);
        this.mIDlna.initialize(getContext());
        // Each registration here has a matching removal in onDestroyView.
        EventBus.getDefault().register(this);
        ConsumableBackManager.getInstance().registerObserver(this.interceptGravityControlObserver);
        return super.onCreateDialog(bundle);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(804, (short) 3);
        if (iPatchRedirector != null) {
            return (View) iPatchRedirector.redirect((short) 3, this, layoutInflater, viewGroup, bundle);
        }
        // rootView must be inflated before initView, which looks up every child view through it.
        this.rootView = layoutInflater.inflate(R.layout.dialog_one_click_cast_change_device, viewGroup, false);
        initView();
        View view = this.rootView;
        // Hands the created view to the view-report collector before returning it.
        FragmentCollector.onAndroidXFragmentViewCreated(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(804, (short) 12);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 12, this);
            return;
        }
        // Reverses the registrations from onCreateDialog so the controller and EventBus no longer
        // call into this dialog once its view is gone.
        EventBus.getDefault().unregister(this);
        this.mIDlna.removeListChangeListener(this.deviceListChangeListener);
        ConsumableBackManager.getInstance().unregisterObserver(this.interceptGravityControlObserver);
        super.onDestroyView();
    }

    @Subscribe
    public void onEnterPipCloseDialogEvent(EnterPipCloseDialogEvent enterPipCloseDialogEvent) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(804, (short) 11);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 11, this, enterPipCloseDialogEvent);
            return;
        }
        // Any EnterPipCloseDialogEvent posted on the default bus closes the dialog.
        dismiss();
    }
}
