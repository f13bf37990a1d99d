/*
 * Provides typed access to a layout whose LinearLayout root contains a NineGridView with id
 * layout_nine_grid. inflate creates the view tree from the layout resource and optionally adds it
 * to a parent, then calls bind. bind checks that the grid exists under the given root before
 * building the holder. Each method begins by requesting a redirector keyed by this class's number
 * and the method's index. If one exists, it performs the call in place of the code that follows.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.ninegrid.NineGridView;

public final class TestItemNineGridBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public NineGridView layoutNineGrid;

  public TestItemNineGridBinding(@NonNull LinearLayout rootView,
      @NonNull NineGridView layoutNineGrid) {
    // Index 1 is the constructor. A redirected construction leaves rootView and layoutNineGrid
    // unassigned by this body.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1826, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, layoutNineGrid);
      return;
    }
    this.rootView = rootView;
    this.layoutNineGrid = layoutNineGrid;
  }

  @NonNull
  public LinearLayout getRootView() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1826, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1826, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRootView();
  }

  @NonNull
  public static TestItemNineGridBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1826, (short) 3);
    if (redirector != null) {
      return (TestItemNineGridBinding) redirector.redirect((short) 3, inflater);
    }
    // Delegates to the three-argument overload with no parent. Both overloads can be redirected
    // separately, under indices 3 and 4.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestItemNineGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1826, (short) 4);
    if (redirector != null) {
      return (TestItemNineGridBinding) redirector.redirect((short) 4, new Object[]{ inflater, parent, Boolean.valueOf(attachToParent) });
    }
    // The parent is used only for LayoutParams at this point. The attachToParent flag is applied
    // by the addView call that follows.
    View root = inflater.inflate(R.layout.test_item_nine_grid, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException, because parent is dereferenced
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestItemNineGridBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1826, (short) 5);
    if (redirector != null) {
      return (TestItemNineGridBinding) redirector.redirect((short) 5, rootView);
    }

    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The id is assigned before the lookup so that a failed lookup leaves it available to
      // getResourceName after the labeled block.
      id = R.id.layout_nine_grid;
      NineGridView layoutNineGrid = rootView.findViewById(id);
      if (layoutNineGrid == null) {
        break missingId;
      }

      // The root passed to bind must be a LinearLayout, or this cast throws ClassCastException.
      return new TestItemNineGridBinding((LinearLayout) rootView, layoutNineGrid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
