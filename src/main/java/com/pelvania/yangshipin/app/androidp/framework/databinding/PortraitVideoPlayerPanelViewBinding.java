/*
 * Wraps the inflated portrait player panel layout and keeps direct references to its nine child
 * views and its RelativeLayout root, so callers reach them without repeated lookups. Instances
 * come from bind, either on an existing view tree or through the inflate overloads, which inflate
 * the layout and then call bind. Every method first asks PatchRedirectCenter for a redirector,
 * passing a number shared by the whole class and a per-method index. When one is returned, the
 * call is forwarded to it and its result is cast and returned; otherwise the local body runs.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.common.ui.TimeTextView;
import com.tencent.videolite.android.component.player.portraitplayer.controller.PortraitLikeView;
import com.tencent.videolite.android.component.player.portraitplayer.controller.panelview.PortraitVideoPlayerDlnaView;
import com.tencent.videolite.android.component.player.portraitplayer.controller.panelview.PortraitVideoPlayerLongPressView;
import com.tencent.videolite.android.component.player.portraitplayer.controller.panelview.PortraitVideoPlayerNormalView;
import com.tencent.videolite.android.component.player.portraitplayer.controller.unitview.PortraitVideoPlayerFullScreenView;
import com.tencent.videolite.android.component.player.portraitplayer.ui.PortraitVideoFeedSeekBar;

/**
 * The fields are public and not final, so any holder of the binding can reassign them. The
 * non-null annotations match what bind supplies, because bind only constructs an instance after
 * every lookup has succeeded.
 */
