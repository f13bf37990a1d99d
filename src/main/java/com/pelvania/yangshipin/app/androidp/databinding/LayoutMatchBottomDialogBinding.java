/*
 * Holds typed references for the layout_match_bottom_dialog layout. That is a FrameLayout root
 * with a LinearLayout container, a CommonEmptyView, a close ImageView, a plain View with id
 * outside_layout, a RecyclerView and a title TextView. Calls flow from inflate to bind to the
 * constructor. bind looks up the six children in a fixed order and throws a NullPointerException
 * naming the first absent id. Every method first asks PatchRedirectCenter for a redirector under
 * the class's shared number and its own index, and returns its result instead of running the body
 * when one exists.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView;

public final class LayoutMatchBottomDialogBinding implements ViewBinding {
    @NonNull
    public FrameLayout rootView;

    @NonNull
    public LinearLayout container;

    @NonNull
    public CommonEmptyView emptyInclude;

    @NonNull
    public ImageView ivClose;

    /**
     * Typed as a plain View, so a view of any class with this id is accepted.
     */
    @NonNull
    public View outsideLayout;

    @NonNull
    public RecyclerView rvMatchList;

    @NonNull
    public TextView title;

    public LayoutMatchBottomDialogBinding(@NonNull FrameLayout rootView,
        @NonNull LinearLayout container, @NonNull CommonEmptyView emptyInclude,
        @NonNull ImageView ivClose, @NonNull View outsideLayout,
        @NonNull RecyclerView rvMatchList, @NonNull TextView title) {
      // Index 1 passes this object and all seven views, and the return skips the assignments
      // below.
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18352, (short) 1);
      if (redirector != null) {
        redirector.redirect((short) 1, this, rootView, container, emptyInclude, ivClose, outsideLayout,
            rvMatchList, title);
        return;
      }
      this.rootView = rootView;
      this.container = container;
      this.emptyInclude = emptyInclude;
      this.ivClose = ivClose;
      this.outsideLayout = outsideLayout;
      this.rvMatchList = rvMatchList;
      this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
      // getRoot has its own redirect check with index 6 before it defers to getRoot_2.
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18352, (short) 6);
      if (redirector != null) {
        return (View) redirector.redirect((short) 6, this);
      }
      return getRoot_2();
    }

    @NonNull
    public FrameLayout getRoot_2() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18352, (short) 2);
      if (redirector != null) {
        return (FrameLayout) redirector.redirect((short) 2, this);
      }
      return rootView;
    }

    @NonNull
    public static LayoutMatchBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18352, (short) 3);
      if (redirector != null) {
        return (LayoutMatchBottomDialogBinding) redirector.redirect((short) 3, inflater);
      }
      // Same as inflating with no parent: the root gets no parent layout params and is not
      // attached.
      return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMatchBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18352, (short) 4);
      if (redirector != null) {
        return (LayoutMatchBottomDialogBinding) redirector.redirect((short) 4,
            new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
      }
      // Inflates detached and adds by hand, so the dialog root is what bind receives.
      // attachToParent true needs a non-null parent.
      View root = inflater.inflate(R.layout.layout_match_bottom_dialog, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static LayoutMatchBottomDialogBinding bind(@NonNull View rootView) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18352, (short) 5);
      if (redirector != null) {
        return (LayoutMatchBottomDialogBinding) redirector.redirect((short) 5, rootView);
      }
      // id tracks the lookup in progress so the message after the block can name it. For example,
      // if iv_close is missing, container and empty_include have already matched and id holds
      // R.id.iv_close when the break happens.
      int id;
      missingId: {
        id = R.id.container;
        LinearLayout container = (LinearLayout) rootView.findViewById(id);
        if (container == null) {
          break missingId;
        }

        id = R.id.empty_include;
        CommonEmptyView emptyInclude = (CommonEmptyView) rootView.findViewById(id);
        if (emptyInclude == null) {
          break missingId;
        }

        id = R.id.iv_close;
        ImageView ivClose = (ImageView) rootView.findViewById(id);
        if (ivClose == null) {
          break missingId;
        }

        id = R.id.outside_layout;
        // There is no cast here, so this lookup can fail only by returning null, never with a
        // ClassCastException.
        View outsideLayout = rootView.findViewById(id);
        if (outsideLayout == null) {
          break missingId;
        }

        id = R.id.rv_match_list;
        RecyclerView rvMatchList = (RecyclerView) rootView.findViewById(id);
        if (rvMatchList == null) {
          break missingId;
        }

        id = R.id.title;
        TextView title = (TextView) rootView.findViewById(id);
        if (title == null) {
          break missingId;
        }

        // Reached only when all six lookups found a view. The FrameLayout cast of the root comes
        // last and fails with ClassCastException instead of the missing-view error.
        return new LayoutMatchBottomDialogBinding((FrameLayout) rootView, container, emptyInclude,
            ivClose, outsideLayout, rvMatchList, title);
      }
      // id is always one of the R.id constants above, so the lookup resolves to a name from this
      // app's resources.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
