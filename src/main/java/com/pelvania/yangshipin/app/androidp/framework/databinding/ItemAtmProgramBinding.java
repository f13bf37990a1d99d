/*
 * Wraps the inflated item_atm_program layout so callers reach its root LinearLayout and eight
 * child views through typed fields instead of repeated lookups. The two inflate overloads end in
 * bind, and bind can also be called directly on a view that is already inflated; bind finds each
 * child by id and builds the binding, and getRoot hands back the root. Every method and the
 * constructor first ask PatchRedirectCenter for a redirector under key 1173 and their own index,
 * and when one comes back the whole call goes to it instead of the body.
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
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;

public final class ItemAtmProgramBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  /**
   * Holds the same LinearLayout as rootView, because bind passes the root for both arguments.
   */
  @NonNull
  public LinearLayout container;

  @NonNull
  public View divider;

  @NonNull
  public LiveIconView liveStatus;

  @NonNull
  public MarkLabelView mlvMatchIcon;

  @NonNull
  public RelativeLayout rlStatus;

  @NonNull
  public TextView tvContent;

  @NonNull
  public TextView tvStatus;

  @NonNull
  public TextView tvTime;

  public ItemAtmProgramBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull View divider, @NonNull LiveIconView liveStatus,
      @NonNull MarkLabelView mlvMatchIcon, @NonNull RelativeLayout rlStatus,
      @NonNull TextView tvContent, @NonNull TextView tvStatus, @NonNull TextView tvTime) {
    // When a redirector exists it gets this and all nine views, and the assignments below do not
    // run, so the fields are set only on the normal path.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1173, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, container, divider, liveStatus, mlvMatchIcon,
          rlStatus, tvContent, tvStatus, tvTime);
      return;
    }
    this.rootView = rootView;
    this.container = container;
    this.divider = divider;
    this.liveStatus = liveStatus;
    this.mlvMatchIcon = mlvMatchIcon;
    this.rlStatus = rlStatus;
    this.tvContent = tvContent;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1173, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemAtmProgramBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1173, (short) 3);
    if (redirector != null) {
      return (ItemAtmProgramBinding) redirector.redirect((short) 3, inflater);
    }
    // With a null parent the root's layout_ attributes from the XML have nothing to be resolved
    // against, so the caller must supply layout params when adding the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAtmProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1173, (short) 4);
    if (redirector != null) {
      // The boolean is boxed and packed with the other arguments into an Object array so it can
      // pass through redirect.
      return (ItemAtmProgramBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflating with attachToRoot false lets parent only shape the root's layout params and makes
    // inflate return the layout root itself rather than parent.
    View root = inflater.inflate(R.layout.item_atm_program, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAtmProgramBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1173, (short) 5);
    if (redirector != null) {
      return (ItemAtmProgramBinding) redirector.redirect((short) 5, rootView);
    }
    // Any missing child view breaks out to report its id.
    int id;
    // id is set before each lookup, so when a lookup returns null and breaks out, id still names
    // the missing view; lookups run in the order below, so only the first missing one is reported.
    missingId: {
      // The root itself is the container; this cast throws ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout container = (LinearLayout) rootView;
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.live_status;
      LiveIconView liveStatus = (LiveIconView) rootView.findViewById(id);
      if (liveStatus == null) {
        break missingId;
      }

      id = R.id.mlv_match_icon;
      MarkLabelView mlvMatchIcon = (MarkLabelView) rootView.findViewById(id);
      if (mlvMatchIcon == null) {
        break missingId;
      }

      id = R.id.rl_status;
      RelativeLayout rlStatus = (RelativeLayout) rootView.findViewById(id);
      if (rlStatus == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = (TextView) rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemAtmProgramBinding((LinearLayout) rootView, container, divider, liveStatus,
          mlvMatchIcon, rlStatus, tvContent, tvStatus, tvTime);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so a missing
    // live_status view gives a message ending in id/live_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
