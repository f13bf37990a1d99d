/*
 * Binds the live player root layer layout, which has a FrameLayout root holding one
 * PlayerRootView, and keeps typed references to both. inflate builds the tree and can attach it to
 * a parent. bind requires the qqlive_player_root_view id and throws an exception naming it if it
 * is absent. The constructor stores both views. Each method first checks PatchRedirectCenter under
 * 1688 with its own short code, and if a redirector is returned, hands it the arguments and
 * returns its result.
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
import com.tencent.videolite.android.component.player.common.ui.player_root_view.PlayerRootView;

/**
 * 直播根布局视图
 */
public final class PlayerModuleLivePlayerRootLayerBinding implements ViewBinding {
    @NonNull
    public FrameLayout rootView;

    @NonNull
    public PlayerRootView qqlivePlayerRootView;

    public PlayerModuleLivePlayerRootLayerBinding(@NonNull FrameLayout rootView,
            @NonNull PlayerRootView qqlivePlayerRootView) {
        // With a redirector present, the constructor returns before assigning either field.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1688,(short)1);
        if((redirector!=null)){
            redirector.redirect((short)1,this,rootView,qqlivePlayerRootView);
            return;
        }
        this.rootView = rootView;
        this.qqlivePlayerRootView = qqlivePlayerRootView;
    }

    /**
     * getRoot (code 6) returns this method's result unless a redirector answers code 6 itself, so
     * a redirector on code 2 also changes what getRoot returns.
     */
    @NonNull
    public FrameLayout getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1688,(short)2);
        return (FrameLayout)((redirector != null)?(redirector.redirect((short)2,this)):(rootView));
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1688,(short)6);
        return (View)((redirector != null)?(redirector.redirect((short)6,this)):(getRoot_2()));
    }

    /**
     * Builds the tree detached, with no parent. The caller must attach getRoot() itself.
     */
    @NonNull
    public static PlayerModuleLivePlayerRootLayerBinding inflate(
            @NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1688,(short)3);
        return (PlayerModuleLivePlayerRootLayerBinding)((redirector != null)?(redirector.redirect((short)3,inflater)):(inflate(inflater, null, false)));
    }

    @NonNull
    public static PlayerModuleLivePlayerRootLayerBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1688,(short)4);
        if((redirector != null)){
            return (PlayerModuleLivePlayerRootLayerBinding)redirector.redirect((short)4,new Object[]{inflater,parent,Boolean.valueOf(attachToParent)});
        }
        // attachToRoot is always false, so parent only supplies layout params. If attachToParent
        // is true and parent is null, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.player_module_live_player_root_layer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlayerModuleLivePlayerRootLayerBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1688,(short)5);
        if((redirector != null)){
            return (PlayerModuleLivePlayerRootLayerBinding)redirector.redirect((short)5,rootView);
        }
        int id;
        missingId: {
            // Only one id is checked, so any failure here always names qqlive_player_root_view.
            id = R.id.qqlive_player_root_view;
            PlayerRootView qqlivePlayerRootView = rootView.findViewById(id);
            if (qqlivePlayerRootView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a FrameLayout.
            return new PlayerModuleLivePlayerRootLayerBinding((FrameLayout) rootView, qqlivePlayerRootView
                    );
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
