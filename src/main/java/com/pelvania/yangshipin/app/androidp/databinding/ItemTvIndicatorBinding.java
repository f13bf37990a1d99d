/*
 * Binds the item_tv_indicator layout: a RelativeLayout root holding a channel icon and text, an rl
 * container, a sub_container, and separate selected and unselected channel icons. The two inflate
 * overloads funnel into bind, which looks up each child by ID and passes them to the constructor
 * in a fixed positional order; getRoot reaches the root through getRootView. Every method first
 * asks PatchRedirectCenter for a redirector under its own short code. If one is returned, the
 * method hands the call over and skips the local body.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ItemTvIndicatorBinding implements ViewBinding {
    @NonNull
    public ImageView channelIdIcon;
    @NonNull
    public TextView channelIdText;
    /**
     * Set by bind to the same RelativeLayout as rootView, so both fields name the one root view.
     */
    @NonNull
    public RelativeLayout itemRootView;
    @NonNull
    public RelativeLayout rl;
    @NonNull
    public RelativeLayout rootView;
    @NonNull
    public ImageView selectedChannelIcon;
    @NonNull
    public RelativeLayout subContainer;
    @NonNull
    public ImageView unSelectedChannelIcon;

    /**
     * Parameters are positional: root, channel icon, channel text, itemRootView, rl, selected
     * icon, sub container, unselected icon. Swapping two arguments of the same type would compile
     * and wire the wrong views into the fields. When redirected, no field is assigned here.
     */
    public ItemTvIndicatorBinding(@NonNull RelativeLayout relativeLayout, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull RelativeLayout relativeLayout2, @NonNull RelativeLayout relativeLayout3, @NonNull ImageView imageView2, @NonNull RelativeLayout relativeLayout4, @NonNull ImageView imageView3) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16701, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, (Object) this, (Object) relativeLayout, (Object) imageView, (Object) textView, (Object) relativeLayout2, (Object) relativeLayout3, (Object) imageView2, (Object) relativeLayout4, (Object) imageView3);
            return;
        }
        this.rootView = relativeLayout;
        this.channelIdIcon = imageView;
        this.channelIdText = textView;
        this.itemRootView = relativeLayout2;
        this.rl = relativeLayout3;
        this.selectedChannelIcon = imageView2;
        this.subContainer = relativeLayout4;
        this.unSelectedChannelIcon = imageView3;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16701, (short) 6);
        if (iPatchRedirector != null) {
            return (View) iPatchRedirector.redirect((short) 6, (Object) this);
        }
        // Calls getRootView, so a redirector registered for getRootView also applies here, after
        // getRoot's own check.
        return getRootView();
    }

    @NonNull
    public static ItemTvIndicatorBinding inflate(@NonNull LayoutInflater layoutInflater) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16701, (short) 3);
        if (iPatchRedirector != null) {
            return (ItemTvIndicatorBinding) iPatchRedirector.redirect((short) 3, (Object) layoutInflater);
        }
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemTvIndicatorBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16701, (short) 4);
        if (iPatchRedirector != null) {
            return (ItemTvIndicatorBinding) iPatchRedirector.redirect((short) 4, new Object[]{layoutInflater, viewGroup, Boolean.valueOf(attachToParent)});
        }
        // Inflated with attachToParent false and attached by hand, so bind gets the inflated root
        // rather than the parent; viewGroup must be non-null when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.item_tv_indicator, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ItemTvIndicatorBinding bind(@NonNull View view) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16701, (short) 5);
        if (iPatchRedirector != null) {
            return (ItemTvIndicatorBinding) iPatchRedirector.redirect((short) 5, (Object) view);
        }
        // i holds the ID about to be looked up, so when a lookup returns null the nested checks
        // fall through to the throw with the first missing ID. For example, if channel_id_icon and
        // channel_id_text are found but rl is missing, i is R.id.rl and the message names that
        // resource.
        int i = R.id.channel_id_icon;
        ImageView imageView = (ImageView) view.findViewById(R.id.channel_id_icon);
        if (imageView != null) {
            i = R.id.channel_id_text;
            TextView textView = (TextView) view.findViewById(R.id.channel_id_text);
            if (textView != null) {
                // The root is the view itself, not looked up by ID, and is cast only after the
                // first two children are found; a root that is not a RelativeLayout fails with
                // ClassCastException.
                RelativeLayout relativeLayout = (RelativeLayout) view;
                i = R.id.rl;
                RelativeLayout relativeLayout2 = (RelativeLayout) view.findViewById(R.id.rl);
                if (relativeLayout2 != null) {
                    i = R.id.selected_channel_icon;
                    ImageView imageView2 = (ImageView) view.findViewById(R.id.selected_channel_icon);
                    if (imageView2 != null) {
                        i = R.id.sub_container;
                        RelativeLayout relativeLayout3 = (RelativeLayout) view.findViewById(R.id.sub_container);
                        if (relativeLayout3 != null) {
                            i = R.id.un_selected_channel_icon;
                            ImageView imageView3 = (ImageView) view.findViewById(R.id.un_selected_channel_icon);
                            if (imageView3 != null) {
                                // Local names differ from the constructor's. Here relativeLayout2
                                // is rl and relativeLayout3 is sub_container, and relativeLayout
                                // is passed twice, filling rootView and itemRootView.
                                return new ItemTvIndicatorBinding(relativeLayout, imageView, textView, relativeLayout, relativeLayout2, imageView2, relativeLayout3, imageView3);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public RelativeLayout getRootView() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16701, (short) 2);
        if (iPatchRedirector != null) {
            return (RelativeLayout) iPatchRedirector.redirect((short) 2, (Object) this);
        }
        return this.rootView;
    }
}
