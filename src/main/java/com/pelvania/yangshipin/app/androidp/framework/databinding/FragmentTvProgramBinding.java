/*
 * Binds the fragment_tv_program layout to typed fields: inflate builds the view tree from that
 * layout and passes its root to bind, which finds three child views by id and hands them, with the
 * root cast to RelativeLayout, to the constructor. Every method first asks PatchRedirectCenter for
 * a redirector under this class's number and its own index; when one is returned, the call goes to
 * it and the body below is skipped.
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
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView;
import com.tencent.videolite.android.business.framework.ui.view.TvDateAndProgramCommonView;

public final class FragmentTvProgramBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @NonNull
  public CommonEmptyView emptyInclude;

  @NonNull
  public RecyclerView tvFollowBottom;

  @NonNull
  public TvDateAndProgramCommonView tvProgramDateView;

  public FragmentTvProgramBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonEmptyView emptyInclude, @NonNull RecyclerView tvFollowBottom,
      @NonNull TvDateAndProgramCommonView tvProgramDateView) {
    // Fields are assigned only when no redirector is returned; otherwise the redirector receives
    // this instance and all four views, and the constructor returns at once.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1155, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, emptyInclude, tvFollowBottom, tvProgramDateView);
      return;
    }
    this.rootView = rootView;
    this.emptyInclude = emptyInclude;
    this.tvFollowBottom = tvFollowBottom;
    this.tvProgramDateView = tvProgramDateView;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1155, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Without a redirector for index 6, the plain View required by ViewBinding comes from
    // getRoot_2, which makes its own check under index 2 before returning rootView.
    return getRoot_2();
  }

  @NonNull
  public RelativeLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1155, (short) 2);
    if (redirector != null) {
      return (RelativeLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static FragmentTvProgramBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1155, (short) 3);
    if (redirector != null) {
      return (FragmentTvProgramBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTvProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1155, (short) 4);
    if (redirector != null) {
      return (FragmentTvProgramBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // attachToRoot is always false so that attaching is done by addView below; the parent is still
    // passed so the inflater can build the root's layout params from it. attachToParent true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_tv_program, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTvProgramBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1155, (short) 5);
    if (redirector != null) {
      return (FragmentTvProgramBinding) redirector.redirect((short) 5, rootView);
    }
    // A missing view breaks out with its id still held in id.
    int id;
    missingId: {
      // The first missing child decides the reported id: if empty_include is found but
      // tv_follow_bottom is not, id still holds R.id.tv_follow_bottom when the block is left.
      id = R.id.empty_include;
      CommonEmptyView emptyInclude = rootView.findViewById(id);
      if (emptyInclude == null) {
        break missingId;
      }

      id = R.id.tv_follow_bottom;
      RecyclerView tvFollowBottom = rootView.findViewById(id);
      if (tvFollowBottom == null) {
        break missingId;
      }

      id = R.id.tv_program_date_view;
      TvDateAndProgramCommonView tvProgramDateView = rootView.findViewById(id);
      if (tvProgramDateView == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root; any other root throws ClassCastException here,
      // after all three lookups have succeeded.
      return new FragmentTvProgramBinding((RelativeLayout) rootView, emptyInclude, tvFollowBottom,
          tvProgramDateView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
