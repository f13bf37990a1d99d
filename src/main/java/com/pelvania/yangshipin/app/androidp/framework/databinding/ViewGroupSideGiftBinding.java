/*
 * Binds the LinearLayout root of the view_group_side_gift layout to its two SlideGiftView
 * children, first_gift_view and second_gift_view, looked up by id. inflate inflates the layout and
 * hands the root to bind, which finds the first child, then the second, and throws naming the
 * first missing one. Every method asks PatchRedirectCenter for a redirector under this class's
 * shared key and its own index, and returns through it when one exists.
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
import com.tencent.videolite.android.gift.ui.SlideGiftView;

public final class ViewGroupSideGiftBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public SlideGiftView firstGiftView;

  @NonNull
  public SlideGiftView secondGiftView;

  public ViewGroupSideGiftBinding(@NonNull LinearLayout rootView,
      @NonNull SlideGiftView firstGiftView, @NonNull SlideGiftView secondGiftView) {
    // With a redirector, this constructor does not assign the two gift views or the root itself.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2010, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, firstGiftView, secondGiftView);
      return;
    }
    this.rootView = rootView;
    this.firstGiftView = firstGiftView;
    this.secondGiftView = secondGiftView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // getRoot_2 supplies the value, so a redirector on index 2 still applies when getRoot has none
    // of its own.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2010, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRoot_2();
  }

  @NonNull
  public LinearLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2010, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ViewGroupSideGiftBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2010, (short) 3);
    if (redirector != null) {
      return (ViewGroupSideGiftBinding) redirector.redirect((short) 3, inflater);
    }
    // Uses a null parent and no attachment, giving the root no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGroupSideGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2010, (short) 4);
    if (redirector != null) {
      return (ViewGroupSideGiftBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Attachment is kept out of the inflater and done below, so bind sees the layout root itself.
    // A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_group_side_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGroupSideGiftBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2010, (short) 5);
    if (redirector != null) {
      return (ViewGroupSideGiftBinding) redirector.redirect((short) 5, rootView);
    }
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.first_gift_view;
      // Both children share a type, so only their distinct ids tell them apart. The order here
      // decides which is reported when both are absent.
      SlideGiftView firstGiftView = rootView.findViewById(id);
      if (firstGiftView == null) {
        break missingId;
      }

      id = R.id.second_gift_view;
      SlideGiftView secondGiftView = rootView.findViewById(id);
      if (secondGiftView == null) {
        break missingId;
      }

      return new ViewGroupSideGiftBinding((LinearLayout) rootView, firstGiftView, secondGiftView);
    }
    // If both gift views are missing, the first break leaves id at R.id.first_gift_view, so only
    // that one is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
