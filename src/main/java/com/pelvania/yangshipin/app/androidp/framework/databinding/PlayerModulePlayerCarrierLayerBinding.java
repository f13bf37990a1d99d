/*
 * Binds the carrier layer layout, a FrameLayout root with one EasyTextView, to typed fields.
 * inflate builds the view and calls bind. bind reuses the root as carrierLayout, finds
 * play_with_carrier by ID and throws a NullPointerException naming that ID if it is absent. The
 * constructor and every method check the patch redirect center first and, when they get a
 * redirector, return its result instead of running the body.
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
import com.tencent.videolite.android.basiccomponent.ui.EasyTextView;

public final class PlayerModulePlayerCarrierLayerBinding implements ViewBinding {
    /**
     * When built by bind, this holds the root view itself, so it is the same object as rootView.
     */
    @NonNull
    public FrameLayout carrierLayout;

    @NonNull
    public EasyTextView playWithCarrier;

    @NonNull
    public FrameLayout rootView;

    public PlayerModulePlayerCarrierLayerBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout carrierLayout, @NonNull EasyTextView playWithCarrier) {
        // A redirected construction returns before the assignments, leaving all three fields unset
        // by this body.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1705, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, carrierLayout, playWithCarrier);
            return;
        }
        this.rootView = rootView;
        this.carrierLayout = carrierLayout;
        this.playWithCarrier = playWithCarrier;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1705, (short) 2);
        if (redirector != null) {
            return (FrameLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static PlayerModulePlayerCarrierLayerBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1705, (short) 3);
        if (redirector != null) {
            return (PlayerModulePlayerCarrierLayerBinding) redirector.redirect((short) 3, inflater);
        }
        // With no parent and no attach, the returned root is detached and gets no layout params
        // from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlayerModulePlayerCarrierLayerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1705, (short) 4);
        if (redirector != null) {
            return (PlayerModulePlayerCarrierLayerBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // The inflater never attaches here, so it returns the layout root for bind; addView below
        // attaches it on request and requires parent to be non-null in that case.
        View root = inflater.inflate(R.layout.player_module_player_carrier_layer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlayerModulePlayerCarrierLayerBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1705, (short) 5);
        if (redirector != null) {
            return (PlayerModulePlayerCarrierLayerBinding) redirector.redirect((short) 5, rootView);
        }
        // The root cast comes first and doubles as carrierLayout; a root of another type throws
        // ClassCastException before any child lookup.
        FrameLayout carrierLayout = (FrameLayout) rootView;

        int id;
        // With a single required child, the block breaks only when play_with_carrier is absent,
        // leaving id set to it for the message below.
        missingId: {
            id = R.id.play_with_carrier;
            EasyTextView playWithCarrier = (EasyTextView) rootView.findViewById(id);
            if (playWithCarrier == null) {
                break missingId;
            }

            return new PlayerModulePlayerCarrierLayerBinding((FrameLayout) rootView, carrierLayout,
                    playWithCarrier);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
