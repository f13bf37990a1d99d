/*
 * Binds the views of the community_snapshot_tag_list_view layout into typed public fields. inflate
 * builds the view tree, bind looks up four child views by id under the root, and the constructor
 * stores them together with that root. Every method first asks PatchRedirectCenter for a
 * redirector under this class's number and the method's own index. When one is returned, the call
 * and its arguments go to it and the method's own body is skipped. Unless redirected, both inflate
 * overloads end in bind, so bind is where a layout lacking an expected id is detected.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.view.SnapshotTagView;

public final class CommunitySnapshotTagListViewBinding implements ViewBinding {
    @NonNull
    public FrameLayout rootView;
    @NonNull
    public LinearLayout tagListContainer;
    @NonNull
    public SnapshotTagView tagView1;
    @NonNull
    public FrameLayout tagView1Container;
    @NonNull
    public SnapshotTagView tagView2;

    public CommunitySnapshotTagListViewBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout tagListContainer, @NonNull SnapshotTagView tagView1, @NonNull FrameLayout tagView1Container, @NonNull SnapshotTagView tagView2) {
        // Index 1 belongs to the constructor. A non-null redirector receives this instance and all
        // five views, and the early return means this body assigns none of the fields.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1061, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, tagListContainer, tagView1, tagView1Container, tagView2);
            return;
        }
        this.rootView = rootView;
        this.tagListContainer = tagListContainer;
        this.tagView1 = tagView1;
        this.tagView1Container = tagView1Container;
        this.tagView2 = tagView2;
    }

    @Override
    @NonNull
    public View getRoot() {
        // getRoot uses index 6, apart from getRoot_2's index 2, so the two can be redirected
        // independently; with neither redirected, both return rootView.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1061, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRoot_2();
    }

    @NonNull
    public FrameLayout getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1061, (short) 2);
        if (redirector != null) {
            return (FrameLayout) redirector.redirect((short) 2, this);
        }
        return this.rootView;
    }

    @NonNull
    public static CommunitySnapshotTagListViewBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent,
                                                              boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1061, (short) 4);
        if (redirector != null) {
            return (CommunitySnapshotTagListViewBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // The inflater is told not to attach, so it returns the layout root rather than the
        // parent, which is the view bind must receive. attachToParent then adds the view by hand;
        // with it true, parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.community_snapshot_tag_list_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return CommunitySnapshotTagListViewBinding.bind(root);
    }

    @NonNull
    public static CommunitySnapshotTagListViewBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1061, (short) 3);
        if (redirector != null) {
            return (CommunitySnapshotTagListViewBinding) redirector.redirect((short) 3, inflater);
        }
        // A null parent gives a detached root whose layout params are not resolved against any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommunitySnapshotTagListViewBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1061, (short) 5);
        if (redirector != null) {
            return (CommunitySnapshotTagListViewBinding) redirector.redirect((short) 5, rootView);
        }
        // Holds the id of the lookup in progress, so after a break it names the first view that
        // was not found.
        int id;
        // Each failed lookup breaks out of this labeled block to the throw below. Reaching the
        // return means all four views were found by searching rootView and its descendants.
        missingId: {
            id = R.id.tag_list_container;
            LinearLayout tagListContainer = rootView.findViewById(id);
            if (tagListContainer == null) {
                break missingId;
            }

            id = R.id.tag_view_1;
            SnapshotTagView tagView1 = rootView.findViewById(id);
            if (tagView1 == null) {
                break missingId;
            }

            id = R.id.tag_view_1_container;
            FrameLayout tagView1Container = rootView.findViewById(id);
            if (tagView1Container == null) {
                break missingId;
            }

            id = R.id.tag_view_2;
            SnapshotTagView tagView2 = rootView.findViewById(id);
            if (tagView2 == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the view passed to bind is not a FrameLayout.
            return new CommunitySnapshotTagListViewBinding((FrameLayout) rootView, tagListContainer,
                    tagView1, tagView1Container, tagView2);
        }
        // getResourceName turns the numeric id back into its resource name, so a layout without
        // tag_view_2 yields a message ending in id/tag_view_2.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
