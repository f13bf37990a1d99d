/*
 * Gives typed access to the dialog_unterested_feed layout: its root RelativeLayout and four
 * children found by id. inflate builds the layout without letting the inflater attach it,
 * optionally adds it to a parent, and passes the root to bind. bind looks the children up in
 * order, throws on the first absent one and otherwise calls the constructor. Each constructor and
 * method first checks PatchRedirectCenter and, if a redirector is returned, hands the call to it
 * instead of running its own body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class DialogUnterestedFeedBinding implements ViewBinding {
    /**
     * Root of the layout. bind casts its argument to RelativeLayout, so the layout's top element
     * must be one.
     */
    @NonNull
    public RelativeLayout rootView;

    @NonNull
    public LinearLayout dialogLayout;

    @NonNull
    public LinearLayout outsideLayout;

    /**
     * Any RecyclerView with the id swipe_target qualifies; bind only checks that it exists, not
     * its adapter or layout manager.
     */
    @NonNull
    public RecyclerView swipeTarget;

    @NonNull
    public TextView uninterestedCommit;

    /**
     * Assigns the root and the four children as given; nothing here checks them for null.
     */
    public DialogUnterestedFeedBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout dialogLayout, @NonNull LinearLayout outsideLayout,
            @NonNull RecyclerView swipeTarget, @NonNull TextView uninterestedCommit) {
        // With a redirector present, it receives this instance and all five arguments, and no
        // field is assigned by this body.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1100, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, dialogLayout, outsideLayout, swipeTarget, uninterestedCommit);
            return;
        }
        this.rootView = rootView;
        this.dialogLayout = dialogLayout;
        this.outsideLayout = outsideLayout;
        this.swipeTarget = swipeTarget;
        this.uninterestedCommit = uninterestedCommit;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Goes through getRootView, so a redirector on that method also shapes this result when
        // getRoot has none of its own.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1100, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRootView();
    }

    @NonNull
    public RelativeLayout getRootView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1100, (short) 2);
        if (redirector != null) {
            return (RelativeLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static DialogUnterestedFeedBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1100, (short) 3);
        if (redirector != null) {
            return (DialogUnterestedFeedBinding) redirector.redirect((short) 3, inflater);
        }
        // Inflates with no parent and no attachment, so the caller must place the returned root in
        // a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUnterestedFeedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1100, (short) 4);
        if (redirector != null) {
            return (DialogUnterestedFeedBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // A non-null parent only supplies layout parameters here; attaching happens below so that
        // bind gets the layout root rather than the parent.
        View root = inflater.inflate(R.layout.dialog_unterested_feed, parent, false);
        // A true flag with a null parent fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUnterestedFeedBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1100, (short) 5);
        if (redirector != null) {
            return (DialogUnterestedFeedBinding) redirector.redirect((short) 5, rootView);
        }
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        // Each failed lookup breaks to the throw below, with id naming the view that was not
        // found.
        missingId: {
            id = R.id.dialog_layout;
            LinearLayout dialogLayout = rootView.findViewById(id);
            if (dialogLayout == null) {
                break missingId;
            }

            id = R.id.outside_layout;
            LinearLayout outsideLayout = rootView.findViewById(id);
            if (outsideLayout == null) {
                break missingId;
            }

            id = R.id.swipe_target;
            RecyclerView swipeTarget = rootView.findViewById(id);
            if (swipeTarget == null) {
                break missingId;
            }

            id = R.id.uninterested_commit;
            TextView uninterestedCommit = rootView.findViewById(id);
            if (uninterestedCommit == null) {
                break missingId;
            }

            // Reached only when all four lookups succeeded; the root is cast to RelativeLayout
            // only at this point, after the children were found.
            return new DialogUnterestedFeedBinding((RelativeLayout) rootView, dialogLayout,
                    outsideLayout, swipeTarget, uninterestedCommit);
        }
        // Example: if only outside_layout is missing, dialog_layout was found, id was then set to
        // R.id.outside_layout, and that name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
