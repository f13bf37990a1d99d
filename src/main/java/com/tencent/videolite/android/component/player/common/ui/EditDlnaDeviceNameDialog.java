/*
 * Shows a bottom-anchored dialog for renaming a cast device, with a colour palette only when the
 * top activity's simple name is "EditDLNADeviceNameActivity". onCreateView sets up the window and
 * calls initView, which wires the views, a remaining-character counter and the confirm button. On
 * confirm, non-blank input of at most 15 characters is saved, either in SharedPreferences for DLNA
 * devices or through CloudDeviceNameUtil for cloud devices. An EventBus rename event is posted,
 * the dialog is dismissed, and the chosen colour is then stored. The lastColor field is shared by
 * the palette, the colour save and the analytics reports, and the callback gets true when the view
 * is created and false on destroy.
 */
package com.tencent.videolite.android.component.player.common.ui;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.module.videoreport.inject.fragment.FragmentCollector;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.business.portraitlive.view.HeightProvider;
import com.tencent.videolite.android.business.videolive.VideoLiveActivity;
import com.tencent.videolite.android.ui.view.EditTextWithScrollView;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.component.player.common.event.dlna.RefreshCloudDeviceNameEvent;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.DlnaDeviceRenameEvent;
import com.tencent.videolite.android.component.player.common.ui.util.CloudDeviceNameUtil;

import java.util.HashMap;
import java.util.Map;

import app.activity.util.ActivityMonitor;
import app.activity.KeyEventDispatcher;
import app.listener.BooleanCallback;
import app.gesture.TextUtil;
import app.ui.util.DebounceClickListener;
import app.ui.util.DeviceUtils;
import app.ui.util.KeyboardUtil;
import n.z.h0.a.v2.report.ReportCenter;
import app.dialog.SafeClickListener;

public class EditDlnaDeviceNameDialog extends DialogFragment {
    /**
     * Character limit used by both the live counter and the confirm check: "abc" leaves 12, while
     * a 17-character name shows -2 in red.
     */
    public static final int MAX_COMMENT_NUM = 15;
    public static final long SHOW_SOFT_KEYBOARD_DELAY = 200L;
    /**
     * Written to the window's dimAmount in onCreateView to darken the content behind the sheet.
     */
    public static final float DIM_ACCOUNT = 0.65f;
    public View mRootView;
    public EditTextWithScrollView editBox;
    public TextView moreCommentNum;
    public Button renameDevice;
    public HeightProvider heightProvider;
    /**
     * Set when the add transaction is committed and cleared in dismiss, so a second show call
     * before isAdded turns true does not add the fragment twice.
     */
    public boolean mAdding;
    /**
     * Background drawable of the confirm button, recoloured by updateCommentBtn; the cast requires
     * the button background to be a GradientDrawable.
     */
    public GradientDrawable mGrad;
    public BooleanCallback listener;
    public String initText;
    public View commentBoxContainer;
    public String deviceUdn;
    /**
     * Colour string first read from DeviceColorUtils for deviceUdn, replaced on each palette
     * click, saved by updateColor and sent with confirm reports.
     */
    public String lastColor;
    public boolean isCloudDevice;
    public DlnaColorSelectView dlnaColorSelectView;

