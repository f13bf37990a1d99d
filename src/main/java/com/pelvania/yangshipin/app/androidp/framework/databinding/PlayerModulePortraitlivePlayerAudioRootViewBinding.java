/*
 * Binds the portrait live player audio root layout, a FrameLayout holding two image views, two
 * linear layouts and two text views, to typed public fields. inflate builds the view from
 * R.layout.player_module_portraitlive_player_audio_root_view and passes it to bind, which looks up
 * all six children by id and hands them with the root to the constructor. Each method first asks
 * PatchRedirectCenter for a redirector and, if one is returned, forwards the call to it instead of
 * running its own body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class PlayerModulePortraitlivePlayerAudioRootViewBinding implements ViewBinding {

    @NonNull
    public FrameLayout rootView;

    @NonNull
    public ImageView audioGreenIcon;

    @NonNull
    public LinearLayout audioRoot;

    @NonNull
    public TextView audioTips;

    @NonNull
    public LinearLayout backPlayLl;

    @NonNull
    public TextView backPlayTv;

    @NonNull
    public ImageView backgroundImage;

    /**
     * Parameter order must match the call in bind; on the redirect path none of the seven fields
     * is assigned here.
     */
    public PlayerModulePortraitlivePlayerAudioRootViewBinding(
            @NonNull FrameLayout rootView,
            @NonNull ImageView audioGreenIcon,
            @NonNull LinearLayout audioRoot,
            @NonNull TextView audioTips,
            @NonNull LinearLayout backPlayLl,
            @NonNull TextView backPlayTv,
            @NonNull ImageView backgroundImage) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1761, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, rootView, audioGreenIcon, audioRoot, audioTips, backPlayLl, backPlayTv, backgroundImage);
        } else {
            this.rootView = rootView;
            this.audioGreenIcon = audioGreenIcon;
            this.audioRoot = audioRoot;
            this.audioTips = audioTips;
            this.backPlayLl = backPlayLl;
            this.backPlayTv = backPlayTv;
            this.backgroundImage = backgroundImage;
        }
    }

    /**
     * Delegates to getRoot_2, so both the ViewBinding entry point and the typed accessor can be
     * redirected separately, each under its own index.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1761, (short) 6);
        return iPatchRedirector != null ? (View) iPatchRedirector.redirect((short) 6, this) : getRoot_2();
    }

    @NonNull
    public FrameLayout getRoot_2() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1761, (short) 2);
        return iPatchRedirector != null ? (FrameLayout) iPatchRedirector.redirect((short) 2, this) : this.rootView;
    }

    /**
     * Shorthand for inflating without a parent; the root gets no layout params from a container
     * until a caller adds it somewhere.
     */
    @NonNull
    public static PlayerModulePortraitlivePlayerAudioRootViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1761, (short) 3);
        return iPatchRedirector != null ? (PlayerModulePortraitlivePlayerAudioRootViewBinding) iPatchRedirector.redirect((short) 3, (Object) layoutInflater) : inflate(layoutInflater, null, false);
    }

    @NonNull
    public static PlayerModulePortraitlivePlayerAudioRootViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1761, (short) 4);
        if (iPatchRedirector != null) {
            return (PlayerModulePortraitlivePlayerAudioRootViewBinding) iPatchRedirector.redirect((short) 4, layoutInflater, viewGroup, Boolean.valueOf(attachToParent));
        }
        // The parent, if any, supplies layout params while attachment waits for the check below; a
        // null viewGroup with attachToParent true fails at addView.
        View inflate = layoutInflater.inflate(R.layout.player_module_portraitlive_player_audio_root_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static PlayerModulePortraitlivePlayerAudioRootViewBinding bind(@NonNull View view) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1761, (short) 5);
        if (iPatchRedirector != null) {
            return (PlayerModulePortraitlivePlayerAudioRootViewBinding) iPatchRedirector.redirect((short) 5, (Object) view);
        }
        // Lookups run in a fixed order and stop at the first null; id always holds the id just
        // tried, so if audio_tips were missing after audio_green_icon and audio_root were found,
        // the exception would name audio_tips.
        int id = R.id.audio_green_icon;
        ImageView audioGreenIcon = (ImageView) view.findViewById(id);
        if (audioGreenIcon != null) {
            id = R.id.audio_root;
            LinearLayout audioRoot = (LinearLayout) view.findViewById(id);
            if (audioRoot != null) {
                id = R.id.audio_tips;
                TextView audioTips = (TextView) view.findViewById(id);
                if (audioTips != null) {
                    id = R.id.back_play_ll;
                    LinearLayout backPlayLl = (LinearLayout) view.findViewById(id);
                    if (backPlayLl != null) {
                        id = R.id.back_play_tv;
                        TextView backPlayTv = (TextView) view.findViewById(id);
                        if (backPlayTv != null) {
                            id = R.id.background_image;
                            ImageView backgroundImage = (ImageView) view.findViewById(id);
                            if (backgroundImage != null) {
                                // All six children were found; the view itself is cast to
                                // FrameLayout as the root, so a root of another type throws
                                // ClassCastException.
                                return new PlayerModulePortraitlivePlayerAudioRootViewBinding((FrameLayout) view, audioGreenIcon, audioRoot, audioTips, backPlayLl, backPlayTv, backgroundImage);
                            }
                        }
                    }
                }
            }
        }
        // Reached only through a failed lookup, with id still set to that lookup's id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
