/*
 * Binds the actors list of a layout that is inflated straight into a caller's parent. inflate
 * requires a parent, adds R.layout.follow_co_creation_actors_view to it, and binds against the
 * parent itself. bind finds the RecyclerView by id under the given view and stores both. Each
 * method first asks PatchRedirectCenter for a redirector under 1106 and its own index, and
 * delegates to it when one exists.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class FollowCoCreationActorsViewBinding implements ViewBinding {
  /**
   * Whatever view bind received. After inflate this is the caller's parent, not a view created by
   * inflation.
   */
  @NonNull
  public View rootView;

  @NonNull
  public RecyclerView rvActors;

  public FollowCoCreationActorsViewBinding(@NonNull View rootView,
      @NonNull RecyclerView rvActors) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1106, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, rvActors);
      return;
    }
    this.rootView = rootView;
    this.rvActors = rvActors;
  }

  @Override
  @NonNull
  public View getRoot() {
    // There is no getRootLayout in this binding, so index 2 belongs to getRoot.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1106, (short) 2);
    if (redirector != null) {
      return (View) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static FollowCoCreationActorsViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1106, (short) 3);
    if (redirector != null) {
      return (FollowCoCreationActorsViewBinding) redirector.redirect((short) 3, inflater, parent);
    }
    // A null parent is rejected by name up front, because the layout's views have nowhere else to
    // go.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, so bind is given parent and
    // searches for rv_actors among them.
    inflater.inflate(R.layout.follow_co_creation_actors_view, parent);
    return bind(parent);
  }

  @NonNull
  public static FollowCoCreationActorsViewBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1106, (short) 4);
    if (redirector != null) {
      return (FollowCoCreationActorsViewBinding) redirector.redirect((short) 4, rootView);
    }
    int id;
    missingId: {
      id = R.id.rv_actors;
      RecyclerView rvActors = rootView.findViewById(id);
      if (rvActors == null) {
        break missingId;
      }

      // rootView is stored as whatever view was passed in, with no cast, so any View type is
      // accepted as the root.
      return new FollowCoCreationActorsViewBinding((View) rootView, rvActors);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
