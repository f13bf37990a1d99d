/*
 * Gives typed access to the three text views of a statistic item built from
 * R.layout.follow_statistic_item. inflate creates the layout, bind finds text, text_num and
 * text_unit under its root, and the constructor keeps them with the root LinearLayout. Each method
 * first asks PatchRedirectCenter for a redirector under 1107 and its own index. When one is
 * returned, it handles the call and the normal body is skipped.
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

public final class FollowStatisticItemBinding implements ViewBinding {
  /**
   * The bound root as a LinearLayout, returned by getRootLayout and, through it, by getRoot.
   */
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public TextView text;

  @NonNull
  public TextView textNum;

  @NonNull
  public TextView textUnit;

  public FollowStatisticItemBinding(@NonNull LinearLayout rootView, @NonNull TextView text,
      @NonNull TextView textNum, @NonNull TextView textUnit) {
    // With a redirector present, this and the four views go to it and the fields stay unassigned
    // here.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1107, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, text, textNum, textUnit);
      return;
    }
    this.rootView = rootView;
    this.text = text;
    this.textNum = textNum;
    this.textUnit = textUnit;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1107, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1107, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static FollowStatisticItemBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1107, (short) 3);
    if (redirector != null) {
      return (FollowStatisticItemBinding) redirector.redirect((short) 3, inflater);
    }
    // Equivalent to inflate with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowStatisticItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1107, (short) 4);
    if (redirector != null) {
      return (FollowStatisticItemBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflating unattached keeps root as the item's LinearLayout for bind. A true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.follow_statistic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowStatisticItemBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1107, (short) 5);
    if (redirector != null) {
      return (FollowStatisticItemBinding) redirector.redirect((short) 5, rootView);
    }
    int id;
    // The three lookups run in order: text, text_num, text_unit. The first null breaks out with id
    // still set to that view's id, so the exception names the first missing view and the later
    // ones are not checked.
    missingId: {
      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text_num;
      TextView textNum = rootView.findViewById(id);
      if (textNum == null) {
        break missingId;
      }

      id = R.id.text_unit;
      TextView textUnit = rootView.findViewById(id);
      if (textUnit == null) {
        break missingId;
      }

      // Casting the root to LinearLayout means a root of another type fails with
      // ClassCastException, after all three ids are found.
      return new FollowStatisticItemBinding((LinearLayout) rootView, text, textNum, textUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
