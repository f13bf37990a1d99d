/*
 * Binds the item_ai_qa_sub_all layout, a LinearLayout root that holds two AppCompatTextView
 * children, and exposes the root under two fields along with those children. inflate creates the
 * view tree and passes it to bind, which checks that both children exist by id before building the
 * object. The constructor and every method first consult PatchRedirectCenter under the shared key
 * 1169 and return the redirector's result when one exists.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ItemAiQaSubAllBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public LinearLayout itemRootView;

  @NonNull
  public AppCompatTextView subBtn;

  @NonNull
  public AppCompatTextView tvSubText;

  public ItemAiQaSubAllBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemRootView,
      @NonNull AppCompatTextView subBtn, @NonNull AppCompatTextView tvSubText) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1169, (short) 1);
    if (redirector != null) {
        redirector.redirect((short) 1, this, rootView, itemRootView, subBtn, tvSubText);
        return;
    }

    this.rootView = rootView;
    this.itemRootView = itemRootView;
    this.subBtn = subBtn;
    this.tvSubText = tvSubText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1169, (short) 2);
    if (redirector != null) {
        return (LinearLayout) redirector.redirect((short) 2, this);
    }

    return rootView;
  }

  @NonNull
  public static ItemAiQaSubAllBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1169, (short) 3);
    if (redirector != null) {
        return (ItemAiQaSubAllBinding) redirector.redirect((short) 3, inflater);
    }

    // Inflating with a null parent means the layout_ attributes on the root element are not turned
    // into layout params. Callers that will place the view in a container should use the
    // three-argument form instead.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiQaSubAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1169, (short) 4);
    if (redirector != null) {
        return (ItemAiQaSubAllBinding) redirector.redirect((short) 4, inflater, parent, Boolean.valueOf(attachToParent));
    }

    View root = inflater.inflate(R.layout.item_ai_qa_sub_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiQaSubAllBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1169, (short) 5);
    if (redirector != null) {
        return (ItemAiQaSubAllBinding) redirector.redirect((short) 5, rootView);
    }

    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // itemRootView and rootView end up as the same object. The cast comes before any lookup, so
      // a root that is not a LinearLayout fails with ClassCastException rather than the
      // missing-view message.
      LinearLayout itemRootView = (LinearLayout) rootView;

      // id is set before each lookup so the exception can name the missing view. For example, a
      // tree with sub_btn but no tv_sub_text leaves the block with id equal to R.id.tv_sub_text,
      // and the exception names that view.
      id = R.id.sub_btn;
      AppCompatTextView subBtn = rootView.findViewById(id);
      if (subBtn == null) {
        break missingId;
      }

      id = R.id.tv_sub_text;
      AppCompatTextView tvSubText = rootView.findViewById(id);
      if (tvSubText == null) {
        break missingId;
      }

      return new ItemAiQaSubAllBinding((LinearLayout) rootView, itemRootView, subBtn, tvSubText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
