/*
 * Holds typed references to the views of layout_feed_live_bottom_view, a LinearLayout root with
 * thirteen required descendants. These are text views, LiteImageView icons and nested
 * LinearLayouts. The inflate overloads create the tree from that layout, bind looks up each
 * descendant by ID and fails fast on the first one absent, and the constructor stores the results.
 * getRoot reaches the root through getRoot_2. Each method first checks PatchRedirectCenter under
 * 1547 with its own short index and, if a redirector is returned, delegates the whole call to it.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class LayoutFeedLiveBottomViewBinding implements ViewBinding {
  /**
   * Root view passed to bind, cast to LinearLayout; getRoot_2 and getRoot both return it.
   */
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public TextView desLive;

  /**
   * Both icon fields and liveStatus are LiteImageView; bind fails with NullPointerException naming
   * the ID if any of them is absent, so they are never null after a plain bind.
   */
  @NonNull
  public LiteImageView livLiveCountryIconOne;

  @NonNull
  public LiteImageView livLiveCountryIconTwo;

  @NonNull
  public TextView livLiveCountryNameOne;

  @NonNull
  public TextView livLiveCountryNameTwo;

  @NonNull
  public LiteImageView liveStatus;

  @NonNull
  public LinearLayout llLive;

  @NonNull
  public LinearLayout llLiveCountryNameOne;

  @NonNull
  public LinearLayout llLiveMatchScore;

  /**
   * The four score text views share the TextView type, so only their IDs in bind keep them from
   * being mixed up.
   */
  @NonNull
  public TextView tvLiveCountryScoreOne;

  @NonNull
  public TextView tvLiveCountryScoreOneSubsidiary;

  @NonNull
  public TextView tvLiveCountryScoreTwo;

  @NonNull
  public TextView tvLiveCountryScoreTwoSubsidiary;

  public LayoutFeedLiveBottomViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView desLive, @NonNull LiteImageView livLiveCountryIconOne,
      @NonNull LiteImageView livLiveCountryIconTwo, @NonNull TextView livLiveCountryNameOne,
      @NonNull TextView livLiveCountryNameTwo, @NonNull LiteImageView liveStatus,
      @NonNull LinearLayout llLive, @NonNull LinearLayout llLiveCountryNameOne,
      @NonNull LinearLayout llLiveMatchScore, @NonNull TextView tvLiveCountryScoreOne,
      @NonNull TextView tvLiveCountryScoreOneSubsidiary, @NonNull TextView tvLiveCountryScoreTwo,
      @NonNull TextView tvLiveCountryScoreTwoSubsidiary) {
    // The parameter order must match the order bind passes the views. That order is the root, then
    // the thirteen children in lookup order. Because many parameters share a type, swapping two
    // would still compile but bind the wrong views.
    IPatchRedirector _redirector = PatchRedirectCenter.getRedirector(1547, (short) 1);
    if (_redirector != null) {
        _redirector.redirect((short) 1, this, rootView, desLive, livLiveCountryIconOne, livLiveCountryIconTwo,
            livLiveCountryNameOne, livLiveCountryNameTwo, liveStatus, llLive, llLiveCountryNameOne,
            llLiveMatchScore, tvLiveCountryScoreOne, tvLiveCountryScoreOneSubsidiary, tvLiveCountryScoreTwo,
            tvLiveCountryScoreTwoSubsidiary);
        return;
    }
    this.rootView = rootView;
    this.desLive = desLive;
    this.livLiveCountryIconOne = livLiveCountryIconOne;
    this.livLiveCountryIconTwo = livLiveCountryIconTwo;
    this.livLiveCountryNameOne = livLiveCountryNameOne;
    this.livLiveCountryNameTwo = livLiveCountryNameTwo;
    this.liveStatus = liveStatus;
    this.llLive = llLive;
    this.llLiveCountryNameOne = llLiveCountryNameOne;
    this.llLiveMatchScore = llLiveMatchScore;
    this.tvLiveCountryScoreOne = tvLiveCountryScoreOne;
    this.tvLiveCountryScoreOneSubsidiary = tvLiveCountryScoreOneSubsidiary;
    this.tvLiveCountryScoreTwo = tvLiveCountryScoreTwo;
    this.tvLiveCountryScoreTwoSubsidiary = tvLiveCountryScoreTwoSubsidiary;
  }

  @NonNull
  public LinearLayout getRoot_2() {
    // Index 2 is consulted whenever getRoot falls through without its own redirector at index 6.
    IPatchRedirector _redirector = PatchRedirectCenter.getRedirector(1547, (short) 2);
    if (_redirector != null) {
        return (LinearLayout)_redirector.redirect((short) 2, (Object)this);
    }
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector _redirector = PatchRedirectCenter.getRedirector(1547, (short) 6);
    if (_redirector != null) {
        return (View)_redirector.redirect((short) 6, (Object)this);
    }
    return getRoot_2();
  }

  @NonNull
  public static LayoutFeedLiveBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector _redirector = PatchRedirectCenter.getRedirector(1547, (short) 3);
    if (_redirector != null) {
        return (LayoutFeedLiveBottomViewBinding)_redirector.redirect((short) 3, (Object)inflater);
    }
    // Delegates to the three-argument overload with a null parent and attachToParent false, so the
    // root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeedLiveBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector _redirector = PatchRedirectCenter.getRedirector(1547, (short) 4);
    if (_redirector != null) {
        return (LayoutFeedLiveBottomViewBinding)_redirector.redirect((short) 4, (Object)inflater, (Object)parent, (Object)attachToParent);
    }
    // attachToRoot is always false here so that inflate returns the layout root itself rather than
    // the parent, which bind needs. Attaching happens separately below.
    View root = inflater.inflate(R.layout.layout_feed_live_bottom_view, parent, false);
    if (attachToParent) {
      // Runs only when asked, and then requires a non-null parent; the root is added as the
      // parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeedLiveBottomViewBinding bind(@NonNull View rootView) {
    IPatchRedirector _redirector = PatchRedirectCenter.getRedirector(1547, (short) 5);
    if (_redirector != null) {
        return (LayoutFeedLiveBottomViewBinding)_redirector.redirect((short) 5, (Object)rootView);
    }
    // Holds the ID of the current lookup, so after a break it identifies exactly which view
    // failed.
    int id;
    missingId: {
      // findViewById searches the root and all its descendants; each missing result breaks out
      // immediately, so later lookups are skipped.
      id = R.id.des_live;
      TextView desLive = (TextView) rootView.findViewById(id);
      if (desLive == null) {
        break missingId;
      }

      id = R.id.liv_live_country_icon_one;
      LiteImageView livLiveCountryIconOne = (LiteImageView) rootView.findViewById(id);
      if (livLiveCountryIconOne == null) {
        break missingId;
      }

      id = R.id.liv_live_country_icon_two;
      LiteImageView livLiveCountryIconTwo = (LiteImageView) rootView.findViewById(id);
      if (livLiveCountryIconTwo == null) {
        break missingId;
      }

      id = R.id.liv_live_country_name_one;
      TextView livLiveCountryNameOne = (TextView) rootView.findViewById(id);
      if (livLiveCountryNameOne == null) {
        break missingId;
      }

      id = R.id.liv_live_country_name_two;
      TextView livLiveCountryNameTwo = (TextView) rootView.findViewById(id);
      if (livLiveCountryNameTwo == null) {
        break missingId;
      }

      id = R.id.live_status;
      LiteImageView liveStatus = (LiteImageView) rootView.findViewById(id);
      if (liveStatus == null) {
        break missingId;
      }

      id = R.id.ll_live;
      LinearLayout llLive = (LinearLayout) rootView.findViewById(id);
      if (llLive == null) {
        break missingId;
      }

      id = R.id.ll_live_country_name_one;
      LinearLayout llLiveCountryNameOne = (LinearLayout) rootView.findViewById(id);
      if (llLiveCountryNameOne == null) {
        break missingId;
      }

      id = R.id.ll_live_match_score;
      LinearLayout llLiveMatchScore = (LinearLayout) rootView.findViewById(id);
      if (llLiveMatchScore == null) {
        break missingId;
      }

      // Each score has a main and a subsidiary text view; all four are required, so a layout
      // without the subsidiary ones fails here rather than later.
      id = R.id.tv_live_country_score_one;
      TextView tvLiveCountryScoreOne = (TextView) rootView.findViewById(id);
      if (tvLiveCountryScoreOne == null) {
        break missingId;
      }

      id = R.id.tv_live_country_score_one_subsidiary;
      TextView tvLiveCountryScoreOneSubsidiary = (TextView) rootView.findViewById(id);
      if (tvLiveCountryScoreOneSubsidiary == null) {
        break missingId;
      }

      id = R.id.tv_live_country_score_two;
      TextView tvLiveCountryScoreTwo = (TextView) rootView.findViewById(id);
      if (tvLiveCountryScoreTwo == null) {
        break missingId;
      }

      id = R.id.tv_live_country_score_two_subsidiary;
      TextView tvLiveCountryScoreTwoSubsidiary = (TextView) rootView.findViewById(id);
      if (tvLiveCountryScoreTwoSubsidiary == null) {
        break missingId;
      }

      // Only reached when all thirteen lookups succeed; the root cast throws ClassCastException if
      // the given view is not a LinearLayout.
      return new LayoutFeedLiveBottomViewBinding((LinearLayout) rootView, desLive,
          livLiveCountryIconOne, livLiveCountryIconTwo, livLiveCountryNameOne, livLiveCountryNameTwo,
          liveStatus, llLive, llLiveCountryNameOne, llLiveMatchScore, tvLiveCountryScoreOne,
          tvLiveCountryScoreOneSubsidiary, tvLiveCountryScoreTwo, tvLiveCountryScoreTwoSubsidiary);
    }
    // Converts the failing ID to its package:type/name form; for example, a missing live_status
    // yields a message ending in id/live_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
