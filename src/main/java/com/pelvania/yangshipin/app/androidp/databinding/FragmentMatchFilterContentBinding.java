/*
 * Binds the views of the fragment_match_filter_content layout to typed public fields. Callers
 * either inflate the layout through an inflate overload, which passes the new tree to bind, or
 * call bind on a tree that already exists. bind finds five child views by id, stops with an error
 * at the first one that is absent, and hands them with the root to the constructor. Every method
 * first asks PatchRedirectCenter for a redirector and, when one comes back, hands the whole call
 * to it and skips its own body.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingPlaceHolderView;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.ui.view.LetterView;

public final class FragmentMatchFilterContentBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public CommonEmptyView emptyInclude;

  @NonNull
  public LetterView letterView;

  @NonNull
  public LoadingPlaceHolderView loadingInclude;

  @NonNull
  public RecyclerView projRecycleView;

  @NonNull
  public ImpressionRecyclerView swipeTarget;

  public FragmentMatchFilterContentBinding(@NonNull LinearLayout rootView,
      @NonNull CommonEmptyView emptyInclude, @NonNull LetterView letterView,
      @NonNull LoadingPlaceHolderView loadingInclude, @NonNull RecyclerView projRecycleView,
      @NonNull ImpressionRecyclerView swipeTarget) {
    // When a redirector is returned, the arguments go to it and the fields below stay unassigned;
    // the plain assignments run only when getRedirector returns null.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16651, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, emptyInclude, letterView, loadingInclude, projRecycleView, swipeTarget);
      return;
    }
    this.rootView = rootView;
    this.emptyInclude = emptyInclude;
    this.letterView = letterView;
    this.loadingInclude = loadingInclude;
    this.projRecycleView = projRecycleView;
    this.swipeTarget = swipeTarget;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16651, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Goes through getRootLayout rather than reading rootView, so a redirector returned for
    // getRootLayout's index also changes what getRoot returns.
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16651, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static FragmentMatchFilterContentBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16651, (short) 3);
    if (redirector != null) {
      return (FragmentMatchFilterContentBinding) redirector.redirect((short) 3, inflater);
    }
    // Same as the three-argument overload with no parent and no attaching, so the inflated root
    // has no layout parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatchFilterContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16651, (short) 4);
    if (redirector != null) {
      return (FragmentMatchFilterContentBinding) redirector.redirect((short) 4, new Object[]{inflater, parent, attachToParent});
    }
    // Inflates with attachToRoot false even when a parent is given, so the parent only supplies
    // layout params; attaching happens through addView, and only when attachToParent is true. A
    // true flag with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_match_filter_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatchFilterContentBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16651, (short) 5);
    if (redirector != null) {
      return (FragmentMatchFilterContentBinding) redirector.redirect((short) 5, rootView);
    }
    // id always holds the id of the lookup in progress, so after a break it names the view that
    // was not found.
    int id;
    // Each failed lookup breaks out to the error path after this block and skips the remaining
    // lookups; the block ends in a return, so that path runs only on a break.
    missingId: {
      id = R.id.empty_include;
      CommonEmptyView emptyInclude = rootView.findViewById(id);
      if (emptyInclude == null) {
        break missingId;
      }

      id = R.id.letter_view;
      LetterView letterView = rootView.findViewById(id);
      if (letterView == null) {
        break missingId;
      }

      id = R.id.loading_include;
      LoadingPlaceHolderView loadingInclude = rootView.findViewById(id);
      if (loadingInclude == null) {
        break missingId;
      }

      id = R.id.proj_recycle_view;
      RecyclerView projRecycleView = rootView.findViewById(id);
      if (projRecycleView == null) {
        break missingId;
      }

      id = R.id.swipe_target;
      ImpressionRecyclerView swipeTarget = rootView.findViewById(id);
      if (swipeTarget == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here, even though all five views were found.
      return new FragmentMatchFilterContentBinding((LinearLayout) rootView, emptyInclude,
          letterView, loadingInclude, projRecycleView, swipeTarget);
    }
    // Example: if letter_view is absent, id equals R.id.letter_view and the message ends with the
    // full resource name that getResourceName gives for it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
