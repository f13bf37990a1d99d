/*
 * Binds the region-switch dialog layout, a ConstraintLayout root holding four text views, to typed
 * public fields. A caller either inflates the layout, which then hands its root to bind, or calls
 * bind on a view it already inflated. bind looks up each required view and only then runs the
 * constructor. The constructor and every method first ask PatchRedirectCenter for a redirector
 * under their own short index; if one is returned, they pass it the arguments and use its result
 * instead of their own body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ViewRegionSwitchDialogBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @NonNull
  public TextView tvKeepRegion;

  @NonNull
  public TextView tvSwitchTo;

  @NonNull
  public TextView tvTipsContent;

  @NonNull
  public TextView tvTipsHead;

  public ViewRegionSwitchDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvKeepRegion, @NonNull TextView tvSwitchTo,
      @NonNull TextView tvTipsContent, @NonNull TextView tvTipsHead) {
    // Hot-patch hook: a registered redirector replaces the original body.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1902, (short) 1);
    // When the redirector runs, none of the five assignments below happen, so the fields stay null
    // unless the redirector sets them.
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, tvKeepRegion, tvSwitchTo, tvTipsContent,
          tvTipsHead);
      return;
    }
    this.rootView = rootView;
    this.tvKeepRegion = tvKeepRegion;
    this.tvSwitchTo = tvSwitchTo;
    this.tvTipsContent = tvTipsContent;
    this.tvTipsHead = tvTipsHead;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1902, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Goes through getRoot_2 instead of reading rootView directly, so a redirector on either index
    // changes what the interface method returns.
    return getRoot_2();
  }

  @NonNull
  public ConstraintLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1902, (short) 2);
    if (redirector != null) {
      return (ConstraintLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ViewRegionSwitchDialogBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1902, (short) 3);
    if (redirector != null) {
      return (ViewRegionSwitchDialogBinding) redirector.redirect((short) 3, inflater);
    }
    // A null parent with false means the layout is inflated without parent layout params and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRegionSwitchDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1902, (short) 4);
    if (redirector != null) {
      return (ViewRegionSwitchDialogBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // attachToRoot is false, so the parent, if given, only supplies layout params; attaching
    // happens separately below, and a true attachToParent with a null parent fails at addView with
    // a NullPointerException.
    View root = inflater.inflate(R.layout.view_region_switch_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRegionSwitchDialogBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1902, (short) 5);
    if (redirector != null) {
      return (ViewRegionSwitchDialogBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    // Each lookup stores its id before searching, so a break leaves id on the first view not
    // found; findViewById searches rootView and all its descendants.
    missingId: {
      id = R.id.tv_keep_region;
      TextView tvKeepRegion = rootView.findViewById(id);
      if (tvKeepRegion == null) {
        break missingId;
      }

      id = R.id.tv_switch_to;
      TextView tvSwitchTo = rootView.findViewById(id);
      if (tvSwitchTo == null) {
        break missingId;
      }

      id = R.id.tv_tips_content;
      TextView tvTipsContent = rootView.findViewById(id);
      if (tvTipsContent == null) {
        break missingId;
      }

      id = R.id.tv_tips_head;
      TextView tvTipsHead = rootView.findViewById(id);
      if (tvTipsHead == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException even when all four views exist.
      return new ViewRegionSwitchDialogBinding((ConstraintLayout) rootView, tvKeepRegion,
          tvSwitchTo, tvTipsContent, tvTipsHead);
    }
    // For example, if tv_switch_to is absent, id still holds R.id.tv_switch_to, and the exception
    // message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
