/*
 * Binds the player_module_player_vip_tip_view layout: a root LinearLayout holding two TextViews
 * that are looked up by id, with the root also serving as the container field. inflate creates the
 * view tree and passes its root to bind. bind checks both text views and throws naming the first
 * missing id, and it also works on a view inflated elsewhere. Each method defers to a redirector
 * from PatchRedirectCenter when one is returned for the same first number and the method's own
 * short index.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class PlayerModulePlayerVipTipViewBinding implements ViewBinding {
    /**
     * rootView and vipContainer hold the same LinearLayout, because bind sets both from the one
     * root view.
     */
    @NonNull
    public LinearLayout rootView;

    @NonNull
    public LinearLayout vipContainer;

    @NonNull
    public TextView vipTipFirst;

    @NonNull
    public TextView vipTipSecond;

    public PlayerModulePlayerVipTipViewBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout vipContainer, @NonNull TextView vipTipFirst,
            @NonNull TextView vipTipSecond) {
        // When a redirector is present, the constructor returns before storing any view, so
        // filling the fields is left to the redirector.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1758, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, vipContainer, vipTipFirst, vipTipSecond);
            return;
        }
        this.rootView = rootView;
        this.vipContainer = vipContainer;
        this.vipTipFirst = vipTipFirst;
        this.vipTipSecond = vipTipSecond;
    }

    @NonNull
    public LinearLayout getRootView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1758, (short) 2);
        return redirector != null ? (LinearLayout) redirector.redirect((short) 2, this) : this.rootView;
    }

    @NonNull
    public static PlayerModulePlayerVipTipViewBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1758, (short) 3);
        return redirector != null ? (PlayerModulePlayerVipTipViewBinding) redirector.redirect((short) 3, inflater) : inflate(inflater, null, false);
    }

    @NonNull
    public static PlayerModulePlayerVipTipViewBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1758, (short) 4);
        if (redirector != null) {
            return (PlayerModulePlayerVipTipViewBinding) redirector.redirect((short) 4, new Object[]{layoutInflater, viewGroup, Boolean.valueOf(attachToParent)});
        }
        // Passing the parent with attachToRoot false gives the parent's layout params while
        // keeping root as the layout's own LinearLayout. attachToParent is then handled by the
        // addView call below.
        View root = layoutInflater.inflate(R.layout.player_module_player_vip_tip_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1758, (short) 6);
        // Without its own redirector, getRoot goes through getRootView, which checks index 2
        // separately.
        return redirector != null ? (View) redirector.redirect((short) 6, this) : getRootView();
    }

    @NonNull
    public static PlayerModulePlayerVipTipViewBinding bind(@NonNull View rootView) {
        int missingId;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1758, (short) 5);
        // Here the local path sits inside the null check and the forward comes last, the reverse
        // of the other methods. The effect is the same: local work runs only when no redirector is
        // returned.
        if (redirector == null) {
            // Casting the root to LinearLayout fails with ClassCastException before any lookup if
            // the root has another type.
            LinearLayout vipContainer = (LinearLayout) rootView;
            TextView vipTipFirst = (TextView) rootView.findViewById(R.id.vip_tip_first);
            // vip_tip_first is checked before vip_tip_second, so when both are absent the message
            // names vip_tip_first.
            if (vipTipFirst != null) {
                TextView vipTipSecond = (TextView) rootView.findViewById(R.id.vip_tip_second);
                if (vipTipSecond != null) {
                    return new PlayerModulePlayerVipTipViewBinding((LinearLayout) rootView, vipContainer, vipTipFirst, vipTipSecond);
                }
                missingId = R.id.vip_tip_second;
            } else {
                missingId = R.id.vip_tip_first;
            }
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
        }
        return (PlayerModulePlayerVipTipViewBinding) redirector.redirect((short) 5, rootView);
    }
}
