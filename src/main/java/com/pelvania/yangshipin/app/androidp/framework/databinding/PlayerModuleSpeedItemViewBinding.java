/*
 * Wraps a speed list item layout whose root FrameLayout is itself the item and contains one
 * TextView for the speed label. Both inflate overloads end in the three-argument form, which
 * creates the layout detached, optionally adds it to a parent, and passes the root to bind. bind
 * needs only the speed_tv child, because the item is the root itself. Each method asks
 * PatchRedirectCenter first and returns a redirector's result when one is given.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class PlayerModuleSpeedItemViewBinding implements ViewBinding {
    @NonNull
    public FrameLayout rootView;

    @NonNull
    public FrameLayout item;

    @NonNull
    public TextView speedTv;

    public PlayerModuleSpeedItemViewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout item, @NonNull TextView speedTv) {
        // If a redirector is returned, the three views go to redirect and this constructor sets
        // none of the fields.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1773, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, item, speedTv);
        } else {
            this.rootView = rootView;
            this.item = item;
            this.speedTv = speedTv;
        }
    }

    @NonNull
    public FrameLayout getRootFrame() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1773, (short) 2);
        return redirector != null ? (FrameLayout) redirector.redirect((short) 2, (Object) this) : this.rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1773, (short) 6);
        // Reading the root through getRootFrame means a redirect of getRootFrame alone also
        // applies to getRoot.
        return redirector != null ? (View) redirector.redirect((short) 6, (Object) this) : getRootFrame();
    }

    @NonNull
    public static PlayerModuleSpeedItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1773, (short) 3);
        // Same as inflate(inflater, null, false): the item is created with no parent and left
        // detached.
        return redirector != null ? (PlayerModuleSpeedItemViewBinding) redirector.redirect((short) 3, (Object) inflater)
                : inflate(inflater, null, false);
    }

    @NonNull
    public static PlayerModuleSpeedItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1773, (short) 4);
        if (redirector != null) {
            return (PlayerModuleSpeedItemViewBinding) redirector.redirect((short) 4, new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Passing parent while not attaching gives the root layout params from parent, and
        // attachment is left to the addView below. A true attachToParent requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.player_module_speed_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlayerModuleSpeedItemViewBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1773, (short) 5);
        if (redirector != null) {
            return (PlayerModuleSpeedItemViewBinding) redirector.redirect((short) 5, (Object) rootView);
        }
        // The root view itself serves as item, so the rootView and item fields end up referring to
        // the same FrameLayout. A root that is not a FrameLayout throws ClassCastException here,
        // before speed_tv is looked up.
        FrameLayout item = (FrameLayout) rootView;
        int id = R.id.speed_tv;
        // speed_tv is the only required child. If it is missing, or no view has that id, the
        // exception below names speed_tv.
        TextView speedTv = (TextView) rootView.findViewById(id);
        if (speedTv != null) {
            return new PlayerModuleSpeedItemViewBinding((FrameLayout) rootView, item, speedTv);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
