/*
 * Binds the topic_h5_tab_fragment layout, whose root is a SwipeToLoadLayout holding a header space
 * view and an H5InteractView. inflate creates the tree and hands the root to bind. bind checks the
 * two required children by id, then passes the root twice to the constructor, once as rootView and
 * once as root. Each method checks PatchRedirectCenter for a redirector first and returns its
 * result when one exists.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;
import com.tencent.videolite.android.business.webview.interact.H5InteractView;

public final class TopicH5TabFragmentBinding implements ViewBinding {
  @NonNull
  public SwipeToLoadLayout rootView;

  @NonNull
  public View headerSpaceView;

  /**
   * Set to the same object as rootView, because bind casts the root and passes it for both
   * parameters.
   */
  @NonNull
  public SwipeToLoadLayout root;

  @NonNull
  public H5InteractView swipeTarget;

  public TopicH5TabFragmentBinding(@NonNull SwipeToLoadLayout rootView,
      @NonNull View headerSpaceView, @NonNull SwipeToLoadLayout root,
      @NonNull H5InteractView swipeTarget) {
    // If a redirector is returned, none of the four fields is assigned by this body.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16708, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, headerSpaceView, root, swipeTarget);
      return;
    }
    this.rootView = rootView;
    this.headerSpaceView = headerSpaceView;
    this.root = root;
    this.swipeTarget = swipeTarget;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16708, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Returns the SwipeToLoadLayout root typed as a plain View, through getRootLayout.
    return getRootLayout();
  }

  @NonNull
  public SwipeToLoadLayout getRootLayout() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16708, (short) 2);
    if (redirector != null) {
      return (SwipeToLoadLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static TopicH5TabFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16708, (short) 3);
    if (redirector != null) {
      return (TopicH5TabFragmentBinding) redirector.redirect((short) 3, inflater);
    }
    // With no parent and no attaching, the caller is left to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicH5TabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16708, (short) 4);
    if (redirector != null) {
      return (TopicH5TabFragmentBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The parent only supplies layout params here; with attachToParent true, a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.topic_h5_tab_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicH5TabFragmentBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16708, (short) 5);
    if (redirector != null) {
      return (TopicH5TabFragmentBinding) redirector.redirect((short) 5, rootView);
    }
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Only two lookups happen here. A null for either one leaves id on that lookup and jumps to
    // the throw.
    missingId: {
      id = R.id.header_space_view;
      View headerSpaceView = rootView.findViewById(id);
      if (headerSpaceView == null) {
        break missingId;
      }

      // Taken from the root without a lookup. If the root is not a SwipeToLoadLayout, this throws
      // ClassCastException before swipe_target is checked.
      SwipeToLoadLayout root = (SwipeToLoadLayout) rootView;

      id = R.id.swipe_target;
      H5InteractView swipeTarget = rootView.findViewById(id);
      if (swipeTarget == null) {
        break missingId;
      }

      // The root appears twice among the arguments, first as rootView and again through the root
      // variable.
      return new TopicH5TabFragmentBinding((SwipeToLoadLayout) rootView, headerSpaceView, root,
          swipeTarget);
    }
    // The message gives the resource name of whichever of the two ids failed, as resolved from the
    // root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
