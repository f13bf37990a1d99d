/*
 * Binds a lock control layer made of a seek bar, a lock centre view, a lock view and a left stub
 * view, all inflated directly into a parent supplied by the caller, which then serves as the root.
 * inflate attaches the layout to parent and calls bind on that parent. bind resolves the four ids
 * in order and throws on the first missing one, and the constructor stores the views. Each method
 * checks PatchRedirectCenter under 1690 with its own short code and, if a redirector is returned,
 * returns its result without running the body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.common.ui.panelview.LeftStubView;
import com.tencent.videolite.android.component.player.common.ui.panelview.LockCenterView;
import com.tencent.videolite.android.component.player.common.ui.panelview.LockView;

/**
 * 锁屏控制层
 * 包含： 锁屏按钮、视频进度条
 */
public final class PlayerModuleLockViewBinding implements ViewBinding {
    /**
     * Holds the parent given to inflate, so getRoot returns that container rather than a view
     * created from the layout.
     */
    @NonNull
    public View rootView;

    @NonNull
    public AppCompatSeekBar bottomSeekBar;

    @NonNull
    public LockCenterView lockCenterButton;

    @NonNull
    public LockView lockView;

    @NonNull
    public LeftStubView stub;

    public PlayerModuleLockViewBinding(@NonNull View rootView,
            @NonNull AppCompatSeekBar bottomSeekBar, @NonNull LockCenterView lockCenterButton,
            @NonNull LockView lockView, @NonNull LeftStubView stub) {
        // A redirected construction returns before this body sets any field.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1690,(short)1);
        if((redirector!=null)){
            redirector.redirect((short)1,this,rootView,bottomSeekBar,lockCenterButton,lockView,stub);
            return;
        }
        this.rootView = rootView;
        this.bottomSeekBar = bottomSeekBar;
        this.lockCenterButton = lockCenterButton;
        this.lockView = lockView;
        this.stub = stub;
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1690,(short)2);
        return (View)((redirector != null)?(redirector.redirect((short)2,this)):(rootView));
    }

    @NonNull
    public static PlayerModuleLockViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1690,(short)3);
        if((redirector != null)){
            return (PlayerModuleLockViewBinding)redirector.redirect((short)3,inflater,parent);
        }
        // The layout is attached into parent, so a null parent is rejected before inflation with a
        // NullPointerException named parent.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Because the layout is attached and then parent is bound, findViewById searches parent's
        // whole tree and returns the first match for each id.
        inflater.inflate(R.layout.player_module_lock_view, parent);
        return bind(parent);
    }

    @NonNull
    public static PlayerModuleLockViewBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1690,(short)4);
        if((redirector != null)){
            return (PlayerModuleLockViewBinding)redirector.redirect((short)4,rootView);
        }
        int id;
        missingId: {
            // Lookups go in this order: seek bar, centre button, lock view, stub. If lock_view is
            // absent, for example, id ends as R.id.lock_view, stub is never looked up, and the
            // message names lock_view.
            id = R.id.bottom_seek_bar;
            AppCompatSeekBar bottomSeekBar = rootView.findViewById(id);
            if (bottomSeekBar == null) {
                break missingId;
            }

            id = R.id.lock_center_button;
            LockCenterView lockCenterButton = rootView.findViewById(id);
            if (lockCenterButton == null) {
                break missingId;
            }

            id = R.id.lock_view;
            LockView lockView = rootView.findViewById(id);
            if (lockView == null) {
                break missingId;
            }

            id = R.id.stub;
            LeftStubView stub = rootView.findViewById(id);
            if (stub == null) {
                break missingId;
            }

            return new PlayerModuleLockViewBinding(rootView, bottomSeekBar, lockCenterButton,
                    lockView, stub);
        }
        // getResourceName turns the last id tried into its package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
