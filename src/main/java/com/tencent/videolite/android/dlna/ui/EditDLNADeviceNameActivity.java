/*
 * Lists the DLNA devices whose UDNs arrive in the launching intent under "deviceUdnList", each
 * shown with its rename editor turned on, and shows an empty-state view when none of them
 * resolves. The page also has a cloud-device section that starts hidden with an empty list. The
 * activity registers on the default EventBus in onCreate and unregisters in onDestroy. While
 * registered, rename events open an EditDlnaDeviceNameDialog, and ValuePair events open a
 * confirmation dialog that unbinds a cloud device. An unbind first posts
 * QuitByUnbindCloudDeviceEvent, then calls CloudDeviceManager, and reports the result as a toast.
 */
package com.tencent.videolite.android.dlna.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.tvclould.param.UnBindBean;
import com.tencent.qqlive.module.cloud.CloudBaseCallback;
import com.tencent.qqlive.module.dlna.DeviceInfo;
import com.tencent.qqlive.module.dlna.DlnaHelper;
import com.tencent.qqlive.modules.login.userinfo.InnerUserAccount;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.business.framework.activity.TitleBarActivity;
import com.tencent.videolite.android.business.framework.dialog.CommonDialog;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.common.event.dlna.RefreshCloudDeviceNameEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.QuitByUnbindCloudDeviceEvent;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.DlnaDeviceRenameEvent;
import com.tencent.videolite.android.component.player.common.ui.EditDlnaDeviceNameDialog;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.dlna.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.account.AccountManager;
import app.cast.dlna.DlnaDeviceAdapter;
import app.module.business.core.cloud.CloudDeviceManager;
import app.dlna.pair.KeyValuePair;
import app.dlna.pair.ValuePair;
import app.feed.model.SectionedItemList;
import n.z.h0.a.v2.report.ReportCenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class EditDLNADeviceNameActivity extends TitleBarActivity {

    public static final String TAG = "EditDLNADeviceNameActivity";

    public View deviceEmptyView;

    /**
     * Whole DLNA section, hidden in onCreate when no wrapper model was built.
     */
    public View dlnaDeviceContainerLayout;
    public RecyclerView mDeviceRecyclerView;
    public SimpleAdapter mSimpleAdapter;

    /**
     * The cloud section is set to GONE at the end of onCreate, and its adapter starts with an
     * empty list that nothing in this class fills.
     */
    public View                    cloudDeviceContainerLayout;
    public RecyclerView            cloudDeviceRecyclerView;
    public SimpleAdapter           cloudDeviceAdapter;
    /**
     * The editor dialog currently in use. Each open request replaces it, and a finished-rename
     * event sets it to null.
     */
    public EditDlnaDeviceNameDialog       editDlnaDeviceNameDialog;

    /**
     * Kept so that a second unbind request dismisses the previous confirmation before showing a
     * new one.
     */
    public CommonDialog             unbindCloudDDeviceDialog;

    public EditDLNADeviceNameActivity() {
    }

    /**
     * Filled in onCreate before mSimpleAdapter is built from it. Rows appear in the same order as
     * the UDN list, minus unknown devices.
     */
    public List<DlnaDeviceWrapperModel> mDlnaDeviceWrapperModels = new ArrayList<>();
    public ArrayList<String>            deviceUdnList            = new ArrayList<>();

    @Subscribe
    public void onShowInputDialogEvent(DlnaDeviceRenameEvent event) {
        // A non-null event with isRename false asks for the editor to open. Any other event,
        // including a null one, drops the dialog reference and rebinds every DLNA row.
        if (event != null && !event.isRename) {
            // The dialog is built before the finishing check. So an event that arrives while the
            // activity closes still replaces the field but shows nothing.
            editDlnaDeviceNameDialog = new EditDlnaDeviceNameDialog(event.deviceUdn, event.oldName,
                    event.isCloudDevice, null);
            if (isFinishing()) {
                return;
            }
            if (getFragmentManager() == null) {
                return;
            }
            editDlnaDeviceNameDialog.show(getSupportFragmentManager(), "editDlnaDeviceNameDialog");
        } else {
            editDlnaDeviceNameDialog = null;
            mSimpleAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Runs only at the end of onCreate, so the empty view keeps this state until the page is
     * recreated.
     */
    private void handleEmptyDevice() {
        if (mDlnaDeviceWrapperModels == null || mDlnaDeviceWrapperModels.size() == 0) {
            deviceEmptyView.setVisibility(View.VISIBLE);
        } else {
            deviceEmptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Sends an empty parameter map for this page during onDestroy. Any exception is logged at
     * verbose level and swallowed so teardown continues.
     */
    private void reportPage() {
        try {
            ReportCenter.getReportProvider().setPageParams(this, new HashMap<>());
        } catch (Exception e) {
            LogTools.logVerbose2(TAG, e.getMessage());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_dlnadevice_name;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra is cast straight to ArrayList<String>, which replaces the empty list the field
        // started with.
        deviceUdnList = (ArrayList<String>) getIntent().getExtras().getSerializable("deviceUdnList");
        for (String udn : deviceUdnList) {
            DeviceInfo deviceInfo = DlnaHelper.getDeviceInfo(udn);
            // UDNs that DlnaHelper cannot resolve are skipped. For example, if three UDNs arrive
            // and one is unknown, two rows are shown and the empty view stays hidden.
            if (deviceInfo == null) {
                continue;
            }
            DlnaDeviceAdapter adapter =
                    new DlnaDeviceAdapter(new DeviceInfo(udn, deviceInfo.getDeviceFriendlyName()));
            DlnaDeviceWrapperModel dlnaDeviceWrapperModel =
                    new DlnaDeviceWrapperModel(adapter, getPageId());
            // 多了editor的标志
            dlnaDeviceWrapperModel.setShowEditDeviceName(true);
            mDlnaDeviceWrapperModels.add(dlnaDeviceWrapperModel);
        }


        deviceEmptyView = findViewById(R.id.device_empty_view);

        dlnaDeviceContainerLayout = findViewById(R.id.dlna_device_container_layout);
        mDeviceRecyclerView = (RecyclerView) findViewById(R.id.dlna_recycler_view);
        mDeviceRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mSimpleAdapter = new SimpleAdapter(mDeviceRecyclerView,
                new SectionedItemList().appendContentModels(mDlnaDeviceWrapperModels));
        mDeviceRecyclerView.setAdapter(mSimpleAdapter);

        // The empty-state view is handled separately by handleEmptyDevice, so both checks use the
        // same condition on the model list.
        if (mDlnaDeviceWrapperModels == null || mDlnaDeviceWrapperModels.size() == 0) {
            dlnaDeviceContainerLayout.setVisibility(View.GONE);
        }

        cloudDeviceContainerLayout = findViewById(R.id.cloud_device_container_layout);
        cloudDeviceRecyclerView = (RecyclerView) findViewById(R.id.cloud_device_recycler_view);
        cloudDeviceRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        cloudDeviceAdapter = new SimpleAdapter(cloudDeviceRecyclerView,
                new SectionedItemList());
        cloudDeviceRecyclerView.setAdapter(cloudDeviceAdapter);

        UIHelper.setMargins(titleBar, 0, 0, 0, 0);
        UIHelper.setMargins(titleBar.getTitleDivide(), 0, 0, 0, 0);

        // Registration comes after every view and adapter is assigned. Handlers such as
        // onShowInputDialogEvent touch mSimpleAdapter, and an earlier delivery would find it null.
        EventBus.getDefault().register(this);

        cloudDeviceContainerLayout.setVisibility(View.GONE);
        handleEmptyDevice();
    }

    @Override
    public void onDestroy() {
        // Unregistering before the report and super.onDestroy keeps events from reaching the
        // handlers while the views are torn down.
        EventBus.getDefault().unregister(this);
        reportPage();
        super.onDestroy();
    }

    @Override
    public boolean isNeedTitleBar() {
        return true;
    }

    @Override
    public String getPageName() {
        return "设备管理";
    }

    @Override
    public boolean isShowDivide() {
        return true;
    }

    @Override
    public String getPageId() {
        return "dlna_device_edit";
    }

    /**
     * --------------------------- 设备名称修改 -------------------------
     */
    @Subscribe
    public void onEditCloudDeviceName(KeyValuePair valuePair) {
        // Drops events once the activity is closing, and drops pairs without a key, because the
        // key is passed to the dialog as the device UDN and the value as its current name.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (valuePair == null || TextUtils.isEmpty(valuePair.key)) {
            return;
        }
        // Dismisses any editor already on screen, so only one rename dialog is open at a time.
        if (editDlnaDeviceNameDialog != null && editDlnaDeviceNameDialog.isAdded()) {
            editDlnaDeviceNameDialog.dismiss();
        }

        FragmentManager manager = getSupportFragmentManager();
        if (manager != null) {
            // Unlike the DLNA rename path, this dialog is always marked as a cloud device.
            editDlnaDeviceNameDialog = new EditDlnaDeviceNameDialog(valuePair.key, valuePair.value,
                    true, null);
            editDlnaDeviceNameDialog.show(manager, "editCloudDeviceNameDialog");
        }
    }

    /**
     * --------------------------- 云设备相关 --------------------------
     */
    @Subscribe
    public void onRefreshCloudDeviceName(RefreshCloudDeviceNameEvent event) {
    }

    @Subscribe
    public void onUnbindCloudDeviceEvent(ValuePair valuePair) {
        if (valuePair == null) {
            return;
        }
        // Defers building the dialog to a later pass of the handler. showUnBindCloudDeviceDialog
        // checks the activity state again, because the activity may have begun finishing in
        // between.
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                showUnBindCloudDeviceDialog(valuePair.key, valuePair.value);
            }
        });
    }

    private void showUnBindCloudDeviceDialog(String unbindDeviceUdn, String deviceName) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // A confirmation that is still showing is closed before it is replaced, so the field
        // always refers to the visible one.
        if (unbindCloudDDeviceDialog != null && unbindCloudDDeviceDialog.isShowing()) {
            unbindCloudDDeviceDialog.dismiss();
        }

        // The positive button, tinted red, starts the unbind for the captured UDN. Cancel and an
        // outside tap only close the dialog.
        unbindCloudDDeviceDialog = new CommonDialog.Builder(this).setPriority(6)
                .setContentText("解除提示").setMessage("请确认是否解绑设备“" + deviceName + "”，解绑后当前设备将不再支持远程投屏服务")
                .setContentGravity(Gravity.CENTER_HORIZONTAL)
                .setButtonBackgroundColor(DialogInterface.BUTTON_POSITIVE,
                        R.color.color_d7000f)
                .setButton(DialogInterface.BUTTON_POSITIVE, "解绑",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                unBindCloudDevice(unbindDeviceUdn);
                            }
                        })
                .setButton(DialogInterface.BUTTON_NEGATIVE, "取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                .setCanceledOnTouchOutside(true).show();
    }

    private void unBindCloudDevice(String unbindDeviceUdn) {
        InnerUserAccount account = AccountManager.getInstance().getInnerAccount();
        // Without a logged-in inner account with a non-empty id, the method returns without a
        // toast or any event.
        if (account == null || TextUtils.isEmpty(account.getId())) {
            return;
        }

        // Posted before the server call, so listeners react even if the unbind later fails.
        EventBus.getDefault().post(new QuitByUnbindCloudDeviceEvent(unbindDeviceUdn));
        CloudDeviceManager.getInstance().unbindDevice(account.getId(), unbindDeviceUdn,
                new CloudBaseCallback<UnBindBean>() {
                    @Override
                    public void onSuccess(UnBindBean unBindBean) {
                        ToastHelper.showShortToast(EditDLNADeviceNameActivity.this, "设备已解绑");
                        // Only the success path posts the refresh event. The error path, with any
                        // code, shows a toast and nothing else.
                        EventBus.getDefault().post(new RefreshCloudDeviceNameEvent());
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastHelper.showShortToast(EditDLNADeviceNameActivity.this, "解绑失败，请稍后再试");
                    }
                });
    }

}
