/*
 * Wires the back button of the player controller and decides what a tap does. When a config flag
 * is set, a tap posts a close-host event on the global bus. Otherwise, landscape mode posts a
 * back-click event on the player bus. Portrait mode posts an IndexHolder carrying the top
 * PortraitDetailCommonFragment's hash code on the default bus, or falls back to the activity's
 * onBackPressed. Portrait taps also attach live-stream report data to the view and, while
 * mNeedRefreshHide is set, post a controller visibility event. Every path ends by passing the view
 * to EventCollector.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.basiccomponent.utils.PlayerScreenStyleObserver;
import com.tencent.videolite.android.business.videodetail.portrait.PortraitDetailCommonFragment;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.common.event.playeruievents.BackClickEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.CloseHostEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.MainControllerVisibilityEvent;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.meta.PlayerContext;

import java.util.HashMap;
import java.util.List;

import app.account.AccountManager;
import app.zalrezo.model.IndexHolder;
import n.z.h0.a.v2.report.ReportCenter;
import app.config.flags.KvConfig;

import org.greenrobot.eventbus.EventBus;

public class PortraitBackClickUnit extends BaseUnit {
    /**
     * Set true in the constructor and not changed in this class; while true, each portrait tap
     * posts MainControllerVisibilityEvent(3).
     */
    public boolean mNeedRefreshHide;

    public PortraitBackClickUnit(PlayerContext playerContext, @IdRes int viewId) {
        super(playerContext, viewId);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7129, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, playerContext, viewId);
            return;
        }
        this.mNeedRefreshHide = true;
    }

    @Override // com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit
    public void initView(Panel panel, @IdRes int... viewIds) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7129, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, panel, viewIds);
            return;
        }
        // Only viewIds[0] is used, and the listener goes on that view whatever its type.
        panel.getUnitView(viewIds[0]).setOnClickListener(new View.OnClickListener() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(7128, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, PortraitBackClickUnit.this);
                }
            }

            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7128, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, view);
                    return;
                }
                LogTools.logVerbose2("OFFLINE_PLAY", "SimpleControllerClickUnit: onClick ");
                // Branch order matters: the flag is checked before orientation, so with the flag
                // on, landscape taps also post CloseHostEvent instead of BackClickEvent.
                if (KvConfig.scratchFlag) {
                    PortraitBackClickUnit.this.mPlayerContext.getGlobalEventBus().post(new CloseHostEvent());
                } else if (PlayerScreenStyleObserver.isLandscape()) {
                    PortraitBackClickUnit.this.getEventBus().post(new BackClickEvent());
                } else {
                    IndexHolder indexHolder = new IndexHolder();
                    Fragment portraitDetailFragment = PortraitBackClickUnit.this.getPortraitDetailFragment();
                    // A detail fragment on top takes precedence over the activity; its hashCode
                    // goes into the holder's index, tying the posted holder to that fragment
                    // instance.
                    if (portraitDetailFragment != null) {
                        indexHolder.index = portraitDetailFragment.hashCode();
                        EventBus.getDefault().post(indexHolder);
                    } else if (PortraitBackClickUnit.this.getActivity() != null && !PortraitBackClickUnit.this.getActivity().isFinishing()) {
                        PortraitBackClickUnit.this.getActivity().onBackPressed();
                    }
                    // Portrait path only, and placed before the EventCollector call below, so the
                    // view's element id and params are already set when the click is collected.
                    PortraitBackClickUnit.this.reportLive(view);
                    if (PortraitBackClickUnit.this.mNeedRefreshHide) {
                        PortraitBackClickUnit.this.getEventBus().post(new MainControllerVisibilityEvent(3));
                    }
                }
                // Reached on all three paths, so every tap is passed to the collector.
                EventCollector.getInstance().onViewClicked(view);
            }
        });
    }

    /**
     * Returns the last fragment in the support fragment manager's list only if it is a
     * PortraitDetailCommonFragment, else null.
     */
    private Fragment getPortraitDetailFragment() {
        FragmentActivity fragmentActivity;
        List<Fragment> fragments;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7129, (short) 3);
        if (redirector != null) {
            return (Fragment) redirector.redirect((short) 3, this);
        }
        PlayerContext playerContext = this.mPlayerContext;
        // Short-circuits to null when the context is missing, the activity is not a
        // FragmentActivity or is finishing, or the list is empty; the size check keeps get(size -
        // 1) in bounds, so with one fragment it reads index 0.
        if (playerContext != null && (playerContext.getActivity() instanceof FragmentActivity) && (fragmentActivity = (FragmentActivity) this.mPlayerContext.getActivity()) != null && !fragmentActivity.isFinishing() && fragmentActivity.getSupportFragmentManager() != null && (fragments = fragmentActivity.getSupportFragmentManager().getFragments()).size() > 0) {
            Fragment fragment = fragments.get(fragments.size() - 1);
            // Only the last fragment in the list is inspected; a detail fragment earlier in the
            // list does not count.
            if (!(fragment instanceof PortraitDetailCommonFragment)) {
                return null;
            }
            return fragment;
        }
        return null;
    }

    private void reportLive(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7129, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, view);
            return;
        }
        // Only live videos get report data; for other videos, or with no video info, the view is
        // left untouched.
        if (this.mPlayerContext.getVideoInfo() != null && this.mPlayerContext.getVideoInfo().isLive()) {
            ReportCenter.getReportProvider().setElementId(view, "maximization");
            HashMap hashMap = new HashMap();
            hashMap.put("pid", this.mPlayerContext.getVideoInfo().getPid());
            hashMap.put("owner_id", AccountManager.getInstance().getInnerId());
            hashMap.put("type", "2");
            ReportCenter.getReportProvider().setElementParams(view, hashMap);
        }
    }

    @Override // com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit
    public void reset() {
        // No body beyond the redirect guard, so mNeedRefreshHide keeps its value across resets.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7129, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
        }
    }
}
