/*
 * Binds the item_tv_head_top layout to typed fields. inflate builds the tree and passes its root
 * to bind. bind finds a MarkLabelView and an image-loader view by id, and supplies the root
 * LinearLayout as both rootView and tvItemTopContain. If a lookup fails, bind throws a
 * NullPointerException naming the id. Every method first checks PatchRedirectCenter for a
 * redirector under this class's number and the method's own index, delegating to it when one is
 * returned.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ItemTvHeadTopBinding implements ViewBinding {

    @NonNull
    public MarkLabelView topPosterMarklabel;

    @NonNull
    public LiteImageView topPosterView;

    @NonNull
    public LinearLayout rootView;

    /**
     * bind passes the root here, so this aliases rootView rather than a separate child.
     */
    @NonNull
    public LinearLayout tvItemTopContain;

    public ItemTvHeadTopBinding(@NonNull LinearLayout rootView, @NonNull MarkLabelView topPosterMarklabel, @NonNull LiteImageView topPosterView, @NonNull LinearLayout tvItemTopContain) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1484, (short) 1);
        if (redirector != null) {
            // The redirector takes the instance and the four arguments; no field is assigned on
            // that path.
            redirector.redirect((short) 1, this, rootView, topPosterMarklabel, topPosterView, tvItemTopContain);
            return;
        }
        this.rootView = rootView;
        this.topPosterMarklabel = topPosterMarklabel;
        this.topPosterView = topPosterView;
        this.tvItemTopContain = tvItemTopContain;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1484, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        LinearLayout linearLayout;
        // Delegates to getRoot_2, so the ViewBinding root and the typed root are one object.
        linearLayout = getRoot_2();
        return linearLayout;
    }

    @NonNull
    public LinearLayout getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1484, (short) 2);
        if (redirector != null) {
            return (LinearLayout) redirector.redirect((short) 2, this);
        }
        return this.rootView;
    }

    @NonNull
    public static ItemTvHeadTopBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1484, (short) 3);
        if (redirector != null) {
            return (ItemTvHeadTopBinding) redirector.redirect((short) 3, inflater);
        }
        // Inflates with no parent and no attach, leaving the root detached without container
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTvHeadTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1484, (short) 4);
        if (redirector != null) {
            return (ItemTvHeadTopBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // With attach false, inflate returns the layout root. When attachToParent is true, parent
        // must be non-null for the following addView.
        View root = inflater.inflate(R.layout.item_tv_head_top, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTvHeadTopBinding bind(@NonNull View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1484, (short) 5);
        if (redirector != null) {
            return (ItemTvHeadTopBinding) redirector.redirect((short) 5, view);
        }
        // id holds the last looked-up view id, reported if that view is missing
        int id = R.id.top_poster_marklabel;
        MarkLabelView topPosterMarklabel = view.findViewById(id);
        if (topPosterMarklabel != null) {
            id = R.id.top_poster_view;
            LiteImageView topPosterView = view.findViewById(id);
            if (topPosterView != null) {
                // The cast runs only after both children are found, so a missing child is reported
                // by id before a wrong root type can throw ClassCastException.
                LinearLayout root = (LinearLayout) view;
                // root fills the first and last arguments, rootView and tvItemTopContain.
                return new ItemTvHeadTopBinding(root, topPosterMarklabel, topPosterView, root);
            }
        }
        String prefix = "Missing required view with ID: ";
        // Example: if top_poster_marklabel is found but top_poster_view is not, id holds
        // R.id.top_poster_view, and getResourceName gives the name appended to the prefix.
        String message = prefix.concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }
}
