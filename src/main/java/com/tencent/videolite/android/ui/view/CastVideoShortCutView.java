/*
 * Shows a 40dp cast icon while a DLNA cast is running and the player is in the allowed portrait
 * layout, and hides it otherwise. It trades places with the one-click cast shortcut by posting
 * EventBus events, so at most one of the two is asked to show. On attach it subscribes to
 * EventBus, player screen-style changes and DLNA play-state changes, and it drops all three on
 * detach. Each incoming change updates the flags below and then calls updateVisible, which
 * recomputes visibility and the icon from them.
 */
package com.tencent.videolite.android.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basiccomponent.utils.PlayerScreenStyleObserver;
import com.tencent.videolite.android.business.videodetail.VideoDetailCastView;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.AESplitPlayers;
import com.tencent.videolite.android.datamodel.model.DlnaVideoInfo;
import com.tencent.videolite.android.dlna.oneclickcast.OneClickCastVideoShortCutView;
import com.tencent.videolite.android.oneclickcast.OneClickCastUtils;
import com.tencent.videolite.android.welsaren.WelsaRenPlayerMgr;

import app.config.flags.KvConfig;
import app.dlna.DlnaController;
import app.dlna.ServiceRegistry;
import app.activity.util.ActivityMonitor;
import app.player.model.FlagHolder;
import app.welsaren.BoolHolder;
import report.ReportBase;
import report.OneClickShortCutEvent;

