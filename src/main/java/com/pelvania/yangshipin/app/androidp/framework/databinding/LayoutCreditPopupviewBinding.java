/*
 * Binds the views of the credit popup layout to typed public fields. The inflate overloads inflate
 * R.layout.layout_credit_popupview without attachment, optionally add it to a parent, and pass it
 * to bind. bind finds four children by id and uses the root itself for both the root and the
 * container field. Each method first asks PatchRedirectCenter for a redirector and, when one is
 * returned, hands the call over and skips its own body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class LayoutCreditPopupviewBinding implements ViewBinding {
    @NonNull
    public RelativeLayout rootView;

    @NonNull
    public LiteImageView loginIconIv;

    @NonNull
    public ImageView lotteryPopupViewClose;

    /**
     * The same RelativeLayout object as rootView; bind fills it with the root, not by an id
     * lookup.
     */
    @NonNull
    public RelativeLayout lotteryPopupViewContainer;

    @NonNull
    public TextView text;

    @NonNull
    public TextView textLogin;

    public LayoutCreditPopupviewBinding(@NonNull RelativeLayout rootView, @NonNull LiteImageView loginIconIv,
            @NonNull ImageView lotteryPopupViewClose, @NonNull RelativeLayout lotteryPopupViewContainer,
            @NonNull TextView text, @NonNull TextView textLogin) {
        // Every method here passes the same first number and its own second number.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1543, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, loginIconIv, lotteryPopupViewClose,
                    lotteryPopupViewContainer, text, textLogin);
            // Returning here leaves all six fields null.
            return;
        }
        this.rootView = rootView;
        this.loginIconIv = loginIconIv;
        this.lotteryPopupViewClose = lotteryPopupViewClose;
        this.lotteryPopupViewContainer = lotteryPopupViewContainer;
        this.text = text;
        this.textLogin = textLogin;
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1543, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        // Delegates so that getRoot and getRoot_2 return the same root, and a redirector on
        // getRoot_2 also covers this path.
        return getRoot_2();
    }

    @NonNull
    public RelativeLayout getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1543, (short) 2);
        if (redirector != null) {
            return (RelativeLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static LayoutCreditPopupviewBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1543, (short) 3);
        if (redirector != null) {
            return (LayoutCreditPopupviewBinding) redirector.redirect((short) 3, inflater);
        }
        // A null parent means the root's layout_ attributes get no layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCreditPopupviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1543, (short) 4);
        if (redirector != null) {
            return (LayoutCreditPopupviewBinding) redirector.redirect((short) 4, new Object[] { inflater, parent, Boolean.valueOf(attachToParent) });
        }
        // Inflating with attachToRoot false returns the popup's own root; the parent, if any, only
        // supplies layout params.
        View root = inflater.inflate(R.layout.layout_credit_popupview, parent, false);
        // When this is true, parent must be non-null or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCreditPopupviewBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1543, (short) 5);
        if (redirector != null) {
            return (LayoutCreditPopupviewBinding) redirector.redirect((short) 5, rootView);
        }
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // Lookups go in this order, and the first missing one stops the search; with both text
            // and text_login missing, only text is reported.
            id = R.id.login_icon_iv;
            LiteImageView loginIconIv = rootView.findViewById(id);
            if (loginIconIv == null) {
                break missingId;
            }

            id = R.id.lottery_popup_view_close;
            ImageView lotteryPopupViewClose = rootView.findViewById(id);
            if (lotteryPopupViewClose == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the view is not a RelativeLayout. That check
            // comes after login_icon_iv and lottery_popup_view_close, so a missing one of those is
            // reported first.
            RelativeLayout lotteryPopupViewContainer = (RelativeLayout) rootView;

            id = R.id.text;
            TextView text = rootView.findViewById(id);
            if (text == null) {
                break missingId;
            }

            id = R.id.text_login;
            TextView textLogin = rootView.findViewById(id);
            if (textLogin == null) {
                break missingId;
            }

            // Reached only when all four lookups found a view.
            return new LayoutCreditPopupviewBinding((RelativeLayout) rootView, loginIconIv, lotteryPopupViewClose,
                    lotteryPopupViewContainer, text, textLogin);
        }
        // getResourceName throws Resources.NotFoundException if the id has no resource entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
