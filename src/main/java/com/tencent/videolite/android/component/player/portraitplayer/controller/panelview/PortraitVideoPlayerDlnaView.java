/*
 * Shows the portrait-mode casting control panel. It inflates a layout holding a state view, a 4K
 * view, a definition button, a change-device button and a stop view. setPlayerContext is the entry
 * point: it passes the shared PlayerContext to each child, registers this view on the context's
 * global event bus, and sets visibility from isCasting. Bus events then drive the panel: player
 * switches recompute visibility, cast state changes toggle the definition button and reach the
 * stop view, and definition requests open a bottom dialog. release unregisters from the bus so the
 * bus stops calling this view.
 */
package com.tencent.videolite.android.component.player.portraitplayer.controller.panelview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.player.DlnaPlayMgr;
import com.tencent.videolite.android.component.player.common.event.playerevents.CastVideoStateChangeEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.MediaPlayerSwitchEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.ShowDefinitionPanelEvent;
import com.tencent.videolite.android.component.player.common.ui.view.Dlna4KView;
import com.tencent.videolite.android.component.player.common.ui.view.DlnaChangeDeviceView;
import com.tencent.videolite.android.component.player.common.ui.view.DlnaDefinitionView;
import com.tencent.videolite.android.component.player.common.ui.view.DlnaPortraitStopView;
import com.tencent.videolite.android.component.player.common.ui.view.PortraitLargeDlnaStateView;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import androidx.fragment.app.FragmentActivity;

import com.tencent.videolite.android.business.VideoDefinitionBottomDialog;

import org.greenrobot.eventbus.Subscribe;

public class PortraitVideoPlayerDlnaView extends RelativeLayout {

    public static final String TAG = "PortraitVideoPlayerDlnaView";
    /**
     * Null until setPlayerContext is called; updatePanelVisible, onShowDefinitionPanel and release
     * check it for null before use.
     */
    public PlayerContext mPlayerContext;

    /**
     * These child views are filled by initView; they stay null if inflation threw, because the
     * constructor swallows the exception, which is why setPlayerContext and release check each
     * one.
     */
    public DlnaDefinitionView dlnaDefinitionView;
    public DlnaChangeDeviceView dlnaChangeDeviceView;
    public Dlna4KView dlna4KView;
    public PortraitLargeDlnaStateView portraitLargeDlnaStateView;
    public DlnaPortraitStopView dlnaPortraitStopView;

    /**
     * Chains to the three-argument constructor with null attributes and style 0, so inflation
     * happens there; the redirector lookup that follows runs only after the view is built.
     */
    public PortraitVideoPlayerDlnaView(Context context) {
        this(context, null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8829, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
        }
    }

