/*
 * Binds the activity_egg layout, a LinearLayout root holding two required buttons, rfix_btn and
 * tbs_btn, and exposes all three as public fields. The inflate overloads inflate the layout and
 * pass it to bind, which also serves views inflated elsewhere. bind throws a NullPointerException
 * that names the first missing button. Each method first checks PatchRedirectCenter with this
 * class's number and its own index, and returns the redirector's result when one exists.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ActivityEggBinding implements ViewBinding {

    @NonNull
    public LinearLayout rootView;

    @NonNull
    public Button rfixBtn;

    @NonNull
    public Button tbsBtn;

    public ActivityEggBinding(@NonNull LinearLayout linearLayout, @NonNull Button button, @NonNull Button button2) {
        // a hot-patch may take over any method of this class
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16698, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, linearLayout, button, button2);
            // When redirected, the constructor leaves all three fields unassigned.
            return;
        }
        this.rootView = linearLayout;
        this.rfixBtn = button;
        this.tbsBtn = button2;
    }

    @NonNull
    public static ActivityEggBinding bind(@NonNull View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16698, (short) 5);
        if (redirector != null) {
            return (ActivityEggBinding) redirector.redirect((short) 5, view);
        }
        // i2 starts as rfix_btn and becomes tbs_btn only when rfix_btn was found, so the message
        // names the first missing button. Example: rfix_btn present and tbs_btn absent gives a
        // message naming tbs_btn.
        int i2 = R.id.rfix_btn;
        Button button = (Button) view.findViewById(R.id.rfix_btn);
        if (button != null) {
            Button button2 = (Button) view.findViewById(R.id.tbs_btn);
            if (button2 != null) {
                // The root is cast only after both buttons are found; a root that is not a
                // LinearLayout throws ClassCastException here.
                return new ActivityEggBinding((LinearLayout) view, button, button2);
            }
            i2 = R.id.tbs_btn;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i2)));
    }

    @NonNull
    public static ActivityEggBinding inflate(@NonNull LayoutInflater layoutInflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16698, (short) 3);
        if (redirector != null) {
            return (ActivityEggBinding) redirector.redirect((short) 3, layoutInflater);
        }
        // Same as the three-argument form with no parent and no attaching.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityEggBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16698, (short) 4);
        if (redirector != null) {
            return (ActivityEggBinding) redirector.redirect((short) 4,
                    new Object[]{layoutInflater, viewGroup, Boolean.valueOf(z)});
        }
        // attachToRoot is false so that inflate returns the layout root that bind casts, not the
        // parent. A true z adds it by hand and needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.activity_egg, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16698, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        // Delegates to getRootLayout, so a redirector on index 2 also reaches getRoot while index
        // 6 has none.
        return getRootLayout();
    }

    @NonNull
    public LinearLayout getRootLayout() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16698, (short) 2);
        if (redirector != null) {
            return (LinearLayout) redirector.redirect((short) 2, this);
        }
        return this.rootView;
    }
}
