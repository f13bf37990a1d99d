/*
 * Binds one row of the device list in a RecyclerView from a DlnaDeviceWrapperModel, covering both
 * cloud devices (CctvDevice) and local-network devices. bindView first resolves the display name,
 * using a saved rename if there is one and the device's own name otherwise. It then derives the
 * icon, background color, usage label, edit and unbind visibility, selection style and online
 * state from the model. Several later steps read the name already written into deviceNameTv, so it
 * must be set first. Clicks are handed to the adapter's listener or posted on the EventBus, and
 * impressions and clicks are reported as nested maps through MTAReport.
 */
package com.tencent.videolite.android.dlna.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qqlive.module.dlna.DeviceInfo;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.modules.login.userinfo.InnerUserAccount;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginPageType;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.DlnaDeviceRenameEvent;
import com.tencent.videolite.android.component.player.common.ui.DeviceColorUtils;
import com.tencent.videolite.android.component.player.common.ui.util.CloudDeviceNameUtil;
import com.tencent.videolite.android.dlna.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.account.AccountManager;
import app.dialog.SafeClickListener;
import app.dlna.device.CctvDevice;
import app.dlna.pair.KeyValuePair;
import app.dlna.pair.ValuePair;
import app.feed.model.SimpleItem;
import login.callback.LoginResultCallback;
import n.z.h0.a.v2.report.ReportCenter;
import org.greenrobot.eventbus.EventBus;

/**
 * 设备列表：选中标志 icon + 描述
 */
public class DlnaDeviceSelecteStateItem extends SimpleItem<DlnaDeviceWrapperModel> {

    public static final int STATE_UNSELECTED = 0;
    public static final int STATE_SELECTED = 1;

    /**
     * Looks up every child view of item_device_recycler_view once per row view, so rebinding
     * reuses these fields; each id must exist in that layout, or the field stays null and bindView
     * fails when it touches it.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView deviceStateIv;  //未选中图标 or 选中 tv 图标
        public TextView deviceNameTv;
        public RelativeLayout deviceItemContainer; //设备点击区域
        public TextView deviceUsedLabelTv;
        public TextView editDeviceNameTv;   //编辑设备名称
        public TextView originalDeviceNameTv; //原始设备名称
        public View line;
        public ImageView deviceSelectedIv; //选中状态
        public View deviceStateLayout; //【在线】 设备在线状态区域
        public View deviceStateDot; //设备在线状态小圆点
        public TextView deviceStateNameTv; //设备在线状态文字
        public View unbindCloudDeviceBtn;//解绑云端设备

        public ViewHolder(View itemView) {
            super(itemView);
            deviceStateIv = itemView.findViewById(R.id.icon_item_device_state);
            deviceNameTv = itemView.findViewById(R.id.name_item_device);
            deviceItemContainer = itemView.findViewById(R.id.layout_device_item_container);
            deviceUsedLabelTv = itemView.findViewById(R.id.device_used_label);
            editDeviceNameTv = itemView.findViewById(R.id.item_edit_name);
            originalDeviceNameTv = itemView.findViewById(R.id.original_device_name_textview);
            line = itemView.findViewById(R.id.line);
            deviceSelectedIv = itemView.findViewById(R.id.iv_device_select);
            deviceStateLayout = itemView.findViewById(R.id.device_state_layout);
            deviceStateDot = itemView.findViewById(R.id.device_state_dot);
            deviceStateNameTv = itemView.findViewById(R.id.device_state_name);
            unbindCloudDeviceBtn = itemView.findViewById(R.id.unbind_cloud_device_btn);
        }
    }

    public DlnaDeviceSelecteStateItem(DlnaDeviceWrapperModel model) {
        super(model);
    }

    /**
     * Only one row type is produced here, so a constant 0 is returned.
     */
    @Override
    public int getViewType() {
        return 0;
    }

