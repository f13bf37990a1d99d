/*
 * Binds the fragment_portrait_tab layout: a LinearLayout root that holds an indicator
 * RecyclerView, a search area with its icon and hot-word flipper, and an SSViewPager. inflate
 * builds the tree detached, attaches it if asked and then calls bind. bind finds each child by id
 * and builds the binding only when all are present; otherwise it throws and names the first id it
 * could not find. Before doing anything else, every method and the constructor check
 * PatchRedirectCenter for a redirector, and a non-null one takes over the call.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.SSViewPager;
import com.tencent.videolite.android.business.framework.widget.SearchHotWordsViewFlipper;

public final class FragmentPortraitTabBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public RecyclerView indicatorRecyclerView;

  @NonNull
  public LinearLayout searchHomeContainer;

  @NonNull
  public SearchHotWordsViewFlipper searchHotWords;

  @NonNull
  public ImageView searchIcon;

  /**
   * Found by id under the root, not cast from it, unlike the root-typed views in the other
   * bindings.
   */
  @NonNull
  public SSViewPager viewPager;

  public FragmentPortraitTabBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView indicatorRecyclerView, @NonNull LinearLayout searchHomeContainer,
      @NonNull SearchHotWordsViewFlipper searchHotWords, @NonNull ImageView searchIcon,
      @NonNull SSViewPager viewPager) {
    // When a redirector is present, it is passed the instance and all six views, and the
    // assignments below do not run.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18462, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, indicatorRecyclerView, searchHomeContainer,
          searchHotWords, searchIcon, viewPager);
      return;
    }
    this.rootView = rootView;
    this.indicatorRecyclerView = indicatorRecyclerView;
    this.searchHomeContainer = searchHomeContainer;
    this.searchHotWords = searchHotWords;
    this.searchIcon = searchIcon;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18462, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    return getTypedRoot();
  }

  @NonNull
  public LinearLayout getTypedRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18462, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static FragmentPortraitTabBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18462, (short) 3);
    if (redirector != null) {
      return (FragmentPortraitTabBinding) redirector.redirect((short) 3, inflater);
    }
    // Passes a null parent and false, so the new root is returned detached and nothing is added to
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPortraitTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18462, (short) 4);
    if (redirector != null) {
      return (FragmentPortraitTabBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // The root is never attached inside inflate, so bind receives the LinearLayout itself; addView
    // below performs any attachment.
    View root = inflater.inflate(R.layout.fragment_portrait_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPortraitTabBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18462, (short) 5);
    if (redirector != null) {
      return (FragmentPortraitTabBinding) redirector.redirect((short) 5, rootView);
    }
    // Records the id being searched for, so that after a break it identifies the missing view in
    // the exception.
    int id;
    // A null from any lookup breaks out of this block, skipping the return. For example, if
    // search_icon is missing, id holds search_icon and the three views already found are
    // discarded.
    missingId: {
      id = R.id.indicator_recycler_view;
      RecyclerView indicatorRecyclerView = rootView.findViewById(R.id.indicator_recycler_view);
      if (indicatorRecyclerView == null) {
        break missingId;
      }

      id = R.id.search_home_container;
      LinearLayout searchHomeContainer = rootView.findViewById(R.id.search_home_container);
      if (searchHomeContainer == null) {
        break missingId;
      }

      id = R.id.search_hot_words;
      SearchHotWordsViewFlipper searchHotWords = rootView.findViewById(R.id.search_hot_words);
      if (searchHotWords == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = rootView.findViewById(R.id.search_icon);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.view_pager;
      SSViewPager viewPager = rootView.findViewById(R.id.view_pager);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded; a root that is not a LinearLayout
      // throws ClassCastException at this point.
      return new FragmentPortraitTabBinding((LinearLayout) rootView, indicatorRecyclerView,
          searchHomeContainer, searchHotWords, searchIcon, viewPager);
    }
    // Only a break from the block above reaches this point; the resource name of id makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
