/*
 * Implements a portrait-player button that turns automatic play-next on or off, keeping the icon
 * in step with the AUTO_PLAY_NEXT config flag. When a player context is attached, the view decides
 * whether to show itself, sets the icon, and sends an exposure report. A click flips the flag and
 * shows a toast. With no context, the click redraws the icon directly. With a context, it sends a
 * click report and posts PlayNextSwitchChangeEvent on the player's global bus, and this view's
 * subscriber handles that event by refreshing itself. The config flags are the only state shared
 * between the click, the icon and the reports.
 */
package com.tencent.videolite.android.component.player.portraitplayer.controller.unitview;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.videodetail.portrait.PortraitVideoSeriesActivity;
import com.tencent.videolite.android.component.player.common.event.playerevents.PlayNextSwitchChangeEvent;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.offline.ToastManager;

import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;
import java.util.Map;

import app.config.flags.ConfigKeys;
import app.ui.util.DebounceClickListener;
import app.activity.util.ActivityMonitor;

/**
 * 播完继续播放
 */
public class PortraitVideoPlayerContinueView extends PortraitVideoPlayerBaseUnitView {

    /**
     * Assigned in findView, so it stays null until that runs; updateIvIcon checks for null before
     * using it.
     */
    public ImageView ivPlayContinue;

    public PortraitVideoPlayerContinueView(Context context) {
        super(context);
    }

    public PortraitVideoPlayerContinueView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PortraitVideoPlayerContinueView(Context context, @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutInflate() {
        return R.layout.portrait_player_continue_view;
    }

    @Override
    public void findView() {
        ivPlayContinue = findViewById(R.id.iv_portrait_continue);
        // This check happens at view lookup, before any player context exists, and hides the whole
        // view when the top activity is the portrait series page.
        if (ActivityMonitor.getTopActivity() instanceof PortraitVideoSeriesActivity) { // 在竖屏合集中隐藏自动连播按钮
            UIHelper.setViewVisibility(this, GONE);
        }
    }

    @Override
    public void initClick() {
        ivPlayContinue.setOnClickListener(new DebounceClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The user-chosen marker is set on every click, before the flag itself is
                        // flipped.
                        ConfigKeys.AUTO_PLAY_NEXT_USER_CHOSEN.set(true);
                        // state holds the old value, so each toast describes the new one. For
                        // example, if state is true, the flag becomes false and the "closed" toast
                        // is shown.
                        boolean state = ConfigKeys.AUTO_PLAY_NEXT.get();
                        ConfigKeys.AUTO_PLAY_NEXT.set(!state);
                        if (state) {
                            ToastManager.showShortToast(context, "已关闭自动连播");
                        } else {
                            ToastManager.showShortToast(context, "已开启自动连播");
                        }
                        // Without a context there is no bus to post to, so the icon is redrawn
                        // here. With a context, the posted event makes onPlayNextSwitchChangeEvent
                        // redraw it. report(false) runs after the flip, so the click report
                        // carries the new state.
                        if (getPlayerContext() == null) {
                            updateIvIcon();
                        } else {
                            report(false);
                            getPlayerContext().getGlobalEventBus().post(new PlayNextSwitchChangeEvent());
                        }
                        EventCollector.getInstance().onViewClicked(v);
                    }
                }
        ));
    }

    private boolean canShowEntry() {
        // The host null check returns first, so the activity lookup below never runs on a missing
        // host.
        if (getPlayerContext() == null || getPlayerContext().getHost() == null) {
            return false;
        }
        if (getPlayerContext().getPlayerInfo().isLandLongPress()) { // 长按时，自动连播不展示
            return false;
        }
        if (getPlayerContext().getPlayerInfo().isPortraitClearMode()) { // 清屏模式中，自动连播不展示
            return false;
        }
        Activity act = getPlayerContext().getHost().getActivity();
        // 竖屏合集页面中，自动连播按钮不展示
        if (act instanceof PortraitVideoSeriesActivity) {
            return false;
        }
        return true;
    }

    /**
     * Visibility is worked out again on every call, and the icon is refreshed only when the view
     * is shown.
     */
    public void refreshEntry() {
        if (canShowEntry()) {
            UIHelper.setViewVisibility(this, VISIBLE);
            updateIvIcon();
        } else {
            UIHelper.setViewVisibility(this, GONE);
        }
    }

    @Override
    public void setPlayerContext(PlayerContext playerContext) {
        super.setPlayerContext(playerContext);
        refreshEntry();
        // Every newly attached context produces one exposure report, using the current flag value.
        report(true);
    }

    private void updateIvIcon() {
        if (ivPlayContinue == null) {
            return;
        }
        Boolean state = ConfigKeys.AUTO_PLAY_NEXT.get();
        if (state) {
            ivPlayContinue.setImageResource(R.drawable.icon_play_continue_on);
        } else {
            ivPlayContinue.setImageResource(R.drawable.icon_play_continue_off);
        }
    }

    @Subscribe
    public void onPlayNextSwitchChangeEvent(PlayNextSwitchChangeEvent event) {
        refreshEntry();
        // The view always refreshes, but an exposure report is sent only when the event asks for
        // it.
        if (event.isNeedUpdateIconState()) { // 需要更新图标状态时上报
            report(true);
        }
    }

    @Override
    public boolean needRegister() {
        return true;
    }

    /**
     * exp is true for exposure and false for clicks. "state" is read from the flag at call time,
     * so after a click that turns autoplay on it reports "on".
     */
    private void report(boolean exp) {
        Map<String, Object> params = new HashMap<>();
        Boolean state = ConfigKeys.AUTO_PLAY_NEXT.get();
        params.put("state", state ? "on" : "off");
        reportUserEvent(exp, "autoplay_next", params);
    }
}
