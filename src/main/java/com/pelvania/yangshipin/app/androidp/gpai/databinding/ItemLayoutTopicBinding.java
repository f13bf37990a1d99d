/*
 * Binds the item_layout_topic layout, whose root RelativeLayout also serves as the container and
 * holds one required TextView, topic. inflate creates the view and calls bind, and bind looks up
 * topic and builds the binding. Each method first asks PatchRedirectCenter for a redirector under
 * its own index. When a redirector is returned, it handles the call and the method body is
 * skipped.
 */
package com.pelvania.yangshipin.app.androidp.gpai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.gpai.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ItemLayoutTopicBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  /**
   * Same object as rootView, because bind passes the root view for both fields.
   */
  @NonNull
  public RelativeLayout container;

  @NonNull
  public TextView topic;

  public ItemLayoutTopicBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull TextView topic) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(397, (short) 1);
    if (redirector != null) {
      // With a redirector present, the fields are not assigned by this constructor.
      redirector.redirect((short) 1, this, rootView, container, topic);
      return;
    }
    this.rootView = rootView;
    this.container = container;
    this.topic = topic;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(397, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Goes through getRoot_2, so its separate redirector index is checked as well.
    return getRoot_2();
  }

  @NonNull
  public RelativeLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(397, (short) 2);
    if (redirector != null) {
      return (RelativeLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemLayoutTopicBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(397, (short) 3);
    if (redirector != null) {
      return (ItemLayoutTopicBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(397, (short) 4);
    if (redirector != null) {
      return (ItemLayoutTopicBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The view is inflated detached and added afterwards, so bind receives the layout's own root
    // and not the parent.
    View root = inflater.inflate(R.layout.item_layout_topic, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutTopicBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(397, (short) 5);
    if (redirector != null) {
      return (ItemLayoutTopicBinding) redirector.redirect((short) 5, rootView);
    }
    // Each required child is looked up in turn; the first missing one leaves its id in "id".
    int id;
    missingId: {
      // The root becomes the container with no lookup. This cast runs before topic is searched, so
      // a root that is not a RelativeLayout throws ClassCastException even when topic exists.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.topic;
      TextView topic = (TextView) rootView.findViewById(id);
      if (topic == null) {
        break missingId;
      }

      return new ItemLayoutTopicBinding((RelativeLayout) rootView, container, topic);
    }
    // Only a failed topic lookup reaches this point, so the message always names R.id.topic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
