/*
 * Holds typed references to the views of the item_live_desc layout: a LinearLayout root, an arrow
 * image, a LinkTextView description, a title text and a title LinearLayout. Both inflate overloads
 * end in bind, which looks up each child on the root and passes them to the constructor, so a
 * binding exists only once every lookup has succeeded. The constructor and every method first ask
 * PatchRedirectCenter for a redirector, using this class's number and the method's own index. When
 * one is returned, the call goes to it and the normal body is skipped.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.ui.view.LinkTextView;

public final class ItemLiveDescBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public ImageView arrow;

  @NonNull
  public LinkTextView description;

  @NonNull
  public TextView title;

  @NonNull
  public LinearLayout titleLl;

  public ItemLiveDescBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow,
      @NonNull LinkTextView description, @NonNull TextView title, @NonNull LinearLayout titleLl) {
    // If a redirector is returned, the early return skips every assignment below, so this
    // constructor sets no field itself in that case.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1304, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, arrow, description, title, titleLl);
      return;
    }
    this.rootView = rootView;
    this.arrow = arrow;
    this.description = description;
    this.title = title;
    this.titleLl = titleLl;
  }

  @Override
  @NonNull
  public View getRoot() {
    // The ViewBinding root comes from getRootView, so both calls give back the same LinearLayout
    // unless one of them is redirected.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1304, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRootView();
  }

  @NonNull
  public LinearLayout getRootView() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1304, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemLiveDescBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1304, (short) 3);
    if (redirector != null) {
      return (ItemLiveDescBinding) redirector.redirect((short) 3, inflater);
    }
    // With a null parent the inflater has no container from which to build layout params for the
    // root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1304, (short) 4);
    if (redirector != null) {
      return (ItemLiveDescBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The inflater is always told not to attach, and attaching is done by hand below. Passing
    // parent still lets the inflater build layout params from it. If attachToParent is true and
    // parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_live_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveDescBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1304, (short) 5);
    if (redirector != null) {
      return (ItemLiveDescBinding) redirector.redirect((short) 5, rootView);
    }
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // Views are looked up in a fixed order: arrow, description, title, title_ll. Before each
    // lookup, id is set to that view's id. For example, if arrow and description are found but
    // title is not, the break leaves id as R.id.title, and the exception below names that view.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.description;
      LinkTextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_ll;
      LinearLayout titleLl = rootView.findViewById(id);
      if (titleLl == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout root is another
      // type. This runs only after all four lookups have succeeded.
      return new ItemLiveDescBinding((LinearLayout) rootView, arrow, description, title, titleLl);
    }
    // getResourceName gives the full package:type/entry name for the id, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
