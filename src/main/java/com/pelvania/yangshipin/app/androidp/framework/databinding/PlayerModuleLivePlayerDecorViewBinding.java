/*
 * Binds the live-player decor view, whose single required child is a MarkLabelView, into a small
 * holder of the root and that view. inflate adds the layout straight into a caller-supplied parent
 * and binds the parent itself, while bind finds the label by id and throws a NullPointerException
 * naming the id when it is absent. Each method first checks for a redirector under class key 1676
 * and hands the call to it instead of running its own body when one exists.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;

public final class PlayerModuleLivePlayerDecorViewBinding implements ViewBinding {
  @NonNull
  public View rootView;

  @NonNull
  public MarkLabelView posterMarklabel;

  public PlayerModuleLivePlayerDecorViewBinding(@NonNull View rootView,
      @NonNull MarkLabelView posterMarklabel) {
    // A hotfix patch, if installed, takes over this method.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1676, (short) 1);
    // The early return leaves both fields null when a redirector handled construction.
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, posterMarklabel);
      return;
    }
    this.rootView = rootView;
    this.posterMarklabel = posterMarklabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1676, (short) 2);
    if (redirector != null) {
      return (View) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static PlayerModuleLivePlayerDecorViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1676, (short) 3);
    if (redirector != null) {
      return (PlayerModuleLivePlayerDecorViewBinding) redirector.redirect((short) 3, inflater, parent);
    }
    // parent is required: the layout is inflated into it, and the parent, not an inflated view,
    // becomes the binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null root, so the layout's views end up inside
    // parent, where bind then looks them up.
    inflater.inflate(R.layout.player_module_live_player_decor_view, parent);
    return bind(parent);
  }

  @NonNull
  public static PlayerModuleLivePlayerDecorViewBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1676, (short) 4);
    if (redirector != null) {
      return (PlayerModuleLivePlayerDecorViewBinding) redirector.redirect((short) 4, rootView);
    }
    int id;
    missingId: {
      id = R.id.poster_marklabel;
      MarkLabelView posterMarklabel = (MarkLabelView) rootView.findViewById(id);
      if (posterMarklabel == null) {
        break missingId;
      }

      return new PlayerModuleLivePlayerDecorViewBinding(rootView, posterMarklabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
