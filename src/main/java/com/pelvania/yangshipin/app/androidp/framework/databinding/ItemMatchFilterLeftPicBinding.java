/*
 * Binds the views of the item_match_filter_left_pic layout: inflate builds the view tree and
 * passes it to bind, which looks up four child views by ID and wraps them with the root in a
 * binding whose public fields expose them. Every method first asks PatchRedirectCenter for a
 * redirector under one shared first key and its own method index; when one is returned, the call
 * and its arguments go to it and the body below is skipped. getRoot runs through getRoot_2, so
 * both redirect points sit in front of the stored root.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ItemMatchFilterLeftPicBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    @NonNull
    public ImageView check;

    @NonNull
    public LinearLayout container;

    @NonNull
    public LiteImageView flag;

    @NonNull
    public TextView name;

    public ItemMatchFilterLeftPicBinding(@NonNull LinearLayout rootView, @NonNull ImageView check,
            @NonNull LinearLayout container, @NonNull LiteImageView flag, @NonNull TextView name) {
        // When redirected, the constructor returns before the assignments below run, so none of
        // the five fields is set here.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1324, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, check, container, flag, name);
            return;
        }
        this.rootView = rootView;
        this.check = check;
        this.container = container;
        this.flag = flag;
        this.name = name;
    }

    @NonNull
    public LinearLayout getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1324, (short) 2);
        if (redirector != null) {
            return (LinearLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // getRoot has a redirect index of its own, separate from getRoot_2; without redirection it
        // returns the same LinearLayout, typed as View to satisfy ViewBinding.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1324, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRoot_2();
    }

    @NonNull
    public static ItemMatchFilterLeftPicBinding inflate(@NonNull LayoutInflater layoutInflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1324, (short) 3);
        if (redirector != null) {
            return (ItemMatchFilterLeftPicBinding) redirector.redirect((short) 3, layoutInflater);
        }
        // A null parent with false means the item is inflated without parent-derived layout params
        // and is left unattached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemMatchFilterLeftPicBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean z) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1324, (short) 4);
        if (redirector != null) {
            return (ItemMatchFilterLeftPicBinding) redirector.redirect((short) 4,
                    new Object[]{layoutInflater, viewGroup, Boolean.valueOf(z)});
        }
        // Inflation never attaches directly; when z is true the view is added to viewGroup
        // afterwards, so viewGroup must then be non-null or addView throws a NullPointerException.
        View inflate = layoutInflater.inflate(R.layout.item_match_filter_left_pic, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ItemMatchFilterLeftPicBinding bind(@NonNull View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1324, (short) 5);
        if (redirector != null) {
            return (ItemMatchFilterLeftPicBinding) redirector.redirect((short) 5, view);
        }
        // id always holds the ID of the lookup in progress, so if check is found but container is
        // not, the exception below names container.
        int id = R.id.check;
        ImageView imageView = (ImageView) view.findViewById(id);
        if (imageView != null) {
            id = R.id.container;
            LinearLayout linearLayout = (LinearLayout) view.findViewById(id);
            if (linearLayout != null) {
                id = R.id.flag;
                LiteImageView liteImageView = (LiteImageView) view.findViewById(id);
                if (liteImageView != null) {
                    id = R.id.name;
                    TextView textView = (TextView) view.findViewById(id);
                    if (textView != null) {
                        // The root is cast to LinearLayout only here, after all four children are
                        // found; a root of another class throws ClassCastException.
                        return new ItemMatchFilterLeftPicBinding((LinearLayout) view, imageView, linearLayout, liteImageView, textView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
