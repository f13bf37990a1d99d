/*
 * Binds the circle-detail toolbar layout, whose root is a LinearLayout, to seven child views
 * looked up by id. Callers get an instance from inflate or from bind. inflate builds the layout
 * and optionally adds it to a parent; bind works on a root that is already inflated. Both paths
 * end in bind, which resolves the views in a fixed order and throws on the first one missing. Each
 * method first offers the call to a PatchRedirectCenter redirector obtained with 1535 and a
 * per-method number, and returns its result when one exists.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class LayoutCircleDetailToolBarBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public TextView attentionTv;

  @NonNull
  public ImageView back;

  @NonNull
  public TextView circleDetailTitle;

  @NonNull
  public TextView followEd;

  @NonNull
  public ImageView shareDetail;

  @NonNull
  public LinearLayout userLayout;

  @NonNull
  public TextView userName;

  public LayoutCircleDetailToolBarBinding(@NonNull LinearLayout rootView,
      @NonNull TextView attentionTv, @NonNull ImageView back, @NonNull TextView circleDetailTitle,
      @NonNull TextView followEd, @NonNull ImageView shareDetail,
      @NonNull LinearLayout userLayout, @NonNull TextView userName) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1535, (short) 1);
    if (redirector != null) {
      // On the redirect path, the fields are left for the redirector to set.
      redirector.redirect((short) 1, this, rootView, attentionTv, back, circleDetailTitle,
          followEd, shareDetail, userLayout, userName);
      return;
    }

    this.rootView = rootView;
    this.attentionTv = attentionTv;
    this.back = back;
    this.circleDetailTitle = circleDetailTitle;
    this.followEd = followEd;
    this.shareDetail = shareDetail;
    this.userLayout = userLayout;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1535, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect(
          (short) 2,
          this
      );
    }

    return rootView;
  }

  @NonNull
  public static LayoutCircleDetailToolBarBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1535, (short) 3);
    if (redirector != null) {
      return (LayoutCircleDetailToolBarBinding) redirector.redirect((short) 3, inflater);
    }

    // Convenience form: with no parent and nothing attached, the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCircleDetailToolBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1535, (short) 4);
    if (redirector != null) {
      // The arguments are boxed into an Object array for the redirector, with the boolean
      // converted through Boolean.valueOf.
      return (LayoutCircleDetailToolBarBinding) redirector.redirect((short) 4, new Object[]{
          inflater, parent, Boolean.valueOf(attachToParent)});
    }

    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view. Adding is done separately below, so bind receives the layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.layout_circle_detail_tool_bar, parent, false);
    // If attachToParent is true and parent is null, addView fails with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCircleDetailToolBarBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1535, (short) 5);
    if (redirector != null) {
      return (LayoutCircleDetailToolBarBinding) redirector.redirect((short) 5, rootView);
    }

    // Keeps the id of the view being looked up so a missing one can be reported by name.
    int id;
    // Each lookup sets id before searching, so the break leaves id naming the first view that was
    // not found. For example, if attention_tv and back are found but circle_detail_title is not,
    // the exception names circle_detail_title and the later four ids are never searched.
    missingId: {
      id = R.id.attention_tv;
      TextView attentionTv = rootView.findViewById(id);
      if (attentionTv == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.circle_detail_title;
      TextView circleDetailTitle = rootView.findViewById(id);
      if (circleDetailTitle == null) {
        break missingId;
      }

      id = R.id.follow_ed;
      TextView followEd = rootView.findViewById(id);
      if (followEd == null) {
        break missingId;
      }

      id = R.id.share_detail;
      ImageView shareDetail = rootView.findViewById(id);
      if (shareDetail == null) {
        break missingId;
      }

      id = R.id.user_layout;
      LinearLayout userLayout = rootView.findViewById(id);
      if (userLayout == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout here; a root of another type throws ClassCastException
      // even when all seven views were found.
      return new LayoutCircleDetailToolBarBinding((LinearLayout) rootView, attentionTv, back,
          circleDetailTitle, followEd, shareDetail, userLayout, userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
