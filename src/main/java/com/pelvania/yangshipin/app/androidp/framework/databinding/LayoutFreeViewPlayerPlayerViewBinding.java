/*
 * Holds typed references to the views of the layout_free_view_player_player_view layout, rooted in
 * a RelativeLayout. Either inflate method creates the tree and passes the root to bind. bind looks
 * up thirteen required children, throws on the first one missing, and otherwise passes everything
 * to the constructor. The root is stored twice, as rootView and as container. Each method first
 * asks PatchRedirectCenter for a redirector under its own index (1 to 6), and a returned
 * redirector's result replaces the rest of that method.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class LayoutFreeViewPlayerPlayerViewBinding implements ViewBinding {
  /**
   * The root returned by getRoot and getRoot_2.
   */
  @NonNull
  public RelativeLayout rootView;

  /**
   * Not looked up by id: bind fills it with the root itself, so container and rootView always
   * refer to the same RelativeLayout when built by bind.
   */
  @NonNull
  public RelativeLayout container;

  @NonNull
  public ImageView skipView;

  @NonNull
  public TextView tipsNumberTv;

  @NonNull
  public RelativeLayout tipsView;

  @NonNull
  public LinearLayout tipsViewFirst;

  @NonNull
  public ImageView tipsViewFirstImg;

  @NonNull
  public TextView tipsViewFirstTv;

  @NonNull
  public LinearLayout tipsViewSecond;

  @NonNull
  public TextView tipsViewSecondViewTv;

  @NonNull
  public ImageView tipsViewSecondZoomInImg;

  @NonNull
  public ImageView tipsViewSecondZoomOutImg;

  @NonNull
  public TextView tipsViewSecondZoomTv;

  @NonNull
  public TextView tipsViewThirdViewTv;

  @NonNull
  public TextView tipsViewThirdZoomTv;

  /**
   * Stores the views in the order bind passes them, with the root first and then container.
   */
  public LayoutFreeViewPlayerPlayerViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull ImageView skipView, @NonNull TextView tipsNumberTv,
      @NonNull RelativeLayout tipsView, @NonNull LinearLayout tipsViewFirst,
      @NonNull ImageView tipsViewFirstImg, @NonNull TextView tipsViewFirstTv,
      @NonNull LinearLayout tipsViewSecond, @NonNull TextView tipsViewSecondViewTv,
      @NonNull ImageView tipsViewSecondZoomInImg, @NonNull ImageView tipsViewSecondZoomOutImg,
      @NonNull TextView tipsViewSecondZoomTv, @NonNull TextView tipsViewThirdViewTv,
      @NonNull TextView tipsViewThirdZoomTv) {
    // Each method first hands over to an installed hotfix patch, if there is one.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1614, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, container, skipView, tipsNumberTv, tipsView,
          tipsViewFirst, tipsViewFirstImg, tipsViewFirstTv, tipsViewSecond, tipsViewSecondViewTv,
          tipsViewSecondZoomInImg, tipsViewSecondZoomOutImg, tipsViewSecondZoomTv,
          tipsViewThirdViewTv, tipsViewThirdZoomTv);
      // With a redirector present, none of the fifteen fields are assigned here.
      return;
    }
    this.rootView = rootView;
    this.container = container;
    this.skipView = skipView;
    this.tipsNumberTv = tipsNumberTv;
    this.tipsView = tipsView;
    this.tipsViewFirst = tipsViewFirst;
    this.tipsViewFirstImg = tipsViewFirstImg;
    this.tipsViewFirstTv = tipsViewFirstTv;
    this.tipsViewSecond = tipsViewSecond;
    this.tipsViewSecondViewTv = tipsViewSecondViewTv;
    this.tipsViewSecondZoomInImg = tipsViewSecondZoomInImg;
    this.tipsViewSecondZoomOutImg = tipsViewSecondZoomOutImg;
    this.tipsViewSecondZoomTv = tipsViewSecondZoomTv;
    this.tipsViewThirdViewTv = tipsViewThirdViewTv;
    this.tipsViewThirdZoomTv = tipsViewThirdZoomTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1614, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Delegates to the RelativeLayout-typed getter, so a redirector on either method index can
    // change the result.
    return getRoot_2();
  }

  @NonNull
  public RelativeLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1614, (short) 2);
    if (redirector != null) {
      return (RelativeLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static LayoutFreeViewPlayerPlayerViewBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1614, (short) 3);
    if (redirector != null) {
      return (LayoutFreeViewPlayerPlayerViewBinding) redirector.redirect((short) 3, inflater);
    }
    // Defaults to no parent and no attaching, so the root receives no parent-generated layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFreeViewPlayerPlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1614, (short) 4);
    if (redirector != null) {
      return (LayoutFreeViewPlayerPlayerViewBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflates without attaching, so a given parent only supplies layout params, and the returned
    // view is the layout's root, which bind needs.
    View root = inflater.inflate(R.layout.layout_free_view_player_player_view, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFreeViewPlayerPlayerViewBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1614, (short) 5);
    if (redirector != null) {
      return (LayoutFreeViewPlayerPlayerViewBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    // Breaking out of this labelled block is the only way to reach the exception below; the normal
    // path returns from inside it.
    missingId: {
      // The cast runs before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException before any child is checked; container needs no null check because it
      // is the root.
      RelativeLayout container = (RelativeLayout) rootView;

      // The id is assigned before each search so that, on a break, it still names the view that
      // was not found; findViewById searches the whole subtree under the root.
      id = R.id.skip_view;
      ImageView skipView = rootView.findViewById(id);
      if (skipView == null) {
        break missingId;
      }

      id = R.id.tips_number_tv;
      TextView tipsNumberTv = rootView.findViewById(id);
      if (tipsNumberTv == null) {
        break missingId;
      }

      id = R.id.tips_view;
      RelativeLayout tipsView = rootView.findViewById(id);
      if (tipsView == null) {
        break missingId;
      }

      // tips_view_first and the lookups after it are checked in this fixed order, so if several
      // ids are absent only the earliest is reported.
      id = R.id.tips_view_first;
      LinearLayout tipsViewFirst = rootView.findViewById(id);
      if (tipsViewFirst == null) {
        break missingId;
      }

      id = R.id.tips_view_first_img;
      ImageView tipsViewFirstImg = rootView.findViewById(id);
      if (tipsViewFirstImg == null) {
        break missingId;
      }

      id = R.id.tips_view_first_tv;
      TextView tipsViewFirstTv = rootView.findViewById(id);
      if (tipsViewFirstTv == null) {
        break missingId;
      }

      id = R.id.tips_view_second;
      LinearLayout tipsViewSecond = rootView.findViewById(id);
      if (tipsViewSecond == null) {
        break missingId;
      }

      id = R.id.tips_view_second_view_tv;
      TextView tipsViewSecondViewTv = rootView.findViewById(id);
      if (tipsViewSecondViewTv == null) {
        break missingId;
      }

      // The two zoom images are looked up separately; either one missing stops binding.
      id = R.id.tips_view_second_zoom_in_img;
      ImageView tipsViewSecondZoomInImg = rootView.findViewById(id);
      if (tipsViewSecondZoomInImg == null) {
        break missingId;
      }

      id = R.id.tips_view_second_zoom_out_img;
      ImageView tipsViewSecondZoomOutImg = rootView.findViewById(id);
      if (tipsViewSecondZoomOutImg == null) {
        break missingId;
      }

      id = R.id.tips_view_second_zoom_tv;
      TextView tipsViewSecondZoomTv = rootView.findViewById(id);
      if (tipsViewSecondZoomTv == null) {
        break missingId;
      }

      id = R.id.tips_view_third_view_tv;
      TextView tipsViewThirdViewTv = rootView.findViewById(id);
      if (tipsViewThirdViewTv == null) {
        break missingId;
      }

      // This is the last of the thirteen lookups; passing it means every field can be filled.
      id = R.id.tips_view_third_zoom_tv;
      TextView tipsViewThirdZoomTv = rootView.findViewById(id);
      if (tipsViewThirdZoomTv == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as container.
      return new LayoutFreeViewPlayerPlayerViewBinding((RelativeLayout) rootView, container,
          skipView, tipsNumberTv, tipsView, tipsViewFirst, tipsViewFirstImg, tipsViewFirstTv,
          tipsViewSecond, tipsViewSecondViewTv, tipsViewSecondZoomInImg, tipsViewSecondZoomOutImg,
          tipsViewSecondZoomTv, tipsViewThirdViewTv, tipsViewThirdZoomTv);
    }
    // Resolves the stored id to its full resource name; for example, a missing
    // tips_view_second_zoom_tv gives a message ending in id/tips_view_second_zoom_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
