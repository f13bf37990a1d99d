/*
 * Gives typed access to a layout whose LinearLayout root contains one TextView,
 * topicEntryFeedContent. The layout can come from inflating its resource or from an existing view
 * passed to bind. The single-argument inflate calls the three-argument form with a null parent,
 * and that form hands the new root to bind for the child lookup. Before doing any work, each
 * method looks up a redirector by this class's key and its own index, and a present redirector
 * handles the call and supplies the return value.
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

public final class TopicFeedEntryViewBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public TextView topicEntryFeedContent;

  public TopicFeedEntryViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView topicEntryFeedContent) {
    // When a redirector exists, it receives this instance and both views, and the body returns
    // without storing them.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1829, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, topicEntryFeedContent);
      return;
    }
    this.rootView = rootView;
    this.topicEntryFeedContent = topicEntryFeedContent;
  }

  @NonNull
  public LinearLayout getRootView() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1829, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1829, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRootView();
  }

  @NonNull
  public static TopicFeedEntryViewBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1829, (short) 3);
    if (redirector != null) {
      return (TopicFeedEntryViewBinding) redirector.redirect((short) 3, inflater);
    }
    // With no parent, the root is built detached and without parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicFeedEntryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1829, (short) 4);
    if (redirector != null) {
      return (TopicFeedEntryViewBinding) redirector.redirect((short) 4, new Object[]{ inflater, parent, Boolean.valueOf(attachToParent) });
    }
    // attachToRoot is always false here. Attaching to the parent happens only through the explicit
    // addView when the flag is set.
    View root = inflater.inflate(R.layout.topic_feed_entry_view, parent, false);
    // Calling this with attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicFeedEntryViewBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1829, (short) 5);
    if (redirector != null) {
      return (TopicFeedEntryViewBinding) redirector.redirect((short) 5, rootView);
    }

    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Because id is set before the search, a missing topic_entry_feed_content leaves
      // R.id.topic_entry_feed_content in id, and the exception message reports that name.
      id = R.id.topic_entry_feed_content;
      TextView topicEntryFeedContent = rootView.findViewById(id);
      if (topicEntryFeedContent == null) {
        break missingId;
      }

      // The bound root must be a LinearLayout, or this cast throws ClassCastException.
      return new TopicFeedEntryViewBinding((LinearLayout) rootView, topicEntryFeedContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
