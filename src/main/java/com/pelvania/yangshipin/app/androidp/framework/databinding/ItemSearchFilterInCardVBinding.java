/*
 * Binds the item_search_filter_in_card_v layout, finding the same three child ids as the
 * horizontal card binding: cover, cover_label and cover_name, under a LinearLayout root. bind
 * works on a root that already exists, and both inflate overloads build the root from the layout
 * and then call bind. Every method, the constructor included, first asks PatchRedirectCenter for a
 * redirector and, when one exists, returns its result rather than running its own body.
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
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ItemSearchFilterInCardVBinding implements ViewBinding {
    /**
     * bind sets this to the same object as rootView.
     */
    @NonNull
    public LinearLayout container;
    @NonNull
    public LiteImageView cover;
    @NonNull
    public MarkLabelView coverLabel;
    @NonNull
    public TextView coverName;
    @NonNull
    public LinearLayout rootView;

    /**
     * Plain assignment of the given views; the assignments are skipped when a redirector handles
     * the call.
     */
    public ItemSearchFilterInCardVBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container, @NonNull final LiteImageView cover, @NonNull final MarkLabelView coverLabel, @NonNull final TextView coverName) {
        final IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1425, (short)1);
        if (patchRedirector != null) {
            patchRedirector.redirect((short)1, this, rootView, container, cover, coverLabel, coverName);
            return;
        }
        this.rootView = rootView;
        this.container = container;
        this.cover = cover;
        this.coverLabel = coverLabel;
        this.coverName = coverName;
    }

    /**
     * Casting to LinearLayout comes first, so a root of any other type throws ClassCastException.
     * Lookups run in the fixed order cover, cover_label, cover_name, and id keeps the latest one
     * tried. If only cover_name is missing, the chain falls through with id set to cover_name, and
     * the message names it.
     */
    @androidx.annotation.NonNull
    public static ItemSearchFilterInCardVBinding bind(@NonNull final View view) {
        final IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1425, (short)5);
        if (patchRedirector != null) {
            return (ItemSearchFilterInCardVBinding)patchRedirector.redirect((short)5, view);
        }
        final LinearLayout linearLayout = (LinearLayout)view;
        int id;
        final LiteImageView liteImageView = (LiteImageView)view.findViewById(id = R.id.cover);
        if (liteImageView != null) {
            id = R.id.cover_label;
            final MarkLabelView markLabelView = (MarkLabelView)view.findViewById(id);
            if (markLabelView != null) {
                id = R.id.cover_name;
                final TextView textView = (TextView)view.findViewById(id);
                if (textView != null) {
                    // The single success path; the root is given as both rootView and container.
                    return new ItemSearchFilterInCardVBinding(linearLayout, linearLayout, liteImageView, markLabelView, textView);
                }
            }
        }
        // getResourceName turns the failing id into a readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Same as the three-argument overload with a null parent and attachToParent false.
     */
    @androidx.annotation.NonNull
    public static ItemSearchFilterInCardVBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        final IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1425, (short)3);
        if (patchRedirector != null) {
            return (ItemSearchFilterInCardVBinding)patchRedirector.redirect((short)3, layoutInflater);
        }
        return inflate(layoutInflater, null, false);
    }

    /**
     * The inflater never attaches the view itself; attaching happens through addView only when
     * attachToParent is true, and then a null viewGroup throws NullPointerException.
     */
    @androidx.annotation.NonNull
    public static ItemSearchFilterInCardVBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        final IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1425, (short)4);
        if (patchRedirector != null) {
            return (ItemSearchFilterInCardVBinding)patchRedirector.redirect((short)4, new Object[]{layoutInflater, viewGroup, Boolean.valueOf(attachToParent)});
        }
        final View inflate = layoutInflater.inflate(R.layout.item_search_filter_in_card_v, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Returns the result of getRootLayout unless a redirector handles this call.
     */
    @androidx.annotation.NonNull
    @Override
    public View getRoot() {
        final IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1425, (short)6);
        if (patchRedirector != null) {
            return (View)patchRedirector.redirect((short)6, this);
        }
        return getRootLayout();
    }

    /**
     * Returns the root LinearLayout stored by the constructor.
     */
    @androidx.annotation.NonNull
    public LinearLayout getRootLayout() {
        final IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1425, (short)2);
        if (patchRedirector != null) {
            return (LinearLayout)patchRedirector.redirect((short)2, this);
        }
        return this.rootView;
    }
}
