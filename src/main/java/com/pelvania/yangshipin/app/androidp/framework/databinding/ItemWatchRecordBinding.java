/*
 * Binds the views of the item_watch_record layout into one object with typed fields, so callers
 * reach a watch-record row's check view, poster, mark label, progress bar and three text lines
 * without doing their own lookups. inflate builds the view tree and hands its root to bind, which
 * finds each required child by ID and then calls the constructor. getRoot and getRootView return
 * that root. Every method first asks PatchRedirectCenter for a redirector; when one is returned,
 * it handles the whole call and the body below is skipped. The fields are public and non-final, so
 * a caller can replace any of them after binding.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.edit.CheckView;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ItemWatchRecordBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    @NonNull
    public CheckView checkLayout;

    /**
     * bind sets this to the same LinearLayout as rootView, not to a separate child, so changes
     * made through either field reach one view.
     */
    @NonNull
    public LinearLayout container;

    @NonNull
    public TextView firstLineTextView;

    @NonNull
    public FrameLayout posterLayout;

    @NonNull
    public MarkLabelView posterMarklabel;

    @NonNull
    public LiteImageView posterView;

    @NonNull
    public ProgressBar progressBar;

    @NonNull
    public TextView secondLineTextView;

    @NonNull
    public TextView thirdLineTextView;

    public ItemWatchRecordBinding(@NonNull LinearLayout rootView, @NonNull CheckView checkLayout,
            @NonNull LinearLayout container, @NonNull TextView firstLineTextView,
            @NonNull FrameLayout posterLayout, @NonNull MarkLabelView posterMarklabel,
            @NonNull LiteImageView posterView, @NonNull ProgressBar progressBar,
            @NonNull TextView secondLineTextView, @NonNull TextView thirdLineTextView) {
        // When a redirector exists, it receives this instance and all ten views, and the
        // constructor returns without assigning any field, so setting the fields is left to the
        // redirector.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1509, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, checkLayout, container, firstLineTextView, posterLayout, posterMarklabel, posterView, progressBar, secondLineTextView, thirdLineTextView);
            return;
        }
        this.rootView = rootView;
        this.checkLayout = checkLayout;
        this.container = container;
        this.firstLineTextView = firstLineTextView;
        this.posterLayout = posterLayout;
        this.posterMarklabel = posterMarklabel;
        this.posterView = posterView;
        this.progressBar = progressBar;
        this.secondLineTextView = secondLineTextView;
        this.thirdLineTextView = thirdLineTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1509, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        // getRoot meets ViewBinding by going through getRootView, so a redirector set only for
        // getRootView still decides what getRoot returns.
        return getRootView();
    }

    @NonNull
    public LinearLayout getRootView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1509, (short) 2);
        if (redirector != null) {
            return (LinearLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static ItemWatchRecordBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1509, (short) 3);
        if (redirector != null) {
            return (ItemWatchRecordBinding) redirector.redirect((short) 3, inflater);
        }
        // A null parent means no container supplies layout params for the root, and passing false
        // keeps the addView branch from running.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWatchRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1509, (short) 4);
        if (redirector != null) {
            return (ItemWatchRecordBinding) redirector.redirect((short) 4, new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // The parent is passed only so the inflater can build layout params for the root;
        // attaching is left false here and done by addView below, so a true attachToParent with a
        // null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.item_watch_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if a required child is missing the exception is thrown
        // while the root is already inside parent.
        return bind(root);
    }

    @NonNull
    public static ItemWatchRecordBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1509, (short) 5);
        if (redirector != null) {
            return (ItemWatchRecordBinding) redirector.redirect((short) 5, rootView);
        }
        // id is written before each lookup, so when a break leaves the labeled block it still
        // holds the ID of the view that came back null, and the code after the block reports that
        // ID.
        int id;
missingId: {
            id = R.id.check_layout;
            // findViewById searches rootView and all of its descendants, so check_layout can sit
            // at any depth; a null rootView fails here with NullPointerException.
            CheckView checkLayout = rootView.findViewById(id);
            if (checkLayout == null) {
                break missingId;
            }
            // No lookup is needed because the container is the root itself; the cast throws
            // ClassCastException if the inflated root is not a LinearLayout.
            LinearLayout container = (LinearLayout) rootView;

            id = R.id.first_line_text_view;
            TextView firstLineTextView = rootView.findViewById(id);
            if (firstLineTextView == null) {
                break missingId;
            }
            id = R.id.poster_layout;
            FrameLayout posterLayout = rootView.findViewById(id);
            if (posterLayout == null) {
                break missingId;
            }
            id = R.id.poster_marklabel;
            MarkLabelView posterMarklabel = rootView.findViewById(id);
            if (posterMarklabel == null) {
                break missingId;
            }
            // Example: if the first four lookups succeed but poster_view is absent, id becomes
            // R.id.poster_view, findViewById returns null, and the break sends control to the
            // throw with that ID.
            id = R.id.poster_view;
            LiteImageView posterView = rootView.findViewById(id);
            if (posterView == null) {
                break missingId;
            }
            id = R.id.progress_bar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.second_line_text_view;
            TextView secondLineTextView = rootView.findViewById(id);
            if (secondLineTextView == null) {
                break missingId;
            }
            id = R.id.third_line_text_view;
            TextView thirdLineTextView = rootView.findViewById(id);
            if (thirdLineTextView == null) {
                break missingId;
            }

            // Reached only when all eight lookups returned non-null views; rootView is cast again
            // because the constructor takes a LinearLayout.
            return new ItemWatchRecordBinding((LinearLayout) rootView, checkLayout, container,
                    firstLineTextView, posterLayout, posterMarklabel, posterView, progressBar,
                    secondLineTextView, thirdLineTextView);
        }
        // getResourceName gives the package-qualified name of the ID, so the message names the
        // missing view instead of showing a raw integer; if the ID has no resource entry, this
        // call itself throws Resources.NotFoundException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
