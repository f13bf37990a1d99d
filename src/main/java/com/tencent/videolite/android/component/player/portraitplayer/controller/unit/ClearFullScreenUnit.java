package com.tencent.videolite.android.component.player.portraitplayer.controller.unit;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.player.DlnaPlayMgr;
import com.tencent.videolite.android.component.player.common.event.playerevents.MediaPlayerSwitchEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.PlayerScreenStyleChangedEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.RequestPlayerScreenStyleEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.UpdateFullScreenEvent;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.player.portraitplayer.controller.PortraitUGCHelper;
import com.tencent.videolite.android.component.player.portraitplayer.controller.clear.PortraitClearMode;
import com.tencent.videolite.android.component.player.portraitplayer.event.OnEnterPortraitClearModeEvent;
import com.tencent.videolite.android.component.player.portraitplayer.event.UpdateClearFullScreenEvent;
import com.tencent.videolite.android.util.FullScreens;

import java.util.Arrays;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import n.z.h0.a.v2.report.ReportCenter;

import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ClearFullScreenUnit extends BaseUnit {
    @Nullable
    public LinearLayout llFullscreen;
    @NotNull
    public View.OnClickListener onClickListener;
    @Nullable
    public TextView tvFullscreen;

    public ClearFullScreenUnit(@NotNull PlayerContext playerContext, @NotNull int... resId) {
        super(playerContext, Arrays.copyOf(resId, resId.length));
        Intrinsics.checkNotNullParameter(playerContext, "playerContext");
        Intrinsics.checkNotNullParameter(resId, "resId");
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7904, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, playerContext, resId);
            return;
        }
        this.onClickListener = new View.OnClickListener() {
            public final void onClick(View view) {
                ClearFullScreenUnit.onClickListener$lambda_0(ClearFullScreenUnit.this, view);
            }
        };
        getEventBus().register(this);
    }

    public static final void onClickListener$lambda_0(ClearFullScreenUnit clearFullScreenUnit, View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7904, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, (Object) clearFullScreenUnit, (Object) view);
            return;
        }
        Intrinsics.checkNotNullParameter(clearFullScreenUnit, "this$0");
        clearFullScreenUnit.onClick(view);
        EventCollector.getInstance().onViewClicked(view);
    }

    @Override // com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit
    public void initView(@NotNull Panel panel, @NotNull int... resId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7904, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, panel, resId);
            return;
        }
        Intrinsics.checkNotNullParameter(panel, "panel");
        Intrinsics.checkNotNullParameter(resId, "resId");
        this.llFullscreen = (LinearLayout) panel.getUnitView(resId[0]);
        LinearLayout linearLayout = this.llFullscreen;
        Intrinsics.checkNotNull(linearLayout);
        this.tvFullscreen = (TextView) linearLayout.findViewById(R.id.tv_full_screen);
        LinearLayout linearLayout2 = this.llFullscreen;
        Intrinsics.checkNotNull(linearLayout2);
        linearLayout2.setOnClickListener(this.onClickListener);
        updateVisibility();
    }

    private final void onClick(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7904, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this, view);
            return;
        }
        HashMap hashMap = new HashMap();
        hashMap.put("item_type", "1");
        VideoInfo videoInfo = getVideoInfo();
        Intrinsics.checkNotNull(videoInfo);
        hashMap.put("item_id", videoInfo.getVid());
        ReportCenter.getReportProvider().setElementId(this.llFullscreen, "maximization");
        ReportCenter.getReportProvider().setElementParams(this.llFullscreen, hashMap);
        ReportCenter.getReportProvider().reportEvent("clck", this.llFullscreen, hashMap);
        this.mPlayerContext.getGlobalEventBus().post(new RequestPlayerScreenStyleEvent(PlayerScreenStyle.LANDSCAPE_LW));
    }

    @Subscribe
    public final void onMediaPlayerSwitchEvent(@Nullable MediaPlayerSwitchEvent mediaPlayerSwitchEvent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7904, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, (Object) this, (Object) mediaPlayerSwitchEvent);
            return;
        }
        updateVisibility();
    }

    @Subscribe
    public final void onUpdateFullScreenEvent(@NotNull UpdateFullScreenEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7904, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, (Object) this, (Object) event);
            return;
        }
        Intrinsics.checkNotNullParameter(event, "event");
        updateVisibility();
    }

    @Subscribe
    public final void onPlayerScreenStyleChangedEvent(@NotNull PlayerScreenStyleChangedEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7904, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, (Object) this, (Object) event);
            return;
        }
        Intrinsics.checkNotNullParameter(event, "event");
        updateVisibility();
    }

    @Subscribe
    public final void onUpdateClearFullScreenEvent(@NotNull UpdateClearFullScreenEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7904, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, (Object) this, (Object) event);
            return;
        }
        Intrinsics.checkNotNullParameter(event, "event");
        if (event.getParams().getLayoutParams() != null) {
            LinearLayout linearLayout = this.llFullscreen;
            ConstraintLayout.LayoutParams layoutParams = null;
            ViewGroup.LayoutParams layoutParams2 = linearLayout == null ? null : linearLayout.getLayoutParams();
            if (layoutParams2 instanceof ConstraintLayout.LayoutParams) {
                layoutParams = (ConstraintLayout.LayoutParams) layoutParams2;
            }
            if (layoutParams != null) {
                if (event.getParams().isNormalStyle()) {
                    TextView textView = this.tvFullscreen;
                    if (textView != null) {
                        textView.setVisibility(0);
                    }
                    LinearLayout linearLayout2 = this.llFullscreen;
                    if (linearLayout2 != null) {
                        layoutParams.leftToLeft = 0;
                        layoutParams.rightToRight = 0;
                        linearLayout2.setBackgroundResource(R.drawable.bg_portrait_full_sreen);
                        if (FullScreens.isEnabled()) {
                            linearLayout2.setTranslationY(0.0f);
                        }
                    }
                } else {
                    TextView textView2 = this.tvFullscreen;
                    if (textView2 != null) {
                        textView2.setVisibility(8);
                    }
                    LinearLayout linearLayout3 = this.llFullscreen;
                    if (linearLayout3 != null) {
                        layoutParams.leftToLeft = 0;
                        layoutParams.rightToRight = -1;
                        RelativeLayout.LayoutParams layoutParams3 = event.getParams().getLayoutParams();
                        Intrinsics.checkNotNull(layoutParams3);
                        layoutParams.leftMargin = layoutParams3.leftMargin;
                        linearLayout3.setBackgroundResource(R.drawable.bg_portrait_full_sreen_single);
                        if (FullScreens.isEnabled()) {
                            linearLayout3.setTranslationY(((float) (-UIHelper.getStatusBarHeight(linearLayout3.getContext()))) / ((float) 2));
                        }
                    }
                }
                LinearLayout linearLayout4 = this.llFullscreen;
                if (linearLayout4 != null) {
                    ConstraintLayout.LayoutParams layoutParams4 = layoutParams;
                    layoutParams4.topToTop = 0;
                    layoutParams4.bottomToBottom = -1;
                    RelativeLayout.LayoutParams layoutParams5 = event.getParams().getLayoutParams();
                    Intrinsics.checkNotNull(layoutParams5);
                    layoutParams4.width = layoutParams5.width;
                    RelativeLayout.LayoutParams layoutParams6 = event.getParams().getLayoutParams();
                    Intrinsics.checkNotNull(layoutParams6);
                    layoutParams4.topMargin = layoutParams6.topMargin;
                    linearLayout4.setLayoutParams(layoutParams4);
                }
            }
        }
    }

    @Override // com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit
    public void reset() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7904, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, (Object) this);
        }
    }

    @Override // com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit
    public void release() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7904, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, (Object) this);
            return;
        }
        super.release();
        getEventBus().unregister(this);
    }

    @Subscribe
    public final void onEnterFullScreenEvent(@NotNull OnEnterPortraitClearModeEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7904, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, (Object) this, (Object) event);
            return;
        }
        Intrinsics.checkNotNullParameter(event, "event");
        if (event.getMode() == PortraitClearMode.IDLE) {
            updateVisibility();
        }
    }

    private final void updateVisibility() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7904, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, (Object) this);
        } else if (!PortraitUGCHelper.needShowFullScreen(getVideoInfo(), this.mPlayerContext)) {
            LinearLayout linearLayout = this.llFullscreen;
            if (linearLayout != null) {
                linearLayout.setVisibility(8);
            }
        } else if (!DlnaPlayMgr.getInstance().isCasting() || DlnaPlayMgr.getInstance().getCurVideoInfo() == null || TextUtils.isEmpty(DlnaPlayMgr.getInstance().getCurVideoInfo().getVid()) || !Intrinsics.areEqual(getVideoInfo() == null ? null : getVideoInfo().getVid(), DlnaPlayMgr.getInstance().getCurVideoInfo().getVid())) {
            if (getPlayerInfo().getPlayerScreenStyle() == PlayerScreenStyle.PORTRAIT_LW) {
                LinearLayout linearLayout2 = this.llFullscreen;
                if (linearLayout2 != null) {
                    linearLayout2.setVisibility(0);
                }
            } else {
                LinearLayout linearLayout3 = this.llFullscreen;
                if (linearLayout3 != null) {
                    linearLayout3.setVisibility(8);
                }
            }
        } else {
            LinearLayout linearLayout4 = this.llFullscreen;
            if (linearLayout4 != null) {
                linearLayout4.setVisibility(8);
            }
        }
    }
}
