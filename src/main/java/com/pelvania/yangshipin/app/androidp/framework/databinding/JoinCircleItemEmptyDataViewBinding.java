/*
 * Binds the views of the join_circle_item_empty_data_view layout. inflate builds the view tree
 * from that layout, optionally adds it to a parent, and hands the root to bind. bind finds the
 * required children by ID and wraps them in a new instance. The root must be a LinearLayout, and
 * it serves as both rootView and container. Each method first asks PatchRedirectCenter for a
 * redirector under key 1519 and its own method index from 1 to 5, and returns that redirector's
 * result when one is present.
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

public final class JoinCircleItemEmptyDataViewBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public TextView btn;

  @NonNull
  public LinearLayout container;

  @NonNull
  public TextView tips;

  public JoinCircleItemEmptyDataViewBinding(@NonNull LinearLayout rootView, @NonNull TextView btn,
      @NonNull LinearLayout container, @NonNull TextView tips) {
    // A registered hotfix patch, if any, replaces the method body.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1519, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, btn, container, tips);
      return;
    }
    this.rootView = rootView;
    this.btn = btn;
    this.container = container;
    this.tips = tips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1519, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static JoinCircleItemEmptyDataViewBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1519, (short) 3);
    if (redirector != null) {
      return (JoinCircleItemEmptyDataViewBinding) redirector.redirect((short) 3, inflater);
    }
    // The tree is created with no parent and is never attached, so the caller decides where the
    // returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JoinCircleItemEmptyDataViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1519, (short) 4);
    if (redirector != null) {
      return (JoinCircleItemEmptyDataViewBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // attachToRoot is always false here, so parent only supplies layout params and the addView
    // call below does the attaching. A true attachToParent therefore needs a non-null parent, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.join_circle_item_empty_data_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JoinCircleItemEmptyDataViewBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1519, (short) 5);
    if (redirector != null) {
      return (JoinCircleItemEmptyDataViewBinding) redirector.redirect((short) 5, rootView);
    }
    // id holds the first required view that could not be found.
    int id;
    // Each failed lookup breaks out of this block while id still names the view being sought, so
    // the code after the block can report it. Reaching the return inside means every required
    // child was found.
    missingId: {
      id = R.id.btn;
      TextView btn = rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout root is not a LinearLayout, but only
      // after btn has been found.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tips;
      TextView tips = rootView.findViewById(id);
      if (tips == null) {
        break missingId;
      }

      return new JoinCircleItemEmptyDataViewBinding((LinearLayout) rootView, btn, container, tips);
    }
    // For example, if btn resolves but tips does not, id still holds the tips ID, and the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
