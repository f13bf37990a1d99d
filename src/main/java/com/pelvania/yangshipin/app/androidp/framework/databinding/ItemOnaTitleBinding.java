/*
 * Binds the item_ona_title layout to typed references: its root LinearLayout, which is also
 * exposed as content, plus an image view and a text view found by id. The inflate methods inflate
 * that layout and hand the root to bind. bind looks up img and then text, and throws
 * NullPointerException naming the first one it cannot find. Every method and the constructor first
 * ask PatchRedirectCenter for a redirector under class number 1362 and a per-method index. When
 * one is returned, they return its result instead of running their own body.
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

public final class ItemOnaTitleBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    @NonNull
    public LinearLayout content;

    @NonNull
    public LiteImageView img;

    @NonNull
    public TextView text;

    public ItemOnaTitleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content,
            @NonNull LiteImageView img, @NonNull TextView text) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1362, (short) 1);
        if (redirector != null) {
            // On this path none of the four fields is assigned here.
            redirector.redirect((short) 1, this, rootView, content, img, text);
            return;
        }
        this.rootView = rootView;
        this.content = content;
        this.img = img;
        this.text = text;
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1362, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        // getRoot returns the same object as getRoot_2, widened to View, after the index 6 and
        // index 2 redirect checks.
        return getRoot_2();
    }

    @NonNull
    public LinearLayout getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1362, (short) 2);
        if (redirector != null) {
            return (LinearLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static ItemOnaTitleBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1362, (short) 3);
        if (redirector != null) {
            return (ItemOnaTitleBinding) redirector.redirect((short) 3, inflater);
        }
        // Delegates with a null parent and attach false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOnaTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1362, (short) 4);
        if (redirector != null) {
            return (ItemOnaTitleBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // The layout is inflated without attaching so that the parent only provides layout params.
        // The view is added below only when attachToParent is true, which requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_ona_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOnaTitleBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1362, (short) 5);
        if (redirector != null) {
            return (ItemOnaTitleBinding) redirector.redirect((short) 5, rootView);
        }
        // id holds the last looked-up view id, reported if that view is missing
        int id;
        missingId: {
            // content is the root itself, so it is cast rather than looked up and can never
            // trigger the missing-view branch.
            LinearLayout content = (LinearLayout) rootView;

            // Example: if img is found but text is not, id has become R.id.text at the break, so
            // the message names text.
            id = R.id.img;
            LiteImageView img = (LiteImageView) rootView.findViewById(id);
            if (img == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = (TextView) rootView.findViewById(id);
            if (text == null) {
                break missingId;
            }

            // rootView and content receive the same object.
            return new ItemOnaTitleBinding((LinearLayout) rootView, content, img, text);
        }
        // The numeric id is converted to its resource name so the exception message shows which
        // view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
