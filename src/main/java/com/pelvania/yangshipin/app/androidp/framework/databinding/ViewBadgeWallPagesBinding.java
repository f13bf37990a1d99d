/*
 * Binds the ConstraintLayout root of the view_badge_wall_pages layout to its rv_navigation_bar
 * list and vp_contents pager, located by id. Instances come from inflate, which inflates and then
 * calls bind, or from bind applied to an existing view. bind checks the children in order and
 * throws naming the first that is missing. Before its own work, each method looks up a redirector
 * from PatchRedirectCenter under a class-wide key and its own index, and defers entirely to it
 * when present.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.SSViewPager;

public final class ViewBadgeWallPagesBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @NonNull
  public RecyclerView rvNavigationBar;

  @NonNull
  public SSViewPager vpContents;

  public ViewBadgeWallPagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvNavigationBar, @NonNull SSViewPager vpContents) {
    // A non-null redirector receives this instance and the arguments; the fields then stay unset
    // unless the redirector assigns them.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1984, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, rvNavigationBar, vpContents);
      return;
    }
    this.rootView = rootView;
    this.rvNavigationBar = rvNavigationBar;
    this.vpContents = vpContents;
  }

  @Override
  @NonNull
  public View getRoot() {
    // The untyped root required by ViewBinding is taken from getRoot_2. A redirector on index 2
    // therefore also changes what this returns.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1984, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRoot_2();
  }

  @NonNull
  public ConstraintLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1984, (short) 2);
    if (redirector != null) {
      return (ConstraintLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ViewBadgeWallPagesBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1984, (short) 3);
    if (redirector != null) {
      return (ViewBadgeWallPagesBinding) redirector.redirect((short) 3, inflater);
    }
    // The short form always uses a null parent with no attachment, leaving the root without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBadgeWallPagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1984, (short) 4);
    if (redirector != null) {
      return (ViewBadgeWallPagesBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The false flag keeps attaching out of the inflater's hands. A true attachToParent then adds
    // the root by hand, which throws a NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.view_badge_wall_pages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBadgeWallPagesBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1984, (short) 5);
    if (redirector != null) {
      return (ViewBadgeWallPagesBinding) redirector.redirect((short) 5, rootView);
    }
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rv_navigation_bar;
      RecyclerView rvNavigationBar = rootView.findViewById(id);
      if (rvNavigationBar == null) {
        break missingId;
      }

      id = R.id.vp_contents;
      SSViewPager vpContents = rootView.findViewById(id);
      if (vpContents == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException at this cast, after both
      // children were found.
      return new ViewBadgeWallPagesBinding((ConstraintLayout) rootView, rvNavigationBar,
          vpContents);
    }
    // id still holds the failed lookup. If rv_navigation_bar is present but vp_contents is not,
    // the exception names R.id.vp_contents.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
