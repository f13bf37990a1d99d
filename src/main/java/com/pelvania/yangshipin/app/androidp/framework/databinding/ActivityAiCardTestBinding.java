/*
 * Binds the views of the activity_ai_card_test layout: a LinearLayout root holding an ImageView
 * with id iv_back and a RecyclerView with id recycler_view. Both inflate overloads create the
 * layout and hand it to bind. bind looks up each child by id and either builds the binding or
 * throws naming the absent id. Each method first checks PatchRedirectCenter and, when it returns a
 * redirector, returns the redirector's result instead.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ActivityAiCardTestBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public ImageView ivBack;

  @NonNull
  public RecyclerView recyclerView;

  /**
   * Stores the three views without checks; bind is the path that ensures they were found.
   */
  public ActivityAiCardTestBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RecyclerView recyclerView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(989, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, ivBack, recyclerView);
      return;
    }
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(989, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ActivityAiCardTestBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(989, (short) 3);
    if (redirector != null) {
      return (ActivityAiCardTestBinding) redirector.redirect((short) 3, inflater);
    }
    // Inflates with no parent, so the root gets no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiCardTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(989, (short) 4);
    if (redirector != null) {
      // The boolean is boxed into an Object array together with the other arguments before
      // redirecting.
      return (ActivityAiCardTestBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Always inflates unattached and adds the view afterwards, so layout params still come from
    // parent when given. attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_ai_card_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiCardTestBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(989, (short) 5);
    if (redirector != null) {
      return (ActivityAiCardTestBinding) redirector.redirect((short) 5, rootView);
    }
    // id holds the last looked-up view id so a missing view can be reported
    int id;
    // Each lookup records its id before searching, so a break reports the first missing view. For
    // example, if iv_back is found but recycler_view is not, id holds R.id.recycler_view on exit.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of another type throws
      // ClassCastException.
      return new ActivityAiCardTestBinding((LinearLayout) rootView, ivBack, recyclerView);
    }
    // Reached only by a break; getResourceName turns the int id into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
