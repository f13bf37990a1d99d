/*
 * Binds the widget_live_description layout to a holder that keeps its LinearLayout root, a
 * LinkTextView and a TextView. inflate builds the tree from the layout resource and hands it to
 * bind. bind looks up both children by id and passes them to the constructor, and it can also wrap
 * a tree inflated elsewhere. Each method first queries PatchRedirectCenter under key 1923 with its
 * own short index. If a redirector comes back, the call is delegated to it and the local body
 * never runs.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.ui.view.LinkTextView;

public final class WidgetLiveDescriptionBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public LinkTextView liveDescription;

  @NonNull
  public TextView liveTitle;

  public WidgetLiveDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull LinkTextView liveDescription, @NonNull TextView liveTitle) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1923, (short) 1);
    if (redirector != null) {
      // The redirector gets this instance plus all three views, and the fields stay unset by this
      // constructor.
      redirector.redirect((short) 1, this, rootView, liveDescription, liveTitle);
      return;
    }
    this.rootView = rootView;
    this.liveDescription = liveDescription;
    this.liveTitle = liveTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1923, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Gives ViewBinding callers the same LinearLayout that getRoot_2 returns, typed as View.
    return getRoot_2();
  }

  @NonNull
  public LinearLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1923, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static WidgetLiveDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1923, (short) 3);
    if (redirector != null) {
      return (WidgetLiveDescriptionBinding) redirector.redirect((short) 3, inflater);
    }
    // With no parent, the inflated root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetLiveDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1923, (short) 4);
    if (redirector != null) {
      // For this redirect the three arguments travel as one Object array, with the boolean boxed.
      return (WidgetLiveDescriptionBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    View root = inflater.inflate(R.layout.widget_live_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetLiveDescriptionBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1923, (short) 5);
    if (redirector != null) {
      return (WidgetLiveDescriptionBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    // Lookups run in order: live_description, then live_title. id is reassigned before each one,
    // so if either is absent, the NullPointerException carries the resource name of the first id
    // that was not found.
    missingId: {
      id = R.id.live_description;
      LinkTextView liveDescription = rootView.findViewById(id);
      if (liveDescription == null) {
        break missingId;
      }

      id = R.id.live_title;
      TextView liveTitle = rootView.findViewById(id);
      if (liveTitle == null) {
        break missingId;
      }

      // The cast is reached only after both children were found. A root that is not a LinearLayout
      // still fails here with ClassCastException.
      return new WidgetLiveDescriptionBinding((LinearLayout) rootView, liveDescription, liveTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