import org.cybergarage.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CastVideoShortCutView extends FrameLayout implements DlnaController.PlayStateListener {

    public static final String TAG = "CastVideoShortCutView";

    /**
     * Set to true only by enterPortraitLW. While it is true, updateVisible hides the view even
     * during a cast.
     */
    public boolean fullscreenPortrait;

    /**
     * Built once in the constructor, so the same instance passed to addListener on attach is the
     * one removed on detach.
     */
    public PlayerScreenStyleObserver.PlayerScreenStyleListener screenStyleListener;

    public CastVideoShortCutView(@NonNull Context context) {
        this(context, null);
    }

    public CastVideoShortCutView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Fetched once from ServiceRegistry and used by the click handler, attach/detach and
     * updateVisible.
     */
    public DlnaController dlnaController;
    public ImageView castIcon;
    /**
     * Mirrors the last FlagHolder event. While it is true, the view stays hidden.
     */
    public boolean homeSmoothing = false;
    /**
     * Passed to dlnaController.isSupportedMode. It stays 0 until setCastMode is called.
     */
    public int castMode = 0;

    public CastVideoShortCutView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        fullscreenPortrait = false;
        screenStyleListener = new PlayerScreenStyleObserver.PlayerScreenStyleListener() {
            @Override
            public void enterPortraitSW(Context context) {
                fullscreenPortrait = false;
                // Only this callback defers the refresh through HandlerUtils.post; the other two
                // refresh immediately.
                HandlerUtils.post(() -> updateVisible());

            }

            @Override
            public void enterPortraitLW(Context context) {
                fullscreenPortrait = true;
                updateVisible();
            }

            @Override
            public void enterLandscapeLW(Context context) {
                fullscreenPortrait = false;
                updateVisible();
            }
        };
        dlnaController = ServiceRegistry.getInstance(DlnaController.class);
        // The icon is chosen from the state at construction time, so a view created mid-cast is
        // correct before any callback arrives.
        int state = dlnaController.getPlayState();
        castIcon = new ImageView(context);
        // 断开状态显示断开图标
        if (state == 8 || state == 9) {
            castIcon.setImageResource(R.drawable.project_tv_cast_break_icon);
        } else {
            castIcon.setImageResource(R.drawable.project_tv_cast_in_icon);
        }
        // A fixed 40dp square, converted to pixels for this device.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(AppUIUtils.dip2px(40.0F), AppUIUtils.dip2px(40.0F));
        addView(castIcon, params);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click starts a device search with this view's context and then reports the
                // click.
                dlnaController.searchDevices(getContext());
                EventCollector.getInstance().onViewClicked(v);
            }
        });
    }

    /**
     * Both flags are written only by event handlers; updateVisible reads inBreakStatus to pick the
     * icon.
     */
    public boolean inCastStatus;
    public boolean inBreakStatus;

    @Subscribe
    public void onHideCastFloatViewEvent(VideoDetailCastView.CastHideEvent event) {
        // Hides this view and asks the one-click shortcut to take its place.
        setVisibility(GONE);
        updateOneClickCastVisible(true);
        inCastStatus = false;
    }

    @Subscribe
    public void onHomeSmoothStateChangeEvent(FlagHolder flagHolder) {
        homeSmoothing = flagHolder.enabled;
        updateVisible();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering here and unregistering in onDetachedFromWindow keeps callbacks limited to
        // the time the view is attached.
        EventBus.getDefault().register(this);
        PlayerScreenStyleObserver.getInstance().addListener(screenStyleListener);
        dlnaController.addStateListener(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
        PlayerScreenStyleObserver.getInstance().removeListener(screenStyleListener);
        dlnaController.removeStateListener(this);
    }

    @Override
    public void onPlayStateChange(DlnaVideoInfo info, int state, DlnaController.PlayStateInfo playStateInfo) {
        // State 1 refreshes after a 500 ms delay, while states 10, 8, 9, 6 and 4 refresh at once.
        // Any other state changes no flag and is only logged.
        if (state == 1) {
            inCastStatus = true;
            inBreakStatus = false;
            // 延迟后再刷新显示状态
            HandlerUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    updateVisible();
                }
            }, 500L);
        } else if (state == 10) {
            inCastStatus = false;
            inBreakStatus = false;
            updateVisible();
        } else if (state == 8 || state == 9 || state == 6) {
            // inCastStatus is left unchanged here, so a break that follows a cast keeps it true.
            inBreakStatus = true;
            updateVisible();
        } else if (state == 4) {
            inCastStatus = true;
            inBreakStatus = false;
            updateVisible();
        }
        LogTools.logInfo2(TAG, "onPlayStateChange state = " + state + ",inBreakStatus = " + inBreakStatus + ",inCastStatus = " + inCastStatus);
    }

    public void setCastMode(int cMode) {
        this.castMode = cMode;
        updateVisible();
    }

    public void updateVisible() {
        // All four outer checks must pass. For example, casting in portrait SW with no one-click
        // shortcut and no WelsaRen player reaches the inner check; if homeSmoothing is true there,
        // the view goes GONE instead.
        if (dlnaController.isCasting() && AESplitPlayers.isPortraitSW(getContext())        // 允许投屏
                && !OneClickCastVideoShortCutView.isOneClickCastShowing()                // 不在一键投屏播放
                && !WelsaRenPlayerMgr.getInstance().hasPlayerApi()    // 未在同享听播放
        ) {
            if (!fullscreenPortrait && dlnaController.isSupportedMode(castMode) && !homeSmoothing) {
                updateOneClickCastVisible(false);

                // Checked again after asking the one-click shortcut to hide, so this view appears
                // only once that shortcut reports it is not showing.
                if (!OneClickCastVideoShortCutView.isOneClickCastShowing()) {
                    setVisibility(VISIBLE);
                }
                LogTools.logDebug2(TAG, "updateVisible: 一键投屏 原悬浮球展示 ");
                // The icon is reset each time the view is shown, so a break that was later cleared
                // switches back to the in-cast icon.
                if (inBreakStatus) {
                    castIcon.setImageResource(R.drawable.project_tv_cast_break_icon);
                } else {
                    castIcon.setImageResource(R.drawable.project_tv_cast_in_icon);
                }
            } else {
                setVisibility(GONE);
                if (OneClickCastUtils.isCastingCurrentVideo()) {
                    updateOneClickCastVisible(true);
                }
            }
        } else {
            setVisibility(GONE);
            // Outside the cast gate, the one-click shortcut is requested when the current video is
            // being cast or the play state is 10.
            if (OneClickCastUtils.isCastingCurrentVideo() || dlnaController.getPlayState() == 10) {
                updateOneClickCastVisible(true);
            }
        }
    }

    /**
     * 通知一键投屏按钮显示或隐藏
     */
    private void updateOneClickCastVisible(boolean show) {
        // 判断是否满足一键投屏
        boolean enableCastCar = OneClickCastUtils.isOneClickCastSwitchOn()
                && OneClickCastUtils.oneClickCastEnabled
                && KvConfig.oneClickCastSwitch.getValue();
        // Nothing is posted unless all three one-click switches are on.
        if (enableCastCar) {
            // Returns when the shortcut is already in the requested state; for example, show=true
            // while it is already showing posts nothing.
            if ((OneClickCastVideoShortCutView.isOneClickCastShowing() && show)
                    || (!OneClickCastVideoShortCutView.isOneClickCastShowing() && !show)) {
                return;
            }

            // Also posts nothing while a WelsaRen player API exists or no device UDN is stored.
            if (!WelsaRenPlayerMgr.getInstance().hasPlayerApi()
                    && !TextUtils.isEmpty(OneClickCastUtils.getDeviceUdn2())) {
                if (show) {
                    EventBus.getDefault().post(new OneClickShortCutEvent(false));
                } else {
                    EventBus.getDefault().post(new ReportBase());
                }
                LogTools.logDebug2(TAG, "updateOneClickCastVisible: " + "发送一键投屏 显隐 " + show);
            }
        }
    }

    @Subscribe
    public void onWelsaRenStateChangeEvent(BoolHolder booleanEntity) {
        // Any BoolHolder event triggers a refresh; its value is not read.
        updateVisible();
    }

    private boolean isHomeActivityShowing() {

        // With no top activity this returns false. Otherwise only the simple class name is
        // compared, so any class named HomeActivity matches, whatever its package.
        if (ActivityMonitor.getTopActivity() == null) {
            return false;
        }
        return "HomeActivity".equals(ActivityMonitor.getTopActivity().getClass().getSimpleName());
    }
}
