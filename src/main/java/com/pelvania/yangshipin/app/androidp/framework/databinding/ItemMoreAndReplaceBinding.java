/*
 * Binds the item_more_and_replace layout, keeping typed references to two LinearLayouts, two
 * LiteImageViews and two TextViews found by ID. The LinearLayout root is stored both as rootView
 * and as container. inflate builds the tree and passes the root to bind. bind casts the root,
 * looks up the six IDs in a fixed order, and either builds the binding or throws with the first ID
 * not found. Each method first asks PatchRedirectCenter for a redirector on its own slot and, if
 * it gets one, returns the redirector's result instead.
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
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ItemMoreAndReplaceBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  /**
   * Not looked up: bind assigns the root itself here, so on that path it always equals rootView.
   */
  @NonNull
  public LinearLayout container;

  @NonNull
  public LinearLayout homeVipMore;

  @NonNull
  public LinearLayout homeVipReplace;

  @NonNull
  public LiteImageView vipMoreImg;

  @NonNull
  public TextView vipMoreText;

  @NonNull
  public LiteImageView vipReplaceImg;

  @NonNull
  public TextView vipReplaceText;

  public ItemMoreAndReplaceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull LinearLayout homeVipMore,
      @NonNull LinearLayout homeVipReplace, @NonNull LiteImageView vipMoreImg,
      @NonNull TextView vipMoreText, @NonNull LiteImageView vipReplaceImg,
      @NonNull TextView vipReplaceText) {
    // A loaded hotfix patch takes over the call when present.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1341, (short) 1);
    // With a redirector present, none of the eight fields is assigned here.
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, container, homeVipMore, homeVipReplace,
          vipMoreImg, vipMoreText, vipReplaceImg, vipReplaceText);
      return;
    }
    this.rootView = rootView;
    this.container = container;
    this.homeVipMore = homeVipMore;
    this.homeVipReplace = homeVipReplace;
    this.vipMoreImg = vipMoreImg;
    this.vipMoreText = vipMoreText;
    this.vipReplaceImg = vipReplaceImg;
    this.vipReplaceText = vipReplaceText;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1341, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Delegates to getRoot_2, so a redirector on either slot takes effect.
    return getRoot_2();
  }

  @NonNull
  public LinearLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1341, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemMoreAndReplaceBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1341, (short) 3);
    if (redirector != null) {
      return (ItemMoreAndReplaceBinding) redirector.redirect((short) 3, inflater);
    }
    // One-argument form: no parent, so no LayoutParams are built for the root and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreAndReplaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1341, (short) 4);
    if (redirector != null) {
      return (ItemMoreAndReplaceBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // attachToRoot is false so inflate returns the layout root that bind expects; attaching, when
    // requested, is done separately below.
    View root = inflater.inflate(R.layout.item_more_and_replace, parent, false);
    // Requesting attachment with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreAndReplaceBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1341, (short) 5);
    if (redirector != null) {
      return (ItemMoreAndReplaceBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    missingId: {
      // Cast before any lookup, so a root of another type fails with ClassCastException before
      // missing IDs are reported.
      LinearLayout container = (LinearLayout) rootView;

      // Lookups run in this order and only the first missing view is reported; if both
      // home_vip_more and vip_more_text are absent, the message names home_vip_more.
      id = R.id.home_vip_more;
      LinearLayout homeVipMore = rootView.findViewById(id);
      if (homeVipMore == null) {
        break missingId;
      }

      id = R.id.home_vip_replace;
      LinearLayout homeVipReplace = rootView.findViewById(id);
      if (homeVipReplace == null) {
        break missingId;
      }

      id = R.id.vip_more_img;
      LiteImageView vipMoreImg = rootView.findViewById(id);
      if (vipMoreImg == null) {
        break missingId;
      }

      id = R.id.vip_more_text;
      TextView vipMoreText = rootView.findViewById(id);
      if (vipMoreText == null) {
        break missingId;
      }

      id = R.id.vip_replace_img;
      LiteImageView vipReplaceImg = rootView.findViewById(id);
      if (vipReplaceImg == null) {
        break missingId;
      }

      id = R.id.vip_replace_text;
      TextView vipReplaceText = rootView.findViewById(id);
      if (vipReplaceText == null) {
        break missingId;
      }

      return new ItemMoreAndReplaceBinding((LinearLayout) rootView, container, homeVipMore,
          homeVipReplace, vipMoreImg, vipMoreText, vipReplaceImg, vipReplaceText);
    }
    // getResourceName turns the stored id into its full resource name for the message, so a
    // missing vip_replace_text is reported as a name ending in id/vip_replace_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
