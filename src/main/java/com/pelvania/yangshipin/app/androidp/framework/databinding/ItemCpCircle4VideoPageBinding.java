/*
 * Holds the views of the item_cp_circle_4_video_page layout: a root LinearLayout and eight
 * children. The children are an icon, a PileLayout, three TextViews for name, slogan and subtitle,
 * a jump TextView, an inner ConstraintLayout and a LinearLayout. The inflate overloads produce a
 * detached view, optionally add it to a parent, then call bind. bind finds each child by id in a
 * fixed order and stops at the first one that is absent. Before its own body, every method asks
 * PatchRedirectCenter for a redirector under this class's number and the method's index, and
 * delegates when it gets one.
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

public final class ItemCpCircle4VideoPageBinding implements ViewBinding {

  /**
   * Receives views that bind has already checked. If a redirector takes the call, it returns
   * before assignment, leaving all nine fields null.
   */
  public ItemCpCircle4VideoPageBinding(LinearLayout rootView, LiteImageView circleIcon,
      PileLayout circleLikeIcon, TextView circleName, TextView circleSlogan,
      ConstraintLayout container, TextView joinSubtitle, TextView jumpCircle,
      LinearLayout likeLl) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1216, (short) 1);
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
   * The outer LinearLayout. It is a different object from container, which bind finds by id.
   */
  @NonNull
  public LinearLayout rootView;

  public LiteImageView circleIcon;

  public PileLayout circleLikeIcon;

  public TextView circleName;

  public TextView circleSlogan;

  /**
   * Found by R.id.container inside the root, unlike ItemCpCircleBinding, where the root itself
   * serves as container.
   */
  public ConstraintLayout container;

  public TextView joinSubtitle;

  public TextView jumpCircle;

  public LinearLayout likeLl;

  @NonNull
  public LinearLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1216, (short) 2);
    if (redirector != null) {
        return (LinearLayout) redirector.redirect((short) 2, (Object) this);
      }
    return rootView;
  }

  @NonNull
  public static ItemCpCircle4VideoPageBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1216, (short) 3);
    if (redirector != null) {
        return (ItemCpCircle4VideoPageBinding) redirector.redirect((short) 3, (Object) inflater);
      }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCpCircle4VideoPageBinding inflate(
      @NonNull
      LayoutInflater inflater, 
      @Nullable
      ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1216, (short) 4);
    if (redirector != null) {
        return (ItemCpCircle4VideoPageBinding) redirector.redirect((short) 4, new Object[] {inflater,parent, Boolean.valueOf( attachToParent )}
          );
      }
    // Inflation never attaches by itself. The explicit addView that follows needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_cp_circle_4_video_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCpCircle4VideoPageBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1216, (short) 5);
    if (redirector != null) {
        return (ItemCpCircle4VideoPageBinding) redirector.redirect((short) 5, (Object) rootView);
      }
    int id;
    // Eight lookups run in a fixed order, and id is updated before each one. A break therefore
    // leaves id holding the first view that is missing. For example, if circle_icon through
    // container are found but join_subtitle is not, the exception names join_subtitle, and
    // jump_circle and like_ll are never checked.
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

      // Unlike the other children, this ConstraintLayout is looked up by id inside the root,
      // because the root here is a LinearLayout.
      id = R.id.container;
      ConstraintLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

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

      // The root is cast only after every lookup succeeds. A non-LinearLayout root with all
      // children present throws a ClassCastException here, not the missing-id exception.
      return new ItemCpCircle4VideoPageBinding((LinearLayout) rootView, circleIcon, circleLikeIcon,
          circleName, circleSlogan, container, joinSubtitle, jumpCircle, likeLl);
    }
    // Reached only through a break. It names the failing id in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1216, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, (Object) this);
        }
        return this.getRoot_2();
    }
}
