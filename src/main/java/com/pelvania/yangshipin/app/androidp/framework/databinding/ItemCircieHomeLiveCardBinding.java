/*
 * Gives typed access to the views of the item_circie_home_live_card layout. The inflate overloads
 * create the layout and pass its root to bind. bind finds circle_home_bg_black, poster_container,
 * poster_mark_label and poster_view by ID in that order and gives them to the constructor. The
 * root LinearLayout is kept as both rootView and container, and getRoot returns it through
 * getRootLayout. Each method first looks up a redirector in PatchRedirectCenter and forwards the
 * call when one is returned.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ItemCircieHomeLiveCardBinding implements ViewBinding {
    /**
     * First view bind looks up; if it is absent, no other lookup runs.
     */
    @NonNull
    public ImageView circleHomeBgBlack;
    /**
     * Not found by ID: set to the layout root, the same object as rootView.
     */
    @NonNull
    public LinearLayout container;
    @NonNull
    public FrameLayout posterContainer;
    @NonNull
    public MarkLabelView posterMarkLabel;
    @NonNull
    public LiteImageView posterView;
    @NonNull
    public LinearLayout rootView;

    /**
     * Runs four nested lookups; the first null sets i to that view's ID and skips the rest.
     * Example: with circle_home_bg_black and poster_container present but poster_mark_label
     * absent, poster_view is never queried and the exception names poster_mark_label.
     */
    @NonNull
    public static ItemCircieHomeLiveCardBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1190, (short) 5);
        if (redirector != null) {
            return (ItemCircieHomeLiveCardBinding) redirector.redirect((short) 5, rootView);
        }
        int i;
        ImageView circleHomeBgBlack = (ImageView) rootView.findViewById(R.id.circle_home_bg_black);
        if (circleHomeBgBlack != null) {
            // The root cast comes right after the first lookup, so a root that is not a
            // LinearLayout fails with ClassCastException before poster_container is searched.
            LinearLayout container = (LinearLayout) rootView;
            FrameLayout posterContainer = (FrameLayout) rootView.findViewById(R.id.poster_container);
            if (posterContainer != null) {
                MarkLabelView posterMarkLabel = (MarkLabelView) rootView.findViewById(R.id.poster_mark_label);
                if (posterMarkLabel != null) {
                    LiteImageView posterView = (LiteImageView) rootView.findViewById(R.id.poster_view);
                    if (posterView != null) {
                        // container is passed for both rootView and container, in constructor
                        // order: rootView, circleHomeBgBlack, container, posterContainer,
                        // posterMarkLabel, posterView.
                        return new ItemCircieHomeLiveCardBinding(container, circleHomeBgBlack, container, posterContainer, posterMarkLabel, posterView);
                    }
                    i = R.id.poster_view;
                } else {
                    i = R.id.poster_mark_label;
                }
            } else {
                i = R.id.poster_container;
            }
        } else {
            i = R.id.circle_home_bg_black;
        }
        // A missing view fails the whole bind; getResourceName expands i into the full name used
        // in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemCircieHomeLiveCardBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1190, (short) 3);
        if (redirector != null) {
            return (ItemCircieHomeLiveCardBinding) redirector.redirect((short) 3, inflater);
        }
        return inflate(inflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1190, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRootLayout();
    }

    /**
     * Inflates detached so that the returned view is the layout root. It adds the root to parent
     * only when attachToParent is true, which requires a non-null parent, then binds it.
     */
    @NonNull
    public static ItemCircieHomeLiveCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1190, (short) 4);
        if (redirector != null) {
            return (ItemCircieHomeLiveCardBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        View root = inflater.inflate(R.layout.item_circie_home_live_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public LinearLayout getRootLayout() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1190, (short) 2);
        if (redirector != null) {
            return (LinearLayout) redirector.redirect((short) 2, this);
        }
        return this.rootView;
    }

    /**
     * Copies each argument into its field. When a redirector exists, it receives every argument
     * and the method returns before any field is set.
     */
    public ItemCircieHomeLiveCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView circleHomeBgBlack, @NonNull LinearLayout container, @NonNull FrameLayout posterContainer, @NonNull MarkLabelView posterMarkLabel, @NonNull LiteImageView posterView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1190, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, circleHomeBgBlack, container, posterContainer,
                    posterMarkLabel, posterView);
            return;
        }
        this.rootView = rootView;
        this.circleHomeBgBlack = circleHomeBgBlack;
        this.container = container;
        this.posterContainer = posterContainer;
        this.posterMarkLabel = posterMarkLabel;
        this.posterView = posterView;
    }
}
