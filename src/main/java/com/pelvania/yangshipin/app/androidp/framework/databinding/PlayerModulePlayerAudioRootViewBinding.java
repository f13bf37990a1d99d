/*
 * Binds the audio-mode layout, a FrameLayout root holding background and poster images, a tips
 * text, a back-play row, an icon and a timer-stop row, to ten typed child fields plus the root.
 * The inflate overloads create the layout and pass its root to bind. bind looks up every child by
 * ID in declaration order and returns a binding only if all ten are present. Callers then reach
 * the children through the public fields and the root through getRoot. In the constructor and
 * every method, a redirector from the patch redirect center, when present, replaces the body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class PlayerModulePlayerAudioRootViewBinding implements ViewBinding {
    @NonNull
    public SimpleDraweeView audioBg;

    @NonNull
    public RelativeLayout audioContent;

    @NonNull
    public SimpleDraweeView audioPoster;

    @NonNull
    public TextView audioTips;

    @NonNull
    public LinearLayout backPlayLl;

    @NonNull
    public TextView backPlayTv;

    @NonNull
    public LiteImageView icon;

    @NonNull
    public ImageView timerStopIcon;

    @NonNull
    public LinearLayout timerStopLl;

    @NonNull
    public TextView timerStopTv;

    @NonNull
    public FrameLayout rootView;

    /**
     * The constructor stores its arguments as given, with no null checks; bind is the path that
     * ensures each view was actually found.
     */
    public PlayerModulePlayerAudioRootViewBinding(@NonNull FrameLayout rootView,
            @NonNull SimpleDraweeView audioBg, @NonNull RelativeLayout audioContent,
            @NonNull SimpleDraweeView audioPoster, @NonNull TextView audioTips,
            @NonNull LinearLayout backPlayLl, @NonNull TextView backPlayTv,
            @NonNull LiteImageView icon, @NonNull ImageView timerStopIcon,
            @NonNull LinearLayout timerStopLl, @NonNull TextView timerStopTv) {
        // A redirector receives this plus all eleven views, and the body is then skipped, so none
        // of the fields below is assigned here.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1704, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, audioBg, audioContent, audioPoster, audioTips, backPlayLl,
                    backPlayTv, icon, timerStopIcon, timerStopLl, timerStopTv);
            return;
        }
        this.rootView = rootView;
        this.audioBg = audioBg;
        this.audioContent = audioContent;
        this.audioPoster = audioPoster;
        this.audioTips = audioTips;
        this.backPlayLl = backPlayLl;
        this.backPlayTv = backPlayTv;
        this.icon = icon;
        this.timerStopIcon = timerStopIcon;
        this.timerStopLl = timerStopLl;
        this.timerStopTv = timerStopTv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Without a redirector, this returns the FrameLayout stored at construction, which is the
        // same view that was passed to bind.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1704, (short) 2);
        if (redirector != null) {
            return (FrameLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static PlayerModulePlayerAudioRootViewBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1704, (short) 3);
        if (redirector != null) {
            return (PlayerModulePlayerAudioRootViewBinding) redirector.redirect((short) 3, inflater);
        }
        // This overload delegates with a null parent and attach false, so the returned root is
        // detached and the caller must add it to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlayerModulePlayerAudioRootViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1704, (short) 4);
        if (redirector != null) {
            // The boolean is boxed so that all three arguments fit the Object array handed to the
            // redirector.
            return (PlayerModulePlayerAudioRootViewBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Inflating without attaching keeps the layout root as the value for bind; the explicit
        // addView that follows needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.player_module_player_audio_root_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlayerModulePlayerAudioRootViewBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1704, (short) 5);
        if (redirector != null) {
            return (PlayerModulePlayerAudioRootViewBinding) redirector.redirect((short) 5, rootView);
        }
        // findViewById searches the root and all its descendants, so children nested inside
        // audioContent or either row are still found from rootView.
        int id;
        missingId: {
            id = R.id.audio_bg;
            SimpleDraweeView audioBg = (SimpleDraweeView) rootView.findViewById(id);
            if (audioBg == null) {
                break missingId;
            }

            id = R.id.audio_content;
            RelativeLayout audioContent = (RelativeLayout) rootView.findViewById(id);
            if (audioContent == null) {
                break missingId;
            }

            id = R.id.audio_poster;
            SimpleDraweeView audioPoster = (SimpleDraweeView) rootView.findViewById(id);
            if (audioPoster == null) {
                break missingId;
            }

            id = R.id.audio_tips;
            TextView audioTips = (TextView) rootView.findViewById(id);
            if (audioTips == null) {
                break missingId;
            }

            id = R.id.back_play_ll;
            LinearLayout backPlayLl = (LinearLayout) rootView.findViewById(id);
            if (backPlayLl == null) {
                break missingId;
            }

            id = R.id.back_play_tv;
            TextView backPlayTv = (TextView) rootView.findViewById(id);
            if (backPlayTv == null) {
                break missingId;
            }

            // Each lookup's cast throws ClassCastException if the view carrying that ID is of
            // another type; here it must be a LiteImageView.
            id = R.id.icon;
            LiteImageView icon = (LiteImageView) rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.timer_stop_icon;
            ImageView timerStopIcon = (ImageView) rootView.findViewById(id);
            if (timerStopIcon == null) {
                break missingId;
            }

            id = R.id.timer_stop_ll;
            LinearLayout timerStopLl = (LinearLayout) rootView.findViewById(id);
            if (timerStopLl == null) {
                break missingId;
            }

            id = R.id.timer_stop_tv;
            TextView timerStopTv = (TextView) rootView.findViewById(id);
            if (timerStopTv == null) {
                break missingId;
            }

            // This line is reached only when all ten lookups succeeded. The root cast assumes the
            // layout root is a FrameLayout.
            return new PlayerModulePlayerAudioRootViewBinding((FrameLayout) rootView, audioBg, audioContent, audioPoster, audioTips, backPlayLl, backPlayTv, icon, timerStopIcon, timerStopLl, timerStopTv);
        }
        // For example, if audio_bg and audio_content exist but audio_poster does not, the break
        // leaves id at R.id.audio_poster and the message ends with :id/audio_poster.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
