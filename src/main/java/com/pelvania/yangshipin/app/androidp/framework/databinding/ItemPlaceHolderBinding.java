/*
 * Wraps the item_place_holder layout in a ViewBinding: the root must be a LinearLayout that holds
 * a LiteImageView with id image. The inflate overloads build the view tree and pass it to bind,
 * which finds the child and hands both views to the constructor; getRoot later returns the stored
 * root. Each method first asks PatchRedirectCenter for a redirector under 1382 and its own index.
 * When one is returned, the call and its arguments go to it and its result is returned in place of
 * the body below.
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
import com.tencent.videolite.android.component.imageloader.LiteImageView;

/**
 * A view binding for the "item_place_holder" XML layout file
 */
public final class ItemPlaceHolderBinding implements ViewBinding {
  @NonNull
  public static ItemPlaceHolderBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1382, (short) 5);
    if (redirector != null) {
      return (ItemPlaceHolderBinding) redirector.redirect((short) 5, rootView);
    }
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Breaking out of this labeled block leaves id holding the view that was not found, and the
    // code after the block uses it for the error.
    missingId: {
      id = R.id.image;
      LiteImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given view is not a LinearLayout, even when the
      // image child exists.
      return new ItemPlaceHolderBinding((LinearLayout) rootView, image);
    }
    // If no child has R.id.image, for example, the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemPlaceHolderBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1382, (short) 3);
    if (redirector != null) {
      return (ItemPlaceHolderBinding) redirector.redirect((short) 3, inflater);
    }
    // With no parent and no attaching, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlaceHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1382, (short) 4);
    if (redirector != null) {
      return (ItemPlaceHolderBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The parent goes in with attach false so the inflater can take layout params from it without
    // adding the view, and attaching is done by hand below. If attachToParent is true and parent
    // is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_place_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public LinearLayout rootView;

  @NonNull
  public LiteImageView image;

  public ItemPlaceHolderBinding(@NonNull LinearLayout rootView, @NonNull LiteImageView image) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1382, (short) 1);
    if (redirector != null) {
      // When redirected, the field assignments below do not run; the redirector receives this
      // instance and both views instead.
      redirector.redirect((short) 1, this, rootView, image);
      return;
    }
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1382, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }
}
