/*
 * Binds the views of the activity_classifytest layout: a RelativeLayout root holding one
 * FrameLayout with id feed_fragment. Callers get an instance from inflate, which builds the layout
 * and passes its root to bind, or from bind on a view that is already inflated. bind looks up the
 * child and hands both views to the constructor. Every method first asks PatchRedirectCenter for a
 * redirector. When one is returned, the method hands the call to it and skips its own body.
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

public final class ActivityClassifytestBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @NonNull
  public FrameLayout feedFragment;

  public ActivityClassifytestBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout feedFragment) {
    // On the redirected path this constructor assigns neither field, so both stay null here.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(996, (short) 1);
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
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(996, (short) 2);
    if (redirector != null) {
      return (RelativeLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ActivityClassifytestBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(996, (short) 3);
    if (redirector != null) {
      return (ActivityClassifytestBinding) redirector.redirect((short) 3, inflater);
    }
    // Same as calling the three-argument inflate with a null parent and no attaching, so the
    // returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassifytestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(996, (short) 4);
    if (redirector != null) {
      return (ActivityClassifytestBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The layout is always inflated unattached and then added by hand below, so root is the
    // layout's own root rather than parent. A true attachToParent needs a non-null parent, or
    // parent.addView throws.
    View root = inflater.inflate(R.layout.activity_classifytest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClassifytestBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(996, (short) 5);
    if (redirector != null) {
      return (ActivityClassifytestBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the failing ID, and
    // the code after the block turns that ID into the exception message.
    missingId: {
      id = R.id.feed_fragment;
      FrameLayout feedFragment = rootView.findViewById(id);
      if (feedFragment == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a RelativeLayout.
      return new ActivityClassifytestBinding((RelativeLayout) rootView, feedFragment);
    }
    // getResourceName returns the full package:type/entry name, so the message ends with something
    // like ":id/feed_fragment".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
