/*
 * Holds typed references to the views of the activity_follow_list layout: an ImageView, a
 * TextView, a RecyclerView and an SSViewPager, plus the LinearLayout root, which is stored twice.
 * inflate creates the tree and passes its root to bind. bind finds the four children by ID and
 * constructs the binding, throwing NullPointerException naming the first absent ID. Each method
 * first checks PatchRedirectCenter for a redirector under its own method index and, when one
 * exists, returns its result instead of running the body.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.SSViewPager;

public final class ActivityFollowListBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public ImageView followBackIv;

  @NonNull
  public TextView followListNameTv;

  /**
   * Refers to the same LinearLayout as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public LinearLayout llFollowList;

  @NonNull
  public RecyclerView navTab;

  @NonNull
  public SSViewPager vpFollowList;

  public ActivityFollowListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView followBackIv, @NonNull TextView followListNameTv,
      @NonNull LinearLayout llFollowList, @NonNull RecyclerView navTab,
      @NonNull SSViewPager vpFollowList) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16735, (short) 1);
    if (redirector != null) {
      // When redirected, construction is handed off and the fields below are left unassigned.
      redirector.redirect((short) 1, this, rootView, followBackIv, followListNameTv, llFollowList,
          navTab, vpFollowList);
      return;
    }
    this.rootView = rootView;
    this.followBackIv = followBackIv;
    this.followListNameTv = followListNameTv;
    this.llFollowList = llFollowList;
    this.navTab = navTab;
    this.vpFollowList = vpFollowList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16735, (short) 2);
    // When built through bind, this returns the same view as llFollowList.
    return redirector != null? (LinearLayout)redirector.redirect((short)2, this): rootView;
  }

  @NonNull
  public static ActivityFollowListBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16735, (short) 3);
    return redirector != null? (ActivityFollowListBinding)redirector.redirect((short)3, inflater): inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFollowListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16735, (short) 4);
    if (redirector != null) {
      return (ActivityFollowListBinding)redirector.redirect((short)4, new Object[] {inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Attachment is always false at this point; the parent, when present, only shapes the root's
    // layout params.
    View root = inflater.inflate(R.layout.activity_follow_list, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent, because addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFollowListBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16735, (short) 5);
    if (redirector != null) {
        return (ActivityFollowListBinding)redirector.redirect((short)5, rootView);
    }
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.follow_back_iv;
      ImageView followBackIv = rootView.findViewById(id);
      if (followBackIv == null) {
        break missingId;
      }

      id = R.id.follow_list_name_tv;
      TextView followListNameTv = rootView.findViewById(id);
      if (followListNameTv == null) {
        break missingId;
      }

      // This view is taken from the root rather than found by ID, so it can never take the
      // missing-view path. The stale id from the previous lookup is overwritten by the next lookup
      // before any break can read it.
      LinearLayout llFollowList = (LinearLayout) rootView;

      id = R.id.nav_tab;
      RecyclerView navTab = rootView.findViewById(id);
      if (navTab == null) {
        break missingId;
      }

      // This is the last lookup; the three earlier checks have already passed when it runs.
      id = R.id.vp_follow_list;
      SSViewPager vpFollowList = rootView.findViewById(id);
      if (vpFollowList == null) {
        break missingId;
      }

      return new ActivityFollowListBinding((LinearLayout) rootView, followBackIv, followListNameTv,
          llFollowList, navTab, vpFollowList);
    }
    // Example: a root missing nav_tab leaves id at R.id.nav_tab, so getResourceName turns it into
    // that resource's full name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