    public PortraitVideoPlayerDlnaView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8829, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
        }
    }

    /**
     * When a redirector is registered for id 3, it replaces init entirely and none of the child
     * views are inflated here.
     */
    public PortraitVideoPlayerDlnaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8829, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }
        // Any exception while inflating is dropped, leaving an empty panel whose child fields are
        // null.
        try {
            init(context);
        } catch (Exception e) {
            // IGNORE
        }
    }

    private void init(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8829, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, context);
            return;
        }
        initView(context);
    }

    private void initView(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8829, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, context);
            return;
        }
        // Inflating with this as root attaches the layout's children to this view, so the
        // findViewById calls below search them. The 4K tips TextView is not cached;
        // setPlayerContext looks it up.
        LayoutInflater.from(context).inflate(R.layout.player_module_portrait_video_feed_lw_dlna_root_view, this);
        portraitLargeDlnaStateView = (PortraitLargeDlnaStateView) findViewById(R.id.dlna_state_view);
        dlna4KView = (Dlna4KView) findViewById(R.id.dlna_4k_view);
        dlnaDefinitionView = (DlnaDefinitionView) findViewById(R.id.text_view_definition);
        dlnaChangeDeviceView = (DlnaChangeDeviceView) findViewById(R.id.text_view_change_device);
        dlnaPortraitStopView = (DlnaPortraitStopView) findViewById(R.id.dlna_portrait_stop_view);
    }

    /**
     * Visible only when a context is set and it reports casting; a null context hides the panel.
     * Called from setPlayerContext and on every player switch.
     */
    private void updatePanelVisible() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8829, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this);
            return;
        }
        if (mPlayerContext != null && mPlayerContext.isCasting()) {
            UIHelper.setViewVisibility(this, VISIBLE);
        } else {
            UIHelper.setViewVisibility(this, GONE);
        }
    }

    @Subscribe
    public void onCastVideoStateChangeEvent(CastVideoStateChangeEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8829, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, event);
            return;
        }
        int state = event.getState();

        // A play state shows the definition button and a connect state hides it; any other state
        // leaves it as it was, while the stop view below receives every state.
        if (DlnaPlayMgr.isPlayState(state)) {
            UIHelper.setViewVisibility(dlnaDefinitionView, VISIBLE);
        } else if (DlnaPlayMgr.isConnectState(state)) {
            UIHelper.setViewVisibility(dlnaDefinitionView, GONE);
        }
        dlnaPortraitStopView.updateDlnaState(state);
    }

    /**
     * The event's contents are not read; each switch just re-checks isCasting.
     */
    @Subscribe
    public void onMediaPlayerSwitchEvent(MediaPlayerSwitchEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8829, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, event);
            return;
        }
        updatePanelVisible();
    }

    @Subscribe
    public void onShowDefinitionPanel(ShowDefinitionPanelEvent showDefinitionPanelEvent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8829, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, showDefinitionPanelEvent);
            return;
        }
        // The dialog is shown through a support FragmentManager, so a host that is not a
        // FragmentActivity silently drops the request; the string is the fragment tag.
        if (mPlayerContext != null && mPlayerContext.getActivity() instanceof FragmentActivity) {
            new VideoDefinitionBottomDialog(mPlayerContext.getActivity(), mPlayerContext)
                    .show(((FragmentActivity) mPlayerContext.getActivity()).getSupportFragmentManager(), "VideoDefinitionBottomDialog");
        }
    }

    public void release() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8829, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this);
            return;
        }
        // 已注册则注销
        if (mPlayerContext != null && mPlayerContext.getGlobalEventBus().isRegistered(this)) {
            mPlayerContext.getGlobalEventBus().unregister(this);
        }
        if (portraitLargeDlnaStateView != null) {
            portraitLargeDlnaStateView.release();
        }
        if (dlna4KView != null) {
            dlna4KView.release();
        }
    }

    /**
     * With a null context the children keep their old context and the bus is untouched, but the
     * panel is still hidden by the final visibility update.
     */
    public void setPlayerContext(PlayerContext playerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8829, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, playerContext);
            return;
        }
        this.mPlayerContext = playerContext;
        if (mPlayerContext != null) {
            if (portraitLargeDlnaStateView != null) {
                portraitLargeDlnaStateView.setPlayerContext(mPlayerContext);
            }
            if (dlna4KView != null) {
                // The 4K view also receives the tips TextView found by id in the inflated layout.
                dlna4KView.setPlayerContext(mPlayerContext, (TextView) findViewById(R.id.text_4k_definition_tips));
            }
            if (dlnaDefinitionView != null) {
                dlnaDefinitionView.setPlayerContext(mPlayerContext);
            }
            if (dlnaChangeDeviceView != null) {
                dlnaChangeDeviceView.setPlayerContext(mPlayerContext);
            }
            if (dlnaPortraitStopView != null) {
                dlnaPortraitStopView.setPlayerContext(mPlayerContext);
            }
            // 未注册则注册
            if (!mPlayerContext.getGlobalEventBus().isRegistered(this)) {
                mPlayerContext.getGlobalEventBus().register(this);
            }
        }
        // Runs even for a null context, so clearing the context hides the panel.
        updatePanelVisible();
    }
}
