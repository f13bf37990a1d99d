/*
 * Turns one panel view into a click target for the player controller. When KvConfig.scratchFlag is
 * set, a context exists and the activity is not PortraitDetailCommonActivity, a click runs
 * AESplitPlayers.beforeQuitOffline and posts CloseHostEvent on the global bus. Otherwise it posts
 * the preset event on the unit bus, handles maximization reporting for live content, and can ask
 * to refresh the main controller. Both paths end by passing the click to EventCollector. Every
 * method first defers to a PatchRedirectCenter redirector when one is returned.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units;

import android.view.View;

import androidx.annotation.IdRes;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.business.videodetail.portrait.PortraitDetailCommonActivity;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.AESplitPlayers;
import com.tencent.videolite.android.component.player.common.event.playeruievents.CloseHostEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.MainControllerVisibilityEvent;
import com.tencent.videolite.android.component.player.common.ui.util.ConditionJudgeHelper;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerStyle;
import com.tencent.videolite.android.component.player.utils.PlayerReportHelper;

import java.util.HashMap;
import java.util.Map;

import app.account.AccountManager;
import app.config.flags.KvConfig;
import app.zalrezo.model.IndexHolder;
import n.z.h0.a.v2.report.ReportCenter;

import org.greenrobot.eventbus.EventBus;

public class SimpleControllerClickUnit extends BaseUnit {
    /**
     * Posted on the unit bus on every click that takes the ordinary path. Set only by the
     * constructors.
     */
    public Object mEvent;
    /**
     * Defaults to true in the three-argument constructor. When true, an ordinary click also posts
     * MainControllerVisibilityEvent(3).
     */
    public boolean mNeedRefreshHide;

    /**
     * Moment-live players with video info report a maximization click at once with pid, owner_id
     * and type "2". Other live videos get the element id and the same params attached to the view
     * through ReportCenter, with no immediate report. Anything else reports nothing. The
     * moment-live check runs first, so it wins when both apply.
     */
    private void reportLive(View view) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7145, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5, this, view);
        } else if (this.mPlayerContext.getPlayerStyle() == PlayerStyle.MOMENT_LIVE && this.mPlayerContext.getVideoInfo() != null) {
            Map<String, Object> hashMap = new HashMap<>();
            hashMap.put("pid", this.mPlayerContext.getVideoInfo().getPid());
            hashMap.put("owner_id", AccountManager.getInstance().getInnerId());
            hashMap.put("type", "2");
            PlayerReportHelper.reportClick("maximization", this.mPlayerContext, hashMap);
        } else if (this.mPlayerContext.getVideoInfo() != null && this.mPlayerContext.getVideoInfo().isLive()) {
            ReportCenter.getReportProvider().setElementId(view, "maximization");
            Map<String, Object> hashMap2 = new HashMap<>();
            hashMap2.put("pid", this.mPlayerContext.getVideoInfo().getPid());
            hashMap2.put("owner_id", AccountManager.getInstance().getInnerId());
            hashMap2.put("type", "2");
            ReportCenter.getReportProvider().setElementParams(view, hashMap2);
        }
    }

    @Override // com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit
    public void initView(Panel panel, @IdRes int... ids) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7145, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, this, panel, ids);
        } else {
            // ids[0] names the clickable view, and an empty ids array throws.
            panel.getUnitView(ids[0]).setOnClickListener(new View.OnClickListener() {
                {
                    IPatchRedirector iPatchRedirector2 = PatchRedirectCenter.getRedirector(7144, (short) 1);
                    if (iPatchRedirector2 != null) {
                        iPatchRedirector2.redirect((short) 1, (Object) this, (Object) SimpleControllerClickUnit.this);
                    }
                }

                @Override // android.view.View.OnClickListener
                public void onClick(View view) {
                    IPatchRedirector iPatchRedirector2 = PatchRedirectCenter.getRedirector(7144, (short) 2);
                    if (iPatchRedirector2 != null) {
                        iPatchRedirector2.redirect((short) 2, (Object) this, (Object) view);
                        return;
                    }
                    LogTools.logInfo2("OFFLINE_PLAY", "SimpleControllerClickUnit: onClick ");
                    // The offline-quit path skips mEvent, the live reporting and the controller
                    // refresh entirely.
                    if (KvConfig.scratchFlag && SimpleControllerClickUnit.this.mPlayerContext != null && !(SimpleControllerClickUnit.this.mPlayerContext.getActivity() instanceof PortraitDetailCommonActivity)) {
                        AESplitPlayers.beforeQuitOffline(SimpleControllerClickUnit.this.mPlayerContext);
                        SimpleControllerClickUnit.this.mPlayerContext.getGlobalEventBus().post(new CloseHostEvent());
                    } else {
                        // In portrait LW style, an IndexHolder goes to the default EventBus before
                        // the unit's own event.
                        if (ConditionJudgeHelper.isPortraitLw(SimpleControllerClickUnit.this.mPlayerContext)) {
                            EventBus.getDefault().post(new IndexHolder());
                        }
                        SimpleControllerClickUnit.this.getEventBus().post(SimpleControllerClickUnit.this.mEvent);
                        SimpleControllerClickUnit.this.reportLive(view);
                        if (SimpleControllerClickUnit.this.mNeedRefreshHide) {
                            SimpleControllerClickUnit.this.getEventBus().post(new MainControllerVisibilityEvent(3));
                        }
                    }
                    // Runs on both paths, after the unit's own handling.
                    EventCollector.getInstance().onViewClicked(view);
                }
            });
        }
    }

    @Override // com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit
    public void reset() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7145, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, (Object) this);
        }
    }

    public SimpleControllerClickUnit(PlayerContext playerContext, int i, Object event) {
        super(playerContext, i);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7145, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, playerContext, Integer.valueOf(i), event);
            return;
        }
        this.mEvent = event;
        this.mNeedRefreshHide = true;
    }

    /**
     * Lets callers turn off the MainControllerVisibilityEvent that follows each ordinary click.
     */
    public SimpleControllerClickUnit(PlayerContext playerContext, int i, Object event, boolean needRefreshHide) {
        super(playerContext, i);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7145, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, this, playerContext, Integer.valueOf(i), event, Boolean.valueOf(needRefreshHide));
            return;
        }
        this.mEvent = event;
        this.mNeedRefreshHide = needRefreshHide;
    }
}
