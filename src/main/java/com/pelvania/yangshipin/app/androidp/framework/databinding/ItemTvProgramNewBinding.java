/*
 * Holds typed references to the views of the item_tv_program_new layout, so callers do not have to
 * look them up again. inflate builds the view tree and passes its root to bind. bind finds each
 * required child by ID and passes them all to the constructor. getRoot returns the stored root
 * through getRootLayout. Each method first asks PatchRedirectCenter for a redirector, and when one
 * is returned it hands the call to it and skips its own body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.view.LiveIconView;

public final class ItemTvProgramNewBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  /**
   * bind sets this to the root view itself, so container and rootView are the same LinearLayout.
   */
  @NonNull
  public LinearLayout container;

  @NonNull
  public LiveIconView liveStatus;

  @NonNull
  public TextView statusTv;

  @NonNull
  public RelativeLayout statusTvPosition;

  @NonNull
  public TextView timeTv;

  @NonNull
  public TextView titleTv;

  public ItemTvProgramNewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull LiveIconView liveStatus, @NonNull TextView statusTv,
      @NonNull RelativeLayout statusTvPosition, @NonNull TextView timeTv,
      @NonNull TextView titleTv) {
    // A registered hotfix patch takes over the call when present.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1489, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, container, liveStatus, statusTv,
          statusTvPosition, timeTv, titleTv);
      return;
    }
    this.rootView = rootView;
    this.container = container;
    this.liveStatus = liveStatus;
    this.statusTv = statusTv;
    this.statusTvPosition = statusTvPosition;
    this.timeTv = timeTv;
    this.titleTv = titleTv;
  }

  /**
   * Goes through getRootLayout rather than reading rootView, so a redirector on getRootLayout also
   * changes what getRoot returns when getRoot itself has none.
   */
  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1489, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1489, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemTvProgramNewBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1489, (short) 3);
    if (redirector != null) {
      return (ItemTvProgramNewBinding) redirector.redirect((short) 3, inflater);
    }
    // Inflates with no parent, so the root gets no layout params from a parent and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTvProgramNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1489, (short) 4);
    if (redirector != null) {
      return (ItemTvProgramNewBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Always inflates with attach set to false and adds the view by hand below, so the inflated
    // root, not the parent, reaches bind. A non-null parent still supplies the root's layout
    // params.
    View root = inflater.inflate(R.layout.item_tv_program_new, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTvProgramNewBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1489, (short) 5);
    if (redirector != null) {
      return (ItemTvProgramNewBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    // Each lookup stores its ID in id before searching, and a null result breaks out of this block
    // to the throw below. The message therefore names the first missing view in lookup order: with
    // live_status present but status_tv absent, id still holds R.id.status_tv.
    missingId: {
      // The root itself serves as container, and this cast throws ClassCastException if the passed
      // view is not a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.live_status;
      // findViewById's result is cast to the declared type, so a view found under this ID but of
      // another class throws ClassCastException instead of taking the missing-view path.
      LiveIconView liveStatus = rootView.findViewById(id);
      if (liveStatus == null) {
        break missingId;
      }

      id = R.id.status_tv;
      TextView statusTv = rootView.findViewById(id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.status_tv_position;
      RelativeLayout statusTvPosition = rootView.findViewById(id);
      if (statusTvPosition == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      return new ItemTvProgramNewBinding((LinearLayout) rootView, container, liveStatus, statusTv,
          statusTvPosition, timeTv, titleTv);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
