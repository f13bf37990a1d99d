/*
 * Binds the player_module_tv_dlna_channel_view layout, whose root is a FrameLayout, to eight typed
 * fields: inflate creates the tree, bind finds six required children by id, and the constructor
 * stores them. bind reports only the first missing child, because a labeled block tracks the id
 * being searched and breaks out to one shared throw. As in the other bindings, each method first
 * checks PatchRedirectCenter for a redirector under this class's id and its own slot, and
 * delegates to it when one exists.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView;
import com.tencent.videolite.android.component.player.common.hierarchy.tvchannel.TvBaseChannelContentView;

public final class PlayerModuleTvDlnaChannelViewBinding implements ViewBinding {
  /**
   * Same object as root; bind passes the root view for both parameters.
   */
  @NonNull
  public FrameLayout rootView;

  /**
   * findViewById casts to the declared local type, so if the view with id empty_include is not a
   * CommonEmptyView, bind throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public CommonEmptyView emptyInclude;

  @NonNull
  public ImageView ivTvProgramBack;

  @NonNull
  public RelativeLayout rlContent;

  @NonNull
  public RelativeLayout rlTitle;

  @NonNull
  public FrameLayout root;

  @NonNull
  public RecyclerView tabChannel;

  @NonNull
  public TvBaseChannelContentView tvChannelContentView;

  /**
   * Stores the views as given with no checks of its own; bind supplies non-null values from its
   * lookups.
   */
  public PlayerModuleTvDlnaChannelViewBinding(@NonNull FrameLayout rootView,
      @NonNull CommonEmptyView emptyInclude, @NonNull ImageView ivTvProgramBack,
      @NonNull RelativeLayout rlContent, @NonNull RelativeLayout rlTitle,
      @NonNull FrameLayout root, @NonNull RecyclerView tabChannel,
      @NonNull TvBaseChannelContentView tvChannelContentView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1863, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, emptyInclude, ivTvProgramBack, rlContent,
          rlTitle, root, tabChannel, tvChannelContentView);
      return;
    }
    this.rootView = rootView;
    this.emptyInclude = emptyInclude;
    this.ivTvProgramBack = ivTvProgramBack;
    this.rlContent = rlContent;
    this.rlTitle = rlTitle;
    this.root = root;
    this.tabChannel = tabChannel;
    this.tvChannelContentView = tvChannelContentView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1863, (short) 2);
    if (redirector != null) {
      return (FrameLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static PlayerModuleTvDlnaChannelViewBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1863, (short) 3);
    if (redirector != null) {
      return (PlayerModuleTvDlnaChannelViewBinding) redirector.redirect((short) 3, inflater);
    }
    // Delegates to the three-argument overload with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerModuleTvDlnaChannelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1863, (short) 4);
    if (redirector != null) {
      return (PlayerModuleTvDlnaChannelViewBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflated with attachToRoot false so bind receives the layout's root rather than the parent;
    // a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.player_module_tv_dlna_channel_view, parent, false);
    // A true attachToParent with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerModuleTvDlnaChannelViewBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1863, (short) 5);
    if (redirector != null) {
      return (PlayerModuleTvDlnaChannelViewBinding) redirector.redirect((short) 5, rootView);
    }
    // Each lookup assigns id just before searching, so after a break id names the view that was
    // not found.
    int id;
    // The block is left only by a break on a missing view; on success the return at its end exits
    // bind, so the throw after it is reached only on failure.
    missingId: {
      // Lookups run in this order and stop at the first miss: if rl_content and tab_channel are
      // both absent, id equals R.id.rl_content at the break and only that name is reported.
      id = R.id.empty_include;
      CommonEmptyView emptyInclude = rootView.findViewById(id);
      if (emptyInclude == null) {
        break missingId;
      }

      id = R.id.iv_tv_program_back;
      ImageView ivTvProgramBack = rootView.findViewById(id);
      if (ivTvProgramBack == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      // No lookup is made for root: it is the root view cast to FrameLayout, so a root of another
      // type throws ClassCastException here, after the first four lookups have passed.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.tab_channel;
      RecyclerView tabChannel = rootView.findViewById(id);
      if (tabChannel == null) {
        break missingId;
      }

      id = R.id.tv_channel_content_view;
      TvBaseChannelContentView tvChannelContentView = rootView.findViewById(id);
      if (tvChannelContentView == null) {
        break missingId;
      }

      return new PlayerModuleTvDlnaChannelViewBinding((FrameLayout) rootView, emptyInclude,
          ivTvProgramBack, rlContent, rlTitle, root, tabChannel, tvChannelContentView);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
