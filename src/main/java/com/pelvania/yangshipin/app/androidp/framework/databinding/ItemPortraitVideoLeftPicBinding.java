/*
 * Binds the item_portrait_video_left_pic layout to typed fields: a LinearLayout root, an image
 * view, a MarkLabelView, three text views and a plain View. The inflate overloads create the root
 * and give it to bind, which casts it, finds each child by id, throws naming the first missing
 * one, and builds the binding. The root is stored both as rootView and as container. Every method
 * first asks PatchRedirectCenter for a redirector under 1396 with its own method index and
 * delegates the call when one is returned.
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

public final class ItemPortraitVideoLeftPicBinding implements ViewBinding {
    /**
     * Set by bind to the same LinearLayout as rootView, not to a child looked up by id.
     */
    @NonNull
    public LinearLayout container;
    @NonNull
    public View detailsPosterShade;
    @NonNull
    public TextView firstLineTextView;
    @NonNull
    public MarkLabelView posterMarklabel;
    @NonNull
    public LiteImageView posterView;
    @NonNull
    public LinearLayout rootView;
    @NonNull
    public TextView secondLineTextView;
    @NonNull
    public TextView thirdLineTextView;

    /**
     * The order is details_poster_shade, first_line_text_view, poster_marklabel, poster_view,
     * second_line_text_view, third_line_text_view. id is reassigned before each lookup so the
     * thrown message names the first one absent. For example, with the first two present and
     * poster_marklabel absent, the message ends in poster_marklabel's resource name.
     */
    @NonNull
    public static ItemPortraitVideoLeftPicBinding bind(@NonNull View rootView) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1396, (short) 5);
        if (iPatchRedirector != null) {
            return (ItemPortraitVideoLeftPicBinding) iPatchRedirector.redirect((short) 5, (Object) rootView);
        }
        // The cast runs before any lookup, so a root that is not a LinearLayout fails with
        // ClassCastException even when all child views exist.
        LinearLayout container = (LinearLayout) rootView;
        int id = R.id.details_poster_shade;
        View detailsPosterShade = rootView.findViewById(id);
        if (detailsPosterShade != null) {
            id = R.id.first_line_text_view;
            TextView firstLineTextView = (TextView) rootView.findViewById(id);
            if (firstLineTextView != null) {
                id = R.id.poster_marklabel;
                MarkLabelView posterMarklabel = (MarkLabelView) rootView.findViewById(id);
                if (posterMarklabel != null) {
                    id = R.id.poster_view;
                    LiteImageView posterView = (LiteImageView) rootView.findViewById(id);
                    if (posterView != null) {
                        id = R.id.second_line_text_view;
                        TextView secondLineTextView = (TextView) rootView.findViewById(id);
                        if (secondLineTextView != null) {
                            id = R.id.third_line_text_view;
                            TextView thirdLineTextView = (TextView) rootView.findViewById(id);
                            if (thirdLineTextView != null) {
                                // the root layout doubles as the container
                                return new ItemPortraitVideoLeftPicBinding(container, container, detailsPosterShade, firstLineTextView, posterMarklabel, posterView, secondLineTextView, thirdLineTextView);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ItemPortraitVideoLeftPicBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1396, (short) 3);
        if (iPatchRedirector != null) {
            return (ItemPortraitVideoLeftPicBinding) iPatchRedirector.redirect((short) 3, (Object) inflater);
        }
        return inflate(inflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1396, (short) 6);
        // Uses getRoot_2 when index 6 has no redirector, so a redirect on index 2 changes what
        // this returns too.
        return iPatchRedirector != null ? (View) iPatchRedirector.redirect((short) 6, (Object) this) : getRoot_2();
    }

    /**
     * Inflates against parent without attaching so parent can supply layout params, then adds the
     * root when attachToParent is true; parent must be non-null in that case.
     */
    @NonNull
    public static ItemPortraitVideoLeftPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1396, (short) 4);
        if (iPatchRedirector != null) {
            return (ItemPortraitVideoLeftPicBinding) iPatchRedirector.redirect((short) 4, (Object) inflater, (Object) parent, (Object) Boolean.valueOf(attachToParent));
        }
        View root = inflater.inflate(R.layout.item_portrait_video_left_pic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public LinearLayout getRoot_2() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1396, (short) 2);
        return iPatchRedirector != null ? (LinearLayout) iPatchRedirector.redirect((short) 2, (Object) this) : this.rootView;
    }

    /**
     * Positional order matters: bind passes the root LinearLayout as both the first and second
     * arguments. When a redirector is found, the constructor returns before any field is assigned.
     */
    public ItemPortraitVideoLeftPicBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container, @NonNull View detailsPosterShade, @NonNull TextView firstLineTextView, @NonNull MarkLabelView posterMarklabel, @NonNull LiteImageView posterView, @NonNull TextView secondLineTextView, @NonNull TextView thirdLineTextView) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1396, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, (Object) this, (Object) rootView, (Object) container, (Object) detailsPosterShade, (Object) firstLineTextView, (Object) posterMarklabel, (Object) posterView, (Object) secondLineTextView, (Object) thirdLineTextView);
            return;
        }
        this.rootView = rootView;
        this.container = container;
        this.detailsPosterShade = detailsPosterShade;
        this.firstLineTextView = firstLineTextView;
        this.posterMarklabel = posterMarklabel;
        this.posterView = posterView;
        this.secondLineTextView = secondLineTextView;
        this.thirdLineTextView = thirdLineTextView;
    }
}
