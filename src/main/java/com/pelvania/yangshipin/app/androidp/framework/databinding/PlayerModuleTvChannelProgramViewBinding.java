/*
 * Binds the views of the player_module_tv_channel_program_view resource to typed fields. These are
 * two CommonEmptyView instances, a back ImageView, a RecyclerView, a LinearLayout content
 * container, two TextViews and a TvDateAndProgramCommonView, all under a FrameLayout root. inflate
 * creates the tree and hands its root to bind, which resolves each child by id in a fixed order.
 * It throws a NullPointerException naming the first id it cannot find, or otherwise builds the
 * binding. The constructor and every method first consult PatchRedirectCenter under class key 1860
 * with a per-method index; a non-null redirector receives the call and the body below it is
 * skipped.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView;
import com.tencent.videolite.android.business.framework.ui.view.TvDateAndProgramCommonView;

public final class PlayerModuleTvChannelProgramViewBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  /**
   * Resolved from empty_feed_include, a different id from emptyInclude, so the two fields hold
   * distinct views of the same type.
   */
  @NonNull
  public CommonEmptyView emptyFeedInclude;

  @NonNull
  public CommonEmptyView emptyInclude;

  @NonNull
  public ImageView ivTvProgramBack;

  @NonNull
  public RecyclerView rcvChannel;

  @NonNull
  public LinearLayout rlContent;

  /**
   * Holds the same object as rootView, because bind casts the root itself instead of looking up a
   * child for this field.
   */
  @NonNull
  public FrameLayout root;

  @NonNull
  public TextView tvProgram;

  @NonNull
  public TvDateAndProgramCommonView tvProgramDateView;

  @NonNull
  public TextView tvProgramName;

  public PlayerModuleTvChannelProgramViewBinding(@NonNull FrameLayout rootView,
      @NonNull CommonEmptyView emptyFeedInclude, @NonNull CommonEmptyView emptyInclude,
      @NonNull ImageView ivTvProgramBack, @NonNull RecyclerView rcvChannel,
      @NonNull LinearLayout rlContent, @NonNull FrameLayout root, @NonNull TextView tvProgram,
      @NonNull TvDateAndProgramCommonView tvProgramDateView, @NonNull TextView tvProgramName) {
    // Index 1 guards the constructor. A redirector receives this instance and all ten views, and
    // the assignments below are skipped, so every field then stays null.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1860, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, emptyFeedInclude, emptyInclude, ivTvProgramBack,
          rcvChannel, rlContent, root, tvProgram, tvProgramDateView, tvProgramName);
      return;
    }
    this.rootView = rootView;
    this.emptyFeedInclude = emptyFeedInclude;
    this.emptyInclude = emptyInclude;
    this.ivTvProgramBack = ivTvProgramBack;
    this.rcvChannel = rcvChannel;
    this.rlContent = rlContent;
    this.root = root;
    this.tvProgram = tvProgram;
    this.tvProgramDateView = tvProgramDateView;
    this.tvProgramName = tvProgramName;
  }

  /**
   * Returns the root as a plain View for the ViewBinding interface by delegating to getRoot_2.
   * That method checks its own redirector index 2, unless index 6 intercepts the call here first.
   */
  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1860, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRoot_2();
  }

  @NonNull
  public FrameLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1860, (short) 2);
    if (redirector != null) {
      return (FrameLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static PlayerModuleTvChannelProgramViewBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1860, (short) 3);
    if (redirector != null) {
      return (PlayerModuleTvChannelProgramViewBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerModuleTvChannelProgramViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1860, (short) 4);
    if (redirector != null) {
      return (PlayerModuleTvChannelProgramViewBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The root is inflated detached, so bind always receives it rather than the parent. A non-null
    // parent still provides layout params for it.
    View root = inflater.inflate(R.layout.player_module_tv_channel_program_view, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or a NullPointerException is thrown
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerModuleTvChannelProgramViewBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1860, (short) 5);
    if (redirector != null) {
      return (PlayerModuleTvChannelProgramViewBinding) redirector.redirect((short) 5, rootView);
    }
    // Always holds the id of the current lookup; a break leaves it on the missing view so the
    // message can name it.
    int id;
    missingId: {
      // The eight lookups run in this order and stop at the first failure. If both tv_program and
      // tv_program_name are missing, only tv_program is reported.
      id = R.id.empty_feed_include;
      CommonEmptyView emptyFeedInclude = rootView.findViewById(id);
      if (emptyFeedInclude == null) {
        break missingId;
      }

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

      id = R.id.rcv_channel;
      RecyclerView rcvChannel = rootView.findViewById(id);
      if (rcvChannel == null) {
        break missingId;
      }

      id = R.id.rl_content;
      LinearLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      // The root is cast here, after five lookups have already succeeded. If one of those was
      // missing, the NullPointerException below is thrown instead of a ClassCastException for a
      // non-FrameLayout root.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.tv_program;
      TextView tvProgram = rootView.findViewById(id);
      if (tvProgram == null) {
        break missingId;
      }

      id = R.id.tv_program_date_view;
      TvDateAndProgramCommonView tvProgramDateView = rootView.findViewById(id);
      if (tvProgramDateView == null) {
        break missingId;
      }

      id = R.id.tv_program_name;
      TextView tvProgramName = rootView.findViewById(id);
      if (tvProgramName == null) {
        break missingId;
      }

      return new PlayerModuleTvChannelProgramViewBinding((FrameLayout) rootView, emptyFeedInclude,
          emptyInclude, ivTvProgramBack, rcvChannel, rlContent, root, tvProgram, tvProgramDateView,
          tvProgramName);
    }
    // getResourceName produces the form package:id/entry, for example ending in id/rcv_channel
    // when that RecyclerView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
