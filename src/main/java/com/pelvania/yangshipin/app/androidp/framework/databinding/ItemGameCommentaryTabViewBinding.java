/*
 * Binds the item_game_commentary_tab_view layout. Its root is a LinearLayout, and under it are an
 * image, an arrow, two linear layouts and a text view. inflate builds the view and passes it to
 * bind. bind finds the children in a fixed order and then builds the binding with all seven
 * references. A missing child stops bind with a NullPointerException that names that child's id.
 * Each method also checks for a patch redirector, using this class's number and the method's
 * index. If one is found, the patch result stands in for the method body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ItemGameCommentaryTabViewBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public LiteImageView ivTab;

  /**
   * Arrow image, found by id iv_tab_arrow.
   */
  @NonNull
  public ImageView ivTabArrow;

  @NonNull
  public LinearLayout llLeft;

  @NonNull
  public LinearLayout llTab;

  /**
   * Same object as rootView, taken from the root by a cast rather than a lookup.
   */
  @NonNull
  public LinearLayout rootLl;

  @NonNull
  public TextView tvContent;

  public ItemGameCommentaryTabViewBinding(@NonNull LinearLayout rootView,
      @NonNull LiteImageView ivTab, @NonNull ImageView ivTabArrow, @NonNull LinearLayout llLeft,
      @NonNull LinearLayout llTab, @NonNull LinearLayout rootLl, @NonNull TextView tvContent) {
    // A registered hotfix patch may take over each call of this class.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1306, (short) 1);
    if (redirector != null) {
      // All six views and the root are handed to the patch; the fields stay null unless it sets
      // them.
      redirector.redirect((short) 1, this, rootView, ivTab, ivTabArrow, llLeft, llTab, rootLl, tvContent);
      return;
    }
    this.rootView = rootView;
    this.ivTab = ivTab;
    this.ivTabArrow = ivTabArrow;
    this.llLeft = llLeft;
    this.llTab = llTab;
    this.rootLl = rootLl;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1306, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // getRoot_2 runs its own redirector check before returning rootView.
    return getRoot_2();
  }

  @NonNull
  public LinearLayout getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1306, (short) 2);
    if (redirector != null) {
      return (LinearLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemGameCommentaryTabViewBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1306, (short) 3);
    if (redirector != null) {
      return (ItemGameCommentaryTabViewBinding) redirector.redirect((short) 3, inflater);
    }
    // With no parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameCommentaryTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1306, (short) 4);
    if (redirector != null) {
      return (ItemGameCommentaryTabViewBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Attach is passed as false and done by addView below, so a given parent still provides layout
    // params; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_game_commentary_tab_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameCommentaryTabViewBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1306, (short) 5);
    if (redirector != null) {
      return (ItemGameCommentaryTabViewBinding) redirector.redirect((short) 5, rootView);
    }
    // id is set before each lookup. On the first null result, the break leaves id naming that
    // view, and the views after it are never looked up.
    int id;
    missingId: {
      // Lookups run in this order: iv_tab, iv_tab_arrow, ll_left, ll_tab, tv_content. If ll_left
      // is missing, for example, only the first three lookups run and the message names ll_left.
      id = R.id.iv_tab;
      LiteImageView ivTab = rootView.findViewById(id);
      if (ivTab == null) {
        break missingId;
      }

      id = R.id.iv_tab_arrow;
      ImageView ivTabArrow = rootView.findViewById(id);
      if (ivTabArrow == null) {
        break missingId;
      }

      id = R.id.ll_left;
      LinearLayout llLeft = rootView.findViewById(id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = rootView.findViewById(id);
      if (llTab == null) {
        break missingId;
      }

      // rootLl is the root itself, so it cannot be missing and id is left unchanged here.
      LinearLayout rootLl = (LinearLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException even
      // after every child was found.
      return new ItemGameCommentaryTabViewBinding((LinearLayout) rootView, ivTab, ivTabArrow,
          llLeft, llTab, rootLl, tvContent);
    }
    // Resolves the last id tried to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
