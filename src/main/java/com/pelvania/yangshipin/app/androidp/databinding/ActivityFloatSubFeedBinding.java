/*
 * Binds the activity_float_sub_feed layout, whose ConstraintLayout root holds one looked-up child,
 * a FrameLayout under the content ID. inflate builds the view tree and hands its root to bind.
 * bind finds content, reuses the root as main, and constructs the binding. Each method first
 * defers to a PatchRedirectCenter redirector when one is registered for its method index.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ActivityFloatSubFeedBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @NonNull
  public FrameLayout content;

  /**
   * This is the same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public ConstraintLayout main;

  public ActivityFloatSubFeedBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout content, @NonNull ConstraintLayout main) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16691, (short) 1);
    if (redirector != null) {
      // When a redirector takes over construction, none of the three fields is assigned here.
      redirector.redirect((short) 1, this, rootView, content, main);
      return;
    }
    this.rootView = rootView;
    this.content = content;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16691, (short) 2);
    return redirector != null? (ConstraintLayout)redirector.redirect((short)2, this): rootView;
  }

  @NonNull
  public static ActivityFloatSubFeedBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16691, (short) 3);
    return redirector != null? (ActivityFloatSubFeedBinding)redirector.redirect((short)3, inflater): inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFloatSubFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16691, (short) 4);
    if (redirector != null) {
      return (ActivityFloatSubFeedBinding)redirector.redirect((short)4, new Object[] {inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The parent only supplies layout params here. Attaching happens in the next step when
    // requested, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_float_sub_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFloatSubFeedBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16691, (short) 5);
    if (redirector != null) {
        return (ActivityFloatSubFeedBinding)redirector.redirect((short)5, rootView);
    }
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.content;
      FrameLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      // main is not looked up by ID; the root view itself is used. This cast and the one in the
      // constructor call yield the same reference, and both throw ClassCastException for a root
      // that is not a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      return new ActivityFloatSubFeedBinding((ConstraintLayout) rootView, content, main);
    }
    // This is reached only when content is absent, since it is the one ID this method searches
    // for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
