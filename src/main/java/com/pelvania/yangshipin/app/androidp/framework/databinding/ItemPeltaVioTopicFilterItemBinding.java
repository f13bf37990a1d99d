/*
 * Binds the item_match_center_topic_filter_item layout, whose FrameLayout root contains one text
 * view. inflate builds that tree and passes it to bind, which finds tv_text and throws
 * NullPointerException naming the id if it is absent. There is no separate container field; the
 * root is kept only as rootView. Each method checks PatchRedirectCenter first and returns the
 * redirector's result when one is present.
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

public final class ItemPeltaVioTopicFilterItemBinding implements ViewBinding {
    @NonNull
    public FrameLayout rootView;

    @NonNull
    public TextView tvText;

    public ItemPeltaVioTopicFilterItemBinding(@NonNull FrameLayout rootView, @NonNull TextView tvText) {
        // If redirected, rootView and tvText are not assigned by this constructor.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1365, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, tvText);
            return;
        }
        this.rootView = rootView;
        this.tvText = tvText;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1365, (short) 2);
        if (redirector != null) {
            return (FrameLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static ItemPeltaVioTopicFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1365, (short) 3);
        if (redirector != null) {
            return (ItemPeltaVioTopicFilterItemBinding) redirector.redirect((short) 3, inflater);
        }
        // Inflates with no parent and without attaching the result.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPeltaVioTopicFilterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1365, (short) 4);
        if (redirector != null) {
            return (ItemPeltaVioTopicFilterItemBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Inflated unattached; parent, if given, supplies only layout params for the root.
        View root = inflater.inflate(R.layout.item_match_center_topic_filter_item, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true, or addView is called on null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPeltaVioTopicFilterItemBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1365, (short) 5);
        if (redirector != null) {
            return (ItemPeltaVioTopicFilterItemBinding) redirector.redirect((short) 5, rootView);
        }
        // Set before the lookup so the failure path can name the missing view.
        int id;
        missingId: {
            id = R.id.tv_text;
            TextView tvText = (TextView) rootView.findViewById(id);
            if (tvText == null) {
                break missingId;
            }

            // The root is cast only here, after the lookup, so a root that is not a FrameLayout
            // but has a tv_text child fails with ClassCastException rather than the missing-view
            // error.
            return new ItemPeltaVioTopicFilterItemBinding((FrameLayout) rootView, tvText);
        }
        // Turns the numeric id into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
