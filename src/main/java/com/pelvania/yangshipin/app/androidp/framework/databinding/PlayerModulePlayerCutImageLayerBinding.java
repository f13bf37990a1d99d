/*
 * Binds the cut-image layer. inflate loads R.layout.player_module_player_cut_image_layer and
 * optionally adds it to a parent. bind then checks for the one required CutImagePanelView and uses
 * the root FrameLayout itself as cutImagePanel. A missing panel view makes bind throw
 * NullPointerException with the id's resource name. Each method hands its call to a redirector
 * from PatchRedirectCenter in place of its own body whenever getRedirector returns one.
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
import com.tencent.videolite.android.component.player.common.ui.panelview.CutImagePanelView;

public final class PlayerModulePlayerCutImageLayerBinding implements ViewBinding {
    @NonNull
    public FrameLayout rootView;

    /**
     * Holds the same object as rootView: bind passes the cast root for both parameters.
     */
    @NonNull
    public FrameLayout cutImagePanel;

    @NonNull
    public CutImagePanelView cutImagePanelView;

    public PlayerModulePlayerCutImageLayerBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout cutImagePanel, @NonNull CutImagePanelView cutImagePanelView) {
        // With a redirector present, the arguments go to it, and none of the three fields is
        // assigned by this body.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1708, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, cutImagePanel, cutImagePanelView);
            return;
        }
        this.rootView = rootView;
        this.cutImagePanel = cutImagePanel;
        this.cutImagePanelView = cutImagePanelView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1708, (short) 2);
        if (redirector != null) {
            return (FrameLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static PlayerModulePlayerCutImageLayerBinding inflate(
            @NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1708, (short) 3);
        if (redirector != null) {
            return (PlayerModulePlayerCutImageLayerBinding) redirector.redirect((short) 3, inflater);
        }
        // Same as calling the three-argument form with no parent and no attach, so the addView
        // branch is skipped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlayerModulePlayerCutImageLayerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1708, (short) 4);
        if (redirector != null) {
            return (PlayerModulePlayerCutImageLayerBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // The parent is passed only so the inflater can build fitting layout params; attach stays
        // false so the inflated FrameLayout, not the parent, comes back for bind.
        View root = inflater.inflate(R.layout.player_module_player_cut_image_layer, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlayerModulePlayerCutImageLayerBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1708, (short) 5);
        if (redirector != null) {
            return (PlayerModulePlayerCutImageLayerBinding) redirector.redirect((short) 5, rootView);
        }
        // The root must be a FrameLayout for this cast to succeed; it becomes cutImagePanel
        // without any lookup.
        FrameLayout cutImagePanel = (FrameLayout) rootView;
        int id = R.id.cut_image_panelView;

        CutImagePanelView cutImagePanelView = rootView.findViewById(id);
        // Only one child is required, so a failed lookup throws at once with that id's resource
        // name, and no labeled block is needed.
        if (cutImagePanelView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new PlayerModulePlayerCutImageLayerBinding((FrameLayout) rootView, cutImagePanel,
                cutImagePanelView);
    }
}
