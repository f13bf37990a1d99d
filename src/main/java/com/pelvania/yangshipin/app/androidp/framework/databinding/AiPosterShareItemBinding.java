/*
 * Binds the ai_poster_share_item layout, a LinearLayout root holding a poster image and a title
 * text, to typed fields. Callers either inflate the layout, which hands the new root to bind, or
 * call bind on a view they already have. bind looks up each required child by ID and throws for
 * the first one it cannot find. Every member first asks PatchRedirectCenter for a redirector under
 * group 1030 and its own member index; when one is returned, its result replaces the member's own
 * body.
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

public final class AiPosterShareItemBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    /**
     * Same object as rootView, because bind passes the root cast to LinearLayout for both.
     */
    @NonNull
    public LinearLayout container;

    @NonNull
    public LiteImageView poster;

    @NonNull
    public TextView title;

    public AiPosterShareItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
            @NonNull LiteImageView poster, @NonNull TextView title) {
        // A hot patch may take over any member through its redirector.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1030, (short) 1);
        // On this path the fields are left unassigned here, and setting them is up to the
        // redirector.
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, container, poster, title);
            return;
        }
        this.rootView = rootView;
        this.container = container;
        this.poster = poster;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Satisfies ViewBinding with the plain View type by going through getRoot_2, so a
        // redirector on index 6 or on index 2 changes what callers get.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1030, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRoot_2();
    }

    @NonNull
    public LinearLayout getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1030, (short) 2);
        if (redirector != null) {
            return (LinearLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static AiPosterShareItemBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1030, (short) 3);
        if (redirector != null) {
            return (AiPosterShareItemBinding) redirector.redirect((short) 3, inflater);
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AiPosterShareItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1030, (short) 4);
        if (redirector != null) {
            return (AiPosterShareItemBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Inflating against parent with attach false lets the parent supply layout params, and the
        // view is attached below only when asked; attachToParent true therefore needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.ai_poster_share_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AiPosterShareItemBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1030, (short) 5);
        if (redirector != null) {
            return (AiPosterShareItemBinding) redirector.redirect((short) 5, rootView);
        }
        // A root that is not a LinearLayout fails here with ClassCastException, before any child
        // lookup.
        LinearLayout container = (LinearLayout) rootView;

        // id holds the ID looked up last, so after a break it names the missing view.
        int id;
        missingId: {
            id = R.id.poster;
            LiteImageView poster = rootView.findViewById(id);
            if (poster == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            return new AiPosterShareItemBinding((LinearLayout) rootView, container, poster, title);
        }
        // Example: poster is found but title is absent, so id is left at R.id.title and the
        // message ends with title's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
