/*
 * Holds typed references to the views of the activity_newspaper_album layout: a ConstraintLayout
 * root and its TVGuideAlbumDetailsView child. Callers get an instance from inflate, which inflates
 * the layout and hands the root to bind, or from bind on a root that is already inflated; bind
 * looks up the child by ID and builds the binding. Each method first asks PatchRedirectCenter for
 * a redirector under this class's ID and its own index; when one is returned, the whole call goes
 * to it and its result is returned instead of running the body.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.ui.newspaper.album.TVGuideAlbumDetailsView;

public final class ActivityNewspaperAlbumBinding implements ViewBinding {
    @NonNull
    public TVGuideAlbumDetailsView detailsPage;
    /**
     * Same object as rootView, because bind passes the root for both arguments.
     */
    @NonNull
    public ConstraintLayout main;
    @NonNull
    public ConstraintLayout rootView;

    public ActivityNewspaperAlbumBinding(@NonNull ConstraintLayout rootView, @NonNull TVGuideAlbumDetailsView detailsPage, @NonNull ConstraintLayout main) {
        // When a redirector is returned, the fields stay unassigned here and the redirector
        // receives this and the three views instead.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16723, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, rootView, detailsPage, main);
            return;
        }
        this.rootView = rootView;
        this.detailsPage = detailsPage;
        this.main = main;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16723, (short) 2);
        if (iPatchRedirector != null) {
            return (ConstraintLayout) iPatchRedirector.redirect((short) 2, (Object) this);
        }
        return this.rootView;
    }

    @NonNull
    public static ActivityNewspaperAlbumBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16723, (short) 3);
        if (iPatchRedirector != null) {
            return (ActivityNewspaperAlbumBinding) iPatchRedirector.redirect((short) 3, (Object) inflater);
        }
        // Passes a null parent and false, so the root gets no layout params from a parent and is
        // not attached; the three-argument overload still runs its own redirect check.
        return inflate(inflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16723, (short) 6);
        if (iPatchRedirector != null) {
            return (View) iPatchRedirector.redirect((short) 6, (Object) this);
        }
        // Goes through getRootView rather than the field, so a redirect of getRootView also
        // changes what getRoot returns.
        return getRootView();
    }

    @NonNull
    public static ActivityNewspaperAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16723, (short) 4);
        if (iPatchRedirector != null) {
            return (ActivityNewspaperAlbumBinding) iPatchRedirector.redirect((short) 4, new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Inflates with attachToRoot false even when a parent is given, so the parent only
        // supplies layout params; attaching is done explicitly below, and attachToParent true with
        // a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_newspaper_album, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNewspaperAlbumBinding bind(@NonNull View rootView) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16723, (short) 5);
        if (iPatchRedirector != null) {
            return (ActivityNewspaperAlbumBinding) iPatchRedirector.redirect((short) 5, (Object) rootView);
        }
        // i holds the ID being looked up so the exception below can name it.
        int i = R.id.details_page;
        TVGuideAlbumDetailsView detailsPage = (TVGuideAlbumDetailsView) rootView.findViewById(R.id.details_page);
        if (detailsPage != null) {
            // The root itself is cast to ConstraintLayout; a root of any other type throws
            // ClassCastException.
            ConstraintLayout main = (ConstraintLayout) rootView;
            return new ActivityNewspaperAlbumBinding((ConstraintLayout) rootView, detailsPage, main);
        }
        // Reached only when no details_page view exists under rootView; getResourceName turns the
        // integer ID into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
