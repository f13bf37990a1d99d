/*
 * Wraps the item_indicator layout in a view binding. inflate turns the layout resource into a view
 * tree without attaching it, adds it to a parent if asked, and hands the root to bind. bind looks
 * up six required child views by id and passes them, with the root, to the constructor; if any one
 * is absent, bind throws a NullPointerException naming that view's id. Every method first asks
 * PatchRedirectCenter for a redirector under the same class key and its own short index, and when
 * one is returned it hands the call over with the same arguments and skips the local body.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ItemIndicatorBinding implements ViewBinding {
    @NonNull
    public TextView channelIdText;
    @NonNull
    public RelativeLayout itemRootView;
    @NonNull
    public View redDot;
    @NonNull
    public RelativeLayout rl;
    @NonNull
    public LiteImageView selectedChannelIcon;
    @NonNull
    public RelativeLayout subContainer;
    @NonNull
    public LiteImageView unSelectedChannelIcon;
    /**
     * Holds the inflated root; bind passes the same RelativeLayout for this field and for
     * itemRootView, so when built through bind the two refer to one view.
     */
    @NonNull
    public RelativeLayout rootView;

    @NonNull
    public static ItemIndicatorBinding bind(@NonNull View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16725, (short) 5);
        if (redirector != null) {
            return (ItemIndicatorBinding) redirector.redirect((short) 5, view);
        }
        // id always holds the id currently being looked up, so the throw at the end reports the
        // first view that failed; for example, if channel_id_text is found but red_dot is not, id
        // is R.id.red_dot when the exception is built.
        int id = R.id.channel_id_text;
        TextView channelIdText = (TextView) view.findViewById(R.id.channel_id_text);
        if (channelIdText != null) {
            // The cast comes after the first lookup, so a root that is not a RelativeLayout causes
            // a ClassCastException only once channel_id_text has been found.
            RelativeLayout rootView = (RelativeLayout) view;
            id = R.id.red_dot;
            View redDot = view.findViewById(R.id.red_dot);
            if (redDot != null) {
                id = R.id.rl;
                RelativeLayout rl = (RelativeLayout) view.findViewById(R.id.rl);
                if (rl != null) {
                    id = R.id.selected_channel_icon;
                    LiteImageView selectedChannelIcon = (LiteImageView) view.findViewById(R.id.selected_channel_icon);
                    if (selectedChannelIcon != null) {
                        id = R.id.sub_container;
                        RelativeLayout subContainer = (RelativeLayout) view.findViewById(R.id.sub_container);
                        if (subContainer != null) {
                            id = R.id.un_selected_channel_icon;
                            LiteImageView unSelectedChannelIcon = (LiteImageView) view.findViewById(R.id.un_selected_channel_icon);
                            if (unSelectedChannelIcon != null) {
                                // The root is passed twice, as rootView and as itemRootView,
                                // matching the constructor's parameter order.
                                return new ItemIndicatorBinding(rootView, channelIdText, rootView, redDot, rl, selectedChannelIcon, subContainer, unSelectedChannelIcon);
                            }
                        }
                    }
                }
            }
        }
        // Reached by falling out of any null check above; getResourceName turns the tracked id
        // into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16725, (short) 3);
        // Same as inflate(inflater, null, false): there is no parent, so the root gets no layout
        // params derived from one.
        return redirector != null ? (ItemIndicatorBinding) redirector.redirect((short) 3, inflater) : inflate(inflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16725, (short) 6);
        // Goes through getRootView rather than the field, so a redirector for getRootView also
        // changes what getRoot returns when getRoot itself is not redirected.
        return redirector != null ? (View) redirector.redirect((short) 6, this) : getRootView();
    }

    @NonNull
    public static ItemIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean z) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16725, (short) 4);
        if (redirector != null) {
            return (ItemIndicatorBinding) redirector.redirect((short) 4, new Object[]{inflater, viewGroup, Boolean.valueOf(z)});
        }
        // attachToRoot is false even when z is true; passing viewGroup still lets the inflater
        // build the root's layout params from that parent, while attaching is done by hand below.
        View inflate = inflater.inflate(R.layout.item_indicator, viewGroup, false);
        if (z) {
            // When z is true, viewGroup must be non-null, or this call throws
            // NullPointerException.
            viewGroup.addView(inflate);
        }
        // bind runs after attaching, so a missing child view throws only after the root has
        // already been added to viewGroup.
        return bind(inflate);
    }

    public ItemIndicatorBinding(@NonNull RelativeLayout rootView, @NonNull TextView channelIdText, @NonNull RelativeLayout itemRootView, @NonNull View redDot, @NonNull RelativeLayout rl, @NonNull LiteImageView selectedChannelIcon, @NonNull RelativeLayout subContainer, @NonNull LiteImageView unSelectedChannelIcon) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16725, (short) 1);
        if (redirector != null) {
            // When redirected, the redirector receives this plus all eight arguments, and the
            // field assignments below are skipped.
            redirector.redirect((short) 1, this, rootView, channelIdText, itemRootView, redDot, rl, selectedChannelIcon, subContainer, unSelectedChannelIcon);
            return;
        }
        this.rootView = rootView;
        this.channelIdText = channelIdText;
        this.itemRootView = itemRootView;
        this.redDot = redDot;
        this.rl = rl;
        this.selectedChannelIcon = selectedChannelIcon;
        this.subContainer = subContainer;
        this.unSelectedChannelIcon = unSelectedChannelIcon;
    }

    @NonNull
    public RelativeLayout getRootView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16725, (short) 2);
        return redirector != null ? (RelativeLayout) redirector.redirect((short) 2, this) : this.rootView;
    }
}
