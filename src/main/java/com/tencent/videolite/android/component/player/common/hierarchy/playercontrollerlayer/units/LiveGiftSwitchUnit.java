/*
 * Player-controller unit that shows the live-gift global switch icon and lets the user flip that
 * switch. It listens on both the global EventBus and the player's own bus, and stays registered on
 * both until release. Entrance-visibility events show or hide the icon. Open and close events swap
 * its drawable. Clicking reports the current state, inverts the switch stored in
 * GiftGlobalSwitchHelper, shows a toast and redraws the icon. Each handler checks ivGiftSwitch for
 * null, so events that arrive before initView or without a panel do nothing.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units;

import android.view.View;
import android.widget.ImageView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.component.player.common.event.playeruievents.PlayerScreenStyleChangedEvent;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.liveplayer.event.UpdateLiveGiftEntranceVisibilityEvent;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;
import com.tencent.videolite.android.component.player.utils.PlayerReportHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Map;

import com.tencent.videolite.android.gift.GiftGlobalSwitchHelper;
import com.tencent.videolite.android.gift.event.CloseGlobalGiftSwitchEvent;
import com.tencent.videolite.android.gift.event.OpenGlobalGiftSwitchEvent;
import app.config.flags.AppContextHolder;

/**
 * 直播礼物全局开关。
 */
public final class LiveGiftSwitchUnit extends BaseUnit {

    /**
     * Null until initView finds the view, and stays null if initView gets no panel.
     */
    @Nullable
    public ImageView ivGiftSwitch;

    /**
     * Subscribes on both the global EventBus and the player bus, which is why release must
     * unregister from both.
     */
    public LiveGiftSwitchUnit(@NotNull PlayerContext playerContext, @NotNull int... resId) {
        super(playerContext, resId);
        EventBus.getDefault().register(this);
        getEventBus().register(this);
    }

    /**
     * Shows or hides the icon as the player bus or global bus requests.
     */
    @Subscribe
    public final void canShowLiveGiftEntrance(@NotNull UpdateLiveGiftEntranceVisibilityEvent event) {
        updateUnitVisible(event.canShow);
    }

    /**
     * Uses GONE rather than INVISIBLE so the hidden icon takes no layout space.
     */
    private final void updateUnitVisible(boolean canShow) {
        if (canShow) {
            if (ivGiftSwitch != null) {
                ivGiftSwitch.setVisibility(View.VISIBLE);
            }
        } else {
            if (ivGiftSwitch != null) {
                ivGiftSwitch.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void initView(@Nullable Panel panel, @NotNull int... resId) {
        // Only the first id in resId is used, so at least one id is required when a panel is
        // given.
        ivGiftSwitch = panel != null ? (ImageView) panel.getUnitView(resId[0]) : null;
        // Draws the icon from the switch's current stored state before any open or close event
        // arrives.
        updateSwitchState();
        if (ivGiftSwitch != null) {
            ivGiftSwitch.setOnClickListener(
                    (view) -> {
                        onSwitchClick();
                        EventCollector.getInstance().onViewClicked(view);
                    });
        }
    }

    @Override
    public void reset() {
        // do none
    }

    @Override
    public void release() {
        // 反注册
        EventBus.getDefault().unregister(this);
        getEventBus().unregister(this);
    }

    /**
     * Counts an impression each time the player enters LANDSCAPE_LW while the icon is showing;
     * other screen styles are ignored.
     */
    @Subscribe
    public final void onPlayerScreenStyleChangedEvent(
            @NotNull PlayerScreenStyleChangedEvent event) {
        if (event.newPlayerScreenStyle == PlayerScreenStyle.LANDSCAPE_LW) {
            if (ivGiftSwitch != null && ivGiftSwitch.getVisibility() == View.VISIBLE) {
                report(true);
            }
        }
    }

    /**
     * Only redraws the icon; the stored switch value is left unchanged here.
     */
    @Subscribe
    public final void onOpenGlobalGiftSwitchEvent(@NotNull OpenGlobalGiftSwitchEvent event) {
        setSwitchOn(ivGiftSwitch);
    }

    @Subscribe
    public final void onCloseGlobalGiftSwitchEvent(@NotNull CloseGlobalGiftSwitchEvent event) {
        setSwitchOff(ivGiftSwitch);
    }

    /**
     * Reports before toggling, so the click event carries the state the user saw. For example, a
     * click while the switch is on reports "on", stores off and shows the close tip.
     */
    private final void onSwitchClick() {
        report(false);
        boolean isOn = GiftGlobalSwitchHelper.isGiftGlobalSwitchOn();
        GiftGlobalSwitchHelper.setGiftGlobalSwitchOn(!isOn);
        // isOn holds the value from before the toggle, so true picks the close tip and false picks
        // the open tip.
        String tips =
                (isOn
                        ? AppContextHolder.getAppContext().getString(R.string.live_gift_close_tips)
                        : AppContextHolder.getAppContext().getString(R.string.live_gift_open_tips));
        ToastHelper.showShortToast(AppContextHolder.getAppContext(), tips);
        // update
        updateSwitchState();
    }

    /**
     * Reads the stored switch rather than tracking it locally, so the icon matches whatever the
     * switch helper currently holds.
     */
    private final void updateSwitchState() {
        if (GiftGlobalSwitchHelper.isGiftGlobalSwitchOn()) {
            setSwitchOn(ivGiftSwitch);
        } else {
            setSwitchOff(ivGiftSwitch);
        }
    }

    /**
     * isImp is true for an impression report and false for a click report. "state" is read at call
     * time, so it reflects the switch before any pending toggle.
     */
    private final void report(boolean isImp) {
        Map<String, Object> playerCommonReportMap =
                PlayerReportHelper.getPlayerCommonReportMap("gifts_anime_switch", mPlayerContext);
        playerCommonReportMap.put("scene", 4);
        playerCommonReportMap.put(
                "state",
                GiftGlobalSwitchHelper.isGiftGlobalSwitchOn() ? "on" : "off");
        PlayerReportHelper.reportByMTA(isImp, playerCommonReportMap);
    }

    /**
     * Both drawable setters do nothing on null, so they are harmless before initView or without a
     * panel.
     */
    private final void setSwitchOn(@Nullable ImageView view) {
        if (view != null) {
            view.setImageResource(R.drawable.live_gift_on);
        }
    }

    private final void setSwitchOff(@Nullable ImageView view) {
        if (view != null) {
            view.setImageResource(R.drawable.live_gift_off);
        }
    }
}
