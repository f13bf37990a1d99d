/*
 * Binds the item_community_person_video_card layout, whose root is a LinearLayout, to a holder
 * object. Creation runs from inflate(inflater) to the three-argument inflate, then to bind, then
 * to the constructor. getRoot returns the stored root through getRoot_2. Each constructor and
 * method first asks PatchRedirectCenter for a redirector under class key 1207 and its own short
 * index. When one is returned, the arguments go to it and its result replaces the local body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ItemCommunityPersonVideoCardBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  /**
   * Refers to the very same LinearLayout as rootView, because bind casts the root and passes it
   * for both parameters.
   */
  @NonNull
  public LinearLayout container;

  public ItemCommunityPersonVideoCardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container) {
    // A registered hot patch takes over the call when present.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1207, (short) 1);
    // On this path neither field is assigned in this body.
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, container);
      return;
    }
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1207, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Widens the LinearLayout from getRoot_2 to View, as ViewBinding requires.
    return getRoot_2();
  }

  @NonNull
  public LinearLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1207, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemCommunityPersonVideoCardBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1207, (short) 3);
    if (redirector != null) {
      return (ItemCommunityPersonVideoCardBinding) redirector.redirect((short) 3, inflater);
    }
    // With a null parent, the inflated root gets no parent-derived layout params and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityPersonVideoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1207, (short) 4);
    if (redirector != null) {
      return (ItemCommunityPersonVideoCardBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflating with attach false makes LayoutInflater return the layout's own root, not parent,
    // while a non-null parent still supplies its LayoutParams. Attaching is done by hand just
    // below.
    View root = inflater.inflate(R.layout.item_community_person_video_card, parent, false);
    // When true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityPersonVideoCardBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1207, (short) 5);
    if (redirector != null) {
      return (ItemCommunityPersonVideoCardBinding) redirector.redirect((short) 5, rootView);
    }
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    LinearLayout container = (LinearLayout) rootView;

    return new ItemCommunityPersonVideoCardBinding((LinearLayout) rootView, container);
  }
}
