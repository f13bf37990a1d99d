/*
 * Wraps the private_protocal_dialog_span_text_view layout, a MaxHeightScrollView root with a
 * SpanTextView and a TextView inside, in typed fields. inflate builds the tree and passes it to
 * bind; bind can also take a tree the caller already has. bind finds the two children by id,
 * SpanTextView first, and throws NullPointerException naming the first one missing. Every method
 * starts by asking PatchRedirectCenter for a redirector under a class-wide key and its own index,
 * and a returned redirector handles the call instead of the local body.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.MaxHeightScrollView;
import com.tencent.videolite.android.basiccomponent.ui.SpanTextView;

/**
 * Instances hold only the root and two child references, all set by the constructor.
 */
public final class PrivateProtocalDialogSpanTextViewBinding implements ViewBinding {
    /**
     * The view given to bind, cast to MaxHeightScrollView and returned by getRoot_2 and getRoot.
     */
    @androidx.annotation.NonNull()
    public com.tencent.videolite.android.basiccomponent.ui.MaxHeightScrollView rootView;

    @androidx.annotation.NonNull()
    public com.tencent.videolite.android.basiccomponent.ui.SpanTextView stvPrivatePolicy;

    @androidx.annotation.NonNull()
    public android.widget.TextView tvMessage;

    /**
     * Stores the views as passed; bind supplies them in this order, root, stvPrivatePolicy, then
     * tvMessage.
     */
    public PrivateProtocalDialogSpanTextViewBinding(@androidx.annotation.NonNull()
    com.tencent.videolite.android.basiccomponent.ui.MaxHeightScrollView rootView,
            @androidx.annotation.NonNull()
            com.tencent.videolite.android.basiccomponent.ui.SpanTextView stvPrivatePolicy,
            @androidx.annotation.NonNull()
            android.widget.TextView tvMessage) {
        // A returned redirector receives this instance and the three views, and no field is
        // assigned here.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16678, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, stvPrivatePolicy, tvMessage);
            return;
        }
        this.rootView = rootView;
        this.stvPrivatePolicy = stvPrivatePolicy;
        this.tvMessage = tvMessage;
    }

    /**
     * Checks index 6 first and then defers to getRoot_2, which checks index 2 before returning
     * rootView.
     */
    @Override
    @androidx.annotation.NonNull()
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16678, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRoot_2();
    }

    /**
     * Returns the root with its MaxHeightScrollView type; getRoot widens it to View.
     */
    @androidx.annotation.NonNull()
    public com.tencent.videolite.android.basiccomponent.ui.MaxHeightScrollView getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16678, (short) 2);
        if (redirector != null) {
            return (MaxHeightScrollView) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @androidx.annotation.NonNull()
    public static PrivateProtocalDialogSpanTextViewBinding inflate(@androidx.annotation.NonNull()
    LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16678, (short) 3);
        if (redirector != null) {
            return (PrivateProtocalDialogSpanTextViewBinding) redirector.redirect((short) 3, inflater);
        }
        // Inflates with no parent, so no parent-derived layout params and no attachment.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull()
    public static PrivateProtocalDialogSpanTextViewBinding inflate(@androidx.annotation.NonNull()
    LayoutInflater inflater, @androidx.annotation.Nullable()
    ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16678, (short) 4);
        if (redirector != null) {
            return (PrivateProtocalDialogSpanTextViewBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // attachToRoot false lets the inflater return the layout's own root for bind to cast; a
        // non-null parent still supplies layout params.
        View root = inflater.inflate(R.layout.private_protocal_dialog_span_text_view, parent, false);
        // true requires a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull()
    public static PrivateProtocalDialogSpanTextViewBinding bind(@androidx.annotation.NonNull()
    View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16678, (short) 5);
        if (redirector != null) {
            return (PrivateProtocalDialogSpanTextViewBinding) redirector.redirect((short) 5, rootView);
        }
        // Any missing child view leaves the block with its id for the error message.
        int id;
        // For example, if stv_private_policy is absent, id is R.id.stv_private_policy at the break
        // and tv_message is never searched; if only tv_message is absent, the message names
        // tv_message.
        missingId: {
            id = R.id.stv_private_policy;
            SpanTextView stvPrivatePolicy = rootView.findViewById(id);
            if (stvPrivatePolicy == null) {
                break missingId;
            }
            id = R.id.tv_message;
            TextView tvMessage = rootView.findViewById(id);
            if (tvMessage == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the root is not a MaxHeightScrollView.
            return new PrivateProtocalDialogSpanTextViewBinding((MaxHeightScrollView) rootView,
                    stvPrivatePolicy, tvMessage);
        }
        // Runs only after a break; getResourceName gives the full resource name of the id that
        // failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
