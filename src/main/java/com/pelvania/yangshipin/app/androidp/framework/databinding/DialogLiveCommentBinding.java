/*
 * Holds references to the root and twelve child views of the dialog_live_comment layout, so
 * callers can reach them without repeated lookups. A caller gets an instance from inflate, which
 * builds the layout and hands its root to bind, or calls bind directly on a view that is already
 * inflated. bind finds each child by ID in a fixed order and passes them all to the constructor.
 * Every method first asks PatchRedirectCenter for a redirector under key 1088 and its own index
 * from 1 to 5. When a redirector is returned, it handles the call instead of the local body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingFlashView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class DialogLiveCommentBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it is given to LinearLayout before it is
   * stored here, and getRoot returns it.
   */
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public Button addComment;

  @NonNull
  public LinearLayout addCommentLayout;

  @NonNull
  public RecyclerView aiCommentList;

  @NonNull
  public LoadingFlashView aiCommentLoading;

  @NonNull
  public LinearLayout aiHelpLayout;

  @NonNull
  public LiteImageView aiIcon;

  @NonNull
  public TextView changeAiComment;

  @NonNull
  public EditText comment;

  @NonNull
  public FrameLayout commentLayout;

  @NonNull
  public LinearLayout commentParent;

  @NonNull
  public LinearLayout exitAiHelp;

  @NonNull
  public TextView moreCommentNum;

  /**
   * Stores each view as given and does no lookup or null check of its own. bind is the path that
   * confirms all twelve children are non-null before calling this.
   */
  public DialogLiveCommentBinding(@NonNull LinearLayout rootView, @NonNull Button addComment,
      @NonNull LinearLayout addCommentLayout, @NonNull RecyclerView aiCommentList,
      @NonNull LoadingFlashView aiCommentLoading, @NonNull LinearLayout aiHelpLayout,
      @NonNull LiteImageView aiIcon, @NonNull TextView changeAiComment, @NonNull EditText comment,
      @NonNull FrameLayout commentLayout, @NonNull LinearLayout commentParent,
      @NonNull LinearLayout exitAiHelp, @NonNull TextView moreCommentNum) {
    // Index 1 marks the constructor. If a redirector exists, it receives this instance and every
    // argument, and the early return skips all the field assignments below.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1088, (short) 1);
    if (redirector != null) {
        redirector.redirect((short) 1, this, rootView, addComment, addCommentLayout, aiCommentList,
            aiCommentLoading, aiHelpLayout, aiIcon, changeAiComment, comment, commentLayout, commentParent,
            exitAiHelp, moreCommentNum);
        return;
    }
    this.rootView = rootView;
    this.addComment = addComment;
    this.addCommentLayout = addCommentLayout;
    this.aiCommentList = aiCommentList;
    this.aiCommentLoading = aiCommentLoading;
    this.aiHelpLayout = aiHelpLayout;
    this.aiIcon = aiIcon;
    this.changeAiComment = changeAiComment;
    this.comment = comment;
    this.commentLayout = commentLayout;
    this.commentParent = commentParent;
    this.exitAiHelp = exitAiHelp;
    this.moreCommentNum = moreCommentNum;
  }

  /**
   * Meets the ViewBinding contract by returning the stored root, unless a redirector under index 2
   * supplies the result.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1088, (short) 2);
    if (redirector != null) {
        return (LinearLayout)redirector.redirect((short) 2, (Object)this);
    } else {
        return this.rootView;
    }
  }

  /**
   * Same as inflate(inflater, null, false): no parent is used, so the returned root is detached
   * and its layout params are not generated from any container.
   */
  @NonNull
  public static DialogLiveCommentBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1088, (short) 3);
    if (redirector != null) {
        return (DialogLiveCommentBinding)redirector.redirect((short) 3, (Object)inflater);
    } else {
        return inflate(inflater, null, false);
    }
  }

  /**
   * Inflates R.layout.dialog_live_comment and binds the result. When attachToParent is true,
   * parent must be non-null because addView is called on it.
   */
  @NonNull
  public static DialogLiveCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1088, (short) 4);
    if (redirector != null) {
        return (DialogLiveCommentBinding)redirector.redirect((short) 4, (Object)inflater, (Object)parent, (Object)attachToParent);
    } else {
        // Passing parent with attachToRoot false lets LayoutInflater build layout params from the
        // parent while returning the layout's own top view rather than the parent, which is the
        // view bind needs.
        View root = inflater.inflate(R.layout.dialog_live_comment, parent, false);
        // Attaching happens after inflation and before binding, so when the flag is true the root
        // is already a child of parent by the time the binding is returned.
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
  }

  /**
   * Looks up each required child under rootView in a fixed order and stops at the first one that
   * findViewById cannot find. The variable id always holds the ID searched most recently, so on
   * failure it names exactly the missing view.
   */
  @NonNull
  public static DialogLiveCommentBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1088, (short) 5);
    if (redirector != null) {
        return (DialogLiveCommentBinding)redirector.redirect((short) 5, (Object)rootView);
    } else {
        int id = R.id.add_comment;
        Button addComment = rootView.findViewById(id);
        if (addComment != null) {
            id = R.id.add_comment_layout;
            LinearLayout addCommentLayout = rootView.findViewById(id);
            if (addCommentLayout != null) {
                id = R.id.ai_comment_list;
                RecyclerView aiCommentList = rootView.findViewById(id);
                if (aiCommentList != null) {
                    id = R.id.ai_comment_loading;
                    LoadingFlashView aiCommentLoading = rootView.findViewById(id);
                    if (aiCommentLoading != null) {
                        id = R.id.ai_help_layout;
                        LinearLayout aiHelpLayout = rootView.findViewById(id);
                        if (aiHelpLayout != null) {
                            id = R.id.ai_icon;
                            LiteImageView aiIcon = rootView.findViewById(id);
                            if (aiIcon != null) {
                                id = R.id.change_ai_comment;
                                TextView changeAiComment = rootView.findViewById(id);
                                if (changeAiComment != null) {
                                    id = R.id.comment;
                                    EditText comment = rootView.findViewById(id);
                                    if (comment != null) {
                                        id = R.id.comment_layout;
                                        FrameLayout commentLayout = rootView.findViewById(id);
                                        if (commentLayout != null) {
                                            id = R.id.comment_parent;
                                            LinearLayout commentParent = rootView.findViewById(id);
                                            if (commentParent != null) {
                                                id = R.id.exit_ai_help;
                                                LinearLayout exitAiHelp = rootView.findViewById(id);
                                                if (exitAiHelp != null) {
                                                    id = R.id.more_comment_num;
                                                    TextView moreCommentNum = rootView.findViewById(id);
                                                    if (moreCommentNum != null) {
                                                        // Reached only when all twelve lookups succeed.
                                                        // rootView must itself be a LinearLayout, or the
                                                        // cast throws ClassCastException.
                                                        return new DialogLiveCommentBinding((LinearLayout) rootView, addComment, addCommentLayout, aiCommentList, aiCommentLoading, aiHelpLayout, aiIcon, changeAiComment, comment, commentLayout, commentParent, exitAiHelp, moreCommentNum);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Example: if add_comment and add_comment_layout are found but ai_comment_list is not, id
        // still holds R.id.ai_comment_list. getResourceName then yields its full
        // package:id/ai_comment_list name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
}
