/*
 * Holds typed references to the views of the item_live_list_detail layout, whose root is a
 * CommentBgView. The inflate overloads feed the new view into bind. bind finds ten children by id,
 * takes containerBg to be the root itself, and passes all of them to the constructor. The
 * constructor and every method first ask PatchRedirectCenter for a redirector, using this class's
 * number and the method's own index. A non-null redirector takes over the call, and the body below
 * is skipped.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.CommentBgView;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.business.framework.ui.title.TitleMaskView;
import com.tencent.videolite.android.business.framework.ui.titlebar.BottomOperationsView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ItemLiveListDetailBinding implements ViewBinding {
  @NonNull
  public CommentBgView rootView;

  /**
   * A ViewStub, so this reference points at the stub, not at whatever layout the stub later
   * inflates into its place.
   */
  @NonNull
  public ViewStub bigVideoLiveView;

  @NonNull
  public BottomOperationsView bottomOperation;

  @NonNull
  public FrameLayout bottomView;

  @NonNull
  public LinearLayout container;

  /**
   * Set in bind to the root view itself, so it is the same object as rootView and not a separate
   * child.
   */
  @NonNull
  public CommentBgView containerBg;

  @NonNull
  public TitleMaskView liveBigItemContent;

  @NonNull
  public View liveBigItemContentFray;

  /**
   * Also a ViewStub. Like bigVideoLiveView, it can be found by bind only while the stub is still
   * in the tree.
   */
  @NonNull
  public ViewStub liveBookContainer;

  @NonNull
  public FrameLayout posterContainer;

  @NonNull
  public MarkLabelView posterMarklabel;

  @NonNull
  public LiteImageView posterView;

  @NonNull
  public TextView titleUp;

  public ItemLiveListDetailBinding(@NonNull CommentBgView rootView,
      @NonNull ViewStub bigVideoLiveView, @NonNull BottomOperationsView bottomOperation,
      @NonNull FrameLayout bottomView, @NonNull LinearLayout container,
      @NonNull CommentBgView containerBg, @NonNull TitleMaskView liveBigItemContent,
      @NonNull View liveBigItemContentFray, @NonNull ViewStub liveBookContainer,
      @NonNull FrameLayout posterContainer, @NonNull MarkLabelView posterMarklabel,
      @NonNull LiteImageView posterView, @NonNull TextView titleUp) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1305, (short) 1);
    if (redirector != null) {
      // On redirect, every field keeps its default because the return skips the assignments.
      redirector.redirect((short) 1, this, rootView, bigVideoLiveView, bottomOperation, bottomView,
          container, containerBg, liveBigItemContent, liveBigItemContentFray, liveBookContainer,
          posterContainer, posterMarklabel, posterView, titleUp);
      return;
    }
    this.rootView = rootView;
    this.bigVideoLiveView = bigVideoLiveView;
    this.bottomOperation = bottomOperation;
    this.bottomView = bottomView;
    this.container = container;
    this.containerBg = containerBg;
    this.liveBigItemContent = liveBigItemContent;
    this.liveBigItemContentFray = liveBigItemContentFray;
    this.liveBookContainer = liveBookContainer;
    this.posterContainer = posterContainer;
    this.posterMarklabel = posterMarklabel;
    this.posterView = posterView;
    this.titleUp = titleUp;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1305, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // Delegates to getRootView, so the ViewBinding root is the CommentBgView held in rootView.
    return getRootView();
  }

  @NonNull
  public CommentBgView getRootView() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1305, (short) 2);
    if (redirector != null) {
      return (CommentBgView) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static ItemLiveListDetailBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1305, (short) 3);
    if (redirector != null) {
      return (ItemLiveListDetailBinding) redirector.redirect((short) 3, inflater);
    }
    // The single-argument form inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveListDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1305, (short) 4);
    if (redirector != null) {
      return (ItemLiveListDetailBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Inflation never attaches here. The root is added to parent only when asked, so
    // attachToParent true with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.item_live_list_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveListDetailBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1305, (short) 5);
    if (redirector != null) {
      return (ItemLiveListDetailBinding) redirector.redirect((short) 5, rootView);
    }
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // Lookups run in the order listed below. The first one that returns null breaks out with id
    // still holding that view's id. For example, if only poster_marklabel is absent, the six
    // lookups before it succeed, and the exception names R.id.poster_marklabel.
    missingId: {
      id = R.id.big_video_live_view;
      // findViewById returns this ViewStub only while the stub has not yet been inflated. If the
      // same tree is bound again after inflation, this lookup can fail.
      ViewStub bigVideoLiveView = rootView.findViewById(id);
      if (bigVideoLiveView == null) {
        break missingId;
      }

      id = R.id.bottom_operation;
      BottomOperationsView bottomOperation = rootView.findViewById(id);
      if (bottomOperation == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      FrameLayout bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      // No lookup is made here, so containerBg can never trigger the missing-view path. The cast
      // happens partway through the lookups, so a root that is not a CommentBgView throws
      // ClassCastException before the remaining ids are checked.
      CommentBgView containerBg = (CommentBgView) rootView;

      id = R.id.live_big_item_content;
      TitleMaskView liveBigItemContent = rootView.findViewById(id);
      if (liveBigItemContent == null) {
        break missingId;
      }

      id = R.id.live_big_item_content_fray;
      View liveBigItemContentFray = rootView.findViewById(id);
      if (liveBigItemContentFray == null) {
        break missingId;
      }

      id = R.id.live_book_container;
      ViewStub liveBookContainer = rootView.findViewById(id);
      if (liveBookContainer == null) {
        break missingId;
      }

      id = R.id.poster_container;
      FrameLayout posterContainer = rootView.findViewById(id);
      if (posterContainer == null) {
        break missingId;
      }

      id = R.id.poster_marklabel;
      MarkLabelView posterMarklabel = rootView.findViewById(id);
      if (posterMarklabel == null) {
        break missingId;
      }

      id = R.id.poster_view;
      LiteImageView posterView = rootView.findViewById(id);
      if (posterView == null) {
        break missingId;
      }

      id = R.id.title_up;
      TextView titleUp = rootView.findViewById(id);
      if (titleUp == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument, and containerBg is the same
      // object.
      return new ItemLiveListDetailBinding((CommentBgView) rootView, bigVideoLiveView,
          bottomOperation, bottomView, container, containerBg, liveBigItemContent,
          liveBigItemContentFray, liveBookContainer, posterContainer, posterMarklabel, posterView,
          titleUp);
    }
    // The full resource name of the missing id goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
