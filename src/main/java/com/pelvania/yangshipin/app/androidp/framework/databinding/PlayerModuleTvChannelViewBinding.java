/*
 * Binds the views of the player_module_tv_channel_view resource to typed fields. These are an
 * empty-state view, a back ImageView, two RelativeLayouts, a tab RecyclerView and a
 * TvBaseChannelContentView, all under a FrameLayout root. inflate creates the tree and passes its
 * root to bind, which resolves the children by id in a fixed order. bind throws a
 * NullPointerException naming the first missing id, or otherwise builds the binding. The
 * constructor and each method first consult PatchRedirectCenter under class key 1861 with a
 * per-method index; a non-null redirector takes the call and the local body is skipped.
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

public final class PlayerModuleTvChannelViewBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @NonNull
  public CommonEmptyView emptyInclude;

  @NonNull
  public ImageView ivTvProgramBack;

  @NonNull
  public RelativeLayout rlContent;

  @NonNull
  public RelativeLayout rlTitle;

  /**
   * Holds the same object as rootView, because bind casts the root itself rather than looking up a
   * child for this field.
   */
  @NonNull
  public FrameLayout root;

  @NonNull
  public RecyclerView tabChannel;

  @NonNull
  public TvBaseChannelContentView tvChannelContentView;

  public PlayerModuleTvChannelViewBinding(@NonNull FrameLayout rootView,
      @NonNull CommonEmptyView emptyInclude, @NonNull ImageView ivTvProgramBack,
      @NonNull RelativeLayout rlContent, @NonNull RelativeLayout rlTitle, @NonNull FrameLayout root,
      @NonNull RecyclerView tabChannel, @NonNull TvBaseChannelContentView tvChannelContentView) {
    // With a redirector for index 1, this instance and all eight views go to it, the assignments
    // below are skipped, and the fields remain null.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1861, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, emptyInclude, ivTvProgramBack, rlContent, rlTitle,
          root, tabChannel, tvChannelContentView);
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

  /**
   * Exposes the root as a View for ViewBinding through getRoot_2. A redirector for index 6
   * intercepts the call first; otherwise index 2 is checked inside getRoot_2.
   */
  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1861, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRoot_2();
  }

  @NonNull
  public FrameLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1861, (short) 2);
    if (redirector != null) {
      return (FrameLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static PlayerModuleTvChannelViewBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1861, (short) 3);
    if (redirector != null) {
      return (PlayerModuleTvChannelViewBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerModuleTvChannelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1861, (short) 4);
    if (redirector != null) {
      return (PlayerModuleTvChannelViewBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The root is always inflated detached so that bind receives it, not the parent. A non-null
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.player_module_tv_channel_view, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerModuleTvChannelViewBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1861, (short) 5);
    if (redirector != null) {
      return (PlayerModuleTvChannelViewBinding) redirector.redirect((short) 5, rootView);
    }
    // Keeps the id of the lookup in progress, so after a break it identifies the view that was not
    // found.
    int id;
    missingId: {
      // The six lookups run in this order and stop at the first failure. For example, if both
      // rl_title and tab_channel are absent, only rl_title is named.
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

      // This cast runs only after four lookups succeed. A root that is not a FrameLayout then
      // fails with ClassCastException, but an earlier missing view produces the
      // NullPointerException instead.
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

      return new PlayerModuleTvChannelViewBinding((FrameLayout) rootView, emptyInclude,
          ivTvProgramBack, rlContent, rlTitle, root, tabChannel, tvChannelContentView);
    }
    // The reported name has the form package:id/entry, for example ending in
    // id/tv_channel_content_view when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
