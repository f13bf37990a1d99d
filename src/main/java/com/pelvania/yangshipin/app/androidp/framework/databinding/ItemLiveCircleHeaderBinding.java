/*
 * Wraps an inflated item_live_circle_header layout, exposing an image view, two text views and a
 * LinearLayout root that also serves as container. Both inflate overloads lead into bind. bind
 * locates the three children by ID and then treats the root as the container, throwing for the
 * first missing child. The constructor and every method first ask PatchRedirectCenter for a
 * redirector; when one is returned, the call goes to it and the rest of the body is skipped.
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
import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ItemLiveCircleHeaderBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public SimpleDraweeView circleImage;

  @NonNull
  public TextView circleName;

  @NonNull
  public TextView circleNum;

  /**
   * Set by bind to the root view itself, so container and rootView are the same object.
   */
  @NonNull
  public LinearLayout container;

  /**
   * Stores references only. Non-null checks happen in bind before this is called.
   */
  public ItemLiveCircleHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView circleImage, @NonNull TextView circleName,
      @NonNull TextView circleNum, @NonNull LinearLayout container) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1302, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, circleImage, circleName, circleNum, container);
      return;
    }
    this.rootView = rootView;
    this.circleImage = circleImage;
    this.circleName = circleName;
    this.circleNum = circleNum;
    this.container = container;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1302, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Returns getRoot_2's LinearLayout typed as View for the interface.
    return getRoot_2();
  }

  @NonNull
  public LinearLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1302, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemLiveCircleHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1302, (short) 3);
    if (redirector != null) {
      return (ItemLiveCircleHeaderBinding) redirector.redirect((short) 3, inflater);
    }
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveCircleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1302, (short) 4);
    if (redirector != null) {
      return (ItemLiveCircleHeaderBinding) redirector.redirect((short) 4, new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflated detached. A non-null parent only shapes the layout params unless attachToParent is
    // true, in which case the view is added here.
    View root = inflater.inflate(R.layout.item_live_circle_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveCircleHeaderBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1302, (short) 5);
    if (redirector != null) {
      return (ItemLiveCircleHeaderBinding) redirector.redirect((short) 5, rootView);
    }
    // Updated before each lookup, so that after a break it names the child that was not found.
    int id;
    // Each failed lookup breaks to the throw below. Checks run in the order circle_image,
    // circle_name, circle_num. If circle_name is absent, the message names circle_name and
    // circle_num is never looked up.
    missingId: {
      id = R.id.circle_image;
      // The found view is cast to SimpleDraweeView on assignment. A different view class under
      // this ID throws ClassCastException.
      SimpleDraweeView circleImage = rootView.findViewById(id);
      if (circleImage == null) {
        break missingId;
      }

      id = R.id.circle_name;
      TextView circleName = rootView.findViewById(id);
      if (circleName == null) {
        break missingId;
      }

      id = R.id.circle_num;
      TextView circleNum = rootView.findViewById(id);
      if (circleNum == null) {
        break missingId;
      }

      // The root view doubles as the container.
      LinearLayout container = (LinearLayout) rootView;
      // The root cast comes after all child lookups, so missing children are reported before a
      // wrong root type can fail.
      return new ItemLiveCircleHeaderBinding(container, circleImage, circleName, circleNum, container);
    }
    // Only a break from the block reaches this line. getResourceName turns the integer ID into a
    // readable resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(id)));
  }
}
