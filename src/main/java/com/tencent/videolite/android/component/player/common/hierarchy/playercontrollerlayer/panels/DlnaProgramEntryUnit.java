/*
 * Drives a text entry in the player controls that leads to the cast TV program list. It listens on
 * the player's global event bus from construction until release. It starts visible only for TV
 * live content; after cast state 1 it also requires casting, and it is hidden on cast state 11 or
 * a quit-cast event. A click reports the click and posts a progress request followed by a program
 * data request on the same bus. Showing the entry after a cast state change reports an exposure.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.panels;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.player.common.event.dlna.GetTvProgramDataEvent;
import com.tencent.videolite.android.component.player.common.event.dlna.GetTvProgramProgressEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.CastVideoStateChangeEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.QuitCastVideoEvent;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.utils.PlayerReportHelper;

import java.util.HashMap;
import java.util.Map;

import app.dialog.SafeClickListener;

import org.greenrobot.eventbus.Subscribe;

/**
 * DLNA-投屏节目单入口
 */
public class DlnaProgramEntryUnit extends BaseUnit {
    public static final String DIALOG_FRAGMENT = "DlnaProgramEntryUnit";

    /**
     * Bound in initView from the first view id; null until then.
     */
    public TextView mTextView;

    public DlnaProgramEntryUnit(@NonNull PlayerContext playerContext, int... containIds) {
        super(playerContext, containIds);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6994, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, playerContext, containIds);
            return;
        }
        // Registration is skipped when the constructor is redirected; release unregisters, so the
        // two must stay paired.
        mPlayerContext.getGlobalEventBus().register(this);
    }

    @Override
    public void initView(Panel parent, int... viewIds) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6994, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, parent, viewIds);
            return;
        }
        // Only viewIds[0] is used; any extra ids are ignored.
        mTextView = (TextView) parent.getUnitView(viewIds[0]);
        // Initial visibility depends on TV live alone; the casting condition is applied only once
        // a cast state event arrives.
        UIHelper.setViewVisibility(mTextView, mPlayerContext.isTvLive() ? View.VISIBLE : View.GONE);
        mTextView.setOnClickListener(
                new SafeClickListener() {
                    {
                        // The initializer only forwards to the redirector; it has no early return,
                        // so the listener is always built and attached.
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6993, (short) 1);
                        if (redirector != null) {
                            redirector.redirect((short) 1, this, DlnaProgramEntryUnit.this);
                        }
                    }

                    @Override
                    public void onNoDoubleClick(View view) {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6993, (short) 2);
                        if (redirector != null) {
                            redirector.redirect((short) 2, this, view);
                            return;
                        }
                        // Reported as a click (isExposure false) before the two requests are
                        // posted.
                        reportTvProgram(false);

                        // Progress is requested before the program data, and both go out on the
                        // same global bus.
                        mPlayerContext.getGlobalEventBus().post(new GetTvProgramProgressEvent());
                        mPlayerContext.getGlobalEventBus().post(new GetTvProgramDataEvent());
                    }
                }
        );
    }

    @Subscribe
    public void onCastVideoStateChangeEvent(CastVideoStateChangeEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6994, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, event);
            return;
        }
        // State 1 recomputes visibility, state 11 hides the entry, and any other state leaves it
        // as it is.
        if (event.getState() == 1) {
            refreshVisibility();
        } else if (event.getState() == 11) {
            UIHelper.setViewVisibility(mTextView, View.GONE);
        }
    }

    @Subscribe
    public void onQuitCastVideoEvent(QuitCastVideoEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6994, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, event);
            return;
        }
        UIHelper.setViewVisibility(mTextView, View.GONE);
    }

    private void refreshVisibility() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6994, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
        // Both must hold, e.g. casting a program that is not TV live keeps the entry GONE; each
        // time the result is visible an exposure is reported, even if the entry was already
        // showing.
        boolean isVisible = mPlayerContext.isCasting() && mPlayerContext.isTvLive();
        if (isVisible) {
            reportTvProgram(true);
        }
        UIHelper.setViewVisibility(mTextView, isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void release() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6994, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this);
            return;
        }
        super.release();
        // Unregistered after the base release so no further cast events reach this unit.
        mPlayerContext.getGlobalEventBus().unregister(this);
    }

    private void reportTvProgram(boolean isExposure) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6994, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, isExposure);
            return;
        }
        // Click and exposure reports share these params; is_fullscr is always "1", and only the
        // isExposure flag tells the two reports apart.
        Map<String, Object> params = new HashMap<>();
        params.put("eid", "columnlist");
        params.put("pid", mPlayerContext.getPid());
        //上报全屏
        params.put("is_fullscr", "1");
        params.put("cur_pg", PlayerReportHelper.getPageParams());
        PlayerReportHelper.reportByMTA(isExposure, params);
    }

    @Override
    public void reset() {
        // Overrides the base reset with only the redirector hook, so the BaseUnit reset is not
        // called and the entry keeps its visibility and bus registration.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6994, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this);
        }
    }
}
