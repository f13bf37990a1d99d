/*
 * Binds the item_search_tv_new layout, keeping eleven typed references: the LinearLayout root and
 * its container alias, two LiteImageViews, four TextViews, two plain View dividers and a
 * LinearLayout list box. bind resolves the children by ID in a fixed order and throws
 * NullPointerException naming the first one missing. The inflate overloads create the tree and
 * pass its root to bind. Every method first consults the patch redirect center and delegates to a
 * returned redirector instead of running its own body.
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

public final class ItemSearchTvNewBinding implements ViewBinding {
  /**
   * Same object as rootView: bind casts the root once and passes it for both arguments.
   */
  @NonNull
  public LinearLayout container;

  @NonNull
  public LinearLayout rootView;

  @NonNull
  public TextView btnGotoWholeProgramList;

  @NonNull
  public LiteImageView poster;

  @NonNull
  public LiteImageView posterVip;

  @NonNull
  public TextView tvDesc;

  @NonNull
  public TextView tvGoPlay;

  /**
   * Typed as plain View, so any view class carrying this ID satisfies the lookup in bind. The same
   * holds for tvInfoDivider2.
   */
  @NonNull
  public View tvInfoDivider;

  @NonNull
  public View tvInfoDivider2;

  @NonNull
  public LinearLayout tvProgramListBox;

  @NonNull
  public TextView tvTitle;

  /**
   * Parameter order differs from the field declaration order. bind passes its arguments in this
   * constructor order, and any direct caller must match it.
   */
  public ItemSearchTvNewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnGotoWholeProgramList, @NonNull LinearLayout container,
      @NonNull LiteImageView poster, @NonNull LiteImageView posterVip, @NonNull TextView tvDesc,
      @NonNull TextView tvGoPlay, @NonNull View tvInfoDivider, @NonNull View tvInfoDivider2,
      @NonNull LinearLayout tvProgramListBox, @NonNull TextView tvTitle) {
    // When a redirector is returned, none of the eleven fields is assigned by this body.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1454, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, btnGotoWholeProgramList, container, poster, posterVip, tvDesc, tvGoPlay, tvInfoDivider, tvInfoDivider2, tvProgramListBox, tvTitle);
      return;
    }
    this.rootView = rootView;
    this.btnGotoWholeProgramList = btnGotoWholeProgramList;
    this.container = container;
    this.poster = poster;
    this.posterVip = posterVip;
    this.tvDesc = tvDesc;
    this.tvGoPlay = tvGoPlay;
    this.tvInfoDivider = tvInfoDivider;
    this.tvInfoDivider2 = tvInfoDivider2;
    this.tvProgramListBox = tvProgramListBox;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Delegates to getRootView, so an unredirected call checks for two redirectors in turn.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1454, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRootView();
  }

  @NonNull
  public LinearLayout getRootView() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1454, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemSearchTvNewBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1454, (short) 3);
    if (redirector != null) {
      return (ItemSearchTvNewBinding) redirector.redirect((short) 3, inflater);
    }
    // A null parent leaves the root detached and without parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchTvNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1454, (short) 4);
    if (redirector != null) {
      return (ItemSearchTvNewBinding) redirector.redirect((short) 4, new Object[] { inflater, parent,  Boolean.valueOf(attachToParent)});
    }
    // Attach is false here so that a non-null parent only shapes the LayoutParams. Attaching is
    // done by addView below, which throws NullPointerException if attachToParent is true and
    // parent is null.
    View root = inflater.inflate(R.layout.item_search_tv_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchTvNewBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1454, (short) 5);
    if (redirector != null) {
      return (ItemSearchTvNewBinding) redirector.redirect((short) 5, rootView);
    }
    // id is reassigned before each lookup, so after a break it holds the ID that returned null.
    int id;
    missingId: {
      // The button is looked up before the root is cast. A non-LinearLayout root that also lacks
      // this ID therefore fails with NullPointerException rather than ClassCastException.
      id = R.id.btn_goto_whole_program_list;
      TextView btnGotoWholeProgramList = rootView.findViewById(id);
      if (btnGotoWholeProgramList == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, which ends bind before the
      // remaining eight lookups.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.poster;
      LiteImageView poster = rootView.findViewById(id);
      if (poster == null) {
        break missingId;
      }

      id = R.id.poster_vip;
      LiteImageView posterVip = rootView.findViewById(id);
      if (posterVip == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_go_play;
      TextView tvGoPlay = rootView.findViewById(id);
      if (tvGoPlay == null) {
        break missingId;
      }

      id = R.id.tv_info_divider;
      View tvInfoDivider = rootView.findViewById(id);
      if (tvInfoDivider == null) {
        break missingId;
      }

      id = R.id.tv_info_divider2;
      View tvInfoDivider2 = rootView.findViewById(id);
      if (tvInfoDivider2 == null) {
        break missingId;
      }

      id = R.id.tv_program_list_box;
      LinearLayout tvProgramListBox = rootView.findViewById(id);
      if (tvProgramListBox == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all nine child lookups succeed. rootView and container receive the same
      // object.
      return new ItemSearchTvNewBinding((LinearLayout) rootView, btnGotoWholeProgramList, container,
          poster, posterVip, tvDesc, tvGoPlay, tvInfoDivider, tvInfoDivider2, tvProgramListBox,
          tvTitle);
    }
    // The message carries the full resource name. For example, a missing tv_title is reported as
    // package:id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
