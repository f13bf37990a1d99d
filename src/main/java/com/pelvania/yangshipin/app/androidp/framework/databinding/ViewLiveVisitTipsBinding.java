/*
 * Binds the view_live_visit_tips layout: a LinearLayout root with an image view and two text views
 * found by id. inflate creates the tree without attaching, adds it to the parent when asked, and
 * passes the root to bind. bind returns a new instance holding the root and the three views, or
 * throws a NullPointerException naming the first id it cannot find. The constructor and every
 * method try a redirector from PatchRedirectCenter first and skip their own body when one is
 * returned.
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

public final class ViewLiveVisitTipsBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public ImageView ivVip;

  @NonNull
  public TextView tvCome;

  @NonNull
  public TextView tvMsg;

  public ViewLiveVisitTipsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivVip,
      @NonNull TextView tvCome, @NonNull TextView tvMsg) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1884, (short) 1);
    if (redirector != null) {
      // All four views go to the redirector along with this instance; the fields are assigned only
      // on the local path.
      redirector.redirect((short) 1, this, rootView, ivVip, tvCome, tvMsg);
      return;
    }
    this.rootView = rootView;
    this.ivVip = ivVip;
    this.tvCome = tvCome;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1884, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ViewLiveVisitTipsBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1884, (short) 3);
    if (redirector != null) {
      return (ViewLiveVisitTipsBinding) redirector.redirect((short) 3, inflater);
    }
    // Equivalent to inflate(inflater, null, false): the view is built detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveVisitTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1884, (short) 4);
    if (redirector != null) {
      return (ViewLiveVisitTipsBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // attachToRoot is always false here, so the result is the inflated root. A true attachToParent
    // then calls addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_live_visit_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveVisitTipsBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1884, (short) 5);
    if (redirector != null) {
      return (ViewLiveVisitTipsBinding) redirector.redirect((short) 5, rootView);
    }
    // Each lookup records its id first so the error below can name the missing view.
    int id;
    // The order of lookups matters only for the message: with tv_come and tv_msg both absent, the
    // first break fires at tv_come.
    missingId: {
      id = R.id.iv_vip;
      ImageView ivVip = rootView.findViewById(id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.tv_come;
      TextView tvCome = rootView.findViewById(id);
      if (tvCome == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      // The root is cast only after iv_vip, tv_come and tv_msg were all found, so a wrong root
      // type surfaces as ClassCastException rather than as the missing-view error.
      return new ViewLiveVisitTipsBinding((LinearLayout) rootView, ivVip, tvCome, tvMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
