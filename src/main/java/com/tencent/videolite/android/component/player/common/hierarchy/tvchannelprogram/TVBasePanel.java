package com.tencent.videolite.android.component.player.common.hierarchy.tvchannelprogram;

import kotlin.jvm.internal.Intrinsics;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.business.framework.utils.SourcePlayerType;
import com.tencent.videolite.android.component.player.common.event.playerevents.TvChannelProgramVisibleChangeEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.TvChannelVisibleChangeEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.BackClickEvent;
import com.tencent.videolite.android.component.player.hierarchy.base.BasePanel;
import com.tencent.videolite.android.component.player.hierarchy.meta.Layer;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerInfo;
import com.tencent.videolite.android.component.player.meta.PlayerState;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;
import java.util.Map;

import com.tencent.videolite.android.business.framework.report.ReportUtils;
import app.ai.digest.markdown.PageIdProvider;

/* compiled from: TVBasePanel.kt */
public class TVBasePanel extends BasePanel {
    public boolean isScrolling;
    public float mDownX;
    public float mDownY;

    @Nullable
    public ViewGroup playerContainer;

    @NotNull
    public String pid;

    @Nullable
    public TextView tvQuiteFullscreen;

    public TVBasePanel(@Nullable PlayerContext playerContext, int resId, @Nullable Layer parentLayer) {
        super(playerContext, resId, parentLayer);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8059, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, new Object[]{this, playerContext, Integer.valueOf(resId), parentLayer});
            return;
        }
        this.pid = "";
        this.playerContainer = parentLayer == null ? null : (ViewGroup) parentLayer.getPanelView(R.id.ll_player_container);
        this.tvQuiteFullscreen = parentLayer != null ? (TextView) parentLayer.getPanelView(R.id.tv_quite_fullscreen) : null;
    }

    @Nullable
    public final ViewGroup getPlayerContainer() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8059, (short) 2);
        if (redirector != null) {
            return (ViewGroup) redirector.redirect((short) 2, this);
        }
        return this.playerContainer;
    }

    @NotNull
    public final String getPid() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8059, (short) 10);
        if (redirector != null) {
            return (String) redirector.redirect((short) 10, this);
        }
        return this.pid;
    }

    public final void setPid(@NotNull String pid) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8059, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this, pid);
            return;
        }
        Intrinsics.checkNotNullParameter(pid, "<set-?>");
        this.pid = pid;
    }

    @Nullable
    public final TextView getTvQuiteFullscreen() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8059, (short) 3);
        if (redirector != null) {
            return (TextView) redirector.redirect((short) 3, this);
        }
        return this.tvQuiteFullscreen;
    }

    public final boolean isScrolling() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8059, (short) 8);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 8, this);
        }
        return this.isScrolling;
    }

    public final void setScrolling(boolean isScrolling) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8059, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, isScrolling);
            return;
        }
        this.isScrolling = isScrolling;
    }

    public final float getMDownX() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8059, (short) 4);
        if (redirector != null) {
            return (Float) redirector.redirect((short) 4, this);
        }
        return this.mDownX;
    }

    public final void setMDownX(float mDownX) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8059, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, new Object[]{this, Float.valueOf(mDownX)});
            return;
        }
        this.mDownX = mDownX;
    }

    public final float getMDownY() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8059, (short) 6);
        if (redirector != null) {
            return (Float) redirector.redirect((short) 6, this);
        }
        return this.mDownY;
    }

    public final void setMDownY(float mDownY) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8059, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, new Object[]{this, Float.valueOf(mDownY)});
            return;
        }
        this.mDownY = mDownY;
    }

    public final void initView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8059, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this);
            return;
        }
        ViewGroup viewGroup = this.playerContainer;
        if (viewGroup != null) {
            viewGroup.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    TVBasePanel.initView$lambda$0(TVBasePanel.this, view);
                }
            });
        }
        TextView textView = this.tvQuiteFullscreen;
        if (textView != null) {
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    TVBasePanel.initView$lambda$1(TVBasePanel.this, view);
                }
            });
        }
        EventBus eventBus = getEventBus();
        if (eventBus != null) {
            eventBus.register(this);
        }
        initTouch();
    }

    public static final void initView$lambda$0(TVBasePanel panel, View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8059, (short) 17);
        if (redirector != null) {
            redirector.redirect((short) 17, panel, view);
            return;
        }
        Intrinsics.checkNotNullParameter(panel, "this$0");
        boolean isPlayingOrPausing = true;
        if (!PlayerState.isPlayingState(panel.mPlayerContext.getPlayerInfo().getState()) && !PlayerState.isPausingState(panel.mPlayerContext.getPlayerInfo().getState())) {
            isPlayingOrPausing = false;
        }
        if (isPlayingOrPausing && !panel.isScrolling) {
            if (panel.mPlayerContext.getPlayerInfo().isEnterTvChannelMode()) {
                panel.mPlayerContext.getGlobalEventBus().post(new TvChannelVisibleChangeEvent(null, SourcePlayerType.NORMAL, false));
            } else if (panel.mPlayerContext.getPlayerInfo().isEnterTvProgramMode()) {
                panel.mPlayerContext.getGlobalEventBus().post(new TvChannelProgramVisibleChangeEvent(null, false));
            }
        }
        EventCollector.getInstance().onViewClicked(view);
    }

    public static final void initView$lambda$1(TVBasePanel panel, View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8059, (short) 18);
        if (redirector != null) {
            redirector.redirect((short) 18, panel, view);
            return;
        }
        Intrinsics.checkNotNullParameter(panel, "this$0");
        panel.getEventBus().post(new BackClickEvent());
        panel.reportQuite(false);
        EventCollector.getInstance().onViewClicked(view);
    }

    private final void initTouch() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8059, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this);
            return;
        }
        ViewGroup viewGroup = this.playerContainer;
        if (viewGroup != null) {
            viewGroup.setOnTouchListener(new View.OnTouchListener() {
                {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8058, (short) 1);
                    if (redirector != null) {
                        redirector.redirect((short) 1, this, TVBasePanel.this);
                    }
                }

                @Override
                public boolean onTouch(@Nullable View view, @Nullable MotionEvent event) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8058, (short) 2);
                    if (redirector != null) {
                        return (Boolean) redirector.redirect((short) 2, this, view, event);
                    }
                    if (event == null || !TVBasePanel.this.mPlayerContext.getPlayerInfo().isEnterTvChannelMode()) {
                        return false;
                    }
                    if (event.getAction() == 0) {
                        TVBasePanel.this.setMDownX(event.getX());
                        TVBasePanel.this.setMDownY(event.getY());
                        TVBasePanel.this.setScrolling(false);
                    } else if (event.getAction() == 2) {
                        // A move of more than 10px marks the gesture as a scroll, so the click handler ignores it
                        float abs = Math.abs(event.getX() - TVBasePanel.this.getMDownX());
                        float abs2 = Math.abs(event.getY() - TVBasePanel.this.getMDownY());
                        if (abs > 10.0f || abs2 > 10.0f) {
                            TVBasePanel.this.setScrolling(true);
                        }
                    } else if (event.getAction() == 1) {
                        TVBasePanel.this.getPlayerContainer().performClick();
                    }
                    return true;
                }
            });
        }
    }

    @Override
    public void release() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8059, (short) 16);
        if (redirector != null) {
            redirector.redirect((short) 16, this);
            return;
        }
        EventBus eventBus = getEventBus();
        if (eventBus != null) {
            eventBus.unregister(this);
        }
        super.release();
    }

    public final void reportQuite(boolean isImp) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8059, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, this, isImp);
            return;
        }
        if (isShowing()) {
            Map<String, Object> map = new HashMap<>();
            map.put("item_id", this.pid);
            if (isImp) {
                ReportUtils.reportImpression("exit_fullscr", PageIdProvider.getPageInfo(), map);
            } else {
                ReportUtils.reportClick("exit_fullscr", PageIdProvider.getPageInfo(), map);
            }
        }
    }

    public final boolean canHandle() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8059, (short) 14);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 14, this);
        }
        PlayerInfo playerInfo;
        PlayerState state;
        PlayerContext playerContext = this.mPlayerContext;
        if (playerContext == null || (playerInfo = playerContext.getPlayerInfo()) == null || (state = playerInfo.getState()) == null) {
            return false;
        }
        return !PlayerState.inADProcess(state);
    }
}
