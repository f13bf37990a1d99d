/*
 * Binds the offline module edit bottom bar layout, a LinearLayout root holding a delete ActionView
 * and a SelectAllView, to public fields. inflate builds the view tree and passes its root to bind,
 * which finds both children by ID or throws naming the first one absent. Each method first checks
 * PatchRedirectCenter and, when a redirector exists, returns its result instead of running the
 * body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.edit.ActionView;
import com.tencent.videolite.android.business.framework.model.edit.SelectAllView;

public final class OfflineModuleEditBottomViewBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public ActionView deleteView;

  @NonNull
  public SelectAllView selectAllView;

  public OfflineModuleEditBottomViewBinding(@NonNull LinearLayout rootView,
      @NonNull ActionView deleteView, @NonNull SelectAllView selectAllView) {
    // A hotfix patch may take over any method of this class.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1645, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, deleteView, selectAllView);
      // A redirected constructor returns here, leaving rootView, deleteView and selectAllView null
      // unless the redirector fills them.
      return;
    }
    this.rootView = rootView;
    this.deleteView = deleteView;
    this.selectAllView = selectAllView;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1645, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRoot_2();
  }

  @NonNull
  public LinearLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1645, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static OfflineModuleEditBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1645, (short) 3);
    if (redirector != null) {
      return (OfflineModuleEditBottomViewBinding) redirector.redirect((short) 3, inflater);
    }
    // With no parent, the inflated root receives no parent layout parameters and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineModuleEditBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1645, (short) 4);
    if (redirector != null) {
      return (OfflineModuleEditBottomViewBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The attach flag is always false here so that inflation only borrows the parent's layout
    // parameters; adding to the parent happens next, and it needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.offline_module_edit_bottom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineModuleEditBottomViewBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1645, (short) 5);
    if (redirector != null) {
      return (OfflineModuleEditBottomViewBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    // The label lets any failed lookup jump past the return to the shared error path, with id
    // still holding the ID that was just searched for.
    missingId: {
      id = R.id.delete_view;
      ActionView deleteView = rootView.findViewById(id);
      if (deleteView == null) {
        break missingId;
      }

      id = R.id.select_all_view;
      SelectAllView selectAllView = rootView.findViewById(id);
      if (selectAllView == null) {
        break missingId;
      }

      // bind expects the root to be a LinearLayout; a root of another class throws
      // ClassCastException instead of the missing-view error.
      return new OfflineModuleEditBottomViewBinding((LinearLayout) rootView, deleteView,
          selectAllView);
    }
    // If delete_view is found but select_all_view is not, id still holds select_all_view, so the
    // thrown message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
