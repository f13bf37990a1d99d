/*
 * Binds the program booking popup layout: a LinearLayout root with two anchor images, one down and
 * one up, and a title text. inflate builds the tree from R.layout.item_program_book_pop and passes
 * it to bind, which finds the three children by ID and gives them with the root to the constructor
 * for storage in public fields. Every one of the six members first asks PatchRedirectCenter for a
 * redirector under key 1400 and its own index from 1 to 6. When one comes back, its result is
 * returned, or for the constructor the body is skipped.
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

public final class ItemProgramBookPopBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public ImageView anchorViewDown;

  @NonNull
  public ImageView anchorViewUp;

  @NonNull
  public TextView titleTv;

  public ItemProgramBookPopBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView anchorViewDown, @NonNull ImageView anchorViewUp,
      @NonNull TextView titleTv) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1400, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, anchorViewDown, anchorViewUp, titleTv);
      // Returning early means the four field assignments below do not run for a redirected
      // construction.
      return;
    }
    this.rootView = rootView;
    this.anchorViewDown = anchorViewDown;
    this.anchorViewUp = anchorViewUp;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1400, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Delegating keeps a single place, getRoot_2, that reads rootView; both methods return the
    // same object.
    return getRoot_2();
  }

  @NonNull
  public LinearLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1400, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemProgramBookPopBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1400, (short) 3);
    if (redirector != null) {
      return (ItemProgramBookPopBinding) redirector.redirect((short) 3, inflater);
    }
    // Builds a detached popup view with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProgramBookPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1400, (short) 4);
    if (redirector != null) {
      return (ItemProgramBookPopBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // inflate is called with attach false even when attachToParent is true, so the parent supplies
    // layout params and the attach happens in a single explicit addView call.
    View root = inflater.inflate(R.layout.item_program_book_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProgramBookPopBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1400, (short) 5);
    if (redirector != null) {
      return (ItemProgramBookPopBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    // id is reassigned before each lookup, so after a break it names the first missing child in
    // the order anchor_view_down, anchor_view_up, title_tv.
    missingId: {
      id = R.id.anchor_view_down;
      ImageView anchorViewDown = (ImageView) rootView.findViewById(id);
      if (anchorViewDown == null) {
        break missingId;
      }

      id = R.id.anchor_view_up;
      ImageView anchorViewUp = (ImageView) rootView.findViewById(id);
      if (anchorViewUp == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = (TextView) rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout.
      return new ItemProgramBookPopBinding((LinearLayout) rootView, anchorViewDown, anchorViewUp,
          titleTv);
    }
    // E.g. a layout with both anchors but no title_tv leaves id as R.id.title_tv, so the message
    // carries that resource's full package:id/title_tv name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
