/*
 * Binds the item_topic_header layout: a FrameLayout root holding one TopicHeadView child. inflate
 * creates the layout and passes its root to bind, which finds the child by ID and builds the
 * binding from the root and that child. If the child is missing, bind throws a
 * NullPointerException naming its ID. Each member first asks the patch redirect center for a
 * redirector under its own index, and returns that redirector's result when one exists.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.view.TopicHeadView;

public final class ItemTopicHeaderBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @NonNull
  public TopicHeadView topicHeaderView;

  public ItemTopicHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull TopicHeadView topicHeaderView) {
    // A hotfix patch, if installed, takes over this member.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1475, (short) 1);
    if (redirector != null) {
      // On redirect, both fields are left unassigned by this code.
      redirector.redirect((short) 1, this, rootView, topicHeaderView);
      return;
    }
    this.rootView = rootView;
    this.topicHeaderView = topicHeaderView;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1475, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Forwards to getRoot_2, so both getters yield the same FrameLayout unless one of them is
    // redirected.
    return getRoot_2();
  }

  @NonNull
  public FrameLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1475, (short) 2);
    if (redirector != null) {
      return (FrameLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemTopicHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1475, (short) 3);
    if (redirector != null) {
      return (ItemTopicHeaderBinding) redirector.redirect((short) 3, inflater);
    }
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1475, (short) 4);
    if (redirector != null) {
      return (ItemTopicHeaderBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // parent is used here only for layout params. Attaching happens in the next step and needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_topic_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicHeaderBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1475, (short) 5);
    if (redirector != null) {
      return (ItemTopicHeaderBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    // The labelled block lets a failed lookup break out to the shared error path, with id still
    // set to the ID that was searched.
    missingId: {
      id = R.id.topic_header_view;
      TopicHeadView topicHeaderView = (TopicHeadView) rootView.findViewById(id);
      if (topicHeaderView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after the child is found, so a root of the wrong type
      // surfaces as ClassCastException rather than as the missing-view message.
      return new ItemTopicHeaderBinding((FrameLayout) rootView, topicHeaderView);
    }
    // getResourceName gives the full resource name of the missing ID, which is then appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
