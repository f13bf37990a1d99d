/*
 * Binds the item_search_tiezi_item layout, whose RelativeLayout root holds a circle icon, a circle
 * image, a poster mark label and three text lines. inflate creates the tree and passes its root to
 * bind, which finds the children by id and hands them to the constructor, and getRoot returns the
 * root through getRoot_2. Each method first asks PatchRedirectCenter for a redirector under class
 * key 1449 with its own index, and defers to it when one is returned.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ItemSearchTieziItemBinding implements ViewBinding {

    @NonNull
    public RelativeLayout rootView;

    @NonNull
    public LiteImageView circleIcon;

    @NonNull
    public ImageView circleIv;

    @NonNull
    public RelativeLayout container;

    @NonNull
    public TextView firstLine;

    @NonNull
    public MarkLabelView posterMarklabel;

    @NonNull
    public TextView secondLine;

    @NonNull
    public TextView thirdLine;

    public ItemSearchTieziItemBinding(@NonNull RelativeLayout rootView,
            @NonNull LiteImageView circleIcon, @NonNull ImageView circleIv,
            @NonNull RelativeLayout container, @NonNull TextView firstLine,
            @NonNull MarkLabelView posterMarklabel, @NonNull TextView secondLine,
            @NonNull TextView thirdLine) {
        // Index 1 marks the constructor; a redirector gets this and all eight views, and the
        // assignments below are then skipped.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1449, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, circleIcon, circleIv, container, firstLine,
                    posterMarklabel, secondLine, thirdLine);
            return;
        }
        this.rootView = rootView;
        this.circleIcon = circleIcon;
        this.circleIv = circleIv;
        this.container = container;
        this.firstLine = firstLine;
        this.posterMarklabel = posterMarklabel;
        this.secondLine = secondLine;
        this.thirdLine = thirdLine;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Unless index 6 is redirected, the View-typed ViewBinding result comes from the
        // RelativeLayout-typed getRoot_2.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1449, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRoot_2();
    }

    @NonNull
    public RelativeLayout getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1449, (short) 2);
        if (redirector != null) {
            return (RelativeLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static ItemSearchTieziItemBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1449, (short) 3);
        if (redirector != null) {
            return (ItemSearchTieziItemBinding) redirector.redirect((short) 3, inflater);
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchTieziItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1449, (short) 4);
        if (redirector != null) {
            return (ItemSearchTieziItemBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Inflates unattached and attaches afterwards with addView, so a true attachToParent
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.item_search_tiezi_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Precondition: rootView must be a RelativeLayout, as it is cast for both container and the
     * root argument.
     */
    @NonNull
    public static ItemSearchTieziItemBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1449, (short) 5);
        if (redirector != null) {
            return (ItemSearchTieziItemBinding) redirector.redirect((short) 5, rootView);
        }
        // Looks up each required child; the first missing one is reported by resource name.
        int id;
        missingId: {
            // circle_icon and circle_iv are checked before the root is cast, so a missing icon is
            // reported by name before a wrong root type could fail the cast.
            id = R.id.circle_icon;
            LiteImageView circleIcon = rootView.findViewById(id);
            if (circleIcon == null) {
                break missingId;
            }

            id = R.id.circle_iv;
            ImageView circleIv = rootView.findViewById(id);
            if (circleIv == null) {
                break missingId;
            }

            // The root itself serves as container with no lookup, so this step can fail only with
            // ClassCastException, not through the missing-id path.
            RelativeLayout container = (RelativeLayout) rootView;

            id = R.id.first_line;
            TextView firstLine = rootView.findViewById(id);
            if (firstLine == null) {
                break missingId;
            }

            id = R.id.poster_marklabel;
            MarkLabelView posterMarklabel = rootView.findViewById(id);
            if (posterMarklabel == null) {
                break missingId;
            }

            id = R.id.second_line;
            TextView secondLine = rootView.findViewById(id);
            if (secondLine == null) {
                break missingId;
            }

            id = R.id.third_line;
            TextView thirdLine = rootView.findViewById(id);
            if (thirdLine == null) {
                break missingId;
            }

            // rootView and container both receive the same root view.
            return new ItemSearchTieziItemBinding((RelativeLayout) rootView, circleIcon, circleIv,
                    container, firstLine, posterMarklabel, secondLine, thirdLine);
        }
        // If only third_line is absent, the earlier lookups pass and id is R.id.third_line here,
        // so the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
