package com.tencent.videolite.android.component.player.common.hierarchy.tvchannelprogram;

import kotlin.Metadata;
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
@Metadata(d1 = {"\0N\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000b\n\u0002\b\u0004\n\u0002\u0010\u0007\n\u0002\b\b\n\u0002\u0010\u000e\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010\u0002\n\u0002\b\u0005\b\u0016\u0018\u00002\u00020\u0001B!\u0012\b\u0010\u0002\u001a\u0004\u0018\u00010\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u0012\b\u0010\u0006\u001a\u0004\u0018\u00010\u0007\u00a2\u0006\u0002\u0010\bJ\u0006\u0010%\u001a\u00020\nJ\b\u0010&\u001a\u00020'H\u0002J\u0006\u0010(\u001a\u00020'J\b\u0010)\u001a\u00020'H\u0016J\u000e\u0010*\u001a\u00020'2\u0006\u0010+\u001a\u00020\nR\u001a\u0010\t\u001a\u00020\nX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\t\u0010\u000b\"\u0004\b\f\u0010\rR\u001a\u0010\u000e\u001a\u00020\u000fX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0010\u0010\u0011\"\u0004\b\u0012\u0010\u0013R\u001a\u0010\u0014\u001a\u00020\u000fX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0015\u0010\u0011\"\u0004\b\u0016\u0010\u0013R\u001a\u0010\u0017\u001a\u00020\u0018X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0019\u0010\u001a\"\u0004\b\u001b\u0010\u001cR\u0013\u0010\u001d\u001a\u0004\u0018\u00010\u001e\u00a2\u0006\b\n\0\u001a\u0004\b\u001f\u0010 R\u0013\u0010!\u001a\u0004\u0018\u00010\"\u00a2\u0006\b\n\0\u001a\u0004\b#\u0010$\u00a8\u0006,"}, d2 = {"Lcom/tencent/videolite/android/component/player/common/hierarchy/tvchannelprogram/TVBasePanel;", "Lcom/tencent/videolite/android/component/player/hierarchy/base/BasePanel;", "playerContext", "Lcom/tencent/videolite/android/component/player/meta/PlayerContext;", "resId", "", "parentLayer", "Lcom/tencent/videolite/android/component/player/hierarchy/meta/Layer;", "(Lcom/tencent/videolite/android/component/player/meta/PlayerContext;ILcom/tencent/videolite/android/component/player/hierarchy/meta/Layer;)V", "isScrolling", "", "()Z", "setScrolling", "(Z)V", "mDownX", "", "getMDownX", "()F", "setMDownX", "(F)V", "mDownY", "getMDownY", "setMDownY", "pid", "", "getPid", "()Ljava/lang/String;", "setPid", "(Ljava/lang/String;)V", "playerContainer", "Landroid/view/ViewGroup;", "getPlayerContainer", "()Landroid/view/ViewGroup;", "tvQuiteFullscreen", "Landroid/widget/TextView;", "getTvQuiteFullscreen", "()Landroid/widget/TextView;", "canHandle", "initTouch", "", "initView", "release", "reportQuite", "isImp", "framework_release"}, k = 1, mv = {1, 8, 0}, xi = 48)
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
