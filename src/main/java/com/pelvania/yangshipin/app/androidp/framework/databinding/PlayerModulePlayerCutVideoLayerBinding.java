/*
 * Binds the cut-video layer layout: inflate builds the view tree and may add it to a parent, then
 * bind resolves the single CutVideoPanelView by id and wraps it with the root. cutVideoPanel is
 * not a separate view but the root FrameLayout itself. As in every method here, a redirector
 * obtained from PatchRedirectCenter for this class's number and the method index, when non-null,
 * takes the call and skips the local body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.common.ui.panelview.CutVideoPanelView;

/**
 * Public mutable fields let callers replace references after bind has created the instance.
 */
public final class PlayerModulePlayerCutVideoLayerBinding implements ViewBinding {
    @NonNull
    public FrameLayout rootView;

    /**
     * Set by bind to the root FrameLayout, so it is the same object as rootView.
     */
    @NonNull
    public FrameLayout cutVideoPanel;

    /**
     * The only view bind looks up by id; a missing one aborts binding.
     */
    @NonNull
    public CutVideoPanelView cutVideoPanelView;

    public PlayerModulePlayerCutVideoLayerBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout cutVideoPanel, @NonNull CutVideoPanelView cutVideoPanelView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1710, (short) 1);
        if (redirector != null) {
            // Constructor index 1 forwards this and the three views, and the assignments below are
            // not run.
            redirector.redirect((short) 1, this, rootView, cutVideoPanel, cutVideoPanelView);
            return;
        }
        this.rootView = rootView;
        this.cutVideoPanel = cutVideoPanel;
        this.cutVideoPanelView = cutVideoPanelView;
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1710, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        // Narrowed by getRoot_2 to FrameLayout; getRoot widens it back to View for the interface.
        return getRoot_2();
    }

    @NonNull
    public FrameLayout getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1710, (short) 2);
        if (redirector != null) {
            return (FrameLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static PlayerModulePlayerCutVideoLayerBinding inflate(
            @NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1710, (short) 3);
        if (redirector != null) {
            return (PlayerModulePlayerCutVideoLayerBinding) redirector.redirect((short) 3, inflater);
        }
        // No parent and no attach, so the root carries no parent layout params until a caller adds
        // it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlayerModulePlayerCutVideoLayerBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1710, (short) 4);
        if (redirector != null) {
            return (PlayerModulePlayerCutVideoLayerBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Inflated detached so bind receives the layout root rather than the parent it would be
        // merged into.
        View root = inflater.inflate(R.layout.player_module_player_cut_video_layer, parent, false);
        // A true flag requires a non-null parent, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlayerModulePlayerCutVideoLayerBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1710, (short) 5);
        if (redirector != null) {
            return (PlayerModulePlayerCutVideoLayerBinding) redirector.redirect((short) 5, rootView);
        }
        // A missing view breaks out of the block, leaving its id for the error message.
        int id;
        missingId: {
            // With only one id checked, any failure here reports cut_video_panelView by name.
            id = R.id.cut_video_panelView;
            CutVideoPanelView cutVideoPanelView = rootView.findViewById(id);
            if (cutVideoPanelView == null) {
                break missingId;
            }

            // The layout root must be a FrameLayout, otherwise this cast throws
            // ClassCastException.
            FrameLayout cutVideoPanel = (FrameLayout) rootView;

            return new PlayerModulePlayerCutVideoLayerBinding((FrameLayout) rootView, cutVideoPanel,
                    cutVideoPanelView);
        }
        // Only reached via the break above, when findViewById returned null for the panel view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
