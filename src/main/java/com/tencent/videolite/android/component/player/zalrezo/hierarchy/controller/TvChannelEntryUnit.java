/*
 * Controls the entry to the TV channel list inside the player controller. On construction it
 * registers on the global event bus. initView binds the text view and sets a click handler. The
 * handler posts a GetTvChannelDataEvent with the Normal source and reports a "columnlist" click.
 * MediaPlayerSwitchEvent and UpdatePlayerStateEvent both call refreshVisibility, which shows the
 * entry only for TV live content that is not being cast. show reports an exposure when the entry
 * is visible. release unregisters from the bus.
 */
package com.tencent.videolite.android.component.player.zalrezo.hierarchy.controller;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.player.common.event.playerevents.GetTvChannelDataEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.MediaPlayerSwitchEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.UpdatePlayerStateEvent;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.meta.PlayerContext;

import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;
import java.util.Map;

import app.dialog.SafeClickListener;
import com.tencent.videolite.android.business.framework.report.ReportUtils;
import app.ai.digest.markdown.PageIdProvider;

/**
 * 频道列表入口
 */
public class TvChannelEntryUnit extends BaseUnit {
    public static final String TAG = "TvProgramEntryUnit";
    /**
     * Stays null until initView binds it from the first id.
     */
    public TextView mTextView;

    public TvChannelEntryUnit(@NonNull PlayerContext playerContext, int... ids) {
        super(playerContext, ids);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8428, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, playerContext, ids);
            return;
        }
        // Registration happens here, and release is the only place it is undone.
        mPlayerContext.getGlobalEventBus().register(this);
    }

    @Override
    public void initView(Panel panel, int... ids) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8428, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, panel, ids);
            return;
        }
        // ids must have at least one element, and that view must be a TextView or the cast fails.
        mTextView = (TextView) panel.getUnitView(ids[0]);
        mTextView.setOnClickListener(new SafeClickListener() {
            {
                // The anonymous listener's initializer hands its construction to a redirector when
                // one exists; construction finishes normally either way.
                IPatchRedirector listenerRedirector = PatchRedirectCenter.getRedirector(8427, (short) 1);
                if (listenerRedirector != null) {
                    listenerRedirector.redirect((short) 1, this, TvChannelEntryUnit.this);
                }
            }

            @Override
            public void onNoDoubleClick(View v) {
                IPatchRedirector clickRedirector = PatchRedirectCenter.getRedirector(8427, (short) 2);
                if (clickRedirector != null) {
                    clickRedirector.redirect((short) 2, this, v);
                    return;
                }
                // The unit only posts the request; the channel data is handled by some other bus
                // subscriber.
                mPlayerContext.getGlobalEventBus()
                        .post(new GetTvChannelDataEvent(GetTvChannelDataEvent.SourceType.Normal));
                // The click report uses the same params map as the exposure report.
                ReportUtils.reportClick("columnlist", PageIdProvider.get(), getParams());
            }
        });
    }

    @Subscribe
    public void onCastVideoStateChangeEvent(MediaPlayerSwitchEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8428, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, event);
            return;
        }
        refreshVisibility();
    }

    @Subscribe
    public void onUpdatePlayerStateEvent(UpdatePlayerStateEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8428, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, event);
            return;
        }
        refreshVisibility();
    }

    private void refreshVisibility() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8428, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        // Visibility is recomputed from the context on every call. For example, TV live and not
        // casting gives VISIBLE, and once casting starts it gives GONE. A null context also gives
        // GONE.
        boolean isVisible = mPlayerContext != null
                && !mPlayerContext.isCasting()
                && mPlayerContext.isTvLive();
        UIHelper.setViewVisibility(mTextView, isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void show() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8428, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
        // The base show runs first. The exposure then depends on the visibility last set by
        // refreshVisibility and on curPlayerScreenStyleOperable.
        super.show();
        if (mTextView != null && mTextView.getVisibility() == View.VISIBLE
                && curPlayerScreenStyleOperable()) {
            ReportUtils.reportExposure("change_channel_entrance", PageIdProvider.get(), getParams());
        }
    }

    @Override
    public void reset() {
        // reset keeps no state of its own; it only forwards to a redirector when one exists.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8428, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this);
        }
    }

    @Override
    public void release() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8428, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this);
            return;
        }
        // Here the base release runs before unregistering, so the bus can still deliver an event
        // to a released unit until the next line runs.
        super.release();
        mPlayerContext.getGlobalEventBus().unregister(this);
    }

    private Map<String, Object> getParams() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8428, (short) 9);
        if (redirector != null) {
            return (Map<String, Object>) redirector.redirect((short) 9, this);
        }
        // A new map is built on each call. eid is fixed and is_fullscr is always "1", while
        // item_id is added only when a context is present.
        Map<String, Object> params = new HashMap<>();
        params.put("eid", "change_channel_entrance");
        if (mPlayerContext != null) {
            params.put("item_id", mPlayerContext.getPid());
        }
        params.put("is_fullscr", "1");
        return params;
    }
}
