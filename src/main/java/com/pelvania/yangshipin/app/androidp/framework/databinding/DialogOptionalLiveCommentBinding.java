/*
 * Binds the root and six child views of the dialog_optional_live_comment layout: an ImageView, two
 * TextViews, two RecyclerViews and a publish Button. inflate builds the layout and forwards its
 * root to bind, which looks up each child by ID and only then calls the constructor, so a binding
 * built that way never holds a null view. Every method first asks PatchRedirectCenter for a
 * redirector under key 1091 and its own index from 1 to 5, and returns the redirector's result
 * when one exists.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class DialogOptionalLiveCommentBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  /**
   * Found through R.id.arrow_down, the same ID that DialogLiveCommentDescriptionBinding uses.
   * findViewById searches only under the given root, so each binding resolves the view inside its
   * own layout.
   */
  @NonNull
  public ImageView arrowDown;

  @NonNull
  public TextView contentTitle;

  @NonNull
  public TextView nickTitle;

  @NonNull
  public RecyclerView optionalComments;

  @NonNull
  public RecyclerView optionalNickname;

  @NonNull
  public Button publish;

  /**
   * Copies the root and six children as given. It does no lookup or null check itself.
   */
  public DialogOptionalLiveCommentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrowDown, @NonNull TextView contentTitle, @NonNull TextView nickTitle,
      @NonNull RecyclerView optionalComments, @NonNull RecyclerView optionalNickname,
      @NonNull Button publish) {
    // With a redirector present for index 1, every argument goes to it and the field assignments
    // below are skipped.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1091, (short) 1);
    if (redirector != null) {
        redirector.redirect((short) 1, this, rootView, arrowDown, contentTitle, nickTitle, optionalComments,
            optionalNickname, publish);
        return;
    }
    this.rootView = rootView;
    this.arrowDown = arrowDown;
    this.contentTitle = contentTitle;
    this.nickTitle = nickTitle;
    this.optionalComments = optionalComments;
    this.optionalNickname = optionalNickname;
    this.publish = publish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1091, (short) 2);
    if (redirector != null) {
        return (LinearLayout)redirector.redirect((short) 2, (Object)this);
    } else {
        return this.rootView;
    }
  }

  @NonNull
  public static DialogOptionalLiveCommentBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1091, (short) 3);
    if (redirector != null) {
        return (DialogOptionalLiveCommentBinding)redirector.redirect((short) 3, (Object)inflater);
    } else {
        return inflate(inflater, null, false);
    }
  }

  /**
   * When attachToParent is true, the freshly inflated root is added to parent, which then must not
   * be null. Otherwise parent only guides the layout params.
   */
  @NonNull
  public static DialogOptionalLiveCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1091, (short) 4);
    if (redirector != null) {
        return (DialogOptionalLiveCommentBinding)redirector.redirect((short) 4, (Object)inflater, (Object)parent, (Object)attachToParent);
    } else {
        View root = inflater.inflate(R.layout.dialog_optional_live_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
  }

  /**
   * Each lookup is nested inside the previous one's null check, so the lookups stop at the first
   * missing child and later IDs are never searched.
   */
  @NonNull
  public static DialogOptionalLiveCommentBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1091, (short) 5);
    if (redirector != null) {
        return (DialogOptionalLiveCommentBinding)redirector.redirect((short) 5, (Object)rootView);
    } else {
        int id = R.id.arrow_down;
        ImageView arrowDown = rootView.findViewById(id);
        if (arrowDown != null) {
            id = R.id.content_title;
            TextView contentTitle = rootView.findViewById(id);
            if (contentTitle != null) {
                id = R.id.nick_title;
                TextView nickTitle = rootView.findViewById(id);
                if (nickTitle != null) {
                    id = R.id.optional_comments;
                    RecyclerView optionalComments = rootView.findViewById(id);
                    if (optionalComments != null) {
                        id = R.id.optional_nickname;
                        RecyclerView optionalNickname = rootView.findViewById(id);
                        if (optionalNickname != null) {
                            id = R.id.publish;
                            Button publish = rootView.findViewById(id);
                            if (publish != null) {
                                // Reached only when all six lookups succeed. rootView must be a
                                // LinearLayout for the cast to pass.
                                return new DialogOptionalLiveCommentBinding((LinearLayout) rootView, arrowDown, contentTitle, nickTitle, optionalComments, optionalNickname, publish);
                            }
                        }
                    }
                }
            }
        }

        // Example: with arrow_down, content_title and nick_title present but optional_comments
        // absent, id is R.id.optional_comments, and getResourceName gives its full
        // package:id/optional_comments name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
}
