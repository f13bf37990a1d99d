/*
 * Binds the community_snapshot_tag_view layout. bind finds an image view and a text view under a
 * FrameLayout root and hands them, together with the root, to the constructor, which stores them
 * in public fields. Both inflate overloads end in bind, and getRoot reaches the stored root
 * through getRoot_2. Each method first consults PatchRedirectCenter with this class's number and
 * its own index. A non-null redirector takes over the call and supplies any return value.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class CommunitySnapshotTagViewBinding implements ViewBinding {
    @NonNull
    public FrameLayout rootView;
    @NonNull
    public LiteImageView tagIcImg;
    @NonNull
    public TextView tagNameTv;

    public CommunitySnapshotTagViewBinding(@NonNull FrameLayout rootView, @NonNull LiteImageView tagIcImg, @NonNull TextView tagNameTv) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1062, (short) 1);
        if (redirector != null) {
            // When redirected, this body leaves all three fields unassigned.
            redirector.redirect((short) 1, this, rootView, tagIcImg, tagNameTv);
            return;
        }
        this.rootView = rootView;
        this.tagIcImg = tagIcImg;
        this.tagNameTv = tagNameTv;
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1062, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        // Delegating keeps one source for the root. Redirecting index 2 changes getRoot's result
        // as well, unless index 6 is redirected first.
        return getRoot_2();
    }

    @NonNull
    public FrameLayout getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1062, (short) 2);
        if (redirector != null) {
            return (FrameLayout) redirector.redirect((short) 2, this);
        }
        return this.rootView;
    }

    @NonNull
    public static CommunitySnapshotTagViewBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1062, (short) 4);
        if (redirector != null) {
            return (CommunitySnapshotTagViewBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // The root is inflated unattached and added by hand, so the returned view is the layout
        // root that bind expects. attachToParent true with a null parent fails in addView with
        // NullPointerException.
        View root = inflater.inflate(R.layout.community_snapshot_tag_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return CommunitySnapshotTagViewBinding.bind(root);
    }

    @NonNull
    public static CommunitySnapshotTagViewBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1062, (short) 3);
        if (redirector != null) {
            return (CommunitySnapshotTagViewBinding) redirector.redirect((short) 3, inflater);
        }
        // Equivalent to inflate(inflater, null, false): the binding's root has no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommunitySnapshotTagViewBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1062, (short) 5);
        if (redirector != null) {
            return (CommunitySnapshotTagViewBinding) redirector.redirect((short) 5, rootView);
        }
        // Set before each lookup so the exception names the missing view; tag_ic_img is checked
        // before tag_name_tv, so if both are absent the message names tag_ic_img.
        int id;
        missingId: {
            id = R.id.tag_ic_img;
            LiteImageView tagIcImg = rootView.findViewById(id);
            if (tagIcImg == null) {
                break missingId;
            }

            id = R.id.tag_name_tv;
            TextView tagNameTv = rootView.findViewById(id);
            if (tagNameTv == null) {
                break missingId;
            }

            // Reached only when both lookups succeed. The FrameLayout cast fails with
            // ClassCastException for any other root type.
            return new CommunitySnapshotTagViewBinding((FrameLayout) rootView, tagIcImg, tagNameTv);
        }
        // Resolves the numeric id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
