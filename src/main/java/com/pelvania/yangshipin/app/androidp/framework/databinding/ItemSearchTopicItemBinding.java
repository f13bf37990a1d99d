/*
 * Binds the item_search_topic_item layout: a RelativeLayout root, an image box holding a poster
 * with its mark label, and three text lines. inflate builds the tree and passes its root to bind,
 * which finds each child by id and hands them to the constructor, and getRoot returns the root
 * through getRoot_2. Each method first asks PatchRedirectCenter for a redirector under class key
 * 1451 and its own index, and returns its result when one exists.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class ItemSearchTopicItemBinding implements ViewBinding {

    @NonNull
    public RelativeLayout rootView;

    @NonNull
    public RelativeLayout container;

    @NonNull
    public TextView firstLine;

    @NonNull
    public FrameLayout imageBox;

    @NonNull
    public LiteImageView poster;

    @NonNull
    public MarkLabelView posterMarklabel;

    @NonNull
    public TextView secondLine;

    @NonNull
    public TextView thirdLine;

    public ItemSearchTopicItemBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout container, @NonNull TextView firstLine,
            @NonNull FrameLayout imageBox, @NonNull LiteImageView poster,
            @NonNull MarkLabelView posterMarklabel, @NonNull TextView secondLine,
            @NonNull TextView thirdLine) {
        // Under index 1 a redirector receives this and all eight views, and the assignments below
        // are skipped.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1451, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, container, firstLine, imageBox, poster,
                    posterMarklabel, secondLine, thirdLine);
            return;
        }
        this.rootView = rootView;
        this.container = container;
        this.firstLine = firstLine;
        this.imageBox = imageBox;
        this.poster = poster;
        this.posterMarklabel = posterMarklabel;
        this.secondLine = secondLine;
        this.thirdLine = thirdLine;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Unless index 6 is redirected, the View result is the RelativeLayout from getRoot_2.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1451, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRoot_2();
    }

    @NonNull
    public RelativeLayout getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1451, (short) 2);
        if (redirector != null) {
            return (RelativeLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static ItemSearchTopicItemBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1451, (short) 3);
        if (redirector != null) {
            return (ItemSearchTopicItemBinding) redirector.redirect((short) 3, inflater);
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchTopicItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1451, (short) 4);
        if (redirector != null) {
            return (ItemSearchTopicItemBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Attachment is left to addView, so attachToParent true with a null parent cannot succeed.
        View root = inflater.inflate(R.layout.item_search_topic_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Precondition: rootView must be a RelativeLayout; the cast comes first, so a wrong root type
     * throws ClassCastException before any id is checked.
     */
    @NonNull
    public static ItemSearchTopicItemBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1451, (short) 5);
        if (redirector != null) {
            return (ItemSearchTopicItemBinding) redirector.redirect((short) 5, rootView);
        }
        // Looks up each required child; the first missing one is reported by resource name.
        int id;
        missingId: {
            RelativeLayout container = (RelativeLayout) rootView;

            id = R.id.first_line;
            TextView firstLine = rootView.findViewById(id);
            if (firstLine == null) {
                break missingId;
            }

            // image_box and poster are looked up separately from the root, because findViewById
            // searches the whole subtree, not only direct children.
            id = R.id.image_box;
            FrameLayout imageBox = rootView.findViewById(id);
            if (imageBox == null) {
                break missingId;
            }

            id = R.id.poster;
            LiteImageView poster = rootView.findViewById(id);
            if (poster == null) {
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

            // rootView and container receive the same root view.
            return new ItemSearchTopicItemBinding((RelativeLayout) rootView, container, firstLine,
                    imageBox, poster, posterMarklabel, secondLine, thirdLine);
        }
        // If, for example, poster is missing, id still holds R.id.poster from the failed lookup,
        // and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
