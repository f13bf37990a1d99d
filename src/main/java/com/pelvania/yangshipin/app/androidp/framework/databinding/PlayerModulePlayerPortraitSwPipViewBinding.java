/*
 * Binds the single pip_entry ImageView of the player_module_player_portrait_sw_pip_view layout.
 * Unlike the other bindings, inflate requires a parent, inflates the layout straight into it and
 * then binds the parent itself, so rootView is the caller's container rather than a view created
 * from the layout. Each method can first be taken over by a patch redirector.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class PlayerModulePlayerPortraitSwPipViewBinding implements ViewBinding {
  @NonNull
  public View rootView;

  @NonNull
  public ImageView pipEntry;

  public PlayerModulePlayerPortraitSwPipViewBinding(@NonNull View rootView,
      @NonNull ImageView pipEntry) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1746, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, pipEntry);
      return;
    }
    this.rootView = rootView;
    this.pipEntry = pipEntry;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1746, (short) 2);
    if (redirector != null) {
      return (View) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static PlayerModulePlayerPortraitSwPipViewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1746, (short) 3);
    if (redirector != null) {
      return (PlayerModulePlayerPortraitSwPipViewBinding) redirector.redirect((short) 3, inflater, parent);
    }
    // A null parent is rejected explicitly with a NullPointerException naming it, because the
    // layout is inflated into the parent below.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent and its return value is ignored;
    // bind then searches parent, which now contains pip_entry.
    inflater.inflate(R.layout.player_module_player_portrait_sw_pip_view, parent);
    return bind(parent);
  }

  @NonNull
  public static PlayerModulePlayerPortraitSwPipViewBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1746, (short) 4);
    if (redirector != null) {
      return (PlayerModulePlayerPortraitSwPipViewBinding) redirector.redirect((short) 4, rootView);
    }
    int id;
    missingId: {
      id = R.id.pip_entry;
      ImageView pipEntry = rootView.findViewById(id);
      if (pipEntry == null) {
        break missingId;
      }

      // rootView is kept as a plain View with no cast, because when it comes from inflate it is
      // whatever container the caller passed.
      return new PlayerModulePlayerPortraitSwPipViewBinding(rootView, pipEntry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
