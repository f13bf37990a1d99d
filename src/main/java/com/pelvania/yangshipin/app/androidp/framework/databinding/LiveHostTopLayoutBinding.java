/*
 * Holds the host top bar's root RelativeLayout together with its avatar image, text view and row
 * image, each found by ID. inflate builds the tree from the layout resource and hands its root to
 * bind. bind looks up the three children in turn and throws if any is absent, and it can also be
 * applied to an existing tree. Each constructor and method checks PatchRedirectCenter under key
 * 1617 with its own index. When a redirector is returned, the call is forwarded to it instead of
 * running the local body.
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
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class LiveHostTopLayoutBinding implements ViewBinding {
    @NonNull
    public RelativeLayout rootView;

    @NonNull
    public LiteImageView hostAvatar;

    @NonNull
    public TextView hostContent;

    @NonNull
    public ImageView hostRow;

    public LiveHostTopLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull LiteImageView hostAvatar, @NonNull TextView hostContent,
            @NonNull ImageView hostRow) {
        // With a redirector present, none of the four fields is set by this constructor.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1617, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, hostAvatar, hostContent, hostRow);
            return;
        }
        this.rootView = rootView;
        this.hostAvatar = hostAvatar;
        this.hostContent = hostContent;
        this.hostRow = hostRow;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1617, (short) 2);
        if (redirector != null) {
            return (RelativeLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }  @NonNull
    public static LiveHostTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false), so the root comes back detached from any parent.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1617, (short) 3);
        if (redirector != null) {
            return (LiveHostTopLayoutBinding) redirector.redirect((short) 3, inflater);
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveHostTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1617, (short) 4);
        if (redirector != null) {
            return (LiveHostTopLayoutBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Passing false keeps the inflater from attaching the root. The root is added below only
        // when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.live_host_top_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveHostTopLayoutBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1617, (short) 5);
        if (redirector != null) {
            return (LiveHostTopLayoutBinding) redirector.redirect((short) 5, rootView);
        }
        // Set before each lookup so that the failure message after the labeled block names the
        // last ID tried.
        int id;
        missingId: {
            id = R.id.host_avatar;
            // Lookups run in the order avatar, content, row, and the first null stops the rest.
            // For example, a missing host_content leaves host_row unchecked and reports
            // host_content.
            LiteImageView hostAvatar = (LiteImageView) rootView.findViewById(id);
            if (hostAvatar == null) {
                break missingId;
            }

            id = R.id.host_content;
            TextView hostContent = (TextView) rootView.findViewById(id);
            if (hostContent == null) {
                break missingId;
            }

            id = R.id.host_row;
            ImageView hostRow = (ImageView) rootView.findViewById(id);
            if (hostRow == null) {
                break missingId;
            }

            // The root is cast only here, after all children were found. A root that is not a
            // RelativeLayout therefore fails with ClassCastException rather than with the
            // missing-ID error.
            return new LiveHostTopLayoutBinding((RelativeLayout) rootView, hostAvatar, hostContent,
                    hostRow);
        }
        // The numeric ID left in id is resolved to its resource name so the message says which
        // child was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
