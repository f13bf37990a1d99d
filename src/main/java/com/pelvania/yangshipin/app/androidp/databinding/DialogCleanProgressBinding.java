/*
 * Binds the dialog_clean_progress layout, a LinearLayout root holding one LoadingFlashView, to
 * typed fields. inflate creates the layout and hands it to bind, which requires the loading_anim
 * view and builds the binding through the constructor. A missing view raises NullPointerException
 * naming its id. Every method delegates to a PatchRedirectCenter redirector instead when one is
 * returned.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingFlashView;

public final class DialogCleanProgressBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public LoadingFlashView loadingAnim;

  /**
   * Stores both views without validation; bind is the path that guarantees they are non-null.
   */
  public DialogCleanProgressBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingFlashView loadingAnim) {
    // Hotfix hook: a registered patch replaces this method's body.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16667, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, loadingAnim);
      return;
    }
    this.rootView = rootView;
    this.loadingAnim = loadingAnim;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16667, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static DialogCleanProgressBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16667, (short) 3);
    if (redirector != null) {
      return (DialogCleanProgressBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCleanProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16667, (short) 4);
    if (redirector != null) {
      return (DialogCleanProgressBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Always inflated with attachToRoot false, so the returned view is the layout root; a true
    // attachToParent then adds it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.dialog_clean_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCleanProgressBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16667, (short) 5);
    if (redirector != null) {
      return (DialogCleanProgressBinding) redirector.redirect((short) 5, rootView);
    }
    // With a single lookup, id can only hold loading_anim when the exception below is reached.
    int id;
    missingId: {
      id = R.id.loading_anim;
      LoadingFlashView loadingAnim = rootView.findViewById(id);
      if (loadingAnim == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new DialogCleanProgressBinding((LinearLayout) rootView, loadingAnim);
    }
    // Reached only through the break; the id is shown as its full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