    /**
     * initText must be non-null, because initEditBox calls its length().
     */
    public EditDlnaDeviceNameDialog(String dlnaDeviceUdn, String initText, boolean isCloudDevice, BooleanCallback bol) {
        this.initText = initText;
        this.deviceUdn = dlnaDeviceUdn;
        this.isCloudDevice = isCloudDevice;
        this.listener = bol;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.mRootView = inflater.inflate(R.layout.layout_edit_dlna_device_dialog, container, false);
        if (getDialog() != null) {
            // Key presses on the dialog are forwarded to the shared KeyEventDispatcher with the
            // host activity, and its result decides whether the key is consumed.
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface di, int keyCode, KeyEvent event) {
                    return KeyEventDispatcher.getInstance().dispatchKeyDown(getActivity(), keyCode, event);
                }
            });
        }
        // The transparent background, zero decor padding, full width, height -2 (WRAP_CONTENT) and
        // bottom gravity together make the dialog a content-height sheet along the bottom edge.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        getDialog().setCanceledOnTouchOutside(true);
        View decorView = window.getDecorView();
        decorView.setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = DIM_ACCOUNT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = -2;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        // Views are wired before the keyboard-height workaround, and the root view is then
        // registered with FragmentCollector for reporting.
        initView();
        handleVivoY66SoftInput();
        FragmentCollector.onAndroidXFragmentViewCreated(this, mRootView);
        return mRootView;
    }

    private void handleVivoY66SoftInput() {
        if (isVivoY66()) {
            // The workaround applies only to the model matched by isVivoY66 on API levels from M
            // inclusive up to O exclusive; elsewhere the window keeps its default bottom position.
            if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.O && android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                listenSoftKeyboardChange();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The keyboard is requested again, after the same delay, on every resume, such as when
        // returning to the screen; the null check covers a resume before initView has run.
        HandlerUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (editBox != null) {
                    KeyboardUtil.showSoftInput2(editBox);
                }
            }
        }, SHOW_SOFT_KEYBOARD_DELAY);

    }

    private void initView() {
        commentBoxContainer = mRootView.findViewById(R.id.comment_ll);
        editBox = mRootView.findViewById(R.id.comment);
        UIHelper.setRoundRectOutline(editBox, AppUtils.dip2px(4.0F));
        renameDevice = (Button) mRootView.findViewById(R.id.add_comment);
        moreCommentNum = mRootView.findViewById(R.id.more_comment_num);
        dlnaColorSelectView = mRootView.findViewById(R.id.color_list_view);
        initColorSelectData();
        // mGrad must be assigned before initEditBox, because updateCommentBtn skips all work while
        // mGrad is null and the initial button colour would be lost.
        mGrad = (GradientDrawable) renameDevice.getBackground();
        initEditBox();
        renameDevice.setOnClickListener(new DebounceClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is reported before validation, with hasInput true, so rejected
                // attempts are reported too.
                reportDeviceEditEvent("clck", "device_edit_confirm", true);
                // Blank or whitespace-only input does nothing beyond the report. The length check
                // uses the untrimmed text, so spaces count: 16 characters show the toast, and an
                // accepted name is saved untrimmed.
                if (editBox.getText() != null && !TextUtils.isEmpty(TextUtil.trimSafe(editBox.getText().toString()))) {
                    if (editBox.getText().length() > MAX_COMMENT_NUM) {
                        ToastHelper.showShortToast(getContext(), "最多可输入15个字");
                        reportDeviceEditEvent("imp", "toast_device_edit", false);
                    } else {
                        renameDevice(deviceUdn, editBox.getText().toString());
                        // Runs after renameDevice has already dismissed the dialog, and still
                        // depends on needSetColor reading the top activity.
                        updateColor(deviceUdn);
                    }
                }
                EventCollector.getInstance().onViewClicked(v);
            }
        }));
        // Tapping anywhere in the input container reopens the soft keyboard, for example after the
        // user has hidden it.
        commentBoxContainer.setOnClickListener(new SafeClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (editBox != null) {
                    KeyboardUtil.showSoftInput2(editBox);
                }
            }
        });
        editBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only text clears the counter and dims the button. Otherwise the
                // counter shows 15 minus the raw length: 10 characters show "5" in grey with full
                // colour, and 18 show "-3" in red with the dimmed colour. Only colours change; the
                // button stays clickable.
                if (TextUtils.isEmpty(TextUtil.trimSafe(s.toString()))) {
                    editBox.setHint("请在此处输入新名称");
                    moreCommentNum.setText("");
                    updateCommentBtn(false);
                } else {
                    int moreInputNum = MAX_COMMENT_NUM - s.length();
                    moreCommentNum.setText("" + moreInputNum);
                    if (moreInputNum >= 0) {
                        moreCommentNum.setTextColor(getResources().getColor(R.color.color_c1c3cb));
                        updateCommentBtn(true);
                    } else {
                        moreCommentNum.setTextColor(getResources().getColor(R.color.color_d7000f));
                        updateCommentBtn(false);
                    }
                }
            }
        });

        // The first keyboard request is delayed so that the dialog window exists when focus is
        // requested.
        HandlerUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtil.showSoftInput2(editBox);
            }
        }, SHOW_SOFT_KEYBOARD_DELAY);

        // Tells the caller the dialog is active; onDestroy sends the matching false.
        if (listener != null) {
            listener.onEnabledChanged(true);
        }
    }

    private void initColorSelectData() {
        if (needSetColor()) {
            dlnaColorSelectView.setVisibility(View.VISIBLE);
            dlnaColorSelectView.setColorInfoList(DeviceColorUtils.getDeviceColorList());
            // Null items are ignored. Otherwise the click is reported, the edit box background is
            // tinted, and lastColor is replaced so confirm stores it.
            dlnaColorSelectView.setOnItemClickListener(new DlnaColorSelectView.OnItemClickListener() {
                @Override
                public void onItemClick(View view, DeviceColorInfo deviceColorInfo) {
                    if (deviceColorInfo == null) {
                        return;
                    }
                    reportColorClick();
                    updateEditBgColor(deviceColorInfo.color);
                    lastColor = deviceColorInfo.color;
                }
            });
            // The stored colour is loaded before tinting, so the edit box and the selected palette
            // position both start from the saved state for this device.
            getDeviceColorInfo();
            updateEditBgColor(lastColor);
            dlnaColorSelectView.updateSelectPos(DeviceColorUtils.getLastColorPos(deviceUdn));
        } else {
            dlnaColorSelectView.setVisibility(View.GONE);
        }
    }

    private void getDeviceColorInfo() {
        lastColor = DeviceColorUtils.getColor(deviceUdn);
    }

    private boolean needSetColor() {
        String dlnaClassName = "EditDLNADeviceNameActivity";
        // A null top activity yields "", so no colour palette or colour save happens.
        String currentClassName = ActivityMonitor.getTopActivity() != null ? ActivityMonitor.getTopActivity().getClass().getSimpleName() : "";
        return TextUtils.equals(dlnaClassName, currentClassName);
    }

    /**
     * 设置EditBox背景颜色
     */
    private void updateEditBgColor(String color) {
        try {
            // An exact "#FFFFFF" becomes transparent and other strings are parsed. A null or
            // unparseable string makes Color.parseColor throw; that is caught and logged, leaving
            // the background unchanged.
            if (TextUtils.equals(color, "#FFFFFF")) {
                editBox.setBackgroundColor(Color.TRANSPARENT);
            } else {
                editBox.setBackgroundColor(Color.parseColor(color));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initEditBox() {
        editBox.setText(initText);
        // Places the cursor after the initial name so typing appends.
        editBox.setSelection(initText.length());
        editBox.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Returning true consumes every IME action, so the Enter or Done key neither
                // submits nor closes anything.
                return true;
            }
        });
        // Initial counter, computed the same way as in afterTextChanged. The button is then given
        // its full colour even when initText is empty or over the limit.
        int moreInputNum = MAX_COMMENT_NUM - initText.length();
        moreCommentNum.setText(moreInputNum + "");
        if (moreInputNum >= 0) {
            moreCommentNum.setTextColor(getResources().getColor(R.color.color_c1c3cb));
        } else {
            moreCommentNum.setTextColor(getResources().getColor(R.color.color_d7000f));
        }
        updateCommentBtn(true);
    }

    public static boolean isVivoY66() {
        // Compares manufacturer and model case-insensitively; any other device returns false.
        return DeviceUtils.getManufacturer().equalsIgnoreCase("vivo")
                && DeviceUtils.getModel().equalsIgnoreCase("vivo Y66");
    }

    // VIVO-Y66 上按软键盘高度调整 Dialog 位置
    private void listenSoftKeyboardChange() {
        // VideoLiveActivity uses a keyboard-height listener on the activity window. Other hosts
        // use a HeightProvider popup, kept in a field so onDestroy can clear its listeners. Both
        // callbacks do nothing once the dialog is gone.
        if (getActivity() instanceof VideoLiveActivity) {
            KeyboardUtil.registerKeyboardHeightListener(getActivity().getWindow(), new KeyboardUtil.SoftKeyboardListener() {

                @Override
                public void onSoftKeyBoardChange(int keyboardHeight) {
                    if (getDialog() == null) {
                        return;
                    }
                    adjustDialogPosition(keyboardHeight, getDialog().getWindow());
                }
            });
        } else {
            heightProvider = new HeightProvider(getActivity()).showPopup();
            heightProvider.addHeightListener(new HeightProvider.FragmentHeightListener(this) {
                @Override
                public void onHeightChanged(int height) {
                    if (getDialog() == null) {
                        return;
                    }
                    adjustDialogPosition(height, getDialog().getWindow());
                }
            });
        }

    }

    // 调整Dialog显示位置
    public static void adjustDialogPosition(int height, Window window) {
        if (window != null) {
            WindowManager.LayoutParams lastParams = window.getAttributes();
            // With bottom gravity, y offsets the window upward from the bottom edge, so a 700 px
            // keyboard lifts the sheet 700 px; a null window is ignored.
            lastParams.y = height;
            window.setAttributes(lastParams);
        }
    }

    /**
     * Only recolours: the full red background when allowed, the _20 variant otherwise, with white
     * text both times. It is skipped while any view is missing or the fragment is detached from
     * its activity.
     */
    private void updateCommentBtn(boolean canBeUploaded) {
        if (editBox != null && renameDevice != null && mGrad != null && getActivity() != null) {
            if (canBeUploaded) {
                mGrad.setColor(getResources().getColor(R.color.color_d7000f));
                renameDevice.setTextColor(getResources().getColor(R.color.white));
            } else {
                mGrad.setColor(getResources().getColor(R.color.color_d7000f_20));
                renameDevice.setTextColor(getResources().getColor(R.color.white));
            }
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        if (getActivity() != null) {
            // Hides the keyboard before the base dismiss so it does not remain over the activity.
            KeyboardUtil.hideSoftInput(getActivity());
        }
        super.onDismiss(dialog);
    }

    @Override
    public void onDestroy() {
        if (getActivity() != null) {
            KeyboardUtil.hideSoftInput(getActivity());
        }
        // Detaches the HeightProvider listeners registered in listenSoftKeyboardChange; the field
        // stays null when the VideoLiveActivity path was used.
        if (heightProvider != null) {
            heightProvider.clearListeners();
        }
        if (listener != null) {
            listener.onEnabledChanged(false);
        }
        super.onDestroy();
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // Once the manager has saved its state, the call returns silently and no dialog appears.
        if (manager.isStateSaved()) {
            return;
        }
        if (!isAdded() && !mAdding) {
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            mAdding = true;
            ft.commitAllowingStateLoss();
            // Reports the input's appearance as a click event, without the typed text.
            reportDeviceEditEvent("clck", "device_edit_input", false);
        }
    }

    @Override
    public void dismiss() {
        // Resetting the flag lets the same instance be shown again; the dismissal is skipped when
        // the fragment has no manager.
        mAdding = false;
        if (getFragmentManager() != null) {
            dismissAllowingStateLoss();
        }
    }

    private void renameDevice(String dlnaDeviceUdn, String newDeviceName) {
        // isCloudDevice picks the storage for the new name, and both paths end by dismissing the
        // dialog.
        if (isCloudDevice) {
            renameCloudDevice(dlnaDeviceUdn, newDeviceName);
        } else {
            renameDlnaDevice(dlnaDeviceUdn, newDeviceName);
        }
        dismiss();
    }

    private void renameDlnaDevice(String dlnaDeviceUdn, String newDeviceName) {
        if (getContext() != null) {
            // DLNA names live in a private preferences file keyed by the device UDN, so renaming
            // again overwrites the entry; apply writes asynchronously.
            SharedPreferences sharedPreferences = getContext().getSharedPreferences("DLNA_Device_Rename", getContext().MODE_PRIVATE);// 创建对象
            SharedPreferences.Editor editor = sharedPreferences.edit();//获取编辑器
            editor.putString(dlnaDeviceUdn, newDeviceName);
            editor.apply();
        }
        // The rename event is posted even when there is no context and nothing was saved.
        org.greenrobot.eventbus.EventBus.getDefault().post(new DlnaDeviceRenameEvent(dlnaDeviceUdn, "", newDeviceName, false, true));
        if (editBox != null) {
            // Clearing the text fires afterTextChanged, which already dims the button; the
            // explicit call covers a null edit box.
            editBox.setText("");
        }
        updateCommentBtn(false);
    }

    /**
     * The first parameter receives deviceUdn from renameDevice. After saving, listeners get both
     * the general rename event and a cloud-name refresh event.
     */
    private void renameCloudDevice(String deviceName, String newDeviceName) {
        CloudDeviceNameUtil.setDeviceRename(deviceName, newDeviceName);
        org.greenrobot.eventbus.EventBus.getDefault().post(new DlnaDeviceRenameEvent(deviceName, "", newDeviceName, false, true));
        org.greenrobot.eventbus.EventBus.getDefault().post(new RefreshCloudDeviceNameEvent());
        if (editBox != null) {
            editBox.setText("");
        }
        updateCommentBtn(false);
    }

    /**
     * 点击完成，提交颜色
     */
    private void updateColor(String udn) {
        if (needSetColor()) {
            // Saves the palette colour only on the activity that showed the palette, keyed by the
            // device UDN.
            DeviceColorUtils.updateColor(udn, lastColor);
        }
    }


    private void reportDeviceEditEvent(String type, String eid, boolean hasInput) {
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> udfKv = new HashMap<>();
        udfKv.put("eid", eid);
        // The typed name and lastColor are added only when hasInput is true and deviceUdn is
        // non-empty. They are read from editBox at call time, so on confirm they hold the text
        // before renaming clears it.
        if (hasInput && !TextUtils.isEmpty(deviceUdn)) {
            udfKv.put("moduleName", editBox.getText().toString());
            udfKv.put("color", lastColor);
        }
        map.put("udf_kv", udfKv);
        Map<String, Object> curPg = new HashMap<>();
        Map<String, Object> refPg = new HashMap<>();
        refPg.put("pgid", ReportCenter.getPrePageId());
        curPg.put("ref_pg", refPg);
        // Page depth is sent as a string. cur_pg nests the previous page id under ref_pg, and
        // common parameters are merged at the top level beside udf_kv.
        curPg.put("pg_stp", ReportCenter.getPageDepth() + "");
        curPg.put("pgid", ReportCenter.getCurPageId());
        udfKv.put("cur_pg", curPg);
        map.putAll(ReportCenter.getReportProvider().getCommonParams());
        MTAReport.reportWithKeyValues(type, map, "");
    }

    private void reportColorClick(){
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> udfKv = new HashMap<>();
        // Same payload shape as reportDeviceEditEvent, but with a fixed element id and no name or
        // colour values.
        udfKv.put("eid", "select_color");
        map.put("udf_kv", udfKv);
        Map<String, Object> curPg = new HashMap<>();
        Map<String, Object> refPg = new HashMap<>();
        refPg.put("pgid", ReportCenter.getPrePageId());
        curPg.put("ref_pg", refPg);
        curPg.put("pg_stp", ReportCenter.getPageDepth() + "");
        curPg.put("pgid", ReportCenter.getCurPageId());
        udfKv.put("cur_pg", curPg);
        map.putAll(ReportCenter.getReportProvider().getCommonParams());
        MTAReport.reportWithKeyValues("clck", map, "");
    }
}