    /**
     * Returns null, so the list gets no impression object for this row; bindView sends its own imp
     * reports instead.
     */
    @Override
    public Object getImpression() {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View rootView) {
        return new ViewHolder(rootView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_device_recycler_view;
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        ViewHolder viewHolder = (ViewHolder)holder;
        // Cloud devices are recognised by the concrete type of the wrapped data. This flag and
        // moduleType ("cloud" or "local_network") are captured by the click listeners below and
        // sent with every report.
        boolean isCloudDevice = mModel.mOriginData instanceof CctvDevice;
        String moduleType;
        if (isCloudDevice) {
            moduleType = "cloud";
        } else {
            moduleType = "local_network";
        }
        // A non-empty rename wins: cloud devices look it up by TV device id and local devices
        // through DeviceInfo. Otherwise the device's own name is shown. For example, a local
        // device named X and renamed Y shows Y, and in edit mode bindOriginalName adds X
        // underneath.
        if (isCloudDevice) {
            CctvDevice cloudDevice = (CctvDevice)mModel.mOriginData;
            String renameDevice = CloudDeviceNameUtil.getDeviceRename(cloudDevice.getDeviceInfo().getTVDeviceID());
            if (!TextUtils.isEmpty(renameDevice)) {
                viewHolder.deviceNameTv.setText(renameDevice);
            } else {
                viewHolder.deviceNameTv.setText(cloudDevice.getDeviceInfo().getTVDeviceName());
            }
            viewHolder.deviceStateIv.setImageResource(R.drawable.cloud_device_icon);
        } else {
            String renameDevice = DeviceInfo.getRenameDeviceName(mModel.mOriginData, viewHolder.itemView.getContext());
            if (!TextUtils.isEmpty(renameDevice)) {
                viewHolder.deviceNameTv.setText(renameDevice);
            } else {
                viewHolder.deviceNameTv.setText(mModel.mOriginData.getDeviceName());
            }
            // Local rows start with the unselected icon; applySelectionStyle further down may swap
            // it for the selected one.
            viewHolder.deviceStateIv.setImageResource(R.drawable.unselected_tv_icon);
        }

        //背景颜色
        applyBackgroundColor(viewHolder);

        // Default name color. For local devices applySelectionStyle overrides it later in this
        // bind, so this value only stays on cloud rows.
        viewHolder.deviceNameTv.setTextColor(viewHolder.deviceNameTv.getContext().getResources().getColor(R.color.old_c1));
        // The container click first notifies the adapter-level listener. It logs a set_device
        // click only when the row is hosted in ProjectTvActivity or EditDLNADeviceNameActivity.
        // The flag passed is the negation of isOffLine, which reportDeviceEvent turns into
        // is_online for cloud rows.
        viewHolder.deviceItemContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getOnItemClickListener().onClick(viewHolder.deviceItemContainer);
                Context context = viewHolder.deviceNameTv.getContext();
                if (checkProjectOrEditPage(DlnaDeviceSelecteStateItem.this, context)) {
                    reportSetDeviceClick(DlnaDeviceSelecteStateItem.this, "clck", viewHolder.deviceNameTv.getText().toString(), !getWrapperModel(DlnaDeviceSelecteStateItem.this).mOriginData.isOffLine(), moduleType);
                }
                EventCollector.getInstance().onViewClicked(v);
            }
        });

        bindUsedLabel(viewHolder);

        // Edit mode hides the online-state area and shows the rename button; the unbind button
        // appears only for cloud devices. Each bind in edit mode logs an edit-button impression.
        // Outside edit mode both buttons are hidden, and a set_device impression is logged only
        // when the model asks for it. This runs on every bind, so rebinding the same row logs
        // again.
        if (mModel.isShowEditDeviceName()) {
            viewHolder.deviceStateLayout.setVisibility(View.GONE);
            viewHolder.editDeviceNameTv.setVisibility(View.VISIBLE);
            if (isCloudDevice) {
                viewHolder.unbindCloudDeviceBtn.setVisibility(View.VISIBLE);
            } else {
                viewHolder.unbindCloudDeviceBtn.setVisibility(View.GONE);
            }
            reportEditClick("imp", viewHolder.deviceNameTv.getText().toString(), moduleType);
        } else {
            viewHolder.unbindCloudDeviceBtn.setVisibility(View.GONE);
            viewHolder.editDeviceNameTv.setVisibility(View.GONE);
            if (mModel.isSetDeviceReport()) {
                reportSetDevice("imp", viewHolder.deviceNameTv.getText().toString(), !mModel.mOriginData.isOffLine(), moduleType);
            }
        }

        //解绑按钮
        bindUnbindButton(viewHolder.unbindCloudDeviceBtn, mModel.mOriginData.getDeviceName());
        // A new listener holding this item is attached on every bind, so the unbind flow reads the
        // model of whichever item was last bound to this row view.
        viewHolder.unbindCloudDeviceBtn.setOnClickListener(new UnbindClickListener(this));

        //编辑逻辑
        viewHolder.editDeviceNameTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportEditClickStatic(DlnaDeviceSelecteStateItem.this, "clck", viewHolder.deviceNameTv.getText().toString(), moduleType);

                // A cloud rename posts a KeyValuePair of the device UDN and the name currently
                // shown. A local rename posts a DlnaDeviceRenameEvent with the UDN of the
                // underlying DeviceInfo, so getDevice() must return a DeviceInfo or the cast
                // throws ClassCastException. EventBus subscribers decide what happens next.
                if (isCloudDevice) {//云投屏
                    KeyValuePair pair = new KeyValuePair(getEditModel(DlnaDeviceSelecteStateItem.this).mOriginData.getDeviceUdn(),
                            viewHolder.deviceNameTv.getText().toString());
                    EventBus.getDefault().post(pair);
                } else {
                    DlnaDeviceRenameEvent event = new DlnaDeviceRenameEvent(((DeviceInfo) getRenameModel(
                                    DlnaDeviceSelecteStateItem.this).mOriginData.getDevice()).getUdn(),
                            viewHolder.deviceNameTv.getText().toString(), "",
                            isCloudDevice, false);
                    EventBus.getDefault().post(event);
                }
                EventCollector.getInstance().onViewClicked(v);
            }
        });
        
        //底部【原设备名】 文案展示
        bindOriginalName(viewHolder);

        // Selection styling applies only to local devices; cloud rows always hide the selected
        // mark.
        if (!isCloudDevice) {
            applySelectionStyle(viewHolder);
        } else {
            UIHelper.setViewVisibility(viewHolder.deviceSelectedIv, View.GONE);
        }

        // The last row hides its divider with INVISIBLE rather than GONE, so the divider's space
        // is kept and every row keeps the same height.
        if (isLast()) {
            viewHolder.line.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.line.setVisibility(View.VISIBLE);
        }

        // Re-measures the name after its text, color and typeface may have changed during this
        // bind.
        viewHolder.deviceNameTv.requestLayout();

        // The online state is shown only for cloud devices outside edit mode; every other case
        // hides the area again, which agrees with the edit-mode branch above.
        if (isCloudDevice && !mModel.isShowEditDeviceName()) {
            viewHolder.deviceStateLayout.setVisibility(View.VISIBLE);
            bindOnlineState(viewHolder, mModel.mOriginData.isOffLine());
        } else {
            viewHolder.deviceStateLayout.setVisibility(View.GONE);
        }
    }

    /**
     * A static nested listener that holds an explicit owner item rather than being an anonymous
     * inner class; click handling goes through SafeClickListener's onNoDoubleClick.
     */
    private static class UnbindClickListener extends SafeClickListener {

        private final DlnaDeviceSelecteStateItem owner;

        UnbindClickListener(DlnaDeviceSelecteStateItem owner) {
            this.owner = owner;
        }

        @Override
        public void onNoDoubleClick(View view) {
            // A missing account or an empty id counts as logged out. In that case a login dialog
            // opens, and the unbind pair is posted only from UnbindLoginCallback.onSuccess. When
            // logged in, a ValuePair of the device UDN and the device's own name (not a rename) is
            // posted at once. Both paths post the same pair shape.
            InnerUserAccount account = AccountManager.getInstance().getInnerAccount();
            if (account == null || TextUtils.isEmpty(account.getId())) {
                LoginServer.getInstance().login(view.getContext(), "", 0, LoginPageType.LOGIN_DIALOG,
                        new UnbindLoginCallback(this));
            } else {
                ValuePair pair = new ValuePair(getCloudModel(owner).mOriginData.getDeviceUdn(),
                        getUnbindModel(owner).mOriginData.getDeviceName());
                EventBus.getDefault().post(pair);
            }
        }

        private static class UnbindLoginCallback extends LoginResultCallback {

            private final UnbindClickListener listener;

            UnbindLoginCallback(UnbindClickListener listener) {
                this.listener = listener;
            }

            /**
             * Only success is handled in this class; the pair is built from the owner's model as
             * it stands when login completes.
             */
            @Override
            public void onSuccess(LoginType type) {
                ValuePair pair = new ValuePair(
                        getLoginModel(listener.owner).mOriginData.getDeviceUdn(),
                        getLoginNameModel(listener.owner).mOriginData.getDeviceName());
                EventBus.getDefault().post(pair);
            }
        }
    }

    public static boolean checkProjectOrEditPage(DlnaDeviceSelecteStateItem devDeviceSelecteStateItem, Context context) {
        return devDeviceSelecteStateItem.isProjectOrEditPage(context);
    }

    /**
     * These static accessors let the listeners reach the item's state. Every get*Model helper
     * returns the same mModel, and the report helpers forward to the private report methods.
     */
    public static DlnaDeviceWrapperModel getWrapperModel(DlnaDeviceSelecteStateItem devSelecteStateItem) {
        return devSelecteStateItem.mModel;
    }

    public static void reportSetDeviceClick(DlnaDeviceSelecteStateItem devDeviceSelecteStateItem, String eid, String deviceName, boolean isShowDeviceState, String moduleType) {
        devDeviceSelecteStateItem.reportSetDevice(eid, deviceName, isShowDeviceState, moduleType);
    }

    public static DlnaDeviceWrapperModel getCloudModel(DlnaDeviceSelecteStateItem owner) {
        return owner.mModel;
    }

    public static DlnaDeviceWrapperModel getUnbindModel(DlnaDeviceSelecteStateItem owner) {
        return owner.mModel;
    }

    public static DlnaDeviceWrapperModel getLoginModel(DlnaDeviceSelecteStateItem owner) {
        return owner.mModel;
    }

    public static DlnaDeviceWrapperModel getLoginNameModel(DlnaDeviceSelecteStateItem devDeviceSelecteStateItem) {
        return devDeviceSelecteStateItem.mModel;
    }

    public static void reportEditClickStatic(DlnaDeviceSelecteStateItem devDeviceSelecteStateItem, String eid, String deviceName, String moduleName) {
        devDeviceSelecteStateItem.reportEditClick(eid, deviceName, moduleName);
    }

    public static DlnaDeviceWrapperModel getEditModel(DlnaDeviceSelecteStateItem owner) {
        return owner.mModel;
    }

    public static DlnaDeviceWrapperModel getRenameModel(DlnaDeviceSelecteStateItem devDeviceSelecteStateItem) {
        return devDeviceSelecteStateItem.mModel;
    }

    /**
     * The color string is keyed by the device UDN through DeviceColorUtils, so a device keeps the
     * same color. The same value is used for the row background and for the color field of every
     * report.
     */
    private String getDeviceColor() {
        String udn = mModel.mOriginData.getDeviceUdn();
        return DeviceColorUtils.getShowColor(udn);
    }

    /**
     * Any exception from the lookup or from Color.parseColor, for example an unparseable or null
     * color string, is caught and printed. The row then keeps whatever background it had before.
     */
    private void applyBackgroundColor(ViewHolder viewHolder) {
        if (viewHolder == null) {
            return;
        }
        try {
            String color = getDeviceColor();
            int colorInt = Color.parseColor(color);
            viewHolder.itemView.setBackgroundColor(colorInt);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Most-recently-used takes priority over often-used, so a device flagged as both shows only
     * the last-used label; when neither flag is set the label is hidden. The font-color variable
     * holds a resolved color int, while the background variable holds a drawable resource id.
     */
    private void bindUsedLabel(ViewHolder viewHolder) {
        if (viewHolder == null) {
            return;
        }
        Context context = viewHolder.deviceUsedLabelTv.getContext();
        // Returns without touching the label if the view has no context.
        if (context == null) {
            return;
        }
        String usedLabel = null;
        int bgColorResId = Color.TRANSPARENT;
        int fontColorResId = Color.TRANSPARENT;
        if (mModel.isMostRecentlyUsed()) {
            usedLabel = context.getResources().getString(R.string.device_last_used);
            bgColorResId = R.drawable.dlna_bg_last_used;
            fontColorResId = context.getResources().getColor(R.color.color_d70f0f);
        } else if (mModel.isOftenUsed()) {
            usedLabel = context.getResources().getString(R.string.device_often_used);
            bgColorResId = R.drawable.dlna_bg_often_used;
            fontColorResId = context.getResources().getColor(R.color.c1_65per);
        }
        if (TextUtils.isEmpty(usedLabel)) {
            viewHolder.deviceUsedLabelTv.setVisibility(View.GONE);
        } else {
            viewHolder.deviceUsedLabelTv.setVisibility(View.VISIBLE);
            viewHolder.deviceUsedLabelTv.setText(usedLabel);
            viewHolder.deviceUsedLabelTv.setTextColor(fontColorResId);
            viewHolder.deviceUsedLabelTv.setBackgroundResource(bgColorResId);
        }
    }

    /**
     * Decided by the concrete Activity type of the view's context, so click reporting depends on
     * which screen hosts the list.
     */
    private boolean isProjectOrEditPage(Context context) {
        return context instanceof ProjectTvActivity || context instanceof EditDLNADeviceNameActivity;
    }

    /**
     * Builds the edit-button report. udf_kv carries the element id, device name, color and module
     * type, plus a nested cur_pg map with fixed page ids and the current page depth as a string.
     * Common report parameters are merged at the top level, and the map is sent under the given
     * eid ("imp" or "clck").
     */
    private void reportEditClick(String eid, String deviceName, String moduleType) {
        Map<String, Object> reportMapParams = new HashMap<>();
        Map<String, Object> udfKvParams = new HashMap<>();
        udfKvParams.put("eid", "device_edit_btn");
        udfKvParams.put("moduleName", deviceName);
        udfKvParams.put("color", getDeviceColor());
        udfKvParams.put("module_type", moduleType);
        reportMapParams.put("udf_kv", udfKvParams);

        Map<String, Object> curPgParams = new HashMap<>();
        Map<String, Object> refPgParams = new HashMap<>();
        refPgParams.put("pgid", "dlna_search_device");
        curPgParams.put("ref_pg", refPgParams);
        curPgParams.put("pg_stp", ReportCenter.getPageDepth() + "");
        curPgParams.put("pgid", "dlna_device_edit");
        udfKvParams.put("cur_pg", curPgParams);

        Map<String, String> commonParams = ReportCenter.getReportProvider().getCommonParams();
        reportMapParams.putAll(commonParams);
        MTAReport.reportWithKeyValues(eid, reportMapParams, "");
    }

    /**
     * Shared builder for device reports. With needState, the state field follows the same
     * precedence as bindUsedLabel: used, then frequently_used, else default. is_online is added
     * only for cloud rows; for example, a cloud device whose isOffLine() is true arrives with
     * isShowDeviceState false and reports offline. The page id comes from the model and the
     * referring page from ReportCenter, unlike the fixed ids in reportEditClick.
     */
    private void reportDeviceEvent(String eid, String eleId, boolean needState, String deviceName, boolean isShowDeviceState, String moduleType) {
        Map<String, Object> reportMapParams = new HashMap<>();
        Map<String, Object> udfKvParams = new HashMap<>();
        udfKvParams.put("eid", eleId);
        udfKvParams.put("moduleName", deviceName);
        if (needState) {
            if (mModel.isMostRecentlyUsed()) {
                udfKvParams.put("state", "used");
            } else if (mModel.isOftenUsed()) {
                udfKvParams.put("state", "frequently_used");
            } else {
                udfKvParams.put("state", "default");
            }
        }
        String color = getDeviceColor();
        udfKvParams.put("color", color);
        if (TextUtils.equals(moduleType, "cloud")) {
            udfKvParams.put("is_online", isShowDeviceState == true ? "online" : "offline");
        }
        udfKvParams.put("module_type", moduleType);
        reportMapParams.put("udf_kv", udfKvParams);

        Map<String, Object> curPgParams = new HashMap<>();
        Map<String, Object> refPgParams = new HashMap<>();
        refPgParams.put("pgid", ReportCenter.getPrePageId());
        curPgParams.put("ref_pg", refPgParams);
        curPgParams.put("pg_stp", ReportCenter.getPageDepth() + "");
        String pageId = mModel.pageId;
        curPgParams.put("pgid", pageId);
        udfKvParams.put("cur_pg", curPgParams);

        Map<String, String> commonParams = ReportCenter.getReportProvider().getCommonParams();
        reportMapParams.putAll(commonParams);
        MTAReport.reportWithKeyValues(eid, reportMapParams, "");
    }

    /**
     * Always reports the set_device element, with the usage state included.
     */
    private void reportSetDevice(String eid, String deviceName, boolean isShowDeviceState, String moduleType) {
        reportDeviceEvent(eid, "set_device", true, deviceName, isShowDeviceState, moduleType);
    }

    /**
     * 解绑按钮
     */
    private void bindUnbindButton(View unbindCloudDeviceBtn, String deviceName) {
        // Tags the unbind button with an element id, device name and color for the report
        // provider's element reporting, rather than sending a report itself.
        Map<String, Object> elementParamsMap = new HashMap<>();
        elementParamsMap.put("moduleName", deviceName);
        elementParamsMap.put("color", getDeviceColor());
        ReportCenter.getReportProvider().setElementId(unbindCloudDeviceBtn, "device_unbind_btn");
        ReportCenter.getReportProvider().setElementParams(unbindCloudDeviceBtn, elementParamsMap);
    }

    /**
     * 显示选中状态
     */
    private void applySelectionStyle(ViewHolder viewHolder) {
        // A selected local device gets the check mark, the selected icon, a highlight color and a
        // bold name. Otherwise all four are reset, which matters because row views are recycled.
        if (mModel.isOneClickCastDeviceSelect()) {//已选中
            UIHelper.setViewVisibility(viewHolder.deviceSelectedIv, View.VISIBLE);
            viewHolder.deviceStateIv.setImageResource(R.drawable.selected_tv_icon);
            viewHolder.deviceNameTv.setTextColor(Color.parseColor("#D7000F"));
            viewHolder.deviceNameTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            UIHelper.setViewVisibility(viewHolder.deviceSelectedIv, View.GONE);
            viewHolder.deviceStateIv.setImageResource(R.drawable.unselected_tv_icon);
            viewHolder.deviceNameTv.setTextColor(Color.parseColor("#1D1B28"));
            viewHolder.deviceNameTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }

    }

    /**
     * 显示编辑设备名时，
     * 如果修改了设备名 设备原始名称展示在设备名称下方，否则隐藏，
     */
    private void bindOriginalName(ViewHolder viewHolder) {
        // The original name never shows outside edit mode. In edit mode it is compared with the
        // text already in deviceNameTv, so bindView must set the name before calling this. For
        // example, device X shown as Y displays the prefix string followed by X, while an
        // unrenamed X hides the line.
        if (!mModel.isShowEditDeviceName()) {
            viewHolder.originalDeviceNameTv.setVisibility(View.GONE);
            return;
        }

        String originalDeviceName = mModel.mOriginData.getDeviceName();
        if (TextUtils.equals(originalDeviceName, viewHolder.deviceNameTv.getText().toString())) {
            viewHolder.originalDeviceNameTv.setVisibility(View.GONE);
        } else {
            viewHolder.originalDeviceNameTv.setVisibility(View.VISIBLE);
            String originalName = viewHolder.originalDeviceNameTv.getResources().getString(R.string.original_device_name) + originalDeviceName;
            viewHolder.originalDeviceNameTv.setText(originalName);
        }
    }


    /**
     * 绑定云投屏设备在线离线状态
     */
    private void bindOnlineState(ViewHolder viewHolder, boolean offline) {
        // Both branches set the text, its color and the dot background, so a recycled row never
        // keeps the other state's look.
        if (offline == true) {
            viewHolder.deviceStateNameTv.setText("离线");
            viewHolder.deviceStateNameTv.setTextColor(Color.parseColor("#991D1B28"));
            viewHolder.deviceStateDot.setBackgroundResource(R.drawable.cloud_device_offline_state);
        } else {
            viewHolder.deviceStateNameTv.setText("在线");
            viewHolder.deviceStateNameTv.setTextColor(Color.parseColor("#11C142"));
            viewHolder.deviceStateDot.setBackgroundResource(R.drawable.cloud_device_online_state);
        }
    }
}
