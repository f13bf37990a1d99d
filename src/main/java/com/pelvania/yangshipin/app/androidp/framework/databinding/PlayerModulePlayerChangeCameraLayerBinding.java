/*
 * Binds the change-camera layer layout, an EasyConstraintLayout root containing one TextView, to
 * typed fields. The inflate overloads create the view and pass its root to bind. bind uses that
 * root as changeCameraPanel and looks up tvSure, throwing a NullPointerException that names the ID
 * when the child is missing. The constructor and every method first query the patch redirect
 * center and, when it returns a redirector, delegate the call and skip their own body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.EasyConstraintLayout;

public final class PlayerModulePlayerChangeCameraLayerBinding implements ViewBinding {
    /**
     * bind sets this from the root cast rather than a child lookup, so it is the same object as
     * rootView.
     */
    @NonNull
    public EasyConstraintLayout changeCameraPanel;

    @NonNull
    public TextView tvSure;

    @NonNull
    public EasyConstraintLayout rootView;

    public PlayerModulePlayerChangeCameraLayerBinding(@NonNull EasyConstraintLayout rootView,
            @NonNull EasyConstraintLayout changeCameraPanel, @NonNull TextView tvSure) {
        // When redirected, the constructor returns before storing anything, so this body leaves
        // all three fields unassigned.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1706, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, changeCameraPanel, tvSure);
            return;
        }
        this.rootView = rootView;
        this.changeCameraPanel = changeCameraPanel;
        this.tvSure = tvSure;
    }

    @Override
    @NonNull
    public EasyConstraintLayout getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1706, (short) 2);
        if (redirector != null) {
            return (EasyConstraintLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static PlayerModulePlayerChangeCameraLayerBinding inflate(
            @NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1706, (short) 3);
        if (redirector != null) {
            return (PlayerModulePlayerChangeCameraLayerBinding) redirector.redirect((short) 3, inflater);
        }
        // This overload delegates with a null parent and attach false, so the caller receives a
        // detached root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlayerModulePlayerChangeCameraLayerBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1706, (short) 4);
        if (redirector != null) {
            return (PlayerModulePlayerChangeCameraLayerBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // false keeps the inflater's return value as the layout root for bind; the addView that
        // follows does any attaching and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.player_module_player_change_camera_layer, parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlayerModulePlayerChangeCameraLayerBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1706, (short) 5);
        if (redirector != null) {
            return (PlayerModulePlayerChangeCameraLayerBinding) redirector.redirect((short) 5, rootView);
        }
        // The cast precedes the lookup, so a root that is not an EasyConstraintLayout throws
        // ClassCastException even when tvSure exists.
        EasyConstraintLayout changeCameraPanel = (EasyConstraintLayout) rootView;

        int id;
        missingId: {
            id = R.id.tvSure;
            TextView tvSure = (TextView) rootView.findViewById(id);
            if (tvSure == null) {
                break missingId;
            }

            return new PlayerModulePlayerChangeCameraLayerBinding((EasyConstraintLayout) rootView,
                    changeCameraPanel, tvSure);
        }
        // Only a missing tvSure reaches this line, so id always holds R.id.tvSure and the message
        // ends with :id/tvSure; an undefined ID makes getResourceName throw
        // Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
