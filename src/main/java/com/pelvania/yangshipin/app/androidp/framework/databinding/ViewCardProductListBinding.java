/*
 * Builds a ViewBinding over the view_card_product_list layout: a LinearLayout root with a nested
 * LinearLayout for items, a second LinearLayout named titleLl, and a TextView. inflate creates the
 * tree and then calls bind, and bind resolves the three children in a fixed order before calling
 * the constructor. As in its sibling bindings, each member first checks PatchRedirectCenter and,
 * when a redirector is returned, runs through it instead of its own body.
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

public final class ViewCardProductListBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    @NonNull
    public LinearLayout productItemViewParent;

    @NonNull
    public LinearLayout titleLl;

    @NonNull
    public TextView titleTv;

    public ViewCardProductListBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout productItemViewParent, @NonNull LinearLayout titleLl,
            @NonNull TextView titleTv) {
        // Under a registered redirector the four fields are not assigned here; the redirector gets
        // this instance and all four views.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1866, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, productItemViewParent, titleLl, titleTv);
            return;
        }
        this.rootView = rootView;
        this.productItemViewParent = productItemViewParent;
        this.titleLl = titleLl;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1866, (short) 2);
        if (redirector != null) {
            return (LinearLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static ViewCardProductListBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1866, (short) 3);
        if (redirector != null) {
            return (ViewCardProductListBinding) redirector.redirect((short) 3, inflater);
        }
        // Equivalent to inflating with a null parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCardProductListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1866, (short) 4);
        if (redirector != null) {
            return (ViewCardProductListBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Inflating detached and then calling addView keeps the returned root equal to the layout
        // root whether or not it is attached. With attachToParent true, a null parent would fail
        // at addView.
        View root = inflater.inflate(R.layout.view_card_product_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCardProductListBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1866, (short) 5);
        if (redirector != null) {
            return (ViewCardProductListBinding) redirector.redirect((short) 5, rootView);
        }
        int id;
        // The lookups run in the order product_item_view_parent, title_ll, title_tv, and only the
        // first missing one is reported. For example, if title_ll and title_tv are both absent, id
        // is R.id.title_ll when the block is left, so the message names title_ll.
        missingId: {
            id = R.id.product_item_view_parent;
            LinearLayout productItemViewParent = (LinearLayout) rootView.findViewById(id);
            if (productItemViewParent == null) {
                break missingId;
            }

            id = R.id.title_ll;
            LinearLayout titleLl = (LinearLayout) rootView.findViewById(id);
            if (titleLl == null) {
                break missingId;
            }

            id = R.id.title_tv;
            TextView titleTv = (TextView) rootView.findViewById(id);
            if (titleTv == null) {
                break missingId;
            }

            // This point is reached only after all three views were found; the cast requires the
            // root to be a LinearLayout.
            return new ViewCardProductListBinding((LinearLayout) rootView, productItemViewParent,
                    titleLl, titleTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix followed by the resolved resource name, for example a
        // name ending in id/title_tv.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
