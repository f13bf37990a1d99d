/*
 * Holds the views of the item_cp_circle layout, whose root is a ConstraintLayout that also serves
 * as container. The remaining seven children are an icon, a PileLayout, three TextViews for name,
 * slogan and subtitle, a jump TextView and a LinearLayout. The inflate overloads create a detached
 * view, optionally add it to a parent, and pass it to bind. bind looks the children up by id in
 * order and throws a NullPointerException naming the first absent one. Each method first offers
 * the call to a PatchRedirectCenter redirector, keyed by this class's number and the method's
 * index, and runs its own body only when none is returned.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.view.PileLayout;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ItemCpCircleBinding implements ViewBinding {

  /**
   * Assigns the views that bind checked. When a redirector handles the call, the early return
   * leaves every field null.
   */
  public ItemCpCircleBinding(ConstraintLayout rootView, LiteImageView circleIcon,
      PileLayout circleLikeIcon, TextView circleName, TextView circleSlogan,
      ConstraintLayout container, TextView joinSubtitle, TextView jumpCircle,
      LinearLayout likeLl) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1217, (short) 1);
    if (redirector != null) {
        redirector.redirect((short) 1, this, rootView, circleIcon, circleLikeIcon, circleName, circleSlogan,
            container, joinSubtitle, jumpCircle, likeLl);
        return;
      }
    this.rootView = rootView;
    this.circleIcon = circleIcon;
    this.circleLikeIcon = circleLikeIcon;
    this.circleName = circleName;
    this.circleSlogan = circleSlogan;
    this.container = container;
    this.joinSubtitle = joinSubtitle;
    this.jumpCircle = jumpCircle;
    this.likeLl = likeLl;
  }

  /**
   * Root of the layout, and the same object as container. The container field is filled by casting
   * this root, not by a lookup.
   */
  @NonNull
  public ConstraintLayout rootView;

  public LiteImageView circleIcon;

  public PileLayout circleLikeIcon;

  public TextView circleName;

  public TextView circleSlogan;

  /**
   * Shares its object with rootView. Layouts that need a separate inner container use
   * ItemCpCircle4VideoPageBinding instead.
   */
  public ConstraintLayout container;

  public TextView joinSubtitle;

  public TextView jumpCircle;

  public LinearLayout likeLl;

  @NonNull
  public ConstraintLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1217, (short) 2);
    if (redirector != null) {
        return (ConstraintLayout) redirector.redirect((short) 2, (Object) this);
      }
    return rootView;
  }

  @NonNull
  public static ItemCpCircleBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1217, (short) 3);
    if (redirector != null) {
        return (ItemCpCircleBinding) redirector.redirect((short) 3, (Object) inflater);
      }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCpCircleBinding inflate(
      @NonNull
      LayoutInflater inflater, 
      @Nullable
      ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1217, (short) 4);
    if (redirector != null) {
        return (ItemCpCircleBinding) redirector.redirect((short) 4, new Object[] {inflater,parent, Boolean.valueOf( attachToParent )}
          );
      }
    // Always inflates unattached, then adds the view by hand when requested. attachToParent set to
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_cp_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCpCircleBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1217, (short) 5);
    if (redirector != null) {
        return (ItemCpCircleBinding) redirector.redirect((short) 5, (Object) rootView);
      }
    int id;
    // id is set before each findViewById, so after a break it names the first missing view. For
    // example, a layout lacking circle_slogan stops there and reports circle_slogan; the later
    // lookups never run.
    missingId: {
      id = R.id.circle_icon;
      LiteImageView circleIcon = rootView.findViewById(id);
      if (circleIcon == null) {
        break missingId;
      }

      id = R.id.circle_like_icon;
      PileLayout circleLikeIcon = rootView.findViewById(id);
      if (circleLikeIcon == null) {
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

      // The root is cast here, in the middle of the lookups. A root that is not a ConstraintLayout
      // throws a ClassCastException after the first four lookups succeed, before join_subtitle is
      // checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.join_subtitle;
      TextView joinSubtitle = rootView.findViewById(id);
      if (joinSubtitle == null) {
        break missingId;
      }

      id = R.id.jump_circle;
      TextView jumpCircle = rootView.findViewById(id);
      if (jumpCircle == null) {
        break missingId;
      }

      id = R.id.like_ll;
      LinearLayout likeLl = rootView.findViewById(id);
      if (likeLl == null) {
        break missingId;
      }

      return new ItemCpCircleBinding((ConstraintLayout) rootView, circleIcon, circleLikeIcon,
          circleName, circleSlogan, container, joinSubtitle, jumpCircle, likeLl);
    }
    // Runs only after a break. It converts the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1217, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, (Object) this);
        }
        return this.getRoot_2();
    }
}
