/*
 * Binds the viewgroup_live_visit_tips layout to typed fields: a FrameLayout root and two
 * LiveVisitTipsView children, lvtBeita and lvtShuke. Callers either inflate the layout or pass an
 * existing view to bind. Inflation ends in bind as well, which looks up each child by id and hands
 * them to the constructor. All six methods start with a PatchRedirectCenter lookup under key 1917
 * and their own short index. getRoot delegates to getRootLayout, so without redirection both
 * return the same rootView field.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.videolive.view.LiveVisitTipsView;

public final class ViewgroupLiveVisitTipsBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @NonNull
  public LiveVisitTipsView lvtBeita;

  @NonNull
  public LiveVisitTipsView lvtShuke;

  /**
   * Stores the views exactly as given and checks none of them. bind is the path that has already
   * confirmed each child is non-null before calling here.
   */
  public ViewgroupLiveVisitTipsBinding(@NonNull FrameLayout rootView,
      @NonNull LiveVisitTipsView lvtBeita, @NonNull LiveVisitTipsView lvtShuke) {
    // An installed hotfix patch, if any, takes over the method body.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1917, (short) 1);
    if (redirector != null) {
      // When redirected, the field assignments below do not run in this constructor.
      redirector.redirect((short) 1, this, rootView, lvtBeita, lvtShuke);
      return;
    }
    this.rootView = rootView;
    this.lvtBeita = lvtBeita;
    this.lvtShuke = lvtShuke;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1917, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRootLayout();
  }

  @NonNull
  public FrameLayout getRootLayout() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1917, (short) 2);
    if (redirector != null) {
      return (FrameLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ViewgroupLiveVisitTipsBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1917, (short) 3);
    if (redirector != null) {
      return (ViewgroupLiveVisitTipsBinding) redirector.redirect((short) 3, inflater);
    }
    // Passes a null parent and no attach, so the inflated root gets no layout params from any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewgroupLiveVisitTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1917, (short) 4);
    if (redirector != null) {
      return (ViewgroupLiveVisitTipsBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflation always passes false and the view is attached afterwards, because inflate with
    // attach true would return the parent rather than the layout's own root, and bind needs that
    // root. A null parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.viewgroup_live_visit_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewgroupLiveVisitTipsBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1917, (short) 5);
    if (redirector != null) {
      return (ViewgroupLiveVisitTipsBinding) redirector.redirect((short) 5, rootView);
    }
    // id holds the first required view that was not found.
    int id;
    missingId: {
      // Children are searched in a fixed order. If lvt_beita is missing, lvt_shuke is never looked
      // up and the error names lvt_beita.
      LiveVisitTipsView lvtBeita = rootView.findViewById(R.id.lvt_beita);
      if (lvtBeita == null) {
        id = R.id.lvt_beita;
        break missingId;
      }

      LiveVisitTipsView lvtShuke = rootView.findViewById(R.id.lvt_shuke);
      if (lvtShuke == null) {
        id = R.id.lvt_shuke;
        break missingId;
      }

      // The given root must be a FrameLayout, otherwise a ClassCastException is thrown even though
      // both children were found.
      return new ViewgroupLiveVisitTipsBinding((FrameLayout) rootView, lvtBeita, lvtShuke);
    }
    // getResourceName turns the int id into the package:type/entry form, so a missing lvt_shuke
    // yields "Missing required view with ID: <package>:id/lvt_shuke".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
