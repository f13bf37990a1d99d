/*
 * Wraps the smooth detail layout, a FrameLayout root holding a FrameLayout and two EasyImageView
 * children, in a ViewBinding. Both inflate overloads end in the three-argument form: it creates
 * the layout detached, adds it to a parent only on request, and passes the new root to bind. bind
 * checks each required child in a fixed order before building the binding. Every method asks
 * PatchRedirectCenter first and, given a redirector, returns its result without running the local
 * logic.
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
import com.tencent.videolite.android.basiccomponent.ui.EasyImageView;

public final class PlayerModuleSmoothDetailLayoutBinding implements ViewBinding {
    @NonNull
    public FrameLayout rootView;

    @NonNull
    public FrameLayout hideModeView;

    @NonNull
    public EasyImageView rootBack;

    @NonNull
    public EasyImageView rootBack2;

    public PlayerModuleSmoothDetailLayoutBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout hideModeView,
            @NonNull EasyImageView rootBack, @NonNull EasyImageView rootBack2) {
        // With a redirector present, the four views go to redirect and none of the fields are
        // assigned by this constructor.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1771, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, hideModeView, rootBack, rootBack2);
        } else {
            this.rootView = rootView;
            this.hideModeView = hideModeView;
            this.rootBack = rootBack;
            this.rootBack2 = rootBack2;
        }
    }

    @NonNull
    public FrameLayout getRootFrame() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1771, (short) 2);
        return redirector != null ? (FrameLayout) redirector.redirect((short) 2, (Object) this) : this.rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1771, (short) 6);
        // Going through getRootFrame instead of reading rootView means a redirect of getRootFrame
        // alone also changes what getRoot returns.
        return redirector != null ? (View) redirector.redirect((short) 6, (Object) this) : getRootFrame();
    }

    @NonNull
    public static PlayerModuleSmoothDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1771, (short) 3);
        // Same as inflate(inflater, null, false): with no parent, the root's layout_* attributes
        // have no parent to produce layout params, and the view starts detached.
        return redirector != null ? (PlayerModuleSmoothDetailLayoutBinding) redirector.redirect((short) 3, (Object) inflater)
                : inflate(inflater, null, false);
    }

    @NonNull
    public static PlayerModuleSmoothDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1771, (short) 4);
        if (redirector != null) {
            return (PlayerModuleSmoothDetailLayoutBinding) redirector.redirect((short) 4, new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Passing parent with attach set to false lets parent build layout params for the root
        // while leaving attachment to the explicit addView below. If attachToParent is true,
        // parent must be non-null, because parent.addView is called on it.
        View root = inflater.inflate(R.layout.player_module_smooth_detail_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlayerModuleSmoothDetailLayoutBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1771, (short) 5);
        if (redirector != null) {
            return (PlayerModuleSmoothDetailLayoutBinding) redirector.redirect((short) 5, (Object) rootView);
        }
        // Lookups run in the order hide_mode_view, root_back, root_back2, with id tracking the
        // current one. If the first two are found and root_back2 is missing, the message names
        // root_back2.
        int id = R.id.hide_mode_view;
        FrameLayout hideModeView = (FrameLayout) rootView.findViewById(id);
        if (hideModeView != null) {
            id = R.id.root_back;
            EasyImageView rootBack = (EasyImageView) rootView.findViewById(id);
            if (rootBack != null) {
                id = R.id.root_back2;
                EasyImageView rootBack2 = (EasyImageView) rootView.findViewById(id);
                if (rootBack2 != null) {
                    // The cast to FrameLayout happens only after all three children are found. A
                    // root of any other type therefore fails here with ClassCastException, not
                    // with the missing-view message.
                    return new PlayerModuleSmoothDetailLayoutBinding((FrameLayout) rootView, hideModeView, rootBack, rootBack2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
