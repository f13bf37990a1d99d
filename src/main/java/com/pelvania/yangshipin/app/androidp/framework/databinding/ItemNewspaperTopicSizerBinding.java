/*
 * Wraps the item_newspaper_topic_sizer layout: a ConstraintLayout root holding a tab text view and
 * a view named vState. inflate creates the view and passes it to bind, which casts the root and
 * looks up tv_tab, then v_state. If either is absent, bind throws a NullPointerException naming
 * the first one missing. Each method hands the call to a redirector from PatchRedirectCenter when
 * one is returned and otherwise runs its own body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * Binding for layout {@code item_newspaper_topic_sizer}
 *
 */
public final class ItemNewspaperTopicSizerBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  /**
   * Same object as rootView when built by bind, since the container is the root itself.
   */
  @NonNull
  public ConstraintLayout container;

  @NonNull
  public TextView tvTab;

  @NonNull
  public View vState;

  public ItemNewspaperTopicSizerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView tvTab, @NonNull View vState) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1357, (short) 1);
    // With a redirector present, the call returns after delegating and the assignments below do
    // not run.
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, container, tvTab, vState);
      return;
    }
    this.rootView = rootView;
    this.container = container;
    this.tvTab = tvTab;
    this.vState = vState;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1357, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getRootView();
  }

  @NonNull
  public ConstraintLayout getRootView() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1357, (short) 2);
    if (redirector != null) {
      return (ConstraintLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemNewspaperTopicSizerBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1357, (short) 3);
    if (redirector != null) {
      return (ItemNewspaperTopicSizerBinding) redirector.redirect((short) 3, inflater);
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewspaperTopicSizerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1357, (short) 4);
    if (redirector != null) {
      return (ItemNewspaperTopicSizerBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflated with false so the parent only lends layout parameters; attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.item_newspaper_topic_sizer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewspaperTopicSizerBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1357, (short) 5);
    if (redirector != null) {
      return (ItemNewspaperTopicSizerBinding) redirector.redirect((short) 5, rootView);
    }
    // id keeps the last id tried, so after a break it identifies the missing view. The root cast
    // comes first, so a root that is not a ConstraintLayout fails with a ClassCastException before
    // any lookup.
    int id;
    missingId: {
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.tv_tab;
      TextView tvTab = (TextView) rootView.findViewById(id);
      if (tvTab == null) {
        break missingId;
      }

      id = R.id.v_state;
      View vState = rootView.findViewById(id);
      if (vState == null) {
        break missingId;
      }

      return new ItemNewspaperTopicSizerBinding(container, container, tvTab, vState);
    }
    // Converts the id to its resource name so the exception message says whether tv_tab or v_state
    // is what the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
