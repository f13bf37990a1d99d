/*
 * Provides typed references to the views of the item_ona_two_content_parallel_poster_item layout:
 * the root RelativeLayout, also exposed as container, and seven views found by id. Callers use the
 * inflate methods, which inflate that layout and then call bind, or they pass an already inflated
 * root to bind directly. bind checks each required view in order and throws NullPointerException
 * naming the first one that is absent. Only when every view is present does it construct the
 * binding. Every method and the constructor first ask PatchRedirectCenter for a redirector under
 * class number 1363 and a per-method index. A returned redirector takes over the call and supplies
 * the result.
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

public final class ItemOnaTwoContentParallelPosterItemBinding implements ViewBinding {
    @NonNull
    public RelativeLayout rootView;

    /**
     * container is the same object as rootView, because bind casts the root rather than looking it
     * up.
     */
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

    @NonNull
    public TextView topicView;

    public ItemOnaTwoContentParallelPosterItemBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout container, @NonNull TextView firstLine, @NonNull FrameLayout imageBox,
            @NonNull LiteImageView poster, @NonNull MarkLabelView posterMarklabel, @NonNull TextView secondLine,
            @NonNull TextView thirdLine, @NonNull TextView topicView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1363, (short) 1);
        if (redirector != null) {
            // All nine constructor arguments are forwarded in order. On this path no field is
            // assigned here.
            redirector.redirect((short) 1, this, rootView, container, firstLine, imageBox, poster, posterMarklabel,
                    secondLine, thirdLine, topicView);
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
        this.topicView = topicView;
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1363, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        // getRoot returns the same object as getRoot_2, widened to View, so a call passes the
        // index 6 and then the index 2 redirect checks.
        return getRoot_2();
    }

    @NonNull
    public RelativeLayout getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1363, (short) 2);
        if (redirector != null) {
            return (RelativeLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static ItemOnaTwoContentParallelPosterItemBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1363, (short) 3);
        if (redirector != null) {
            return (ItemOnaTwoContentParallelPosterItemBinding) redirector.redirect((short) 3, inflater);
        }
        // Passes a null parent and attach false, so the root's layout_* attributes get no parent
        // to produce layout params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOnaTwoContentParallelPosterItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1363, (short) 4);
        if (redirector != null) {
            return (ItemOnaTwoContentParallelPosterItemBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // The layout is always inflated with attach false, so the parent only supplies layout
        // params. Attaching happens in the next step, and a true attachToParent with a null parent
        // fails at parent.addView.
        View root = inflater.inflate(R.layout.item_ona_two_content_parallel_poster_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOnaTwoContentParallelPosterItemBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1363, (short) 5);
        if (redirector != null) {
            return (ItemOnaTwoContentParallelPosterItemBinding) redirector.redirect((short) 5, rootView);
        }
        // id holds the last looked-up view id, reported if that view is missing
        int id;
        missingId: {
            // container is the root itself, so it needs no lookup or null check and id is not yet
            // assigned at this point.
            RelativeLayout container = (RelativeLayout) rootView;

            // Each id is set before its lookup so that a break leaves id naming that view. For
            // example, if first_line and image_box are found but poster is not, id equals
            // R.id.poster and the message names poster.
            id = R.id.first_line;
            TextView firstLine = (TextView) rootView.findViewById(id);
            if (firstLine == null) {
                break missingId;
            }

            id = R.id.image_box;
            // findViewById searches the root and its descendants. A view with this id that is not
            // a FrameLayout throws ClassCastException here instead of the missing-view error.
            FrameLayout imageBox = (FrameLayout) rootView.findViewById(id);
            if (imageBox == null) {
                break missingId;
            }

            id = R.id.poster;
            LiteImageView poster = (LiteImageView) rootView.findViewById(id);
            if (poster == null) {
                break missingId;
            }

            id = R.id.poster_marklabel;
            MarkLabelView posterMarklabel = (MarkLabelView) rootView.findViewById(id);
            if (posterMarklabel == null) {
                break missingId;
            }

            id = R.id.second_line;
            TextView secondLine = (TextView) rootView.findViewById(id);
            if (secondLine == null) {
                break missingId;
            }

            id = R.id.third_line;
            TextView thirdLine = (TextView) rootView.findViewById(id);
            if (thirdLine == null) {
                break missingId;
            }

            // This is the last required lookup. A missing topic_view still aborts the bind even
            // when all six earlier views were found.
            id = R.id.topic_view;
            TextView topicView = (TextView) rootView.findViewById(id);
            if (topicView == null) {
                break missingId;
            }

            // This line is reached only after all seven lookups succeeded. The root is passed both
            // as rootView and as container.
            return new ItemOnaTwoContentParallelPosterItemBinding((RelativeLayout) rootView, container, firstLine,
                    imageBox, poster, posterMarklabel, secondLine, thirdLine, topicView);
        }
        // This point is reached only through a break, so id always holds the view that was
        // missing. getResourceName converts that id into its package:type/entry name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
