/*
 * Holds typed references to the views of the item_match_float_layer layout: a LinearLayout root
 * that also serves as the container, plus one image view and four text views. Callers either call
 * inflate, which builds the view tree and passes it to bind, or call bind on a tree they already
 * have. Without redirection, bind looks up each child by id and throws if any is absent, so the
 * binding it builds has every field set. Each method first asks PatchRedirectCenter for a
 * redirector. If one is returned, the method hands the call and its arguments to it and returns
 * its result instead of running its own body.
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

public final class ItemMatchFloatLayerBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    @NonNull
    public LinearLayout container;

    @NonNull
    public LiteImageView ivImg;

    @NonNull
    public TextView label;

    @NonNull
    public TextView subtitle;

    @NonNull
    public TextView title;

    @NonNull
    public TextView tvIcon;

    public ItemMatchFloatLayerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
                                      @NonNull LiteImageView ivImg, @NonNull TextView label, @NonNull TextView subtitle,
                                      @NonNull TextView title, @NonNull TextView tvIcon) {
        // If a redirector exists, this constructor leaves the fields unassigned; the redirector
        // receives this instance and every argument in declaration order.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1368, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, container, ivImg, label, subtitle, title, tvIcon);
            return;
        }
        this.rootView = rootView;
        this.container = container;
        this.ivImg = ivImg;
        this.label = label;
        this.subtitle = subtitle;
        this.title = title;
        this.tvIcon = tvIcon;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        // The object returned is the same LinearLayout stored in container, since bind passes the
        // root for both.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1368, (short) 2);
        if (redirector != null) {
            return (LinearLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static ItemMatchFloatLayerBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1368, (short) 3);
        if (redirector != null) {
            return (ItemMatchFloatLayerBinding) redirector.redirect((short) 3, inflater);
        }
        // Delegates with no parent and no attach, so the inflater has no parent to build
        // LayoutParams for the layout's root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMatchFloatLayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1368, (short) 4);
        if (redirector != null) {
            // The boolean is boxed because the redirector receives the arguments as an Object
            // array.
            return (ItemMatchFloatLayerBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Inflates with attachToRoot false even when attaching, so parent is used only to build
        // the root's layout params; adding to the parent happens below.
        View root = inflater.inflate(R.layout.item_match_float_layer, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, otherwise this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMatchFloatLayerBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1368, (short) 5);
        if (redirector != null) {
            return (ItemMatchFloatLayerBinding) redirector.redirect((short) 5, rootView);
        }
        // id is assigned before each lookup so that, when a lookup fails and the labeled block is
        // exited, it still names the view that was missing.
        int id;
        missingId: {
            // The root itself is the container, so this cast throws ClassCastException if the view
            // passed in is not a LinearLayout.
            LinearLayout container = (LinearLayout) rootView;

            // Lookups run in a fixed order and stop at the first miss; for example, if iv_img is
            // found but label is not, the block exits with id equal to R.id.label, and subtitle,
            // title and tv_icon are never searched.
            id = R.id.iv_img;
            LiteImageView ivImg = (LiteImageView) rootView.findViewById(id);
            if (ivImg == null) {
                break missingId;
            }

            id = R.id.label;
            TextView label = (TextView) rootView.findViewById(id);
            if (label == null) {
                break missingId;
            }

            id = R.id.subtitle;
            TextView subtitle = (TextView) rootView.findViewById(id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tv_icon;
            TextView tvIcon = (TextView) rootView.findViewById(id);
            if (tvIcon == null) {
                break missingId;
            }

            // Reached only when all five children were found; rootView is passed twice, as root
            // and as container.
            return new ItemMatchFloatLayerBinding((LinearLayout) rootView, container, ivImg, label, subtitle, title,
                    tvIcon);
        }
        // getResourceName turns the numeric id into its package:type/name form so the exception
        // message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
