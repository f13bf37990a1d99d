/*
 * Binds the dlna_definition_view layout, a RelativeLayout root with one required text view, to
 * typed fields. Creation runs from inflate to the three-argument inflate and then to bind; bind
 * also serves trees inflated elsewhere. Before doing any local work, each method asks
 * PatchRedirectCenter for a redirector under class number 1114 and the method's index. It defers
 * to that redirector when one is returned.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class DlnaDefinitionViewBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @NonNull
  public TextView textViewDefinition;

  public DlnaDefinitionViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textViewDefinition) {
    // When the call is redirected, the constructor returns before assigning, so neither field is
    // set by this body.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1114, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, textViewDefinition);
      return;
    }
    this.rootView = rootView;
    this.textViewDefinition = textViewDefinition;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Without a redirector, getRoot simply widens the RelativeLayout returned by getRoot_2 to
    // View.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1114, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRoot_2();
  }

  @NonNull
  public RelativeLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1114, (short) 2);
    if (redirector != null) {
      return (RelativeLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static DlnaDefinitionViewBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1114, (short) 3);
    if (redirector != null) {
      return (DlnaDefinitionViewBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlnaDefinitionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1114, (short) 4);
    if (redirector != null) {
      return (DlnaDefinitionViewBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The root is inflated with attachToRoot false even when attachToParent is true. addView then
    // attaches it as the parent's last child, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dlna_definition_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlnaDefinitionViewBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1114, (short) 5);
    if (redirector != null) {
      return (DlnaDefinitionViewBinding) redirector.redirect((short) 5, rootView);
    }
    // A missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      // Only one child is required. If text_view_definition is absent, the thrown message carries
      // its resource name.
      id = R.id.text_view_definition;
      TextView textViewDefinition = rootView.findViewById(id);
      if (textViewDefinition == null) {
        break missingId;
      }

      // The root is cast without a lookup, so a root that is not a RelativeLayout throws
      // ClassCastException, but only after the child has been found.
      return new DlnaDefinitionViewBinding((RelativeLayout) rootView, textViewDefinition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
