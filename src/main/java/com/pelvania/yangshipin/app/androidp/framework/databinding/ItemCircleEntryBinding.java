/*
 * Gives typed access to the views of the item_circle_entry layout: icon, name, slogan, join status
 * and jump image. The usual path is inflate, which builds the view tree and passes its root to
 * bind. bind finds each child by id, reuses the root itself as container, and passes everything to
 * the constructor. Every method first asks PatchRedirectCenter for a redirector. When one is
 * returned, the whole call goes to it and the method's own body is skipped.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ItemCircleEntryBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @NonNull
  public LiteImageView circleIcon;

  @NonNull
  public TextView circleName;

  @NonNull
  public TextView circleSlogan;

  /**
   * When the binding comes from bind, this is the same object as rootView, not a separate child
   * view.
   */
  @NonNull
  public ConstraintLayout container;

  @NonNull
  public TextView joinStatus;

  @NonNull
  public ImageView jumpCircle;

  public ItemCircleEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LiteImageView circleIcon, @NonNull TextView circleName,
      @NonNull TextView circleSlogan, @NonNull ConstraintLayout container,
      @NonNull TextView joinStatus, @NonNull ImageView jumpCircle) {
    // The field assignments below run only when no redirector is returned; otherwise the fields
    // hold whatever the redirector leaves in them.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1192, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, circleIcon, circleName, circleSlogan, container,
          joinStatus, jumpCircle);
      return;
    }
    this.rootView = rootView;
    this.circleIcon = circleIcon;
    this.circleName = circleName;
    this.circleSlogan = circleSlogan;
    this.container = container;
    this.joinStatus = joinStatus;
    this.jumpCircle = jumpCircle;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1192, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Goes through getRootView, so a redirector on getRootView also changes what getRoot returns.
    return getRootView();
  }

  @NonNull
  public ConstraintLayout getRootView() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1192, (short) 2);
    if (redirector != null) {
      return (ConstraintLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemCircleEntryBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1192, (short) 3);
    if (redirector != null) {
      return (ItemCircleEntryBinding) redirector.redirect((short) 3, inflater);
    }
    // Passes no parent and no attach, so layout attributes declared on the root element are not
    // turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCircleEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1192, (short) 4);
    if (redirector != null) {
      return (ItemCircleEntryBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Always inflates with attach false and adds the view by hand afterwards. The parent is still
    // passed so the root gets layout params generated from it. When attachToParent is true, parent
    // must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_circle_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCircleEntryBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1192, (short) 5);
    if (redirector != null) {
      return (ItemCircleEntryBinding) redirector.redirect((short) 5, rootView);
    }
    // id is set before each lookup, so after a break it still names the view that was not found.
    // For example, if circle_name is absent, id holds R.id.circle_name when the exception message
    // is built.
    int id;
    missingId: {
      id = R.id.circle_icon;
      LiteImageView circleIcon = rootView.findViewById(id);
      if (circleIcon == null) {
        break missingId;
      }

      id = R.id.circle_name;
      TextView circleName = rootView.findViewById(id);
      if (circleName == null) {
        break missingId;
      }

      id = R.id.circle_slogan;
      TextView circleSlogan = rootView.findViewById(id);
      if (circleSlogan == null) {
        break missingId;
      }

      // This is not a lookup. A root that is not a ConstraintLayout fails here with
      // ClassCastException instead of the missing-view exception.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.join_status;
      TextView joinStatus = rootView.findViewById(id);
      if (joinStatus == null) {
        break missingId;
      }

      id = R.id.jump_circle;
      ImageView jumpCircle = rootView.findViewById(id);
      if (jumpCircle == null) {
        break missingId;
      }

      return new ItemCircleEntryBinding((ConstraintLayout) rootView, circleIcon, circleName,
          circleSlogan, container, joinStatus, jumpCircle);
    }
    // Reached only through break missingId. The message appends the resource name of whichever id
    // failed last.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
