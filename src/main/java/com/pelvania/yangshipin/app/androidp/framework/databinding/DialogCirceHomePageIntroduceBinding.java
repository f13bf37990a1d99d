/*
 * Holds direct references to the views of the dialog_circe_home_page_introduce layout, so callers
 * reach them without repeated findViewById calls. Callers normally start at inflate, which builds
 * the view tree and hands its root to bind; bind resolves each child by ID and passes it to the
 * constructor, and getRoot exposes the top view. Every method first asks PatchRedirectCenter for a
 * redirector keyed by 1076 and a per-method short. When one is returned, its redirect result
 * replaces the method's own body. The content field is the root view itself rather than a separate
 * child.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.view.TagTextView;

public final class DialogCirceHomePageIntroduceBinding implements ViewBinding {
  @NonNull
  public LinearLayoutCompat rootView;

  /**
   * Same object as rootView: bind fills it by casting the root, and no child with its own ID is
   * looked up for it.
   */
  @NonNull
  public LinearLayoutCompat content;

  @NonNull
  public LinearLayout introduceSure;

  @NonNull
  public TagTextView introduceTagContent;

  @NonNull
  public TextView introduceTitle;

  public DialogCirceHomePageIntroduceBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat content, @NonNull LinearLayout introduceSure,
      @NonNull TagTextView introduceTagContent, @NonNull TextView introduceTitle) {
    // When a redirector exists for short 1, it receives this and all five views, and the
    // constructor returns before any assignment, so the fields are not set here.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1076, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, rootView, content, introduceSure, introduceTagContent,
          introduceTitle);
      return;
    }
    this.rootView = rootView;
    this.content = content;
    this.introduceSure = introduceSure;
    this.introduceTagContent = introduceTagContent;
    this.introduceTitle = introduceTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1076, (short) 6);
    if (redirector != null) {
      return (View) redirector.redirect((short) 6, this);
    }
    // The View-typed interface method delegates to the LinearLayoutCompat-typed getter, so each of
    // the two keeps its own redirect check while sharing one fallback path.
    return getRoot_2();
  }

  @NonNull
  public LinearLayoutCompat getRoot_2() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1076, (short) 2);
    if (redirector != null) {
      return (LinearLayoutCompat) redirector.redirect((short) 2, this);
    }
    return rootView;
  }

  @NonNull
  public static DialogCirceHomePageIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1076, (short) 3);
    if (redirector != null) {
      return (DialogCirceHomePageIntroduceBinding) redirector.redirect((short) 3, inflater);
    }
    // A null parent with false means the root is created detached, with no parent to build layout
    // params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCirceHomePageIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1076, (short) 4);
    if (redirector != null) {
      return (DialogCirceHomePageIntroduceBinding) redirector.redirect((short) 4,
          new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
    }
    // Passing parent with a hard-coded false lets the inflater build layout params from the parent
    // without attaching. Attaching is done explicitly below, so attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_circe_home_page_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so it sees the same tree whether or not the root was added to
    // the parent.
    return bind(root);
  }

  @NonNull
  public static DialogCirceHomePageIntroduceBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1076, (short) 5);
    if (redirector != null) {
      return (DialogCirceHomePageIntroduceBinding) redirector.redirect((short) 5, rootView);
    }
    // Looks up each required child; the first missing ID is reported after the block.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a LinearLayoutCompat throws
      // ClassCastException instead of the missing-ID error below.
      LinearLayoutCompat content = (LinearLayoutCompat) rootView;
      // id always holds the last ID tried. For example, if introduce_sure is found but
      // introduce_tag_content is not, id is still R.id.introduce_tag_content when the block is
      // left.
      id = R.id.introduce_sure;
      LinearLayout introduceSure = rootView.findViewById(id);
      if (introduceSure == null) {
        break missingId;
      }

      id = R.id.introduce_tag_content;
      TagTextView introduceTagContent = rootView.findViewById(id);
      if (introduceTagContent == null) {
        break missingId;
      }

      id = R.id.introduce_title;
      TextView introduceTitle = rootView.findViewById(id);
      if (introduceTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root is passed twice, once as rootView
      // and once as content.
      return new DialogCirceHomePageIntroduceBinding((LinearLayoutCompat) rootView, content,
          introduceSure, introduceTagContent, introduceTitle);
    }
    // Turns the numeric ID into its resource name, in the package:id/name form, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
