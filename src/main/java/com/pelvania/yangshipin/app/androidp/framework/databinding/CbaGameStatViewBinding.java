/*
 * Binds the cba_game_stat_view layout, whose root is itself a DetailMatchScorePopView, to a holder
 * that exposes that one view as both rootView and gameStatView. Callers either use inflate, which
 * builds the layout and then calls bind, or pass an already inflated view to bind. Each method
 * first asks PatchRedirectCenter for a redirector keyed by this class's constant and the method's
 * own index. When one is returned, the call goes to it with the same arguments and the local body
 * is skipped.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.common.ui.DetailMatchScorePopView;

public final class CbaGameStatViewBinding implements ViewBinding {
  @NonNull
  public DetailMatchScorePopView rootView;

  @NonNull
  public DetailMatchScorePopView gameStatView;

  public CbaGameStatViewBinding(@NonNull DetailMatchScorePopView rootView,
      @NonNull DetailMatchScorePopView gameStatView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1043, (short) 1);
    if (redirector != null) {
      // Returning here skips the two assignments below, so the fields stay null unless the
      // redirect call sets them.
      redirector.redirect((short) 1, this, rootView, gameStatView);
      return;
    }
    this.rootView = rootView;
    this.gameStatView = gameStatView;
  }

  @Override
  @NonNull
  public DetailMatchScorePopView getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1043, (short) 2);
    if (redirector != null) {
      return (DetailMatchScorePopView) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static CbaGameStatViewBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1043, (short) 3);
    if (redirector != null) {
      return (CbaGameStatViewBinding) redirector.redirect((short) 3, inflater);
    }
    // With a null parent the inflated root takes no layout params from any container, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CbaGameStatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1043, (short) 4);
    if (redirector != null) {
      return (CbaGameStatViewBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // attachToRoot is passed as false so the call returns the layout's own root rather than
    // parent. Attaching, when asked for, is done by addView, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.cba_game_stat_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CbaGameStatViewBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1043, (short) 5);
    if (redirector != null) {
      return (CbaGameStatViewBinding) redirector.redirect((short) 5, rootView);
    }
    // An explicit null check gives a NullPointerException naming the argument before the cast
    // below is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed here, because the root is cast and reused as gameStatView. Both
    // fields therefore hold the same object, and a root of any other type throws
    // ClassCastException.
    DetailMatchScorePopView gameStatView = (DetailMatchScorePopView) rootView;

    return new CbaGameStatViewBinding((DetailMatchScorePopView) rootView, gameStatView);
  }
}
