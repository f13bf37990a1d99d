/*
 * Binds the views of the player_module_tv_channel_content_view resource to typed fields: a
 * RecyclerView and a TvChannelTitlePopView under a RelativeLayout root. inflate creates the tree
 * and passes its root to bind. bind resolves both children by id and then calls the constructor,
 * or throws a NullPointerException naming the first id it could not find. The constructor and each
 * method first check PatchRedirectCenter under class key 1859 with a per-method index; a non-null
 * redirector takes over the call and the local body is skipped.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.common.ui.TvChannelTitlePopView;

public final class PlayerModuleTvChannelContentViewBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @NonNull
  public RecyclerView dataChannel;

  @NonNull
  public TvChannelTitlePopView tvChannelTitlePop;

  public PlayerModuleTvChannelContentViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView dataChannel, @NonNull TvChannelTitlePopView tvChannelTitlePop) {
    // When a redirector handles index 1, the field assignments below are skipped and the fields
    // stay null.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1859, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, dataChannel, tvChannelTitlePop);
      return;
    }
    this.rootView = rootView;
    this.dataChannel = dataChannel;
    this.tvChannelTitlePop = tvChannelTitlePop;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Index 6 guards this ViewBinding entry point; without a redirector it falls through to
    // getRoot_2, which runs its own index 2 check.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1859, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRoot_2();
  }

  @NonNull
  public RelativeLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1859, (short) 2);
    if (redirector != null) {
      return (RelativeLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static PlayerModuleTvChannelContentViewBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1859, (short) 3);
    if (redirector != null) {
      return (PlayerModuleTvChannelContentViewBinding) redirector.redirect((short) 3, inflater);
    }
    // A null parent with attachToParent false yields a detached root with no layout params
    // resolved from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerModuleTvChannelContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1859, (short) 4);
    if (redirector != null) {
      return (PlayerModuleTvChannelContentViewBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The inflater never attaches the root itself; attaching is done separately below so that bind
    // always receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.player_module_tv_channel_content_view, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerModuleTvChannelContentViewBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1859, (short) 5);
    if (redirector != null) {
      return (PlayerModuleTvChannelContentViewBinding) redirector.redirect((short) 5, rootView);
    }
    // Tracks the id being looked up, so the code after the labeled block can report exactly which
    // view was absent.
    int id;
    missingId: {
      // Lookups run in this order, so when data_channel and tv_channel_title_pop are both missing,
      // only data_channel is reported.
      id = R.id.data_channel;
      RecyclerView dataChannel = rootView.findViewById(id);
      if (dataChannel == null) {
        break missingId;
      }

      id = R.id.tv_channel_title_pop;
      TvChannelTitlePopView tvChannelTitlePop = rootView.findViewById(id);
      if (tvChannelTitlePop == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after both lookups succeed. A root of another type
      // passes the lookups and then fails here with ClassCastException.
      return new PlayerModuleTvChannelContentViewBinding((RelativeLayout) rootView, dataChannel,
          tvChannelTitlePop);
    }
    // The message carries the full resource name of the form package:id/entry, for example ending
    // in id/tv_channel_title_pop.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
