/*
 * Gathers the views of the portrait_live_vote_layout into typed fields, following the same
 * inflate, bind, constructor and getRoot flow as the other binding here. Its eight required views
 * are looked up in order, and the first missing one makes bind throw. Every method first checks
 * PatchRedirectCenter for a redirector keyed by 1802 and its own short index, and defers to it
 * when one exists.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.RoundFrameLayout;

public final class PortraitLiveVoteLayoutBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts its argument to FrameLayout, so a root of a different type
   * fails with ClassCastException.
   */
  @NonNull
  public FrameLayout rootView;

  @NonNull
  public LinearLayout openLayout;

  @NonNull
  public FrameLayout voteCloseFl;

  @NonNull
  public SimpleDraweeView voteCloseImg;

  @NonNull
  public ImageView voteCloseRow;

  @NonNull
  public RoundFrameLayout voteOpenFl;

  @NonNull
  public SimpleDraweeView voteOpenImage;

  @NonNull
  public TextView votePersonCount;

  @NonNull
  public TextView voteStatusTv;

  public PortraitLiveVoteLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout openLayout, @NonNull FrameLayout voteCloseFl,
      @NonNull SimpleDraweeView voteCloseImg, @NonNull ImageView voteCloseRow,
      @NonNull RoundFrameLayout voteOpenFl, @NonNull SimpleDraweeView voteOpenImage,
      @NonNull TextView votePersonCount, @NonNull TextView voteStatusTv) {
    // Indices 1 to 6 map to the constructor, getRoot_2, both inflate overloads, bind and getRoot.
    // When a redirect occurs, the field assignments below are skipped.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1802, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, openLayout, voteCloseFl, voteCloseImg,
          voteCloseRow, voteOpenFl, voteOpenImage, votePersonCount, voteStatusTv);
      return;
    }
    this.rootView = rootView;
    this.openLayout = openLayout;
    this.voteCloseFl = voteCloseFl;
    this.voteCloseImg = voteCloseImg;
    this.voteCloseRow = voteCloseRow;
    this.voteOpenFl = voteOpenFl;
    this.voteOpenImage = voteOpenImage;
    this.votePersonCount = votePersonCount;
    this.voteStatusTv = voteStatusTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1802, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // getRoot passes through getRoot_2, so the root comes from the same stored field either way.
    return getRoot_2();
  }

  @NonNull
  public FrameLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1802, (short) 2);
    if (redirector != null) {
      return (FrameLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static PortraitLiveVoteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1802, (short) 3);
    if (redirector != null) {
      return (PortraitLiveVoteLayoutBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PortraitLiveVoteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1802, (short) 4);
    if (redirector != null) {
      return (PortraitLiveVoteLayoutBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // attachToRoot is false so that the inflater returns the layout root for bind, not the parent.
    // Attaching happens separately on the next lines.
    View root = inflater.inflate(R.layout.portrait_live_vote_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PortraitLiveVoteLayoutBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1802, (short) 5);
    if (redirector != null) {
      return (PortraitLiveVoteLayoutBinding) redirector.redirect((short) 5, rootView);
    }
    // On the first missing view, break out with its id for the error message.
    int id;
    // Before each lookup, id is set to the view being sought, so a break carries the first failing
    // id. For example, if open_layout and vote_close_fl exist but vote_close_img does not, the
    // block breaks with id equal to R.id.vote_close_img.
    missingId: {
      id = R.id.open_layout;
      LinearLayout openLayout = (LinearLayout) rootView.findViewById(id);
      if (openLayout == null) {
        break missingId;
      }

      id = R.id.vote_close_fl;
      FrameLayout voteCloseFl = (FrameLayout) rootView.findViewById(id);
      if (voteCloseFl == null) {
        break missingId;
      }

      id = R.id.vote_close_img;
      SimpleDraweeView voteCloseImg = (SimpleDraweeView) rootView.findViewById(id);
      if (voteCloseImg == null) {
        break missingId;
      }

      id = R.id.vote_close_row;
      ImageView voteCloseRow = (ImageView) rootView.findViewById(id);
      if (voteCloseRow == null) {
        break missingId;
      }

      id = R.id.vote_open_fl;
      RoundFrameLayout voteOpenFl = (RoundFrameLayout) rootView.findViewById(id);
      if (voteOpenFl == null) {
        break missingId;
      }

      id = R.id.vote_open_image;
      SimpleDraweeView voteOpenImage = (SimpleDraweeView) rootView.findViewById(id);
      if (voteOpenImage == null) {
        break missingId;
      }

      id = R.id.vote_person_count;
      TextView votePersonCount = (TextView) rootView.findViewById(id);
      if (votePersonCount == null) {
        break missingId;
      }

      id = R.id.vote_status_tv;
      TextView voteStatusTv = (TextView) rootView.findViewById(id);
      if (voteStatusTv == null) {
        break missingId;
      }

      // Runs only after all eight lookups have returned non-null.
      return new PortraitLiveVoteLayoutBinding((FrameLayout) rootView, openLayout, voteCloseFl,
          voteCloseImg, voteCloseRow, voteOpenFl, voteOpenImage, votePersonCount, voteStatusTv);
    }
    // Converts the id into its resource name for the exception text, which would end in
    // id/vote_close_img in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
