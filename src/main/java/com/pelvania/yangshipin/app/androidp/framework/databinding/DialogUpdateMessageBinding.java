/*
 * Gives typed access to the dialog_update_message layout, whose root is a MaxHeightScrollView, and
 * to the single TextView inside it. inflate creates the layout and passes its root to bind, which
 * finds tv_update_message, throws if it is absent and otherwise constructs the holder. Each entry
 * point first defers to a PatchRedirectCenter redirector when one is returned.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.MaxHeightScrollView;

public final class DialogUpdateMessageBinding implements ViewBinding {
    /**
     * The scroll view is the root itself; bind casts its argument to MaxHeightScrollView, so a
     * root of another type throws ClassCastException after the text view is found.
     */
    @NonNull
    public MaxHeightScrollView rootView;

    @NonNull
    public TextView tvUpdateMessage;

    public DialogUpdateMessageBinding(@NonNull MaxHeightScrollView rootView,
            @NonNull TextView tvUpdateMessage) {
        // A returned redirector receives this instance and both arguments, and this body then
        // assigns neither field.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1101, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, tvUpdateMessage);
            return;
        }
        this.rootView = rootView;
        this.tvUpdateMessage = tvUpdateMessage;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Delegates to getRootView, widening the scroll view to View for the ViewBinding
        // interface.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1101, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRootView();
    }

    @NonNull
    public MaxHeightScrollView getRootView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1101, (short) 2);
        if (redirector != null) {
            return (MaxHeightScrollView) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static DialogUpdateMessageBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1101, (short) 3);
        if (redirector != null) {
            return (DialogUpdateMessageBinding) redirector.redirect((short) 3, inflater);
        }
        // No parent and no attachment, so the caller must add the returned root to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUpdateMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1101, (short) 4);
        if (redirector != null) {
            return (DialogUpdateMessageBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // A non-null parent only lends layout parameters; attaching is done by addView, which
        // fails if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.dialog_update_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * With a single lookup, a missing tv_update_message is the only case that reaches the
     * exception.
     */
    @NonNull
    public static DialogUpdateMessageBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1101, (short) 5);
        if (redirector != null) {
            return (DialogUpdateMessageBinding) redirector.redirect((short) 5, rootView);
        }
        // id holds the looked-up view id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.tv_update_message;
            TextView tvUpdateMessage = rootView.findViewById(id);
            if (tvUpdateMessage == null) {
                break missingId;
            }

            // The root is cast only after the lookup succeeds, so a missing text view is reported
            // before any cast problem.
            return new DialogUpdateMessageBinding((MaxHeightScrollView) rootView, tvUpdateMessage);
        }
        // Example: when tv_update_message is absent, id still holds R.id.tv_update_message and the
        // message carries its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
