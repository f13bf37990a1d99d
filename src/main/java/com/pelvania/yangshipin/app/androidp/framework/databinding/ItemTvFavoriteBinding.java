/*
 * Binds the item_tv_favorite layout to typed fields. The two-argument inflate builds the view tree
 * and hands its root to bind, which looks up a check view, an image view and two text views by id
 * and passes them to the constructor, or throws if one is absent. Every method first asks
 * PatchRedirectCenter for a redirector using this class's number and the method's own index; when
 * one is returned, the call is handed to it and the rest of the body is skipped. getRoot and
 * getRoot_2 both yield the RelativeLayout root, with getRoot_2 keeping the narrower type.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.edit.CheckView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ItemTvFavoriteBinding implements ViewBinding {

    @NonNull
    public CheckView checkbox;

    /**
     * When built by bind this is the same RelativeLayout as rootView, because the root is passed
     * for both arguments.
     */
    @NonNull
    public RelativeLayout container;

    @NonNull
    public LiteImageView image;

    @NonNull
    public TextView itemDetail;

    @NonNull
    public TextView itemTitle;

    @NonNull
    public RelativeLayout rootView;

    public ItemTvFavoriteBinding(@NonNull RelativeLayout rootView, @NonNull CheckView checkbox, @NonNull RelativeLayout container, @NonNull LiteImageView image, @NonNull TextView itemDetail, @NonNull TextView itemTitle) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1480, (short) 1);
        if (redirector != null) {
            // The redirector receives the instance and all six arguments; the field assignments
            // below then never run for this object.
            redirector.redirect((short) 1, this, rootView, checkbox, container, image, itemDetail, itemTitle);
            return;
        }
        this.rootView = rootView;
        this.checkbox = checkbox;
        this.container = container;
        this.image = image;
        this.itemDetail = itemDetail;
        this.itemTitle = itemTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1480, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        RelativeLayout relativeLayout;
        // Goes through getRoot_2, so both accessors return the same rootView while each still
        // makes its own redirect check.
        relativeLayout = getRoot_2();
        return relativeLayout;
    }

    @NonNull
    public RelativeLayout getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1480, (short) 2);
        if (redirector != null) {
            return (RelativeLayout) redirector.redirect((short) 2, this);
        }
        return this.rootView;
    }

    @NonNull
    public static ItemTvFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1480, (short) 3);
        if (redirector != null) {
            return (ItemTvFavoriteBinding) redirector.redirect((short) 3, inflater);
        }
        // A null parent with attach false gives a detached root with no layout params taken from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTvFavoriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1480, (short) 4);
        if (redirector != null) {
            return (ItemTvFavoriteBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Passing false here makes inflate return the layout's own root instead of the parent,
        // while a non-null parent still supplies layout params. If attachToParent is true, parent
        // must be non-null or addView throws.
        View root = inflater.inflate(R.layout.item_tv_favorite, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTvFavoriteBinding bind(@NonNull View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1480, (short) 5);
        if (redirector != null) {
            return (ItemTvFavoriteBinding) redirector.redirect((short) 5, view);
        }
        // id holds the last looked-up view id, reported if that view is missing
        int id = com.pelvania.yangshipin.app.androidp.framework.R.id.checkbox;
        CheckView checkbox = view.findViewById(id);
        if (checkbox != null) {
            // The cast runs only once the check view is found. A root of the wrong type that also
            // lacks the checkbox therefore reports the missing id instead of throwing
            // ClassCastException.
            RelativeLayout root = (RelativeLayout) view;
            id = com.pelvania.yangshipin.app.androidp.framework.R.id.image;
            LiteImageView image = view.findViewById(id);
            if (image != null) {
                id = com.pelvania.yangshipin.app.androidp.framework.R.id.item_detail;
                TextView itemDetail = view.findViewById(id);
                if (itemDetail != null) {
                    id = com.pelvania.yangshipin.app.androidp.framework.R.id.item_title;
                    TextView itemTitle = view.findViewById(id);
                    if (itemTitle != null) {
                        // root is passed twice, filling both rootView and container.
                        return new ItemTvFavoriteBinding(root, checkbox, root, image, itemDetail, itemTitle);
                    }
                }
            }
        }
        String prefix = "Missing required view with ID: ";
        // Example: if checkbox and image are found but item_detail is not, id still holds
        // R.id.item_detail, and the message is the prefix followed by that resource's name.
        String message = prefix.concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }
}
