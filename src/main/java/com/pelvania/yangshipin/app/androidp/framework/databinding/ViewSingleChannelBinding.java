/*
 * Binds a ConstraintLayout root that holds a divider view and a channel-name TextView with the ids
 * divider and tv_channel_name. inflate creates the root from view_single_channel and passes it to
 * bind. bind finds both children and constructs the binding. Each method first queries the
 * redirect center under class key 1909 with its own index, 1 to 5, and defers to the redirector
 * when one is found.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ViewSingleChannelBinding implements ViewBinding {
    @NonNull
    public ConstraintLayout rootView;

    /**
     * Kept as a plain View, so any widget type can carry the divider id without a cast failing.
     */
    @NonNull
    public View divider;

    @NonNull
    public TextView tvChannelName;

    public ViewSingleChannelBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
            @NonNull TextView tvChannelName) {
        // An installed hot patch takes over the method when a redirector is registered.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1909, (short) 1);
        if (redirector != null) {
            // When the redirector handles construction, the field assignments after this branch
            // never run.
            redirector.redirect((short) 1, this, rootView, divider, tvChannelName);
            return;
        }
        this.rootView = rootView;
        this.divider = divider;
        this.tvChannelName = tvChannelName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1909, (short) 2);
        if (redirector != null) {
            return (ConstraintLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static ViewSingleChannelBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1909, (short) 3);
        if (redirector != null) {
            return (ViewSingleChannelBinding) redirector.redirect((short) 3, inflater);
        }
        // The default form passes a null parent and false, so the returned root is detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSingleChannelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1909, (short) 4);
        // The boolean is boxed into an Object array so that all three arguments pass through a
        // single Object-typed redirect call.
        if (redirector != null) {
            return (ViewSingleChannelBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // With false, the returned view is the ConstraintLayout root itself, which bind then
        // casts.
        View root = inflater.inflate(R.layout.view_single_channel, parent, false);
        if (attachToParent) {
            // The caller must supply a parent whenever attachToParent is true, because addView is
            // called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSingleChannelBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1909, (short) 5);
        if (redirector != null) {
            return (ViewSingleChannelBinding) redirector.redirect((short) 5, rootView);
        }
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // divider is looked up first, so if both children are missing the exception names divider.
        missingId: {
            id = R.id.divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.tv_channel_name;
            TextView tvChannelName = rootView.findViewById(id);
            if (tvChannelName == null) {
                break missingId;
            }

            // This cast requires a ConstraintLayout root; any other type throws ClassCastException
            // rather than the missing-view exception.
            return new ViewSingleChannelBinding((ConstraintLayout) rootView, divider,
                    tvChannelName);
        }
        // The resource name of the last id assigned before the break identifies the missing child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
