/*
 * Binds the skip-video tip layout, a LinearLayout root with three required TextViews, to public
 * fields. inflate builds the layout, optionally attaches it, and passes the root to bind. bind
 * finds each text view, stops at the first one not present, and otherwise passes all of them to
 * the constructor. Each method tries a PatchRedirectCenter redirector first and runs its own body
 * only when none is returned.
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

public final class PlayerModulePlayerSkipVideoTipViewBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  /**
   * The three text views are looked up under R.id.not_skip, R.id.skip and R.id.tips respectively.
   */
  @NonNull
  public TextView notSkip;

  @NonNull
  public TextView skip;

  @NonNull
  public TextView tips;

  public PlayerModulePlayerSkipVideoTipViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView notSkip, @NonNull TextView skip, @NonNull TextView tips) {
    // A non-null redirector takes over construction, and the method returns before the fields are
    // assigned.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1751, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, notSkip, skip, tips);
      return;
    }
    this.rootView = rootView;
    this.notSkip = notSkip;
    this.skip = skip;
    this.tips = tips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1751, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static PlayerModulePlayerSkipVideoTipViewBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1751, (short) 3);
    if (redirector != null) {
      return (PlayerModulePlayerSkipVideoTipViewBinding) redirector.redirect((short) 3, inflater);
    }
    // Supplies a null parent and false, so the caller receives a detached view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerModulePlayerSkipVideoTipViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1751, (short) 4);
    if (redirector != null) {
      return (PlayerModulePlayerSkipVideoTipViewBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Because attachToRoot is false, inflate returns the layout root itself. A true attachToParent
    // requires parent to be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.player_module_player_skip_video_tip_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerModulePlayerSkipVideoTipViewBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1751, (short) 5);
    if (redirector != null) {
      return (PlayerModulePlayerSkipVideoTipViewBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    // id is reassigned just before each lookup, so when a break leaves the block it holds the
    // first missing ID. For example, if not_skip exists but skip does not, the message names skip
    // and tips is never searched.
    missingId: {
      id = R.id.not_skip;
      TextView notSkip = rootView.findViewById(id);
      if (notSkip == null) {
        break missingId;
      }

      id = R.id.skip;
      TextView skip = rootView.findViewById(id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = rootView.findViewById(id);
      if (tips == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new PlayerModulePlayerSkipVideoTipViewBinding((LinearLayout) rootView, notSkip, skip,
          tips);
    }
    // Converts the ID still held in id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
