/*
 * Wraps the view_card_operate layout, whose root is a LinearLayout holding a LiteImageView and a
 * TextView, in a ViewBinding that exposes those views as public fields. Callers either inflate the
 * layout through one of the two inflate methods, both of which end in bind, or pass an already
 * inflated root straight to bind. Every method first asks PatchRedirectCenter for a redirector
 * under this class's key and the method's own short index (1 to 5). When one is returned, the
 * method hands its arguments to that redirector and returns its result instead of running its own
 * body.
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
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ViewCardOperateBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    @NonNull
    public LiteImageView leftIcon;

    @NonNull
    public TextView title;

    public ViewCardOperateBinding(@NonNull LinearLayout rootView,
            @NonNull LiteImageView leftIcon, @NonNull TextView title) {
        // When a redirector is registered, the three fields are not assigned here; the redirector
        // receives this instance and the three views instead.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1864, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, leftIcon, title);
            return;
        }
        this.rootView = rootView;
        this.leftIcon = leftIcon;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1864, (short) 2);
        if (redirector != null) {
            return (LinearLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static ViewCardOperateBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1864, (short) 3);
        if (redirector != null) {
            return (ViewCardOperateBinding) redirector.redirect((short) 3, inflater);
        }
        // The one-argument form inflates with no parent and no attaching, so the root receives no
        // layout params from any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCardOperateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1864, (short) 4);
        if (redirector != null) {
            return (ViewCardOperateBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Inflating with attach set to false and adding the view afterwards means bind always
        // receives the layout's own root rather than the parent. When attachToParent is true,
        // parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.view_card_operate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCardOperateBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1864, (short) 5);
        if (redirector != null) {
            return (ViewCardOperateBinding) redirector.redirect((short) 5, rootView);
        }
        int id;
        // The labeled block leaves on the first view that cannot be found while id still holds
        // that view's ID, so the exception below names exactly that view. For example, if
        // left_icon is found but title is not, id is R.id.title when the block is left.
        missingId: {
            id = R.id.left_icon;
            LiteImageView leftIcon = (LiteImageView) rootView.findViewById(id);
            if (leftIcon == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so a root of any other type fails here with
            // ClassCastException even when both children were found.
            return new ViewCardOperateBinding((LinearLayout) rootView, leftIcon, title);
        }
        // getResourceName turns the integer ID into its full package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