public final class PortraitVideoPlayerPanelViewBinding implements ViewBinding {
    @NonNull
    public PortraitVideoPlayerFullScreenView portraitFullScreenView;
    @NonNull
    public PortraitLikeView portraitVideoLikeView;
    @NonNull
    public PortraitVideoPlayerDlnaView portraitVideoPlayerDlnaView;
    @NonNull
    public PortraitVideoPlayerLongPressView portraitVideoPlayerLongPressView;
    @NonNull
    public PortraitVideoPlayerNormalView portraitVideoPlayerView;
    /**
     * This is the view handed to bind itself, not a child found by id, and it is the only field
     * not located with findViewById.
     */
    @NonNull
    public RelativeLayout rootView;
    @NonNull
    public RelativeLayout rlTime;
    @NonNull
    public PortraitVideoFeedSeekBar seekBar;
    @NonNull
    public TimeTextView tvCurrentTime;
    @NonNull
    public TimeTextView tvTotalTime;

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1925, (short) 6);
        return iPatchRedirector != null ? (View) iPatchRedirector.redirect((short) 6, (Object) this) : getRoot_2();
    }

    @NonNull
    public RelativeLayout getRoot_2() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1925, (short) 2);
        return (RelativeLayout) (iPatchRedirector != null ? iPatchRedirector.redirect((short) 2, (Object) this) : this.rootView);
    }

    /**
     * Stores the views as given and checks none of them. With a redirector, the call is forwarded
     * with this and all ten views, and the assignments below are skipped.
     */
    public PortraitVideoPlayerPanelViewBinding(@NonNull RelativeLayout rootView, @NonNull PortraitVideoPlayerFullScreenView portraitFullScreenView, @NonNull PortraitLikeView portraitVideoLikeView, @NonNull PortraitVideoPlayerDlnaView portraitVideoPlayerDlnaView, @NonNull PortraitVideoPlayerLongPressView portraitVideoPlayerLongPressView, @NonNull PortraitVideoPlayerNormalView portraitVideoPlayerView, @NonNull RelativeLayout rlTime, @NonNull PortraitVideoFeedSeekBar seekBar, @NonNull TimeTextView tvCurrentTime, @NonNull TimeTextView tvTotalTime) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1925, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, rootView, portraitFullScreenView, portraitVideoLikeView, portraitVideoPlayerDlnaView, portraitVideoPlayerLongPressView, portraitVideoPlayerView, rlTime, seekBar, tvCurrentTime, tvTotalTime);
            return;
        }
        this.rootView = rootView;
        this.portraitFullScreenView = portraitFullScreenView;
        this.portraitVideoLikeView = portraitVideoLikeView;
        this.portraitVideoPlayerDlnaView = portraitVideoPlayerDlnaView;
        this.portraitVideoPlayerLongPressView = portraitVideoPlayerLongPressView;
        this.portraitVideoPlayerView = portraitVideoPlayerView;
        this.rlTime = rlTime;
        this.seekBar = seekBar;
        this.tvCurrentTime = tvCurrentTime;
        this.tvTotalTime = tvTotalTime;
    }

    @NonNull
    public static PortraitVideoPlayerPanelViewBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1925, (short) 3);
        return iPatchRedirector != null ? (PortraitVideoPlayerPanelViewBinding) iPatchRedirector.redirect((short) 3, (Object) inflater) : inflate(inflater, null, false);
    }

    @NonNull
    public static PortraitVideoPlayerPanelViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1925, (short) 4);
        if (iPatchRedirector != null) {
            return (PortraitVideoPlayerPanelViewBinding) iPatchRedirector.redirect((short) 4, new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Passing parent with attachToRoot false lets LayoutInflater build the root's layout
        // parameters from the parent. Attaching is left to the explicit addView, so bind always
        // receives the inflated root rather than the parent.
        View root = inflater.inflate(R.layout.portrait_video_player_panel_view, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PortraitVideoPlayerPanelViewBinding bind(@NonNull View rootView) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1925, (short) 5);
        if (iPatchRedirector != null) {
            return (PortraitVideoPlayerPanelViewBinding) iPatchRedirector.redirect((short) 5, (Object) rootView);
        }
        // id holds the last looked-up view so a missing one can be reported by name
        int id = R.id.portrait_full_screen_view;
        PortraitVideoPlayerFullScreenView portraitVideoPlayerFullScreenView = (PortraitVideoPlayerFullScreenView) rootView.findViewById(id);
        if (portraitVideoPlayerFullScreenView != null) {
            id = R.id.portrait_video_like_view;
            PortraitLikeView portraitLikeView = (PortraitLikeView) rootView.findViewById(id);
            if (portraitLikeView != null) {
                id = R.id.portrait_video_player_dlna_view;
                PortraitVideoPlayerDlnaView portraitVideoPlayerDlnaView = (PortraitVideoPlayerDlnaView) rootView.findViewById(id);
                if (portraitVideoPlayerDlnaView != null) {
                    id = R.id.portrait_video_player_long_press_view;
                    PortraitVideoPlayerLongPressView portraitVideoPlayerLongPressView = (PortraitVideoPlayerLongPressView) rootView.findViewById(id);
                    if (portraitVideoPlayerLongPressView != null) {
                        id = R.id.portrait_video_player_view;
                        PortraitVideoPlayerNormalView portraitVideoPlayerNormalView = (PortraitVideoPlayerNormalView) rootView.findViewById(id);
                        if (portraitVideoPlayerNormalView != null) {
                            id = R.id.rl_time;
                            RelativeLayout relativeLayout = (RelativeLayout) rootView.findViewById(id);
                            if (relativeLayout != null) {
                                id = R.id.seek_bar;
                                PortraitVideoFeedSeekBar portraitVideoFeedSeekBar = (PortraitVideoFeedSeekBar) rootView.findViewById(id);
                                if (portraitVideoFeedSeekBar != null) {
                                    id = R.id.tv_current_time;
                                    TimeTextView timeTextView = (TimeTextView) rootView.findViewById(id);
                                    if (timeTextView != null) {
                                        id = R.id.tv_total_time;
                                        TimeTextView timeTextView2 = (TimeTextView) rootView.findViewById(id);
                                        if (timeTextView2 != null) {
                                            // The root is cast to RelativeLayout only here, after
                                            // all lookups. A root of another type passes every
                                            // lookup and then fails with ClassCastException.
                                            return new PortraitVideoPlayerPanelViewBinding((RelativeLayout) rootView, portraitVideoPlayerFullScreenView, portraitLikeView, portraitVideoPlayerDlnaView, portraitVideoPlayerLongPressView, portraitVideoPlayerNormalView, relativeLayout, portraitVideoFeedSeekBar, timeTextView, timeTextView2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null, with id still holding the id set just before that
        // lookup. Example: if the seek bar is absent, six lookups succeed, id becomes
        // R.id.seek_bar, and the message ends with seek_bar's full resource name. If the id cannot
        // be resolved, getResourceName throws Resources.NotFoundException instead.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
