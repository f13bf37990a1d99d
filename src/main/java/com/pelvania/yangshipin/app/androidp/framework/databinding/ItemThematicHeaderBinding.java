/*
 * Binds the thematic header layout to typed fields. These are a LinearLayout root, an icon image
 * inside a rounded frame, first and second name texts, a description text and an expand image. The
 * inflate methods create the view tree and end in bind, which finds each of the six children by id
 * and throws, naming the first one missing; the constructor stores them. Only rootView refers to
 * the root; every other field comes from a lookup. Every method first asks PatchRedirectCenter for
 * a redirector under its index and returns that redirector's result when there is one.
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
import com.tencent.videolite.android.business.framework.ui.RoundFrameLayout;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ItemThematicHeaderBinding implements ViewBinding {

  @NonNull
  public LinearLayout rootView;

  @NonNull
  public ImageView expandDesView;

  @NonNull
  public TextView thematicDesc;

  @NonNull
  public TextView thematicFirstName;

  @NonNull
  public LiteImageView thematicIcImg;

  @NonNull
  public RoundFrameLayout thematicIcImgStoke;

  @NonNull
  public TextView thematicSecondName;

  public ItemThematicHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView expandDesView, @NonNull TextView thematicDesc,
      @NonNull TextView thematicFirstName, @NonNull LiteImageView thematicIcImg,
      @NonNull RoundFrameLayout thematicIcImgStoke, @NonNull TextView thematicSecondName) {
    // A hot patch may take over any method of this class.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1472, (short) 1);
    // If a redirector takes the call, none of the seven fields is set by this constructor.
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, expandDesView, thematicDesc, thematicFirstName,
          thematicIcImg, thematicIcImgStoke, thematicSecondName);
      return;
    }
    this.rootView = rootView;
    this.expandDesView = expandDesView;
    this.thematicDesc = thematicDesc;
    this.thematicFirstName = thematicFirstName;
    this.thematicIcImg = thematicIcImg;
    this.thematicIcImgStoke = thematicIcImgStoke;
    this.thematicSecondName = thematicSecondName;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1472, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Returns the same root as getRoot_2, widened to View, and also follows a patch of index 2.
    return getRoot_2();
  }

  @NonNull
  public LinearLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1472, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemThematicHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1472, (short) 3);
    if (redirector != null) {
      return (ItemThematicHeaderBinding) redirector.redirect((short) 3, inflater);
    }
    // Same as inflate(inflater, null, false): the root is created without a parent and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThematicHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1472, (short) 4);
    if (redirector != null) {
      return (ItemThematicHeaderBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // attachToRoot is false, so inflate returns the header root itself; attaching is done
    // afterwards and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_thematic_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThematicHeaderBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1472, (short) 5);
    if (redirector != null) {
      return (ItemThematicHeaderBinding) redirector.redirect((short) 5, rootView);
    }
    // id is set only inside the block, before each lookup, so after a break it holds the id of the
    // view that was not found.
    int id;
    missingId: {
      // Lookups go expand_des_view, thematic_desc, thematic_first_name, thematic_ic_img,
      // thematic_ic_img_stoke, thematic_second_name; if both thematic_desc and
      // thematic_second_name are absent, only thematic_desc is reported.
      id = R.id.expand_des_view;
      ImageView expandDesView = rootView.findViewById(id);
      if (expandDesView == null) {
        break missingId;
      }

      id = R.id.thematic_desc;
      TextView thematicDesc = rootView.findViewById(id);
      if (thematicDesc == null) {
        break missingId;
      }

      id = R.id.thematic_first_name;
      TextView thematicFirstName = rootView.findViewById(id);
      if (thematicFirstName == null) {
        break missingId;
      }

      id = R.id.thematic_ic_img;
      LiteImageView thematicIcImg = rootView.findViewById(id);
      if (thematicIcImg == null) {
        break missingId;
      }

      id = R.id.thematic_ic_img_stoke;
      RoundFrameLayout thematicIcImgStoke = rootView.findViewById(id);
      if (thematicIcImgStoke == null) {
        break missingId;
      }

      id = R.id.thematic_second_name;
      TextView thematicSecondName = rootView.findViewById(id);
      if (thematicSecondName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all six lookups succeed, so a root of
      // another type fails with ClassCastException at this point.
      return new ItemThematicHeaderBinding((LinearLayout) rootView, expandDesView, thematicDesc,
          thematicFirstName, thematicIcImg, thematicIcImgStoke, thematicSecondName);
    }
    // Converts the missing id to its full resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
