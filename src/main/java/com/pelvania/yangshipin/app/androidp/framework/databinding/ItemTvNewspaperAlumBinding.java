/*
 * Holds a binding for a layout whose root is itself a TopicClusterView, so no child lookups are
 * needed. inflate builds the tree from the layout resource and passes it to bind; bind null-checks
 * and casts the root, and the constructor stores it. Every method first asks PatchRedirectCenter
 * for a redirector under number 1486 and its own index; when one exists, the method returns or
 * does what the redirector gives and skips the local body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.view.newspaper.TopicClusterView;

public final class ItemTvNewspaperAlumBinding implements ViewBinding {
    @NonNull
    public TopicClusterView rootView;

    /**
     * Same object as rootView, since bind passes the root for both arguments.
     */
    @NonNull
    public TopicClusterView topicCluster;

    public ItemTvNewspaperAlumBinding(@NonNull TopicClusterView rootView,
            @NonNull TopicClusterView topicCluster) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1486, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, topicCluster);
            return;
        }
        this.rootView = rootView;
        this.topicCluster = topicCluster;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Goes through getRootView, so a redirect on index 2 also reaches getRoot.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1486, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, (Object) this);
        }
        return getRootView();
    }

    // Root view with its concrete type.
    @NonNull
    public TopicClusterView getRootView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1486, (short) 2);
        if (redirector != null) {
            return (TopicClusterView) redirector.redirect((short) 2, (Object) this);
        }
        return rootView;
    }

    @NonNull
    public static ItemTvNewspaperAlumBinding inflate(
            @NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1486, (short) 3);
        if (redirector != null) {
            return (ItemTvNewspaperAlumBinding) redirector.redirect((short) 3, (Object) inflater);
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTvNewspaperAlumBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1486, (short) 4);
        if (redirector != null) {
            return (ItemTvNewspaperAlumBinding) redirector.redirect((short) 4, new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // The tree is inflated detached and attached afterwards by addView; attachToParent true
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.item_tv_newspaper_alum, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTvNewspaperAlumBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1486, (short) 5);
        if (redirector != null) {
            return (ItemTvNewspaperAlumBinding) redirector.redirect((short) 5, (Object) rootView);
        }
        // The check is explicit because no findViewById call runs here that would otherwise fail
        // first on a null root; the message is the parameter name, not a missing id.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException when the root has another type, so binding a tree
        // from a different layout fails here.
        TopicClusterView topicCluster = (TopicClusterView) rootView;

        return new ItemTvNewspaperAlumBinding((TopicClusterView) rootView, topicCluster);
    }
}
