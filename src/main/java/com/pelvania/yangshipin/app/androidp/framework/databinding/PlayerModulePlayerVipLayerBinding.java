/*
 * Gives typed access to the views of the player_module_player_vip_layer layout, which has a root
 * FrameLayout and a VipPanelView inside it. Callers either inflate the layout, which creates the
 * view tree and passes its root to bind, or call bind on a view that was already inflated; bind
 * finds the panel view and builds the holder. Every method first asks PatchRedirectCenter for a
 * redirector, using the same first number and the method's own short index. When one is returned,
 * the call is forwarded to it and the local code is skipped.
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
import com.tencent.videolite.android.component.player.common.ui.panelview.VipPanelView;

public final class PlayerModulePlayerVipLayerBinding implements ViewBinding {
    /**
     * rootView and vipPanel hold the same object, because bind passes the one root view for both.
     */
    @NonNull
    public FrameLayout rootView;

    @NonNull
    public FrameLayout vipPanel;

    @NonNull
    public VipPanelView vipPanelView;

    public PlayerModulePlayerVipLayerBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout vipPanel, @NonNull VipPanelView vipPanelView) {
        // When a redirector is present, the constructor returns before storing any view, so
        // filling the fields is left to the redirector.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1756, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, vipPanel, vipPanelView);
            return;
        }
        this.rootView = rootView;
        this.vipPanel = vipPanel;
        this.vipPanelView = vipPanelView;
    }

    @NonNull
    public FrameLayout getRootView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1756, (short) 2);
        return redirector != null ? (FrameLayout) redirector.redirect((short) 2, this) : this.rootView;
    }

    @NonNull
    public static PlayerModulePlayerVipLayerBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1756, (short) 3);
        return redirector != null ? (PlayerModulePlayerVipLayerBinding) redirector.redirect((short) 3, inflater) : inflate(inflater, null, false);
    }

    @NonNull
    public static PlayerModulePlayerVipLayerBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1756, (short) 4);
        if (redirector != null) {
            return (PlayerModulePlayerVipLayerBinding) redirector.redirect((short) 4, new Object[]{layoutInflater, viewGroup, Boolean.valueOf(attachToParent)});
        }
        // Passing the parent with attachToRoot false lets the parent supply layout params, and the
        // returned view stays the layout's own root. Attaching is then done by hand, so bind
        // always receives that root rather than the parent.
        View root = layoutInflater.inflate(R.layout.player_module_player_vip_layer, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1756, (short) 6);
        // Without its own redirector, getRoot goes through getRootView, which checks index 2
        // separately. A redirect there therefore also changes what getRoot returns.
        return redirector != null ? (View) redirector.redirect((short) 6, this) : getRootView();
    }

    @NonNull
    public static PlayerModulePlayerVipLayerBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1756, (short) 5);
        if (redirector != null) {
            return (PlayerModulePlayerVipLayerBinding) redirector.redirect((short) 5, rootView);
        }
        FrameLayout vipPanel = (FrameLayout) rootView;
        // findViewById searches the root and its descendants. A null result means the layout lacks
        // the id and leads to the exception below, whose message names that id's resource.
        VipPanelView vipPanelView = (VipPanelView) rootView.findViewById(R.id.vip_panelView);
        if (vipPanelView != null) {
            return new PlayerModulePlayerVipLayerBinding((FrameLayout) rootView, vipPanel, vipPanelView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.vip_panelView)));
    }
}
