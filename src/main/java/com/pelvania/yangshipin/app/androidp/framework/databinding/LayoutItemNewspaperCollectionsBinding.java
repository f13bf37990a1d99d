/*
 * Binds the newspaper collection item layout, a ConstraintLayout holding a poster LiteImageView
 * and a title TextView. inflate creates the view tree and passes it to bind, which resolves both
 * children by id and calls the constructor. Each method is routed to a PatchRedirectCenter
 * redirector for its own index when one is registered.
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
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class LayoutItemNewspaperCollectionsBinding implements ViewBinding {
    @NonNull
    public ConstraintLayout rootView;
    /**
     * poster
     */
    @NonNull
    public LiteImageView livPoster;
    /**
     * title
     */
    @NonNull
    public TextView tvTitle;

    public LayoutItemNewspaperCollectionsBinding(@NonNull ConstraintLayout rootView,
            @NonNull LiteImageView livPoster, @NonNull TextView tvTitle) {
        // With a redirector for index 1, construction is handed over together with all three
        // views, and the local field assignments are not run.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1557, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, livPoster, tvTitle);
            return;
        }
        this.rootView = rootView;
        this.livPoster = livPoster;
        this.tvTitle = tvTitle;
    }

    @Override  // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1557, (short) 6);
        // Returns whatever getRootLayout yields, so redirecting index 2 also changes the result
        // here unless index 6 is redirected as well.
        return redirector != null ? (View) redirector.redirect((short) 6, this) : getRootLayout();
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1557, (short) 2);
        return redirector != null ? (ConstraintLayout) redirector.redirect((short) 2, this) : rootView;
    }

    @NonNull
    public static LayoutItemNewspaperCollectionsBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1557, (short) 3);
        // The one-argument form passes a null parent and no attaching, so the returned root has no
        // parent and no layout parameters taken from one.
        return redirector != null ? (LayoutItemNewspaperCollectionsBinding) redirector.redirect((short) 3, inflater) : inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutItemNewspaperCollectionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1557, (short) 4);
        if (redirector != null) {
            return (LayoutItemNewspaperCollectionsBinding) redirector.redirect((short) 4, new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // The parent, when given, only supplies layout parameters during inflation; the root is
        // added to it below only when attachToParent is true, and a null parent in that case fails
        // at addView.
        View root = inflater.inflate(R.layout.layout_item_newspaper_collections, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutItemNewspaperCollectionsBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1557, (short) 5);
        if (redirector != null) {
            return (LayoutItemNewspaperCollectionsBinding) redirector.redirect((short) 5, rootView);
        }
        // The poster is checked before the title, and id is updated before each lookup, so the
        // error below names the first child findViewById could not find.
        int id = R.id.liv_poster;
        missingId:
        {
            LiteImageView livPoster = rootView.findViewById(id);
            if (livPoster == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }
            // Succeeds only when both children are found and the root is a ConstraintLayout; a
            // different root type throws ClassCastException from this cast.
            return new LayoutItemNewspaperCollectionsBinding((ConstraintLayout) rootView, livPoster, tvTitle);
        }
        // The missing id is turned into its resource name for the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
