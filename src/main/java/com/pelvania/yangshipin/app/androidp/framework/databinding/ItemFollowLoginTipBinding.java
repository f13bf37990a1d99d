/*
 * Binds the item_follow_login_tip layout, a LinearLayout root that doubles as container, to typed
 * fields for four TextViews: first_button, first_line, second_line and third_line. Calls flow from
 * either inflate overload into bind, which checks each id in that order and passes the found views
 * to the constructor. Each method first delegates to a PatchRedirectCenter redirector when one is
 * returned for its own index, and otherwise runs its body.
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

public final class ItemFollowLoginTipBinding implements ViewBinding {
  /**
   * getRoot returns this as a View and getRoot_2 returns it as a LinearLayout; bind puts the same
   * root in container.
   */
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public LinearLayout container;

  @NonNull
  public TextView firstButton;

  @NonNull
  public TextView firstLine;

  @NonNull
  public TextView secondLine;

  @NonNull
  public TextView thirdLine;

  /**
   * Assigns the fields only when no redirector takes index 1; otherwise they stay null.
   */
  public ItemFollowLoginTipBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView firstButton, @NonNull TextView firstLine,
      @NonNull TextView secondLine, @NonNull TextView thirdLine) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1260, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, container, firstButton, firstLine, secondLine,
          thirdLine);
      return;
    }
    this.rootView = rootView;
    this.container = container;
    this.firstButton = firstButton;
    this.firstLine = firstLine;
    this.secondLine = secondLine;
    this.thirdLine = thirdLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Index 6 covers the ViewBinding getRoot, which falls through to getRoot_2 at index 2 when not
    // redirected.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1260, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRoot_2();
  }

  @NonNull
  public LinearLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1260, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemFollowLoginTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Index 3; with no redirector, this inflates with no parent and nothing attached.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1260, (short) 3);
    if (redirector != null) {
      return (ItemFollowLoginTipBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFollowLoginTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1260, (short) 4);
    if (redirector != null) {
      return (ItemFollowLoginTipBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflation never attaches here. When attachToParent is true, the root is added to parent
    // afterwards, so parent must then be non-null, and bind runs only after the add.
    View root = inflater.inflate(R.layout.item_follow_login_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFollowLoginTipBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1260, (short) 5);
    if (redirector != null) {
      return (ItemFollowLoginTipBinding) redirector.redirect((short) 5, rootView);
    }
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type throws a ClassCastException
      // even if every child is present.
      LinearLayout container = (LinearLayout) rootView;

      // From here on, each id is set before its lookup. If first_line is the first one missing,
      // the break leaves id at R.id.first_line and the message below names it.
      id = R.id.first_button;
      TextView firstButton = rootView.findViewById(id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.first_line;
      TextView firstLine = rootView.findViewById(id);
      if (firstLine == null) {
        break missingId;
      }

      id = R.id.second_line;
      TextView secondLine = rootView.findViewById(id);
      if (secondLine == null) {
        break missingId;
      }

      id = R.id.third_line;
      TextView thirdLine = rootView.findViewById(id);
      if (thirdLine == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view.
      return new ItemFollowLoginTipBinding((LinearLayout) rootView, container, firstButton,
          firstLine, secondLine, thirdLine);
    }
    // Expands the int id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
