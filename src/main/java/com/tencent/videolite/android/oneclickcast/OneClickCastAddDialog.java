/*
 * A bottom-sheet dialog that offers to turn on one-click casting of a channel to a chosen device.
 * The constructor copies the channel title, the icon URL and the device details into fields.
 * onCreateDialog registers three hooks: the default EventBus, the screen-orientation listener and
 * the back-press listener. onDestroyView removes all three. onCreateView inflates the layout and
 * runs initView, which sizes the preview picture, moves the icons and label into it, and then
 * fills text and click handlers. Confirming may start a home-shortcut flow, then sets the global
 * enable flag, posts change events and closes.
 */
package com.tencent.videolite.android.oneclickcast;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.dlna.DLNAReport;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basiccomponent.utils.PlayerScreenStyleObserver;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.EnterPipCloseDialogEvent;
import com.tencent.videolite.android.component.player.meta.VideoInfo;

import app.activity.util.ActivityMonitor;
import report.OneClickCastSettingChangeEvent;
import app.shared.modules.core.cast.OneClickCastOperationEvent;
import report.ShowChangeDeviceDialogEvent;
import report.ReportKey;
import app.shared.lib.core.permission.ShortcutPermission;
import app.activity.ConsumableBackManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OneClickCastAddDialog extends YspBottomSheetDialog {

    public static final String TAG = "OneClickCastAddDialog";
    public static final float PIC_RATIO = 0.6f;

    public static final float MARGIN = 48; // dp
    /**
     * These positions and sizes are in the units of the 327 by 196 background given by
     * BG_PIC_WIDTH and BG_PIC_HEIGHT. initLocation divides each one by the matching background
     * side to get a fraction, then multiplies that by the real picture width or height.
     */
    public static final float SMALL_PIC_TOP_MARGIN = 78;
    public static final float SMALL_PIC_LEFT_MARGIN = 40;
    public static final float SMALL_PIC_WIDTH = 28;
    public static final float SMALL_PIC_HEIGHT = 18;
    public static final float BIG_PIC_TOP_MARGIN = 67;
    public static final float BIG_PIC_LEFT_MARGIN = 225;
    public static final float BIG_PIC_WIDTH = 48;
    public static final float BIG_PIC_HEIGHT = 32;
    public static final float SMALL_CHANNEL_INFO_LEFT_MARGIN = 73;
    public static final float SMALL_CHANNEL_NAME_RATIO = 0.14f;

    public static final float BG_PIC_WIDTH = 327f;
    public static final float BG_PIC_HEIGHT = 196f;

    public String deviceUdn;
    public String deviceName;
    public String channelName;
    public String channelIconUrl;
    public View rootView;
    public TextView channelNameTv;
    public TextView deviceNameTv;
    public TextView confirmBtn;
    public boolean showAddShortCutDialog;
    public VideoInfo videoInfo;
    public FrameLayout picBgFl;
    public LinearLayout smallChannelInfoLl;
    public TextView smallChannelNameTv;
    public LiteImageView channelSmallIconIv;
    public LiteImageView channelBigIconIv;
    public TextView addTipsTv;

    /**
     * videoInfo must not be null, because its title and poster URL are read at once. deviceIP is
     * only stored.
     */
    public OneClickCastAddDialog(VideoInfo videoInfo, String deviceName, String deviceUdn, String deviceIP, boolean showAddShortCutDialog) {
        this.videoInfo = videoInfo;
        channelName = videoInfo.getTvTitle();
        this.deviceName = deviceName;
        channelIconUrl = videoInfo.getAudioPosterUrl();
        this.deviceUdn = deviceUdn;
        this.deviceIP = deviceIP;
        this.showAddShortCutDialog = showAddShortCutDialog;
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Each registration here is undone in onDestroyView. Without that, the bus, the screen
        // observer and the back manager would keep calling a destroyed fragment.
        EventBus.getDefault().register(this);
        PlayerScreenStyleObserver.getInstance().addListener(playerScreenStyleListener);
        ConsumableBackManager.getInstance().registerObserver(interceptGravityControlObserver);
        return super.onCreateDialog(savedInstanceState);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The inflated root must be assigned before initView, because every findViewById call goes
        // through rootView.
        rootView = inflater.inflate(R.layout.activity_plugin_add_one_click_cast_dialog, container, false);
        initView();
        return rootView;
    }

    public String deviceIP;

    /**
     * Any switch to landscape or to portrait closes the dialog.
     */
    public PlayerScreenStyleObserver.PlayerScreenStyleListener playerScreenStyleListener = new PlayerScreenStyleObserver.PlayerScreenStyleListener() {
        @Override
        public void enterLandscapeLW(Context context) {
            // 进入横屏时自动消失
            dismiss();
        }

        @Override
        public void enterPortraitLW(Context context) {
            // 进入竖屏时自动消失
            dismiss();
        }
    };

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        super.show(manager, tag);
        // The impression is reported only after super.show has queued the fragment. It uses the
        // video's pid, with both flags false.
        DLNAReport.reportOneClickCastAdd("imp",
                videoInfo.getPid(),
                false,
                false);
    }

    private void initView() {
        if (getDialog() != null) {
            // With the dialog not cancelable, an outside touch or back press does not close it. It
            // closes through confirm, an orientation change or the picture-in-picture event.
            getDialog().setCancelable(false);
        }
        channelNameTv = (TextView)rootView.findViewById(R.id.channel_name);
        deviceNameTv = (TextView)rootView.findViewById(R.id.device_name);

        picBgFl = rootView.findViewById(R.id.fl_one_click_cast_add);
        smallChannelNameTv = rootView.findViewById(R.id.tv_small_channel_name); // 小图的频道名称
        smallChannelInfoLl = rootView.findViewById(R.id.ll_small_channel_info);
        channelSmallIconIv = rootView.findViewById(R.id.iv_channel_small_icon);
        channelBigIconIv = rootView.findViewById(R.id.iv_channel_big_icon);

        // initLocation runs after all the icon and label views are found, because it moves them
        // into picBgFl.
        initLocation();

        deviceNameTv = (TextView)rootView.findViewById(R.id.device_name);
        confirmBtn = (TextView)rootView.findViewById(R.id.confirm_button);
        addTipsTv = rootView.findViewById(R.id.tv_one_click_cast_add_tips);
        setData();
    }

    private void initLocation() {
        // 屏幕宽度
        if (ActivityMonitor.getTopActivity() == null) {
            // Without a top activity there is no screen size to measure from, so every view keeps
            // the size and position from its layout XML.
            return;
        }

        // Example: with a 1080px short side and MARGIN at 144px, the width is 936 and the height
        // is 936 * 0.6 = 561.6. Using the short side gives the same size in either orientation.
        int screenDisPlayWidth = UIHelper.getScreenMinSide(ActivityMonitor.getTopActivity()) - AppUIUtils.dip2px(MARGIN);
        float screenWidth = screenDisPlayWidth;

        int bgPicWidth = screenDisPlayWidth;
        // 图片高度 通过 宽 * 比例得到
        float bgPicHeight = bgPicWidth * PIC_RATIO;

        LogTools.logVerbose2(TAG, "initLocation: 图片位置 图片宽高 计算 " + bgPicWidth + " " + bgPicHeight);

        LinearLayout.LayoutParams layoutParams1 =
            new LinearLayout.LayoutParams(bgPicWidth, (int) bgPicHeight);

        picBgFl.setLayoutParams(layoutParams1);

        // 从上述对应的像素图计算再乘以相对背景图的长宽对应的比例得到
        float ratio = SMALL_PIC_WIDTH / BG_PIC_WIDTH;
        // Widths and left margins scale with the picture width. Heights and top margins scale with
        // the picture height. Example: 936 * 28 / 327 gives 80, and 561.6 * 18 / 196 gives 51.
        int smallPicWidth = (int) (screenWidth * ratio); // 小图标宽度

        ratio = SMALL_PIC_HEIGHT / BG_PIC_HEIGHT;
        int smallPicHeight = (int) (bgPicHeight * ratio); // 小图标高度

        FrameLayout.LayoutParams layoutParams2 =
            new FrameLayout.LayoutParams(smallPicWidth, smallPicHeight);
        LogTools.logVerbose2(TAG, "initLocation: 图片位置 小图宽高 " + smallPicWidth + " " + smallPicHeight);

        // 左margin与屏幕宽度和上述对应的像素图计算再乘以相对背景图的长宽对应的比例得到
        ratio = SMALL_PIC_LEFT_MARGIN / BG_PIC_WIDTH;
        // Example: round(936 * 40 / 327) = 114, and round(561.6 * 78 / 196) = 223.
        layoutParams2.leftMargin = Math.round(screenWidth * ratio);
        // 上margin与图片高度和上述对应的像素图计算再乘以相对背景图的长宽对应的比例得到
        ratio = SMALL_PIC_TOP_MARGIN / BG_PIC_HEIGHT;
        layoutParams2.topMargin = Math.round(bgPicHeight * ratio);

        LogTools.logVerbose2(TAG, "initLocation: 图片位置 小图左上margin "
            + layoutParams2.leftMargin + " " + layoutParams2.topMargin);

        ViewGroup smallIconParent1 = (ViewGroup) channelSmallIconIv.getParent();
        // A view that still has a parent cannot be added to another one. Android throws
        // IllegalStateException, so it is detached first.
        smallIconParent1.removeView(channelSmallIconIv);
        // 放的顺序决定展示的上下覆盖关系
        picBgFl.addView(channelSmallIconIv, layoutParams2);

        // 大图标
        ratio = BIG_PIC_WIDTH / BG_PIC_WIDTH;
        // Example with the same picture: the big icon is 137 by 91, with margins round(936 * 225 /
        // 327) = 644 and round(561.6 * 67 / 196) = 192.
        int bigPicWidth = (int) (screenWidth * ratio);

        ratio = BIG_PIC_HEIGHT / BG_PIC_HEIGHT;
        int bigPicHeight = (int) (bgPicHeight * ratio);

        FrameLayout.LayoutParams layoutParams3 =
            new FrameLayout.LayoutParams(bigPicWidth, bigPicHeight);

        LogTools.logVerbose2(TAG, "initLocation: 图片位置 大图宽高 " + bigPicWidth + " " + bigPicHeight);

        ratio = BIG_PIC_LEFT_MARGIN / BG_PIC_WIDTH;
        layoutParams3.leftMargin = Math.round(screenWidth * ratio);

        ratio = BIG_PIC_TOP_MARGIN / BG_PIC_HEIGHT;
        layoutParams3.topMargin = Math.round(bgPicHeight * ratio);

        LogTools.logVerbose2(TAG, "initLocation: 图片位置 大图左上margin "
            + layoutParams3.leftMargin + " " + layoutParams3.topMargin);

        ViewGroup bigIconParent1 = (ViewGroup) channelBigIconIv.getParent();
        bigIconParent1.removeView(channelBigIconIv);
        // 放的顺序决定展示的上下覆盖关系
        picBgFl.addView(channelBigIconIv, layoutParams3);

        // 频道信息 margin
        FrameLayout.LayoutParams layoutParams4 = (FrameLayout.LayoutParams) smallChannelInfoLl.getLayoutParams();
        ratio = SMALL_CHANNEL_INFO_LEFT_MARGIN / BG_PIC_WIDTH;
        // Example: round(936 * 73 / 327) = 209. The label starts to the right of the small icon,
        // which ends near 114 + 80 = 194.
        layoutParams4.leftMargin = Math.round(screenWidth * ratio);
        // 上margin与小图片上margin一致
        layoutParams4.topMargin = layoutParams2.topMargin;

        LogTools.logVerbose2(TAG, "initLocation: 图片位置 频道信息左上margin "
            + layoutParams4.leftMargin + " " + layoutParams4.topMargin);

        ViewGroup smallChannelInfoParent = (ViewGroup) smallChannelInfoLl.getParent();
        smallChannelInfoParent.removeView(smallChannelInfoLl);
        // 放的顺序决定展示的上下覆盖关系
        picBgFl.addView(smallChannelInfoLl, layoutParams4);

        // 频道名称宽度限制
        smallChannelNameTv.setMaxWidth((int) (screenWidth * SMALL_CHANNEL_NAME_RATIO));
    }

    /**
     * Returns true only while the dialog exists and is showing. The listener is registered with
     * ConsumableBackManager from onCreateDialog until onDestroyView.
     */
    public ConsumableBackManager.ConsumeListener interceptGravityControlObserver = new
        ConsumableBackManager.ConsumeListener() {
            @Override
            public boolean consume() {
                return getDialog() != null && getDialog().isShowing();
            }
        };

    private void setData() {
        // 大图 小图
        OneClickCastUtils.loadChannelIcon(channelBigIconIv, channelIconUrl, 0);

        OneClickCastUtils.loadChannelIcon(channelSmallIconIv, channelIconUrl, 0);

        channelNameTv.setText(channelName);

        // 小图的频道名称
        smallChannelNameTv.setText(channelName);

        // The device name is also changed later by onOneClickCastChangeDeviceEvent.
        deviceNameTv.setText(deviceName);

        addTipsTv.setText(channelName);

        deviceNameTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click handler reads the deviceName field at click time. The report therefore
                // carries the latest name set by onOneClickCastChangeDeviceEvent, not the one
                // given to the constructor.
                EventBus.getDefault().post(new ShowChangeDeviceDialogEvent(false));
                DLNAReport.reportOneClickCasSetting("oneclick_cast_device_set",
                        "clck",
                        deviceName,
                        "info_panel",
                        "");
            }
        });

        confirmBtn = (TextView)rootView.findViewById(R.id.confirm_button);
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DLNAReport.reportOneClickCastAdd("clck",
                    videoInfo.getPid(),
                    false,
                    false);
                // The click is reported before the confirm logic runs, so it is logged even if
                // that logic throws.
                onConfirmBtnClick();
            }
        });
    }

    private void onConfirmBtnClick() {
        // The shortcut step runs only when the constructor flag asks for it. The check result
        // picks one of three paths. For -1, only a settings prompt is shown. For 2, a prompt is
        // shown and a shortcut is also tried directly. For any other value, the app's own
        // add-shortcut dialog is shown.
        if (showAddShortCutDialog) {
            int shortcutCheckResult = ShortcutPermission.check(getContext());
            if (shortcutCheckResult == -1) {
                OneClickCastUtils.showSettingsDialog(getActivity(), "权限申请", "需要允许星光影音使用“创建桌面快捷方式”权限，以便向桌面添加快捷方式。");
            } else if (shortcutCheckResult == 2) {
                OneClickCastUtils.showSettingsDialog(getActivity(), "已尝试添加至手机桌面", "请到手机桌面查看是否添加成功。如添加失败，请前往系统设置开启星光影音使用“创建桌面快捷方式”权限。");
                OneClickCastUtils.addHomeShortcut(getContext());
            } else {
                OneClickCastUtils.showAddShortcutDialog(getContext());
            }
        }
        // The enable flag is a static field on OneClickCastUtils, shared by the whole process. It
        // is set, and both events are posted, on every confirm, whatever the shortcut path did.
        OneClickCastUtils.oneClickCastEnabled = true;
        EventBus.getDefault().post(new OneClickCastSettingChangeEvent(true));
        EventBus.getDefault().post(new OneClickCastOperationEvent(false));
        // Dismissing destroys the view, which leads to onDestroyView and its unregistering.
        this.dismiss();
    }

    @Subscribe
    public void onEnterPipCloseDialogEvent(EnterPipCloseDialogEvent event) {
        // Entering picture-in-picture closes the dialog with no report and no change to settings.
        dismiss();
    }

    @Subscribe
    public void onOneClickCastChangeDeviceEvent(ReportKey reportKey) {
        // A null event is ignored, so the current device name is kept.
        if (reportKey == null) {
            return;
        }
        // Both the field and the label are updated, so a later tap on the device name reports the
        // new name.
        deviceName = reportKey.getKey();
        deviceNameTv.setText(reportKey.getKey());
    }

    @Override
    public void onDestroyView() {
        // Every registration from onCreateDialog is mirrored here before super.onDestroyView. If
        // the dialog is created again, it can register once more without being registered twice.
        EventBus.getDefault().unregister(this);
        PlayerScreenStyleObserver.getInstance().removeListener(playerScreenStyleListener);
        ConsumableBackManager.getInstance().unregisterObserver(interceptGravityControlObserver);
        super.onDestroyView();
    }
}
