/*
 * Binds the activity_public_personal layout, a RelativeLayout root with one FrameLayout child.
 * inflate builds the tree and hands it to bind. bind fetches the child by ID and constructs the
 * object, or throws if the child is absent. Each member asks PatchRedirectCenter under key 1012
 * with its own index for a redirector and, if one is returned, delegates to it instead of running
 * its body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ActivityPublicPersonalBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @NonNull
  public FrameLayout feedFragment;

  public ActivityPublicPersonalBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout feedFragment) {
    // When redirect handles the call, neither rootView nor feedFragment is assigned by this body.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1012, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, feedFragment);
      return;
    }
    this.rootView = rootView;
    this.feedFragment = feedFragment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1012, (short) 2);
    if (redirector != null) {
      return (RelativeLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ActivityPublicPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1012, (short) 3);
    if (redirector != null) {
      return (ActivityPublicPersonalBinding) redirector.redirect((short) 3, inflater);
    }
    // Calls the full inflate with a null parent and no attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublicPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1012, (short) 4);
    if (redirector != null) {
      return (ActivityPublicPersonalBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // false stops the inflater from attaching. parent, when non-null, still supplies the root's
    // layout params.
    View root = inflater.inflate(R.layout.activity_public_personal, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublicPersonalBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1012, (short) 5);
    if (redirector != null) {
      return (ActivityPublicPersonalBinding) redirector.redirect((short) 5, rootView);
    }
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // With a single lookup, id only ever holds R.id.feed_fragment at the break. A tree lacking
    // that view therefore always produces an exception naming feed_fragment.
    missingId: {
      id = R.id.feed_fragment;
      FrameLayout feedFragment = rootView.findViewById(id);
      if (feedFragment == null) {
        break missingId;
      }

      // Reached only when feed_fragment is found. The root must be a RelativeLayout, or the cast
      // throws ClassCastException.
      return new ActivityPublicPersonalBinding((RelativeLayout) rootView, feedFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
